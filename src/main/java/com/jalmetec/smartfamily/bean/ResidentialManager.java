/*
 * Keeps one shared, mutable set of residence values for the process: community and company codes,
 * an int area id, a binding id, an address, and the resident's certificate type and number,
 * status, name, people type and mobile. getInstance creates the object lazily on the first call
 * and returns that same object to every later caller. Its fields are then set and read one by one
 * through plain accessors.
 */
package com.jalmetec.smartfamily.bean;

/** The resident community chosen on the intercom platform (one per process). */
public class ResidentialManager {
    private static ResidentialManager instance;
    private String communityId;
    private String companyCode;
    private int areaId;
    private String appBindId;
    private String address;
    private String certificatesType;
    private String status;
    private String name;
    private String certificatesNo;
    private String peopleType;
    private String mobile;

    /**
     * synchronized makes the null check and the creation one atomic step, so two threads racing on
     * the first call still get a single instance.
     */
    public static synchronized ResidentialManager getInstance() {
        if (instance == null) {
            instance = new ResidentialManager();
        }
        return instance;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAppBindId() {
        return appBindId;
    }

    public void setAppBindId(String appBindId) {
        this.appBindId = appBindId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The fields from here on have setters only, and nothing in this class reads them back.
     */
    public void setCertificatesType(String certificatesType) {
        this.certificatesType = certificatesType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCertificatesNo(String certificatesNo) {
        this.certificatesNo = certificatesNo;
    }

    public void setPeopleType(String peopleType) {
        this.peopleType = peopleType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
