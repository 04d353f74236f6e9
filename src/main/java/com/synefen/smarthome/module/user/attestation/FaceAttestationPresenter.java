/*
 * Holds the screen's state and decides when the activity may pick, show and upload a face image.
 * getFaceInfo loads the server's collection status and image URL, sets needUpload from
 * UserConstant.getButtonStatusStr and asks the activity to redraw. uploadFaceAuthorization sends a
 * compressed file; on success it reloads the info and posts an event asking for that file to be
 * deleted. hasImageAtawer keeps the server's URL so the upload checks can refuse an image equal to
 * the stored one.
 */
package com.synefen.smarthome.module.user.attestation;

import android.Manifest;
import android.text.TextUtils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.FileZipEvent;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.UserConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FaceAttestationPresenter extends BasePresenter<FaceAttestationModel, FaceAttestationActivity> {
    /**
     * URL last returned by the server; it is compared with imgeUrl to stop the same image being
     * sent again.
     */
    private String hasImageAtawer;
    private String imgeUrl;
    private int status;//当前的申请状态
    /**
     * Public field: the activity reads it directly and its button can set it back to true.
     */
    public boolean needUpload = true;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImgeUrl() {
        return imgeUrl;
    }

    public void setImgeUrl(String imgeUrl) {
        this.imgeUrl = imgeUrl;
    }

    /**
     * Camera permission is requested for both the album and the camera. The flag only chooses
     * which activity method runs once permission is granted: SELECT_PIC opens the album, and any
     * other value opens the camera.
     */
    public void showCameraWindow(int flag) {
        context.requestPermission(1, new String[]{Manifest.permission.CAMERA}, () -> {
            if (flag == context.SELECT_PIC) {
                context.gotoAlbum();
            } else {
                context.openCamera();
            }
        }, () -> {
            ToastUtil.showShort(context.getString(R.string.str_request_camera));
        });
    }

    /**
     * 获取头像的信息
     */
    public void getFaceInfo() {
        int appID = LoginBean.EmployeeBean.getAppID();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        showLoadingDialog();
        model.getAuthorInfo(appID, employeeId, data -> {
            removeLoadingDialog();
            // imgeUrl is overwritten with the server image. After each refresh, isAllowUploadImage
            // refuses to upload until a new local picture is chosen.
            status = data.getData().getCollectionStatus();
            String upLoadUrl = data.getData().getFaceAuthorImage();
            setImgeUrl(upLoadUrl);
            hasImageAtawer = upLoadUrl;
            // A false result from getButtonStatusStr turns uploads off, which hides the picker
            // area; both branches redraw the screen.
            if (!UserConstant.getButtonStatusStr(status)) {
                needUpload = false;
                context.showImageHeader();
                //不能上传 显示已经上传的URL不能支持从新上传
            } else {
                needUpload = true;
                //从新显示 下的历史上传的比那西
                context.showImageHeader();
            }
        }, error -> {
            showFailMsg(error);
        }, error -> {
            showErrorMsg();
        });
    }

    /**
     * 是否允许上传图像
     */
    public boolean isAllowUploadImage() {
        // A server URL fails the exists check too, so only a local file picked since the last
        // refresh gets through. For example, a camera file that exists and differs from
        // hasImageAtawer returns true.
        if (TextUtils.isEmpty(imgeUrl) || !new File(imgeUrl).exists()) {
            ToastUtil.showShort(R.string.str_select_avatar);
            return false;
        } else if (!TextUtils.isEmpty(hasImageAtawer) && hasImageAtawer.equals(imgeUrl)) {
            ToastUtil.showShort(R.string.str_authenticated_avatar);
            return false;
        }
        return true;
    }

    /**
     * 上传图像
     */
    public void uploadFaceAuthorization(String imgePath) {
        int employId = LoginBean.EmployeeBean.getEmployeeId();
        int appID = LoginBean.EmployeeBean.getAppID();
        // A negative employee id stops the upload before any file check or request.
        if (employId < 0) {
            ToastUtil.showShort(R.string.str_fetch_failed);
            return;
        }
        File file = new File(imgePath);
        if (TextUtils.isEmpty(imgePath) || !file.exists()) {
            ToastUtil.showShort(R.string.str_file_no);
            return;
        } else if (!TextUtils.isEmpty(hasImageAtawer) && hasImageAtawer.equals(imgeUrl)) {
            ToastUtil.showShort(R.string.str_authenticated_avatar);
            return;
        }
        model.uploadFaceAuthorization(employId, appID, file, data -> {
            // Upload callbacks can arrive after the activity is gone; a null context makes them
            // return without touching it.
            if (context == null) {
                return;
            }
            removeLoadingDialog();
            //开始进行图像的更新
            getFaceInfo();
            List<String> paths = new ArrayList<>();
            paths.add(imgePath);
            // After a successful upload, the path that was sent is posted back with zipDeleteFile
            // so that file is removed.
            EventBus.getDefault().post(new FileZipEvent(FileZipEvent.typeZipCircle, FileZipEvent.zipDeleteFile, paths));
        }, faile -> {
            if (context == null) {
                return;
            }
            // Fail and error callbacks both show a message and reveal the activity's error area.
            showFailMsg(faile);
            //这里需要显示错误消息
            context.showUploadFail(true);
        }, error -> {
            if (context == null) {
                return;
            }
            showErrorMsg();
            //这里需要显示错误消息
            context.showUploadFail(true);
        });
    }
}
