/*
 * Configures and refills one MPAndroidChart line chart for power records in three views: hours of
 * a day, days of the current month and months of a year. setChartType must run first, because it
 * stores the chart and its X axis in static fields that setXDay, setXMonths and setXYears reuse;
 * only one chart can be driven at a time. Each setX method clears the chart and rewrites the
 * shared X axis range, label count and label formatter. It then turns the list into one filled
 * green line whose x is the list index. MyFormatter hides zero value labels on every data set
 * built here.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * MP---LineChart 相關操作
 */
public class MpAndroidChartManger {
    /**
     * Set by setChartType and read by every setX method; those methods throw NullPointerException
     * if called before setChartType.
     */
    private static LineChart mLineChart;
    /**
     * Shared X axis whose maximum, minimum, label count and formatter each setX method overwrites,
     * so the last call decides how the axis reads.
     */
    private static XAxis xAxis;


    /**
     * 初始化線條及背景
     *
     * @param lineChart
     */
    public static void setChartType(LineChart lineChart) {
        // Stored before anything else so that later setX calls draw on this same chart.
        mLineChart = lineChart;

        // Seeds 17 zero points at x = 0..16, so a flat line shows at first; MyFormatter turns each
        // 0 label into an empty string.
        float[] floats = new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < floats.length; i++) {
            float data = floats[i];
            /*Entry表示每一个坐标点*/
            entries.add(new Entry(i, data));
        }

        /*代表一组数据*/
        LineDataSet lineDataSet1 = new LineDataSet(entries, null);
        /*设置线条和圆点颜色*/
        lineDataSet1.setColors(new int[]{Color.GREEN});
        lineDataSet1.setCircleColors(new int[]{Color.GREEN});
        lineDataSet1.setDrawCircleHole(false);

        // Zero-valued points get no text label; any other value prints as String.valueOf gives it.
        lineDataSet1.setValueFormatter(new MyFormatter());
        LineData lineData = new LineData(lineDataSet1);
        mLineChart.setData(lineData);

        /*是否支持拖动*/
        mLineChart.setDragEnabled(true);
        /*是否可以缩放*/
        mLineChart.setScaleEnabled(true);
        /*只允许X轴缩放*/
        mLineChart.setScaleXEnabled(true);
        // Together with the calls above, zooming and dragging work only along X, so the Y scale
        // stays fixed while hours or days are stretched.
        mLineChart.setScaleYEnabled(false);
        mLineChart.setPinchZoom(true);
        mLineChart.setDoubleTapToZoomEnabled(true);

        /*设置背景颜色*/
        mLineChart.setBackgroundColor(Color.WHITE);

        /*设置数据为空的时候显示的内容*/
        mLineChart.setNoDataText("暂无数据");

        /*不绘制网格背景*/
        mLineChart.setDrawGridBackground(false);
        mLineChart.setGridBackgroundColor(Color.WHITE);

        /*不绘制边框*/
        mLineChart.setDrawBorders(false);

        /*边框颜色*/
        mLineChart.setBorderColor(Color.GREEN);
        /*边框的线条宽度*/
        mLineChart.setBorderWidth(2f);
        // MPAndroidChart draws value labels only while the number of visible entries stays under
        // this limit, so dense data shows labels only after zooming in on X.
        mLineChart.setMaxVisibleValueCount(14);


        /*X轴*/
        xAxis = mLineChart.getXAxis();
        final YAxis yAxis = mLineChart.getAxisLeft();

        /*X轴的最大最小值*/
        xAxis.setAxisMaximum(24);
        // A fixed 0..24 range gives one unit per hour; setXDay sets the same range again after
        // other views have changed it.
        xAxis.setAxisMinimum(0);
        /*右侧Y轴顶部留白*/
        YAxis rYAxis = mLineChart.getAxisRight();
        rYAxis.setSpaceTop(34f);

        /*当X轴方向标签的时候，进行旋转多少度*/
        xAxis.setLabelRotationAngle(45);

        /*X轴显示在底部*/
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        /*只进行整数展示*/
        xAxis.setGranularity(1.0f);

