/*
 * Sends a music command for one device and reports the device's resulting cmd value. requestData
 * passes devId and musicCMD to ControlMgmtService with a fresh message id and the stored
 * credentials. A reply counts as success only when its status is 0 and its device_id equals devId;
 * then device_status.cmd goes to onGWControlBMusicSuccess. Every other outcome becomes one
 * onGWControlBMusicError call with its own message: a mismatched device, the two specially handled
 * statuses, any other non-zero status, a timeout or a JSON error.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.home.control;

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

public class GWControlBMusicModel extends BWBaseMode {

    private IGWControlBMusicListener listener;

    public GWControlBMusicModel(IGWControlBMusicListener listener) {
        super();
        this.listener = listener;
    }

    public void requestData(String devId,MusicCMD musicCMD) {
        String messageId = MsgTool.buildMsgId();
        ControlMgmtService controlMgmtService = new ControlMgmtService();
        String token = SharePreferenceUtils.getBaiweiToken();
        String sn = SharePreferenceUtils.getBaiweiSn();
        String tel = SharePreferenceUtils.getAccessUserPhone();
        try {
            controlMgmtService.cmd_music_control(messageId, tel, sn, token, devId, musicCMD, nettyClient, new ResponseListener(messageId) {
                @Override
                public void timeout() {
                    LogUtil.i("timeout: ");
                    listener.onGWControlBMusicError("响应超时!");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "onResponse: --"+object.toString());
                    super.onResponse(object);

                    try {

                        int status = object.getInt("status");
                        if (status==0){
                            JSONObject device = object.getJSONObject("device");
                            String deviceID = device.getString("device_id");
                            // device_status is read before the device ids are compared. A reply
                            // missing device_status therefore throws into the catch even when its
                            // device id would not have matched anyway.
                            JSONObject device_status = device.getJSONObject("device_status");
                            // TextUtils.equals compares the strings by content. A reply that names
                            // a different device is reported as an error rather than passed on as
                            // success.
                            if (TextUtils.equals(deviceID,devId)){
                                String cmd = device_status.getString("cmd");
                                listener.onGWControlBMusicSuccess(cmd);
                            }else {
                                listener.onGWControlBMusicError("获取状态失败!");
                            }
                        }else if (1073750277==status){
                            listener.onGWControlBMusicError("指定的发送目标已经离线!");
                        }else if (501==status){
                            listener.onGWControlBMusicError("设备离线!");
                        }else {
                            listener.onGWControlBMusicError("控制失败!");
                        }

                    } catch (JSONException e) {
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
