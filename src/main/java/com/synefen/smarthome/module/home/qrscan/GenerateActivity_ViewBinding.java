/*
 * Butter Knife-style binder that looks up six ImageView fields of GenerateActivity in a view tree
 * and later clears them. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Each lookup throws with the quoted field name if the
 * id is missing or has the wrong view type.
 */
package com.synefen.smarthome.module.home.qrscan;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;

public class GenerateActivity_ViewBinding implements Unbinder {
  private GenerateActivity target;

  public GenerateActivity_ViewBinding(GenerateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GenerateActivity_ViewBinding(GenerateActivity target, View source) {
    this.target = target;

    target.mChineseIv = Utils.findRequiredViewAsType(source, R.id.iv_chinese, "field 'mChineseIv'", ImageView.class);
    target.mEnglishIv = Utils.findRequiredViewAsType(source, R.id.iv_english, "field 'mEnglishIv'", ImageView.class);
    target.mChineseLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_chinese_logo, "field 'mChineseLogoIv'", ImageView.class);
    target.mEnglishLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_english_logo, "field 'mEnglishLogoIv'", ImageView.class);
    target.mBarcodeWithContentIv = Utils.findRequiredViewAsType(source, R.id.iv_barcode_with_content, "field 'mBarcodeWithContentIv'", ImageView.class);
    target.mBarcodeWithoutContentIv = Utils.findRequiredViewAsType(source, R.id.iv_barcode_without_content, "field 'mBarcodeWithoutContentIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    GenerateActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of quietly nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChineseIv = null;
    target.mEnglishIv = null;
    target.mChineseLogoIv = null;
    target.mEnglishLogoIv = null;
    target.mBarcodeWithContentIv = null;
    target.mBarcodeWithoutContentIv = null;
  }
}
