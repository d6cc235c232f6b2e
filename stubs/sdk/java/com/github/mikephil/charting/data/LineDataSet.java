/* Stand-in for MPAndroidChart's LineDataSet: the points of one line and how it is drawn. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public class LineDataSet {
    private final List<Entry> values;
    private final String label;
    private int[] colors = {0xFF000000};
    private IValueFormatter valueFormatter;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public int getColor() {
        return colors[0];
    }

    /**
     * Circle and fill settings are ignored because this stub draws only plain lines, while the
     * library draws point circles and area fills.
     */
    public void setCircleColors(int[] colors) {
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setFillColor(int color) {
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
