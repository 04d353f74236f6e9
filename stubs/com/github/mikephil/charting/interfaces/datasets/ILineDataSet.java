// Stand-in for MPAndroidChart's ILineDataSet: what a line chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {

    /** In pixels. */
    float getLineWidth();

    boolean isDrawCirclesEnabled();

    /** In pixels. */
    float getCircleRadius();

    int getCircleColor();

    /** null draws the highlight lines solid. */
    DashPathEffect getDashPathEffectHighlight();
}
