/*
 * Serializable list entry that pairs a brand name and its pinyin initial with a device type, a
 * device attribute and the list of TypeContentModel entries under that brand. It has only
 * accessors.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;
import java.util.List;

public class SortModel implements Serializable {
    private String brand;// 显示品牌的数据
    private String sortLetters; // 显示数据拼音的首字母
    /**
     * typeCount is stored as a String, so callers that need a number must parse it.
     */
    private String typeCount; //总共类型数
    private String devType;
    private String devAttr;

    /**
     * setTypeContent keeps the caller's list itself and getTypeContent hands that same list out,
     * so changes made through either side are shared.
     */
    private List<TypeContentModel> typeContent;

    public String getDevAttr() {
        return devAttr;
    }

    public void setDevAttr(String devAttr) {
        this.devAttr = devAttr;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * The parameter is called name but it is stored in brand.
     */
    public void setBrand(String name) {
        this.brand = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getTypeCount() {
        return typeCount;
    }

    public void setTypeCount(String typeCount) {
        this.typeCount = typeCount;
    }

    public List<TypeContentModel> getTypeContent() {
        return typeContent;
    }

    public void setTypeContent(List<TypeContentModel> typeContent) {
        this.typeContent = typeContent;
    }
}
