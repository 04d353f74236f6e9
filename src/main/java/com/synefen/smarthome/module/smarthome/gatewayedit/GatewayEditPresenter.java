/*
 * Holds the gateway being created or edited and turns the fragment's save into add or update
 * requests through the model, taking the employee id, and the app id for adds, from
 * LoginBean.EmployeeBean. A loading dialog is shown before each request and removed in the data
 * callback. On success it posts EVENT_BACK and a SmartGatewayEvent with code 12900 carrying the
 * bean. After any failed add the bean is cleared, so the fragment's next save makes a fresh add
 * attempt instead of an update.
 */
package com.synefen.smarthome.module.smarthome.gatewayedit;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartGatewayEvent;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.utils.common.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class GatewayEditPresenter extends BaseFragmentPresenter<GatewayEditModel, GatewayEditFragment> {

    /**
     * Null means create mode; the fragment sets it from its arguments, or from a newly built bean
     * just before addGateway.
     */
    private GatewayManagementBean managementBean;

    public GatewayManagementBean getManagementBean() {
        return managementBean;
    }

    public void setManagementBean(GatewayManagementBean managementBean) {
        this.managementBean = managementBean;
    }

    public void addGateway() {
        // Without a bean nothing is sent and no dialog is shown.
        if (managementBean == null) {
            return;
        }
        String gateWayName = managementBean.getName();
        // The gateway address typed by the user is sent as the gateway id.
        String gateWayId = managementBean.getAddress();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        int appID = LoginBean.EmployeeBean.getAppID();
        showLoadingDialog();
        model.addGateway(gateWayId,
                employeeId,
                appID,
                gateWayName,
                dataIntegerBean -> {
                    removeLoadingDialog();
                    // Even with status 0, a null or non-positive data value counts as failure:
                    // data 0 shows the failure toast, while data 5 shows success and leaves the
                    // page.
                    if (dataIntegerBean.getData() == null || dataIntegerBean.getData() <= 0) {
                        ToastUtil.showShort(R.string.str_successfully_fail);
                        // Clearing the bean keeps the fragment in add mode, so the next save
                        // retries the add with the current field values.
                        managementBean = null;
                    } else {
                        ToastUtil.showShort(R.string.str_add_success);
                        EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                        // The event carries the same bean instance the fragment filled in; no
                        // value from the response is copied into it.
                        EventBus.getDefault().post(new SmartGatewayEvent(
                                12900,
                                managementBean));
                    }
                },
                baseResponsceBean -> {
                    // The fail and error paths also clear the bean so that a retry goes through
                    // add rather than update.
                    managementBean = null;
                    showFailMsg(baseResponsceBean);
                },
                s -> {
                    managementBean = null;
                    showErrorMsg();
                });
    }

    public void updateGateway() {
        // In edit mode the bean comes from the arguments and is never cleared, so repeated saves
        // keep calling update.
        if (managementBean == null) {
            return;
        }
        String employeeGateWayRelationId = managementBean.getEmployeeGateWayRelationId();
        String gateWayName = managementBean.getName();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        showLoadingDialog();
        model.updateGateway(employeeGateWayRelationId,
                employeeId,
                gateWayName,
                dataIntegerBean -> {
                    removeLoadingDialog();
                    // Uses the same data rule as addGateway, but keeps the bean after a failure so
                    // the screen stays in edit mode.
                    if (dataIntegerBean.getData() == null || dataIntegerBean.getData() <= 0) {
                        ToastUtil.showShort(R.string.str_up_fail);
                    } else {
                        ToastUtil.showShort(R.string.str_up_success);
                        EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                        EventBus.getDefault().post(new SmartGatewayEvent(
                                12900,
                                managementBean));
                    }
                },
                baseResponsceBean -> showFailMsg(baseResponsceBean),
                s -> showErrorMsg());
    }
}
