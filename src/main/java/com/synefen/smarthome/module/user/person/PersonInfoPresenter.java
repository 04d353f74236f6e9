/*
 * Drives the personal profile screen for the logged-in employee. getUserInfo loads the employee
 * record into employeeData and must succeed first, because most popups refuse to open while it is
 * null. Each edit either changes employeeData in place and sends the whole record through
 * updateUserInfo, or, for email and mobile, checks a code through the model. Successful edits call
 * getUserInfo again to reload the screen. Model calls report back through three callbacks
 * (success, fail, error), and the department and space trees are loaded lazily into two cached
 * window helpers that are reused on later openings.
 */
package com.synefen.smarthome.module.user.person;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.UserInfoBean;
import com.synefen.smarthome.bean.event.FileZipEvent;
import com.synefen.smarthome.bean.event.RefreshHeadInfoBackHomeEvent;
import com.synefen.smarthome.utils.common.LanContextWrapper;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.UpdateInfoItemView;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;
import com.scrat.app.selectorlibrary.glideutil.GlideRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoPresenter extends BasePresenter<PersonInfoModel, PersonInfoActivity> {
    /**
     * Last record returned by getUserInfo, or null until that call succeeds. Gender, department
     * and space edits change this object directly and then upload it whole, so a failed upload
     * leaves the local copy changed but not saved.
     */
    private UserInfoBean.EmployeeDataBean employeeData;
    /**
     * Created by the first successful department-tree response; showDarpartWindow does nothing
     * while it is null.
     */
    private UpdateDepartWindow updateDepartWindow;//注意：加载区域一次就可以了
    /**
     * Created by the first successful space-tree response; showSpaceWindow does nothing while it
     * is null.
     */
    private UpdateSpaceWindow updateSpaceWindow;//注意：加载空间只加载一次就行了

    public static final int TAG_WORKER = 1;//工
    public static final int TAG_Department= 2;//工部门

    /**
     * 修改邮箱
     * @param parent
     */
    public void showUpdateMailWindow(View parent) {
        //判断信息是否获取到
        if (employeeData == null) {
            ToastUtil.showShort(R.string.str_fetch_failed);
            return;
        }
        // The current email is filled into the top field so the user can see what is being
        // replaced.
        String mail = employeeData.getEmail();
        // The mobile-number window uses this same layout; here the title, labels and input type
        // are changed to suit email.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update_source, null);
        ImageView iv_back = contentView.findViewById(R.id.iv_back);
        TextView tv_title = contentView.findViewById(R.id.text_title);
        tv_title.setText(R.string.str_change_mailbox);
        UpdateInfoItemView infoCurPhone = contentView.findViewById(R.id.info_cur_phone);
        infoCurPhone.setEdtInfoContent(mail);
        infoCurPhone.setTxtInfoTitle(context.getString(R.string.str_cur_email));
        UpdateInfoItemView infoNewPhone = contentView.findViewById(R.id.info_new_phone);
        infoNewPhone.updateEdtInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 40, context.getString(R.string.str_input_mail));
        infoNewPhone.setTxtInfoTitle(context.getString(R.string.str_new_email));
        UpdateInfoItemView infoCurCodeLin = contentView.findViewById(R.id.info_ver_code);
        Button butSave = contentView.findViewById(R.id.but_save);
        // Full-screen window that ignores outside touches, so it closes only through the back
        // arrow, a successful save, or other code dismissing it.
        final ForwardPopWindow popupWindow = new ForwardPopWindow.PopupWindowBuilder(context).setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false).create();
        popupWindow.showAtLocation(parent, Gravity.START, 0, 0);
        iv_back.setOnClickListener(v -> popupWindow.dissmiss());
        //保存
        butSave.setOnClickListener(v -> {
            //判断网络
            if (!checkNetIsEnable()) {
                return;
            }
            //判断邮箱
            String newPhone = infoNewPhone.getEdtInfo();
            if (TextUtils.isEmpty(newPhone)) {
                ToastUtil.showShort(R.string.str_email_nonull);
                return;
            }
            if (!StringUtil.isEmail(newPhone)) {
                ToastUtil.showShort(R.string.str_email_format_error);
                return;
            }
            //判断验证吗
            String code = infoCurCodeLin.getEdtInfo();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort(R.string.str_code_nonull);
                return;
            }
            //真正进行修改
            int workID = LoginBean.EmployeeBean.getEmployeeId();
            int roleId = LoginBean.EmployeeBean.getRoleId();
            // On success the window closes and getUserInfo reloads the profile so the new email
            // appears. The fail and error callbacks only show a message and keep the window open
            // for another try.
            model.emailCodeVertify(newPhone, workID, code, roleId, BaseResponsceBean -> {
                ToastUtil.showShort(R.string.str_email_update_success);
                //成功了，收起窗口
                popupWindow.dissmiss();
                //刷新用户信息
                getUserInfo();
            }, BaseResponsceBean -> showFailMsg(BaseResponsceBean), s -> showErrorMsg());
        });
        //发送邮箱验证码
        infoCurCodeLin.setListener(() -> {
            // The send button is disabled first so it cannot be tapped twice while a request is
            // pending. Every early return and failure path turns it back on; only a confirmed send
            // leaves it off and starts the countdown.
            infoCurCodeLin.setButtonEnable(false);
            //判断网络
            if (!checkNetIsEnable()) {
                infoCurCodeLin.setButtonEnable(true);
                return;
            }
            //获取邮箱
            String newPhone = infoNewPhone.getEdtInfo();
            if (TextUtils.isEmpty(newPhone)) {
                infoCurCodeLin.setButtonEnable(true);
                ToastUtil.showShort(R.string.str_email_nonull);
                return;
            }
            if (!StringUtil.isEmail(newPhone)) {
                infoCurCodeLin.setButtonEnable(true);
                ToastUtil.showShort(R.string.str_email_format_error);
                return;
            }
            //开始发送验证码
            model.sendEmailCode(newPhone, StringBooleanResponseBean -> {
                // A false data flag means the server answered but did not send the code, so the
                // button is turned back on for a retry.
                if (StringBooleanResponseBean.getData()) {
                    ToastUtil.showShort(R.string.str_code_send_success);
                    infoCurCodeLin.startTimer();
                } else {
                    infoCurCodeLin.setButtonEnable(true);
                    ToastUtil.showShort(R.string.str_code_send_fail);
                }
            }, BaseResponsceBean -> {
                infoCurCodeLin.setButtonEnable(true);
                showFailMsg(BaseResponsceBean);
            }, s -> {
                infoCurCodeLin.setButtonEnable(true);
                showErrorMsg();
            });
        });
        //取消定时器
        popupWindow.getPopupWindow().setOnDismissListener(() -> {
            if (infoCurCodeLin != null) {
                infoCurCodeLin.cancleTimer();
            }
        });
    }

    /**
     * 修改电话号码
     */
    public void showUpdateMobileWindow(View parent) {
        //判断信息是否获取到
        if (employeeData == null) {
            ToastUtil.showShort(R.string.str_fetch_failed);
            return;
        }
        String mobile = employeeData.getMobilePhone();
        //加载修改窗口
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update_source, null);
        ImageView iv_back = contentView.findViewById(R.id.iv_back);
        // Unlike the email window, the title and field labels are not set here, so the layout's
        // default texts stay.
        TextView tv_title = contentView.findViewById(R.id.text_title);
        UpdateInfoItemView infoCurPhone = contentView.findViewById(R.id.info_cur_phone);
        infoCurPhone.setEdtInfoContent(mobile);
        UpdateInfoItemView infoNewPhone = contentView.findViewById(R.id.info_new_phone);
        UpdateInfoItemView infoCurCodeLin = contentView.findViewById(R.id.info_ver_code);
        Button butSave = contentView.findViewById(R.id.but_save);
        final ForwardPopWindow popupWindow = new ForwardPopWindow.PopupWindowBuilder(context).setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false).create();
        popupWindow.showAtLocation(parent, Gravity.START, 0, 0);
        iv_back.setOnClickListener(v -> popupWindow.dissmiss());
        //保存
        butSave.setOnClickListener(v -> {
            //判断网络
            if (!checkNetIsEnable()) {
                return;
            }
            //判断手机号
            String newPhone = infoNewPhone.getEdtInfo();
            if (TextUtils.isEmpty(newPhone)) {
                ToastUtil.showShort(R.string.str_phone_nonull);
                return;
            }
            // The number is checked by verByLanguageIschinese; a false result is reported as a
            // format error, and the code request is never sent.
            boolean isZh = LanContextWrapper.verByLanguageIschinese(newPhone);
            if (!isZh) {
                ToastUtil.showShort(R.string.str_phone_format_error);
                return;
            }
            //判断验证吗
            String code = infoCurCodeLin.getEdtInfo();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort(R.string.str_code_nonull);
                return;
            }
            //真正进行修改
            int workID = LoginBean.EmployeeBean.getEmployeeId();
            int roleId = LoginBean.EmployeeBean.getRoleId();
            // Same outcome handling as the email save: on success close the window and reload; on
            // failure show a message and keep the window open.
            model.phoneCodeVertify(newPhone, workID, code, roleId, BaseResponsceBean -> {
                ToastUtil.showShort(R.string.str_phone_success);
                //成功了，收起窗口
                popupWindow.dissmiss();
                //刷新用户信息
                getUserInfo();
            }, BaseResponsceBean -> showFailMsg(BaseResponsceBean), s -> showErrorMsg());
        });
        //发送手机验证码
        infoCurCodeLin.setListener(() -> {
            // Same button pattern as the email code: it is disabled while the request is pending
            // and turned back on at every exit except a confirmed send.
            infoCurCodeLin.setButtonEnable(false);
            //判断网络
            if (!checkNetIsEnable()) {
                infoCurCodeLin.setButtonEnable(true);
                return;
            }
            //获取手机号
            String newPhone = infoNewPhone.getEdtInfo();
            if (TextUtils.isEmpty(newPhone)) {
                ToastUtil.showShort(R.string.str_phone_nonull);
                infoCurCodeLin.setButtonEnable(true);
                return;
            }
            boolean isZh = LanContextWrapper.verByLanguageIschinese(newPhone);
            if (!isZh) {
                ToastUtil.showShort(R.string.str_phone_format_error);
                infoCurCodeLin.setButtonEnable(true);
                return;
            }
            //开始发送验证码
            model.sendPhoneCode(newPhone, StringBooleanResponseBean -> {
                if (StringBooleanResponseBean.getData()) {
                    ToastUtil.showShort(R.string.str_code_send_success);
                    infoCurCodeLin.startTimer();
                } else {
                    infoCurCodeLin.setButtonEnable(true);
                    ToastUtil.showShort(R.string.str_code_send_fail);
                }
            }, BaseResponsceBean -> {
                infoCurCodeLin.setButtonEnable(true);
                showFailMsg(BaseResponsceBean);
            }, s -> {
                infoCurCodeLin.setButtonEnable(true);
                showErrorMsg();
            });
        });
        //取消定时器
        popupWindow.getPopupWindow().setOnDismissListener(() -> {
            if (infoCurCodeLin != null) {
                infoCurCodeLin.cancleTimer();
            }
        });
    }

    /**
     * 获取公司部门
     */
    public void getDepartmenttree() {
        // The department tree is requested with the app id only.
        int appId = LoginBean.EmployeeBean.getAppID();
        model.getDepartmenttree(appId, DepartmentTreeStrBeanResponseBean -> {
            // A null response is ignored. The helper is created once and keeps it, and each later
            // response replaces its data.
            if (DepartmentTreeStrBeanResponseBean != null) {
                //初始化部门控件
                if (updateDepartWindow == null) {
                    updateDepartWindow = new UpdateDepartWindow();
                }
                updateDepartWindow.setDepartAreaCheckData(DepartmentTreeStrBeanResponseBean.getData());
            }
        }, BaseResponsceBean -> showFailMsg(BaseResponsceBean), s -> showErrorMsg());
    }

    /**
     * 展示公司更新信息
     */
    public void showDarpartWindow(View parent) {
        if (updateDepartWindow == null) {
            return;
        }
        // The chosen department name is written into employeeData, then the whole record is
        // uploaded.
        updateDepartWindow.showCompanyUpdateWindow(parent, context, employeeData, departmentName -> {
            employeeData.setDepartment(departmentName);
            updateUserInfo();
        });
    }

    /**
     * 展示空间
     */
    public void showSpaceWindow(View parent) {
        if (updateSpaceWindow == null) {
            return;
        }
        // The chosen space name is written into employeeData as its work area, then the whole
        // record is uploaded.
        updateSpaceWindow.showSpaceUpdateWindow(parent, context, employeeData, spaceName -> {
            employeeData.setWorkAreaStr(spaceName);
            updateUserInfo();
        });
    }

    /**
     * 获取空间
     */
    public void getSpace() {
        // The model asks for the space tree of the user's building; departments need only the app id.
        int companyId = LoginBean.EmployeeBean.getCompanyID();
        int appId = LoginBean.EmployeeBean.getAppID();
        // Both the company id and the app id are passed. The response is stored the same way as
        // the department tree, in a helper created on first use.
        model.getSpace(companyId, appId, SpaceStrBeanResponseBean -> {
            if (SpaceStrBeanResponseBean != null) {
                //初始化空间控件
                if (updateSpaceWindow == null) {
                    updateSpaceWindow = new UpdateSpaceWindow();
                }
                updateSpaceWindow.setDepartAreaCheckData(SpaceStrBeanResponseBean.getData());
            }

        }, BaseResponsceBean -> showFailMsg(BaseResponsceBean), s -> showErrorMsg());
    }

    /**
     * -------修改用户信息---------------
     */
    //更新性别
    public void showGenderWindow(View parent) {
        //判断信息是否获取到
        if (employeeData == null) {
            ToastUtil.showShort(R.string.str_fetch_failed);
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update_gender, null);
        TextView txt_check_man = contentView.findViewById(R.id.txt_check_man);
        TextView txt_check_woman = contentView.findViewById(R.id.txt_check_woman);
        TextView txt_cancle = contentView.findViewById(R.id.txt_cancle);
        final ForwardPopWindow popupWindow = new ForwardPopWindow.PopupWindowBuilder(context).setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false).create();
        popupWindow.showAtLocation(parent, Gravity.START, 0, 0);
        //注册事件
        txt_check_man.setOnClickListener(v -> {
            popupWindow.dissmiss();
            // The man entry stores sex code 0 and the woman entry stores 1. The window closes
            // before the upload starts.
            employeeData.setSex(0);
            updateUserInfo();
        });
        txt_check_woman.setOnClickListener(v -> {
            popupWindow.dissmiss();
            employeeData.setSex(1);
            updateUserInfo();
        });
        txt_cancle.setOnClickListener(v -> popupWindow.dissmiss());
        // Tapping the backdrop frame closes the window without changing anything.
        contentView.findViewById(R.id.fram_gender_area).setOnClickListener(v -> popupWindow.dissmiss());
    }

    //展示更新照片
    public void showCameraWindow(View parent) {
        if (employeeData == null) {
            ToastUtil.showShort(R.string.str_fetch_failed);
            return;
        }
        // The choice window is built only after CAMERA permission is granted, using request code
        // 1. Picking from the album also goes through this check, and refusing the permission only
        // shows a toast.
        context.requestPermission(1, new String[]{"android.permission.CAMERA"}, () -> {
            //已经成功获取相机权限
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_camera, null);
            TextView txt_open_camera = contentView.findViewById(R.id.txt_open_camera);
            TextView txt_select_from_album = contentView.findViewById(R.id.txt_select_from_album);
            TextView txt_cancle = contentView.findViewById(R.id.txt_cancle);
            final ForwardPopWindow popupWindow = new ForwardPopWindow.PopupWindowBuilder(context).setView(contentView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setAnimationStyle(R.style.AnimFade)
                    .setTouchable(true)
                    .setOutsideTouchable(false).create();
            popupWindow.showAtLocation(parent, Gravity.START, 0, 0);
            //注册事件
            txt_open_camera.setOnClickListener(v -> {
                popupWindow.dissmiss();
                context.openCamera();
            });
            txt_select_from_album.setOnClickListener(v -> {
                popupWindow.dissmiss();
                context.gotoAlbum();
            });
            txt_cancle.setOnClickListener(v -> popupWindow.dissmiss());
            contentView.findViewById(R.id.fram_gender_area).setOnClickListener(v -> popupWindow.dissmiss());
        }, () -> ToastUtil.showShort(context.getString(R.string.str_request_camera)));
    }

    //更新头像
    public void updateHeader(String upFilePath) {
        //进行更新
        int id = LoginBean.EmployeeBean.getEmployeeId();
        // A negative employee id is treated as no usable login, so nothing is uploaded.
        if (id < 0) {
            ToastUtil.showShort(R.string.str_fetch_failed);
            return;
        }
        //判断文件是否存在
        File upFile = new File(upFilePath);
        // An empty path, or a file that no longer exists, is rejected before the loading dialog
        // appears.
        if (TextUtils.isEmpty(upFilePath) || !upFile.exists()) {
            ToastUtil.showShort(R.string.str_file_no);
            return;
        }
        //弹出加载窗口
        showLoadingDialog();
        //开始真正地进行上传
        model.updateHeader(id, upFile, BaseResponsceBean -> {
            removeLoadingDialog();
            //修改头像成功刷新一下
            getUserInfo();
            //压缩文件后批量删除
            List<String> pathList = new ArrayList<>();
            pathList.add(upFilePath);
            // A one-item list with the uploaded path is posted with typeZipCircle and
            // zipDeleteFile, so subscribers can delete the file once the upload is done.
            EventBus.getDefault().post(new FileZipEvent(FileZipEvent.typeZipCircle,FileZipEvent.zipDeleteFile,pathList));
            // Tells subscribers, such as the home screen, to refresh the header after the new
            // avatar is saved.
            EventBus.getDefault().post(new RefreshHeadInfoBackHomeEvent());

        }, BaseResponsceBean -> showFailMsg(BaseResponsceBean), s -> showErrorMsg());
    }

    /**
     * -------------------------处理点击事件---------------------
     */
    //显示大头像
    public void showBigHeaderImg(View parent) {
        if (employeeData == null) {
            ToastUtil.showShort(R.string.str_fetch_failed);
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_big_imag, null);
        ImageView iv_img_big = contentView.findViewById(R.id.iv_img_big);
        //显示窗体
        final ForwardPopWindow popupWindow = showMatchParentPopWindow(parent, contentView);
        //加载头像
        GlideRequest<Drawable> drawableGlideRequest = GlideApp.with(context).load(employeeData.getImagePath());
        if (TextUtils.isEmpty(employeeData.getImagePath())) {
            drawableGlideRequest = GlideApp.with(context).load(R.mipmap.icon_noimge);
        }
        drawableGlideRequest.placeholder(R.mipmap.icon_noimge).apply(RequestOptions.bitmapTransform
                (new FitCenter()))
                .into(iv_img_big);
        //设置关闭点击事件
        contentView.findViewById(R.id.iv_img_back).setOnClickListener(v -> popupWindow.dissmiss());
    }
    //////-----------------------网络请求相关的工具--------------------
    /**
     * 更新数据
     */
    public void updateUserInfo() {
        //判断网络
        if (!checkNetIsEnable()) {
            return;
        }
        //数据是否空
        if (employeeData == null) {
            ToastUtil.showShort(R.string.str_up_fail);
            return;
        }
        //展示加载条
        showLoadingDialog();
        //修改角色id
        int roleId = LoginBean.EmployeeBean.getRoleId();
        // Before sending, the role id is overwritten with the one from the login session, whatever
        // the record held before.
        employeeData.setRoleId(roleId);
        //开始真正更新
        model.updateUserInfo(employeeData, BaseResponsceBean -> {
            removeLoadingDialog();
            ToastUtil.showShort(context.getString(R.string.str_up_success));
            //成功了刷新数据
            getUserInfo();
            EventBus.getDefault().post(new RefreshHeadInfoBackHomeEvent());
        }, message -> {
            BaseResponsceBean FailResponceBean = new BaseResponsceBean();
            FailResponceBean.setMessage(message);
            //直接显示失败弹窗，不限制
            showFailMsg(FailResponceBean);
        }, s -> showErrorMsg());
    }

    /**
     * 获取数据
     */
    public void getUserInfo() {
        //判断网络
        if (!checkNetIsEnable()) {
            return;
        }
        //获取用户id
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        if (employeeId<0) {
            ToastUtil.showShort(R.string.str_user_get_fail);
            return;
        }
        //加载窗口
        showLoadingDialog();
        // The callback parameter has the same name as the field, so this.employeeData is needed to
        // store the new record. A null context means the screen is gone, so the result is dropped.
        model.getUserInfo(employeeId, employeeData -> {
            if (context == null) {
                return;
            }
            removeLoadingDialog();
            this.employeeData = employeeData;

            this.employeeData.saveImagePath();
            // The new record is shown on the screen right after being stored.
            context.showUserInfo(employeeData);
            //再获取部门和空间//辅助接口无所谓啊，不需要判断成不成功
            if (updateDepartWindow == null || updateDepartWindow.getDepartAreaCheckData() == null || updateDepartWindow.getDepartAreaCheckData().isEmpty()) {
                getDepartmenttree();
            }

            if (updateSpaceWindow == null || updateSpaceWindow.getDepartAreaCheckData() == null || updateSpaceWindow.getDepartAreaCheckData().isEmpty()) {
                getSpace();
            }
        }, BaseResponsceBean -> showFailMsg(BaseResponsceBean), s -> showErrorMsg());
    }
}
