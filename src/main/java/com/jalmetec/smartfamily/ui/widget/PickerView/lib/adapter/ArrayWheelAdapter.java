/*
 * Serves a wheel picker from a list but exposes at most length entries. For example, 10 items with
 * length 5 count as 5, and getItem returns null past index 4.
 */
package com.jalmetec.smartfamily.ui.widget.PickerView.lib.adapter;

import java.util.ArrayList;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final ArrayList<T> items;
    private final int length;

    public ArrayWheelAdapter(ArrayList<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    @Override
    public int getItemsCount() {
        return Math.min(items.size(), length);
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }
}
