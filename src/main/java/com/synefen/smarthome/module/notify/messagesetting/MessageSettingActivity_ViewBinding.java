/*
 * Connects MessageSettingActivity's view fields to the views in its layout, and routes
 * clear-button clicks to onViewClicked. Construction looks up each view by ID and fails if one is
 * missing or has the wrong type. unbind reverses every assignment and detaches the click listener,
 * and it may run only once per binding.
 */
package com.synefen.smarthome.module.notify.messagesetting;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.CheckBoxSetView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class MessageSettingActivity_ViewBinding implements Unbinder {
  private MessageSettingActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on the clear button.
   */
  private View view7f090069;

  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    // When only the activity is given, views are searched from its window's decor view, which
    // covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleMessageSetting = Utils.findRequiredViewAsType(source, R.id.title_message_setting, "field 'titleMessageSetting'", OperationalTitleView.class);
    target.checDialogNotify = Utils.findRequiredViewAsType(source, R.id.chec_dialog_notify, "field 'checDialogNotify'", CheckBoxSetView.class);
    target.checNoticeNotify = Utils.findRequiredViewAsType(source, R.id.chec_notice_notify, "field 'checNoticeNotify'", CheckBoxSetView.class);
    target.checShakeNotify = Utils.findRequiredViewAsType(source, R.id.chec_shake_notify, "field 'checShakeNotify'", CheckBoxSetView.class);
    view = Utils.findRequiredView(source, R.id.but_clear_all, "field 'butClearAll' and method 'onViewClicked'");
    target.butClearAll = Utils.castView(view, R.id.but_clear_all, "field 'butClearAll'", Button.class);
    view7f090069 = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // quick double tap does not start two deletions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageSettingActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMessageSetting = null;
    target.checDialogNotify = null;
    target.checNoticeNotify = null;
    target.checShakeNotify = null;
    target.butClearAll = null;

    view7f090069.setOnClickListener(null);
    view7f090069 = null;
  }
}
