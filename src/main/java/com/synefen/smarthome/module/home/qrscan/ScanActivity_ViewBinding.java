/*
 * Binder for ScanActivity that fills its scanner, back-button and no-scan text fields from the
 * view tree and routes taps on the text to clickView. Unbinding nulls the fields and detaches the
 * listener, and a second unbind throws.
 */
package com.synefen.smarthome.module.home.qrscan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.synefen.smarthome.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View viewTxtNoScan;

  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZBarView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_no_scan, "field 'txtNoScan' and method 'clickView'");
    target.txtNoScan = Utils.castView(view, R.id.txt_no_scan, "field 'txtNoScan'", TextView.class);
    viewTxtNoScan = view;
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a rapid double tap cannot call clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.ivBack = null;
    target.txtNoScan = null;

    // The view reference is kept only so this listener can be removed here.
    viewTxtNoScan.setOnClickListener(null);
    viewTxtNoScan = null;
  }
}
