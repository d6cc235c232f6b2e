/*
 * Lets the user compose an infrared instruction for a linkage action and returns it to the calling
 * screen. onCreate reads a LinkageInfolLink and a DeviceInfo from the intent extras and wires the
 * temperature seek bar. It then decodes any six-character inst string in the link's device_status
 * JSON into the selection fields and the on-screen controls. The click handlers keep four code
 * fields (mshi, temperature, fengliangmoshi, fxiang) and onOff in step with the highlighted
 * buttons, and the switch image hides or shows the option controls. setOnRightClick joins those
 * fields into a new inst, writes it back into the link and finishes with result code 6.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.EditorialLinkageActivity;

import java.util.HashMap;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All selection state lives in the string fields below, and the views only mirror it.
 * setOnRightClick reads the fields, not the views, when it builds the result.
 */
public class LinkageIRInstructionsActivity extends BWBaseActivity {

    @Bind(R.id.tv_off)
    TextView tvOff;
    @Bind(R.id.img_off)
    ImageView imgOff;
    @Bind(R.id.tv_fl)
    TextView tvFl;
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
    @Bind(R.id.bt_zd)
    Button btZd;
    @Bind(R.id.tv_wendu)
    TextView tvWendu;
    /**
     * Holds "1" while the switch is on and "0" when it is off. It alone decides whether
     * setOnRightClick builds a full inst or sends the fixed "000000".
     */
    private String onOff = "1";
    /**
     * The seek bar progress read when a drag ends. It serves as the degree value, and minus 16 as
     * the index into wendus.
     */
    private int value;
    /**
     * Two-character temperature codes in order. Through the map built in onCreate, index i stands
     * for 16 + i degrees, so "0A" at index 10 is 26.
     */
    private String[] wendus = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "0A", "0B", "0C", "0D", "0E"};
    private String mshi = "0";//模式
    private String[] moshi = {"自动","制冷","制热","抽湿","送风"};
    private String fengliangmoshi = "0";//风量模式
    private String[] fengliang ={"自动","低风","中风","高风"};
    private String fxiang = "0";//风向
    private String[] fengxiang ={"自动","一档","二档","三挡","四挡","五档"};
    /**
     * Only ever set to one of the wendus codes, and it fills the third and fourth characters of
     * inst.
     */
    private String temperature = "00";//温度
    /**
     * Assigned only in setOnRightClick. The local variable of the same name in onCreate hides it
     * there.
     */
    private String inst;
    /**
     * Comes from the caller. Its device_status is rewritten and the same object is sent back as
     * the result.
     */
    private LinkageInfolLink linkageInfolLink;
    /**
     * Only its type_id is used, and that value is copied into the result JSON.
     */
    private DeviceInfo deviceInfo;
    /**
     * Gives the degree value for a temperature code when a saved inst is restored.
     */
    private HashMap<String, Integer> map;
    private StringBuilder stringBuilder;
    /**
     * Passed to setResult as the result code, so the caller can tell this screen's result apart
     * from others.
     */
    private int IRINSTRUCTIONSACTIVITY =6;

    /**
     * The order of setup matters. Views must be bound before the listener and the decoding below
     * touch them, and the map must be filled before a saved temperature code is looked up. Both
     * serializable extras must be present, because a null extras bundle or a null link throws
     * before any view is filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ir_instructions_activity);
        ButterKnife.bind(this);
        setTitle("控制指令");
        setRightLayout(R.mipmap.gou);
        Bundle extras = getIntent().getExtras();
        linkageInfolLink = (LinkageInfolLink) extras.getSerializable("linkageInfolLink");
        String device_status = linkageInfolLink.getDevice_status();
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        // temperature code -> degrees, starting at 16
        map = new HashMap<String, Integer>();
        // Pairs each code with 16 plus its index. For example, "00" maps to 16 and "0E", the
        // fifteenth code, maps to 30.
        for (int i = 0; i < wendus.length; i++) {
            map.put(wendus[i],i+16);
        }
        // The listener keeps the label live while the user drags, but it updates the temperature
        // code only once the drag ends.
        seekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // During a drag the label shows plain degrees, without the ℃ sign that restoring a
                // saved inst adds.
                dushu.setText("" + value);
            }
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                value = seekBar.getProgress();
                // Needs a progress between 16 and 30 so that value - 16 indexes one of the 15
                // codes. For example, a progress of 20 selects "04".
                temperature = wendus[value-16];
            }
        });
        try {
            // An empty or missing status leaves the defaults in place: switch on, each option code
            // at "0" and temperature "00".
            if(device_status != null && !device_status.equals("")){
                JSONObject jsonObject = new JSONObject(device_status);
                // A status JSON without an inst key is also left at the defaults.
                if (!jsonObject.isNull("inst")) {
                    String inst = jsonObject.getString("inst");
                    // The inst is read by position: switch at index 0, mode at 1, temperature code
                    // at 2–3, fan code at 4, and direction from 5 to the end. For example,
                    // "120A13" gives switch 1, mode 2, temperature "0A" (26 degrees), fan 1 and
                    // direction 3.
                    String switchCode = inst.substring(0,1);
                    int switchValue = convertint(switchCode);
                    // Any switch digit other than 1 is treated as off. convertint passes the
                    // character to Integer.parseInt, so this position is expected to hold a
                    // decimal digit.
                    if(switchValue == 1){
                        stringBuilder = new StringBuilder();
                        imgOff.setImageResource(R.mipmap.switch_on);
                        stringBuilder.append(onOff);
                        onOff = "1";
                        String modeCode = inst.substring(1,2);
                        int modeValue = convertint(modeCode);
                        if (modeValue == 0) {
                            // performClick goes through the bound listener into
                            // onViewClicked(View), which highlights the mode button and also sets
                            // mshi. The assignment below repeats that same value.
                            btZd.performClick();
                            stringBuilder.append("0");
                            mshi = "0";
                        }else if(modeValue == 1){
                            btZl.performClick();
                            stringBuilder.append("1");
                            mshi = "1";
                        }else if(modeValue == 2){
                            btZr.performClick();
                            stringBuilder.append("2");
                            mshi = "2";
                        }else if(modeValue == 3){
                            btCs.performClick();
                            stringBuilder.append("3");
                            mshi = "3";
                        }else if(modeValue == 4){
                            btSf.performClick();
                            stringBuilder.append("4");
                            mshi = "4";
                        }
                        // Temperature codes are compared as text, so codes that contain letters,
                        // such as "0A", match without number parsing. A code that is not in wendus
                        // leaves temperature unchanged.
                        String tempCode = inst.substring(2,4);
                        for (int i =0;i<wendus.length;i++) {
                            String wendu = wendus[i];
                            if (wendu.equals(tempCode)) {
                                stringBuilder.append(wendu);
                                temperature = wendu;
                            }
                        }
                        // Uses the same code to move the seek bar to its degree value, for example
                        // from "0A" to 26.
                        Integer tempProgress = map.get(tempCode);
                        seekbar.setProgress(tempProgress);
                        dushu.setText(tempProgress+"℃");
                        String fanCode = inst.substring(4,5);
                        int fanValue = convertint(fanCode);
                        // Only digits 0 to 3 change fengliangmoshi. Any other digit leaves it at
                        // its default "0".
                        if (fanValue == 0) {
                            stringBuilder.append("0");
                            fengliangmoshi = "0";
                        }else if(fanValue == 1){
                            stringBuilder.append("1");
                            fengliangmoshi = "1";
                        }else if(fanValue == 2){
                            stringBuilder.append("2");
                            fengliangmoshi = "2";
                        }else if(fanValue == 3){
                            stringBuilder.append("3");
                            fengliangmoshi = "3";
                        }
                        // substring(5) takes every remaining character. A longer inst such as
                        // "1200015" therefore parses 15, matches no branch and leaves fxiang at
                        // "0".
                        String directionCode = inst.substring(5);
                        int directionValue = convertint(directionCode);
                        if (directionValue== 0){
                            stringBuilder.append("0");
                            fxiang = "0";
                        }else if(directionValue== 1){
                            stringBuilder.append("1");
                            fxiang = "1";
                        }else if(directionValue== 2){
                            stringBuilder.append("2");
                            fxiang = "2";
                        }else if(directionValue== 3){
                            stringBuilder.append("3");
                            fxiang = "3";
                        }else if(directionValue== 4){
                            stringBuilder.append("4");
                            fxiang = "4";
                        }else if(directionValue== 5){
                            stringBuilder.append("5");
                            fxiang = "5";
                        }
                        stringBuilder.toString();
                    }else{
                        // For an off inst, resets every code to its first option, hides the option
                        // controls and records the off state in isswitch, so the next tap on the
                        // image turns the switch on.
                        imgOff.setImageResource(R.mipmap.switch_off);
                        onOff = "0";
                        fengliangmoshi = "0";
                        mshi = "0";
                        fxiang = "0";
                        temperature = "00";
                        hide();
                        isswitch = false;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a decimal string into an int. An empty or non-numeric string makes Integer.parseInt
     * throw NumberFormatException to the caller.
     */
    public int convertint(String num){
        int i = Integer.parseInt(num);
        return i;
    }

    /**
     * One handler serves three independent radio-style groups and branches on the clicked id.
     * btZidong, btDi, btZhong and btHengwen set fengliangmoshi to 0–3. btZd, btZl, btZr, btCs and
     * btSf set mshi to 0–4. btFengxiangzidong and btOne to btFive set fxiang to 0–5. Each branch
     * gives its own button the jieneng_bt background and white text, and resets only the other
     * buttons in its group to jieneng_bt2 and black, so the other groups keep their highlight.
     */
    @OnClick({R.id.bt_zidong, R.id.bt_di, R.id.bt_zhong, R.id.bt_hengwen, R.id.bt_zd, R.id.bt_zl, R.id.bt_zr, R.id.bt_cs, R.id.bt_sf, R.id.bt_fengxiangzidong, R.id.bt_one, R.id.bt_two, R.id.bt_three, R.id.bt_Four, R.id.bt_Five})
    public void onViewClicked(View view) {
        // An id outside these fifteen matches no case and changes nothing.
        switch (view.getId()) {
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
            // Direction codes follow button order, so btOne gives "1" and btFive gives "5".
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
            // Fan group: codes follow button order, so btHengwen, the fourth button, gives "3".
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
            // Mode group: btZd gives "0" and btSf gives "4", the same codes that onCreate maps
            // back to these buttons when it restores a saved inst.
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
            // The three, Four and Five cases come after the mode cases but belong to the direction
            // group. The order of the cases has no effect on which one runs.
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

    /**
     * Mirrors onOff as a boolean. It starts true and is set false by onCreate when a saved inst is
     * off.
     */
    private boolean isswitch = true;

    /**
     * Toggles the switch. Turning it off hides the option controls and sets onOff to "0" but
     * leaves the codes as they are. Turning it on shows everything and resets each group to its
     * first option and the temperature to 16 degrees ("00").
     */
    @OnClick(R.id.img_off)
    public void onViewClicked() {
        if (getSwitch() == true) {
            imgOff.setImageResource(R.mipmap.switch_off);
            isswitch = false;
            onOff = "0";
            hide();
        } else {
            imgOff.setImageResource(R.mipmap.switch_on);
            isswitch = true;
            onOff = "1";
            showView();
            // Calls the handler directly instead of through performClick, so each call changes the
            // highlight and code of its own group in turn.
            onViewClicked(btZidong);
            onViewClicked(btZd);
            onViewClicked(btFengxiangzidong);
            // Progress 16 and wendus[0] are set together, which keeps the bar and the code in
            // step.
            seekbar.setProgress(16);
            temperature = wendus[0];
            dushu.setText("16");
        }
    }
    /**
     * Returns isswitch. The no-argument click handler reads it to decide which way to toggle.
     */
    public boolean getSwitch(){
        return isswitch;
    }

    /**
     * Hides the option rows. tvOff stays visible and imgOff is never touched, so the user can
     * still switch back on.
     */
    public void hide(){
        tvFl.setVisibility(View.GONE);
        tvMoshi.setVisibility(View.GONE);
        tvFx.setVisibility(View.GONE);
        btZidong.setVisibility(View.GONE);
        btDi.setVisibility(View.GONE);
        btZhong.setVisibility(View.GONE);
        btHengwen.setVisibility(View.GONE);
        btZl.setVisibility(View.GONE);
        btZr.setVisibility(View.GONE);
        btCs.setVisibility(View.GONE);
        btSf.setVisibility(View.GONE);
        btFengxiangzidong.setVisibility(View.GONE);
        btOne.setVisibility(View.GONE);
        btTwo.setVisibility(View.GONE);
        btThree.setVisibility(View.GONE);
        btFour.setVisibility(View.GONE);
        btFive.setVisibility(View.GONE);
        seekbar.setVisibility(View.GONE);
        dushu.setVisibility(View.GONE);
        btZd.setVisibility(View.GONE);
        tvWendu.setVisibility(View.GONE);
    }

    /**
     * Makes visible the same views that hide makes gone, plus tvOff.
     */
    public void showView() {
        tvOff.setVisibility(View.VISIBLE);
        tvFl.setVisibility(View.VISIBLE);
        tvMoshi.setVisibility(View.VISIBLE);
        tvFx.setVisibility(View.VISIBLE);
        btZidong.setVisibility(View.VISIBLE);
        btDi.setVisibility(View.VISIBLE);
        btZhong.setVisibility(View.VISIBLE);
        btHengwen.setVisibility(View.VISIBLE);
        btZl.setVisibility(View.VISIBLE);
        btZr.setVisibility(View.VISIBLE);
        btCs.setVisibility(View.VISIBLE);
        btSf.setVisibility(View.VISIBLE);
        btFengxiangzidong.setVisibility(View.VISIBLE);
        btOne.setVisibility(View.VISIBLE);
        btTwo.setVisibility(View.VISIBLE);
        btThree.setVisibility(View.VISIBLE);
        btFour.setVisibility(View.VISIBLE);
        btFive.setVisibility(View.VISIBLE);
        seekbar.setVisibility(View.VISIBLE);
        dushu.setVisibility(View.VISIBLE);
        btZd.setVisibility(View.VISIBLE);
        tvWendu.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the result from the current fields and closes the screen, whatever the views
     * currently show.
     */
    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        JSONObject jsonObject = new JSONObject();
        // With the switch on, the five codes are joined in the order onCreate reads them. For
        // example, on, mode "2", "0A", fan "1" and direction "3" give "120A13". With the switch
        // off, "000000" is sent whatever the other codes hold.
        inst = "1".equals(onOff) ? onOff+mshi+temperature+fengliangmoshi+fxiang : "000000";
        try {
            jsonObject.put("inst",inst);
            // type_id comes from the DeviceInfo extra received in onCreate.
            jsonObject.put("type_id",deviceInfo.getType_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The link object received in onCreate is updated in place and then returned to the
        // caller.
        linkageInfolLink.setDevice_status(jsonObject.toString());
        Intent intent = new Intent(this,EditorialLinkageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("linkageInfolLink", linkageInfolLink);
        intent.putExtras(bundle);
        // Uses result code 6 instead of RESULT_OK, so the caller has to check for this value to
        // pick up the returned link.
        setResult(IRINSTRUCTIONSACTIVITY,intent);
        finish();
    }
}
