// Stand-in for MPAndroidChart's BarChart: keeps what the app sets and draws its bars plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    /** A gray bar over the whole value range behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Values over the bar's end, or else just inside it. */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Widens the x range by half a bar on each side so the outer bars are whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /**
     * Puts the i-th bar of every data set side by side in group i: the group starts at
     * fromX + i * groupWidth, then half the groupSpace, then per data set half a barSpace, the bar,
     * half a barSpace. The entries' x values are changed and the ranges taken again.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        BarData data = getBarData();
        if (data == null) throw new IllegalStateException("groupBars needs data set first");
        float barWidth = data.getBarWidth();
        float groupWidth = data.getGroupWidth(groupSpace, barSpace);
        int groups = 0;
        for (IBarDataSet set : data.getDataSets()) groups = Math.max(groups, set.getEntryCount());
        for (int i = 0; i < groups; i++) {
            float start = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : data.getDataSets()) {
                start += barSpace / 2f;
                if (i < set.getEntryCount()) set.getEntryForIndex(i).setX(start + barWidth / 2f);
                start += barWidth + barSpace / 2f;
            }
        }
        data.notifyDataChanged();
        notifyDataSetChanged();
    }

    @Override
    protected float getXRangePadding() {
        return mFitBars ? mData.getBarWidth() / 2f : 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = Math.max(mAxisLeft.getAxisMinimum(), Math.min(0f, mAxisLeft.getAxisMaximum()));
        float pad = Utils.convertDpToPixel(4f);
        boolean valuesAllowed = isDrawingValuesAllowed();
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(rect(e.getX() - half, mAxisLeft.getAxisMinimum(), e.getX() + half, mAxisLeft.getAxisMaximum()), mPaint);
                }
                RectF bar = rect(e.getX() - half, base, e.getX() + half, e.getY() * mPhaseY);
                mPaint.setColor(set.getColor(j));
                canvas.drawRect(bar, mPaint);
                if (isHighlighted(i, e)) {
                    mPaint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(bar, mPaint);
                }
                if (set.isDrawValuesEnabled() && valuesAllowed) {
                    String text = formatValue(set, e, e.getY(), i);
                    mTextPaint.setTextSize(Utils.convertDpToPixel(9f));
                    if (isHorizontal()) {
                        float w = mTextPaint.measureText(text);
                        float x = mDrawValueAboveBar ? bar.right + pad + w / 2f : bar.right - pad - w / 2f;
                        drawValueText(canvas, text, x, bar.centerY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2f);
                    } else {
                        float y = mDrawValueAboveBar ? bar.top - pad : bar.top + pad - mTextPaint.ascent();
                        drawValueText(canvas, text, bar.centerX(), y);
                    }
                }
                mPaint.setStyle(Paint.Style.FILL);
            }
        }
    }

    private RectF rect(float x1, float y1, float x2, float y2) {
        float[] a = valueToPixel(x1, y1);
        float[] b = valueToPixel(x2, y2);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    private boolean isHighlighted(int dataSetIndex, BarEntry e) {
        if (mIndicesToHighlight == null) return false;
        for (Highlight h : mIndicesToHighlight) {
            if (h.getDataSetIndex() == dataSetIndex && h.getX() == e.getX()) return true;
        }
        return false;
    }
}
