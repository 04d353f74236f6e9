/*
 * Base for fragment presenters: bindViewAndModel must run first, storing the fragment, its host
 * activity and a model obtained from MvpInstantiationUtils, and recycleResource releases the model
 * and drops the fragment. The loading, error and failure helpers return early once the fragment
 * reference is cleared, so calls to them after recycleResource do nothing. A failed response with
 * code 409 logs the user out, clearing the stored employee and restarting at the login screen. The
 * other helpers build ForwardPopWindow popups of several sizes, cap a RecyclerView's height and
 * toggle full-screen flags on the host activity's window.
 */
package com.synefen.smarthome.base.presenter;

import android.app.Activity;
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
import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.module.login.view.LoginActivity;
import com.synefen.smarthome.utils.common.CheckNetWorkUtils;
import com.synefen.smarthome.utils.common.MvpInstantiationUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import io.reactivex.disposables.Disposable;

import me.jessyan.autosize.utils.ScreenUtils;

public abstract class BaseFragmentPresenter<M extends BaseFragmentModel, V extends BaseFragment> {

    /**
     * Created in bindViewAndModel; null after recycleResource.
     */
    protected M model;

    /**
     * The bound fragment. recycleResource clears it, after which the dialog and message helpers
     * return early.
     */
    public V context;

    /**
     * Host activity taken from the fragment at bind time. Popups, window flags and the network
     * check use it, and recycleResource leaves it set.
     */
    protected Activity activity;

    protected Disposable disposable;

    public void bindViewAndModel(V context) {
        this.context = context;
        // getSupperContext must return an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) this.context.getSupperContext();
        // The model is picked by MvpInstantiationUtils with index 0. A null result is tolerated
        // and simply leaves model null.
        model = (M)MvpInstantiationUtils.getInstantiation(BaseFragmentPresenter.this, 0);
        if (model != null){
            model.setPresenter(this);
        }
    }

