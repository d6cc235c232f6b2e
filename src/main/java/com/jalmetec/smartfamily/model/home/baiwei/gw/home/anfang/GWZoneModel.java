/*
 * Fetches every zone and its sensors from the gateway and mirrors them into two local greenDAO
 * tables, ZoneInfo and ZoneInfoSensorList. requestData sends the query with a fresh message id,
 * phone, serial and token. On status 0 the reply is written on a new background thread inside one
 * database transaction, so the tables are replaced as a whole or not at all. The two tables are
 * linked only through ModelID, built from the zone id followed by "BW". The listener hears only of
 * failures, and a successful write makes no listener call.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.home.anfang;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.GwService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.ZoneInfo;
import com.jalmetec.smartfamily.bean.ZoneInfoSensorList;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.ZoneInfoDao;
import com.jalmetec.smartfamily.greendao.ZoneInfoSensorListDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.anfang.IGWZoneListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.greenrobot.greendao.database.Database;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GWZoneModel extends BWBaseMode {

    private IGWZoneListener listener;

    public GWZoneModel(IGWZoneListener listener) {
        super();
        this.listener = listener;
    }


    public void requestData() {
        String messageId = MsgTool.buildMsgId();
        GwService gwService = new GwService();
        String token = SharePreferenceUtils.getBaiweiToken();
        String tel = SharePreferenceUtils.getAccessUserPhone();
        String sn = SharePreferenceUtils.getBaiweiSn();
        ZoneInfoDao zoneInfoDao = GreenDaoManager.getInstance().getSession().getZoneInfoDao();
        ZoneInfoSensorListDao zoneInfoSensorListDao = GreenDaoManager.getInstance().getSession().getZoneInfoSensorListDao();
        // Both tables are cleared only once a good reply has been parsed, so a timeout or error
        // status leaves the stored rows in place.
        zoneInfoDao.loadAll();
        zoneInfoSensorListDao.loadAll();
        try {
            gwService.cmd_gateway_zone_query(messageId, tel, sn, token, 0, nettyClient, new ResponseListener(messageId){

                @Override
                public void timeout() {
                    LogUtil.i("timeout: ");
                    listener.onGWZoneError("网络超时!");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "onResponse: Zone--"+object.toString());
                    super.onResponse(object);
                    try {
                        int status = object.getInt("status");
                        if (status==0){
                            // The write runs on its own thread, so onResponse returns before the
                            // rows are stored. Code that reads the tables right after the reply
                            // may not yet see the new rows.
                            new Thread(){
                                @Override
                                public void run() {
                                    super.run();
                                    //当前线程同步互斥
                                    synchronized ("zone") {
                                        Database db = zoneInfoDao.getDatabase();
                                        // deleteAll and every insert belong to this one
                                        // transaction. endTransaction in the finally block commits
                                        // only when setTransactionSuccessful has run first, and
                                        // otherwise rolls everything back.
                                        db.beginTransaction();
                                        try {
                                            JSONArray zone_list = object.getJSONArray("zone_list");
                                            zoneInfoDao.deleteAll();
                                            zoneInfoSensorListDao.deleteAll();
                                            //得到zoneList
                                            for (int i = 0; i < zone_list.length(); i++) {
                                                JSONObject jsonObject = zone_list.getJSONObject(i);
                                                String name = jsonObject.getString("name");
                                                String create_time = jsonObject.getString("create_time");
                                                ZoneInfo zoneInfo = new ZoneInfo();
                                                // A missing or JSON-null zone state defaults to
                                                // "on". Sensors get no such default: a sensor entry
                                                // without state throws and aborts the whole write.
                                                if (!jsonObject.isNull("state")) {
                                                    String state = jsonObject.getString("state");
                                                    zoneInfo.setState(state);
                                                }else {
                                                    zoneInfo.setState("on");
                                                }
                                                int id = jsonObject.getInt("id");//ID
                                                int delay = jsonObject.getInt("delay");
                                                // Example: zone id 3 gives ModelID "3BW". Every
                                                // sensor row of that zone stores the same "3BW",
                                                // which is how sensors are matched back to their
                                                // zone.
                                                String ModelID = id+"BW";

                                                zoneInfo.setId(id);
                                                zoneInfo.setName(name);
                                                zoneInfo.setCreate_time(create_time);
                                                zoneInfo.setDelay(delay);
                                                zoneInfo.setModelID(ModelID);
                                                zoneInfoDao.insert(zoneInfo);

                                                JSONArray sensor_list = jsonObject.getJSONArray("sensor_list");
                                                for (int j = 0; j < sensor_list.length(); j++) {
                                                    JSONObject jsonObject1 = sensor_list.getJSONObject(j);
                                                    String state = jsonObject1.getString("state");
                                                    int sensorId = jsonObject1.getInt("id");
                                                    ZoneInfoSensorList zoneInfoSensorList = new ZoneInfoSensorList();
                                                    zoneInfoSensorList.setId(sensorId);
                                                    zoneInfoSensorList.setState(state);
                                                    zoneInfoSensorList.setModelID(ModelID);
                                                    zoneInfoSensorListDao.insert(zoneInfoSensorList);
                                                }
                                            }
                                            db.setTransactionSuccessful();
                                        } catch (JSONException e) {
                                            // A malformed entry stops parsing, the listener is
                                            // told, and the tables keep their previous rows.
                                            listener.onGWZoneError("数据加载错误!");
                                            e.printStackTrace();
                                        } finally {
                                            db.endTransaction();
                                        }
                                    }
                                }
                            }.start();

                        }else {
                            listener.onGWZoneError("数据加载错误!");
                        }
                    } catch (JSONException e) {
                        listener.onGWZoneError("数据加载错误!");
                        e.printStackTrace();
                    }

                }
            });
        } catch (JSONException e) {
            listener.onGWZoneError("数据加载错误!");
            e.printStackTrace();
        }

    }

}
