/*
 * Read-only product detail record: names, prices, units, sales figures, images and several int
 * flags, all exposed through getters with no setters. Prices and counts are held as strings, so
 * any arithmetic on them needs parsing by the caller.
 */
package com.jalmetec.smartfamily.bean;

import java.util.List;

public class CommodityDetailsBean {
    private String id;
    private String goodsName;
    private String memberPrice;
    private String goodsIntrade;
    private String merchantName;
    private String closingRemarks;
    private String goodsUnit;
    private String goodsUnitCount;
    private String salesVolume;
    private String imageUrl;
    /**
     * Typed as Object, so it may hold any value type; callers must test its type before using it
     * as a number or as text.
     */
    private Object factSalesVolume;
    private List<String> attachments;
    /**
     * These ints read 0 when never set, so a missing value cannot be told apart from an explicit
     * zero.
     */
    private int isIntegral;
    private int returnIntegration;
    private int integralDeduction;
    private int isService;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getGoodsIntrade() {
        return goodsIntrade;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getClosingRemarks() {
        return closingRemarks;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getGoodsUnitCount() {
        return goodsUnitCount;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Object getFactSalesVolume() {
        return factSalesVolume;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public int getIsIntegral() {
        return isIntegral;
    }

    public int getReturnIntegration() {
        return returnIntegration;
    }

    public int getIntegralDeduction() {
        return integralDeduction;
    }

    public int getIsService() {
        return isService;
    }

}
