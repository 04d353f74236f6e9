/*
 * Presenter for ScanActivity that holds the worker id and task type taken from the intent.
 * getCameraPermissions calls back only once the camera may be used. startQRByWorker classifies a
 * scanned code by its first letter and normalises it through the activity's exchangeResult. It
 * then asks ScanModel to verify the code for the worker and ends the activity through
 * finishThisById on success, failure or error.
 */
package com.synefen.smarthome.module.home.qrscan;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.permission.PermissionForless6;

public class ScanPresenter extends BasePresenter<ScanModel, ScanActivity> {
    private int WorkerId;
    private int taskType;
    /**
     * Codes starting with "B" are treated as areas and codes starting with "A" as equipment; the
     * check compares against the uppercased first character.
     */
    public final static String qrcodeArea = "B";
    public final static String qrcodeEquipment = "A";

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getWorkerId() {
        return WorkerId;
    }

    public void setWorkerId(int workerId) {
        WorkerId = workerId;
    }

    /**
     * The listener receives an empty string as its data. If permission is denied or the camera
     * cannot be opened, the listener is never called and a toast is shown instead.
     */
    public void getCameraPermissions(final BaseModel.OnObjectDataListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.requestPermission(100
                    , new String[]{Manifest.permission.CAMERA}, () -> {
                        if (listener != null) {
                            listener.onData("");
                        }
                    }, () -> {
                        ToastUtil.showShort(R.string.str_request_camera);
                    });
        } else {
            // below Marshmallow there is no runtime permission, so probe the camera directly
            if (PermissionForless6.isCameraCanUse()) {
                if (listener != null) {
                    listener.onData("");
                }
            } else {
                ToastUtil.showShort(R.string.str_request_camera);
            }
        }
    }


    public void startQRByWorker(String result) {
        if (!checkNetIsEnable()) return;
        if (TextUtils.isEmpty(result)) return;
        String s_up = result.substring(0, 1).toUpperCase();
        String result_equip = context.exchangeResult(result);
        // A code that exchangeResult cannot read, such as "X1", which is not a number, returns
        // equpTAG false without contacting the server.
        if (TextUtils.isEmpty(result_equip)) {
            ToastUtil.showShort(R.string.str_request_no);
            Intent mIntent = new Intent();
            mIntent.putExtra("equpTAG", false);
            context.setResult(10000, mIntent);
            context.finish();
            return;
        }
        context.showLoadingDialog();
        int taskType = 1;
        // Example: "b17" uppercases to "B", so taskType 0 and the area endpoint are used with id
        // "17"; "A5" or a bare number uses the equipment endpoint.
        if (!qrcodeArea.equals(s_up)) {
            taskType = 1;
        } else {
            taskType = 0;
        }
        model.workerGetEquip(taskType, result_equip, WorkerId + "", scanRepairListBean -> {
            // Each callback returns early if context has become null by the time the response
            // arrives.
            if (context == null) return;
            context.removeLoadingDialog();
            // The toast wording follows the taskType field from the intent, while the endpoint
            // chosen above follows the code's prefix.
            if (getTaskType() == 0) {
                String str = String.format(context.getString(R.string.str_area_vertify) + (scanRepairListBean.getData() ? context.getString(R.string.str_success) : context.getString(R.string.str_fail)), result_equip);
                ToastUtil.showShort(str);
            } else {
                String str = String.format(context.getString(R.string.str_equip_vertify) + (scanRepairListBean.getData() ? context.getString(R.string.str_success) : context.getString(R.string.str_fail)), result_equip);
                ToastUtil.showShort(str);
            }
            context.finishThisById(scanRepairListBean.getData());
        }, bas -> {
            if (context == null) return;
            showFailMsg(bas);
            context.finishThisById(false);
        }, throwable -> {
            if (context == null) return;
            showErrorMsg();
            context.finishThisById(false);
        });

    }

}
