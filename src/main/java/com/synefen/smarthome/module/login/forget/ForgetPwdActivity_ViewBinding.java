/*
 * Wires ForgetPwdActivity's views and clicks through ButterKnife. The constructor looks up each
 * required view under the source view, casts it into the activity's field, and attaches a
 * debouncing listener to the get-code and confirm views, each calling onViewClicked. unbind
 * reverses this by clearing the target, every field and both listeners.
 */
package com.synefen.smarthome.module.login.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.tagview.OperationalTitleViewWhite;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ForgetPwdActivity target;

  /**
   * Kept so unbind can detach the listener; the confirm button has no activity field.
   */
  private View txt2getCodeView;

  private View butSureView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // With only an activity given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // A missing view or wrong type makes findRequiredViewAsType throw, and the quoted text names
    // the field in that error.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleViewWhite.class);
    target.edtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'edtInputPhone'", EditText.class);
    target.edtCodeNonull = Utils.findRequiredViewAsType(source, R.id.edt_code_nonull, "field 'edtCodeNonull'", EditText.class);
    txt2getCodeView = Utils.findRequiredView(source, R.id.txt_2get_code, "field 'txt2getCode' and method 'onViewClicked'");
    target.txt2getCode = Utils.castView(txt2getCodeView, R.id.txt_2get_code, "field 'txt2getCode'", TextView.class);
    // The debouncing listener merges taps that come in quick succession, so fast repeat taps do
    // not send duplicate requests.
    txt2getCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInputnewPwd = Utils.findRequiredViewAsType(source, R.id.edt_inputnew_pwd, "field 'edtInputnewPwd'", EditText.class);
    target.edtInputAgianPwd = Utils.findRequiredViewAsType(source, R.id.edt_input_agian_pwd, "field 'edtInputAgianPwd'", EditText.class);
    butSureView = Utils.findRequiredView(source, R.id.but_sure, "method 'onViewClicked'");
    butSureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.edtInputPhone = null;
    target.edtCodeNonull = null;
    target.txt2getCode = null;
    target.edtInputnewPwd = null;
    target.edtInputAgianPwd = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    txt2getCodeView.setOnClickListener(null);
    txt2getCodeView = null;
    butSureView.setOnClickListener(null);
    butSureView = null;
  }
}
