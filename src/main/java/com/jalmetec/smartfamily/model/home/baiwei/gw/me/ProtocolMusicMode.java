/*
 * Sends one music-control command for a device and turns the asynchronous reply into a callback on
 * the IGWControlBMusicListener given to the constructor. The gateway serial number, token and user
 * phone are read from SharePreferenceUtils. A successful reply is accepted only when it echoes the
 * requested device id, and its cmd string is then passed on. Failures, timeouts and malformed JSON
 * each map to their own Chinese error message.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.text.TextUtils;
import android.util.Log;

import com.bw.smartlife.sdk.bean.MusicCMD;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.ControlMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWControlBMusicListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolMusicMode extends BWBaseMode {

    private IGWControlBMusicListener listener;

    public ProtocolMusicMode(IGWControlBMusicListener listener) {
        this.listener = listener;
    }

    /**
     * 音乐
     */
    public void requestData(String deviceId, MusicCMD cmd) {
        // The gateway serial number comes from stored preferences here, not from a parameter, so
        // the command goes to whichever gateway is saved there.
        String token = SharePreferenceUtils.getBaiweiToken();
        final String msg = MsgTool.buildMsgId();
        ControlMgmtService control = new ControlMgmtService();
        String sn = SharePreferenceUtils.getBaiweiSn();
        String userName = SharePreferenceUtils.getAccessUserPhone();
        try {
            // The anonymous listener captures deviceId so that the reply can be compared against
            // the device that was asked for.
            control.cmd_music_control(msg, userName, sn, token, deviceId, cmd, nettyClient, new ResponseListener(msg) {
                @Override
                public void timeout() {
                    LogUtil.i("timeout: ");
                    listener.onGWControlBMusicError("响应超时!");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "onResponse: --" + object.toString());
                    super.onResponse(object);
                    try {
                        int status = object.getInt("status");
                        // Status picks the outcome: 0 goes on to check the device, 0x40002105 and
                        // 0x1f5 each get their own offline message, and any other value gives the
                        // generic control failure.
                        if (status == 0) {
                            JSONObject device = object.getJSONObject("device");
                            String device_id = device.getString("device_id");
                            JSONObject device_status = device.getJSONObject("device_status");
                            // A reply for a different device counts as a failure. For example,
                            // deviceId "12" with device_id "13" in the reply gives the status
                            // error. TextUtils.equals also treats two nulls as equal.
                            if (TextUtils.equals(device_id, deviceId)) {
                                // This cmd is the status string from the reply and shadows the
                                // MusicCMD parameter of the same name.
                                String cmd = device_status.getString("cmd");
                                listener.onGWControlBMusicSuccess(cmd);
                            } else {
                                listener.onGWControlBMusicError("获取状态失败!");
                            }
                        } else if (0x40002105 == status) {
                            listener.onGWControlBMusicError("指定的发送目标已经离线!");
                        } else if (0x1f5 == status) {
                            listener.onGWControlBMusicError("设备离线!");
                        } else {
                            listener.onGWControlBMusicError("控制失败!");
                        }
                    } catch (JSONException e) {
                        // If device, device_id, device_status or cmd is missing from the reply,
                        // the code lands here and reports the data-loading error.
                        listener.onGWControlBMusicError("数据加载错误!");
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            listener.onGWControlBMusicError("数据加载错误!");
            e.printStackTrace();
        }
    }
}
