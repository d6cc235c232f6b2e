/* Stand-in for MPAndroidChart's LineChart: keeps the data and axes; draws each data set as a polyline. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private LineData data;
    private String noDataText = "";
    private Description description;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    /**
     * This and the other empty setters below drop their settings, so touch dragging, zooming,
     * grid, borders and value labels never appear, unlike the library.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setGridBackgroundColor(int color) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setBorderColor(int color) {
    }

    public void setBorderWidth(float width) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(32);
            canvas.drawText(noDataText, 20, getHeight() / 2f, paint);
            return;
        }
        // The x range comes straight from the axis minimum and maximum, which stay 0 until set;
        // the library works them out from the data unless they are set. The y range here always
        // runs from 0 to at least 1.
        float minX = xAxis.getAxisMinimum(), maxX = Math.max(xAxis.getAxisMaximum(), minX + 1);
        float maxY = 1;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) maxY = Math.max(maxY, e.getY());
        }
        paint.setStrokeWidth(3);
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            List<Entry> values = set.getValues();
            for (int i = 1; i < values.size(); i++) {
                Entry a = values.get(i - 1), b = values.get(i);
                canvas.drawLine(px(a.getX(), minX, maxX), py(a.getY(), maxY), px(b.getX(), minX, maxX), py(b.getY(), maxY), paint);
            }
        }
    }

    private float px(float x, float minX, float maxX) {
        return (x - minX) / (maxX - minX) * getWidth();
    }

    private float py(float y, float maxY) {
        return getHeight() - y / maxY * getHeight();
    }
}
