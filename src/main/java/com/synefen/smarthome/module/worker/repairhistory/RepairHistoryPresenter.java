/*
 * Keeps the paging state for the repair history screen and merges each fetched page into one list
 * shared with the fragment. Each query sends the current pageNum and clears the list when that
 * page is 1. It then appends the results, hands the list to the fragment and advances pageNum.
 * Failures leave pageNum unchanged, so the same page is asked for again.
 */
package com.synefen.smarthome.module.worker.repairhistory;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RepairHistoryPresenter extends BaseFragmentPresenter<RepairHistoryModel, RepairHistoryFragment> {
    private List<WorkerListBean.DataBean.ListBean> list;
    public int pageNum =1;
    private int pageSize = 20;

    public void queryWorkerHistoryList() {
        if (checkNetIsEnable()){
            if (list==null)
                list = new ArrayList<>();
            int appID = LoginBean.EmployeeBean.getAppID();
            int employeeId = LoginBean.EmployeeBean.getEmployeeId();
            if (pageNum==1){
                showLoadingDialog();
            }
            // The page is captured before the async call, so the reply is handled against the page
            // it asked for even if pageNum changes meanwhile. For example, a successful reply to
            // page 3 sets pageNum to 4.
            final int requestPage = pageNum;
            model.repairOrderHistory("8",appID, employeeId, pageSize, pageNum,workerListBean -> {
                // A null context means the fragment is gone, so the reply is dropped.
                if (null == context) {
                    return;
                }
                List<WorkerListBean.DataBean.ListBean> list = workerListBean.getData().getList();
                if (requestPage==1){
                    this.list.clear();
                }
                if (null!=list) {
                    this.list.addAll(list);
                }
                context.showWorkerList(this.list);
                // An empty page still clears the list when it is page 1, and it also shows the
                // no-more-data toast.
                if (AppCommonUtils.arrayIsEmtry(list)) {
                    ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                }
                pageNum = requestPage + 1;
                removeLoadingDialog();
                context.closeRefresh();
            }, baseResponsceBean -> {
                if (null == context) {
                    return;
                }
                showFailMsg(baseResponsceBean);
                context.closeRefresh();
            }, s -> {
                if (null==context){
                    return;
                }
                showErrorMsg();
                context.closeRefresh();
            });

        }
    }
}
