// Stand-in for MPAndroidChart's DataSet: a data set holding its list of entries.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {

    private List<T> mValues;

    public DataSet(List<T> values, String label) {
        super(label);
        mValues = values;
    }

    /** Replaces the entries; the chart data and the chart are told with their notify calls. */
    public void setValues(List<T> values) {
        mValues = values;
    }

    @Override
    public int getEntryCount() {
        return mValues == null ? 0 : mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    /** The bounds below are 0 for an empty set. */
    @Override
    public float getXMin() {
        return bound(true, false);
    }

    @Override
    public float getXMax() {
        return bound(true, true);
    }

    @Override
    public float getYMin() {
        return bound(false, false);
    }

    @Override
    public float getYMax() {
        return bound(false, true);
    }

    private float bound(boolean ofX, boolean max) {
        if (getEntryCount() == 0) return 0f;
        float result = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (T e : mValues) {
            float v = ofX ? e.getX() : e.getY();
            result = max ? Math.max(result, v) : Math.min(result, v);
        }
        return result;
    }
}
