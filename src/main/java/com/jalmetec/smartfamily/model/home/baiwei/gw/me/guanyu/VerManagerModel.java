/*
 * Reads and updates firmware for the gateway and its coordinator module. verQuery sends a hardware
 * version query and folds the reply's version_info array into four display strings for the
 * IVerManagerListener. gwUpdate and hubUpdate send update requests whose replies are only logged.
 * Each method reads phone, serial number and token from preferences and creates a new
 * VersionService per call. Replies arrive asynchronously through a ResponseListener built with a
 * fresh message id, and only verQuery reports to the listener.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me.guanyu;

import android.text.TextUtils;
import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.VersionService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.guanyu.IVerManagerListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerManagerModel extends BWBaseMode {
    /**
     * Receives verQuery results and errors only; gwUpdate and hubUpdate do not call it.
     */
    private IVerManagerListener listener;

    public VerManagerModel(IVerManagerListener listener) {
        this.listener = listener;
    }


    /**
     * hub,gw版本查询
     */
    public void verQuery() {
        // A new VersionService is created per call; the only thing requests share is the inherited
        // nettyClient.
        VersionService versionService = new VersionService();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String gwSn = SharePreferenceUtils.getBaiweiSn();
        String msgId = MsgTool.buildMsgId();
        String token = SharePreferenceUtils.getBaiweiToken();
        try {
            versionService.cmd_hard_ver_query(msgId, phone, gwSn, token, nettyClient, new ResponseListener(msgId) {
                @Override
                public void onResponse(JSONObject msg) {
                    super.onResponse(msg);
                    LogUtil.i("object===" + msg.toString());
                    // gw starts empty and stays empty if no entry has module "gateway". The other
                    // three start with display labels for MAC address, version number and channel
                    // number, and the coordinator values are appended to them.
                    String gw = "";
                    String mac = "MAC地址:";
                    String hub = "版本号:";
                    String channel = "通道号:";
                    try {
                        int status = msg.getInt("status");
                        if (status == 0) {
                            JSONArray version_Array = msg.getJSONArray("version_info");
                            // Example:
                            // [{module:"gateway",version:"1.2"},{module:"coordinator",mac:"AA",version:"3",channel:"15"}]
                            // gives gw "1.2", mac label+"AA", hub label+"3" and channel
                            // label+"15". Entries with other module names are skipped.
                            for (int i = 0; i < version_Array.length(); i++) {
                                JSONObject version_object = version_Array.getJSONObject(i);
                                String module = version_object.getString("module");
                                if (TextUtils.equals("gateway", module)) {
                                    // If several gateway entries appear, the last one wins.
                                    gw = version_object.getString("version");
                                } else if (TextUtils.equals("coordinator", module)) {
                                    // Several coordinator entries are concatenated after the
                                    // single label, for example label+"AA"+"BB". A coordinator
                                    // entry missing mac, version or channel throws JSONException,
                                    // so no success callback is made.
                                    mac += version_object.getString("mac");
                                    hub += version_object.getString("version");
                                    channel += version_object.getString("channel");
                                }
                            }

                            // Called once after the whole array. For an empty array it receives gw
                            // "" and the three bare labels.
                            listener.onGwQuerySuccess(gw, mac, hub, channel);
                        } else {
                            listener.onVerManagerError("加载失败");
                        }
                    } catch (JSONException e) {
                        // Values already collected from earlier entries are discarded on a parse
                        // error.
                        listener.onVerManagerError("加载失败");
                    }

                }

                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    listener.onVerManagerError("响应超时!");
                }
            });
        } catch (JSONException e) {
            // A send-time failure is reported on the calling thread.
            e.printStackTrace();
            listener.onVerManagerError("加载失败");
        }

    }

    /**
     * Sends a gateway update request. The reply is only logged and the listener is not told of any
     * outcome.
     */
    public void gwUpdate() {
        VersionService versionService = new VersionService();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String gwSn = SharePreferenceUtils.getBaiweiSn();
        String msgId = MsgTool.buildMsgId();
        String token = SharePreferenceUtils.getBaiweiToken();
        try {
            versionService.cmd_request_gw_update(msgId, phone, gwSn, token, nettyClient, new ResponseListener(msgId) {
                @Override
                public void onResponse(JSONObject msg) {
                    super.onResponse(msg);
                    LogUtil.i("object===" + msg.toString());

                }

                // A timeout for this request produces no log entry and no callback.
                @Override
                public void timeout() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a coordinator update request through cmd_request_hun_update. The reply is logged and a
     * timeout is only logged.
     */
    public void hubUpdate() {
        VersionService versionService = new VersionService();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String gwSn = SharePreferenceUtils.getBaiweiSn();
        String msgId = MsgTool.buildMsgId();
        String token = SharePreferenceUtils.getBaiweiToken();
        try {
            versionService.cmd_request_hun_update(msgId, phone, gwSn, token, nettyClient, new ResponseListener(msgId) {
                @Override
                public void onResponse(JSONObject msg) {
                    super.onResponse(msg);
                    LogUtil.i("object===" + msg.toString());
                }

                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
