/*
 * Shows a list of selectable property labels for the device passed in and returns the tapped label
 * to the calling activity. onCreate reads the extras and fills deviceInfos from the device's
 * attribute and product type. initData then gives that same list to the adapter, so click
 * positions index it directly. A tap sets RESULT_OK with the label under "msg" and finishes the
 * screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.DevicePropertiesAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

public class DevicePropertiesActivity extends BWBaseActivity {
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ArrayList<String> deviceInfos;
    private DeviceInfo deviceInfo;
    private String sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_properties);
        ButterKnife.bind(this);
        deviceInfos = new ArrayList<>();
        // The launching intent must carry extras. Without them getString fails here, and a missing
        // "deviceInfo" only leaves the list empty.
        Bundle extras = getIntent().getExtras();
        sn = extras.getString("sn");
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        LinearLayoutManager layout = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        if (deviceInfo != null) {
            // The four groups are separate if statements, so their labels add up. For example,
            // attribute Power with product type Thermostat yields four entries. Both getters must
            // return non-null here because equals is called on their results.
            if (deviceInfo.getDevice_attr().equals("Power") || deviceInfo.getDevice_attr().equals("Light") || deviceInfo.getProduct_type().equals("On/Off Output") || deviceInfo.getProduct_type().equals("Zigbee IO_O")) {
                deviceInfos.add("不可调光");
                deviceInfos.add("电源");
            }
            if (deviceInfo.getDevice_attr().equals("DimmableL")) {
                deviceInfos.add("可调灯");
            }
            if (deviceInfo.getDevice_attr().equals("SwitchC") || deviceInfo.getDevice_attr().equals("LiftC")) {
                deviceInfos.add("开合窗帘");
                deviceInfos.add("升降窗帘");
            }
            if (deviceInfo.getProduct_type().equals("Thermostat")) {
                deviceInfos.add("中央空调");
                deviceInfos.add("地暖");
            }
        }
        setTitle("设备属性");
        // Runs only after the list is complete, because the adapter is built from it once.
        initData();
    }

    private void initData() {
        // The adapter receives the same list instance that was filled above, so the position in
        // OnItemClick maps straight into deviceInfos.
        DevicePropertiesAdapter adapter = new DevicePropertiesAdapter(this, deviceInfos);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnitemLintenr(new DevicePropertiesAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                // This intent is never started. setResult only carries it back to the caller, so
                // the component class does not affect delivery.
                Intent intent = new Intent(DevicePropertiesActivity.this, DeviceControllerActivity.class);
                String msg = deviceInfos.get(position);
                intent.putExtra("msg", msg);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
