// Stand-in for com.haibin.calendarview's MonthView: the day grid inside CalendarView (6 weeks of a
// month, or one week when CalendarLayout shrinks it), Sunday first. Subclasses draw each cell;
// a tap selects the day, a sideways fling pages. Written from the app's IndexMonthView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class MonthView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    /**
     * Offset from a cell's top to the baseline that centres a day number in it.
     */
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurMonthLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private CalendarView calendarView;
    private final GestureDetector gestureDetector;

    public MonthView(Context context) {
        super(context);
        float textSize = sp(15);
        float lunarSize = sp(10);
        textPaint(mCurMonthTextPaint, 0xFF333333, textSize);
        textPaint(mOtherMonthTextPaint, 0xFFCCCCCC, textSize);
        textPaint(mSchemeTextPaint, 0xFF333333, textSize);
        textPaint(mCurDayTextPaint, 0xFF1677FF, textSize);
        textPaint(mCurMonthLunarTextPaint, 0xFF999999, lunarSize);
        textPaint(mCurDayLunarTextPaint, 0xFF1677FF, lunarSize);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x331677FF);
        mSelectedPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));

        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                List<Calendar> calendars = calendarView.getShownCalendars();
                int column = Math.min(6, (int) (e.getX() / mItemWidth));
                int index = (int) (e.getY() / mItemHeight) * 7 + column;
                if (index >= 0 && index < calendars.size()) {
                    calendarView.onCalendarClick(calendars.get(index));
                }
                return true;
            }

            // A sideways fling here pages CalendarView at once, with no animation, unlike the
            // library, whose month pages are swiped in a view pager rather than paged from the
            // month view.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                if (velocityX < 0) {
                    calendarView.scrollToNext(true);
                } else {
                    calendarView.scrollToPre(true);
                }
                return true;
            }
        });
    }

    /**
     * 日期是否不可选（超出日历的年份范围）
     */
    protected boolean onCalendarIntercept(Calendar calendar) {
        // Here a day counts as intercepted only when its year is outside CalendarView's range,
        // unlike the library, which asks the intercept listener set on CalendarView and gives
        // false when none is set.
        return calendarView.isOutOfRange(calendar);
    }

    /**
     * Draws the selection behind a selected day.
     *
     * @return true to draw the day's scheme too
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    void setCalendarView(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = calendarView.getShownCalendars().size() / 7;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Calendar> calendars = calendarView.getShownCalendars();
        for (int i = 0; i < calendars.size(); i++) {
            Calendar calendar = calendars.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = calendarView.isSelected(calendar);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private static void textPaint(Paint paint, int color, float textSize) {
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }
}
