/*
 * Connects WorkerPositionHomeFragment to its inflated layout: the constructor looks up the title
 * view and three tiles, assigns them to the fragment's fields, and routes each tile's click to
 * onViewClicked. unbind reverses this by clearing the fields and the click listeners, and may be
 * called only once.
 */
package com.synefen.smarthome.module.staff.workposition;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class WorkerPositionHomeFragment_ViewBinding implements Unbinder {
  private WorkerPositionHomeFragment target;

  /**
   * These three fields hold the scan, book-station and my-booking tiles, assigned in that order
   * below, only so unbind can detach their listeners.
   */
  private View view7f090133;

  private View view7f09013d;

  private View view7f09013b;

  public WorkerPositionHomeFragment_ViewBinding(final WorkerPositionHomeFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    // findRequiredView throws if the ID is absent, so the layout must contain every bound ID; the
    // description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.frame_scan, "field 'frameScan' and method 'onViewClicked'");
    target.frameScan = Utils.castView(view, R.id.frame_scan, "field 'frameScan'", FrameLayout.class);
    view7f090133 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // the tapped view to the fragment's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_yuyuegongwei_for, "field 'frameYuyuegongweiFor' and method 'onViewClicked'");
    target.frameYuyuegongweiFor = Utils.castView(view, R.id.frame_yuyuegongwei_for, "field 'frameYuyuegongweiFor'", FrameLayout.class);
    view7f09013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_wodeyuyue_for, "field 'frameWodeyuyueFor' and method 'onViewClicked'");
    target.frameWodeyuyueFor = Utils.castView(view, R.id.frame_wodeyuyue_for, "field 'frameWodeyuyueFor'", FrameLayout.class);
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkerPositionHomeFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.frameScan = null;
    target.frameYuyuegongweiFor = null;
    target.frameWodeyuyueFor = null;

    // Listeners are removed before the references are dropped, so the tiles no longer hold a path
    // back to the fragment.
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
  }
}
