/*
 * Runs the face-authentication screen. It shows the current collection status and face image, and
 * lets the user take a photo or pick one from the gallery. Clicks go to the presenter, which asks
 * for camera permission and then calls back openCamera or gotoAlbum. onActivityResult stores the
 * resulting path in the presenter, redraws the screen and, if the presenter allows it, posts a
 * FileZipEvent. The compressed path comes back through the EventBus subscriber
 * compressHeaderImageEvent, which passes it to the presenter for upload; the presenter's
 * needUpload flag and image URL decide what the screen shows.
 */
package com.synefen.smarthome.module.user.attestation;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.event.FileZipEvent;
import com.synefen.smarthome.bean.event.PersonHeaderImageEventBean;
import com.synefen.smarthome.utils.common.FileUtils;
import com.synefen.smarthome.utils.common.PhotoClipperUtil;
import com.synefen.smarthome.utils.constant.UserConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人脸认证
 */
public class FaceAttestationActivity extends BaseActivity<FaceAttestationPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.iv_atten_face)
    ImageView ivAttenFace;
    @BindView(R.id.txt_atten_status)
    TextView txtAttenStatus;
    @BindView(R.id.txt_atten_error)
    TextView txtAttenError;
    @BindView(R.id.linear_error_area)
    LinearLayout linearErrorArea;
    @BindView(R.id.but_atten_button)
    Button butAttenButton;
    @BindView(R.id.linear_caera_area)
    LinearLayout linearCaeraArea;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the
     * presenter also compares against SELECT_PIC to choose between the album and the camera.
     */
    protected final int SELECT_PIC = 1001;
    protected final int SELECT_CAMERA = 1002;
    /**
     * Name of the file most recently set by openCamera or gotoAlbum. It must last until
     * onActivityResult, so it is saved to and restored from the instance state in case the
     * activity is recreated while another app is in front.
     */
    private String IMAGE_FILE_NAME;
    private static final String KEY_IMAGE_FILE_NAME = "image_file_name";

    @Override
    public int getLayoutResourceID() {
        // EventBus registration happens here and is undone in onDestroy; compressHeaderImageEvent
        // below receives nothing without it.
        EventBus.getDefault().register(this);
        return R.layout.activity_face_attestation;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_IMAGE_FILE_NAME, IMAGE_FILE_NAME);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the pending file name, so a SELECT_CAMERA result that arrives after recreation
        // still builds the right path.
        IMAGE_FILE_NAME = savedInstanceState.getString(KEY_IMAGE_FILE_NAME);
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        titleViewInfo.setTitle(getString(R.string.str_face_authentication));
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> {
            finish();
        });
        // Draws the screen from the presenter's defaults first (needUpload starts true), then
        // getFaceInfo redraws it once the server answers.
        showHasImage();
        presenter.getFaceInfo();
    }

    /**
     * 是否显示上传失败提示
     *
     * @param showFlag true标识显示，false标识隐藏
     */
    public void showUploadFail(boolean showFlag) {
        linearErrorArea.setVisibility(showFlag ? View.VISIBLE : View.GONE);
    }


    /**
     * 显示上传的状态，并根据是否需要上传切换拍照区域和按钮文字
     */
    public void showHasImage() {
        // When needUpload is true, the camera and album area is shown with the upload label; when
        // false, the area is hidden and the re-upload label is shown, and clicking it sets the
        // flag back to true.
        int status = presenter.getStatus();
        txtAttenStatus.setText(UserConstant.getStatusStr(status));
        if (presenter.needUpload) {
            linearCaeraArea.setVisibility(View.VISIBLE);
            butAttenButton.setText(R.string.str_immediately_upload);
        } else {
            linearCaeraArea.setVisibility(View.GONE);
            butAttenButton.setText(R.string.str_immediately_reupload);
        }
    }

    /**
     * 显示上传图像   这里可以是  选择的图片  也可能是服务器给的图像
     */
    public void showImageHeader() {
        String imgUrl = presenter.getImgeUrl();
        // imgUrl may be a server URL from getFaceInfo or a local path from a pick, and Glide loads
        // either; showHasImage then refreshes the status text and area to match.
        GlideApp.with(context)
                .load(imgUrl)
                .placeholder(R.mipmap.icon_no_face)
                .fitCenter()
                .into(ivAttenFace);
        showHasImage();
    }

    @OnClick({R.id.txt_open_camera, R.id.txt_select_album, R.id.but_atten_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_open_camera:
                presenter.showCameraWindow(SELECT_CAMERA);
                break;
            case R.id.txt_select_album:
                presenter.showCameraWindow(SELECT_PIC);
                break;
            case R.id.but_atten_button:
                // The button only acts when uploads are off: it turns them back on and shows the
                // picker area again. When uploads are already on, the click does nothing, because
                // uploading starts from the picture result.
                if (!presenter.needUpload) {//这里将其恢复到  上传图片
                    presenter.needUpload = true;
                    showHasImage();
                }
                break;
        }
    }


    public void openCamera() {

        // The millisecond-timestamp prefix gives each capture its own file name, so an older
        // capture is not reused.
        IMAGE_FILE_NAME = System.currentTimeMillis() + "cache.png";
        Intent intentFromStill = new Intent();
        intentFromStill.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intentFromStill.addCategory(Intent.CATEGORY_DEFAULT);
        File file = new File(FileUtils.getFilePath("img"), IMAGE_FILE_NAME);
        if (file.exists()) {
            // 清空图片
            file.delete();
        }
        intentFromStill.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        // Before Android 7.0 a file Uri can be handed to the camera app. From 7.0 on, file Uris
        // shared with other apps are refused, so a content Uri with write permission is used
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri uri = Uri.fromFile(file); //正常拍照
            intentFromStill.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intentFromStill, SELECT_CAMERA);
        } else { //通过 FileProvider 创建一个 content 类型的 Uri ( 适配7.0 )
            // The authority is the package name plus .FileProvider; it must match a provider
            // declared for the app, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", file);
            intentFromStill.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intentFromStill.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intentFromStill, SELECT_CAMERA);
        }
    }

    public void gotoAlbum() {
        IMAGE_FILE_NAME = System.currentTimeMillis() + "pratait.png";
        Intent intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
        intentFromGallery.addCategory(Intent.CATEGORY_OPENABLE);
        intentFromGallery.setType("image/*"); // 设置文件类型

        startActivityForResult(intentFromGallery, SELECT_PIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick returns here and leaves the previous image and URL untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case SELECT_PIC:

                // Resolves the returned content Uri to a file path, which isAllowUploadImage later
                // checks exists on disk.
                String path = PhotoClipperUtil.getPath(context, data.getData());
                LogTag.d("SELECT_PIC这里是个url-->" + path);
                presenter.setImgeUrl(path);
                showImageHeader();
                refreshHeader();

                break;
            case SELECT_CAMERA:

                // The camera wrote to the file that openCamera passed as EXTRA_OUTPUT, so the path
                // is rebuilt from the saved name and not read from data.
                String imageurl = FileUtils.getFilePath("img") + IMAGE_FILE_NAME;
                presenter.setImgeUrl(imageurl);
                LogTag.d("SELECT_CAMERA这里是个url-->" + presenter.getImgeUrl());
                showImageHeader();
                refreshHeader();
                break;


        }
    }

    /**
     * Nothing is uploaded here. Compression is requested by event, and its result comes back in
     * compressHeaderImageEvent, which starts the upload.
     */
    private void refreshHeader() {
        String imgePath = presenter.getImgeUrl();
        //是否允许上传图像
        if (presenter.isAllowUploadImage()) {
            showLoadingDialog();
            //上传过程进行的事件

            //开始了压缩
            LogTag.d("这里是上传的url-->" + imgePath);
            // The list holds only the one chosen path.
            List<String> paths = new ArrayList<>();
            paths.add(imgePath);
            EventBus.getDefault().post(new FileZipEvent(FileZipEvent.typeZipHeaderImage, FileZipEvent.zipForImge, paths));
        }
    }

    //压缩好了的通道
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compressHeaderImageEvent(PersonHeaderImageEventBean event) {
        // ThreadMode.MAIN delivers this on the main thread, so the presenter's callbacks can touch
        // views; a null event is ignored.
        if (event != null) {
            LogTag.d("压缩后:" + event.toString());
            //开始了上传
            presenter.uploadFaceAuthorization(event.getCompressImagePath());
        }
    }
}
