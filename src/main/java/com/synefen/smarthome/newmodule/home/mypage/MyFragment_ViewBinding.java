/*
 * Connects MyFragment to its layout. The constructor looks up each view in source by id and stores
 * it in the fragment's fields. For each clickable view it also keeps a private reference and
 * installs a listener that forwards to onViewClicked. unbind reverses this by clearing the
 * fragment's fields and detaching every listener, and it may run only once per binding.
 */
package com.synefen.smarthome.newmodule.home.mypage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.HomeDrawerItemView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as cleared.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can detach the listeners installed on these views after the fragment's own
   * fields have been cleared.
   */
  private View avatarView;
  private View userNameView;
  private View addressView;
  private View jifenView;
  private View suggestView;
  private View versionView;
  private View onlineView;
  private View helpView;
  private View loginoutView;
  private View changeEnvirView;
  private View headInfoView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type. The quoted text
    // names the field in that error.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    View view;
    // One lookup serves both the field and the click handler, so the same view is cast to
    // ImageView and also kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.iv_user_protatit, "field 'ivUserProtatit' and method 'onViewClicked'");
    target.ivUserProtatit = Utils.castView(view, R.id.iv_user_protatit, "field 'ivUserProtatit'", ImageView.class);
    avatarView = view;
    // The debouncing listener drops clicks that arrive before clicking is re-enabled on the main
    // thread after the previous one, so a double tap does not start two activities. It passes the
    // clicked view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_name, "field 'txtUserName' and method 'onViewClicked'");
    target.txtUserName = Utils.castView(view, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The department and post labels are not clickable, so no view reference is kept for them.
    target.txtMyDepartment = Utils.findRequiredViewAsType(source, R.id.txt_my_department, "field 'txtMyDepartment'", TextView.class);
    target.txtMyPost = Utils.findRequiredViewAsType(source, R.id.txt_my_post, "field 'txtMyPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drawer_item_address, "field 'drawerItemAddress' and method 'onViewClicked'");
    target.drawerItemAddress = Utils.castView(view, R.id.drawer_item_address, "field 'drawerItemAddress'", HomeDrawerItemView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_jifen, "field 'drawerItemJifen' and method 'onViewClicked'");
    target.drawerItemJifen = Utils.castView(view, R.id.drawer_item_jifen, "field 'drawerItemJifen'", HomeDrawerItemView.class);
    jifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_suggest, "field 'drawerItemSuggest' and method 'onViewClicked'");
    target.drawerItemSuggest = Utils.castView(view, R.id.drawer_item_suggest, "field 'drawerItemSuggest'", HomeDrawerItemView.class);
    suggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_version, "field 'drawerItemVersion' and method 'onViewClicked'");
    target.drawerItemVersion = Utils.castView(view, R.id.drawer_item_version, "field 'drawerItemVersion'", HomeDrawerItemView.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_online, "field 'drawerItemOnline' and method 'onViewClicked'");
    target.drawerItemOnline = Utils.castView(view, R.id.drawer_item_online, "field 'drawerItemOnline'", HomeDrawerItemView.class);
    onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_help, "field 'drawerItemHelp' and method 'onViewClicked'");
    target.drawerItemHelp = Utils.castView(view, R.id.drawer_item_help, "field 'drawerItemHelp'", HomeDrawerItemView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_loginout, "field 'drawerItemLoginout' and method 'onViewClicked'");
    target.drawerItemLoginout = Utils.castView(view, R.id.drawer_item_loginout, "field 'drawerItemLoginout'", HomeDrawerItemView.class);
    loginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_change_envir, "field 'drawerItemChangeEnvir' and method 'onViewClicked'");
    // Cast to TextView rather than HomeDrawerItemView, matching this field's type in the fragment.
    target.drawerItemChangeEnvir = Utils.castView(view, R.id.drawer_item_change_envir, "field 'drawerItemChangeEnvir'", TextView.class);
    changeEnvirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_frame_head_info, "field 'layoutFrameHeadInfo' and method 'onViewClicked'");
    target.layoutFrameHeadInfo = Utils.castView(view, R.id.layout_frame_head_info, "field 'layoutFrameHeadInfo'", FrameLayout.class);
    headInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Repeats the lookups in the @BindViews order, address through logout, so the last entry is
    // the logout item. Required lookups cannot yield null, so filtering leaves all seven views.
    target.HomeDrawerItemList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.drawer_item_address, "field 'HomeDrawerItemList'", HomeDrawerItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_item_jifen, "field 'HomeDrawerItemList'", HomeDrawerItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_item_suggest, "field 'HomeDrawerItemList'", HomeDrawerItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_item_version, "field 'HomeDrawerItemList'", HomeDrawerItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_item_online, "field 'HomeDrawerItemList'", HomeDrawerItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_item_help, "field 'HomeDrawerItemList'", HomeDrawerItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_item_loginout, "field 'HomeDrawerItemList'", HomeDrawerItemView.class));
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so its bound fields can still be
    // cleared through the local.
    MyFragment target = this.target;
    // A second unbind throws here instead of failing later on the already-cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the views be released even if the fragment instance lives
    // on.
    target.titleViewInfo = null;
    target.ivUserProtatit = null;
    target.txtUserName = null;
    target.txtMyDepartment = null;
    target.txtMyPost = null;
    target.drawerItemAddress = null;
    target.drawerItemJifen = null;
    target.drawerItemSuggest = null;
    target.drawerItemVersion = null;
    target.drawerItemOnline = null;
    target.drawerItemHelp = null;
    target.drawerItemLoginout = null;
    target.drawerItemChangeEnvir = null;
    target.layoutFrameHeadInfo = null;
    target.HomeDrawerItemList = null;

    // Each listener captures the fragment, so detaching them removes that reference from the views
    // before the view references themselves are dropped.
    avatarView.setOnClickListener(null);
    avatarView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    jifenView.setOnClickListener(null);
    jifenView = null;
    suggestView.setOnClickListener(null);
    suggestView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    loginoutView.setOnClickListener(null);
    loginoutView = null;
    changeEnvirView.setOnClickListener(null);
    changeEnvirView = null;
    headInfoView.setOnClickListener(null);
    headInfoView = null;
  }
}
