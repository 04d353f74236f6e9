/*
 * Holds the update bean for UpdateAppActivity, turns its file path into a download URL, and passes
 * the model's download callbacks back to the activity. The listener runs on the model's worker
 * thread, so each event is posted to a Handler and handled on that Handler's looper. Progress uses
 * message 1 with a percentage, a finish uses 10000 with the file path, and an error uses -2 with
 * its text.
 */
package com.synefen.smarthome.module.notify.updateapp;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.event.UpdateEventBean;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.NetConstant;

/**
 * Description: UpdateAppPresenter
 */
public class UpdateAppPresenter extends BasePresenter<UpdateAppModel, UpdateAppActivity> {

    private UpdateEventBean updateEventBean;
    private String apkUrl = "http://192.168.7.142:8888/group1/M00/00/01/wKgHjlzFZM-AJpiZAHRp0VgNP1o830.apk";

    public UpdateEventBean getUpdateEventBean() {
        return updateEventBean;
    }

    public void setUpdateEventBean(UpdateEventBean updateEventBean) {
        this.updateEventBean = updateEventBean;
        // Storing the bean immediately renders it, so the activity must be bound before this is
        // called.
        context.showUpdateContent(updateEventBean);
    }

    /**
     * 获取apk文件
     */
    public void getApkFile() {
        //下载apk，并获取apk文件
        String builderApk = updateEventBean.getFilePath();
        if (TextUtils.isEmpty(builderApk)) {
            ToastUtil.showLong(R.string.str_path_read_failed);
            return;
        }
        // A path without "http" counts as relative. In the test environment it is joined as
        // API_BASE_FILE_API + "/" + path; otherwise a fixed host prefix is added.
        if (!builderApk.contains("http")) {
            if (NetConstant.NetEnvirment.getProdEnvir().equals(NetConstant
                    .API_BASE_TEST)) {
                builderApk = NetConstant.API_BASE_FILE_API + "/" + builderApk;

            } else {
                builderApk = "http://10.8.6.201:8888/" + builderApk;
            }
        }


        model.downLoadFile(builderApk, new BaseModel.DownloadFileListener<Integer,
                String, String>() {
            @Override
            public void onStart() {
                context.initNotification();
            }

            @Override
            public void onProgress(Integer msg) {
                Message message = Message.obtain(handler,
                        1, msg);
                handler.sendMessage(message);
            }

            @Override
            public void onFinish(String filePath) {
                // A final 100 is posted first so the bar shows full. The worker thread then waits
                // 500 ms before posting the file path.
                Message message = Message.obtain(handler, 1, 100);
                handler.sendMessage(message);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message message1 = Message.obtain(handler, 10000,
                        filePath);
                handler.sendMessage(message1);
            }

            @Override
            public void onError(String error) {
                Message message = Message.obtain(handler, -2, error);
                handler.sendMessage(message);
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // -2 shows the error and resets the buttons, and 10000 passes the path on for install.
            // Any other message is parsed as a percentage; if parsing fails, it is treated as an
            // error.
            if (msg.what == -2) {
                ToastUtil.showShort("下载错误:" + msg.obj);
                context.onError();
            } else if (msg.what == 10000) {
                ToastUtil.showShort("" + msg.obj);
                context.completeNotification("" + msg.obj);
            } else {
                try {
                    context.setProDownProgress(Integer.parseInt
                            ("" + msg.obj));
                } catch (Exception e) {
                    ToastUtil.showShort("下载错误:" + msg.obj);
                    //状态发生了错误
                    context.onError();
                }

            }
        }
    };

}
