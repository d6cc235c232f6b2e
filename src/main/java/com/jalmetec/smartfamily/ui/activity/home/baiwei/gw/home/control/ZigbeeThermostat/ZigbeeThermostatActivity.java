/*
 * Shows a thermostat's live state and sends control commands through the gateway. onCreate reads
 * the device from the intent, initView builds a 16–30 °C dial, and initData queries the current
 * state and subscribes to pushed state reports. The query result and each push for this device
 * pass through setData, which updates the cached fields, and then through setView, which redraws.
 * Each click or dial release sets one key/value pair in
 * current_click_name/current_click_name_value, and requestData sends it while a loading spinner
 * shows. The cached state changes only when the device reports back, and the spinner closes on
 * that report, on an error, or after an 8-second timeout.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.ZigbeeThermostat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWDevStateListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWDevStateModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.CircularTextProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two listener interfaces receive the state query result (onGWDevState*) and the outcome of
 * sending a command (onGWChangeDeviceStatus*).
 */
public class ZigbeeThermostatActivity extends BWBaseActivity implements IGWDevStateListener, IGWChangeDeviceStatusListener {

    @Bind(R.id.iv_thermostat_lock)
    ImageView iv_Lock;
    @Bind(R.id.iv_thermostat_switch)
    ImageView iv_Switch;
    @Bind(R.id.ctpb_thermostat_progress)
    CircularTextProgressBar ctpb_Progress;
    @Bind(R.id.tv_thermostat_temperature)
    TextView tv_Temperature;
    @Bind(R.id.iv_thermostat_moshiicon)
    ImageView iv_Moshiicon;
    @Bind(R.id.tv_thermostat_moshiname)
    TextView tv_Moshiname;
    @Bind(R.id.tv_thermostat_windnum)
    TextView tv_Windnum;
    @Bind(R.id.tv_thermostat_mode)
    TextView tv_Mode;
    @Bind(R.id.tv_thermostat_fengsu)
    TextView tv_Fengsu;
    @Bind(R.id.tv_thermostat_hengwen)
    TextView tv_Hengwen;
    @Bind(R.id.tv_thermostat_lijia)
    TextView tv_Lijia;
    @Bind(R.id.tv_thermostat_jienng)
    TextView tv_Jienng;
    @Bind(R.id.tv_thermostat_currenttemperature)
    TextView tv_Currenttemperature;

