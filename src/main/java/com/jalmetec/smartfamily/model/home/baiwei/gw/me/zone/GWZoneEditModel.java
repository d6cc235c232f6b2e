/*
 * Sends a zone edit command to the stored gateway and turns the gateway's reply into a ZoneInfo
 * and its sensor list for the listener. requestData reads the token, account phone and gateway
 * serial from SharePreferenceUtils and builds a fresh message id. It then hands the ZoneDataModel
 * to ZoneService over the nettyClient inherited from BWBaseMode. The reply arrives later in the
 * ResponseListener: a zero status with a complete zone object leads to onGWZoneEditSuccess, while
 * a timeout, a non-zero status or any missing or mistyped field leads to onGWZoneEditError.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me.zone;

import android.util.Log;

import com.bw.smartlife.sdk.bean.ZoneDataModel;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.ZoneService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.ZoneInfo;
import com.jalmetec.smartfamily.bean.ZoneInfoSensorList;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.zone.IGWZoneEditListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改防区
 */

public class GWZoneEditModel extends BWBaseMode {

    /**
     * Set once in the constructor and never null-checked, so a null listener fails only when a
     * reply or timeout arrives; each path below calls exactly one of its two methods.
     */
    private IGWZoneEditListener listener;

    public GWZoneEditModel(IGWZoneEditListener listener) {
        this.listener = listener;
    }

    public void requestData(ZoneDataModel zoneInfoModel) {
        // A new id on every call; the same id is also given to the ResponseListener below.
        final String msgId = MsgTool.buildMsgId();
        ZoneService service = new ZoneService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        String baiweiSn = SharePreferenceUtils.getBaiweiSn();
        try {
            // cmd_gateway_zone_edit declares JSONException; if it throws, the outer catch reports
            // the error at once on the caller's thread.
            service.cmd_gateway_zone_edit(msgId, accessUserPhone, baiweiSn, baiweiToken, zoneInfoModel, nettyClient, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                    LogUtil.i("timeout: ");
                    listener.onGWZoneEditError("网络超时!");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "onResponse: object--" + object.toString());
                    super.onResponse(object);
                    try {
                        int status = object.getInt("status");
                        // A non-zero status skips parsing; zone, sensor_list and each sensor's id
                        // and state are required, so one missing key aborts the whole result
                        // through the JSONException catch.
                        if (status == 0) {
                            List<ZoneInfoSensorList> sensorInfoList = new ArrayList<>();
                            JSONObject zone = object.getJSONObject("zone");
                            ZoneInfo zoneInfo = new ZoneInfo();
                            int id = zone.getInt("id");
                            int delay = zone.getInt("delay");
                            String name = zone.getString("name");
                            // The zone and every one of its sensors get the same key: zone id 7
                            // gives "7BW" on the ZoneInfo and on each ZoneInfoSensorList.
                            String modelID = id + "BW";
                            zoneInfo.setId(id);
                            zoneInfo.setDelay(delay);
                            zoneInfo.setModelID(modelID);
                            zoneInfo.setName(name);
                            JSONArray sensor_list = zone.getJSONArray("sensor_list");
                            for (int i = 0; i < sensor_list.length(); i++) {
                                JSONObject jsonObject = sensor_list.getJSONObject(i);
                                int sensorId = jsonObject.getInt("id");
                                String state = jsonObject.getString("state");
                                ZoneInfoSensorList zoneInfoSensorList = new ZoneInfoSensorList();
                                zoneInfoSensorList.setId(sensorId);
                                zoneInfoSensorList.setState(state);
                                zoneInfoSensorList.setModelID(modelID);
                                sensorInfoList.add(zoneInfoSensorList);
                            }
                            // An empty sensor_list still counts as success and delivers an empty
                            // list.
                            listener.onGWZoneEditSuccess(zoneInfo, sensorInfoList);
                        } else {
                            listener.onGWZoneEditError("数据加载错误!");
                        }
                    } catch (JSONException e) {
                        listener.onGWZoneEditError("数据加载错误!");
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            listener.onGWZoneEditError("数据加载错误!");
            e.printStackTrace();
        }
    }
}
