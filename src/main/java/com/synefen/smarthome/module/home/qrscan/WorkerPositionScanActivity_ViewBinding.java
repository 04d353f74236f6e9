/*
 * Binder for WorkerPositionScanActivity that fills its scanner view and back button from the view
 * tree and sends debounced back-button taps to onViewClicked. Unbinding nulls both fields and
 * detaches the listener, and a second unbind throws IllegalStateException.
 */
package com.synefen.smarthome.module.home.qrscan;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.synefen.smarthome.R;

public class WorkerPositionScanActivity_ViewBinding implements Unbinder {
  private WorkerPositionScanActivity target;

  private View viewIvBack;

  public WorkerPositionScanActivity_ViewBinding(WorkerPositionScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkerPositionScanActivity_ViewBinding(final WorkerPositionScanActivity target,
      View source) {
    this.target = target;

    View view;
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZBarView.class);
    // The message names both the field and the click method, so a missing iv_back reports that
    // both bindings failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WorkerPositionScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.ivBack = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
