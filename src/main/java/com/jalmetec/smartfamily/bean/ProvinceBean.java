/*
 * Wraps one name for a picker list; getPickerViewText returns it unchanged, null included.
 */
package com.jalmetec.smartfamily.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

public class ProvinceBean implements IPickerViewData {
    private String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
