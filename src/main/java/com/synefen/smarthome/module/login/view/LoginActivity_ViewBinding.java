/*
 * Wires LoginActivity to its layout: the constructor looks up each required view by id under the
 * given root, casts it and assigns it to the activity's field. The five clickable views are also
 * kept here and given a debouncing listener that forwards to onViewClicked. unbind reverses this
 * by nulling the activity's fields and removing the listeners, and it may run only once.
 */
package com.synefen.smarthome.module.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private LoginActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners; the field names come
   * from the id values.
   */
  private View view7f090344;

  private View view7f090071;

  private View view7f09020f;

  private View view7f090285;

  private View view7f090516;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw; the quoted text names
    // the field in that error.
    target.edtEnterPhone = Utils.findRequiredViewAsType(source, R.id.edt_enter_phone, "field 'edtEnterPhone'", EditText.class);
    target.edtEnterPwd = Utils.findRequiredViewAsType(source, R.id.edt_enter_pwd, "field 'edtEnterPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.radio_ishide_pwd, "field 'radioIshidePwd' and method 'onViewClicked'");
    target.radioIshidePwd = Utils.castView(view, R.id.radio_ishide_pwd, "field 'radioIshidePwd'", ImageView.class);
    view7f090344 = view;
    // The debouncing listener ignores a rapid repeat tap, so a quick double tap on a bound view
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_login, "field 'butLogin' and method 'onViewClicked'");
    target.butLogin = Utils.castView(view, R.id.but_login, "field 'butLogin'", Button.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error hint and language label get no listener, so they are only assigned.
    target.txtErrorHint = Utils.findRequiredViewAsType(source, R.id.txt_error_hint, "field 'txtErrorHint'", TextView.class);
    target.txtLanguageChange = Utils.findRequiredViewAsType(source, R.id.txt_language_change, "field 'txtLanguageChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_environment, "field 'ivSwitchEnvironment' and method 'onViewClicked'");
    target.ivSwitchEnvironment = Utils.castView(view, R.id.iv_switch_environment, "field 'ivSwitchEnvironment'", ImageView.class);
    view7f09020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_change_type, "field 'linearChangeType' and method 'onViewClicked'");
    target.linearChangeType = Utils.castView(view, R.id.linear_change_type, "field 'linearChangeType'", LinearLayout.class);
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forget_pwd, "field 'txtForgetPwd' and method 'onViewClicked'");
    target.txtForgetPwd = Utils.castView(view, R.id.txt_forget_pwd, "field 'txtForgetPwd'", TextView.class);
    view7f090516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, which is why showErrorHint
    // checks its field before use.
    target.edtEnterPhone = null;
    target.edtEnterPwd = null;
    target.radioIshidePwd = null;
    target.butLogin = null;
    target.txtErrorHint = null;
    target.txtLanguageChange = null;
    target.ivSwitchEnvironment = null;
    target.linearChangeType = null;
    target.txtForgetPwd = null;

    // Removing each listener drops the anonymous classes that hold the activity, then the stored
    // view reference is cleared.
    view7f090344.setOnClickListener(null);
    view7f090344 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
  }
}
