/*
 * Custom month cell renderer for the CalendarView library's MonthView. A selected date gets a blue
 * ring, a marked date gets a small dot in its own scheme colour near the cell bottom, and every
 * date shows its day number and lunar text. The constructor converts the fixed dp sizes to pixels
 * once, and the draw callbacks reuse them together with the cell size fields inherited from
 * MonthView.
 */
package com.synefen.smarthome.utils.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.synefen.smarthome.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 自定义月视图：选中日期画圆圈，标记日期在底部画小圆点
 */
public class IndexMonthView extends MonthView {

    /**
     * 标记圆点的画笔
     */
    private Paint mSchemeBasicPaint = new Paint();

    /**
     * 标记圆点的定位尺寸
     */
    private int mH, mW;

    /**
     * 单元格内边距
     */
    private  int mPadding;

    /**
     * Configures the dot paint once; its colour is replaced on every onDrawScheme call, so
     * 0xFF333333 is only a starting value.
     */
    public IndexMonthView(Context context) {
        super(context);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xFF333333);
        mSchemeBasicPaint.setFakeBoldText(true);

        // At density 2.0 these become padding 8px, dot offset mH 4px and width mW 16px, because
        // dipToPx rounds 4*2+0.5 down to 8.
        mPadding = dipToPx(getContext(), 4);
        mH = dipToPx(getContext(), 2);
        mW = dipToPx(getContext(), 8);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // 以单元格中心偏上的位置画选中圆圈
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        // STROKE makes the circle a ring, so the date text drawn inside the cell stays visible.
        mSelectedPaint.setColor(Color.parseColor("#1677FF"));
        // The x expression reduces to x + mPadding + (mItemWidth - 2*mPadding)/2, e.g. x=0, width
        // 100, padding 8 gives 8+42=50, the cell centre; y is the cell centre lifted by 5dp, and
        // the radius is 21dp.
        canvas.drawCircle((((x + mItemWidth - mPadding) - (x + mPadding)) / 2) + (x + mPadding),
                (((y + mItemHeight - mPadding) - (y + mPadding)) / 2) + (y + mPadding) - dipToPx(getContext(), 5),
                dipToPx(getContext(), 21),
                mSelectedPaint);


        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The colour comes from each date's scheme, so dots can differ per day. The x argument
        // reduces to the cell's horizontal centre. The y argument is y + mItemHeight - mPadding -
        // 1.5*mH, e.g. height 100, padding 8, mH 4 gives 2+(100-8-8)=86. The radius is 3dp.
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        // 绘制小圆点，X轴坐标为单元格水平中心；Y轴坐标靠近单元格底部
        canvas.drawCircle((((x + mItemWidth / 2 + mW / 2) - (x + mItemWidth / 2 - mW / 2)) / 2) + (x + mItemWidth / 2 - mW / 2),
                (((y + mItemHeight - mH - mPadding) - (y + mItemHeight - mH * 2 - mPadding)) / 2) + (y + mItemHeight - mH * 2 - mPadding), dipToPx(getContext(), 3), mSchemeBasicPaint);
    }

    /**
     * 绘制日期文本和农历
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有标记
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // cy lifts the day number by a sixth of the cell height while the lunar line sits a tenth
        // below y, e.g. height 120 puts them at baseline+y-20 and baseline+y+12.
        int cx = x + mItemWidth / 2;
        int cy = y - mItemHeight / 6;

        // Only the unmarked branch reads this, so a marked date that onCalendarIntercept rejects
        // still uses the scheme paint.
        boolean isInRange = !onCalendarIntercept(calendar);
        if (hasScheme) {
            // Today's cell shows the str_jin string resource instead of the day number, in both
            // branches.
            canvas.drawText(calendar.isCurrentDay() ? getContext().getString(R.string.str_jin) : String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint : //今天
                            calendar.isCurrentMonth() ? mSchemeTextPaint : //当前月
                                    mOtherMonthTextPaint); //其他月


            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        } else {
            // 日历文本
            canvas.drawText(calendar.isCurrentDay() ? getContext().getString(R.string.str_jin) : String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            // 日历农历
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    mCurMonthLunarTextPaint);
        }
    }


    /**
     * dp转px
     *
     * @param context context
     * @param dpValue dpValue
     * @return int
     */
    private static int dipToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 21dp at
        // density 2.75 gives 57.75+0.5=58.25, so 58.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
