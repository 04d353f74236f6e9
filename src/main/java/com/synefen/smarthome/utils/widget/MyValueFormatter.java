/*
 * Formats every chart value with grouping and exactly two decimals, using the default locale's
 * symbols. In an English locale, 1234.5 becomes "1,234.50 " with a trailing space.
 */
package com.synefen.smarthome.utils.widget;

import com.synefen.smarthome.utils.logs.LogTag;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class MyValueFormatter implements IValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.00");
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        LogTag.d("getFormattedValue:"+mFormat.format(value));
       return  mFormat.format(value) + " ";
    }
}
