/*
 * Binds the activity's layout views to its fields by ID, failing at bind time if a required view
 * is missing, and routes clicks on the search frame through a debouncing listener to clickView.
 * unbind reverses this by clearing every field and the listener.
 */
package com.synefen.smarthome.module.user.addressbook;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View frameSearchUserView;

  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    // Uses the window's decor view as the root for looking up views.
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.frame_search_user, "field 'frameSearchUser' and method 'clickView'");
    target.frameSearchUser = Utils.castView(view, R.id.frame_search_user, "field 'frameSearchUser'", FrameLayout.class);
    frameSearchUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.recyUserContactList = Utils.findRequiredViewAsType(source, R.id.recy_user_contact_list, "field 'recyUserContactList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.titleViewInfo = null;
    target.frameSearchUser = null;
    target.recyUserContactList = null;
    target.ptrClassicFrameLayout = null;

    // The listener is removed here because the view reference is kept separately from the target's
    // fields.
    frameSearchUserView.setOnClickListener(null);
    frameSearchUserView = null;
  }
}
