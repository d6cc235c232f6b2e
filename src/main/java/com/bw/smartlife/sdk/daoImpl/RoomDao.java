/*
 * Builds room-management request messages for a gateway and queues them on a long-lived
 * connection. Each method fills the same envelope (api_version, from, to, msg_id, msg_class
 * room_mgmt, msg_name, msg_type set, token) and attaches a room payload. It then serializes the
 * message, passes the text through BwInstructCreator.createFinalInstruction and hands the result,
 * with the caller's listener, to INettyClient.insertCmd. The class keeps no fields, so each call
 * is independent and its reply reaches only the listener passed in.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.Room;
import com.bw.smartlife.sdk.dao.IRoomDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomDao implements IRoomDao {
    /**
     * Adds a room by name only; no id is written, so the room object carries a single key.
     */
    @Override
    public void cmd_room_add(String msgId, String from, String to, String token, Room room, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msgId);
        json.put("msg_class", "room_mgmt");
        json.put("msg_name", "room_add");
        json.put("msg_type", "set");
        json.put("token", token);

        JSONObject roomJO = new JSONObject();
            roomJO.put("name", room.getName());
        json.put("room", roomJO);

        //生成最后的指令
        String cmd = json.toString();
        // A new creator is made on every call; it receives the fully serialized JSON text, so
        // every field must be in place before toString runs.
        BwInstructCreator bic = new BwInstructCreator();
        String instruction = bic.createFinalInstruction(cmd);

        //通过长连接发送指令
        nettyClient.insertCmd(instruction, resonListener);
    }

    /**
     * Unlike add, the room object carries the id alongside the name, so the Room passed in must
     * already hold the id of an existing room.
     */
    @Override
    public void cmd_room_edit(String msgId, String from, String to, String token, Room room, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msgId);
        json.put("msg_class", "room_mgmt");
        json.put("msg_name", "room_edit");
        json.put("msg_type", "set");
        json.put("token", token);

        JSONObject roomJO = new JSONObject();
            roomJO.put("id", room.getId());
            roomJO.put("name", room.getName());
        json.put("room", roomJO);

        //生成最后的指令
        String cmd = json.toString();
        BwInstructCreator bic = new BwInstructCreator();
        String instruction = bic.createFinalInstruction(cmd);

        //通过长连接发送指令
        nettyClient.insertCmd(instruction, resonListener);
    }

    /**
     * Deletion sends only the room's id, wrapped in a one-element room_list array; for example, id
     * 3 gives room_list [{"id":3}], and the name is not sent.
     */
    @Override
    public void cmd_room_del(String msgId, String from, String to, String token, Room room, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msgId);
        json.put("msg_class", "room_mgmt");
        json.put("msg_name", "room_del");
        json.put("msg_type", "set");
        json.put("token", token);

        JSONArray roomListJA = new JSONArray();
            JSONObject roomListJO0 = new JSONObject();
                roomListJO0.put("id", room.getId());
            roomListJA.put(roomListJO0);
        json.put("room_list", roomListJA);

        //生成最后的指令
        String cmd = json.toString();
        BwInstructCreator bic = new BwInstructCreator();
        String instruction = bic.createFinalInstruction(cmd);

        //通过长连接发送指令
        nettyClient.insertCmd(instruction, resonListener);
    }
}
