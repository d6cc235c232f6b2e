package com.jalmetec.smartfamily.bean;

public class Recommend {
    private String id;
    private String imgUrl;
    private String title;
    private String recommendRemark;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getRecommendRemark() {
        return recommendRemark;
    }
}
