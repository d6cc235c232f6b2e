/*
 * Lets the user edit one thermostat command and returns it as JSON to the calling screen. onCreate
 * reads the device and the stored command from the intent, parses the command's device_status into
 * the shared fields isOnOrOff, scenes, model, wind, temp and progress, and mirrors them onto the
 * views. Clicks and seek bar moves then change those fields, and setView shows or hides the
 * sections that apply. The check-mark button validates the fields, and backResult turns them back
 * into JSON keys, returned with THERMOSTAT_RESULTCODE and the original position.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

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
import com.jalmetec.smartfamily.bean.SceneInfoContent;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类用途：自控器指令设置
 */
public class ThermostatInstructTwoActivity extends BWBaseActivity {

    @Bind(R.id.ibtn_thermostat_switch)
    ImageButton ib_Switch;//开关
    @Bind(R.id.rb_thermostat_jieneng)
    RadioButton rb_Jieneng;//节能
    @Bind(R.id.rb_thermostat_leave)
    RadioButton rb_Leave;//外出
    @Bind(R.id.rb_thermostat_hengwen)
    RadioButton rb_Hengwen;//恒温
    @Bind(R.id.rb_thermostat_cool)
    RadioButton rb_Cool;//制冷
    @Bind(R.id.rb_thermostat_hot)
    RadioButton rb_Hot;//制热
    @Bind(R.id.rb_thermostat_wind)
    RadioButton rb_Wind;//送风
    @Bind(R.id.rb_thermostat_high)
    RadioButton rb_High;//高风
    @Bind(R.id.rb_thermostat_medium)
    RadioButton rb_Medium;//中风
    @Bind(R.id.rb_thermostat_low)
    RadioButton rb_Low;//低风
    @Bind(R.id.tv_thermostat_progress)
    TextView tv_progress;
    @Bind(R.id.sb_thermostat_progress)
    SeekBar sb_progress;
    @Bind(R.id.ll_thermostat_scenes)
    LinearLayout ll_Scenes;
    @Bind(R.id.ll_thermostat_model)
    LinearLayout ll_Model;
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
    //童锁没有

    private int progress = 0;//进度温度值
    /**
     * Power state. When false, setOnRightClick skips all validation and backResult writes only
     * sys_mode off.
     */
    private boolean isOnOrOff = false;//开关
    /**
     * 0 means none, 1 is rb_Jieneng (work_mode normal), 2 is rb_Leave (leave_home) and 3 is
     * rb_Hengwen (constant). Only 1 opens the mode, wind and temperature sections.
     */
    private int scenes = 0;//场景
    /**
     * 0 means none, 1 is cool, 2 is heat and 3 is fan_only. Mode 3 carries no set point.
     */
    private int model = 0;//模式
    /**
     * 0 means none; 1, 2 and 3 map to fan_mode high, medium and low.
     */
    private int wind = 0;//风速
    /**
     * This is a flag, not a temperature: 1 once a set point is chosen or loaded, 0 when the label
     * should show the nosetting text in red. The degree value itself is progress + 16.
     */
    private int temp = 0;//温度
    public static final int THERMOSTAT_REQUESTCODE = 6;
    /**
     * Result code given to setResult in backResult.
     */
    public static final int THERMOSTAT_RESULTCODE = 7;

    /**
     * Read from the intent, or -1 if that extra is absent, and handed back unchanged in the
     * result.
     */
    private int position;//定时任务具体用哪一条
    /**
     * Set when the device's device_attr equals FloorHeating. It switches both the visible sections
     * and the JSON to the heat-only form.
     */
    private boolean isDuNuan = false;//是不是地暖
    private DeviceInfo deviceInfo;
    /**
     * Supplies the stored device_status JSON that initDevStatus parses.
     */
    private SceneInfoContent sceneInfoContent;//详细指令

