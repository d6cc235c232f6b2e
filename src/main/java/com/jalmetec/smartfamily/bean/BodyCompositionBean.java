/*
 * Stores one body-composition result, such as BodyFatRate, BMI, MuscleAmount, IdealWeight and
 * MetastasisKcal, together with the person and record identifiers, all as Strings behind getter
 * and setter pairs. Nothing is derived here: BMI is kept as given rather than computed from any
 * weight. A caller that wants numbers must parse each value and handle null for unset fields.
 */
package com.jalmetec.smartfamily.bean;

public class BodyCompositionBean {
    private String BodyFatRate;
    private String PIDCard;//身份证号
    private String IdealWeight;
    private String ResultID;
    private String TestingTime;//体检时间
    private String Status;//状态
    private String PSex;
    private String MuscleAmount;
    private String PID;
    private String PName;
    private String TS;
    private String BMI;
    private String MetastasisKcal;

    public String getBodyFatRate() {
        return BodyFatRate;
    }

    /**
     * Fields keep their capitalized names, so a setter with a lowercase parameter, like this one,
     * assigns directly, while setters that repeat the field name need this.
     */
    public void setBodyFatRate(String bodyFatRate) {
        BodyFatRate = bodyFatRate;
    }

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

    public String getMuscleAmount() {
        return MuscleAmount;
    }

    public void setMuscleAmount(String muscleAmount) {
        MuscleAmount = muscleAmount;
    }

    public String getPSex() {
        return PSex;
    }

    public void setPSex(String PSex) {
        this.PSex = PSex;
    }

    public String getMetastasisKcal() {
        return MetastasisKcal;
    }

    public void setMetastasisKcal(String metastasisKcal) {
        MetastasisKcal = metastasisKcal;
    }

    public String getResultID() {
        return ResultID;
    }

    public void setResultID(String resultID) {
        ResultID = resultID;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getBMI() {
        return BMI;
    }

    /**
     * The stored BMI is not checked against IdealWeight or any other field; each setter changes
     * only its own value.
     */
    public void setBMI(String BMI) {
        this.BMI = BMI;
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

    public String getIdealWeight() {
        return IdealWeight;
    }

    public void setIdealWeight(String idealWeight) {
        IdealWeight = idealWeight;
    }
}
