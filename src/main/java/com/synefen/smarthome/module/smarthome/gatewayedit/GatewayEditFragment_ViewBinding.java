/*
 * Binds the fragment's annotated view fields by id from the inflated layout and routes clicks on
 * the clear-name icon to clickView. The constructor throws, naming the field, if a required view
 * is missing or has the wrong type. unbind reverses every assignment and may run only once.
 */
package com.synefen.smarthome.module.smarthome.gatewayedit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class GatewayEditFragment_ViewBinding implements Unbinder {
  private GatewayEditFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view7f0901d6;

  public GatewayEditFragment_ViewBinding(final GatewayEditFragment target, View source) {
    this.target = target;

    View view;
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.edtGatewayName = Utils.findRequiredViewAsType(source, R.id.edt_gateway_name, "field 'edtGatewayName'", EditText.class);
    target.edtGatewayAddr = Utils.findRequiredViewAsType(source, R.id.edt_gateway_addr, "field 'edtGatewayAddr'", EditText.class);
    // One lookup serves both the field and the click method, which is why the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.iv_clear_name, "field 'ivClearName' and method 'clickView'");
    target.ivClearName = Utils.castView(view, R.id.iv_clear_name, "field 'ivClearName'", ImageView.class);
    view7f0901d6 = view;
    // The debouncing listener ignores a tap that follows another too closely, so a quick double
    // tap runs clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GatewayEditFragment target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.edtGatewayName = null;
    target.edtGatewayAddr = null;
    target.ivClearName = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // anonymous listener.
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
  }
}
