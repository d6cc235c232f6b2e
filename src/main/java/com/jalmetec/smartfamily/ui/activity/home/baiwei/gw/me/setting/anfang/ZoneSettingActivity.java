/*
 * Shows a gateway's security zones and their sensors, lets the user pick one of four modes and an
 * entry delay, and sends that choice to the gateway. initData loads zones, sensors and device
 * statuses from the local GreenDao database and takes the zone whose state is "on" as current. It
 * then builds the list adapter and registers three gateway push listeners that update rows in
 * memory. Mode buttons only change the local selection; Apply sends the selection through
 * GWZoneEditModel, whose success callback writes delay and sensor states back to the database.
 * currentName, zoneInfoId, thisDelay and hashMap describe the selected zone and are kept in step
 * by initData, both refreshView methods and the picker.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.anfang;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.util.DateUtils;

import com.bw.smartlife.sdk.bean.ZoneDataModel;
import com.bw.smartlife.sdk.bean.ZoneModel;
import com.bw.smartlife.sdk.bean.ZoneModelSensorList;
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
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.zone.IGWZoneEditListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.zone.GWZoneEditModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：百威中控 -> 安防 -> 防区设置
 */
public class ZoneSettingActivity extends BWBaseActivity implements IGWZoneEditListener {

    @Bind(R.id.rb_zonesetting_athome)
    RadioButton rb_Athome;
    @Bind(R.id.rb_zonesetting_goout)
    RadioButton rb_Goout;
    @Bind(R.id.rb_zonesetting_sleep)
    RadioButton rb_Sleep;
    @Bind(R.id.rb_zonesetting_cancel)
    RadioButton rb_Cancel;
    @Bind(R.id.rg_zonesetting_group)
    RadioGroup rg_Group;
    @Bind(R.id.lv_zonesetting_list)
    ListView lv_List;
    @Bind(R.id.tv_zonesetting_nodata)
    TextView tv_Nodata;
    @Bind(R.id.tv_zonesetting_delay)
    TextView tv_Delay;
    @Bind(R.id.tv_zonesetting_apply)
    TextView tv_Apply;
    @Bind(R.id.v_zonesetting_clickline)
    View v_line;

