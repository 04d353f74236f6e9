/*
 * Base presenter for activities: bindViewAndModel stores the activity and attaches a model from
 * MvpInstantiationUtils, and recycleResource releases the model and drops both references. Dialog
 * and message helpers check for a cleared activity first and then do nothing. The network check,
 * popup, window-flag and logout helpers use the activity directly and need a bound presenter.
 * Failure toasts use the response's getMessage text, falling back to the generic system-error
 * string, and popups are sized from the default display's metrics.
 */
package com.synefen.smarthome.base.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.module.login.view.LoginActivity;
import com.synefen.smarthome.utils.common.CheckNetWorkUtils;
import com.synefen.smarthome.utils.common.MvpInstantiationUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import me.jessyan.autosize.utils.ScreenUtils;

public class BasePresenter<M extends BaseModel, V extends BaseActivity> {

    /**
     * Model created at bind time; null after recycleResource.
     */
    protected M model;

    /**
     * The bound activity, which also serves as the Context for toasts, resources, popups and
     * intents.
     */
    protected V context;

    public void bindViewAndModel(V context) {
        this.context = context;
        model = (M)MvpInstantiationUtils.getInstantiation(BasePresenter.this, 0);
        // Requires a non-null model from getInstantiation; a null result throws
        // NullPointerException here.
        model.setPresenter(this);
    }

    /**
     * The model is released first, disposing its pending request and its presenter link, and then
     * both references are dropped.
     */
    public void recycleResource() {
        if (model!=null){
            model.recycleResource();
            this.model = null;
        }
        if(this.context!=null)
            this.context = null;
    }


    protected void showLoadingDialog(){
        if (context == null) return;
        context.showLoadingDialog();
    }

    protected void removeLoadingDialog(){
        if (context == null) return;
        context.removeLoadingDialog();
    }

    /**
     * Hides loading and refresh state and shows the generic system-error toast; nothing happens
     * once the activity reference is cleared.
     */
    protected void showErrorMsg(){
        if (context == null) return;
        context.removeLoadingDialog();
        context.closeRefresh();

        ToastUtil.showShort(context,R.string.str_system_error);


    }

    /**
     * Unlike the fragment presenter, this reads getMessage and never logs the user out, whatever
     * the response code.
     */
    public void showFailMsg(BaseResponsceBean bean){
        if (context == null) return;
        context.removeLoadingDialog();
        context.closeRefresh();
        String errorMsg =bean.getMessage();
        if (TextUtils.isEmpty(errorMsg))
            errorMsg = context.getString(R.string.str_system_error);
        ToastUtil.showLong(errorMsg);
    }


    /**
     * context is not null-checked here, so calling this after recycleResource throws. A false
     * result always comes with a toast, whether the cause is no connection or a negative connected
     * type.
     */
    protected boolean checkNetIsEnable() {
        if (!CheckNetWorkUtils.isNetworkConnected(context)){
            String errString = context.getString(R.string.str_network_not_available);
            ToastUtil.showShort(context, errString);
            return false;
        }

        int networkType = CheckNetWorkUtils.getConnectedType(context);
        if (networkType < 0 ){
            String errString = context.getString(R.string.str_network_not_available);
            ToastUtil.showShort(context, errString);
            return false;
        }
        return true;
    }

    /**
     * MATCH_PARENT/WRAP_Content
     * @param anchor
     * @param contentView
     */
    protected ForwardPopWindow showMatchPopWindow(View anchor, View contentView){
        //获取手机的宽高
        WindowManager m = context.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);  //获取应用的屏幕尺寸
        // Full display width and WRAP_CONTENT height, dropped one unit below the anchor with
        // Gravity.BOTTOM.
        int itemWidth = dm.widthPixels;        //手机屏幕的宽度
        int itemHeight = dm.heightPixels;       //手机屏幕的高度
        //使用链式调用封装的PopupWindow
        ForwardPopWindow popWindow  = new ForwardPopWindow.PopupWindowBuilder(context).setView(contentView)
                .size(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .setTouchable(true) //是否响应触摸
                .setOutsideTouchable(false)
                .create();
        popWindow.showAsDropDown(anchor,0,1, Gravity.BOTTOM);
        return popWindow;
    }

