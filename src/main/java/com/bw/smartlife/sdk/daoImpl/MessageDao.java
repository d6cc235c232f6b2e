package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.dao.IMessageDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the other request builders, these methods catch JSONException themselves and only print
 * the stack trace. On failure nothing is queued, the caller gets no exception, and this code never
 * calls the listener.
 */
public class MessageDao implements IMessageDao {

    @Override
    public void cmd_msg_query(String msgId, String from, String to, String token, String type, int begin, int count, INettyClient nettyClient, ResponseListener resonListener) {
        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("api_version", "0.1");
            obj1.put("from", from);
            obj1.put("to", to);
            obj1.put("msg_id", msgId);
            obj1.put("msg_class", "msg_mgmt");
            obj1.put("msg_name", "msg_query");
            obj1.put("msg_type", "get");
            obj1.put("token", token);
            JSONObject dataJo = new JSONObject();
            dataJo.put("type", type);
            // begin and count are sent as given, with no paging check here.
            dataJo.put("begin", begin);
            dataJo.put("count", count);
            obj1.put("message", dataJo);
            String command = obj1.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request as the overload above, with device_id added inside "message" to narrow the
     * query.
     */
    @Override
    public void cmd_msg_query(String msgId, String from, String to, String token, String type, int begin, int count, int device_id, INettyClient nettyClient, ResponseListener resonListener) {
        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("api_version", "0.1");
            obj1.put("from", from);
            obj1.put("to", to);
            obj1.put("msg_id", msgId);
            obj1.put("msg_class", "msg_mgmt");
            obj1.put("msg_name", "msg_query");
            obj1.put("msg_type", "get");
            obj1.put("token", token);
            JSONObject dataJo = new JSONObject();
            dataJo.put("type", type);
            dataJo.put("begin", begin);
            dataJo.put("count", count);
            dataJo.put("device_id",device_id);
            obj1.put("message", dataJo);
            String command = obj1.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cmd_unread_num_get(String msgId, String from, String to, String token, String type, INettyClient nettyClient, ResponseListener resonListener) {
        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("api_version", "0.1");
            obj1.put("from", from);
            obj1.put("to", to);
            obj1.put("msg_id", msgId);
            obj1.put("msg_class", "msg_mgmt");
            obj1.put("msg_name", "unread_num_get");
            obj1.put("msg_type", "get");
            obj1.put("token", token);
            JSONObject dataJo = new JSONObject();
            dataJo.put("type", type);
            obj1.put("message", dataJo);
            String command = obj1.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cmd_read_msgid_set(String msg_id, String from, String to, String token, String type, Integer id, INettyClient client, ResponseListener resonListener) {
        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("api_version", "0.1");
            obj1.put("from", from);
            obj1.put("to", to);
            obj1.put("msg_id", msg_id);
            obj1.put("msg_class", "msg_mgmt");
            obj1.put("msg_name", "read_msgid_set");
            obj1.put("msg_type", "set");
            obj1.put("token", token);
            JSONObject dataJo = new JSONObject();
            dataJo.put("type", type);
            // id is an Integer. A null id removes the key, so the request has only the type.
            dataJo.put("id", id);
            obj1.put("message", dataJo);
            String cmd = obj1.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(cmd);
            client.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cmd_msgpush_getconfig(String msgId, String from, String to, String token, String type,INettyClient nettyClient, ResponseListener resonListener) {
        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("api_version", "0.1");
            obj1.put("from", from);
            obj1.put("to", to);
            obj1.put("msg_id", msgId);
            obj1.put("msg_class", "msg_mgmt");
            obj1.put("msg_name", "msgpush_getconfig");
            obj1.put("msg_type", "get");
            obj1.put("token", token);
            JSONObject dataJo = new JSONObject();
            dataJo.put("type", type);
            // The settings requests nest their payload under "config", where the query requests
            // use "message".
            obj1.put("config", dataJo);
            String command = obj1.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The four channel values are passed as plain ints, with no validation here.
     */
    @Override
    public void cmd_msgpush_setconfig(String msgId, String from, String to, String token, String type, int app, int sms, int wechat, int email, INettyClient nettyClient, ResponseListener resonListener) {
        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("api_version", "0.1");
            obj1.put("from", from);
            obj1.put("to", to);
            obj1.put("msg_id", msgId);
            obj1.put("msg_class", "msg_mgmt");
            obj1.put("msg_name", "msgpush_setconfig");
            obj1.put("msg_type", "set");
            obj1.put("token", token);
            JSONObject dataJo = new JSONObject();
            dataJo.put("type", type);
            dataJo.put("app", app);
            dataJo.put("sms", sms);
            dataJo.put("wechat", wechat);
            dataJo.put("email", email);
            obj1.put("config", dataJo);
            String command = obj1.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cmd_msgpush_getsmsbalance(String msgId, String from, String token, String gateway_sn,
                                          INettyClient nettyClient, ResponseListener resonListener) {

        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("api_version", "0.1");
            obj1.put("from", from);
            // These account-level requests always send an empty "to". The target is named in the
            // payload instead.
            obj1.put("to", "");
            obj1.put("msg_id", msgId);
            obj1.put("msg_class", "msg_mgmt");
            obj1.put("msg_name", "msgpush_getsmsbalance");
            obj1.put("msg_type", "get");
            obj1.put("token", token);
            JSONObject dataJo = new JSONObject();
            // This key is camelCase "gatewaySn", unlike the snake_case keys elsewhere in the
            // request.
            dataJo.put("gatewaySn",gateway_sn);
            obj1.put("config", dataJo);
            String command = obj1.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cmd_get_email(String msgId, String from,  String token,
                                          INettyClient nettyClient, ResponseListener resonListener) {

        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("api_version", "0.1");
            obj1.put("from", from);
            // Same empty "to" as the balance query. This request has no payload object.
            obj1.put("to", "");
            obj1.put("msg_id", msgId);
            obj1.put("msg_class", "msg_mgmt");
            obj1.put("msg_name", "get_email");
            obj1.put("msg_type", "get");
            obj1.put("token", token);
            String command = obj1.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cmd_set_mail(String msgId, String from, String token,String email,
                              INettyClient nettyClient, ResponseListener resonListener) {

        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("api_version", "0.1");
            obj1.put("from", from);
            obj1.put("to", "");
            obj1.put("msg_id", msgId);
            obj1.put("msg_class", "msg_mgmt");
            // The method is cmd_set_mail, but msg_name is "set_email" and the payload is nested
            // under "user".
            obj1.put("msg_name", "set_email");
            obj1.put("msg_type", "set");
            obj1.put("token", token);
            JSONObject config = new JSONObject();
            config.put("email",email);
            obj1.put("user", config);
            String command = obj1.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
