/*
 * Shows a gateway's devices in an expandable list grouped by category, opens a per-device screen
 * on item taps, and adds newly reported devices as they arrive. onCreate reads the "sn" extra,
 * builds the adapter, wires the adapter's item callback and the list's child-click callback, and
 * subscribes to device reports. bt_ok and bt_end send requestData through a fresh
 * DeviceManageMode, and the DeviceManageListener success callback starts a 250-second countdown
 * shown on bt_ok. Each reported device whose id is not yet in the local greenDAO table is inserted
 * and appended to the adapter's full list and to one category list, and then the list view is
 * refreshed.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.DeviceManageAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.DeviceManageListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.DeviceManageMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.accesscontrol.AccessControlActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement.AgreementTransformationActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.security.SecurityActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/******
 * 设备管理
 *****/
public class DeviceManageActivity extends BWBaseActivity implements DeviceManageListener {

    @Bind(R.id.exlv_community_list)
    ExpandableListView exlvCommunityList;

    @Bind(R.id.view)
    View view;
    @Bind(R.id.bt_end)
    Button btEnd;
    @Bind(R.id.bt_ok)
    Button btOk;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;


    /**
     * Holds the eleven per-group lists (getList1 to getList11) that the click handlers and the
     * report handler index into. onRestart replaces it, and the anonymous handlers read it through
     * this field, so they always see the current adapter.
     */
    DeviceManageAdapter deviceManageAdapter;

