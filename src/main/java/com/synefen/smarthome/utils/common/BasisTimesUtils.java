/*
 * Produces "yyyy-MM-dd" day strings and millis for reports and calendars: today, yesterday, month
 * and week bounds, week numbers and durations, plus a date-picker dialog. Month bounds come from
 * monthFirstDay and monthEndDay, which start from DateUtil's midnight Calendar. Week bounds come
 * from weekStart, which steps back to the Sunday of the given time's week. Day strings from
 * callers go through parseYMD, a strict parser that returns null on bad text; callers then give 0,
 * the input, or a result for the current date. Every format call builds its own SimpleDateFormat
 * in the default locale.
 */
package com.synefen.smarthome.utils.common;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 报表与日历用的日期工具.
 * <p>
 * Days are "yyyy-MM-dd" text and timestamps are millis. A week runs from Sunday to Saturday.
 */
public class BasisTimesUtils {

    /**
     * Exposed so callers can pass it as the theme argument of showDatePickerDialog.
     */
    public static final int THEME_HOLO_DARK = AlertDialog.THEME_HOLO_DARK;

    private static final String YMD = "yyyy-MM-dd";

    /**
     * 日期选择回调，月份从1开始
     */
    public interface OnDatePickerListener {
        /**
         * month runs from 1 to 12 here, unlike the 0 to 11 that DatePicker uses.
         */
        void onConfirm(int year, int month, int day);

        void onCancel();
    }

    public static String getCurrentDay() {
        return format(Calendar.getInstance(), YMD);
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls across month and year, so on the 1st of March this gives the last day
        // of February.
        calendar.add(Calendar.DATE, -1);
        return format(calendar, YMD);
    }

    public static String getCurrentYear() {
        return format(Calendar.getInstance(), "yyyy");
    }

    public static String getCurrentMonthFirstDay() {
        return format(monthFirstDay(0), YMD);
    }

    public static String getCurrentMonthEndDay() {
        return format(monthEndDay(0), YMD);
    }

    public static String getLastMonthFirstDay() {
        return format(monthFirstDay(-1), YMD);
    }

    public static String getLastMonthEndDay() {
        return format(monthEndDay(-1), YMD);
    }

    /**
     * 本月第一天 00:00:00
     */
    public static String getCurrentMonthFirstDay_() {
        return format(monthFirstDay(0), YMD) + " 00:00:00";
    }

    /**
     * 上月第一天 00:00:00
     */
    public static String getLastMonthFirstDay_() {
        return format(monthFirstDay(-1), YMD) + " 00:00:00";
    }

    /**
     * 上月最后一天 23:59:59
     */
    public static String getLastMonthEndDay_() {
        // The end is written as 23:59:59, so a range from getLastMonthFirstDay_ to this covers the
        // whole month down to the second.
        return format(monthEndDay(-1), YMD) + " 23:59:59";
    }

    /**
     * 本周第一天（周日）
     */
    public static String getWeekFirstDay() {
        return format(weekStart(System.currentTimeMillis()), YMD);
    }

    /**
     * 上周第一天（周日）
     */
    public static String getLastWeekFirstDay() {
        Calendar calendar = weekStart(System.currentTimeMillis());
        // Seven days before this week's Sunday. On a Wednesday, weekStart goes back 3 days to
        // Sunday and this goes 7 more, to the Sunday before.
        calendar.add(Calendar.DATE, -7);
        return format(calendar, YMD);
    }

    /**
     * 上周最后一天（周六）
     */
    public static String getLastWeekEndDay() {
        Calendar calendar = weekStart(System.currentTimeMillis());
        // The day before this week's Sunday is last week's Saturday.
        calendar.add(Calendar.DATE, -1);
        return format(calendar, YMD);
    }

