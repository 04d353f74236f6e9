/*
 * Owns the device list that the fragment displays and refreshes it for the gateway id from
 * GatewayManagementBean.getSpGatewayID. Each query empties the list, fills it from the model's
 * response, then asks the fragment, held as context, to redraw and stop its refresh indicators.
 */
package com.synefen.smarthome.module.smarthome.smartdevice;

import android.text.TextUtils;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.model.SmartDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class SmartDevicePresenter extends BaseFragmentPresenter<SmartDeviceModel, SmartDeviceFragment> {

    private List<SmartDeviceBean> deviceBeanList;//当前网关释义的设备列表

    public List<SmartDeviceBean> getDeviceBeanList() {
        return deviceBeanList;
    }

    /***************************根据网关ID，查询名下的设备列表****************************/

    /**
     * 根据网关ID，查询名下的设备列表
     */
    public void selectDeviceInfoListByGatewayId() {
        String gatewayId = GatewayManagementBean.getSpGatewayID();
        // The list is cleared in place rather than replaced, because the adapter holds this same
        // object.
        if (deviceBeanList == null) {
            deviceBeanList = new ArrayList<>();
        } else {
            deviceBeanList.clear();
        }
        // With no gateway id, the empty list is shown at once and no request is made.
        if (TextUtils.isEmpty(gatewayId)) {
            context.showEquipDevicesList();
            context.closeRefresh();
            return;
        }
        model.selectDeviceInfoListByGatewayId(gatewayId, responceBean -> {
            // If context is null by the time the response arrives, the result is discarded.
            if (context == null) {
                return;
            }
            List<SmartDeviceBean> beanList = SmartDeviceBean.mergeGatewayEquipListBeanList(responceBean.getData());
            // A null merge result leaves the list empty, and the fragment then shows the no-device
            // state.
            if (beanList != null)
                deviceBeanList.addAll(beanList);
            context.showEquipDevicesList();
            context.closeRefresh();
        }, responceBean -> showFailMsg(responceBean), errorbean -> showErrorMsg());
    }

}
