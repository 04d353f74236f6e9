/*
 * Wires the three `@BindView` fields of `HelpActivity` to views found by id, and clears them again
 * on `unbind`. A binding holds its target until `unbind` runs; after that the binding is spent.
 * Each lookup requires the view to exist with the declared type.
 */
package com.synefen.smarthome.module.notify.help;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Without an explicit root, views are looked up under the activity window's decor view, which
   * spans the whole inflated layout.
   */
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.txtNowVer = Utils.findRequiredViewAsType(source, R.id.txt_now_ver, "field 'txtNowVer'", TextView.class);
    target.txtVersionDescribe = Utils.findRequiredViewAsType(source, R.id.txt_version_describe, "field 'txtVersionDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second call fails here because the first call nulled `target`; only one `unbind` per
    // binding is accepted.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.txtNowVer = null;
    target.txtVersionDescribe = null;
  }
}
