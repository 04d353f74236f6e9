/*
 * Connects PersonInfoActivity's annotated fields and its onViewClicked handler to views in the
 * layout. The constructor finds each view by id under the given source, or under the window's
 * decor view when only the activity is given, casts it and stores it in the activity. The six
 * tappable rows also get a debouncing click listener and are kept here, so unbind can detach those
 * listeners and null every field.
 */
package com.synefen.smarthome.module.user.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already released.
   */
  private PersonInfoActivity target;

  /**
   * These six references exist only so unbind can remove the listeners set in the constructor.
   */
  private View infoUpdateProtatitView;
  private View infoEmploydGenderView;
  private View infoEmploydPhoneView;
  private View infoEmploydMailView;
  private View infoDepartmentView;
  private View infoWorkareaView;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // The decor view is the root of the activity's window, so this must run after the layout is
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    // Fetched as a plain View first because the same object is cast for the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.info_update_protatit, "field 'infoUpdateProtatit' and method 'onViewClicked'");
    target.infoUpdateProtatit = Utils.castView(view, R.id.info_update_protatit, "field 'infoUpdateProtatit'", PersonInfoItemView.class);
    infoUpdateProtatitView = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so a double tap runs
    // onViewClicked once; onViewClicked then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoEmploydId = Utils.findRequiredViewAsType(source, R.id.info_employd_id, "field 'infoEmploydId'", PersonInfoItemView.class);
    target.infoEmploydName = Utils.findRequiredViewAsType(source, R.id.info_employd_name, "field 'infoEmploydName'", PersonInfoItemView.class);
    view = Utils.findRequiredView(source, R.id.info_employd_gender, "field 'infoEmploydGender' and method 'onViewClicked'");
    target.infoEmploydGender = Utils.castView(view, R.id.info_employd_gender, "field 'infoEmploydGender'", PersonInfoItemView.class);
    infoEmploydGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_employd_phone, "field 'infoEmploydPhone' and method 'onViewClicked'");
    target.infoEmploydPhone = Utils.castView(view, R.id.info_employd_phone, "field 'infoEmploydPhone'", PersonInfoItemView.class);
    infoEmploydPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_employd_mail, "field 'infoEmploydMail' and method 'onViewClicked'");
    target.infoEmploydMail = Utils.castView(view, R.id.info_employd_mail, "field 'infoEmploydMail'", PersonInfoItemView.class);
    infoEmploydMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_department, "field 'infoDepartment' and method 'onViewClicked'");
    target.infoDepartment = Utils.castView(view, R.id.info_department, "field 'infoDepartment'", PersonInfoItemView.class);
    infoDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_workarea, "field 'infoWorkarea' and method 'onViewClicked'");
    target.infoWorkarea = Utils.castView(view, R.id.info_workarea, "field 'infoWorkarea'", PersonInfoItemView.class);
    infoWorkareaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoWorkDepartment = Utils.findRequiredViewAsType(source, R.id.info_work_department, "field 'infoWorkDepartment'", PersonInfoItemView.class);
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind fails at once instead of working on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the check above.
    this.target = null;

    // Dropping the field references lets the views be collected even if the activity object lives
    // on.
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

    // Each listener captures the activity, so clearing it detaches the activity from these views
    // before their references are dropped.
    infoUpdateProtatitView.setOnClickListener(null);
    infoUpdateProtatitView = null;
    infoEmploydGenderView.setOnClickListener(null);
    infoEmploydGenderView = null;
    infoEmploydPhoneView.setOnClickListener(null);
    infoEmploydPhoneView = null;
    infoEmploydMailView.setOnClickListener(null);
    infoEmploydMailView = null;
    infoDepartmentView.setOnClickListener(null);
    infoDepartmentView = null;
    infoWorkareaView.setOnClickListener(null);
    infoWorkareaView = null;
  }
}