    /**
     * 今天是否为周六
     */
    public static boolean getCurrentDayIsSa() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
    }

    /**
     * "yyyy-MM-dd"（月日可为一位）当天 00:00 的毫秒值；不能解析时为 0
     */
    public static long getLongTimeOfYMD(String ymd) {
        Date date = parseYMD(ymd);
        // The parsed date has no time part and uses the default time zone, so the result is local
        // midnight of that day.
        return date == null ? 0L : date.getTime();
    }

    public static String getStringTime(long millis) {
        return format(millis, YMD);
    }

    public static String getStringTimeOfYMD(long millis) {
        return format(millis, YMD);
    }

    /**
     * 带毫秒的完整时间，用于日志
     */
    public static String getStringTimeOfSSS(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss.SSS");
    }

    public static String getStringTimeOfY(long millis) {
        return format(millis, "yyyy");
    }

    /**
     * 年份文字；month 不影响结果
     */
    public static String getStringTimeOfY(int year, int month) {
        // %04d pads with zeros, so year 987 gives "0987".
        return String.format(Locale.getDefault(), "%04d", year);
    }

    public static String getStringTimeOfYM(long millis) {
        return format(millis, "yyyy-MM");
    }

    /**
     * month 从1开始
     */
    public static String getStringTimeOfYM(int year, int month) {
        // %02d pads the month, so 3 becomes "03". Values outside 1 to 12 are printed as given.
        return String.format(Locale.getDefault(), "%04d-%02d", year, month);
    }

    /**
     * 图表横轴标签：日期的 "MM-dd"；不能解析时原样返回
     */
    public static String getNumTimeOfYMD(String ymd) {
        Date date = parseYMD(ymd);
        // Month and day come back zero-padded, so month 3, day 5 gives "03-05". Unparsable text
        // goes through StringUtil.buildStringNoNull instead.
        return date == null ? StringUtil.buildStringNoNull(ymd) : new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * 该日期所在月份的第一天与最后一天
     */
    public static String[] getFirstDayAndLastDayByDay(String ymd) {
        Calendar calendar = Calendar.getInstance();
        Date date = parseYMD(ymd);
        // With unparsable text the calendar stays on now, so the current month's bounds come back.
        if (date != null) calendar.setTime(date);
        // Day 1 is set first, and getActualMaximum then gives that month's length, such as 29 for
        // February in a leap year.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String first = format(calendar, YMD);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new String[]{first, format(calendar, YMD)};
    }

    /**
     * 取年(1)、月(2，从1开始)或日(3)；不能解析时为 0
     */
    public static int getYorMorD(String ymd, int which) {
        Date date = parseYMD(ymd);
        if (date == null) return 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A which outside 1 to 3 also gives 0, the same value as a failed parse.
        switch (which) {
            case 1:
                return calendar.get(Calendar.YEAR);
            case 2:
                // Calendar.MONTH is zero-based, so January, stored as 0, comes back as 1.
                return calendar.get(Calendar.MONTH) + 1;
            case 3:
                return calendar.get(Calendar.DAY_OF_MONTH);
            default:
                return 0;
        }
    }

    /**
     * 该时间是否在今天之后（明天及以后）
     */
    public static boolean getAfterToday(long millis) {
        // The comparison is with tomorrow's midnight, so any time today, even 23:59, gives false,
        // and tomorrow at exactly 00:00 gives true.
        Calendar tomorrow = DateUtil.getCalenderYMD000();
        tomorrow.add(Calendar.DATE, 1);
        return millis >= tomorrow.getTimeInMillis();
    }

    /**
     * 该时间所在周的周日 00:00 的毫秒值
     */
    public static long getStringTimeArrSUNDAY(long millis) {
        return weekStart(millis).getTimeInMillis();
    }

    /**
     * 该时间所在周的时间段："周日 ~ 周六"
     */
    public static String getStringTimeArrZongJi(long millis) {
        Calendar start = weekStart(millis);
        String first = format(start, YMD);
        // start is moved only after the first string is taken; six days after Sunday is Saturday.
        start.add(Calendar.DATE, 6);
        return StringUtil.buildArrZongJi(first, format(start, YMD));
    }

    /**
     * 该时间所在周的最后一天（周六）
     */
    public static String getStringTimeArrZongJiEndDate(long millis) {
        Calendar start = weekStart(millis);
        start.add(Calendar.DATE, 6);
        return format(start, YMD);
    }

    /**
     * 该日期是当年的第几周（周日为每周第一天）
     */
    public static String getWeekOfYear(String ymd) {
        return String.valueOf(getWeekOfYear1(ymd));
    }

    public static int getWeekOfYear1(String ymd) {
        Calendar calendar = Calendar.getInstance();
        // With Sunday as the first day and a minimum of one day, January 1 always falls in week 1,
        // and late-December days in that same week also count as week 1.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setMinimalDaysInFirstWeek(1);
        Date date = parseYMD(ymd);
        // With unparsable text the calendar stays on now, so the current week number comes back.
        if (date != null) calendar.setTime(date);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 某年某月（从1开始）的最后一天
     */
    public static String getLastDayOfMonthOfYMD(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and every field, so set leaves only the given date at
        // midnight.
        calendar.clear();
        // month - 1 converts to Calendar's zero-based month, so month 2 is February.
        calendar.set(year, month - 1, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar, YMD);
    }

    /**
     * 持续时长（毫秒）显示为 "HH:mm:ss"，超过一天时前面加天数，如 "1天 02:03:04"
     */
    public static String stampToDate(long duration) {
        // Negative durations count as 0. For example, 93784000 ms is 93784 s, which is 1 day, 2 h,
        // 3 min and 4 s.
        long seconds = Math.max(duration, 0) / 1000;
        long days = seconds / 86400;
        // Hours use seconds % 86400, so they stay below 24 once the days are split off.
        String clock = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                (seconds % 86400) / 3600, (seconds % 3600) / 60, seconds % 60);
        if (days == 0) return clock;
        return days + (DateUtil.isZh() ? "天 " : "d ") + clock;
    }

    /**
     * 日期选择框；传入与回调的月份都从1开始。取消或关闭时回调 onCancel
     */
    public static void showDatePickerDialog(Context context, int theme, String title, int year, int month, int day,
                                            OnDatePickerListener listener) {
        // DatePickerDialog works with zero-based months. The callback adds 1 before the listener
        // sees the month, and the month passed in has 1 taken off.
        DatePickerDialog dialog = new DatePickerDialog(context, theme, (view, y, m, d) -> {
            if (listener != null) listener.onConfirm(y, m + 1, d);
        }, year, month - 1, day);
        if (!TextUtils.isEmpty(title)) dialog.setTitle(title);
        // Cancelling covers the negative button and the back key. Confirming dismisses the dialog
        // without cancelling, so onCancel does not follow onConfirm.
        dialog.setOnCancelListener(d -> {
            if (listener != null) listener.onCancel();
        });
        dialog.show();
    }

    private static Calendar monthFirstDay(int monthOffset) {
        Calendar calendar = DateUtil.getCalenderYMD000();
        // Setting day 1 before the shift lands on the first of the target month; from the 31st,
        // one month back gives the 1st of the previous month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, monthOffset);
        return calendar;
    }

    private static Calendar monthEndDay(int monthOffset) {
        Calendar calendar = monthFirstDay(monthOffset);
        // getActualMaximum reads the shifted month, so the end day is whatever that month has,
        // from 28 to 31.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar;
    }

    private static Calendar weekStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the offset is 0 to -6; a Wednesday
        // (4) goes back 3 days. The time was zeroed just before, so the result is Sunday at
        // midnight.
        calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar;
    }

    /**
     * Accepts one-digit months and days ("2020-3-1"); anything after the date is ignored.
     */
    private static Date parseYMD(String ymd) {
        if (TextUtils.isEmpty(ymd)) return null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
            // Strict parsing rejects impossible values such as month 13 or day 32 instead of
            // rolling them over.
            format.setLenient(false);
            String day = ymd.trim();
            // Only the text before the first space is parsed, so values that also carry a time
            // still give their date.
            int space = day.indexOf(' ');
            return format.parse(space > 0 ? day.substring(0, space) : day);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
