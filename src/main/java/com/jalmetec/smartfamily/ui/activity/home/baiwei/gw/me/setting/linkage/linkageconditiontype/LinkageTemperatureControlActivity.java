/*
 * Lets the user pick the thermostat state that a linkage should apply, and hands it back as a JSON
 * status string. onCreate reads the LinkageInfolLink and DeviceInfo extras. The first onStart
 * parses the link's device_status and replays it onto the screen, mostly by clicking buttons, so
 * onViewClicked sets sys_mode, work_mode, fan_mode and isheatpoint just as a tap would. Later taps
 * change those same fields and show or hide the mode, fan and temperature rows. setOnRightClick
 * turns the fields into a new device_status, stores it on the link and finishes with result code 2
 * carrying the link.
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

public class LinkageTemperatureControlActivity extends BWBaseActivity {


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
     * The same object is returned to the caller with its device_status replaced.
     */
    private LinkageInfolLink linkageInfolLink;
    private String device_status;
    /**
     * Chooses the key for the temperature: 0 writes none, 1 writes coolpoint, and 2 writes
     * heatpoint.
     */
    private int isheatpoint = 0;
    /**
     * Stays true for the life of the activity, so a restart does not replay device_status over the
     * user's choices.
     */
    private boolean statusApplied;
    private String sys_mode;
    private String work_mode;
    private String fan_mode;
    /**
     * Whole degrees shown on the bar, taken from points by integer division whether the point is
     * for cooling or heating.
     */
    private int coolpoints;
    /**
     * Raw temperature in hundredths of a degree, as read from and written to the status JSON.
     */
    private int points;
    private DeviceInfo deviceInfo;
    private int sceneBeanId;
    /**
     * Result code passed to setResult on confirm.
     */
    private int FINISH_TASK_WITH_ACTIVITY = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required view lookups fail.
        setContentView(R.layout.control_instruction);
        ButterKnife.bind(this);

        setTitle("温控器控制指令");
        Bundle extras = getIntent().getExtras();
        // Both extras must be present. device_status is read once here, and onStart parses it on
        // the first start.
        linkageInfolLink = (LinkageInfolLink) extras.getSerializable("linkageInfolLink");
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        device_status = linkageInfolLink.getDevice_status();
        setRightLayout(R.mipmap.gou);

    }

    /**
     * Builds the controls from device_status the first time the activity starts. Later starts keep
     * any selection made before the activity was stopped.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (statusApplied) {
            return;
        }
        statusApplied = true;
        try {
            // If the string is not valid JSON, the exception is caught below and no control is set
            // from it. The seek bar listener is still registered because it sits outside the try.
            JSONObject jsonObject = new JSONObject(device_status);
            // When sys_mode is "off", no other key is read, so work_mode, fan_mode and the point
            // stay null or 0.
            if (!jsonObject.isNull("sys_mode") && jsonObject.optString("sys_mode").equals("off")) {
                sys_mode = "off";
                imgOff.setImageResource(R.mipmap.switch_off);
            } else {
                imgOff.setImageResource(R.mipmap.switch_on);
                if (!jsonObject.isNull("sys_mode")) {
                    sys_mode = jsonObject.getString("sys_mode");
                    if (sys_mode.equals("cool")){
                        // performClick goes through the bound listener into onViewClicked, so
                        // sys_mode and isheatpoint are set by the same code as a tap. A value not
                        // listed here keeps its raw string in sys_mode with no mode button
                        // highlighted.
                        btZhileng.performClick();
                    }else if (sys_mode.equals("heat")){
                        btZhire.performClick();
                    }else if (sys_mode.equals("fan_only")){
                        btSongfeng.performClick();
                    }
                }
                if (!jsonObject.isNull("work_mode")) {
                    work_mode = jsonObject.getString("work_mode");
                    if (work_mode.equals("normal")) { //从家中
                        // fromHome is used instead of clicking bt_Jieneng because that click
                        // forces cool and high fan, which would overwrite the sys_mode and
                        // fan_mode just read.
                        fromHome();
                    } else if (work_mode.equals("constant")) { //恒温
                        // The constant and leave_home clicks hide the mode, fan and temperature
                        // rows.
                        bt_Hengwen1.performClick();
                    } else if (work_mode.equals("leave_home")) { //离家
                        bt_Lijia.performClick();
                    }
                }

                if (!jsonObject.isNull("fan_mode")) { //风速
                    fan_mode = jsonObject.getString("fan_mode");
                    if (fan_mode.equals("high")) {
                        // high maps to bt_Fengxiangzidong, medium to bt_One and low to btTwo, the
                        // same mapping onViewClicked writes back.
                        bt_Fengxiangzidong.performClick();
                    } else if (fan_mode.equals("medium")) {
                        bt_One.performClick();
                    } else if (fan_mode.equals("low")) {
                        btTwo.performClick();
                    }
                }

                // coolpoint wins when both keys are present. For example, 2650 gives points 2650
                // and coolpoints 26, so the bar shows 26 while points keeps 2650 until the user
                // releases the bar.
                if (!jsonObject.isNull("coolpoint")) {// 制冷温度
                    points = jsonObject.getInt("coolpoint");
                    coolpoints = points / 100;
                    isheatpoint = 1;
                } else if (!jsonObject.isNull("heatpoint")) {// 制热温度
                    points = jsonObject.getInt("heatpoint");
                    coolpoints = points / 100;
                    isheatpoint = 2;
                }

                // If neither point key is present, the bar shows 0.
                seekbar.setProgress(coolpoints);
                dushu.setText(coolpoints + "℃");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        //温度控制
        seekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // points changes only when a touch ends. Releasing at 24 gives points 2400, while
                // dragging updates only the label.
                value = seekBar.getProgress();
                points = value*100;
                dushu.setText(value + "℃");
            }
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                dushu.setText(value + "℃");
            }
        });

    }

    /**
     * The last released bar value in whole degrees. It is read only inside the listener.
     */
    private int value;


    @OnClick({R.id.bt_jieneng, R.id.bt_lijia, R.id.bt_hengwen1, R.id.bt_zhileng, R.id.bt_zhire, R.id.bt_songfeng,
            R.id.bt_fengxiangzidong, R.id.bt_one, R.id.bt_two})

    public void onViewClicked(View view) {

        // The nine buttons form three groups of three: work mode, system mode and fan speed. Each
        // case gives the chosen button jieneng_bt with white text, gives the other two in its
        // group jieneng_bt2 with black text, and then sets that group's field.
        switch (view.getId()) {
            case R.id.bt_jieneng://节能模式
                bt_Jieneng.setBackgroundResource(R.drawable.jieneng_bt);
                bt_Jieneng.setTextColor(getResources().getColor(R.color.white));
                bt_Lijia.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Hengwen1.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Lijia.setTextColor(getResources().getColor(R.color.black));
                bt_Hengwen1.setTextColor(getResources().getColor(R.color.black));
                work_mode = "normal";
                // Calls the handler directly, so the debounce in the bound listener does not
                // apply. Choosing energy mode therefore always resets to cool with high fan and
                // isheatpoint 1, and display then shows every row.
                onViewClicked(btZhileng);
                onViewClicked(bt_Fengxiangzidong);
                display();
                break;
            case R.id.bt_lijia://离家模式
                bt_Lijia.setBackgroundResource(R.drawable.jieneng_bt);
                bt_Lijia.setTextColor(getResources().getColor(R.color.white));
                bt_Jieneng.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Jieneng.setTextColor(getResources().getColor(R.color.black));
                bt_Hengwen1.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Hengwen1.setTextColor(getResources().getColor(R.color.black));
                work_mode = "leave_home";
                // sys_mode, fan_mode and points keep their values while hidden, but
                // setOnRightClick writes only work_mode for this mode.
                hide();
                break;
            case R.id.bt_hengwen1://恒温模式
                bt_Hengwen1.setBackgroundResource(R.drawable.jieneng_bt);
                bt_Hengwen1.setTextColor(getResources().getColor(R.color.white));
                bt_Jieneng.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Jieneng.setTextColor(getResources().getColor(R.color.black));
                bt_Lijia.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Lijia.setTextColor(getResources().getColor(R.color.black));
                hide();
                work_mode = "constant";
                break;
            case R.id.bt_zhileng://制冷
                btZhileng.setBackgroundResource(R.drawable.jieneng_bt);
                btZhire.setBackgroundResource(R.drawable.jieneng_bt2);
                btSongfeng.setBackgroundResource(R.drawable.jieneng_bt2);
                btZhileng.setTextColor(getResources().getColor(R.color.white));
                btZhire.setTextColor(getResources().getColor(R.color.black));
                btSongfeng.setTextColor(getResources().getColor(R.color.black));
                sys_mode = "cool";
                isheatpoint = 1;
                // Cool and heat both show the temperature row. The bar value is shared, so
                // switching between them keeps the same points.
                seekbar.setVisibility(View.VISIBLE);
                tvWendu.setVisibility(View.VISIBLE);
                dushu.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_zhire://制热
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
            case R.id.bt_songfeng://送风
                btSongfeng.setBackgroundResource(R.drawable.jieneng_bt);
                btZhileng.setBackgroundResource(R.drawable.jieneng_bt2);
                btZhire.setBackgroundResource(R.drawable.jieneng_bt2);
                btSongfeng.setTextColor(getResources().getColor(R.color.white));
                btZhileng.setTextColor(getResources().getColor(R.color.black));
                btZhire.setTextColor(getResources().getColor(R.color.black));
                sys_mode = "fan_only";
                // isheatpoint keeps its earlier value here, so a normal-mode confirm still writes
                // the last coolpoint or heatpoint next to fan_only.
                seekbar.setVisibility(View.GONE);
                tvWendu.setVisibility(View.GONE);
                dushu.setVisibility(View.GONE);
                break;
            case R.id.bt_fengxiangzidong://风象
                bt_Fengxiangzidong.setBackgroundResource(R.drawable.jieneng_bt);
                bt_One.setBackgroundResource(R.drawable.jieneng_bt2);
                btTwo.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_Fengxiangzidong.setTextColor(getResources().getColor(R.color.white));
                bt_One.setTextColor(getResources().getColor(R.color.black));
                btTwo.setTextColor(getResources().getColor(R.color.black));
                fan_mode = "high";
                break;
            case R.id.bt_one://风象1档
                bt_One.setBackgroundResource(R.drawable.jieneng_bt);
                bt_Fengxiangzidong.setBackgroundResource(R.drawable.jieneng_bt2);
                btTwo.setBackgroundResource(R.drawable.jieneng_bt2);
                bt_One.setTextColor(getResources().getColor(R.color.white));
                bt_Fengxiangzidong.setTextColor(getResources().getColor(R.color.black));
                btTwo.setTextColor(getResources().getColor(R.color.black));
                fan_mode = "medium";
                break;
            case R.id.bt_two://风象2档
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


    //隐藏
    public void hide() {
        // Hides the same 11 views that display shows. The work-mode buttons and the off indicator
        // are never hidden, so the user can always switch modes.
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

    // 显开
    public void display() {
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


    //从家中数据回显
    public void fromHome() {
        // Applies the same styling as the bt_jieneng case but changes none of work_mode, sys_mode
        // or fan_mode.
        bt_Jieneng.setBackgroundResource(R.drawable.jieneng_bt);
        bt_Jieneng.setTextColor(getResources().getColor(R.color.white));
        bt_Lijia.setBackgroundResource(R.drawable.jieneng_bt2);
        bt_Hengwen1.setBackgroundResource(R.drawable.jieneng_bt2);
        bt_Lijia.setTextColor(getResources().getColor(R.color.black));
        bt_Hengwen1.setTextColor(getResources().getColor(R.color.black));
        display();
    }


    /**
     * Builds a fresh JSON that replaces device_status entirely. Any work_mode other than the three
     * handled values gives {"sys_mode":"off"} when the status was off, and "{}" otherwise.
     */
    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        JSONObject jsonObject = new JSONObject();
        // work_mode is checked before sys_mode, so the off state is written only when work_mode is
        // none of the three handled values.
        if ("constant".equals(work_mode)) {
            try {
                jsonObject.put("work_mode", "constant");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("leave_home".equals(work_mode)) {
            try {
                jsonObject.put("work_mode", "leave_home");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("normal".equals(work_mode)) {
            try {
                // In normal mode, a sys_mode or fan_mode still null means that key is left out,
                // because JSONObject.put with a null value removes the mapping. An isheatpoint of
                // 0 writes no point at all.
                jsonObject.put("sys_mode", sys_mode);
                if (isheatpoint == 1) {
                    jsonObject.put("coolpoint", points);
                } else if (isheatpoint == 2) {
                    jsonObject.put("heatpoint", points);
                }
                jsonObject.put("work_mode", work_mode);
                jsonObject.put("fan_mode", fan_mode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("off".equals(sys_mode)) {
            try {
                jsonObject.put("sys_mode", "off");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Replaces the whole status string, so keys from the old status that are not written above
        // are dropped.
        linkageInfolLink.setDevice_status(jsonObject.toString());


            Intent intent = new Intent(LinkageTemperatureControlActivity.this, EditorialLinkageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("linkageInfolLink", linkageInfolLink);
            intent.putExtras(bundle);
            // The component set on the intent is not started. setResult only hands the bundle back
            // to the activity that launched this one for a result.
            setResult(FINISH_TASK_WITH_ACTIVITY, intent);
            finish();



    }

}
