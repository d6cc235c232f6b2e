/*
 * Edits the thermostat command stored in a linkage entry's device_status JSON. onCreate binds the
 * views and reads the entry from the intent extras. The first onStart parses the status and
 * replays it by calling performClick on the matching buttons, which the binder forwards to
 * onViewClicked, then loads the set point into the seekbar. onViewClicked, hide and display keep
 * the highlights, the visible controls and the shared fields sys_mode, work_mode, fan_mode,
 * isheatpoint and points in step. The check button runs setOnRightClick, which writes a new JSON
 * from those fields, returns the entry under result code 7 and finishes.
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

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkageControlInstructionActivity extends BWBaseActivity {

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
     * Seekbar value loaded from the status: the stored set point divided by 100.
     */
    private int coolpoints;
    /**
     * Seekbar position when the user last let go of the thumb.
     */
    private int value;
    /**
     * Set point written on save. A parsed value is kept as read, so 2650 is saved back unchanged
     * while the seekbar shows 26; after a drag it becomes the seekbar value times 100, so 24 gives
     * 2400.
     */
    private int points;
    private LinkageInfolLink linkageInfolLink;
    private String device_status;
    /**
     * These strings start null and are filled by parsing or by button clicks; setOnRightClick
     * decides what to save from work_mode first and sys_mode second.
     */
    private String sys_mode;
    private String work_mode;
    private String fan_mode;
    private DeviceInfo deviceInfo;
    private int sceneBeanId;

    private int isheatpoint = 0;//1为制冷设定点，2为制热设定点
    private boolean statusApplied;
    /**
     * Result code given to setResult along with the edited entry.
     */
    private int CONTROLINSTRUCTION=7;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.control_instruction);
        setTitle("温控器控制指令");
        setRightLayout(R.mipmap.gou);
        // bind must follow setContentView so that the ids exist; the status string is kept for
        // onStart, which needs the bound views.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        linkageInfolLink = (LinkageInfolLink) bundle.getSerializable("linkageInfolLink");
        deviceInfo = (DeviceInfo) bundle.getSerializable("deviceInfo");
        // The extras must carry linkageInfolLink; a null bundle or entry makes these lines throw.
        device_status = linkageInfolLink.getDevice_status();
    }

    /**
     * The status is parsed in onStart the first time the activity becomes visible, and the
     * listener is set then; later starts keep the user's edits.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (statusApplied) {
            return;
        }
        statusApplied = true;
        try {
            // Malformed text throws here and skips all parsing, but the seekbar listener below is
            // still attached.
            JSONObject jsonObject = new JSONObject(device_status);

            // When sys_mode is off, every other key is skipped. work_mode then stays null, and
            // setOnRightClick saves sys_mode alone.
            if (!jsonObject.isNull("sys_mode") && jsonObject.optString("sys_mode").equals("off")) {
                sys_mode = "off";
                imgOff.setImageResource(R.mipmap.switch_off);
            } else {
                // Any status other than an explicit off shows the switch on, including one with no
                // sys_mode key.
                imgOff.setImageResource(R.mipmap.switch_on);
                if (!jsonObject.isNull("sys_mode")) {
                    sys_mode = jsonObject.getString("sys_mode");
                    // performClick reaches onViewClicked, which highlights the button and sets
                    // sys_mode and isheatpoint again; an unknown mode highlights no button but
                    // keeps the string.
                    if (sys_mode.equals("cool")) {
                        btZhileng.performClick();
                    } else if (sys_mode.equals("heat")) {
                        btZhire.performClick();
                    } else if (sys_mode.equals("fan_only")) {

                        btSongfeng.performClick();
                    }

                }

                // work_mode is read after sys_mode so that constant or leave_home can hide the
                // mode controls that were just highlighted.
                if (!jsonObject.isNull("work_mode")) {
                    work_mode = jsonObject.getString("work_mode");
                    if (work_mode.equals("normal")) {
                        // fromHome highlights the normal button without clicking it, because a
                        // click would reset sys_mode to cool and fan_mode to high and lose the
                        // parsed values.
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
                // coolpoint wins when both keys exist. For example, coolpoint 2600 gives
                // coolpoints 26 and isheatpoint 1; with neither key coolpoints stays 0 and
                // isheatpoint keeps what the sys_mode click set.
                if (!jsonObject.isNull("coolpoint")) {
                    points = jsonObject.getInt("coolpoint");
                    coolpoints = points / 100;

                    isheatpoint = 1;
                } else if (!jsonObject.isNull("heatpoint")) {
                    points = jsonObject.getInt("heatpoint");
                    coolpoints = points / 100;
                    isheatpoint = 2;
                }

                seekbar.setProgress(coolpoints);
                // The readout is set by hand because the change listener is attached only after
                // this block.
                dushu.setText(coolpoints + "℃");

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // During a drag only the readout changes; points is updated when the touch stops, so the
        // saved set point is the position where the thumb was released.
        seekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                dushu.setText(value + "℃");
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                value = seekBar.getProgress();
                // Scales back by 100: releasing at 24 gives points 2400, which is saved under
                // whichever key isheatpoint selects.
                points = value * 100;
                dushu.setText(value + "℃");

            }
        });
    }

    /**
     * Each group (work mode, system mode, fan) keeps one highlighted button: white text on
     * jieneng_bt for the choice, black text on jieneng_bt2 for the rest.
     */
    @OnClick({R.id.bt_jieneng, R.id.bt_lijia, R.id.bt_hengwen1, R.id.bt_zhileng, R.id.bt_zhire, R.id.bt_songfeng,
            R.id.bt_fengxiangzidong, R.id.bt_one, R.id.bt_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Besides the highlight, normal resets the other groups to cool and high by calling
            // onViewClicked directly rather than through performClick, then shows every control.
            case R.id.bt_jieneng:
                bt_Jieneng.setBackgroundResource(R.drawable.jieneng_bt);
                bt_Jieneng.setTextColor(getResources().getColor(R.color.white));
                bt_Lijia.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Hengwen1.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Lijia.setTextColor(getResources().getColor(R.color.black));
                bt_Hengwen1.setTextColor(getResources().getColor(R.color.black));
                work_mode = "normal";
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
                work_mode = "leave_home";
                // leave_home and constant hide the mode, fan and temperature controls; sys_mode
                // and fan_mode keep their values but are not saved in these modes.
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
                work_mode = "constant";
                break;
            case R.id.bt_zhileng:
                btZhileng.setBackgroundResource(R.drawable.jieneng_bt);
                btZhire.setBackgroundResource(R.drawable.jieneng_bt2);
                btSongfeng.setBackgroundResource(R.drawable.jieneng_bt2);
                btZhileng.setTextColor(getResources().getColor(R.color.white));
                btZhire.setTextColor(getResources().getColor(R.color.black));
                btSongfeng.setTextColor(getResources().getColor(R.color.black));
                sys_mode = "cool";
                // Cool and heat choose the key the set point is saved under and bring the
                // temperature controls back.
                isheatpoint = 1;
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
                sys_mode = "heat";
                isheatpoint = 2;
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
                sys_mode = "fan_only";
                // Fan only hides the temperature controls; isheatpoint and points are left as they
                // were, so a normal-mode save still writes them.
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
                fan_mode = "high";
                break;
            case R.id.bt_one:
                bt_One.setBackgroundResource(R.drawable.jieneng_bt);
                bt_Fengxiangzidong.setBackgroundResource(R.drawable.jieneng_bt2);
                btTwo.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_One.setTextColor(getResources().getColor(R.color.white));
                bt_Fengxiangzidong.setTextColor(getResources().getColor(R.color.black));
                btTwo.setTextColor(getResources().getColor(R.color.black));
                fan_mode = "medium";
                break;
            case R.id.bt_two:
                btTwo.setBackgroundResource(R.drawable.jieneng_bt);
                bt_Fengxiangzidong.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_One.setBackgroundResource(R.drawable.jieneng_bt2);
                btTwo.setTextColor(getResources().getColor(R.color.white));
                bt_Fengxiangzidong.setTextColor(getResources().getColor(R.color.black));
                bt_One.setTextColor(getResources().getColor(R.color.black));
                fan_mode = "low";
                break;
        }
    }

    /**
     * Used by the constant and leave_home work modes, which save work_mode alone.
     */
    public void hide() {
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
     * 从首页过来的按钮展示
     */
    public void fromHome() {

        // Same highlight as the normal button's branch in onViewClicked, without its resets of
        // sys_mode and fan_mode.
        bt_Jieneng.setBackgroundResource(R.drawable.jieneng_bt);
        bt_Jieneng.setTextColor(getResources().getColor(R.color.white));
        bt_Lijia.setBackgroundResource(R.drawable.jieneng_bt2);
        bt_Hengwen1.setBackgroundResource(R.drawable.jieneng_bt2);
        bt_Lijia.setTextColor(getResources().getColor(R.color.black));
        bt_Hengwen1.setTextColor(getResources().getColor(R.color.black));

        display();

    }

    /**
     * Makes the mode, fan and temperature controls visible, through fromHome or the normal
     * work-mode button.
     */
    public void display(){
        // Reverses hide view for view, over the same eleven views.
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

    @Override
    public void setOnRightClick() {
        JSONObject jsonObject = new JSONObject();

        // Only normal saves sys_mode, the set point and fan_mode. Constant and leave_home save
        // work_mode alone, an off sys_mode saves sys_mode alone, and anything else saves "{}".
        if("constant".equals(work_mode)){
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
                jsonObject.put("sys_mode", sys_mode);
                // An isheatpoint of 0 writes no set point. A null sys_mode or fan_mode is left
                // out, because JSONObject.put with a null value removes the key.
                if (isheatpoint==1) {
                    jsonObject.put("coolpoint", points);

                }else if(isheatpoint==2){
                    jsonObject.put("heatpoint", points);

                }
                jsonObject.put("work_mode", work_mode);
                jsonObject.put("fan_mode", fan_mode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if ("off".equals(sys_mode)){
            try {
                jsonObject.put("sys_mode", "off");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The previous status is replaced in full, so keys not written above are dropped from the
        // entry.
        linkageInfolLink.setDevice_status(jsonObject.toString());
        Intent intent = new Intent(this, EditorialLinkageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("linkageInfolLink",linkageInfolLink);
        intent.putExtras(bundle);
        // The edited entry goes back under linkageInfolLink with result code 7, and finish closes
        // this screen.
        setResult(CONTROLINSTRUCTION, intent);

        finish();
    }


}
