/*
 * Plain data holder for one vision test record, with getters and setters and no other logic. Every
 * field is a String, including the eye results and both timestamps, so no parsing or validation
 * happens here. This differs from TemperatureBean, which stores its times as Date.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 此类用于视力监测
 */
public class VisionBean {
    private String ResultID;//视力记录编号
    private String PID;//患者编号
    private String PName;//患者姓名
    private String PSex;//患者性别
    private String PIDCard;//患者身份证
    private String LeftEye;//左眼视力
    private String RightEye;//右眼视力
    private String TwoEye;//双眼视力
    private String ColorBlind;//色盲检测结果
    /**
     * Kept as raw text; any date parsing has to happen where the value is used.
     */
    private String TestingTime;//检测时间
    /**
     * A String here, while the field of the same name in TemperatureBean is a Date.
     */
    private String TS;
    private String Status;//检测状态

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getPIDCard() {
        return PIDCard;
    }

    public void setPIDCard(String PIDCard) {
        this.PIDCard = PIDCard;
    }

    public String getTestingTime() {
        return TestingTime;
    }

    public void setTestingTime(String testingTime) {
        TestingTime = testingTime;
    }

    public String getPSex() {
        return PSex;
    }

    public void setPSex(String PSex) {
        this.PSex = PSex;
    }

    public String getLeftEye() {
        return LeftEye;
    }

    public void setLeftEye(String leftEye) {
        LeftEye = leftEye;
    }

    public String getResultID() {
        return ResultID;
    }

    public void setResultID(String resultID) {
        ResultID = resultID;
    }

    public String getRightEye() {
        return RightEye;
    }

    public void setRightEye(String rightEye) {
        RightEye = rightEye;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getColorBlind() {
        return ColorBlind;
    }

    public void setColorBlind(String colorBlind) {
        ColorBlind = colorBlind;
    }

    public String getTwoEye() {
        return TwoEye;
    }

    public void setTwoEye(String twoEye) {
        TwoEye = twoEye;
    }

    public String getPName() {
        return PName;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }

    public String getTS() {
        return TS;
    }

    public void setTS(String TS) {
        this.TS = TS;
    }
}
