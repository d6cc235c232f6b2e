/*
 * Edits one air-conditioner command for a timer entry and returns it to the calling screen.
 * initData reads the device, the entry being edited and its list position from the launching
 * Intent, then decodes the saved six-character instruction into selection indexes and instruction
 * characters and shows them in the radio groups and slider. The switch and radio clicks in
 * onViewClicked and the slider listener change the same fields. When the confirm button is
 * pressed, setOnRightClick checks that every section is filled in while the unit is on.
 * backResultData then joins the characters into a new instruction and returns it as JSON through
 * setResult.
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

/**
 * 类说明：空调指令
 */
public class AirInstructionActivity extends BWBaseActivity {
    @Bind(R.id.ibtn_airinstruction_switch)
    ImageButton ibtn_Switch;
    @Bind(R.id.rb_airinstruction_windauto)
    RadioButton rb_Windauto;
    @Bind(R.id.rb_airinstruction_low)
    RadioButton rb_Low;
    @Bind(R.id.rb_airinstruction_medium)
    RadioButton rb_medium;
    @Bind(R.id.rb_airinstruction_high)
    RadioButton rb_high;
    @Bind(R.id.rb_airinstruction_modeauto)
    RadioButton rb_Modeauto;
    @Bind(R.id.rb_airinstruction_cool)
    RadioButton rb_Cool;
    @Bind(R.id.rb_airinstruction_hot)
    RadioButton rb_Hot;
    @Bind(R.id.rb_airinstruction_Dehumidity)
    RadioButton rb_Dehumidity;
    @Bind(R.id.rb_airinstruction_wind)
    RadioButton rb_Wind;
    @Bind(R.id.rb_airinstruction_directionauto)
    RadioButton rb_Directionauto;
    @Bind(R.id.rb_airinstruction_one)
    RadioButton rb_One;
    @Bind(R.id.rb_airinstruction_two)
    RadioButton rb_Two;
    @Bind(R.id.rb_airinstruction_three)
    RadioButton rb_Three;
    @Bind(R.id.rb_airinstruction_four)
    RadioButton rb_Four;
    @Bind(R.id.rb_airinstruction_five)
    RadioButton rb_Five;
    @Bind(R.id.tv_airinstruction_progress)
    TextView tv_Progress;
    @Bind(R.id.sb_airinstruction_progress)
    SeekBar sb_Progress;
    @Bind(R.id.ll_airinstruction_fengliang)
    LinearLayout ll_Fengliang;
    @Bind(R.id.ll_airinstruction_model)
    LinearLayout ll_Model;
    @Bind(R.id.ll_airinstruction_fengxiang)
    LinearLayout ll_Fengxiang;
    @Bind(R.id.ll_airinstruction_temp)
    LinearLayout ll_Temp;
    @Bind(R.id.rg_airinstruction_fengliang)
    RadioGroup rg_Fengliang;
    @Bind(R.id.rg_airinstruction_model)
    RadioGroup rg_Model;
    @Bind(R.id.rg_airinstruction_fenxiang)
    RadioGroup rg_Fenxiang;

