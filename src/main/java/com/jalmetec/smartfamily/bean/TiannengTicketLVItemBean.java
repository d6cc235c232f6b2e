/*
 * Read-only coupon entry: background picture, begin and end times, balance, information text, an
 * int coupon type and a discount string. None is assigned in the class, so the values are null or
 * 0 until filled from outside.
 */
package com.jalmetec.smartfamily.bean;

public class TiannengTicketLVItemBean {
    private String backgroundPic;
    private String couponBeginTime;
    private String couponEndTime;
    private String couponBlances;
    private String couponInformation;
    private int couponType;
    private String discount;

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public String getCouponBeginTime() {
        return couponBeginTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getCouponBlances() {
        return couponBlances;
    }

    public String getCouponInformation() {
        return couponInformation;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getDiscount() {
        return discount;
    }
}
