/*
 * Holds one resident record as nineteen String fields with getters and setters. Parcelable support
 * writes all nineteen fields in a fixed order in writeToParcel, and the Parcel constructor reads
 * them back in the same order, so each field lands where it was written. toString emits a
 * JSON-shaped object holding twelve of the fields: photoNum, facePath, imgUrl, useFace,
 * faceWaitTime, photoStatus and faceFonform are left out. CREATOR is how Android rebuilds
 * instances from a parcel.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;

public class ResidentialBean implements Parcelable {
    @Override
    public String toString() {
        // Each value is wrapped in double quotes without escaping, so a null field appears as
        // "null", and the text parses as JSON only when no value contains a quote or backslash.
        return "{" +
                "\"certificatesType\":\""
                + certificatesType + '\"' +
                ", \"appBindId\":\""
                + appBindId + '\"' +
                ", \"address\":\""
                + address + '\"' +
                ", \"status\":\""
                + status + '\"' +
                ", \"name\":\""
                + name + '\"' +
                ", \"certificatesNo\":\""
                + certificatesNo + '\"' +
                ", \"img\":\""
                + img + '\"' +
                ", \"peopleType\":\""
                + peopleType + '\"' +
                ", \"areaId\":\""
                + areaId + '\"' +
                ", \"communityId\":\""
                + communityId + '\"' +
                ", \"mobile\":\""
                + mobile + '\"' +
                ", \"companyCode\":\""
                + companyCode + '\"' +
                '}';
    }

    /**
     * Adding or removing a field here requires the same change at the same position in both
     * writeToParcel and the Parcel constructor; otherwise every later field is read into the wrong
     * slot.
     */
    private String appBindId;
    private String photoNum;
    private String status;
    private String certificatesNo;
    private String img;
    private String areaId;
    private String facePath;
    private String companyCode;
    private String imgUrl;
    private String certificatesType;
    private String useFace;
    private String faceWaitTime;
    private String address;
    private String name;
    private String peopleType;
    private String photoStatus;
    private String faceFonform;
    private String communityId;
    private String mobile;
    public String getAppBindId() {
        return appBindId;
    }

    public void setAppBindId(String appBindId) {
        this.appBindId = appBindId;
    }

    public String getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(String photoNum) {
        this.photoNum = photoNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCertificatesNo() {
        return certificatesNo;
    }

    public void setCertificatesNo(String certificatesNo) {
        this.certificatesNo = certificatesNo;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getFacePath() {
        return facePath;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCertificatesType() {
        return certificatesType;
    }

    public void setCertificatesType(String certificatesType) {
        this.certificatesType = certificatesType;
    }

    public String getUseFace() {
        return useFace;
    }

    public void setUseFace(String useFace) {
        this.useFace = useFace;
    }

    public String getFaceWaitTime() {
        return faceWaitTime;
    }

    public void setFaceWaitTime(String faceWaitTime) {
        this.faceWaitTime = faceWaitTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeopleType() {
        return peopleType;
    }

    public void setPeopleType(String peopleType) {
        this.peopleType = peopleType;
    }

    public String getPhotoStatus() {
        return photoStatus;
    }

    public void setPhotoStatus(String photoStatus) {
        this.photoStatus = photoStatus;
    }


    public String getFaceFonform() {
        return faceFonform;
    }

    public void setFaceFonform(String faceFonform) {
        this.faceFonform = faceFonform;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    /**
     * Lets callers build an instance empty and fill it through the setters; every field stays null
     * until set.
     */
    public ResidentialBean(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The RequiresApi annotation tells lint that callers must be on API level 23 or higher; the
     * body itself calls only writeString.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads back; writeString also
        // stores null values, and readString returns them as null.
        dest.writeString(appBindId);
        dest.writeString(photoNum);
        dest.writeString(status);
        dest.writeString(certificatesNo);
        dest.writeString(img);
        dest.writeString(areaId);
        dest.writeString(facePath);
        dest.writeString(companyCode);
        dest.writeString(imgUrl);
        dest.writeString(certificatesType);
        dest.writeString(useFace);
        dest.writeString(faceWaitTime);
        dest.writeString(address);
        dest.writeString(name);
        dest.writeString(peopleType);
        dest.writeString(photoStatus);
        dest.writeString(faceFonform);
        dest.writeString(communityId);
        dest.writeString(mobile);
    }

    /**
     * createFromParcel calls the protected Parcel constructor; newArray returns a null-filled
     * array of the requested size.
     */
    public static final Creator<ResidentialBean> CREATOR = new Creator<ResidentialBean>(){

        @Override
        public ResidentialBean createFromParcel(Parcel source) {
            return new ResidentialBean(source);
        }

        @Override
        public ResidentialBean[] newArray(int size) {
            return new ResidentialBean[size];
        }
    };
    //构造函数
    protected ResidentialBean(Parcel in) {
        // Reads the nineteen strings in exactly the order writeToParcel wrote them.
        appBindId = in.readString();
        photoNum = in.readString();
        status = in.readString();
        certificatesNo = in.readString();
        img = in.readString();
        areaId = in.readString();
        facePath = in.readString();
        companyCode = in.readString();
        imgUrl = in.readString();
        certificatesType = in.readString();
        useFace = in.readString();
        faceWaitTime = in.readString();
        address = in.readString();
        name = in.readString();
        peopleType = in.readString();
        photoStatus = in.readString();
        faceFonform = in.readString();
        communityId = in.readString();
        mobile = in.readString();
    }
}
