// Stand-in for MPAndroidChart's IScatterDataSet: what a scatter chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IScatterDataSet extends IDataSet<Entry> {

    /** Diameter of a point, in pixels. */
    float getScatterShapeSize();

    /** In pixels; 0 draws full points. */
    float getScatterShapeHoleRadius();

    int getScatterShapeHoleColor();
}
