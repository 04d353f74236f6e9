// Stand-in for MPAndroidChart's PieChart: keeps what the app sets and draws its slices plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private float mRotationAngle = 270f;
    /**
     * Stored only: this stub never turns the pie on a drag, which MPAndroidChart does while
     * rotation is enabled.
     */
    private boolean mRotationEnabled = true;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private boolean mUsePercentValues = false;
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Writes each entry's label on its slice. */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** A hole of half the radius in the middle. */
    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Values written as their percent of the total instead of as given. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** One legend entry per slice, with the slice's label. */
    @Override
    protected void collectLegendEntries(List<Integer> colors, List<String> labels) {
        if (mData.getDataSetCount() == 0) return;
        IPieDataSet set = mData.getDataSetByIndex(0);
        for (int j = 0; j < set.getEntryCount(); j++) {
            colors.add(set.getColor(j));
            labels.add(set.getEntryForIndex(j).getLabel());
        }
    }

    /** A slice's highlight has the slice's index as x. */
    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null || mData.getDataSetCount() == 0) return null;
        IPieDataSet set = mData.getDataSetByIndex(0);
        int index = (int) h.getX();
        return index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData.getDataSetCount() == 0 || mRadius <= 0f) return null;
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        if (Math.hypot(dx, dy) > mRadius) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        IPieDataSet set = mData.getDataSetByIndex(0);
        float total = total(set);
        float start = 0f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            float sweep = total == 0f ? 0f : Math.abs(set.getEntryForIndex(j).getY()) / total * 360f;
            if (angle < start + sweep) return new Highlight(j, set.getEntryForIndex(j).getY(), 0);
            start += sweep;
        }
        return null;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (mData.getDataSetCount() == 0) return;
        IPieDataSet set = mData.getDataSetByIndex(0);
        RectF c = mViewPortHandler.getContentRect();
        mCenterX = c.centerX();
        mCenterY = c.centerY();
        mRadius = Math.min(c.width(), c.height()) / 2f - set.getSelectionShift();
        if (mRadius <= 0f) return;
        float total = total(set);
        int count = set.getEntryCount();
        float[] sweeps = new float[count];
        for (int j = 0; j < count; j++) {
            sweeps[j] = total == 0f ? 0f : Math.abs(set.getEntryForIndex(j).getY()) / total * 360f * mPhaseY;
        }

        mPaint.setStyle(Paint.Style.FILL);
        float gap = (float) Math.toDegrees(set.getSliceSpace() / mRadius);
        float angle = mRotationAngle;
        for (int j = 0; j < count; j++) {
            float sliceGap = sweeps[j] > gap ? gap : 0f;
            float shift = isHighlighted(j) ? set.getSelectionShift() : 0f;
            double mid = Math.toRadians(angle + sweeps[j] / 2f);
            float sx = mCenterX + shift * (float) Math.cos(mid);
            float sy = mCenterY + shift * (float) Math.sin(mid);
            RectF box = new RectF(sx - mRadius, sy - mRadius, sx + mRadius, sy + mRadius);
            mPaint.setColor(set.getColor(j));
            canvas.drawArc(box, angle + sliceGap / 2f, sweeps[j] - sliceGap, true, mPaint);
            angle += sweeps[j];
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            // Only the hole is drawn here; MPAndroidChart by default also draws a half-transparent
            // ring just around the hole.
            canvas.drawCircle(mCenterX, mCenterY, mRadius * 0.5f, mPaint);
        }

        float textRadius = mDrawHole ? mRadius * 0.75f : mRadius * 0.6f;
        angle = mRotationAngle;
        for (int j = 0; j < count; j++) {
            PieEntry e = set.getEntryForIndex(j);
            double mid = Math.toRadians(angle + sweeps[j] / 2f);
            float tx = mCenterX + textRadius * (float) Math.cos(mid);
            float ty = mCenterY + textRadius * (float) Math.sin(mid);
            angle += sweeps[j];
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues && total != 0f ? Math.abs(e.getY()) / total * 100f : e.getY();
                drawValueText(canvas, formatValue(set, e, value, 0), tx, ty);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                drawValueText(canvas, e.getLabel(), tx, ty + mTextPaint.getTextSize() * 1.2f);
            }
            Drawable icon = e.getIcon();
            if (set.isDrawIconsEnabled() && icon != null) {
                int ix = (int) (tx + Utils.convertDpToPixel(set.getIconsOffset().x));
                int iy = (int) (ty + Utils.convertDpToPixel(set.getIconsOffset().y));
                int w = icon.getIntrinsicWidth();
                int h = icon.getIntrinsicHeight();
                icon.setBounds(ix - w / 2, iy - h / 2, ix + w - w / 2, iy + h - h / 2);
                icon.draw(canvas);
            }
        }
    }

    private float total(IPieDataSet set) {
        float total = 0f;
        for (int j = 0; j < set.getEntryCount(); j++) total += Math.abs(set.getEntryForIndex(j).getY());
        return total;
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) return false;
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) return true;
        }
        return false;
    }
}
