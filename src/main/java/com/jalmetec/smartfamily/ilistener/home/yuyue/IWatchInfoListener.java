/*
 * Callback pair for watch info: a WatchInfoBean list on success, else an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.yuyue;

import com.jalmetec.smartfamily.bean.WatchInfoBean;

import java.util.List;

public interface IWatchInfoListener {
    void onWatchInfoSuccess(List<WatchInfoBean> list);

    void onWatchInfoError(String error);
}
