/* Stand-in for MPAndroidChart's Legend: its settings and custom entries. */
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private boolean enabled = true;
    private LegendEntry[] custom;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Spacing and placement settings are ignored here, unlike the library.
     */
    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }

    public void setFormToTextSpace(float space) {
    }

    public void setWordWrapEnabled(boolean enabled) {
    }

    public void setCustom(LegendEntry[] entries) {
        custom = entries;
    }

    public void setDrawInside(boolean inside) {
    }
}
