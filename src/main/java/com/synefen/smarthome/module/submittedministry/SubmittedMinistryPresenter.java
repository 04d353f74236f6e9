/*
 * Pages through the employee's submitted orders and accumulates the rows in mySubmittedList for
 * the fragment to show. Each call requests page pageNum with the logged-in employee's ids, shows a
 * loading dialog and, on success, refreshes the fragment's list and advances pageNum. Fail and
 * error responses are reported through the base presenter.
 */
package com.synefen.smarthome.module.submittedministry;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.MySubmittedListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SubmittedMinistryPresenter extends BaseFragmentPresenter<SubmittedMinistryModel, SubmittedMinistryFragment> {
    public int pageNum = 1;
    public int pageSize = 10;
    private List<MySubmittedListBean.DataBean.ListBean> mySubmittedList = new ArrayList<>();

    public List<MySubmittedListBean.DataBean.ListBean> getMySubmittedList() {
        return mySubmittedList;
    }

    public void mySubmittedOrders() {
        int appID = LoginBean.EmployeeBean.getAppID();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        showLoadingDialog();
        // Pins the requested page so that a response arriving after pageNum has changed, such as
        // page 2 returning when pageNum is already 3, is ignored.
        final int requestPage = pageNum;
             model.mySubmittedOrders(appID, employeeId,pageNum,pageSize, bean -> {
                    if (requestPage != pageNum) return;
                    removeLoadingDialog();
                     // A response for page 1 replaces all rows; any later page is added after the
                     // rows already held.
                     if (pageNum == 1) {
                         if (mySubmittedList != null){
                             mySubmittedList.clear();
                         }
                     }
                 List<MySubmittedListBean.DataBean.ListBean> list = bean.getData().getList();

                 if (!AppCommonUtils.arrayIsEmtry(list)){
                     mySubmittedList.addAll(list);
                 }
                 context.showSubmittedList();
                     if (AppCommonUtils.arrayIsEmtry(list)){
                        ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                     }
                 // Advanced only here, after success, so a failed request leaves the same page to
                 // be fetched on the next call.
                 pageNum++;
                 context.closeRefresh();
                    }, bean->{
                    showFailMsg(bean);
                },throwable -> {
                    showErrorMsg();
                });
    }

}
