/*
 * Collects a visitor appointment from a form and opens a detail page with it. Pressing the
 * next-step button checks the fields in order. The first empty or invalid required field shows a
 * toast and stops the check. When every check passes, the values go into a VisitorBean, which is
 * put on an Intent that starts ActivePageActivity with the visitor-detail page tag. The fragment
 * listens on EventBus from the moment its layout is requested until its view is destroyed. It
 * turns a tag-100 VisitorUseEvent, or a title back tap, into a back event.
 */
package com.synefen.smarthome.module.staff.visitordetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.VisitorUseEvent;
import com.synefen.smarthome.bean.model.VisitorBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.common.LanContextWrapper;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.CheckTimeView;
import com.synefen.smarthome.utils.widget.MakeAppointmentVisitorView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.TextSpinnerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MakeAppointmentFragment extends BaseFragment<MakeAppointmentPresenter> {


    /**
     * Each field below is filled by the ButterKnife binding class and set back to null on unbind.
     */
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.make_enter_name_host)
    MakeAppointmentVisitorView makeEnterNameHost;
    @BindView(R.id.make_receptionist_phone_number)
    MakeAppointmentVisitorView makeReceptionistPhoneNumber;
    @BindView(R.id.make_reception_conference_room)
    MakeAppointmentVisitorView makeReceptionConferenceRoom;
    @BindView(R.id.make_start_time)
    CheckTimeView makeStartTime;
    @BindView(R.id.make_end_timee)
    CheckTimeView makeEndTimee;
    @BindView(R.id.make_evisitor_contacts)
    MakeAppointmentVisitorView makeEvisitorContacts;
    @BindView(R.id.make_vontact_cell_phone_number)
    MakeAppointmentVisitorView makeVontactCellPhoneNumber;
    @BindView(R.id.make_visitor_documents)
    TextSpinnerView makeVisitorDocuments;
    @BindView(R.id.make_identification_number)
    MakeAppointmentVisitorView makeIdentificationNumber;
    @BindView(R.id.make_visitor_purpose)
    MakeAppointmentVisitorView makeVisitorPurpose;
    @BindView(R.id.make_number_visitors)
    MakeAppointmentVisitorView makeNumberVisitors;
    @BindView(R.id.make_license_plate_number)
    MakeAppointmentVisitorView makeLicensePlateNumber;
    @BindView(R.id.make_visitor_automatic_terminal_equipment)
    MakeAppointmentVisitorView makeVisitorAutomaticTerminalEquipment;
    @BindView(R.id.but_next_step)
    Button butNextStep;

    public MakeAppointmentFragment() {
        setFragmentTag("MakeAppointmentFragment");
    }

    /**
     * Registration happens here, when the layout id is requested, and is paired with the
     * unregister in onDestroyView. Registering twice without unregistering first would make
     * EventBus throw.
     */
    @Override
    public int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_make_appointment;
    }
    @Override
    public void onDestroyView() {
        // Unregister comes before the base teardown so that no event arrives during or after view
        // teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
    @Override
    public void getData(View view, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // The back arrow does not pop anything itself. It posts a back event for the host to
        // handle.
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        titleViewInfo.setTitle(getString(R.string.str_booking_visitor_itinerary));

    }
    /**
     * A null event is ignored. Tag 100 goes back a page and all other tags are ignored.
     */
    @Subscribe
    public void onNotifyEvent(VisitorUseEvent event) {
        if(event==null){
            return;
        }
        if(100==event.getTag()){
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));

        }
    }
    @OnClick(R.id.but_next_step)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_next_step:
                // Required fields are checked top to bottom, in this order: host name, host phone,
                // start, end, time order, visitor contact, contact phone, purpose, head count and
                // terminal.
                String receiverName = makeEnterNameHost.getEdtInfo();
                if (TextUtils.isEmpty(receiverName)) {
                    ToastUtil.showShort(R.string.str_enter_name_host);
                    return;
                }
                String receiverPhone = makeReceptionistPhoneNumber.getEdtInfo();
                if (TextUtils.isEmpty(receiverPhone)) {
                    ToastUtil.showShort(R.string.str_enter_receptionist_cell_number);
                    return;
                }
                // A non-empty phone must also pass this format check, or the submission is
                // rejected.
                if (!LanContextWrapper.verByLanguageIschinese(receiverPhone)) {
                    ToastUtil.showShort(R.string.str_receptionist_phone_incorrect_format);
                    return;
                }
                // The reception room is optional and is stored even when empty.
                String receptionRoom = makeReceptionConferenceRoom.getEdtInfo();
                String startTime = makeStartTime.getTime();
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showShort(R.string.str_start_time);
                    return;
                }
                String endTime = makeEndTimee.getTime();
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtil.showShort(R.string.str_end_time);
                    return;
                }

                // Only a start strictly later than the end is rejected, so equal start and end
                // times pass.
                if (makeStartTime.getCalendar().getTimeInMillis() > makeEndTimee.getCalendar().getTimeInMillis()) {
                    ToastUtil.showShort(R.string.str_start_time_dayu_end_time);
                    return;
                }
                String visitorLiaisons = makeEvisitorContacts.getEdtInfo();
                if (TextUtils.isEmpty(visitorLiaisons)) {
                    ToastUtil.showShort(R.string.str_enter_name_visitor_contact_person);
                    return;
                }
                String liaisonsPhone = makeVontactCellPhoneNumber.getEdtInfo();
                if (TextUtils.isEmpty(liaisonsPhone)) {
                    ToastUtil.showShort(R.string.str_visitor_mobilephone_number);
                    return;
                }
                if (!LanContextWrapper.verByLanguageIschinese(liaisonsPhone)) {
                    ToastUtil.showShort(R.string.str_visitor_phone_incorrect_format);
                    return;
                }
                // The return value is discarded. The bean's certificate type is always set to 0
                // below.
                makeVisitorDocuments.getCheckIndex();
                String certificatesCode = makeIdentificationNumber.getEdtInfo();

                // The ID number is optional, but if one is entered it must pass the ID check.
                if (!TextUtils.isEmpty(certificatesCode)) {
                    if(!StringUtil.contantsIsIDNumber(certificatesCode)){
                        ToastUtil.showShort(R.string.str_incorrect_please_reenter_it);
                        return;
                    }
                }
                String objective = makeVisitorPurpose.getEdtInfo();
                if (TextUtils.isEmpty(objective)) {
                    ToastUtil.showShort(R.string.str_morethan_words_visitors_purposes);
                    return;
                }
                String numberPerson = makeNumberVisitors.getEdtInfo();
                if (TextUtils.isEmpty(numberPerson)) {
                    ToastUtil.showShort(R.string.str_enter_number_visitors);
                    return;
                }
                // The plate number is optional. The terminal location below is required.
                String vehicleCode = makeLicensePlateNumber.getEdtInfo();
                String visitorEndingDevice = makeVisitorAutomaticTerminalEquipment.getEdtInfo();
                if (TextUtils.isEmpty(visitorEndingDevice)) {
                    ToastUtil.showShort(R.string.str_enter_location_visitor_terminal);
                    return;
                }
                VisitorBean visitorBean = new VisitorBean();
                visitorBean.setReceiverName(receiverName);
                visitorBean.setReceiverPhone(receiverPhone);
                visitorBean.setReceptionRoom(receptionRoom);
                visitorBean.setStartTime(startTime);
                visitorBean.setEndTime(endTime);
                visitorBean.setCertificatesType(0);
                visitorBean.setCertificatesCode(certificatesCode);
                // A failed parse stores 0. For example, "3" gives 3, while "abc" or "99999999999"
                // (above int range) give 0.
                try {
                    visitorBean.setNumberPerson(Integer.parseInt(numberPerson));
                } catch (Exception e) {
                    visitorBean.setNumberPerson(0);
                }
                visitorBean.setVehicleCode(vehicleCode);
                visitorBean.setVisitorEndingDevice(visitorEndingDevice);
                visitorBean.setVisitorLiaisons(visitorLiaisons);
                visitorBean.setLiaisonsPhone(liaisonsPhone);
                visitorBean.setObjective(objective);
                // "visitorYUyueData" is the same key that VisitorDetialFragment reads from its
                // arguments.
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_VisitorDetial_PAGE);
                intent.putExtra("visitorYUyueData", visitorBean);
                startActivity(intent);
                break;

        }
    }
}
