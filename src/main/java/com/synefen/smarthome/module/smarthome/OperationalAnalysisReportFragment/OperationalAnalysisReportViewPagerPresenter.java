/*
 * Holds alarm and area-selection state for the report pager and fills it through the model, using
 * the logged-in employee's app id and company id. buildAlarmContentData clears deviceBeanList,
 * shows a loading dialog, requests alarm types and appends the merged SecurityAlarmBean entries.
 * getSpace creates UpdateSpaceWindow on a successful reply with data and passes it the areas.
 * showAlarmAreaWindow opens that window and stores the picked area in checkLocation. Replies with
 * a non-zero status go to showFailMsg and thrown errors to showErrorMsg.
 */
package com.synefen.smarthome.module.smarthome.OperationalAnalysisReportFragment;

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

public class OperationalAnalysisReportViewPagerPresenter extends BaseFragmentPresenter<OperationalAnalysisReportViewpagerModel, OperationalAnalysisReportViewPagerFragment> {
    private int pageNum;
    /**
     * 配置的工单类型数据
     */
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeWorkerSourceList;

    /**
     * Returns the live list, which is null until a build method has run. Later builds clear and
     * refill this same instance, so a caller holding it sees the new contents.
     */
    public List<SecurityAlarmBean> getDeviceBeanList() {
        return deviceBeanList;
    }

    private List<SecurityAlarmBean> deviceBeanList;

    /**
     * 构建本地序列告警处理内容数据
     */
    public void buildLocalAlarmContentData() {
        // Clearing instead of creating a new list keeps any reference already handed out by
        // getDeviceBeanList current.
        if (deviceBeanList == null) {
            deviceBeanList = new ArrayList<>();
        } else {
            deviceBeanList.clear();
        }
    }

    /**
     * 构建序列告警处理内容数据
     */
    public void buildAlarmContentData() {
        if (deviceBeanList == null) {
            deviceBeanList = new ArrayList<>();
        } else {
            deviceBeanList.clear();
        }

        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        model.buildAlarmContentData(appID, securityAlarmBeanDataBean -> {

            // The dialog is removed before the null check, so it closes even when the reply
            // carries no bean.
            removeLoadingDialog();
            if (securityAlarmBeanDataBean != null) {
                List<String> cacheData = securityAlarmBeanDataBean.getData();
                // A null or empty data list becomes an empty list, so buildMergingData gets a
                // non-null input on this path.
                if (cacheData == null || cacheData.isEmpty()) cacheData = new ArrayList<>();
                List<SecurityAlarmBean> beanDataList = SecurityAlarmBean.buildMergingData(cacheData);
                // Entries are appended to the list cleared at the start of this method.
                deviceBeanList.addAll(beanDataList);
            }
        }, errorBean -> showFailMsg(errorBean), error -> showErrorMsg());
    }


    /**
     * 获取告警处理人
     */
    public void buildSecurityAlarmHandlerEmployeeData(String alarmTypeName) {
        int appID = LoginBean.EmployeeBean.getAppID();
        model.buildSecurityAlarmHandlerEmployeeData(appID, alarmTypeName, securityAlarmDataBeanDataBean -> {
            if (securityAlarmDataBeanDataBean != null) {
                securityAlarmDataBeanDataBean.getData();
            }
        }, errorBean -> showFailMsg(errorBean), error -> showErrorMsg());
    }

    /**
     * 选择的告警区域
     */
    public String checkLocation = "";
    /**
     * 选择的告警类型
     */
    public String securityAlarmTypeName = "";

    /**
     * Returns without showing anything until getSpace has received area data and created
     * updateSpaceWindow.
     */
    public void showAlarmAreaWindow(View view) {

        if (updateSpaceWindow == null) {
            return;
        }
        // TextUtils.isEmpty is true for null as well as for an empty string, so a null selection
        // is replaced before it is passed as the current area.
        if (TextUtils.isEmpty(checkLocation)) {
            checkLocation = "";
        }
        String hintMsg = StringUtil.getStringByResource(R.string.str_please_select_alarm_area);
        // The lambda parameter shadows the field, so this.checkLocation is needed to store the
        // picked area.
        updateSpaceWindow.showSpaceUpdateWindow(view, this.activity, checkLocation, hintMsg, checkLocation -> {
            LogTag.d("选中结果：" + checkLocation);
            this.checkLocation = checkLocation;
        }, bean -> {
        });
    }

    /**
     * Created by the first successful getSpace reply and reused afterwards, with each later reply
     * replacing its area data.
     */
    private UpdateSpaceWindow updateSpaceWindow;

    /**
     * 获取区域
     */
    public void getSpace() {
        int companyID = LoginBean.EmployeeBean.getCompanyID();
        int appID = LoginBean.EmployeeBean.getAppID();
        model.getSpace(companyID, appID, spaceListBeanDataBean -> {
            if (spaceListBeanDataBean != null) {

                if (updateSpaceWindow == null) {
                    updateSpaceWindow = new UpdateSpaceWindow();
                }
                updateSpaceWindow.setDepartAreaCheckData(spaceListBeanDataBean.getData());
            }
        }, baseResponsceBeanDataBean -> showFailMsg(baseResponsceBeanDataBean), error -> showErrorMsg());
    }

}
