/*
 * Fetches the current state of a set of devices from the gateway and passes the raw device_list
 * array to the listener. requestData sends the given id list through ControlMgmtService with a
 * fresh message id and the credentials from SharePreferenceUtils. The entries of the reply are not
 * parsed here, so reading each device's state is left to the listener. Timeouts, non-zero status,
 * a missing device_list and JSON errors while sending all end in onGWDevStateError.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.home.control;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.ControlMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWDevStateListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GWDevStateModel extends BWBaseMode {

    private IGWDevStateListener listener;

    public GWDevStateModel(IGWDevStateListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * The id list is handed to the SDK call exactly as given; this method makes no check for a
     * null or empty list.
     */
    public void requestData(List<Integer> integers) {

        String messageId = MsgTool.buildMsgId();
        ControlMgmtService controlMgmtService = new ControlMgmtService();
        String token = SharePreferenceUtils.getBaiweiToken();
        String tel = SharePreferenceUtils.getAccessUserPhone();
        String sn = SharePreferenceUtils.getBaiweiSn();
        try {
            controlMgmtService.cmd_gateway_device_state_get_Id(messageId, tel, sn, token, integers, nettyClient, new ResponseListener(messageId) {
                @Override
                public void timeout() {
                    LogUtil.i("timeout: ");
                    listener.onGWDevStateError("网络超时!");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "onResponse: object--"+object.toString());
                    try {

                        int status = object.getInt("status");
                        if (status==0){
                            JSONArray device_list = object.getJSONArray("device_list");
                            // Only the status and the presence of device_list are checked. An
                            // empty device_list still counts as success and reaches the listener
                            // as an empty array.
                            listener.onGWDevStateSuccess(device_list);

                        }else {
                            listener.onGWDevStateError("数据加载错误!");
                        }

                    } catch (JSONException e) {
                        listener.onGWDevStateError("数据加载错误!");
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            LogUtil.e("失败了");
            listener.onGWDevStateError("数据加载错误!");
            e.printStackTrace();
        }
    }

}
