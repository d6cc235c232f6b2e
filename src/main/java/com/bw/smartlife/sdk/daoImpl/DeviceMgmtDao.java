/*
 * Builds device_mgmt JSON requests for the gateway: adding, editing and deleting devices, querying
 * and setting serial-port settings, listing a device's commands, and editing a device together
 * with its full command list. Each method writes the common header (api_version "0.1", from, to,
 * msg_id, msg_class "device_mgmt", msg_name, msg_type "get" or "set", token) and adds a body taken
 * from its arguments. The JSON text then goes through BwInstructCreator.createFinalInstruction,
 * and the result is queued with client.insertCmd together with the listener. Methods share no
 * state; the real rules lie in which optional keys each body includes.
 */
package com.bw.smartlife.sdk.daoImpl;

import android.text.TextUtils;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.dao.IDeviceMgmtDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceMgmtDao implements IDeviceMgmtDao {

    @Override
    public void cmd_gateway_device_add(String msgId, String tel, String to, String token, DeviceModel deviceModel, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version","0.1");
        json .put("from",tel);
        json.put("to",to);
        json .put("msg_id",msgId);
        json .put("msg_class","device_mgmt");
        json.put("msg_name","device_add");
        json.put("msg_type","set");
        json.put("token",token);
        JSONObject device = new JSONObject();
        device.put("product_type",deviceModel.getProduct_type());
        device.put("device_name",deviceModel.getDevice_name());
        device.put("device_attr",deviceModel.getDevice_attr());
        // parent_id is filled from getProduct_id, not from any parent field of the model.
        device.put("parent_id",deviceModel.getProduct_id());
        device.put("room_id",deviceModel.getRoom_id());
        // type_id is left out when it is null, empty or the literal text "null", so a model
        // holding "null" produces no type_id key. Any other value is sent as it is.
        if (deviceModel.getType_id() == null || deviceModel.getType_id().equals("") || deviceModel.getType_id().equals("null")) {

        } else {
            device.put("type_id",deviceModel.getType_id());
        }
        json.put("device",device);

        String cmd = json.toString();
        String instruction = new BwInstructCreator().createFinalInstruction(cmd);
        client.insertCmd(instruction,listener);
    }

    @Override
    public void cmd_gateway_device_edit(String msgId, String tel, String to, String token, DeviceModel deviceModel, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version","0.1");
        json.put("from",tel);
        json.put("to",to);
        json.put("msg_id",msgId);
        json.put("msg_class","device_mgmt");
        json.put("msg_name","device_edit");
        json.put("msg_type","set");
        json.put("token",token);
        JSONObject device = new JSONObject();
        device.put("device_id",deviceModel.getDevice_id());
        device.put("device_name",deviceModel.getDevice_name());
        device.put("device_attr",deviceModel.getDevice_attr());
        device.put("room_id",deviceModel.getRoom_id());

        // getProduct_type must not be null here. Only "IR" and "Air Condition" carry type_id, and
        // a missing, empty or "null" id is sent as "" instead of being dropped as in device_add.
        if (deviceModel.getProduct_type().equals("IR") || deviceModel.getProduct_type().equals("Air Condition")){//红外的逻辑
            if (deviceModel.getType_id() == null || deviceModel.getType_id().equals("") || deviceModel.getType_id().equals("null")){
                device.put("type_id","");
            } else {
                device.put("type_id",deviceModel.getType_id());
            }
        }
        // A "Door Lock" edit always carries bind_cateye, as "" when the value is null or
        // zero-length. Other product types never include it.
        if (deviceModel.getProduct_type().equals("Door Lock")){
            if (!TextUtils.isEmpty(deviceModel.getBind_cateye())){
                device.put("bind_cateye",deviceModel.getBind_cateye());
            }else {
                device.put("bind_cateye","");
            }
        }
        json.put("device",device);
        String cmd = json.toString();
        String instruction = new BwInstructCreator().createFinalInstruction(cmd);
        client.insertCmd(instruction,listener);
    }

    @Override
    public void cmd_gateway_device_del(String msgId, String tel, String to, String token, int device_id, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version","0.1");
        json.put("from",tel);
        json.put("to",to);
        json.put("msg_id",msgId);
        json.put("msg_class","device_mgmt");
        json.put("msg_name","device_del");
        json.put("msg_type","set");
        json.put("token",token);
        JSONArray arr = new JSONArray();
        JSONObject device = new JSONObject();
        // An id of 0 or more gives a one-element device_list, while a negative id sends an empty
        // list; the request is sent either way.
        if (device_id > -1){
            device.put("device_id",device_id);
            arr.put(device);
        }
        json.put("device_list",arr);
        String cmd = json.toString();
        String instruction = new BwInstructCreator().createFinalInstruction(cmd);
        client.insertCmd(instruction,listener);
    }

    /** 获取设备的串口信息 */
    @Override
    public void cmd_gateway_baud_query(String msgId, String tel, String to, String token, int device_id, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version","0.1");
        json.put("from",tel);
        json.put("to",to);
        json.put("msg_id",msgId);
        json.put("msg_class","device_mgmt");
        json.put("msg_name","baud_query");
        json.put("msg_type","get");
        json.put("token",token);
        JSONObject device = new JSONObject();
        // A get request whose body carries only the device id.
        device.put("device_id",device_id);
        json.put("device",device);

        String cmd = json.toString();
        String instruction = new BwInstructCreator().createFinalInstruction(cmd);
        client.insertCmd(instruction,listener);
    }

    @Override
    public void cmd_gateway_baud_set(String msgId, String tel, String to, String token, Object[] parame, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version","0.1");
        json.put("from",tel);
        json.put("to",to);
        json.put("msg_id",msgId);
        json.put("msg_class","device_mgmt");
        json.put("msg_name","baud_set");
        json.put("msg_type","set");
        json.put("token",token);

        JSONObject device =new JSONObject();
        // The array positions are fixed: [0] device id, [1] baud, [2] parity bit, [3] stop bit.
        // With fewer than four elements this throws ArrayIndexOutOfBoundsException before anything
        // is queued.
        device.put("device_id",parame[0]);
        device.put("baud",parame[1]);
        device.put("parity_bit",parame[2]);
        device.put("stop_bit",parame[3]);
        json.put("device",device);

        String cmd = json.toString();
        String instruction = new BwInstructCreator().createFinalInstruction(cmd);
        client.insertCmd(instruction,listener);
    }

    @Override
    public void cmd_gateway_device_cmd_query(String msgId, String tel, String to, String token, int deviceId, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version","0.1");
        json.put("from",tel);
        json.put("to",to);
        json.put("msg_id",msgId);
        json.put("msg_class","device_mgmt");
        json.put("msg_name","device_cmd_query");
        json.put("msg_type","get");
        json.put("token",token);
        JSONObject device = new JSONObject();
        // Same shape as baud_query, with a different msg_name.
        device.put("device_id",deviceId);
        json.put("device",device);
        String cmd = json.toString();
        String instruction = new BwInstructCreator().createFinalInstruction(cmd);
        client.insertCmd(instruction,listener);
    }

    @Override
    public void cmd_gateway_device_edit_ir_data_transport(String msgId, String tel, String to, String token, DeviceModel deviceModel, List<DeviceModelCMDList> lists, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version","0.1");
        json.put("from",tel);
        json.put("to",to);
        json.put("msg_id",msgId);
        json.put("msg_class","device_mgmt");
        json.put("msg_name","device_edit");
        json.put("msg_type","set");
        json.put("token",token);
        JSONObject device = new JSONObject();
        device.put("device_id",deviceModel.getDevice_id());
        device.put("device_name",deviceModel.getDevice_name());
        device.put("device_attr",deviceModel.getDevice_attr());
        device.put("room_id",deviceModel.getRoom_id());
        // Unlike cmd_gateway_device_edit, this method always sends an empty type_id for "IR" and
        // "Air Condition", whatever the model holds. getProduct_type must not be null.
        if (deviceModel.getProduct_type().equals("IR") || deviceModel.getProduct_type().equals("Air Condition")){

            device.put("type_id","");
        }

        JSONArray arr = new JSONArray();
        // lists must not be null, and an empty list sends an empty cmd_list. An entry with a null
        // getControl is written with name, index and isstudy. Any other entry is written with
        // name, control, query, back and delay and no index, for example
        // {"name":"on","control":...,"query":...,"back":...,"delay":...}.
        for (DeviceModelCMDList l : lists) {
            JSONObject cmd = new JSONObject();
            cmd.put("name",l.getName());
            if (l.getControl() == null){
                cmd.put("index",l.getCmdIndex());
                cmd.put("isstudy",l.getIsstudy());
            }else {
                cmd.put("control",l.getControl());
                cmd.put("query",l.getQuery());
                cmd.put("back",l.getBack());
                cmd.put("delay",l.getDelay());
            }
            arr.put(cmd);
        }

        // cmd_list is added after the loop, so the device object sent always holds the complete
        // array built from every entry.
        device.put("cmd_list",arr);
        json.put("device",device);
        String cmd = json.toString();

        String instruction = new BwInstructCreator().createFinalInstruction(cmd);
        client.insertCmd(instruction,listener);
    }
}
