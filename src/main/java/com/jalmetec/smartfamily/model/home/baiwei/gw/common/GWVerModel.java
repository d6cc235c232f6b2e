/*
 * Compares the gateway's per-module configuration versions with those stored in preferences and
 * empties local tables whose data is out of date. requestData sends the version query. For each
 * module in version_info other than four skipped record and user modules, a changed version is
 * saved, that module's tables are emptied, and the listener receives onGWVerDataChange with the
 * module name. When no module changed, the listener gets onGWVerNoChange once; timeouts, nonzero
 * status and JSON errors all end in onGWVerError.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.common;

import android.text.TextUtils;
import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.GwService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.LinckageTimeSettingInfoDao;
import com.jalmetec.smartfamily.greendao.LinkageInfoDao;
import com.jalmetec.smartfamily.greendao.LinkageInfoOriginDao;
import com.jalmetec.smartfamily.greendao.LinkageInfolLinkDao;
import com.jalmetec.smartfamily.greendao.RoomInfoDao;
import com.jalmetec.smartfamily.greendao.SceneInfoContentDao;
import com.jalmetec.smartfamily.greendao.SceneInfoDao;
import com.jalmetec.smartfamily.greendao.TimerInfoDao;
import com.jalmetec.smartfamily.greendao.TimerModelContentInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWVerListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GWVerModel extends BWBaseMode {
    private IGWVerListener listener;

    public GWVerModel(IGWVerListener listener) {
        this.listener = listener;
    }

    /**
     * 获取版本号
     */
    public void requestData(String sn) {
        String msgId = MsgTool.buildMsgId();
        GwService gwService = new GwService();
        String token = SharePreferenceUtils.getBaiweiToken();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        // A one-element array lets the anonymous listener set the flag, since a captured plain
        // local would have to stay unchanged.
        final boolean[] isChange = {false};
        try {
            gwService.cmd_gateway_cfg_ver_query(msgId, phone, sn, token, nettyClient, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                    Log.i("dbg--------", "timeout:----- ");
                    listener.onGWVerError("网络超时!");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("dbg--------", "onResponse: ver---object--" + object.toString());
                    super.onResponse(object);
                    try {
                        int status = object.getInt("status");
                        if (status == 0) {
                            JSONArray version_info = object.getJSONArray("version_info");
                            // onGWVerDataChange may fire several times for one reply, once per
                            // changed module, before the loop ends.
                            for (int i = 0; i < version_info.length(); i++) {
                                JSONObject jsonObject = version_info.getJSONObject(i);
                                String module = jsonObject.getString("module");
                                int version = jsonObject.getInt("version");
                                // These four modules are skipped entirely: their versions are
                                // neither compared nor stored, and they never count as a change.
                                if (TextUtils.equals("alarm_record", module) || TextUtils.equals("door_record", module)
                                        || TextUtils.equals("event_record", module) || TextUtils.equals("user", module)) {
                                    continue;
                                }
                                // A module counts as changed when the gateway reports 0 or any
                                // value different from the stored one. With 3 stored, a reply of 3
                                // is skipped, while a reply of 4 stores 4 and clears the tables. A
                                // reply of 0 is treated as changed every time, even when 0 is
                                // already stored.
                                int ver = SharePreferenceUtils.getGWVersion(module);
                                //保存版本号
                                if (version == 0 || version != ver) {
                                    //数据有变化
                                    SharePreferenceUtils.setGWVersion(module, version);
                                    // The new version is stored before any table is cleared. A
                                    // module not listed below still has its version stored and is
                                    // still reported as changed, but no table is cleared.
                                    switch (module) {
                                        case "scene":
                                            //情景数据库
                                            SceneInfoDao sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
                                            SceneInfoContentDao sceneInfoContentDao = GreenDaoManager.getInstance().getSession().getSceneInfoContentDao();

                                            // Scene rows and their content rows are cleared
                                            // together, so neither is left behind without the
                                            // other.
                                            sceneInfoDao.deleteAll();
                                            sceneInfoContentDao.deleteAll();
                                            break;
                                        case "room":
                                            RoomInfoDao roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
                                            roomInfoDao.deleteAll();
                                            break;
                                        case "linkage":
                                            LinkageInfoDao linkageInfoDao = GreenDaoManager.getInstance().getSession().getLinkageInfoDao();
                                            LinckageTimeSettingInfoDao linckageTimeSettingInfoDao = GreenDaoManager.getInstance().getSession().getLinckageTimeSettingInfoDao();
                                            LinkageInfoOriginDao linkageInfoOriginDao = GreenDaoManager.getInstance().getSession().getLinkageInfoOriginDao();
                                            LinkageInfolLinkDao linkageInfolLinkDao = GreenDaoManager.getInstance().getSession().getLinkageInfolLinkDao();

                                            linkageInfoDao.deleteAll();
                                            linckageTimeSettingInfoDao.deleteAll();
                                            linkageInfoOriginDao.deleteAll();
                                            linkageInfolLinkDao.deleteAll();
                                            break;
                                        case "device":
                                            DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
                                            // Only the device info table is cleared; the device
                                            // status cache that GWDeviceStatusModel fills is left
                                            // as is.
                                            deviceInfoDao.deleteAll();
                                            break;
                                        case "timer":
                                            TimerInfoDao timerInfoDao = GreenDaoManager.getInstance().getSession().getTimerInfoDao();
                                            TimerModelContentInfoDao timerModelContentInfoDao = GreenDaoManager.getInstance().getSession().getTimerModelContentInfoDao();

                                            timerInfoDao.deleteAll();
                                            timerModelContentInfoDao.deleteAll();
                                            break;
                                        default:
                                            break;
                                    }

                                    // Modules handled before a later JSONException in the loop
                                    // stay cleared and reported. No onGWVerNoChange follows in
                                    // that case, because the catch reports an error instead.
                                    isChange[0] = true;
                                    listener.onGWVerDataChange(module);
                                }
                            }
                            // Checked once after the loop, so an empty version_info list, or one
                            // holding only skipped modules, also yields onGWVerNoChange.
                            if (!isChange[0]) {
                                //数据没有变化
                                listener.onGWVerNoChange();
                            }
                        } else {
                            // Any nonzero status gives the same failure message as a parse error.
                            listener.onGWVerError("获取网关信息失败!");
                        }
                    } catch (JSONException e) {
                        listener.onGWVerError("获取网关信息失败!");
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            // Raised while building the request, and reported with the same message as a failed
            // reply.
            listener.onGWVerError("获取网关信息失败!");
            e.printStackTrace();
        }
    }
}
