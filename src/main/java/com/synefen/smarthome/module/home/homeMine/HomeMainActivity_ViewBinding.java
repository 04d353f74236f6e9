/*
 * Wires a HomeMainActivity to its layout and undoes that wiring later. The constructor looks up
 * fourteen views by id, stores them in the activity's fields, and gives twelve of them a debounced
 * click listener that calls the activity's single onViewClicked method. It also keeps its own
 * reference to each clickable view, so unbind can still remove their listeners after it clears the
 * activity's fields. Call the constructor once, after the layout is inflated, and call unbind at
 * most once.
 */
package com.synefen.smarthome.module.home.homeMine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.HomeDrawerItemView;
import com.synefen.smarthome.utils.widget.alphatabs.AlphaTabsTrendsIndicator;

/**
 * Fills the activity's view fields and click handling in one pass and clears them in unbind. The
 * target field doubles as the bound/unbound flag.
 */
public class HomeMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a later unbind call can detect that the bindings were already
   * cleared.
   */
  private HomeMainActivity target;

  /**
   * These twelve fields point at the same views as the activity's fields. They exist so unbind can
   * still reach the views to detach listeners after it has nulled the activity's references.
   */
  private View msgClickable;
  private View jifenClickable;
  private View suggestClickable;
  private View versionClickable;
  private View faceClickable;
  private View addressClickable;
  private View onlineClickable;
  private View loginoutClickable;
  private View changeEnvirClickable;
  private View helpClickable;
  private View protatitClickable;
  private View userNameClickable;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  public HomeMainActivity_ViewBinding(HomeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMainActivity_ViewBinding(final HomeMainActivity target, View source) {
    this.target = target;

    // The frame and the bottom indicator are only looked up and cast. They get no click listener
    // and so have no clickable field.
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", AlphaTabsTrendsIndicator.class);
    View view;
    // Each clickable view follows the same four steps: find it, cast it to the field's declared
    // type, remember it, then attach the listener. The quoted description names the field and
    // method for the exception thrown when the id is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.drawer_item_msg, "field 'drawerItemMsg' and method 'onViewClicked'");
    target.drawerItemMsg = Utils.castView(view, R.id.drawer_item_msg, "field 'drawerItemMsg'", HomeDrawerItemView.class);
    msgClickable = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending. As a result, a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so the activity has to tell
        // the items apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_jifen, "field 'drawerItemJifen' and method 'onViewClicked'");
    target.drawerItemJifen = Utils.castView(view, R.id.drawer_item_jifen, "field 'drawerItemJifen'", HomeDrawerItemView.class);
    jifenClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_suggest, "field 'drawerItemSuggest' and method 'onViewClicked'");
    target.drawerItemSuggest = Utils.castView(view, R.id.drawer_item_suggest, "field 'drawerItemSuggest'", HomeDrawerItemView.class);
    suggestClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_version, "field 'drawerItemVersion' and method 'onViewClicked'");
    target.drawerItemVersion = Utils.castView(view, R.id.drawer_item_version, "field 'drawerItemVersion'", HomeDrawerItemView.class);
    versionClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_face, "field 'drawerItemFace' and method 'onViewClicked'");
    target.drawerItemFace = Utils.castView(view, R.id.drawer_item_face, "field 'drawerItemFace'", HomeDrawerItemView.class);
    faceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_address, "field 'drawerItemAddress' and method 'onViewClicked'");
    target.drawerItemAddress = Utils.castView(view, R.id.drawer_item_address, "field 'drawerItemAddress'", HomeDrawerItemView.class);
    addressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_online, "field 'drawerItemOnline' and method 'onViewClicked'");
    target.drawerItemOnline = Utils.castView(view, R.id.drawer_item_online, "field 'drawerItemOnline'", HomeDrawerItemView.class);
    onlineClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_loginout, "field 'drawerItemLoginout' and method 'onViewClicked'");
    target.drawerItemLoginout = Utils.castView(view, R.id.drawer_item_loginout, "field 'drawerItemLoginout'", HomeDrawerItemView.class);
    loginoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other drawer items, this one is cast to a plain TextView. A layout that used a
    // HomeDrawerItemView here would still pass, because it is checked only as TextView.
    view = Utils.findRequiredView(source, R.id.drawer_item_change_envir, "field 'drawerItemChangeEnvir' and method 'onViewClicked'");
    target.drawerItemChangeEnvir = Utils.castView(view, R.id.drawer_item_change_envir, "field 'drawerItemChangeEnvir'", TextView.class);
    changeEnvirClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_help, "field 'drawerItemHelp' and method 'onViewClicked'");
    target.drawerItemHelp = Utils.castView(view, R.id.drawer_item_help, "field 'drawerItemHelp'", HomeDrawerItemView.class);
    helpClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The profile image and the user name text are clickable too, and they share the same
    // onViewClicked entry point as the drawer items.
    view = Utils.findRequiredView(source, R.id.iv_user_protatit, "field 'ivUserProtatit' and method 'onViewClicked'");
    target.ivUserProtatit = Utils.castView(view, R.id.iv_user_protatit, "field 'ivUserProtatit'", ImageView.class);
    protatitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_name, "field 'txtUserName' and method 'onViewClicked'");
    target.txtUserName = Utils.castView(view, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    userNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field to a local and nulling the field first means a second unbind reaches the
    // null check and throws instead of touching views again.
    HomeMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so the activity no longer keeps the view tree
    // reachable after unbinding.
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

    // Removing the listeners matters because each anonymous listener captures target. A view that
    // outlives the activity would otherwise keep the activity reachable through its listener.
    msgClickable.setOnClickListener(null);
    msgClickable = null;
    jifenClickable.setOnClickListener(null);
    jifenClickable = null;
    suggestClickable.setOnClickListener(null);
    suggestClickable = null;
    versionClickable.setOnClickListener(null);
    versionClickable = null;
    faceClickable.setOnClickListener(null);
    faceClickable = null;
    addressClickable.setOnClickListener(null);
    addressClickable = null;
    onlineClickable.setOnClickListener(null);
    onlineClickable = null;
    loginoutClickable.setOnClickListener(null);
    loginoutClickable = null;
    changeEnvirClickable.setOnClickListener(null);
    changeEnvirClickable = null;
    helpClickable.setOnClickListener(null);
    helpClickable = null;
    protatitClickable.setOnClickListener(null);
    protatitClickable = null;
    userNameClickable.setOnClickListener(null);
    userNameClickable = null;
  }
}