    /**
     * Comes from the "deviceInfo" intent extra. Its device id filters incoming reports and targets
     * outgoing commands.
     */
    private DeviceInfo deviceInfo;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    /**
     * Entry i holds 16 + i, matching dial index i. For example, index 9 holds 25.
     */
    private ArrayList<Integer> listTemperature;
    /**
     * Remembers the last valid dial index touched, so the number shown can fall back to it when
     * the dial reports -1.
     */
    private int lastIndex = 0;
    //制热设定温度
    private int heatpoint = 2500;
    //制冷
    private int coolpoint = 2500;
    //当前湿度
    private int humidity = 5900;
    //normal
    private String work_mode = "normal";
    //当前工作温度
    private int temp = 2200;
    //heat cool fan_only
    private String sys_mode = "heat";
    //on off
    private String lock_mode = "on";
    //high medium low
    private String fan_mode = "low";
    //offline
    private String state = "offline";
    /**
     * The pair current_click_name/current_click_name_value is the single key/value that
     * requestData sends. Every control path sets both before calling it.
     */
    private String current_click_name = "";
    private String current_click_name_value = "";
    /**
     * The non-off mode in force just before the device reported "off". The power button sends it
     * back on power-up, falling back to "heat" if no such transition has been seen.
     */
    private String last_sys_mode = "heat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zigbee_thermostat);
        ButterKnife.bind(this);
        // Required extra: the title, the state query, report filtering and every command read
        // deviceInfo.
        deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        setTitle(deviceInfo.getDevice_name());
        // initView must run first so listTemperature and the dial exist before any response
        // reaches setView.
        initView();
        initData();
    }


    /**
     * 初始化view
     */
    private void initView() {
        // The bounds give 31 - 16 = 15 labels, "16" at index 0 through "30" at index 14. That is
        // why setView accepts only indexes 0..14.
        int temperature = 31;
        int start = 16;
        String[] temperatures = new String[temperature - start];
        listTemperature = new ArrayList<>();
        for (int i = start; i < temperature; i++) {
            temperatures[i - start] = "" + i;
            listTemperature.add(i);
        }
        ctpb_Progress.addTexts(temperatures);
        ctpb_Progress.setTextColor(getResources().getColor(R.color.black));
        ctpb_Progress.setTextSize(30);
        ctpb_Progress.setColor(getResources().getColor(R.color.color_6ebb51));
        ctpb_Progress.setStrokeWidth(60);
        ctpb_Progress.setStrokeLine(10);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ctpb_Progress.getLayoutParams();
        // Integer division truncates before scaling. For a display width of 1085, height = 108 * 8
        // = 864 and width = 108 * 10 = 1080.
        layoutParams.height = getWindowManager().getDefaultDisplay().getWidth() / 10 * 8;
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth() / 10 * 10;

        ctpb_Progress.setOnTouchIndex(new CircularTextProgressBar.onTouchIndex() {
            @Override
            public void onTouchindex(int index) {
                // Touch movement only updates the big number and sends nothing. For -1 the number
                // falls back to lastIndex instead of indexing the list with -1.
                if (index == -1) {
                    Integer temp = listTemperature.get(lastIndex);
                    tv_Temperature.setText("" + temp);
                } else {
                    lastIndex = index;
                    Integer temp = listTemperature.get(lastIndex);
                    tv_Temperature.setText("" + temp);
                }
            }

            @Override
            public void onIndex(int index) {
                //不能控制
                if (TextUtils.equals("offline", state)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "设备离线");
                    return;
                }
                if (TextUtils.equals("off", sys_mode)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "请打开电源开关再控制!");
                    return;
                }
                if (!TextUtils.equals("normal", work_mode)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "请切换到节能模式再控制!");
                    return;
                }
                if (TextUtils.equals("fan_only", sys_mode)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "送风模式不能控制温度!");
                    return;
                }
                // "off" and "fan_only" have already returned, so only "cool" and "heat" set a key
                // here. Any other value keeps the key from the previous command.
                switch (sys_mode) {
                    case "cool":
                        current_click_name = "coolpoint";
                        break;
                    case "heat":
                        current_click_name = "heatpoint";
                        break;
                }
                // Setpoints travel in hundredths of a degree as a string. For example, index 9
                // gives (9 + 16) * 100 = "2500", which is 25 °C.
                current_click_name_value = String.valueOf((index + 16) * 100);

                requestData();
            }
        });

        Typeface font = Typeface.createFromAsset(getAssets(), "digital-7.ttf");
        tv_Temperature.setTypeface(font);
    }

    /**
     * 请求数据
     */
    private void initData() {
        // The spinner stays until onGWDevStateSuccess or onGWDevStateError runs. This query has no
        // timeout message.
        showLoading(true);
        GWDevStateModel craftsStateModel = new GWDevStateModel(this);
        List<Integer> list = new ArrayList<>();
        list.add(deviceInfo.getDevice_id());
        craftsStateModel.requestData(list);
        // The push subscription is what completes commands, because onGWChangeDeviceStatusSuccess
        // does nothing.
        registerDevStateListener();
        // requestData sends through this model, so it must be created here before any control can
        // fire.
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
    }

    /**
     * 监听设备状态变化
     */
    private void registerDevStateListener() {
        registerBWListener("control_mgmt", "device_state_report", new onBWListener() {
            @Override
            public void onResponse(JSONObject dataJson) {
                LogUtil.i(dataJson);
                try {
                    JSONObject tokenJson = dataJson.getJSONObject("device");
                    int device_id = tokenJson.optInt("device_id");
                    // Reports for other devices are ignored and leave the spinner and timeout as
                    // they are.
                    if (deviceInfo.getDevice_id() == device_id) {
                        // Cancels the 8-second timeout, because the report has already answered
                        // the pending command.
                        handler.removeMessages(0);
                        closeLoading();
                        setData(tokenJson);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void timeout() {

            }
        });
    }

    /**
     * 设置状态
     */
    private void requestData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request carries just one field, for example {"sys_mode":"cool"}. The device
            // keeps all its other settings.
            jsonObject.put(current_click_name, current_click_name_value);
            showLoading(true);
            // Message 0 makes the handler close the spinner if no matching report arrives within 8
            // s. A report or a send error removes it first.
            handler.sendEmptyMessageDelayed(0, 8000);
            DeviceState deviceState = new DeviceState();
            LogUtil.e("哈哈哈===" + jsonObject.toString());
            deviceState.setDeviceId(deviceInfo.getDevice_id());
            deviceState.setDeviceStatus(jsonObject);
            // Sends to the gateway identified by the serial stored in preferences, with both the
            // device id and the record ID from deviceInfo.
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(), deviceState, deviceInfo.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_thermostat_lock, R.id.iv_thermostat_switch, R.id.tv_thermostat_mode, R.id.tv_thermostat_fengsu,
            R.id.tv_thermostat_hengwen, R.id.tv_thermostat_lijia, R.id.tv_thermostat_jienng})
    public void onViewClicked(View view) {
        // Each control first maps the current value to option and then maps option to the next
        // value. A value outside the known set leaves option at -1.
        int option = -1;
        switch (view.getId()) {
            //锁
            case R.id.iv_thermostat_lock:
                //不能控制
                if (TextUtils.equals("offline", state)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "设备离线");
                    return;
                }
                if (TextUtils.equals("off", sys_mode)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "请打开电源开关再控制!");
                    return;
                }
                current_click_name = "lock_mode";
                // Toggles the lock: a current "on" sends "off", and "off" sends "on".
                switch (lock_mode) {
                    case "on":
                        option = 0;
                        break;
                    case "off":
                        option = 1;
                        break;
                }
                switch (option) {
                    case 0:
                        current_click_name_value = "off";
                        break;
                    case 1:
                        current_click_name_value = "on";
                        break;
                }
                requestData();
                break;
            //开关
            case R.id.iv_thermostat_switch:
                //不能控制
                if (TextUtils.equals("offline", state)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "设备离线");
                    return;
                }
                // The power button skips the power-off guard, since it is the way out of that
                // state. Off sends last_sys_mode, and any other mode sends "off".
                current_click_name = "sys_mode";
                if (TextUtils.equals("off", sys_mode)) {
                    current_click_name_value = last_sys_mode;
                } else {
                    current_click_name_value = "off";
                }
                requestData();
                break;
            //模式切换
            case R.id.tv_thermostat_mode:
                //不能控制
                if (TextUtils.equals("offline", state)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "设备离线");
                    return;
                }
                if (TextUtils.equals("off", sys_mode)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "请打开电源开关再控制!");
                    return;
                }
                current_click_name = "sys_mode";
                // Cycles the system mode heat → cool → fan_only → heat. An unrecognised current
                // mode shows a failure toast and sends nothing.
                switch (sys_mode) {
                    case "heat":
                        option = 0;
                        break;
                    case "cool":
                        option = 1;
                        break;
                    case "fan_only":
                        option = 2;
                        break;
                }
                switch (option) {
                    case 0:
                        current_click_name_value = "cool";
                        break;
                    case 1:
                        current_click_name_value = "fan_only";
                        break;
                    case 2:
                        current_click_name_value = "heat";
                        break;
                    default:
                        Toasts.showShort(ZigbeeThermostatActivity.this, "控制失败!");
                        return;
                }

                requestData();
                break;
            //风速
            case R.id.tv_thermostat_fengsu:
                //不能控制
                if (TextUtils.equals("offline", state)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "设备离线");
                    return;
                }
                if (TextUtils.equals("off", sys_mode)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "请打开电源开关再控制!");
                    return;
                }
                current_click_name = "fan_mode";
                // Cycles the fan speed low → medium → high → low. An unrecognised speed shows a
                // failure toast and sends nothing.
                switch (fan_mode) {
                    case "high":
                        option = 2;
                        break;
                    case "low":
                        option = 0;
                        break;
                    case "medium":
                        option = 1;
                        break;
                }
                switch (option) {
                    case 0:
                        current_click_name_value = "medium";
                        break;
                    case 1:
                        current_click_name_value = "high";
                        break;
                    case 2:
                        current_click_name_value = "low";
                        break;
                    default:
                        Toasts.showShort(ZigbeeThermostatActivity.this, "控制失败!");
                        return;
                }
                requestData();
                break;
            //恒温
            case R.id.tv_thermostat_hengwen:
                //不能控制
                if (TextUtils.equals("offline", state)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "设备离线");
                    return;
                }
                if (TextUtils.equals("off", sys_mode)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "请打开电源开关再控制!");
                    return;
                }
                // The three work-mode buttons each send a fixed value, even when that mode is
                // already active.
                current_click_name = "work_mode";
                current_click_name_value = "constant";
                requestData();
                break;
            //离家
            case R.id.tv_thermostat_lijia:
                //不能控制
                if (TextUtils.equals("offline", state)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "设备离线");
                    return;
                }
                if (TextUtils.equals("off", sys_mode)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "请打开电源开关再控制!");
                    return;
                }
                current_click_name = "work_mode";
                current_click_name_value = "leave_home";
                requestData();
                break;
            //节能
            case R.id.tv_thermostat_jienng:
                //不能控制
                if (TextUtils.equals("offline", state)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "设备离线");
                    return;
                }
                //不能控制
                if (TextUtils.equals("off", sys_mode)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "请打开电源开关再控制!");
                    return;
                }
                current_click_name = "work_mode";
                current_click_name_value = "normal";
                requestData();
                break;
        }
    }

    @Override
    public void onGWDevStateSuccess(JSONArray object) {
        // Closes the spinner before parsing, so a null or empty array still ends loading without
        // touching the screen.
        closeLoading();
        if (object != null) {
            for (int i = 0; i < object.length(); i++) {
                try {
                    JSONObject jsonObjectStatus = object.getJSONObject(i);
                    // A malformed entry throws here, is logged, and the loop moves on to the next
                    // entry.
                    int device_id = jsonObjectStatus.getInt("device_id");
                    if (device_id == deviceInfo.getDevice_id()) {
                        setData(jsonObjectStatus);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置数据
     */
    private void setData(JSONObject dataJson) {
        try {
            // If "device_status" is missing, the exception is caught and setView redraws from the
            // previously cached fields.
            JSONObject device_status = dataJson.getJSONObject("device_status");
            // Each key updates its field only when it is present and non-null, so a partial report
            // keeps the other cached values. An offline state returns from the method before
            // reading any other key and before setView, so the screen keeps its last drawing.
            if (!device_status.isNull("state")) {
                state = device_status.getString("state");
                if (TextUtils.equals("offline", state)) {
                    Toasts.showShort(ZigbeeThermostatActivity.this, "设备离线");
                    return;
                }
            }
            if (!device_status.isNull("heatpoint")) {
                heatpoint = device_status.getInt("heatpoint");
            }

            if (!device_status.isNull("coolpoint")) {
                coolpoint = device_status.getInt("coolpoint");
            }

            if (!device_status.isNull("humidity")) {
                humidity = device_status.getInt("humidity");
            }

            if (!device_status.isNull("temp")) {
                temp = device_status.getInt("temp");
            }

            if (!device_status.isNull("work_mode")) {
                work_mode = device_status.getString("work_mode");
            }

            if (!device_status.isNull("sys_mode")) {
                String new_sys_mode = device_status.getString("sys_mode");
                // last_sys_mode is captured only on a transition into "off". Repeated "off"
                // reports therefore never overwrite it with "off".
                if (TextUtils.equals("off", new_sys_mode) && !TextUtils.equals("off", sys_mode)) {
                    last_sys_mode = sys_mode;
                }
                sys_mode = new_sys_mode;
            }

            if (!device_status.isNull("lock_mode")) {
                lock_mode = device_status.getString("lock_mode");
            }

            if (!device_status.isNull("fan_mode")) {
                fan_mode = device_status.getString("fan_mode");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        setView();
    }

    /**
     * 设置界面
     */
    private void setView() {
        //锁
        if (TextUtils.equals("on", lock_mode)) {
            // A lock_mode of "on" selects the off_lock0 image, and any other value selects
            // on_lock0.
            iv_Lock.setBackgroundResource(R.mipmap.off_lock0);
        } else {
            iv_Lock.setBackgroundResource(R.mipmap.on_lock0);
        }
        //开关
        if (TextUtils.equals("off", sys_mode)) {
            iv_Switch.setBackgroundResource(R.mipmap.ic_off);
        } else {
            iv_Switch.setBackgroundResource(R.mipmap.ic_on);
            // The mode icon, mode label and dial are refreshed only while powered on. When off,
            // they keep their last appearance.
            switch (sys_mode) {
                case "cool":
                    iv_Moshiicon.setBackgroundResource(R.mipmap.xuehua);
                    tv_Moshiname.setText("制冷");
                    // Setpoint to dial index, e.g. 2500 / 100 - 16 = 9. Values outside 0..14 leave
                    // the dial where it was.
                    int coolpoints = coolpoint / 100 - 16;
                    if (coolpoints >= 0 && coolpoints <= 14)
                        ctpb_Progress.setCurrentIndex(coolpoints);
                    break;
                case "heat":
                    iv_Moshiicon.setBackgroundResource(R.mipmap.zhire);
                    tv_Moshiname.setText("制热");
                    // For example, heatpoint 2250 gives 2250 / 100 - 16 = 6 through integer
                    // division, so the dial shows 22.
                    int heatpoints = heatpoint / 100 - 16;
                    if (heatpoints >= 0 && heatpoints <= 14)
                        ctpb_Progress.setCurrentIndex(heatpoints);
                    break;
                case "fan_only":
                    iv_Moshiicon.setBackgroundResource(R.mipmap.songfeng);
                    tv_Moshiname.setText("送风");
                    // In fan-only mode the dial follows heatpoint. This int shadows the fan_mode
                    // field only within this switch, so the fan-speed switch below still reads the
                    // String field.
                    int fan_mode = heatpoint / 100 - 16;
                    if (fan_mode >= 0 && fan_mode <= 14)
                        ctpb_Progress.setCurrentIndex(fan_mode);
                    break;
            }
        }
        //风速
        switch (fan_mode) {
            case "low":
                tv_Windnum.setText("低速");
                break;
            case "medium":
                tv_Windnum.setText("中速");
                break;
            case "high":
                tv_Windnum.setText("高速");
                break;
        }

        int option = -1;
        // The active work mode gets the white text on the ellipse1 background, and the other two
        // get ellipse0. An unrecognised mode leaves all three styles unchanged.
        switch (work_mode) {
            case "constant":
                option = 0;
                break;
            case "leave_home":
                option = 1;
                break;
            case "normal":
                option = 2;
                break;
        }
        switch (option) {
            case 0:
                //恒温
                tv_Hengwen.setTextColor(getResources().getColor(R.color.white));
                tv_Hengwen.setBackgroundResource(R.mipmap.ellipse1);
                //离家
                tv_Lijia.setTextColor(getResources().getColor(R.color.green_white_selector));
                tv_Lijia.setBackgroundResource(R.mipmap.ellipse0);
                //节能
                tv_Jienng.setTextColor(getResources().getColor(R.color.green_white_selector));
                tv_Jienng.setBackgroundResource(R.mipmap.ellipse0);
                break;
            case 1:
                //恒温
                tv_Hengwen.setTextColor(getResources().getColor(R.color.green_white_selector));
                tv_Hengwen.setBackgroundResource(R.mipmap.ellipse0);
                //离家
                tv_Lijia.setTextColor(getResources().getColor(R.color.white));
                tv_Lijia.setBackgroundResource(R.mipmap.ellipse1);
                //节能
                tv_Jienng.setTextColor(getResources().getColor(R.color.green_white_selector));
                tv_Jienng.setBackgroundResource(R.mipmap.ellipse0);
                break;
            case 2:
                //恒温
                tv_Hengwen.setTextColor(getResources().getColor(R.color.green_white_selector));
                tv_Hengwen.setBackgroundResource(R.mipmap.ellipse0);
                //离家
                tv_Lijia.setTextColor(getResources().getColor(R.color.green_white_selector));
                tv_Lijia.setBackgroundResource(R.mipmap.ellipse0);
                //节能
                tv_Jienng.setTextColor(getResources().getColor(R.color.white));
                tv_Jienng.setBackgroundResource(R.mipmap.ellipse1);
                break;
        }

        //当前温度
        tv_Currenttemperature.setText("当前温度:" + (float) temp * 1.0f / 100.00f + "℃");
    }

    @Override
    public void onGWDevStateError(String msg) {
        // Only the state query reports here. The spinner closes and the message is shown as given.
        closeLoading();
        Toasts.showShort(this, msg);
    }

    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int deviceId, JSONObject deviceStatus) {

    }

    @Override
    public void onGWChangeDeviceStatusError(String msg) {
        closeLoading();
        // Removes the pending timeout so it cannot fire later and close a spinner that belongs to
        // a newer command.
        handler.removeMessages(0);
        Toasts.showShort(ZigbeeThermostatActivity.this, msg);
    }

    /**
     * Created during activity construction, so it runs on the main thread. Only message 0, the
     * command timeout, does anything.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                closeLoading();
            }
        }
    };
}
