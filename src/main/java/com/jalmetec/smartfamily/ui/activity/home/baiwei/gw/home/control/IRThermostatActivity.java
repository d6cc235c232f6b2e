/*
 * Works as an infrared remote for a thermostat, with a circular dial of temperatures from 16 to 30
 * and power on/off buttons. At startup it asks GWBtnIsStudyModel which keys of the device have
 * been learned and stores the answer in hashMap. Every dial release or button click checks hashMap
 * first and either shows a not-learned toast or sends a name/index JSON through
 * GWChangeDeviceStatusModel with the stored gateway sn. The model callbacks close the loading
 * indicator and show any error text as a toast.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control;

import android.graphics.Typeface;
import android.os.Bundle;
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

public class IRThermostatActivity extends BWBaseActivity implements IGWBtnIsStudyListener, IGWChangeDeviceStatusListener {

    @Bind(R.id.ctpb_thermostat_progress)
    CircularTextProgressBar ctpb_Progress;
    @Bind(R.id.tv_thermostat_temperature)
    TextView tv_Temperature;
    private DeviceInfo deviceInfo;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    /**
     * Dial position of the last chosen temperature, from 0 to 14; it starts at 0, which is 16
     * degrees.
     */
    private int lastIndex = 0;
    /**
     * Learned flag per IR key: 1 is power on, 2 is power off, and 3 to 17 are the temperatures 16
     * to 30. A value of 0 means not learned and 1 means learned.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    /**
     * Key names are looked up as name[index - 1], so key 7 sends 温度20.
     */
    private String[] name = {"电源开", "电源关", "温度16", "温度17", "温度18", "温度19"
            , "温度20", "温度21", "温度22", "温度23", "温度24", "温度25"
            , "温度26", "温度27", "温度28", "温度29", "温度30"};
    @Bind(R.id.iv_thermostat_on)
    ImageView ivThermostatOn;
    @Bind(R.id.iv_thermostat_off)
    ImageView ivThermostatOff;
    private ArrayList<Integer> listTemperature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_thermostat);
        ButterKnife.bind(this);
        deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        setTitle(deviceInfo.getDevice_name());
        initView();
        initData();
    }

    private void initData() {
        showLoading(true);
        GWBtnIsStudyModel gwBtnIsStudyModel = new GWBtnIsStudyModel(this);
        // Asks which keys of this device are learned; the answer comes to onGWBtnIRIsStudySuccess
        // or onGWBtnIsStudyError, and both close the loading shown above.
        gwBtnIsStudyModel.requestData(deviceInfo.getDevice_id(), false);
        // Sets keys 1 to 17 to unlearned first, so the lookups in the click and dial handlers
        // always find their key.
        for (int i = 0; i < 17; i++) {
            hashMap.put(i + 1, 0);
        }
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
    }

    private void initView() {

        String[] texts = new String[15];
        listTemperature = new ArrayList<>();
        // Fills 15 labels and values for 16 to 30 degrees, so dial position p holds temperature p
        // + 16.
        for (int i = 16; i < 31; i++) {
            texts[i - 16] = i + "";
            listTemperature.add(i);
        }
        ctpb_Progress.addTexts(texts);
        ctpb_Progress.setTextColor(getResources().getColor(R.color.black));
        ctpb_Progress.setTextSize(30);
        ctpb_Progress.setColor(getResources().getColor(R.color.color_6ebb51));
        ctpb_Progress.setStrokeWidth(60);
        ctpb_Progress.setStrokeLine(10);
        RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) ctpb_Progress.getLayoutParams();
        // Integer division sizes the dial from the screen width: a width of 1080 gives 864 high
        // and 1080 wide, while 1085 also gives 864 and 1080 because of the truncation.
        localLayoutParams.height = getWindowManager().getDefaultDisplay().getWidth() / 10 * 8;
        localLayoutParams.width = getWindowManager().getDefaultDisplay().getWidth() / 10 * 10;

        ctpb_Progress.setOnTouchIndex(new CircularTextProgressBar.onTouchIndex() {
            @Override
            public void onTouchindex(int index) {
                // An index of -1 keeps lastIndex and shows its temperature again; any other index
                // becomes the new selection.
                if (index == -1) {
                    Integer temperature = listTemperature.get(lastIndex);
                    tv_Temperature.setText(temperature + "");
                } else {
                    lastIndex = index;
                    Integer temperature = listTemperature.get(lastIndex);
                    tv_Temperature.setText(temperature + "");
                }
            }

            @Override
            public void onIndex(int index) {
                LogUtil.e("progreesAngle====" + index);
                // A dial position maps to IR key position + 3; for example, position 4 is 20
                // degrees and key 7.
                if (hashMap.get(index + 3) == 0) {
                    Toasts.showShort(IRThermostatActivity.this, "该按键未学习!");
                } else {
                    requestData(index + 3);
                }
            }
        });
        Typeface tf = Typeface.createFromAsset(getAssets(), "digital-7.ttf");
        tv_Temperature.setTypeface(tf);
    }

    @OnClick({R.id.iv_thermostat_on, R.id.iv_thermostat_off})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_thermostat_on:
                if (hashMap.get(1) == 0) {
                    Toasts.showShort(this, "该按键未学习!");
                } else {
                    requestData(1);
                }
                break;
            case R.id.iv_thermostat_off:
                if (hashMap.get(2) == 0) {
                    Toasts.showShort(this, "该按键未学习!");
                } else {
                    requestData(2);
                }
                break;
        }
    }


    private void requestData(int index) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The name/index pair is sent as the device status; index must be from 1 to 17 for
            // name[index - 1] to exist.
            jsonObject.put("name", name[index - 1]);
            jsonObject.put("index", index);

            LogUtil.e("jsonObject====" + jsonObject.toString());
            //进度条
            showLoading(true);
            //调用远程控制
            DeviceState deviceState = new DeviceState();
            deviceState.setDeviceId(deviceInfo.getDevice_id());
            deviceState.setDeviceStatus(jsonObject);

            // The result comes back through onGWChangeDeviceStatusSuccess or
            // onGWChangeDeviceStatusError, and both close the loading indicator.
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(), deviceState, deviceInfo.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> bean) {
        closeLoading();
        for (int i = 0; i < bean.size(); i++) {
            InfraRedBean infraRedBean = bean.get(i);
            int index = infraRedBean.getIndex();
            // Indexes outside 1 to 17 are skipped, so the map keeps its fixed set of keys.
            if (hashMap.containsKey(index)) {
                hashMap.put(index, infraRedBean.getIsstudy());
            }
        }
        //设置图片的背景
        setViewBG();
    }

    private void setViewBG() {
        // Only the two power buttons show the learned state; a flag other than 1 leaves the
        // background unchanged.
        if (hashMap.get(1) == 1) {
            ivThermostatOn.setBackgroundResource(R.drawable.nokaib);
        }
        if (hashMap.get(2) == 1) {
            ivThermostatOff.setBackgroundResource(R.drawable.nokaib);
        }
    }

    @Override
    public void onGWBtnDataIsStudySuccess(ArrayList<DataTramsportBean> bean) {
        closeLoading();
    }

    @Override
    public void onGWBtnIsStudyError(String errorMsg) {
        closeLoading();
        Toasts.showShort(this, errorMsg);
    }

    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int deviceId, JSONObject deviceStatus) {
        closeLoading();
    }

    @Override
    public void onGWChangeDeviceStatusError(String errorMsg) {
        closeLoading();
        Toasts.showShort(this, errorMsg);
    }
}
