/*
 * Binds WindowEquipFragment's annotated fields to views in the inflated layout and routes clicks
 * on the three action icons to its onViewClicked. The constructor looks up each view by id in
 * source; ButterKnife's Utils throws if a required view is missing or has the wrong type. It keeps
 * its own references to the three clickable views so that unbind can detach their listeners.
 * unbind can succeed once: it nulls the target's fields and these references, and a second call
 * throws IllegalStateException.
 */
package com.synefen.smarthome.module.smarthome.smartequip.windowequip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.AlphaTitleView;

public class WindowEquipFragment_ViewBinding implements Unbinder {
  private WindowEquipFragment target;

  private View ivTargetOpenView;

  private View ivTargetSuspendView;

  private View ivTargetCloseView;

  public WindowEquipFragment_ViewBinding(final WindowEquipFragment target, View source) {
    this.target = target;

    // The variable view is reused for each clickable icon: the icon is found once, cast into the
    // target field, saved for unbind, and then given a listener.
    View view;
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", AlphaTitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_target_open, "field 'ivTargetOpen' and method 'onViewClicked'");
    target.ivTargetOpen = Utils.castView(view, R.id.iv_target_open, "field 'ivTargetOpen'", ImageView.class);
    ivTargetOpenView = view;
    // DebouncingOnClickListener ignores further clicks, on any of its listeners, until the main
    // thread has finished handling the current one, so rapid taps on the icons produce a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTargetOpen = Utils.findRequiredViewAsType(source, R.id.txt_target_open, "field 'txtTargetOpen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_target_suspend, "field 'ivTargetSuspend' and method 'onViewClicked'");
    target.ivTargetSuspend = Utils.castView(view, R.id.iv_target_suspend, "field 'ivTargetSuspend'", ImageView.class);
    ivTargetSuspendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTargetSuspend = Utils.findRequiredViewAsType(source, R.id.txt_target_suspend, "field 'txtTargetSuspend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_target_close, "field 'ivTargetClose' and method 'onViewClicked'");
    target.ivTargetClose = Utils.castView(view, R.id.iv_target_close, "field 'ivTargetClose'", ImageView.class);
    ivTargetCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTargetClose = Utils.findRequiredViewAsType(source, R.id.txt_target_close, "field 'txtTargetClose'", TextView.class);
    target.seekOpenProgress = Utils.findRequiredViewAsType(source, R.id.seek_open_progress, "field 'seekOpenProgress'", SeekBar.class);
    target.txtOpenProgress = Utils.findRequiredViewAsType(source, R.id.txt_open_progress, "field 'txtOpenProgress'", TextView.class);
    target.frameBottonArea = Utils.findRequiredViewAsType(source, R.id.frame_botton_area, "field 'frameBottonArea'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field before any other work makes a repeated
    // unbind fail at the null check above.
    WindowEquipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.ivTargetOpen = null;
    target.txtTargetOpen = null;
    target.ivTargetSuspend = null;
    target.txtTargetSuspend = null;
    target.ivTargetClose = null;
    target.txtTargetClose = null;
    target.seekOpenProgress = null;
    target.txtOpenProgress = null;
    target.frameBottonArea = null;

    // Removing the listeners drops the anonymous listeners, and with them the icons' indirect
    // references to the fragment.
    ivTargetOpenView.setOnClickListener(null);
    ivTargetOpenView = null;
    ivTargetSuspendView.setOnClickListener(null);
    ivTargetSuspendView = null;
    ivTargetCloseView.setOnClickListener(null);
    ivTargetCloseView = null;
  }
}
