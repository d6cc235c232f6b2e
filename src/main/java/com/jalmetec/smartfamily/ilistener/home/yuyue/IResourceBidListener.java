/*
 * Callback pair for a resource bid: the resulting ResourceBidBean, or an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.yuyue;

import com.jalmetec.smartfamily.bean.ResourceBidBean;

public interface IResourceBidListener {
    void onResourceBidSuccess(ResourceBidBean resourceBidBean);

    void onResourceBidError(String error);
}
