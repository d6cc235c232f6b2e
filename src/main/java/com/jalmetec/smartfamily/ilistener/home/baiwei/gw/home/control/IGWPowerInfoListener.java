/*
 * Returns power readings as a list of floats plus a separate float total, tagged with the record
 * type enum nested in PowerInfoActivity, so this listener depends on that activity class.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control;

import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power.PowerInfoActivity;

import java.util.List;

/**
 * 插座能耗管理
 */
public interface IGWPowerInfoListener {
    void onGWPowerInfoSuccess(List<Float> list, float total, PowerInfoActivity.powerRecordType powerRecordType);

    void onGWPowerInfoError(String error);
}
