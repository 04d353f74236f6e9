// Stand-in for com.haibin.calendarview's CalendarLayout: a vertical layout holding a CalendarView
// (and the content under it) that shrinks the calendar to one week and expands it back to the
// month, at once rather than animated. Written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private CalendarView calendarView;
    private boolean onlyMonthView;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        calendarView = findCalendarView(this);
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * @return false when already showing the month
     */
    public boolean expand() {
        if (calendarView == null || !calendarView.isWeekMode()) {
            return false;
        }
        calendarView.setWeekMode(false);
        return true;
    }

    /**
     * @return false when already a week, or when only the month view is allowed
     */
    public boolean shrink() {
        if (onlyMonthView || calendarView == null || calendarView.isWeekMode()) {
            return false;
        }
        calendarView.setWeekMode(true);
        return true;
    }

    public boolean isExpand() {
        return calendarView == null || !calendarView.isWeekMode();
    }

    /**
     * 只显示月视图，不再收起
     */
    public void setModeOnlyMonthView() {
        onlyMonthView = true;
        expand();
    }
}
