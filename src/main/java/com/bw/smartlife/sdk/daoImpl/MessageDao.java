/*
 * Builds message-management requests and queues each one on the client with the caller's listener,
 * after BwInstructCreator wraps the serialised JSON. Every method here catches JSONException
 * itself rather than declaring it. The stack trace is printed and nothing is queued, so neither
 * the caller nor the listener learns of the failure. Methods with no to parameter always send to
 * as an empty string. The payload sits under message, config or user depending on the request, and
 * no method keeps state between calls.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.dao.IMessageDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDao implements IMessageDao {

    /**
     * Sends the msg_query get request with type, begin and count nested under message. The values
     * are sent as given, with no range check, so zero or negative begin or count reach the request
     * unchanged.
     */
    @Override
    public void cmd_msg_query(String msgId, String from, String to, String token, String type, int begin, int count, INettyClient nettyClient, ResponseListener resonListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("api_version", "0.1");
            json.put("from", from);
            json.put("to", to);
            json.put("msg_id", msgId);
            json.put("msg_class", "msg_mgmt");
            json.put("msg_name", "msg_query");
            json.put("msg_type", "get");
            json.put("token", token);
            JSONObject dataJo = new JSONObject();
            dataJo.put("type", type);
            dataJo.put("begin", begin);
            dataJo.put("count", count);
            json.put("message", dataJo);
            String command = json.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            // insertCmd sits last inside the try, so it runs only after every put has succeeded.
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This overload of the query above also puts device_id into the message object. device_id is
     * an int, so it is always present, unlike the Integer values elsewhere that put drops when
     * null.
     */
    @Override
    public void cmd_msg_query(String msgId, String from, String to, String token, String type, int begin, int count, int device_id, INettyClient nettyClient, ResponseListener resonListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("api_version", "0.1");
            json.put("from", from);
            json.put("to", to);
            json.put("msg_id", msgId);
            json.put("msg_class", "msg_mgmt");
            json.put("msg_name", "msg_query");
            json.put("msg_type", "get");
            json.put("token", token);
            JSONObject dataJo = new JSONObject();
            dataJo.put("type", type);
            dataJo.put("begin", begin);
            dataJo.put("count", count);
            dataJo.put("device_id",device_id);
            json.put("message", dataJo);
            String command = json.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the unread count for one message type; the message object holds only type.
     */
    @Override
    public void cmd_unread_num_get(String msgId, String from, String to, String token, String type, INettyClient nettyClient, ResponseListener resonListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("api_version", "0.1");
            json.put("from", from);
            json.put("to", to);
            json.put("msg_id", msgId);
            json.put("msg_class", "msg_mgmt");
            json.put("msg_name", "unread_num_get");
            json.put("msg_type", "get");
            json.put("token", token);
            JSONObject dataJo = new JSONObject();
            dataJo.put("type", type);
            json.put("message", dataJo);
            String command = json.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends read_msgid_set, a set request unlike the get queries above, with type and id under
     * message. A null id is dropped from the object by put.
     */
    @Override
    public void cmd_read_msgid_set(String msg_id, String from, String to, String token, String type, Integer id, INettyClient client, ResponseListener resonListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("api_version", "0.1");
            json.put("from", from);
            json.put("to", to);
            json.put("msg_id", msg_id);
            json.put("msg_class", "msg_mgmt");
            json.put("msg_name", "read_msgid_set");
            json.put("msg_type", "set");
            json.put("token", token);
            JSONObject dataJo = new JSONObject();
            dataJo.put("type", type);
            dataJo.put("id", id);
            json.put("message", dataJo);
            String cmd = json.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(cmd);
            client.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the push configuration for a type. The payload key here is config rather than message.
     */
    @Override
    public void cmd_msgpush_getconfig(String msgId, String from, String to, String token, String type,INettyClient nettyClient, ResponseListener resonListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("api_version", "0.1");
            json.put("from", from);
            json.put("to", to);
            json.put("msg_id", msgId);
            json.put("msg_class", "msg_mgmt");
            json.put("msg_name", "msgpush_getconfig");
            json.put("msg_type", "get");
            json.put("token", token);
            JSONObject dataJo = new JSONObject();
            dataJo.put("type", type);
            json.put("config", dataJo);
            String command = json.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the push configuration, with the ints app, sms, wechat and email nested beside type
     * under config. Each value is sent as passed, with no range check.
     */
    @Override
    public void cmd_msgpush_setconfig(String msgId, String from, String to, String token, String type, int app, int sms, int wechat, int email, INettyClient nettyClient, ResponseListener resonListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("api_version", "0.1");
            json.put("from", from);
            json.put("to", to);
            json.put("msg_id", msgId);
            json.put("msg_class", "msg_mgmt");
            json.put("msg_name", "msgpush_setconfig");
            json.put("msg_type", "set");
            json.put("token", token);
            JSONObject dataJo = new JSONObject();
            dataJo.put("type", type);
            dataJo.put("app", app);
            dataJo.put("sms", sms);
            dataJo.put("wechat", wechat);
            dataJo.put("email", email);
            json.put("config", dataJo);
            String command = json.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries the SMS balance for a gateway. The gateway serial goes under config with the
     * camel-case key gatewaySn, and to is fixed to an empty string rather than taken from the
     * caller.
     */
    @Override
    public void cmd_msgpush_getsmsbalance(String msgId, String from, String token, String gateway_sn,
                                          INettyClient nettyClient, ResponseListener resonListener) {

        JSONObject json = new JSONObject();
        try {
            json.put("api_version", "0.1");
            json.put("from", from);
            json.put("to", "");
            json.put("msg_id", msgId);
            json.put("msg_class", "msg_mgmt");
            json.put("msg_name", "msgpush_getsmsbalance");
            json.put("msg_type", "get");
            json.put("token", token);
            JSONObject dataJo = new JSONObject();
            dataJo.put("gatewaySn",gateway_sn);
            json.put("config", dataJo);
            String command = json.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the email setting with a header-only get request, with no payload object added.
     */
    @Override
    public void cmd_get_email(String msgId, String from,  String token,
                                          INettyClient nettyClient, ResponseListener resonListener) {

        JSONObject json = new JSONObject();
        try {
            json.put("api_version", "0.1");
            json.put("from", from);
            json.put("to", "");
            json.put("msg_id", msgId);
            json.put("msg_class", "msg_mgmt");
            json.put("msg_name", "get_email");
            json.put("msg_type", "get");
            json.put("token", token);
            String command = json.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the address under user.email. The method is named cmd_set_mail while the msg_name it
     * sends is set_email.
     */
    @Override
    public void cmd_set_mail(String msgId, String from, String token,String email,
                              INettyClient nettyClient, ResponseListener resonListener) {

        JSONObject json = new JSONObject();
        try {
            json.put("api_version", "0.1");
            json.put("from", from);
            json.put("to", "");
            json.put("msg_id", msgId);
            json.put("msg_class", "msg_mgmt");
            json.put("msg_name", "set_email");
            json.put("msg_type", "set");
            json.put("token", token);
            JSONObject config = new JSONObject();
            config.put("email",email);
            json.put("user", config);
            String command = json.toString();
            BwInstructCreator creator = new BwInstructCreator();
            String instruction = creator.createFinalInstruction(command);
            nettyClient.insertCmd(instruction, resonListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
