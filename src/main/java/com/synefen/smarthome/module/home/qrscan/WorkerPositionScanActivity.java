/*
 * Camera screen that scans a workstation code with the ZBar view, hands the decoded text to other
 * screens through EventBus and then closes. onStart asks the presenter for camera access every
 * time, and preview and scanning start only in its grant callback; onStop stops the camera and
 * onDestroy releases the view. On success the device vibrates, the text is posted as a
 * ScanResultEventBean and the activity finishes.
 */
package com.synefen.smarthome.module.home.qrscan;

import android.os.Bundle;
import android.os.Vibrator;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.event.ScanResultEventBean;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫描工位码：扫到的工位 id 通过 ScanResultEventBean 交给 WorkerPositionHomeFragment，然后关闭
 */
public class WorkerPositionScanActivity extends BaseActivity<WorkerPositionScanPresenter> implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZBarView mZXingView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_worker_position_scan;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // Without this delegate the scan, camera error and brightness callbacks below would never
        // reach the activity.
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera starts once permission is granted, again each time the screen returns.
        presenter.getCameraPermissions(permission -> {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        });
    }

    @Override
    protected void onStop() {
        // The camera is stopped before the base class handles onStop, so it is not held while the
        // screen is hidden; onStart opens it again.
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback for a successful scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogTag.d("扫描工位码：" + result);
        vibrate();
        // The receiver checks the id and asks for the station's status.
        EventBus.getDefault().post(new ScanResultEventBean(result));
        // The screen closes right after the first code is posted; onStop then stops the camera.
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Only a dark reading triggers the flashlight hint; a bright reading shows nothing.
        if (isDark) {
            ToastUtil.showLong(getString(R.string.str_please_open_flashlight));
        }
    }

    /**
     * Closes the screen without posting any result.
     */
    public void onViewClicked() {
        finish();
    }
}
