/*
 * Pairs scene modification and scene addition; each delivers a SceneInfoBean on success and has
 * its own error callback.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

import com.jalmetec.smartfamily.bean.SceneInfoBean;

public interface ModifySceneListener {
    void ModifySceneSuccess(SceneInfoBean sceneInfoBean);
    /**
     * Same signature as the success method in AddSceneModeListener.
     */
    void onAddSceneModeSuccess(SceneInfoBean sceneInfoBean);

    void ModifySceneError(String error);

    void onAddSceneModeError(String error);
}
