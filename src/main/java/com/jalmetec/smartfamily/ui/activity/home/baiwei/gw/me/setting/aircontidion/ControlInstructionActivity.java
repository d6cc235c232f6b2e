/*
 * Edits the settings that one scene step sends to a heating and cooling device and returns them as
 * a SceneModelContent. onCreate reads the intent extras, and onStart applies the device status
 * JSON once by clicking the buttons that match it. onViewClicked keeps the highlights and the
 * sys_mode, work_mode, fan_mode and isheatpoint fields in step. When the right-hand button is
 * tapped, setOnRightClick turns those fields and the slider into the returned JSON. hide and
 * display remove or show the system-mode, fan and setpoint controls depending on the work mode.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.aircontidion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.EditSceneActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONException;
import org.json.JSONObject;

public class ControlInstructionActivity extends BWBaseActivity {
    @Bind(R.id.tv_off)
    TextView tvOff;
    @Bind(R.id.img_off)
    ImageView imgOff;
    @Bind(R.id.tv_fl)
    TextView tvFl;
    @Bind(R.id.bt_jieneng)
    Button bt_Jieneng;
    @Bind(R.id.bt_lijia)
    Button bt_Lijia;
    @Bind(R.id.bt_hengwen1)
    Button bt_Hengwen1;
    @Bind(R.id.tv_moshi)
    TextView tvMoshi;
    @Bind(R.id.bt_zhileng)
    Button btZhileng;
    @Bind(R.id.bt_zhire)
    Button btZhire;
    @Bind(R.id.bt_songfeng)
    Button btSongfeng;
    @Bind(R.id.tv_fx)
    TextView tvFx;
    @Bind(R.id.bt_fengxiangzidong)
    Button bt_Fengxiangzidong;
    @Bind(R.id.bt_one)
    Button bt_One;
    @Bind(R.id.bt_two)
    Button btTwo;
    @Bind(R.id.tv_wendu)
    TextView tvWendu;
    @Bind(R.id.seekbar)
    DiscreteSeekBar seekbar;
    @Bind(R.id.dushu)
    TextView dushu;
    /**
     * JSON text of the device state passed by the caller; it is parsed only in onStart.
     */
    private String device_status;
    // 1: set point is sent as "coolpoint", 2: as "heatpoint"
    private int isheatpoint=0;
    private DeviceInfo deviceInfo;
    private int sceneBeanId;
    private String sys_mode;
    private String work_mode;
    private String fan_mode;
    /**
     * Setpoint in the unscaled units of the status JSON, as written into the result; the slider
     * shows it divided by 100.
     */
    private int points;
    /**
     * Truncated slider position derived from points, used for whichever setpoint key was present.
     */
    private int coolpoints;
    private int value;
    /**
     * Result code given to setResult so the caller can recognise this screen's reply.
     */
    private int CONTROLINSTRUCTION=7;
    /**
     * Starts false and is set on the first onStart, so the status is applied once per activity
     * instance.
     */
    private boolean statusApplied;
    /**
     * Expects the extras device_status, deviceInfo and sceneBeanId. The status is only stored here
     * and applied in onStart, after ButterKnife has filled the view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.control_instruction);
        ButterKnife.bind(this);
        setTitle("温控器控制指令");
        setRightLayout(R.mipmap.gou);
        Bundle extras = getIntent().getExtras();
        device_status = extras.getString("device_status");
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        sceneBeanId = extras.getInt("sceneBeanId");

    }

    @Override
    protected void onStart() {
        // device_status is applied on the first start only, so coming back to the screen keeps
        // choices not yet confirmed.
        super.onStart();
        if (statusApplied) {
            return;
        }
        statusApplied = true;
        try {
            JSONObject jsonObject = new JSONObject(device_status);
            // A status without sys_mode counts as on. Only the literal "off" takes the else
            // branch, which ignores every other key.
            if (jsonObject.isNull("sys_mode") || !jsonObject.optString("sys_mode").equals("off")) {
                imgOff.setImageResource(R.mipmap.switch_on);
                if (!jsonObject.isNull("sys_mode")) {
                    sys_mode = jsonObject.getString("sys_mode");
                    // The mode is set by clicking its button, so the same code as a tap updates
                    // highlights, sys_mode and isheatpoint.
                    if (sys_mode.equals("cool")) {
                        btZhileng.performClick();
                    } else if (sys_mode.equals("heat")) {
                        btZhire.performClick();
                    } else if (sys_mode.equals("fan_only")) {
                        btSongfeng.performClick();
                    }
                }
                // Work mode is read after system mode so that hide(), run by the constant and
                // leave_home clicks, removes the controls the mode click has just shown.
                if (!jsonObject.isNull("work_mode")) {
                    work_mode = jsonObject.getString("work_mode");
                    if (work_mode.equals("normal")) {
                        // fromHome highlights the normal button without the resets a click on it
                        // would do (cool mode, high fan), so the loaded sys_mode and fan_mode are
                        // kept.
                        fromHome();
                    } else if (work_mode.equals("constant")) {
                        bt_Hengwen1.performClick();
                    } else if (work_mode.equals("leave_home")) {
                        bt_Lijia.performClick();
                    }
                }
                if (!jsonObject.isNull("fan_mode")) {
                    fan_mode = jsonObject.getString("fan_mode");
                    if (fan_mode.equals("high")) {
                        bt_Fengxiangzidong.performClick();
                    } else if (fan_mode.equals("medium")) {
                        bt_One.performClick();
                    } else if (fan_mode.equals("low")) {
                        btTwo.performClick();
                    }
                }
                // coolpoint wins when both keys are present. Example: coolpoint 2650 keeps points
                // at 2650 and puts the slider at 26, since integer division drops the remainder.
                // These assignments run after the mode clicks, so the key found here decides
                // isheatpoint.
                if (!jsonObject.isNull("coolpoint")) {
                    int coolpoint = jsonObject.getInt("coolpoint");
                    points=coolpoint;
                     coolpoints = coolpoint / 100;
                    isheatpoint=1;
                } else if (!jsonObject.isNull("heatpoint")) {
                    int heatpoint = jsonObject.getInt("heatpoint");
                    points=heatpoint;
                     coolpoints = heatpoint / 100;
                    isheatpoint=2;
                }

                // With neither key present, coolpoints stays 0.
                seekbar.setProgress(coolpoints);
                dushu.setText(coolpoints+"℃");
            } else {
                sys_mode="off";
                imgOff.setImageResource(R.mipmap.switch_off);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Attached outside the try, so the label still follows the slider when the status is
        // malformed. It is added after the first setProgress, so loading the status does not pass
        // through it, and the early return keeps it from being added twice.
        seekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                dushu.setText(value+"℃");
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // Only a finished drag rewrites points, always as a whole multiple of 100;
                // stopping at 24, for example, gives 2400.
                value = seekBar.getProgress();
                points = value *100;
                dushu.setText(value+"℃");
            }
        });

    }
    @OnClick({R.id.bt_jieneng, R.id.bt_lijia, R.id.bt_hengwen1,  R.id.bt_zhileng, R.id.bt_zhire, R.id.bt_songfeng,  R.id.bt_fengxiangzidong, R.id.bt_one, R.id.bt_two})
    public void onViewClicked(View view) {
        // Each button group acts as a radio set: the chosen button gets the jieneng_bt background
        // and white text, the others jieneng_bt2 and black text, and the matching mode field is
        // set.
        switch (view.getId()) {
            case R.id.bt_jieneng:
                bt_Jieneng.setBackgroundResource(R.drawable.jieneng_bt);
                bt_Jieneng.setTextColor(getResources().getColor(R.color.white));
                bt_Lijia.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Hengwen1.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Lijia.setTextColor(getResources().getColor(R.color.black));
                bt_Hengwen1.setTextColor(getResources().getColor(R.color.black));
                work_mode="normal";
                // Choosing normal resets the system mode to cool and the fan to high by calling
                // this handler directly, which bypasses the click listener; display() then shows
                // every control again.
                onViewClicked(btZhileng);
                onViewClicked(bt_Fengxiangzidong);
                display();
                break;
            case R.id.bt_lijia:
                bt_Lijia.setBackgroundResource(R.drawable.jieneng_bt);
                bt_Lijia.setTextColor(getResources().getColor(R.color.white));
                bt_Jieneng.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Jieneng.setTextColor(getResources().getColor(R.color.black));
                bt_Hengwen1.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Hengwen1.setTextColor(getResources().getColor(R.color.black));
                work_mode="leave_home";
                // leave_home and constant hide the system-mode, fan and setpoint controls. The
                // values behind them remain, but setOnRightClick sends only work_mode for these
                // modes.
                hide();
                break;
            case R.id.bt_hengwen1:
                bt_Hengwen1.setBackgroundResource(R.drawable.jieneng_bt);
                bt_Hengwen1.setTextColor(getResources().getColor(R.color.white));
                bt_Jieneng.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Jieneng.setTextColor(getResources().getColor(R.color.black));
                bt_Lijia.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Lijia.setTextColor(getResources().getColor(R.color.black));
                hide();
                work_mode="constant";
                break;
            case R.id.bt_zhileng:
                btZhileng.setBackgroundResource(R.drawable.jieneng_bt);
                btZhire.setBackgroundResource(R.drawable.jieneng_bt2);
                btSongfeng.setBackgroundResource(R.drawable.jieneng_bt2);
                btZhileng.setTextColor(getResources().getColor(R.color.white));
                btZhire.setTextColor(getResources().getColor(R.color.black));
                btSongfeng.setTextColor(getResources().getColor(R.color.black));
                sys_mode="cool";
                // Cool and heat each pick which setpoint key setOnRightClick writes; fan_only
                // leaves isheatpoint unchanged and only hides the setpoint controls.
                isheatpoint=1;
                seekbar.setVisibility(View.VISIBLE);
                tvWendu.setVisibility(View.VISIBLE);
                dushu.setVisibility(View.VISIBLE);

                break;
            case R.id.bt_zhire:
                btZhire.setBackgroundResource(R.drawable.jieneng_bt);
                btZhileng.setBackgroundResource(R.drawable.jieneng_bt2);
                btSongfeng.setBackgroundResource(R.drawable.jieneng_bt2);
                btZhire.setTextColor(getResources().getColor(R.color.white));
                btZhileng.setTextColor(getResources().getColor(R.color.black));
                btSongfeng.setTextColor(getResources().getColor(R.color.black));
                sys_mode="heat";
                isheatpoint=2;
                seekbar.setVisibility(View.VISIBLE);
                tvWendu.setVisibility(View.VISIBLE);
                dushu.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_songfeng:
                btSongfeng.setBackgroundResource(R.drawable.jieneng_bt);
                btZhileng.setBackgroundResource(R.drawable.jieneng_bt2);
                btZhire.setBackgroundResource(R.drawable.jieneng_bt2);
                btSongfeng.setTextColor(getResources().getColor(R.color.white));
                btZhileng.setTextColor(getResources().getColor(R.color.black));
                btZhire.setTextColor(getResources().getColor(R.color.black));
                sys_mode="fan_only";
                seekbar.setVisibility(View.GONE);
                tvWendu.setVisibility(View.GONE);
                dushu.setVisibility(View.GONE);
                break;
            case R.id.bt_fengxiangzidong:
                bt_Fengxiangzidong.setBackgroundResource(R.drawable.jieneng_bt);
                bt_One.setBackgroundResource(R.drawable.jieneng_bt2);
                btTwo.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Fengxiangzidong.setTextColor(getResources().getColor(R.color.white));
                bt_One.setTextColor(getResources().getColor(R.color.black));
                btTwo.setTextColor(getResources().getColor(R.color.black));
                fan_mode="high";
                break;
            case R.id.bt_one:
                bt_One.setBackgroundResource(R.drawable.jieneng_bt);
                bt_Fengxiangzidong.setBackgroundResource(R.drawable.jieneng_bt2);
                btTwo.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_One.setTextColor(getResources().getColor(R.color.white));
                bt_Fengxiangzidong.setTextColor(getResources().getColor(R.color.black));
                btTwo.setTextColor(getResources().getColor(R.color.black));
                fan_mode="medium";
                break;
            case R.id.bt_two:
                btTwo.setBackgroundResource(R.drawable.jieneng_bt);
                bt_Fengxiangzidong.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_One.setBackgroundResource(R.drawable.jieneng_bt2);
                btTwo.setTextColor(getResources().getColor(R.color.white));
                bt_Fengxiangzidong.setTextColor(getResources().getColor(R.color.black));
                bt_One.setTextColor(getResources().getColor(R.color.black));
                fan_mode="low";
                break;
        }
    }
    /**
     * Removes the eleven system-mode, fan and setpoint views; it changes no field, only what the
     * user can see and tap.
     */
    public void hide(){
        btZhileng.setVisibility(View.GONE);
        btZhire.setVisibility(View.GONE);
        btSongfeng.setVisibility(View.GONE);
        tvMoshi.setVisibility(View.GONE);
        tvFx.setVisibility(View.GONE);
        bt_Fengxiangzidong.setVisibility(View.GONE);
        bt_One.setVisibility(View.GONE);
        btTwo.setVisibility(View.GONE);
        seekbar.setVisibility(View.GONE);
        tvWendu.setVisibility(View.GONE);
        dushu.setVisibility(View.GONE);

    }
    /**
     * Shows the same eleven views that hide() removes, including the setpoint slider whatever
     * system mode is selected.
     */
    public void display(){
        btZhileng.setVisibility(View.VISIBLE);
        btZhire.setVisibility(View.VISIBLE);
        btSongfeng.setVisibility(View.VISIBLE);
        tvMoshi.setVisibility(View.VISIBLE);
        tvFx.setVisibility(View.VISIBLE);
        bt_Fengxiangzidong.setVisibility(View.VISIBLE);
        bt_One.setVisibility(View.VISIBLE);
        btTwo.setVisibility(View.VISIBLE);
        seekbar.setVisibility(View.VISIBLE);
        tvWendu.setVisibility(View.VISIBLE);
        dushu.setVisibility(View.VISIBLE);
    }
    /**
     * Builds the scene step and hands it back to the caller. The JSON content is chosen by
     * work_mode first and falls back to the off state only when no work mode is set.
     */
    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        // The step always has type 0 and delay 0 and targets the device and scene passed in the
        // extras.
        SceneModelContent sceneModelContent = new SceneModelContent();
        JSONObject jsonObject=new JSONObject();
        sceneModelContent.setDevice_id(deviceInfo.getDevice_id());
        sceneModelContent.setType(0);
        sceneModelContent.setDelay(0);
        sceneModelContent.setScene_id( sceneBeanId);
        if ("constant".equals(work_mode)){
            try {
                jsonObject.put("work_mode","constant");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if ("leave_home".equals(work_mode)){
            try {
                jsonObject.put("work_mode","leave_home");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if ("normal".equals(work_mode)){
            try {
                jsonObject.put("sys_mode",sys_mode);
                // Keeps the exact loaded value while the slider still shows its truncated form,
                // and otherwise uses the slider. Example: points 2650 with progress 26 sends 2650,
                // and moving the slider to 27 sends 2700. With isheatpoint 0, no setpoint key is
                // written.
                int point = points / 100 == seekbar.getProgress() ? points : seekbar.getProgress() * 100;
                if (isheatpoint==1){
                    jsonObject.put("coolpoint",point);
                }else if (isheatpoint==2){
                    jsonObject.put("heatpoint",point);
                }
                jsonObject.put("work_mode",work_mode);
                jsonObject.put("fan_mode",fan_mode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if ("off".equals(sys_mode)){
            try {
                jsonObject.put("sys_mode","off");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // If no work mode was ever chosen and the device did not start off, this is an empty
        // object.
        sceneModelContent.setDevice_status(jsonObject.toString());
        Intent intent = new Intent(this, EditSceneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sceneModelContent", sceneModelContent);
        intent.putExtras(bundle);
        // The caller receives the content under the "sceneModelContent" extra with result code 7,
        // and finish() then closes the screen.
        setResult(CONTROLINSTRUCTION, intent);
        finish();
    }

    /**
     * Highlights the normal work-mode button and shows all controls, but leaves work_mode,
     * sys_mode and fan_mode untouched; onStart has already set work_mode from the status before
     * calling it.
     */
    public void fromHome() {
        bt_Jieneng.setBackgroundResource(R.drawable.jieneng_bt);
        bt_Jieneng.setTextColor(getResources().getColor(R.color.white));
        bt_Lijia.setBackgroundResource(R.drawable.jieneng_bt2);
        bt_Hengwen1.setBackgroundResource(R.drawable.jieneng_bt2);
        bt_Lijia.setTextColor(getResources().getColor(R.color.black));
        bt_Hengwen1.setTextColor(getResources().getColor(R.color.black));
        display();
    }
}
