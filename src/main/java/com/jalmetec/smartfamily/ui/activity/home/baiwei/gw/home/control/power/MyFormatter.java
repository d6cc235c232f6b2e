/*
 * Formats point value labels for the power charts: an exact zero gives an empty label, and any
 * other value prints through String.valueOf, so 2.0 shows as "2.0".
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 坐标点数值的格式化类
 * <p/>
 * 数值为0时不显示，其他数值原样显示
 */
public class MyFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (value == 0f) {
            return "";
        }
        return String.valueOf(value);
    }
}
