/*
 * Pie chart entry that stores its label in its own field alongside PieEntry's value and icon.
 */
package com.synefen.smarthome.bean.model;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.PieEntry;

import lombok.Data;

@Data
public class PieChartBean extends PieEntry{
    private String label;


    public PieChartBean(float value) {
        super(value);
    }

    /**
     * Passes 0.0 as the entry's data object.
     */
    public PieChartBean(float value, String label, Drawable icon) {
        super(value, icon, Float.valueOf(0.0F));
        this.label = label;
    }
}
