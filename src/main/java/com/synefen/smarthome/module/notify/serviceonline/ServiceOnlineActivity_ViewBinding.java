/*
 * ButterKnife binder that looks up the title view and the text view by id and assigns them to the
 * activity's fields; unbind clears them.
 */
package com.synefen.smarthome.module.notify.serviceonline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class ServiceOnlineActivity_ViewBinding implements Unbinder {
  private ServiceOnlineActivity target;

  public ServiceOnlineActivity_ViewBinding(ServiceOnlineActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceOnlineActivity_ViewBinding(ServiceOnlineActivity target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.txtServiceContent = Utils.findRequiredViewAsType(source, R.id.txt_service_content, "field 'txtServiceContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceOnlineActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.txtServiceContent = null;
  }
}
