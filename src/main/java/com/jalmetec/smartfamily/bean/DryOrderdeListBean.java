/*
 * Read-only dry-cleaning order record: order number, money and freight values, two int status
 * codes, a pickup time and a list of classify names.
 */
package com.jalmetec.smartfamily.bean;

import java.util.List;

public class DryOrderdeListBean {
    private String orderNo;
    /**
     * These three fields are typed Object and hold whatever value type they were given, so callers
     * must check the type before formatting or computing with them.
     */
    private Object orderMoney;
    private Object isFreight;
    private Object freight;
    private int status;
    private int takeStatus;
    private String pickUpTime;
    private List<DryCleanseClassifyVoBean> dryCleanseClassifyVo;

    public String getOrderNo() {
        return orderNo;
    }

    public Object getOrderMoney() {
        return orderMoney;
    }

    public Object getIsFreight() {
        return isFreight;
    }

    public Object getFreight() {
        return freight;
    }

    public int getStatus() {
        return status;
    }

    public int getTakeStatus() {
        return takeStatus;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public List<DryCleanseClassifyVoBean> getDryCleanseClassifyVo() {
        return dryCleanseClassifyVo;
    }

    /**
     * Each entry carries only a classify name.
     */
    public static class DryCleanseClassifyVoBean {
        private String classifyName;

        public String getClassifyName() {
            return classifyName;
        }

    }

}
