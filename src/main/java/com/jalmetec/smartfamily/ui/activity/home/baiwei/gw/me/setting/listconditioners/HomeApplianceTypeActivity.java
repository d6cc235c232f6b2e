/*
 * Shows a three-column grid of appliance kinds and, when one is tapped, builds an infrared
 * DeviceModel for the current device's product, puts it into the launching intent, sets a result
 * code for that kind and closes. onCreate reads the "deviceInfo" extra, which add and addDevice
 * both need for the product id, so the activity must be started with it. Air conditioners go
 * through add, which returns result 100 with an isMonomer flag. Every other kind goes through
 * addDevice, which picks a code from 101 to 106.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.listconditioners;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.HomeApplianceTypeAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.DividerGridItemDecoration;

import java.util.ArrayList;

/**
 * 家电选择页面
 */

public class HomeApplianceTypeActivity extends BWBaseActivity {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private DeviceInfo deviceInfo;
    private ArrayList<DeviceInfo> list;
    private String sn;
    private DeviceModel deviceModel;
    /**
     * Result codes returned to the caller, one per appliance kind, except that PUTONGAIR is shared
     * by both air-conditioner kinds, which the caller tells apart by the isMonomer extra and the
     * device attr.
     */
    private int PUTONGAIR = 100;
    private int DVDCODE = 101;
    private int ProjectorCODE = 102;
    private int TVODE = 103;
    private int BOXCODE = 104;
    private int customCODE = 105;
    private int Thermostat = 106;

    private String isThermostat = "isThermostat"; //温控器
    private String isDVD = "isDVD";
    private String istouyingyi = "istouyingyi"; //投影仪
    private String TV = "TV"; //电视机
    private String isjidinhe = "isjidinhe"; //机顶盒
    private String iszdy = "iszdy"; //自定义

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codelibra_choice);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Both extras must be present: getExtras() returns null when the intent has no extras, and
        // deviceInfo is dereferenced later in add and addDevice.
        sn = bundle.getString("sn");
        deviceInfo = (DeviceInfo) bundle.getSerializable("deviceInfo");
        setTitle("选择家电类型");

        list = new ArrayList<>();
        /** 网格布局，每行3列*/
        GridLayoutManager layout = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layout);
        //设置Item分隔线
        DividerGridItemDecoration decor = new DividerGridItemDecoration(this);
        mRecyclerView.addItemDecoration(decor);
        HomeApplianceTypeAdapter homeApplianceTypeAdapter = new HomeApplianceTypeAdapter();
        mRecyclerView.setAdapter(homeApplianceTypeAdapter);
        homeApplianceTypeAdapter.setOnitemLintenr(new HomeApplianceTypeAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                // Positions 0 to 7 map in this order to unit AC, central AC, thermostat, DVD,
                // projector, TV, set-top box and custom device; any other position does nothing.
                if (position == 0) {//点击了通用空调0
                    add(true, "UnitAC");
                } else if (position == 1) {//点击了中央空调1
                    add(false, "CentralAC");
                } else if (position == 2) {//点击了温度控制器2
                    addDevice(isThermostat, "Thermostat");
                } else if (position == 3) {//点击了DVD3
                    addDevice(isDVD, "DVD");
                } else if (position == 4) {//点击了投影仪4
                    addDevice(istouyingyi, "pj");
                } else if (position == 5) {//点击了电视机5
                    addDevice(TV, "Television");
                } else if (position == 6) {//点击了机顶盒6
                    addDevice(isjidinhe, "TVBox");
                } else if (position == 7) {//点击了自定义7
                    addDevice(iszdy, "CustomDev");
                }
            }
        });
    }

    private Bundle bundle;

    public void getid() {

    }


    /**
     * 通用空调  和 中央空调添加
     *
     * @param attr
     */
    public void add(boolean isMonomer, String attr) {
        // Unit (true) and central (false) air conditioners both end here with the same result
        // code, and only isMonomer and the attr differ; for example position 1 yields attr
        // CentralAC, isMonomer false, code 100.
        deviceModel = new DeviceModel();
        deviceModel.setProduct_type("IR");
        deviceModel.setType_id(null);
        deviceModel.setProduct_id(deviceInfo.getProduct_id());
        deviceModel.setDevice_attr(attr);
        // The activity's own launching intent is reused as the result, so the caller gets back its
        // original extras plus deviceModel.
        Intent intent = getIntent();
        bundle = new Bundle();
        bundle.putSerializable("deviceModel", deviceModel);
        bundle.putBoolean("isMonomer", isMonomer);
        intent.putExtras(bundle);
        setResult(PUTONGAIR, intent);
        finish();
    }

    /**
     * DVD  投影仪   电视机      机顶盒           自定义
     * DVD         pj        Television       TVBox        CustomDev
     *
     * @param attr
     */
    public void addDevice(String is, String attr) {
        deviceModel = new DeviceModel();
        deviceModel.setProduct_type("IR");
        deviceModel.setType_id(null);
        deviceModel.setProduct_id(deviceInfo.getProduct_id());
        deviceModel.setDevice_attr(attr);
        Intent intent = getIntent();
        bundle = new Bundle();
        bundle.putSerializable("deviceModel", deviceModel);
        intent.putExtras(bundle);
        //返回
        if (attr.equals("Thermostat")) {
            setResult(Thermostat, intent);
        } else if (attr.equals("DVD")) {
            setResult(DVDCODE, intent);
        } else if (attr.equals("pj")) {
            setResult(ProjectorCODE, intent);
        } else if (attr.equals("Television")) {
            setResult(TVODE, intent);
        } else if (attr.equals("TVBox")) {
            setResult(BOXCODE, intent);
        } else if (attr.equals("CustomDev")) {
            setResult(customCODE, intent);
        }
        finish();

    }
}
