/*
 * Loads and shows another user's profile in one of two ways, chosen by callType. A value of 0 uses
 * the profile request and caches the result in employeeData. Any other value searches the address
 * book for the employee with otherId and caches the result in employeeData1. callType and
 * setOtherId must be set before getUserData, and the activity is told to redraw once data is
 * cached. showBigHeaderImg reads the same cached field to open a full-screen avatar popup, so it
 * can only show an image after a successful load.
 */
package com.synefen.smarthome.module.user.personother;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.ContactListBean;
import com.synefen.smarthome.bean.responcebean.OtherInfoBean;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;
import com.scrat.app.selectorlibrary.glideutil.GlideRequest;

/**
 * Description: 他人资料控制台
 */
public class OtherInfoPresenter extends BasePresenter<OtherInfoModel, OtherInfoActivity> {

    /**
     * Filled only when callType is 0.
     */
    private OtherInfoBean.DataBean employeeData;

    /**
     * Filled only when callType is not 0.
     */
    private ContactListBean.DataBean.employeeVo employeeData1;
    private int otherId;
    /**
     * Public and set directly by the caller. 0 selects the profile request and every other value
     * selects the address-book lookup.
     */
    public int callType;

    public OtherInfoBean.DataBean getEmployeeData() {
        return employeeData;
    }

    public ContactListBean.DataBean.employeeVo getEmployeeData1() {
        return employeeData1;
    }

    public void setOtherId(int otherId) {
        this.otherId = otherId;
    }

    public void getUserData() {
        if (callType == 0) {
            model.getOtherUserInfo(otherId, data -> {
                employeeData = data;
                context.showUserInfo();
            }, bean -> showFailMsg(bean), msg -> showErrorMsg());
        }else {
            // The lookup is scoped to the logged-in employee's app id, and employeeId is the only
            // filter set.
            int willcallid =  LoginBean.EmployeeBean.getAppID();
            model.getContactList(willcallid, null, otherId, null, data -> {
                ContactListBean.DataBean dataBean = data.getData();
                // If data or employeeVo is missing, the method returns without calling the view,
                // so the screen stays unchanged.
                if (dataBean == null)
                    return;
                employeeData1 = dataBean.getEmployeeVo();
                if (employeeData1 == null)
                    return;
                context.showUserInfo1();
            }, bean -> showFailMsg(bean), msg -> showErrorMsg());
        }
    }

    public void showBigHeaderImg(View convertView) {
        // Before a successful load, the field for the active path is null, so a short toast is
        // shown instead of the popup.
        if (callType == 0) {
            if (employeeData == null) {
                ToastUtil.showShort(R.string.str_fetch_failed);
                return;
            }
        } else {
            if (employeeData1 == null) {
                ToastUtil.showShort(R.string.str_fetch_failed);
                return;
            }
        }

        View popView = LayoutInflater.from(context).inflate(R.layout.window_big_imag, null);
        ImageView imgBig = popView.findViewById(R.id.iv_img_big);
        ForwardPopWindow forwardPopWindow = showMatchParentPopWindow(convertView, popView);
        // The request is first built from the path for the active mode. An empty path then
        // replaces it with a request for the default employee icon.
        GlideRequest<Drawable> glideRequest = callType == 0 ? GlideApp.with(context).load(employeeData.getHeadPath()) : GlideApp.with(context).load(employeeData1.getImagePath());
        if (callType == 0) {
            if (TextUtils.isEmpty(employeeData.getHeadPath())) {
                glideRequest = GlideApp.with(context).load(R.drawable.icon_ab_employee_def);
            }
        } else {
            if (TextUtils.isEmpty(employeeData1.getImagePath())) {
                glideRequest = GlideApp.with(context).load(R.drawable.icon_ab_employee_def);
            }
        }
        // The placeholder shows the default icon while loading, and FitCenter scales the whole
        // image to fit inside the view.
        glideRequest.placeholder(R.drawable.icon_ab_employee_def)
                .apply(RequestOptions.bitmapTransform(new FitCenter()))
                .into(imgBig);
        popView.findViewById(R.id.iv_img_back).setOnClickListener(
                v -> forwardPopWindow.dissmiss()
        );
    }
}
