// Stand-in for com.haibin.calendarview's CalendarView: a plain month calendar, Sunday first. It
// shows a month (or one week while CalendarLayout has it shrunk), selects the tapped day, draws
// the schemes added with addSchemeDate, and pages by scrollToPre/scrollToNext or a sideways
// fling. The layout picks the day grid with the attribute month_view (a MonthView class name);
// without it a plain one is used. Written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CalendarView extends LinearLayout {

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;

    private final MonthView monthView;
    /**
     * Marks by Calendar.toString().
     */
    private final Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    /**
     * First day (Sunday) of the week shown while shrunk; null while the whole month shows.
     */
    private java.util.Calendar weekStart;
    /**
     * Single mode keeps the selection while paging; otherwise paging selects a day of the new
     * page (today if it is there, else its first day) and reports it with isClick false.
     */
    private boolean singleMode;
    private List<Calendar> shown;
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnMonthChangeListener onMonthChangeListener;
    private OnWeekChangeListener onWeekChangeListener;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        /**
         * @param weekCalendars the seven days, Sunday first
         */
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        rebuild();
        selected = day(shownYear, shownMonth, getCurDay());

        LinearLayout weekBar = new LinearLayout(context);
        String[] weekdays = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
        for (int i = java.util.Calendar.SUNDAY; i <= java.util.Calendar.SATURDAY; i++) {
            TextView week = new TextView(context);
            week.setGravity(Gravity.CENTER);
            week.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            week.setTextColor(0xFF999999);
            week.setText(weekdays[i]);
            weekBar.addView(week, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        monthView = createMonthView(context, attrs);
        monthView.setCalendarView(this);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        String className = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    className = attrs.getAttributeValue(i);
                }
            }
        }
        if (className == null || className.isEmpty()) {
            return new DefaultMonthView(context);
        }
        try {
            return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view " + className, e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.onCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        this.onWeekChangeListener = listener;
    }

    public void setSelectSingleMode() {
        singleMode = true;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Today until a day is tapped.
     */
    public Calendar getSelectedCalendar() {
        return selected;
    }

    /**
     * The shown week while shrunk; otherwise the row of the month holding the selected day, or
     * the month's first row.
     */
    public List<Calendar> getCurrentWeekCalendars() {
        int row = 0;
        if (weekStart == null) {
            for (int i = 0; i < shown.size(); i++) {
                if (isSelected(shown.get(i))) {
                    row = i / 7;
                }
            }
        }
        return new ArrayList<>(shown.subList(row * 7, row * 7 + 7));
    }

    /**
     * Adds marks to those already set; a day's mark replaces its earlier one.
     */
    public void addSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.putAll(schemeDates);
        Calendar mark = schemes.get(selected.toString());
        if (mark != null) {
            selected.setScheme(mark.getScheme());
            selected.setSchemeColor(mark.getSchemeColor());
        }
        rebuild();
        monthView.invalidate();
    }

    /**
     * 上一页：上个月，收起时上一周。No animation in this stand-in.
     */
    public void scrollToPre(boolean smoothScroll) {
        page(-1);
    }

    /**
     * 下一页：下个月，收起时下一周。
     */
    public void scrollToNext(boolean smoothScroll) {
        page(1);
    }

    private void page(int step) {
        if (weekStart != null) {
            java.util.Calendar next = (java.util.Calendar) weekStart.clone();
            next.add(java.util.Calendar.DAY_OF_MONTH, step * 7);
            if (next.get(java.util.Calendar.YEAR) < MIN_YEAR || next.get(java.util.Calendar.YEAR) > MAX_YEAR) {
                return;
            }
            weekStart = next;
            boolean monthChanged = showMonthOf(next);
            rebuild();
            autoSelect();
            refresh();
            if (onWeekChangeListener != null) {
                onWeekChangeListener.onWeekChange(getCurrentWeekCalendars());
            }
            if (monthChanged && onMonthChangeListener != null) {
                onMonthChangeListener.onMonthChange(shownYear, shownMonth);
            }
        } else {
            int index = shownYear * 12 + shownMonth - 1 + step;
            if (index / 12 < MIN_YEAR || index / 12 > MAX_YEAR) {
                return;
            }
            shownYear = index / 12;
            shownMonth = index % 12 + 1;
            rebuild();
            autoSelect();
            refresh();
            if (onMonthChangeListener != null) {
                onMonthChangeListener.onMonthChange(shownYear, shownMonth);
            }
        }
        if (!singleMode && onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(selected, false);
        }
    }

    private void autoSelect() {
        if (singleMode) {
            return;
        }
        Calendar first = null;
        for (Calendar calendar : shown) {
            if (calendar.isCurrentDay() && (weekStart != null || calendar.isCurrentMonth())) {
                selected = calendar;
                return;
            }
            if (first == null && (weekStart != null || calendar.isCurrentMonth())) {
                first = calendar;
            }
        }
        selected = first;
    }

    /**
     * A tap on a day: out of range is only reported; a day of another month brings its month in.
     */
    void onCalendarClick(Calendar calendar) {
        if (isOutOfRange(calendar)) {
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        boolean monthChanged = false;
        if (weekStart == null && !calendar.isCurrentMonth()) {
            shownYear = calendar.getYear();
            shownMonth = calendar.getMonth();
            monthChanged = true;
            rebuild();
        }
        selected = day(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        refresh();
        if (monthChanged && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(shownYear, shownMonth);
        }
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(selected, true);
        }
    }

    boolean isSelected(Calendar calendar) {
        return selected != null && selected.toString().equals(calendar.toString());
    }

    boolean isOutOfRange(Calendar calendar) {
        return calendar.getYear() < MIN_YEAR || calendar.getYear() > MAX_YEAR;
    }

    List<Calendar> getShownCalendars() {
        return shown;
    }

    boolean isWeekMode() {
        return weekStart != null;
    }

    /**
     * CalendarLayout shrinks to the week of the selected day (or the month's first week) and
     * expands back to the month of that week.
     */
    void setWeekMode(boolean weekMode) {
        if (weekMode) {
            List<Calendar> week = getCurrentWeekCalendars();
            weekStart = java.util.Calendar.getInstance();
            weekStart.setTimeInMillis(week.get(0).getTimeInMillis());
            rebuild();
        } else {
            boolean selectedShown = false;
            for (Calendar calendar : shown) {
                selectedShown |= isSelected(calendar);
            }
            weekStart = null;
            if (selectedShown) {
                shownYear = selected.getYear();
                shownMonth = selected.getMonth();
            }
            int year = shownYear;
            int month = shownMonth;
            rebuild();
            if (onMonthChangeListener != null && (year != shownYear || month != shownMonth)) {
                onMonthChangeListener.onMonthChange(shownYear, shownMonth);
            }
        }
        refresh();
    }

    /**
     * @return whether the shown month changed
     */
    private boolean showMonthOf(java.util.Calendar date) {
        int year = date.get(java.util.Calendar.YEAR);
        int month = date.get(java.util.Calendar.MONTH) + 1;
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        return changed;
    }

    private void refresh() {
        monthView.requestLayout();
        monthView.invalidate();
    }

    /**
     * Lays out the shown days: 42 from the Sunday before the month's first day, or the 7 of the
     * shown week.
     */
    private void rebuild() {
        java.util.Calendar cursor;
        int count;
        if (weekStart != null) {
            cursor = (java.util.Calendar) weekStart.clone();
            count = 7;
        } else {
            cursor = java.util.Calendar.getInstance();
            cursor.clear();
            cursor.set(shownYear, shownMonth - 1, 1);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - cursor.get(java.util.Calendar.DAY_OF_WEEK));
            count = 42;
        }
        List<Calendar> days = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            days.add(day(cursor.get(java.util.Calendar.YEAR), cursor.get(java.util.Calendar.MONTH) + 1,
                    cursor.get(java.util.Calendar.DAY_OF_MONTH)));
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        shown = days;
    }

    private Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentMonth(year == shownYear && month == shownMonth);
        Calendar mark = schemes.get(calendar.toString());
        if (mark != null) {
            calendar.setScheme(mark.getScheme());
            calendar.setSchemeColor(mark.getSchemeColor());
        }
        return calendar;
    }
}
