/*
 * Coordinates the alarm and device requests for the report fragment and keeps the state they
 * share. deviceBeanList is one list instance reused by buildAlarmContentData and
 * selectDeviceInfoListByGatewayId. Both clear it before their request, so getDeviceBeanList reads
 * an empty list until the alarm types arrive. The area chosen in showAlarmAreaWindow is kept in
 * checkLocation and later sent as the device address by sendAlarmInfo. The area window exists only
 * after getSpace has succeeded, so getSpace must run first.
 */
package com.synefen.smarthome.module.smarthome.faultdetectiondiagnosisreport;

import android.text.TextUtils;
import android.view.View;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.model.SecurityAlarmBean;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.module.user.person.UpdateSpaceWindow;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;
import java.util.List;

public class FaultDetectionDiagnosisReportPresenter extends BaseFragmentPresenter<FaultDetectionDiagnosisReportModel, FaultDetectionDiagnosisReportFragment> {

    /**
     * 区域
     */
    public String checkLocation = "";
    /**
     * 告警类型
     */
    public String securityAlarmTypeName = "";


    private int pageNum;
    /**
     * Created lazily by a successful getSpace and then reused; showAlarmAreaWindow does nothing
     * while it is null.
     */
    private UpdateSpaceWindow updateSpaceWindow;
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeWorkerSourceList;
    private List<SecurityAlarmBean> deviceBeanList;

    public List<SecurityAlarmBean> getDeviceBeanList() {
        return deviceBeanList;
    }

    /**
     * 获取安防体告警类型
     */
    public void buildAlarmContentData() {
        // Reusing the instance keeps any list already handed out by getDeviceBeanList current.
        if (deviceBeanList == null) {
            deviceBeanList = new ArrayList<>();
        } else {
            deviceBeanList.clear();
        }

        showLoadingDialog();
        // The appId comes from the logged-in employee's stored data.
        int appId = LoginBean.EmployeeBean.getAppID();
        model.buildAlarmContentData(appId, alarmData -> {
            removeLoadingDialog();
            if (alarmData != null) {//获取告警类型
                List<String> bean = alarmData.getData();
                // A missing data list is treated as empty so that buildMergingData always receives
                // a list.
                if (bean == null) {
                    bean = new ArrayList<>();
                }
                List<SecurityAlarmBean> securityAlarmBeans = SecurityAlarmBean.buildMergingData(bean);
                // Appended into the list that was cleared at the start of this call.
                deviceBeanList.addAll(securityAlarmBeans);
            }
        }, alarmData -> {
            showFailMsg(alarmData);
        }, alarmData -> {
            showErrorMsg();
        });
    }

    public void buildSecurityAlarmHandlerEmployeeData(String deviceAddress) {
        int appId = LoginBean.EmployeeBean.getAppID();
        model.buildSecurityAlarmHandlerEmployeeData(appId, deviceAddress, securityAlarmDataBeanBaseResponceBean -> {
            if (securityAlarmDataBeanBaseResponceBean != null) {//获取第一个接单人
                securityAlarmDataBeanBaseResponceBean.getData();
            }
        }, baseResponceBean -> {
            showFailMsg(baseResponceBean);
        }, s -> {
            showErrorMsg();
        });
    }

    /**
     * 选择告警区域
     *
     * @param v
     */
    public void showAlarmAreaWindow(View v) {
        if (updateSpaceWindow == null) {
            return;
        }
        // isEmpty also covers null, so a null selection becomes an empty string before it is
        // passed to the window.
        if(TextUtils.isEmpty(checkLocation)){
            checkLocation = "";
        }
        String cause = StringUtil.getStringByResource(R.string.str_please_select_alarm_area);
        // The current checkLocation is handed in as the preselected area, and the first callback
        // overwrites it with the user's choice.
        updateSpaceWindow.showSpaceUpdateWindow( v,activity,checkLocation,cause, s -> {
            LogTag.d("选中结果："+s);
            checkLocation = s;

        }, s -> {

        });
    }

    /**
     * 查询区域列表
     */
    public void getSpace() {

        int companyId = LoginBean.EmployeeBean.getCompanyID();
        int appId = LoginBean.EmployeeBean.getAppID();
        model.getSpace(companyId, appId, spaceBeanBaseResponceBean -> {
            if (spaceBeanBaseResponceBean != null) {//获取区域列表
                // The window is built once and refilled with each new area list.
                if (updateSpaceWindow == null) {
                    updateSpaceWindow = new UpdateSpaceWindow();
                }
                updateSpaceWindow.setDepartAreaCheckData(spaceBeanBaseResponceBean.getData());
            }
        }, spaceBeanBaseResponceBean -> {
            showFailMsg(spaceBeanBaseResponceBean);
        }, s -> {
            showErrorMsg();
        });
    }



    /**
     * 获取网关下所有检测设备
     */
    public void selectDeviceInfoListByGatewayId() {
        // The gateway id is the one stored through GatewayManagementBean, not a parameter.
        String gatewayId = GatewayManagementBean.getSpGatewayID();
        if (deviceBeanList == null) {
            deviceBeanList = new ArrayList<>();
        } else {
            deviceBeanList.clear();
        }
        model.selectDeviceInfoListByGatewayId(gatewayId, result -> {
            if (null == context) return;
            // closeRefresh is called only when merging the returned list yields a non-null result.
            if (SmartDeviceBean.mergeGatewayEquipListBeanList(result.getData()) != null) {
                ((FaultDetectionDiagnosisReportFragment) context).closeRefresh();
            }

        }, result -> {
            showFailMsg(result);
        }, s -> {
            showErrorMsg();
        });

    }

    /**
     * 发送告警通知
     */
    public void sendAlarmInfo(String securityAlarmTypeName) {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        // checkLocation fills the model's deviceAddress parameter, so if no area was chosen an
        // empty string is sent.
        model.sendAlarmInfo(appID, securityAlarmTypeName,checkLocation, employeeId, bean -> {
            removeLoadingDialog();
            // Stops here if the view has gone before the response arrived.
            if (null == context) return;
            ((FaultDetectionDiagnosisReportFragment) context).closeRefresh();
            ToastUtil.showShort(((FaultDetectionDiagnosisReportFragment) context).getString(R.string.send_success));

        }, result -> {
            showFailMsg(result);
        }, s -> {
            showErrorMsg();
        });

    }

    private void queryAreaList() {

    }

}
