/*
 * Shows a calendar that marks days with schedule entries, and under it a list of the entries for
 * the selected day. On creation it asks the presenter for marks from the first day of last month
 * to the last day of this month. The presenter answers through setIndexDate and, when today is
 * marked, also loads today's entries, which come back through showTodayScheduleList. Picking a day
 * waits 500 ms and then either requests that day's entries or shows the empty layout. Month and
 * week page changes request marks for the new range, and a RefreshBackHomeByScheduleEvent reloads
 * the starting range. EventBus registration is made in getLayoutId and undone in onDestroyView.
 */
package com.synefen.smarthome.newmodule.homepager.page0;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.RefreshBackHomeByScheduleEvent;
import com.synefen.smarthome.bean.responcebean.DayInfoBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.logs.LogTag;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own select, month-change and week-change listener for the calendar view; getData
 * registers all three after it starts the first mark request.
 */
public class ToDoTodayFragment extends BaseFragment<ToDoTodayPresenter> implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnWeekChangeListener {

    @BindView(R.id.view_calendarView)
    CalendarView viewCalendarView;
    @BindView(R.id.layout_calendarLayout)
    CalendarLayout layoutCalendarLayout;
    @BindView(R.id.recycler_today_schedule_list)
    RecyclerView recyclerTodayScheduleList;
    @BindView(R.id.layout_linear_no_data)
    LinearLayout layoutLinearNoData;
    @BindView(R.id.txt_calendar)
    TextView txtCalendar;
    @BindView(R.id.image_toggle_calendar)
    ImageView imageToggleCalendar;
    @BindView(R.id.layout_linear)
    LinearLayout layoutLinear;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Read from the "PageType" argument in getData and kept at 0 when the fragment has no
     * arguments.
     */
    private int pageType;

    /**
     * 上次切换时间
     */
    public long firstChangeTime = 0;

    private float posX, posY, curPosX, curPosY;

    /**
     * Starts true. The scroll listener sets it to true when the list stops with its last item
     * visible, and to false when it stops with its first item visible.
     */
    private boolean IsBottomOrTopByrecyclerTodayScheduleList = true;

    /**
     * Refreshed on every onScrolled callback and read when scrolling becomes idle.
     */
    int lastVisibleItemPosition, firstVisibleItemPosition;

