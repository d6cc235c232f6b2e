/*
 * Fetches the gateways bound to the stored account by sending a token-based list query through
 * GwService over the inherited nettyClient. When the reply has status 0, each element of its
 * gateway_list array is turned into a GatewayInfo with the inherited gosn parser. The
 * IGWListListener then gets one of three outcomes: the filled list, a no-data signal for an empty
 * array, or an error text. Each call builds its own message id and reads the token and phone from
 * preferences.
 */
package com.jalmetec.smartfamily.model.home.baiwei.main;

import android.util.Log;

import com.bw.smartlife.sdk.bean.GatewayInfo;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.GwService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.IGWListListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 请求网关列表
 */
public class GWListModel extends BWBaseMode {
    private IGWListListener listener;

    public GWListModel(IGWListListener listener) {
        this.listener = listener;
    }

    //请求网关列表
    public void requestData() {
        String msgid = MsgTool.buildMsgId();
        //实例化对象服务
        GwService gwService = new GwService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        try {
            gwService.cmd_remote_query_gw_list_token(msgid, accessUserPhone, baiweiToken, nettyClient, new ResponseListener(msgid) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout: ");
                    listener.onGWListError("网络超时!");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    // A new list is made for each response, so results from separate requests
                    // never mix.
                    ArrayList<GatewayInfo> gwdatas = new ArrayList<GatewayInfo>();
                    Log.i("sjc--------", "onResponse: object--" + object.toString());
                    super.onResponse(object);
                    int status = 1;
                    try {
                        //获取响应状态码
                        status = object.getInt("status");
                    } catch (JSONException e) {
                        listener.onGWListError("数据加载错误!");
                        e.printStackTrace();
                        return;
                    }
                    if (status == 0) {
                        JSONArray jsonArray;
                        try {
                            //获取响应数据列表
                            jsonArray = object.getJSONArray("gateway_list");
                            // An empty array is reported apart from errors, so the caller can tell
                            // "no gateways" from a failed load.
                            if (jsonArray.length() == 0) {
                                listener.onGWListNodata();
                            } else {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each element is converted back to a string and parsed into
                                    // GatewayInfo; the list keeps the server's order.
                                    GatewayInfo gwdata = gosn.fromJson(jsonArray.get(i).toString(), GatewayInfo.class);
                                    gwdatas.add(gwdata);
                                }
                                // This is reached only after the whole array has been read. A
                                // JSONException part way through drops the partial list and
                                // reports an error instead.
                                listener.onGWListSuccess(gwdatas);
                            }
                        } catch (JSONException e) {
                            listener.onGWListError("数据加载错误!");
                            e.printStackTrace();
                        }
                    } else {
                        //数据加载错误
                        listener.onGWListError("数据加载错误!");
                    }
                }
            });
        } catch (JSONException e) {
            listener.onGWListError("数据加载错误!");
            e.printStackTrace();
        }

    }
}
