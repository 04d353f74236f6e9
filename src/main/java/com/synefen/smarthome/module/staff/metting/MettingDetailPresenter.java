/*
 * Holds the reservation id and the last fetched reservation for MettingDetailFragment. The
 * fragment sets the id and then calls searchReservationDetail. On success this shows the stored
 * data through showMetingTag, which reads it back with getMettingData.
 */
package com.synefen.smarthome.module.staff.metting;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.responcebean.MettingDetailBean;

public class MettingDetailPresenter extends BaseFragmentPresenter<MettingDetailModel, MettingDetailFragment> {


    private String meetingRoomReservationId;      // 会议室预定，单号
    private MettingDetailBean.DataBean mettingData;

    public void setMeetingRoomReservationId(String meetingRoomReservationId) {
        this.meetingRoomReservationId = meetingRoomReservationId;
    }


    public MettingDetailBean.DataBean getMettingData() {
        return mettingData;
    }

    public void searchReservationDetail() {
        // The loading dialog is removed only in the success callback.
        showLoadingDialog();
        model.searchReservationDetail(meetingRoomReservationId, bean -> {
            // If the fragment is no longer attached, the response is dropped before any dialog or
            // view is touched, and mettingData is not updated.
            if (context == null) return;
            removeLoadingDialog();
            mettingData = bean.getData();
            context.showMetingTag();
        }, bean -> {
            showFailMsg(bean);
        }, error -> {
            showErrorMsg();
        });
    }

}
