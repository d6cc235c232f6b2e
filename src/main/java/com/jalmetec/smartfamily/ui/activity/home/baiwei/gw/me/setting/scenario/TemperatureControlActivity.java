/*
 * Lets the user pick a thermostat command for a scene and hands it back to the caller. onCreate
 * reads the device's current status JSON from the extras and sets the switch, mode buttons and
 * target temperature to match. onViewClicked keeps the flags isoff, isjn, islj and ishw in step
 * with the visible controls, and the seekbar listener updates progress. The title-bar check button
 * turns the flags and progress into a device_status JSON inside a SceneModelContent, returns it
 * with result code 2 and finishes.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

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
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.ThermostatMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 温控器情景指令：开关，节能，离家，恒温
 */
public class TemperatureControlActivity extends BWBaseActivity {
    @Bind(R.id.tv_kai)
    TextView tvKai;
    @Bind(R.id.img_switch)
    ImageView imgSwitch;
    @Bind(R.id.changjing)
    TextView changjing;
    @Bind(R.id.bt_jieneng)
    Button btJieneng;
    @Bind(R.id.bt_lijia)
    Button btLijia;
    @Bind(R.id.bt_hengwen)
    Button btHengwen;
    @Bind(R.id.wendu)
    TextView wendu;
    @Bind(R.id.seekbar)
    DiscreteSeekBar seekbar;
    @Bind(R.id.tv_ndushu)
    TextView tvNdushu;


    /**
     * Device whose id goes into the returned command; read from the deviceInfo extra and needed by
     * setOnRightClick.
     */
    private DeviceInfo deviceInfo;
    private ThermostatMode thermostatMode;

    //开关是否关
    private boolean isoff;
    //是否是节能模式
    private boolean isjn = false;
    //是否是离家模式
    private boolean islj = false;
    //是否恒温
    private boolean ishw = false;
    //设定温度
    private int progress;

