// Stand-in for MPAndroidChart's Entry: one value of a data set, at x with value y.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

    private float x;
    private final float y;
    private final Drawable icon;
    private final Object data;

    public Entry(float x, float y) {
        this(x, y, null, null);
    }

    Entry(float x, float y, Drawable icon, Object data) {
        this.x = x;
        this.y = y;
        this.icon = icon;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    /** Moves the entry, e.g. when bars are grouped. */
    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    /** The icon drawn at the value when the data set draws icons, or null. */
    public Drawable getIcon() {
        return icon;
    }

    /** Whatever object was handed in with the entry, or null. */
    public Object getData() {
        return data;
    }
}
