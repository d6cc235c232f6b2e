/*
 * Fetches one kind of gateway data (devices, scenes, timers, linkages, rooms or users) for a
 * gateway serial number and writes the parsed records into local GreenDAO tables. requestData
 * builds a message id, reads the stored token and phone, gets the DAOs, then sends the query that
 * matches the module string with a response listener attached. On a status-0 reply the listener
 * starts a background thread that parses the JSON for that module and inserts rows. When that
 * thread finishes it posts a message to the handler, which calls onSaveGwInfoSuccess with the
 * module name. A timeout, a non-zero status, or a JSON error while reading the status or building
 * the query goes to onSaveGwInfoError; a JSON error inside a worker thread is only printed, so no
 * callback follows it.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.common;

import android.os.Handler;
import android.os.Message;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.GwService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.LinckageTimeSettingInfo;
import com.jalmetec.smartfamily.bean.LinkageInfo;
import com.jalmetec.smartfamily.bean.LinkageInfoOrigin;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.bean.SceneInfoContent;
import com.jalmetec.smartfamily.bean.TimerInfo;
import com.jalmetec.smartfamily.bean.TimerModelContentInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.LinckageTimeSettingInfoDao;
import com.jalmetec.smartfamily.greendao.LinkageInfoDao;
import com.jalmetec.smartfamily.greendao.LinkageInfoOriginDao;
import com.jalmetec.smartfamily.greendao.LinkageInfolLinkDao;
import com.jalmetec.smartfamily.greendao.RoomInfoDao;
import com.jalmetec.smartfamily.greendao.SceneInfoContentDao;
import com.jalmetec.smartfamily.greendao.SceneInfoDao;
import com.jalmetec.smartfamily.greendao.TimerInfoDao;
import com.jalmetec.smartfamily.greendao.TimerModelContentInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.ISaveGWInfoListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener receives both the success and the error callbacks. Every result path in this class,
 * whether timeout, bad status, parse failure or finished save, reports through it.
 */
public class SaveGWInfoModel extends BWBaseMode {

    /**
     * Must be non-null: the timeout, error and handler paths all call it without a check.
     */
    private ISaveGWInfoListener listener;

    /**
     * The listener is fixed for the life of the model; there is no setter, so one instance always
     * reports to the same listener.
     */
    public SaveGWInfoModel(ISaveGWInfoListener listener) {
        this.listener = listener;
    }

