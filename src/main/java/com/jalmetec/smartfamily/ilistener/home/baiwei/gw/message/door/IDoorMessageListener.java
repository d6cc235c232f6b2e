/*
 * Callback for door records only: a list of SDK DoorRecord on success, an error message otherwise.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message.door;

import com.bw.smartlife.sdk.bean.DoorRecord;

import java.util.List;

public interface IDoorMessageListener {

    void onDoorSuccess(List<DoorRecord> doorRecords);

    void onDoorError(String errorMsg);
}
