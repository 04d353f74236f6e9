package com.synefen.smarthome.utils.widget.date;

/**
 * CustomCalendar 选中日期的回调
 */
public interface SelectedData {

    /**
     * 选中某天
     *
     * @param day  the day as yyyy-MM-dd
     * @param time the day's time in milliseconds
     */
    void onSeletedDay(String day, long time);

    /**
     * 选中某周
     *
     * @param week      year and week number, e.g. "2024  第12周"
     * @param range     the week's first and last day as one text
     * @param startTime first day of the week in milliseconds
     * @param endTime   last day of the week in milliseconds
     */
    void onSeletedWeek(String week, String range, long startTime, long endTime);

    /**
     * 选中某月
     *
     * @param month     the month as yyyy-MM
     * @param range     the month's first and last day as one text
     * @param startTime first day of the month in milliseconds
     * @param endTime   last day of the month in milliseconds
     */
    void onSeletedMonth(String month, String range, long startTime, long endTime);
}
