package com.synefen.calendar.librarycalendar.utils;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * Week and month labels. Week names follow the default locale ("周一" or "Mon").
 */
public class DateUtils {

    private static final String[] MONTHS_ZH = {"1月", "2月", "3月", "4月", "5月", "6月",
            "7月", "8月", "9月", "10月", "11月", "12月"};
    private static final String[] MONTHS_EN = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * 日历列的星期名，列从周一开始：0 周一 … 6 周日
     */
    public static String getWeekByPosition(int position) {
        int dayOfWeek = position == 6 ? Calendar.SUNDAY : position + Calendar.MONDAY;
        return weekName(dayOfWeek);
    }

    /**
     * 按 Calendar.DAY_OF_WEEK - 1 取星期名：0 周日 … 6 周六
     */
    public static String getWeekByPositionLast(int position) {
        return weekName(position + Calendar.SUNDAY);
    }

    /**
     * 十二个月的名称，一月在前
     *
     * @param isZh 中文为 true
     */
    public static String[] getConvertMonth(boolean isZh) {
        return (isZh ? MONTHS_ZH : MONTHS_EN).clone();
    }

    private static String weekName(int dayOfWeek) {
        return DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays()[dayOfWeek];
    }
}
