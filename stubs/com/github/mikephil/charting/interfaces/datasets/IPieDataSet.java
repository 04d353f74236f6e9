// Stand-in for MPAndroidChart's IPieDataSet: what a pie chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {

    /** Gap between slices, in pixels. */
    float getSliceSpace();

    /** How far a selected slice moves out, in pixels. */
    float getSelectionShift();
}
