/*
 * Splits the camera check by platform version: from API 23 (M) a runtime request goes through the
 * activity's requestPermission, below it PermissionForless6 probes whether the camera can be
 * opened. Both paths report through the same listener or the same toast.
 */
package com.synefen.smarthome.module.home.qrscan;

import android.Manifest;
import android.os.Build;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.permission.PermissionForless6;

public class WorkerPositionScanPresenter extends BasePresenter<WorkerPositionScanModel, WorkerPositionScanActivity> {

    /**
     * Same as ScanPresenter: the listener gets "" once the camera may be used; a refusal only
     * shows a toast.
     */
    public void getCameraPermissions(final BaseModel.OnObjectDataListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.requestPermission(100
                    , new String[]{Manifest.permission.CAMERA}, () -> {
                        // The null check lets a caller pass no listener and only trigger the
                        // request.
                        if (listener != null) {
                            listener.onData("");
                        }
                    }, () -> {
                        ToastUtil.showShort(R.string.str_request_camera);
                    });
        } else {
            // Before M, permissions are granted at install, so probing the camera is the way to
            // learn whether it can actually be used.
            if (PermissionForless6.isCameraCanUse()) {
                if (listener != null) {
                    listener.onData("");
                }
            } else {
                ToastUtil.showShort(R.string.str_request_camera);
            }
        }
    }
}