    /**
     * The view binding wires this to the toggle image through a debouncing click listener.
     */
    @OnClick({R.id.image_toggle_calendar})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.image_toggle_calendar:
                retractCalendar();
                break;
        }
    }

    /**
     * 返回行程列表 滑动位置
     *
     * @return
     */
    public boolean isBottomOrTopByrecyclerTodayScheduleList() {
        // Stays true until the scroll listener from addOnScrollListener changes it.
        return IsBottomOrTopByrecyclerTodayScheduleList;
    }

    /**
     * Has no thread mode, so under EventBus's default mode it runs on the posting thread, and it
     * reloads marks for the same range that getData uses.
     */
    @Subscribe
    public void onRefreshHead(RefreshBackHomeByScheduleEvent event) {
        LogTag.d("RefreshBackHomeByScheduleEvent");
        intHaveScheduleDay();
    }

    /**
     * 收缩展开 日历布局
     */
    private void retractCalendar() {
        // Flips the layout to whichever state it is not in now, so each tap on the toggle
        // alternates between shrink and expand.
        if (layoutCalendarLayout.isExpand()) {
            layoutCalendarLayout.shrink();
        } else {
            layoutCalendarLayout.expand();
        }
    }

    @Override
    public int getLayoutId() {
        // Registration is paired with the unregister in onDestroyView. It relies on the base
        // fragment calling getLayoutId once per view lifecycle, because EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
        return R.layout.fragment_new_home_todotoday;
    }

    /**
     * The page type goes into the fragment arguments, which survive recreation, instead of into a
     * field.
     */
    public static ToDoTodayFragment newInstance(int pagerType) {
        Bundle bundle = new Bundle();
        bundle.putInt("PageType", pagerType);
        ToDoTodayFragment fragment = new ToDoTodayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            pageType = getArguments().getInt("PageType");
        }
        LogTag.d("ToDoTodayFragment:" + pageType);
        // The layout opens expanded and, 500 ms later, the toggle shrinks it, because at that
        // point isExpand() is true; if the user has already shrunk it by then, the toggle expands
        // it again.
        layoutCalendarLayout.expand();
        layoutCalendarLayout.postDelayed(() -> retractCalendar(), 500);
        // Marks arrive later and asynchronously, so the listeners set below are in place before
        // any response reaches the calendar.
        intHaveScheduleDay();
        viewCalendarView.setOnCalendarSelectListener(this);
        viewCalendarView.setOnMonthChangeListener(this);
        viewCalendarView.setOnWeekChangeListener(this);
        // The parts are joined without zero padding, so month 3 and day 5 appear as "-3-5";
        // onCalendarSelect uses the same format.
        txtCalendar.setText(viewCalendarView.getCurYear() + "-" + viewCalendarView.getCurMonth() + "-" + viewCalendarView.getCurDay());

        // Returning false leaves each touch unconsumed, so CalendarLayout still handles it itself.
        layoutCalendarLayout.setOnTouchListener((v, event) -> {
            return false;
        });
    }

    /**
     * Records the first and last visible positions as the list moves, then decides the top/bottom
     * flag once scrolling settles.
     */
    public void addOnScrollListener() {
        recyclerTodayScheduleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The layout manager is only set in showTodayScheduleList, so a scroll event
                // before that can throw; the catch just logs it.
                try {
                    RecyclerView.LayoutManager layoutManager = recyclerTodayScheduleList.getLayoutManager();
                    int visibleItemCount = layoutManager.getChildCount();           //已显示的条目数量
                    int totalItemCount = layoutManager.getItemCount();              //整个布局的条目数量
                    // The check runs only when scrolling stops with children on screen. With 5
                    // items and index 4 visible, the flag becomes true; the bottom test comes
                    // first, so a list that fits entirely on screen also gives true.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0) {
                        if (lastVisibleItemPosition == (totalItemCount - 1)) {
                            IsBottomOrTopByrecyclerTodayScheduleList = true;
                        } else if (firstVisibleItemPosition == 0) {
                            IsBottomOrTopByrecyclerTodayScheduleList = false;
                        }
                    }
                } catch (Exception e) {
                    LogTag.e("onScrollStateChanged:" + e.toString());
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerTodayScheduleList.getLayoutManager();
                // Only a LinearLayoutManager provides the positions; with any other manager the
                // last stored values stay.
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                }
            }
        });
    }

    /**
     * 显示 行程列表
     */
    protected void showTodayScheduleList() {
        // The presenter has already refilled this list in getDayInfo. Each call builds a new
        // adapter and layout manager around it, which replaces the previous ones.
        ArrayList<DayInfoBean.DataBean> todayScheduleList = presenter.getTodayScheduleList();
        LogTag.d("showTodayScheduleList:" + todayScheduleList.size());

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        todayScheduleListAdapter adapter = new todayScheduleListAdapter(getActivity().getApplicationContext(), R.layout.item_today_schedule);
        adapter.setDataList(todayScheduleList);
        recyclerTodayScheduleList.setAdapter(adapter);
        recyclerTodayScheduleList.setLayoutManager(layoutManager);

        adapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener() {
            @Override
            public void onItem(Object object, int position) {
                DayInfoBean.DataBean dataBean = (DayInfoBean.DataBean) object;
                // Entries with classType 0 go through the presenter's page jump with 18. All other
                // entries open the meeting detail page in ActivePageActivity, with the reservation
                // id passed as a string.
                if (dataBean.getClassType() == 0) {
                    presenter.skip(18);
                } else {
                    Intent i = new Intent(context, ActivePageActivity.class);
                    i.putExtra("ActivePageInterface", ActivePageInterface.TAG_MettingDetail_PAGE);
                    i.putExtra("reservationId", String.valueOf(dataBean.getMeetingRoomReservationId()));
                    startActivity(i);
                }
            }
        });


    }

    /**
     * 将 标志 set到Calendar 中
     */
    private void intHaveScheduleDay() {
        // The range strings come from BasisTimesUtils, and the result reaches the calendar through
        // the presenter calling setIndexDate.
        String lastMonthFirstDay = BasisTimesUtils.getLastMonthFirstDay();
        String currentMonthEndDay = BasisTimesUtils.getCurrentMonthEndDay();
        presenter.getTodayCalendar(lastMonthFirstDay, currentMonthEndDay);
    }


    /**
     * The map keys are Calendar.toString() values built by the presenter, and addSchemeDate adds
     * these marks to the calendar view.
     */
    public void setIndexDate(Map<String, Calendar> map) {
        LogTag.d("IndexDate" + map.entrySet().size());
        viewCalendarView.addSchemeDate(map);
    }

    /**
     * 选择日历
     *
     * @param calendar
     * @param isClick
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Selection also fires when the calendar pages. The 500 ms delay runs before the check, so
        // the list or the empty layout, and the date text, change only after the pause.
        txtCalendar.postDelayed(() -> {
            if (calendar.hasScheme()) {
                havaListData(calendar);
            } else {
                noListData();
            }
            txtCalendar.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        }, 500);

    }

    /**
     * 有 行程
     */
    protected void havaListData(Calendar calendar) {
        // The list is made visible before any data arrives. The day's timestamp is formatted by
        // getStringTime, and the response refills the list through showTodayScheduleList.
        recyclerTodayScheduleList.setVisibility(View.VISIBLE);
        layoutLinearNoData.setVisibility(View.GONE);
        String stringTime = BasisTimesUtils.getStringTime(calendar.getTimeInMillis());
        presenter.getDayInfo(stringTime);
    }

    /**
     * 没有 行程
     */
    protected void noListData() {
        // Also called by the presenter when a day request returns no data list.
        layoutLinearNoData.setVisibility(View.VISIBLE);
        recyclerTodayScheduleList.setVisibility(View.GONE);
    }


    /**
     * 设置 有时间的 日期
     *
     * @param year
     * @param month
     * @param day
     * @param color
     * @param text
     * @return
     */
    public Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // The presenter builds these for each marked day and uses the toString of one copy as the
        // map key for another copy with the same fields.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * 切换 日历月份 时触发
     */
    @Override
    public void onMonthChange(int year, int month) {
        // The timestamp comparison only feeds the log. The request always goes out.
        long time = System.currentTimeMillis();
        LogTag.d("onMonthChange" + (time - firstChangeTime > 3000));
        // Builds a first-of-month string such as year + "-3-01" for month 3, and the util returns
        // that month's first and last day in positions 0 and 1.
        String[] strings = BasisTimesUtils.getFirstDayAndLastDayByDay(year + "-" + month + "-01");
        String firstDay = strings[0];
        String lastDay = strings[1];

        presenter.getTodayCalendar(firstDay, lastDay);
    }

    /**
     * Out-of-range selections are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * 切换 日历周份 时触发
     */
    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        // Takes index 0 and index 6 as the week's first and last days, so the list is expected to
        // hold seven days; marks are then requested for that week only.
        Calendar calendar = weekCalendars.get(0);
        Calendar calendar1 = weekCalendars.get(6);
        String firstDay = BasisTimesUtils.getStringTime(calendar.getTimeInMillis());
        String lastDay = BasisTimesUtils.getStringTime(calendar1.getTimeInMillis());
        Log.e("onWeekChange", firstDay + "----" + lastDay);
        presenter.getTodayCalendar(firstDay, lastDay);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in getLayoutId so the fragment no longer receives events after its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }


}
