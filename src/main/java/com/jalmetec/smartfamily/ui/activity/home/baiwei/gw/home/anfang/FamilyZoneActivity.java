/*
 * Shows the gateway's security zones as four mode buttons and lists sensors with their latest
 * status, all loaded from the local greenDAO tables. initData reads the zones, takes the first one
 * whose state is "on" as current, fills the adapter and then registers three gateway listeners,
 * for sensor edits, device status reports and zone switches. Tapping a button sends a switch
 * request through GWSwitchoverZoneModel. On success the zone states are rewritten and saved; on
 * error the view is redrawn from the last known zone. zoneInfoId, currentName and zoneInfos are
 * shared state that each path updates before it calls initView and refreshes the adapter.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.anfang;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.FamilyZoneLVAdapter;
import com.jalmetec.smartfamily.bean.DeviceStatusInfo;
import com.jalmetec.smartfamily.bean.ZoneInfo;
import com.jalmetec.smartfamily.bean.ZoneInfoSensorList;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceStatusInfoDao;
import com.jalmetec.smartfamily.greendao.ZoneInfoDao;
import com.jalmetec.smartfamily.greendao.ZoneInfoSensorListDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.anfang.IGWSwitchoverZoneListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.anfang.GWSwitchoverZoneModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyZoneActivity extends BWBaseActivity implements IGWSwitchoverZoneListener {

    @Bind(R.id.rb_defend_athome)
    RadioButton rb_Athome;
    @Bind(R.id.rb_defend_goout)
    RadioButton rb_Goout;
    @Bind(R.id.rb_defend_sleep)
    RadioButton rb_Sleep;
    @Bind(R.id.rb_defend_cancel)
    RadioButton rb_Cancel;
    @Bind(R.id.v_defend_clickline)
    View v_Clickline;
    @Bind(R.id.lv_defend_list)
    ListView lv_List;
    @Bind(R.id.tv_defend_nodata)
    TextView tv_Nodata;

    private FamilyZoneLVAdapter adapter;

    /**
     * This default selects the first button when no zone has state "on".
     */
    private String currentName = "在家";
    /**
     * Active zone id, handed to the adapter; it stays 0 until a zone with state "on" is found or a
     * switch succeeds.
     */
    private int zoneInfoId = 0;

    private ZoneInfoDao zoneInfoDao;

    /**
     * Every sensor row in the table, across all zones; passed to the adapter and patched by
     * zone_edit pushes.
     */
    private List<ZoneInfoSensorList> zoneInfoSensorLists = new ArrayList<>();
    /**
     * Holds status rows only for the sensors of the first loaded zone; device_state_report pushes
     * update these objects in place.
     */
    private List<DeviceStatusInfo> deviceStatusList = new ArrayList<>();

    private GWSwitchoverZoneModel gwSwitchoverZoneModel;
    /**
     * Loaded once in initData; later switches change the state of these objects rather than
     * reloading them.
     */
    private List<ZoneInfo> zoneInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_zone);
        ButterKnife.bind(this);
        setTitle("家庭安防");
        initData();
    }

    private void initData() {
        DeviceStatusInfoDao deviceStatusInfoDao = GreenDaoManager.getInstance().getSession()
                .getDeviceStatusInfoDao();
        zoneInfoDao = GreenDaoManager.getInstance().getSession().getZoneInfoDao();
        ZoneInfoSensorListDao zoneInfoSensorListDao = GreenDaoManager.getInstance().getSession()
                .getZoneInfoSensorListDao();
        // The order of loadAll decides which zone wins when several are "on", and which zone is
        // get(0) below.
        zoneInfos = zoneInfoDao.loadAll();
        for (int i = 0; i < zoneInfos.size(); i++) {
            ZoneInfo zoneInfo = zoneInfos.get(i);
            String state = zoneInfo.getState();
            if (TextUtils.equals("on", state)) {
                String name = zoneInfo.getName();
                zoneInfoId = zoneInfo.getId();
                currentName = name;
                break;
            }
        }
        // initView relies on currentName from the loop above and on the views bound by
        // ButterKnife.bind, so onCreate must bind before calling initData.
        initView();
        zoneInfoSensorLists = zoneInfoSensorListDao.loadAll();
        // A sensor belongs to the first zone when its model id is that zone's id followed by "BW":
        // zone id 3 matches "3BW".
        if (zoneInfos.size() > 0) {
            ZoneInfo zoneInfo = zoneInfos.get(0);
            int id = zoneInfo.getId();
            for (int i = 0; i < zoneInfoSensorLists.size(); i++) {
                ZoneInfoSensorList zoneInfoSensorList = zoneInfoSensorLists.get(i);
                if (TextUtils.equals(id + "BW", zoneInfoSensorList.getModelID())) {
                    int sensorId = zoneInfoSensorList.getId();
                    List<DeviceStatusInfo> list = deviceStatusInfoDao.queryBuilder()
                            .where(DeviceStatusInfoDao.Properties.DeviceId.eq(sensorId))
                            .build()
                            .list();
                    // Only the first status row per sensor is kept; a sensor with no row is
                    // skipped and gets no entry in deviceStatusList.
                    if (list != null && list.size() > 0) {
                        DeviceStatusInfo deviceStatusInfo = list.get(0);
                        deviceStatusList.add(deviceStatusInfo);
                    }
                }
            }
        }
        // The empty check counts all sensor rows, so the list is shown whenever any zone has
        // sensors.
        if (zoneInfoSensorLists.size() == 0) {
            tv_Nodata.setVisibility(View.VISIBLE);
            lv_List.setVisibility(View.GONE);
        } else {
            tv_Nodata.setVisibility(View.GONE);
            lv_List.setVisibility(View.VISIBLE);
        }
        // The listeners are registered only after this point because their callbacks dereference
        // adapter.
        adapter = new FamilyZoneLVAdapter(zoneInfoId, zoneInfoSensorLists, deviceStatusList);
        lv_List.setAdapter(adapter);
        registerZoneStateListener();
        registerDevStatusListener();
        registerZoneSwitchListener();
    }

    private void initView() {
        if (TextUtils.equals("在家", currentName)) {
            rb_Athome.setChecked(true);
            v_Clickline.setBackgroundResource(R.mipmap.defend_click1);
        } else if (TextUtils.equals("外出", currentName)) {
            rb_Goout.setChecked(true);
            v_Clickline.setBackgroundResource(R.mipmap.defend_click2);
        } else if (TextUtils.equals("睡眠", currentName)) {
            rb_Sleep.setChecked(true);
            v_Clickline.setBackgroundResource(R.mipmap.defend_click3);
        } else if (TextUtils.equals("一键撤防", currentName)) {
            rb_Cancel.setChecked(true);
            v_Clickline.setBackgroundResource(R.mipmap.defend_click4);
        }
    }

    /**
     * 注册监听zone_edit的情况
     */
    private void registerZoneStateListener() {
        registerBWListener("zone_mgmt", "zone_edit", new onBWListener() {
            @Override
            public void onResponse(JSONObject result) {
                LogUtil.i(result);
                try {
                    // A missing key throws JSONException and abandons the whole update, including
                    // notifyDataSetChanged.
                    JSONObject zoneObject = result.getJSONObject("zone");
                    int zone_id = zoneObject.getInt("id");
                    JSONArray sensor_list = zoneObject.getJSONArray("sensor_list");
                    for (int i = 0; i < sensor_list.length(); i++) {
                        JSONObject jo = sensor_list.getJSONObject(i);
                        int sensor_id = jo.getInt("id");
                        String state = jo.getString("state");
                        // Matching uses the pair of sensor id and zone model id, so a row with the
                        // same id under another zone is left unchanged.
                        for (int j = 0; j < zoneInfoSensorLists.size(); j++) {
                            ZoneInfoSensorList zoneInfoSensorList = zoneInfoSensorLists.get(j);
                            if (TextUtils.equals(zone_id + "BW",
                                    zoneInfoSensorList.getModelID()) &&
                                    sensor_id == zoneInfoSensorList.getId()) {
                                zoneInfoSensorList.setState(state);
                                break;
                            }
                        }
                        // The adapter's own list is patched as well. If it holds the same objects
                        // as zoneInfoSensorLists, the state is simply set twice.
                        List<ZoneInfoSensorList> lists = adapter.getLists();
                        for (int j = 0; j < lists.size(); j++) {
                            ZoneInfoSensorList zoneInfoSensorList = lists.get(j);
                            if (zoneInfoSensorList.getId() == sensor_id &&
                                    TextUtils.equals(zone_id + "BW",
                                            zoneInfoSensorList.getModelID())) {
                                zoneInfoSensorList.setState(state);
                                break;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void timeout() {
            }
        });
    }

    /**
     * 注册监听布/撤防zone_switch的情况
     */
    private void registerZoneSwitchListener() {
        registerBWListener("zone_mgmt", "zone_switch", new onBWListener() {
            @Override
            public void onResponse(JSONObject result) {
                LogUtil.i(result);
                try {
                    // A zone_switch push names the newly active zone. refreshView changes memory
                    // only, unlike onGWSwitchoverZoneSuccess, which also writes to the database.
                    JSONObject zoneObject = result.getJSONObject("zone");
                    int zone_id = zoneObject.getInt("id");
                    refreshView(zone_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void timeout() {
            }
        });
    }

    /**
     * Sets the zone with this id to "on" and every other zone to "off", in memory only. If no zone
     * has the id, all zones end up "off" while currentName, the checked button and the adapter's
     * zone stay as they were.
     */
    private void refreshView(int id) {
        for (int i = 0; i < zoneInfos.size(); i++) {
            ZoneInfo zoneInfo = zoneInfos.get(i);
            if (zoneInfo.getId() == id) {
                zoneInfoId = id;
                zoneInfo.setState("on");
                currentName = zoneInfo.getName();
                initView();
                adapter.setZoneId(id);
            } else {
                zoneInfo.setState("off");
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rb_defend_athome, R.id.rb_defend_goout, R.id.rb_defend_sleep, R.id
            .rb_defend_cancel})
    public void onViewClicked(View view) {
        // The tapped RadioButton checks itself at once; initView realigns the buttons once the
        // gateway reports success or failure.
        switch (view.getId()) {
            case R.id.rb_defend_athome:
                requestData("在家");
                break;
            case R.id.rb_defend_goout:
                requestData("外出");
                break;
            case R.id.rb_defend_sleep:
                requestData("睡眠");
                break;
            case R.id.rb_defend_cancel:
                requestData("一键撤防");
                break;
        }
    }

    /**
     * 注册监听设备状态上报
     */
    private void registerDevStatusListener() {
        registerBWListener("control_mgmt", "device_state_report", new onBWListener() {
            @Override
            public void onResponse(JSONObject result) {
                JSONObject device = result.optJSONObject("device");
                int device_id = device.optInt("device_id");
                // Reports from these four device ids are not logged; reports from all other ids
                // are.
                if (device_id != 142 && device_id != 143 && device_id != 26 && device_id != 24) {
                    LogUtil.i(result.toString());
                }
                JSONObject device_status = device.optJSONObject("device_status");
                // Only devices already in deviceStatusList are updated, with the status stored as
                // JSON text. The loop stops at the first match, and reports for other devices are
                // ignored.
                for (int i = 0; i < deviceStatusList.size(); i++) {
                    DeviceStatusInfo deviceStatusInfo = deviceStatusList.get(i);
                    if (device_id == deviceStatusInfo.getDeviceId()) {
                        deviceStatusInfo.setDeviceStatus(device_status.toString());
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void timeout() {

            }
        });
    }

    /**
     * 网关布/撤防区域
     */
    private void requestData(String content) {
        // The button label is matched against zone names. If no zone has that name, nothing is
        // sent and no loading indicator appears.
        for (int i = 0; i < zoneInfos.size(); i++) {
            ZoneInfo zoneInfo = zoneInfos.get(i);
            String name = zoneInfo.getName();
            if (TextUtils.equals(name, content)) {
                // The model is created on first use and reused for later requests; it reports back
                // through the IGWSwitchoverZoneListener callbacks below.
                if (gwSwitchoverZoneModel == null) {
                    gwSwitchoverZoneModel = new GWSwitchoverZoneModel(this);
                }
                showLoading(true);
                gwSwitchoverZoneModel.requestData(zoneInfo.getId());
                break;
            }
        }
    }

    @Override
    public void onGWSwitchoverZoneSuccess(int zone_id) {
        // Closes the loading indicator opened in requestData.
        closeLoading();
        // Follows the same on/off rule as refreshView, but also writes each zone back with
        // zoneInfoDao.update, so the next initData starts from the newly active zone.
        for (int i = 0; i < zoneInfos.size(); i++) {
            ZoneInfo zoneInfo = zoneInfos.get(i);
            if (zoneInfo.getId() == zone_id) {
                zoneInfoId = zone_id;
                zoneInfo.setState("on");
                currentName = zoneInfo.getName();
                initView();
                adapter.setZoneId(zone_id);
            } else {
                zoneInfo.setState("off");
            }
            zoneInfoDao.update(zoneInfo);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGWSwitchoverZoneError(String message) {
        // Redraws from the last confirmed zoneInfoId so the radio group shows the active mode
        // again instead of the tapped one. If that id matches no zone, every zone is set "off" in
        // memory and the tapped button stays checked.
        refreshView(zoneInfoId);
        closeLoading();
        Toasts.showShort(this, message);
    }
}
