/*
 * Connects the fragment's annotated fields to views in its layout. It routes clicks on the two
 * arrows, the participant row and the submit button to onViewClicked. The constructor looks up
 * every view in the given root by id, so the fragment's fields are usable only after it runs.
 * unbind reverses this once by clearing each field and detaching the four click listeners.
 */
package com.synefen.smarthome.module.staff.mettingbook.metingdetail;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

public class ConferenceRoomReservationFragment_ViewBinding implements Unbinder {
  private ConferenceRoomReservationFragment target;

  /**
   * The four clickable views are also kept here so unbind can still detach their listeners after
   * the fragment's fields have been set to null.
   */
  private View ivLeftTo7View;

  private View ivRightTo7View;

  private View infoConventionereView;

  private View butSubmitMettingView;

  public ConferenceRoomReservationFragment_ViewBinding(
      final ConferenceRoomReservationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from the layout or the view has another type.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.txtMetingTopic = Utils.findRequiredViewAsType(source, R.id.txt_meting_topic, "field 'txtMetingTopic'", TextView.class);
    target.txtMetingLocation = Utils.findRequiredViewAsType(source, R.id.txt_meting_location, "field 'txtMetingLocation'", TextView.class);
    target.recyTagList = Utils.findRequiredViewAsType(source, R.id.recy_tag_list, "field 'recyTagList'", RecyclerView.class);
    target.edtInfoContent = Utils.findRequiredViewAsType(source, R.id.edt_info_content, "field 'edtInfoContent'", EditText.class);
    target.txtMettingTime = Utils.findRequiredViewAsType(source, R.id.txt_metting_time, "field 'txtMettingTime'", TextView.class);
    // Clickable views are fetched and cast in two steps because the raw view is also needed for
    // storing here and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_left_to7, "field 'ivLeftTo7' and method 'onViewClicked'");
    target.ivLeftTo7 = Utils.castView(view, R.id.iv_left_to7, "field 'ivLeftTo7'", ImageView.class);
    ivLeftTo7View = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a quick double tap on an arrow moves the check position only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyMettingDateList = Utils.findRequiredViewAsType(source, R.id.recy_metting_date_list, "field 'recyMettingDateList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_to7, "field 'ivRightTo7' and method 'onViewClicked'");
    target.ivRightTo7 = Utils.castView(view, R.id.iv_right_to7, "field 'ivRightTo7'", ImageView.class);
    ivRightTo7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_conventionere, "field 'infoConventionere' and method 'onViewClicked'");
    target.infoConventionere = Utils.castView(view, R.id.info_conventionere, "field 'infoConventionere'", PersonInfoItemView.class);
    infoConventionereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInfoDesc = Utils.findRequiredViewAsType(source, R.id.edt_info_desc, "field 'edtInfoDesc'", EditText.class);
    target.butMessage = Utils.findRequiredViewAsType(source, R.id.but_message, "field 'butMessage'", CheckBox.class);
    target.butMail = Utils.findRequiredViewAsType(source, R.id.but_mail, "field 'butMail'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.but_submit_metting, "field 'butSubmitMetting' and method 'onViewClicked'");
    target.butSubmitMetting = Utils.castView(view, R.id.but_submit_metting, "field 'butSubmitMetting'", Button.class);
    butSubmitMettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConferenceRoomReservationFragment target = this.target;
    // A second unbind finds target already null and throws, so the fragment must call it only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer refers to the fragment.
    this.target = null;

    target.titleViewInfo = null;
    target.txtMetingTopic = null;
    target.txtMetingLocation = null;
    target.recyTagList = null;
    target.edtInfoContent = null;
    target.txtMettingTime = null;
    target.ivLeftTo7 = null;
    target.recyMettingDateList = null;
    target.ivRightTo7 = null;
    target.infoConventionere = null;
    target.edtInfoDesc = null;
    target.butMessage = null;
    target.butMail = null;
    target.butSubmitMetting = null;

    // Clearing the listeners releases the anonymous listeners, which capture the final target
    // parameter and would otherwise keep the fragment reachable from its views.
    ivLeftTo7View.setOnClickListener(null);
    ivLeftTo7View = null;
    ivRightTo7View.setOnClickListener(null);
    ivRightTo7View = null;
    infoConventionereView.setOnClickListener(null);
    infoConventionereView = null;
    butSubmitMettingView.setOnClickListener(null);
    butSubmitMettingView = null;
  }
}
