/*
 * Builds the power_record_query get request for one device and queues it on the client with the
 * caller's listener, after BwInstructCreator wraps the serialised JSON. The record's unit decides
 * which date fields go into the device object, and a JSONException propagates to the caller.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.PowerRecord;
import com.bw.smartlife.sdk.dao.IPowerDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class PowerDao implements IPowerDao {
    /**
     * unit must be non-null, because equals is called on it. Each finer unit adds one more date
     * field: month sends year; day sends year and month; hour sends year, month and day. The
     * comparison is case-sensitive, so a unit such as Day matches no branch.
     */
    @Override
    public void cmd_gateway_power_record_query(String msg_id, String from, String to, String token, PowerRecord powerRecord, INettyClient client, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msg_id);
        json.put("msg_class", "power_mgmt");
        json.put("msg_name", "power_record_query");
        json.put("msg_type", "get");
        json.put("token", token);
        JSONObject device = new JSONObject();
        device.put("device_id", powerRecord.getDevice_id());
        device.put("unit", powerRecord.getUnit());
        // unit is written to the payload before the branch, so an unmatched value still reaches
        // the request, with only device_id and unit in the device object.
        String unit = powerRecord.getUnit();
        if (unit.equals("day")) {
            device.put("year", powerRecord.getYear());
            device.put("month", powerRecord.getMonth());
        } else if (unit.equals("month")) {
            device.put("year", powerRecord.getYear());
        } else if (unit.equals("hour")){
            device.put("year", powerRecord.getYear());
            device.put("month", powerRecord.getMonth());
            device.put("day", powerRecord.getDay());
        }
        json.put("device", device);
        String cmd = json.toString();
        BwInstructCreator creator = new BwInstructCreator();
        String instruction = creator.createFinalInstruction(cmd);
        client.insertCmd(instruction, resonListener);
    }
}
