/*
 * Maps a door-lock event code to a background image on an ImageView through one static method, so
 * callers need no instance; codes 0x0000 to 0x0003 all share the open-door icon.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.doorlock;

import android.widget.ImageView;

import com.jalmetec.smartfamily.R;

/**
 * Description : 门锁事件图标的model类
 */
public class DoorlockInfoIconModel {
    /**
     * 根据门锁事件设置图标，未知事件不设置
     *
     * @param doorlock_eventIcon  显示图标的控件
     * @param doorlock_event_data 门锁事件
     */
    public static void setIcon(ImageView doorlock_eventIcon, int doorlock_event_data) {
        // Only exact matches set a background; for any other code no branch runs, so the view
        // keeps whatever background it had before.
        if (doorlock_event_data == 0x0000 || doorlock_event_data == 0x0001 || doorlock_event_data == 0x0002 || doorlock_event_data == 0x0003) {
            //开门图标
            doorlock_eventIcon.setBackgroundResource(R.mipmap.bwkaimen);
        } else if (doorlock_event_data == 0x0010) {
            //关门图标
            doorlock_eventIcon.setBackgroundResource(R.mipmap.guanmen);
        } else if (doorlock_event_data == 0x0011) {
            //门未关好图标
            doorlock_eventIcon.setBackgroundResource(R.mipmap.menweiguanhao);
        } else if (doorlock_event_data == 0x0040) {
            //低电量图标
            doorlock_eventIcon.setBackgroundResource(R.mipmap.didianliang);
        } else if (doorlock_event_data == 0x0041) {
            //低电压图标
            doorlock_eventIcon.setBackgroundResource(R.mipmap.didiandiya);
        }
    }

}
