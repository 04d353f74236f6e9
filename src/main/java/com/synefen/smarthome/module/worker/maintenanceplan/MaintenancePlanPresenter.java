/*
 * Holds the task date and the loaded task list for the maintenance plan screen and drives the
 * load. It shows a loading dialog, asks the model for the current employee's tasks on that date,
 * and on success refills its list and tells the activity to redraw. setTaskDate must be called
 * before getMaintainDetail, because the date is read when the request is made.
 */
package com.synefen.smarthome.module.worker.maintenanceplan;

import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.MaintainBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;
import java.util.List;

public class MaintenancePlanPresenter extends BasePresenter<MaintenancePlanModel, MaintenancePlanActivity> {

    /**
     * 任务日期(格式（yyyy-MM-dd）)
     */
    private String taskDate;
    /**
     * This list is created on the first load and reused afterwards. It is null until
     * getMaintainDetail runs, and getMaintainList returns it as it is.
     */
    private List<MaintainBean.DataBean> maintainList;

    public void setTaskDate(String taskDate) {
        this.taskDate = taskDate;
    }

    public List<MaintainBean.DataBean> getMaintainList() {
        return maintainList;
    }

    /**
     * 获取维保计划详情
     */
    public void getMaintainDetail() {
        if (maintainList == null) {
            maintainList = new ArrayList<>();
        }
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        LogTag.d("维保详情：" + employeeId + "-->" + taskDate);
        showLoadingDialog();
        model.getMaintainDetail(employeeId, taskDate,
                data -> {
                    // If the view is gone when the response arrives, the result is dropped and
                    // neither the dialog nor the list is touched.
                    if (context == null) {
                        return;
                    }
                    removeLoadingDialog();

                    // The list is cleared and refilled in place so the activity's adapter keeps
                    // the same list instance. An empty response leaves the list empty.
                    maintainList.clear();
                    if (!AppCommonUtils.arrayIsEmtry(data.getData())) {
                        maintainList.addAll(data.getData());
                    }

                    context.showMaintainData();
                }, this::showFailMsg, s -> {
                    // The message string from the model is ignored and a generic error is shown.
                    showErrorMsg();
                });
    }

}
