package com.synefen.calendar.librarycalendar.data;

/**
 * One day cell of the month calendar.
 */
public class CalendarDate {

    private Solar solar;

    public CalendarDate(Solar solar) {
        this.solar = solar;
    }

    public Solar getSolar() {
        return solar;
    }
}
