/*
 * Queries a device's command list on a gateway and reports to an InstructionListListener only
 * whether the query worked. requestData sends the query through a new DeviceMgmtService with the
 * stored phone and token over the inherited nettyClient, then returns. On status 0 the response is
 * written to the log and InstructionListListSuccess is called with no arguments, so the command
 * data itself is not passed on. Timeouts, non-zero statuses and JSONExceptions call
 * InstructionListListError.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.DeviceMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.InstructionListListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class InstructionListMode extends BWBaseMode {
    private InstructionListListener instructionListListener;

    public InstructionListMode(InstructionListListener instructionListListener) {
        this.instructionListListener = instructionListListener;
    }

    /**
     * id picks the device on gatewaySn whose command list is queried; the same msgId goes to the
     * request and to its ResponseListener.
     */
    public void requestData(String gatewaySn,int id){
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String msgId = MsgTool.buildMsgId();
        DeviceMgmtService deviceMgmtService = new DeviceMgmtService();

        try {
            deviceMgmtService.cmd_gateway_device_cmd_query(msgId, phone, gatewaySn, SharePreferenceUtils.getBaiweiToken(), id, nettyClient, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    // The timeout text differs from the message used by the other three failure
                    // paths, which lets the listener tell a timeout apart.
                    instructionListListener.InstructionListListError("加载列表失败");

                }

                @Override
                public void onResponse(JSONObject jsonObject) {
                    super.onResponse(jsonObject);
                    try {
                        int status = jsonObject.getInt("status");
                        // Status 0 is the only success case; the JSON body is logged but not
                        // parsed.
                        if (status == 0) {
                            LogUtil.e("指令列表"+jsonObject.toString());
                            instructionListListener.InstructionListListSuccess();
                        } else {
                            instructionListListener.InstructionListListError("加载列表");
                        }
                    } catch (JSONException e) {
                        instructionListListener.InstructionListListError("加载列表");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            instructionListListener.InstructionListListError("加载列表");
        }
    }
}
