/*
 * Shows one meeting room's booking form and forwards the user's choices to the presenter, which
 * holds the form state. getData reads the room and the chosen date from the fragment arguments and
 * stores them in the presenter. It then draws the room details, the date line and the time-slot
 * strip from that presenter state. Checkbox toggles, slot taps and the address-book result all
 * write into the presenter. The submit button only checks that topic and description are filled
 * before handing them to the presenter's reservation request.
 */
package com.synefen.smarthome.module.staff.mettingbook.metingdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.model.DateInfoBean;
import com.synefen.smarthome.bean.responcebean.MettingListBean;
import com.synefen.smarthome.module.staff.mettingbook.mettingcanlnder.MetingTagAdapter;
import com.synefen.smarthome.module.staff.mettingbook.mettingcanlnder.MettingDateShowAdapter;
import com.synefen.smarthome.module.user.addressbook.AddressBookActivity;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;
import com.synefen.smarthome.utils.widget.recyclerview.RecyclerViewScrollHelper;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound through the Butter Knife annotations below, and the presenter field used
 * throughout is inherited from BaseFragment.
 */
public class ConferenceRoomReservationFragment extends
        BaseFragment<ConferenceRoomReservationPresenter> {


    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.txt_meting_topic)
    TextView txtMetingTopic;
    @BindView(R.id.txt_meting_location)
    TextView txtMetingLocation;
    @BindView(R.id.recy_tag_list)
    RecyclerView recyTagList;
    @BindView(R.id.edt_info_content)
    EditText edtInfoContent;
    @BindView(R.id.txt_metting_time)
    TextView txtMettingTime;
    @BindView(R.id.iv_left_to7)
    ImageView ivLeftTo7;
    @BindView(R.id.recy_metting_date_list)
    RecyclerView recyMettingDateList;
    @BindView(R.id.iv_right_to7)
    ImageView ivRightTo7;
    @BindView(R.id.info_conventionere)
    PersonInfoItemView infoConventionere;
    @BindView(R.id.edt_info_desc)
    EditText edtInfoDesc;
    @BindView(R.id.but_message)
    CheckBox butMessage;
    @BindView(R.id.but_mail)
    CheckBox butMail;
    @BindView(R.id.but_submit_metting)
    Button butSubmitMetting;
    /**
     * Kept as a field because the arrow buttons and the slot callbacks use it after
     * showMetingDetail creates it; it is null until then.
     */
    private MettingDateShowAdapter mettingDateShowAdapter;


    public ConferenceRoomReservationFragment() {
        setFragmentTag("ConferenceRoomReservationFragment");
    }

    @Override
    public void getData(View fragmentView, Bundle savedInstanceState) {
        // Both arguments must be present: a missing key yields null here, which then fails as soon
        // as showMetingDetail or showTime reads it.
        Bundle arguments = getArguments();
        MettingListBean.DataBean.ListBean metingDetailBean =
                (MettingListBean.DataBean.ListBean)
                        arguments.getSerializable("mettingDetailMsg");
        DateInfoBean dateInfoBean =
                (DateInfoBean)
                        arguments.getSerializable("mettingTime");
        // The presenter must receive both beans before the show methods below, because those
        // methods read the beans back from the presenter rather than from these locals.
        presenter.setDateInfoBean(dateInfoBean);
        presenter.setMetingDetailBean(metingDetailBean);
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle(getString(R.string.str_reservation_of_conference_room));
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        showMetingDetail();
        // An empty time shows only the date followed by a trailing space until a slot time is
        // passed in.
        showTime("");
        presenter.buildCheckList();

        // noticeType is a sum of flags: 1 for message, 2 for mail
        butMessage.setOnCheckedChangeListener(new CompoundButton.
                OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle adds or removes exactly its own flag, so checking message and mail
                // and then unchecking mail leaves a net change of +1.
                if (isChecked) {
                    presenter.noticeType += 1;
                } else {
                    presenter.noticeType -= 1;
                }
            }
        });
        butMail.setOnCheckedChangeListener(new CompoundButton.
                OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    presenter.noticeType += 2;
                } else {
                    presenter.noticeType -= 2;
                }
            }
        });
    }

    public void showTime(String time) {
        // Builds year-month-day by plain concatenation of the bean's getters, then appends the
        // given time after a space.
        DateInfoBean dateInfoBean = presenter.getDateInfoBean();
        txtMettingTime.setText(dateInfoBean.getYear() + "-" + dateInfoBean.getMouth() + "-" + dateInfoBean.getDay() + " " + time);
    }

    public void showMetingDetail() {
        MettingListBean.DataBean.ListBean metingDetailBean = presenter.getMetingDetailBean();
        txtMetingTopic.setText(metingDetailBean.getRoomName());
        txtMetingLocation.setText(metingDetailBean.getRoomLocationStr());

        // Tags wrap into rows, and vertical scrolling is turned off so the tag list does not
        // scroll by itself inside the page.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyTagList.setLayoutManager(flexboxLayoutManager);
        MetingTagAdapter metingTagAdapter = new MetingTagAdapter(context, R.layout.util_opera_view);
        recyTagList.setAdapter(metingTagAdapter);
        metingTagAdapter.setDataList(metingDetailBean.getConfigFacilityList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mettingDateShowAdapter = new MettingDateShowAdapter(context, R.layout.item_metting_date_show);
        recyMettingDateList.setLayoutManager(layoutManager);
        recyMettingDateList.setAdapter(mettingDateShowAdapter);
        mettingDateShowAdapter.setDataList(metingDetailBean.getMettingDateShowBeanList());
        // Both slot callbacks do the same thing: the presenter records the tapped slot by its two
        // indexes, then the whole list is redrawn because one selection can change more than one
        // item.
        mettingDateShowAdapter.setClickCallback(new MettingDateShowAdapter.OnChildViewClickCallback() {
            @Override
            public void onCheck1(int cindex, int index) {
                presenter.addCheckTime(cindex, index);
                mettingDateShowAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCheck2(int cindex, int index) {
                presenter.addCheckTime(cindex, index);
                mettingDateShowAdapter.notifyDataSetChanged();
            }
        });
        // Posted so it runs after the list has been laid out. The current hour of day, 0 to 23,
        // becomes the check position, e.g. at 14:30 it is 14, and the list scrolls there.
        recyMettingDateList.post(() -> {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            mettingDateShowAdapter.setCheckPosition(hour);
            RecyclerViewScrollHelper.scrollToPosition(recyMettingDateList, mettingDateShowAdapter.getCheckPosition());
        });
    }

    @OnClick({R.id.info_conventionere, R.id.but_submit_metting,R.id.iv_left_to7,R.id.iv_right_to7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_to7:
                // The arrows move the check position by three in either direction, e.g. from 14 to
                // 11 here or to 17 on the right, then scroll the list to the new position.
                mettingDateShowAdapter.setCheckPosition(mettingDateShowAdapter.getCheckPosition()-3);
                RecyclerViewScrollHelper.scrollToPosition(recyMettingDateList, mettingDateShowAdapter.getCheckPosition());
                break;
            case R.id.iv_right_to7:
                mettingDateShowAdapter.setCheckPosition(mettingDateShowAdapter.getCheckPosition()+3);
                RecyclerViewScrollHelper.scrollToPosition(recyMettingDateList, mettingDateShowAdapter.getCheckPosition());
                break;
            case R.id.info_conventionere:
                Intent intent = new Intent(context, AddressBookActivity.class);
                // Opens the address book in mode 102 with the current participant list; request
                // code 11900 must match the case handled in onActivityResult.
                intent.putExtra("AddressBookModel", 102);
                intent.putExtra("mettingParticipants", presenter.getListBeans());
                startActivityForResult(intent, 11900);
                break;
            case R.id.but_submit_metting:
                String info_title = edtInfoContent.getText().toString();
                String info_desc = edtInfoDesc.getText().toString();
                // Topic and description are both required; TextUtils.isEmpty checks only length,
                // so text made only of spaces passes.
                if (TextUtils.isEmpty(info_title) || TextUtils.isEmpty(info_desc)) {
                    ToastUtil.showShort(R.string.str_enter_theme_details);
                    return;
                }
                presenter.searchSeservation(info_title, info_desc);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 10210 for request 11900 changes anything; cancelling or any other
        // result code leaves the participant list as it was.
        switch (requestCode) {
            case 11900:
                if (resultCode == 10210) {
                    ArrayList
                            listBeans =
                            data.getParcelableArrayListExtra("mettingParticipants");
                    ArrayList listBeans1 =
                            presenter.getListBeans();
                    // If the presenter has no list yet, one is created and registered with it. The
                    // list is then cleared and refilled in place, so the presenter keeps the same
                    // object and getUsersName reads the new selection.
                    if (listBeans1 == null) {
                        listBeans1 = new ArrayList<>();
                        presenter.setListBeans(listBeans1);
                    }
                    listBeans1.clear();
                    listBeans1.addAll(listBeans);
                    infoConventionere.setTxtEdtContent(presenter.getUsersName());
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conference_room_reservation;
    }

}
