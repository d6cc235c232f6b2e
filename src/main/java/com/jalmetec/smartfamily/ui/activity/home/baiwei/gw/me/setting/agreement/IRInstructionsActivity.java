/*
 * Lets the user pick an infrared command for a scene step and hands it back to the calling
 * activity as a six-character inst code. onCreate reads the device_status JSON from the intent and
 * decodes its inst into the switch, mode, temperature, fan-volume and direction fields. It then
 * shows the switch state, the mode and the temperature on screen. After that, onViewClicked
 * changes one field for each tapped control and restyles that control's row, and the seekbar
 * listener updates the temperature code when a drag ends. setOnRightClick joins the fields back
 * together, wraps them with the device ids in a SceneModelContent and finishes with result code 6.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import java.util.HashMap;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控制指令
 */

public class IRInstructionsActivity extends BWBaseActivity {
    @Bind(R.id.tv_off)
    TextView tvOff;//开关
    @Bind(R.id.img_off)
    ImageView imgOff;
    @Bind(R.id.tv_fl)
    TextView tvFl;//风量模式
    @Bind(R.id.tv_moshi)
    TextView tvMoshi;
    @Bind(R.id.tv_fx)
    TextView tvFx;
    @Bind(R.id.bt_zidong)
    Button btZidong;
    @Bind(R.id.bt_di)
    Button btDi;
    @Bind(R.id.bt_zhong)
    Button btZhong;
    @Bind(R.id.bt_hengwen)
    Button btHengwen;
    @Bind(R.id.bt_zd)
    Button btZd;
    @Bind(R.id.bt_zl)
    Button btZl;
    @Bind(R.id.bt_zr)
    Button btZr;
    @Bind(R.id.bt_cs)
    Button btCs;
    @Bind(R.id.bt_sf)
    Button btSf;
    @Bind(R.id.bt_fengxiangzidong)
    Button btFengxiangzidong;
    @Bind(R.id.bt_one)
    Button btOne;
    @Bind(R.id.bt_two)
    Button btTwo;
    @Bind(R.id.bt_three)
    Button btThree;
    @Bind(R.id.bt_Four)
    Button btFour;
    @Bind(R.id.bt_Five)
    Button btFive;
    @Bind(R.id.seekbar)
    DiscreteSeekBar seekbar;
    @Bind(R.id.dushu)
    TextView dushu;
    private DeviceInfo deviceInfo;
    /**
     * Fifteen two-digit codes; the code at index i stands for the seekbar value 16 + i, so "0A" at
     * index 10 stands for 26.
     */
    private String[] wendus = {"00", "01", "02", "03","04","05","06","07","08","09","0A","0B","0C","0D","0E"};
    /**
     * Filled in onCreate as code → 16 + index, the inverse of the wendus[value - 16] lookup in the
     * seekbar listener.
     */
    private HashMap<String, Integer> map;
    /**
     * The command fields start as on with every other part at its zero code, "100000" in all,
     * matching the switch the layout shows. They keep these values when device_status has no inst.
     */
    private String onOff = "1";//开关
    /**
     * Mode digit from "0" to "4", set by bt_zd, bt_zl, bt_zr, bt_cs and bt_sf in that order.
     */
    private String mshi = "0";//模式
    /**
     * Fan-volume digit from "0" to "3", set by bt_zidong, bt_di, bt_zhong and bt_hengwen in that
     * order.
     */
    private String fengliangmoshi = "0";
    private String wdu;
    private StringBuilder stringBuilder;
    /**
     * Two-digit code taken from wendus. "00" is both its starting value and the value the off
     * branch resets it to.
     */
    private String temperature = "00";
    private String[] moshi = {"自动", "制冷", "制热", "抽湿", "送风"};
    private String[] fengliang = {"自动","低风", "中风", "高风"};
    private String[] fengxiang = {"自动","一档","二档", "三挡", "四挡","五档"};
    /**
     * Direction digit from "0" to "5", set by bt_fengxiangzidong and then bt_one through bt_Five.
     */
    private String fxiang = "0";
    /**
     * Read from the extras, where getInt yields 0 if the key is absent, and copied into the
     * returned SceneModelContent as the scene id.
     */
    private int sceneBeanId;
    /**
     * Assigned only in setOnRightClick; the inst inside onCreate is a separate local variable.
     */
    private String inst;
    /**
     * Seekbar progress captured when a drag ends.
     */
    private int value;
    /**
     * Result code passed to setResult, so the caller has to check for 6 in its result handling.
     */
    private int IRINSTRUCTIONSACTIVITY = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ir_instructions_activity);
        ButterKnife.bind(this);
        setTitle("控制指令");
        setRightLayout(R.mipmap.gou);
        // getExtras returns null when the intent carries no extras, so this screen has to be
        // started with device_status, deviceInfo and sceneBeanId. deviceInfo is dereferenced two
        // lines below.
        Bundle extras = getIntent().getExtras();
        final String device_status = extras.getString("device_status");
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        sceneBeanId = extras.getInt("sceneBeanId");
        Log.i(TAG, "哈哈==" + deviceInfo.getDevice_id());
        // The map is built before parsing because the temperature step below reads from it.
        map = new HashMap<>();
        for (int i = 0; i < wendus.length; i++) {
            map.put(wendus[i], 16 + i);
        }
        try {
            JSONObject jsonObject = new JSONObject(device_status);
            // isNull is true both for a missing key and for a JSON null.
            if (!jsonObject.isNull("inst")) {
                String inst = jsonObject.getString("inst");
                // Each slot is read by position: 0 is the switch, 1 the mode, 2–3 the temperature
                // code, 4 the fan volume and 5 onward the direction. For example, "120C30" gives
                // 1, 2, "0C", 3 and "0". A non-digit slot makes convertint throw
                // NumberFormatException, and an inst shorter than five characters makes substring
                // throw; neither is a JSONException.
                String substring1 = inst.substring(0, 1);//开关
                int i = convertint(substring1);
                // Any first digit other than 1, including 0 or 2, takes the off branch.
                if (i == 1) {
                    stringBuilder = new StringBuilder();
                    imgOff.setImageResource(R.mipmap.switch_on);
                    // onOff still holds its starting "1" at this point, so the rebuilt string
                    // always begins with "1".
                    stringBuilder.append(onOff);
                    onOff = "1";
                    String substring2 = inst.substring(1, 2);//运行模式
                    int mufengmoshi = convertint(substring2);
                    // A mode digit above 4 matches no branch, so nothing is appended and mshi
                    // keeps its value.
                    if (mufengmoshi == 0) {
                        // performClick goes through the listener that ButterKnife.bind attached,
                        // which runs onViewClicked and highlights the mode row. The fan-volume and
                        // direction rows get no such click, so only their fields change below.
                        btZd.performClick();
                        stringBuilder.append("0");
                        mshi = "0";

                    } else if (mufengmoshi == 1) {
                        btZl.performClick();
                        stringBuilder.append("1");
                        mshi = "1";
                    } else if (mufengmoshi == 2) {
                        btZr.performClick();
                        stringBuilder.append("2");
                        mshi = "2";
                    } else if (mufengmoshi == 3) {
                        btCs.performClick();
                        stringBuilder.append("3");
                        mshi = "3";
                    } else if (mufengmoshi == 4) {
                        btSf.performClick();
                        stringBuilder.append("4");
                        mshi = "4";
                    }
                    String substring3 = inst.substring(2, 4);//温度
                    // Only a code found in wendus updates temperature; any other code leaves it at
                    // "00".
                    for (String s : wendus) {
                        if (s.equals(substring3)) {
                            stringBuilder.append(s);
                            temperature  = s;
                        }
                    }

                    // For "0C" the map returns 28 and the label reads "28℃". A code that is not in
                    // the map gives null, and unboxing that null for setProgress throws.
                    Integer integer = map.get(substring3);
                    seekbar.setProgress(integer);
                    // The label is set by hand because the progress listener is attached only
                    // after this block.
                    dushu.setText(integer + "℃");
                    String substring4 = inst.substring(4, 5);//风量模式
                    // This local int shadows the field, which is why the writes below qualify the
                    // field as IRInstructionsActivity.this.fengliangmoshi.
                    int fengliangmoshi = convertint(substring4);
                    if (fengliangmoshi == 0) {
                        stringBuilder.append("0");
                        IRInstructionsActivity.this.fengliangmoshi = "0";
                    } else if (fengliangmoshi == 1) {
                        stringBuilder.append("1");
                        IRInstructionsActivity.this.fengliangmoshi = "1";
                    } else if (fengliangmoshi == 2) {
                        stringBuilder.append("2");
                        IRInstructionsActivity.this.fengliangmoshi = "2";
                    } else if (fengliangmoshi == 3) {
                        stringBuilder.append("3");
                        IRInstructionsActivity.this.fengliangmoshi = "3";
                    }
                    // substring(5) takes everything from index 5 onward, so a longer tail such as
                    // "12" parses as 12, matches no branch and leaves fxiang unchanged.
                    String substring5 = inst.substring(5);//风向
                    int direction = convertint(substring5);
                    if (direction == 0) {
                        stringBuilder.append("0");
                        fxiang = "0";
                    } else if (direction == 1) {
                        stringBuilder.append("1");
                        fxiang = "1";
                    } else if (direction == 2) {
                        stringBuilder.append("2");
                        fxiang = "2";
                    } else if (direction == 3) {
                        stringBuilder.append("3");
                        fxiang = "3";
                    } else if (direction == 4) {
                        stringBuilder.append("4");
                        fxiang = "4";
                    } else if (direction == 5) {
                        stringBuilder.append("5");
                        fxiang = "5";
                    }
                    inst = stringBuilder.toString();

                } else {
                    // Resetting the parts matters for a later switch-on: tapping the switch then
                    // produces "100000" unless the user picks other values first.
                    imgOff.setImageResource(R.mipmap.switch_off);
                    onOff = "0";
                    IRInstructionsActivity.this.fengliangmoshi = "0";
                    mshi = "0";
                    fxiang = "0";
                    temperature  = "00";
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Attached after parsing, so the setProgress call above does not trigger it.
        seekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The label follows every change, but the temperature code changes only when a
                // drag ends.
                dushu.setText(value+"℃");
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // Progress p maps back through wendus[p - 16], so 28 gives "0C"; the index is in
                // range only for progress values 16 to 30.
                value = seekBar.getProgress();
                temperature = wendus[value - 16];
            }
        });

    }

    /**
     * Integer.parseInt in base 10: "3" gives 3, while a letter such as "A" throws
     * NumberFormatException.
     */
    public int convertint(String num) {  //转化数字
        int i = Integer.parseInt(num);
        return i;
    }

    /**
     * Each row acts as a single choice. The tapped button gets jieneng_bt and white text, the
     * others in its row get jieneng_bt2 and black text, and one field takes the tapped button's
     * digit. A tap never changes another row, and the switch image only flips onOff, leaving the
     * other fields as they are.
     */
    @OnClick({R.id.img_off, R.id.bt_zidong, R.id.bt_di, R.id.bt_zhong, R.id.bt_hengwen, R.id.bt_zd, R.id.bt_zl, R.id.bt_zr, R.id.bt_cs, R.id.bt_sf, R.id.bt_fengxiangzidong, R.id.bt_one, R.id.bt_two, R.id.bt_three, R.id.bt_Four, R.id.bt_Five})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_off:
                // Any value other than "1" counts as off, so the first tap always switches on in
                // that case.
                if ("1".equals(onOff)) {
                    imgOff.setImageResource(R.mipmap.switch_off);
                    onOff = "0";
                } else {
                    imgOff.setImageResource(R.mipmap.switch_on);
                    onOff = "1";
                }
                break;
            // Fan-volume row: bt_zidong, bt_di, bt_zhong and bt_hengwen give "0" through "3".
            case R.id.bt_zidong:
                btZidong.setBackgroundResource(R.drawable.jieneng_bt);
                btDi.setBackgroundResource(R.drawable.jieneng_bt2);
                btZhong.setBackgroundResource(R.drawable.jieneng_bt2);
                btHengwen.setBackgroundResource(R.drawable.jieneng_bt2);
                btZidong.setTextColor(getResources().getColor(R.color.white));
                btDi.setTextColor(getResources().getColor(R.color.black));
                btZhong.setTextColor(getResources().getColor(R.color.black));
                btHengwen.setTextColor(getResources().getColor(R.color.black));
                fengliangmoshi = "0";
                break;
            case R.id.bt_di:
                btDi.setBackgroundResource(R.drawable.jieneng_bt);
                btZidong.setBackgroundResource(R.drawable.jieneng_bt2);
                btZhong.setBackgroundResource(R.drawable.jieneng_bt2);
                btHengwen.setBackgroundResource(R.drawable.jieneng_bt2);
                btDi.setTextColor(getResources().getColor(R.color.white));
                btZidong.setTextColor(getResources().getColor(R.color.black));
                btZhong.setTextColor(getResources().getColor(R.color.black));
                btHengwen.setTextColor(getResources().getColor(R.color.black));
                fengliangmoshi = "1";
                break;
            case R.id.bt_zhong:
                btZhong.setBackgroundResource(R.drawable.jieneng_bt);
                btZidong.setBackgroundResource(R.drawable.jieneng_bt2);
                btDi.setBackgroundResource(R.drawable.jieneng_bt2);
                btHengwen.setBackgroundResource(R.drawable.jieneng_bt2);
                btZhong.setTextColor(getResources().getColor(R.color.white));
                btZidong.setTextColor(getResources().getColor(R.color.black));
                btDi.setTextColor(getResources().getColor(R.color.black));
                btHengwen.setTextColor(getResources().getColor(R.color.black));
                fengliangmoshi = "2";
                break;
            case R.id.bt_hengwen:
                btHengwen.setBackgroundResource(R.drawable.jieneng_bt);
                btZidong.setBackgroundResource(R.drawable.jieneng_bt2);
                btDi.setBackgroundResource(R.drawable.jieneng_bt2);
                btZhong.setBackgroundResource(R.drawable.jieneng_bt2);
                btHengwen.setTextColor(getResources().getColor(R.color.white));
                btZidong.setTextColor(getResources().getColor(R.color.black));
                btDi.setTextColor(getResources().getColor(R.color.black));
                btZhong.setTextColor(getResources().getColor(R.color.black));
                fengliangmoshi = "3";
                break;
            // Mode row: bt_zd through bt_sf give "0" through "4", the same digits that onCreate
            // maps to these buttons with performClick.
            case R.id.bt_zd:
                btZd.setBackgroundResource(R.drawable.jieneng_bt);
                btZl.setBackgroundResource(R.drawable.jieneng_bt2);
                btZr.setBackgroundResource(R.drawable.jieneng_bt2);
                btCs.setBackgroundResource(R.drawable.jieneng_bt2);
                btSf.setBackgroundResource(R.drawable.jieneng_bt2);
                btZd.setTextColor(getResources().getColor(R.color.white));
                btZl.setTextColor(getResources().getColor(R.color.black));
                btZr.setTextColor(getResources().getColor(R.color.black));
                btCs.setTextColor(getResources().getColor(R.color.black));
                btSf.setTextColor(getResources().getColor(R.color.black));
                mshi = "0";
                break;
            case R.id.bt_zl:
                btZl.setBackgroundResource(R.drawable.jieneng_bt);
                btZd.setBackgroundResource(R.drawable.jieneng_bt2);
                btZr.setBackgroundResource(R.drawable.jieneng_bt2);
                btCs.setBackgroundResource(R.drawable.jieneng_bt2);
                btSf.setBackgroundResource(R.drawable.jieneng_bt2);
                btZl.setTextColor(getResources().getColor(R.color.white));
                btZd.setTextColor(getResources().getColor(R.color.black));
                btZr.setTextColor(getResources().getColor(R.color.black));
                btCs.setTextColor(getResources().getColor(R.color.black));
                btSf.setTextColor(getResources().getColor(R.color.black));
                mshi = "1";
                break;
            case R.id.bt_zr:
                btZr.setBackgroundResource(R.drawable.jieneng_bt);
                btZd.setBackgroundResource(R.drawable.jieneng_bt2);
                btZl.setBackgroundResource(R.drawable.jieneng_bt2);
                btCs.setBackgroundResource(R.drawable.jieneng_bt2);
                btSf.setBackgroundResource(R.drawable.jieneng_bt2);
                btZr.setTextColor(getResources().getColor(R.color.white));
                btZd.setTextColor(getResources().getColor(R.color.black));
                btZl.setTextColor(getResources().getColor(R.color.black));
                btCs.setTextColor(getResources().getColor(R.color.black));
                btSf.setTextColor(getResources().getColor(R.color.black));
                mshi = "2";
                break;
            case R.id.bt_cs:
                btCs.setBackgroundResource(R.drawable.jieneng_bt);
                btZd.setBackgroundResource(R.drawable.jieneng_bt2);
                btZl.setBackgroundResource(R.drawable.jieneng_bt2);
                btZr.setBackgroundResource(R.drawable.jieneng_bt2);
                btSf.setBackgroundResource(R.drawable.jieneng_bt2);
                btCs.setTextColor(getResources().getColor(R.color.white));
                btZd.setTextColor(getResources().getColor(R.color.black));
                btZl.setTextColor(getResources().getColor(R.color.black));
                btZr.setTextColor(getResources().getColor(R.color.black));
                btSf.setTextColor(getResources().getColor(R.color.black));
                mshi = "3";
                break;
            case R.id.bt_sf:
                btSf.setBackgroundResource(R.drawable.jieneng_bt);
                btZd.setBackgroundResource(R.drawable.jieneng_bt2);
                btZl.setBackgroundResource(R.drawable.jieneng_bt2);
                btZr.setBackgroundResource(R.drawable.jieneng_bt2);
                btCs.setBackgroundResource(R.drawable.jieneng_bt2);
                btSf.setTextColor(getResources().getColor(R.color.white));
                btZd.setTextColor(getResources().getColor(R.color.black));
                btZl.setTextColor(getResources().getColor(R.color.black));
                btZr.setTextColor(getResources().getColor(R.color.black));
                btCs.setTextColor(getResources().getColor(R.color.black));
                mshi = "4";
                break;
            // Direction row: bt_fengxiangzidong gives "0", and bt_one through bt_Five give "1"
            // through "5".
            case R.id.bt_fengxiangzidong:
                btFengxiangzidong.setBackgroundResource(R.drawable.jieneng_bt);
                btOne.setBackgroundResource(R.drawable.jieneng_bt2);
                btTwo.setBackgroundResource(R.drawable.jieneng_bt2);
                btThree.setBackgroundResource(R.drawable.jieneng_bt2);
                btFour.setBackgroundResource(R.drawable.jieneng_bt2);
                btFive.setBackgroundResource(R.drawable.jieneng_bt2);
                btFengxiangzidong.setTextColor(getResources().getColor(R.color.white));
                btOne.setTextColor(getResources().getColor(R.color.black));
                btTwo.setTextColor(getResources().getColor(R.color.black));
                btThree.setTextColor(getResources().getColor(R.color.black));
                btFour.setTextColor(getResources().getColor(R.color.black));
                btFive.setTextColor(getResources().getColor(R.color.black));
                fxiang = "0";
                break;
            case R.id.bt_one:
                btOne.setBackgroundResource(R.drawable.jieneng_bt);
                btFengxiangzidong.setBackgroundResource(R.drawable.jieneng_bt2);
                btTwo.setBackgroundResource(R.drawable.jieneng_bt2);
                btThree.setBackgroundResource(R.drawable.jieneng_bt2);
                btFour.setBackgroundResource(R.drawable.jieneng_bt2);
                btFive.setBackgroundResource(R.drawable.jieneng_bt2);
                btOne.setTextColor(getResources().getColor(R.color.white));
                btFengxiangzidong.setTextColor(getResources().getColor(R.color.black));
                btTwo.setTextColor(getResources().getColor(R.color.black));
                btThree.setTextColor(getResources().getColor(R.color.black));
                btFour.setTextColor(getResources().getColor(R.color.black));
                btFive.setTextColor(getResources().getColor(R.color.black));
                fxiang = "1";
                break;
            case R.id.bt_two:
                btTwo.setBackgroundResource(R.drawable.jieneng_bt);
                btFengxiangzidong.setBackgroundResource(R.drawable.jieneng_bt2);
                btOne.setBackgroundResource(R.drawable.jieneng_bt2);
                btThree.setBackgroundResource(R.drawable.jieneng_bt2);
                btFour.setBackgroundResource(R.drawable.jieneng_bt2);
                btFive.setBackgroundResource(R.drawable.jieneng_bt2);
                btTwo.setTextColor(getResources().getColor(R.color.white));
                btFengxiangzidong.setTextColor(getResources().getColor(R.color.black));
                btOne.setTextColor(getResources().getColor(R.color.black));
                btThree.setTextColor(getResources().getColor(R.color.black));
                btFour.setTextColor(getResources().getColor(R.color.black));
                btFive.setTextColor(getResources().getColor(R.color.black));
                fxiang = "2";
                break;
            case R.id.bt_three:
                btThree.setBackgroundResource(R.drawable.jieneng_bt);
                btFengxiangzidong.setBackgroundResource(R.drawable.jieneng_bt2);
                btOne.setBackgroundResource(R.drawable.jieneng_bt2);
                btTwo.setBackgroundResource(R.drawable.jieneng_bt2);
                btFour.setBackgroundResource(R.drawable.jieneng_bt2);
                btFive.setBackgroundResource(R.drawable.jieneng_bt2);
                btThree.setTextColor(getResources().getColor(R.color.white));
                btFengxiangzidong.setTextColor(getResources().getColor(R.color.black));
                btOne.setTextColor(getResources().getColor(R.color.black));
                btTwo.setTextColor(getResources().getColor(R.color.black));
                btFour.setTextColor(getResources().getColor(R.color.black));
                btFive.setTextColor(getResources().getColor(R.color.black));
                fxiang = "3";
                break;
            case R.id.bt_Four:
                btFour.setBackgroundResource(R.drawable.jieneng_bt);
                btFengxiangzidong.setBackgroundResource(R.drawable.jieneng_bt2);
                btOne.setBackgroundResource(R.drawable.jieneng_bt2);
                btTwo.setBackgroundResource(R.drawable.jieneng_bt2);
                btThree.setBackgroundResource(R.drawable.jieneng_bt2);
                btFive.setBackgroundResource(R.drawable.jieneng_bt2);
                btFour.setTextColor(getResources().getColor(R.color.white));
                btFengxiangzidong.setTextColor(getResources().getColor(R.color.black));
                btOne.setTextColor(getResources().getColor(R.color.black));
                btTwo.setTextColor(getResources().getColor(R.color.black));
                btThree.setTextColor(getResources().getColor(R.color.black));
                btFive.setTextColor(getResources().getColor(R.color.black));
                fxiang = "4";
                break;
            case R.id.bt_Five:
                btFive.setBackgroundResource(R.drawable.jieneng_bt);
                btFengxiangzidong.setBackgroundResource(R.drawable.jieneng_bt2);
                btOne.setBackgroundResource(R.drawable.jieneng_bt2);
                btTwo.setBackgroundResource(R.drawable.jieneng_bt2);
                btThree.setBackgroundResource(R.drawable.jieneng_bt2);
                btFour.setBackgroundResource(R.drawable.jieneng_bt2);
                btFive.setTextColor(getResources().getColor(R.color.white));
                btFengxiangzidong.setTextColor(getResources().getColor(R.color.black));
                btOne.setTextColor(getResources().getColor(R.color.black));
                btTwo.setTextColor(getResources().getColor(R.color.black));
                btThree.setTextColor(getResources().getColor(R.color.black));
                btFour.setTextColor(getResources().getColor(R.color.black));
                fxiang = "5";
                break;
        }
    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        SceneModelContent sceneModelContent = new SceneModelContent();
        JSONObject jsonObject = new JSONObject();
        // deviceInfo, read in onCreate, supplies device_id here and type_id in the JSON below.
        sceneModelContent.setDevice_id(deviceInfo.getDevice_id());
        sceneModelContent.setType(0);
        sceneModelContent.setDelay(0);
        sceneModelContent.setScene_id(sceneBeanId);
        // The order must match the parse in onCreate, e.g. "1" + "1" + "0A" + "2" + "1" =
        // "110A21". Off is always "000000".
        inst = "1".equals(onOff) ? onOff + mshi + temperature + fengliangmoshi + fxiang : "000000";
        try {
            jsonObject.put("inst", inst);
            // The JSON carries inst and type_id, and its string becomes device_status, the same
            // key and format that onCreate parses.
            jsonObject.put("type_id", deviceInfo.getType_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sceneModelContent.setDevice_status(jsonObject.toString());
        // setResult does not start EditSceneActivity; the intent only carries the bundle back to
        // the activity that started this one for a result.
        Intent intent = new Intent(IRInstructionsActivity.this, EditSceneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sceneModelContent", sceneModelContent);
        intent.putExtras(bundle);
        // The result code is 6 rather than RESULT_OK, and finish delivers it to the caller.
        setResult(IRINSTRUCTIONSACTIVITY, intent);
        finish();
    }
}