    /**
     * Order matters here. ButterKnife.bind must come before initData, because the parse writes to
     * sb_progress and tv_progress. initData sets the bar before initView attaches its listener, so
     * a loaded set point does not pass through onProgressChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thermostat_instruct);
        ButterKnife.bind(this);
        setTitle(getString(R.string.Thermostat_control_Instruction));
        initData();
        setRightLayout(R.mipmap.gou);
        initView();
    }

    //滚动条监听
    private void initView() {
        // Dragging stores the bar position in progress and shows progress + 16 degrees; for
        // example, position 9 shows 25℃.
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    ThermostatInstructTwoActivity.this.progress = progress;//用户选择的温度 比如一开始看到25度，用户拖到27度，那就是27了
                    String temp = (ThermostatInstructTwoActivity.this.progress + 16) + "℃";
                    tv_progress.setText(temp);
                    // The label stays red only while no temperature is set and the bar is at 0.
                    // Any other position marks temp as set, and it stays set even if the bar later
                    // returns to 0. The reset to 0 in setTemp, made while temp is 0, leaves it
                    // unset.
                    if ((ThermostatInstructTwoActivity.this.temp == 0)&&(ThermostatInstructTwoActivity.this.progress==0)) {
                        tv_progress.setTextColor(getResources().getColor(R.color.MyRed));
                    } else {
                        ThermostatInstructTwoActivity.this.temp = 1;
                        tv_progress.setTextColor(getResources().getColor(R.color.MyGreen));
                    }
                }
                //移动开始
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }
                //移动结束
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            }
        );
        // setView runs after the listener is attached, so the bar reset inside setTemp goes
        // through onProgressChanged.
        setView();

    }

    /**
     * Checks run only while the switch is on, and a scene is required. For scene 1, floor heating
     * needs a temperature; other devices need a mode, a wind speed and, unless the mode is
     * fan-only (3), a temperature. Scenes 2 and 3 need nothing more.
     */
    @Override
    public void setOnRightClick() {
        if (isOnOrOff) {
            if (scenes == 0) {
                Toasts.showShort(this, getString(R.string.Please_select_the_scene));
                return;
            }
            if (isDuNuan) {
                if (scenes == 1 && temp == 0) {
                    Toasts.showShort(this, getString(R.string.Please_select_the_temperature));
                    return;
                }
            } else {
                if (scenes == 1 && model == 0) {
                    Toasts.showShort(this, getString(R.string.Please_select_the_mode));
                    return;
                }
                if (scenes == 1 && wind == 0) {
                    Toasts.showShort(this, getString(R.string.Please_select_the_wind_speed));
                    return;
                }
                if (scenes == 1 && model != 3 && temp == 0) {//制冷和制热需要先温度
                    Toasts.showShort(this, getString(R.string.Please_select_the_temperature));
                    return;
                }
            }
        }
        //对控制指令设置
        backResult();
    }

    /**
     * Builds the command from the state fields. A set point is sent as (progress + 16) * 100, so
     * position 9 gives 2500 for 25℃.
     */
    private void backResult() {
        JSONObject jsonObject = new JSONObject();
        try {
            // For floor heating, scene 1 sends sys_mode heat with a heatpoint, whatever model and
            // wind hold.
            if (isDuNuan) {
                if (isOnOrOff) {
                    if (scenes == 1) {
                        jsonObject.put("work_mode", "normal");
                        jsonObject.put("sys_mode", "heat");
                        jsonObject.put("heatpoint", (progress + 16) * 100);
                    } else if (scenes == 2) {
                        jsonObject.put("work_mode", "leave_home");
                    } else if (scenes == 3) {
                        jsonObject.put("work_mode", "constant");
                    }
                } else {
                    jsonObject.put("sys_mode", "off");
                }
            } else {
                //sys_mode：off 关闭 cool 制冷 heat 制热 fan_only 送风
                //work_mode恒温：constant 节能：normal 离家：leave_home
                //coolpoint制冷点，heatpoint 制热点，精度为0.01，即温度乘以100
                //fan_mode风速：low medium high
                if (isOnOrOff) {
                    if (scenes == 1) {//节能
                        jsonObject.put("work_mode", "normal");
                        if (model == 1) {//制冷
                            jsonObject.put("sys_mode", "cool");
                            jsonObject.put("coolpoint", (progress + 16) * 100);
                        } else if (model == 2) {//制热
                            jsonObject.put("sys_mode", "heat");
                            jsonObject.put("heatpoint", (progress + 16) * 100);
                        } else if (model == 3) {//送风
                            jsonObject.put("sys_mode", "fan_only");
                        }
                        // fan_mode is written for every mode, fan_only included.
                        if (wind == 1) {//高档风速
                            jsonObject.put("fan_mode", "high");
                        } else if (wind == 2) {//中档风速
                            jsonObject.put("fan_mode", "medium");
                        } else if (wind == 3) {//低档风速
                            jsonObject.put("fan_mode", "low");
                        }
                    } else if (scenes == 2) {//外出
                        jsonObject.put("work_mode", "leave_home");
                    } else if (scenes == 3) {//恒温
                        jsonObject.put("work_mode", "constant");
                    }
                } else {
                    jsonObject.put("sys_mode", "off");
                }
            }

        } catch (JSONException e) {
            // A failed put is only logged, and the result is still returned with the keys added
            // before the failure.
            e.printStackTrace();
        }
        // The JSON travels as a string extra named jsonObject, alongside the unchanged position.
        Intent mIntent = new Intent();
        mIntent.putExtra("jsonObject", jsonObject.toString());
        mIntent.putExtra("position", position);
        setResult(THERMOSTAT_RESULTCODE, mIntent);
        finish();
    }

