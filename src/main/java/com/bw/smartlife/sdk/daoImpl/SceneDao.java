/*
 * Builds scene-management messages (msg_class scene_mgmt) that delete, add, edit and run gateway
 * scenes, and queues each one on the long connection. Every method writes the shared envelope,
 * adds a scene or scene_list payload, serializes it, converts it with
 * BwInstructCreator.createFinalInstruction and passes it with the listener to
 * INettyClient.insertCmd. Add and edit turn each SceneModelContent into an instruct_list entry
 * whose device_status text is parsed into a nested JSON object, so malformed status text throws
 * JSONException and nothing is queued. The class holds no state between calls.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.SceneModel;
import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.bw.smartlife.sdk.dao.ISceneDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SceneDao implements ISceneDao {
    /**
     * Deletes several scenes in one message, turning each id into an {"id":n} object in list
     * order; for example, ids [2,7] give scene_list [{"id":2},{"id":7}]. An empty list still sends
     * a message with an empty scene_list, and duplicate ids are sent as given.
     */
    @Override
    public void cmd_gateway_scene_del(String msgId, String from, String to, String token, List<Integer> sceneIdList, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msgId);
        json.put("msg_class", "scene_mgmt");
        json.put("msg_name", "scene_del");
        json.put("msg_type", "set");
        json.put("token", token);

        JSONArray ja = new JSONArray();
        for (Integer sceneId : sceneIdList) {
            JSONObject jo = new JSONObject();
                jo.put("id", sceneId);
            ja.put(jo);
        }
        json.put("scene_list", ja);

        //生成最后的指令
        String cmd = json.toString();
        BwInstructCreator bic = new BwInstructCreator();
        String instruction = bic.createFinalInstruction(cmd);

        //通过长连接发送指令
        nettyClient.insertCmd(instruction, resonListener);
    }


    /**
     * Scene add sends name, room_id and the scene-level delay, with no scene id, plus one
     * instruct_list entry per content item in list order. An empty content list sends an empty
     * instruct_list.
     */
    @Override
    public void cmd_gateway_scene_add(String msgId, String from, String to, String token, SceneModel scene, List<SceneModelContent> sceneContentList,
                                      INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msgId);
        json.put("msg_class", "scene_mgmt");
        json.put("msg_name", "scene_add");
        json.put("msg_type", "set");
        json.put("token", token);

        JSONObject sceneJO = new JSONObject();
            sceneJO.put("name", scene.getName());
            sceneJO.put("room_id", scene.getRoom_id());
            sceneJO.put("delay", scene.getDelay());
            JSONArray instructListJA = new JSONArray();
            for (SceneModelContent content : sceneContentList) {
                JSONObject instructListJO0 = new JSONObject();
                    instructListJO0.put("device_id", content.getDevice_id());
                    instructListJO0.put("type", content.getType());
                    instructListJO0.put("delay", content.getDelay());
                // device_status arrives as JSON text and is parsed here so that it nests as an
                // object rather than an escaped string. A parse failure throws out of the method
                // before insertCmd is reached.
                String device_status = content.getDevice_status();
                JSONObject statusJO = new JSONObject(device_status);
                    instructListJO0.put("device_status", statusJO);
                instructListJA.put(instructListJO0);
            }
            sceneJO.put("instruct_list", instructListJA);
        json.put("scene", sceneJO);

        //生成最后的指令
        String cmd = json.toString();
        BwInstructCreator bic = new BwInstructCreator();
        String instruction = bic.createFinalInstruction(cmd);

        //通过长连接发送指令
        nettyClient.insertCmd(instruction, resonListener);
    }


    /**
     * Edit sends the same fields as add plus the scene id, and resends the whole instruct_list
     * built from the list given, not only the changed entries.
     */
    @Override
    public void cmd_gateway_scene_edit(String msgId, String from, String to, String token, SceneModel scene, List<SceneModelContent> sceneContentList,
                                       INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msgId);
        json.put("msg_class", "scene_mgmt");
        json.put("msg_name", "scene_edit");
        json.put("msg_type", "set");
        json.put("token", token);

        JSONObject sceneJO = new JSONObject();
            sceneJO.put("id", scene.getId());
            sceneJO.put("name", scene.getName());
            sceneJO.put("room_id", scene.getRoom_id());
            sceneJO.put("delay", scene.getDelay());

            // device_id is optional here: any value above -1, including 0, is written, while -1 or
            // lower leaves the key out. For example, -1 omits it and 0 sends device_id 0.
            if (scene.getDevice_id() > -1)
                sceneJO.put("device_id", scene.getDevice_id());

            JSONArray instructListJA = new JSONArray();
            for (SceneModelContent content : sceneContentList) {
                JSONObject instructListJO0 = new JSONObject();
                    instructListJO0.put("device_id", content.getDevice_id());
                    instructListJO0.put("type", content.getType());
                    instructListJO0.put("delay", content.getDelay());
                // Parsed the same way as in add, so a malformed status string stops the whole edit
                // from being queued.
                String device_status = content.getDevice_status();
                JSONObject statusJO = new JSONObject(device_status);
                    instructListJO0.put("device_status", statusJO);
                instructListJA.put(instructListJO0);
            }
            sceneJO.put("instruct_list", instructListJA);
        json.put("scene", sceneJO);

        //生成最后的指令
        String cmd = json.toString();
        BwInstructCreator bic = new BwInstructCreator();
        String instruction = bic.createFinalInstruction(cmd);

        //通过长连接发送指令
        nettyClient.insertCmd(instruction, resonListener);
    }


    /**
     * Running a scene needs only its id; every other SceneModel field is ignored.
     */
    @Override
    public void cmd_gateway_scene_exe(String msgId, String from, String to, String token, SceneModel scene,
                                      INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msgId);
        json.put("msg_class", "scene_mgmt");
        json.put("msg_name", "scene_exe");
        json.put("msg_type", "set");
        json.put("token", token);

        JSONObject sceneJO = new JSONObject();
        sceneJO.put("id", scene.getId());
        json.put("scene", sceneJO);

        //生成最后的指令
        String cmd = json.toString();
        BwInstructCreator bic = new BwInstructCreator();
        String instruction = bic.createFinalInstruction(cmd);

        //通过长连接发送指令
        nettyClient.insertCmd(instruction, resonListener);
    }

}
