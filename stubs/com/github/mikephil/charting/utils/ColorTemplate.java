// Stand-in for MPAndroidChart's ColorTemplate: the one color the app takes from it.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** The holo blue of the platform's holo theme (#33B5E5). */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
