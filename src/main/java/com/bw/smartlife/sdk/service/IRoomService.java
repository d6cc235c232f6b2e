/*
 * Declares room add, edit and delete with the same signatures as IRoomDao. Each takes a whole
 * Room, delete included, and may throw JSONException.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.Room;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IRoomService {
    void cmd_room_add(String msgId, String from, String to, String token, Room room, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_room_edit(String msgId, String from, String to, String token, Room room, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Delete needs a Room object rather than a bare id.
     */
    void cmd_room_del(String msgId, String from, String to, String token, Room room, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
