/*
 * Binds each of the activity's annotated view fields to the view with the matching id, and routes
 * clicks on five of those views to clickView. The constructor looks up every required view under a
 * source root and assigns it straight into the target's fields. A lookup fails with an exception
 * when the id is absent or the view has the wrong type, and the message names the field. The
 * clickable views get a debouncing listener, and the binding keeps its own reference to each of
 * them so that unbind can detach the listener later. unbind clears every field and listener and
 * can only succeed once.
 */
package com.synefen.smarthome.module.worker.equipment;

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

public class EquipmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes this field the guard against a second unbind.
   */
  private EquipmentDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the target's typed fields are nulled
   * separately.
   */
  private View equipUploadView;
  private View linearAreaIconView;
  private View linearAttrIconView;
  private View linearCompanyIconView;
  private View butSubmit1View;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's window can be
   * found.
   */
  public EquipmentDetailActivity_ViewBinding(EquipmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentDetailActivity_ViewBinding(final EquipmentDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted string names the field in that message.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.ivDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_device_img, "field 'ivDeviceImg'", ImageView.class);
    target.txtDeviceName = Utils.findRequiredViewAsType(source, R.id.txt_device_name, "field 'txtDeviceName'", TextView.class);
    target.txtDeviceType = Utils.findRequiredViewAsType(source, R.id.txt_device_type, "field 'txtDeviceType'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.linearStatus = Utils.findRequiredViewAsType(source, R.id.linear_status, "field 'linearStatus'", FrameLayout.class);
    target.imgStatusOnline = Utils.findRequiredViewAsType(source, R.id.img_status_online, "field 'imgStatusOnline'", ImageView.class);
    target.txtStatusOnline = Utils.findRequiredViewAsType(source, R.id.txt_status_online, "field 'txtStatusOnline'", TextView.class);
    target.txtDeviceLocation = Utils.findRequiredViewAsType(source, R.id.txt_device_location, "field 'txtDeviceLocation'", TextView.class);
    target.linearStatusOnline = Utils.findRequiredViewAsType(source, R.id.linear_status_online, "field 'linearStatusOnline'", FrameLayout.class);
    target.recyAttrList = Utils.findRequiredViewAsType(source, R.id.recy_attr_List, "field 'recyAttrList'", RecyclerView.class);
    target.recyCompanyList = Utils.findRequiredViewAsType(source, R.id.recy_company_List, "field 'recyCompanyList'", RecyclerView.class);
    // Clickable views are looked up and cast in two steps, so the same View can be stored as both
    // the typed field and the untyped reference used by unbind.
    view = Utils.findRequiredView(source, R.id.txt_equip_upload, "field 'txtEquipUpload' and method 'clickView'");
    target.txtEquipUpload = Utils.castView(view, R.id.txt_equip_upload, "field 'txtEquipUpload'", TextView.class);
    equipUploadView = view;
    // The debouncing listener drops a click that arrives before the main thread has handled an
    // earlier click from any such listener, so a double tap calls clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that clickView can switch on its id.
        target.clickView(clicked);
      }
    });
    target.ivCompanyIcon = Utils.findRequiredViewAsType(source, R.id.iv_company_icon, "field 'ivCompanyIcon'", ImageView.class);
    target.ivAttrIcon = Utils.findRequiredViewAsType(source, R.id.iv_attr_icon, "field 'ivAttrIcon'", ImageView.class);
    target.ivAreaIcon = Utils.findRequiredViewAsType(source, R.id.iv_area_icon, "field 'ivAreaIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_area_icon, "field 'linearAreaIcon' and method 'clickView'");
    target.linearAreaIcon = Utils.castView(view, R.id.linear_area_icon, "field 'linearAreaIcon'", LinearLayout.class);
    linearAreaIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_attr_icon, "field 'linearAttrIcon' and method 'clickView'");
    target.linearAttrIcon = Utils.castView(view, R.id.linear_attr_icon, "field 'linearAttrIcon'", LinearLayout.class);
    linearAttrIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_company_icon, "field 'linearCompanyIcon' and method 'clickView'");
    target.linearCompanyIcon = Utils.castView(view, R.id.linear_company_icon, "field 'linearCompanyIcon'", LinearLayout.class);
    linearCompanyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    // Plain lookups resume here because the views from this line on have no click binding, apart
    // from but_submit1 below.
    target.linearEquipAttrdetail = Utils.findRequiredViewAsType(source, R.id.linear_equip_attrdetail, "field 'linearEquipAttrdetail'", LinearLayout.class);
    target.edtEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_edt_content, "field 'edtEdtContent'", EditText.class);
    target.recySelectImgList = Utils.findRequiredViewAsType(source, R.id.recy_select_img_list, "field 'recySelectImgList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_submit1, "field 'butSubmit1' and method 'clickView'");
    target.butSubmit1 = Utils.castView(view, R.id.but_submit1, "field 'butSubmit1'", Button.class);
    butSubmit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.linearScanSuccessArea = Utils.findRequiredViewAsType(source, R.id.linear_scan_success_area, "field 'linearScanSuccessArea'", LinearLayout.class);
    target.txtSuccessTypemsg = Utils.findRequiredViewAsType(source, R.id.txt_success_typemsg, "field 'txtSuccessTypemsg'", TextView.class);
    target.txtSubmitSuccess = Utils.findRequiredViewAsType(source, R.id.txt_submit_success, "field 'txtSubmitSuccess'", TextView.class);
    target.frameReportSuccess = Utils.findRequiredViewAsType(source, R.id.frame_report_success, "field 'frameReportSuccess'", FrameLayout.class);
    target.ivDeviceWorker = Utils.findRequiredViewAsType(source, R.id.iv_device_worker, "field 'ivDeviceWorker'", ImageView.class);
    target.txtDeviceWorker = Utils.findRequiredViewAsType(source, R.id.txt_device_worker, "field 'txtDeviceWorker'", TextView.class);
    target.txtDeviceName1 = Utils.findRequiredViewAsType(source, R.id.txt_device_name1, "field 'txtDeviceName1'", TextView.class);
    target.imgStatus1 = Utils.findRequiredViewAsType(source, R.id.img_status1, "field 'imgStatus1'", ImageView.class);
    target.txtStatus1 = Utils.findRequiredViewAsType(source, R.id.txt_status1, "field 'txtStatus1'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipmentDetailActivity target = this.target;
    // A second call fails because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call to unbind fails fast instead of
    // touching a half-cleared activity.
    this.target = null;

    // After this the activity's view fields read as null, so code running after unbind must not
    // touch them.
    target.titleViewInfo = null;
    target.ivDeviceImg = null;
    target.txtDeviceName = null;
    target.txtDeviceType = null;
    target.imgStatus = null;
    target.txtStatus = null;
    target.linearStatus = null;
    target.imgStatusOnline = null;
    target.txtStatusOnline = null;
    target.txtDeviceLocation = null;
    target.linearStatusOnline = null;
    target.recyAttrList = null;
    target.recyCompanyList = null;
    target.txtEquipUpload = null;
    target.ivCompanyIcon = null;
    target.ivAttrIcon = null;
    target.ivAreaIcon = null;
    target.linearAreaIcon = null;
    target.linearAttrIcon = null;
    target.linearCompanyIcon = null;
    target.linearEquipAttrdetail = null;
    target.edtEdtContent = null;
    target.recySelectImgList = null;
    target.butSubmit1 = null;
    target.linearScanSuccessArea = null;
    target.txtSuccessTypemsg = null;
    target.txtSubmitSuccess = null;
    target.frameReportSuccess = null;
    target.ivDeviceWorker = null;
    target.txtDeviceWorker = null;
    target.txtDeviceName1 = null;
    target.imgStatus1 = null;
    target.txtStatus1 = null;

    // Clearing each listener drops the reference that the view held to the listener, and through
    // it to the activity.
    equipUploadView.setOnClickListener(null);
    equipUploadView = null;
    linearAreaIconView.setOnClickListener(null);
    linearAreaIconView = null;
    linearAttrIconView.setOnClickListener(null);
    linearAttrIconView = null;
    linearCompanyIconView.setOnClickListener(null);
    linearCompanyIconView = null;
    butSubmit1View.setOnClickListener(null);
    butSubmit1View = null;
  }
}
