/*
 * Connects OtherInfoActivity's fields to the views in its layout and sends phone and mail taps to
 * onViewClicked. The constructor finds each view by id with the Butter Knife Utils helpers, which
 * throw if a view is missing or has another type. It keeps the two clickable views in fields.
 * unbind reverses this: it nulls the activity's fields, removes both listeners and throws if it is
 * called a second time.
 */
package com.synefen.smarthome.module.user.personother;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

public class OtherInfoActivity_ViewBinding implements Unbinder {
  private OtherInfoActivity target;

  /**
   * Phone row, kept so that unbind can remove its listener.
   */
  private View view7f09018b;

  /**
   * Mail row, kept for the same reason.
   */
  private View view7f090189;

  /**
   * Searches the activity's window decor view, so the layout must already be set when this runs.
   */
  public OtherInfoActivity_ViewBinding(OtherInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherInfoActivity_ViewBinding(final OtherInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.infoUpdateProtatit = Utils.findRequiredViewAsType(source, R.id.info_update_protatit, "field 'infoUpdateProtatit'", PersonInfoItemView.class);
    target.infoEmploydId = Utils.findRequiredViewAsType(source, R.id.info_employd_id, "field 'infoEmploydId'", PersonInfoItemView.class);
    target.infoEmploydName = Utils.findRequiredViewAsType(source, R.id.info_employd_name, "field 'infoEmploydName'", PersonInfoItemView.class);
    target.infoEmploydGender = Utils.findRequiredViewAsType(source, R.id.info_employd_gender, "field 'infoEmploydGender'", PersonInfoItemView.class);
    // The phone row is first found as a plain View, so the same view can be cast into the field,
    // given the click listener and kept in view7f09018b.
    view = Utils.findRequiredView(source, R.id.info_employd_phone, "field 'infoEmploydPhone' and method 'onViewClicked'");
    target.infoEmploydPhone = Utils.castView(view, R.id.info_employd_phone, "field 'infoEmploydPhone'", PersonInfoItemView.class);
    view7f09018b = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before it re-enables, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_employd_mail, "field 'infoEmploydMail' and method 'onViewClicked'");
    target.infoEmploydMail = Utils.castView(view, R.id.info_employd_mail, "field 'infoEmploydMail'", PersonInfoItemView.class);
    view7f090189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.infoDepartment = Utils.findRequiredViewAsType(source, R.id.info_department, "field 'infoDepartment'", PersonInfoItemView.class);
    target.infoWorkarea = Utils.findRequiredViewAsType(source, R.id.info_workarea, "field 'infoWorkarea'", PersonInfoItemView.class);
    target.infoWorkDepartment = Utils.findRequiredViewAsType(source, R.id.info_work_department, "field 'infoWorkDepartment'", PersonInfoItemView.class);
  }

  @Override
  public void unbind() {
    OtherInfoActivity target = this.target;
    // target also works as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.infoUpdateProtatit = null;
    target.infoEmploydId = null;
    target.infoEmploydName = null;
    target.infoEmploydGender = null;
    target.infoEmploydPhone = null;
    target.infoEmploydMail = null;
    target.infoDepartment = null;
    target.infoWorkarea = null;
    target.infoWorkDepartment = null;

    // Removing the listeners drops the activity reference that the anonymous listener classes hold
    // through target.
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
  }
}
