/*
 * Holds three strings, msgId, msgClass and msgName, each behind a plain getter and setter.
 */
package com.jalmetec.smartfamily.bean;


/** A report listener registered by a screen (BWBaseActivity removes them on exit). */
public class BWReportBean {
    /**
     * Nothing here checks or defaults these fields, so each stays null until its setter is called.
     */
    private String msgId;
    private String msgClass;
    private String msgName;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgClass() {
        return msgClass;
    }

    public void setMsgClass(String msgClass) {
        this.msgClass = msgClass;
    }

    public String getMsgName() {
        return msgName;
    }

    public void setMsgName(String msgName) {
        this.msgName = msgName;
    }
}