    /**
     * MATCH_PARENT/MATCH_PARENT
     * @param anchor
     * @param contentView
     */
    protected ForwardPopWindow showMatchParentPopWindow(View anchor, View contentView){
        //获取手机的宽高
        WindowManager m = context.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);  //获取应用的屏幕尺寸
        int itemWidth = dm.widthPixels;        //手机屏幕的宽度
        // Height leaves room for the status bar; for example, a 1920 display with a 72 status bar
        // gives 1848.
        int itemHeight = dm.heightPixels - context.getStatusBarHeight();       //手机屏幕的高度
        //使用链式调用封装的PopupWindow
        ForwardPopWindow popWindow  = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(itemWidth, itemHeight)//设置宽高
                .setTouchable(true) //是否响应触摸
                .setOutsideTouchable(false)
                .create();
        // Shown at the bottom of the anchor's window, not relative to the anchor.
        popWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return popWindow;
    }

    /**
     * MATCH_PARENT/MATCH_PARENT
     * @param anchor
     * @param contentView
     */
    protected ForwardPopWindow showAsDropDownWindow(View anchor, View contentView){
        WindowManager m = context.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);  //获取应用的屏幕尺寸
        // Uses the full display width and height with no status-bar allowance, shown as a
        // drop-down with Gravity.TOP.
        int itemWidth = dm.widthPixels;        //手机屏幕的宽度
        int itemHeight = dm.heightPixels;       //手机屏幕的高度
        ForwardPopWindow popWindow  = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(itemWidth, itemHeight)//设置宽高
                .setTouchable(true) //是否响应触摸
                .setOutsideTouchable(false)
                .create();
        popWindow.showAsDropDown(anchor, 0, 0, Gravity.TOP);
        return popWindow;
    }

    /**
     * MATCH_PARENT/WRAP_Content
     * @param anchor
     * @param contentView
     */
    protected ForwardPopWindow showWrapParentPopWindow(View anchor,View contentView){
        //获取手机的宽高
        WindowManager m = context.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);  //获取应用的屏幕尺寸
        // Only the width comes from the display; the height wraps the content and the popup sits
        // at the window bottom.
        int itemWidth = dm.widthPixels;        //手机屏幕的宽度
        //使用链式调用封装的PopupWindow
        ForwardPopWindow popWindow  = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽宽
                .setTouchable(true) //是否响应触摸
                .setOutsideTouchable(false)
                .create();
        popWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return popWindow;
    }

    /**
     * WRAP_Content/WRAP_Content
     * @param anchor
     * @param contentView
     */
    protected ForwardPopWindow showWrapPopWindowBack(View anchor,View contentView,int width){
        ForwardPopWindow popWindow  = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true) //设置背景是否昏暗
                .setBgDarkAlpha(0.3f)
                .setTouchable(true) //是否响应触摸
                .setOutsideTouchable(false)
                .create();
        // Background dimmed to alpha 0.3; the popup drops 10 units below the anchor with the raw
        // gravity value 85.
        popWindow.showAsDropDown(anchor, 0, 10,85);
        return popWindow;
    }

    /**
     * 根据条目的高度设置RecycleView的高度
     * @param rvHeight
     * @param recyclerView
     */
    protected void limitRecycleViewHeight(int rvHeight,RecyclerView recyclerView){
        // The threshold here is 8 rather than the fragment presenter's 7. For example, 9 on a
        // 1920-high screen caps the list at 640, while 8 leaves it as is.
        if (rvHeight >8) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            int[] size = ScreenUtils.getScreenSize(context);
            layoutParams.height = size[1]/3;
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * FLAG_FULLSCREEN goes through the attribute flags and FLAG_LAYOUT_NO_LIMITS through
     * addFlags/clearFlags. Passing false clears both regardless of their earlier state.
     */
    protected void full(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            context.getWindow().setAttributes(lp);
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = context.getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            context.getWindow().setAttributes(attr);
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Clears the stored employee, then finishes all activities, then starts LoginActivity with
     * FLAG_ACTIVITY_NEW_TASK, using the activity as Context.
     */
    public void loginOutUser(){
        LoginBean.EmployeeBean.loginOutAndClearEmployee();
        MainApp.finishAllActivity();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
