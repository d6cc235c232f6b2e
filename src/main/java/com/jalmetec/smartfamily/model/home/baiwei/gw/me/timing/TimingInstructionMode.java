/*
 * Fetches the command list stored for a gateway device and turns it into beans for the timing
 * screens. requestData sends a device command query for the given id. The reply's device.cmd_list
 * is parsed with Gson into DataTramsportBean or InfraRedBean, depending on the caller's flag, and
 * a leading query command named "查询" is dropped. The typed list goes to
 * onTimingInstructionDataSuccess or onTimingInstructionIRSuccess. A non-zero status, malformed
 * JSON, a timeout or a send failure calls onTimingInstructionError.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me.timing;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.DeviceMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.timing.ITimingInstructionListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimingInstructionMode extends BWBaseMode {
    /**
     * Every outcome branch calls this listener without a null check.
     */
    private ITimingInstructionListener listener;

    public TimingInstructionMode(ITimingInstructionListener listener) {
        this.listener = listener;
    }

    /**
     * @param id  设备ID
     * @param isDataTransport true为数据透传指令,false为红外指令
     */
    public void requestData(int id, boolean isDataTransport) {
        // isDataTransport is captured by the anonymous listener, and it picks the bean type when
        // the reply arrives.
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String baiweiSn = SharePreferenceUtils.getBaiweiSn();
        String token = SharePreferenceUtils.getBaiweiToken();
        String msgId = MsgTool.buildMsgId();
        DeviceMgmtService deviceMgmtService = new DeviceMgmtService();
        try {
            deviceMgmtService.cmd_gateway_device_cmd_query(msgId, phone, baiweiSn, token, id, nettyClient, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    listener.onTimingInstructionError("查询超时");
                }

                @Override
                public void onResponse(JSONObject msg) {
                    super.onResponse(msg);
                    LogUtil.i(msg.toString());
                    // Each cmd_list entry is turned back into a JSON string and parsed by Gson.
                    // Bean fields are filled by name, and fields absent from the entry keep their
                    // defaults.
                    Gson gson = new Gson();
                    try {
                        int status = msg.getInt("status");
                        if (status == 0) {
                            JSONObject device = msg.getJSONObject("device");
                            JSONArray cmd_list = device.getJSONArray("cmd_list");
                            // The branch follows the caller's flag, not the reply content, so
                            // asking with the wrong flag still parses every entry into the other
                            // bean type.
                            if (isDataTransport) {
                                ArrayList<DataTramsportBean> dataTramsportBeans = new ArrayList<>();
                                for (int i = 0; i < cmd_list.length(); i++) {

                                    JSONObject jsonObject = cmd_list.getJSONObject(i);
                                    DataTramsportBean dataTramsportBean = gson.fromJson(jsonObject.toString(), DataTramsportBean.class);
                                    //第一条"查询"指令不显示
                                    if (i == 0 && dataTramsportBean.getName().equals("查询") ) {

                                    } else {
                                        // Only index 0 is checked for the query command. For names
                                        // ["查询","开","查询"] the result is ["开","查询"].
                                        dataTramsportBeans.add(dataTramsportBean);
                                    }
                                }
                                // Called even when the list is empty, for example when cmd_list
                                // held only the leading query command.
                                listener.onTimingInstructionDataSuccess(dataTramsportBeans);
                            } else {
                                ArrayList<InfraRedBean> infraRedBeans = new ArrayList<>();
                                for (int i = 0; i < cmd_list.length(); i++) {
                                    JSONObject jsonObject = cmd_list.getJSONObject(i);
                                    InfraRedBean infraRedBean = gson.fromJson(jsonObject.toString(), InfraRedBean.class);
                                    //第一条"查询"指令不显示
                                    if (i == 0 && infraRedBean.getName().equals("查询") ) {

                                    } else {
                                        // The infrared branch applies the same first-entry rule as
                                        // the data branch.
                                        infraRedBeans.add(infraRedBean);
                                    }
                                }
                                // The infrared list is delivered through its own callback,
                                // separate from the data-transport one.
                                listener.onTimingInstructionIRSuccess(infraRedBeans);
                            }
                        } else {
                            listener.onTimingInstructionError("查询失败");
                        }
                    } catch (JSONException e) {
                        // A missing device or cmd_list key, or any entry that is not an object, is
                        // reported as a query failure.
                        listener.onTimingInstructionError("查询失败");
                    }
                }
            });
        } catch (JSONException e) {
            // A send-time failure is reported on the calling thread before any reply arrives.
            e.printStackTrace();
            listener.onTimingInstructionError("查询失败");
        }


    }
}
