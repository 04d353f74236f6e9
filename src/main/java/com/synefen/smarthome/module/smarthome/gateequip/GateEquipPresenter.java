/*
 * Holds the device-selection state shared with the fragment and runs both requests. The fragment
 * sets checkGateWayName and gateWayId, and it reads checkEquipNum and the device list.
 * selectDeviceInfoList refills the list and recounts checked devices before calling the fragment
 * back. updateGatewayDeviceRelation sends only the checked devices and, on success, posts events
 * that close the page and announce a device change.
 */
package com.synefen.smarthome.module.smarthome.gateequip;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartDeviceChangeEventBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GateEquipPresenter extends BaseFragmentPresenter<GateEquipModel, GateEquipFragment> {

    //已选中的设备个数
    public int checkEquipNum = 0;
    /**
     * Set by the fragment from stored gateway data and used only in the count text.
     */
    public String checkGateWayName;
    /**
     * Set by the fragment and sent as the gateway id when saving.
     */
    public String gateWayId;
    /**
     * Created on the first load and afterwards only cleared and refilled, never replaced, so
     * anyone holding it sees each refill.
     */
    private List<GatewayCheckEquipListBean.DataBean> gateEquipList;

    public List<GatewayCheckEquipListBean.DataBean> getGateEquipList() {
        return gateEquipList;
    }

    /**
     * 查询网关绑定的设备列表
     */
    public void selectDeviceInfoList() {
        // Reads the stored gateway id directly rather than the gateWayId field the fragment set.
        String gateWayId = GatewayManagementBean.getSpGatewayID();
        showLoadingDialog();
        // Because the list is cleared before the request, it stays empty until a reply arrives,
        // and stays empty after a failed one.
        if (gateEquipList == null) {
            gateEquipList = new ArrayList<>();
        } else {
            gateEquipList.clear();
        }

        model.selectDeviceInfoList(gateWayId, dataBean -> {
            removeLoadingDialog();
            List<GatewayCheckEquipListBean.DataBean> dataBeanList = dataBean.getData();
            if (dataBeanList != null) {
                gateEquipList.addAll(dataBeanList);
            }
            // Recounts from the fresh data and replaces any count left from earlier taps; flags 1,
            // 0, 1 give 2.
            checkEquipNum = 0;
            for (int i = 0; i < gateEquipList.size(); i++) {
                if (gateEquipList.get(i).getChecked() == 1) {
                    checkEquipNum++;
                }
            }

            // Both callbacks need the refilled list and the fresh count, so they run only after
            // those steps.
            context.showDeviceList();
            context.showNumber();

        }, failBean -> {
            showFailMsg(failBean);
        }, failBean -> {
            showErrorMsg();
        });
    }

    /**
     * 编辑网关时修改绑定的设备
     */
    public void updateGatewayDeviceRelation() {
        // Nothing is sent when the list is empty. When devices are loaded but none are checked, a
        // toast asks for a selection instead.
        if (AppCommonUtils.arrayIsEmtry(gateEquipList)) {
            return;
        }
        List<GatewayCheckEquipListBean.DataBean> checkEquipList = new ArrayList<>();
        for (int i = 0; i < gateEquipList.size(); i++) {
            if (gateEquipList.get(i).getChecked() == 1) {
                checkEquipList.add(gateEquipList.get(i));
            }
        }

        if (AppCommonUtils.arrayIsEmtry(checkEquipList)) {
            ToastUtil.showShort(R.string.str_select_device_add);
            return;
        }
        showLoadingDialog();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        // On success, posts a back event to leave the page and a device-change event carrying a
        // new SmartDeviceBean.
        model.updateGatewayDeviceRelation(gateWayId, employeeId, checkEquipList, dataBean -> {
            removeLoadingDialog();
            ToastUtil.showShort(R.string.str_operate_successfully);
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            EventBus.getDefault().post(new SmartDeviceChangeEventBean(new SmartDeviceBean()));
        }, failBean -> {
            showFailMsg(failBean);
        }, failBean -> {
            showErrorMsg();
        });
    }
}
