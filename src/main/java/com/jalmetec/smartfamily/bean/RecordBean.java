/*
 * Serializable, read-only record of one balance change: an int add-or-subtract flag, an int top-up
 * way, a modification time, balances, a relation id and a reason, plus two nested objects, one
 * with a payment way and number and one with a recharge number. The nested classes are
 * Serializable too, which Java serialization of the outer object needs whenever those fields are
 * non-null.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class RecordBean implements Serializable {
    private int addOrSubtrac;
    private String modifyTime;
    private int topUpWay;
    private String userBalance;
    private String relationId;
    /**
     * Both balance and userBalance are strings, so amounts stay as text and any sum needs parsing
     * first.
     */
    private String balance;
    private String reason;
    private AccountBalanceRechargeVoBean accountBalanceRechargeVo;
    private AccountRechageFlatVoBean accountRechageFlatVo;

    public int getAddOrSubtrac() {
        return addOrSubtrac;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getTopUpWay() {
        return topUpWay;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getBalance() {
        return balance;
    }

    public String getReason() {
        return reason;
    }

    public AccountBalanceRechargeVoBean getAccountBalanceRechargeVo() {
        return accountBalanceRechargeVo;
    }

    public AccountRechageFlatVoBean getAccountRechageFlatVo() {
        return accountRechageFlatVo;
    }

    public static class AccountBalanceRechargeVoBean implements Serializable {
        private int way;
        private String paymentNo;

        public int getWay() {
            return way;
        }

        public String getPaymentNo() {
            return paymentNo;
        }
    }

    public static class AccountRechageFlatVoBean implements Serializable {
        private String rechargeNo;

        public String getRechargeNo() {
            return rechargeNo;
        }
    }
}
