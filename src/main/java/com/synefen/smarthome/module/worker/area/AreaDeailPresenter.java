/*
 * Holds the area ID and the last fetched area detail. The activity sets the ID first, then calls
 * `getAreaEquipDetail`. On success the data is stored and the view's `showDetail` is called, which
 * reads it back via `getAreaDetail`.
 */
package com.synefen.smarthome.module.worker.area;

import android.text.TextUtils;

import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.AreaDetailBean;

public class AreaDeailPresenter extends BasePresenter<AreaDeailModel, AreaDeailActivity> {


    private String areaID;
    /**
     * Null until a successful response has been received.
     */
    private AreaDetailBean.DataBean areaDetail;

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }


    public AreaDetailBean.DataBean getAreaDetail() {
        return areaDetail;
    }

    public void getAreaEquipDetail() {
        int appID = LoginBean.EmployeeBean.getAppID();

        // An empty area ID, or an app ID below 1 such as 0, returns before any loading dialog is
        // shown.
        if (TextUtils.isEmpty(areaID) || appID < 1) {
            return;
        }
        showLoadingDialog();
        model.getAreaEquipDetail(areaID, appID, bean -> {
            // A null view means it has been detached, so the result is discarded.
            if (context == null) return;

            removeLoadingDialog();
            areaDetail = bean.getData();
            context.showDetail();
        }, fail -> {
            // Failures and errors are reported through the base presenter's message helpers.
            showFailMsg(fail);
        }, error -> {
            showErrorMsg();
        });
    }


}
