// Stand-in for MPAndroidChart's YAxis: a value axis, with room kept above and below the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float mSpacePercentTop = 10f;
    private final float mSpacePercentBottom = 10f;

    /** Room above the highest value, in percent of the range (unless the maximum is fixed). */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        super.calculate(dataMin, dataMax);
        float range = mAxisMaximum - mAxisMinimum;
        if (!isAxisMaxCustom()) mAxisMaximum += range / 100f * mSpacePercentTop;
        if (!isAxisMinCustom()) mAxisMinimum -= range / 100f * mSpacePercentBottom;
    }
}
