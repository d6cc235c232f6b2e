/*
 * Builds thermostat work-mode messages under msg_class device_mgmt: one sets a named work mode on
 * a device and the other queries it. Both nest a workmode object inside a device object keyed by
 * device_id. Each then serializes the message, converts it with
 * BwInstructCreator.createFinalInstruction and queues it with the listener through
 * INettyClient.insertCmd, so the reply arrives only through that listener. The class keeps no
 * fields.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.WorkModel;
import com.bw.smartlife.sdk.dao.IThermostatDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作模式的配置与查询
 */
public class ThermostatDao implements IThermostatDao {
    /**
     * Sets a work mode with msg_type set, sending the device id, the mode name, sys_mode and at
     * most one setpoint.
     */
    @Override
    public void cmd_gateway_workmode_config(String msgId, String from, String to, String token, WorkModel workmode, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msgId);
        json.put("msg_class", "device_mgmt");
        json.put("msg_name", "workmode_config");
        json.put("msg_type", "set");
        json.put("token", token);

        JSONObject deviceJO = new JSONObject();
            deviceJO.put("device_id", workmode.getDeviceId());
            JSONObject workmodeJO = new JSONObject();
                workmodeJO.put("name", workmode.getName());
                workmodeJO.put("sys_mode", workmode.getSysModel());

                    // Only the setpoint that matches sys_mode is sent: "cool" adds coolpoint,
                    // "heat" adds heatpoint and any other mode sends neither. The comparison is
                    // case-sensitive, so "Cool" sends no setpoint, and getSysModel must return a
                    // non-null value here.
                    if (workmode.getSysModel().equals("cool") ) {
                        workmodeJO.put("coolpoint", workmode.getCoolPoint());
                    } else if (workmode.getSysModel().equals("heat") ) {
                        workmodeJO.put("heatpoint", workmode.getHeatPoint());
                    }
            deviceJO.put("workmode", workmodeJO);
        json.put("device", deviceJO);

        //生成最后的指令
        String cmd = json.toString();
        BwInstructCreator bic = new BwInstructCreator();
        String instruction = bic.createFinalInstruction(cmd);

        //通过长连接发送指令
        nettyClient.insertCmd(instruction, resonListener);
    }

    /**
     * The query uses msg_type get and sends only device_id and the work-mode name; sys_mode and
     * the setpoints in the WorkModel are not included.
     */
    @Override
    public void cmd_gateway_workmode_get(String msgId, String from, String to, String token, WorkModel workmode, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msgId);
        json.put("msg_class", "device_mgmt");
        json.put("msg_name", "workmode_get");
        json.put("msg_type", "get");
        json.put("token", token);

        JSONObject deviceJO = new JSONObject();
            deviceJO.put("device_id", workmode.getDeviceId());
            JSONObject workmodeJO = new JSONObject();
                workmodeJO.put("name", workmode.getName());
            deviceJO.put("workmode", workmodeJO);
        json.put("device", deviceJO);

        //生成最后的指令
        String cmd = json.toString();
        BwInstructCreator bic = new BwInstructCreator();
        String instruction = bic.createFinalInstruction(cmd);

        //通过长连接发送指令
        nettyClient.insertCmd(instruction, resonListener);
    }
}
