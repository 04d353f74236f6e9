/*
 * Binds views from a layout into fields of a WorkProcessingActivity, wires seven clickable views
 * to its onViewClicked method, and undoes all of it in unbind. The one-argument constructor looks
 * the views up under the activity window's decor view. The two-argument one takes any root view,
 * so the layout must already be in place under it. Each clickable view is also kept in a field of
 * this object so unbind can detach its listener. unbind may run once: after it every bound field
 * in the activity is null, and a second call throws IllegalStateException.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class WorkProcessingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and later cleared. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private WorkProcessingActivity target;

  /**
   * Views that got a click listener, kept here only so unbind can remove the listener. The
   * activity fields point at the same objects, but unbind clears those first.
   */
  private View butNextView;
  private View linearSureInView;
  private View linearReportErrorView;
  private View linearEquipidInView;
  private View linearRescanView;
  private View butSubmit1View;
  private View txtChangeWorkerTootherView;

  public WorkProcessingActivity_ViewBinding(WorkProcessingActivity target) {
    // With the decor view as root, lookups cover the whole window. The content view must already
    // be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public WorkProcessingActivity_ViewBinding(final WorkProcessingActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view: it is looked up once as a plain View, cast into the
    // activity field, saved for unbind, and given a listener.
    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the
    // requested class. The quoted field name is used only in that error message.
    target.workerProceTitle = Utils.findRequiredViewAsType(source, R.id.worker_proce_title, "field 'workerProceTitle'", OperationalTitleView.class);
    target.ivEquipImage = Utils.findRequiredViewAsType(source, R.id.iv_equip_image, "field 'ivEquipImage'", ImageView.class);
    target.txtMalfunType = Utils.findRequiredViewAsType(source, R.id.txt_malfun_type, "field 'txtMalfunType'", TextView.class);
    target.txtEquipName = Utils.findRequiredViewAsType(source, R.id.txt_equip_name, "field 'txtEquipName'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
    target.txtCulmContent = Utils.findRequiredViewAsType(source, R.id.txt_culm_content, "field 'txtCulmContent'", TextView.class);
    target.linearLoca1 = Utils.findRequiredViewAsType(source, R.id.linear_loca1, "field 'linearLoca1'", LinearLayout.class);
    target.ivLoca1 = Utils.findRequiredViewAsType(source, R.id.iv_loca1, "field 'ivLoca1'", ImageView.class);
    target.txtColumLocation = Utils.findRequiredViewAsType(source, R.id.txt_colum_location, "field 'txtColumLocation'", TextView.class);
    target.txtEquipType = Utils.findRequiredViewAsType(source, R.id.txt_equip_type, "field 'txtEquipType'", TextView.class);
    target.txtUpTime = Utils.findRequiredViewAsType(source, R.id.txt_up_time, "field 'txtUpTime'", TextView.class);
    // The description names both the field and the click method because this view serves both. The
    // debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.but_next, "field 'butNext' and method 'onViewClicked'");
    target.butNext = Utils.castView(view, R.id.but_next, "field 'butNext'", Button.class);
    butNextView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same onViewClicked, so the activity must tell the clicks
        // apart by the view passed in.
        target.onViewClicked(clickedView);
      }
    });
    target.ivCheckRight = Utils.findRequiredViewAsType(source, R.id.iv_check_right, "field 'ivCheckRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_sure_in, "field 'linearSureIn' and method 'onViewClicked'");
    // This LinearLayout takes clicks like a button. The cast requires a LinearLayout under this
    // id, so swapping it for another layout type in the XML breaks binding.
    target.linearSureIn = Utils.castView(view, R.id.linear_sure_in, "field 'linearSureIn'", LinearLayout.class);
    linearSureInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtArriveHint = Utils.findRequiredViewAsType(source, R.id.txt_arrive_hint, "field 'txtArriveHint'", TextView.class);
    target.txtScanErrorTitle = Utils.findRequiredViewAsType(source, R.id.txt_scan_error_title, "field 'txtScanErrorTitle'", TextView.class);
    target.txtScanError1 = Utils.findRequiredViewAsType(source, R.id.txt_scan_error1, "field 'txtScanError1'", TextView.class);
    target.txtScanError2 = Utils.findRequiredViewAsType(source, R.id.txt_scan_error2, "field 'txtScanError2'", TextView.class);
    target.txtScanError3 = Utils.findRequiredViewAsType(source, R.id.txt_scan_error3, "field 'txtScanError3'", TextView.class);
    target.txtEquipErrorUp = Utils.findRequiredViewAsType(source, R.id.txt_equip_error_up, "field 'txtEquipErrorUp'", TextView.class);
    target.txtInputEquipid = Utils.findRequiredViewAsType(source, R.id.txt_input_equipid, "field 'txtInputEquipid'", TextView.class);
    target.linearScanFailArea = Utils.findRequiredViewAsType(source, R.id.linear_scan_fail_area, "field 'linearScanFailArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_report_error, "field 'linearReportError' and method 'onViewClicked'");
    target.linearReportError = Utils.castView(view, R.id.linear_report_error, "field 'linearReportError'", LinearLayout.class);
    linearReportErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_equipid_in, "field 'linearEquipidIn' and method 'onViewClicked'");
    target.linearEquipidIn = Utils.castView(view, R.id.linear_equipid_in, "field 'linearEquipidIn'", LinearLayout.class);
    linearEquipidInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_rescan, "field 'linearRescan' and method 'onViewClicked'");
    target.linearRescan = Utils.castView(view, R.id.linear_rescan, "field 'linearRescan'", LinearLayout.class);
    linearRescanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linearScanSuccessArea = Utils.findRequiredViewAsType(source, R.id.linear_scan_success_area, "field 'linearScanSuccessArea'", LinearLayout.class);
    target.linearNextArea = Utils.findRequiredViewAsType(source, R.id.linear_next_area, "field 'linearNextArea'", LinearLayout.class);
    // RecyclerViews are only looked up here; this class sets no adapter or layout manager on them.
    target.recyResultArea = Utils.findRequiredViewAsType(source, R.id.recy_result_area, "field 'recyResultArea'", RecyclerView.class);
    target.txtSubmitDepartment = Utils.findRequiredViewAsType(source, R.id.txt_submit_department, "field 'txtSubmitDepartment'", TextView.class);
    target.txtSubmitPersonPhone = Utils.findRequiredViewAsType(source, R.id.txt_submit_person_phone, "field 'txtSubmitPersonPhone'", TextView.class);
    target.linearSubmitPersonPhone = Utils.findRequiredViewAsType(source, R.id.linear_submit_person_phone, "field 'linearSubmitPersonPhone'", LinearLayout.class);
    target.frameReportSuccess = Utils.findRequiredViewAsType(source, R.id.frame_report_success, "field 'frameReportSuccess'", FrameLayout.class);
    target.txtXunjianType = Utils.findRequiredViewAsType(source, R.id.txt_xunjian_type, "field 'txtXunjianType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_submit1, "field 'butSubmit1' and method 'onViewClicked'");
    target.butSubmit1 = Utils.castView(view, R.id.but_submit1, "field 'butSubmit1'", Button.class);
    butSubmit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtSubmitSuccess = Utils.findRequiredViewAsType(source, R.id.txt_submit_success, "field 'txtSubmitSuccess'", TextView.class);
    target.txtSuccessTypemsg = Utils.findRequiredViewAsType(source, R.id.txt_success_typemsg, "field 'txtSuccessTypemsg'", TextView.class);
    target.edtEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_edt_content, "field 'edtEdtContent'", EditText.class);
    target.recyWorkerImageList = Utils.findRequiredViewAsType(source, R.id.recy_worker_image_list, "field 'recyWorkerImageList'", RecyclerView.class);
    // Despite its name, this field must hold a FrameLayout; a LinearLayout under this id would
    // fail the cast.
    target.linearItemContent = Utils.findRequiredViewAsType(source, R.id.linear_item_content, "field 'linearItemContent'", FrameLayout.class);
    target.txtWorkerStatus = Utils.findRequiredViewAsType(source, R.id.txt_worker_status, "field 'txtWorkerStatus'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewLines = Utils.findRequiredView(source, R.id.view_lines, "field 'viewLines'");
    target.recySelectImgList = Utils.findRequiredViewAsType(source, R.id.recy_select_img_list, "field 'recySelectImgList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_change_worker_toother, "field 'txtChangeWorkerToother' and method 'onViewClicked'");
    target.txtChangeWorkerToother = Utils.castView(view, R.id.txt_change_worker_toother, "field 'txtChangeWorkerToother'", TextView.class);
    txtChangeWorkerTootherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linearTag1 = Utils.findRequiredViewAsType(source, R.id.linear_tag1, "field 'linearTag1'", LinearLayout.class);
    target.ivDuration = Utils.findRequiredViewAsType(source, R.id.iv_duration, "field 'ivDuration'", ImageView.class);
    // Fields are assigned one by one with no rollback. If any id is missing, the constructor
    // throws with the earlier fields already set on the activity and no unbinder returned.
    target.frameEquipType = Utils.findRequiredViewAsType(source, R.id.frame_equip_type, "field 'frameEquipType'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the instance field be cleared before the views are
    // released, so unbind cannot run twice even if a later step throws.
    WorkProcessingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the view tree. Code in the activity
    // that reads these fields after unbind gets null.
    target.workerProceTitle = null;
    target.ivEquipImage = null;
    target.txtMalfunType = null;
    target.txtEquipName = null;
    target.txtDuration = null;
    target.txtCulmContent = null;
    target.linearLoca1 = null;
    target.ivLoca1 = null;
    target.txtColumLocation = null;
    target.txtEquipType = null;
    target.txtUpTime = null;
    target.butNext = null;
    target.ivCheckRight = null;
    target.linearSureIn = null;
    target.txtArriveHint = null;
    target.txtScanErrorTitle = null;
    target.txtScanError1 = null;
    target.txtScanError2 = null;
    target.txtScanError3 = null;
    target.txtEquipErrorUp = null;
    target.txtInputEquipid = null;
    target.linearScanFailArea = null;
    target.linearReportError = null;
    target.linearEquipidIn = null;
    target.linearRescan = null;
    target.linearScanSuccessArea = null;
    target.linearNextArea = null;
    target.recyResultArea = null;
    target.txtSubmitDepartment = null;
    target.txtSubmitPersonPhone = null;
    target.linearSubmitPersonPhone = null;
    target.frameReportSuccess = null;
    target.txtXunjianType = null;
    target.butSubmit1 = null;
    target.txtSubmitSuccess = null;
    target.txtSuccessTypemsg = null;
    target.edtEdtContent = null;
    target.recyWorkerImageList = null;
    target.linearItemContent = null;
    target.txtWorkerStatus = null;
    target.viewLines = null;
    target.recySelectImgList = null;
    target.txtChangeWorkerToother = null;
    target.linearTag1 = null;
    target.ivDuration = null;
    target.frameEquipType = null;

    // Listeners are removed through the saved references because the activity fields are already
    // null at this point. Without this step each view would keep a listener that holds the
    // activity.
    butNextView.setOnClickListener(null);
    butNextView = null;
    linearSureInView.setOnClickListener(null);
    linearSureInView = null;
    linearReportErrorView.setOnClickListener(null);
    linearReportErrorView = null;
    linearEquipidInView.setOnClickListener(null);
    linearEquipidInView = null;
    linearRescanView.setOnClickListener(null);
    linearRescanView = null;
    butSubmit1View.setOnClickListener(null);
    butSubmit1View = null;
    txtChangeWorkerTootherView.setOnClickListener(null);
    txtChangeWorkerTootherView = null;
  }
}
