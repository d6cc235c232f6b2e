/*
 * Reads and writes a thermostat work-mode configuration on a gateway through ThermostatService.
 * Each request uses the stored phone number and token and a fresh message id. requestData fetches
 * the work mode and picks one of two bean classes for Gson, depending on whether the reply carries
 * a coolpoint field. setWorkModel sends a WorkModel and reports only whether the gateway accepted
 * it. Results go to the ThermostatListener given at construction, which has one pair of success
 * and error methods for reading and another for saving.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.bean.WorkModel;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.ThermostatService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.MyWorkMode;
import com.jalmetec.smartfamily.bean.MyWorkModeCoolpoint;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.ThermostatListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class ThermostatMode extends BWBaseMode {

    private ThermostatListener thermostatListener;

    public ThermostatMode(ThermostatListener thermostatListener) {
        this.thermostatListener = thermostatListener;
    }

    /**
     * Fetches the work mode described by workModel from gateway sn.
     */
    public void requestData(String sn, WorkModel workModel) {
        String user_name = SharePreferenceUtils.getAccessUserPhone();
        String msg = MsgTool.buildMsgId();
        Gson gson=new Gson();
        ThermostatService thermostatService = new ThermostatService();

        try {
            thermostatService.cmd_gateway_workmode_get(msg,user_name,sn, SharePreferenceUtils.getBaiweiToken(), workModel, nettyClient, new ResponseListener(msg) {
                @Override
                public void timeout() {
                    thermostatListener.onThermostatError("获取配置失败");
                }
                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        int status = object.getInt("status");
                        if(0==status) {
                            //字符串拆封
                            Log.i("sjc--------", "object----" + object.toString());
                            JSONObject device = object.getJSONObject("device");
                            JSONObject workmode = device.getJSONObject("workmode");
                            // Whether coolpoint is present picks the bean: with it, the workmode
                            // JSON is mapped to MyWorkModeCoolpoint, otherwise to MyWorkMode.
                            // Either result is passed to onThermostatSuccess.
                            if (workmode.has("coolpoint")){
                                // Gson matches workmode fields to bean fields by name and ignores
                                // JSON fields the bean does not declare.
                                MyWorkModeCoolpoint myWorkModeCoolpoint = gson.fromJson(workmode.toString(), MyWorkModeCoolpoint.class);
                                thermostatListener.onThermostatSuccess(myWorkModeCoolpoint);
                            }else{
                                MyWorkMode myWorkMode = gson.fromJson(workmode.toString(), MyWorkMode.class);
                                thermostatListener.onThermostatSuccess(myWorkMode);
                            }
                        }
                        else
                        {
                            // Any non-zero status is reported as a failed read, with the same text
                            // used for a timeout.
                            thermostatListener.onThermostatError("获取配置失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        thermostatListener.onThermostatError("获取配置失败");
                    }
                    // The reply is logged after the callback has run, whatever the outcome.
                    LogUtil.e("我的恒温设置"+object.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            thermostatListener.onThermostatError("获取配置失败");
        }
    }


    /**
     * 保存
     * @param sn
     */
    public void setWorkModel(String sn, WorkModel model) {
        // Sends model as the new work-mode configuration for gateway sn. Success means only that
        // the reply status was 0; no configuration is read back.
        String user_name = SharePreferenceUtils.getAccessUserPhone();
        String msg= MsgTool.buildMsgId();
        Gson gson=new Gson();
        ThermostatService thermostatService=new ThermostatService();

        try {  //发命令
            thermostatService.cmd_gateway_workmode_config(msg,user_name,sn, SharePreferenceUtils.getBaiweiToken(), model,nettyClient, new ResponseListener(msg) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "setobject空");
                    // A timeout while saving is reported through the config error method, using
                    // the same text as a failed read.
                    thermostatListener.onThermostatconfigError("获取配置失败");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        int status = object.getInt("status");
                        Log.i("sjc--------", "setobject=" + object);
                        // Only status 0 is success; any other value goes to
                        // onThermostatconfigError.
                        if(0==status)
                        {
                            thermostatListener.onThermostatconfigSuccess();
                        }
                        else
                        {
                            thermostatListener.onThermostatconfigError("获取配置失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtil.e("恒温设置"+object.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            thermostatListener.onThermostatconfigError("获取配置失败");
        }


    }
}
