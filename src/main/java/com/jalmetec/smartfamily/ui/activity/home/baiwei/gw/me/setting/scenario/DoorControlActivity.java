/*
 * Lets the user set a level for one device inside a scene. onCreate reads the device, the scene id
 * and the current device_status JSON, and shows the saved level on the seek bar when the state is
 * on. While the user drags, the percent text and the on/off label follow the slider, and progress
 * is stored when the drag ends. The right-hand button turns progress into a SceneModelContent
 * whose status is off at 0 or on with that level, and returns it with result code DOOR.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONException;
import org.json.JSONObject;

public class DoorControlActivity extends BWBaseActivity {
    //返回结果码
    public int DOOR = 3;

    @Bind(R.id.sbr)
    DiscreteSeekBar sbr;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.off)
    TextView off;
    private DeviceInfo deviceInfo;
    private int sceneBeanId;
    /**
     * Preset from device_status when its state is on, and set again when a drag ends. Otherwise it
     * stays 0 and the saved state is off.
     */
    private int progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doorcontrol_activity);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        String device_status = extras.getString("device_status");
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        sceneBeanId = extras.getInt("sceneBeanId");
        setRightLayout(R.mipmap.gou);

        try {
            JSONObject jsonObject = new JSONObject(device_status);
            if (!jsonObject.isNull("state")) {
                String state = jsonObject.optString("state");
                if (state.equals("on")) {
                    // getInt throws if level is missing or not a number; the catch then leaves
                    // progress at 0 and the slider unset. For example, {"state":"on","level":40}
                    // shows 40% and 开, and saving without dragging returns on with level 40.
                    int level = jsonObject.getInt("level");
                    sbr.setProgress(level);
                    progress = level;
                    tvName.setText(level + "%");
                    if (level > 0) {
                        off.setText("开");
                    } else {
                        off.setText("关");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The listener is attached after the initial setProgress, so the preset value above is
        // shown by the explicit setText calls, not by this listener.
        sbr.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                tvName.setText(value + "%");
                if (value > 0) {
                    off.setText("开");
                } else {
                    off.setText("关");
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // Only the end of a drag updates progress, so the label can change during the drag
                // without touching the saved value. Dragging to 0 makes the save send state off.
                progress = seekBar.getProgress();
            }
        });
    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        SceneModelContent sceneModelContent = new SceneModelContent();
        JSONObject jsonObject = new JSONObject();

        sceneModelContent.setDevice_id(deviceInfo.getDevice_id());
        sceneModelContent.setType(0);
        sceneModelContent.setDelay(0);
        sceneModelContent.setScene_id(sceneBeanId);
        // A level of 0 is saved as {"state":"off"} with no level key, and any other value as
        // {"state":"on","level":n}.
        if (progress == 0) {
            try {
                jsonObject.put("state", "off");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                jsonObject.put("state", "on");
                jsonObject.put("level", progress);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        sceneModelContent.setDevice_status(jsonObject.toString());

        Intent intent = new Intent(this, EditSceneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sceneModelContent", sceneModelContent);
        intent.putExtras(bundle);
        setResult(DOOR, intent);
        finish();
    }

}
