/*
 * Lists a TV remote's learned custom IR buttons in a grid and sends the tapped one to the gateway.
 * onCreate reads deviceInfo, the learned-button bean and isTV123 from the intent; initData takes
 * two maps from the bean, one from button index to learned flag and one from index to button name,
 * and feeds the bean to CustomBtnGVAdapter. A tap maps the grid position to a button index through
 * the adapter's list; an unlearned button gives a toast, a learned one is sent by requestData as a
 * DeviceState through GWChangeDeviceStatusModel. Both callbacks close the loading indicator, and
 * an error also shows its message.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.tv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.CustomBtnGVAdapter;
import com.jalmetec.smartfamily.bean.BtnStudyIRSerializableBean;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TV遥控 自定义按键(已学习按键)
 */

public class TVCustomBtnActivity extends BWBaseActivity implements IGWChangeDeviceStatusListener {
    @Bind(R.id.gv_tvcustom_list)
    GridView gv_list;
    private DeviceInfo deviceInfo;
    private BtnStudyIRSerializableBean btnStudySerializableBean;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    private HashMap<Integer, Integer> hashMap;
    private HashMap<Integer, String> hashMapName;
    private boolean isTV123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvcustom_btn);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        deviceInfo = (DeviceInfo) intent.getSerializableExtra("deviceInfo");
        btnStudySerializableBean = (BtnStudyIRSerializableBean) intent.getSerializableExtra("BtnStudyIRSerializableBean");
        // Both serializable extras are required: deviceInfo is used right here and the bean in
        // initData.
        String name = deviceInfo.getDevice_name();

        // Defaults to false when the extra is absent; it only reaches the adapter.
        isTV123 = intent.getBooleanExtra("isTV123", false);

        setTitle(name);

        initData();
    }

    private void initData() {
        hashMap = btnStudySerializableBean.getHashMap();
        hashMapName = btnStudySerializableBean.getHashMapName();

        // Only isTV123 varies between launches; the other boolean flags are fixed for this screen.
        CustomBtnGVAdapter tvCustomBtnGVAdapter = new CustomBtnGVAdapter(btnStudySerializableBean, true, isTV123, false, false, false);
        gv_list.setAdapter(tvCustomBtnGVAdapter);

        // Grid positions and button indices can differ, so this list translates a tapped position
        // into the index used as the key of both maps.
        final List<Integer> list = tvCustomBtnGVAdapter.getList();

        tvCustomBtnGVAdapter.setOnItemTVClickListener(new CustomBtnGVAdapter.OnItemTVClickListener() {
            @Override
            public void onClick(int position, View view) {
                int i_btnpos = list.get(position);

                // A flag of 0 means not learned; any other value counts as learned and sends the
                // button.
                if (hashMap.get(i_btnpos) == 0) {//判断是否已经学习
                    Toasts.showShort(TVCustomBtnActivity.this, "该按键未学习!");
                } else {
                    //加载数据改变设备状态
                    requestData(i_btnpos);
                }
            }
        });

        // Taps arrive only after onCreate returns, so the model exists before any requestData
        // call.
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
    }

    private void requestData(int i_btnpos) {
        JSONObject jsonObject = new JSONObject();
        try {
            // For button index 3 named Mute, the status sent holds name Mute and index 3.
            jsonObject.put("name", hashMapName.get(i_btnpos));
            jsonObject.put("index", i_btnpos);
            LogUtil.e("jsonObject====" + jsonObject.toString());
            // Loading starts only after both puts succeed; a JSONException skips it and the
            // request, leaving nothing to close.
            showLoading(true);
            DeviceState deviceState = new DeviceState();
            deviceState.setDeviceId(deviceInfo.getDevice_id());
            deviceState.setDeviceStatus(jsonObject);
            // The gateway sn comes from shared preferences here, not from the intent.
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(), deviceState, deviceInfo.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject device_status) {
        // Success only ends the loading state; the grid does not change.
        closeLoading();
    }

    @Override
    public void onGWChangeDeviceStatusError(String msg) {
        // The error text from the model is shown to the user as given.
        closeLoading();
        Toasts.showShort(TVCustomBtnActivity.this, msg);
    }
}
