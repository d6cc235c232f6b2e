/*
 * Fetches device states from a gateway and mirrors them into the local DeviceStatusInfo table.
 * requestData sends the state query with the stored token and phone. Each reply is handled on a
 * new thread, which, on status 0, empties the table and inserts one row per device_list entry,
 * holding the device id and its device_status JSON as text. Nothing is reported back to a caller,
 * so the result shows up only in the database.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.common;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.ControlMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.DeviceStatusInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceStatusInfoDao;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取设备信息
 */

public class GWDeviceStatusModel extends BWBaseMode {
    public GWDeviceStatusModel() {
    }

    public void requestData(String sn) {
        final String msgId = MsgTool.buildMsgId();
        ControlMgmtService controlMgmtService = new ControlMgmtService();
        String token = SharePreferenceUtils.getBaiweiToken();
        String phone = SharePreferenceUtils.getAccessUserPhone();

        //清空缓存数据库
        final DeviceStatusInfoDao deviceStatusInfoDao = GreenDaoManager.getInstance().getSession().getDeviceStatusInfoDao();
        // The cache table is emptied only once a reply with status 0 arrives, so a timeout or a
        // nonzero status leaves the stored rows in place.
        try {
            // The id list is passed to the query empty and is never filled here.
            List<Integer> list = new ArrayList<>();
            controlMgmtService.cmd_gateway_device_state_get_Id(msgId, phone, sn, token, list, nettyClient, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                    LogUtil.i("timeout: ");
                }

                @Override
                public void onResponse(final JSONObject object) {
                    super.onResponse(object);
                    Log.i("dbg--------", "onResponse: GWDeviceStatusModelobject--" + object.toString());
                    super.onResponse(object);
                    //启动子线程
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            // Locking on the class object makes one reply's delete-and-insert
                            // finish before another reply's thread, from this or any other
                            // instance, starts its own, so rows from two replies are never mixed.
                            synchronized (GWDeviceStatusModel.class) {
                                try {
                                    int status = object.getInt("status");
                                    if (status == 0) {
                                        deviceStatusInfoDao.deleteAll();
                                        //解析数据插入数据库
                                        JSONArray device_list = object.getJSONArray("device_list");
                                        // If an entry lacks device_id or device_status, the
                                        // JSONException ends the loop after deleteAll, leaving
                                        // only the rows inserted before that entry.
                                        for (int i = 0; i < device_list.length(); i++) {
                                            JSONObject jsonObject = device_list.getJSONObject(i);
                                            int device_id = jsonObject.getInt("device_id");
                                            JSONObject device_status = jsonObject.getJSONObject("device_status");

                                            DeviceStatusInfo deviceStatusInfo = new DeviceStatusInfo();
                                            deviceStatusInfo.setDeviceId(device_id);
                                            // The status object is stored as its JSON text, so an
                                            // entry with device_id 5 becomes one row with deviceId
                                            // 5 and that object's string.
                                            deviceStatusInfo.setDeviceStatus(device_status.toString());

                                            //插入到设备状态数据库
                                            deviceStatusInfoDao.insert(deviceStatusInfo);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }


                        }
                    }.start();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
