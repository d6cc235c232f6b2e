/*
 * Outcome of a linkage control request; success passes a message string and an integer linkage
 * code.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.linkage;

/**
 * 联动控制器界面
 */
public interface IGWLinkageControlListener {
    void onGWLinkageControlSuccess(String msg, int linkageCode);

    void onGWLinkageControlError(String error);
}