    /**
     * Starts as the at-home zone name, so if no stored zone has state "on", initView checks the
     * at-home button. Zone names are matched by exact text against the names stored in the
     * database and the four literals in onViewClicked.
     */
    private String currentName = "在家";
    /**
     * Id of the selected zone; it stays 0 until a zone is found "on" or chosen. requestData sends
     * it as the zone id.
     */
    private int zoneInfoId = 0;
    private FamilyZoneLVAdapter adapter;
    private ZoneInfoSensorListDao zoneInfoSensorListDao;
    private ZoneInfoDao zoneInfoDao;
    private List<ZoneInfo> zoneInfos;    //用来存放数据库中所有防区
    private List<ZoneInfoSensorList> zoneInfoSensorLists = new ArrayList<>(); //数据库中的传感器列表
    private List<DeviceStatusInfo> deviceStatusList = new ArrayList<>(); //用于找到对应id的设备状态信息
    /**
     * Keyed by zone name, so two zones with the same name keep only the later zone's delay. Values
     * are in milliseconds.
     */
    private HashMap<String /*currentName*/, Integer /*delay*/> hashMap = new HashMap<>(); //用于找到防区对应的时间
    /**
     * Milliseconds; the screen shows seconds, so 90000 is displayed as "90".
     */
    private int thisDelay = 0; //用来存储此时的防区延时时间
    /**
     * Created on the first Apply, in requestData.
     */
    private GWZoneEditModel zoneEditModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_setting);
        // Binding must come before initData, which writes to tv_Delay and the list right away.
        ButterKnife.bind(this);
        setTitle("防区设置");
        initData();

    }

    private void initData() {
        DeviceStatusInfoDao deviceStatusInfoDao = GreenDaoManager.getInstance().getSession().getDeviceStatusInfoDao();
        zoneInfoDao = GreenDaoManager.getInstance().getSession().getZoneInfoDao();
        zoneInfoSensorListDao = GreenDaoManager.getInstance().getSession().getZoneInfoSensorListDao();
        // If several rows have state "on", the loop below leaves the last one as current.
        zoneInfos = zoneInfoDao.loadAll(); //获取ZoneInfo表格中所有的数据

        //获取当前防区选择信息
        for (int i = 0; i < zoneInfos.size(); i++) {
            ZoneInfo info = zoneInfos.get(i);
            String state = info.getState();  //获取当前状态
            String name = info.getName();
            hashMap.put(name, info.getDelay());   //用来存储所有防区设置好的时间
            if (TextUtils.equals("on", state)) {
                zoneInfoId = info.getId();   //存储当前防区的id
                currentName = name;//更新当前的名字
            }
        }
        // When no zone carries currentName (for example an empty table), the delay falls back to 0
        // and the screen shows "0".
        thisDelay = hashMap.containsKey(currentName) ? hashMap.get(currentName) : 0;//获取当前的防区对应的延时时间
        tv_Delay.setText(String.valueOf(thisDelay / 1000));//转为秒
        initView();//重新刷新界面

        zoneInfoSensorLists = zoneInfoSensorListDao.loadAll();
        // Device statuses are gathered only for sensors of the first zone, those whose modelID is
        // its id plus "BW" (id 3 gives "3BW"). Each sensor's status is looked up by DeviceId equal
        // to the sensor id, and only the first matching row is kept.
        if (zoneInfos.size() > 0) {
            ZoneInfo zoneInfo = zoneInfos.get(0);
            int id = zoneInfo.getId();
            for (int i = 0; i < zoneInfoSensorLists.size(); i++) {
                ZoneInfoSensorList zoneInfoSensorList = zoneInfoSensorLists.get(i);
                String modelID = zoneInfoSensorList.getModelID();
                if (TextUtils.equals(id + "BW", modelID)) {
                    int ids = zoneInfoSensorList.getId();
                    List<DeviceStatusInfo> deviceStatusInfos = deviceStatusInfoDao.queryBuilder().where(DeviceStatusInfoDao.Properties.DeviceId.eq(ids)).build().list();
                    if (deviceStatusInfos != null && deviceStatusInfos.size() > 0) {
                        DeviceStatusInfo deviceStatusInfo = deviceStatusInfos.get(0);
                        deviceStatusList.add(deviceStatusInfo);
                    }
                }
            }
        }

        // Whether the empty message shows depends on the whole sensor table, not just the current
        // zone's sensors.
        if (zoneInfoSensorLists.size() == 0) {
            tv_Nodata.setVisibility(View.VISIBLE);
            lv_List.setVisibility(View.GONE);
        } else {
            tv_Nodata.setVisibility(View.GONE);
            lv_List.setVisibility(View.VISIBLE);
        }

        // The adapter receives the full sensor list plus the current zone id; setZoneId later
        // changes which zone it shows.
        adapter = new FamilyZoneLVAdapter(zoneInfoId, zoneInfoSensorLists, deviceStatusList);
        lv_List.setAdapter(adapter);

        // The listeners are registered after the adapter exists because each callback calls
        // adapter.notifyDataSetChanged.
        registerZoneStateListener();//防区状态改变监听
        registerDevStatusListener();//设备状态改变监听
        registerZoneSwitchListener();//防区切换状态监听

        initItemClick();
    }

    private void initItemClick() {
        lv_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<ZoneInfoSensorList> lists = adapter.getLists();
                ZoneInfoSensorList zoneInfoSensorList = lists.get(position);
                zoneInfoSensorList.getId();

                // The tapped sensor goes to SensorSettingActivity as a serializable extra. The
                // edited copy comes back in onActivityResult and is matched by id.
                Intent intent = new Intent(ZoneSettingActivity.this, SensorSettingActivity.class);
                intent.putExtra("zoneInfoSensorList", zoneInfoSensorList);
                startActivityForResult(intent, SENSOR_REQUESTCODE);
            }
        });
    }

    /**
     * Maps currentName to its radio button and underline image. A name that matches none of the
     * four leaves both unchanged.
     */
    private void initView() {
        if (TextUtils.equals("在家", currentName)) {
            rb_Athome.setChecked(true);
            v_line.setBackgroundResource(R.mipmap.defend_click1);
        } else if (TextUtils.equals("外出", currentName)) {
            rb_Goout.setChecked(true);
            v_line.setBackgroundResource(R.mipmap.defend_click2);
        } else if (TextUtils.equals("睡眠", currentName)) {
            rb_Sleep.setChecked(true);
            v_line.setBackgroundResource(R.mipmap.defend_click3);
        } else if (TextUtils.equals("一键撤防", currentName)) {
            rb_Cancel.setChecked(true);
            v_line.setBackgroundResource(R.mipmap.defend_click4);
        }
    }

    /**
     * 防区修改
     */
    private void registerZoneStateListener() {
        // On a zone_edit push, each reported sensor state is copied into the local sensor whose
        // modelID is the zone id plus "BW" and whose id matches. The change is made in memory
        // only, not in the database. A JSONException stops partway through: states already set
        // stay changed and the list is not refreshed.
        registerBWListener("zone_mgmt", "zone_edit", new onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                JSONObject zone = null;  //更新防区中某一个防区
                try {
                    zone = object.getJSONObject("zone");
                    int id = zone.getInt("id");
                    JSONArray sensor_list = zone.getJSONArray("sensor_list"); //传感器list
                    for (int i = 0; i < sensor_list.length(); i++) {
                        JSONObject jsonObject = sensor_list.getJSONObject(i);
                        int sensorId = jsonObject.getInt("id");
                        String state = jsonObject.getString("state");

                        for (int j = 0; j < zoneInfoSensorLists.size(); j++) {
                            ZoneInfoSensorList zoneInfoSensorList = zoneInfoSensorLists.get(j);
                            String modelID = zoneInfoSensorList.getModelID();
                            if (TextUtils.equals(id + "BW", modelID) && sensorId == zoneInfoSensorList.getId()) {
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
     * 监听防区切换状态
     */
    private void registerZoneSwitchListener() {
        // On a zone_switch push, the gateway's newly active zone id is applied through
        // refreshView(int).
        registerBWListener("zone_mgmt", "zone_switch", new onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                JSONObject zone;
                try {
                    zone = object.getJSONObject("zone");
                    int id = zone.getInt("id");
                    refreshView(id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void timeout() {
            }
        });
    }

    //刷新ui
    private void refreshView(int int_id) {
        // Marks the matching zone "on" and all others "off", in memory only. The shown delay comes
        // from hashMap and is also stored in thisDelay.
        for (int i = 0; i < zoneInfos.size(); i++) {
            ZoneInfo zoneInfo = zoneInfos.get(i);
            if (zoneInfo.getId() == int_id) {
                zoneInfoId = int_id;
                zoneInfo.setState("on");
                currentName = zoneInfo.getName();

                thisDelay = hashMap.get(zoneInfo.getName());
                tv_Delay.setText(String.valueOf(thisDelay / 1000));

                initView();
                // The adapter's zone id is changed before notifyDataSetChanged below, so the list
                // redraws for the new zone.
                adapter.setZoneId(int_id);
            } else {
                zoneInfo.setState("off");
            }
        }
        adapter.notifyDataSetChanged();
    }

    //刷新ui
    private void refreshView(String name) {
        // Unlike refreshView(int), zone states are not touched; only the selection, delay,
        // zoneInfoId and adapter zone change. The zone's stored state is what requestData later
        // sends. If no zone has the name, nothing changes but the list is still refreshed.
        for (int i = 0; i < zoneInfos.size(); i++) {
            ZoneInfo zoneInfo = zoneInfos.get(i);
            //判断当前防区状态是否是自己点击的状态
            if (!TextUtils.equals(zoneInfo.getName(), name)) {
                continue;
            }
            thisDelay = hashMap.get(name);//name对应的延时时间
            tv_Delay.setText(String.valueOf(thisDelay / 1000));
            zoneInfoId = zoneInfo.getId();   //存储当前防区的id
            currentName = zoneInfo.getName();
            initView();
            adapter.setZoneId(zoneInfoId);
            break;
        }
        adapter.notifyDataSetChanged();
    }

    private void registerDevStatusListener() {
        // Keeps the cached device statuses in step with device_state_report pushes.
        registerBWListener("control_mgmt", "device_state_report", new onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                JSONObject device = object.optJSONObject("device");
                int device_id = device.optInt("device_id");
                // Reports from these four device ids are not logged, but they are still processed
                // below.
                if (device_id != 142 && device_id != 143
                        && device_id != 26 && device_id != 24) {
                    LogUtil.i(object.toString());
                }
                JSONObject device_status = device.optJSONObject("device_status");
                // Only the first cached status with a matching device id is replaced, using the
                // raw device_status JSON text. Devices not collected in initData are ignored.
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
     * Builds one ZoneDataModel from the adapter's sensors (id and state each) and the selected
     * zone (id, delay in ms, and state and name from zoneInfos). If zoneInfoId matches no zone,
     * for example the initial 0, the state and name are left unset. The loading indicator is
     * closed by onGWZoneEditSuccess or onGWZoneEditError.
     */
    private void requestData() {
        LogUtil.e("currentName==" + currentName + "==zoneInfoId==" + zoneInfoId + "==thisDelay==" + thisDelay);
        if (zoneEditModel == null) zoneEditModel = new GWZoneEditModel(this);
        showLoading(true);

        ZoneDataModel zoneDataModel = new ZoneDataModel();
        List<ZoneModelSensorList> lists = new ArrayList<>();
        List<ZoneInfoSensorList> zoneInfoSensorLists = adapter.getLists();
        for (int i = 0; i < zoneInfoSensorLists.size(); i++) {
            ZoneInfoSensorList zoneInfoSensorList = zoneInfoSensorLists.get(i);
            ZoneModelSensorList zoneModelSensorList = new ZoneModelSensorList();
            zoneModelSensorList.setId(zoneInfoSensorList.getId());
            zoneModelSensorList.setState(zoneInfoSensorList.getState());
            lists.add(zoneModelSensorList);
        }
        zoneDataModel.setSensorLists(lists);

        ZoneModel zoneModel = new ZoneModel();
        for (int i = 0; i < zoneInfos.size(); i++) {
            ZoneInfo zoneInfo = zoneInfos.get(i);
            if (zoneInfo.getId() == zoneInfoId) {
                String state = zoneInfo.getState();
                zoneModel.setState(state);
                zoneModel.setName(zoneInfo.getName());
                break;
            }
        }
        zoneModel.setId(zoneInfoId);
        zoneModel.setDelay(thisDelay);
        zoneDataModel.setZone(zoneModel);

        zoneEditModel.requestData(zoneDataModel);
    }

    @OnClick({R.id.rb_zonesetting_athome, R.id.rb_zonesetting_goout, R.id.rb_zonesetting_sleep,
            R.id.rb_zonesetting_cancel, R.id.tv_zonesetting_delay, R.id.tv_zonesetting_apply})
    public void onViewClicked(View view) {
        // The mode buttons only change the local selection; nothing is sent until Apply.
        switch (view.getId()) {
            case R.id.rb_zonesetting_athome:
                refreshView("在家");
                break;
            case R.id.rb_zonesetting_goout:
                refreshView("外出");
                break;
            case R.id.rb_zonesetting_sleep:
                refreshView("睡眠");
                break;
            case R.id.rb_zonesetting_cancel:
                refreshView("一键撤防");
                break;
            case R.id.tv_zonesetting_delay:
                initTimer();
                break;
            case R.id.tv_zonesetting_apply:
                requestData();
                break;
        }
    }

    /**
     * Offers minutes 0 to 4 and seconds 0 to 59, zero-padded by fillZero (5 becomes "05"). Both
     * lists start at 0, so the picked indexes equal the values.
     */
    private void initTimer() {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i <= 4; i++) {
            data.add(DateUtils.fillZero(i));
        }

        ArrayList<String> data2 = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            data2.add(DateUtils.fillZero(i));
        }
        DoublePicker picker = new DoublePicker(ZoneSettingActivity.this, data, data2);
        picker.setCanceledOnTouchOutside(true);
        picker.setTopLineColor(getResources().getColor(R.color.transparent));
        picker.setSubmitTextColor(getResources().getColor(R.color.Myblue));
        picker.setCancelTextColor(getResources().getColor(R.color.black));
        picker.setLineSpaceMultiplier(2.2f);
        picker.setTextSize(15);
        picker.setContentPadding(10, 8);
        picker.setUseWeight(true);
        picker.setFirstLabel("", "分");
        picker.setSecondLabel("", "秒");
        picker.show();
        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int selectedFirstIndex, int selectedSecondIndex) {
                // Converts to milliseconds: 2 minutes 30 seconds gives 2*60000 + 30*1000 = 150000,
                // shown as "150". The largest choice, 4:59, gives 299000.
                thisDelay = selectedFirstIndex * 60 * 1000 + selectedSecondIndex * 1000;
                tv_Delay.setText(String.valueOf(thisDelay / 1000));
            }
        });
    }

    /**
     * Only the zone whose id equals the returned zone's id is updated, in memory, in hashMap
     * (keyed by the returned name) and in the database. Zone on/off state is not written here.
     */
    @Override
    public void onGWZoneEditSuccess(ZoneInfo currentZoneInfo, List<ZoneInfoSensorList> lists) {
        closeLoading();
        //更新数据库
        for (int i = 0; i < zoneInfos.size(); i++) {
            ZoneInfo zoneInfo = zoneInfos.get(i);
            if (zoneInfo.getId() != currentZoneInfo.getId()) continue;
            int delay = currentZoneInfo.getDelay();
            zoneInfo.setDelay(delay);
            hashMap.put(currentZoneInfo.getName(), delay);
            zoneInfoDao.update(zoneInfo);
            break;
        }
        for (int i = 0; i < lists.size(); i++) {
            ZoneInfoSensorList sensorList1 = lists.get(i);
            // Sensors are matched on both id and modelID, because ids alone can repeat across
            // zones. Each match is saved to the database.
            for (int j = 0; j < zoneInfoSensorLists.size(); j++) {
                ZoneInfoSensorList sensorList = zoneInfoSensorLists.get(j);
                if (sensorList1.getId() != sensorList.getId() || !TextUtils.equals(sensorList1.getModelID(), sensorList.getModelID()))
                    continue;
                String state = sensorList1.getState();
                sensorList.setState(state);
                zoneInfoSensorListDao.update(sensorList);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGWZoneEditError(String error) {
        // refreshView(int) runs with the current zoneInfoId, which can come from a mode button
        // clicked before Apply. That zone is marked "on" and the others "off", in memory only.
        refreshView(zoneInfoId);
        closeLoading();
        Toasts.showShort(this, error);
    }

    /**
     * Request code for SensorSettingActivity. The result code below is what onActivityResult
     * actually checks; the request code is not checked.
     */
    public static final int SENSOR_REQUESTCODE = 0;
    public static final int SENSOR_RESULTCODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned sensor's state is copied to the first adapter entry with the same id, in
        // memory only. Because requestData reads the adapter's list, the change goes to the
        // gateway on the next Apply.
        switch (resultCode) {
            case SENSOR_RESULTCODE:
                ZoneInfoSensorList zoneInfoSensorList = (ZoneInfoSensorList) data.getSerializableExtra("zoneInfoSensorList");
                List<ZoneInfoSensorList> lists = adapter.getLists();
                for (int i = 0; i < lists.size(); i++) {
                    ZoneInfoSensorList zoneInfoSensorList1 = lists.get(i);
                    if (zoneInfoSensorList1.getId() == zoneInfoSensorList.getId()) {
                        zoneInfoSensorList1.setState(zoneInfoSensorList.getState());
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
        }
    }

}
