/*
 * Fetches one batch of alarm, door or event records from the gateway and turns them into SDK
 * record beans. requestData picks the record type name by index and sends the query with the start
 * value and a fixed 20. On a zero status it routes record_list to the matching private parser.
 * Each parser reads the top-level end flag, builds one bean per entry, splits the time text into
 * date and time, and calls its own success method on IMessageListener. Timeouts, non-zero status
 * and every JSON error go to onDoorError, whatever type was queried.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.message;

import android.util.Log;

import com.bw.smartlife.sdk.bean.AlarmRecord;
import com.bw.smartlife.sdk.bean.DoorRecord;
import com.bw.smartlife.sdk.bean.EventRecord;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.MessageService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message.IMessageListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询报警记录、门记录、事件记录
 */

public class MessageModel extends BWBaseMode {
    /**
     * Set once in the constructor; never null-checked before the callbacks use it.
     */
    private IMessageListener listener;

    public MessageModel(IMessageListener listener) {
        this.listener = listener;
    }

    /**
     * index must be 0, 1 or 2, because recordTypes[index] is evaluated before the query is sent;
     * any other value throws ArrayIndexOutOfBoundsException in the caller and no request goes out.
     * start is forwarded unchanged.
     */
    public void requestData(int start, final int index) {
        MessageService messageService = new MessageService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        String sn = SharePreferenceUtils.getBaiweiSn();
        // Position in this array is the index rule shared by the branches in the callback and by
        // the identical array in SetReadMsgIdModel, so the order must not change.
        final String[] recordTypes = {"alarm_record", "door_record", "event_record"};
        final String msgId = MsgTool.buildMsgId();
        // start is sent together with a constant 20; neither is checked here.
        messageService.cmd_msg_query(msgId, accessUserPhone, sn, baiweiToken, recordTypes[index], start, 20, nettyClient, new ResponseListener(msgId) {
            @Override
            public void timeout() {
                Log.i("sjc--------", "timeout: ");
                listener.onDoorError("查询超时!");
            }

            @Override
            public void onResponse(JSONObject object) {
                super.onResponse(object);
                Log.i("sjc--------", "onResponse:" + recordTypes[index] + "-object--" + object.toString());
                try {
                    int status = object.getInt("status");
                    if (status == 0) {
                        // message and its record_list must be present even for an empty result; if
                        // either is missing, the catch reports a failure instead of an empty list.
                        JSONObject message = object.getJSONObject("message");
                        JSONArray record_list = message.getJSONArray("record_list");
                        // index is always 0 to 2 here, because any other value would already have
                        // thrown at recordTypes[index].
                        if (index == 0) {
                            alarmRecordsListener(object, record_list);

                        } else if (index == 1) {
                            doorRecordsListener(object, record_list);

                        } else if (index == 2) {
                            eventRecordsListener(object, record_list);
                        }
                    } else {
                        listener.onDoorError("查询消息失败!");
                    }
                } catch (JSONException e) {
                    listener.onDoorError("查询消息失败!");
                    e.printStackTrace();
                }
            }
        });
    }

    private void alarmRecordsListener(JSONObject object, JSONArray record_list) {
        List<AlarmRecord> alarmRecords = new ArrayList<>();
        try {
            boolean isNew = false;
            // end comes from the top-level reply, not from message. A value of 1 marks every
            // record in this batch as new, any other value marks none, and a missing end fails the
            // whole batch.
            int end = object.getInt("end");
            if (end == 1) {
                isNew = true;
            }
            for (int i = 0; i < record_list.length(); i++) {
                JSONObject jsonObject = record_list.getJSONObject(i);
                AlarmRecord alarmRecord = new AlarmRecord();
                int id = jsonObject.getInt("id");
                int device_id = jsonObject.getInt("device_id");
                int alarm_type = jsonObject.getInt("alarm_type");
                String time = jsonObject.getString("time");
                String device_attr = jsonObject.getString("device_attr");
                String msg = jsonObject.getString("msg");
                alarmRecord.setId(id);
                alarmRecord.setDeviceId(device_id);
                alarmRecord.setAlarmType(alarm_type);
                alarmRecord.setMsg(msg);
                alarmRecord.setNew(isNew);
                alarmRecord.setDeviceAttr(device_attr);
                // Splitting on a single space turns "d t" into date "d" and time "t"; any text
                // that does not split into exactly two parts leaves both unset, but the record is
                // still added.
                String[] split = time.split(" ");
                if (split.length == 2) {
                    alarmRecord.setDate(split[0]);
                    alarmRecord.setTime(split[1]);
                }
                alarmRecords.add(alarmRecord);
            }
            // Called even when record_list is empty, with an empty list.
            listener.onAlarmSuccess(alarmRecords);
        } catch (JSONException e) {
            listener.onDoorError("查询消息失败!");
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the alarm parser, with event in place of alarm_type, no device_attr and an
     * optional user.
     */
    private void doorRecordsListener(JSONObject object, JSONArray record_list) {
        List<DoorRecord> doorRecords = new ArrayList<>();
        try {
            boolean isNew = false;
            int end = object.getInt("end");
            if (end == 1) {
                isNew = true;
            }
            for (int i = 0; i < record_list.length(); i++) {
                JSONObject jsonObject = record_list.getJSONObject(i);
                DoorRecord doorRecord = new DoorRecord();
                int id = jsonObject.getInt("id");
                int device_id = jsonObject.getInt("device_id");
                int event = jsonObject.getInt("event");
                String time = jsonObject.getString("time");
                String msg = jsonObject.getString("msg");
                String user;
                // isNull is true both when the key is absent and when it holds JSON null; in
                // either case setUser is never called and the bean keeps its default.
                if (!jsonObject.isNull("user")){
                     user = jsonObject.getString("user");
                    doorRecord.setUser(user);
                }

                doorRecord.setId(id);
                doorRecord.setDeviceId(device_id);
                doorRecord.setEvent(event);
                doorRecord.setMsg(msg);
                doorRecord.setNew(isNew);
                // Same two-part split rule as for alarm records.
                String[] split = time.split(" ");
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

    /**
     * Event records carry no device fields; id, event_type, time and msg are all required.
     */
    private void eventRecordsListener(JSONObject object, JSONArray record_list) {
        List<EventRecord> eventRecords = new ArrayList<>();
        try {
            boolean isNew = false;
            int end = object.getInt("end");
            if (end == 1) {
                isNew = true;
            }
            for (int i = 0; i < record_list.length(); i++) {
                JSONObject jsonObject = record_list.getJSONObject(i);
                EventRecord eventRecord = new EventRecord();
                int id = jsonObject.getInt("id");
                int event_type = jsonObject.getInt("event_type");
                String time = jsonObject.getString("time");
                String msg = jsonObject.getString("msg");
                eventRecord.setId(id);
                eventRecord.setEventType(event_type);
                eventRecord.setMsg(msg);
                eventRecord.setNew(isNew);
                String[] split = time.split(" ");
                if (split.length == 2) {
                    eventRecord.setDate(split[0]);
                    eventRecord.setTime(split[1]);
                }
                eventRecords.add(eventRecord);
            }
            listener.onEventSuccess(eventRecords);
        } catch (JSONException e) {
            // This class reports every failure through onDoorError, for event and alarm queries as
            // well as door queries.
            listener.onDoorError("查询消息失败!");
            e.printStackTrace();
        }
    }
}
