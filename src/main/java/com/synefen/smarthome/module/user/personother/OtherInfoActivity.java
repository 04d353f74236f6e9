/*
 * Shows another person's profile as read-only rows; tapping the phone row passes the number to
 * callPhone, and tapping the mail row passes the address to copyContentIn. The intent extras
 * contactInfoID and addressBookSkip are stored on the presenter, which then loads the data through
 * getUserData. presenter.callType chooses the data shape: 0 means OtherInfoBean.DataBean from
 * getEmployeeData, and any other value means ContactListBean.DataBean.employeeVo from
 * getEmployeeData1. showUserInfo and showUserInfo1 fill the rows from these two shapes, and
 * onViewClicked makes the same choice.
 */
package com.synefen.smarthome.module.user.personother;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.responcebean.ContactListBean;
import com.synefen.smarthome.bean.responcebean.OtherInfoBean;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

public class OtherInfoActivity extends BaseActivity<OtherInfoPresenter> {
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

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // Both extras default to 0 when they are absent, and both are stored on the presenter
        // before getUserData is called.
        int otherCode = getIntent().getIntExtra("contactInfoID", 0);
        presenter.callType=getIntent().getIntExtra("addressBookSkip", 0);
        presenter.setOtherId(otherCode);
        titleViewInfo.setLeftClickListener(() -> finish());
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle(getString(R.string.str_information));
        // Hides the trailing arrow on these rows; phone and mail are drawn in color_blue3 and are
        // the two rows bound to onViewClicked.
        infoUpdateProtatit.setIvRightVisibility(false);
        infoEmploydGender.setIvRightVisibility(false);
        infoEmploydPhone.setIvRightVisibility(false);
        infoEmploydPhone.setTxtContentColor(R.color.color_blue3);

        infoEmploydMail.setIvRightVisibility(false);
        infoEmploydMail.setTxtContentColor(R.color.color_blue3);


        infoDepartment.setIvRightVisibility(false);
        infoWorkarea.setIvRightVisibility(false);
        // Placeholder text that stays until showUserInfo or showUserInfo1 replaces it with the
        // name.
        infoUpdateProtatit.setTitleContent(getString(R.string.str_not_available));
        presenter.getUserData();
    }

    /**
     * Fills every row from getEmployeeData; a null result leaves the rows as initializeData set
     * them, and a null or empty string is shown as empty text.
     */
    public void showUserInfo() {
        OtherInfoBean.DataBean user = presenter.getEmployeeData();
        if (user == null) {
            return;
        }
        infoUpdateProtatit.setTitleContent(TextUtils.isEmpty(user.getEmployeeZhName()) ? "" : user.getEmployeeZhName());
        infoUpdateProtatit.setIvImageContent(user.getHeadPath());

        // Tapping the avatar passes its view to presenter.showBigHeaderImg.
        infoUpdateProtatit.setHeaderClickListener(v -> presenter.showBigHeaderImg(v));
        infoEmploydId.setTxtEdtContent(TextUtils.isEmpty(user.getEmployeeCode()) ? "" : user.getEmployeeCode());
        infoEmploydName.setTxtEdtContent(TextUtils.isEmpty(user.getEmployeeZhName()) ? "" : user.getEmployeeZhName());
        // Sex 0 shows str_man; every other value shows str_woman.
        infoEmploydGender.setTxtEdtContent(user.getSex() == 0 ? getString(R.string.str_man) : getString(R.string.str_woman));
        infoEmploydPhone.setTxtEdtContent(TextUtils.isEmpty(user.getMobilePhone()) ? "" : user.getMobilePhone());
        infoEmploydMail.setTxtEdtContent(TextUtils.isEmpty(user.getEmail()) ? "" : user.getEmail());
        infoDepartment.setTxtEdtContent(TextUtils.isEmpty(user.getDepartmentNameStr()) ? "" : user.getDepartmentNameStr());
        infoWorkarea.setTxtEdtContent(TextUtils.isEmpty(user.getWorkAreaNameStr()) ? "" : user.getWorkAreaNameStr());
        infoWorkDepartment.setTxtEdtContent(!TextUtils.isEmpty(user.getPostNameStr()) ? user.getPostNameStr() : "");
    }

    /**
     * Same as showUserInfo, but for the contact-list shape from getEmployeeData1, which gives the
     * avatar through getImagePath instead of getHeadPath.
     */
    public void showUserInfo1() {
        ContactListBean.DataBean.employeeVo user = presenter.getEmployeeData1();
        if (user == null) {
            return;
        }
        infoUpdateProtatit.setTitleContent(TextUtils.isEmpty(user.getEmployeeZhName()) ? "" : user.getEmployeeZhName());
        infoUpdateProtatit.setIvImageContent(user.getImagePath());

        infoUpdateProtatit.setHeaderClickListener(v -> presenter.showBigHeaderImg(v));
        infoEmploydId.setTxtEdtContent(TextUtils.isEmpty(user.getEmployeeCode()) ? "" : user.getEmployeeCode());
        infoEmploydName.setTxtEdtContent(TextUtils.isEmpty(user.getEmployeeZhName()) ? "" : user.getEmployeeZhName());
        infoEmploydGender.setTxtEdtContent(user.getSex() == 0 ? getString(R.string.str_man) : getString(R.string.str_woman));
        infoEmploydPhone.setTxtEdtContent(TextUtils.isEmpty(user.getMobilePhone()) ? "" : user.getMobilePhone());
        infoEmploydMail.setTxtEdtContent(TextUtils.isEmpty(user.getEmail()) ? "" : user.getEmail());
        infoDepartment.setTxtEdtContent(TextUtils.isEmpty(user.getDepartmentNameStr()) ? "" : user.getDepartmentNameStr());
        infoWorkarea.setTxtEdtContent(TextUtils.isEmpty(user.getWorkAreaNameStr()) ? "" : user.getWorkAreaNameStr());
        infoWorkDepartment.setTxtEdtContent(!TextUtils.isEmpty(user.getPostNameStr()) ? user.getPostNameStr() : "");
    }

    /**
     * Handles taps on the phone and mail rows and reads the user from the presenter at tap time;
     * if no user is loaded, str_user_get_fail is shown instead.
     */
    @OnClick({R.id.info_employd_phone, R.id.info_employd_mail})
    public void onViewClicked(View view) {
        if (presenter.callType==0) {
            OtherInfoBean.DataBean user = presenter.getEmployeeData();
            if (user == null) {
                ToastUtil.showShort(R.string.str_user_get_fail);
                return;
            }
            switch (view.getId()) {
                case R.id.info_employd_mail:
                    copyContentIn(user.getEmail());
                    break;
                case R.id.info_employd_phone:
                    callPhone(user.getMobilePhone());
                    break;
            }
        }else {
            ContactListBean.DataBean.employeeVo user = presenter.getEmployeeData1();
            if (user == null) {
                ToastUtil.showShort(R.string.str_user_get_fail);
                return;
            }
            switch (view.getId()) {
                case R.id.info_employd_mail:
                    copyContentIn(user.getEmail());
                    break;
                case R.id.info_employd_phone:
                    callPhone(user.getMobilePhone());
                    break;
            }
        }
    }


}
