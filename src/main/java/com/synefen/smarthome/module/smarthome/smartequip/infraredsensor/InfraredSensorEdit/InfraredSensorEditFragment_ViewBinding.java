/*
 * Connects InfraredSensorEditFragment to its inflated layout. The constructor finds the title
 * view, clear icon, name field and learn button in source, stores them in the fragment's fields,
 * and routes clicks on the clear icon and learn button to onViewClicked. It keeps both clickable
 * views in its own fields so that unbind can detach their listeners and null every reference.
 */
package com.synefen.smarthome.module.smarthome.smartequip.infraredsensor.InfraredSensorEdit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class InfraredSensorEditFragment_ViewBinding implements Unbinder {
  private InfraredSensorEditFragment target;

  private View view7f0901d6;

  private View view7f090083;

  public InfraredSensorEditFragment_ViewBinding(final InfraredSensorEditFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so binding cannot succeed without this view.
    view = Utils.findRequiredView(source, R.id.iv_clear_name, "field 'ivClearName' and method 'onViewClicked'");
    target.ivClearName = Utils.castView(view, R.id.iv_clear_name, "field 'ivClearName'", ImageView.class);
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtStartName = Utils.findRequiredViewAsType(source, R.id.edt_start_name, "field 'edtStartName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_start_learn, "field 'butStartLearn' and method 'onViewClicked'");
    target.butStartLearn = Utils.castView(view, R.id.but_start_learn, "field 'butStartLearn'", Button.class);
    view7f090083 = view;
    // The debouncing listener drops a click that arrives right after another, which keeps a double
    // tap from sending two learn requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InfraredSensorEditFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.ivClearName = null;
    target.edtStartName = null;
    target.butStartLearn = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment through the
    // click callbacks.
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
  }
}
