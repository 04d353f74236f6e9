/*
 * Shows one employee's attendance record for a single day, beside a month calendar pager hosted as
 * a child fragment, a year-month label with previous and next arrows, and a panel with the day's
 * description and its first and last record times. getData sets up the title bar and calls
 * initFragment, which installs the pager, labels the current month and asks the presenter for this
 * month's records. The presenter then calls onDateClick1 with today's record. Later, day taps
 * arrive through onDateClick and page changes through onPageChange, and both day paths format
 * their text and hand it to showPassRecod.
 */
package com.synefen.smarthome.module.user.passrecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.calendar.librarycalendar.data.CalendarDate;
import com.synefen.calendar.librarycalendar.data.PassRecordBean;
import com.synefen.calendar.librarycalendar.data.Solar;
import com.synefen.calendar.librarycalendar.fragment.CalendarViewFragment;
import com.synefen.calendar.librarycalendar.fragment.CalendarViewPagerFragment;
import com.synefen.calendar.librarycalendar.utils.DateUtils;
import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both pager listeners so that month changes and day taps are reported straight back to
 * this fragment.
 */
public class PassRecordFragment extends BaseFragment<PassRecordPresenter> implements CalendarViewPagerFragment.OnPageChangeListener, CalendarViewFragment.OnDateClickListener {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.iv_prev_mouth)
    ImageView ivPrevMouth;
    @BindView(R.id.iv_year_mouth)
    TextView ivYearMouth;
    @BindView(R.id.iv_next_mouth)
    ImageView ivNextMouth;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.txt_date_desc)
    TextView txtDateDesc;
    @BindView(R.id.txt_first_time)
    TextView txtFirstTime;
    @BindView(R.id.txt_last_time)
    TextView txtLastTime;
    /**
     * Set in initFragment; the arrow handlers call gotoPage on it, so it must exist before the
     * arrows are tapped.
     */
    private CalendarViewPagerFragment pagerFragment;

    public PassRecordFragment() {
        setFragmentTag("PassRecordFragment");
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {

        // Inside HomeMainActivity the title is set up without a back button; anywhere else a back
        // icon is shown and tapping it posts an EVENT_BACK on the EventBus instead of popping
        // anything here.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> {

                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            });
        }
        titleViewInfo.setTitle(getString(R.string.str_pass_record));
        initFragment();
    }

    private void initFragment() {
        LogTag.d("initFragment");
        // This uses the child fragment manager, so the pager is replaced into fl_content within
        // this fragment.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        pagerFragment = CalendarViewPagerFragment.newInstance(true);
        // Both listeners are registered before the commit, so callbacks from the new pager reach
        // this fragment.
        pagerFragment.setOnPageChangeListener(this);
        pagerFragment.setOnDateClickListener(this);
        transaction.replace(R.id.fl_content, pagerFragment);
        transaction.commit();
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so it is shifted to 1 to 12 for display and for the
        // request; a MONTH of 3 becomes 4, with no leading zero.
        int month = instance.get(Calendar.MONTH) + 1;
        String format = String.format(getResources().getString(R.string.str_year_mouth), year + "", month + "");
        ivYearMouth.setText(format);

        // Today as yyyy-MM-dd; the presenter matches each record's createTime against this as a
        // prefix to find today's entry.
        String stringForDate = DateUtil.getStringForMillis(instance.getTimeInMillis(), "yyyy-MM-dd");
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this gives 0 to 6 with Sunday as 0, which is
        // the index passed on as the weekday position.
        int i = instance.get(Calendar.DAY_OF_WEEK) - 1;
        if (i < 0) {
            i = 0;
        }
        LogTag.e("instance.get(Calendar.DAY_OF_WEEK)" + year + "-" + month + "-" + i + "-" + stringForDate);
        LogTag.d("instance.get(Calendar.DAY_OF_WEEK)" + year + "-" + month + "-" + i + "-" + stringForDate);
        // The month key is "year-month" built without padding; year, month, day, weekday index and
        // date string are passed through unchanged to onDateClick1.
        presenter.getAttendanceList(year + "-" + month, year, month, instance.get(Calendar.DAY_OF_MONTH), i, stringForDate);
    }

    @Override
    public void onPageChange(int year, int mouth) {
        // Only relabels the header for the page now shown; no records are requested here.
        String format = String.format(getResources().getString(R.string.str_year_mouth), year + "", mouth + "");
        ivYearMouth.setText(format);
    }

    @OnClick({R.id.iv_prev_mouth, R.id.iv_next_mouth})
    public void onViewClicked(View view) {
        // The previous arrow moves the pager back with false and the next arrow moves it forward
        // with true.
        switch (view.getId()) {
            case R.id.iv_prev_mouth:
                pagerFragment.gotoPage(false);
                break;
            case R.id.iv_next_mouth:
                pagerFragment.gotoPage(true);
                break;
            default:
        }
    }

    /**
     * @param date    点击那天的calendar对象
     * @param bean    这一天的打卡数据
     * @param DAYINWE 周的索引
     */
    @Override
    public void onDateClick(CalendarDate date, PassRecordBean.DataBean bean, int DAYINWE) {
        // The tapped day's year, month and day are read from its Solar fields.
        Solar solar = date.getSolar();
        int solarYear = solar.solarYear;
        int solarMonth = solar.solarMonth;
        int solarDay = solar.solarDay;

        String weekByPosition = DateUtils.getWeekByPosition(DAYINWE);
        String logTime = "";
        String leaveTime = "";

        String pattern = String.format(getString(R.string.str_year_mouth_day), solarYear + "", solarMonth + "", solarDay + "");
        // With no bean, both the first and last time show the tapped day at 00:00.
        if (bean == null) {
            //当天未有考勤记录
            logTime = String.format(getString(R.string.str_year_mouth_day_f), solarYear + "", solarMonth + "", solarDay + "", "00", "00");
            leaveTime = logTime;
        } else {

            String noTime = String.format(getString(R.string.str_year_mouth_day_f), solarYear + "", solarMonth + "", solarDay + "", "00", "00");
            // Each server time is parsed as "yyyy-MM-dd HH:mm" and shown as "yyyy/MM/dd HH:mm"; an
            // empty value falls back to the day at 00:00, so first and last are handled
            // independently.
            logTime = !TextUtils.isEmpty(bean.getFirstRecodeTime()) ? DateUtil.getStringForDate(DateUtil.parseServerTime(bean.getFirstRecodeTime(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd HH:mm") : noTime;
            leaveTime = !TextUtils.isEmpty(bean.getLastRecodeTime()) ? DateUtil.getStringForDate(DateUtil.parseServerTime(bean.getLastRecodeTime(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd HH:mm") : noTime;

        }

        showPassRecod(pattern + " " + weekByPosition, logTime, leaveTime);
    }



    /**
     * Does the same as onDateClick but takes plain date numbers and uses getWeekByPositionLast for
     * the weekday text; the presenter calls it with today's record, which may be null.
     */
    public void onDateClick1(int year, int month, int day, PassRecordBean.DataBean bean, int DAYINWE) {
        String weekByPosition = DateUtils.getWeekByPositionLast(DAYINWE);
        String logTime = "";
        String leaveTime = "";
        String pattern = String.format(getString(R.string.str_year_mouth_day), year + "", month + "", day + "");
        if (bean == null) {
            //当天未有考勤记录
            logTime = String.format(getString(R.string.str_year_mouth_day_f), year + "", month + "", day + "", "00", "00");
            leaveTime = logTime;
        } else {

            String noTime = String.format(getString(R.string.str_year_mouth_day_f), year + "", month + "", day + "", "00", "00");
            logTime = !TextUtils.isEmpty(bean.getFirstRecodeTime()) ? DateUtil.getStringForDate(DateUtil.parseServerTime(bean.getFirstRecodeTime(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd HH:mm") : noTime;
            leaveTime = !TextUtils.isEmpty(bean.getLastRecodeTime()) ? DateUtil.getStringForDate(DateUtil.parseServerTime(bean.getLastRecodeTime(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd HH:mm") : noTime;
        }

        showPassRecod(pattern + " " + weekByPosition, logTime, leaveTime);
    }

    /**
     * Each time is wrapped in its own label string before being shown.
     */
    private void showPassRecod(String date, String logTime, String leaveTime) {
        LogTag.e("showPassRecod" + date + "-" + logTime + "-" + leaveTime);
        // A null or empty description is shown as blank.
        txtDateDesc.setText(TextUtils.isEmpty(date) ? "" : date);
        logTime = String.format(getString(R.string.str_first_face), logTime);
        txtFirstTime.setText(logTime);
        leaveTime = String.format(getString(R.string.str_last_face), leaveTime);
        txtLastTime.setText(leaveTime);
    }

    @Override
    public int getLayoutId() {
        // The inflated layout must contain every id bound in PassRecordFragment_ViewBinding.
        return R.layout.activity_pass_record;
    }
}
