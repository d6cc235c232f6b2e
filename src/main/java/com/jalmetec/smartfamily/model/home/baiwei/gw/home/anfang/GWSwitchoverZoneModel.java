/*
 * Sends a zone-switch command to the gateway over the inherited nettyClient and reports the result
 * to the listener passed in at construction. requestData reads the token, phone and serial from
 * SharePreferenceUtils and tags the request with a fresh message id. A ResponseListener built with
 * that same id then receives either timeout() or onResponse(). Success passes on the zone id taken
 * from the reply. A timeout, a non-zero status or a JSON failure each go to
 * onGWSwitchoverZoneError.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.home.anfang;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.ZoneService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.anfang.IGWSwitchoverZoneListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class GWSwitchoverZoneModel extends BWBaseMode {

    private IGWSwitchoverZoneListener listener;

    public GWSwitchoverZoneModel(IGWSwitchoverZoneListener listener) {
        super();
        this.listener = listener;
    }


    /**
     * clickPosition goes unchanged into the switch command as the zone argument, and no range or
     * sign check is made on it here.
     */
    public void requestData(int clickPosition) {
        String messageId = MsgTool.buildMsgId();
        ZoneService zoneService = new ZoneService();
        String token = SharePreferenceUtils.getBaiweiToken();
        String tel = SharePreferenceUtils.getAccessUserPhone();
        String sn = SharePreferenceUtils.getBaiweiSn();
        try {
            zoneService.cmd_gateway_zone_switch(messageId, tel, sn, token,clickPosition, nettyClient, new ResponseListener(messageId){

                @Override
                public void timeout() {
                    LogUtil.i("timeout: ");
                    listener.onGWSwitchoverZoneError("网络超时!");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "onResponse: object--"+object.toString());
                    super.onResponse(object);
                    try {
                        int status = object.getInt("status");
                        if (status==0){
                            // Success reports the id the gateway returns in its zone object, not
                            // clickPosition. A reply without a zone object or an id throws and
                            // ends in the error callback below.
                            int id = object.getJSONObject("zone").getInt("id");
                            listener.onGWSwitchoverZoneSuccess(id);
                        }else {
                            listener.onGWSwitchoverZoneError("数据加载错误!");
                        }
                    } catch (JSONException e) {
                        listener.onGWSwitchoverZoneError("数据加载错误!");
                        e.printStackTrace();
                    }

                }
            });
        } catch (JSONException e) {
            listener.onGWSwitchoverZoneError("数据加载错误!");
            e.printStackTrace();
        }

    }

}
