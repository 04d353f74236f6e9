package com.synefen.smarthome.utils.widget;

import com.synefen.smarthome.utils.logs.LogTag;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * @Description:  自定义x轴样式
 */
public class XAxisValueFormatter implements IAxisValueFormatter {
    private BarLineChartBase<?> chart;
    private String[] mStrs;
    public XAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart=chart;
    }
    public void setmStrs(String[] mStrs){
        LogTag.d("getFormattedValue_setmStrs");
        this.mStrs=null;
        this.mStrs = mStrs;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String label = "";
        try {
            String s = mStrs[((int)value)%mStrs.length];
            // There is one label per ten axis units, e.g. value 25 maps to index 2. Any exception,
            // such as an index past the end or labels not set or empty, yields an empty label.
            label =  mStrs[ ((int)value)/10 ];
        } catch (Exception e) {
        }
        return label;
    }
}
