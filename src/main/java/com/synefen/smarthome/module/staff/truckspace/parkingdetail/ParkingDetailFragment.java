/*
 * Confirmation page of a parking application: getData reads the form bean and page status from the
 * arguments into the presenter, sets the title by status, and showParkingDetail fills the rows.
 * Back from the title posts an ActivePageEvent rather than closing anything itself, and the save
 * button asks the presenter to submit. The presenter owns the bean and the fixed-or-visitor
 * decision, so the fragment reads both through it.
 */
package com.synefen.smarthome.module.staff.truckspace.parkingdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.VisitorParkingInputBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.constant.TruckConstant;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

import org.greenrobot.eventbus.EventBus;

/**
 * 车位申请确认页：显示 VisitorParkingFragment 填好的申请，确认后提交。
 * "statusTruckPageFixed" 是固定车位（申请人本人，没有访客信息），其他是访客车位。
 */
public class ParkingDetailFragment extends BaseFragment<ParkingDetailPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.info_truce_name)
    PersonInfoItemView infoTruceName;
    @BindView(R.id.info_receptionist)
    PersonInfoItemView infoReceptionist;
    @BindView(R.id.info_receptionist_cell_phone)
    PersonInfoItemView infoReceptionistCellPhone;
    @BindView(R.id.info_visitor_contacts)
    PersonInfoItemView infoVisitorContacts;
    @BindView(R.id.info_vontact_phone)
    PersonInfoItemView infoVontactPhone;
    @BindView(R.id.info_license_plate_number)
    PersonInfoItemView infoLicensePlateNumber;
    @BindView(R.id.info_start_time)
    PersonInfoItemView infoStartTime;
    @BindView(R.id.info_end_time)
    PersonInfoItemView infoEndTime;
    @BindView(R.id.info_visitor_purpose)
    PersonInfoItemView infoVisitorPurpose;
    @BindView(R.id.info_remark)
    PersonInfoItemView infoRemark;
    @BindView(R.id.but_save)
    Button butSave;

    public ParkingDetailFragment() {
        setFragmentTag("ParkingDetailFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parking_detail;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // Back posts EVENT_BACK on EventBus instead of popping this fragment, so whatever hosts
        // the pages decides what back does.
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));

        // ActivePagePresenter copies both extras into the arguments.
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the fragment must be created with
        // arguments; the bean itself may be null, which showParkingDetail handles.
        VisitorParkingInputBean parkingBean = bundle.getParcelable(TruckConstant.truckYUyueData);
        presenter.setParkingBean(parkingBean);
        // The status has to be stored before isFixed is asked just below, since both the title and
        // the rows depend on it.
        presenter.setPageStatus(bundle.getString(TruckConstant.statusTruckPageStatus));

        if (presenter.isFixed()) {
            titleViewInfo.setTitle(getString(R.string.str_fixed_parking_space));
        } else {
            titleViewInfo.setTitle(getString(R.string.str_parking_space_application));
        }
        showParkingDetail();
    }

    public void showParkingDetail() {
        VisitorParkingInputBean parkingBean = presenter.getParkingBean();
        // Without the form data there is nothing to confirm.
        if (parkingBean == null) {
            butSave.setVisibility(View.GONE);
            return;
        }
        // The space name comes from TruckConstant, not from the bean.
        infoTruceName.setTxtEdtContent(TruckConstant.getTruckNameSp());
        infoReceptionist.setTxtEdtContent(parkingBean.getReceiverName1());
        infoReceptionistCellPhone.setTxtEdtContent(parkingBean.getReceiverPhone1());
        infoLicensePlateNumber.setTxtEdtContent(parkingBean.getVehicleCode1());
        infoStartTime.setTxtEdtContent(parkingBean.getStartTime1());
        infoEndTime.setTxtEdtContent(parkingBean.getEndTime1());
        infoRemark.setTxtEdtContent(parkingBean.getRemark1());
        // Fixed mode hides the visitor contact, its phone and the purpose rows; visitor mode fills
        // those same three rows from the bean.
        if (presenter.isFixed()) {
            // The host rows hold the applicant here, as on the form.
            infoReceptionist.setTitleContent(StringUtil.getStringByResource(R.string.str_name));
            infoReceptionistCellPhone.setTitleContent(StringUtil.getStringByResource(R.string.str_phone_num));
            infoVisitorContacts.setVisibility(View.GONE);
            infoVontactPhone.setVisibility(View.GONE);
            infoVisitorPurpose.setVisibility(View.GONE);
        } else {
            infoVisitorContacts.setTxtEdtContent(parkingBean.getVisitorLiaisons1());
            infoVontactPhone.setTxtEdtContent(parkingBean.getLiaisonsPhone1());
            infoVisitorPurpose.setTxtEdtContent(parkingBean.getObjective1());
        }
        // The button shows only once a bean exists, so the page offers no submit without form
        // data.
        butSave.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.but_save)
    public void onViewClicked() {
        // Submission is left to the presenter, which holds the bean stored in getData.
        presenter.getSubmitApply();
    }
}
