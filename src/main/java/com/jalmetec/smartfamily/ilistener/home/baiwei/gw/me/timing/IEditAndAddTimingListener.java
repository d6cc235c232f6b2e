/*
 * Shared callback for editing or adding a timing entry; success reports a timing id.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.timing;

public interface IEditAndAddTimingListener {

    void onEditAndAddTimingSuccess(int timingId);

    void onEditAndAddTimingError(String errorMsg);
}
