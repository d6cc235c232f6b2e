/*
 * Pairs a device attribute string and a state string with an ImageView; all three are settable.
 */
package com.jalmetec.smartfamily.bean;

import android.widget.ImageView;

/** A curtain row's icon and the state it is animating towards. */
public class CurtainImageViewBean {
    private String device_attr;
    /**
     * Holds a strong reference to the view, so keeping this bean alive also keeps that view and
     * its context alive.
     */
    private ImageView imageView;
    private String state;

    public String getDevice_attr() {
        return device_attr;
    }

    public void setDevice_attr(String device_attr) {
        this.device_attr = device_attr;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
