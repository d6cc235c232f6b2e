/*
 * Wraps four gateway requests for an infrared device: querying its stored command list, starting
 * IR learning, uploading edited key data and sending a control command. Each outcome goes to the
 * InfraRedListener given to the constructor. Every method reads the user's phone and token from
 * SharePreferenceUtils and builds a fresh message id. It then hands the id and an anonymous
 * ResponseListener to an SDK service, together with the inherited nettyClient, and returns at
 * once; results arrive later through timeout() or onResponse(). Only status 0 counts as success;
 * any other status, a parse error, a timeout or a JSONException while sending ends in the matching
 * error callback.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.ControlMgmtService;
import com.bw.smartlife.sdk.serviceImpl.DeviceMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.InfraRedListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfraRedMode extends BWBaseMode {
    /**
     * Receives every success and error callback; set once in the constructor and then read from
     * the asynchronous response handlers.
     */
    private InfraRedListener infraRedListener;
    /**
     * Replaced by a new DeviceMgmtService on each requestData or addKey call, so it holds
     * whichever instance was created last.
     */
    private DeviceMgmtService deviceMgmtService;

    public InfraRedMode(InfraRedListener infraRedListener) {
        this.infraRedListener = infraRedListener;
    }

    /**
     * Queries the command list of device id on gateway sn and delivers it as a list of
     * InfraRedBean objects.
     */
    public void requestData(String sn, int id) {
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String msgId = MsgTool.buildMsgId();
        deviceMgmtService = new DeviceMgmtService();
        // gson and the result list are final locals so the anonymous listener can capture them;
        // the list is created per call, so the results of two calls never mix.
        final Gson gson = new Gson();
        final ArrayList<InfraRedBean> infraRedBeans = new ArrayList<>();
        try {
            // The same msgId is passed both to the request and to the ResponseListener
            // constructor.
            deviceMgmtService.cmd_gateway_device_cmd_query(msgId, phone, sn, SharePreferenceUtils.getBaiweiToken(), id, nettyClient, new ResponseListener(msgId) {
                // A timeout is logged and reported through the error callback.
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    infraRedListener.onInfraRedError("获取失败");

                }

                // On status 0 the response must hold a device object containing a cmd_list array;
                // a missing key throws JSONException and turns into an error callback rather than
                // a partial success.
                @Override
                public void onResponse(JSONObject jsonObject) {
                    super.onResponse(jsonObject);
                    try {
                        int ststus = jsonObject.getInt("status");
                        if (ststus == 0) {
                            Log.i("sjc--------", "红外线==" + jsonObject.toString());
                            JSONObject jsb = jsonObject.getJSONObject("device");
                            JSONArray cmd_list = jsb.getJSONArray("cmd_list");
                            // Each element is turned back into JSON text and mapped by Gson onto
                            // InfraRedBean. An empty cmd_list still reports success with an empty
                            // list.
                            for (int i = 0; i < cmd_list.length(); i++) {
                                JSONObject jb = cmd_list.getJSONObject(i);
                                InfraRedBean infra = gson.fromJson(jb.toString(), InfraRedBean.class);
                                infraRedBeans.add(infra);

                            }
                            infraRedListener.onInfraRedSuccess(infraRedBeans);
                        } else {
                            infraRedListener.onInfraRedError("获取失败");
                        }
                    } catch (JSONException e) {
                        infraRedListener.onInfraRedError("获取失败");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            infraRedListener.onInfraRedError("获取失败");
        }
    }

    /**
     * 学习接口
     * @param sn
     * @param deviceModelCMDList
     */
    public void study(String sn, DeviceModelCMDList deviceModelCMDList){
        // Starts IR learning on gateway sn for the command described by deviceModelCMDList and
        // reports through the study callbacks.
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String msgId = MsgTool.buildMsgId();
        ControlMgmtService  controlMgmtService = new  ControlMgmtService();
        try {
            controlMgmtService.cmd_ir_learn(msgId, phone, sn, SharePreferenceUtils.getBaiweiToken(), deviceModelCMDList, nettyClient, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout-------");
                    infraRedListener.onStudyError("网络超时");
                }

                @Override
                public void onResponse(JSONObject jsonObject) {
                    super.onResponse(jsonObject);
                    Log.i("sjc--------", "学习"+jsonObject.toString());
                    try {
                        int ststus = jsonObject.getInt("status");
                        // Status 702 gets its own message about infrared learning timing out,
                        // separate from the network-timeout text used in timeout(). Any other
                        // non-zero status, for example 5, falls through to the generic learning
                        // failure.
                        if(ststus == 0){
                            Log.i("sjc--------", "学习"+jsonObject.toString());
                            infraRedListener.onStudySuccess();
                        }else if(ststus == 702){
                            infraRedListener.onStudyError("红外学习超时");
                        }else{
                            infraRedListener.onStudyError("学习失败");
                        }
                    } catch (JSONException e) {
                        infraRedListener.onStudyError("学习失败");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            infraRedListener.onStudyError("学习失败");
        }
    }
    /**
     * 添加按键
     *
     * @param gateway_sn
     * @param devicemodle
     * @param cmdList
     */

    public void addKey(String gateway_sn, DeviceModel devicemodle, List<DeviceModelCMDList> cmdList) {
        // Uploads the device model and its command list to gateway_sn and reports through the
        // add-key callbacks.
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String msgId = MsgTool.buildMsgId();
        deviceMgmtService = new DeviceMgmtService();

        try {
            // deviceMgmtService was just created, so it is not null here. If devicemodle or
            // cmdList is null, no request is sent and no listener callback fires at all.
            if (deviceMgmtService != null && (devicemodle != null && cmdList != null)) {
                deviceMgmtService.cmd_gateway_device_edit_ir_data_transport(msgId, phone, gateway_sn, SharePreferenceUtils.getBaiweiToken(), devicemodle, cmdList, nettyClient
                        , new ResponseListener(msgId) {
                            @Override
                            public void timeout() {
                                infraRedListener.onAddKeyError("网络超时");
                            }

                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                super.onResponse(jsonObject);
                                Log.i("sjc--------", "key===" + jsonObject.toString());
                                try {
                                    int ststus = jsonObject.getInt("status");
                                    // Only status 0 counts as success; the response body carries
                                    // nothing further to the listener, which just gets
                                    // onAddKeySuccess.
                                    if (ststus == 0) {
                                        Log.i("sjc--------", "key===" + jsonObject.toString());
                                        infraRedListener.onAddKeySuccess();
                                    } else {
                                        infraRedListener.onAddKeyError("添加按键失败");
                                    }
                                } catch (JSONException e) {
                                    infraRedListener.onAddKeyError("添加按键失败");
                                }
                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            infraRedListener.onAddKeyError("添加按键失败");
        }
    }

    /**
     * 控制接口
     *
     * @param sn
     * @param deviceStateInfo
     */
    public void controlKey(String sn, DeviceState deviceStateInfo) {
        // Sends deviceStateInfo as a control command to gateway sn.
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String msgId = MsgTool.buildMsgId();
        ControlMgmtService controlMgmtService = new ControlMgmtService();
        try {
            controlMgmtService.cmd_device_control(msgId, phone, sn, SharePreferenceUtils.getBaiweiToken(), deviceStateInfo, nettyClient, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout-------");
                    // A timeout reports the same control-failure text as a non-zero status or a
                    // parse error, so the listener cannot tell these cases apart.
                    infraRedListener.controlKeyError("控制失败");
                }

                @Override
                public void onResponse(JSONObject jsonObject) {
                    super.onResponse(jsonObject);
                    Log.i("sjc--------", "控制" + jsonObject.toString());
                    try {
                        int ststus = jsonObject.getInt("status");
                        if (ststus == 0) {
                            Log.i("sjc--------", "成功控制" + jsonObject.toString());
                            infraRedListener.controlKeySuccess();
                        } else {
                            infraRedListener.controlKeyError("控制失败");
                        }
                    } catch (JSONException e) {
                        infraRedListener.controlKeyError("控制失败");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            infraRedListener.controlKeyError("控制失败");
        }
    }
}
