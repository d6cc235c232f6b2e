/*
 * Outcome of deleting scenes; success passes the affected scene ids as a List of Integer.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

import java.util.List;

public interface DeleteSceneModeListener {
    void onDeleteSceneModeSuccess(List<Integer> deleteSceneIds);
    void onDeleteSceneModeError(String error);
}
