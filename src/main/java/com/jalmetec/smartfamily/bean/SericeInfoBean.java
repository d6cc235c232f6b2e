/*
 * Read-only goods name, image url and market price strings, like the parcelable service entry but
 * not Parcelable.
 */
package com.jalmetec.smartfamily.bean;

public class SericeInfoBean {
    private String goodsName;
    private String imageUrl;
    private String marketPrice;

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

}
