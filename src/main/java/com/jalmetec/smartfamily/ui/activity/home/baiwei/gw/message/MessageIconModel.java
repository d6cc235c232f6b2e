/*
 * Maps a message record's event value to the background drawable of a list icon, with one static
 * helper per message kind. Each helper has a fallback, so every input, including unlisted values,
 * gets an icon.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.message;

import android.text.TextUtils;
import android.widget.ImageView;

import com.jalmetec.smartfamily.R;

public class MessageIconModel {
    /**
     * Compares with TextUtils.equals, so a null event does not throw; like any string other than
     * the two matched ones, it falls through to the last icon.
     */
    public static void setAlarmIcon(ImageView iv, String event) {
        if (TextUtils.equals("SmokeS", event)) {
            iv.setBackgroundResource(R.mipmap.yanwutanceqi);
        } else if (TextUtils.equals("ContactS", event)) {
            iv.setBackgroundResource(R.mipmap.menchuangci);
        } else {
            iv.setBackgroundResource(R.mipmap.hongwaitanceqi);
        }
    }

    // 按门锁事件码设置图标
    public static void setDoorIcon(ImageView iv, int event) {
        // Codes 0 through 4 share one icon; any code not listed, including negative ones, gets the
        // same icon as 16.
        switch (event) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                iv.setBackgroundResource(R.mipmap.bwkaimen);
                break;
            case 16:
                iv.setBackgroundResource(R.mipmap.guanmen);
                break;
            case 17:
                iv.setBackgroundResource(R.mipmap.menweiguanhao);
                break;
            case 32:
                iv.setBackgroundResource(R.mipmap.lijia);
                break;
            case 48:
                iv.setBackgroundResource(R.mipmap.fangxiechi);
                break;
            case 49:
                iv.setBackgroundResource(R.mipmap.fangchaijingbao);
                break;
            case 50:
                iv.setBackgroundResource(R.mipmap.mimacuowu);
                break;
            case 64:
                iv.setBackgroundResource(R.mipmap.didianliang);
                break;
            case 65:
                iv.setBackgroundResource(R.mipmap.didiandiya);
                break;
            default:
                iv.setBackgroundResource(R.mipmap.guanmen);
                break;
        }
    }

    /**
     * Only 1 and 2 have their own icons; every other value uses the generic one.
     */
    public static void setEventIcon(ImageView iv, int event) {
        if (event == 1) {
            iv.setBackgroundResource(R.mipmap.timer);
        } else if (event == 2) {
            iv.setBackgroundResource(R.mipmap.linkage_setting);
        } else {
            iv.setBackgroundResource(R.mipmap.shijian);
        }
    }
}
