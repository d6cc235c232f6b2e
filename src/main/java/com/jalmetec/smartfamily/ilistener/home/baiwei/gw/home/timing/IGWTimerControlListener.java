/*
 * Outcome of a timer control request; success passes back a TimerInfo object, failure an error
 * message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.timing;

import com.jalmetec.smartfamily.bean.TimerInfo;

/**
 * 定时控制页面
 */
public interface IGWTimerControlListener {
    void onGWTimerControlSuccess(TimerInfo timerInfo);

    void onGWTimerControlError(String error);
}
