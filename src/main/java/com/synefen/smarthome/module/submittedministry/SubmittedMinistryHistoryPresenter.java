/*
 * Loads the submitted history page by page and keeps the rows in historyList, which the fragment
 * reads through getHistoryList. Each call asks for page pageNum using the logged-in employee's app
 * and employee ids. On success, page 1 replaces the list and later pages are appended, then the
 * fragment is told to redraw and stop refreshing. Failures go to the base presenter's fail and
 * error messages.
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

public class SubmittedMinistryHistoryPresenter extends BaseFragmentPresenter<SubmittedMinistryHistoryModel, SubmittedMinistryHistoryFragment> {
    public int pageNum = 1;
    public int pageSize = 10;
    private List<MySubmittedListBean.DataBean.ListBean> historyList = new ArrayList<>();

    public List<MySubmittedListBean.DataBean.ListBean> getHistoryList() {
        return historyList;
    }

    public void getOrderSubmitHistory() {
        int appID = LoginBean.EmployeeBean.getAppID();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        showLoadingDialog();
        // Remembers which page was asked for, so a late response for a page that is no longer
        // current is dropped; for example, requested 2 while pageNum is now 3 returns at once.
        final int requestPage = pageNum;
             model.getOrderSubmitHistory(appID, employeeId,pageNum,pageSize, bean -> {
                    if (requestPage != pageNum) return;
                    removeLoadingDialog();
                    // The fragment may be gone before the response arrives.
                    if (context == null) return;
                     // Page 1 starts the list over, so earlier rows are cleared before the new
                     // page is added.
                     if (pageNum == 1) {
                         if (historyList != null){
                             historyList.clear();
                         }
                     }
                 List<MySubmittedListBean.DataBean.ListBean> list = bean.getData().getList();

                 if (!AppCommonUtils.arrayIsEmtry(list)){
                     historyList.addAll(list);
                 }
                 context.showSubmittedList();
                     // An empty page still redraws and still advances pageNum, and tells the user
                     // there is no more data.
                     if (AppCommonUtils.arrayIsEmtry(list)){
                        ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                     }
                 // pageNum moves on only after a successful response, so after a failure the next
                 // call asks for the same page again.
                 pageNum++;
                 context.closeRefresh();
                    }, bean->{
                    showFailMsg(bean);
                },throwable -> {
                    showErrorMsg();
                });
    }

}
