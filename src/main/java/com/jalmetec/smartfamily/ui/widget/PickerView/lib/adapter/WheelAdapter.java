/*
 * Contract a wheel picker reads: how many entries there are and the entry at each index.
 */
package com.jalmetec.smartfamily.ui.widget.PickerView.lib.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
