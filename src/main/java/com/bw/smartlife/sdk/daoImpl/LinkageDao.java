/*
 * Builds linkage-management requests and queues each one on the client with the caller's listener,
 * after BwInstructCreator wraps the serialised JSON. Add and edit share one layout: header keys,
 * then a linkage object with the model's scalar fields, a timer object from the time-setting
 * model, and two arrays (origin from the origin list, link from the link list). Both the control
 * request and the full edit use msg_name linkage_edit and differ only in how much of the linkage
 * they carry. Nothing is stored between calls, and a JSONException propagates to the caller.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.LinckageTimeSettingModel;
import com.bw.smartlife.sdk.bean.LinkageModel;
import com.bw.smartlife.sdk.bean.LinkageModelLink;
import com.bw.smartlife.sdk.bean.LinkageModelOrigin;
import com.bw.smartlife.sdk.dao.ILinkageDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;
import com.bw.smartlife.sdk.utils.CommonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkageDao implements ILinkageDao {
    /**
     * Sends a linkage_edit request whose linkage object holds only id and state, without name,
     * delay, timer, origin or link.
     */
    @Override
    public void cmd_gateway_linkage_control(String msg_id, String from, String to, String token, LinkageModel linkageModel, INettyClient client, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msg_id);
        json.put("msg_class", "linkage_mgmt");
        json.put("msg_name", "linkage_edit");
        json.put("msg_type", "set");
        json.put("token", token);
        JSONObject linkage = new JSONObject();
        linkage.put("id", linkageModel.getId());
        linkage.put("state", linkageModel.getState());
        json.put("linkage", linkage);
        String cmd = json.toString();
        BwInstructCreator creator = new BwInstructCreator();
        String instruction = creator.createFinalInstruction(cmd);
        client.insertCmd(instruction, resonListener);
    }

    /**
     * Builds a linkage_add request whose linkage has no id. name, state and delay come from
     * linkageModel, while mode and the timer come from linckageTimeSettingModel. Both lists are
     * iterated directly, so they must be non-null; an empty list produces an empty JSON array
     * rather than a missing key.
     */
    @Override
    public void cmd_gateway_linkage_add(String msg_id, String from, String to, String token
            , LinkageModel linkageModel, List<LinkageModelOrigin> linkageModelOrigins, List<LinkageModelLink> linkageModelLinks, LinckageTimeSettingModel linckageTimeSettingModel
            , INettyClient client, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msg_id);
        json.put("msg_class", "linkage_mgmt");
        json.put("msg_name", "linkage_add");
        json.put("msg_type", "set");
        json.put("token", token);
        JSONObject linkage = new JSONObject();
        linkage.put("name", linkageModel.getName());
        linkage.put("state", linkageModel.getState());
        linkage.put("delay", linkageModel.getDelay());
        linkage.put("mode", linckageTimeSettingModel.getMode());
        // The timer type decides the shape. For type 0, start_date and end_date are always
        // written. For any other type those two keys are not written at all, while start_time,
        // end_time and repeat are written for every type.
        JSONObject timer = new JSONObject();
        timer.put("type", linckageTimeSettingModel.getType());
        if (linckageTimeSettingModel.getType() == 0) {//only type 0 carries dates; the all-zero date is sent as empty
            if (!CommonUtils.getYMD(0,0,0,0,0).equals(linckageTimeSettingModel.getStart_date())) {
                timer.put("start_date", linckageTimeSettingModel.getStart_date());
            } else {
                // Writing an empty string keeps the start_date key present for type 0 even when
                // the model holds the all-zero value.
                timer.put("start_date", "");
            }
            if (!CommonUtils.getYMD(0,0,0,0,0).equals(linckageTimeSettingModel.getEnd_date())) {
                timer.put("end_date", linckageTimeSettingModel.getEnd_date());
            } else {
                timer.put("end_date", "");
            }
        }
        timer.put("start_time", linckageTimeSettingModel.getStart_time());
        timer.put("end_time", linckageTimeSettingModel.getEnd_time());
        timer.put("repeat", linckageTimeSettingModel.getRepeat());
        linkage.put("timer", timer);


        // Both arrays are attached to linkage only after both loops finish, and insertCmd comes
        // last, so a JSONException in either loop stops the method before anything is queued.
        JSONArray origin = new JSONArray();
        JSONArray link = new JSONArray();
        // Each origin entry copies device_id and condition, and nests device_status as its own
        // JSON object built from the model's value rather than as a plain string.
        for (LinkageModelOrigin temp : linkageModelOrigins) {
            JSONObject object = new JSONObject();
            object.put("device_id",temp.getDevice_id());
            object.put("condition",temp.getCondition());
            JSONObject deviceStatus = new JSONObject(temp.getDevice_status());
            object.put("device_status",deviceStatus);
            origin.put(object);
        }
        // Each link entry always carries type and delay. Type 0 adds device_id and a nested
        // device_status object, type 1 adds scene_id, and any other type sends only the two common
        // keys. For example, a link of type 1 with scene 5 and delay 3 becomes {type:1, delay:3,
        // scene_id:5}.
        for (LinkageModelLink temp:linkageModelLinks) {
            JSONObject object = new JSONObject();
            object.put("type",temp.getType());
            object.put("delay",temp.getDelay());
            if (temp.getType() == 0) {
                object.put("device_id",temp.getDevice_id());
                JSONObject deviceStatus = new JSONObject(temp.getDevice_status());
                object.put("device_status",deviceStatus);
            } else if (temp.getType() == 1) {
                object.put("scene_id",temp.getScene_id());
            }
            link.put(object);
        }
        linkage.put("origin", origin);
        linkage.put("link", link);
        json.put("linkage", linkage);
        String cmd = json.toString();
        BwInstructCreator creator = new BwInstructCreator();
        String instruction = creator.createFinalInstruction(cmd);
        client.insertCmd(instruction, resonListener);
    }

    /**
     * Builds the full linkage_edit request: the same layout as linkage_add plus the linkage id, so
     * the whole linkage, including the timer and both arrays, is sent again. The add and edit
     * bodies are built by separate copies of the same code, so a layout change in one is not
     * picked up by the other.
     */
    @Override
    public void cmd_gateway_linkage_edit(String msg_id, String from, String to, String token, LinkageModel linkageModel, List<LinkageModelOrigin> linkageModelOrigins, List<LinkageModelLink> linkageModelLinks, LinckageTimeSettingModel linckageTimeSettingModel, INettyClient client, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msg_id);
        json.put("msg_class", "linkage_mgmt");
        json.put("msg_name", "linkage_edit");
        json.put("msg_type", "set");
        json.put("token", token);
        JSONObject linkage = new JSONObject();
        linkage.put("id", linkageModel.getId());
        linkage.put("name", linkageModel.getName());
        linkage.put("state", linkageModel.getState());
        linkage.put("delay", linkageModel.getDelay());
        linkage.put("mode", linckageTimeSettingModel.getMode());
        JSONObject timer = new JSONObject();
        timer.put("type", linckageTimeSettingModel.getType());
        if (linckageTimeSettingModel.getType() == 0) {//only type 0 carries dates; the all-zero date is sent as empty
            if (!CommonUtils.getYMD(0,0,0,0,0).equals(linckageTimeSettingModel.getStart_date())) {
                timer.put("start_date", linckageTimeSettingModel.getStart_date());
            } else {
                timer.put("start_date", "");
            }
            if (!CommonUtils.getYMD(0,0,0,0,0).equals(linckageTimeSettingModel.getEnd_date())) {
                timer.put("end_date", linckageTimeSettingModel.getEnd_date());
            } else {
                timer.put("end_date", "");
            }
        }
        timer.put("start_time", linckageTimeSettingModel.getStart_time());
        timer.put("end_time", linckageTimeSettingModel.getEnd_time());
        timer.put("repeat", linckageTimeSettingModel.getRepeat());
        linkage.put("timer", timer);


        // As in the add request, origin and link are filled from the lists in list order and
        // attached together after both loops.
        JSONArray origin = new JSONArray();
        JSONArray link = new JSONArray();
        for (LinkageModelOrigin temp : linkageModelOrigins) {
            JSONObject object = new JSONObject();
            object.put("device_id",temp.getDevice_id());
            object.put("condition",temp.getCondition());
            JSONObject deviceStatus = new JSONObject(temp.getDevice_status());
            object.put("device_status",deviceStatus);
            origin.put(object);
        }
        for (LinkageModelLink temp:linkageModelLinks) {
            JSONObject object = new JSONObject();
            object.put("type",temp.getType());
            object.put("delay",temp.getDelay());
            if (temp.getType() == 0) {
                object.put("device_id",temp.getDevice_id());
                JSONObject deviceStatus = new JSONObject(temp.getDevice_status());
                object.put("device_status",deviceStatus);
            } else if (temp.getType() == 1) {
                object.put("scene_id",temp.getScene_id());
            }
            link.put(object);
        }
        linkage.put("origin", origin);
        linkage.put("link", link);
        json.put("linkage", linkage);
        String cmd = json.toString();
        BwInstructCreator creator = new BwInstructCreator();
        String instruction = creator.createFinalInstruction(cmd);
        client.insertCmd(instruction, resonListener);
    }

    /**
     * Sends linkage_del with linkage_list as an array of {id: n} objects, one per idList entry in
     * list order. Duplicate ids are sent as repeated entries, and an empty list sends an empty
     * array. A null entry yields an empty object, because put drops null values.
     */
    @Override
    public void cmd_gateway_linkage_del(String msg_id, String from, String to, String token, List<Integer> idList, INettyClient client, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msg_id);
        json.put("msg_class", "linkage_mgmt");
        json.put("msg_name", "linkage_del");
        json.put("msg_type", "set");
        json.put("token", token);
        JSONArray array = new JSONArray();
        for (Integer temp:idList){
            JSONObject obj = new JSONObject();
            obj.put("id",temp);
            array.put(obj);
        }
        json.put("linkage_list", array);
        String cmd = json.toString();
        BwInstructCreator creator = new BwInstructCreator();
        String instruction = creator.createFinalInstruction(cmd);
        client.insertCmd(instruction, resonListener);

    }
}
