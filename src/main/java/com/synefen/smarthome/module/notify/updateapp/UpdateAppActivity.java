/*
 * Shows an update prompt built from an UpdateEventBean passed in the launching intent, downloads
 * the package through the presenter, and installs it. initializeData hands the bean to the
 * presenter, which calls back into showUpdateContent. A bean marked mustUpdate starts downloading
 * at once; otherwise the user chooses between downloading and ignoring the version. The presenter
 * reports progress, completion and errors through setProDownProgress, completeNotification and
 * onError. Installation first checks, on Android 8.0 and later, whether the app may install
 * packages, and sends the user to system settings if it may not.
 */
package com.synefen.smarthome.module.notify.updateapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.event.UpdateEventBean;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.io.File;

/**
 * Description: UpdateAppActivity
 */
public class UpdateAppActivity extends BaseActivity<UpdateAppPresenter> {


    @BindView(R.id.pro_down_progress)
    ProgressBar proDownProgress;
    @BindView(R.id.but_cancle)
    Button butCancle;
    @BindView(R.id.but_download)
    Button butDownload;
    @BindView(R.id.txt_version_name)
    TextView txtVersionName;
    @BindView(R.id.txt_version_describe)
    TextView txtVersionDescribe;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.txt_up_status)
    TextView txtUpStatus;

    @BindView(R.id.linear_progress_box)
    LinearLayout linearProgressBox;
    @BindView(R.id.linear_upera_ope)
    LinearLayout linearUperaOpe;

    /**
     * Null until completeNotification stores the downloaded file. The download button and
     * installApkFile both branch on it, so once it is set, pressing the button installs the file
     * instead of downloading again.
     */
    private File apkFilePath = null;

    @Override
    protected boolean isLockingPortrait() {
        return false;
    }


    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_update_app;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        txtUpStatus.setText(R.string.str_version_up);
        // The bean is read under the key "Update". If it is absent, the presenter receives null
        // and showUpdateContent leaves the layout untouched.
        UpdateEventBean updateEventBean = getIntent().getParcelableExtra
                ("Update");
        // Setting the bean also makes the presenter call showUpdateContent, so the bound views
        // must already exist at this point.
        presenter.setUpdateEventBean(updateEventBean);
    }

    /**
     * 当异常的时候调用
     */
    public void onError() {
        // Both branches hide the progress box and re-enable the button row so the user can retry.
        // The mandatory branch also shows a retry toast and makes cancel visible again.
        if (presenter.getUpdateEventBean().getMatUpdate() != UpdateEventBean.mustUpdate) {
            linearUperaOpe.setVisibility(View.VISIBLE);
            linearProgressBox.setVisibility(View.GONE);
            butDownload.setText(R.string.str_now_up);
            butDownload.setEnabled(true);
            butCancle.setEnabled(true);
        } else {
            //已经发生了异常，再一次下载
            ToastUtil.showShort(R.string.str_download_failed_again);
            linearUperaOpe.setVisibility(View.VISIBLE);
            linearProgressBox.setVisibility(View.GONE);
            butDownload.setText(R.string.str_now_up);
            butDownload.setEnabled(true);
            butCancle.setVisibility(View.VISIBLE);
            butCancle.setEnabled(true);
        }
    }

    /**
     * 显示更新升级的内容
     */
    public void showUpdateContent(UpdateEventBean updateEventBean) {
        // A null bean is skipped entirely, so no labels are filled in.
        if (updateEventBean != null) {
            // The version name gets a leading "V", so "2.1" is shown as "V2.1".
            txtVersionName.setText("V" + updateEventBean.getVerName());
            String retrunApk = updateEventBean.getApkDescription();
            // An empty or null description is shown as "--" rather than as a blank line.
            if (TextUtils.isEmpty(updateEventBean.getApkDescription())) {
                retrunApk = "--";
            }
            txtVersionDescribe.setText(retrunApk);
            LogTag.d("showUpdateContent:" + updateEventBean.getMatUpdate());
            // For a mandatory update the button row is hidden and the download starts immediately,
            // so the user has no option to ignore the version.
            if (updateEventBean.getMatUpdate() == UpdateEventBean.mustUpdate) {
                linearUperaOpe.setVisibility(View.GONE);
                linearProgressBox.setVisibility(View.VISIBLE);
                butDownload.setText(R.string.str_now_up);
                //进行下载
                download();
            } else {
                // For an optional update the row stays visible and nothing is downloaded until the
                // user taps the download button.
                linearUperaOpe.setVisibility(View.VISIBLE);
                linearProgressBox.setVisibility(View.GONE);
                butDownload.setText(R.string.str_now_up);
                butDownload.setEnabled(true);
            }
        }
    }


    @OnClick({R.id.but_cancle, R.id.but_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_cancle:
                //如果用户忽略此版本
                SharedPreferencesUtil.getInstance().put("IS_IGNORE_CODE",
                        presenter.getUpdateEventBean().getVerCode());
                SharedPreferencesUtil.getInstance().put("IS_IGNORE",
                        true);
                finish();
                break;
            case R.id.but_download:
                // A null file means no download has completed yet, so the tap starts one;
                // otherwise the tap retries installation of the stored file.
                if (apkFilePath == null) {
                    //下载文件
                    download();
                } else {
                    //安装文件
                    installApkFile();
                }
                break;
        }
    }

    /**
     * Both buttons are disabled while the presenter fetches the file, so repeated taps cannot
     * start a second request. onError re-enables both buttons; completeNotification re-enables
     * only the download button.
     */
    private void download() {
        linearUperaOpe.setVisibility(View.GONE);
        linearProgressBox.setVisibility(View.VISIBLE);
        ToastUtil.showShort(R.string.str_download_app);
        butDownload.setEnabled(false);
        butCancle.setEnabled(false);
        presenter.getApkFile();
    }

    /**
     * Expects a percentage from 0 to 100, posted by the presenter's handler; a value of 42 sets
     * the bar to 42 and the label to "42%".
     */
    public void setProDownProgress(int progress) {
        //设置进度条
        proDownProgress.setProgress(progress);
        //进度条提示
        txtProgress.setText(progress + "%");
    }


    /**
     * 禁用返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press is consumed, so back cannot leave the screen during a download or a
        // mandatory update.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Switches the screen into install mode, hides cancel, remembers the file and tries to install
     * it at once. The button is left enabled so installation can be retried if the installer is
     * dismissed.
     */
    public void completeNotification(String filePath) {
        linearUperaOpe.setVisibility(View.VISIBLE);
        linearProgressBox.setVisibility(View.GONE);
        //安装文件
        butDownload.setText(R.string.str_install);
        butDownload.setEnabled(true);
        butCancle.setVisibility(View.GONE);
        apkFilePath = new File(filePath);
        installApkFile();
    }

    public void installApkFile() {
        // Returns early when no download has finished, so no install intent is built without a
        // file.
        if (apkFilePath == null) return;
        //开始安装
        checkIsAndroidO();
    }

    /**
     * 进行文件的安装
     */
    public void installApk() {
        //版本在7.0以上是不能直接通过uri访问的
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is added so the installer activity can be started from this screen's context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android 7.0 a file URI cannot be handed to another app. The file is shared through
        // a FileProvider whose authority, the package name plus ".FileProvider", must match a
        // provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址, 参数3 共享的文件
            Uri apkUri = FileProvider.getUriForFile(MainApp
                            .getInstance(),
                    MainApp.getInstance().getPackageName() + ".FileProvider", apkFilePath);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Below Android 7.0 a plain file URI is accepted by the installer.
            intent.setDataAndType(Uri.fromFile(apkFilePath),
                    "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * 适配android8.0的时候的
     */
    private void checkIsAndroidO() {
        // On Android 8.0 and later, canRequestPackageInstalls must be true before the installer is
        // launched; otherwise the user is sent to the unknown-sources settings page.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            boolean b = context.getPackageManager().canRequestPackageInstalls();
            if (b) {
                installApk();//安装应用的逻辑
            } else {
                //请求安装未知应用来源的权限
                startInstallPermissionSettingActivity();
            }
        } else {
            installApk();
        }
    }

    /**
     * 跳转到设置-允许安装未知来源-页面
     */
    private void startInstallPermissionSettingActivity() {
        // Request code 10010 is the one onActivityResult checks when the user returns from
        // settings.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivityForResult(intent, 10010);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from settings the permission is checked again. If it is still not
        // granted, nothing happens, and the install button stays available for another try.
        if (requestCode == 10010 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().canRequestPackageInstalls()) {
            installApk();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial opens settings with request code 10012, which onActivityResult does not match,
        // so returning from that screen does not start the install.
        if (requestCode == 10010) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager
                    .PERMISSION_GRANTED) {
                installApk();
            } else {
                startActivityForResult(new Intent(Settings
                        .ACTION_MANAGE_UNKNOWN_APP_SOURCES), 10012);
                return;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Called through the presenter's onStart from the model's download thread. Its body is empty,
     * so no view is touched off the main thread.
     */
    public void initNotification() {
    }
}
