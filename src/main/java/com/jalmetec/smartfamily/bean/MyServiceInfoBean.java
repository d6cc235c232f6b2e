/*
 * Read-only goods line with name, int count, string price and url; nothing here assigns them, so
 * strings read null and the count 0.
 */
package com.jalmetec.smartfamily.bean;

public class MyServiceInfoBean {
    private String goodsName;
    private int goodsCount;
    private String price;
    private String url;

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }

}
