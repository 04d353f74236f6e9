/*
 * Holds the IDs and the result rows for the tracking screen. getWorkerResultListData uses the
 * fragment's TAG to choose the security or general request. It turns the returned history into
 * MaintenanceOrderDetailDoListBean rows through a merge helper, appends them to detailDoList, and
 * tells the fragment to show them. The fragment's adapter is given that same list through
 * getDetailDoList.
 */
package com.synefen.smarthome.module.worker.workprocess;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.responcebean.WorkerDetailOrderBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc     :工单结果追踪-列表
 * @class    : com.synefen.smarthome.module.worker.workprocess.WorkerResultListPresenter
 */
public class WorkerResultListPresenter extends BaseFragmentPresenter<WorkerResultListModel, WorkerResultListFragment> {

    /**
     * Passed to the adapter through setPageType.
     */
    public int resultType = 1; // 页面类型，有报事工单ID时为2
    public String workerSubID; // 报事工单ID
    private int workerID = 0; // 工单ID
    /**
     * Each successful load grows it with addAll, and this class never clears it.
     */
    private List<WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean> detailDoList = new ArrayList<>(); // 工单结果追踪数据

    /**
     * @desc [推荐] setWorkerID
     * @param [workerID]
     * @return [void]
     */
    public void setWorkerID(int workerID) {
        this.workerID = workerID;
    }

    /**
     * @desc [推荐] getDetailDoList
     * @param []
     * @return [java.util.List<com.synefen.smarthome.bean.responcebean.WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean>]
     */
    public List<WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean> getDetailDoList() {
        return detailDoList;
    }

    /**
     * @desc [推荐] getWorkerResultListData
     * @param []
     * @return [void]
     */
    public void getWorkerResultListData() {
        // The success callbacks remove the dialog; the fail and error paths call showFailMsg or
        // showErrorMsg instead.
        showLoadingDialog();
        LogTag.d("工单id:" + workerID);
        LogTag.d("报事工单id:" + workerSubID);
        // context is the fragment, so its TAG of 1 selects the security request.
        if(context.TAG == 1){
            LogTag.d("工单跟踪安防");
            // workerID + "" gives the decimal string, so 57 becomes "57".
            model.getSecurityOrderExecutorHistory(workerID + "", result -> {
                removeLoadingDialog();
                List<WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean> temData = WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean.mergeSecurityOptionListBeanData(result.getData().getHistoryList());
                // An empty merged list returns before showWorkerList, so no adapter is created for
                // the list view.
                if (AppCommonUtils.arrayIsEmtry(temData))
                    return;
                // 合并数据
                detailDoList.addAll(temData);
                // Called after addAll so the new adapter sees the merged rows.
                context.showWorkerList();
            }, failResult -> {
                showFailMsg(failResult);
            }, error -> {
                showErrorMsg();
            });
        }else{
            LogTag.d("工单跟踪其他");
            model.getOrderExecutorHistory(workerID + "", result -> {
                removeLoadingDialog();
                // The general path converts getOderOptionList through mergeOderOptionListBeanData,
                // and the rest of the flow matches the security branch.
                List<WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean> temData = WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean.mergeOderOptionListBeanData(result.getData().getOderOptionList());
                if (AppCommonUtils.arrayIsEmtry(temData))
                    return;
                // 合并数据
                detailDoList.addAll(temData);
                context.showWorkerList();
            }, failResult -> {
                showFailMsg(failResult);
            }, error -> {
                showErrorMsg();
            });
        }
    }

}
