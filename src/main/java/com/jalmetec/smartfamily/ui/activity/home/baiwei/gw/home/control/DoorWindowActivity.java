/*
 * Shows the door and window devices of one room and keeps that list in step with push messages
 * from the gateway. onCreate reads the room, its devices and the gateway sn from the intent.
 * initData then builds the adapter from those devices plus every DeviceStatusInfo row in the local
 * database, and registers four listeners through registerBWListener. Add, delete and edit pushes
 * grow, shrink or rewrite the adapter's data list, matching devices by device_id against
 * windLockList. State reports redraw one row and drive the adapter's progress dialog.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.DoorWindowLVAdapter;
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
 * 描述:智能门窗
 */
public class DoorWindowActivity extends BWBaseActivity {


    @Bind(R.id.lv_doorwindow_list)
    ListView lv_list;
    /**
     * Holds the rows and the progress dialog that state reports update; it is created in initData
     * before any listener is registered.
     */
    private DoorWindowLVAdapter adapter;
    /**
     * Devices from the intent; every listener finds a device by scanning this list for a matching
     * device_id and uses that position as the row index.
     */
    private ArrayList<DeviceInfo> windLockList;
    private String sn;
    /**
     * Room shown here; pushes bring a device into the list or take it out by comparing their
     * room_id with this value, which is -99 when the intent has no roomId.
     */
    private int roomId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_window);
        ButterKnife.bind(this);
        Intent data = getIntent();
        //房间名称
        String roomName = data.getStringExtra("roomName");
        //开关设备的list
        windLockList = (ArrayList<DeviceInfo>) data.getSerializableExtra("windLockList");
        //sn
        sn = data.getStringExtra("sn");
        roomId = data.getIntExtra("roomId", -99);
        // The title joins the room name with the door/window label; a missing roomName is
        // concatenated as the text null.
        setTitle(roomName + ":智能门窗");
        initData();
    }

    private void initData() {
        //初始化db管理器
        GreenDaoManager daoManager = GreenDaoManager.getInstance();
        //得到操作数据库的Dao
        DeviceStatusInfoDao deviceInfoDao = daoManager.getSession().getDeviceStatusInfoDao();
        //查询所有的status Info
        List<DeviceStatusInfo> statusInfoList = deviceInfoDao.loadAll();
        // The adapter gets every status row in the database, not only this room's, together with
        // the gateway sn.
        adapter = new DoorWindowLVAdapter(this, windLockList, statusInfoList, sn);
        lv_list.setAdapter(adapter);
        // The listeners are registered only after setAdapter, so their callbacks find adapter and
        // lv_list already set.
        registerListener();
        registerDevAddListener();
        registerDevDelListener();
        registerDevEditListener();
    }

    /**
     * 修改设备信息,房间或者名称
     */
    private void registerDevEditListener() {
        registerBWListener("device_mgmt", "device_edit", new onBWListener() {
            @Override
            public void timeout() {

            }

            @Override
            public void onResponse(JSONObject result) {
                LogUtil.i(result);
                // optInt and optString give 0 or an empty string for missing keys; only room_id
                // and device_attr fall back to the listed values below, so a push without a name
                // writes an empty name.
                JSONObject device = result.optJSONObject("device");
                int id = device.optInt("device_id");
                String deviceAttr = device.optString("device_attr");
                int roomId = device.optInt("room_id");
                String deviceName = device.optString("device_name");

                //查找list相等得到下标修改设备信息
                for (int i = 0; i < windLockList.size(); i++) {
                    DeviceInfo deviceInfo = windLockList.get(i);
                    //遍历到当前设备修改
                    if (deviceInfo.getDevice_id() == id && adapter != null) {
                        // A key absent from the push keeps the listed value.
                        if (device.isNull("room_id")) roomId = deviceInfo.getRoom_id();
                        if (device.isNull("device_attr")) deviceAttr = deviceInfo.getDevice_attr();
                        LogUtil.e("room_id==" + roomId + "==device_attr==" + deviceAttr);

                        //修改过来的值是该房间,并且属性是门窗
                        boolean inThisRoom = roomId == DoorWindowActivity.this.roomId;
                        boolean isDoor = TextUtils.equals("Door", deviceAttr);
                        LogUtil.e("b==" + inThisRoom + "==b1==" + isDoor);
                        if (inThisRoom && isDoor) {
                            LogUtil.e("修改设备的名称");
                            //还是原来的房间,修改名字
                            deviceInfo.setDevice_id(id);
                            deviceInfo.setRoom_id(roomId);
                            deviceInfo.setDevice_attr(deviceAttr);
                            deviceInfo.setDevice_name(deviceName);

                            // Redraws only this row by letting the adapter rebind the existing
                            // child view instead of rebuilding the list. The child index is the
                            // position minus the first visible position: row 7 with row 4 at the
                            // top is child 3; a negative result means the row is scrolled above
                            // the screen and nothing is redrawn.
                            int firstVisiblePosition = lv_list.getFirstVisiblePosition();
                            if ((i - firstVisiblePosition) >= 0) {
                                View childAt = lv_list.getChildAt(i - firstVisiblePosition);
                                adapter.getView(i, childAt, lv_list);
                            }

                        } else {
                            //修改了设备的房间
                            LogUtil.e("修改设备的房间或者属性了");
                            //删除该
                            ArrayList<DeviceInfo> dataList = adapter.getDataList();
                            // The position found in windLockList is used as the index into the
                            // adapter's data list.
                            dataList.remove(i);
                            adapter.notifyDataSetChanged();
                        }
                        // Stops at the first matching device, so the append below only runs for
                        // devices that are not listed.
                        return;
                    }
                }
                //其他房间或者属性转过来呢
                if (roomId == DoorWindowActivity.this.roomId && TextUtils.equals("Door", deviceAttr)) {
                    LogUtil.e("其他房间转过来的相等了");
                    //属于该房间,并且属性是门窗
                    ArrayList<DeviceInfo> dataList = adapter.getDataList();
                    DeviceInfo deviceInfo = new DeviceInfo();
                    deviceInfo.setDevice_id(id);
                    deviceInfo.setRoom_id(roomId);
                    deviceInfo.setDevice_attr(deviceAttr);
                    deviceInfo.setDevice_name(deviceName);
                    dataList.add(deviceInfo);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 设备删除了
     */
    private void registerDevDelListener() {
        registerBWListener("device_mgmt", "device_del", new onBWListener() {
            @Override
            public void timeout() {

            }

            @Override
            public void onResponse(JSONObject result) {
                LogUtil.i(result);
                try {
                    // getJSONArray throws when device_list is missing, and the catch below only
                    // logs it; getJSONObject can also throw partway through the array, which keeps
                    // the removals already made.
                    JSONArray device_list = result.getJSONArray("device_list");
                    for (int i = 0; i < device_list.length(); i++) {
                        JSONObject delDevObject = device_list.getJSONObject(i);
                        int id = delDevObject.optInt("device_id");
                        //查找list相等得到下标
                        for (int j = 0; j < windLockList.size(); j++) {
                            DeviceInfo deviceInfo = windLockList.get(j);
                            //删除该
                            if (deviceInfo.getDevice_id() == id) {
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
        });
    }


    /**
     * 添加设备
     */
    private void registerDevAddListener() {
        // A new device is appended only when it belongs to this room, its attribute is "Door" and
        // it is not listed yet.
        registerBWListener("device_mgmt", "device_add", new onBWListener() {
            @Override
            public void timeout() {

            }

            @Override
            public void onResponse(JSONObject result) {
                LogUtil.i(result);
                JSONObject device = result.optJSONObject("device");
                int room_id = device.optInt("room_id");
                int device_id = device.optInt("device_id");
                String device_attr = device.optString("device_attr");
                for (DeviceInfo info : windLockList) {
                    if (info.getDevice_id() == device_id) return;
                }
                if (room_id == roomId && TextUtils.equals("Door", device_attr)) {
                    //属于该房间,并且属性是门窗
                    DeviceInfo deviceInfo = new DeviceInfo();
                    // Besides the room, id and attribute checked above, the new entry keeps
                    // create_time, product_type and device_name from the push.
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
        });
    }


    /**
     * 注册设备改变监听
     */
    private void registerListener() {
        registerBWListener("control_mgmt", "device_state_report", new onBWListener() {
            @Override
            public void onResponse(JSONObject result) {
                LogUtil.i(result);
                // Each report carries one device_id and the device's complete device_status
                // object.
                JSONObject device = result.optJSONObject("device");
                int currentDevId = device.optInt("device_id");
                JSONObject device_status = device.optJSONObject("device_status");

                //查找list相等得到下标修改状态
                for (int i = 0; i < windLockList.size(); i++) {
                    DeviceInfo deviceInfo = windLockList.get(i);
                    //遍历到当前设备修改
                    if (deviceInfo.getDevice_id() == currentDevId && adapter != null) {
                        //改变的状态放到adapter中
                        MyDeviceState item = adapter.getItemDataStatus(i);
                        if (null != item) {
                            String status = item.getDeviceStatus();
                            if (!status.equals(device_status.toString())) {
                                item.setDeviceStatus(device_status.toString());
                                int firstVisiblePosition = lv_list.getFirstVisiblePosition();
                                if ((i - firstVisiblePosition) >= 0) {
                                    View childAt = lv_list.getChildAt(i - firstVisiblePosition);
                                    adapter.getView(i, childAt, lv_list);
                                }
                            }
                        }
                        //进度对话框存在并且在显示中
                        if (adapter.dialog != null && adapter.dialog.isShowing()) {
                            LogUtil.i(adapter.dialog.getDevice_id());
                            if (adapter.dialog.getDevice_id() == currentDevId) {
                                if (adapter.dialog.isLoading()) {
                                    adapter.dialog.removeHandleMsg();
                                    adapter.dialog.closeLoading();
                                }
                                String state = device_status.optString("state");
                                // An offline state closes the dialog and shows a toast; any other
                                // state passes the level and lock_mode strings to the dialog, and
                                // either one is empty when the report lacks it.
                                if (TextUtils.equals("offline", state)) {
                                    //设备离线隐藏对话框
                                    adapter.dialog.dismiss();
                                    Toasts.showShort(DoorWindowActivity.this, "设备离线");
                                } else {
                                    String level = device_status.optString("level");
                                    String lock_mode = device_status.optString("lock_mode");
                                    adapter.dialog.setProgress(level);
                                    adapter.dialog.setLock_mode(lock_mode);
                                }
                            }
                        }
                        // Only the first row with this device_id is handled.
                        return;
                    }
                }
            }

            @Override
            public void timeout() {
            }
        });
    }


}