    private int FINISH_TASK_WITH_ACTIVITY = 2;
    /**
     * Set at the end of onCreate's parse; it keeps its default null when that parse throws before
     * reaching it.
     */
    private String work_mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temperature_control);
        ButterKnife.bind(this);
        setTitle("温控器控制指令");
        Bundle extras = getIntent().getExtras();
        // device_status is a JSON string; if it is malformed the constructor throws, the catch
        // below logs it, and the controls keep their layout defaults.
        String device_status = extras.getString("device_status");
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        setRightLayout(R.mipmap.gou);


        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(device_status);
            // The branches are checked in order: sys_mode off wins over any work_mode, then
            // leave_home, constant, a missing or null work_mode (treated like off), and finally
            // normal; any other work_mode value changes no flags or views.
            if (!jsonObject.isNull("sys_mode") && jsonObject.optString("sys_mode").equals("off")) {
                imgSwitch.setImageResource(R.mipmap.switch_off);
                isoff = true;
                isjn = true;
                islj = false;
                ishw = false;
                btJieneng.setVisibility(View.GONE);
                btLijia.setVisibility(View.GONE);
                btHengwen.setVisibility(View.GONE);
                seekbar.setVisibility(View.GONE);
                wendu.setVisibility(View.GONE);
                tvNdushu.setVisibility(View.GONE);
                changjing.setVisibility(View.GONE);

            } else if (!jsonObject.isNull("work_mode") && jsonObject.optString("work_mode").equals("leave_home")) {
                // performClick goes through the debouncing listener to onViewClicked, which
                // highlights this button and shows or hides the temperature controls; the flags
                // are also set directly here, so they hold even if the debouncer drops that click.
                btLijia.performClick();
                isjn = false;
                islj = true;
                ishw = false;
                imgSwitch.setImageResource(R.mipmap.switch_on);
                isoff = false;
            } else if (!jsonObject.isNull("work_mode") && jsonObject.optString("work_mode").equals("constant")) {
                btHengwen.performClick();
                isjn = false;
                islj = false;
                ishw = true;
                imgSwitch.setImageResource(R.mipmap.switch_on);
                isoff = false;
            } else if (jsonObject.isNull("work_mode")) {
                // With no work_mode the page opens switched off, the same as for sys_mode off.
                imgSwitch.setImageResource(R.mipmap.switch_off);
                isoff = true;
                isjn = true;
                islj = false;
                ishw = false;
                btJieneng.setVisibility(View.GONE);
                btLijia.setVisibility(View.GONE);
                btHengwen.setVisibility(View.GONE);
                seekbar.setVisibility(View.GONE);
                wendu.setVisibility(View.GONE);
                tvNdushu.setVisibility(View.GONE);
                changjing.setVisibility(View.GONE);

            } else if (!jsonObject.isNull("work_mode") && jsonObject.optString("work_mode").equals("normal")) {
                // normal is the energy-saving mode; its handler shows the seekbar so the heatpoint
                // read below can be adjusted.
                btJieneng.performClick();
                isjn = true;
                islj = false;
                ishw = false;
                imgSwitch.setImageResource(R.mipmap.switch_on);
                isoff = false;
            }

            // heatpoint is in hundredths of a degree, and integer division drops the remainder:
            // 2650 gives 26, which is shown as 26°, put on the seekbar and kept in progress, and
            // saving sends back 2600.
            if (!jsonObject.isNull("heatpoint")) {   //当前设定值，单位为百分之一摄氏度
                int heatpoint = jsonObject.getInt("heatpoint");
                tvNdushu.setText(heatpoint / 100 + "°");
                seekbar.setProgress(heatpoint / 100);
                progress = heatpoint / 100;
            }
            // Reached only if nothing above threw; a missing work_mode throws here, and since the
            // heatpoint handling has already run, the catch skips only this assignment.
            work_mode=jsonObject.getString("work_mode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //seekbar获取温度
        seekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The label follows the thumb live, while progress changes only when the touch
                // ends.
                tvNdushu.setText(value + "℃");
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // Only the released value is kept; setOnRightClick multiplies it by 100 for
                // heatpoint.
                progress = seekBar.getProgress();

            }
        });

    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        SceneModelContent sceneModelContent = new SceneModelContent();
        JSONObject jsonObject = new JSONObject();
        sceneModelContent.setDevice_id(deviceInfo.getDevice_id());
        sceneModelContent.setType(0);
        sceneModelContent.setDelay(0);
        try {
            if (isoff) {  //关
                jsonObject.put("sys_mode", "off");
            } else {    //开
                if(isjn){ //节能
                    jsonObject.put("work_mode", "normal");
                    jsonObject.put("state", "on");
                    jsonObject.put("sys_mode", "heat");
                    jsonObject.put("heatpoint", progress * 100);
                }else if(islj){
                    jsonObject.put("work_mode", "leave_home");
                }else if(ishw){
                    jsonObject.put("work_mode", "constant");
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If no flag is set the object stays empty and device_status is {}.
        sceneModelContent.setDevice_status(jsonObject.toString());
        // The intent only carries the result bundle under sceneModelContent; it goes to setResult,
        // not startActivity, so it starts no activity.
        Intent intent = new Intent(TemperatureControlActivity.this, EditSceneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sceneModelContent", sceneModelContent);
        intent.putExtras(bundle);
        setResult(FINISH_TASK_WITH_ACTIVITY, intent);
        finish();
    }

    @OnClick({R.id.bt_jieneng, R.id.bt_lijia, R.id.bt_hengwen, R.id.img_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_jieneng://节能模式
                btJieneng.setBackgroundResource(R.drawable.jieneng_bt);
                btJieneng.setTextColor(getResources().getColor(R.color.white));
                btLijia.setBackgroundResource(R.drawable.jieneng_bt2);
                btHengwen.setBackgroundResource(R.drawable.jieneng_bt2);
                btLijia.setTextColor(getResources().getColor(R.color.black));
                btHengwen.setTextColor(getResources().getColor(R.color.black));
                wendu.setVisibility(View.VISIBLE);
                seekbar.setVisibility(View.VISIBLE);
                tvNdushu.setVisibility(View.VISIBLE);
                isjn = true;
                islj = false;
                ishw = false;
                break;
            case R.id.bt_lijia://离家模式
                btLijia.setBackgroundResource(R.drawable.jieneng_bt);
                btLijia.setTextColor(getResources().getColor(R.color.white));
                btJieneng.setBackgroundResource(R.drawable.jieneng_bt2);
                btHengwen.setBackgroundResource(R.drawable.jieneng_bt2);
                btJieneng.setTextColor(getResources().getColor(R.color.black));
                btHengwen.setTextColor(getResources().getColor(R.color.black));
                wendu.setVisibility(View.GONE);
                seekbar.setVisibility(View.GONE);
                tvNdushu.setVisibility(View.GONE);
                isjn = false;
                islj = true;
                ishw = false;
                break;
            case R.id.bt_hengwen://恒温模式
                btHengwen.setBackgroundResource(R.drawable.jieneng_bt);
                btHengwen.setTextColor(getResources().getColor(R.color.white));
                btJieneng.setBackgroundResource(R.drawable.jieneng_bt2);
                btLijia.setBackgroundResource(R.drawable.jieneng_bt2);
                btJieneng.setTextColor(getResources().getColor(R.color.black));
                btLijia.setTextColor(getResources().getColor(R.color.black));
                wendu.setVisibility(View.GONE);
                seekbar.setVisibility(View.GONE);
                tvNdushu.setVisibility(View.GONE);
                isjn = false;
                islj = false;
                ishw = true;
                break;
            case R.id.img_switch://开关
                // Turning on always resets to energy-saving mode by calling this handler with
                // btJieneng, then reveals every control; turning off hides them but leaves the
                // mode flags as they were, and setOnRightClick ignores those flags while isoff is
                // true.
                if (isoff) {     //关
                    imgSwitch.setImageResource(R.mipmap.switch_on);
                    isoff = false;
                    onViewClicked(btJieneng);
                    btJieneng.setVisibility(View.VISIBLE);
                    btLijia.setVisibility(View.VISIBLE);
                    btHengwen.setVisibility(View.VISIBLE);
                    seekbar.setVisibility(View.VISIBLE);
                    wendu.setVisibility(View.VISIBLE);
                    tvNdushu.setVisibility(View.VISIBLE);
                    changjing.setVisibility(View.VISIBLE);
                } else {     //开
                    imgSwitch.setImageResource(R.mipmap.switch_off);
                    isoff = true;
                    btJieneng.setVisibility(View.GONE);
                    btLijia.setVisibility(View.GONE);
                    btHengwen.setVisibility(View.GONE);
                    seekbar.setVisibility(View.GONE);
                    wendu.setVisibility(View.GONE);
                    tvNdushu.setVisibility(View.GONE);
                    changjing.setVisibility(View.GONE);
                }
                break;
        }
    }
}
