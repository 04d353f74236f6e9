/*
 * Holds the state of the report-detail page and drives its load. The fragment sets workerSubID and
 * resultType, then calls getWorkerResultListData. On success the presenter stores the report,
 * appends the merged operation list to detailDoList and calls the fragment's showWorkerList, which
 * reads both back through the getters. showPreviewImage later opens the stored report's images in
 * a preview window, switching to full screen while it is open.
 */
package com.synefen.smarthome.module.submittedministry;

import android.view.View;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.responcebean.WorkerDetailOrderBean;
import com.synefen.smarthome.bean.responcebean.WorkerResultoperListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.widget.popwindow.PreviewImageWindow;

import java.util.ArrayList;
import java.util.List;

public class SubmittedMinistryHistoryDetailPresenter extends BaseFragmentPresenter<SubmittedMinistryHistoryDetailModel, SubmittedMinistryHistoryDetailFragment> {
    /**
     * The code sent with the history request; it must be set before getWorkerResultListData is
     * called.
     */
    public String workerSubID;
    private int workerID = 0;
    /**
     * Starts empty and is only appended to, so getDetailDoList never returns null.
     */
    private List<WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean> detailDoList = new ArrayList<>();
    /**
     * Null until the first successful response; showPreviewImage and showWorkerList both check for
     * that.
     */
    private WorkerResultoperListBean.DataBean workerResultoperListBean;
    /**
     * Created on the first preview and reused after that.
     */
    private PreviewImageWindow previewImageWindow;
    public int resultType = 1;//1：代办详情，2：工单已完成详情

    public void setWorkerID(int workerID) {
        this.workerID = workerID;
    }

    public List<WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean> getDetailDoList() {
        return detailDoList;
    }

    public WorkerResultoperListBean.DataBean getWorkerResultoperListBean() {
        return workerResultoperListBean;
    }

    public void getWorkerResultListData() {
        showLoadingDialog();
        model.getOrderExecutorHistory(workerSubID, listBean -> {
            removeLoadingDialog();
            // The report is stored before the empty check, so it is kept even when no operations
            // merge.
            workerResultoperListBean = listBean.getData();
            // A status-0 response must carry a non-null data object, otherwise this line throws
            // before the page is shown.
            List<WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean> listBeans = WorkerDetailOrderBean.DataBean.MaintenanceOrderDetailDoListBean.mergeOderOptionListBeanData(listBean.getData().getOderOptionList());
            // If merging yields no operations, nothing is appended, but the page is still shown.
            if (!AppCommonUtils.arrayIsEmtry(listBeans)) {
                detailDoList.addAll(listBeans);
            }
            context.showWorkerList();
        }, failBean -> showFailMsg(failBean), error -> showErrorMsg());
    }

    public void showPreviewImage(View view, int select) {
        // Does nothing when no report has loaded or the report has no images, so a tap never opens
        // an empty preview.
        if (workerResultoperListBean != null && workerResultoperListBean.getReportImages() != null && !workerResultoperListBean.getReportImages().isEmpty()) {
            if (previewImageWindow == null) {
                previewImageWindow = new PreviewImageWindow();
            }
            // full(true) is paired with full(false) in the callback passed to the window, so full
            // screen is undone through that callback.
            full(true);
            previewImageWindow.showPreviewImage(activity, view, workerResultoperListBean.getReportImages(), select, () -> full(false));
        }
    }
}
