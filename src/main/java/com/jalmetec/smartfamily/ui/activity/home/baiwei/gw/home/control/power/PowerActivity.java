/*
 * Shows one room's Power devices in a grid and keeps it current from gateway pushes. onCreate
 * reads the room id, gateway sn and device list from the Intent. initData loads every stored
 * device status from the greenDAO database into the adapter and registers four listeners: state
 * report, add, delete and edit. Each listener finds a device by its id in powerList and uses that
 * index in the adapter's data list. Listeners remove or add entries and call notifyDataSetChanged.
 * A status or name change only rebinds the single visible cell through adapter.getView.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.adapter.PowerGVAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.DeviceStatusInfo;
import com.jalmetec.smartfamily.bean.MyDeviceState;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceStatusInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间内电源设备的列表界面
 */
public class PowerActivity extends BWBaseActivity {


    /**
     * Bound in onCreate by ButterKnife.bind, through the generated ViewBinder, before initData
     * uses it.
     */
    @Bind(R.id.gv_power_view)
    GridView gvPowerView;
    private PowerGVAdapter adapter;
    private ArrayList<DeviceInfo> powerList;
    private DeviceStatusInfoDao deviceStatusInfoDao;
    private String sn;
    /**
     * Room this screen lists; a device belongs here only when a push's room_id equals it.
     */
    private int roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power);
        ButterKnife.bind(this);


        Intent intent = getIntent();
        String roomName = intent.getStringExtra("roomName");
        powerList = (ArrayList<DeviceInfo>) intent.getSerializableExtra("powerList");
        sn = intent.getStringExtra("sn");
        // Falls back to -99 when the extra is missing, a value no pushed room_id is likely to
        // match.
        roomId = intent.getIntExtra("roomId", -99);
        // Java string concatenation turns a missing roomName into "null:电源".
        setTitle(roomName + ":" + "电源");
        initData();

    }


    private void initData() {
        // Uses the shared greenDAO session for device status records.
        deviceStatusInfoDao = GreenDaoManager.getInstance().getSession().getDeviceStatusInfoDao();

        /*数据库里获取所有设备的状态信息*/
        List<DeviceStatusInfo> deviceStatusInfos = deviceStatusInfoDao.loadAll();

        // The adapter receives all stored statuses, not only this room's; it is left to match them
        // to the listed devices.
        adapter = new PowerGVAdapter(this, powerList, deviceStatusInfos, sn);
        gvPowerView.setAdapter(adapter);

        // Listeners are registered only after the adapter exists, because each callback reads or
        // changes the adapter's list.
        registerDevStatusListener();
        registerDevAddListener();
        registerDevDelListener();
        registerDevEditListener();
    }

    private void registerDevEditListener() {
        registerBWListener("device_mgmt", "device_edit", new onBWListener() {
            @Override
            public void onResponse(final JSONObject object) {
                LogUtil.i(object);
                // The push must carry a device object; a missing device_id or room_id reads as 0
                // through optInt.
                JSONObject device = object.optJSONObject("device");
                final int device_id = device.optInt("device_id");
                String device_attr = device.optString("device_attr");
                int room_id = device.optInt("room_id");
                final String device_name = device.optString("device_name");

                for (int i = 0; i < powerList.size(); i++) {
                    DeviceInfo deviceInfo = powerList.get(i);
                    // A listed device is matched by id; at most one is handled, because the branch
                    // below always returns.
                    if (deviceInfo.getDevice_id() == device_id) {

                        if (adapter != null) {
                            // A key absent from the push keeps the listed value.
                            if (device.isNull("room_id")) room_id = deviceInfo.getRoom_id();
                            if (device.isNull("device_attr")) device_attr = deviceInfo.getDevice_attr();
                            LogUtil.e("room_id==" + room_id + "==device_attr==" + device_attr);

                            // The device stays only if it is still a Power device in this room;
                            // otherwise it is removed from the adapter's list at this same index.
                            boolean inThisRoom = room_id == roomId;
                            boolean isPower = TextUtils.equals("Power", device_attr);
                            LogUtil.e("b==" + inThisRoom + "==b1==" + isPower);
                            if (inThisRoom && isPower) {
                                LogUtil.e("修改设备的名称");
                                deviceInfo.setDevice_id(device_id);
                                deviceInfo.setRoom_id(room_id);
                                deviceInfo.setDevice_attr(device_attr);
                                deviceInfo.setDevice_name(device_name);
                                // Rebinds just this cell through the grid child at position minus
                                // the first visible position: position 7 with 4 first visible uses
                                // child 3. An off-screen position passes null.
                                adapter.getView(i, gvPowerView.getChildAt(i - gvPowerView.getFirstVisiblePosition()), gvPowerView);
                            } else {
                                LogUtil.e("修改设备的房间或者属性了");
                                ArrayList<DeviceInfo> dataList = adapter.getDataList();
                                dataList.remove(i);
                                adapter.notifyDataSetChanged();
                            }
                            return;
                        }
                    }
                }

                // A device that was not listed but now is a Power device in this room is appended
                // with only its id, room, attribute and name.
                if (room_id == roomId && TextUtils.equals("Power", device_attr)) {
                    LogUtil.e("其他房间转过来的相等了");
                    ArrayList<DeviceInfo> dataList = adapter.getDataList();
                    DeviceInfo deviceInfo = new DeviceInfo();

                    deviceInfo.setDevice_id(device_id);
                    deviceInfo.setRoom_id(room_id);
                    deviceInfo.setDevice_attr(device_attr);
                    deviceInfo.setDevice_name(device_name);
                    dataList.add(deviceInfo);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void timeout() {

            }
        });
    }

    private void registerDevDelListener() {
        registerBWListener("device_mgmt", "device_del", new onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                try {
                    // getJSONArray throws JSONException when device_list is missing; it is caught
                    // below, and nothing changes.
                    JSONArray jsonArray = object.getJSONArray("device_list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        int device_id = jsonObject.optInt("device_id");
                        // Each deleted id removes at most one entry because of the break, and
                        // several ids in one push are handled in turn.
                        for (int j = 0; j < powerList.size(); j++) {
                            DeviceInfo deviceInfo = powerList.get(j);
                            if (deviceInfo.getDevice_id() == device_id) {
                                ArrayList<DeviceInfo> dataList = adapter.getDataList();
                                dataList.remove(j);
                                adapter.notifyDataSetChanged();
                                break;
                            }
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


    private void registerDevAddListener() {
        registerBWListener("device_mgmt", "device_add", new onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                JSONObject device = object.optJSONObject("device");
                int room_id = device.optInt("room_id");
                int device_id = device.optInt("device_id");
                String device_attr = device.optString("device_attr");
                // A push for an id already listed is ignored, so the same device is never added
                // twice.
                for (DeviceInfo info : powerList) {
                    if (info.getDevice_id() == device_id) return;
                }
                // Only Power devices of this room that are not listed yet are added.
                if (room_id == roomId && TextUtils.equals("Power", device_attr)) {
                    DeviceInfo deviceInfo = new DeviceInfo();
                    // Unlike edits, additions also copy create_time and product_type from the
                    // push.
                    String create_time = device.optString("create_time");
                    String product_type = device.optString("product_type");
                    String device_name = device.optString("device_name");
                    deviceInfo.setRoom_id(room_id);
                    deviceInfo.setDevice_id(device_id);
                    deviceInfo.setCreate_time(create_time);
                    deviceInfo.setProduct_type(product_type);
                    deviceInfo.setDevice_attr(device_attr);
                    deviceInfo.setDevice_name(device_name);
                    ArrayList<DeviceInfo> dataList = adapter.getDataList();
                    dataList.add(deviceInfo);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void timeout() {

            }
        });
    }

    private void registerDevStatusListener() {
        registerBWListener("control_mgmt", "device_state_report", new onBWListener() {

            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                JSONObject device = object.optJSONObject("device");
                int device_id = device.optInt("device_id");
                // The new status is compared with the stored one as JSON text, so a change in key
                // order alone counts as a change.
                final JSONObject device_status = device.optJSONObject("device_status");

                for (int i = 0; i < powerList.size(); i++) {
                    DeviceInfo deviceInfo = powerList.get(i);
                    if (deviceInfo.getDevice_id() == device_id) {

                        if (adapter != null) {
                            MyDeviceState deviceStatusInfo = adapter.getItemDataStatus(i);
                            // A listed device with no status record in the adapter is left
                            // unchanged.
                            if (deviceStatusInfo != null) {
                                String deviceStatus = deviceStatusInfo.getDeviceStatus();
                                // Only a differing status is stored and redrawn; the method then
                                // returns, and an unchanged status lets the loop run to its end
                                // without effect.
                                if (!deviceStatus.equals(device_status.toString())) {
                                    deviceStatusInfo.setDeviceStatus(device_status.toString());
                                    // Redraws only the visible cell at this position, as in the
                                    // edit listener.
                                    adapter.getView(i, gvPowerView.getChildAt(i - gvPowerView.getFirstVisiblePosition()), gvPowerView);
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void timeout() {

            }
        });
    }


    public View getLVIitem(int position) {
        // This returns null for positions outside powerList. Otherwise it returns the grid's child
        // showing that position, or null when it is off screen.
        if (position < 0 || position > powerList.size() - 1) {
            return null;
        }
        // Converts a list position into a child index of the grid, which holds only the visible
        // cells.
        return gvPowerView.getChildAt(position - gvPowerView.getFirstVisiblePosition());
    }

    public GridView getGvPowerView() {
        return gvPowerView;
    }
}
