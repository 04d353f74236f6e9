/*
 * Loads the devices bound to a gateway, optionally narrowed to a room, into a list that the
 * fragment shows, and then sends the checked ones to be added to that room. Both requests take the
 * room and gateway from smartHomeBean when it is set. When the gateway id is empty, they use the
 * stored gateway id instead. getDeviceData has to run before addDeviceToRoom, because the add
 * reads the checked flags from gateEquipList, which stays null until the first load. A successful
 * add posts a back event and a HomeChangeEventBean, which listeners such as HomeManageFragment use
 * to reload.
 */
package com.synefen.smarthome.module.smarthome.homeequipmanager;

import android.text.TextUtils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.HomeChangeEventBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;
import com.synefen.smarthome.bean.responcebean.SmartHomeBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeEquipManagerPresenter extends BaseFragmentPresenter<HomeEquipManagerModel, HomeEquipManagerFragment> {

    /**
     * One instance is kept across loads and refilled in place. Anything holding the reference from
     * getGateEquipList therefore sees new data without rebinding.
     */
    private List<GatewayCheckEquipListBean.DataBean> gateEquipList;


    private SmartHomeBean.DataBean smartHomeBean;

    /**
     * Never returns null, because it creates an empty bean on first use. getDeviceData and
     * addDeviceToRoom read the field directly, so for them a null field still means no room was
     * chosen.
     */
    public SmartHomeBean.DataBean getSmartHomeBean() {
        if (null == smartHomeBean) {
            smartHomeBean = new SmartHomeBean.DataBean();
        }
        return smartHomeBean;
    }

    public void setSmartHomeBean(SmartHomeBean.DataBean smartHomeBean) {
        this.smartHomeBean = smartHomeBean;
    }

    public List<GatewayCheckEquipListBean.DataBean> getGateEquipList() {
        return gateEquipList;
    }

    public void getDeviceData() {
        showLoadingDialog();
        // The list is emptied before the request is sent, so stale devices are not shown while the
        // load runs.
        if (null == gateEquipList) {
            gateEquipList = new ArrayList<>();
        } else {
            gateEquipList.clear();
        }
        showLoadingDialog();
        String roomId = "", gateWayId = "";
        if (null != smartHomeBean) {
            gateWayId = smartHomeBean.getGateWayId();
            roomId = smartHomeBean.getRoomId();
        }
        // For example, a room bean whose gateway id is empty gets sent with the stored gateway id,
        // while its own room id is still used.
        if (TextUtils.isEmpty(gateWayId)) {
            gateWayId = GatewayManagementBean.getSpGatewayID();
        }

        model.selectBindDeviceList(roomId, gateWayId, responceBean -> {
            removeLoadingDialog();
            List<GatewayCheckEquipListBean.DataBean> data = responceBean.getData();
            if (null != data) {
                // The response list is passed through initMergeData before it is added.
                // showEquipList runs even when the data is null, so the view then shows an empty
                // list.
                GatewayCheckEquipListBean.DataBean.initMergeData(data);
                gateEquipList.addAll(data);
            }
            context.showEquipList();
        }, object -> {
            showFailMsg(object);
        }, object -> {
            showErrorMsg();
        });
    }


    public void addDeviceToRoom() {
        // Returns early when no devices have been loaded, using the same prompt as when none are
        // checked.
        if (AppCommonUtils.arrayIsEmtry(gateEquipList)) {
            ToastUtil.showShort(R.string.str_select_device_add);
            return;
        }

        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        String roomId = "", roomName = "", gateWayId = "";

        if (null != smartHomeBean) {
            gateWayId = smartHomeBean.getGateWayId();
            roomId = smartHomeBean.getRoomId();
            roomName = smartHomeBean.getRoomName();
        }
        if (TextUtils.isEmpty(gateWayId)) {
            gateWayId = GatewayManagementBean.getSpGatewayID();
        }
        // Only entries with checked equal to 1 are collected. For example, three devices flagged
        // 1, 0, 1 send two ids.
        List deviceIDs = new ArrayList<>();
        for (int i = 0; i < gateEquipList.size(); i++) {
            GatewayCheckEquipListBean.DataBean dataBean = gateEquipList.get(i);
            if (dataBean.getChecked() == 1) {
                deviceIDs.add(dataBean.getDeviceInfoId());
            }
        }

        if (AppCommonUtils.arrayIsEmtry(deviceIDs)) {
            ToastUtil.showShort(R.string.str_select_device_add);
            return;
        }

        showLoadingDialog();

        model.addDeviceToRoom(roomId, employeeId, roomName, gateWayId, deviceIDs, responceBean -> {
            removeLoadingDialog();
            // Success means a non-null data count above zero. A null or zero count shows the
            // failure toast, and no events are posted.
            if (null != responceBean.getData() && responceBean.getData() > 0) {
                ToastUtil.showShort(R.string.str_successfully_added);
                // The back event is posted first. The change event then carries the room bean so
                // subscribers can refresh their room data.
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                EventBus.getDefault().post(new HomeChangeEventBean(smartHomeBean));
            } else {
                ToastUtil.showShort(R.string.str_successfully_fail);
            }
        }, object -> {
            showFailMsg(object);
        }, object -> {
            showErrorMsg();
        });
    }
}
