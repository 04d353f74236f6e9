// Stand-in for MPAndroidChart's ScatterChart: keeps what the app sets and draws its points plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Utils;

public class ScatterChart extends BarLineChartBase<ScatterData> {

    /** Shape of the points. */
    public enum ScatterShape {
        /**
         * Each point is drawn as a circle in this stub, as CIRCLE is the only shape;
         * MPAndroidChart also draws squares, triangles, crosses and other shapes.
         */
        CIRCLE
    }

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        boolean valuesAllowed = isDrawingValuesAllowed();
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IScatterDataSet set = mData.getDataSetByIndex(i);
            float radius = set.getScatterShapeSize() / 2f;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = valueToPixel(e.getX(), e.getY() * mPhaseY);
                mPaint.setColor(set.getColor(j));
                canvas.drawCircle(p[0], p[1], radius, mPaint);
                if (set.getScatterShapeHoleRadius() > 0f) {
                    mPaint.setColor(set.getScatterShapeHoleColor());
                    canvas.drawCircle(p[0], p[1], Math.min(radius, set.getScatterShapeHoleRadius()), mPaint);
                }
                if (set.isDrawValuesEnabled() && valuesAllowed) {
                    drawValueText(canvas, formatValue(set, e, e.getY(), i), p[0], p[1] - radius - Utils.convertDpToPixel(3f));
                }
            }
        }
    }
}
