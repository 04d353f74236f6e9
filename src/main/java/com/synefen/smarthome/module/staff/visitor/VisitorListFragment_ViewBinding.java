/*
 * Binds VisitorListFragment's annotated fields and click handler to views found in the inflated
 * layout. The constructor looks up each view by id and casts it into the fragment's field. A
 * missing view or wrong type fails with a message naming the field. The four clickable views send
 * clicks to onViewClicked through a debouncing listener. unbind reverses this by nulling the
 * fields and removing the listeners, and a second call throws IllegalStateException.
 */
package com.synefen.smarthome.module.staff.visitor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.WorkerReloadView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class VisitorListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  private VisitorListFragment target;

  /**
   * Kept separately so their click listeners can still be removed after the target's fields have
   * been nulled.
   */
  private View viewReloadVisitorType;
  private View viewReloadVisitorStatus;
  private View viewFrameSearchUser;
  private View viewButVisitorApplication;

  public VisitorListFragment_ViewBinding(final VisitorListFragment target, View source) {
    this.target = target;

    // One local reused for each view that needs both a field cast and a click listener.
    View view;
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    view = Utils.findRequiredView(source, R.id.reload_visitor_type, "field 'reloadVisitorType' and method 'onViewClicked'");
    target.reloadVisitorType = Utils.castView(view, R.id.reload_visitor_type, "field 'reloadVisitorType'", WorkerReloadView.class);
    viewReloadVisitorType = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
    // popups or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_visitor_status, "field 'reloadVisitorStatus' and method 'onViewClicked'");
    target.reloadVisitorStatus = Utils.castView(view, R.id.reload_visitor_status, "field 'reloadVisitorStatus'", WorkerReloadView.class);
    viewReloadVisitorStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearShai = Utils.findRequiredViewAsType(source, R.id.linear_shai, "field 'linearShai'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.frame_search_user, "field 'frameSearchUser' and method 'onViewClicked'");
    target.frameSearchUser = Utils.castView(view, R.id.frame_search_user, "field 'frameSearchUser'", FrameLayout.class);
    viewFrameSearchUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInputSearch = Utils.findRequiredViewAsType(source, R.id.edt_input_search, "field 'edtInputSearch'", EditText.class);
    target.recyVisitorList = Utils.findRequiredViewAsType(source, R.id.recy_visitor_list, "field 'recyVisitorList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.but_visitor_application, "field 'butVisitorApplication' and method 'onViewClicked'");
    target.butVisitorApplication = Utils.castView(view, R.id.but_visitor_application, "field 'butVisitorApplication'", Button.class);
    viewButVisitorApplication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitorListFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.reloadVisitorType = null;
    target.reloadVisitorStatus = null;
    target.linearShai = null;
    target.frameSearchUser = null;
    target.edtInputSearch = null;
    target.recyVisitorList = null;
    target.ptrClassicFrameLayout = null;
    target.butVisitorApplication = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    viewReloadVisitorType.setOnClickListener(null);
    viewReloadVisitorType = null;
    viewReloadVisitorStatus.setOnClickListener(null);
    viewReloadVisitorStatus = null;
    viewFrameSearchUser.setOnClickListener(null);
    viewFrameSearchUser = null;
    viewButVisitorApplication.setOnClickListener(null);
    viewButVisitorApplication = null;
  }
}
