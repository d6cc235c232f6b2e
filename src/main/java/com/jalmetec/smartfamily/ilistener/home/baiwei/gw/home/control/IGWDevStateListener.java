/*
 * Delivers device states on success as a raw JSONArray, so the implementation does its own
 * parsing.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control;

import org.json.JSONArray;

/**
 * 获取状态监听器
 */
public interface IGWDevStateListener {
    void onGWDevStateError(String error);

    void onGWDevStateSuccess(JSONArray jsonArrayDevState);
}
