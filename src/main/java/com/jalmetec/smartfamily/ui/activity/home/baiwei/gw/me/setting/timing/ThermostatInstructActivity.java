/*
 * Lets the user compose the thermostat command stored in a timer entry and returns it to the
 * calling screen as a JSON string. onCreate reads the device, the timer entry and its list
 * position from the intent. It parses the entry's existing device_status into the int fields
 * scenes, model, wind, temp and the slider offset, and checks the matching radio buttons; only
 * after that does it attach the slider listener and lay out the sections. Clicks change those
 * fields, and setView shows or hides the scene, mode, fan and temperature sections to match. The
 * right title button validates the fields, and backResult encodes them, with setpoints in
 * hundredths of a degree, under result code 7 before finishing.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.TimerModelContentInfo;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ThermostatInstructActivity extends BWBaseActivity {

    public static final int THERMOSTAT_REQUESTCODE = 6;
    /**
     * Result code passed to setResult in backResult, together with the JSON string and the
     * position extras.
     */
    public static final int THERMOSTAT_RESULTCODE = 7;

    @Bind(R.id.ibtn_thermostat_switch)
    ImageButton ib_Switch;
    @Bind(R.id.rb_thermostat_jieneng)
    RadioButton rb_Jieneng;
    @Bind(R.id.rb_thermostat_leave)
    RadioButton rb_Leave;
    @Bind(R.id.rb_thermostat_hengwen)
    RadioButton rb_Hengwen;

    @Bind(R.id.rb_thermostat_cool)
    RadioButton rb_Cool;
    @Bind(R.id.rb_thermostat_hot)
    RadioButton rb_Hot;
    @Bind(R.id.rb_thermostat_wind)
    RadioButton rb_Wind;

    @Bind(R.id.rb_thermostat_high)
    RadioButton rb_High;
    @Bind(R.id.rb_thermostat_medium)
    RadioButton rb_Medium;
    @Bind(R.id.rb_thermostat_low)
    RadioButton rb_Low;

    @Bind(R.id.tv_thermostat_progress)
    TextView tv_progress;
    @Bind(R.id.sb_thermostat_progress)
    SeekBar sb_progress;
    @Bind(R.id.ll_thermostat_model)
    LinearLayout ll_Model;
    @Bind(R.id.ll_thermostat_scenes)
    LinearLayout ll_Scenes;
    @Bind(R.id.ll_thermostat_wind)
    LinearLayout ll_Wind;
    @Bind(R.id.ll_thermostat_temp)
    LinearLayout ll_Temp;

    @Bind(R.id.rg_thermostat_scenes)
    RadioGroup rg_Scenes;
    @Bind(R.id.rg_thermostat_model)
    RadioGroup rg_Model;
    @Bind(R.id.rg_thermostat_wind)
    RadioGroup rg_Wind;

    /**
     * Slider position counted from 16℃: 0 means 16℃ and 9 means 25℃.
     */
    private int progress = 0;
    /**
     * Whether the command turns the device on; when false, the only key sent is sys_mode off.
     */
    private boolean isOnOrOff = false;
    private int scenes = 0; //0未定义，1节能模式，2离家模式，3恒温模式
    private int model = 0;  //0未定义，1制冷模式 2制热模式 3送风模式
    private int wind = 0;  //0未定义，1高风，2 中风，3低风
    private int temp = 0;  //0未定义，没设置，//1设置了
    private boolean isDuNuan = false;  //是否地暖
    /**
     * List position of the timer entry from the starting intent, -1 when the extra is absent; it
     * is echoed back unchanged in the result.
     */
    private int position;

    private DeviceInfo deviceInfo;
    private TimerModelContentInfo timerModelContentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thermostat_instruct);
        // Binding must come before initData, because initDevStatus already writes to the seek bar,
        // the label and the radio buttons.
        ButterKnife.bind(this);

        setTitle(getString(R.string.Thermostat_control_Instruction));
        initData();
        setRightLayout(R.mipmap.gou);

        // initView runs after initData, so the restored slider position is set while no listener
        // is attached. Only then does setView lay out the sections from the restored fields.
        initView();
    }

    private void initView() {
        // Once attached, onProgressChanged fires for user drags and also for programmatic
        // setProgress calls.
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ThermostatInstructActivity.this.progress = progress;
                // For example, progress 9 shows "25℃".
                String s_temp = (progress + 16) + "℃";
                tv_progress.setText(s_temp);
                // Position 0 while no temperature has been chosen stays red and unset. Any other
                // position, or any position once temp is 1, marks the temperature as chosen, so
                // dragging back to 16℃ after a choice keeps it.
                if (temp == 0 && ThermostatInstructActivity.this.progress == 0) {
                    tv_progress.setTextColor(getResources().getColor(R.color.MyRed));
                } else {
                    temp = 1;
                    tv_progress.setTextColor(getResources().getColor(R.color.MyGreen));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        setView();
    }

    @Override
    public void setOnRightClick() {
        // Validation applies only when switching on; an off command needs no fields and goes
        // straight to backResult.
        if (isOnOrOff) {
            if (scenes == 0) {
                Toasts.showShort(this,getString(R.string.Please_select_the_scene));
                return;
            }
            // In the energy saving scene, floor heating needs only a temperature. An air
            // conditioner needs a mode, a fan speed and, unless the mode is fan only (3), a
            // temperature. Scenes 2 and 3 need nothing more.
            if (isDuNuan) { //地暖
                if (scenes == 1 && temp == 0) {
                    Toasts.showShort(this,getString(R.string.Please_select_the_temperature));
                    return;
                }
            } else {//空调
                if (scenes == 1 && model == 0) {
                    Toasts.showShort(this,getString(R.string.Please_select_the_mode));
                    return;
                }
                if (scenes == 1 && wind == 0) {
                    Toasts.showShort(this,getString(R.string.Please_select_the_wind_speed));
                    return;
                }
                if (scenes == 1 && model != 3 && temp == 0) {
                    Toasts.showShort(this,getString(R.string.Please_select_the_temperature));
                    return;
                }
            }
        }
        backResult();
    }


    /**
     * 后退，回传结果
     */
    private void backResult() {
        // The keys written depend on device kind, power and scene. Off yields only
        // {"sys_mode":"off"}, scenes 2 and 3 yield only work_mode, and scene 1 adds mode, setpoint
        // and fan.
        JSONObject jsonObject = new JSONObject();
        try {

            if (isDuNuan) { //地暖
                if (isOnOrOff) {
                    if (scenes == 1) {
                        jsonObject.put("work_mode", "normal");
                        jsonObject.put("sys_mode", "heat");
                        // Setpoints are sent in hundredths of a degree: progress 9 gives (9 + 16)
                        // * 100 = 2500.
                        jsonObject.put("heatpoint", (progress + 16) * 100);
                    } else if (scenes == 2) {
                        jsonObject.put("work_mode", "leave_home");
                    } else if (scenes == 3) {
                        jsonObject.put("work_mode", "constant");
                    }
                } else {
                    jsonObject.put("sys_mode", "off");
                }
            } else {//空调
                if (isOnOrOff) {
                    if (scenes == 1) {
                        jsonObject.put("work_mode", "normal");
                        // A model of 0 writes no sys_mode, and the fan-only mode writes no
                        // setpoint.
                        if (model == 1) {
                            jsonObject.put("sys_mode", "cool");
                            jsonObject.put("coolpoint", (progress + 16) * 100);
                        } else if (model == 2) {
                            jsonObject.put("sys_mode", "heat");
                            jsonObject.put("heatpoint", (progress + 16) * 100);
                        } else if (model == 3) {
                            jsonObject.put("sys_mode", "fan_only");
                        }

                        // A wind of 0 writes no fan_mode key.
                        if (wind == 1) {
                            jsonObject.put("fan_mode", "high");
                        } else if (wind == 2) {
                            jsonObject.put("fan_mode", "medium");
                        } else if (wind == 3) {
                            jsonObject.put("fan_mode", "low");
                        }

                    } else if (scenes == 2) {
                        jsonObject.put("work_mode", "leave_home");
                    } else if (scenes == 3) {
                        jsonObject.put("work_mode", "constant");
                    }
                } else {
                    jsonObject.put("sys_mode", "off");
                }
            }

        } catch (JSONException e) {
            // On a JSONException, the keys written so far are still returned.
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.putExtra("jsonObject", jsonObject.toString());
        intent.putExtra("position", position);
        // The result always carries both extras, and finish closes the screen straight after.
        setResult(THERMOSTAT_RESULTCODE, intent);
        finish();
    }

    private void initData() {
        Intent intent = getIntent();
        // Both serializable extras are expected to be present. deviceInfo is used only, through
        // its device_attr, to decide whether the screen works in floor heating mode.
        deviceInfo = (DeviceInfo) intent.getSerializableExtra("deviceInfo");
        isDuNuan = TextUtils.equals(deviceInfo.getDevice_attr(), "FloorHeating");
        timerModelContentInfo = (TimerModelContentInfo) intent.getSerializableExtra("timerModelContentInfo");
        position = intent.getIntExtra("position", -1);

        initDevStatus();
    }

    private void initDevStatus() {
        // An empty or absent status leaves every field at its default: off, with nothing chosen.
        String device_status = timerModelContentInfo.getDevice_status();
        if (!TextUtils.isEmpty(device_status)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(device_status);
                if (!jsonObject.isNull("sys_mode")) {
                    String sys_mode = jsonObject.getString("sys_mode");
                    // Any sys_mode other than off counts as on. A value other than cool, heat or
                    // fan_only leaves model at 0.
                    isOnOrOff = !TextUtils.equals("off", sys_mode);  //"off"代表关
                    if (TextUtils.equals("cool", sys_mode)) {
                        model = 1;
                    } else if (TextUtils.equals("heat", sys_mode)) {
                        model = 2;
                    } else if (TextUtils.equals("fan_only", sys_mode)) {
                        model = 3;
                        temp = 0;//送风模式不需要温度
                    }
                } else {  //如果"sys_mode"这个值为空，则认为设备是开着的
                    isOnOrOff = true;
                }

                // Only the three known work_mode values set a scene; any other value keeps scenes
                // at 0.
                if (!jsonObject.isNull("work_mode")) {
                    String work_mode = jsonObject.getString("work_mode");
                    if (TextUtils.equals("normal", work_mode)) {
                        scenes = 1;
                    } else if (TextUtils.equals("leave_home", work_mode)) {
                        scenes = 2;
                        temp = 0;//离家模式不需要温度
                    } else if (TextUtils.equals("constant", work_mode)) {
                        scenes = 3;
                        temp = 0;//恒温模式不需要温度
                    }
                }

                // Setpoints arrive in hundredths of a degree: 2500 gives 2500/100 - 16 = 9.
                // Integer division drops the remainder, so 2550 also gives 9. No listener is
                // attached yet, so setProgress does not run onProgressChanged.
                if (!jsonObject.isNull("heatpoint")) {
                    int heatpoint = jsonObject.getInt("heatpoint");
                    progress = heatpoint/100 - 16;
                    temp = 1; //有温度数值代表已经设置过温度了
                    sb_progress.setProgress(progress);
                }
                // When both keys are present, coolpoint is read last and decides the slider.
                // Either key sets temp to 1, even after a scene or mode above reset it to 0.
                if (!jsonObject.isNull("coolpoint")) {
                    int coolpoint = jsonObject.getInt("coolpoint");
                    progress = coolpoint/100 - 16;
                    temp = 1; //有温度数值代表已经设置过温度了
                    sb_progress.setProgress(progress);
                }
                if (temp == 1) {//有温度数值代表已经设置过温度了
                    // The label is written by hand here because no slider listener fires during
                    // this restore.
                    String s_temp = (progress + 16) + "℃";
                    tv_progress.setText(s_temp);
                    setTemp();
                }

                if (!jsonObject.isNull("fan_mode")) {
                    String fan_mode = jsonObject.getString("fan_mode");
                    if (TextUtils.equals("high", fan_mode)) {
                        wind = 1;
                    } else if (TextUtils.equals("medium", fan_mode)) {
                        wind = 2;
                    } else if (TextUtils.equals("low", fan_mode)) {
                        wind = 3;
                    }
                }

                // Only the switch image and the radio buttons are set here; section visibility
                // follows later from setView in initView.
                setDevStatus();

            } catch (JSONException e) {
                // A malformed status skips setDevStatus and keeps whatever fields were parsed
                // before the failure.
                e.printStackTrace();
            }
        }
    }

    private void setDevStatus() {
        if (!isOnOrOff) {
            ib_Switch.setBackgroundResource(R.mipmap.switch_off);
        } else {
            ib_Switch.setBackgroundResource(R.mipmap.switch_on);
            // Each radio group keeps its three buttons at child positions 0, 2 and 4, so a code
            // from 1 to 3 picks childIndexes[code - 1]; for example, wind 2 checks child 2. The
            // codes come only from initDevStatus's mapping, which stays within 1 to 3.
            int[] childIndexes = {0, 2, 4};
            if (scenes != 0) {
                RadioButton item_scenes = (RadioButton) rg_Scenes.getChildAt(childIndexes[scenes - 1]);
                item_scenes.setChecked(true);
            }
            if (model != 0) {
                RadioButton item_Model = (RadioButton) rg_Model.getChildAt(childIndexes[model - 1]);
                item_Model.setChecked(true);
            }
            if (wind != 0) {
                RadioButton item_wind = (RadioButton) rg_Wind.getChildAt(childIndexes[wind - 1]);
                item_wind.setChecked(true);
            }
        }
    }

    /**
     * 各种按钮被点击了
     */
    @OnClick({R.id.ibtn_thermostat_switch, R.id.rb_thermostat_jieneng, R.id.rb_thermostat_leave,
            R.id.rb_thermostat_hengwen, R.id.rb_thermostat_cool, R.id.rb_thermostat_hot,
            R.id.rb_thermostat_wind, R.id.rb_thermostat_high, R.id.rb_thermostat_medium,
            R.id.rb_thermostat_low})
    public void onViewClicked(View view) {
        // The switch, scene and mode clicks call setView because they change which sections show;
        // fan clicks only record the code.
        switch (view.getId()) {
            case R.id.ibtn_thermostat_switch:  //开关
                if (isOnOrOff) {
                    ib_Switch.setBackgroundResource(R.mipmap.switch_off);
                } else {
                    ib_Switch.setBackgroundResource(R.mipmap.switch_on);
                }
                // The image is swapped from the old state before the flag flips, so it shows the
                // new state.
                isOnOrOff = !isOnOrOff;
                if (!isOnOrOff) { //若以前设置过，清除以前的设置
                    scenes = 0;
                    model = 0;
                    wind = 0;
                    temp = 0;
                }
                setView();
                break;
            case R.id.rb_thermostat_jieneng:  //节能模式
                scenes = 1;
                setView();
                break;
            case R.id.rb_thermostat_leave:
                // The leave-home and constant scenes send no mode, fan or setpoint, so those
                // fields are cleared along with their sections.
                scenes = 2;
                model = 0;
                wind = 0;
                temp = 0;
                setView();
                break;
            case R.id.rb_thermostat_hengwen:
                scenes = 3;
                model = 0;
                wind = 0;
                temp = 0;
                setView();
                break;
            case R.id.rb_thermostat_cool:
                model = 1;
                setView();
                break;
            case R.id.rb_thermostat_hot:
                model = 2;
                setView();
                break;
            case R.id.rb_thermostat_wind:
                // Fan only sends no setpoint, so temp is reset, and setTemp in setView returns the
                // slider to 0.
                model = 3;
                temp = 0;
                setView();
                break;

            case R.id.rb_thermostat_high:
                wind = 1;
                break;
            case R.id.rb_thermostat_medium:
                wind = 2;
                break;
            case R.id.rb_thermostat_low:
                wind = 3;
                break;
            default:
                break;
        }
    }

    /**
     * 根据点击内容设置界面内容
     */
    private void setView() {
        // Hidden groups get clearCheck so their checked state matches the cleared fields, and a
        // later switch-on shows empty choices.
        if (!isOnOrOff) {
            ll_Scenes.setVisibility(View.GONE);
            rg_Scenes.clearCheck();
            ll_Model.setVisibility(View.GONE);
            rg_Model.clearCheck();
            ll_Wind.setVisibility(View.GONE);
            rg_Wind.clearCheck();
            ll_Temp.setVisibility(View.GONE);
        } else {
            ll_Scenes.setVisibility(View.VISIBLE);
            if (scenes == 1) {
                if (isDuNuan) {
                    ll_Model.setVisibility(View.GONE);
                    rg_Model.clearCheck();
                    ll_Wind.setVisibility(View.GONE);
                    rg_Wind.clearCheck();
                    ll_Temp.setVisibility(View.VISIBLE);
                } else {
                    ll_Model.setVisibility(View.VISIBLE);
                    ll_Wind.setVisibility(View.VISIBLE);
                    // For an air conditioner, the temperature section shows only for cool or heat,
                    // codes 1 and 2.
                    if (model == 0 || model == 3) {
                        ll_Temp.setVisibility(View.GONE);
                    } else {
                        ll_Temp.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ll_Model.setVisibility(View.GONE);
                rg_Model.clearCheck();
                ll_Wind.setVisibility(View.GONE);
                rg_Wind.clearCheck();
                ll_Temp.setVisibility(View.GONE);
            }
        }
        // Always ends with setTemp, so every layout change also resets or recolours the
        // temperature.
        setTemp();
    }

    private void setTemp() {
        // With no temperature chosen, the slider returns to 0. The label is written after
        // setProgress because, once the listener is attached, a change to 0 runs
        // onProgressChanged, which writes "16℃"; this text then replaces it.
        if (temp == 0) {
            progress = 0;
            sb_progress.setProgress(progress);
            tv_progress.setText(getResources().getString(R.string.nosetting));
            tv_progress.setTextColor(getResources().getColor(R.color.MyRed));
        } else {
            // Only the colour changes here; the text stays as the listener or initDevStatus last
            // wrote it.
            tv_progress.setTextColor(getResources().getColor(R.color.MyGreen));
        }
    }
}
