/*
 * Builds timer-management messages (msg_class timer_mgmt) that add, edit, delete and change the
 * state of gateway timers, and queues each one on the long connection. Each method writes the
 * shared envelope, builds a timer or timer_list payload, serializes it, converts it with
 * BwInstructCreator.createFinalInstruction and passes it with the listener to
 * INettyClient.insertCmd. Add and edit build instruct_list the same way: every entry always
 * carries device_id and scene_id, and only entries with a positive device_id get a parsed
 * device_status object. Control reuses the timer_edit message name with a reduced payload, and no
 * state is kept between calls.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.TimerModel;
import com.bw.smartlife.sdk.bean.TimerModelContent;
import com.bw.smartlife.sdk.dao.ITimerDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimerDao implements ITimerDao {
    /**
     * The timer object carries name, type, state, date, time and repeat exactly as TimerModel
     * returns them, with no id. One instruct_list entry is built per content item in list order,
     * and an empty list sends an empty instruct_list.
     */
    @Override
    public void cmd_gateway_timer_add(String msgId, String from, String to, String token, TimerModel timer, List<TimerModelContent> timerContentList,
                                      INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msgId);
        json.put("msg_class", "timer_mgmt");
        json.put("msg_name", "timer_add");
        json.put("msg_type", "set");
        json.put("token", token);

        JSONObject timerJO = new JSONObject();
            timerJO.put("name", timer.getName());
            timerJO.put("type", timer.getType());
            timerJO.put("state", timer.getState());
            timerJO.put("date", timer.getDate());
            timerJO.put("time", timer.getTime());
            timerJO.put("repeat", timer.getRepeat());
            JSONArray instructListJA = new JSONArray();
            for (TimerModelContent content : timerContentList) {
                JSONObject instructListJO = new JSONObject();
                    instructListJO.put("device_id", content.getDevice_id());
                    instructListJO.put("type", content.getType());
                    instructListJO.put("delay", content.getDelay());
                    instructListJO.put("scene_id", content.getScene_id());
                    // device_status is attached only when device_id is above 0. For example, an
                    // entry with device_id 0 and scene_id 5 goes out with just those ids, type and
                    // delay, and its status text is never parsed. When the text is parsed,
                    // malformed JSON throws JSONException before anything is queued.
                    if (content.getDevice_id() > 0) {
                        String device_status = content.getDevice_status();
                        JSONObject deviceStatusJO = new JSONObject(device_status);
                        instructListJO.put("device_status", deviceStatusJO);
                    }
                instructListJA.put(instructListJO);
            }
            timerJO.put("instruct_list", instructListJA);
        json.put("timer", timerJO);

        //生成最后的指令
        String cmd = json.toString();
        BwInstructCreator bic = new BwInstructCreator();
        String instruction = bic.createFinalInstruction(cmd);

        //通过长连接发送指令
        nettyClient.insertCmd(instruction, resonListener);
    }

    /**
     * Edit sends the full timer with its id, and it rebuilds instruct_list under the same rules as
     * add, so the whole list must be supplied each time.
     */
    @Override
    public void cmd_gateway_timer_edit(String msgId, String from, String to, String token, TimerModel timer, List<TimerModelContent> timerContentList,
                                       INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msgId);
        json.put("msg_class", "timer_mgmt");
        json.put("msg_name", "timer_edit");
        json.put("msg_type", "set");
        json.put("token", token);

        JSONObject timerJO = new JSONObject();
            timerJO.put("id", timer.getId());
            timerJO.put("name", timer.getName());
            timerJO.put("type", timer.getType());
            timerJO.put("state", timer.getState());
            timerJO.put("date", timer.getDate());
            timerJO.put("time", timer.getTime());
            timerJO.put("repeat", timer.getRepeat());
            JSONArray instructListJA = new JSONArray();
            for (TimerModelContent content : timerContentList) {
                JSONObject instructListJO = new JSONObject();
                    instructListJO.put("device_id", content.getDevice_id());
                    instructListJO.put("type", content.getType());
                    instructListJO.put("delay", content.getDelay());
                    instructListJO.put("scene_id", content.getScene_id());

                    // This must stay in step with the same check in add so that both messages
                    // describe entries identically.
                    if (content.getDevice_id() > 0) {
                        String device_status = content.getDevice_status();
                        JSONObject deviceStatusJO = new JSONObject(device_status);
                        instructListJO.put("device_status", deviceStatusJO);
                    }
                instructListJA.put(instructListJO);
            }
            timerJO.put("instruct_list", instructListJA);
        json.put("timer", timerJO);

        //生成最后的指令
        String cmd = json.toString();
        BwInstructCreator bic = new BwInstructCreator();
        String instruction = bic.createFinalInstruction(cmd);

        //通过长连接发送指令
        nettyClient.insertCmd(instruction, resonListener);
    }

    /**
     * Deletes timers in one message with one {"id":n} object per list element, in order; for
     * example, ids [4,9] give timer_list [{"id":4},{"id":9}]. An empty list sends an empty
     * timer_list.
     */
    @Override
    public void cmd_gateway_timer_del(String msgId, String from, String to, String token, List<Integer> timerIDList,
                                      INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msgId);
        json.put("msg_class", "timer_mgmt");
        json.put("msg_name", "timer_del");
        json.put("msg_type", "set");
        json.put("token", token);

        JSONArray timerListJA = new JSONArray();
        for (Integer timerId : timerIDList) {
            JSONObject timerListJO0 = new JSONObject();
                timerListJO0.put("id", timerId);
            timerListJA.put(timerListJO0);
        }
        json.put("timer_list", timerListJA);

        //生成最后的指令
        String cmd = json.toString();
        BwInstructCreator bic = new BwInstructCreator();
        String instruction = bic.createFinalInstruction(cmd);

        //通过长连接发送指令
        nettyClient.insertCmd(instruction, resonListener);
    }

    /**
     * Changes only a timer's state. It sends msg_name timer_edit, not a name of its own, with a
     * timer object holding just id and state, so name, schedule fields and instruct_list are
     * absent from this message.
     */
    @Override
    public void cmd_gateway_timer_control(String msgId, String from, String to, String token, TimerModel timer,
                                          INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
            json.put("api_version", "0.1");
            json.put("from", from);
            json.put("to", to);
            json.put("msg_id", msgId);
            json.put("msg_class", "timer_mgmt");
            json.put("msg_name", "timer_edit");
            json.put("msg_type", "set");
            json.put("token", token);

            JSONObject timerJO = new JSONObject();
                timerJO.put("id", timer.getId());
                timerJO.put("state", timer.getState());
            json.put("timer", timerJO);

        //生成最后的指令
        String cmd = json.toString();
        BwInstructCreator bic = new BwInstructCreator();
        String instruction = bic.createFinalInstruction(cmd);

        //通过长连接发送指令
        nettyClient.insertCmd(instruction, resonListener);
    }

}
