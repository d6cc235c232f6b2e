/*
 * Edits, deletes and adds rooms on a gateway through RoomService. Each call is authenticated with
 * the stored phone number and token and tagged with a fresh message id. All three methods follow
 * one pattern: send the command over the inherited nettyClient, then check the status field of the
 * asynchronous reply and call the matching success or error method of the RoomManageListener held
 * since construction. Timeouts, non-zero status, unreadable replies and JSON errors while building
 * a command all end in that method's error callback.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.bean.Room;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.RoomService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.RoomManageListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomManageMode extends BWBaseMode {

    /**
     * Shared by all three operations; each operation uses its own pair of success and error
     * methods on it.
     */
    private RoomManageListener roommanagelistener;

    public RoomManageMode(RoomManageListener roommanagelistener) {
        this.roommanagelistener = roommanagelistener;
    }

    /**
     * Sends the edited room to gateway sn. name is not part of the command; the listener only
     * captures it and hands it back unchanged in onRoomManageSuccess when status is 0.
     */
    public void requestData(String sn, Room room, String name) {
        //获取用户名和token
        String user_name = SharePreferenceUtils.getAccessUserPhone();
        String token = SharePreferenceUtils.getBaiweiToken();
        //msg  id
        String msg = MsgTool.buildMsgId();
        RoomService roomService = new RoomService();
        try {
            roomService.cmd_room_edit(msg, user_name, sn, token, room, nettyClient, new ResponseListener(msg) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout---");
                    roommanagelistener.onRoomManageAttornError("网络异常");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "房间管理的" + object.toString());
                    try {
                        int status = object.getInt("status");
                        // Only status 0 counts as success, and nothing else in the reply body is
                        // read.
                        if (status == 0) {
                            roommanagelistener.onRoomManageSuccess(name);
                        } else {
                            roommanagelistener.onRoomManageAttornError("编辑失败");
                        }

                    } catch (JSONException e1) {
                        // A reply without an integer status gets the same edit-failure message as
                        // a non-zero status.
                        roommanagelistener.onRoomManageAttornError("编辑失败");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            roommanagelistener.onRoomManageAttornError("网络异常");
        }
    }


    /**
     * Deletes room from gateway sn. Every failure, including a rejected status, is reported with
     * the same network-error text, so the message cannot tell a timeout apart from a refusal.
     */
    public void deleteRoom(String sn, Room room) {
        //获取用户名和token
        String user_name = SharePreferenceUtils.getAccessUserPhone();
        String token = SharePreferenceUtils.getBaiweiToken();
        //msg  id
        String msg = MsgTool.buildMsgId();
        RoomService roomService = new RoomService();
        try {
            roomService.cmd_room_del(msg, user_name, sn, token, room, nettyClient, new ResponseListener(msg) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout---");
                    roommanagelistener.onRoomDeleteError("网络异常");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "删除" + object.toString());
                    try {
                        int status = object.getInt("status");
                        if (status == 0) {
                            roommanagelistener.onRoomDeleteSuccess();
                        } else {
                            roommanagelistener.onRoomDeleteError("网络异常");
                        }

                    } catch (JSONException e1) {
                        roommanagelistener.onRoomDeleteError("网络异常");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            roommanagelistener.onRoomDeleteError("网络异常");
        }
    }

    /**
     * Creates room on gateway sn and reports the gateway's copy of the room, not the Room object
     * passed in.
     */
    public void addRoom(String sn, Room room) {
        //获取用户名和token
        String user_name = SharePreferenceUtils.getAccessUserPhone();
        String token = SharePreferenceUtils.getBaiweiToken();
        //msg  id
        String msg = MsgTool.buildMsgId();
        RoomService roomService = new RoomService();
        try {
            roomService.cmd_room_add(msg, user_name, sn, token, room, nettyClient, new ResponseListener(msg) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout---");
                    roommanagelistener.onRoomAddError("网络异常");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "添加房间" + object.toString());
                    try {
                        int status = object.getInt("status");
                        if (status == 0) {
                            // On success the new room's id, name and create_time are read from the
                            // reply's room object, so the id the gateway assigned reaches the
                            // caller. If any of the three is missing, the JSONException path
                            // reports an add error instead of success.
                            JSONObject mtroom = object.getJSONObject("room");
                            int id = mtroom.getInt("id");
                            String name = mtroom.getString("name");
                            String create_time = mtroom.getString("create_time");
                            roommanagelistener.onRoomAddSuccess(id,name,create_time);
                        } else {
                            roommanagelistener.onRoomAddError("网络异常");
                        }

                    } catch (JSONException e1) {
                        roommanagelistener.onRoomAddError("网络异常");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            roommanagelistener.onRoomAddError("网络异常");
        }
    }
}
