/*
 * Holds the data behind the security alarm screen: alarm type items built from the server's type
 * names, the area picked in a space selection window, and the selected alarm type name.
 * buildAlarmContentData clears and refills the item list, getSpace creates the selection window
 * once space data arrives, and showAlarmAreaWindow opens that window and stores the chosen area in
 * checkLocation.
 */
package com.synefen.smarthome.module.smarthome.energyanalysisreport;

import android.text.TextUtils;
import android.view.View;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.SecurityAlarmBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.module.user.person.UpdateSpaceWindow;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：安防告警控制器</p>
 */
public class EnergyAnalysisReportPresenter extends BaseFragmentPresenter<EnergyAnalysisReportModel, FaultEnergyAnalysisReportFragment> {
    /**
     * Null until the first build call, then cleared in place on each build, so callers of
     * getDeviceBeanList keep the same list object.
     */
    private List<SecurityAlarmBean> deviceBeanList;
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeWorkerSourceList;
    private UpdateSpaceWindow updateSpaceWindow;
    private int pageNum;
    public String checkLocation = "";
    public String securityAlarmTypeName = "";

    public List<SecurityAlarmBean> getDeviceBeanList() {
        return deviceBeanList;
    }

    /**
     * Only creates or empties the list; no request is made.
     */
    public void buildLocalAlarmContentData() {
        if (deviceBeanList == null) {
            deviceBeanList = new ArrayList<>();
        } else {
            deviceBeanList.clear();
        }

    }

    /**
     * 告警内容数据
     */
    public void buildAlarmContentData() {
        if (deviceBeanList == null) {
            deviceBeanList = new ArrayList<>();
        } else {
            deviceBeanList.clear();
        }
        showLoadingDialog();
        int appId = LoginBean.EmployeeBean.getAppID();
        model.buildAlarmContentData(appId, bean -> {
            removeLoadingDialog();
            if (bean != null) {
                List<String> list = bean.getData();
                // A null or empty reply is turned into an empty list and still passed to
                // buildMergingData.
                if (list == null || list.isEmpty()) {
                    list = new ArrayList<>();
                }
                ArrayList<SecurityAlarmBean> mergingData = SecurityAlarmBean.buildMergingData(list);
                this.deviceBeanList.addAll(mergingData);
            }
        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }

    public void buildSecurityAlarmHandlerEmployeeData(String alarmType) {
        int appId = LoginBean.EmployeeBean.getAppID();
        model.buildSecurityAlarmHandlerEmployeeData(appId, alarmType, bean -> {
            if (bean != null) {
                bean.getData();
            }
        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }

    /**
     * 选择告警区域
     */
    public void showAlarmAreaWindow(View view) {
        // The window is created only in the getSpace success callback, so until space data has
        // arrived this call does nothing.
        if (updateSpaceWindow == null) {
            return;
        }
        // Turns a null selection into an empty string before it is passed to the window as the
        // current choice.
        if (TextUtils.isEmpty(checkLocation)) {
            checkLocation = "";
        }
        String loadingName = StringUtil.getStringByResource(R.string.str_please_select_alarm_area);
        updateSpaceWindow.showSpaceUpdateWindow(view, this.activity, checkLocation, loadingName,
                (String checkLocation1) -> {
                    LogTag.d("选中结果：" + checkLocation1);
                    this.checkLocation = checkLocation1;
                }, location -> {
                }
        );
    }

    public void getSpace() {
        // Company and app IDs of the logged-in employee select which spaces are requested.
        int companyId = LoginBean.EmployeeBean.getCompanyID();
        int appId = LoginBean.EmployeeBean.getAppID();
        model.getSpace(companyId, appId, bean -> {
            if (bean != null) {
                // The window is created once and then reused, with only its area data replaced on
                // later replies.
                if (updateSpaceWindow == null) {
                    updateSpaceWindow = new UpdateSpaceWindow();
                }
                updateSpaceWindow.setDepartAreaCheckData(bean.getData());
            }
        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }
}
