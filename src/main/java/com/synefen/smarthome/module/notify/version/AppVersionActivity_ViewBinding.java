/*
 * Connects the version screen's three views to its fields by id and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view. A missing id or a view
 * of the wrong type makes the lookup fail instead of leaving a field null.
 */
package com.synefen.smarthome.module.notify.version;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class AppVersionActivity_ViewBinding implements Unbinder {
  private AppVersionActivity target;

  @UiThread
  public AppVersionActivity_ViewBinding(AppVersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppVersionActivity_ViewBinding(AppVersionActivity target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.txtNowVer = Utils.findRequiredViewAsType(source, R.id.txt_now_ver, "field 'txtNowVer'", TextView.class);
    target.txtVersionDescribe = Utils.findRequiredViewAsType(source, R.id.txt_version_describe, "field 'txtVersionDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppVersionActivity target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields,
    // which drops the binder's and the activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.txtNowVer = null;
    target.txtVersionDescribe = null;
  }
}
