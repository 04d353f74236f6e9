/*
 * Connects WorkProcesSuccessFragment to its layout: the constructor looks up each view by id and
 * stores it in the matching fragment field, and attaches the submit button's click handler. unbind
 * reverses this by clearing the target, every field and the click listener, so the fragment holds
 * no views once it has been called.
 */
package com.synefen.smarthome.newmodule.workprocesssuccess;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class WorkProcesSuccessFragment_ViewBinding implements Unbinder {
  private WorkProcesSuccessFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View butSubmitWorkerView;

  public WorkProcesSuccessFragment_ViewBinding(final WorkProcesSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the layout lacks that id or the view
    // has the wrong type.
    target.workerProceTitle = Utils.findRequiredViewAsType(source, R.id.worker_proce_title, "field 'workerProceTitle'", OperationalTitleView.class);
    target.txtXunjianType = Utils.findRequiredViewAsType(source, R.id.txt_xunjian_type, "field 'txtXunjianType'", TextView.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
    target.edtEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_edt_content, "field 'edtEdtContent'", EditText.class);
    target.recySelectImgList = Utils.findRequiredViewAsType(source, R.id.recy_select_img_list, "field 'recySelectImgList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_submit_worker, "field 'butSubmitWorker' and method 'onViewClicked'");
    target.butSubmitWorker = Utils.castView(view, R.id.but_submit_worker, "field 'butSubmitWorker'", Button.class);
    butSubmitWorkerView = view;
    // The debouncing listener drops rapid repeat taps before onViewClicked runs, so a double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.linearScanSuccessArea = Utils.findRequiredViewAsType(source, R.id.linear_scan_success_area, "field 'linearScanSuccessArea'", LinearLayout.class);
    target.llPointInspection = Utils.findRequiredViewAsType(source, R.id.ll_point_inspection, "field 'llPointInspection'", LinearLayout.class);
    target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_abnormal, "field 'tvAbnormal'", TextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkProcesSuccessFragment target = this.target;
    // A second call to unbind throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workerProceTitle = null;
    target.txtXunjianType = null;
    target.rvReason = null;
    target.edtEdtContent = null;
    target.recySelectImgList = null;
    target.butSubmitWorker = null;
    target.linearScanSuccessArea = null;
    target.llPointInspection = null;
    target.tvAbnormal = null;
    target.tvNormal = null;
    target.llCommit = null;
    target.llReason = null;

    // The listener is removed so the view no longer points back to the fragment through
    // onViewClicked.
    butSubmitWorkerView.setOnClickListener(null);
    butSubmitWorkerView = null;
  }
}
