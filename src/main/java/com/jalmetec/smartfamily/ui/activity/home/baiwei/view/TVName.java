package com.jalmetec.smartfamily.ui.activity.home.baiwei.view;

import java.io.Serializable;

/** A TV brand of the code library (name and its pinyin, used for sorting). */
public class TVName implements Serializable {
    private String cityPinyin;
    private String cityName;

    public String getCityPinyin() {
        return cityPinyin;
    }

    public void setCityPinyin(String cityPinyin) {
        this.cityPinyin = cityPinyin;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
