/*
 * Loads the room list for the stored gateway id and hands it to MyHomeFragment. getHomeData
 * empties the list first, so the fragment sees an empty list while a request runs and after any
 * failure. With no gateway id it shows the empty state at once and sends no request. On success it
 * appends the response data, redraws the list and closes the refresh indicator.
 */
package com.synefen.smarthome.module.smarthome.myhome;

import android.text.TextUtils;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.responcebean.SmartHomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 中介者，正常处理View跟Model交互的载体，Presenter层
 */
public class MyHomePresenter extends BaseFragmentPresenter<MyHomeModel, MyHomeFragment> {

    private List<SmartHomeBean.DataBean> homeBeanList;

    public List<SmartHomeBean.DataBean> getHomeBeanList() {
        return homeBeanList;
    }

    public String gateWayId;

    public void getHomeData() {



        gateWayId = GatewayManagementBean.getSpGatewayID();

        // The list is created once and then cleared in place, so every getHomeBeanList call
        // returns the same instance.
        if (homeBeanList == null) {
            homeBeanList = new ArrayList<>();
        } else {
            homeBeanList.clear();
        }

        if (TextUtils.isEmpty(gateWayId)) {
            context.showHomeList();
            context.closeRefresh();
            return;
        }

        int employeeId = LoginBean.EmployeeBean.getEmployeeId();

        model.selectRoomList(gateWayId, employeeId, smartHomeBean -> {


            // context is the fragment here; it can be gone by the time the response arrives, and
            // then the result is discarded.
            if (context == null) {
                return;
            }

            List<SmartHomeBean.DataBean> dataBeanList = smartHomeBean.getData();
            // Null data leaves the list empty, which shows the empty panel.
            if (dataBeanList != null) {
                homeBeanList.addAll(dataBeanList);
            }

            context.showHomeList();
            context.closeRefresh();
        }, baseResponceBean -> {
            // On failure the list stays cleared, so showHomeList switches to the empty state.
            showFailMsg(baseResponceBean);
            if (context != null) {
                context.showHomeList();
            }
        }, message -> {
            showErrorMsg();
            if (context != null) {
                context.showHomeList();
            }
        });
    }
}
