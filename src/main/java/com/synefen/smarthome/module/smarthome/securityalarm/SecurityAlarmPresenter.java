/*
 * Holds the state of the security alarm screen and turns model callbacks into calls on the
 * fragment. buildAlarmContentData fills deviceBeanList and has the fragment show it. A tap sets
 * securityAlarmTypeName and calls buildSecurityAlarmHandlerEmployeeData, whose reply fills the
 * staff name. getSpace creates the area popup, and showAlarmAreaWindow writes the chosen area into
 * checkLocation. sendAlarmInfo posts the type name and area, and on success the fragment clears
 * its fields and runs both loads again.
 */
package com.synefen.smarthome.module.smarthome.securityalarm;

import android.text.TextUtils;
import android.view.View;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.model.SecurityAlarmBean;
import com.synefen.smarthome.bean.model.SecurityAlarmDataBean;
import com.synefen.smarthome.bean.model.SecurityAlarmSendBean;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;
import com.synefen.smarthome.bean.responcebean.SpaceListBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.module.user.person.UpdateSpaceWindow;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;
import java.util.List;

public class SecurityAlarmPresenter extends BaseFragmentPresenter<SecurityAlarmModel, SecurityAlarmFragment> {

    private int pageNum;
    //处理数据列表
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeWorkerSourceList;
    //报警模式内容bean
    private List<SecurityAlarmBean> deviceBeanList;
    // 房间信息
    public String checkLocation = "";
    //报警申请内容
    public String securityAlarmTypeName = "";//默认值为空

    /**
     * Created lazily by the first successful getSpace; while it is null the area popup cannot
     * open.
     */
    private UpdateSpaceWindow updateSpaceWindow;

    // Sequence of the latest handler-staff request; only its response is applied.
    private int staffRequestSeq;

    /**
     * Returns the list object itself, so the fragment's tap handler changes flags on these same
     * beans.
     */
    public List<SecurityAlarmBean> getDeviceBeanList() {
        return deviceBeanList;
    }

    //本地展示一下数据
    public void buildLocalAlarmContentData() {
        // Keeps one list object and empties it rather than replacing it.
        if (deviceBeanList == null) {
            deviceBeanList = new ArrayList<>();
        } else {
            deviceBeanList.clear();
        }

        context.showEquipDevicesList();
    }


    //保安获取是否请求到报警的内容
    public void buildAlarmContentData() {
        // The list is emptied before the request, so it stays empty if the request fails or
        // errors, and the fragment is not told to redraw in those cases.
        if (deviceBeanList == null) {
            deviceBeanList = new ArrayList<>();
        } else {
            deviceBeanList.clear();
        }
        showLoadingDialog();

        int companyId = LoginBean.EmployeeBean.getAppID();

        model.buildAlarmContentData(companyId, (SecurityAlarmBean bean) -> {
            removeLoadingDialog();
            // context is the fragment; the null check skips updates once it is gone.
            if (context == null) {
                return;
            }
            if (bean != null) {
                List<String> data = bean.getData();
                // A null or empty name list gives an empty item list, which the fragment still
                // shows.
                ArrayList<SecurityAlarmBean> securityAlarmBeanArrayList =
                        SecurityAlarmBean.buildMergingData(data == null || data.isEmpty() ? new ArrayList<>() : data);
                deviceBeanList.addAll(securityAlarmBeanArrayList);
            }
            context.showEquipDevicesList();
        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }


    //获取申请的内容传递过来的名字，取得对应事件中转暴力同事
    public void buildSecurityAlarmHandlerEmployeeData(String name) {

        int companyId = LoginBean.EmployeeBean.getAppID();
        // Tapping A then B gives sequence 1 then 2; if A's reply arrives last, 1 is not 2, so it
        // is dropped and the field keeps B's handler.
        final int requestSeq = ++staffRequestSeq;

        model.buildSecurityAlarmHandlerEmployeeData(companyId,name,(SecurityAlarmDataBean bean) -> {
                if (bean != null && requestSeq == staffRequestSeq){
                    SecurityAlarmDataBean.DataBean data = bean.getData();
                    //设置保安申请对应内容处理同事
                    context.setInformStaffName(data.getEmployeeZhName());
                }
            }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }


    private void queryAreaList() {

    }



    //设置查询多层数据对话框
    public void showAlarmAreaWindow(View view) {
        // Returns silently until getSpace has returned data.
        if (updateSpaceWindow == null) {
            return;
        }
        // TextUtils.isEmpty is true for null too, so a null area becomes an empty string before it
        // is passed as the current selection.
        if (TextUtils.isEmpty(checkLocation)) {
            checkLocation = "";
        }
        String title = StringUtil.getStringByResource(R.string.str_please_select_alarm_area);
        // The first callback stores the selection for sending; the second shows it on the
        // fragment.
        updateSpaceWindow.showSpaceUpdateWindow(view, activity, checkLocation, title,
            selectedLocation -> {//选中监听
              LogTag.d("选中结果："+selectedLocation);
                this.checkLocation = selectedLocation;
            }, selectedLocation -> {//选中提醒
                context.showCheckLocation(selectedLocation);
            }
        );
    }

    //区域选择数据回显展示
    public void getSpace() {
        int companyId = LoginBean.EmployeeBean.getCompanyID();
        int appId = LoginBean.EmployeeBean.getAppID();
        model.getSpace(companyId,appId,
          (SpaceListBean bean) -> {
            if (bean != null) {
              // The popup is built once and reused; each later response replaces its area data.
              if (updateSpaceWindow == null) {
                updateSpaceWindow = new UpdateSpaceWindow();
              }
              updateSpaceWindow.setDepartAreaCheckData(bean.getData());
            }
          }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }

    //根据网关id查询设备列表
    public void selectDeviceInfoListByGatewayId() {


        String gatewayID = GatewayManagementBean.getSpGatewayID();

        if (deviceBeanList == null) {
            deviceBeanList = new ArrayList<>();
        } else {
            deviceBeanList.clear();
        }

        // On success the refresh indicator is closed whether or not a list was merged.
        model.selectDeviceInfoListByGatewayId(gatewayID,(GatewayCheckEquipListBean bean) -> {

                if (context == null) {
                    return;
                }
                List<SmartDeviceBean> smartDeviceBeanList = SmartDeviceBean.mergeGatewayEquipListBeanList(bean.getData());

                if (smartDeviceBeanList != null) {
                    context.showEquipDevicesList();
                }
                context.closeRefresh();
            }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }

    //保安发起报警发送请求
    public void sendAlarmInfo(String name) {

        showLoadingDialog();
        int companyId = LoginBean.EmployeeBean.getAppID();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        // The area chosen in the popup is sent as the device address, and the logged-in employee
        // id is sent as the creator.
        model.sendAlarmInfo(companyId, name, checkLocation, employeeId,(SecurityAlarmSendBean bean) -> {
                removeLoadingDialog();

                if (context == null) {
                    return;
                }
                context.closeRefresh();
                ToastUtil.showShort(context.getString(R.string.send_success));
                // Resets the screen and reloads both the content types and the area tree.
                context.clearDataAndRefreshView();
            }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }


}
