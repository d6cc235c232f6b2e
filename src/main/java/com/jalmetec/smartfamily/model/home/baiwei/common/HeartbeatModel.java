/*
 * Registers heartbeat handling on the shared netty client. Each time the client asks for a
 * heartbeat packet, an app-heartbeat command with the given token and phone is sent, and any reply
 * resets the client's ping count. When the client reports the heartbeat lost, the model takes the
 * RemoteNettyClient singleton and reconnects it to the relay.
 */
package com.jalmetec.smartfamily.model.home.baiwei.common;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.RemoteNettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 心跳包
 */

public class HeartbeatModel extends BWBaseMode {
    public void appHeartbeat(final String token, final String phone) {
        // Built once per appHeartbeat call, so every heartbeat sent by this listener reuses the
        // same message id.
        final String msgId = MsgTool.buildMsgId();
        nettyClient.setOnHeartBeatStatusListener(new INettyClient.OnHeartBeatStatusListener() {
            @Override
            public void onSendHeartBeatPacket() {
                try {
                    userService.cmd_remote_app_heartbeat(msgId, phone, "", token, nettyClient, new ResponseListener(msgId) {
                        @Override
                        public void timeout() {

                        }

                        @Override
                        public void onResponse(JSONObject object) {
                            // Any reply counts, whatever its status, and sets the client's ping
                            // count back to zero.
                            super.onResponse(object);
                            //计数清零
                            nettyClient.setPingCount(0);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoseHeartBeat() {
                //丢失心跳包, 重新连接服务器
                LogUtil.e("心跳包重连服务");
                nettyClient = RemoteNettyClient.getInstance();
                // Host and port come from the bw.relay.host and bw.relay.port system properties,
                // with built-in defaults when they are unset.
                nettyClient.connect(System.getProperty("bw.relay.host", "203.0.113.10"), Integer.getInteger("bw.relay.port", 17030));
            }
        });
    }
}
