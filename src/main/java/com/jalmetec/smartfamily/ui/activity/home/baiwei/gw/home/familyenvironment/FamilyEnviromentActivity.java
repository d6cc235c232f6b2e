/*
 * Lists the AirBox devices stored in the local database together with their last known status, and
 * keeps those statuses current from live gateway reports. initData filters the device table by
 * device_attr and collects at most one stored status row per kept device. It then hands both lists
 * and the room list to the adapter, and only after that registers the device_state_report
 * listener. The listener edits dataStatusList in place and refreshes the adapter, so the adapter
 * and this activity share the same list objects.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.familyenvironment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.FamilyEnviromentLVAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.DeviceStatusInfo;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.DeviceStatusInfoDao;
import com.jalmetec.smartfamily.greendao.RoomInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Description : 环境监测页面
 */
public class FamilyEnviromentActivity extends BWBaseActivity {
    @Bind(R.id.lv_environment_list)
    ListView lv_List;
    /**
     * Only devices whose device_attr is exactly "AirBox"; filled once in initData and never
     * changed afterwards.
     */
    private List<DeviceInfo> dataList = new ArrayList<DeviceInfo>();
    /**
     * Holds at most one entry per device, so it can be shorter than dataList; devices without a
     * stored status gain an entry when their first report arrives.
     */
    private List<DeviceStatusInfo> dataStatusList = new ArrayList<DeviceStatusInfo>();
    private DeviceStatusInfoDao deviceStatusInfoDao;
    private FamilyEnviromentLVAdapter adapter;
    /**
     * Reset to false at the start of every report, so a match from an earlier report never carries
     * over.
     */
    private boolean isHaveThisStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_enviroment);
        // Must run before initData, because initData calls setAdapter on lv_List, which stays null
        // until the views are bound.
        ButterKnife.bind(this);
        setTitle("居家环境");
        initData();
    }

    private void initData() {
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        deviceStatusInfoDao = GreenDaoManager.getInstance().getSession().getDeviceStatusInfoDao();
        RoomInfoDao roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        List<RoomInfo> roomInfos = roomInfoDao.loadAll();
        List<DeviceInfo> data = deviceInfoDao.loadAll();
        for (int i = 0; i < data.size(); i++) {
            DeviceInfo deviceInfo = data.get(i);
            // TextUtils.equals is null-safe, so a device with no attribute is simply skipped
            // rather than throwing.
            if (TextUtils.equals(deviceInfo.getDevice_attr(), "AirBox")) {
                dataList.add(deviceInfo);
            }
        }
        //读取数据库里面当前的状态,如果有，设置上
        for (int i = 0; i < dataList.size(); i++) {
            DeviceInfo deviceInfo = dataList.get(i);
            int device_id = deviceInfo.getDevice_id();
            List<DeviceStatusInfo> deviceStatusInfos = deviceStatusInfoDao.queryBuilder().where(DeviceStatusInfoDao.Properties.DeviceId.eq(device_id)).build().list();
            if (deviceStatusInfos != null && deviceStatusInfos.size() > 0) {
                // If the table holds several status rows for one device, only the first returned
                // row is used.
                DeviceStatusInfo deviceStatusInfo = deviceStatusInfos.get(0);
                dataStatusList.add(deviceStatusInfo);
            }
        }
        // With no AirBox devices the method returns before the adapter is created or the listener
        // registered, so live reports are never handled on this screen.
        if (dataList.size() == 0) {
            //没有数据
            showNodata1("没有环境监控设备\n请主用户到“我的->设置->设备管理”中入网设置");
            return;
        }
        adapter = new FamilyEnviromentLVAdapter(dataList, dataStatusList, roomInfos);
        lv_List.setAdapter(adapter);
        // Registered only after adapter is assigned, because the callback calls
        // adapter.notifyDataSetChanged.
        registerDevStatusListener();
    }


    private void registerDevStatusListener() {
        registerBWListener("control_mgmt", "device_state_report", new onBWListener() {

            @Override
            public void onResponse(JSONObject result) {
                //dataList里面有，dataStatusList里面没有
                JSONObject device = result.optJSONObject("device");
                // The report carries the device id and its full status object; the status is
                // stored as its JSON text, the same form as the rows loaded from the database.
                int device_id = device.optInt("device_id");
                JSONObject device_status = device.optJSONObject("device_status");
                // First pass: overwrite the status of a device that already has an entry; the
                // break stops at the first match.
                isHaveThisStatus = false;
                for (int i = 0; i < dataStatusList.size(); i++) {
                    DeviceStatusInfo deviceStatusInfo = dataStatusList.get(i);
                    if (device_id == deviceStatusInfo.getDeviceId()) {
                        //dataStatusList 里面有
                        isHaveThisStatus = true;
                        deviceStatusInfo.setDeviceStatus(device_status.toString());
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                // Second pass: a report for a device with no entry yet is added only if that
                // device is one of the listed AirBox devices, so reports for other devices are
                // ignored.
                if (!isHaveThisStatus) {
                    //dataStatusList 没有
                    boolean isHaveThisDev = false;
                    for (int i = 0; i < dataList.size(); i++) {
                        DeviceInfo deviceInfo = dataList.get(i);
                        if (deviceInfo.getDevice_id() == device_id) {
                            //dataList 里面循环找到该设备
                            isHaveThisDev = true;
                            break;
                        }
                    }
                    if (!isHaveThisDev) {
                        return;
                    }
                    //dataStatusList 没有，需要添加
                    DeviceStatusInfo deviceStatusInfo = new DeviceStatusInfo();
                    deviceStatusInfo.setDeviceId(device_id);
                    deviceStatusInfo.setDeviceStatus(device_status.toString());
                    // The new entry exists only in memory; it is not written to the status table.
                    dataStatusList.add(deviceStatusInfo);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void timeout() {

            }
        });
    }
}
