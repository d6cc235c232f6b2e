/*
 * Connects to the relay server and logs in to the platform and then to the gateway, keeping the
 * results in shared preferences. requestData starts the connection and installs a status listener.
 * On each successful connect, it logs in again only if an earlier platform login was recorded as
 * successful. connectBW sends the user login and stores the returned token and success flag; when
 * the stored at-gateway flag is set, it chains to connectGW, which logs in to the gateway with the
 * stored token, serial number and phone. bwRetried limits a failed platform login to one retry and
 * is cleared on each new connection.
 */
package com.jalmetec.smartfamily.model.home.baiwei.common;

import android.util.Log;
import android.widget.Toast;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.RemoteNettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.GwService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.helper.PasswordHelp;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百微平台登陆
 */

public class ServiceConnectModel extends BWBaseMode {

    /**
     * Guards the single platform-login retry: retryBW sets it, and onConnected clears it before a
     * fresh login.
     */
    private boolean bwRetried;

    /**
     * Calls connectBW again only on the first failure since the flag was last cleared, so a second
     * failure, coming from that retry, finds the flag set and stops.
     */
    private void retryBW() {
        if (!bwRetried) {
            bwRetried = true;
            connectBW();
        }
    }


    /**
     * 连接服务器
     */
    public void requestData() {
        // With no network only a toast is shown: no connection is attempted and no status listener
        // is installed.
        if (!isNetworkAvailable()) {
            Toast.makeText(MyApp.getMycontext(), "当前网络不可用!", Toast.LENGTH_SHORT).show();
        } else {
            //连接服务器
            nettyClient.connect(System.getProperty("bw.relay.host", "203.0.113.10"), Integer.getInteger("bw.relay.port", 17030));
            //设置连接状态监听
            nettyClient.setOnConnectStatusListener(new INettyClient.OnConnectStatusListener() {
                @Override
                public void onDisconnected(ChannelFuture channel) {
                    //连接服务器失败
                    Log.i("dbg--------", "onDisconnected:   // 连接失败");

                }

                @Override
                public void onConnected(ChannelFuture channel) {
                    //连接服务器成功
                    Log.i("dbg--------", "onConnected:   // 连接成功");
                    // Re-login happens only when a previous platform login was stored as
                    // successful; otherwise a successful connect does nothing further.
                    boolean isLoginSuccess = SharePreferenceUtils.getIsLoginBWSuccess();
                    if(isLoginSuccess){
                        // Takes the singleton client first, so the login below and everything
                        // chained from it go through the instance returned by
                        // RemoteNettyClient.getInstance.
                        nettyClient = RemoteNettyClient.getInstance();
                        LogUtil.e("重新登录服务器");
                        // Clearing the flag before the login gives this connection its own single
                        // retry.
                        bwRetried = false;
                        connectBW();
                    }

                }

                @Override
                public void onChannelRead(ChannelHandlerContext ctx, Object msg) {

                }

                @Override
                public void onChannelInactive(ChannelHandlerContext ctx) {
                    //连接断开
                    Log.i("dbg--------", "onChannelInactive:  // 连接断开");

                }

                @Override
                public void onExceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
                    //连接异常
                    Log.i("dbg--------", "onExceptionCaught:   // 连接异常");

                }
            });
        }
    }

    /**
     * 百微平台登陆
     */
    private void connectBW() {
        final String msgId = MsgTool.buildMsgId();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        try {
            // Logs in to the platform with the stored phone. A timeout, a nonzero status or a JSON
            // error each retry the login once per connection.
            userService.cmd_remote_user_login(msgId, phone, "DEFAULT_PASSWORD", "010", "030",
                    nettyClient, new ResponseListener(msgId) {
                        @Override
                        public void timeout() {
                            Log.i("dbg--------", "重新登录服务器timeout: ");
                            retryBW();
                        }
                        @Override
                        public void onResponse(JSONObject object) {
                            Log.i("dbg--------", "重新登录服务器==" + object.toString());
                            super.onResponse(object);
                            try {
                                int status = object.getInt("status");

                                // A reply without a result object fails here, before status is
                                // checked, and goes to the catch, which also retries.
                                JSONObject result = object.getJSONObject("result");
                                if (status == 0) {
                                    //登录服务器成功
                                    String token = result.getString("token");
                                    // The token and success flag are stored before the gateway
                                    // login starts, because connectGW reads the token back from
                                    // preferences.
                                    SharePreferenceUtils.setBaiweiToken(token);
                                    SharePreferenceUtils.setIsLoginBWSuccess(true);

                                    boolean isAtGW = SharePreferenceUtils.getIsAtGW();
                                    if(isAtGW){
                                       LogUtil.e("重新登录网关");
                                       connectGW();
                                    }
                                } else {
                                    //登录服务器失败
                                    retryBW();
                                    Log.i("dbg--------", "重新登录服务器  数据错误: ");
                                }
                            } catch (JSONException e) {
                                retryBW();
                                Log.i("dbg--------", "重新登录服务器   数据错误: ");
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (JSONException e) {
            retryBW();
            Log.i("dbg--------", "重新登录服务器   数据错误: ");
            e.printStackTrace();
        }
    }

    /**
     * 连接网关
     */
    public void connectGW(){

        // Each call builds a new GwService and reads token, serial number and phone from
        // preferences, so a platform login must already have stored the token.
        String msgId = MsgTool.buildMsgId();
        GwService gwService = new GwService();
        String token = SharePreferenceUtils.getBaiweiToken();
        String sn = SharePreferenceUtils.getBaiweiSn();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        // credentials[1] requires readPassword to return at least two entries. With fewer, an
        // ArrayIndexOutOfBoundsException is thrown, and the catch below does not handle it.
        String[] credentials = PasswordHelp.readPassword();
        try {
            // The reply is only logged and its status read; neither outcome changes any stored
            // state, and a timeout here is not retried.
            gwService.cmd_gateway_login(msgId,phone,sn,token,credentials[1],
                    "010",nettyClient,new ResponseListener(msgId){
                        @Override
                        public void timeout() {
                            Log.i("dbg--------", "重新登录网关==timeout: ");
                        }

                        @Override
                        public void onResponse(JSONObject object) {
                            super.onResponse(object);
                            Log.i("dbg--------", "重新登录网关: object--." + object.toString());
                            super.onResponse(object);
                            try {
                                object.getInt("status");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
