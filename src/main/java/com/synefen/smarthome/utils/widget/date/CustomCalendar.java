package com.synefen.smarthome.utils.widget.date;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.synefen.calendar.librarycalendar.utils.DateUtils;
import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.Locale;

/**
 * 报表日期选择弹窗：日 / 周 / 月
 * <p>
 * The same picker the report pages build in their presenters (window_report_date), as one class:
 * mode 0 picks a day, 1 a week (tap any day of it), 2 a month (year with arrows, then one of
 * twelve months). A day after today, or a year after this one, is not taken and the window stays
 * open; otherwise the choice goes to the SelectedData listener and the window closes.
 */
public class CustomCalendar {
    public static final int MODE_DAY = 0;
    public static final int MODE_WEEK = 1;
    public static final int MODE_MONTH = 2;

    private SelectedData selectedData;
    private Activity activity;
    private ForwardPopWindow popWindow;
    private TextView txtYearMouth;
    //月模式下当前显示的年份
    private int selectedYear;

    /**
     * 显示日期选择弹窗
     *
     * @param anchor   view the window is shown over
     * @param activity the host activity
     * @param mode     0 day, 1 week, 2 month
     */
    public void init(View anchor, Activity activity, int mode) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.window_report_date, null);
        ImageView ivPrevMouth = view.findViewById(R.id.iv_prev_mouth);//上一个
        ImageView ivNextMouth = view.findViewById(R.id.iv_next_mouth);//下一个
        txtYearMouth = view.findViewById(R.id.iv_year_mouth);//年月显示
        CalendarLayout calendarLayout = view.findViewById(R.id.calendarLayout_date);
        CalendarView calendarView = view.findViewById(R.id.calendarView_date);
        RecyclerView recyDateList = view.findViewById(R.id.recy_date_list);

        popWindow = new ForwardPopWindow.PopupWindowBuilder(activity)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .create();
        popWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // Tapping the dimmed area around the calendar closes it without a choice.
        view.findViewById(R.id.fram_gender_area).setOnClickListener(v -> popWindow.dissmiss());

        calendarView.setSelectSingleMode();
        if (mode == MODE_MONTH) {
            selectedYear = calendarView.getSelectedCalendar().getYear();
            txtYearMouth.setText(String.valueOf(selectedYear));
            calendarView.setVisibility(View.GONE);
            recyDateList.setVisibility(View.VISIBLE);
            showMonthList(recyDateList);
            // 年份：不早于公元1年
            ivPrevMouth.setOnClickListener(v -> {
                if (selectedYear > 1) {
                    selectedYear--;
                }
                txtYearMouth.setText(String.valueOf(selectedYear));
            });
            ivNextMouth.setOnClickListener(v -> {
                selectedYear++;
                txtYearMouth.setText(String.valueOf(selectedYear));
            });
            return;
        }

        calendarLayout.setModeOnlyMonthView();
        txtYearMouth.setText(BasisTimesUtils.getStringTimeOfYM(calendarView.getSelectedCalendar().getTimeInMillis()));
        // 上一个月 / 下一个月; the month listener then rewrites the header.
        ivPrevMouth.setOnClickListener(v -> calendarView.scrollToPre(false));
        ivNextMouth.setOnClickListener(v -> calendarView.scrollToNext(false));
        calendarView.setOnMonthChangeListener((year, month) -> txtYearMouth.setText(BasisTimesUtils.getStringTimeOfYM(year, month)));
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                long time = calendarView.getSelectedCalendar().getTimeInMillis();
                // 不能选择今天以后的日期
                if (BasisTimesUtils.getAfterToday(time)) {
                    return;
                }
                if (mode == MODE_WEEK) {
                    selectWeek(calendarView.getSelectedCalendar(), time);
                } else {
                    selectDay(time);
                }
            }
        });
    }

    public void setOnClickSelectedData(SelectedData selectedData) {
        this.selectedData = selectedData;
    }

    private void selectDay(long time) {
        String day = BasisTimesUtils.getStringTimeOfYMD(time);
        popWindow.dissmiss();
        if (selectedData != null) {
            selectedData.onSeletedDay(day, time);
        }
    }

    /**
     * The week of the tapped day: its number in the year, its range text and its first and last
     * day, worked out the way the report pages do.
     */
    private void selectWeek(Calendar calendar, long time) {
        int weekOfYear = BasisTimesUtils.getWeekOfYear1(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        String weekStr = String.format(activity.getString(R.string.str_chooce_week), String.valueOf(weekOfYear));
        String week = BasisTimesUtils.getStringTimeOfY(time) + "  " + weekStr;
        String range = BasisTimesUtils.getStringTimeArrZongJi(time);
        long startTime = BasisTimesUtils.getStringTimeArrSUNDAY(time);
        long endTime = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getStringTimeArrZongJiEndDate(time));
        popWindow.dissmiss();
        if (selectedData != null) {
            selectedData.onSeletedWeek(week, range, startTime, endTime);
        }
    }

    /**
     * @param month 1..12
     */
    private void selectMonth(int month) {
        // 不能选择今年以后的月份
        if (selectedYear > Integer.parseInt(BasisTimesUtils.getCurrentYear())) {
            return;
        }
        String monthStr = String.format(Locale.ROOT, "%04d-%02d", selectedYear, month);
        String start = monthStr + "-01";
        String end = BasisTimesUtils.getLastDayOfMonthOfYMD(selectedYear, month);
        String range = StringUtil.buildArrZongJi(start, end);
        long startTime = BasisTimesUtils.getLongTimeOfYMD(start);
        long endTime = BasisTimesUtils.getLongTimeOfYMD(end);
        popWindow.dissmiss();
        if (selectedData != null) {
            selectedData.onSeletedMonth(monthStr, range, startTime, endTime);
        }
    }

    /**
     * Twelve months in rows of three, named in the app's language.
     */
    private void showMonthList(RecyclerView recyclerView) {
        String[] months = DateUtils.getConvertMonth(DateUtil.isZh());
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false);
                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView txtMonth = holder.itemView.findViewById(R.id.txt_envirment_detail);
                txtMonth.setText(months[position]);
                holder.itemView.setOnClickListener(v -> selectMonth(holder.getAdapterPosition() + 1));
            }

            @Override
            public int getItemCount() {
                return months.length;
            }
        });
    }
}
