/*
 * Owns the gateway list that the fragment displays and redraws the fragment after every change. A
 * load clears the list and fills it with the result of mergeGatewayList on the server data. It
 * then appends the add entry and checks the row whose address equals getSpGatewayID(). On failure
 * or error, the list is reset to the add entry alone.
 */
package com.synefen.smarthome.module.smarthome.gatewaymanagement;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.SmartGatewayDeleteEvent;
import com.synefen.smarthome.bean.event.SmartGatewayEvent;
import com.synefen.smarthome.bean.event.SmartSceneChangeEventBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GatewayManagementPresenter extends BaseFragmentPresenter<GatewayManagementModel, GatewayManagementFragment> {
    /**
     * Created on the first load, then cleared and refilled in place rather than replaced.
     */
    private List<GatewayManagementBean> gatewayList;

    public List<GatewayManagementBean> getGatewayList() {
        return gatewayList;
    }

    /**
     * Matches on address: the first match takes the new name and the loop stops. If nothing
     * matches, the event's bean is inserted at index 0.
     */
    public void updateGatewayName(SmartGatewayEvent eventBean) {
        GatewayManagementBean gatewayBean = eventBean.getManagementBean();
        if (gatewayBean == null) {
            return;
        }
        List<GatewayManagementBean> gatewayList = getGatewayList();
        if (gatewayList == null) {
            return;
        }
        int refreshNum = 0;
        for (int i = 0; i < gatewayList.size(); i++) {
            GatewayManagementBean gatewayManagementBean = gatewayList.get(i);
            if (gatewayManagementBean.getAddress().equals(gatewayBean.getAddress())) {
                gatewayManagementBean.setName(gatewayBean.getName());
                refreshNum++;
                break;
            }
        }
        if (refreshNum < 1) {
            getGatewayList().add(0, gatewayBean);
        }
        context.showGateWayList();
        EventBus.getDefault().post(new SmartSceneChangeEventBean());//刷新智能列表
    }

    /**
     * Fallback after a failed load, leaving only the add entry in the list.
     */
    public void getGateWayData() {
        if (context == null) {
            return;
        }
        if (gatewayList == null) {
            gatewayList = new ArrayList<>();
        } else {
            gatewayList.clear();
        }
        gatewayList.add(GatewayManagementBean.buildAddItem());//新增组网
        context.showGateWayList();
        context.closeRefresh();
    }

    public void getGatewayListAll() {
        showLoadingDialog();
        // The list is cleared before the request, so its old contents are gone even if the request
        // fails.
        if (gatewayList == null) {
            gatewayList = new ArrayList<>();
        } else {
            gatewayList.clear();
        }
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        model.getGatewayListAll(employeeId, respose -> {
            removeLoadingDialog();
            List<GatewayManagementBean> beanList = GatewayManagementBean.mergeGatewayList(respose.getData());
            if (beanList != null) {
                gatewayList.addAll(beanList);
            }
            String spGatewayID = GatewayManagementBean.getSpGatewayID();
            // poi defaults to 0, so the first row is checked when the saved id matches no address.
            // Example: if the saved id equals the address at index 2, row 2 is checked.
            int poi = 0;
            for (int i = 0; i < gatewayList.size(); i++) {
                if (spGatewayID.equals(gatewayList.get(i).getAddress())) {
                    poi = i;
                    break;
                }
            }
            // The add entry is appended after the search, so only server gateways are searched.
            // setAdapterCheck runs after showGateWayList because the adapter is created there.
            gatewayList.add(GatewayManagementBean.buildAddItem());//新增组网
            context.showGateWayList();
            context.closeRefresh();
            context.setAdapterCheck(poi);
        }, respose -> {
            showFailMsg(respose);
            getGateWayData();
        }, respose -> {
            showErrorMsg();
            getGateWayData();
        });
    }

    /**
     * selectPoi is the row position passed by the adapter's delete icon.
     */
    public void deleteTargetGateway(int selectPoi) {
        if (gatewayList == null) {
            return;
        }
        GatewayManagementBean managementBean = gatewayList.get(selectPoi);
        String employeeGateWayRelationId = managementBean.getEmployeeGateWayRelationId();
        showLoadingDialog();
        model.deleteTargetGateway(employeeGateWayRelationId, respose -> {
            removeLoadingDialog();
            // Only a data value above 0 counts as a completed delete. Otherwise the list is left
            // unchanged and no message is shown.
            if (respose.getData() != null && respose.getData() > 0) {
                ToastUtil.showShort(R.string.str_successfully_delete);
                // The bean is looked up again because the list may have been reloaded while the
                // request ran. The event carries the bean before it is removed.
                if (gatewayList != null) {
                    for (int i = 0; i < gatewayList.size(); i++) {
                        GatewayManagementBean bean = gatewayList.get(i);
                        if (bean == managementBean || (employeeGateWayRelationId != null
                                && employeeGateWayRelationId.equals(bean.getEmployeeGateWayRelationId()))) {
                            EventBus.getDefault().post(new SmartGatewayDeleteEvent(12800, bean));
                            gatewayList.remove(i);
                            context.showGateWayList();
                            break;
                        }
                    }
                }
            }
        }, respose -> {
            // On fail or error only a message is shown, and the list stays as it was.
            showFailMsg(respose);
        }, respose -> {
            showErrorMsg();
        });
    }
}
