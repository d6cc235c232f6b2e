/* Stand-in for MPAndroidChart's LegendEntry. */
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class LegendEntry {
    public String label;
    public Legend.LegendForm form;
    public int formColor;

    /**
     * Form size, line width and dash are dropped, unlike the library.
     */
    public LegendEntry(String label, Legend.LegendForm form, float formSize, float formLineWidth, DashPathEffect formLineDashEffect, int formColor) {
        this.label = label;
        this.form = form;
        this.formColor = formColor;
    }
}
