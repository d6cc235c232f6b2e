package com.jalmetec.smartfamily.bean;

/** One intercom call of the household (getCallLog): who, when, and whether it was answered (1) or not (0). */
public class CallRecordBean {
    private String objName;
    private String startTime;
    private int isAnswer;

    public String getObjName() {
        return objName;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getIsAnswer() {
        return isAnswer;
    }
}
