/*
 * Read-only final charge and payment code strings, never assigned in this class.
 */
package com.jalmetec.smartfamily.bean;

public class ResourceBidBean {
    private String finalCharge;
    private String paymentCoding;

    public String getFinalCharge() {
        return finalCharge;
    }

    public String getPaymentCoding() {
        return paymentCoding;
    }

}
