/*
 * Lets the user pick a brightness percentage for one device while building a scene, and returns it
 * as a scene entry. onCreate reads the device's status JSON from the intent extras, turns its
 * 0–255 level into a 0–100 bar position and shows it. The seek-bar listener keeps the percent
 * label and power icon in step while the bar moves. Tapping the right title button packs the
 * device id, scene id and a status JSON into a SceneModelContent, sets it as the activity result
 * with code 4 and closes the screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.EditSceneActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONException;
import org.json.JSONObject;

public class AdjustableLightActivity extends BWBaseActivity {

    @Bind(R.id.sbr)
    DiscreteSeekBar sbr;
    @Bind(R.id.off)
    ImageView off;
    @Bind(R.id.tv_name)
    TextView tvName;
    /**
     * Scene id from the extras, copied unchanged into the returned entry.
     */
    private int sceneBeanId;
    /**
     * Bar value from 0 to 100 used when saving; it is set from the stored level and at the end of
     * each drag, not on every change.
     */
    private int progress;
    private DeviceInfo deviceInfo;
    /**
     * Result code passed to setResult when the scene entry is returned.
     */
    private int ADJUSTABLELIGHT=4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adjustable_light);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        String device_status = bundle.getString("device_status");
        // The extras must carry these keys; a missing bundle or device makes onCreate or the save
        // step throw.
        deviceInfo = (DeviceInfo)bundle.getSerializable("deviceInfo");
        sceneBeanId =bundle.getInt("sceneBeanId");
        setRightLayout(R.mipmap.gou);
        try {
            JSONObject obj = new JSONObject(device_status);
            // Only an "on" status is applied, so for an "off" or unknown status the bar keeps its
            // default and progress stays 0, and saving without a drag stores "off".
            if (!obj.isNull("state") && obj.optString("state").equals("on")) {
                int level=obj.getInt("level");
                // Integer division truncates, so a level of 128 gives 12800/255 = 50 and a level
                // of 255 gives 100.
                sbr.setProgress(level*100/255);
                progress=level*100/255;
                tvName.setText(level*100/255+"%");
                if(level>0){
                    off.setImageResource(R.mipmap.power_on);
                }else {
                    off.setImageResource(R.mipmap.power_off);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        sbr.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
                // fromUser is not checked, so the label and icon also follow changes made in code.
                tvName.setText(value+"%");
                if(value>0){
                    off.setImageResource(R.mipmap.power_on);
                }else {
                    off.setImageResource(R.mipmap.power_off);
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
                // progress is preset from the stored level and updated whenever a drag ends.
                progress=discreteSeekBar.getProgress();
            }
        });

    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        SceneModelContent sceneModelContent = new SceneModelContent();
        JSONObject obj = new JSONObject();
        sceneModelContent.setDevice_id(deviceInfo.getDevice_id());
        // Each entry is written with type 0 and no delay.
        sceneModelContent.setType(0);
        sceneModelContent.setDelay(0);
        sceneModelContent.setScene_id(sceneBeanId);
        // A progress of 0 is stored as plain "off" with no level key. Any other value stores "on"
        // plus the bar value scaled back to 0–255 as level.
        if (progress == 0) {
            try {
                obj.put("state", "off");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                obj.put("state", "on");
                // The +50 rounds to the nearest level instead of truncating: 50 gives
                // (12750+50)/100 = 128, which maps back to 50 on the next load, and 100 gives 255.
                obj.put("level",(progress*255+50)/100);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        sceneModelContent.setDevice_status(obj.toString());
        Intent intent = new Intent(AdjustableLightActivity.this, EditSceneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sceneModelContent", sceneModelContent);
        intent.putExtras(bundle);
        // The result is set before finish so that it is delivered when the screen closes.
        AdjustableLightActivity.this.setResult(ADJUSTABLELIGHT, intent);
        finish();
    }
}