    /**
     * module picks both the query that is sent and the branch that parses the reply, and it is
     * final because the anonymous listener and the worker threads read it. sn names the gateway in
     * the query. The method returns as soon as the query is sent; results arrive later through the
     * listener.
     */
    public void requestData(String sn, final String module) {

        // The same id is handed to the ResponseListener and to the query command below, so a new
        // id is built for each call.
        String msgId = MsgTool.buildMsgId();
        GwService gwService = new GwService();
        // Token and phone come from shared preferences and are sent with every query. They are
        // read once per call, so a change after this point does not affect a request already sent.
        String token = SharePreferenceUtils.getBaiweiToken();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        // All ten DAOs are fetched up front and made final so the threads inside the response
        // listener can use them. Each call fetches the full set, whatever the module.
        final DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        final SceneInfoDao sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
        final SceneInfoContentDao sceneInfoContentDao = GreenDaoManager.getInstance().getSession().getSceneInfoContentDao();
        final TimerInfoDao timerInfoDao = GreenDaoManager.getInstance().getSession().getTimerInfoDao();
        final TimerModelContentInfoDao timerModelContentInfoDao = GreenDaoManager.getInstance().getSession().getTimerModelContentInfoDao();
        final RoomInfoDao roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        final LinkageInfoDao linkageInfoDao = GreenDaoManager.getInstance().getSession().getLinkageInfoDao();
        final LinckageTimeSettingInfoDao linckageTimeSettingInfoDao = GreenDaoManager.getInstance().getSession().getLinckageTimeSettingInfoDao();
        final LinkageInfoOriginDao linkageInfoOriginDao = GreenDaoManager.getInstance().getSession().getLinkageInfoOriginDao();
        final LinkageInfolLinkDao linkageInfolLinkDao = GreenDaoManager.getInstance().getSession().getLinkageInfolLinkDao();
        ResponseListener responseListener = new ResponseListener(msgId) {
            @Override
            public void timeout() {
                // Only logs; the error callback comes two lines below.
                LogUtil.i(module + "====timeout: ");
                // On timeout the stored version for this module is set to 0 before the error is
                // reported.
                SharePreferenceUtils.setGWVersion(module, 0);
                // The message passed says the network timed out; it goes to the listener
                // unchanged.
                listener.onSaveGwInfoError("网络超时!");
            }

            @Override
            public void onResponse(final JSONObject object) {
                super.onResponse(object);
                LogUtil.i("onResponse: " + module + "====object--" + object.toString());
                try {
                    // Status 0 is the only accepted reply. Any other value reports failure through
                    // the else branch, and a reply with no status key makes getInt throw, which
                    // reaches the catch below and reports the same failure.
                    int status = object.getInt("status");
                    if (status == 0) {
                        // Only device, scene, timer, linkage and room have a branch here. A
                        // status-0 reply for any other module, such as user, is neither stored nor
                        // reported to the listener.
                        switch (module) {
                            case "device":
                                // Parsing and inserts run on a new thread, not on the thread that
                                // delivered the response. The handler message at the end of each
                                // branch brings the result back to the listener.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        // String literals are interned, so every thread that runs
                                        // this block for the same module locks the same object,
                                        // and two device saves in one process run one after the
                                        // other instead of interleaving.
                                        synchronized ("device") {
                                            super.run();
                                            try {
                                                // The reply groups devices under type_list; each
                                                // group carries one product_type and its own
                                                // device_list. A missing type_list or device_list
                                                // throws and ends the whole save.
                                                JSONArray type_list = object.getJSONArray("type_list");
                                                for (int i = 0; i < type_list.length(); i++) {
                                                    JSONObject jsonObject = type_list.getJSONObject(i);
                                                    JSONArray device_list = jsonObject.getJSONArray("device_list");
                                                    String product_type = jsonObject.getString("product_type");
                                                    for (int j = 0; j < device_list.length(); j++) {
                                                        // gosn maps the whole device object into DeviceInfo.
                                                        // product_type sits on the enclosing group, not on
                                                        // the device, so it is copied in afterwards.
                                                        // Example: a group with product_type P and two
                                                        // devices gives two DeviceInfo rows, both with P.
                                                        DeviceInfo deviceInfo = gosn.fromJson(device_list.getJSONObject(j).toString(), DeviceInfo.class);
                                                        deviceInfo.setProduct_type(product_type);
                                                        // Uses insert, not a replace or merge, and nothing
                                                        // here clears the table first.
                                                        deviceInfoDao.insert(deviceInfo);
                                                    }
                                                }
                                                // Sent only after every group is stored. what 0 is
                                                // the single code the handler acts on, and obj names
                                                // the module that onSaveGwInfoSuccess receives.
                                                Message message = new Message();
                                                message.what = 0;
                                                message.obj = "device";
                                                handler.sendMessage(message);

                                            } catch (JSONException e) {
                                                // A JSON error stops the loops, skips the success
                                                // message and reports nothing to the listener. Rows
                                                // already inserted stay, since no transaction wraps
                                                // the loop here.
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }.start();
                                break;
                            case "scene":
                                new Thread() {
                                    @Override
                                    public void run() {
                                        synchronized ("scene") {
                                            super.run();
                                            try {
                                                // Each scene entry becomes one SceneInfo row plus
                                                // one SceneInfoContent row per entry in its
                                                // instruct_list. An empty scene_list inserts nothing
                                                // but still reports success.
                                                JSONArray scene_list = object.getJSONArray("scene_list");
                                                for (int i = 0; i < scene_list.length(); i++) {
                                                    JSONObject jsonObject = scene_list.getJSONObject(i);
                                                    JSONArray instruct_list = jsonObject.getJSONArray("instruct_list");
                                                    // delay, id, room_id, type, name and create_time are
                                                    // all required. If any one is missing, getInt or
                                                    // getString throws and ends the whole scene save.
                                                    int delay = jsonObject.getInt("delay");
                                                    int id = jsonObject.getInt("id");
                                                    int room_id = jsonObject.getInt("room_id");
                                                    int type = jsonObject.getInt("type");
                                                    String name = jsonObject.getString("name");
                                                    String create_time = jsonObject.getString("create_time");
                                                    // id plus the suffix BW gives the string key that
                                                    // links a scene to its instruction rows. Example: id
                                                    // 7 gives 7BW, written on the scene row and on each
                                                    // of its instruction rows.
                                                    String modelID = id + "BW";
                                                    SceneInfo sceneInfo = new SceneInfo();
                                                    // device_id is optional. When it is absent or JSON
                                                    // null, the setter is skipped and the field keeps
                                                    // its default value.
                                                    if (!jsonObject.isNull("device_id")) {
                                                        int device_id = jsonObject.getInt("device_id");
                                                        sceneInfo.setDevice_id(device_id);
                                                    }
                                                    sceneInfo.setDelay(delay);
                                                    sceneInfo.setType(type);
                                                    sceneInfo.setId(id);
                                                    sceneInfo.setName(name);
                                                    sceneInfo.setRoom_id(room_id);
                                                    sceneInfo.setCreate_time(create_time);
                                                    sceneInfo.setModelID(modelID);
                                                    // The scene row is inserted before its instructions,
                                                    // so a failure in instruct_list leaves the scene
                                                    // stored without some or all of its instructions.
                                                    sceneInfoDao.insert(sceneInfo);

                                                    for (int j = 0; j < instruct_list.length(); j++) {
                                                        SceneInfoContent sceneInfoContent = new SceneInfoContent();
                                                        JSONObject instructObject = instruct_list.getJSONObject(j);
                                                        int instructId = instructObject.getInt("id");
                                                        int instructDelay = instructObject.getInt("delay");
                                                        int instructType = instructObject.getInt("type");
                                                        // Unlike timer instructions and linkage links, scene
                                                        // instructions must have device_status. It is stored
                                                        // as JSON text, not as separate columns.
                                                        JSONObject device_status = instructObject.getJSONObject("device_status");
                                                        if (!instructObject.isNull("device_id")) {
                                                            int device_id = instructObject.getInt("device_id");
                                                            sceneInfoContent.setDevice_id(device_id);
                                                        }

                                                        sceneInfoContent.setDelay(instructDelay);
                                                        sceneInfoContent.setType(instructType);
                                                        sceneInfoContent.setId(instructId);
                                                        sceneInfoContent.setDevice_status(device_status.toString());
                                                        sceneInfoContent.setModelID(modelID);

                                                        sceneInfoContentDao.insert(sceneInfoContent);
                                                    }

                                                }
                                                Message message = new Message();
                                                message.what = 0;
                                                message.obj = "scene";
                                                handler.sendMessage(message);

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }.start();

                                break;
                            case "timer":
                                new Thread() {
                                    @Override
                                    public void run() {
                                        synchronized ("timer") {
                                            super.run();
                                            try {
                                                // Each timer entry becomes one TimerInfo row; its
                                                // instructions are stored by insertTimerInstructs
                                                // below.
                                                JSONArray timer_list = object.getJSONArray("timer_list");
                                                for (int i = 0; i < timer_list.length(); i++) {
                                                    JSONObject jsonObject = timer_list.getJSONObject(i);
                                                    JSONArray instruct_list = jsonObject.getJSONArray("instruct_list");
                                                    // gosn maps the whole timer object, so its fields
                                                    // come from the matching JSON names. Only modelID is
                                                    // derived here, as the id plus BW, for example 3
                                                    // gives 3BW.
                                                    TimerInfo timerInfo = gosn.fromJson(jsonObject.toString(), TimerInfo.class);
                                                    String modelID = timerInfo.getId() + "BW";
                                                    timerInfo.setModelID(modelID);
                                                    timerInfoDao.insert(timerInfo);
                                                    // Instructions are stored after the timer row and
                                                    // under the same modelID. A JSONException thrown
                                                    // from the helper reaches the catch below and skips
                                                    // the success message.
                                                    insertTimerInstructs(timerModelContentInfoDao, instruct_list, modelID);
                                                }
                                                Message message = new Message();
                                                message.what = 0;
                                                message.obj = "timer";
                                                handler.sendMessage(message);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                }.start();

                                break;
                            case "linkage":
                                new Thread() {
                                    @Override
                                    public void run() {
                                        synchronized ("linkage") {
                                            super.run();
                                            try {
                                                // Unlike scenes and timers, linkage child rows (time
                                                // setting, links and origins) point back by the
                                                // numeric linkage id, not by a modelID string.
                                                JSONArray linkage_list = object.getJSONArray("linkage_list");
                                                for (int i = 0; i < linkage_list.length(); i++) {
                                                    JSONObject jsonObject = linkage_list.getJSONObject(i);
                                                    // id, name, create_time, state, delay and mode are
                                                    // required; state is read as a string, while delay
                                                    // and mode are read as integers.
                                                    int id = jsonObject.getInt("id");
                                                    String name = jsonObject.getString("name");
                                                    String create_time = jsonObject.getString("create_time");
                                                    String state = jsonObject.getString("state");
                                                    int delay = jsonObject.getInt("delay");
                                                    int mode = jsonObject.getInt("mode");
                                                    LinkageInfo linkageInfo = new LinkageInfo();
                                                    linkageInfo.setId(id);
                                                    linkageInfo.setCreate_time(create_time);
                                                    linkageInfo.setName(name);
                                                    linkageInfo.setState(state);
                                                    linkageInfo.setDelay(delay);
                                                    linkageInfo.setMode(mode);
                                                    linkageInfoDao.insert(linkageInfo);
                                                    // timer is optional. When present it becomes exactly
                                                    // one LinckageTimeSettingInfo row whose linkage_id
                                                    // refers to this linkage.
                                                    if (!jsonObject.isNull("timer")) {
                                                        JSONObject timer = jsonObject.getJSONObject("timer");
                                                        LinckageTimeSettingInfo linckageTimeSettingInfo = gosn.fromJson(timer.toString(), LinckageTimeSettingInfo.class);
                                                        linckageTimeSettingInfo.setLinkage_id(id);
                                                        linckageTimeSettingInfoDao.insert(linckageTimeSettingInfo);
                                                    }

                                                    // link is required. Each entry becomes one
                                                    // LinkageInfolLink row in which device_status,
                                                    // device_id and scene_id are each optional, while
                                                    // type and delay must be present.
                                                    JSONArray link = jsonObject.getJSONArray("link");

                                                    for (int j = 0; j < link.length(); j++) {
                                                        LinkageInfolLink linkageInfolLink = new LinkageInfolLink();
                                                        JSONObject linkJsonObject = link.getJSONObject(j);
                                                        int type = linkJsonObject.getInt("type");
                                                        int linkDelay = linkJsonObject.getInt("delay");
                                                        if (!linkJsonObject.isNull("device_status")) {
                                                            JSONObject device_status = linkJsonObject.getJSONObject("device_status");
                                                            linkageInfolLink.setDevice_status(device_status.toString());
                                                        }
                                                        if (!linkJsonObject.isNull("device_id")) {
                                                            int device_id = linkJsonObject.getInt("device_id");
                                                            linkageInfolLink.setDevice_id(device_id);
                                                        }
                                                        if (!linkJsonObject.isNull("scene_id")) {
                                                            int scene_id = linkJsonObject.getInt("scene_id");
                                                            linkageInfolLink.setScene_id(scene_id);
                                                        }

                                                        linkageInfolLink.setDelay(linkDelay);
                                                        linkageInfolLink.setType(type);
                                                        linkageInfolLink.setLinkage_id(id);
                                                        linkageInfolLinkDao.insert(linkageInfolLink);
                                                    }

                                                    // origin is required, and every origin entry must
                                                    // have condition, device_id and device_status,
                                                    // unlike link entries, where those fields are
                                                    // optional.
                                                    JSONArray origin = jsonObject.getJSONArray("origin");

                                                    for (int k = 0; k < origin.length(); k++) {
                                                        LinkageInfoOrigin linkageInfoOrigin = new LinkageInfoOrigin();
                                                        JSONObject originJSONObject = origin.getJSONObject(k);
                                                        int condition = originJSONObject.getInt("condition");
                                                        int device_id = originJSONObject.getInt("device_id");
                                                        // device_status is stored as JSON text, the same way
                                                        // as for scene instructions and links.
                                                        JSONObject device_status = originJSONObject.getJSONObject("device_status");
                                                        linkageInfoOrigin.setCondition(condition);
                                                        linkageInfoOrigin.setDevice_id(device_id);
                                                        linkageInfoOrigin.setDevice_status(device_status.toString());
                                                        linkageInfoOrigin.setLinkage_id(id);
                                                        linkageInfoOriginDao.insert(linkageInfoOrigin);
                                                    }
                                                }
                                                Message message = new Message();
                                                message.what = 0;
                                                message.obj = "linkage";
                                                handler.sendMessage(message);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                }.start();

                                break;

                            case "room":
                                new Thread() {
                                    @Override
                                    public void run() {
                                        synchronized ("room") {
                                            super.run();
                                            try {
                                                // Each room entry becomes one RoomInfo row.
                                                // create_time, name and id are required, and a
                                                // missing one ends the room save without a callback.
                                                JSONArray room_list = object.getJSONArray("room_list");
                                                for (int i = 0; i < room_list.length(); i++) {
                                                    JSONObject jsonObject = room_list.getJSONObject(i);
                                                    String create_time = jsonObject.getString("create_time");
                                                    String name = jsonObject.getString("name");
                                                    int id = jsonObject.getInt("id");
                                                    RoomInfo roomInfo = new RoomInfo();
                                                    roomInfo.setCreate_time(create_time);
                                                    // The JSON id is stored through setRoomId, not
                                                    // through a plain id setter as in the other
                                                    // branches.
                                                    roomInfo.setRoomId(id);
                                                    roomInfo.setName(name);
                                                    roomInfoDao.insert(roomInfo);

                                                }
                                                Message message = new Message();
                                                message.what = 0;
                                                message.obj = "room";
                                                handler.sendMessage(message);

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                }.start();

                                break;
                        }
                    } else {
                        // Reached for any non-zero status; the message says getting gateway
                        // information failed.
                        listener.onSaveGwInfoError("获取网关信息失败!");
                    }
                } catch (JSONException e) {
                    // The same failure message as a bad status. It covers a JSON error on this
                    // thread, before any worker thread starts.
                    listener.onSaveGwInfoError("获取网关信息失败!");
                    e.printStackTrace();

                }
            }
        };

        try {
            // Sends the query for the module. A module that matches no case sends nothing, so
            // neither callback ever fires for that call.
            switch (module) {
                case "device":
                    // The device query passes an empty string where the scene, timer and linkage
                    // queries pass 0.
                    gwService.cmd_gateway_device_query(msgId, phone, sn, token, "", nettyClient, responseListener);
                    break;
                case "scene":
                    gwService.cmd_gateway_scene_query(msgId, phone, sn, token, 0, nettyClient, responseListener);
                    break;
                case "timer":
                    gwService.cmd_gateway_timer_query(msgId, phone, sn, token, 0, nettyClient, responseListener);
                    break;
                case "linkage":
                    gwService.cmd_gateway_linkage_query(msgId, phone, sn, token, 0, nettyClient, responseListener);
                    break;
                case "user":
                    // The user query goes through userService instead of gwService and passes an
                    // empty array. Its reply has no parsing branch in onResponse.
                    userService.cmd_gateway_user_query(msgId, phone, sn, token, new String[]{}, nettyClient, responseListener);
                    break;
                case "room":
                    // The room query takes no extra argument beyond the shared ones.
                    gwService.cmd_gateway_room_query(msgId, phone, sn, token, nettyClient, responseListener);
                    break;

            }

        } catch (JSONException e) {
            // A JSONException while building or sending the query is reported the same way as a
            // failed reply.
            listener.onSaveGwInfoError("获取网关信息失败!");
            e.printStackTrace();

        }
    }

    // Reports the saved module name back on the handler's thread once the worker thread finishes
    private Handler handler = new Handler() {
        // Runs on the thread whose looper the handler was created with, not on the worker thread
        // that sent the message.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is handled; any other code is dropped without a callback.
            if (msg.what == 0) {
                // obj carries the module name set by the worker thread, and it is passed on
                // unchanged.
                String module = (String) msg.obj;
                listener.onSaveGwInfoSuccess(module);
            }
        }
    };

    /**
     * Stores each instruction of a timer as a content row under modelID. id, delay and type are
     * required; device_id, scene_id and device_status are each optional, and a missing one leaves
     * its column unset.
     */
    public static void insertTimerInstructs(TimerModelContentInfoDao timerModelContentInfoDao, JSONArray instruct_list, String modelID) throws JSONException {
        // An empty instruct_list inserts nothing. A missing id, delay or type throws JSONException
        // out of this method after earlier instructions have already been inserted.
        for (int i = 0; i < instruct_list.length(); i++) {
            TimerModelContentInfo timerModelContentInfo = new TimerModelContentInfo();
            JSONObject instructObject = instruct_list.getJSONObject(i);
            // id is required and read first, so an entry without one fails before any optional
            // field is looked at.
            int id = instructObject.getInt("id");
            if (!instructObject.isNull("device_id")) {
                int device_id = instructObject.getInt("device_id");
                timerModelContentInfo.setDevice_id(device_id);
            }
            if (!instructObject.isNull("scene_id")) {
                int scene_id = instructObject.getInt("scene_id");
                timerModelContentInfo.setScene_id(scene_id);
            }
            int delay = instructObject.getInt("delay");
            int type = instructObject.getInt("type");
            // device_status, when present, is stored as JSON text, as for scene instructions and
            // linkage links.
            if (!instructObject.isNull("device_status")) {
                JSONObject device_status = instructObject.getJSONObject("device_status");
                timerModelContentInfo.setDevice_status(device_status.toString());
            }
            timerModelContentInfo.setId(id);
            timerModelContentInfo.setDelay(delay);
            timerModelContentInfo.setType(type);
            timerModelContentInfo.setModelID(modelID);
            // The method is static and takes the DAO as a parameter, so it uses no instance state.
            // In this file the timer branch is its only caller.
            timerModelContentInfoDao.insert(timerModelContentInfo);
        }
    }
}
