/*
 * Connects DeviceManagerFragment's annotated fields and click handler to views inside a given root
 * view, and undoes that on unbind. The constructor looks up each view by id and casts it to the
 * field's type. It fails with an exception naming the field if a view is missing or of the wrong
 * type. Three views also get a click listener that forwards to onViewClicked, and they are kept in
 * fields so unbind can remove those listeners. unbind clears every bound field on the fragment and
 * may run only once.
 */
package com.synefen.smarthome.newmodule.devicesmanager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.WorkerReloadView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DeviceManagerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value marks the bindings as already
   * cleared.
   */
  private DeviceManagerFragment target;

  private View reloadAllAreaView;

  private View reloadAllProductView;

  private View imageScanView;

  @UiThread
  public DeviceManagerFragment_ViewBinding(final DeviceManagerFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    View view;
    // The message names both the field and the method, so a missing view reports everything that
    // depended on it.
    view = Utils.findRequiredView(source, R.id.reload_all_area, "field 'reloadAllArea' and method 'onViewClicked'");
    target.reloadAllArea = Utils.castView(view, R.id.reload_all_area, "field 'reloadAllArea'", WorkerReloadView.class);
    reloadAllAreaView = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_all_product, "field 'reloadAllProduct' and method 'onViewClicked'");
    target.reloadAllProduct = Utils.castView(view, R.id.reload_all_product, "field 'reloadAllProduct'", WorkerReloadView.class);
    reloadAllProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_scan, "field 'imageScan' and method 'onViewClicked'");
    target.imageScan = Utils.castView(view, R.id.image_scan, "field 'imageScan'", ImageView.class);
    imageScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearShai = Utils.findRequiredViewAsType(source, R.id.linear_shai, "field 'linearShai'", LinearLayout.class);
    target.txtFaultDetailTotal = Utils.findRequiredViewAsType(source, R.id.txt_fault_detail_total, "field 'txtFaultDetailTotal'", TextView.class);
    target.recyDevicesMgrList = Utils.findRequiredViewAsType(source, R.id.recy_devices_mgr_list, "field 'recyDevicesMgrList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.frameNoEquip = Utils.findRequiredViewAsType(source, R.id.frame_no_equip, "field 'frameNoEquip'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManagerFragment target = this.target;
    // A second unbind throws here instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.reloadAllArea = null;
    target.reloadAllProduct = null;
    target.imageScan = null;
    target.linearShai = null;
    target.txtFaultDetailTotal = null;
    target.recyDevicesMgrList = null;
    target.ptrClassicFrameLayout = null;
    target.frameNoEquip = null;

    // Listeners are removed so the views no longer call back into the fragment after it has been
    // unbound.
    reloadAllAreaView.setOnClickListener(null);
    reloadAllAreaView = null;
    reloadAllProductView.setOnClickListener(null);
    reloadAllProductView = null;
    imageScanView.setOnClickListener(null);
    imageScanView = null;
  }
}
