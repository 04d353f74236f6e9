// Stand-in for MPAndroidChart's IMarker: the popup drawn at a selected value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /** Shift of the marker's top left corner from the selected point, in pixels. */
    MPPointF getOffset();

    /** Called before each draw with the selected entry. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the point at posX/posY (pixels in the chart). */
    void draw(Canvas canvas, float posX, float posY);
}
