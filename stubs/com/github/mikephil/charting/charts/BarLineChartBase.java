// Stand-in for MPAndroidChart's BarLineChartBase: charts with an x axis and two value axes, drawn plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    /** Values are written beside the data only while there are fewer entries than this. */
    protected int mMaxVisibleCount = 100;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDrawGridBackground = false;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Drag, scale and pinch-zoom settings are only stored, because this stub handles no touch
     * dragging or zooming, while the library lets the user drag and zoom the chart when these are
     * on.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** A light gray fill behind the data area. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    @Override
    protected void calcMinMax() {
        float pad = getXRangePadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        // Both value axes take the range of all data sets here, unlike the library, which sizes
        // each axis from only the data sets plotted against it.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    /** Extra x range on both sides, e.g. half a bar. */
    protected float getXRangePadding() {
        return 0f;
    }

    /** True when the x axis runs upwards and the values to the right. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Draws the data sets; the canvas is clipped to the content rect. */
    protected abstract void drawData(Canvas canvas);

    protected boolean isDrawingValuesAllowed() {
        return mData.getEntryCount() < mMaxVisibleCount;
    }

    /** Pixel position of a value (plotted against the left axis). */
    protected float[] valueToPixel(float x, float y) {
        // Every value is placed against the left axis in this stub, whereas the library maps each
        // data set through the axis it depends on.
        float px = xAxisPixel(x);
        float py = yAxisPixel(mAxisLeft, y);
        return isHorizontal() ? new float[]{py, px} : new float[]{px, py};
    }

    @Override
    protected float[] getMarkerPosition(Entry e) {
        return valueToPixel(e.getX(), e.getY() * mPhaseY);
    }

    /** The entry nearest along the x axis, then nearest in value. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float along = isHorizontal() ? y : x;
        float across = isHorizontal() ? x : y;
        Entry best = null;
        int bestSet = -1;
        float bestAlong = Float.MAX_VALUE;
        float bestAcross = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = valueToPixel(e.getX(), e.getY());
                float dAlong = Math.abs((isHorizontal() ? p[1] : p[0]) - along);
                float dAcross = Math.abs((isHorizontal() ? p[0] : p[1]) - across);
                if (dAlong < bestAlong || (dAlong == bestAlong && dAcross < bestAcross)) {
                    best = e;
                    bestSet = i;
                    bestAlong = dAlong;
                    bestAcross = dAcross;
                }
            }
        }
        return best == null ? null : new Highlight(best.getX(), best.getY(), bestSet);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        float pad = Utils.convertDpToPixel(5f);
        float xStep = labelStep(mXAxis);
        float leftStep = labelStep(mAxisLeft);
        float rightStep = labelStep(mAxisRight);
        float[] xValues = labelValues(mXAxis, xStep);
        float[] leftValues = labelValues(mAxisLeft, leftStep);
        float[] rightValues = labelValues(mAxisRight, rightStep);
        String[] xLabels = labels(mXAxis, xValues, xStep);
        String[] leftLabels = labels(mAxisLeft, leftValues, leftStep);
        String[] rightLabels = labels(mAxisRight, rightValues, rightStep);
        boolean showX = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        boolean showLeft = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled();
        boolean showRight = mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled();
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;

        c.inset(pad, pad);
        if (!isHorizontal()) {
            if (showLeft) c.left += maxWidth(mAxisLeft, leftLabels) + pad;
            if (showRight) c.right -= maxWidth(mAxisRight, rightLabels) + pad;
            if (showX && xBottom) c.bottom -= textHeight(mXAxis) + pad;
            if (showX && !xBottom) c.top += textHeight(mXAxis) + pad;
        } else {
            if (showX && xBottom) c.left += maxWidth(mXAxis, xLabels) + pad;
            if (showX && !xBottom) c.right -= maxWidth(mXAxis, xLabels) + pad;
            if (showLeft) c.top += textHeight(mAxisLeft) + pad;
            if (showRight) c.bottom -= textHeight(mAxisRight) + pad;
        }
        if (c.width() <= 0 || c.height() <= 0) return;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mPaint);
        }
        drawGrid(canvas, xValues, leftValues);
        drawLimitLines(canvas, true);
        int save = canvas.save();
        canvas.clipRect(c);
        drawData(canvas);
        canvas.restoreToCount(save);
        drawLimitLines(canvas, false);
        drawAxisLines(canvas, xBottom);
        if (showX) drawXLabels(canvas, xValues, xLabels, xBottom, pad);
        if (showLeft) drawYLabels(canvas, mAxisLeft, leftValues, leftLabels, true, pad);
        if (showRight) drawYLabels(canvas, mAxisRight, rightValues, rightLabels, false, pad);
    }

    private float fraction(AxisBase axis, float value) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return range == 0f ? 0f : (value - axis.getAxisMinimum()) / range;
    }

    /** The pixel coordinate of an x value along the x axis. */
    private float xAxisPixel(float value) {
        RectF c = mViewPortHandler.getContentRect();
        float f = fraction(mXAxis, value);
        return isHorizontal() ? c.bottom - f * c.height() : c.left + f * c.width();
    }

    /** The pixel coordinate of a value along a value axis. */
    private float yAxisPixel(YAxis axis, float value) {
        RectF c = mViewPortHandler.getContentRect();
        float f = fraction(axis, value);
        return isHorizontal() ? c.left + f * c.width() : c.bottom - f * c.height();
    }

    /** A line across the content at a position of the x axis. */
    private void lineAtX(Canvas canvas, float p) {
        RectF c = mViewPortHandler.getContentRect();
        if (isHorizontal()) {
            canvas.drawLine(c.left, p, c.right, p, mPaint);
        } else {
            canvas.drawLine(p, c.top, p, c.bottom, mPaint);
        }
    }

    /** A line across the content at a position of the value axes. */
    private void lineAtY(Canvas canvas, float p) {
        RectF c = mViewPortHandler.getContentRect();
        if (isHorizontal()) {
            canvas.drawLine(p, c.top, p, c.bottom, mPaint);
        } else {
            canvas.drawLine(c.left, p, c.right, p, mPaint);
        }
    }

    /** Label step: about labelCount labels over the range, rounded to the nearest 1, 2 or 5 times a power of ten, at least the granularity. */
    private float labelStep(AxisBase axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        if (!(range > 0f)) return 0f;
        double raw = range / axis.getLabelCount();
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        // This 1, 2, 5 rounding is the stub's own, and the library rounds its label interval
        // another way, so label values can differ from the library's.
        double step = (n < 1.5 ? 1 : n < 3.5 ? 2 : n < 7.5 ? 5 : 10) * magnitude;
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) step = axis.getGranularity();
        return (float) step;
    }

    private float[] labelValues(AxisBase axis, float step) {
        if (!(step > 0f)) return new float[0];
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        double first = Math.ceil(min / step) * step;
        if (axis.isCenterAxisLabelsEnabled()) {
            first = Math.floor(min / step) * step + step / 2.0;
            if (first < min) first += step;
        }
        int count = 0;
        while (count < 100 && first + count * (double) step <= max + step * 1e-4) count++;
        float[] values = new float[count];
        for (int i = 0; i < count; i++) values[i] = (float) (first + i * (double) step);
        return values;
    }

    private String[] labels(AxisBase axis, float[] values, float step) {
        IAxisValueFormatter formatter = axis.getValueFormatter();
        if (formatter == null) {
            int digits = step <= 0f || step >= 1f ? 0 : (int) Math.ceil(-Math.log10(step));
            formatter = new DefaultAxisValueFormatter(digits);
        }
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            String label = formatter.getFormattedValue(values[i], axis);
            labels[i] = label == null ? "" : label;
        }
        return labels;
    }

    private void useAxisText(AxisBase axis, Paint.Align align) {
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(align);
    }

    private float textHeight(AxisBase axis) {
        useAxisText(axis, Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float maxWidth(AxisBase axis, String[] labels) {
        useAxisText(axis, Paint.Align.LEFT);
        float width = 0f;
        for (String label : labels) width = Math.max(width, mTextPaint.measureText(label));
        return width;
    }

    private void useLine(int color, float width) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
        mPaint.setPathEffect(null);
    }

    private void drawGrid(Canvas canvas, float[] xValues, float[] leftValues) {
        // Grid lines are always light gray and 1 dp here, whatever colour or width the axis holds,
        // while the library draws them in the axis's own grid colour and width.
        useLine(Color.rgb(200, 200, 200), Utils.convertDpToPixel(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : xValues) lineAtX(canvas, xAxisPixel(v));
        }
        // Only the left axis gets value grid lines in this stub, while the library also draws the
        // right axis's grid lines when they are enabled.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
            for (float v : leftValues) lineAtY(canvas, yAxisPixel(mAxisLeft, v));
        }
        mPaint.setPathEffect(null);
    }

    /** The limit lines of all axes that are drawn behind (or in front of) the data. */
    private void drawLimitLines(Canvas canvas, boolean behind) {
        AxisBase[] axes = {mXAxis, mAxisLeft, mAxisRight};
        RectF c = mViewPortHandler.getContentRect();
        float pad = Utils.convertDpToPixel(4f);
        for (AxisBase axis : axes) {
            if (axis.isDrawLimitLinesBehindDataEnabled() != behind) continue;
            for (LimitLine line : axis.getLimitLines()) {
                if (!line.isEnabled()) continue;
                boolean ofX = axis == mXAxis;
                float p = ofX ? xAxisPixel(line.getLimit()) : yAxisPixel((YAxis) axis, line.getLimit());
                boolean alongWidth = ofX == isHorizontal();
                if (alongWidth ? p < c.top || p > c.bottom : p < c.left || p > c.right) continue;
                useLine(line.getLineColor(), line.getLineWidth());
                mPaint.setPathEffect(line.getDashPathEffect());
                if (ofX) lineAtX(canvas, p);
                else lineAtY(canvas, p);
                mPaint.setPathEffect(null);
                if (line.getLabel() == null || line.getLabel().isEmpty()) continue;
                mTextPaint.setTextSize(line.getTextSize());
                mTextPaint.setColor(line.getTextColor());
                if (alongWidth) {
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(line.getLabel(), c.right - pad, p - line.getLineWidth() / 2f - pad, mTextPaint);
                } else {
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(line.getLabel(), p + line.getLineWidth() / 2f + pad, c.top + pad - mTextPaint.ascent(), mTextPaint);
                }
            }
        }
    }

    private void drawAxisLines(Canvas canvas, boolean xBottom) {
        RectF c = mViewPortHandler.getContentRect();
        // Axis lines are always gray and 1 dp here, unlike the library, which uses each axis's own
        // line colour and width.
        useLine(Color.GRAY, Utils.convertDpToPixel(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            lineAtY(canvas, isHorizontal() ? (xBottom ? c.left : c.right) : (xBottom ? c.bottom : c.top));
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            lineAtX(canvas, isHorizontal() ? c.top : c.left);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            lineAtX(canvas, isHorizontal() ? c.bottom : c.right);
        }
    }

    private void drawXLabels(Canvas canvas, float[] values, String[] labels, boolean bottom, float pad) {
        RectF c = mViewPortHandler.getContentRect();
        if (!isHorizontal()) {
            useAxisText(mXAxis, Paint.Align.CENTER);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float y = bottom ? c.bottom + pad - fm.ascent : c.top - pad - fm.descent;
            for (int i = 0; i < values.length; i++) {
                float x = xAxisPixel(values[i]);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = mTextPaint.measureText(labels[i]) / 2f;
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                canvas.drawText(labels[i], x, y, mTextPaint);
            }
        } else {
            useAxisText(mXAxis, bottom ? Paint.Align.RIGHT : Paint.Align.LEFT);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float x = bottom ? c.left - pad : c.right + pad;
            for (int i = 0; i < values.length; i++) {
                canvas.drawText(labels[i], x, xAxisPixel(values[i]) - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] values, String[] labels, boolean left, float pad) {
        RectF c = mViewPortHandler.getContentRect();
        if (!isHorizontal()) {
            useAxisText(axis, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float x = left ? c.left - pad : c.right + pad;
            for (int i = 0; i < values.length; i++) {
                canvas.drawText(labels[i], x, yAxisPixel(axis, values[i]) - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
        } else {
            useAxisText(axis, Paint.Align.CENTER);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float y = left ? c.top - pad - fm.descent : c.bottom + pad - fm.ascent;
            for (int i = 0; i < values.length; i++) {
                canvas.drawText(labels[i], yAxisPixel(axis, values[i]), y, mTextPaint);
            }
        }
    }
}
