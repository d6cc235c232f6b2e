/*
 * Shows a numeric keypad for one TV device and sends a command to the gateway for each digit
 * pressed. onCreate reads the DeviceInfo passed in the intent under "deviceInfo", uses its name as
 * the screen title, and creates the status-change model with this activity as its listener. A
 * click maps the key id to a digit and an instruction string. requestData packs these into JSON
 * and sends them while a loading indicator is shown. Both listener callbacks only close that
 * indicator, so it stays visible until the model reports back.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.tv;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TVNumberKeyActivity extends BWBaseActivity implements IGWChangeDeviceStatusListener{

    @Bind(R.id.tv_tvnumber_one)
    TextView tvTvnumberOne;
    @Bind(R.id.tv_tvnumber_two)
    TextView tvTvnumberTwo;
    @Bind(R.id.tv_tvnumber_three)
    TextView tvTvnumberThree;
    @Bind(R.id.tv_tvnumber_four)
    TextView tvTvnumberFour;
    @Bind(R.id.tv_tvnumber_five)
    TextView tvTvnumberFive;
    @Bind(R.id.tv_tvnumber_six)
    TextView tvTvnumberSix;
    @Bind(R.id.tv_tvnumber_seven)
    TextView tvTvnumberSeven;
    @Bind(R.id.tv_tvnumber_eight)
    TextView tvTvnumberEight;
    @Bind(R.id.tv_tvnumber_nine)
    TextView tvTvnumberNine;
    @Bind(R.id.tv_tvnumber_zero)
    TextView tvTvnumberZero;
    /**
     * Set from the intent in onCreate. requestData reads its type id, device id and ID, so it must
     * be set before any key can be pressed.
     */
    private DeviceInfo deviceInfo;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvnumber_key);
        // Binding has to come after setContentView so that the key views exist and can be found.
        ButterKnife.bind(this);
        deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        String device_name = deviceInfo.getDevice_name();
        setTitle(device_name);
        initData();
    }
    /**
     * The model receives this activity as its listener, which is how the success and error
     * callbacks below are reached.
     */
    private void initData() {
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
    }


    @OnClick({R.id.tv_tvnumber_one, R.id.tv_tvnumber_two, R.id.tv_tvnumber_three, R.id.tv_tvnumber_four,  R.id.tv_tvnumber_five,R.id.tv_tvnumber_six,R.id.tv_tvnumber_seven,R.id.tv_tvnumber_eight,R.id.tv_tvnumber_nine,R.id.tv_tvnumber_zero})
    public void onViewClicked(View view) {
        // Each case sends the digit as "name" and a matching instruction string as "inst". For
        // example, key seven sends name "7" with inst "T_D7", and zero sends name "0" with its own
        // code "T_0". Any other id falls through and sends nothing.
        switch (view.getId()) {
            case R.id.tv_tvnumber_one:
                requestData("1","T_D1");
                break;
            case R.id.tv_tvnumber_two:
                requestData("2","T_D2");
                break;
            case R.id.tv_tvnumber_three:
                requestData("3","T_D3");
                break;
            case R.id.tv_tvnumber_four:
                requestData("4","T_D4");
                break;
            case R.id.tv_tvnumber_five:
                requestData("5","T_D5");
                break;
            case R.id.tv_tvnumber_six:
                requestData("6","T_D6");
                break;
            case R.id.tv_tvnumber_seven:
                requestData("7","T_D7");
                break;
            case R.id.tv_tvnumber_eight:
                requestData("8","T_D8");
                break;
            case R.id.tv_tvnumber_nine:
                requestData("9","T_D9");
                break;
            case R.id.tv_tvnumber_zero:
                requestData("0","T_0");
                break;
        }
    }

    /**
     * Builds a JSON object with name, inst and the device's type_id, wraps it in a DeviceState for
     * the device id, and passes it to the model with the stored gateway serial and the device
     * record's ID. The loading indicator is shown only after all the puts succeed, so a
     * JSONException skips both the indicator and the request.
     */
    private void requestData(String name,String inst) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name",name);
            jsonObject.put("inst", inst);
            jsonObject.put("type_id",deviceInfo.getType_id());
            showLoading(true);
            LogUtil.e("jsonObject==="+jsonObject.toString());
            DeviceState deviceState = new DeviceState();
            deviceState.setDeviceId(deviceInfo.getDevice_id());
            deviceState.setDeviceStatus(jsonObject);
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(),deviceState,deviceInfo.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject device_status) {
        closeLoading();
    }

    @Override
    public void onGWChangeDeviceStatusError(String message) {
        closeLoading();
    }
}
