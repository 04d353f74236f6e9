/*
 * Drives the conference-room booking screen. It holds the chosen room, the date and the selected
 * participants, turns taps on half-hour slots into a single contiguous run, and submits the
 * booking. buildCheckList must run after the room is set, because addCheckTime reads the
 * checkTimeList it fills and rejects every index past the list's end. addCheckTime stores
 * startHourStr and endHourStr, which searchSeservation joins with dateInfoBean to build the begin
 * and end timestamps. When the server's data value is 200, it posts events so other screens go
 * back and refresh.
 */
package com.synefen.smarthome.module.staff.mettingbook.metingdetail;

import android.text.TextUtils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.RefreshBackHomeByScheduleEvent;
import com.synefen.smarthome.bean.event.RefreshVisitorEvent;
import com.synefen.smarthome.bean.model.DateInfoBean;
import com.synefen.smarthome.bean.model.MettingCheckBean;
import com.synefen.smarthome.bean.model.MettingDateShowBean;
import com.synefen.smarthome.bean.responcebean.ContactListBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.MettingListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.MettingConstant;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConferenceRoomReservationPresenter extends BaseFragmentPresenter<ConferenceRoomReservationModel, ConferenceRoomReservationFragment> {
    //会议室信息
    private MettingListBean.DataBean.ListBean metingDetailBean;
    //日期
    private DateInfoBean dateInfoBean;
    //待预定人员列表
    private ArrayList<ContactListBean.DataBean.ListBean> listBeans;
    //会议时间选择的状态
    private List<MettingCheckBean> checkTimeList = new ArrayList<>();
    //通知类型
    public int noticeType = 0;

    public ConferenceRoomReservationPresenter () {

    }

    public void setMetingDetailBean(MettingListBean.DataBean.ListBean metingDetailBean) {
        this.metingDetailBean = metingDetailBean;
    }

    public MettingListBean.DataBean.ListBean getMetingDetailBean() {
        return metingDetailBean;
    }

    public void setDateInfoBean (DateInfoBean dateInfoBean) {
        this.dateInfoBean = dateInfoBean;
    }

    public DateInfoBean getDateInfoBean() {
        return dateInfoBean;
    }

    public ArrayList<ContactListBean.DataBean.ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(ArrayList<ContactListBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    //构建选中检查列表
    public void buildCheckList() {
        // Builds one MettingCheckBean per timeline entry. It returns without building anything
        // when the room, its timeline or its show-bean list is missing, which leaves checkTimeList
        // empty. Entries are appended to the existing list.
        if(metingDetailBean == null) {
            return;
        }
        if(AppCommonUtils.arrayIsEmtry(metingDetailBean.getTimelineArray())) {
            return;
        }
        if(AppCommonUtils.arrayIsEmtry(metingDetailBean.getMettingDateShowBeanList())) {
            return;
        }
        //生成选中Item
        List<Integer> checkList = metingDetailBean.getTimelineArray();
        for(int i = 0; i <checkList.size(); i++) {
            // A slot is selectable only where the timeline value is 0, and every slot starts
            // unchecked; for example, timeline [0, 1, 0] gives enabled, disabled, enabled.
            checkTimeList.add(new MettingCheckBean(checkList.get(i) == 0, false));
        }
    }
    //时间选中
    private int [] startHour = new int[2]; //[小时, 半小时刻度]
    private int [] endHour = new int[2]; //[小时, 半小时刻度]
    /**
     * Formatted times of the current selection, such as "09:30". searchSeservation reads them, and
     * it treats a null or empty start as no selection.
     */
    private String startHourStr = null;
    private String endHourStr = null;
    /**
     * Toggles one half-hour slot while keeping the checked slots in one run. It returns false and
     * changes nothing when the room data is missing, the index is past the list, the slot is
     * disabled, or the tap would start a second separate run. Otherwise it syncs the show beans,
     * recomputes the range text and sends it to the view.
     */
    public boolean addCheckTime(int hour, int min) {
        if(metingDetailBean == null) {
            return false;
        }
        if(AppCommonUtils.arrayIsEmtry(metingDetailBean.getTimelineArray())) {
            return false;
        }
        if(AppCommonUtils.arrayIsEmtry(metingDetailBean.getMettingDateShowBeanList())) {
            return false;
        }

        // min is 0 for the first half hour and 1 for the second, so hour 9, min 1 gives index 19,
        // the 09:30 to 10:00 slot.
        int index = hour*2 + min;
        if(index >= checkTimeList.size()) {
            return false;
        }

        //计算前后有多少个已经选过的，半小时一个刻度
        MettingCheckBean curCheck = checkTimeList.get(index);
        if(!curCheck.isEnableCheck()) {
            return false;
        }

        int indexUp = index - 1;
        int indexDown = index + 1;
        MettingCheckBean upCheck = null;
        MettingCheckBean downCheck = null;
        if (indexUp >= 0) {
            upCheck = checkTimeList.get(indexUp);
        }
        if (indexDown < checkTimeList.size()){
            downCheck = checkTimeList.get(indexDown);
        }
        //如果当前是选中状态直接取消后面的选中状态
        if(curCheck.isChecked()) {
            // Unchecking a slot also unchecks every slot after it, while earlier slots stay
            // checked. For example, with slots 4 to 7 checked, tapping 5 leaves only 4 checked.
            for(int i=indexDown; i< checkTimeList.size(); i++) {
                checkTimeList.get(i).setChecked(false);
            }
        }else {
            //前后都没选中表示不连续
            if((upCheck == null || !upCheck.isChecked())
                    && (downCheck == null || !downCheck.isChecked())) {
                    // A tap with no checked neighbour is allowed only when nothing else is
                    // checked; otherwise it would begin a separate run and is refused.
                    for(int i=0; i< checkTimeList.size(); i++) {
                        //有一个被选中就说明分段了
                        if(checkTimeList.get(i).isChecked()) {
                            return  false;
                        }
                    }
            }
        }

        //点击改变开关
        curCheck.setChecked(!curCheck.isChecked());

        //同步更新到选项上
        List<MettingDateShowBean> mettingDateShowBeans = metingDetailBean.getMettingDateShowBeanList();
        // Each show bean covers slots i*2 and i*2+1, so checkTimeList needs at least twice as many
        // entries as there are show beans. An enabled slot is marked 2 if checked and 0 if not,
        // and disabled slots keep their value.
        for (int i=0; i< mettingDateShowBeans.size(); i++) {
            MettingDateShowBean mettingDateShowBean = mettingDateShowBeans.get(i);
            if(checkTimeList.get(i * 2).isEnableCheck()) {
                mettingDateShowBean.setTargetHour1(checkTimeList.get(i * 2).isChecked() ? 2 : 0);
            }
            if(checkTimeList.get(i * 2+1).isEnableCheck()) {
                mettingDateShowBean.setTargetHour2(checkTimeList.get(i * 2+ 1).isChecked() ? 2 : 0);
            }
        }

        LogTag.d("选中的数据1:" + checkTimeList.toString());
        LogTag.d("选中的数据2:" + mettingDateShowBeans.toString());

        //获得开始和结束
        int start = -1;
        int end = -1;
        // start becomes the first checked index and end the last. With one checked slot, end stays
        // -1 and is set to start below; with none, both remain -1.
        for (int i=0; i<checkTimeList.size(); i++) {
            MettingCheckBean mettingCheckBean = checkTimeList.get(i);
            if(mettingCheckBean.isChecked()) {
                if (start < 0) {
                    start = i;
                } else {
                    end = i;
                }
            }
        }
        if( end < 0) {
            end = start;
        }

        //选中的时段
        startHourStr = getTimeByindex(start, startHour, true);
        // The end time is where the last slot finishes, so slot 18 alone yields "09:00-09:30".
        // With nothing checked, both strings are "" and an empty text is shown.
        endHourStr = getTimeByindex(end , endHour, false);

        String timeStr = startHourStr;
        if(!TextUtils.isEmpty(endHourStr)) {
            timeStr = startHourStr + "-" + endHourStr;
        }
        context.showTime(timeStr);

        return true;
    }

    /**
     * Converts a slot index to "HH:mm" and writes [hour, half] into hours. A start uses the slot's
     * beginning and an end uses its finish: index 19 gives start "09:30" but end "10:00". A
     * negative index returns "" and leaves hours unchanged.
     */
    private String getTimeByindex(int index, int [] hours, boolean isStart) {
        if (index < 0) {
            return "";
        }

        int hour = index / 2;
        int min= index % 2;
        hours[0] = hour;
        hours[1] = min;

        if(isStart) {
            if(min == 0) {
                min = 0;
            }
            if(min == 1) {
                min = 30;
            }
        }else {
            if(min == 0) {
                min = 30;
            }
            if(min == 1) {
                min = 0;
                hour++;
            }
        }

        //点击的时间
        String hourStr = "" + hour;
        // Pads each part to two digits. Index 47 used as an end gives hour 24, so the result is
        // "24:00".
        while (hourStr.length() < 2) {
            hourStr= "0" + hourStr;
        }
        String minStr = ""+ min;
        while (minStr.length() < 2) {
            minStr= "0" + minStr;
        }
        return hourStr + ":" + minStr;
    }

    //获得人员名称信息
    public String getUsersName() {
        // Joins the getEmployeeZhName values with commas, giving "A,B" for two participants, and
        // returns "" when the list is reported empty.
        if(AppCommonUtils.arrayIsEmtry(listBeans)) {
            return "";
        }
        StringBuilder nick = new StringBuilder();
        for(int i = 0; i< listBeans.size(); i++) {
            ContactListBean.DataBean.ListBean listBean = listBeans.get(i);
            nick.append(listBean.getEmployeeZhName());
            if( i < listBeans.size() -1) {
                nick.append(",");
            }
        }

        LogTag.d("与会者名字:"  + nick);
        return nick.toString();
    }

    //会议室预定
    public void searchSeservation(String adminRemarks, String messageExtra) {
        // Shows a toast and returns when there is no participant or no start time.
        // metingDetailBean and dateInfoBean are read below without checks, so both must already be
        // set.
        if(AppCommonUtils.arrayIsEmtry(listBeans)) {
            ToastUtil.showShort(R.string.str_select_participants);
            return;
        }
        if(TextUtils.isEmpty(startHourStr)) {
            ToastUtil.showShort(R.string.str_select_meeting_time);
            return;
        }

        //会议室ID
        int appID = metingDetailBean.getId();
        //预定人员
        int employeeID = LoginBean.EmployeeBean.getEmployeeId();
        //与会人员
        List<Integer> inviterIDs = null;
        if(!AppCommonUtils.arrayIsEmtry(listBeans)) {
            inviterIDs = new ArrayList<>();
            for(int i = 0; i< listBeans.size(); i++) {
                ContactListBean.DataBean.ListBean listBean = listBeans.get(i);
                inviterIDs.add(listBean.getEmployeeId());
            }
        }
        //通知类型
        int mType = noticeType;
        //时间
        String date = dateInfoBean.getYear()+ "-" + dateInfoBean.getMouth() + "-" + dateInfoBean.getDay();
        // Falls back to the start time when no end was recorded, and writes that back into
        // endHourStr.
        if(TextUtils.isEmpty(endHourStr)) {
            endHourStr = startHourStr;
        }
        String dateBegin = date +" "+ startHourStr;
        String dateEnd = date +" "+ endHourStr;
        // Each "year-month-day HH:mm" string is parsed with the pattern yyyy-MM-dd HH:mm into
        // epoch milliseconds for the request.
        long mTimeBegin = DateUtil.parseServerTime(dateBegin, "yyyy-MM-dd HH:mm").getTime();
        long mTimeEnd = DateUtil.parseServerTime(dateEnd, "yyyy-MM-dd HH:mm").getTime();

        showLoadingDialog();

        // The data callback closes the loading dialog and shows a toast for the returned value.
        // Only a value of 200 posts the back, visitor-refresh and schedule-refresh events. Fail
        // and error results go to the base presenter's message helpers.
        model.searchSeservation(appID, employeeID, adminRemarks, messageExtra, mTimeBegin, mTimeEnd,
                mType, inviterIDs, new BaseModel.OnObjectDataListener<DataIntegerBean>() {
                    @Override
                    public void onData(DataIntegerBean data) {
                        removeLoadingDialog();
                        ToastUtil.showShort(MettingConstant.getHintMsgByTag(data.getData()));

                        if (data.getData() == 200) {
                            //返回首页
                            LogTag.d("成功之后跳转返回");
                            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                            //刷新首页访客列表
                            EventBus.getDefault().post(new RefreshVisitorEvent());
                            //首页刷新日程
                            EventBus.getDefault().post(new RefreshBackHomeByScheduleEvent());
                        }
                    }
                }, new BaseModel.OnFailLinstener<BaseResponsceBean>() {
                    @Override
                    public void onFail(BaseResponsceBean bean) {
                        showFailMsg(bean);
                    }
                }, new BaseModel.OnErrorLinstener<String>(){

                    @Override
                    public void onError(String msg) {
                        showErrorMsg();
                    }
                });
    }
}
