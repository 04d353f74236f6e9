/*
 * Binds each view field of HomeMainActivity to the view with the matching id under a root view,
 * and clears those fields again on unbind. Each lookup throws if a view is missing or has the
 * wrong type, and the description string names the field in that error.
 */
package com.synefen.smarthome.newmodule.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.HomeDrawerItemView;
import com.synefen.smarthome.utils.widget.alphatabs.AlphaTabsTrendsIndicator;

public class HomeMainActivity_ViewBinding implements Unbinder {
  private HomeMainActivity target;

  public HomeMainActivity_ViewBinding(HomeMainActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMainActivity_ViewBinding(HomeMainActivity target, View source) {
    this.target = target;

    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", AlphaTabsTrendsIndicator.class);
    target.drawerItemMsg = Utils.findRequiredViewAsType(source, R.id.drawer_item_msg, "field 'drawerItemMsg'", HomeDrawerItemView.class);
    target.drawerItemJifen = Utils.findRequiredViewAsType(source, R.id.drawer_item_jifen, "field 'drawerItemJifen'", HomeDrawerItemView.class);
    target.drawerItemSuggest = Utils.findRequiredViewAsType(source, R.id.drawer_item_suggest, "field 'drawerItemSuggest'", HomeDrawerItemView.class);
    target.drawerItemVersion = Utils.findRequiredViewAsType(source, R.id.drawer_item_version, "field 'drawerItemVersion'", HomeDrawerItemView.class);
    target.drawerItemFace = Utils.findRequiredViewAsType(source, R.id.drawer_item_face, "field 'drawerItemFace'", HomeDrawerItemView.class);
    target.drawerItemAddress = Utils.findRequiredViewAsType(source, R.id.drawer_item_address, "field 'drawerItemAddress'", HomeDrawerItemView.class);
    target.drawerItemOnline = Utils.findRequiredViewAsType(source, R.id.drawer_item_online, "field 'drawerItemOnline'", HomeDrawerItemView.class);
    target.drawerItemLoginout = Utils.findRequiredViewAsType(source, R.id.drawer_item_loginout, "field 'drawerItemLoginout'", HomeDrawerItemView.class);
    target.drawerItemChangeEnvir = Utils.findRequiredViewAsType(source, R.id.drawer_item_change_envir, "field 'drawerItemChangeEnvir'", TextView.class);
    target.drawerItemHelp = Utils.findRequiredViewAsType(source, R.id.drawer_item_help, "field 'drawerItemHelp'", HomeDrawerItemView.class);
    target.ivUserProtatit = Utils.findRequiredViewAsType(source, R.id.iv_user_protatit, "field 'ivUserProtatit'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    // titleView is declared as a plain View, so this lookup needs no type check.
    target.titleView = Utils.findRequiredView(source, R.id.v_title_on, "field 'titleView'");
  }

  @Override
  public void unbind() {
    HomeMainActivity target = this.target;
    // A second unbind throws, because the first unbind has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;
    target.bottomNavigationView = null;
    target.drawerItemMsg = null;
    target.drawerItemJifen = null;
    target.drawerItemSuggest = null;
    target.drawerItemVersion = null;
    target.drawerItemFace = null;
    target.drawerItemAddress = null;
    target.drawerItemOnline = null;
    target.drawerItemLoginout = null;
    target.drawerItemChangeEnvir = null;
    target.drawerItemHelp = null;
    target.ivUserProtatit = null;
    target.txtUserName = null;
    target.titleView = null;
  }
}