    /**
     * deviceInfo supplies the type_id written back in the result, and timerModelContentInfo holds
     * the entry whose saved device_status is decoded on open.
     */
    private DeviceInfo deviceInfo;
    private TimerModelContentInfo timerModelContentInfo;
    /**
     * position is the entry's index in the caller's list. It is passed through unchanged in the
     * result and is -1 when the Intent gives none.
     */
    private int position;
    /**
     * isOnOrOff decides whether the four setting sections are shown and checked on confirm. When
     * it is false, the instruction is all zero characters.
     */
    private boolean isOnOrOff = true;
    /**
     * fengliang, model, fengxiang and temp are selection indexes where 0 means nothing chosen.
     * Buttons set them from 1 up, and temp is only ever 0 or 1 (a temperature was chosen).
     */
    private int fengliang = 0;
    private int model = 0;
    private int fengxiang = 0;
    private int temp = 0;
    /**
     * progress mirrors the slider position and indexes wendus.
     */
    private int progress;
    /**
     * These strings are the instruction pieces in output order: one character for power, one for
     * mode, two for temperature, then one each for fan level and direction. Together they make six
     * characters.
     */
    private String onOff = "1";
    private String mode = "0";
    private String tempStr = "00";
    private String fan_only = "0";
    private String fan_direction = "0";
    /**
     * Slider index i selects wendus[i] and is shown as i + 16 ℃, so the 15 entries cover 16 to 30
     * ℃. For example, index 10 gives "0A" and 26 ℃.
     */
    private String[] wendus = new String[]{"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "0A", "0B", "0C", "0D", "0E"};//温度

    /**
     * AIRINSTRUCTION_RESULTCODE is the code passed to setResult in backResultData.
     */
    public final static int AIRINSTRUCTION_REQUESTCODE = 8;
    public final static int AIRINSTRUCTION_RESULTCODE = 9;

    /**
     * bind must run before initData, because decoding the saved state writes to the slider and
     * label directly. initView attaches the slider listener only after that decoding, so the
     * restore does not pass through the listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_instruction);
        ButterKnife.bind(this);
        setTitle(getString(R.string.Control_instruction));
        setRightLayout(R.mipmap.gou);
        initData();
        initView();
    }

    /**
     * While the unit is on, the first unset section in the order fan level, mode, direction,
     * temperature shows a toast and stops the confirm. When it is off, no section is needed and
     * the all-zero instruction is returned at once.
     */
    @Override
    public void setOnRightClick() {
        if (isOnOrOff) {
            if (fengliang == 0) {
                Toasts.showShort(this, getString(R.string.Please_select_the_level));
                return;
            } else if (model == 0) {
                Toasts.showShort(this, getString(R.string.Please_select_the_mode));
                return;
            } else if (fengxiang == 0) {
                Toasts.showShort(this, getString(R.string.Please_select_the_direction));
                return;
            } else if (temp == 0) {
                Toasts.showShort(this, getString(R.string.Please_select_the_temperature));
                return;
            }
        }
        backResultData();
    }

    //返回执行结果
    private void backResultData() {
        // The instruction joins the pieces in order. For example, on, cool, slider index 10, low
        // fan and direction two give "1" + "1" + "0A" + "1" + "2" = "110A12".
        JSONObject jsonObject = new JSONObject();
        String inst = onOff + mode + tempStr + fan_only + fan_direction;
        try {
            jsonObject.put("type_id", deviceInfo.getType_id());
            jsonObject.put("inst", inst);
            if (isOnOrOff) {
                // When reached from setOnRightClick with the unit on, validation has already made
                // model 1 to 5, so exactly one label is chosen.
                if (model == 1) {
                    jsonObject.put("name", "开自动...");
                } else if (model == 2) {
                    jsonObject.put("name", "开制冷...");
                } else if (model == 3) {
                    jsonObject.put("name", "开制热...");
                } else if (model == 4) {
                    jsonObject.put("name", "开除湿...");
                } else if (model == 5) {
                    jsonObject.put("name", "开送风...");
                }
            } else {
                jsonObject.put("name", "关");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The caller receives the JSON as a string under "jsonObject", plus the same position it
        // sent, then this screen closes.
        Intent intent = new Intent();
        intent.putExtra("jsonObject", jsonObject.toString());
        intent.putExtra("position", position);
        setResult(AIRINSTRUCTION_RESULTCODE, intent);
        finish();
    }

    /**
     * readContentInfo must run before initDevStatus, because getDeviceStatus reads the object it
     * stores.
     */
    private void initData() {
        Intent intent = getIntent();
        deviceInfo = (DeviceInfo) intent.getSerializableExtra("deviceInfo");
        readContentInfo(intent);
        position = intent.getIntExtra("position", -1);
        initDevStatus();
    }

    /** Reads the edited entry; the scene screen (AirInstructionTwoActivity) passes a SceneInfoContent instead. */
    protected void readContentInfo(Intent intent) {
        timerModelContentInfo = (TimerModelContentInfo) intent.getSerializableExtra("timerModelContentInfo");
    }

    protected String getDeviceStatus() {
        return timerModelContentInfo.getDevice_status();
    }

    /**
     * An empty status leaves the defaults: on, nothing selected, and an instruction starting "1".
     * A status without "inst", or with an inst not six characters long, keeps those defaults but
     * still refreshes the views through setDevStatus.
     */
    private void initDevStatus() {
        String device_status = getDeviceStatus();
        if (!TextUtils.isEmpty(device_status)) {
            try {
                JSONObject jsonObject = new JSONObject(device_status);
                if (!jsonObject.isNull("inst")) {
                    String inst = jsonObject.getString("inst");//开关，模式，温度，风量，风向
                    if (inst.length() == 6) {
                        // All zeros is read as switched off, and the fields are reset just as
                        // turning the switch off does.
                        if (TextUtils.equals(inst, "000000")) {
                            isOnOrOff = false;
                            onOff = "0";
                            mode = "0";
                            tempStr = wendus[0];
                            fan_only = "0";
                            fan_direction = "0";
                        } else {
                            isOnOrOff = true;
                            //模式
                            mode = inst.substring(1, 2);
                            // A mode character "0" to "4" becomes index 1 to 5. Any other
                            // character is kept as the mode string but leaves model at 0, so the
                            // mode must be picked again before confirming.
                            if (TextUtils.equals("0", mode)) {
                                model = 1;
                            } else if (TextUtils.equals("1", mode)) {
                                model = 2;
                            } else if (TextUtils.equals("2", mode)) {
                                model = 3;
                            } else if (TextUtils.equals("3", mode)) {
                                model = 4;
                            } else if (TextUtils.equals("4", mode)) {
                                model = 5;
                            }
                            //温度
                            tempStr = inst.substring(2, 4);
                            // The two temperature characters are looked up in wendus. On a match
                            // the slider, label and temp flag are set. With no match, the slider
                            // is not moved and temp stays 0, so a temperature must still be
                            // chosen.
                            for (int i = 0; i < wendus.length; i++) {
                                if (wendus[i].equals(tempStr)) {
                                    progress = i;
                                    sb_Progress.setProgress(progress);
                                    temp = 1;
                                    tv_Progress.setText(progress + 16 + "℃");
                                    setTemp();
                                    break;
                                }
                            }
                            //风量
                            fan_only = inst.substring(4, 5);
                            // Fan level "0" to "3" maps to index 1 to 4, and direction "0" to "5"
                            // maps to index 1 to 6, the reverse of the onViewClicked cases.
                            if (TextUtils.equals("0", fan_only)) {
                                fengliang = 1;
                            } else if (TextUtils.equals("1", fan_only)) {
                                fengliang = 2;
                            } else if (TextUtils.equals("2", fan_only)) {
                                fengliang = 3;
                            } else if (TextUtils.equals("3", fan_only)) {
                                fengliang = 4;
                            }
                            //风向
                            fan_direction = inst.substring(5, 6);
                            if (TextUtils.equals("0", fan_direction)) {
                                fengxiang = 1;
                            } else if (TextUtils.equals("1", fan_direction)) {
                                fengxiang = 2;
                            } else if (TextUtils.equals("2", fan_direction)) {
                                fengxiang = 3;
                            } else if (TextUtils.equals("3", fan_direction)) {
                                fengxiang = 4;
                            } else if (TextUtils.equals("4", fan_direction)) {
                                fengxiang = 5;
                            } else if (TextUtils.equals("5", fan_direction)) {
                                fengxiang = 6;
                            }
                        }
                    }
                }
                // Runs even when inst was missing or malformed, so the switch image always matches
                // isOnOrOff after opening.
                setDevStatus();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the decoded indexes into checked radio buttons. Out-of-range or zero indexes leave
     * their group unchecked.
     */
    private void setDevStatus() {
        if (!isOnOrOff) {
            ibtn_Switch.setBackgroundResource(R.mipmap.switch_off);
        } else {
            ibtn_Switch.setBackgroundResource(R.mipmap.switch_on);
            if (fengliang >= 1 && fengliang <= 4) {
                // The buttons sit at every other child position in each group, so index n picks
                // child 2(n-1). For example, fan level 3 checks child 4. Adding or removing views
                // between the buttons in the layout would shift these positions.
                int[] fengliangs = {0, 2, 4, 6};
                RadioButton childAt = (RadioButton) rg_Fengliang.getChildAt(fengliangs[fengliang - 1]);
                childAt.setChecked(true);
            }
            if (model >= 1 && model <= 5) {
                int[] models = {0, 2, 4, 6, 8};
                RadioButton childAt = (RadioButton) rg_Model.getChildAt(models[model - 1]);
                childAt.setChecked(true);
            }
            if (fengxiang >= 1 && fengxiang <= 6) {
                int[] fengxiangs = {0, 2, 4, 6, 8, 10};
                RadioButton childAt = (RadioButton) rg_Fenxiang.getChildAt(fengxiangs[fengxiang - 1]);
                childAt.setChecked(true);
            }
        }
    }

    /**
     * Each slider move stores the index, marks a temperature as chosen and shows index + 16 ℃ in
     * green. setView then sets visibility to match the current switch state.
     */
    private void initView() {
        //实现监听
        sb_Progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                AirInstructionActivity.this.progress = progress;
                // The range check keeps the last tempStr if the slider reports an index that
                // wendus does not have.
                if (progress >= 0 && progress < wendus.length) {
                    tempStr = wendus[progress];
                }
                temp = 1;
                setTemp();
                tv_Progress.setText(progress + 16 + "℃");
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

    /**
     * Each radio button stores a 1-based selection index and the instruction character for that
     * index minus one. For example, high fan sets fengliang 4 and fan_only "3". Radio clicks do
     * not check isOnOrOff, because the sections are hidden while the unit is off.
     */
    @OnClick({R.id.ibtn_airinstruction_switch, R.id.rb_airinstruction_windauto, R.id.rb_airinstruction_low, R.id.rb_airinstruction_medium, R.id.rb_airinstruction_high,
            R.id.rb_airinstruction_modeauto, R.id.rb_airinstruction_cool, R.id.rb_airinstruction_hot, R.id.rb_airinstruction_Dehumidity, R.id.rb_airinstruction_wind,
            R.id.rb_airinstruction_directionauto, R.id.rb_airinstruction_one, R.id.rb_airinstruction_two, R.id.rb_airinstruction_three, R.id.rb_airinstruction_four, R.id.rb_airinstruction_five})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_airinstruction_switch:
                // The image is swapped from the old state before the flag flips, so it ends up
                // showing the new state.
                if (isOnOrOff)
                    ibtn_Switch.setBackgroundResource(R.mipmap.switch_off);
                else
                    ibtn_Switch.setBackgroundResource(R.mipmap.switch_on);
                isOnOrOff = !isOnOrOff;
                // Turning off clears every selection and the instruction to zeros. Turning on only
                // sets the power character, so all four sections start unselected and must be
                // chosen again before confirming.
                if (!isOnOrOff) {
                    fengliang = 0;
                    model = 0;
                    fengxiang = 0;
                    temp = 0;
                    onOff = "0";
                    mode = "0";
                    tempStr = wendus[0];
                    fan_only = "0";
                    fan_direction = "0";
                } else {
                    onOff = "1";
                }
                setView();
                break;
            case R.id.rb_airinstruction_windauto://自动风量
                fengliang = 1;
                fan_only = "0";
                break;
            case R.id.rb_airinstruction_low://低风量
                fengliang = 2;
                fan_only = "1";
                break;
            case R.id.rb_airinstruction_medium://中风量
                fengliang = 3;
                fan_only = "2";
                break;
            case R.id.rb_airinstruction_high://高风量
                fengliang = 4;
                fan_only = "3";
                break;
            case R.id.rb_airinstruction_modeauto://自动模式
                model = 1;
                mode = "0";
                break;
            case R.id.rb_airinstruction_cool://制冷模式
                model = 2;
                mode = "1";
                break;
            case R.id.rb_airinstruction_hot://制热模式
                model = 3;
                mode = "2";
                break;
            case R.id.rb_airinstruction_Dehumidity://除湿模式
                model = 4;
                mode = "3";
                break;
            case R.id.rb_airinstruction_wind://送风模式
                model = 5;
                mode = "4";
                break;
            case R.id.rb_airinstruction_directionauto://自动风向
                fengxiang = 1;
                fan_direction = "0";
                break;
            case R.id.rb_airinstruction_one://一档风向
                fengxiang = 2;
                fan_direction = "1";
                break;
            case R.id.rb_airinstruction_two://二档风向
                fengxiang = 3;
                fan_direction = "2";
                break;
            case R.id.rb_airinstruction_three://三档风向
                fengxiang = 4;
                fan_direction = "3";
                break;
            case R.id.rb_airinstruction_four://四档风向
                fengxiang = 5;
                fan_direction = "4";
                break;
            case R.id.rb_airinstruction_five://五档风向
                fengxiang = 6;
                fan_direction = "5";
                break;
        }
    }

    /**
     * When off, the sections are hidden and their groups cleared, so stale checks do not show when
     * turned back on. setTemp then updates the label to match.
     */
    private void setView() {
        if (!isOnOrOff) {
            ll_Fengliang.setVisibility(View.GONE);
            rg_Fengliang.clearCheck();
            ll_Model.setVisibility(View.GONE);
            rg_Model.clearCheck();
            ll_Fengxiang.setVisibility(View.GONE);
            rg_Fenxiang.clearCheck();
            ll_Temp.setVisibility(View.GONE);
        } else {
            ll_Fengliang.setVisibility(View.VISIBLE);
            ll_Model.setVisibility(View.VISIBLE);
            ll_Fengxiang.setVisibility(View.VISIBLE);
            ll_Temp.setVisibility(View.VISIBLE);
        }
        setTemp();
    }

    /**
     * temp 0 resets the slider to 0 and shows the not-set text in red. Otherwise the current label
     * text turns green.
     */
    private void setTemp() {
        if (temp == 0) {
            sb_Progress.setProgress(temp);
            // This reset is needed because setProgress(0) from a nonzero position calls the slider
            // listener, which sets temp to 1 and shows 16 ℃. Resetting temp here, and rewriting
            // the label below, brings the off state back after that callback.
            temp = 0;
            tv_Progress.setText(getResources().getString(R.string.nosetting));
            tv_Progress.setTextColor(getResources().getColor(R.color.MyRed));
        } else {
            tv_Progress.setTextColor(getResources().getColor(R.color.MyGreen));
        }
    }
}
