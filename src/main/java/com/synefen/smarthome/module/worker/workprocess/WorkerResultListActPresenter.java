/*
 * Loads the result history of one submitted order and keeps it as a flat row list for
 * WorkerResultListActivity. The activity sets workerSubID and resultType, then calls
 * getWorkerResultListData. On success the server's option list is merged into rows, appended to
 * detailDoList, and the activity is told to show them.
 */
package com.synefen.smarthome.module.worker.workprocess;

import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.responcebean.WorkerDetailOrderBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkerResultListActPresenter extends BasePresenter<WorkerResultListActModel, WorkerResultListActivity> {

    public int resultType = 1; //1:已提交处理结果   2：执行结果
    /**
     * Must be set before getWorkerResultListData runs, since it is sent as the request key.
     */
    public String workerSubID;
    /**
     * getDetailDoList returns this same instance, and it is what the adapter receives.
     */
    private List<WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean> detailDoList = new ArrayList<>();
    private int workerID = 0;

    public List<WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean> getDetailDoList() {
        return detailDoList;
    }

    public void getWorkerResultListData() {
        showLoadingDialog();
        model.getOrderExecutorHistory(workerSubID, bean -> {
            removeLoadingDialog();
            // mergeOderOptionListBeanData turns the response's option list into display rows.
            List<WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean> list = WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean.mergeOderOptionListBeanData(bean.getData().getOderOptionList());
            // An empty merge returns without calling showWorkerList, so no adapter is attached.
            if (AppCommonUtils.arrayIsEmtry(list)) {
                return;
            }
            // Rows are appended, not replaced, so a second call keeps the rows from the first.
            detailDoList.addAll(list);
            context.showWorkerList();

        }, bean -> {
            showFailMsg(bean);
        }, msg -> {
            showErrorMsg();
        });
    }
}
