/*
 * Binds UpdateAppActivity's annotated fields to views looked up by id and routes clicks on the
 * cancel and download buttons to onViewClicked. The constructor fills every field and fails if a
 * required view is missing or has the wrong type. It keeps the two clickable views so that unbind
 * can detach their listeners. unbind nulls the fields and listeners and may run only once.
 */
package com.synefen.smarthome.module.notify.updateapp;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;

public class UpdateAppActivity_ViewBinding implements Unbinder {
  private UpdateAppActivity target;

  /**
   * Holds the cancel button so unbind can remove its click listener.
   */
  private View view7f090068;

  /**
   * Holds the download button so unbind can remove its click listener.
   */
  private View view7f09006b;

  public UpdateAppActivity_ViewBinding(UpdateAppActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAppActivity_ViewBinding(final UpdateAppActivity target, View source) {
    this.target = target;

    View view;
    target.proDownProgress = Utils.findRequiredViewAsType(source, R.id.pro_down_progress, "field 'proDownProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.but_cancle, "field 'butCancle' and method 'onViewClicked'");
    target.butCancle = Utils.castView(view, R.id.but_cancle, "field 'butCancle'", Button.class);
    view7f090068 = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_download, "field 'butDownload' and method 'onViewClicked'");
    target.butDownload = Utils.castView(view, R.id.but_download, "field 'butDownload'", Button.class);
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtVersionName = Utils.findRequiredViewAsType(source, R.id.txt_version_name, "field 'txtVersionName'", TextView.class);
    target.txtVersionDescribe = Utils.findRequiredViewAsType(source, R.id.txt_version_describe, "field 'txtVersionDescribe'", TextView.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    target.txtUpStatus = Utils.findRequiredViewAsType(source, R.id.txt_up_status, "field 'txtUpStatus'", TextView.class);
    target.linearProgressBox = Utils.findRequiredViewAsType(source, R.id.linear_progress_box, "field 'linearProgressBox'", LinearLayout.class);
    target.linearUperaOpe = Utils.findRequiredViewAsType(source, R.id.linear_upera_ope, "field 'linearUperaOpe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdateAppActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proDownProgress = null;
    target.butCancle = null;
    target.butDownload = null;
    target.txtVersionName = null;
    target.txtVersionDescribe = null;
    target.txtProgress = null;
    target.txtUpStatus = null;
    target.linearProgressBox = null;
    target.linearUperaOpe = null;

    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
  }
}
