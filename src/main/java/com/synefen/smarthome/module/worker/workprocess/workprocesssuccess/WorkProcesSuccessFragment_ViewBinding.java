/*
 * Binds WorkProcesSuccessFragment's annotated fields to its layout's views by ID and routes clicks
 * on the submit button to onViewClicked. Each lookup throws when a view is missing or has an
 * unexpected type, so the layout must contain all seven IDs. unbind nulls every field, detaches
 * the submit listener, and throws if it is called a second time.
 */
package com.synefen.smarthome.module.worker.workprocess.workprocesssuccess;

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
   * Held so that unbind can detach the listener after it has cleared the fragment's own reference
   * to the button.
   */
  private View butSubmitWorkerView;

  public WorkProcesSuccessFragment_ViewBinding(final WorkProcesSuccessFragment target, View source) {
    this.target = target;

    View view;
    target.workerProceTitle = Utils.findRequiredViewAsType(source, R.id.worker_proce_title, "field 'workerProceTitle'", OperationalTitleView.class);
    target.txtXunjianType = Utils.findRequiredViewAsType(source, R.id.txt_xunjian_type, "field 'txtXunjianType'", TextView.class);
    target.recyResultArea = Utils.findRequiredViewAsType(source, R.id.recy_result_area, "field 'recyResultArea'", RecyclerView.class);
    target.edtEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_edt_content, "field 'edtEdtContent'", EditText.class);
    target.recySelectImgList = Utils.findRequiredViewAsType(source, R.id.recy_select_img_list, "field 'recySelectImgList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_submit_worker, "field 'butSubmitWorker' and method 'onViewClicked'");
    target.butSubmitWorker = Utils.castView(view, R.id.but_submit_worker, "field 'butSubmitWorker'", Button.class);
    butSubmitWorkerView = view;
    // The debouncing listener ignores a tap that lands before the previous tap's re-enable has run
    // on the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.linearScanSuccessArea = Utils.findRequiredViewAsType(source, R.id.linear_scan_success_area, "field 'linearScanSuccessArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkProcesSuccessFragment target = this.target;
    // target doubles as the bound flag; null means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workerProceTitle = null;
    target.txtXunjianType = null;
    target.recyResultArea = null;
    target.edtEdtContent = null;
    target.recySelectImgList = null;
    target.butSubmitWorker = null;
    target.linearScanSuccessArea = null;

    butSubmitWorkerView.setOnClickListener(null);
    butSubmitWorkerView = null;
  }
}
