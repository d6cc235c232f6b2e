/*
 * Deletes one gateway timer by id and reports the result to an IDelTimingListener. requestData
 * wraps the id in a list for the delete command and sends it with the stored phone, serial number
 * and token through a new TimerService. On status 0 the reply's timer_list is walked and
 * onDelTimingSuccess is called once per entry. A non-zero status, a malformed reply, a timeout or
 * a send-time JSONException calls onDelTimingError.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me.timing;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.TimerService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.timing.IDelTimingListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DelTimingMode extends BWBaseMode {
    private IDelTimingListener listener;

    public DelTimingMode(IDelTimingListener listener) {
        this.listener = listener;
    }

    public void requestData(Integer timingId) {
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String baiweiSn = SharePreferenceUtils.getBaiweiSn();
        String msgId = MsgTool.buildMsgId();
        TimerService timerService = new TimerService();
        // The command takes a list, so a single id becomes a one-element list; a null timingId is
        // added as a null element.
        List<Integer> arrayList = new ArrayList<>();
        arrayList.add(timingId);
        try {
            timerService.cmd_gateway_timer_del(msgId, phone, baiweiSn, SharePreferenceUtils.getBaiweiToken(), arrayList, nettyClient, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    listener.onDelTimingError("控制超时");
                }

                @Override
                public void onResponse(JSONObject msg) {
                    super.onResponse(msg);
                    LogUtil.i(msg.toString());
                    try {
                        int status = msg.getInt("status");
                        if (status == 0) {
                            // Success callbacks follow the reply's timer_list, not timingId. An
                            // empty list gives no callback at all, and [{id:5}] gives
                            // onDelTimingSuccess(5).
                            JSONArray timer_list = msg.getJSONArray("timer_list");
                            for (int i = 0; i < timer_list.length(); i++) {
                                JSONObject jsonObject = timer_list.getJSONObject(i);
                                // An entry without id throws mid-loop. Earlier entries have then
                                // already been reported as successes, and onDelTimingError
                                // follows.
                                int id = jsonObject.getInt("id");
                                listener.onDelTimingSuccess(id);
                            }
                        } else {
                            listener.onDelTimingError("删除定时器失败");
                        }
                    } catch (JSONException e) {
                        listener.onDelTimingError("删除定时器失败");
                    }
                }
            });
        } catch (JSONException e) {
            // A send failure is reported on the calling thread before any reply arrives.
            e.printStackTrace();
            listener.onDelTimingError("删除定时器失败");
        }

    }
}
