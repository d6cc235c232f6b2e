/*
 * Reuses the timer screen's air-conditioner instruction editor for a scene step, overriding only
 * how the step is read from the intent and where the current device status comes from. The extra
 * key is still "timerModelContentInfo", but here it must hold a SceneInfoContent.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

import android.content.Intent;

import com.jalmetec.smartfamily.bean.SceneInfoContent;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing.AirInstructionActivity;

/**
 * 空调指令设置 for a scene step: the timer screen's editor, reading a SceneInfoContent.
 */
public class AirInstructionTwoActivity extends AirInstructionActivity {
    private SceneInfoContent sceneInfoContent;

    @Override
    protected void readContentInfo(Intent intent) {
        sceneInfoContent = (SceneInfoContent) intent.getSerializableExtra("timerModelContentInfo");
    }

    @Override
    protected String getDeviceStatus() {
        // Needs readContentInfo to have stored the step first; before that sceneInfoContent is
        // null.
        return sceneInfoContent.getDevice_status();
    }
}
