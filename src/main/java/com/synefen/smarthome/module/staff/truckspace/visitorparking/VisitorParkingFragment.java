/*
 * Collects a parking-space request on one form and, once every check passes, hands it to a detail
 * page. getData reads the page mode from the fragment arguments into strPageTag, sets the title
 * and default dates, fills in the truck name and, in fixed mode, relabels and hides some fields.
 * onViewClicked then checks the inputs in order, stopping at the first failure with a toast, packs
 * them into a VisitorParkingInputBean and starts ActivePageActivity with it. strPageTag is the
 * shared state that picks titles, hidden rows, messages and which checks run.
 */
package com.synefen.smarthome.module.staff.truckspace.visitorparking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.VisitorParkingInputBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.LanContextWrapper;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.TruckConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.CheckTimeView;
import com.synefen.smarthome.utils.widget.MakeAppointmentVisitorView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class VisitorParkingFragment extends BaseFragment<VisitorParkingPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.info_truce_name)
    PersonInfoItemView infoTruceName;
    @BindView(R.id.make_receptionist_user)
    MakeAppointmentVisitorView makeReceptionistUser;
    @BindView(R.id.make_receptionist_phone_number)
    MakeAppointmentVisitorView makeReceptionistPhoneNumber;
    @BindView(R.id.make_evisitor_contacts)
    MakeAppointmentVisitorView makeEvisitorContacts;
    @BindView(R.id.make_vontact_cell_phone_number)
    MakeAppointmentVisitorView makeVontactCellPhoneNumber;
    @BindView(R.id.make_vontact_plate_number)
    MakeAppointmentVisitorView makeVontactPlateNumber;
    @BindView(R.id.make_start_time)
    CheckTimeView makeStartTime;
    @BindView(R.id.make_end_time)
    CheckTimeView makeEndTime;
    @BindView(R.id.make_visitor_purpose)
    MakeAppointmentVisitorView makeVisitorPurpose;
    @BindView(R.id.edt_visitor_remark)
    EditText edtVisitorRemark;
    @BindView(R.id.but_next_step)
    Button butNextStep;
    /**
     * Page mode read from the "statusTruckPageStatus" argument. The values tested are
     * "statusTruckPageFixed" and "statusTruckPageVisitor". Any other value, null included, takes
     * the default branches, because each test calls equals on the literal.
     */
    public String strPageTag;

    public VisitorParkingFragment() {
        // Only the tag is set at construction; the mode arrives later through the arguments read
        // in getData.
        setFragmentTag("VisitorParkingFragment");
    }

    @Override
    public void getData(View rootView, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // getArguments() must be non-null here, so the fragment has to be added with a Bundle. A
        // missing key leaves strPageTag null, which then behaves as a plain application page.
        strPageTag = getArguments().getString("statusTruckPageStatus");
        if ("statusTruckPageFixed".equals(strPageTag)) {
            titleViewInfo.setTitle(getString(R.string.str_fixed_parking_space));
        } else {
            titleViewInfo.setTitle(getString(R.string.str_parking_space_application));
        }
        // Back is not handled locally: an EVENT_BACK ActivePageEvent is posted to the default
        // EventBus.
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        // One Calendar variable serves both pickers. In fixed mode it is moved forward a year for
        // the end time and then taken afresh for today for the start time. Starting on 1 March, fixed mode gives 1
        // March to 1 March of the next year; other modes give the same day for both.
        Calendar calenderYMD000 = DateUtil.getCalenderYMD000();
        // Fixed spaces default to a one-year span
        if ("statusTruckPageFixed".equals(strPageTag)){
            calenderYMD000.add(Calendar.YEAR,1);
        }
        makeEndTime.setTargetTime(calenderYMD000, 4);
        LogTag.d("结束时间：" + calenderYMD000.getTimeInMillis());
        if ("statusTruckPageFixed".equals(strPageTag)){
            // Keep this reset after the end time is set; without it the start time would also be a
            // year ahead.
            calenderYMD000 = DateUtil.getCalenderYMD000();
        }
        makeStartTime.setTargetTime(calenderYMD000, 4);
        LogTag.d("开始时间：" + calenderYMD000.getTimeInMillis());
        // The truck name is filled and the fixed-mode rows are adjusted only after strPageTag is
        // known.
        showChechang();
        hideFixNoConntectFunc();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_visitor_parking;
    }

    /**
     * Acts only in fixed mode. The first two rows are relabelled as the applicant's name and
     * phone, and the visitor contact, contact phone and purpose rows are hidden. This matches
     * onViewClicked, which skips checks on those rows outside visitor mode. The plate number row
     * stays visible and is still required.
     */
    private void hideFixNoConntectFunc() {
        if ("statusTruckPageFixed".equals(strPageTag)){
            makeReceptionistUser.setTxtInfoTitle(StringUtil.getStringByResource(R.string.str_name));
            makeReceptionistUser.setEditHintMsg(StringUtil.getStringByResource(R.string.str_enter_namecontact_person));
            makeReceptionistPhoneNumber.setTxtInfoTitle(StringUtil.getStringByResource(R.string.str_phone_num));
            makeReceptionistPhoneNumber.setEditHintMsg(StringUtil.getStringByResource(R.string.str_phone_nonull));
            makeEvisitorContacts.setVisibility(View.GONE);
            makeVisitorPurpose.setVisibility(View.GONE);
            makeVontactCellPhoneNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: name, phone, phone
     * format, plate, start, end, start not after end, remark length, then the visitor-only fields.
     * Nothing is kept between taps, so every tap rereads all the views.
     */
    @OnClick(R.id.but_next_step)
    public void onViewClicked() {
        String edtReceiverName  = null;
        edtReceiverName = makeReceptionistUser.getEdtInfo();
        // An empty name shows a host-specific message in visitor mode and a contact-person message
        // in the other modes; the phone checks below split the same way.
        if (TextUtils.isEmpty(edtReceiverName)) {
            if ("statusTruckPageVisitor".equals(strPageTag)){
                ToastUtil.showShort(R.string.str_enter_name_host);
            }else {
                ToastUtil.showShort(R.string.str_enter_namecontact_person);
            }
            return;
        }
        String edtReceiverPhone  = null;
        edtReceiverPhone = makeReceptionistPhoneNumber.getEdtInfo();
        if (TextUtils.isEmpty(edtReceiverPhone)) {
            if ("statusTruckPageVisitor".equals(strPageTag)){
                ToastUtil.showShort(R.string.str_enter_receptionist_cell_number);
            }else {
                ToastUtil.showShort(R.string.str_phone_nonull);
            }
            return;
        }
        // Format is checked only after the empty check passes; a number that fails
        // LanContextWrapper.verByLanguageIschinese is rejected.
        if (!LanContextWrapper.verByLanguageIschinese(edtReceiverPhone)) {
            if ("statusTruckPageVisitor".equals(strPageTag)){
                ToastUtil.showShort(R.string.str_receptionist_phone_incorrect_format);
            }else {
                ToastUtil.showShort(R.string.str_enter_phone_format);
            }
            return;
        }
        String edtPlate = makeVontactPlateNumber.getEdtInfo();
        if (TextUtils.isEmpty(edtPlate)) {
            ToastUtil.showShort(R.string.str_enter_license_plate_numberf);
            return;
        }
        String startTime = makeStartTime.getTime();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showShort(R.string.str_select_start_time);
            return;
        }
        String endTime = makeEndTime.getTime();
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showShort(R.string.str_select_end_time);
            return;
        }
        Calendar startCalendar = makeStartTime.getCalendar();
        Calendar endCalendar = makeEndTime.getCalendar();
        long timeInMillis = startCalendar.getTimeInMillis();
        long timeInMillis1 = endCalendar.getTimeInMillis();
        // Only a start strictly later than the end is refused. Equal times pass, so the non-fixed
        // default of today to today is accepted as it is.
        if (timeInMillis > timeInMillis1) {
            ToastUtil.showShort(R.string.str_start_time_dayu_end_time);
            return;
        }
        String remark = edtVisitorRemark.getText().toString().trim();
        // Length is counted after trim, so 50 characters pass and 51 fail. An empty remark is
        // allowed and is sent as an empty string.
        if (!TextUtils.isEmpty(remark) && remark.length() > 50) {
            ToastUtil.showShort(R.string.str_remark_lest50);
            return;
        }
        // These stay null unless the mode is visitor, and the nulls go into the bean unchanged.
        String edtVisitorContacts = null;
        String edtLiaisonsPhone = null;
        String edtPurpose = null;
        // Visitor contact, contact phone and purpose are required only in visitor mode. In the
        // plain application mode these rows stay on screen but are neither checked nor read.
        if ("statusTruckPageVisitor".equals(strPageTag)) {
            edtVisitorContacts = makeEvisitorContacts.getEdtInfo();
            if (TextUtils.isEmpty(edtVisitorContacts)) {
                ToastUtil.showShort(R.string.str_enter_name_visitor_contact_person);
                return;
            }
            edtLiaisonsPhone = makeVontactCellPhoneNumber.getEdtInfo();
            if (TextUtils.isEmpty(edtLiaisonsPhone)) {
                ToastUtil.showShort(R.string.str_visitor_mobilephone_number);
                return;
            }
            if (!LanContextWrapper.verByLanguageIschinese(edtLiaisonsPhone)) {
                if ("statusTruckPageVisitor".equals(strPageTag)){
                    ToastUtil.showShort(R.string.str_visitor_phone_incorrect_format);
                }else {
                    ToastUtil.showShort(R.string.str_enter_phone_format);
                }
                return;
            }
            edtPurpose = makeVisitorPurpose.getEdtInfo();
            if (TextUtils.isEmpty(edtPurpose)) {
                ToastUtil.showShort(R.string.str_morethan_words_visitors_purposes);
                return;
            }
        }
        // The bean carries only strings: the pickers' text values, not the Calendars used for the
        // order check.
        VisitorParkingInputBean visitorParkingInputBean = new VisitorParkingInputBean();
        visitorParkingInputBean.setReceiverName1(edtReceiverName);
        visitorParkingInputBean.setReceiverPhone1(edtReceiverPhone);
        visitorParkingInputBean.setVisitorLiaisons1(edtVisitorContacts);
        visitorParkingInputBean.setLiaisonsPhone1(edtLiaisonsPhone);
        visitorParkingInputBean.setVehicleCode1(edtPlate);
        visitorParkingInputBean.setStartTime1(startTime);
        visitorParkingInputBean.setEndTime1(endTime);
        visitorParkingInputBean.setObjective1(edtPurpose);
        visitorParkingInputBean.setRemark1(remark);
        LogTag.d("获得结果:"+visitorParkingInputBean.toString());

        // The bean and the mode go to ActivePageActivity under these keys. The mode is forwarded
        // so the detail page sees the same strPageTag, and this fragment is left in place.
        Intent intent = new Intent(context, ActivePageActivity.class);
        intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_ParkingDetail_PAGE);
        intent.putExtra("truckYUyueData",visitorParkingInputBean);
        intent.putExtra("statusTruckPageStatus",strPageTag);
        startActivity(intent);
    }

    /**
     * Shows the truck name held by TruckConstant in the info row; nothing here checks that it is
     * non-empty.
     */
    private void showChechang() {
        String truckNameSp = TruckConstant.getTruckNameSp();
        infoTruceName.setTxtEdtContent(truckNameSp);
    }

}
