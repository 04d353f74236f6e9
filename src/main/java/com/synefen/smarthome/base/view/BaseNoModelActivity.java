/*
 * Base activity for screens without a presenter. attachBaseContext wraps the base context in
 * LanContextWrapper. onCreate applies the orientation and fullscreen hooks, sets the layout, binds
 * the views, calls the bindPresenter hook and finally initializeData, so subclasses can rely on
 * their views being bound. The loading dialog is built once on first use and then reused.
 * requestPermission keeps a pair of granted and denied callbacks per request code until
 * onRequestPermissionsResult takes them out and runs one. onDestroy dismisses the dialog and
 * unbinds the views.
 */
package com.synefen.smarthome.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.LanContextWrapper;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.common.UiUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 没有 Presenter 的页面基类，也是 BaseActivity 的基础.
 * <p>
 * onCreate sets the layout from getLayoutResourceID, binds the views (ButterKnife), then calls
 * initializeData. The page uses the language chosen in the app, stays in portrait unless
 * isLockingPortrait says otherwise, and offers a loading dialog and a permission request with
 * callbacks.
 */
public abstract class BaseNoModelActivity extends AppCompatActivity {

    /**
     * Always this same activity, assigned in onCreate, for subclasses that need an Activity
     * reference.
     */
    protected Activity context;

    private Unbinder unbinder;

    private Dialog loadingDialog;

    /**
     * Callbacks of the permission requests still waiting for an answer, by request code:
     * [granted, denied].
     */
    private final SparseArray<Runnable[]> permissionCallbacks = new SparseArray<>();

    public abstract int getLayoutResourceID();

    public abstract void initializeData(Bundle savedInstanceState);

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before any resources are loaded, means every resource this activity reads
        // goes through LanContextWrapper.
        super.attachBaseContext(new LanContextWrapper(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Both window settings are applied before setContentView, so the layout is inflated into a
        // window that is already configured.
        if (isLockingPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (isHidenStatusbar()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (getSupportActionBar() != null) getSupportActionBar().hide();
        }
        setContentView(getLayoutResourceID());
        // Must follow setContentView, because ButterKnife looks the views up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        bindPresenter();
        initializeData(savedInstanceState);
    }

    /**
     * Runs after the views are bound and before initializeData; BaseActivity creates its
     * presenter here.
     */
    protected void bindPresenter() {
    }

    /**
     * 是否全屏（隐藏状态栏）
     */
    protected boolean isHidenStatusbar() {
        return false;
    }

    /**
     * 是否固定竖屏
     */
    protected boolean isLockingPortrait() {
        return true;
    }

    /**
     * 显示加载框（已显示时不重复显示）
     */
    public void showLoadingDialog() {
        // No dialog is shown once the activity is finishing, since its window may already be going
        // away.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Calling this again while the dialog is shown does nothing, so callers need not track its
        // state.
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void removeLoadingDialog() {
        // loadingDialog is null until showLoadingDialog first runs, so calling this earlier is
        // harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 结束下拉刷新/上拉加载，有刷新控件的页面重写
     */
    public void closeRefresh() {
    }

    /**
     * 状态栏高度（px）
     */
    public int getStatusBarHeight() {
        return UiUtils.getStatusBarHeight(this);
    }

    public void startActivity(Context from, Class<?> to) {
        from.startActivity(new Intent(from, to));
    }

    /**
     * 打开页面并关闭当前页
     */
    public void startActivityAndFinishThis(Context from, Class<?> to) {
        startActivity(from, to);
        finish();
    }

    /**
     * 确定按钮显示选中的数量："确定(3)"。Each item is a bean with isChecked(); items without one
     * are not counted.
     */
    public void getCheckSize(Button button, List<?> list) {
        // Each item's public no-argument isChecked is called by reflection. Only a result equal to
        // Boolean.TRUE counts; a primitive boolean is boxed by invoke. Items that are null, lack
        // the method or throw are skipped. For example, a checked bean, an unchecked bean and a
        // String give a count of 1.
        int count = 0;
        if (list != null) {
            for (Object item : list) {
                if (item == null) continue;
                try {
                    Object checked = item.getClass().getMethod("isChecked").invoke(item);
                    if (Boolean.TRUE.equals(checked)) count++;
                } catch (Exception ignored) {
                    // 没有选中状态的条目不计数
                }
            }
        }
        // With three checked items, the text is the str_sure string followed by "(3)". A null list
        // gives "(0)".
        button.setText(getString(R.string.str_sure) + "(" + count + ")");
    }

    /**
     * 复制到剪贴板
     */
    public void copyContentIn(String content) {
        // Null or empty content changes nothing and shows no toast.
        if (TextUtils.isEmpty(content)) return;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        // The clip has no label, only the plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, content));
        ToastUtil.showShort(R.string.str_opear_success);
    }

    /**
     * 打开拨号界面并填入号码
     */
    public void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(R.string.str_phone_not_null);
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 申请权限：已全部授予时直接执行 granted，否则弹出系统申请，全部同意执行 granted，否则执行 denied
     */
    public void requestPermission(int requestCode, String[] permissions, Runnable granted, Runnable denied) {
        // An empty permissions array leaves allGranted true, so granted runs at once.
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            // The callback runs synchronously on the caller's thread before this method returns.
            if (granted != null) granted.run();
            return;
        }
        // Reusing a request code before the earlier request is answered replaces the earlier
        // callbacks.
        permissionCallbacks.put(requestCode, new Runnable[]{granted, denied});
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Runnable[] callbacks = permissionCallbacks.get(requestCode);
        // Codes that did not come from requestPermission, or that were already answered, are
        // ignored after super has run.
        if (callbacks == null) return;
        // The entry is removed before the callback runs, so the callback can request again with
        // the same code.
        permissionCallbacks.remove(requestCode);
        // An empty grantResults array, which happens when the request is interrupted, counts as
        // denied.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        Runnable callback = allGranted ? callbacks[0] : callbacks[1];
        if (callback != null) callback.run();
    }

    @Override
    protected void onDestroy() {
        // Runs before the views are unbound and before super.onDestroy, while the window is still
        // attached.
        removeLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
