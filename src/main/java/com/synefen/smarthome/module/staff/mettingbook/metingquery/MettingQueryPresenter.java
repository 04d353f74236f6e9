/*
 * Holds the room query screen's filters, the chosen date and the typed name, and turns them into a
 * search request. The fragment sets both. searchMettingList then converts the date to
 * milliseconds, calls the model with the logged-in user's app and employee IDs, and reports back
 * through showSearchFail. A non-empty list opens the result page, while an empty list or any fail
 * or error shows the not-found notice.
 */
package com.synefen.smarthome.module.staff.mettingbook.metingquery;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.DateInfoBean;
import com.synefen.smarthome.bean.responcebean.MettingListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;

import java.util.Calendar;

public class MettingQueryPresenter extends BaseFragmentPresenter<MettingQueryModel, MettingQueryFragment> {
    //日期
    private DateInfoBean dateInfoBean;

    //会议室名字
    private String mettingName;


    public void setDateInfoBean(int year, int mouth, int day) {
        // Takes a month counted from 1 and passes both mouth - 1 and mouth, so mouth 3 passes 2
        // and 3. searchMettingList reads the former through getMouthCanlder for Calendar.set,
        // which counts months from 0.
        dateInfoBean = new DateInfoBean(year, mouth - 1, mouth, day,"");
    }

    public DateInfoBean getDateInfoBean () {
        return dateInfoBean;
    }

    public void setMettingName(String mettingName) {
        this.mettingName = mettingName;
    }

    public String getMettingName() {
        return mettingName;
    }

    public void searchMettingList() {
        // Nothing is sent until a date has been set.
        if(dateInfoBean == null) {
            return;
        }

        //请求类型
        int type = 3;
        //appId
        int appID = LoginBean.EmployeeBean.getAppID();
        //请求者ID
        int employeeID = LoginBean.EmployeeBean.getEmployeeId();
        //日期
        Calendar calendar = Calendar.getInstance();
        // Only the year, month and day are replaced, so dateLong is the chosen day at the current
        // time of day.
        calendar.set(dateInfoBean.getYear(), dateInfoBean.getMouthCanlder(),dateInfoBean.getDay());
        long dateLong = calendar.getTimeInMillis();

        showLoadingDialog();
        showLoadingDialog();

        // Type 3 and a second argument of 1 are sent as fixed values on every call, together with
        // the possibly null name filter.
        model.searchMettingList( type, 1, appID, employeeID,
                dateLong, mettingName, new BaseModel.OnObjectDataListener<MettingListBean>() {
                    @Override
                    public void onData(MettingListBean data) {
                        // Each callback returns early when context is null, leaving the view
                        // untouched. This data path also closes the loading dialog and the refresh
                        // state before choosing what to show.
                        if (context == null) {
                            return;
                        }
                        removeLoadingDialog();

                        context.closeRefresh();

                        // data.getData() is read without a null check. An empty list is reported
                        // as not found, and any other list opens the result page.
                        if (AppCommonUtils.arrayIsEmtry(data.getData().getList())) {
                            context.showSearchFail(true);
                        } else {
                            context.showSearchFail(false);
                        }
                    }
                },  new BaseModel.OnFailLinstener<BaseResponsceBean>() {
                    @Override
                    public void onFail(BaseResponsceBean bean) {
                        if (context == null) {
                            return;
                        }
                        showFailMsg(bean);
                        context.showSearchFail(true);
                    }
                }, new BaseModel.OnErrorLinstener<String>(){

                    @Override
                    public void onError(String msg) {
                        if (context == null) {
                            return;
                        }
                        showErrorMsg();
                        context.showSearchFail(true);
                    }
                });
    }
}
