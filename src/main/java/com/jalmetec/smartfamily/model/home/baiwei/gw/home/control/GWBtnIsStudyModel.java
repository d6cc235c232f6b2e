/*
 * Asks the gateway for the command list of one device and hands it to the listener as typed beans.
 * requestData sends the query for deviceID with a fresh message id and the stored credentials. On
 * status 0, each entry of device.cmd_list is converted with Gson into InfraRedBean when IsDataMode
 * is false, or into DataTramsportBean when it is true. The same flag picks which of the two
 * success callbacks runs. Timeouts, non-zero status and JSON errors all go to onGWBtnIsStudyError.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.home.control;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.DeviceMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWBtnIsStudyListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GWBtnIsStudyModel extends BWBaseMode {

    private IGWBtnIsStudyListener listener;

    public GWBtnIsStudyModel(IGWBtnIsStudyListener listener) {
        super();
        this.listener = listener;
    }

    public void requestData(int deviceID,boolean IsDataMode) {

        String messageId = MsgTool.buildMsgId();
        DeviceMgmtService deviceMgmtService = new DeviceMgmtService();
        String token = SharePreferenceUtils.getBaiweiToken();
        String tel = SharePreferenceUtils.getAccessUserPhone();
        String sn = SharePreferenceUtils.getBaiweiSn();
        Gson gson = new Gson();
        // Both lists are created anew for each call and captured by the response callback. Only
        // the list matching IsDataMode is filled and delivered; the other stays empty and is never
        // passed on. An empty cmd_list still produces a success call, carrying an empty list.
        ArrayList<InfraRedBean>  InfraRedBeanList= new ArrayList<>();
        ArrayList<DataTramsportBean>  DataTramsportBeanList= new ArrayList<>();
        try {
            deviceMgmtService.cmd_gateway_device_cmd_query(messageId, tel, sn, token, deviceID, nettyClient, new ResponseListener(messageId) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    listener.onGWBtnIsStudyError("响应超时!");

                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        int status = object.getInt("status");
                        if (status == 0) {
                            Log.i("sjc--------", "红外线==" + object.toString());
                            JSONObject device = object.getJSONObject("device");
                            JSONArray cmd_list = device.getJSONArray("cmd_list");
                            for (int i = 0; i < cmd_list.length(); i++) {
                                JSONObject jsonObject = cmd_list.getJSONObject(i);
                                if (!IsDataMode){
                                    // Each org.json entry is turned back into text and parsed by
                                    // Gson, which maps the JSON keys onto bean fields by name.
                                    // Bean fields with no matching key are left unset by Gson.
                                    InfraRedBean infraRedBean = gson.fromJson(jsonObject.toString(), InfraRedBean.class);
                                    InfraRedBeanList.add(infraRedBean);
                                }else {
                                    DataTramsportBean dataTramsportBean = gson.fromJson(jsonObject.toString(), DataTramsportBean.class);
                                    DataTramsportBeanList.add(dataTramsportBean);
                                }
                            }

                            if (!IsDataMode){
                                listener.onGWBtnIRIsStudySuccess(InfraRedBeanList);
                            }else {
                                listener.onGWBtnDataIsStudySuccess(DataTramsportBeanList);
                            }

                        } else {
                            listener.onGWBtnIsStudyError("数据错误!");
                        }
                    } catch (JSONException e) {
                        listener.onGWBtnIsStudyError("数据错误!");
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onGWBtnIsStudyError("数据错误!");
        }

    }

}
