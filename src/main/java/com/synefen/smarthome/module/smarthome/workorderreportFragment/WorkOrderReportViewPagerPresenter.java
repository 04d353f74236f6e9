/*
 * Keeps list and selection state for the work order report page and fetches alarm content,
 * handler-employee data and the space tree through its model. Each request uses the app id from
 * LoginBean.EmployeeBean, and the space request also uses the company id. The area picker depends
 * on getSpace, which creates the UpdateSpaceWindow and loads its area data. Until that has
 * happened, showAlarmAreaWindow returns without showing anything. The area picked in the window is
 * stored in checkLocation.
 */
package com.synefen.smarthome.module.smarthome.workorderreportFragment;

import android.text.TextUtils;
import android.view.View;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.SecurityAlarmBean;
import com.synefen.smarthome.bean.model.SecurityAlarmDataBean;
import com.synefen.smarthome.bean.responcebean.SpaceListBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.module.user.person.UpdateSpaceWindow;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderReportViewPagerPresenter extends BaseFragmentPresenter<WorkOrderReportViewpagerModel, WorkOrderReportViewPagerFragment> {
    private List<SecurityAlarmBean> deviceBeanList;
    public String checkLocation = "";//区域
    public String securityAlarmTypeName = "";  //安全预警类别
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeWorkerSourceList;
    private UpdateSpaceWindow updateSpaceWindow;

    private int pageNum;

    public List<SecurityAlarmBean> getDeviceBeanList() {
        return deviceBeanList;
    }


    /**
     * Resets deviceBeanList to an empty list and creates it on first use, so after this call
     * getDeviceBeanList returns a non-null empty list.
     */
    public void buildLocalAlarmContentData() {
        if (deviceBeanList == null) {
            deviceBeanList = new ArrayList<>();
        } else {
            deviceBeanList.clear();
        }

    }

    /**
     * The list is cleared before the request goes out, so it stays empty while the request is
     * pending and after a failure. On success it holds the result of buildMergingData over the
     * returned strings.
     */
    public void buildAlarmContentData() {
        if (deviceBeanList == null) {
            deviceBeanList = new ArrayList<>();
        } else {
            deviceBeanList.clear();
        }
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        model.buildAlarmContentData(appID, baseEntity -> {
            removeLoadingDialog();
            if (baseEntity != null) {
                List<String> bean = baseEntity.getData();
                // A null or empty data list is replaced with a new empty list, so buildMergingData
                // always receives a non-null list.
                if (bean == null || bean.isEmpty()) {
                    bean = new ArrayList<>();
                }
                ArrayList<SecurityAlarmBean> beans = SecurityAlarmBean.buildMergingData(bean);
                deviceBeanList.addAll(beans);
            }
        }, this::showFailMsg, error -> {
            showErrorMsg();
        });

    }

    public void buildSecurityAlarmHandlerEmployeeData(String alarmid) {
        int appID = LoginBean.EmployeeBean.getAppID();
        model.buildSecurityAlarmHandlerEmployeeData(appID, alarmid, baseEntity -> {
            if (baseEntity != null) {
                SecurityAlarmDataBean.DataBean bean = baseEntity.getData();
            }
        }, this::showFailMsg, error -> {
            showErrorMsg();
        });
    }

    public void showAlarmAreaWindow(View rootView) {
        if (updateSpaceWindow == null) {return;}
        // TextUtils.isEmpty also matches null, so a null checkLocation is normalised to an empty
        // string before being passed to the window as the current value.
        if (TextUtils.isEmpty(checkLocation)) {
            checkLocation = "";
        }
        String title = StringUtil.getStringByResource(R.string.str_please_select_alarm_area);
        updateSpaceWindow.showSpaceUpdateWindow(rootView, activity, checkLocation, title, checkedSpaceName -> {
            LogTag.d("选中结果：" + checkedSpaceName);
            // Each pick overwrites checkLocation, so the next call passes it back to the window as
            // the current value.
            checkLocation = checkedSpaceName;
        }, value -> {

        });
    }

    public void getSpace() {
        int companyID = LoginBean.EmployeeBean.getCompanyID();
        int appID = LoginBean.EmployeeBean.getAppID();
        model.getSpace(companyID, appID, baseEntity -> {
            if (baseEntity != null) {
                List<SpaceListBean.ChildrenBean> bean = baseEntity.getData();
                // The window is created on the first successful response and reused afterwards;
                // later responses only replace its area data.
                if (updateSpaceWindow == null) {
                    updateSpaceWindow = new UpdateSpaceWindow();
                }
                updateSpaceWindow.setDepartAreaCheckData(bean);

            }
        }, this::showFailMsg, error -> {
            showErrorMsg();
        });
    }
}
