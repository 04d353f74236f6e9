/*
 * Holds the selected room and the device list shown by HomeDetailFragment. getDeviceData empties
 * the list and asks the model for the room's devices. It merges the response into SmartDeviceBean
 * entries and tells the fragment to redraw. One list instance is reused across fetches, which lets
 * the fragment's adapter just be notified.
 */
package com.synefen.smarthome.module.smarthome.homedetail;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.bean.responcebean.SmartHomeBean;

import java.util.ArrayList;
import java.util.List;

public class HomeDetailPresenter extends BaseFragmentPresenter<HomeDetailModel, HomeDetailFragment> {

    private SmartHomeBean.DataBean smartHomeBean;
    private List<SmartDeviceBean> gateEquipList;

    public SmartHomeBean.DataBean getSmartHomeBean() {
        return smartHomeBean;
    }


    public void setSmartHomeBean(SmartHomeBean.DataBean smartHomeBean) {
        this.smartHomeBean = smartHomeBean;
    }

    public List<SmartDeviceBean> getDeviceBeanList() {
        return gateEquipList;
    }

    /**
     * Removes the loading dialog on the no-room path and on success. Fail and error responses go
     * to showFailMsg and showErrorMsg instead.
     */
    public void getDeviceData() {
        showLoadingDialog();
        // The list is created lazily and is otherwise cleared, never replaced, so a reference
        // handed out by getDeviceBeanList keeps seeing the current data.
        if (gateEquipList == null) {
            gateEquipList = new ArrayList<>();
        } else {
            gateEquipList.clear();
        }
        // Without a room there is nothing to request; show the empty list instead
        if (smartHomeBean == null) {
            removeLoadingDialog();
            context.showEquipDevicesList();
            return;
        }
        model.selectBindDeviceListbyRoomid(smartHomeBean.getRoomId(), object -> {
            removeLoadingDialog();
            List<SmartDeviceBean> gatewayEquipListBeans = SmartDeviceBean.mergeGatewayEquipListBeanList(object.getData());
            // A null merge result leaves the list empty, and the fragment then shows the
            // empty-state frame.
            if (gatewayEquipListBeans != null) {
                gateEquipList.addAll(gatewayEquipListBeans);
            }
            context.showEquipDevicesList();
        }, object -> showFailMsg(object), error -> showErrorMsg());

    }
}
