/*
 * Lets the user view and change the set point of a thermostat's two work modes, constant and
 * leave-home. onCreate reads the gateway sn and DeviceInfo from the intent extras. initData then
 * attaches an adapter whose item click fetches the chosen mode's current point through
 * ThermostatMode and creates a ThermostatDailog for it. The ThermostatListener callbacks load that
 * point into the dialog and show it, and confirming the dialog calls setModel to send the new
 * point. name and sys_mode are set on each click and carry the chosen mode from the click to
 * setModel.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.hvac;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.WorkModel;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.ThermostatAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.MyWorkMode;
import com.jalmetec.smartfamily.bean.MyWorkModeCoolpoint;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.ThermostatListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.ThermostatMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.ThermostatDailog;

/**
 * 温度设置页面
 *
 */
public class ThermostatActivity extends BWBaseActivity implements ThermostatListener {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * A new dialog is built on every item click, and both fetch callbacks use it, so they expect a
     * click to have created it first.
     */
    private ThermostatDailog numberSeekBarDialog;
    private DeviceInfo deviceInfo;
    private String sn;
    private String name;
    /**
     * Holds "cool" for the constant mode and "heat" for leave-home, and decides whether setModel
     * writes the cool point or the heat point.
     */
    private String sys_mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bwsetting);
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The extras must hold "sn" and a serialized "deviceInfo", because deviceInfo is used at
        // once for the title.
        Bundle extras = getIntent().getExtras();
        sn = extras.getString("sn");
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        setTitle(deviceInfo.getDevice_name() + "场景设置");

        initData();

    }

    private void initData() {
        ThermostatAdapter thermostatAdapter = new ThermostatAdapter(this);
        mRecyclerView.setAdapter(thermostatAdapter);
        thermostatAdapter.setOnitemLintenr(new ThermostatAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                // Row 0 selects constant with sys_mode cool, and every other row selects
                // leave_home with sys_mode heat.
                if (position == 0) {
                    showLoading(true);
                    requestData("constant");
                    numberSeekBarDialog = new ThermostatDailog(ThermostatActivity.this);
                    numberSeekBarDialog.setName("恒温");
                    name = "constant";
                    sys_mode = "cool";
                } else {
                    showLoading(true);
                    requestData("leave_home");
                    numberSeekBarDialog = new ThermostatDailog(ThermostatActivity.this);
                    numberSeekBarDialog.setName("离家");
                    name = "leave_home";
                    sys_mode = "heat";
                }
                numberSeekBarDialog.setOnYesClickListener(new ThermostatDailog.OnYesClickListener() {
                    @Override
                    public void onClickListener(int number) {
                        numberSeekBarDialog.dismiss();
                        setModel(number);
                    }
                });


            }
        });
    }


    /**
     * Builds a WorkModel with only the mode name and device id and asks ThermostatMode to fetch
     * that mode for the gateway sn. The answer arrives in onThermostatSuccess or
     * onThermostatError.
     */
    public void requestData(String name) {
        ThermostatMode bwThermostatMode = new ThermostatMode(this);
        WorkModel workModel = new WorkModel();
        workModel.setName(name);
        workModel.setDeviceId(deviceInfo.getDevice_id());
        bwThermostatMode.requestData(sn, workModel);
    }

    @Override
    public void onThermostatSuccess(Object obj) {
        // A MyWorkMode reply carries a heat point, and any other reply is cast to
        // MyWorkModeCoolpoint. Either point is scaled by 100, so integer division gives the dialog
        // value: 2550 becomes 25.
        if (obj instanceof MyWorkMode) {
            MyWorkMode myWorkMode = (MyWorkMode) obj;
            int heatpoint = myWorkMode.getHeatpoint();
            numberSeekBarDialog.setProgress(heatpoint / 100);
        } else {
            MyWorkModeCoolpoint myWorkModeCooppoint = (MyWorkModeCoolpoint) obj;
            int coolpoint = myWorkModeCooppoint.getCoolpoint();
            numberSeekBarDialog.setProgress(coolpoint / 100);
        }
        numberSeekBarDialog.show();
        closeLoading();
    }


    @Override
    public void onThermostatError(String data) {
        closeLoading();
        // The dialog still opens after a failed fetch, so the user can enter a value anyway.
        numberSeekBarDialog.show();
        Toasts.showShort(this, data);
    }

    @Override
    public void onThermostatconfigSuccess() {
        closeLoading();
    }

    @Override
    public void onThermostatconfigError(String data) {
        closeLoading();
        Toasts.showShort(this, data);
    }

    /**
     * 当前恒温和离家的温度
     *
     * @param number
     */
    public void setModel(int number) {
        // Sends name, device id and sys_mode along with the point times 100, so 25 becomes 2500.
        // Only the field matching sys_mode is set: the cool point for cool and the heat point
        // otherwise. The reply arrives in onThermostatconfigSuccess or onThermostatconfigError.
        showLoading(true);
        ThermostatMode setThermostatMode = new ThermostatMode(this);
        WorkModel workModel = new WorkModel();
        workModel.setName(name);
        workModel.setDeviceId(deviceInfo.getDevice_id());
        workModel.setSysModel(sys_mode);
        if (sys_mode.equals("cool")) {
            workModel.setCoolPoint(number * 100);
        } else {
            workModel.setHeatPoint(number * 100);
        }
        setThermostatMode.setWorkModel(sn, workModel);
    }
}
