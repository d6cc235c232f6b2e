/*
 * Sends a timer control command to the stored gateway through the SDK's timer service and reports
 * the outcome to the listener. It uses the same status mapping as the linkage control model. The
 * difference is that a successful response carries a timer object, which is turned into a
 * TimerInfo bean before onGWTimerControlSuccess is called.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.home.timing;

import android.util.Log;

import com.bw.smartlife.sdk.bean.TimerModel;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.TimerService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.TimerInfo;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.timing.IGWTimerControlListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class GWTimerControlModel extends BWBaseMode {
    private IGWTimerControlListener listener;

    public GWTimerControlModel(IGWTimerControlListener listener) {
        this.listener = listener;
    }

    public void requestData(TimerModel timerModel) {
        final String msgId = MsgTool.buildMsgId();

        TimerService timerService = new TimerService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        // The gateway serial is read from preferences, so the command goes to whichever gateway is
        // currently stored.
        String deviceSn = SharePreferenceUtils.getBaiweiSn();
        try {
            timerService.cmd_gateway_timer_control(msgId, phone, deviceSn, baiweiToken
                    , timerModel, nettyClient, new ResponseListener(msgId) {

                        @Override
                        public void timeout() {
                            Log.i("sjc--------", "timeout");
                            // A timeout gives its own message and no TimerInfo.
                            listener.onGWTimerControlError("响应超时!");
                        }

                        @Override
                        public void onResponse(JSONObject object) {
                            super.onResponse(object);

                            LogUtil.i("object==" + object.toString());
                            try {
                                int status = object.getInt("status");
                                if (status == 0) {
                                    // No isNull check is made here, so a missing timer object
                                    // makes getJSONObject throw and the catch reports a control
                                    // failure.
                                    JSONObject timer = object.getJSONObject("timer");
                                    // The timer object is written back to a string because
                                    // gosn.fromJson is given text, and it maps those fields onto
                                    // TimerInfo.
                                    TimerInfo timerInfo = gosn.fromJson(timer.toString(), TimerInfo.class);
                                    listener.onGWTimerControlSuccess(timerInfo);
                                } else if (1073750277 == status) {
                                    listener.onGWTimerControlError("指定的发送目标已经离线!");
                                }else if (501 == status) {
                                    listener.onGWTimerControlError("设备离线!");
                                }
                                else {
                                    listener.onGWTimerControlError("控制失败!");

                                }

                            } catch (JSONException e) {
                                // Covers a missing status or timer field; no stack trace is
                                // printed.
                                listener.onGWTimerControlError("控制失败!");
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
            // A failure while building the command is reported as a data error rather than a
            // control failure.
            listener.onGWTimerControlError("数据错误!");
        }
    }
}
