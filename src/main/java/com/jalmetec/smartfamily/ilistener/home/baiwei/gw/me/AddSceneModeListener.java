/*
 * Outcome of adding a scene mode; success returns a SceneInfoBean, failure an error message
 * string.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

import com.jalmetec.smartfamily.bean.SceneInfoBean;

public interface AddSceneModeListener {
    void onAddSceneModeSuccess(SceneInfoBean sceneInfoBean);
    void onAddSceneModeError(String error);
}
