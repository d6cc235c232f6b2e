/*
 * Shows a TV remote screen for one gateway device and turns each button press into a device-status
 * command. onCreate reads the DeviceInfo from the intent and creates the status model.
 * onViewClicked maps the pressed view to a name and instruction code, and requestData packs them
 * into a DeviceState sent with the stored gateway serial. A loading indicator is shown for each
 * request and closed by either listener callback; the number-key button instead opens
 * TVNumberKeyActivity for the same device.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.tv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TVMKActivity extends BWBaseActivity implements IGWChangeDeviceStatusListener {


    @Bind(R.id.iv_tvmk_back)
    ImageView ivTvmkBack;
    @Bind(R.id.iv_tvmk_top)
    ImageView ivTvmkTop;
    @Bind(R.id.iv_tvmk_siwtch)
    ImageView ivTvmkSiwtch;
    @Bind(R.id.iv_tvmk_ok)
    ImageView ivTvmkOk;
    @Bind(R.id.iv_tvmk_left)
    ImageView ivTvmkLeft;
    @Bind(R.id.iv_tvmk_right)
    ImageView ivTvmkRight;
    @Bind(R.id.iv_tvmk_bottom)
    ImageView ivTvmkBottom;
    @Bind(R.id.iv_tvmk_volumeadd)
    ImageView ivTvmkVolumeadd;
    @Bind(R.id.iv_tvmk_volumesubtract)
    ImageView ivTvmkVolumesubtract;
    @Bind(R.id.iv_tvmk_chadd)
    ImageView ivTvmkChadd;
    @Bind(R.id.iv_tvmk_chsubtract)
    ImageView ivTvmkChsubtract;
    @Bind(R.id.tv_tvmk_123)
    TextView tvTvmk123;
    @Bind(R.id.tv_tvmk_tvav)
    TextView tvTvmkTvav;
    @Bind(R.id.tv_tvmk_mute)
    TextView tvTvmkMute;
    /**
     * Set once in onCreate from the "deviceInfo" extra and read by every request and by the
     * number-key intent.
     */
    private DeviceInfo deviceInfo;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvmk);
        ButterKnife.bind(this);
        // The launching intent must carry a DeviceInfo under "deviceInfo", because the next line
        // dereferences it without a check.
        deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        String device_name = deviceInfo.getDevice_name();
        setTitle(device_name);
        initData();
    }

    private void initData() {
        // Built with this activity, the IGWChangeDeviceStatusListener whose two callbacks end each
        // request's loading state.
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
    }


    @OnClick({R.id.iv_tvmk_back, R.id.iv_tvmk_top, R.id.iv_tvmk_siwtch, R.id.iv_tvmk_ok, R.id.iv_tvmk_left, R.id.iv_tvmk_right, R.id.iv_tvmk_bottom, R.id.iv_tvmk_volumeadd, R.id.iv_tvmk_volumesubtract, R.id.iv_tvmk_chadd, R.id.iv_tvmk_chsubtract, R.id.tv_tvmk_123, R.id.tv_tvmk_tvav, R.id.tv_tvmk_mute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tvmk_back://返回
                requestData("返回", "T_RETURN");
                break;
            case R.id.iv_tvmk_top://上
                requestData("上", "T_UP");
                break;
            case R.id.iv_tvmk_siwtch://开/关
                requestData("开/关", "T_ONOFF");
                break;
            case R.id.iv_tvmk_ok://确定
                requestData("OK", "T_OK");
                break;
            case R.id.iv_tvmk_left://左
                requestData("左", "T_LEFT");
                break;
            case R.id.iv_tvmk_right://右
                requestData("右", "T_RIGHT");
                break;
            case R.id.iv_tvmk_bottom://下
                requestData("下", "T_DOWN");
                break;
            case R.id.iv_tvmk_volumeadd://声音+
                requestData("声音+", "T_V+");
                break;
            case R.id.iv_tvmk_volumesubtract://声音-
                requestData("声音-", "T_V-");
                break;
            case R.id.iv_tvmk_chadd://频道+
                requestData("频道+", "T_P+");
                break;
            case R.id.iv_tvmk_chsubtract://频道-
                requestData("频道-", "T_P-");
                break;
            case R.id.tv_tvmk_123:
                // Passes the same DeviceInfo on so the number keys act on this device. This button
                // sends no command and shows no loading indicator.
                Intent intent = new Intent(TVMKActivity.this, TVNumberKeyActivity.class);
                intent.putExtra("deviceInfo", deviceInfo);
                startActivity(intent);
                break;
            case R.id.tv_tvmk_tvav:
                requestData("TV/AV", "T_AVTV");
                break;
            case R.id.tv_tvmk_mute:
                requestData("静音", "T_MUTE");
                break;
        }

    }

    /**
     * Builds a JSON status of name, inst and the device's type_id, e.g.
     * {"name":"OK","inst":"T_OK",...}, and attaches it to a DeviceState keyed by device_id. It
     * then hands that state to the model with the gateway serial from SharePreferenceUtils and the
     * DeviceInfo ID.
     */
    private void requestData(String name, String inst) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", name);
            jsonObject.put("inst", inst);
            jsonObject.put("type_id", deviceInfo.getType_id());
            // The JSON puts run first, so a JSONException skips both the loading indicator and the
            // request, leaving nothing open for a callback to close.
            showLoading(true);
            LogUtil.e("jsonObject===" + jsonObject.toString());
            DeviceState deviceState = new DeviceState();
            deviceState.setDeviceId(deviceInfo.getDevice_id());
            deviceState.setDeviceStatus(jsonObject);
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(), deviceState, deviceInfo.getID());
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
        // Closes the loading state before showing the model's message as a short toast.
        closeLoading();
        Toasts.showShort(this, message);
    }
}
