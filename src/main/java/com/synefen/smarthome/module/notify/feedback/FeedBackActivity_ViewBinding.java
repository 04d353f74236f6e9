/*
 * Wires FeedBackActivity to its layout by finding seven required views by id under the given root
 * and assigning them to the activity's fields. The submit button and the time picker frame are
 * also kept here and given a debouncing listener that forwards to onViewClicked. unbind nulls
 * every field and removes both listeners, and it may run only once.
 */
package com.synefen.smarthome.module.notify.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private FeedBackActivity target;

  private View view7f090084;

  private View view7f090138;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Looks up views under the window's decor view, so the content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // These five views get no listener here; the title's back action is set by the activity
    // itself.
    target.titleOpera = Utils.findRequiredViewAsType(source, R.id.title_opera, "field 'titleOpera'", OperationalTitleView.class);
    target.recyFunction = Utils.findRequiredViewAsType(source, R.id.recy_function, "field 'recyFunction'", RecyclerView.class);
    target.cheCheckTime = Utils.findRequiredViewAsType(source, R.id.che_check_time, "field 'cheCheckTime'", TextView.class);
    target.edtQuestionDesc = Utils.findRequiredViewAsType(source, R.id.edt_question_desc, "field 'edtQuestionDesc'", EditText.class);
    target.recySelectImgList = Utils.findRequiredViewAsType(source, R.id.recy_select_img_list, "field 'recySelectImgList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_submit, "field 'butSubmit' and method 'onViewClicked'");
    target.butSubmit = Utils.castView(view, R.id.but_submit, "field 'butSubmit'", Button.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps on the time frame reach onViewClicked, which opens the date dialog.
    view = Utils.findRequiredView(source, R.id.frame_time_picker, "field 'frameTimePicker' and method 'onViewClicked'");
    target.frameTimePicker = Utils.castView(view, R.id.frame_time_picker, "field 'frameTimePicker'", FrameLayout.class);
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleOpera = null;
    target.recyFunction = null;
    target.cheCheckTime = null;
    target.edtQuestionDesc = null;
    target.recySelectImgList = null;
    target.butSubmit = null;
    target.frameTimePicker = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // cleared.
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
  }
}
