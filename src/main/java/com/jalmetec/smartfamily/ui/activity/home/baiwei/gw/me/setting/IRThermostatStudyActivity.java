/*
 * Learns and sends the infrared codes of an air conditioner's seventeen keys: power on, power off
 * and temperatures 16 to 30. On creation it asks the gateway which keys are already learned and
 * records them in a key-to-flag map. A tap on a power icon or a dial position picks a key: a
 * learned key is sent through requestData. An unlearned key is learned through studbyKey only
 * while learn mode is on; otherwise a toast says it is not learned. A successful learn reply marks
 * the key, so the next tap sends it.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.bw.smartlife.sdk.network.RemoteNettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.ControlMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWBtnIsStudyListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWBtnIsStudyModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.CircularTextProgressBar;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红外空调学习
 */
public class IRThermostatStudyActivity extends BWBaseActivity implements IGWBtnIsStudyListener, IGWChangeDeviceStatusListener {

    @Bind(R.id.iv_thermostat_on)
    ImageView ivThermostatOn;
    @Bind(R.id.iv_thermostat_off)
    ImageView ivThermostatOff;
    @Bind(R.id.ctpb_thermostat_progress)
    CircularTextProgressBar ctpbThermostatProgress;
    @Bind(R.id.tv_thermostat_temperature)
    TextView tvThermostatTemperature;
    @Bind(R.id.bt_xuexi)
    Button btXuexi;
    @Bind(R.id.bt_end)
    Button btEnd;
    @Bind(R.id.layout)
    LinearLayout layout;
    /**
     * Temperatures 16 to 30 in dial order, so position i holds 16 + i; for example, position 4 is
     * 20.
     */
    private ArrayList<Integer> listTemperature;
    /**
     * The last dial position touched, shown again when a touch reports -1. It starts at 0, which
     * is 16.
     */
    private int lastIndex = 0;
    private DeviceInfo deviceInfo, deviceInfo1;
    /**
     * Maps key number to a learned flag: keys 1 and 2 are power on and off, and keys 3 to 17 are
     * 16 to 30 degrees. A value of 0 means not learned, and any other value counts as learned.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    /**
     * Key names sent with learn and send commands; their order must match the key numbering used
     * in hashMap.
     */
    private String[] name = {"电源开", "电源关", "温度16", "温度17", "温度18", "温度19", "温度20", "温度21", "温度22", "温度23", "温度24", "温度25", "温度26", "温度27", "温度28", "温度29", "温度30"};
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    private boolean isStudy = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_thermostat_study);
        ButterKnife.bind(this);
        // The launching intent must carry a serialized DeviceInfo under "deviceInfo", and every
        // request on this screen targets that device.
        deviceInfo = (DeviceInfo) this.getIntent().getExtras().getSerializable("deviceInfo");
        setTitle(deviceInfo.getDevice_name());
        // initView needs the views bound just above, and initData creates the model that
        // requestData later uses.
        initView();
        initData();
    }

    private void initData() {
        showLoading(true);
        GWBtnIsStudyModel gwBtnIsStudyModel = new GWBtnIsStudyModel(this);
        gwBtnIsStudyModel.requestData(deviceInfo.getDevice_id(), false);
        // Presets keys 1 to 17 as unlearned. The status reply only updates keys this loop created,
        // so the loop has to run before that reply is handled.
        for (int i = 0; i < 17; i++) {
            hashMap.put(i + 1, 0);
        }
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
    }

    private void initView() {
        //圆形进度条中间显示的数字
        String[] temperature = new String[15];
        listTemperature = new ArrayList<>();
        // Builds the 15 dial labels and the matching temperature list in one pass; i - 16 maps
        // 16..30 onto positions 0..14.
        for (int i = 16; i < 31; i++) {
            temperature[i - 16] = i + "";
            listTemperature.add(i);
        }
        ctpbThermostatProgress.addTexts(temperature);
        ctpbThermostatProgress.setTextColor(getResources().getColor(R.color.black));
        ctpbThermostatProgress.setTextSize(30);
        //设置圆形进度条的颜色
        ctpbThermostatProgress.setColor(getResources().getColor(R.color.color_6ebb51));
        ctpbThermostatProgress.setStrokeWidth(60);
        ctpbThermostatProgress.setStrokeLine(10);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ctpbThermostatProgress.getLayoutParams();
        // Integer division rounds the width down to a multiple of 10 first, so a 1085-pixel screen
        // gives height 864 and width 1080. The cast requires the bar's parent to be a
        // RelativeLayout.
        layoutParams.height = getWindowManager().getDefaultDisplay().getWidth() / 10 * 8;
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth() / 10 * 10;

        ctpbThermostatProgress.setOnTouchIndex(new CircularTextProgressBar.onTouchIndex() {
            @Override
            public void onTouchindex(int index) {
                // -1 means no valid position was touched, so the last chosen temperature is
                // redisplayed and lastIndex is left unchanged.
                if (index == -1) {
                    Integer integer = listTemperature.get(lastIndex);
                    tvThermostatTemperature.setText(integer + "");
                } else {
                    lastIndex = index;
                    Integer integer = listTemperature.get(lastIndex);
                    tvThermostatTemperature.setText(integer + "");
                }
            }

            @Override
            public void onIndex(int index) {
                LogUtil.e("progreesAngle====" + index);
                // Dial position index is key index + 3: position 0 is key 3 (16 degrees) and
                // position 14 is key 17 (30 degrees). The position must stay within 0..14 for the
                // lookup to find a key.
                if (hashMap.get(index + 3) == 0) {
                    if (isStudy) {
                        // key index k is named name[k - 1]
                        studbyKey(name[index + 2], index + 3);
                    } else {
                        Toasts.showShort(IRThermostatStudyActivity.this, "该按键未学习!");
                    }
                } else {
                    // Learned keys are always sent, even in learn mode.
                    requestData(index + 3);
                }
            }
        });

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "digital-7.ttf");
        tvThermostatTemperature.setTypeface(typeFace);

    }


    @OnClick({R.id.iv_thermostat_on, R.id.iv_thermostat_off, R.id.ctpb_thermostat_progress, R.id.tv_thermostat_temperature, R.id.bt_xuexi, R.id.bt_end, R.id.layout})
    public void onViewClicked(View view) {
        // The layout, progress bar and temperature text take clicks but do nothing here; dial
        // touches arrive through the onTouchIndex callback instead.
        switch (view.getId()) {
            case R.id.layout:
                break;
            case R.id.bt_xuexi:
                // isStudy() flips learn mode before returning, so this check itself toggles the
                // mode, and the label then shows the new state.
                if (isStudy()) {
                    btXuexi.setText("红外学习中...");
                    btXuexi.setTextColor(getResources().getColor(R.color.MyRed));
                } else {
                    btXuexi.setText("红外学习");
                    btXuexi.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case R.id.bt_end:
                // This clears learn mode.
                isStudy = false;
                btXuexi.setText("红外学习");
                btXuexi.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.iv_thermostat_on:
                // Power on and off use fixed keys 1 and 2, with the same send, learn or warn
                // choice as the dial.
                if (hashMap.get(1) == 0) {
                    if (isStudy) {
                        studbyKey("电源开", 1);
                    } else {
                        Toasts.showShort(IRThermostatStudyActivity.this, "该按键未学习!");
                    }
                } else {
                    requestData(1);
                }
                break;
            case R.id.iv_thermostat_off:
                if (hashMap.get(2) == 0) {
                    if (isStudy) {
                        studbyKey("电源关", 2);
                    } else {
                        Toasts.showShort(IRThermostatStudyActivity.this, "该按键未学习!");
                    }
                } else {
                    requestData(2);
                }

                break;
            case R.id.ctpb_thermostat_progress:
                break;
            case R.id.tv_thermostat_temperature:
                break;
        }
    }

    /**
     * Not a plain getter: each call inverts learn mode and returns the new value, so two calls
     * leave the mode unchanged.
     */
    public boolean isStudy() {
        boolean study = !isStudy;
        isStudy = study;
        return study;
    }

    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int deviceInfoID, JSONObject deviceStatus) {

    }

    @Override
    public void onGWChangeDeviceStatusError(String error) {

    }

    /**
     * Copies each returned learned flag into the map and ignores indexes outside keys 1 to 17. It
     * also closes the loading indicator shown by initData.
     */
    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> bs) {
        closeLoading();
        for (int i = 0; i < bs.size(); i++) {
            InfraRedBean bean = bs.get(i);
            int index = bean.getIndex();
            if (hashMap.containsKey(index)) {
                hashMap.put(index, bean.getIsstudy());
            }
        }
    }

    @Override
    public void onGWBtnDataIsStudySuccess(ArrayList<DataTramsportBean> db) {
        closeLoading();

    }

    @Override
    public void onGWBtnIsStudyError(String error) {

    }

    private void requestData(int key) {
        // Sends the key as a status change {"name", "index"}; for example, key 7 gives name[6] (20
        // degrees) and index 7. The change is addressed by device id, the stored gateway serial
        // and the local device ID.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name[key - 1]);
            jsonObject.put("index", key);
            LogUtil.e("jsonObject====" + jsonObject.toString());
            // Loading is shown only after the JSON is built, so a JSONException skips the request
            // without raising the indicator.
            showLoading(true);
            DeviceState deviceState = new DeviceState();
            deviceState.setDeviceId(deviceInfo.getDevice_id());
            deviceState.setDeviceStatus(jsonObject);
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(), deviceState, deviceInfo.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 点击直接执行学习命令
    public void studbyKey(String keyname, final int code) {
        showLoading(true);
        DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
        deviceModelCMDList.setDeviceId(deviceInfo.getDevice_id());
        deviceModelCMDList.setName(keyname);
        deviceModelCMDList.setCmdIndex(code);
        String fatherPhone = SharePreferenceUtils.getAccessUserPhone();
        // The same message id goes to the request and to the ResponseListener, which ties the
        // gateway reply to this request.
        String msgID = MsgTool.buildMsgId();
        RemoteNettyClient rcc = RemoteNettyClient.getInstance();
        ControlMgmtService controlMgmtService = new ControlMgmtService();
        try {
            controlMgmtService.cmd_ir_learn(msgID, fatherPhone, SharePreferenceUtils.getBaiweiSn(),
                    SharePreferenceUtils.getBaiweiToken(), deviceModelCMDList, rcc, new ResponseListener(msgID) {
                        @Override
                        public void timeout() {
                            // On timeout only the indicator closes; the key stays unlearned and
                            // can be tried again.
                            closeLoading();
                            Log.i(TAG, "timeout-------");
                        }

                        @Override
                        public void onResponse(JSONObject result) {
                            super.onResponse(result);
                            closeLoading();
                            Log.i(TAG, "学习" + result.toString());
                            try {
                                int status = result.getInt("status");
                                // Status 0 means the gateway learned the code, so the key is
                                // marked 1 and later taps send it. Any other status leaves it
                                // unlearned and shows a failure toast.
                                if (status == 0) {
                                    Log.i(TAG, "学习" + result.toString());
                                    hashMap.put(code, 1);

                                } else {
                                    Toasts.showShort(getBaseContext(), "学习失败");
                                }
                            } catch (JSONException e) {
                            }

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
