/*
 * Read-only goods listing with an id, image, name, member and market prices, an integral flag and
 * return points, sales volumes and unit data. Nothing in the class assigns the fields, so strings
 * read null and ints 0 until they are filled from outside.
 */
package com.jalmetec.smartfamily.bean;

public class Shoppin {
    private String id;
    private String imageUrl;
    private String goodsName;
    private String memberPrice;
    private String marketPrice;
    private int isIntegral;
    private int returnIntegration;
    /**
     * Typed Object, unlike the string salesVolume beside it, so callers must check its runtime
     * type before use.
     */
    private Object factSalesVolume;
    private String salesVolume;
    private String goodsUnit;
    private String goodsUnitCount;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public int getIsIntegral() {
        return isIntegral;
    }

    public int getReturnIntegration() {
        return returnIntegration;
    }

    public Object getFactSalesVolume() {
        return factSalesVolume;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getGoodsUnitCount() {
        return goodsUnitCount;
    }

}
