/*
 * Shows one meeting room reservation. getData reads reservationId and noticeType from the
 * arguments, picks the title from noticeType, passes the id to the presenter and starts the fetch.
 * When the presenter has the data it calls showMetingTag, which fills the room name and location,
 * a wrapping list of facility tags, and the topic, time range, status, participants, details and
 * notice type rows. The title's back button posts an ActivePageEvent on EventBus, and whoever
 * receives it handles leaving the page.
 */
package com.synefen.smarthome.module.staff.metting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.responcebean.MettingDetailBean;
import com.synefen.smarthome.module.staff.mettingbook.mettingcanlnder.MetingTagAdapter;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.constant.MettingConstant;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import org.greenrobot.eventbus.EventBus;

public class MettingDetailFragment extends BaseFragment<MettingDetailPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.txt_meting_topic)
    TextView txtMetingTopic;
    @BindView(R.id.txt_meting_location)
    TextView txtMetingLocation;
    @BindView(R.id.recy_tag_list)
    RecyclerView recyTagList;
    @BindView(R.id.info_theme_f)
    PersonInfoItemView infoThemeF;
    @BindView(R.id.info_meeting_time)
    PersonInfoItemView infoMeetingTime;
    @BindView(R.id.info_session_state)
    PersonInfoItemView infoSessionState;
    @BindView(R.id.info_conventionere)
    PersonInfoItemView infoConventionere;
    @BindView(R.id.info_setails_meeting)
    PersonInfoItemView infoSetailsMeeting;
    @BindView(R.id.info_conference_notice)
    PersonInfoItemView infoConferenceNotice;


    /**
     * The tag is set in the constructor, so every instance carries it before it is attached.
     */
    public MettingDetailFragment() {
        setFragmentTag("MettingDetailFragment");
    }

    @Override
    public void getData(View rootView, Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle; a missing noticeType reads as 0,
        // which selects the booking details title.
        Bundle arguments = getArguments();
        String meetingRoomReservationId = arguments.getString("reservationId");
        int noticeType = arguments.getInt("noticeType");
        presenter.setMeetingRoomReservationId(meetingRoomReservationId);

        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // noticeType 6 gives the cancellation notice title, any other positive value such as 3
        // gives the meeting notice title, and 0 or a negative value gives the booking details
        // title.
        if (noticeType == 6) {
            titleViewInfo.setTitle(getString(R.string.str_cancellation_notice_details));
        } else if (noticeType > 0) {
            titleViewInfo.setTitle(getString(R.string.str_notice_of_meeting));
        } else {
            titleViewInfo.setTitle(getString(R.string.str_booking_details));
        }

        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });

        // The id must be set before this call because the presenter sends the stored field, not an
        // argument.
        presenter.searchReservationDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_metting_detail;
    }







    public void showMetingTag(){
        MettingDetailBean.DataBean mettingData = presenter.getMettingData();
        // The presenter calls this only after storing the response; while there is no data,
        // nothing is touched.
        if (mettingData == null) return;
        // The room section is filled only when meetingRoomVo exists; without it the room name,
        // location and tag list keep whatever they showed before, while the rows below are still
        // filled.
        if (mettingData.getMeetingRoomVo() != null) {
            txtMetingTopic.setText(mettingData.getMeetingRoomVo().getRoomName());
            txtMetingLocation.setText(mettingData.getMeetingRoomVo().getRoomLocationStr());

            // 设施列表
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    // 禁止竖直方向滚动
                    return false;
                }
            };
            recyTagList.setLayoutManager(layoutManager);

            // A new adapter is made on every call, so calling this again replaces the tag list
            // instead of adding to it.
            MetingTagAdapter metingTagAdapter = new MetingTagAdapter(context, com.synefen.smarthome.R.layout.util_opera_view);
            recyTagList.setAdapter(metingTagAdapter);

            metingTagAdapter.setDataList(mettingData.getMeetingRoomVo().getConfigFacilityList());
        }

        infoThemeF.setTxtEdtContent(mettingData.getTopic());
        // 时间
        String startTime = DateUtil.getStringForMillis(mettingData.getStartTimestamp(), "yyyy-MM-dd HH:mm");
        // The end time shows only hours and minutes, so a meeting from 09:30 to 11:00 appears as
        // the start date with 09:30 and then -11:00. A meeting that runs past midnight shows no
        // end date.
        String endTime = DateUtil.getStringForMillis(mettingData.getEndTimestamp(), "HH:mm");
        String startTime_ = startTime + "-" + endTime;
        infoMeetingTime.setTxtEdtContent(startTime_);
        // 状态
        infoSessionState.setTxtEdtContent(MettingConstant.getMettingStatus(mettingData.getStatusX()));
        // 参会人
        infoConventionere.setTxtEdtContent(mettingData.getParticipantNameStr());
        // 议题
        infoSetailsMeeting.setTxtEdtContent(mettingData.getMeetingDetail());
        // 会议通知
        infoConferenceNotice.setTxtEdtContent(mettingData.getNoticeTypeStr());
    }

}
