// Stand-in for MPAndroidChart's DefaultAxisValueFormatter: axis labels with a fixed number of decimals.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Utils;

public class DefaultAxisValueFormatter implements IAxisValueFormatter {

    private final int mDigits;

    /** digits: decimals shown, e.g. 3 gives "1,200.000". */
    public DefaultAxisValueFormatter(int digits) {
        mDigits = digits;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return Utils.formatNumber(value, mDigits, true);
    }
}
