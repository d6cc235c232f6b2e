/*
 * Two success forms, a single type string or an ArrayList of Integer, share one error callback.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

import java.util.ArrayList;

public interface GetPermissionListener {
    void onGetPermissionSuccess(String type);
    void onGetPermissionError(String error);
    void onGetPermissionlistSuccess( ArrayList<Integer> type);
}
