/*
 * Serializable holder for a name and its pinyin, plus a static list of names. getFirstPinYin
 * derives the first pinyin character on each call and stores it in firstPinYin. It needs
 * cityPinyin set and non-empty, or the substring call throws.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.view;

import java.io.Serializable;

public class City implements Serializable {
    private String cityPinyin;
    private String cityName;
    private String firstPinYin;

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

    public String getFirstPinYin() {
        firstPinYin = cityPinyin.substring(0, 1);
        return firstPinYin;
    }


    /**
     * Public, mutable static array, grouped by the initial letter of each name's pinyin from A to
     * Z.
     */
    public static String[] stringCitys = new String[]{"奥克斯", "澳柯玛", "波尔卡", "波音", "春兰", "初虹", "东元", "东芝",
            "大金", "达可", "富士通", "飞鹿", "GMCC", "冠远", "格兰仕", "格力", "华凌", "华宝",
            "华美", "惠而浦", "海信", "海尔", "吉普生", "开利", "科龙", "LG", "乐华", "蓝波", "美的", "美菱",
            "麦克维尔", "日立", "荣事达", "三星", "三洋", "三菱", "上菱", "双鹿", "松下", "松格", "索华", "首华",
            "TCL", "天元", "万事益", "先科", "夏普", "新格", "新科", "新诺", "新飞", "York", "伊莱克斯", "曰索", "月兔", "迎燕", "志高"};
}
