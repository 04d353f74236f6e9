// Stand-in for MPAndroidChart's IDataSet: what a chart reads from any data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    /** The first color. */
    int getColor();

    /** The color of the entry at index; the colors repeat when there are fewer than entries. */
    int getColor(int index);

    /** Whether the values are written beside the points, bars or slices. */
    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    void setValueFormatter(IValueFormatter formatter);

    /** null until one is set. */
    IValueFormatter getValueFormatter();

    boolean isDrawIconsEnabled();

    /** In dp. */
    MPPointF getIconsOffset();
}
