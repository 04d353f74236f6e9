// Stand-in for MPAndroidChart's LineChart: keeps what the app sets and draws its lines plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        boolean valuesAllowed = isDrawingValuesAllowed();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            int count = set.getEntryCount();
            if (count == 0) continue;
            float[][] points = new float[count][];
            Path path = new Path();
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                points[j] = valueToPixel(e.getX(), e.getY() * mPhaseY);
                if (j == 0) path.moveTo(points[j][0], points[j][1]);
                else path.lineTo(points[j][0], points[j][1]);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth());
            mPaint.setColor(set.getColor());
            mPaint.setPathEffect(null);
            canvas.drawPath(path, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                // The circles are drawn solid in this stub; MPAndroidChart by default punches a
                // white hole in each circle.
                mPaint.setColor(set.getCircleColor());
                for (float[] p : points) canvas.drawCircle(p[0], p[1], set.getCircleRadius(), mPaint);
            }
            if (set.isDrawValuesEnabled() && valuesAllowed) {
                float above = set.getCircleRadius() + Utils.convertDpToPixel(3f);
                for (int j = 0; j < count; j++) {
                    Entry e = set.getEntryForIndex(j);
                    drawValueText(canvas, formatValue(set, e, e.getY(), i), points[j][0], points[j][1] - above);
                }
            }
        }
        drawHighlightLines(canvas);
    }

    /** A vertical and a horizontal line through each selected point. */
    private void drawHighlightLines(Canvas canvas) {
        if (mIndicesToHighlight == null) return;
        RectF c = mViewPortHandler.getContentRect();
        for (Highlight h : mIndicesToHighlight) {
            Entry e = getEntryForHighlight(h);
            if (e == null) continue;
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            float[] p = valueToPixel(e.getX(), e.getY() * mPhaseY);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            // The color and width are fixed here; MPAndroidChart takes them from the data set's
            // highlight color and highlight line width.
            mPaint.setColor(Color.DKGRAY);
            mPaint.setPathEffect(set.getDashPathEffectHighlight());
            canvas.drawLine(p[0], c.top, p[0], c.bottom, mPaint);
            canvas.drawLine(c.left, p[1], c.right, p[1], mPaint);
            mPaint.setPathEffect(null);
        }
    }
}
