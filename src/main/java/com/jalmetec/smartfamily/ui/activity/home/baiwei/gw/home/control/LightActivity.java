/*
 * Shows one room's lights in a grid and sends control requests for them to the gateway named by
 * sn. onCreate reads the room name, light list, sn and room id from the intent. initData then
 * connects the adapter's tap callback to lightClick and registers gateway push listeners for state
 * reports and for device adds, deletes and edits. Tapping a plain light sends a toggled state
 * through GWChangeDeviceStatusModel, shows loading and posts an 8-second timeout message. A
 * matching state report or an error callback removes that message and closes loading. Tapping a
 * dimmable light opens AdjustLightDialog, and state reports for that device keep the dialog
 * updated.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.LightGVAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.AdjustLightDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LightActivity extends BWBaseActivity implements IGWChangeDeviceStatusListener {

    @Bind(R.id.gv_light_view)
    GridView gvLightView;
    /**
     * Read once from the intent; each toggle request and each dimming dialog receives it.
     */
    private String sn;
    /**
     * Set to -99 when the intent has no roomId; every device push is matched to this room by
     * comparing its room_id with this value.
     */
    private int roomId;
    /**
     * The room's lights from the intent. Taps index into it by grid position, and push handlers
     * search it by device id.
     */
    private ArrayList<DeviceInfo> lightList;
    private LightGVAdapter adapter;
    /**
     * The most recently opened dimming dialog, null until a dimmable light is tapped; state
     * reports update it only while it is showing the reporting device.
     */
    private AdjustLightDialog dialog;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    /**
     * Message 0 is the response timeout posted by lightClick. State reports, error callbacks and
     * onDestroy remove it; if it fires, it closes loading and shows a timeout toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                closeLoading();
                Toasts.showShort(LightActivity.this, "响应超时!");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String roomName = intent.getStringExtra("roomName");
        lightList = (ArrayList<DeviceInfo>) intent.getSerializableExtra("lightList");
        sn = intent.getStringExtra("sn");
        // If the extra is missing, -99 is used.
        roomId = intent.getIntExtra("roomId", -99);
        setTitle(roomName + ":照明");
        LogUtil.e("roomId===" + roomId);
        initData();
    }

    private void initData() {
        adapter = new LightGVAdapter(lightList);
        gvLightView.setAdapter(adapter);
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
        adapter.setOnChangeLightListener(new LightGVAdapter.OnChangeLightListener() {
            @Override
            public void onClick(int position, JSONObject deviceStatus, Long deviceStatusInfoID) {
                DeviceInfo deviceInfo = lightList.get(position);
                String device_attr = deviceInfo.getDevice_attr();
                int device_id = deviceInfo.getDevice_id();
                String device_name = deviceInfo.getDevice_name();
                String state = "";
                try {
                    state = deviceStatus.getString("state");
                } catch (JSONException e) {
                    Toasts.showShort(LightActivity.this, "数据错误!");
                    e.printStackTrace();
                }
                lightClick(deviceStatus, device_attr, device_id, device_name, state, deviceStatusInfoID);
            }
        });
        // These listeners are registered after adapter and lightList are set, because their
        // callbacks read both.
        registerListener();
        //注册其他相关监听
        registerDevAddListener();
        registerDevDelListener();
        registerDevEditListener();
    }

    private void registerDevEditListener() {
        // An edited device that is listed here is updated in place if it is still a light in this
        // room, and removed otherwise. An edited device that is not listed is added if it has
        // become a light in this room.
        registerBWListener("device_mgmt", "device_edit", new onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                // optInt gives 0 and optString gives an empty string for absent keys. For a device
                // that is not listed, these defaults are compared as they are.
                JSONObject device = object.optJSONObject("device");
                int device_id = device.optInt("device_id");
                String device_attr = device.optString("device_attr");
                int room_id = device.optInt("room_id");
                String device_name = device.optString("device_name");
                boolean isContains = false;
                for (int i = 0; i < lightList.size(); i++) {
                    DeviceInfo deviceInfo = lightList.get(i);
                    if (deviceInfo.getDevice_id() == device_id) {
                        if (adapter != null) {
                            isContains = true;
                            // A key absent from the push keeps the listed value.
                            if (device.isNull("room_id")) room_id = deviceInfo.getRoom_id();
                            if (device.isNull("device_attr")) device_attr = deviceInfo.getDevice_attr();
                            LogUtil.e("room_id==" + room_id + "==device_attr==" + device_attr);
                            // Example: light 7 is listed while room 3 is viewed. A push with
                            // room_id 5 fails this test and removes it. The same push on the room
                            // 5 screen reaches the not-listed branch and adds it.
                            boolean inThisRoom = (room_id == roomId);
                            boolean isLight = TextUtils.equals("Light", device_attr) || TextUtils.equals("DimmableL", device_attr);
                            LogUtil.e("b==" + inThisRoom + "==b1==" + isLight);
                            if (inThisRoom && isLight) {
                                //确定是当前房间的修改名字了
                                LogUtil.e("修改设备的名称");
                                deviceInfo.setDevice_id(device_id);
                                deviceInfo.setRoom_id(room_id);
                                deviceInfo.setDevice_attr(device_attr);
                                deviceInfo.setDevice_name(device_name);
                                adapter.notifyDataSetChanged();
                            } else {
                                //修改了设备的房间或者设备属性
                                LogUtil.e("修改设备的房间或者属性了");
                                ArrayList<DeviceInfo> dataList = adapter.getDataList();
                                // Index i comes from lightList, and the entry is removed at that
                                // index from the adapter's list.
                                dataList.remove(i);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Only the first entry with this id is handled.
                        break;
                    }
                }
                if (!isContains) {
                    // A device not shown here is added only when the push places a light in this
                    // room; all other pushes are ignored.
                    boolean inThisRoom = (room_id == roomId);
                    boolean isLight = TextUtils.equals("Light", device_attr) || TextUtils.equals("DimmableL", device_attr);
                    if (inThisRoom && isLight) {
                        //其他房间转过来的相等了
                        LogUtil.e("其他房间转过来的相等了");
                        ArrayList<DeviceInfo> dataList = adapter.getDataList();
                        DeviceInfo deviceInfo1 = new DeviceInfo();
                        deviceInfo1.setDevice_id(device_id);
                        deviceInfo1.setRoom_id(room_id);
                        deviceInfo1.setDevice_attr(device_attr);
                        deviceInfo1.setDevice_name(device_name);
                        dataList.add(deviceInfo1);
                        adapter.notifyDataSetChanged();
                    }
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
                    // A missing device_list or an entry that is not an object throws and ends the
                    // loop. Removals made before that point stay.
                    JSONArray device_list = object.getJSONArray("device_list");
                    for (int i = 0; i < device_list.length(); i++) {
                        int device_id = device_list.getJSONObject(i).optInt("device_id");
                        // Each deleted id removes at most one entry, the first match in lightList,
                        // using that index on the adapter's list.
                        for (int j = 0; j < lightList.size(); j++) {
                            DeviceInfo deviceInfo = lightList.get(j);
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
                for (DeviceInfo info : lightList) {
                    if (info.getDevice_id() == device_id) return;
                }
                // Only lights of this room are added. Other rooms, other device types and
                // devices already listed are ignored.
                if (room_id == roomId && (TextUtils.equals("Light", device_attr) || TextUtils.equals("DimmableL", device_attr))) {
                    // Unlike the edit path, the add path also copies create_time and product_type
                    // from the push.
                    DeviceInfo deviceInfo = new DeviceInfo();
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

    private void registerListener() {
        registerBWListener("control_mgmt", "device_state_report", new onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                JSONObject device = object.optJSONObject("device");
                int device_id = device.optInt("device_id");
                //设备142和143的上报不打印日志
                if (device_id != 142 && device_id != 143) {
                    LogUtil.i(object.toString());
                }
                JSONObject device_status = device.optJSONObject("device_status");
                int size = lightList.size();
                // Each listed entry with the reporting id cancels the pending timeout, closes
                // loading and refreshes the grid. Reports for devices that are not listed change
                // nothing.
                for (int i = 0; i < size; i++) {
                    DeviceInfo deviceInfo = lightList.get(i);
                    if (device_id == deviceInfo.getDevice_id()) {
                        handler.removeMessages(0);
                        closeLoading();
                        adapter.notifyDataSetChanged();
                        // The dialog follows only reports for the device it was opened for. An
                        // offline state dismisses it and returns, skipping any later matches; a
                        // missing level is passed on as an empty string.
                        if (dialog != null && dialog.isShowing() && (dialog.getDevice_id() == device_id)) {
                            String state = device_status.optString("state");
                            if (TextUtils.equals("offline", state)) {
                                dialog.dismiss();
                                Toasts.showShort(LightActivity.this, "设备离线");
                                return;
                            }
                            String level = device_status.optString("level");
                            dialog.setProgress(level);
                            dialog.setStatus(state);
                        }
                    }
                }
            }

            @Override
            public void timeout() {

            }
        });
    }

    /**
     * Chooses the action by device_attr: 'Light' sends a toggle request, 'DimmableL' opens the
     * dimming dialog, and any other attribute does nothing.
     */
    private void lightClick(JSONObject deviceStatus, String device_attr, int device_id, String device_name, String state, Long deviceStatusInfoID) {
        JSONObject jsonObject = new JSONObject();
        // A plain light toggles, so "on" sends "off" and "off" sends "on". Any other state only
        // shows the offline toast, and no request goes out.
        if (TextUtils.equals("Light", device_attr)) {
            //照明开关
            try {
                if (TextUtils.equals(state, "on")) {
                    jsonObject.put("state", "off");
                } else if (TextUtils.equals(state, "off")) {
                    jsonObject.put("state", "on");
                } else {
                    Toasts.showShort(LightActivity.this, "设备离线!");
                    return;
                }
            } catch (JSONException e) {
                Toasts.showShort(LightActivity.this, "数据错误!");
                e.printStackTrace();
            }
            // Loading and the timeout message are set up before the request goes out, so a report
            // or error that arrives afterwards clears both. With no reply, message 0 fires after
            // 8000 ms.
            showLoading(true);
            handler.sendEmptyMessageDelayed(0, 8000);
            DeviceState deviceState = new DeviceState();
            deviceState.setDeviceId(device_id);
            deviceState.setDeviceStatus(jsonObject);
            // The request carries sn, the device id with its new state, and the deviceStatusInfoID
            // from the tap.
            changeDeviceStatusModel.requestData(sn, deviceState, deviceStatusInfoID);
        } else if (TextUtils.equals("DimmableL", device_attr)) {
            String level = "";
            try {
                level = deviceStatus.getString("level");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This replaces the dialog field, so state reports are matched against the device of
            // the latest dimmable tap.
            dialog = new AdjustLightDialog(this, level);
            dialog.show();
            //设置名称
            dialog.setName(device_name);
            //设置状态
            dialog.setStatus(state);
            //设置设备数据
            dialog.setData(device_id, deviceStatusInfoID, sn);
        }
    }

    /**
     * Success clears nothing here. Loading ends when a matching state report arrives or when the
     * timeout fires.
     */
    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject device_status) {

    }

    /**
     * Redraws the grid from the adapter's current data.
     */
    public void refreshView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGWChangeDeviceStatusError(String message) {
        // The timeout is cancelled first, so it cannot show a second toast later.
        handler.removeMessages(0);
        closeLoading();
        Toasts.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending timeout so it does not close loading or show a toast after the
        // activity is gone.
        handler.removeMessages(0);
        super.onDestroy();
    }
}