    /**
     * Expects the deviceInfo and timerModelContentInfo extras; initDevStatus runs only after both
     * are read.
     */
    private void initData() {
        Intent intent = getIntent();
        deviceInfo = (DeviceInfo) intent.getSerializableExtra("deviceInfo");
        // TextUtils.equals compares by content and returns false when only one side is null, so a
        // null device_attr counts as not floor heating.
        isDuNuan = TextUtils.equals(deviceInfo.getDevice_attr(), "FloorHeating");
        sceneInfoContent = (SceneInfoContent) intent.getSerializableExtra("timerModelContentInfo");
        position = intent.getIntExtra("position", -1);

        initDevStatus();
    }

    //先把已经有的数据取出来，以便用户改
    private void initDevStatus() {
        // A null or empty status leaves every field at its default: switched off with nothing
        // selected.
        String device_status = sceneInfoContent.getDevice_status();
        if (!TextUtils.isEmpty(device_status)) {
            try {
                JSONObject jsonObject = new JSONObject(device_status);
                if (!jsonObject.isNull("sys_mode")) {
                    String sys_mode = jsonObject.getString("sys_mode");//模式
                    // Any sys_mode other than off counts as on. An unrecognised value turns the
                    // switch on but leaves model at 0.
                    isOnOrOff = !TextUtils.equals("off", sys_mode);
                    if (TextUtils.equals("cool", sys_mode)) {//制冷
                        model = 1;
                    } else if (TextUtils.equals("heat", sys_mode)) {//制热
                        model = 2;
                    } else if (TextUtils.equals("fan_only", sys_mode)) {//通风
                        model = 3;
                        temp=0;//通风没有温度
                    }
                } else {
                    // A stored command without sys_mode is read as switched on.
                    isOnOrOff = true;//查询指令没有sys_mode字段，标示自控器此时是打开状态
                }

                if (!jsonObject.isNull("work_mode")) {
                    String work_mode = jsonObject.getString("work_mode");//模式
                    if (TextUtils.equals("normal", work_mode)) {//节能
                        scenes = 1;
                    } else if (TextUtils.equals("leave_home", work_mode)) {//离家
                        scenes = 2;
                        temp=0;//离家没有温度
                    } else if (TextUtils.equals("constant", work_mode)) {//恒温
                        scenes = 3;
                        temp=0;//定温没有温度
                    }
                }
                // Set points are hundredths of a degree, shifted by the bar's offset of 16: 2500
                // becomes 25 - 16 = 9. Integer division drops fractions, so 2550 also gives 9. If
                // both keys are present, coolpoint is read second and wins.
                if (!jsonObject.isNull("heatpoint")) {
                    int heatpoint = jsonObject.getInt("heatpoint");
                    progress = heatpoint/100-16;
                    temp = 1;
                    sb_progress.setProgress(progress);
                }

                if (!jsonObject.isNull("coolpoint")) {
                    int coolpoint = jsonObject.getInt("coolpoint");
                    progress = coolpoint/100-16;
                    temp = 1;
                    sb_progress.setProgress(progress);
                }

                // The bar was moved before its listener existed, so the label is filled in here.
                // The local String shadows the temp field only inside this block.
                if(temp ==1){
                    String temp = (progress + 16) + "℃";
                    tv_progress.setText(temp);
                    setTemp();
                }

                if (!jsonObject.isNull("fan_mode")) {
                    String fan_mode = jsonObject.getString("fan_mode");//模式
                    if (TextUtils.equals("high", fan_mode)) {//高档风速
                        wind = 1;
                    } else if (TextUtils.equals("medium", fan_mode)) {//中档风速
                        wind = 2;
                    } else if (TextUtils.equals("low", fan_mode)) {//低档风速
                        wind = 3;
                    }
                }
                // Marks the parsed state on the switch and radio groups. Checking radios from code
                // does not call onViewClicked.
                setDevStatus();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private void setDevStatus() {
        if (!isOnOrOff) {//开关
            ib_Switch.setBackgroundResource(R.mipmap.switch_off);
        } else {
            ib_Switch.setBackgroundResource(R.mipmap.switch_on);
            // The radio buttons are read from child positions 0, 2 and 4 of each group, so value n
            // maps to childIndexes[n - 1]; for example, wind 3 checks child 4. The fields only
            // ever hold 0 to 3, which keeps this lookup in range.
            int childIndexes[] = {0, 2, 4};
            if (scenes != 0) {//默认情况（不设置）下不处理
                RadioButton radioButton = (RadioButton) rg_Scenes.getChildAt(childIndexes[scenes - 1]);
                radioButton.setChecked(true);
            }
            if (model != 0) {//默认情况（不设置）下不处理
                RadioButton radioButton = (RadioButton) rg_Model.getChildAt(childIndexes[model - 1]);
                radioButton.setChecked(true);
            }
            if (wind != 0) {//默认情况（不设置）下不处理
                RadioButton radioButton = (RadioButton) rg_Wind.getChildAt(childIndexes[wind - 1]);
                radioButton.setChecked(true);
            }
        }
    }

    /**
     * Radio clicks only set fields. Choosing scene 2 or 3 also clears mode, wind and temperature,
     * and fan-only clears temperature. Every case except the wind buttons calls setView to refresh
     * the sections.
     */
    @OnClick({R.id.ibtn_thermostat_switch, R.id.rb_thermostat_jieneng, R.id.rb_thermostat_leave, R.id.rb_thermostat_hengwen,
            R.id.rb_thermostat_cool, R.id.rb_thermostat_hot, R.id.rb_thermostat_wind,
            R.id.rb_thermostat_high, R.id.rb_thermostat_medium, R.id.rb_thermostat_low})
    public void onViewClicked(View view) {
        //场景全都处理为单选按钮，不可以取消选择
        switch (view.getId()) {
            case R.id.ibtn_thermostat_switch://开关
                if (isOnOrOff) {
                    ib_Switch.setBackgroundResource(R.mipmap.switch_off);
                } else {
                    ib_Switch.setBackgroundResource(R.mipmap.switch_on);
                }
                // Switching off wipes every selection, so the next switch-on starts empty. setView
                // then hides and clears all the groups.
                isOnOrOff = !isOnOrOff;
                if (!isOnOrOff) {//关的时候清除所有按钮
                    scenes = 0;
                    model = 0;
                    wind = 0;
                    temp = 0;
                }
                setView();
                break;
            case R.id.rb_thermostat_jieneng://节能
                scenes = 1;
                setView();
                break;
            case R.id.rb_thermostat_leave://外出
                scenes = 2;
                model = 0;
                wind = 0;
                temp = 0;
                setView();
                break;
            case R.id.rb_thermostat_hengwen://恒温
                scenes = 3;
                model = 0;
                wind = 0;
                temp = 0;
                setView();
                break;
            case R.id.rb_thermostat_cool://制冷
                model = 1;
                setView();
                break;
            case R.id.rb_thermostat_hot://制热
                model = 2;
                setView();
                break;
            case R.id.rb_thermostat_wind://送风
                model = 3;
                temp = 0;
                setView();
                break;
            // Wind choices change no section's visibility, so these cases skip setView.
            case R.id.rb_thermostat_high://高风
                wind = 1;
                break;
            case R.id.rb_thermostat_medium://中风
                wind = 2;
                break;
            case R.id.rb_thermostat_low://低风
                wind = 3;
                break;
        }
    }

    /**
     * Hidden groups also get clearCheck so stale radio marks do not show when they reappear. The
     * matching fields are reset in onViewClicked, not here.
     */
    private void setView() {
        if (!isOnOrOff) {//关闭清空选择,并且隐藏下方的场景选择
            ll_Scenes.setVisibility(View.GONE);
            rg_Scenes.clearCheck();
            ll_Model.setVisibility(View.GONE);
            rg_Model.clearCheck();
            ll_Wind.setVisibility(View.GONE);
            rg_Wind.clearCheck();
            ll_Temp.setVisibility(View.GONE);
        } else {
            ll_Scenes.setVisibility(View.VISIBLE);
            if (scenes == 1) {//节能时才显示后面的
                if (isDuNuan) {
                    ll_Model.setVisibility(View.GONE);
                    rg_Model.clearCheck();
                    ll_Wind.setVisibility(View.GONE);
                    rg_Wind.clearCheck();
                    ll_Temp.setVisibility(View.VISIBLE);
                } else {
                    ll_Model.setVisibility(View.VISIBLE);
                    ll_Wind.setVisibility(View.VISIBLE);
                    // The temperature section appears only for cool or heat.
                    if (model == 0||model==3) {//模式冷热时才有温度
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
        // Runs on every refresh, so an unset temperature always resets the bar and label.
        setTemp();
    }

    /**
     * With temp 0 the bar goes to 0, which fires onProgressChanged while temp is still 0 and so
     * leaves it unset. The text is set after that call, replacing the 16℃ the listener wrote.
     */
    private void setTemp() {
        if(temp == 0){
            progress = 0;
            sb_progress.setProgress(progress);
            tv_progress.setText(getResources().getString(R.string.nosetting));
            tv_progress.setTextColor(getResources().getColor(R.color.MyRed));
        }else{
            tv_progress.setTextColor(getResources().getColor(R.color.MyGreen));
        }
    }

}
