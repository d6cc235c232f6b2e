/*
 * Outcome of a scene query; success delivers an ArrayList of SceneBean entries, failure an error
 * message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

import com.jalmetec.smartfamily.bean.SceneBean;

import java.util.ArrayList;

public interface SceneQueryListener {
    void onSceneQuerySuccess(ArrayList<SceneBean> list);
    void onSceneQueryError(String error);
}
