/*
 * Read-only feedback record with an int id, a title, a time string and a list of image strings.
 */
package com.jalmetec.smartfamily.bean;

import java.util.List;

public class FeedbackBean {
    private int id;
    private String feedbackTitle;
    private String feedbackTime;
    /**
     * Returned as stored, so it may be null.
     */
    private List<String> imageList;

    public int getId() {
        return id;
    }

    public String getFeedbackTitle() {
        return feedbackTitle;
    }

    public String getFeedbackTime() {
        return feedbackTime;
    }

    public List<String> getImageList() {
        return imageList;
    }

}
