/*
 * Binds NewAddressBookActivity's views and its search click. The constructor looks up each
 * required view by id and assigns it to the activity's fields, failing if a view is missing or of
 * the wrong type. Clicks on the search frame reach clickView through a debouncing listener. unbind
 * clears every field and the listener; calling it twice throws.
 */
package com.synefen.smarthome.newmodule.addressbook;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class NewAddressBookActivity_ViewBinding implements Unbinder {
  private NewAddressBookActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View frameSearchUserView;

  public NewAddressBookActivity_ViewBinding(NewAddressBookActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public NewAddressBookActivity_ViewBinding(final NewAddressBookActivity target, View source) {
    this.target = target;

    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    View view;
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.frame_search_user, "field 'frameSearchUser' and method 'clickView'");
    target.frameSearchUser = Utils.castView(view, R.id.frame_search_user, "field 'frameSearchUser'", FrameLayout.class);
    frameSearchUserView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so the search
    // cannot open twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.recyUserContactList = Utils.findRequiredViewAsType(source, R.id.recy_user_contact_list, "field 'recyUserContactList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.txtCountPeople = Utils.findRequiredViewAsType(source, R.id.txt_count_people, "field 'txtCountPeople'", TextView.class);
    target.frameNoArea = Utils.findRequiredViewAsType(source, R.id.frame_no_area, "field 'frameNoArea'", FrameLayout.class);
    target.layoutFrameList = Utils.findRequiredViewAsType(source, R.id.layout_frame_list, "field 'layoutFrameList'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewAddressBookActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.titleViewInfo = null;
    target.frameSearchUser = null;
    target.recyUserContactList = null;
    target.ptrClassicFrameLayout = null;
    target.txtCountPeople = null;
    target.frameNoArea = null;
    target.layoutFrameList = null;

    // Removing the listener drops its reference to the activity held by the inner click class.
    frameSearchUserView.setOnClickListener(null);
    frameSearchUserView = null;
  }
}
