/*
 * Mutable holder for a calendar date; the calendar compares its three fields directly to find the
 * selected day.
 */
package com.synefen.calendar.librarycalendar.data;

/**
 * 公历日期。月份从 1 开始。
 */
public class Solar {

    public int solarYear;
    public int solarMonth;
    public int solarDay;

    public Solar(int solarYear, int solarMonth, int solarDay) {
        this.solarYear = solarYear;
        this.solarMonth = solarMonth;
        this.solarDay = solarDay;
    }
}