        /*设置X轴一共需要显示几个数据 ture：表示强制显示这些数据，false：系统会进行自我调整，进行最适合的显示，可能会显示的数据比较少*/
        xAxis.setLabelCount(12, false);

        /*设置两头有空值 左右两边都增加一个间隔*/
        xAxis.setSpaceMax(5);
        xAxis.setSpaceMin(2);

        /*格式化的绘制值到展示到底部的显示值*/
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the float axis value, so 13.0 and 13.7 both read "13:00".
                return (int) value + ":00";
            }
        });
        yAxis.setSpaceTop(10f);
        // Pins the Y axis at 0, so power values are measured from a zero baseline.
        yAxis.setAxisMinimum(0);

        // These calls replace the 5 and 2 set above, so both ends get 2 units of padding when the
        // range is auto-calculated.
        xAxis.setSpaceMin(2f);
        xAxis.setSpaceMax(2f);

        /*关闭右侧Y轴*/
        mLineChart.getAxisRight().setEnabled(false);

        /*图例的显示位置以及样式*/
        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false);
        legend.setXEntrySpace(1.0f);
        legend.setYEntrySpace(0f);
        legend.setFormToTextSpace(5f);

        legend.setWordWrapEnabled(false);

        LegendEntry entry1 = new LegendEntry("label1", Legend.LegendForm.CIRCLE, 10f, 5f, null, Color.RED);
        LegendEntry entry2 = new LegendEntry("label2", Legend.LegendForm.CIRCLE, 10f, 5f, null, Color.GRAY);
        LegendEntry entry3 = new LegendEntry("label3", Legend.LegendForm.CIRCLE, 10f, 5f, null, Color.RED);
        LegendEntry[] object = {entry1, entry2, entry3};
        // Custom entries replace the ones the library builds from the data sets; the legend is
        // disabled above, so none of them is shown.
        legend.setCustom(object);

        legend.setDrawInside(false);

        Description description = new Description();
        description.setText("");
        // An empty description replaces the library's default corner text.
        mLineChart.setDescription(description);

    }

    /**
     * 设置 X 轴按天那天的数据展示
     */
    public static void setXDay(List<Float> powerRecords) {
        // clear() drops the old data set; if the list below is empty, no new data is set and the
        // no-data text "暂无数据" shows.
        mLineChart.clear();
        /*重新设置X轴的范围和格式*/
        xAxis.setAxisMaximum(24);
        xAxis.setLabelCount(12, false);
        // The hour formatter is installed again because setXMonths and setXYears replace it on the
        // shared axis.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + ":00";
            }
        });
        xAxis.setAxisMinimum(0);
        // An empty list leaves the chart cleared and shows the no-data text.
        if (powerRecords.size() > 0) {
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < powerRecords.size(); i++) {
                // Index i becomes x = i, so the first record sits at 0:00 and the twelfth at
                // 11:00.
                float data = powerRecords.get(i);
                /*Entry表示每一个坐标点*/
                entries.add(new Entry(i, data));
            }
            /*代表一组数据*/
            LineDataSet lineDataSet1 = new LineDataSet(entries, null);
            /*设置线条和圆点颜色*/
            lineDataSet1.setColors(new int[]{Color.GREEN});
            lineDataSet1.setCircleColors(new int[]{Color.GREEN});
            lineDataSet1.setDrawCircleHole(false);

            /*是否对线下方进行填充，结合数据拐点形成一个闭环图形*/
            lineDataSet1.setDrawFilled(true);
            // The fill color comes from a resource through the application context, so the fill
            // under the line matches the app's color table.
            lineDataSet1.setFillColor(MyApp.getMycontext().getResources().getColor(R.color.color_3300FF00));

            lineDataSet1.setValueFormatter(new MyFormatter());

            LineData lineData = new LineData(lineDataSet1);
            mLineChart.setData(lineData);
        }
        mLineChart.invalidate();
    }


    /**
     * 设置 X 轴按月那天的数据展示
     */
    public static void setXMonths(List<Float> powerRecords) {
        // Inserts 0f at index 0 of the caller's own list, so it grows by one and each record moves
        // one place right. Record k then lands on x = k + 1, which is day k + 1, and the added
        // zero at x = 0 lies left of the axis minimum of 1.
        powerRecords.add(0, 0f);
        mLineChart.clear();
        /*本月的天数*/
        Calendar ca = Calendar.getInstance();
        // Days in the current month, for example 31 in January or 28 or 29 in February, set the
        // right end of the axis.
        int monthMaxDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
        int y = ca.get(Calendar.YEAR);//获取年份
        int month = ca.get(Calendar.MONTH) + 1;//获取月份
        int day = ca.get(Calendar.DATE);//获取日

        /*重新设置X轴的范围和格式*/
        xAxis.setAxisMaximum(monthMaxDay);
        // Rounds half the day count up: 31 days gives 16 labels and 30 gives 15. With force set to
        // false the library may show fewer.
        xAxis.setLabelCount(monthMaxDay % 2 == 0 ? monthMaxDay / 2 : monthMaxDay / 2 + 1, false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The month is captured when the method runs: with month 3, value 5.0 prints
                // "3/5".
                return month + "/" + (int) value;
            }
        });
        xAxis.setAxisMinimum(1);
        if (powerRecords.size() > 0) {
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < powerRecords.size(); i++) {
                float data = powerRecords.get(i);
                /*Entry表示每一个坐标点*/
                entries.add(new Entry(i, data));
            }
            /*代表一组数据*/
            LineDataSet lineDataSet1 = new LineDataSet(entries, null);
            /*设置线条和圆点颜色*/
            lineDataSet1.setColors(new int[]{Color.GREEN});
            lineDataSet1.setCircleColors(new int[]{Color.GREEN});
            lineDataSet1.setDrawCircleHole(false);

            /*是否对线下方进行填充，结合数据拐点形成一个闭环图形*/
            lineDataSet1.setDrawFilled(true);
            lineDataSet1.setFillColor(MyApp.getMycontext().getResources().getColor(R.color.color_3300FF00));

            lineDataSet1.setValueFormatter(new MyFormatter());

            LineData lineData = new LineData(lineDataSet1);
            mLineChart.setData(lineData);
        }
        mLineChart.invalidate();
    }


    /**
     * 设置 X 轴按年每月的数据展示
     */
    public static void setXYears(List<Float> powerRecords) {
        // As in setXMonths, the leading zero shifts the caller's list so that record k falls on
        // month k + 1; 1 is January.
        powerRecords.add(0, 0f);
        mLineChart.clear();
        /*本月的天数*/
        Calendar ca = Calendar.getInstance();
        int monthMaxDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
        int y = ca.get(Calendar.YEAR);//获取年份
        int month = ca.get(Calendar.MONTH) + 1;//获取月份
        int day = ca.get(Calendar.DATE);//获取日

        /*重新设置X轴的范围和格式*/
        xAxis.setAxisMaximum(12);
        xAxis.setLabelCount(12, false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Value 1.0 prints "1月" and 12.0 prints "12月".
                return ((int) value) + "月";
            }
        });
        xAxis.setAxisMinimum(1);
        if (powerRecords.size() > 0) {
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < powerRecords.size(); i++) {
                float data = powerRecords.get(i);
                /*Entry表示每一个坐标点*/
                entries.add(new Entry(i, data));
            }
            /*代表一组数据*/
            LineDataSet lineDataSet1 = new LineDataSet(entries, null);
            /*设置线条和圆点颜色*/
            lineDataSet1.setColors(new int[]{Color.GREEN});
            lineDataSet1.setCircleColors(new int[]{Color.GREEN});
            lineDataSet1.setDrawCircleHole(false);

            /*是否对线下方进行填充，结合数据拐点形成一个闭环图形*/
            lineDataSet1.setDrawFilled(true);
            lineDataSet1.setFillColor(MyApp.getMycontext().getResources().getColor(R.color.color_3300FF00));

            lineDataSet1.setValueFormatter(new MyFormatter());

            LineData lineData = new LineData(lineDataSet1);
            mLineChart.setData(lineData);
        }
        mLineChart.invalidate();
    }
}
