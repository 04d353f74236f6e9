/*
 * Shows the screen a worker sees after a failed equipment scan on a work order, and lets them scan
 * again. getData copies the work order parcel from the host activity's intent into the nested
 * presenter. That presenter field is the only state shared by the retry click and the result
 * handler. Retrying launches ScanActivity with request code 15200; a result flagged as a
 * successful scan is broadcast over EventBus, while a failed one is only logged.
 */
package com.synefen.smarthome.module.worker.workprocess.workprocessfail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.module.home.qrscan.ScanActivity;
import com.synefen.smarthome.module.worker.workprocess.WorkProcessEventBean;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 工单处理中扫码失败界面，可重新扫码
 */

public class WorkProcessFailFragment extends BaseFragment<WorkProcessFailFragment.WorkProcessFailPresenter> {

    @BindView(R.id.worker_proce_title)
    OperationalTitleView workerProceTitle;
    @BindView(R.id.txt_scan_error_title)
    TextView txtScanErrorTitle;
    @BindView(R.id.txt_scan_error1)
    TextView txtScanError1;
    @BindView(R.id.txt_scan_error2)
    TextView txtScanError2;
    @BindView(R.id.txt_scan_error3)
    TextView txtScanError3;
    @BindView(R.id.txt_scan_re)
    TextView txtScanRe;
    @BindView(R.id.linear_scan_fail_area)
    LinearLayout linearScanFailArea;

    public WorkProcessFailFragment() {
        setFragmentTag("WorkProcessFailFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_process_fail;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        workerProceTitle.setIvBack(R.drawable.icon_blue_back);
        workerProceTitle.setTitle(getString(R.string.str_worker_opera));
        // The back arrow does not pop anything itself; it posts EVENT_BACK so whichever listener
        // handles ActivePageEvent performs the navigation.
        workerProceTitle.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        // The order arrives as a Parcelable extra under "WorkerDataBean"; when it is missing, the
        // screen still shows, a toast appears, and later retries are refused.
        presenter.workerBean = activityIntent.getParcelableExtra("WorkerDataBean");
        if (presenter.workerBean == null) {
            ToastUtil.showShort(R.string.str_workorder_acquisition_failed);
        }
    }

    @OnClick(R.id.txt_scan_re)
    public void onViewClicked() {
        // Checked again because getData only warns about a missing order; without this guard the
        // getId call below would dereference null.
        if (presenter.workerBean == null) {
            ToastUtil.showShort(R.string.str_workorder_acquisition_failed);
            return;
        }
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        intent.putExtra("workersID", presenter.workerBean.getId());
        intent.putExtra("taskType", presenter.workerBean.getClassType());
        // 15200 must match the case in onActivityResult, or the scan outcome is never read.
        startActivityForResult(intent, 15200);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogTag.d("WorkProcessFailFragment：-->15200-->" + requestCode);
        switch (requestCode) {
            case 15200:
                if (data != null){
                    // A null result intent, or one without the equpTAG extra, changes nothing;
                    // resultCode itself is not consulted.
                    if (data.getBooleanExtra("equpTAG", false)){
                        LogTag.d("扫码成功");
                        EventBus.getDefault().post(new WorkProcessEventBean(WorkProcessEventBean.backOnePageAndForSuccess));
                    }else {
                        LogTag.d("扫码失败");
                    }
                }
                break;

            default:
                // Other request codes return here without reaching super.onActivityResult; only
                // 15200 results are passed on to the base class.
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static class WorkProcessFailModel extends BaseFragmentModel<WorkProcessFailPresenter> {

    }

    public static class WorkProcessFailPresenter extends BaseFragmentPresenter<WorkProcessFailModel, WorkProcessFailFragment> {
        /**
         * Written once in getData and read by the retry click; null means the order could not be
         * loaded.
         */
        public WorkerListBean.DataBean.ListBean workerBean;
    }
}
