/*
 * Holds three values, each set by its own constructor. type has no setter, so it stays 0 unless
 * the int constructor was used, while emUserId and isjoin can also be changed later.
 */
package com.jalmetec.smartfamily.bean;

public class EventBusMsgBean {
    private String emUserId;
    private boolean isjoin;
    private int type;
    public int getType() {
        return type;
    }

    public EventBusMsgBean(int type){
        this.type = type;
    }

    public EventBusMsgBean() {

    }

    public EventBusMsgBean(String id) {
        this.emUserId = id;
    }
    public void setIsjoin(boolean isjoin) {
        this.isjoin = isjoin;
    }

    public void setEmUserId(String emUserId) {
        this.emUserId = emUserId;
    }

    public boolean getIsjoin() {
        return isjoin;
    }

    public String getEmUserId() {
        return emUserId;
    }
}
