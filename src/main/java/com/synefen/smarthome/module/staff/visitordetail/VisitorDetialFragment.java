/*
 * Shows a visitor appointment read-only and lets it be saved. The fragment reads a VisitorBean and
 * a travel id from its arguments and hands both to the presenter. With no travel id, it shows the
 * bean's fields right away. Otherwise it asks the presenter to fetch the visitor's details.
 * showVisitDetail always reads the bean back from the presenter and reveals the save button only
 * once the fields are filled. Save passes the work to the presenter, and the back arrow posts a
 * back event on EventBus.
 */
package com.synefen.smarthome.module.staff.visitordetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.VisitorBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

import org.greenrobot.eventbus.EventBus;

public class VisitorDetialFragment extends BaseFragment<VisitorDetialPresenter> {
    /**
     * Each field is bound by ButterKnife from the layout returned by getLayoutId.
     */
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.info_receptionist)
    PersonInfoItemView infoReceptionist;
    @BindView(R.id.info_receptionist_cell_phone)
    PersonInfoItemView infoReceptionistCellPhone;
    @BindView(R.id.info_reception_conference_room)
    PersonInfoItemView infoReceptionConferenceRoom;
    @BindView(R.id.info_start_time)
    PersonInfoItemView infoStartTime;
    @BindView(R.id.info_end_time)
    PersonInfoItemView infoEndTime;
    @BindView(R.id.info_visitor_contacts)
    PersonInfoItemView infoVisitorContacts;
    @BindView(R.id.info_vontact_phone)
    PersonInfoItemView infoVontactPhone;
    @BindView(R.id.info_visitor_documents)
    PersonInfoItemView infoVisitorDocuments;
    @BindView(R.id.info_identification_number)
    PersonInfoItemView infoIdentificationNumber;
    @BindView(R.id.info_visitor_purpose)
    PersonInfoItemView infoVisitorPurpose;
    @BindView(R.id.info_number_visitors)
    PersonInfoItemView infoNumberVisitors;
    @BindView(R.id.info_license_plate_number)
    PersonInfoItemView infoLicensePlateNumber;
    @BindView(R.id.info_visitor_terminal_equipmen)
    PersonInfoItemView infoVisitorTerminalEquipmen;

    @BindView(R.id.but_save)
    Button butSave;

    public VisitorDetialFragment() {
        setFragmentTag("VisitorDetialFragment");
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        titleViewInfo.setTitle(getString(R.string.str_details_visitor_itinerary));

        // Arguments must be set before this runs, since a null bundle would throw on the next
        // line.
        Bundle bundle = getArguments();
        // This key matches the extra put on the Intent by MakeAppointmentFragment.
        VisitorBean visitorBean = bundle.getParcelable("visitorYUyueData");
        String travelId = bundle.getString("travelId");
        LogTag.d("travelId" + travelId);
        presenter.setVisitorBean(visitorBean);
        presenter.setTravelId(travelId);
        // Save stays hidden until showVisitDetail fills the fields, so an empty form cannot be
        // saved.
        butSave.setVisibility(View.GONE);
        // An empty or null travel id means the bean came with the arguments, so it is shown at
        // once without asking the presenter for more.
        if (TextUtils.isEmpty(travelId)) {

            showVisitDetail();
        } else {
            presenter.getVisitorInfo();
        }
    }

    /**
     * The method is public and reads from the presenter rather than a local value, so it shows
     * whatever bean the presenter holds at call time. With no bean it returns and leaves save
     * hidden.
     */
    public void showVisitDetail() {
        VisitorBean visitorBean = presenter.getVisitorBean();
        if (visitorBean == null) {
            return;
        }
        infoReceptionist.setTxtEdtContent(visitorBean.getReceiverName());
        infoReceptionistCellPhone.setTxtEdtContent(visitorBean.getReceiverPhone());
        infoReceptionConferenceRoom.setTxtEdtContent(visitorBean.getReceptionRoom());
        infoStartTime.setTxtEdtContent(visitorBean.getStartTime());
        infoEndTime.setTxtEdtContent(visitorBean.getEndTime());
        infoVisitorContacts.setTxtEdtContent(visitorBean.getVisitorLiaisons());
        infoVontactPhone.setTxtEdtContent(visitorBean.getLiaisonsPhone());
        // The document type label is always the ID label, matching the certificate type of 0 set
        // when the form is submitted.
        infoVisitorDocuments.setTxtEdtContent(StringUtil.getStringByResource(R.string.str_ID_number));
        infoIdentificationNumber.setTxtEdtContent(visitorBean.getCertificatesCode());
        infoVisitorPurpose.setTxtEdtContent(visitorBean.getObjective());
        // This is the stored count as text. It shows "0" when the entered head count did not
        // parse.
        infoNumberVisitors.setTxtEdtContent(visitorBean.getNumberPerson() + "");
        infoLicensePlateNumber.setTxtEdtContent(visitorBean.getVehicleCode());
        infoVisitorTerminalEquipmen.setTxtEdtContent(visitorBean.getVisitorEndingDevice());

        butSave.setVisibility(View.VISIBLE);

    }
    /**
     * The fields are read-only here. Saving uses the bean and travel id already handed to the
     * presenter.
     */
    @OnClick(R.id.but_save)
    public void onViewClicked() {
        presenter.getAddVisitor();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_visitor_detial;
    }
}
