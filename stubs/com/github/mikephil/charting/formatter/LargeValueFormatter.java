// Stand-in for MPAndroidChart's LargeValueFormatter: shortens large numbers with k, m, b, t.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LargeValueFormatter implements IValueFormatter, IAxisValueFormatter {

    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};

    /**
     * This format allows at most one decimal, so 1234 gives "1.2k" here, while MPAndroidChart
     * instead trims its result to five characters.
     */
    private final DecimalFormat mFormat = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return make(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return make(value);
    }

    /** 950 gives "950", 1500 gives "1.5k", 2300000 gives "2.3m". */
    private String make(double value) {
        int step = 0;
        while (Math.abs(value) >= 1000 && step < SUFFIX.length - 1) {
            value /= 1000;
            step++;
        }
        return mFormat.format(value) + SUFFIX[step];
    }
}