    /**
     * The model disposes its pending request and drops its presenter link before this presenter
     * forgets it.
     */
    public void recycleResource() {
        if (model!=null){
            model.recycleResource();
            this.model = null;
        }
        if (this.context!= null)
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
     * Used when no server message is available: it hides loading, stops the refresh and shows the
     * generic system-error text.
     */
    protected void showErrorMsg(){
        if (context == null) return;
        context.removeLoadingDialog();
        context.closeRefresh();
        ToastUtil.showShort(R.string.str_system_error);
    }

    /**
     * Falls back to the generic error when the response message is empty. The toast is shown
     * first, and only then does a code of 409 log the user out.
     */
    public void showFailMsg(BaseResponsceBean bean){
        if (context == null) return;
        context.closeRefresh();
        context.removeLoadingDialog();
        String errorMsg =bean.getMsg();

        if (TextUtils.isEmpty(errorMsg))
            errorMsg = context.getString(R.string.str_system_error);

        ToastUtil.showLong(errorMsg);

        if (bean.getCode() == 409) {
            loginOutUser();
        }


    }

    /**
     * A positive defaultRes wins even over a non-empty msg. For example, ("timeout", R.string.x)
     * shows x, ("timeout", 0) shows "timeout" and ("", 0) shows the system error. A resource id
     * that can't be resolved also falls back to the system error.
     */
    protected void showFailMsg(String msg, int defaultRes){
        if (context == null) return;
        context.closeRefresh();
        String errorMsg = "";
        removeLoadingDialog();
        if (defaultRes > 0){
            try {
                errorMsg = context.getString(defaultRes);
            } catch (Exception e) {
                errorMsg =context.getString(R.string.str_system_error);
            }
        }
        else if (TextUtils.isEmpty(msg))  {
            errorMsg = context.getString(R.string.str_system_error);
        }
        else{
            errorMsg = msg;
        }
        ToastUtil.showShort(context.getActivity(), errorMsg);

    }


    /**
     * Returns false with no toast when no activity is bound. Otherwise each false result comes
     * with a toast, whether the cause is no connection or a negative connected type.
     */
    protected boolean checkNetIsEnable() {

        if (activity == null) return false;

        if (!CheckNetWorkUtils.isNetworkConnected(activity)){
            String errString = context.getString(R.string.str_network_not_available);
            ToastUtil.showShort(context.getActivity(), errString);
            return false;
        }

        int networkType = CheckNetWorkUtils.getConnectedType(activity);
        if (networkType < 0 ){
            String errString = context.getString(R.string.str_network_not_available);
            ToastUtil.showShort(context.getActivity(), errString);
            return false;
        }
        return true;
    }

    /**
     * WRAP_Content/WRAP_Content
     * @param anchor
     * @param contentView
     */
    protected ForwardPopWindow showWrapPopWindowBack(View anchor,View contentView,int itmeWidth){
        ForwardPopWindow popWindow  = new ForwardPopWindow.PopupWindowBuilder(activity)
                .setView(contentView)
                .size(itmeWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true) //设置背景是否昏暗
                .setBgDarkAlpha(0.3f)
                .setTouchable(true) //是否响应触摸
                .setOutsideTouchable(false)
                .create();
        // Shown as a drop-down shifted by -40 on x, with the raw gravity value 85 and the
        // background dimmed to alpha 0.3.
        popWindow.showAsDropDown(anchor, -40, 0,85);
        return popWindow;
    }


    /**
     * WRAP_Content/WRAP_Content
     * @param anchor
     * @param contentView
     */
    protected ForwardPopWindow showWrapPopWindow(View anchor,View contentView,int itemWidth,int num){
        ForwardPopWindow popWindow  = new ForwardPopWindow.PopupWindowBuilder(activity)
                .setView(contentView)
                .size(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setTouchable(true) //是否响应触摸
                .setOutsideTouchable(false)
                .create();
        // Same builder without dimming, offset by (35, 5) from the anchor with Gravity.CENTER.
        popWindow.showAsDropDown(anchor, 35, 5,Gravity.CENTER);
        return popWindow;
    }

    /**
     * num becomes the popup height, so it may be a pixel size or a LayoutParams constant such as
     * WRAP_CONTENT.
     */
    protected ForwardPopWindow showWrapPopWindowBack(View anchor,View contentView,int itemWidth,int num){
        ForwardPopWindow popWindow  = new ForwardPopWindow.PopupWindowBuilder(activity)
                .setView(contentView)
                .size(itemWidth, num)
                .enableBackgroundDark(true) //设置背景是否昏暗
                .setBgDarkAlpha(0.3f)
                .setTouchable(true) //是否响应触摸
                .setOutsideTouchable(false)
                .create();
        popWindow.showAsDropDown(anchor, -40, 0,85);
        return popWindow;
    }
    /**
     * MATCH_PARENT/WRAP_Content
     * @param anchor
     * @param contentView
     */
    protected ForwardPopWindow showMatchPopWindow(View anchor,View contentView){
        //获取手机的宽高
        WindowManager m = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);  //获取应用的屏幕尺寸
        // Width is the full width from the default display's metrics; height stays WRAP_CONTENT.
        int itemWidth = dm.widthPixels;        //手机屏幕的宽度
        int itemHeight = dm.heightPixels;       //手机屏幕的高度
        //使用链式调用封装的PopupWindow
        ForwardPopWindow popWindow  = new ForwardPopWindow.PopupWindowBuilder(activity).setView(contentView)
                .size(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .setTouchable(true) //是否响应触摸
                .setOutsideTouchable(false)
                .create();
        // Dropped just below the anchor, one unit down, with Gravity.BOTTOM.
        popWindow.showAsDropDown(anchor,0,1, Gravity.BOTTOM);
        return popWindow;
    }

    /**
     * 根据条目的高度设置RecycleView的高度
     * @param rvHeight
     * @param recyclerView
     */
    protected void limitRecycleViewHeight(int rvHeight,RecyclerView recyclerView){
        // The list is capped only when rvHeight exceeds 7, at a third of the screen height. For
        // example, 8 on a 1920-high screen gives 640, while 7 or less leaves the layout params
        // untouched.
        if (rvHeight >7) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            int[] size = ScreenUtils.getScreenSize(activity);
            layoutParams.height = size[1]/3;
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * MATCH_PARENT/MATCH_PARENT
     * @param anchor
     * @param contentView
     */
    protected ForwardPopWindow showMatchParentPopWindow(View anchor,View contentView){
        //获取手机的宽高
        WindowManager m = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);  //获取应用的屏幕尺寸
        // Width spans the display. Height is MATCH_PARENT, unlike the activity version, which
        // subtracts the status bar.
        int itemWidth = dm.widthPixels;        //手机屏幕的宽度
        int itemHeight = dm.heightPixels;       //手机屏幕的高度
        //使用链式调用封装的PopupWindow
        ForwardPopWindow popWindow  = new ForwardPopWindow.PopupWindowBuilder(activity)
                .setView(contentView)
                .size(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)//设置宽高
                .setTouchable(true) //是否响应触摸
                .setOutsideTouchable(false)
                .create();
        // Placed at the bottom of the anchor's window rather than relative to the anchor itself.
        popWindow.showAtLocation(anchor,Gravity.BOTTOM, 0, 0);
        return popWindow;
    }


    /**
     * Enabling sets FLAG_FULLSCREEN through the window attributes and adds FLAG_LAYOUT_NO_LIMITS.
     * Disabling clears both flags, even if they were set before full(true).
     */
    protected void full(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(lp);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(attr);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Clears the stored employee and finishes all activities before starting LoginActivity in a
     * new task. It reads context and activity without null checks, so the presenter must still be
     * bound.
     */
    public void loginOutUser(){
        LoginBean.EmployeeBean.loginOutAndClearEmployee();
        MainApp.finishAllActivity();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
