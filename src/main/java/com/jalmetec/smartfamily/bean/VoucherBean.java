/*
 * Read-only voucher with a string id and one nested coupon object; getCouponVo returns null until
 * something fills that field.
 */
package com.jalmetec.smartfamily.bean;

public class VoucherBean {
    private String id;
    private CouponVoBean couponVo;

    public String getId() {
        return id;
    }

    public CouponVoBean getCouponVo() {
        return couponVo;
    }

    /**
     * Coupon details: background picture, balance and information strings, an int type, and a
     * discount kept as a string, all read-only.
     */
    public static class CouponVoBean {
        private String backgroundPic;
        private String couponBlances;
        private String couponInformation;
        private int couponType;
        private String discount;

        public String getBackgroundPic() {
            return backgroundPic;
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
}
