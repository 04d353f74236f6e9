/*
 * Shows an employee's profile in a column of rows and lets the user change several of them or the
 * header picture. initializeData restores saved state, registers with EventBus and asks the
 * presenter for user info; showUserInfo fills the rows, and taps on editable rows go to matching
 * presenter methods. For the picture, openCamera or gotoAlbum start an outside activity,
 * onActivityResult posts the resulting path as a FileZipEvent, and a later
 * PersonHeaderImageEventBean hands its compressed path to presenter.updateHeader. IMAGE_FILE_NAME
 * links a camera request to its result and is kept across recreation.
 */
package com.synefen.smarthome.module.user.person;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.UserInfoBean;
import com.synefen.smarthome.bean.event.FileZipEvent;
import com.synefen.smarthome.bean.event.PersonHeaderImageEventBean;
import com.synefen.smarthome.utils.common.FileUtils;
import com.synefen.smarthome.utils.common.PhotoClipperUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoActivity extends BaseActivity<PersonInfoPresenter> {


    /**
     * Request codes that let onActivityResult tell a gallery pick from a camera capture; they must
     * stay distinct.
     */
    private final int SELECT_PIC = 1001;
    private final int SELECT_CAMERA = 1002;
    private final int SELECT_CLIPPER_PIC = 1003;

    /**
     * Set to "<millis>pratait.png" before a request, e.g. "1234pratait.png"; the camera result
     * rebuilds the image path from it, so it must survive until onActivityResult.
     */
    private String IMAGE_FILE_NAME ;//临时的头像文件
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.info_update_protatit)
    PersonInfoItemView infoUpdateProtatit;
    @BindView(R.id.info_employd_id)
    PersonInfoItemView infoEmploydId;
    @BindView(R.id.info_employd_name)
    PersonInfoItemView infoEmploydName;
    @BindView(R.id.info_employd_gender)
    PersonInfoItemView infoEmploydGender;
    @BindView(R.id.info_employd_phone)
    PersonInfoItemView infoEmploydPhone;
    @BindView(R.id.info_employd_mail)
    PersonInfoItemView infoEmploydMail;
    @BindView(R.id.info_department)
    PersonInfoItemView infoDepartment;
    @BindView(R.id.info_workarea)
    PersonInfoItemView infoWorkarea;
    @BindView(R.id.info_work_department)
    PersonInfoItemView infoWorkDepartment;

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_person_info;
    }

    /**
     * The camera app may run long enough for the system to destroy this activity; saving the name
     * lets initializeData restore it so the SELECT_CAMERA result still points at the captured
     * file.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("IMAGE_FILE_NAME", IMAGE_FILE_NAME);
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // Null on a fresh start; on recreation this brings back the name saved in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            IMAGE_FILE_NAME = savedInstanceState.getString("IMAGE_FILE_NAME");
        }
        // Paired with the unregister in onDestroy; without it compressHeaderImageEvent never
        // receives events.
        EventBus.getDefault().register(this);
        titleViewInfo.setLeftClickListener(() -> finish());
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle(getString(R.string.str_information));
        // Rows stay empty until showUserInfo is called with the loaded data.
        presenter.getUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops the bus from holding or posting to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Null or empty text values become "", and tapping the header image passes the tapped view to
     * presenter.showBigHeaderImg.
     */
    public void showUserInfo(UserInfoBean.EmployeeDataBean employeeDataBean) {
        infoUpdateProtatit.setIvImageContent(employeeDataBean.getImagePath());
        infoUpdateProtatit.setHeaderClickListener(v -> presenter.showBigHeaderImg(v));
        infoEmploydId.setTxtEdtContent(TextUtils.isEmpty(employeeDataBean.getEmployeeCode())?"":employeeDataBean.getEmployeeCode());
        infoEmploydName.setTxtEdtContent(TextUtils.isEmpty(employeeDataBean.getEmployeeZhName())?"":employeeDataBean.getEmployeeZhName());
        // Sex 0 shows str_man; any other value, such as 1, shows str_woman.
        infoEmploydGender.setTxtEdtContent(employeeDataBean.getSex()==0? getString(R.string.str_man): getString(R.string.str_woman));
        infoEmploydPhone.setTxtEdtContent(TextUtils.isEmpty(employeeDataBean.getMobilePhone())?"":employeeDataBean.getMobilePhone());
        infoEmploydMail.setTxtEdtContent(TextUtils.isEmpty(employeeDataBean.getEmail())?"":employeeDataBean.getEmail());
        infoDepartment.setTxtEdtContent(TextUtils.isEmpty(employeeDataBean.getDepartmentName())?
                "":employeeDataBean.getDepartmentName());
        infoWorkarea.setTxtEdtContent(TextUtils.isEmpty(employeeDataBean.getWorkAreaStrName())?
                "":employeeDataBean.getWorkAreaStrName());
        infoWorkDepartment.setTxtEdtContent(TextUtils.isEmpty(employeeDataBean.getPostName())?
                "":employeeDataBean.getPostName());
    }

    /**
     * Only these six rows react to taps; the id, name and work-department rows are display-only.
     * Each case passes the tapped row to the matching presenter method.
     */
    @OnClick({R.id.info_department, R.id.info_employd_gender, R.id.info_employd_mail, R.id.info_employd_phone, R.id.info_update_protatit, R.id.info_workarea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_department:
                presenter.showDarpartWindow(infoDepartment);
                break;
            case R.id.info_employd_gender:
                presenter.showGenderWindow(infoEmploydGender);
                break;
            case R.id.info_employd_mail:
                presenter.showUpdateMailWindow(infoEmploydMail);
                break;
            case R.id.info_employd_phone:
                presenter.showUpdateMobileWindow(infoEmploydPhone);
                break;
            case R.id.info_update_protatit:
                presenter.showCameraWindow(infoUpdateProtatit);
                break;
            case R.id.info_workarea:
                presenter.showSpaceWindow(infoWorkarea);
                break;
        }
    }

    /**
     * 调用照相获取图片
     */
    public void openCamera() {
        // A new timestamped name per capture keeps earlier files intact; it goes in the field
        // because with EXTRA_OUTPUT the camera result carries no path back.
        IMAGE_FILE_NAME = System.currentTimeMillis() + "pratait" + ".png";
        Intent intent = new Intent();
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        File file = new File(FileUtils.getFilePath("img"), IMAGE_FILE_NAME);
        // Any file already at this path is removed so the capture writes into a fresh target.
        if (file.exists()) {
            file.delete();
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        // 判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, SELECT_CAMERA);
        } else { //7.0以上通过FileProvider将File转化为Uri
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", file);
            // Without this grant the camera app could not write into the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, SELECT_CAMERA);
        }
    }

    /**
     * 跳转到相册
     */
    public void gotoAlbum() {
        IMAGE_FILE_NAME = System.currentTimeMillis() + "pratait" + ".png";
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled requests post nothing, so the header stays unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PIC:
                    // The gallery returns a content URI, which PhotoClipperUtil.getPath turns into
                    // a path string; it is wrapped in a one-element list because FileZipEvent
                    // takes a list.
                    String absolutePic = PhotoClipperUtil.getPath(context, data.getData());
                    LogTag.d("这里是个url-->" + absolutePic);
                    List<String> selPic = new ArrayList<>();
                    selPic.add(absolutePic);
                    EventBus.getDefault().post(new FileZipEvent(FileZipEvent.typeZipHeaderImage,
                            FileZipEvent.zipForImge, selPic));
                    break;
                case SELECT_CAMERA://相机
                    LogTag.d("这里是个uri-->" + FileUtils.getFilePath("img") + IMAGE_FILE_NAME);
                    List<String> cameraPic = new ArrayList<>();
                    // The camera wrote to the file named before launch, so the path is rebuilt
                    // from the img folder and IMAGE_FILE_NAME instead of read from data.
                    cameraPic.add(FileUtils.getFilePath("img") + IMAGE_FILE_NAME);
                    EventBus.getDefault().post(new FileZipEvent(FileZipEvent.typeZipHeaderImage,
                            FileZipEvent.zipForImge, cameraPic));
                    break;
            }
        }
    }

    /**
     * MAIN delivery runs this on the UI thread whatever thread posted the event, and a null event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compressHeaderImageEvent(PersonHeaderImageEventBean eventBus) {
        if (eventBus != null) {
            LogTag.d("压缩后:" + eventBus.toString());
            presenter.updateHeader(eventBus.getCompressImagePath());
        }
    }


}
