/* Stand-in for MPAndroidChart's ViewPortHandler (passed to value formatters; carries nothing here). */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
