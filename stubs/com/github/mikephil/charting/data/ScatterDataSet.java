// Stand-in for MPAndroidChart's ScatterDataSet: one series of points, drawn as circles with an optional hole.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {

    private ScatterChart.ScatterShape mShape = ScatterChart.ScatterShape.CIRCLE;
    /**
     * This field is final with no setter, so every set here uses 15 dp, while MPAndroidChart's
     * sets can change their shape size.
     */
    private final float mShapeSize = Utils.convertDpToPixel(15f);
    private float mHoleRadius = 0f;
    private int mHoleColor = Color.TRANSPARENT;

    public ScatterDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        mShape = shape;
    }

    @Override
    public float getScatterShapeSize() {
        return mShapeSize;
    }

    /** In dp. */
    public void setScatterShapeHoleRadius(float radius) {
        mHoleRadius = Utils.convertDpToPixel(radius);
    }

    @Override
    public float getScatterShapeHoleRadius() {
        return mHoleRadius;
    }

    public void setScatterShapeHoleColor(int color) {
        mHoleColor = color;
    }

    @Override
    public int getScatterShapeHoleColor() {
        return mHoleColor;
    }
}
