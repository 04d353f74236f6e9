// Stand-in for MPAndroidChart's Chart: keeps the data and settings the app gives it and draws them plainly.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    private static final String LOG_TAG = "Chart";

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    /** The selected values, or null. */
    protected Highlight[] mIndicesToHighlight;
    /** 0..1 while animateY runs: the share of each value drawn. */
    protected float mPhaseY = 1f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private String mNoDataText = "No chart data available.";
    private boolean mLogEnabled = false;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;
    private IMarker mMarker;

    public Chart(Context context) {
        super(context);
        Utils.init(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        Utils.init(context);
    }

    /** Replaces the data (null shows the no-data text) and drops the selection. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data: the chart shows its no-data text. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Removes all data sets but keeps the data object. */
    public void clearValues() {
        if (mData != null) {
            mData.getDataSets().clear();
            mData.notifyDataChanged();
        }
        mIndicesToHighlight = null;
        invalidate();
    }

    /** True without data or without any entry. */
    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Takes the axis ranges from the data again; call after the data's entries changed. */
    public void notifyDataSetChanged() {
        if (mData == null) return;
        if (mLogEnabled) Log.i(LOG_TAG, "data changed: " + mData.getEntryCount() + " entries");
        calcMinMax();
    }

    protected void calcMinMax() {
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
    }

    /** Off: taps select nothing. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Drawn at each selected value. */
    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    /** Selects these values without telling the listener; null or empty selects none. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** The values grow from nothing to their size in durationMillis. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            postInvalidate();
        });
        animator.start();
    }

    /** A tap selects the value under it and tells the listener; a tap on nothing or on the selected value clears it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            Highlight last = mIndicesToHighlight != null ? mIndicesToHighlight[0] : null;
            boolean same = h != null && last != null && h.getX() == last.getX() && h.getDataSetIndex() == last.getDataSetIndex();
            if (h == null || same) {
                highlightValues(null);
                if (mSelectionListener != null) mSelectionListener.onNothingSelected();
            } else {
                highlightValues(new Highlight[]{h});
                if (mSelectionListener != null) mSelectionListener.onValueSelected(getEntryForHighlight(h), h);
            }
        }
        return true;
    }

    /** The value at a touch point, or null. */
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        // Always null in this stub, so a tap on a chart that does not override it only clears the
        // selection and calls onNothingSelected; MPAndroidChart asks the chart's highlighter for
        // the value nearest the touch point.
        return null;
    }

    /** The entry a highlight points at, or null. */
    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSetCount()) return null;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    /** Where the marker of an entry is drawn, or null for none. */
    protected float[] getMarkerPosition(Entry e) {
        // Always null in this stub, so no marker is drawn unless a subclass overrides this;
        // MPAndroidChart places the marker at the position where the highlighted value was drawn.
        return null;
    }

    /** Draws the data into the content rect of mViewPortHandler. */
    protected abstract void drawChart(Canvas canvas);

    /** One legend entry per data set; charts that key their entries instead override this. */
    protected void collectLegendEntries(List<Integer> colors, List<String> labels) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            colors.add(set.getColor());
            labels.add(set.getLabel());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mTextPaint.setColor(Color.GRAY);
                mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        // The description is kept but never drawn in this stub, unlike MPAndroidChart, which
        // writes its text near the bottom right of the chart while it is enabled.
        RectF content = mViewPortHandler.getContentRect();
        content.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        drawLegend(canvas, content);
        drawChart(canvas);
        drawMarkers(canvas);
    }

    /** Writes a value centred at x with its baseline at y. */
    protected void drawValueText(Canvas canvas, String text, float x, float y) {
        // The color and size are fixed here for every chart and data set; MPAndroidChart takes
        // each data set's own value text color and size.
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(Utils.convertDpToPixel(9f));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, mTextPaint);
    }

    /** A value as the data set's formatter writes it, one decimal without one. */
    protected String formatValue(IDataSet<? extends Entry> set, Entry e, float value, int dataSetIndex) {
        IValueFormatter formatter = set.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value, e, dataSetIndex, mViewPortHandler)
                : Utils.formatNumber(value, 1, false);
    }

    /** Draws the legend and, unless it is inside, takes its room from bounds. */
    private void drawLegend(Canvas canvas, RectF bounds) {
        if (!mLegend.isEnabled()) return;
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        collectLegendEntries(colors, labels);
        int n = colors.size();
        if (n == 0) return;
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float form = Utils.convertDpToPixel(8f);
        float gap = Utils.convertDpToPixel(5f);
        float margin = Utils.convertDpToPixel(5f);
        float lineHeight = Math.max(form, fm.descent - fm.ascent);
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float[] widths = new float[n];
        float width = 0f;
        for (int i = 0; i < n; i++) {
            widths[i] = form + gap + (labels.get(i) == null ? 0f : mTextPaint.measureText(labels.get(i)));
            width = vertical ? Math.max(width, widths[i]) : width + widths[i] + (i > 0 ? mLegend.getXEntrySpace() : 0f);
        }
        float height = vertical ? n * lineHeight + (n - 1) * mLegend.getYEntrySpace() : lineHeight;
        boolean right = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
        boolean center = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER;
        // Only RIGHT is honoured here, so a CENTER horizontal alignment starts at the left edge,
        // unlike MPAndroidChart, which centres the legend.
        float x = right ? bounds.right - margin - width : bounds.left + margin;
        // Every vertical alignment but CENTER puts the legend at the bottom here, so TOP lands at
        // the bottom too, while MPAndroidChart draws such a legend at the top.
        float y = center ? bounds.centerY() - height / 2f + mLegend.getYOffset() : bounds.bottom - mLegend.getYOffset() - height;

        for (int i = 0; i < n; i++) {
            float cy = y + lineHeight / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(colors.get(i));
            // Every form but CIRCLE is drawn as a filled square here, NONE included, whereas
            // MPAndroidChart draws no form for NONE and a short line for LINE.
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, cy, form / 2f, mPaint);
            } else {
                canvas.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, mPaint);
            }
            if (labels.get(i) != null) {
                mTextPaint.setColor(mLegend.getTextColor());
                canvas.drawText(labels.get(i), x + form + gap, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
            if (vertical) {
                y += lineHeight + mLegend.getYEntrySpace();
            } else {
                x += widths[i] + mLegend.getXEntrySpace();
            }
        }

        if (mLegend.isDrawInsideEnabled()) return;
        if (vertical) {
            if (right) {
                bounds.right -= width + 2 * margin;
            } else {
                bounds.left += width + 2 * margin;
            }
        } else if (!center) {
            bounds.bottom -= height + mLegend.getYOffset() + margin;
        }
    }

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || mIndicesToHighlight == null) return;
        for (Highlight h : mIndicesToHighlight) {
            Entry e = getEntryForHighlight(h);
            float[] pos = e == null ? null : getMarkerPosition(e);
            if (pos == null) continue;
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }
}
