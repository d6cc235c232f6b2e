/*
 * Read-only coupon record: id, int coupon type, balance, discount, description, background
 * picture, begin and end times and a user relation id.
 */
package com.jalmetec.smartfamily.bean;

public class DiscountTicketLVITemBean {
    private String id;
    /**
     * The only numeric field; its codes are not defined here, and an unset value reads as 0.
     */
    private int couponType;
    /**
     * Amounts and times are strings, so callers must parse them before any arithmetic or
     * comparison.
     */
    private String couponBlances;
    private String discount;
    private String couponInformation;
    private String backgroundPic;
    private String couponBeginTime;
    private String couponEndTime;
    private String userRelationId;

    public String getId() {
        return id;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getCouponBlances() {
        return couponBlances;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCouponInformation() {
        return couponInformation;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public String getCouponBeginTime() {
        return couponBeginTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getUserRelationId() {
        return userRelationId;
    }

}
