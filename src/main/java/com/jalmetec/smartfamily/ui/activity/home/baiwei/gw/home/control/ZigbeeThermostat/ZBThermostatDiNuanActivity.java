/*
 * Shows and controls one thermostat device taken from the "deviceInfo" intent extra. State arrives
 * two ways: a one-off GWDevStateModel query and pushed device_state_report messages. Both feed
 * setData, which merges any non-null status fields into the activity's fields, and setView then
 * repaints the lock, power, dial, mode buttons and current temperature. Every user action first
 * fills the current_click_name / current_click_name_value pair and then calls requestData, which
 * sends that single key as a status change. A loading indicator stays up until a matching report,
 * a change error or an 8-second handler message closes it.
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

public class ZBThermostatDiNuanActivity extends BWBaseActivity implements IGWDevStateListener, IGWChangeDeviceStatusListener {

    @Bind(R.id.iv_thermostatdn_lock)
    ImageView iv_Lock;
    @Bind(R.id.iv_thermostatdn_switch)
    ImageView iv_Switch;
    @Bind(R.id.ctpb_thermostatdn_progress)
    CircularTextProgressBar ctpb_Progress;
    @Bind(R.id.tv_thermostatdn_currenttemperature)
    TextView tv_Currenttemperature;
    @Bind(R.id.tv_thermostatdn_temperature)
    TextView tv_Temperature;
    @Bind(R.id.tv_thermostatdn_subtract)
    TextView tv_Subtract;
    @Bind(R.id.tv_thermostatdn_add)
    TextView tv_Add;
    @Bind(R.id.tv_thermostatdn_hengwen)
    TextView tv_Hengwen;
    @Bind(R.id.tv_thermostatdn_lijia)
    TextView tv_Lijia;
    @Bind(R.id.tv_thermostatdn_jienng)
    TextView tv_Jienng;
    private DeviceInfo deviceInfo;
    /**
     * Whole-degree temperatures 5 to 35 indexed by dial position, so index 0 is 5 and index 30 is
     * 35.
     */
    private ArrayList<Integer> listTemperature;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    /**
     * Last dial index chosen by touch; the minus and plus buttons step from it, clamped to 0..30.
     */
    private int lastIndex = 0;
    /**
     * Setpoints, humidity and temp use the device's hundredths scale, so 2200 is 22.00 degrees.
     * These defaults stand until setData overwrites them.
     */
    private int heatpoint = 500;
    private int coolpoint = 500;
    private int humidity = 5900;
    private String work_mode = "normal";
    private int temp = 2200;
    private String sys_mode = "heat";
    private String lock_mode = "on";
    private String fan_mode = "low";
    /**
     * Starts as "offline", so every guarded control shows the offline toast until a report
     * supplies a different state.
     */
    private String state = "offline";
    /**
     * Key and value of the next status change. Each click path sets both immediately before
     * calling requestData, which reads them.
     */
    private String current_click_name = "";
    private String current_click_name_value = "";
    /**
     * Mode to restore when power is switched back on; setData saves the prior sys_mode here when a
     * report turns it to "off".
     */
    private String last_sys_mode = "heat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView configures ctpb_Progress and
        // tv_Temperature. initView also builds listTemperature, which the dial callback reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zbthermostat_di_nuan);
        ButterKnife.bind(this);
        // The extra is required: if it is absent, the next line throws a NullPointerException when
        // reading the name.
        deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        setTitle(deviceInfo.getDevice_name());
        initView();
        initData();
    }

    private void initView() {
        // 设置控件
        String[] proTexts = new String[31];
        listTemperature = new ArrayList<>();
        // Builds 31 dial labels for 5..35, where multiples of five keep their number and the rest
        // show a dot. For example, i=5 gives "5" at index 0, i=7 gives "." at index 2, and i=35
        // gives "35" at index 30.
        for (int i = 5; i < 36; i++) {
            if ((i > 5 && i < 10) || (i > 10 && i < 15) || (i > 15 && i < 20) || (i > 20 && i < 25)
                    || (i > 25 && i < 30) || (i > 30 && i < 35))
                proTexts[i - 5] = ".";
            else
                proTexts[i - 5] = String.valueOf(i);
            listTemperature.add(i);
        }

        ctpb_Progress.addTexts(proTexts);
        ctpb_Progress.setTextColor(getResources().getColor(R.color.black));
        ctpb_Progress.setTextSize(30);
        ctpb_Progress.setColor(getResources().getColor(R.color.color_6ebb51));
        ctpb_Progress.setStrokeWidth(60);
        ctpb_Progress.setStrokeLine(10);
        RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) ctpb_Progress.getLayoutParams();
        // Integer division truncates before scaling: a 1080-pixel-wide display gives a height of
        // 108*8 = 864 and a width of 1080.
        localLayoutParams.height = getWindowManager().getDefaultDisplay().getWidth() / 10 * 8;
        localLayoutParams.width = getWindowManager().getDefaultDisplay().getWidth() / 10 * 10;
        ctpb_Progress.setOnTouchIndex(new CircularTextProgressBar.onTouchIndex() {

            @Override
            public void onTouchindex(int index) {
                // Index -1 keeps lastIndex and redisplays its temperature. Any other index becomes
                // the new lastIndex, so the large readout follows the finger without sending
                // anything to the device.
                if (index == -1) {
                    Integer temperature = listTemperature.get(lastIndex);
                    tv_Temperature.setText("" + temperature);
                } else {
                    lastIndex = index;
                    Integer temperature = listTemperature.get(lastIndex);
                    tv_Temperature.setText("" + temperature);
                }
            }

            @Override
            public void onIndex(int index) {
                // Unlike onTouchindex, this path sends the index to the device through setWenDu.
                setWenDu(index);
            }
        });
        Typeface face = Typeface.createFromAsset(getAssets(), "digital-7.ttf");
        tv_Temperature.setTypeface(face);
    }

    private void setWenDu(int index) {
        // Guards run in order: offline, power off, then any work mode other than "normal". A
        // setpoint is sent only when all three pass, with key heatpoint in "heat" and coolpoint in
        // "cool".
        if (TextUtils.equals("offline", state)) {
            Toasts.showShort(this, "设备离线");
        } else if (TextUtils.equals("off", sys_mode)) {
            Toasts.showShort(this, "请打开电源开关再控制!");
        } else if (!TextUtils.equals("normal", work_mode)) {
            Toasts.showShort(this, "请切换到节能模式再控制!");
        } else {//设置温度
            switch (sys_mode) {
                case "heat":
                    current_click_name = "heatpoint";
                    break;
                case "cool":
                    current_click_name = "coolpoint";
                    break;
            }
            // Maps the dial index to hundredths of a degree: index 17 gives (17+5)*100 = 2200,
            // i.e. 22 degrees.
            current_click_name_value = String.valueOf((index + 5) * 100);
            requestData();
        }
    }

    private void initData() {
        // Shows loading and queries state for this one device id; the reply comes back through
        // onGWDevStateSuccess or onGWDevStateError. changeDeviceStatusModel is created here and
        // used by every requestData call.
        showLoading(true);
        GWDevStateModel gwDevStateModel = new GWDevStateModel(this);
        List<Integer> list = new ArrayList<>();
        list.add(deviceInfo.getDevice_id());
        gwDevStateModel.requestData(list);
        registerDevStateListener();
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
    }

    private void registerDevStateListener() {
        // Reports for other devices are ignored, and optInt yields 0 when device_id is absent. A
        // matching report cancels the pending 8-second message and closes loading. setData then
        // merges its device object, which must carry device_status.
        registerBWListener("control_mgmt", "device_state_report", new onBWListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtil.i(jsonObject);
                try {
                    JSONObject device = jsonObject.getJSONObject("device");
                    int device_id = device.optInt("device_id");
                    if (deviceInfo.getDevice_id() == device_id) {
                        handler.removeMessages(0);
                        closeLoading();
                        setData(device);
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

    private void requestData() {
        // Builds a one-key JSON object such as {"heatpoint":"2200"} or {"lock_mode":"off"}; values
        // are put as strings, numeric setpoints included. Loading is shown and message 0 is
        // scheduled for 8 seconds before the request goes out, so a reply that never arrives still
        // clears the indicator. The request also carries SharePreferenceUtils.getBaiweiSn(), the
        // device id and the DeviceInfo ID.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(current_click_name, current_click_name_value);
            showLoading(true);
            handler.sendEmptyMessageDelayed(0, 8000);
            DeviceState deviceState = new DeviceState();
            LogUtil.e("哈哈哈===" + jsonObject.toString());
            deviceState.setDeviceId(deviceInfo.getDevice_id());
            deviceState.setDeviceStatus(jsonObject);
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(), deviceState, deviceInfo.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_thermostatdn_lock, R.id.iv_thermostatdn_switch, R.id.tv_thermostatdn_subtract, R.id.tv_thermostatdn_add,
            R.id.tv_thermostatdn_hengwen, R.id.tv_thermostatdn_lijia, R.id.tv_thermostatdn_jienng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_thermostatdn_lock:
                if (TextUtils.equals("offline", state)) {
                    Toasts.showShort(this, "设备离线");
                } else if (TextUtils.equals("off", sys_mode)) {
                    Toasts.showShort(this, "请打开电源开关再控制!");
                } else {
                    current_click_name = "lock_mode";
                    // Asks for the opposite of the last reported lock_mode. The field itself
                    // changes only when a report arrives, so two taps before a report send the
                    // same request twice.
                    switch (lock_mode) {
                        case "on":
                            current_click_name_value = "off";
                            break;
                        case "off":
                            current_click_name_value = "on";
                            break;
                    }
                    requestData();
                }
                break;
            case R.id.iv_thermostatdn_switch:
                // Power has no "off" guard, because this is how the device is turned back on.
                // Turning on restores last_sys_mode, which stays "heat" if no report ever showed
                // the device switching off.
                if (TextUtils.equals("offline", state)) {
                    Toasts.showShort(this, "设备离线");
                } else {
                    current_click_name = "sys_mode";
                    if (TextUtils.equals("off", sys_mode)) {
                        current_click_name_value = last_sys_mode;
                    } else {
                        current_click_name_value = "off";
                    }
                    requestData();
                }
                break;
            case R.id.tv_thermostatdn_subtract:
                // Minus and plus clamp to the dial range: at index 0, minus resends 500, and at
                // 30, plus resends 3500. setWenDu still applies its guards, and lastIndex is not
                // changed here.
                if (lastIndex <= 0) {
                    setWenDu(0);
                } else {
                    setWenDu(lastIndex - 1);
                }
                break;
            case R.id.tv_thermostatdn_add:
                if (lastIndex >= 30) {
                    setWenDu(30);
                } else {
                    setWenDu(lastIndex + 1);
                }
                break;
            case R.id.tv_thermostatdn_hengwen:
                // The three mode buttons send work_mode as "constant", "leave_home" or "normal".
                // Only "normal" lets setWenDu send setpoints afterwards.
                if (TextUtils.equals("offline", state)) {
                    Toasts.showShort(this, "设备离线");
                } else if (TextUtils.equals("off", sys_mode)) {
                    Toasts.showShort(this, "请打开电源开关再控制!");
                } else {
                    current_click_name = "work_mode";
                    current_click_name_value = "constant";
                    requestData();
                }
                break;
            case R.id.tv_thermostatdn_lijia:
                if (TextUtils.equals("offline", state)) {
                    Toasts.showShort(this, "设备离线");
                } else if (TextUtils.equals("off", sys_mode)) {
                    Toasts.showShort(this, "请打开电源开关再控制!");
                } else {
                    current_click_name = "work_mode";
                    current_click_name_value = "leave_home";
                    requestData();
                }
                break;
            case R.id.tv_thermostatdn_jienng:
                if (TextUtils.equals("offline", state)) {
                    Toasts.showShort(this, "设备离线");
                } else if (TextUtils.equals("off", sys_mode)) {
                    Toasts.showShort(this, "请打开电源开关再控制!");
                } else {
                    current_click_name = "work_mode";
                    current_click_name_value = "normal";
                    requestData();
                }
                break;
        }
    }

    @Override
    public void onGWDevStateSuccess(JSONArray device_list) {
        // Loading closes even when no entry matches. An entry that fails to parse is logged and
        // skipped, and later entries are still checked.
        closeLoading();
        if (device_list != null) {
            for (int i = 0; i < device_list.length(); i++) {
                try {
                    JSONObject jsonObject = device_list.getJSONObject(i);
                    int device_id = jsonObject.getInt("device_id");
                    if (device_id == deviceInfo.getDevice_id()) {//判断device_id
                        setData(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setData(JSONObject jsonObject) {
        // An "offline" state is stored and the method returns early, so no other field and not the
        // view is updated for that report. Otherwise each present, non-null key overwrites its
        // field, and absent keys keep earlier values. A JSONException, including a missing
        // device_status, stops further merging, but setView still runs with whatever was stored
        // before it.
        try {
            JSONObject device_status = jsonObject.getJSONObject("device_status");
            if (!device_status.isNull("state")) {
                state = device_status.getString("state");
                if (TextUtils.equals("offline", state)) {
                    Toasts.showShort(this, "设备离线");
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
                // Only a change from a non-off mode to "off" records last_sys_mode; for example,
                // cool then off saves "cool", and repeated off reports never overwrite it with
                // "off".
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

    private void setView() {
        if (TextUtils.equals("on", lock_mode)) {
            iv_Lock.setBackgroundResource(R.mipmap.off_lock0);
        } else {
            iv_Lock.setBackgroundResource(R.mipmap.on_lock0);
        }

        if (TextUtils.equals("off", sys_mode)) {
            iv_Switch.setBackgroundResource(R.mipmap.ic_off);
        } else {
            iv_Switch.setBackgroundResource(R.mipmap.ic_on);
        }
        // The dial follows heatpoint only: 2200 gives 22-5 = 17. Values outside 500..3599 map
        // outside 0..30 and leave the dial where it was.
        int index = heatpoint / 100 - 5;
        if (index >= 0 && index <= 30) {
            ctpb_Progress.setCurrentIndex(index);
        }
        // Highlights one of the three mode buttons; any other work_mode value leaves their styling
        // as it was.
        switch (work_mode) {
            case "constant":
                tv_Hengwen.setTextColor(getResources().getColor(R.color.white));
                tv_Hengwen.setBackgroundResource(R.mipmap.ellipse1);
                tv_Lijia.setTextColor(getResources().getColor(R.color.green_white_selector));
                tv_Lijia.setBackgroundResource(R.mipmap.ellipse0);
                tv_Jienng.setTextColor(getResources().getColor(R.color.green_white_selector));
                tv_Jienng.setBackgroundResource(R.mipmap.ellipse0);
                break;
            case "leave_home":
                tv_Hengwen.setTextColor(getResources().getColor(R.color.green_white_selector));
                tv_Hengwen.setBackgroundResource(R.mipmap.ellipse0);
                tv_Lijia.setTextColor(getResources().getColor(R.color.white));
                tv_Lijia.setBackgroundResource(R.mipmap.ellipse1);
                tv_Jienng.setTextColor(getResources().getColor(R.color.green_white_selector));
                tv_Jienng.setBackgroundResource(R.mipmap.ellipse0);
                break;
            case "normal":
                tv_Hengwen.setTextColor(getResources().getColor(R.color.green_white_selector));
                tv_Hengwen.setBackgroundResource(R.mipmap.ellipse0);
                tv_Lijia.setTextColor(getResources().getColor(R.color.green_white_selector));
                tv_Lijia.setBackgroundResource(R.mipmap.ellipse0);
                tv_Jienng.setTextColor(getResources().getColor(R.color.white));
                tv_Jienng.setBackgroundResource(R.mipmap.ellipse1);
                break;
        }
        // temp is in hundredths, so 2250 shows as 22.5℃ and 2200 as 22.0℃.
        tv_Currenttemperature.setText("当前温度:" + (temp * 1.0f / 100) + "℃");
    }

    @Override
    public void onGWDevStateError(String msg) {
        closeLoading();
        Toasts.showShort(this, msg);
    }

    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceBindID, int deviceId, final JSONObject deviceStatus) {
    }

    @Override
    public void onGWChangeDeviceStatusError(String msg) {
        closeLoading();
        // Cancels the pending timeout message, since loading is already closed here.
        handler.removeMessages(0);
        Toasts.showShort(this, msg);
    }

    /**
     * Message 0 is the only one used. requestData posts it with an 8-second delay, and a matching
     * report or a change error removes it; when it fires, it only closes loading.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ZBThermostatDiNuanActivity.this.closeLoading();
            }
        }
    };
}
