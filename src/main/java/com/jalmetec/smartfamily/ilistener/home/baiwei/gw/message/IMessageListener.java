/*
 * Callback for message queries with one success method per record kind (alarm, event and door),
 * each given a list of SDK records, and a single error method, onDoorError, shared by all three.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message;

import com.bw.smartlife.sdk.bean.AlarmRecord;
import com.bw.smartlife.sdk.bean.DoorRecord;
import com.bw.smartlife.sdk.bean.EventRecord;

import java.util.List;

public interface IMessageListener {

    void onAlarmSuccess(List<AlarmRecord> alarmRecords);

    void onEventSuccess(List<EventRecord> eventRecords);

    void onDoorSuccess(List<DoorRecord> doorRecords);

    void onDoorError(String errorMsg);
}
