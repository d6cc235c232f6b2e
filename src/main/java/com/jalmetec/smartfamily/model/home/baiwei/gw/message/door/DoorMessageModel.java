/*
 * Fetches one page of door-lock records for a device and hands them to an IDoorMessageListener as
 * DoorRecord objects. requestData reads the stored token, account phone and gateway sn, sends a
 * "door_record" query through the relay client, and the ResponseListener built with the same
 * message id handles the reply. Each reply produces one callback: success with the parsed list, or
 * an error on a non-zero status or malformed JSON; a timeout also reports an error.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.message.door;

import com.bw.smartlife.sdk.bean.DoorRecord;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.MessageService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message.door.IDoorMessageListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询某个门锁的门记录 (每页20条)
 */
public class DoorMessageModel extends BWBaseMode {
    private IDoorMessageListener listener;

    public DoorMessageModel(IDoorMessageListener listener) {
        this.listener = listener;
    }

    /**
     * begin is passed straight to the query as the page start with a fixed page size of 20;
     * deviceId selects which lock's records are returned.
     */
    public void requestData(int begin, int deviceId) {
        MessageService messageService = new MessageService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        String sn = SharePreferenceUtils.getBaiweiSn();
        // The same msgId goes into both the request and the ResponseListener, so the reply can be
        // matched to this query.
        String msgId = MsgTool.buildMsgId();
        messageService.cmd_msg_query(msgId, accessUserPhone, sn, baiweiToken, "door_record", begin, 20, deviceId, nettyClient, new ResponseListener(msgId) {
            @Override
            public void timeout() {
                listener.onDoorError("查询超时!");
            }

            @Override
            public void onResponse(JSONObject object) {
                super.onResponse(object);
                try {
                    if (object.getInt("status") != 0) {
                        listener.onDoorError("查询消息失败!");
                        return;
                    }
                    // The page-level end flag is copied onto every record of this page: end 1
                    // marks all of them as new, any other value marks none.
                    boolean isNew = object.getInt("end") == 1;
                    JSONArray record_list = object.getJSONObject("message").getJSONArray("record_list");
                    List<DoorRecord> doorRecords = new ArrayList<>();
                    for (int i = 0; i < record_list.length(); i++) {
                        JSONObject jsonObject = record_list.getJSONObject(i);
                        DoorRecord doorRecord = new DoorRecord();
                        // user may be missing or JSON null; the record's user is then left unset
                        // instead of throwing.
                        if (!jsonObject.isNull("user")) {
                            doorRecord.setUser(jsonObject.getString("user"));
                        }
                        doorRecord.setId(jsonObject.getInt("id"));
                        doorRecord.setDeviceId(jsonObject.getInt("device_id"));
                        doorRecord.setEvent(jsonObject.getInt("event"));
                        doorRecord.setMsg(jsonObject.getString("msg"));
                        doorRecord.setNew(isNew);
                        // time is split on single spaces; a value with exactly one space, such as
                        // "a b", sets date "a" and time "b", while any other shape leaves both
                        // unset.
                        String[] split = jsonObject.getString("time").split(" ");
                        if (split.length == 2) {
                            doorRecord.setDate(split[0]);
                            doorRecord.setTime(split[1]);
                        }
                        doorRecords.add(doorRecord);
                    }
                    listener.onDoorSuccess(doorRecords);
                } catch (JSONException e) {
                    listener.onDoorError("查询消息失败!");
                    e.printStackTrace();
                }
            }
        });
    }
}
