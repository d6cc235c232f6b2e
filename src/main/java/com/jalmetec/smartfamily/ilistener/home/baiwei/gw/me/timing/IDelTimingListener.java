/*
 * Callback for deleting a timing entry; success reports an integer timing id, failure an error
 * message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.timing;

public interface IDelTimingListener {

    void onDelTimingSuccess(int timingId);

    void onDelTimingError(String errorMsg);
}
