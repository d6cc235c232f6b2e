/*
 * Read-only payment amount and time strings, never assigned in this class.
 */
package com.jalmetec.smartfamily.bean;

public class MealInventoryBean {
    private String paymoney;
    private String paytime;

    public String getPaymoney() {
        return paymoney;
    }

    public String getPaytime() {
        return paytime;
    }

}
