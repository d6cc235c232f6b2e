/*
 * Callback pair for the if-bid query: one raw string on success, an error message otherwise.
 */
package com.jalmetec.smartfamily.ilistener.home.yuyue;

public interface IResourceIfBidListener {
    void onResourceIfBidSuccess(String obj);

    void onResourceIfBidError(String error);
}
