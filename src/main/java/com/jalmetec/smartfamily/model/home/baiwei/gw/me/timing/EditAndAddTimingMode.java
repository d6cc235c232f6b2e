/*
 * Creates or edits a gateway timer and reports the resulting timer id to an
 * IEditAndAddTimingListener. edit and add share one TimerService made in the constructor. Both
 * read phone, serial number and token from preferences at call time, so they use whatever session
 * is stored when called. Each sends the TimerModel and its content list with a fresh message id.
 * On a status-0 reply, timer.id goes to onEditAndAddTimingSuccess; every other outcome goes to
 * onEditAndAddTimingError with an operation-specific message. The two methods differ only in the
 * command sent and in edit's separate handling of status 301.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me.timing;

import android.util.Log;

import com.bw.smartlife.sdk.bean.TimerModel;
import com.bw.smartlife.sdk.bean.TimerModelContent;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.TimerService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.timing.IEditAndAddTimingListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAndAddTimingMode extends BWBaseMode {
    /**
     * Shared by both operations. The success callback does not say whether an edit or an add
     * finished; only the error texts differ.
     */
    private IEditAndAddTimingListener listener;
    /**
     * Created once and reused by every edit and add call on this instance.
     */
    private TimerService timerService;

    public EditAndAddTimingMode(IEditAndAddTimingListener listener) {
        this.listener = listener;
        timerService = new TimerService();
    }


    //编辑定时器
    public void edit(TimerModel timerModel, List<TimerModelContent> timerModelContentList) {
        // Edits an existing timer; the TimerModel and content list are passed to the service
        // unchanged.
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String baiweiSn = SharePreferenceUtils.getBaiweiSn();
        String token = SharePreferenceUtils.getBaiweiToken();
        String msgId = MsgTool.buildMsgId();
        try {
            timerService.cmd_gateway_timer_edit(msgId, phone, baiweiSn, token, timerModel, timerModelContentList, nettyClient, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    listener.onEditAndAddTimingError("控制超时");
                }

                @Override
                public void onResponse(JSONObject msg) {
                    super.onResponse(msg);
                    LogUtil.i("编辑==" + msg.toString());
                    try {
                        int status = msg.getInt("status");
                        if (status == 0) {
                            JSONObject jsonObject = msg.getJSONObject("timer");
                            // The id comes from the reply's timer object. If timer or its id is
                            // missing, the JSONException handler reports an edit failure instead.
                            int id = jsonObject.getInt("id");
                            listener.onEditAndAddTimingSuccess(id);
                        } else if (status == 301) {
                            // Status 301 maps to a timer-does-not-exist message. Any other
                            // non-zero status gets the generic edit failure.
                            listener.onEditAndAddTimingError("定时器不存在");
                        } else {
                            listener.onEditAndAddTimingError("编辑定时器失败");
                        }
                    } catch (JSONException e) {
                        listener.onEditAndAddTimingError("编辑定时器失败");
                    }
                }
            });
        } catch (JSONException e) {
            // A send-time failure is reported on the calling thread with the edit message.
            e.printStackTrace();
            listener.onEditAndAddTimingError("编辑定时器失败");
        }

    }


    //添加定时器
    public void add(TimerModel timerModel, List<TimerModelContent> timerModelContentList) {
        // Adds a timer using the same flow as edit. The caller learns the id from the reply's
        // timer object, not from timerModel.
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String baiweiSn = SharePreferenceUtils.getBaiweiSn();
        String token = SharePreferenceUtils.getBaiweiToken();
        String msgId = MsgTool.buildMsgId();
        try {
            timerService.cmd_gateway_timer_add(msgId, phone, baiweiSn, token, timerModel, timerModelContentList, nettyClient, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    listener.onEditAndAddTimingError("控制超时");
                }

                @Override
                public void onResponse(JSONObject msg) {
                    super.onResponse(msg);
                    LogUtil.i("添加==" + msg.toString());
                    try {
                        int status = msg.getInt("status");
                        if (status == 0) {
                            JSONObject jsonObject = msg.getJSONObject("timer");
                            int id = jsonObject.getInt("id");
                            // add has no 301 branch, so a 301 reply gets the generic add-failure
                            // message below.
                            listener.onEditAndAddTimingSuccess(id);
                        } else {
                            listener.onEditAndAddTimingError("添加定时器失败");
                        }
                    } catch (JSONException e) {
                        listener.onEditAndAddTimingError("添加定时器失败");
                    }
                }
            });
        } catch (JSONException e) {
            // A send-time failure is reported on the calling thread with the add message.
            e.printStackTrace();
            listener.onEditAndAddTimingError("添加定时器失败");
        }

    }
}
