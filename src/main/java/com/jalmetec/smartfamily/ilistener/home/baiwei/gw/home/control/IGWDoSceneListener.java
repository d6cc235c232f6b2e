/*
 * Outcome of running a scene; success has no payload, failure passes an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control;

public interface IGWDoSceneListener {
    void onGWDoSceneSuccess();

    void onGWDoSceneError(String error);
}
