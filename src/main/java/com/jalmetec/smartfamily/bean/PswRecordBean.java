package com.jalmetec.smartfamily.bean;

/** A one-time door password issued before (onetimePwdRecord). */
public class PswRecordBean {
    private String oneTimePwd;
    private String createTime;

    public String getOneTimePwd() {
        return oneTimePwd;
    }

    public String getCreateTime() {
        return createTime;
    }
}
