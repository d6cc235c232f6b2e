/*
 * Lock callbacks: a list fetch that returns LockBean entries, an edit success, and a delete
 * success that carries a LockBean.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

import com.jalmetec.smartfamily.bean.LockBean;

import java.util.ArrayList;

public interface LockListener {
    void onLockListenerSuccess(ArrayList<LockBean> lockBeans);

    /**
     * This is the only error callback, so edits and deletions have no failure method of their own.
     */
    void onLockListenerError(String error);

    void oneditLockListenerSuccess();

    void ondeteleSuccess(LockBean lockBean);

}
