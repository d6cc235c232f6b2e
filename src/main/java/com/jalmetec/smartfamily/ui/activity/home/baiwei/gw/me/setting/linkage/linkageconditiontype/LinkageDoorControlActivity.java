/*
 * Edits the door/window level used in a linkage. onCreate reads the saved device_status JSON from
 * the incoming linkage and shows its level on a seek bar, with a percent label and an on/off
 * label. The activity remembers the level the user settles on. When the right-hand tick is
 * pressed, setOnRightClick writes a new status JSON back into the linkage and returns it to the
 * caller with result code DOOR. The progress field is the only link between the slider and the
 * saved result.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.EditorialLinkageActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkageDoorControlActivity extends BWBaseActivity {


    /**
     * Result code passed to setResult when the edited linkage is returned.
     */
    public int DOOR = 33;
    @Bind(R.id.sbr)
    DiscreteSeekBar sbr;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.off)
    TextView off;
    private int sceneBeanId;
    /**
     * Level written on confirm. It is set from the stored status and after that changes only when
     * a drag ends, so it stays 0 unless one of those sets it.
     */
    private int progress;
    private DeviceInfo deviceInfo;
    private LinkageInfolLink linkageInfolLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doorcontrol_activity);
        ButterKnife.bind(this);
        setTitle("智能门窗控制");
        Bundle bundle = getIntent().getExtras();
        linkageInfolLink = (LinkageInfolLink) bundle.getSerializable("linkageInfolLink");
        deviceInfo = (DeviceInfo) bundle.getSerializable("deviceInfo");

        // device_status must be a JSON string. If it does not parse, or an on state has no level,
        // the JSONException is printed and the widgets and progress keep their defaults.
        String device_status = linkageInfolLink.getDevice_status();
        setRightLayout(R.mipmap.gou);
        try {
            JSONObject jsonObject = new JSONObject(device_status);
            if (!jsonObject.isNull("state")) {
                String state = jsonObject.optString("state");
                // Only an on state restores a level; an off or missing state leaves everything at
                // its default. For example, {"state":"on","level":40} shows 40% and the on label.
                if (state.equals("on")) {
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

        // The labels follow every progress change, but progress itself is copied only in
        // onStopTrackingTouch.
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
                progress = seekBar.getProgress();
            }
        });
    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        JSONObject jsonObject = new JSONObject();
        // A zero level is saved as {"state":"off"} with no level key. Any other value gives a
        // status such as {"state":"on","level":60}, the same shape onCreate reads back.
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
        // The linkage object received in the intent is changed in place and sent back under the
        // same key, so the caller gets it with result code DOOR.
        linkageInfolLink.setDevice_status(jsonObject.toString());
        Intent intent = new Intent(this, EditorialLinkageActivity.class);
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("linkageInfolLink", linkageInfolLink);
        intent.putExtras(bundle2);
        setResult(DOOR, intent);
        finish();
    }


}
