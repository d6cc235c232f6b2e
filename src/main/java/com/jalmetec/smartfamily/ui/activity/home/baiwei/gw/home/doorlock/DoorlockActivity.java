/*
 * Lists every locally stored door lock and lets the user send a wake command to one of them from
 * its row. initData loads devices and rooms from the GreenDao session and keeps the devices whose
 * product type is "Door Lock", along with the first stored status row for each, for the adapter.
 * Tapping a row sends the command, shows a loading indicator and starts an 8-second timeout. A
 * device_state_report push then updates or adds that device's status, redraws its row and cancels
 * the timeout. If no lock is found, the empty message is shown and no listener, model or click
 * handler is set up.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.doorlock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.DoorlockLVAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.DeviceStatusInfo;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.DeviceStatusInfoDao;
import com.jalmetec.smartfamily.greendao.RoomInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DoorlockActivity extends BWBaseActivity implements IGWChangeDeviceStatusListener{

    @Bind(R.id.lv_doorlock_list)
    ListView lv_List;

    /**
     * Door lock devices in the order loadAll returned them; adapter row positions index into this
     * list.
     */
    private List<DeviceInfo> dataList = new ArrayList<>();
    /**
     * Status rows for the locks, not aligned by index with dataList, so every lookup matches on
     * device id. A lock with no stored status has no entry here until a push arrives for it.
     */
    private List<DeviceStatusInfo> dataStatusList = new ArrayList<>();
    private String baiweiSn;
    private DoorlockLVAdapter adapter;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    private DeviceStatusInfoDao deviceStatusInfoDao;
    /**
     * Set again for each push in onResponse; it is true when an existing status row matched the
     * pushed device id.
     */
    private boolean isHaveThisStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorlock);
        ButterKnife.bind(this);
        setTitle("门锁");
        initData();
    }
    private void initData() {
        baiweiSn = SharePreferenceUtils.getBaiweiSn();
        DeviceInfoDao deviceDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        deviceStatusInfoDao = GreenDaoManager.getInstance().getSession().getDeviceStatusInfoDao();
        RoomInfoDao roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        List<RoomInfo> allRoom = roomInfoDao.loadAll();
        List<DeviceInfo> allDevice = deviceDao.loadAll();
        for (int i = 0; i < allDevice.size(); i++) {
            DeviceInfo deviceInfo = allDevice.get(i);
            // Matches the exact product type string. TextUtils.equals accepts null, so a device
            // with no product type is simply skipped.
            if (TextUtils.equals(deviceInfo.getProduct_type(), "Door Lock")) {
                dataList.add(deviceInfo);
            }
        }

        //存放设备状态数据
        for (int i = 0; i < dataList.size(); i++) {
            DeviceInfo deviceInfo = dataList.get(i);
            final int device_id = deviceInfo.getDevice_id();
            // If several status rows are stored for the same device id, only the first one
            // returned is kept.
            List<DeviceStatusInfo> deviceStatusList = deviceStatusInfoDao.queryBuilder().where(DeviceStatusInfoDao.Properties.DeviceId.eq(device_id)).build().list();
            if (deviceStatusList != null) {
                if (deviceStatusList.size() > 0) {
                    DeviceStatusInfo deviceStatusInfo = deviceStatusList.get(0);
                    dataStatusList.add(deviceStatusInfo);
                }
            }
        }
        // The listener, the model and the row click handler are only created when at least one
        // lock exists.
        if (dataList.size() == 0) {
            showNodata1("没有门锁设备\n请主用户到“我的->设置->设备管理”中入网设置");
        } else {
            adapter = new DoorlockLVAdapter(dataList, dataStatusList,allRoom);
            lv_List.setAdapter(adapter);
            registerDevStatusListener();
            changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);

            adapter.setOnImageItemClickListener(new DoorlockLVAdapter.OnImageItemClickListener() {
                @Override
                public void onClick(View view, int i) {
                    DeviceInfo deviceInfo = dataList.get(i);
                    requestData(deviceInfo.getDevice_id());
                }
            });
        }
    }

    /**
     * Sends {"state":"on","wake":1} for the device, with no database record ID. The timeout
     * message is queued before the request goes out. Only refreshView, the error callback or
     * onDestroy remove it. If none of these runs within 8000 ms, the handler closes the indicator
     * and shows a timeout toast.
     */
    private void requestData(int device_id) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("state", "on");
            jsonObject.put("wake", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading(true);
        handler.sendEmptyMessageDelayed(0, 8000);
        DeviceState deviceState = new DeviceState();
        deviceState.setDeviceId(device_id);
        deviceState.setDeviceStatus(jsonObject);
        changeDeviceStatusModel.requestData(baiweiSn, deviceState, null);
    }

    /**
     * 设备状态改变推送
     */
    private void registerDevStatusListener() {
        // Listens for module "control_mgmt", type "device_state_report"; its timeout callback does
        // nothing.
        registerBWListener("control_mgmt", "device_state_report", new BWBaseActivity.onBWListener() {
            @Override
            public void timeout() {
            }

            @Override
            public void onResponse(JSONObject responseInfo) {
                JSONObject device = responseInfo.optJSONObject("device");
                int device_id = device.optInt("device_id");
                JSONObject device_status = device.optJSONObject("device_status");
                // Reset for every push so that a match from an earlier push does not carry over.
                isHaveThisStatus = false;
                for (int i = 0; i < dataStatusList.size(); i++) {
                    DeviceStatusInfo deviceStatusInfo = dataStatusList.get(i);
                    // Overwrites the matching row's status with the pushed JSON text, then redraws
                    // the lock's row, which is found by device id in dataList.
                    if (device_id == deviceStatusInfo.getDeviceId()) {
                        isHaveThisStatus = true;
                        deviceStatusInfo.setDeviceStatus(device_status.toString());
                        for (int j = 0; j < dataList.size(); j++) {
                            if (dataList.get(j).getDevice_id() == device_id) {
                                refreshView(j);
                                break;
                            }
                        }
                        break;
                    }
                }
                // Handles the first push for a lock with no stored row: a new in-memory status
                // entry is appended (it is not written to the database here) and the lock's row is
                // redrawn. Pushes for ids that are not in dataList are ignored.
                if (!isHaveThisStatus) {
                    for (int i = 0; i < dataList.size(); i++) {
                        DeviceInfo deviceInfo = dataList.get(i);
                        if (deviceInfo.getDevice_id() == device_id) {
                            DeviceStatusInfo deviceStatusInfo = new DeviceStatusInfo();
                            deviceStatusInfo.setDeviceId(device_id);
                            deviceStatusInfo.setDeviceStatus(device_status.toString());
                            dataStatusList.add(deviceStatusInfo);
                            refreshView(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs for any lock's push: it cancels the pending timeout and closes the indicator. The
     * on-screen child index is i minus the first visible position; for example, row 5 with first
     * visible row 3 is child 2. Rows scrolled off above the list give a negative index and are
     * skipped.
     */
    private void refreshView(int i) {
        handler.removeMessages(0);
        closeLoading();
        int firstVisiblePosition = lv_List.getFirstVisiblePosition();
        int position = i - firstVisiblePosition;
        if (position >= 0) {
            View childAt = lv_List.getChildAt(position);
            // Passing the existing child view to getView rebinds that single row in place instead
            // of refreshing the whole list.
            adapter.getView(i, childAt, lv_List);
        }
    }

    /**
     * Message 0 is the command timeout; any other message code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                closeLoading();
                Toasts.showShort(DoorlockActivity.this, "响应超时!");
            }
        }
    };
    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject device_status) {

    }

    @Override
    public void onGWChangeDeviceStatusError(String message) {
        // Cancels the timeout so its toast does not follow this error toast.
        handler.removeMessages(0);
        closeLoading();
        Toasts.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending timeout so that no toast is posted after the activity is gone.
        handler.removeMessages(0);
        super.onDestroy();
    }
}
