/*
 * Screen that controls one air conditioner through a gateway. The user switches it on or off,
 * picks a temperature on the circular bar, and chooses mode, fan speed and fan direction from a
 * list dialog. Each choice updates one field and resends the whole setting as a single inst string
 * through GWChangeDeviceStatusModel. onCreate reads the DeviceInfo extra, builds the views, asks
 * GWDevStateModel for the current state and, unless isIR is set, subscribes to device state
 * reports. Both state paths show power in kilowatts and toast when the device is offline. The mode
 * and fan labels change only after a send succeeds, using the locally held values.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.aircondition;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power.PowerInfoActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.CircularTextProgressBar;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.CommonListDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirconditionMKActivity extends BWBaseActivity implements IGWDevStateListener, IGWChangeDeviceStatusListener {

    @Bind(R.id.iv_ari_on)
    ImageView ivAriOn;
    @Bind(R.id.iv_ari_off)
    ImageView ivAriOff;
    @Bind(R.id.ctpb_air_progress)
    CircularTextProgressBar ctpbAirProgress;
    @Bind(R.id.tv_air_temperature)
    TextView tvAirTemperature;
    @Bind(R.id.tv_air_moshis)
    TextView tvAirMoshi;
    @Bind(R.id.tv_air_fengliangs)
    TextView tvAirFengliang;
    @Bind(R.id.tv_air_fengxiangs)
    TextView tvAirFengxiang;
    @Bind(R.id.tv_air_power)
    TextView tvAirPower;
    @Bind(R.id.tv_air_powernum)
    TextView tvAirPowernum;
    /**
     * Holds 16 to 30 in order, so an index from the progress bar maps to degrees. It is filled in
     * initView before any touch can arrive.
     */
    private ArrayList<Integer> listTemperature;
    /**
     * Index into listTemperature and wendus for the last chosen temperature. It starts at 0, which
     * is 16 degrees and code "00".
     */
    private int lastIndex = 0;
    /**
     * The position of an entry in each of these arrays is also the digit sent to the device,
     * because the dialog position is stored as-is in mode, fan_only or fan_direction.
     */
    private String[] moshi = new String[]{"自动", "制冷", "制热", "抽湿", "送风"};
    private String[] fengliang = new String[]{"自动", "低风", "中风", "高风"};
    private String[] fengxiang = new String[]{"自动", "一档", "二档", "三挡", "四挡", "五档"};
    //传出去的参数
    private String onOff = "1";
    /**
     * mode, temp, fan_only and fan_direction keep their last chosen values even while the unit is
     * off, so switching it back on resends the previous setting.
     */
    private String mode = "0";
    private String temp = "00";
    private String fan_only = "0";
    private String fan_direction = "0";
    private DeviceInfo deviceInfo;
    /**
     * Same length and order as listTemperature: index 10 is 26 degrees and code "0A", a
     * two-character hex offset from 16.
     */
    private String[] wendus = new String[]{"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "0A", "0B", "0C", "0D", "0E"};
    /**
     * One dialog is shared by the three pickers. Each click resets its content and item listener,
     * so a selection updates only the field of the picker that opened it.
     */
    private CommonListDialog commonListDialog;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aircondition_two);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // deviceInfo is read without a null check and is dereferenced on the next line and in
        // every send, so callers must pass it.
        deviceInfo = (DeviceInfo) intent.getSerializableExtra("deviceInfo");
        boolean isIR = intent.getBooleanExtra("isIR", false);
        String device_name = deviceInfo.getDevice_name();
        setTitle(device_name);
        initView();
        initData();
        // For IR devices no state report listener is registered and the power views are hidden,
        // although initData still asks for the current state.
        if (!isIR) {
            registerDevStateListener();
        } else {
            tvAirPowernum.setVisibility(View.GONE);
            tvAirPower.setVisibility(View.GONE);
        }
    }


    private void initView() {
        String[] texts = new String[15];
        listTemperature = new ArrayList<>();
        // Builds 15 labels "16" to "30" for the bar, with texts[i - 16] keeping each label at the
        // same index as its listTemperature entry.
        for (int i = 16; i < 31; i++) {
            texts[i - 16] = i + "";
            listTemperature.add(i);
        }
        ctpbAirProgress.addTexts(texts);
        ctpbAirProgress.setTextColor(getResources().getColor(R.color.black));
        ctpbAirProgress.setTextSize(30);
        ctpbAirProgress.setColor(getResources().getColor(R.color.color_6ebb51));
        ctpbAirProgress.setStrokeWidth(60);
        ctpbAirProgress.setStrokeLine(10);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ctpbAirProgress.getLayoutParams();
        // Integer division drops the remainder before scaling. A 1080-pixel-wide screen gives a
        // height of 108 * 8 = 864 and a width of 1080, while 1085 also gives 1080.
        layoutParams.height = getWindowManager().getDefaultDisplay().getWidth() / 10 * 8;
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth() / 10 * 10;
        ctpbAirProgress.setOnTouchIndex(new CircularTextProgressBar.onTouchIndex() {
            @Override
            public void onTouchindex(int index) {
                // An index of -1 leaves lastIndex and temp unchanged and only re-shows the last
                // chosen temperature.
                if (index == -1) {
                    Integer temperature = listTemperature.get(lastIndex);
                    tvAirTemperature.setText(temperature + "");
                } else {
                    lastIndex = index;
                    Integer temperature = listTemperature.get(lastIndex);
                    tvAirTemperature.setText(temperature + "");
                    // temp is changed here on touch, but nothing is sent until onIndex fires.
                    temp = wendus[lastIndex];
                }
            }

            @Override
            public void onIndex(int index) {
                // Every onIndex sends the full setting with the temp chosen during the touch,
                // regardless of the index passed in.
                requestData();
            }
        });
        Typeface face = Typeface.createFromAsset(getAssets(), "digital-7.ttf");
        tvAirTemperature.setTypeface(face);

    }

    private void initData() {
        GWDevStateModel gwDevStateModel = new GWDevStateModel(this);
        List<Integer> list = new ArrayList<>();
        list.add(deviceInfo.getDevice_id());
        // Asks for the state of this one device. The answer arrives in onGWDevStateSuccess or
        // onGWDevStateError.
        gwDevStateModel.requestData(list);


        // Must exist before any requestData call. Taps and touches can only arrive after onCreate
        // has run this.
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);


    }

    /**
     * inst=OnOff+mode+temp+fan_only+fan_direction
     * OnOff:0 关, 1 开
     * mode: 0:Auto 1:Cool 2:Heat 3:De-hum 4:Fan
     * temp：00 01 02 03 04 05 06 07 08 09 0A 0B 0C 0D 0E, 16~30℃
     * fan_only: 0:自动 1:低风 2:中风 3:高风
     * fan_direction: 0:自动 1:一档 2:二档 3:三挡 4:四挡 5 : 五档
     */
    private void requestData() {
        String inst;
        // Off always sends "000000", ignoring the other fields.
        if (onOff.equals("0")) {
            inst = "000000";
        } else {
            // Concatenates the five fields, for example on, mode 1, 26 degrees, fan speed 2 and
            // direction 0 give "110A20".
            inst = onOff + mode + temp + fan_only + fan_direction;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inst", inst);
            jsonObject.put("type_id", deviceInfo.getType_id());

            // The loading indicator is shown only after both puts succeed, so a JSONException from
            // them never leaves it showing. It is closed in either status callback.
            showLoading(true);

            LogUtil.e("inst===" + inst);

            DeviceState deviceState = new DeviceState();
            deviceState.setDeviceId(deviceInfo.getDevice_id());
            deviceState.setDeviceStatus(jsonObject);
            // Sends to the gateway whose serial number is stored in shared preferences, addressing
            // the device by id. The result comes back through onGWChangeDeviceStatusSuccess or
            // onGWChangeDeviceStatusError.
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(), deviceState, deviceInfo.getID());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void registerDevStateListener() {

        // Reports for every device arrive here. Only those whose device_id matches this screen's
        // device update the view.
        registerBWListener("control_mgmt", "device_state_report", new onBWListener() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtil.i(response);
                try {
                    JSONObject device = response.optJSONObject("device");
                    int device_id = device.optInt("device_id");
                    JSONObject device_status = device.optJSONObject("device_status");
                    if (deviceInfo.getDevice_id() == device_id) {
                        int power = device_status.getInt("power");
                        // Power is divided by 1000 as a float, so 1500 becomes "1.5kw".
                        String kilowatts = String.valueOf(power * 1.0F / 1000.0F);
                        String powerStr = kilowatts + "kw";
                        tvAirPowernum.setText(powerStr);
                        //判断离线
                        String state = device_status.getString("state");
                        // If "state" is missing, getString throws before this check. The catch
                        // then skips the toast but keeps the power text already set.
                        if (TextUtils.equals("offline", state)) {
                            Toasts.showShort(AirconditionMKActivity.this, "设备离线");
                        }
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

    @OnClick({R.id.iv_ari_on, R.id.iv_ari_off, R.id.tv_air_power, R.id.tv_air_moshi, R.id.tv_air_fengliang, R.id.tv_air_fengxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ari_on://ON
                onOff = "1";
                requestData();
                break;
            case R.id.iv_ari_off://OFF
                // Only onOff changes. The other fields are kept for the next on.
                onOff = "0";
                requestData();
                break;
            case R.id.tv_air_power://功率查询历史
                Intent intent = new Intent(this, PowerInfoActivity.class);
                intent.putExtra("device_name", deviceInfo.getDevice_name());
                intent.putExtra("device_id", deviceInfo.getDevice_id());
                intent.putExtra("sn", SharePreferenceUtils.getBaiweiSn());
                startActivity(intent);
                break;
            case R.id.tv_air_moshi://模式
                // The mode picker passes its items to the constructor on first use and calls
                // setContent afterwards. The fan pickers always call setContent, so each picker
                // shows its own list whichever one created the dialog.
                if (commonListDialog == null) {
                    commonListDialog = new CommonListDialog(this, moshi);
                } else {
                    commonListDialog.setContent(moshi);
                }
                commonListDialog.show();
                commonListDialog.setOnLvItemOnClickListener(new CommonListDialog.OnLvItemOnClickListener() {
                    @Override
                    public void onClickListener(View view, int position, String itemContent) {
                        commonListDialog.dismiss();
                        // The dialog position is stored as the mode digit, so picking the third
                        // entry sends mode 2.
                        mode = String.valueOf(position);
                        requestData();
                    }
                });
                break;
            case R.id.tv_air_fengliang://风量
                if (commonListDialog == null) {
                    commonListDialog = new CommonListDialog(this);
                }
                commonListDialog.setContent(fengliang);
                commonListDialog.show();
                commonListDialog.setOnLvItemOnClickListener(new CommonListDialog.OnLvItemOnClickListener() {
                    @Override
                    public void onClickListener(View view, int position, String itemContent) {
                        commonListDialog.dismiss();
                        fan_only = String.valueOf(position);
                        requestData();
                    }
                });
                break;
            case R.id.tv_air_fengxiang://风向
                if (commonListDialog == null) {
                    commonListDialog = new CommonListDialog(this);
                }
                commonListDialog.setContent(fengxiang);
                commonListDialog.show();
                commonListDialog.setOnLvItemOnClickListener(new CommonListDialog.OnLvItemOnClickListener() {
                    @Override
                    public void onClickListener(View view, int position, String itemContent) {
                        commonListDialog.dismiss();
                        fan_direction = String.valueOf(position);
                        requestData();
                    }
                });
                break;

            default:
                break;
        }
    }

    @Override
    public void onGWDevStateSuccess(JSONArray device_list) {
        // Scans the whole list and updates the view for each entry matching this device. A
        // JSONException on one entry is caught and the loop moves on to the next.
        if (device_list != null) {
            for (int i = 0; i < device_list.length(); i++) {
                try {
                    JSONObject json = device_list.getJSONObject(i);
                    int device_id = json.getInt("device_id");
                    if (device_id == deviceInfo.getDevice_id()) {
                        JSONObject device_status = json.getJSONObject("device_status");
                        int power = device_status.getInt("power");
                        String kilowatts = String.valueOf(power * 1.0F / 1000.0F);
                        String powerStr = kilowatts + "kw";
                        tvAirPowernum.setText(powerStr);
                        //判断离线
                        String state = device_status.getString("state");
                        if (TextUtils.equals("offline", state)) {
                            Toasts.showShort(AirconditionMKActivity.this, "设备离线");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onGWDevStateError(String msg) {
    }

    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject device_status) {
        closeLoading();

        // The labels are built from the values just sent, not from device_status in the reply, so
        // they show what this screen last requested.
        int modes = Integer.parseInt(mode);
        int fengliangs = Integer.parseInt(fan_only);
        int fengxiangs = Integer.parseInt(fan_direction);
        // Index 0 gets a suffix so it reads differently from the 0 entries of the other two
        // labels, which share the same text.
        tvAirMoshi.setText(modes == 0 ? moshi[modes] + "模式" : moshi[modes]);
        tvAirFengliang.setText(fengliangs == 0 ? fengliang[fengliangs] + "风量" : fengliang[fengliangs]);
        tvAirFengxiang.setText(fengxiangs == 0 ? fengxiang[fengxiangs] + "风向" : fengxiang[fengxiangs]);

    }

    @Override
    public void onGWChangeDeviceStatusError(String errorMsg) {
        // On failure the local fields keep the values that were attempted, but the labels are not
        // updated, so they keep showing the last successful setting.
        closeLoading();
        Toasts.showShort(this, errorMsg);
    }

}
