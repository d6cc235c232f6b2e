/*
 * Orders TVName objects by String.compareTo on getCityPinyin, which is case-sensitive and compares
 * UTF-16 code units.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.view;

import java.util.Comparator;

//这是一个比较类
public class MyPinyinComparator implements Comparator<TVName> {

    @Override
    public int compare(TVName lhs, TVName rhs) {
        return lhs.getCityPinyin().compareTo(rhs.getCityPinyin());
    }

}