    /**
     * Recreated on each button press and each child click with this activity as listener, so
     * replies come back to the onDevice... methods below.
     */
    private DeviceManageMode deviceManageMode;
    /**
     * Value of the launching intent's "sn" extra. It is passed to every DeviceManageMode request
     * and put into the extras of every screen opened from here.
     */
    private String sn;
    /**
     * At most one countdown exists at a time: createTimer cancels the previous one, and onDestroy
     * cancels the last one so no tick writes to btOk after teardown.
     */
    private CountDownTimer downTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manage);
        ButterKnife.bind(this);
        // getExtras() is used without a check, so the activity must be started with a bundle that
        // holds "sn".
        sn = getIntent().getExtras().getString("sn");
        setTitle("设备管理");
        // The adapter must exist before initData, which attaches the item callback to it and sets
        // it on the list.
        deviceManageAdapter = new DeviceManageAdapter();
        initData();
        registerDevEditListener();
        registerListener();
    }

    /**
     * Looks up the tapped device by its child index in the list for that group and sends
     * deviceReport with sn, the device id and 5. The index comes from the list view for the same
     * group that the list was taken from.
     */
    public void getChildClick(ArrayList<DeviceInfo> list, int childPosition) {
        DeviceInfo deviceInfo = list.get(childPosition);
        int device_id = deviceInfo.getDevice_id();
        deviceManageMode = new DeviceManageMode(DeviceManageActivity.this);
        deviceManageMode.deviceReport(sn, device_id, 5);
    }

    /**
     * Installs both click paths. Each path picks a list by comparing the group name with the same
     * set of category strings, and the report handler in registerListener fills those lists by
     * product type. A new category therefore needs a branch in all three places.
     */
    private void initData() {
        deviceManageAdapter.setOnitemLintenr(new DeviceManageAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int position, int groupPosition, String name) {

                // DeviceControllerActivity is the default target. Branches that need another
                // screen either replace intent or build and start their own intent and return
                // before the shared tail.
                Intent intent = new Intent(getBaseContext(), DeviceControllerActivity.class);
                String title = null;
                Bundle bundle = null;
                if (name.equals("照明")) {
                    ArrayList<DeviceInfo> list1 = deviceManageAdapter.getList1();
                    DeviceInfo deviceInfo = list1.get(position);
                    title = deviceInfo.getDevice_name();
                    bundle = new Bundle();
                    bundle.putSerializable("DeviceInfo", deviceInfo);
                    // Every branch that reaches the shared tail stores an int under key "1" for
                    // DeviceControllerActivity: 6 for "智能门窗", 3 for "暖通", 4 for "环境" and "情景", and
                    // 1 otherwise.
                    bundle.putInt("1", 1);
                } else if (name.equals("智能门窗")) {
                    ArrayList<DeviceInfo> list2 = deviceManageAdapter.getList2();
                    DeviceInfo deviceInfo = list2.get(position);
                    title = deviceInfo.getDevice_name();
                    bundle = new Bundle();
                    bundle.putSerializable("DeviceInfo", deviceInfo);
                    bundle.putInt("1", 6);
                } else if (name.equals("遮阳")) {
                    ArrayList<DeviceInfo> list3 = deviceManageAdapter.getList3();
                    DeviceInfo deviceInfo = list3.get(position);
                    title = deviceInfo.getDevice_name();
                    bundle = new Bundle();
                    bundle.putSerializable("DeviceInfo", deviceInfo);
                    bundle.putInt("1", 1);
                } else if (name.equals("电源")) {
                    ArrayList<DeviceInfo> list4 = deviceManageAdapter.getList4();
                    DeviceInfo deviceInfo = list4.get(position);
                    title = deviceInfo.getDevice_name();
                    bundle = new Bundle();
                    bundle.putSerializable("DeviceInfo", deviceInfo);
                    bundle.putInt("1", 1);
                } else if (name.equals("家电")) {
                    ArrayList<DeviceInfo> list5 = deviceManageAdapter.getList5();
                    DeviceInfo deviceInfo = list5.get(position);
                    title = deviceInfo.getDevice_name();
                    String type_id = deviceInfo.getType_id();
                    LogUtil.e("type_id===" + type_id);
                    // In the "家电" group, a product_type of "IR" opens IRDeviceListActivity with sn
                    // and the device instead; any other type takes the default controller path
                    // with 1.
                    if (deviceInfo.getProduct_type().equals("IR")) {
                        Intent intent1 = new Intent(getBaseContext(), IRDeviceListActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("sn", sn);
                        bundle1.putSerializable("DeviceInfo", deviceInfo);
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        return;
                    } else {
                        bundle = new Bundle();
                        bundle.putSerializable("DeviceInfo", deviceInfo);
                        bundle.putInt("1", 1);
                    }
                } else if (name.equals("暖通")) {
                    ArrayList<DeviceInfo> list6 = deviceManageAdapter.getList6();
                    DeviceInfo deviceInfo = list6.get(position);
                    title = deviceInfo.getDevice_name();
                    bundle = new Bundle();
                    bundle.putSerializable("DeviceInfo", deviceInfo);
                    bundle.putInt("1", 3);
                } else if (name.equals("安防")) {
                    // "安防" skips the shared tail: it puts the device, title and sn into
                    // SecurityActivity's extras and returns.
                    intent = new Intent(getBaseContext(), SecurityActivity.class);
                    ArrayList<DeviceInfo> list7 = deviceManageAdapter.getList7();
                    DeviceInfo deviceInfo = list7.get(position);
                    title = deviceInfo.getDevice_name();
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("DeviceInfo", deviceInfo);
                    bundle1.putString("title", title);
                    bundle1.putString("sn", sn);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                    return;
                } else if (name.equals("环境")) {
                    ArrayList<DeviceInfo> list8 = deviceManageAdapter.getList8();
                    DeviceInfo deviceInfo = list8.get(position);
                    title = deviceInfo.getDevice_name();
                    bundle = new Bundle();
                    bundle.putSerializable("DeviceInfo", deviceInfo);
                    bundle.putInt("1", 4);
                } else if (name.equals("门禁")) {
                    intent = new Intent(getBaseContext(), AccessControlActivity.class);
                    ArrayList<DeviceInfo> list9 = deviceManageAdapter.getList9();
                    DeviceInfo deviceInfo = list9.get(position);
                    title = deviceInfo.getDevice_name();
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("DeviceInfo", deviceInfo);
                    bundle1.putString("title", title);
                    bundle1.putString("sn", sn);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                    return;
                } else if (name.equals("接口")) {
                    ArrayList<DeviceInfo> list10 = deviceManageAdapter.getList10();
                    DeviceInfo deviceInfo = list10.get(position);
                    // "接口" splits three ways. Product_type "Data Transport" opens
                    // AgreementTransformationActivity, device_attr "Power" falls through to the
                    // default controller with 1, and anything else opens SecurityActivity.
                    if (deviceInfo.getProduct_type().equals("Data Transport")) {//数据透传

                        intent = new Intent(getBaseContext(), AgreementTransformationActivity.class);
                        bundle = new Bundle();
                        bundle.putString("sn", sn);
                        bundle.putSerializable("DeviceInfo", deviceInfo);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        return;
                    } else if (deviceInfo.getDevice_attr().equals("Power")) {

                        title = deviceInfo.getDevice_name();
                        bundle = new Bundle();
                        bundle.putSerializable("DeviceInfo", deviceInfo);
                        bundle.putInt("1", 1);
                    } else {
                        Toasts.showShort(getBaseContext(),"deviceInfo="+deviceInfo.getDevice_attr());
                        intent = new Intent(getBaseContext(), SecurityActivity.class);
                        title = deviceInfo.getDevice_name();
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("DeviceInfo", deviceInfo);
                        bundle1.putString("title", title);
                        bundle1.putString("sn", sn);
                        intent.putExtras(bundle1);
                        startActivity(intent);
                        return;
                    }
                } else if (name.equals("情景")) {
                    ArrayList<DeviceInfo> list11 = deviceManageAdapter.getList11();
                    DeviceInfo deviceInfo = list11.get(position);
                    title = deviceInfo.getDevice_name();
                    bundle = new Bundle();
                    bundle.putSerializable("DeviceInfo", deviceInfo);
                    bundle.putInt("1", 4);
                }
                // Shared tail for branches that fell through: it adds title and sn to the bundle
                // built above and launches whichever intent is current.
                bundle.putString("title", title);
                bundle.putString("sn", sn);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        exlvCommunityList.setAdapter(deviceManageAdapter);
        exlvCommunityList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The cast relies on the adapter's group objects being the category name strings
                // that the branches below compare against.
                String group = (String) deviceManageAdapter.getGroup(groupPosition);
                Log.i(TAG, "group的name" + group);
                if (group.equals("照明")) {
                    ArrayList<DeviceInfo> list1 = deviceManageAdapter.getList1();
                    getChildClick(list1, childPosition);
                } else if (group.equals("智能门窗")) {
                    ArrayList<DeviceInfo> list2 = deviceManageAdapter.getList2();
                    getChildClick(list2, childPosition);
                } else if (group.equals("遮阳")) {
                    ArrayList<DeviceInfo> list3 = deviceManageAdapter.getList3();
                    getChildClick(list3, childPosition);
                } else if (group.equals("电源")) {
                    ArrayList<DeviceInfo> list4 = deviceManageAdapter.getList4();
                    getChildClick(list4, childPosition);
                } else if (group.equals("家电")) {
                    ArrayList<DeviceInfo> list5 = deviceManageAdapter.getList5();
                    getChildClick(list5, childPosition);
                } else if (group.equals("暖通")) {
                    ArrayList<DeviceInfo> list6 = deviceManageAdapter.getList6();
                    getChildClick(list6, childPosition);
                } else if (group.equals("安防")) {
                    ArrayList<DeviceInfo> list7 = deviceManageAdapter.getList7();
                    getChildClick(list7, childPosition);
                } else if (group.equals("环境")) {
                    ArrayList<DeviceInfo> list8 = deviceManageAdapter.getList8();
                    getChildClick(list8, childPosition);
                } else if (group.equals("门禁")) {
                    ArrayList<DeviceInfo> list9 = deviceManageAdapter.getList9();
                    getChildClick(list9, childPosition);
                } else if (group.equals("接口")) {
                    ArrayList<DeviceInfo> list10 = deviceManageAdapter.getList10();
                    getChildClick(list10, childPosition);
                } else if (group.equals("情景")) {
                    ArrayList<DeviceInfo> list11 = deviceManageAdapter.getList11();
                    getChildClick(list11, childPosition);
                }
                // Returning false leaves the child click unconsumed, so the list view still does
                // its own default handling after the report request is sent.
                return false;
            }
        });


    }

    private void registerListener() {
        // Subscribes through the base activity to "device_mgmt"/"device_report" messages. Each
        // message carries one device object under "device".
        registerBWListener("device_mgmt", "device_report", new onBWListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                LogUtil.i(jsonObject);
                Gson gson = new Gson();
                LogUtil.i(jsonObject);
                JSONObject jsonObject1 = null;
                Log.i(TAG, "添加的设备==" + jsonObject.toString());
                try {
                    jsonObject1 = jsonObject.getJSONObject("device");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Gson maps the "device" object directly onto DeviceInfo, so its JSON keys must
                // match the bean's field names.
                DeviceInfo deviceInfo = gson.fromJson(jsonObject1.toString(), DeviceInfo.class);
                int device_id = deviceInfo.getDevice_id();
                String device_name = deviceInfo.getDevice_name();
                String product_type = deviceInfo.getProduct_type();
                String device_attr = deviceInfo.getDevice_attr();
                DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
                // unique() yields the row with this device_id or null. A known id is skipped
                // entirely, so repeated reports of the same device add nothing to the database or
                // the lists.
                DeviceInfo unique = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_id.eq(device_id)).build().unique();
                if (unique == null) {
                    // The device is stored first, then added to the adapter's full list and to at
                    // most one category list.
                    deviceInfoDao.insert(deviceInfo);
                    deviceManageAdapter.getDeviceInfos().add(deviceInfo);
                    // The first matching branch wins. For example, a product_type of "Thermostat"
                    // lands in list6, which the click handlers treat as "暖通". The IR check on
                    // device_attr comes after the lighting, window and power checks, so an IR
                    // device with one of those product types goes to that earlier group. A device
                    // that matches no branch stays in the database and the full list but in no
                    // group.
                    if (product_type.equals("On/Off Light") || product_type.equals("Dimmable Light")) {
                        ArrayList<DeviceInfo> list1 = deviceManageAdapter.getList1();
                        list1.add(deviceInfo);
                    } else if (product_type.equals("Window Lock")) {
                        ArrayList<DeviceInfo> list2 = deviceManageAdapter.getList2();
                        list2.add(deviceInfo);
                    } else if (product_type.equals("Window Covering Device")) {
                        ArrayList<DeviceInfo> list3 = deviceManageAdapter.getList3();
                        list3.add(deviceInfo);
                    } else if (product_type.equals("Mains Power Outlet") || product_type.equals("On/Off Output")) {
                        ArrayList<DeviceInfo> list4 = deviceManageAdapter.getList4();
                        list4.add(deviceInfo);
                    } else if (device_attr.equals("IR") || product_type.equals("Air Condition") || product_type.equals("Background Music")) {
                        ArrayList<DeviceInfo> list5 = deviceManageAdapter.getList5();
                        list5.add(deviceInfo);
                    } else if (product_type.equals("Thermostat")) {
                        ArrayList<DeviceInfo> list6 = deviceManageAdapter.getList6();
                        list6.add(deviceInfo);
                    } else if (product_type.equals("IAS Zone") || product_type.equals("Warning Device")) {
                        ArrayList<DeviceInfo> list7 = deviceManageAdapter.getList7();
                        list7.add(deviceInfo);
                    } else if (product_type.equals("Air Box") || product_type.equals("Simple Sensor") || product_type.equals("Air Quality Sensor") || product_type.equals("HCHO Sensor") || product_type.equals("Light Sensor") || product_type.equals("Temperature Sensor")) {
                        ArrayList<DeviceInfo> list8 = deviceManageAdapter.getList8();
                        list8.add(deviceInfo);
                    } else if (product_type.equals("Door Lock")) {
                        ArrayList<DeviceInfo> list9 = deviceManageAdapter.getList9();
                        list9.add(deviceInfo);
                    } else if (product_type.equals("Zigbee IO_I") || product_type.equals("Zigbee IO_O") || device_attr.equals("Data Transport")) {
                        ArrayList<DeviceInfo> list10 = deviceManageAdapter.getList10();
                        list10.add(deviceInfo);
                    } else if (product_type.equals("Scene Selector") || product_type.equals("Remote Controller")) {
                        ArrayList<DeviceInfo> list11 = deviceManageAdapter.getList11();
                        list11.add(deviceInfo);
                    }
                    // The list is refreshed only when a device was actually added.
                    deviceManageAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void timeout() {

                Log.i(TAG, "我的timeout99999999");
            }
        });
    }

    private void registerDevEditListener() {
    }

    @OnClick({R.id.bt_ok, R.id.bt_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                deviceManageMode = new DeviceManageMode(this);
                deviceManageMode.requestData(sn, 255);
                break;
            case R.id.bt_end:
                deviceManageMode = new DeviceManageMode(this);
                deviceManageMode.requestData(sn, 0);
                finish();
                break;
        }

    }

    @Override
    public void onDeviceManageSuccess() {
        createTimer();
    }

    @Override
    protected void onDestroy() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        deviceManageAdapter = new DeviceManageAdapter();
        exlvCommunityList.setAdapter(deviceManageAdapter);
        initData();
    }

    @Override
    public void onDeviceManageError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeviceItemSuccess() {
        Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeviceItemError(String message) {
        Toast.makeText(this, "发送失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /*******
     *倒时器
     ********/
    private void createTimer() {
        // Cancelling first keeps a single timer; without it, two timers would write alternately to
        // btOk and the older onFinish could reset the label early.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        // Runs for 250000 ms with 1000 ms ticks, and each tick shows the remaining whole seconds
        // (for example, 249999 ms left shows "249s"). onFinish restores the "允许入网" label.
        downTimer = new CountDownTimer(250000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btOk.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btOk.setText("允许入网");
            }
        };
        downTimer.start();
    }
}
