/*
 * Callbacks for the credits detail list: a loaded list, an error, the end of a refresh, and an
 * empty result.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.i;

import com.jalmetec.smartfamily.bean.CreaditsDetailBean;

import java.util.ArrayList;

public interface ICreaditsDetailView {
    void onCreaditsDetailSuccess(ArrayList<CreaditsDetailBean> list);

    void onCreaditsDetailError(String error);

    void onStopRefresh();

    void onNoData();
}
