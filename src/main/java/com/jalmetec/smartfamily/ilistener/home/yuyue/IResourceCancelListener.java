/*
 * Callback pair for cancelling a resource: success carries no data, failure a message.
 */
package com.jalmetec.smartfamily.ilistener.home.yuyue;

public interface IResourceCancelListener {
    void onResourceCancelSuccess();

    void onResourceCancelError(String error);
}
