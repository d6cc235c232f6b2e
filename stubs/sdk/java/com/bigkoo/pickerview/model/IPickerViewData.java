/* Stand-in for Android-PickerView 3.x: an item that shows its own text in the picker. */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
