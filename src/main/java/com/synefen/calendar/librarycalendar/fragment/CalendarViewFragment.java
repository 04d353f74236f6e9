/*
 * Builds one month as a 42-cell GridView whose cells are made in code by DayAdapter. onCreate
 * turns the year and month arguments into the count of leading blank cells and the month length,
 * which dayAt uses to map grid positions to days, so it must run before any drawing or click. Once
 * the view exists, the month's records are fetched off the main thread, indexed by day in records,
 * and the grid is redrawn. Each cell reads that map, the current date and the parent pager's
 * selection whenever it is bound.
 */
package com.synefen.calendar.librarycalendar.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.synefen.calendar.librarycalendar.data.CalendarDate;
import com.synefen.calendar.librarycalendar.data.PassRecordBean;
import com.synefen.calendar.librarycalendar.data.Solar;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.utils.net.Network;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One month page of CalendarViewPagerFragment: a 7 x 6 grid, Monday first. It loads the month's
 * attendance records itself, marks the days that have one with a dot, and hands a tapped day
 * with its record (or null) to the pager's OnDateClickListener.
 */
public class CalendarViewFragment extends Fragment {

    /**
     * 每格高度，分页器按 6 行算自己的高度
     */
    static final int CELL_HEIGHT_DP = 40;
    /**
     * Six rows of seven: the largest leading gap (6) plus the longest month (31) needs 37 cells,
     * so every month fits.
     */
    private static final int CELL_COUNT = 42;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_BLUE = 0xFF1677FF;

    /**
     * Bundle keys for the arguments, which survive fragment recreation.
     */
    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";

    private int year;
    /**
     * 1 到 12
     */
    private int month;
    /**
     * Grid cells before the first of the month.
     */
    private int firstOffset;
    private int daysInMonth;
    /**
     * yyyy-MM-dd 到当天的记录
     */
    private final Map<String, PassRecordBean.DataBean> records = new HashMap<>();
    /**
     * Kept so refresh can redraw from outside the adapter; null until onCreateView runs.
     */
    private BaseAdapter adapter;
    /**
     * The records request, disposed together with the view.
     */
    private Disposable disposable;

    public interface OnDateClickListener {
        /**
         * @param calendarDate 点击的日期
         * @param bean         当天的打卡记录，没有时为 null
         * @param dayOfWeek    所在列，0 周一 … 6 周日
         */
        void onDateClick(CalendarDate calendarDate, PassRecordBean.DataBean bean, int dayOfWeek);
    }

