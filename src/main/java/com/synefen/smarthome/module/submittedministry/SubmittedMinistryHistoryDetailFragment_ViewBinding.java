/*
 * Connects the detail fragment's annotated view fields to the views of its inflated layout, and
 * later disconnects them. The constructor looks up each id in the source view and assigns the
 * result to the matching field of the target. unbind nulls all of those fields and drops the
 * target reference. The calls must run in that order and only once each: a second unbind finds no
 * target and throws.
 */
package com.synefen.smarthome.module.submittedministry;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class SubmittedMinistryHistoryDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; unbind clears it, which is how a
   * repeated unbind is detected.
   */
  private SubmittedMinistryHistoryDetailFragment target;

  public SubmittedMinistryHistoryDetailFragment_ViewBinding(
      SubmittedMinistryHistoryDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the description string, when the id is
    // absent from the layout or has the wrong view type, so a layout change that drops or retypes
    // any of these ids fails here, at binding time.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.ivEquipImage = Utils.findRequiredViewAsType(source, R.id.iv_equip_image, "field 'ivEquipImage'", ImageView.class);
    target.txtMalfunType = Utils.findRequiredViewAsType(source, R.id.txt_malfun_type, "field 'txtMalfunType'", TextView.class);
    target.txtEquipName = Utils.findRequiredViewAsType(source, R.id.txt_equip_name, "field 'txtEquipName'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
    target.ivDuration = Utils.findRequiredViewAsType(source, R.id.iv_duration, "field 'ivDuration'", ImageView.class);
    target.txtCulmContent = Utils.findRequiredViewAsType(source, R.id.txt_culm_content, "field 'txtCulmContent'", TextView.class);
    target.recyWorkerImageList = Utils.findRequiredViewAsType(source, R.id.recy_worker_image_list, "field 'recyWorkerImageList'", RecyclerView.class);
    target.ivLoca1 = Utils.findRequiredViewAsType(source, R.id.iv_loca1, "field 'ivLoca1'", ImageView.class);
    target.txtColumLocation = Utils.findRequiredViewAsType(source, R.id.txt_colum_location, "field 'txtColumLocation'", TextView.class);
    target.linearLoca1 = Utils.findRequiredViewAsType(source, R.id.linear_loca1, "field 'linearLoca1'", LinearLayout.class);
    target.txtSubmitPersonPhone = Utils.findRequiredViewAsType(source, R.id.txt_submit_person_phone, "field 'txtSubmitPersonPhone'", TextView.class);
    target.linearSubmitPersonPhone = Utils.findRequiredViewAsType(source, R.id.linear_submit_person_phone, "field 'linearSubmitPersonPhone'", LinearLayout.class);
    target.txtEquipType = Utils.findRequiredViewAsType(source, R.id.txt_equip_type, "field 'txtEquipType'", TextView.class);
    target.frameEquipType = Utils.findRequiredViewAsType(source, R.id.frame_equip_type, "field 'frameEquipType'", FrameLayout.class);
    target.txtUpTime = Utils.findRequiredViewAsType(source, R.id.txt_up_time, "field 'txtUpTime'", TextView.class);
    target.linearTag1 = Utils.findRequiredViewAsType(source, R.id.linear_tag1, "field 'linearTag1'", LinearLayout.class);
    target.txtWorkerStatus = Utils.findRequiredViewAsType(source, R.id.txt_worker_status, "field 'txtWorkerStatus'", TextView.class);
    target.txtSubmitDepartment = Utils.findRequiredViewAsType(source, R.id.txt_submit_department, "field 'txtSubmitDepartment'", TextView.class);
    target.linearItemContent = Utils.findRequiredViewAsType(source, R.id.linear_item_content, "field 'linearItemContent'", FrameLayout.class);
    target.recyOperaList = Utils.findRequiredViewAsType(source, R.id.recy_opera_list, "field 'recyOperaList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the field can be cleared before the fragment's views are.
    SubmittedMinistryHistoryDetailFragment target = this.target;
    // Each binding can be unbound only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views from the fragment, which is why callbacks arriving
    // after unbind must check for null, as the fragment does for its status text.
    target.titleViewInfo = null;
    target.ivEquipImage = null;
    target.txtMalfunType = null;
    target.txtEquipName = null;
    target.txtDuration = null;
    target.ivDuration = null;
    target.txtCulmContent = null;
    target.recyWorkerImageList = null;
    target.ivLoca1 = null;
    target.txtColumLocation = null;
    target.linearLoca1 = null;
    target.txtSubmitPersonPhone = null;
    target.linearSubmitPersonPhone = null;
    target.txtEquipType = null;
    target.frameEquipType = null;
    target.txtUpTime = null;
    target.linearTag1 = null;
    target.txtWorkerStatus = null;
    target.txtSubmitDepartment = null;
    target.linearItemContent = null;
    target.recyOperaList = null;
  }
}
