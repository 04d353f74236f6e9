/*
 * Runs a ZBar camera scanner and turns each decoded code into either an activity result or a
 * follow-up page. The worker id and task type from the launching intent are handed to the
 * presenter. With a worker id below 1, a scan containing "http" opens an H5 page and any other
 * scan is rejected. Otherwise the presenter verifies the code with the server and calls
 * finishThisById. Results are returned with code 10000 and the extras equpTAG and WorkerNoQrCode.
 */
package com.synefen.smarthome.module.home.qrscan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.math.BigDecimal;

public class ScanActivity extends BaseActivity<ScanPresenter> implements QRCodeView.Delegate {
    private static final String TAG = ScanActivity.class.getSimpleName();
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    @BindView(R.id.zxingview)
    ZBarView mZXingView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_no_scan)
    TextView txtNoScan;

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_scan;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Both extras default to -1 when absent, so a missing workersID counts as having no worker
        // in the checks below.
        int workersID = intent.getIntExtra("workersID", -1);
        int taskType = intent.getIntExtra("taskType", -1);
        presenter.setWorkerId(workersID);
        presenter.setTaskType(taskType);

        ivBack.setOnClickListener(v -> finish());
        if (workersID < 1) {
            txtNoScan.setVisibility(View.GONE);
        }
        mZXingView.setDelegate(this);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The camera starts only inside the permission-granted callback. Because onStart runs on
        // every return to the foreground, the camera restarts after each onStop.
        presenter.getCameraPermissions(permission -> {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        });

    }

    @Override
    protected void onStop() {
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
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogTag.d("扫描结果为：" + result);
        vibrate();
        // Example: a launch without workersID gives -1, so the scanned text is handled locally
        // after a short delay and is not sent to the server.
        if (presenter.getWorkerId() < 1) {
            finishThisDelay(result);
        } else {
            presenter.startQRByWorker(result);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        if (isDark) {
            ToastUtil.showLong(getString(R.string.str_please_open_flashlight));
        }
    }

    /**
     * Reports the server's verification outcome as equpTAG and marks that a code was actually
     * scanned by setting WorkerNoQrCode to false.
     */
    public void finishThisById(boolean equpTAG) {
        Intent mIntent = new Intent();
        mIntent.putExtra("equpTAG", equpTAG);
        mIntent.putExtra("WorkerNoQrCode", false);
        ScanActivity.this.setResult(10000, mIntent);
        finish();
    }

    /**
     * Waits 300 ms using a Handler on the calling thread's looper. It then either opens the text
     * as a URL in an H5 page or shows a toast, and both branches finish this activity.
     */
    public void finishThisDelay(final String result) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (result.contains("http") && !TextUtils.isEmpty(result)) {
                    Intent intent = new Intent(context, ActivePageActivity.class);
                    intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_H5_PAGE);
                    intent.putExtra("url", result);
                    context.startActivity(intent);
                    finish();
                    return;
                }
                ToastUtil.showShort(R.string.str_request_no);
                finish();
            }
        }, 300);
    }

    /**
     * Strips a leading "A" or "B" in either case and returns the rest, so "b17" gives "17". Any
     * other text is parsed whole as a BigDecimal, so "0042" gives "42", and text that will not
     * parse gives an empty string. The input must be non-empty, which startQRByWorker checks
     * before calling.
     */
    public String exchangeResult(String result) {
        String s_up = result.substring(0, 1).toUpperCase();
        String s_string = result.substring(1, result.length());
        if (ScanPresenter.qrcodeArea.equals(s_up) || ScanPresenter.qrcodeEquipment.equals(s_up)) {
            return s_string;
        } else {
            try {
                BigDecimal bigDecimal = new BigDecimal(result);
                return bigDecimal.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Lets a worker skip scanning; the result carries equpTAG true and WorkerNoQrCode true.
     */
    @OnClick({R.id.txt_no_scan})
    public void clickView(View view) {
        Intent mIntent = new Intent();
        mIntent.putExtra("equpTAG", true);
        mIntent.putExtra("WorkerNoQrCode", true);
        ScanActivity.this.setResult(10000, mIntent);
        finish();
    }

}