    /**
     * Year and month go into the arguments rather than fields, so a fragment restored by the
     * system still knows its month; month is 1-based.
     */
    static CalendarViewFragment newInstance(int year, int month) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_YEAR, year);
        bundle.putInt(ARG_MONTH, month);
        CalendarViewFragment fragment = new CalendarViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        year = requireArguments().getInt(ARG_YEAR);
        month = requireArguments().getInt(ARG_MONTH);
        Calendar first = Calendar.getInstance();
        first.clear();
        // clear() drops the current time of day first, and month - 1 converts to Calendar's
        // 0-based month. Example: a month starting on Sunday has DAY_OF_WEEK 1, so firstOffset is
        // (1 + 5) % 7 = 6 and day 1 sits in the last column; a Monday start gives 0.
        first.set(year, month - 1, 1);
        // DAY_OF_WEEK runs Sunday 1 to Saturday 7; Monday-first columns put Sunday last.
        firstOffset = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // getActualMaximum follows the set year and month, so February gives 28 or 29.
        daysInMonth = first.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GridView gridView = new GridView(requireContext());
        gridView.setNumColumns(7);
        // A transparent selector hides the default press highlight; the adapter draws the
        // selection itself.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setVerticalScrollBarEnabled(false);
        adapter = new DayAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> onDayClick(position));
        return gridView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Records are fetched every time a view is created, so a recreated view reloads its month.
        loadRecords();
    }

    @Override
    public void onDestroyView() {
        // Disposing keeps a late response from filling records and redrawing a grid whose view is
        // gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * 选中的日期变了，重画
     */
    void refresh() {
        if (adapter != null) {
            // Rebinding every cell rereads records and the parent's selected date.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The month is sent as "yyyy-M", the same form the pass record page asks for.
     */
    private void loadRecords() {
        // The request runs on the io scheduler and its result is handled on the main thread
        // because it touches records and the adapter. The month is not zero-padded, so month 3 is
        // sent as the year followed by -3.
        disposable = Network.getVisitorManagementApi()
                .getAttendanceList(LoginBean.EmployeeBean.getAppID(), LoginBean.EmployeeBean.getEmployeeId(), year + "-" + month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    List<PassRecordBean.DataBean> data = bean.getData();
                    // A non-zero status or missing list leaves the records already shown
                    // untouched.
                    if (bean.getStatus() != 0 || data == null) {
                        return;
                    }
                    // Cleared only after a usable response, so the map then holds exactly this
                    // response's days.
                    records.clear();
                    for (PassRecordBean.DataBean dataBean : data) {
                        String createTime = dataBean.getCreateTime();
                        // The first record of a day wins.
                        if (createTime != null && createTime.length() >= 10 && !records.containsKey(createTime.substring(0, 10))) {
                            // The first 10 characters are the yyyy-MM-dd prefix, the same form
                            // key(day) builds; null or shorter times are skipped.
                            records.put(createTime.substring(0, 10), dataBean);
                        }
                    }
                    refresh();
                }, Throwable::printStackTrace);
    }

    private void onDayClick(int position) {
        int day = dayAt(position);
        if (day < 1) {
            return;
        }
        Solar solar = new Solar(year, month, day);
        // The cast requires this page to be a child of CalendarViewPagerFragment. The pager is
        // told first, then its listener, if any, gets the day, that day's record or null, and
        // position % 7 as the column; position 15 is column 1, Tuesday.
        CalendarViewPagerFragment pager = (CalendarViewPagerFragment) getParentFragment();
        pager.onDateSelected(solar);
        CalendarViewFragment.OnDateClickListener listener = pager.getOnDateClickListener();
        if (listener != null) {
            listener.onDateClick(new CalendarDate(solar), records.get(key(day)), position % 7);
        }
    }

    /**
     * 格子对应的日，不在本月时为 0
     */
    private int dayAt(int position) {
        // With firstOffset 6, position 6 gives day 1. Position 0 gives -5, and position 37 in a
        // 31-day month gives 32; both return 0.
        int day = position - firstOffset + 1;
        return day >= 1 && day <= daysInMonth ? day : 0;
    }

    private String key(int day) {
        // Locale.US keeps ASCII digits in any device locale, so keys match record dates; month 3,
        // day 7 ends in -03-07.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    private int dp(float value) {
        // Converts dp to pixels for this screen, dropping any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class DayAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return CELL_COUNT;
        }

        @Override
        public Object getItem(int position) {
            return dayAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // GridView does not click disabled cells, so blank cells before and after the month
            // ignore taps.
            return dayAt(position) > 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New cells are built with the text at index 0 and the dot at index 1, and a recycled
            // cell keeps that order, which the getChildAt calls below rely on.
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(parent.getContext());
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(CELL_HEIGHT_DP)));
                TextView dayView = new TextView(parent.getContext());
                dayView.setGravity(Gravity.CENTER);
                dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                cell.addView(dayView, new FrameLayout.LayoutParams(dp(32), dp(32), Gravity.CENTER));
                View dotView = new View(parent.getContext());
                FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dp(4), dp(4), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                dotParams.bottomMargin = dp(1);
                cell.addView(dotView, dotParams);
            }
            TextView dayView = (TextView) cell.getChildAt(0);
            View dotView = cell.getChildAt(1);
            int day = dayAt(position);
            // A recycled cell may still show another day's number, circle or dot, so blank cells
            // clear all three.
            if (day < 1) {
                dayView.setText("");
                dayView.setBackground(null);
                dotView.setBackground(null);
                return cell;
            }
            // Today is read on each bind, so a grid left open past midnight moves its highlight at
            // the next redraw.
            Calendar today = Calendar.getInstance();
            boolean isToday = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) + 1 == month
                    && today.get(Calendar.DAY_OF_MONTH) == day;
            // The selection is held by the parent pager and compared field by field, so a refresh
            // is enough to move the circle.
            Solar selected = ((CalendarViewPagerFragment) getParentFragment()).getSelected();
            boolean isSelected = selected != null && selected.solarYear == year && selected.solarMonth == month
                    && selected.solarDay == day;

            dayView.setText(String.valueOf(day));
            // 选中：蓝底白字；今天：蓝字
            dayView.setTextColor(isSelected ? Color.WHITE : isToday ? COLOR_BLUE : COLOR_TEXT);
            dayView.setBackground(isSelected ? circle(COLOR_BLUE) : null);
            // 有打卡记录的日子底部画小圆点
            dotView.setBackground(records.containsKey(key(day)) ? circle(COLOR_BLUE) : null);
            return cell;
        }

        /**
         * Each call makes a new drawable, so no two cells share one.
         */
        private GradientDrawable circle(int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            return drawable;
        }
    }
}
