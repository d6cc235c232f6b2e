/*
 * Listens for pushes from a smart-home gateway and mirrors them into the local greenDAO tables,
 * and tells the user about forced logouts and alerts. Clients bind to the service and get one
 * shared MyBinder. Each start method on the binder registers a ResponseListener with
 * ResponseHelper for one message class and name, and stores a fresh message id under a short alias
 * in hashMap. The matching remove method reads that alias back to unregister the listener. Device,
 * scene, timer, linkage and zone pushes update rows through DAOs that each start method fetches
 * lazily. Force-logout pushes show a dialog, and msg_report pushes show a banner that MyHandler
 * dismisses after a delay.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bw.smartlife.sdk.network.ResponseHelper;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.BWAppManager;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.DeviceStatusInfo;
import com.jalmetec.smartfamily.bean.LinckageTimeSettingInfo;
import com.jalmetec.smartfamily.bean.LinkageInfo;
import com.jalmetec.smartfamily.bean.LinkageInfoOrigin;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.bean.SceneInfoContent;
import com.jalmetec.smartfamily.bean.TimerInfo;
import com.jalmetec.smartfamily.bean.TimerModelContentInfo;
import com.jalmetec.smartfamily.bean.ZoneInfo;
import com.jalmetec.smartfamily.bean.ZoneInfoSensorList;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.DeviceStatusInfoDao;
import com.jalmetec.smartfamily.greendao.LinckageTimeSettingInfoDao;
import com.jalmetec.smartfamily.greendao.LinkageInfoDao;
import com.jalmetec.smartfamily.greendao.LinkageInfoOriginDao;
import com.jalmetec.smartfamily.greendao.LinkageInfolLinkDao;
import com.jalmetec.smartfamily.greendao.SceneInfoContentDao;
import com.jalmetec.smartfamily.greendao.SceneInfoDao;
import com.jalmetec.smartfamily.greendao.TimerInfoDao;
import com.jalmetec.smartfamily.greendao.TimerModelContentInfoDao;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.SaveGWInfoModel;
import com.jalmetec.smartfamily.greendao.ZoneInfoDao;
import com.jalmetec.smartfamily.greendao.ZoneInfoSensorListDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.GatewayActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.BWSimpleDialog;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 百威用于监听的服务
 */

public class BWListenerService extends Service {

    /**
     * The one binder for this service, created with it. Every bind gets this same object, so all
     * clients share its alias map, DAO fields and cached lists.
     */
    private BWListenerService.MyBinder mBinder = new BWListenerService.MyBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The intent is ignored; every client receives the same binder, whatever action or extras
        // it carries.
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting the service registers nothing. Listeners begin only when a bound client calls
        // the start methods on the binder.
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Of all the listeners, only the one stored under the BWService alias is unregistered
        // here. The others are removed through their own remove methods, or by the app_common
        // force-logout handler.
        mBinder.removeBWServiceListener();
    }


    /**
     * Dismisses the banner popups that showPushPopup creates. Each popup is sent as msg.obj of a
     * what == 0 message, delayed by 3000 ms.
     */
    static class MyHandler extends Handler {

        /**
         * A single handler is shared by all popups, so removeMessages can pick out one popup's
         * pending dismiss by passing that popup as the object.
         */
        private static MyHandler myHandler;

        /**
         * Creates the handler lazily on the first call. The no-argument Handler constructor binds
         * it to the Looper of the calling thread, so that first call must come from a thread that
         * has a Looper.
         */
        public static MyHandler getInstance() {
            if (myHandler == null) {
                myHandler = new MyHandler();
            }
            return myHandler;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 0 is acted on. For that code msg.obj must be a PopupWindow, or the cast
            // throws a ClassCastException.
            if (msg.what == 0) {
                PopupWindow popupWindow = (PopupWindow) msg.obj;
                // The popup may already be gone, because onFinishActivity in showPushPopup
                // dismisses it early. The check skips a second dismiss in that case.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
    }


    /**
     * Holds each start/remove pair. A start method fetches the DAOs it needs, builds a message id,
     * records it under an alias and registers an anonymous listener. Its onResponse parses the
     * push and writes rows, and exceptions are printed, never rethrown. A remove method
     * unregisters by the same alias, message class and name. Each start overwrites the id stored
     * under its alias, so a later remove targets only the listener from the latest start.
     */
    public class MyBinder extends Binder {

        private HashMap<String, String> hashMap = new HashMap<>();//给消息起的别名和msg_id对应的集合
        /**
         * A shared Gson instance used by the linkage add and edit handlers to map timer JSON into
         * LinckageTimeSettingInfo. The timer listeners create their own Gson for each push.
         */
        private Gson gson = new Gson();
        private DeviceStatusInfoDao deviceStatusInfoDao;//设备状态的数据库操作类
        private DeviceInfoDao deviceInfoDao;//设备详情的数据库操作类

        private SceneInfoDao sceneInfoDao;//场景的数据库操作类
        private SceneInfoContentDao sceneInfoContentDao;//场景实体的数据库操作类

        /**
         * Scene lists are loaded on the first scene start method and never refreshed here. The
         * scene handlers look rows up through DAO queries instead of these lists.
         */
        private List<SceneInfo> sceneInfos;//场景集合
        private List<SceneInfoContent> sceneInfoContents;//场景实体集合

        /**
         * deviceStatusInfos is the only one of these lists that is ever reloaded: the status
         * handler refills it when it is empty. Lookups still go through DAO queries.
         */
        private List<DeviceStatusInfo> deviceStatusInfos;//设备状态集合
        private List<DeviceInfo> deviceInfos;//设备详情集合

        /**
         * Each DAO field stays null until the first start method that needs it fetches it from the
         * greenDAO session. Every handler uses the DAO that its own start method fetched.
         */
        private TimerInfoDao timerInfoDao;
        private TimerModelContentInfoDao timerModelContentInfoDao;

        private LinkageInfoDao linkageInfoDao;
        private LinckageTimeSettingInfoDao linckageTimeSettingInfoDao;
        private LinkageInfolLinkDao linkageInfolLinkDao;
        private LinkageInfoOriginDao linkageInfoOriginDao;

        private ZoneInfoDao zoneInfoDao;
        private ZoneInfoSensorListDao zoneInfoSensorListDao;


        /***
         * 百威强制下线监听
         */
        public void startBWServiceListener() {
            // A new id is built on every call and stored under BWService. removeBWServiceListener
            // rebuilds the same id, class and name from this entry.
            String msgId = MsgTool.buildMsgId();
            hashMap.put("BWService", msgId);
            ResponseHelper.addListener(new ResponseListener(hashMap.get("BWService"), "app_common", "force_logout") {

                // Unlike showSimpleDialog, this listener builds one dialog and reuses it for every
                // later matching push.
                private BWSimpleDialog simpleDialog;

                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("mainListener==" + response.toString());
                    try {
                        // getInt throws if status is missing or not a number. The catch below
                        // prints the error and nothing is shown.
                        int status = response.getInt("status");
                        if (status == 1073750278) {//APP被顶替登录，请重新登录账号
                            // Nothing is shown while BWAppManager.activityStack is empty.
                            int size = BWAppManager.activityStack.size();
                            if (size == 0) return;
                            // The top activity is the last element of BWAppManager.activityStack.
                            // The dialog attaches to it.
                            Activity activity = BWAppManager.activityStack.get(size - 1);
                            if (simpleDialog == null) {
                                // The dialog is built only at the first matching push, so it stays
                                // tied to the activity that was on top at that moment. Later
                                // pushes set the same title, message and button on it again.
                                simpleDialog = new BWSimpleDialog(activity);
                            }
                            simpleDialog.setCancelable(false);
                            simpleDialog.setTitlebar(true, "警告");
                            simpleDialog.setMessage(true, "您的账号在别处登录,\n请退出智能家居重新登录!");
                            simpleDialog.setOnBottomClickListener("知道了", new BWSimpleDialog.OnBottomClickListener() {
                                @Override
                                public void onClickListener(View view) {
                                    simpleDialog.dismiss();
                                    goToLogin();
                                }
                            });
                            // Unregisters every data and message-push listener before the dialog
                            // appears, so pushes that arrive later no longer write rows or show
                            // banners. The app_common and user_mgmt force-logout listeners stay
                            // registered.
                            removeDveStatusListener();
                            removeDveInfoListener();
                            removeDveEditListener();
                            removeDveAddListener();
                            removeDveDelListener();
                            removeDveRuWangListener();
                            removeSceneAddListener();
                            removeSceneDelListener();
                            removeSceneEditListener();
                            removeTimerAddListener();
                            removeTimerDelListener();
                            removeTimerEditListener();
                            removeLinkageAddListener();
                            removeLinkageDelListener();
                            removeLinkageEditListener();
                            removeZoneEditListener();
                            removeZoneSwithListener();
                            removeMsgPushListener();
                            // If a second push arrives while the reused dialog is open, it is not
                            // shown again.
                            if (!simpleDialog.isShowing()) {
                                simpleDialog.show();
                            }
                        }
                    } catch (JSONException e) {
                        // A push with a missing or non-numeric status ends here. No dialog is
                        // shown and the listeners stay registered.
                        e.printStackTrace();
                    }

                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeBWServiceListener() {
            // If startBWServiceListener was never called, hashMap.get returns null and that null
            // is passed as the id.
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("BWService"), "app_common", "force_logout");
        }


        /*****************
         * 网关强制下线监听
         *************/
        public void startGWServiceListener() {
            // The id is stored under GWService, a different alias from the app_common listener, so
            // the two force_logout listeners can be removed separately.
            String msgId = MsgTool.buildMsgId();
            hashMap.put("GWService", msgId);
            ResponseHelper.addListener(new ResponseListener(hashMap.get("GWService"), "user_mgmt", "force_logout") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    // opt returns null when reason is absent. An absent reason and any value that
                    // is not an Integer, such as a string, both show the superseded-login message.
                    Object reason = response.opt("reason");
                    if (null != reason) {
                        if (reason instanceof Integer) {//被踢了
                            // Each of the integer codes 101, 105 and 106 selects its own dialog
                            // message. Any other integer shows nothing. Unlike the app_common
                            // handler, this handler removes no listeners.
                            int i = (int) reason;
                            if (i == 101) {
                                showSimpleDialog("您已被主用户删除使用权限,\n请退出智能家居!");
                            } else if (i == 105) {
                                showSimpleDialog("您的网关使用时间已到期,\n请退出智能家居!");
                            } else if (i == 106) {
                                showSimpleDialog("该网关已被解散,\n请退出智能家居!");
                            }
                        } else {//APP被顶替登录
                            showSimpleDialog("您的账号在别处登录,\n请退出智能家居重新登录!");
                        }

                    } else {//APP被顶替登录
                        showSimpleDialog("您的账号在别处登录,\n请退出智能家居重新登录!");
                    }

                }

                @Override
                public void timeout() {

                }
            });
        }


        /**
         * Builds a new, non-cancelable dialog on every call, so repeated pushes stack several
         * dialogs. Pressing the button on any of them runs goToLogin. Nothing is shown while the
         * activity stack is empty.
         */
        private void showSimpleDialog(String message) {
            int size = BWAppManager.activityStack.size();
            if (size == 0) return;
            Activity activity = BWAppManager.activityStack.get(size - 1);
            // final so the click listener below can dismiss this particular dialog. Every call
            // creates a new one.
            final BWSimpleDialog simpleDialog = new BWSimpleDialog(activity);
            simpleDialog.setCancelable(false);
            simpleDialog.setTitlebar(true, "警告");
            simpleDialog.setMessage(true, message);
            simpleDialog.setOnBottomClickListener("知道了", new BWSimpleDialog.OnBottomClickListener() {
                @Override
                public void onClickListener(View view) {
                    simpleDialog.dismiss();
                    goToLogin();
                }
            });
            simpleDialog.show();
        }

        /**
         * Only finishes every activity that BWAppManager tracks. Nothing in this method opens a
         * login screen.
         */
        private void goToLogin() {
            BWAppManager.getAppManager().finishAllActivity();
        }


        public void removeGWServiceListener() {
            // Uses the id stored under GWService, so it unregisters only the listener from the
            // latest startGWServiceListener call.
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("GWService"), "user_mgmt", "force_logout");
        }

        /**
         * 设备状态改变监听
         */
        public void startDveStatusListener() {

            // Shared with nothing else in the binder: only the device-status handler uses this
            // DAO.
            if (deviceStatusInfoDao == null) {
                deviceStatusInfoDao = GreenDaoManager.getInstance().getSession().getDeviceStatusInfoDao();
            }
            // Loaded once, on the first call. A second call keeps the existing list.
            if (deviceStatusInfos == null) {
                deviceStatusInfos = deviceStatusInfoDao.loadAll();
            }

            String msgId = MsgTool.buildMsgId();
            hashMap.put("DveStatus", msgId);
            ResponseHelper.addListener(new ResponseListener(hashMap.get("DveStatus"), "control_mgmt", "device_state_report") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    // The list is refilled from the table when it is empty. The lookup below
                    // queries the DAO directly, whatever this list holds.
                    if (deviceStatusInfos.size() == 0)
                        deviceStatusInfos = deviceStatusInfoDao.loadAll();
                    try {
                        JSONObject device = response.getJSONObject("device");
                        // device_id is required. If it is missing, getInt throws and the whole
                        // push is skipped.
                        int device_id = device.getInt("device_id");
                        // Reports from device ids 142, 143, 26 and 24 are not logged. Every other
                        // report is written to the info log.
                        if (device_id != 142 && device_id != 143 && device_id != 26 && device_id != 24) {
                            LogUtil.i("deviceStatusListener==" + response.toString());
                        }
                        // device_status is required. It is stored as its JSON text, not as
                        // separate fields.
                        JSONObject device_status = device.getJSONObject("device_status");
                        List<DeviceStatusInfo> list = deviceStatusInfoDao.queryBuilder().
                                where(DeviceStatusInfoDao.Properties.DeviceId.eq(device_id)).build().list();
                        // Upsert by device id. When rows exist only the first is updated; when
                        // none exist a new row with just the id and status is inserted.
                        if (list != null && list.size() > 0) {
                            DeviceStatusInfo deviceStatusInfo = list.get(0);
                            deviceStatusInfo.setDeviceStatus(device_status.toString());
                            Long id = deviceStatusInfo.getID();
                            // update() writes by the primary key that the entity loaded from the
                            // query already has.
                            deviceStatusInfoDao.update(deviceStatusInfo);
                            DeviceStatusInfo load = deviceStatusInfoDao.load(id);
                        } else {
                            DeviceStatusInfo deviceStatusInfo = new DeviceStatusInfo();
                            deviceStatusInfo.setDeviceId(device_id);
                            deviceStatusInfo.setDeviceStatus(device_status.toString());
                            deviceStatusInfoDao.insert(deviceStatusInfo);
                            // Logged on every insert, that is, the first time a status arrives for
                            // a device id that has no stored row.
                            LogUtil.e("数据库中没有查到这个状态");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeDveStatusListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("DveStatus"), "control_mgmt", "device_state_report");
        }


        /*****************
         * 设备信息监听
         ****************/
        public void startDveInfoListener() {

            if (deviceInfoDao == null) {
                // The same DAO field is shared with the edit, add, delete and join listeners.
                // Whichever of them starts first fetches it.
                deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
            }
            if (deviceInfos == null) {
                deviceInfos = deviceInfoDao.loadAll();
            }

            String msgId = MsgTool.buildMsgId();
            hashMap.put("DveInfo", msgId);
            ResponseHelper.addListener(new ResponseListener(hashMap.get("DveInfo"), "device_mgmt", "dev_info_report") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("deviceinfoListener==" + response.toString());
                    try {
                        JSONObject device = response.getJSONObject("device");
                        // device_id is required here. The version, model and mac fields are
                        // optional.
                        int device_id = device.getInt("device_id");
                        List<DeviceInfo> infoList = deviceInfoDao.queryBuilder().
                                where(DeviceInfoDao.Properties.Device_id.eq(device_id)).build().list();

                        // optString returns an empty string when a key is absent. The isEmpty
                        // checks below then skip it, so a push that only carries soft_ver "1.2"
                        // changes soft_ver alone and leaves hard_ver, model and mac as stored.
                        String soft_ver = device.optString("soft_ver");
                        String hard_ver = device.optString("hard_ver");
                        String model = device.optString("model");
                        String mac = device.optString("mac");

                        // When the device is stored, only the first matching row is updated.
                        if (infoList != null && infoList.size() > 0) {
                            DeviceInfo deviceInfo = infoList.get(0);
                            if (!TextUtils.isEmpty(soft_ver))
                                deviceInfo.setSoft_ver(soft_ver);
                            if (!TextUtils.isEmpty(hard_ver))
                                deviceInfo.setHard_ver(hard_ver);
                            if (!TextUtils.isEmpty(model))
                                deviceInfo.setModel(model);
                            if (!TextUtils.isEmpty(mac))
                                deviceInfo.setMac(mac);
                            deviceInfoDao.update(deviceInfo);
                        } else {

                            // No row for this device id, so a new one is made. Apart from
                            // device_id, it holds only the non-empty fields from the push.
                            DeviceInfo deviceInfo = new DeviceInfo();

                            if (!TextUtils.isEmpty(soft_ver))
                                deviceInfo.setSoft_ver(soft_ver);
                            if (!TextUtils.isEmpty(hard_ver))
                                deviceInfo.setHard_ver(hard_ver);
                            if (!TextUtils.isEmpty(model))
                                deviceInfo.setModel(model);
                            if (!TextUtils.isEmpty(mac))
                                deviceInfo.setMac(mac);
                            deviceInfo.setDevice_id(device_id);
                            deviceInfoDao.insert(deviceInfo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeDveInfoListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("DveInfo"), "device_mgmt", "dev_info_report");
        }


        /*****************
         * 设备修改监听
         ****************/
        public void startDveEditListener() {

            if (deviceInfoDao == null) {
                deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
            }
            if (deviceInfos == null) {
                deviceInfos = deviceInfoDao.loadAll();
            }

            String msgId = MsgTool.buildMsgId();
            hashMap.put("DveEdit", msgId);
            // Listens for device_mgmt/device_edit. It updates existing rows only and never
            // inserts.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("DveEdit"), "device_mgmt", "device_edit") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("deviceEditListener==" + response.toString());
                    try {
                        JSONObject device = response.getJSONObject("device");
                        int device_id = device.getInt("device_id");
                        List<DeviceInfo> list = deviceInfoDao.queryBuilder().
                                where(DeviceInfoDao.Properties.Device_id.eq(device_id)).build().list();
                        // An empty result skips the loop without logging. The else branch runs
                        // only when the query returns null.
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                DeviceInfo deviceInfo = list.get(i);
                                if (deviceInfo.getDevice_id() == device_id) {
                                    LogUtil.e("更新数据库的之前==device_attr==" + deviceInfo.getDevice_attr() + "==device_id==" +
                                            deviceInfo.getDevice_id() + "==device_name==" + deviceInfo.getDevice_name() + "==room_id==" +
                                            deviceInfo.getRoom_id());
                                    // optInt and optString return 0 and "" for absent keys. room_id
                                    // and device_attr are written only when present; a push without
                                    // device_name overwrites the stored name with an empty string.
                                    int room_id = device.optInt("room_id");
                                    String device_attr = device.optString("device_attr");
                                    String device_name = device.optString("device_name");
                                    // type_id is written only when the key is present and not JSON
                                    // null. Otherwise the stored value is kept.
                                    if (!device.isNull("type_id")) {
                                        String type_id = device.getString("type_id");
                                        deviceInfo.setType_id(type_id);
                                    }

                                    if (!device.isNull("room_id"))
                                        deviceInfo.setRoom_id(room_id);
                                    if (!device.isNull("device_attr"))
                                        deviceInfo.setDevice_attr(device_attr);
                                    deviceInfo.setDevice_name(device_name);
                                    LogUtil.e("更新数据库的之后==device_attr==" + deviceInfo.getDevice_attr() + "==device_id==" +
                                            deviceInfo.getDevice_id() + "==device_name==" + deviceInfo.getDevice_name() + "==room_id==" +
                                            deviceInfo.getRoom_id());
                                    // The row is written, then loaded again by its primary key, so
                                    // the log below shows what the table now holds.
                                    deviceInfoDao.update(deviceInfo);
                                    Long id = deviceInfo.getID();
                                    DeviceInfo load = deviceInfoDao.load(id);
                                    LogUtil.e("更新数据库的之后再次查询==ID" + id + "==device_attr==" + load.getDevice_attr() + "==device_id==" + load.getDevice_id()
                                            + "==device_name==" + load.getDevice_name() + "==room_id==" + load.getRoom_id());
                                } else {
                                    LogUtil.e("在数据库中查到了,但是返回的数据的device_id不一样");
                                }
                            }

                        } else {
                            LogUtil.e("在数据库中没有查到device_id,所以没法修改");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {
                }

            });
        }

        public void removeDveEditListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("DveEdit"), "device_mgmt", "device_edit");
        }


        /*****************
         * 设备添加监听
         ****************/
        public void startDveAddListener() {
            if (deviceInfoDao == null) {
                deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
            }
            String msgId = MsgTool.buildMsgId();
            hashMap.put("DveAdd", msgId);
            // Listens for device_mgmt/device_add and either inserts a new row or updates the
            // existing one for the same device id.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("DveAdd"), "device_mgmt", "device_add") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("deviceAddListener==" + response.toString());
                    try {
                        JSONObject device = response.getJSONObject("device");
                        // A stored row with this device_id is updated; a new row is inserted only
                        // when none is stored.
                        int room_id = device.optInt("room_id");
                        // optInt gives 0 for a missing device_id, so such a push looks up, and may
                        // then write, a row with device id 0.
                        int device_id = device.optInt("device_id");
                        List<DeviceInfo> infoList = deviceInfoDao.queryBuilder().
                                where(DeviceInfoDao.Properties.Device_id.eq(device_id)).build().list();
                        boolean stored = infoList != null && infoList.size() > 0;
                        DeviceInfo deviceInfo = stored ? infoList.get(0) : new DeviceInfo();
                        int parent_id = device.optInt("parent_id");
                        String create_time = device.optString("create_time");
                        String product_type = device.optString("product_type");
                        String device_attr = device.optString("device_attr");
                        String device_name = device.optString("device_name");
                        // Unlike the info handler, every field here is written unconditionally. An
                        // absent room_id becomes 0 and an absent string becomes an empty string,
                        // overwriting stored values.
                        deviceInfo.setRoom_id(room_id);
                        deviceInfo.setDevice_id(device_id);
                        deviceInfo.setCreate_time(create_time);
                        deviceInfo.setProduct_type(product_type);
                        deviceInfo.setDevice_attr(device_attr);
                        deviceInfo.setDevice_name(device_name);
                        if (stored) {
                            deviceInfoDao.update(deviceInfo);
                        } else {
                            deviceInfoDao.insert(deviceInfo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeDveAddListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("DveAdd"), "device_mgmt", "device_add");
        }


        /*****************
         * 设备删除监听
         ****************/
        public void startDveDelListener() {
            if (deviceInfoDao == null) {
                deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
            }
            String msgId = MsgTool.buildMsgId();
            hashMap.put("DveDel", msgId);
            // Listens for device_mgmt/device_del. One push can remove several devices.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("DveDel"), "device_mgmt", "device_del") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("deviceDelListener==" + response.toString());
                    try {
                        // device_list is required. If it is missing, nothing is deleted. A bad
                        // entry stops the loop, and entries before it stay deleted.
                        JSONArray device_list = response.getJSONArray("device_list");
                        for (int i = 0; i < device_list.length(); i++) {
                            JSONObject jsonObject = device_list.getJSONObject(i);
                            // optInt gives 0 for a missing id, so such an entry deletes any rows
                            // stored with device id 0.
                            int device_id = jsonObject.optInt("device_id");
                            List<DeviceInfo> infoList = deviceInfoDao.queryBuilder().
                                    where(DeviceInfoDao.Properties.Device_id.eq(device_id)).build().list();
                            // Every matching row is deleted per id.
                            for (int c = 0; c < infoList.size(); c++) {
                                DeviceInfo deviceInfo = infoList.get(c);
                                if (deviceInfo.getDevice_id() == device_id) {
                                    deviceInfoDao.delete(deviceInfo);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeDveDelListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("DveDel"), "device_mgmt", "device_del");
        }


        /*****************
         * 设备入网监听
         ****************/
        public void startDveRuWangListener() {
            if (deviceInfoDao == null) {
                deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
            }
            String msgId = MsgTool.buildMsgId();
            hashMap.put("DveRuWang", msgId);
            // Listens for device_mgmt/device_report, sent when a device joins the network.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("DveRuWang"), "device_mgmt", "device_report") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("deviceDveRuWangListener==" + response.toString());
                    try {
                        JSONObject device = response.getJSONObject("device");
                        // A new row is inserted for every report, with no lookup first. A device
                        // id that is already stored gets a second row.
                        DeviceInfo deviceInfo = new DeviceInfo();
                        String sn = device.optString("sn");
                        // All of these fields are optional. Missing ints become 0 and missing
                        // strings become empty strings.
                        int com = device.optInt("com");
                        int network_type = device.optInt("network_type");
                        int product_id = device.optInt("product_id");
                        String product_name = device.optString("product_name");
                        String product_type = device.optString("product_type");
                        int device_id = device.optInt("device_id");
                        int node_type = device.optInt("node_type");
                        int endpoint = device.optInt("endpoint");
                        int node_id = device.optInt("node_id");
                        int address = device.optInt("address");

                        String device_attr = device.optString("device_attr");
                        String device_name = device.optString("device_name");
                        String create_time = device.optString("create_time");
                        int room_id = device.optInt("room_id");
                        int parent_id = device.optInt("parent_id");
                        deviceInfo.setSn(sn);
                        deviceInfo.setCom(com);
                        deviceInfo.setNetwork_type(network_type);
                        deviceInfo.setProduct_id(product_id);
                        deviceInfo.setProduct_name(product_name);
                        deviceInfo.setNode_type(node_type);
                        deviceInfo.setDevice_id(device_id);
                        deviceInfo.setEndpoint(endpoint);
                        deviceInfo.setNode_id(node_id);
                        deviceInfo.setAddress(address);
                        deviceInfo.setRoom_id(room_id);
                        deviceInfo.setCreate_time(create_time);
                        deviceInfo.setProduct_type(product_type);
                        deviceInfo.setDevice_attr(device_attr);
                        deviceInfo.setDevice_name(device_name);
                        deviceInfoDao.insert(deviceInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeDveRuWangListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("DveRuWang"), "device_mgmt", "device_report");
        }


        /*****************
         * 场景编辑监听
         ***************/
        public void startSceneEditListener() {
            if (sceneInfoDao == null) {
                sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
            }
            if (sceneInfoContentDao == null) {
                sceneInfoContentDao = GreenDaoManager.getInstance().getSession().getSceneInfoContentDao();
            }
            if (sceneInfos == null) {
                sceneInfos = sceneInfoDao.loadAll();
            }
            if (sceneInfoContents == null) {
                sceneInfoContents = sceneInfoContentDao.loadAll();
            }

            String msgId = MsgTool.buildMsgId();
            hashMap.put("SceneEdit", msgId);
            // Listens for scene_mgmt/scene_edit. It updates the scene row, then replaces all of
            // its instruction rows.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("SceneEdit"), "scene_mgmt", "scene_edit") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("deviceSceneEditListener==" + response.toString());

                    try {

                        // isNull is true both for a missing key and for JSON null. In either case
                        // the push is ignored.
                        if (!response.isNull("scene")) {
                            JSONObject scene = response.getJSONObject("scene");
                            int sceneId = scene.getInt("id");
                            // A scene that is not stored yields null, and the whole push is
                            // ignored, instructions included.
                            SceneInfo sceneInfo = sceneInfoDao.queryBuilder().where(SceneInfoDao.Properties.Id.eq(sceneId)).build().unique();
                            if (sceneInfo != null) {

                                // room_id, delay and name are required. If any is missing, the
                                // exception comes before update(), so the stored row is not
                                // written.
                                int room_id = scene.getInt("room_id");
                                int delay = scene.getInt("delay");
                                // type is optional. It is written only when present, otherwise the
                                // stored type is kept.
                                if (!scene.isNull("type")) {
                                    int type = scene.optInt("type");
                                    sceneInfo.setType(type);
                                }
                                String name = scene.getString("name");
                                sceneInfo.setRoom_id(room_id);
                                sceneInfo.setDelay(delay);
                                sceneInfo.setName(name);
                                sceneInfoDao.update(sceneInfo);

                                // instruct_list is required, but it is read after the scene row is
                                // saved. If it is missing, the scene fields change while the old
                                // instructions stay.
                                JSONArray instruct_list = scene.getJSONArray("instruct_list");
                                // Instructions are linked through the modelID already stored on
                                // the scene row, not through a key rebuilt from the id.
                                String modelID = sceneInfo.getModelID();
                                List<SceneInfoContent> contentList = sceneInfoContentDao.queryBuilder().
                                        where(SceneInfoContentDao.Properties.ModelID.eq(modelID)).build().list();

                                // Every stored instruction for this model is deleted first, so
                                // afterwards the table holds exactly the instructions in this
                                // push.
                                if (contentList != null) {
                                    for (int l = 0; l < contentList.size(); l++) {
                                        SceneInfoContent sceneInfoContent = contentList.get(l);
                                        sceneInfoContentDao.delete(sceneInfoContent);
                                    }
                                }
                                for (int i = 0; i < instruct_list.length(); i++) {
                                    JSONObject jsonObject = instruct_list.getJSONObject(i);
                                    int id = jsonObject.getInt("id");
                                    int delay1 = jsonObject.getInt("delay");
                                    int type1 = jsonObject.getInt("type");
                                    JSONObject device_status1 = jsonObject.getJSONObject("device_status");
                                    // -99 marks an absent or null device_id or scene_id. The
                                    // matching setter is then skipped, so the field keeps the
                                    // entity's default.
                                    int device_id1 = -99;
                                    if (!jsonObject.isNull("device_id")) {
                                        device_id1 = jsonObject.getInt("device_id");
                                    }
                                    int scene_id = -99;
                                    if (!jsonObject.isNull("scene_id")) {
                                        scene_id = jsonObject.getInt("scene_id");
                                    }
                                    SceneInfoContent sceneInfoContent = new SceneInfoContent();
                                    if (device_id1 != -99)
                                        sceneInfoContent.setDevice_id(device_id1);
                                    if (scene_id != -99)
                                        sceneInfoContent.setScene_id(scene_id);
                                    sceneInfoContent.setDelay(delay1);
                                    sceneInfoContent.setType(type1);
                                    sceneInfoContent.setDevice_status(device_status1.toString());
                                    sceneInfoContent.setId(id);
                                    sceneInfoContent.setModelID(modelID);
                                    LogUtil.e("这个是插入的id1==" + id);
                                    sceneInfoContentDao.insert(sceneInfoContent);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeSceneEditListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("SceneEdit"), "scene_mgmt", "scene_edit");
        }


        /*****************
         * 场景添加监听
         ***************/
        public void startSceneAddListener() {
            if (sceneInfoDao == null) {
                sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
            }
            if (sceneInfoContentDao == null) {
                sceneInfoContentDao = GreenDaoManager.getInstance().getSession().getSceneInfoContentDao();
            }
            if (sceneInfos == null) {
                sceneInfos = sceneInfoDao.loadAll();
            }
            if (sceneInfoContents == null) {
                sceneInfoContents = sceneInfoContentDao.loadAll();
            }

            String msgId = MsgTool.buildMsgId();
            hashMap.put("SceneAdd", msgId);
            // Listens for scene_mgmt/scene_add. It inserts one scene row and one content row per
            // instruction.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("SceneAdd"), "scene_mgmt", "scene_add") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("deviceSceneAddListener==" + response.toString());
                    try {
                        // A missing or null scene object makes the push a no-op.
                        if (!response.isNull("scene")) {
                            JSONObject scene = response.getJSONObject("scene");
                            int id = scene.getInt("id");
                            SceneInfo sceneInfo = new SceneInfo();
                            int room_id = scene.getInt("room_id");
                            int delay = scene.getInt("delay");
                            if (!scene.isNull("type")) {
                                int type = scene.optInt("type");
                                sceneInfo.setType(type);
                            }
                            String name = scene.getString("name");
                            sceneInfo.setRoom_id(room_id);
                            sceneInfo.setDelay(delay);
                            sceneInfo.setName(name);
                            sceneInfo.setId(id);
                            // The model key is the scene id followed by "BW": scene 12 gets
                            // "12BW". The delete handler rebuilds this same key to find the
                            // instruction rows.
                            String modelID = id + "BW";
                            sceneInfo.setModelID(modelID);
                            // Inserted with no check for an existing scene with the same id.
                            sceneInfoDao.insert(sceneInfo);

                            // instruct_list is required, but it is read after the scene row is
                            // inserted. If it is missing, the scene exists without instructions.
                            JSONArray instruct_list = scene.getJSONArray("instruct_list");
                            LogUtil.e("instruct_list.size()==" + instruct_list.length());
                            for (int i = 0; i < instruct_list.length(); i++) {
                                JSONObject jsonObject = instruct_list.getJSONObject(i);
                                int id1 = jsonObject.getInt("id");
                                int delay1 = jsonObject.getInt("delay");
                                int type1 = jsonObject.getInt("type");
                                JSONObject device_status1 = jsonObject.getJSONObject("device_status");
                                int device_id1 = -99;
                                if (!jsonObject.isNull("device_id")) {
                                    device_id1 = jsonObject.getInt("device_id");
                                }
                                int scene_id = -99;
                                if (!jsonObject.isNull("scene_id")) {
                                    scene_id = jsonObject.getInt("scene_id");
                                }
                                SceneInfoContent sceneInfoContent = new SceneInfoContent();
                                if (device_id1 != -99)
                                    sceneInfoContent.setDevice_id(device_id1);
                                if (scene_id != -99)
                                    sceneInfoContent.setScene_id(scene_id);
                                sceneInfoContent.setDelay(delay1);
                                sceneInfoContent.setType(type1);
                                sceneInfoContent.setDevice_status(device_status1.toString());
                                sceneInfoContent.setId(id1);
                                sceneInfoContent.setModelID(modelID);
                                sceneInfoContentDao.insert(sceneInfoContent);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeSceneAddListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("SceneAdd"), "scene_mgmt", "scene_add");
        }


        /*****************
         * 场景删除监听
         ***************/
        public void startSceneDelListener() {
            if (sceneInfoDao == null) {
                sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
            }
            if (sceneInfoContentDao == null) {
                sceneInfoContentDao = GreenDaoManager.getInstance().getSession().getSceneInfoContentDao();
            }
            if (sceneInfos == null) {
                sceneInfos = sceneInfoDao.loadAll();
            }
            if (sceneInfoContents == null) {
                sceneInfoContents = sceneInfoContentDao.loadAll();
            }
            String msgId = MsgTool.buildMsgId();
            hashMap.put("SceneDel", msgId);
            // Listens for scene_mgmt/scene_del. It handles every id in scene_list.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("SceneDel"), "scene_mgmt", "scene_del") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("deviceSceneDelListener==" + response.toString());

                    try {

                        JSONArray scene_list = response.getJSONArray("scene_list");
                        for (int i = 0; i < scene_list.length(); i++) {
                            JSONObject jsonObject = scene_list.getJSONObject(i);
                            int id = jsonObject.getInt("id");
                            // The scene row is deleted only if it is found. Its instruction rows
                            // are deleted by key either way.
                            SceneInfo sceneInfo = sceneInfoDao.queryBuilder().where(SceneInfoDao.Properties.Id.eq(id)).build().unique();
                            if (sceneInfo != null) {
                                sceneInfoDao.delete(sceneInfo);
                            }
                            // Instruction rows are matched by id + "BW", for example id 12 gives
                            // "12BW", which is the key the add handler assigns. This local list
                            // hides the field of the same name.
                            List<SceneInfoContent> sceneInfoContents = sceneInfoContentDao.queryBuilder().where(SceneInfoContentDao.Properties.ModelID.eq(id + "BW")).build().list();
                            if (sceneInfoContents != null) {
                                for (int c = 0; c < sceneInfoContents.size(); c++) {
                                    SceneInfoContent sceneInfoContent = sceneInfoContents.get(c);
                                    sceneInfoContentDao.delete(sceneInfoContent);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeSceneDelListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("SceneDel"), "scene_mgmt", "scene_del");
        }


        /*****************
         * 定时器编辑监听
         ***************/
        public void startTimerEditListener() {
            if (timerInfoDao == null) {
                timerInfoDao = GreenDaoManager.getInstance().getSession().getTimerInfoDao();
            }
            if (timerModelContentInfoDao == null) {
                timerModelContentInfoDao = GreenDaoManager.getInstance().getSession().getTimerModelContentInfoDao();
            }
            String msgId = MsgTool.buildMsgId();
            hashMap.put("TimerEdit", msgId);
            // Listens for timer_mgmt/timer_edit. It replaces the stored timer with the pushed one
            // and, when instructions are sent, replaces those too.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("TimerEdit"), "timer_mgmt", "timer_edit") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("deviceTimerEditListener==" + response.toString());
                    try {
                        JSONObject timer = response.getJSONObject("timer");
                        Gson gson = new Gson();
                        // Gson fills a TimerInfo from the timer JSON by field name. Keys that
                        // TimerInfo does not declare are ignored.
                        TimerInfo timerInfo = gson.fromJson(timer.toString(), TimerInfo.class);
                        int timerInfoID = timerInfo.getId();
                        List<TimerInfo> list = timerInfoDao.queryBuilder().where(TimerInfoDao.Properties.Id.eq(timerInfoID)).build().list();
                        // A timer id that is not stored is ignored. Only the first matching row is
                        // used.
                        if (list != null && list.size() > 0) {
                            TimerInfo timerInfo1 = list.get(0);
                            // Copying the local primary key makes update() overwrite the existing
                            // row. Without it, the parsed object has no key to update by. The
                            // stored model key is kept, and the content rows are replaced when the
                            // push carries an instruct_list.
                            timerInfo.setID(timerInfo1.getID());
                            timerInfo.setModelID(timerInfo1.getModelID());
                            timerInfoDao.update(timerInfo);
                            // instruct_list is optional here. Without it, the stored instruction
                            // rows are kept as they are.
                            if (!timer.isNull("instruct_list")) {
                                String modelID = timerInfo1.getModelID();
                                JSONArray instruct_list = timer.getJSONArray("instruct_list");
                                // Instruction rows are found through the stored model key, not a
                                // key rebuilt from the id.
                                List<TimerModelContentInfo> contentInfos = timerModelContentInfoDao.queryBuilder().where(TimerModelContentInfoDao.Properties.ModelID.eq(modelID)).build().list();
                                for (int c = 0; c < contentInfos.size(); c++) {
                                    timerModelContentInfoDao.delete(contentInfos.get(c));
                                }
                                // The new instructions are passed to SaveGWInfoModel together with
                                // the DAO and the stored model key.
                                SaveGWInfoModel.insertTimerInstructs(timerModelContentInfoDao, instruct_list, modelID);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeTimerEditListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("TimerEdit"), "timer_mgmt", "timer_edit");
        }


        /*****************
         * 定时器添加监听
         ***************/
        public void startTimerAddListener() {
            if (timerInfoDao == null) {
                timerInfoDao = GreenDaoManager.getInstance().getSession().getTimerInfoDao();
            }
            if (timerModelContentInfoDao == null) {
                timerModelContentInfoDao = GreenDaoManager.getInstance().getSession().getTimerModelContentInfoDao();
            }
            String msgId = MsgTool.buildMsgId();
            hashMap.put("TimerAdd", msgId);
            // Listens for timer_mgmt/timer_add. It stores the timer and then its instructions.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("TimerAdd"), "timer_mgmt", "timer_add") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("deviceTimerDelListener==" + response.toString());
                    try {
                        JSONObject timer = response.getJSONObject("timer");
                        // instruct_list is read before anything is written. A push without it
                        // throws, and no timer row is inserted.
                        JSONArray instruct_list = timer.getJSONArray("instruct_list");

                        Gson gson = new Gson();
                        TimerInfo timerInfo = gson.fromJson(timer.toString(), TimerInfo.class);
                        // The model key is the timer id followed by "BW": timer 7 gets "7BW". The
                        // delete handler looks instructions up by this same key.
                        String modelID = timerInfo.getId() + "BW";
                        timerInfo.setModelID(modelID);
                        // Inserted with no check for an existing timer with the same id.
                        timerInfoDao.insert(timerInfo);
                        SaveGWInfoModel.insertTimerInstructs(timerModelContentInfoDao, instruct_list, modelID);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeTimerAddListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("TimerAdd"), "timer_mgmt", "timer_add");
        }


        /*****************
         * 定时器删除监听
         ***************/
        public void startTimerDelListener() {
            if (timerInfoDao == null) {
                timerInfoDao = GreenDaoManager.getInstance().getSession().getTimerInfoDao();
            }
            if (timerModelContentInfoDao == null) {
                timerModelContentInfoDao = GreenDaoManager.getInstance().getSession().getTimerModelContentInfoDao();
            }
            String msgId = MsgTool.buildMsgId();
            hashMap.put("TimerDel", msgId);
            // Listens for timer_mgmt/timer_del. It handles every id in timer_list.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("TimerDel"), "timer_mgmt", "timer_del") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("deviceTimerDelListener==" + response.toString());
                    try {
                        JSONArray timer_list = response.getJSONArray("timer_list");
                        for (int i = 0; i < timer_list.length(); i++) {
                            JSONObject jsonObject = timer_list.getJSONObject(i);
                            int id = jsonObject.getInt("id");
                            // The timer row is deleted only if found. Its instruction rows, keyed
                            // by id + "BW", are deleted regardless.
                            TimerInfo timerInfo = timerInfoDao.queryBuilder().where(TimerInfoDao.Properties.Id.eq(id)).build().unique();
                            if (timerInfo != null) {
                                timerInfoDao.delete(timerInfo);
                            }
                            List<TimerModelContentInfo> timerModelContentInfos = timerModelContentInfoDao.queryBuilder().where(TimerModelContentInfoDao.Properties.ModelID.eq(id + "BW")).build().list();
                            if (timerModelContentInfos != null) {
                                for (int c = 0; c < timerModelContentInfos.size(); c++) {
                                    TimerModelContentInfo timerModelContentInfo = timerModelContentInfos.get(c);
                                    timerModelContentInfoDao.delete(timerModelContentInfo);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeTimerDelListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("TimerDel"), "timer_mgmt", "timer_del");
        }


        /*****************
         * 智能联动添加监听
         ***************/
        public void startLinkageAddListener() {
            if (linkageInfoDao == null) {
                linkageInfoDao = GreenDaoManager.getInstance().getSession().getLinkageInfoDao();
            }
            if (linckageTimeSettingInfoDao == null) {
                linckageTimeSettingInfoDao = GreenDaoManager.getInstance().getSession().getLinckageTimeSettingInfoDao();
            }
            if (linkageInfolLinkDao == null) {
                linkageInfolLinkDao = GreenDaoManager.getInstance().getSession().getLinkageInfolLinkDao();
            }
            if (linkageInfoOriginDao == null) {
                linkageInfoOriginDao = GreenDaoManager.getInstance().getSession().getLinkageInfoOriginDao();
            }
            String msgId = MsgTool.buildMsgId();
            hashMap.put("LinkageAdd", msgId);
            // Listens for linkage_mgmt/linkage_add. Each entry stores one LinkageInfo row plus
            // time-setting, link and origin rows, all keyed by linkage_id = the linkage id.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("LinkageAdd"), "linkage_mgmt", "linkage_add") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("deviceLinkageAddListener==" + response.toString());
                    try {
                        // The try wraps the whole loop. A bad entry stops the loop, and rows
                        // inserted for earlier entries, and for the earlier parts of that entry,
                        // stay stored.
                        JSONArray linkage_list = response.getJSONArray("linkage_list");
                        for (int i = 0; i < linkage_list.length(); i++) {
                            JSONObject jsonObject = linkage_list.getJSONObject(i);

                            // id, name, create_time, state, delay and mode are all required. A
                            // missing one throws before this entry's parent row is inserted.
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
                            // The parent row is inserted before its children. A later failure in
                            // link or origin leaves it stored without the rest.
                            linkageInfoDao.insert(linkageInfo);

                            // The timer block is optional and parsed with the shared Gson. Its
                            // linkage_id is then set to the parent id.
                            if (!jsonObject.isNull("timer")) {
                                JSONObject timer = jsonObject.getJSONObject("timer");
                                LinckageTimeSettingInfo linckageTimeSettingInfo = gson.fromJson(timer.toString(), LinckageTimeSettingInfo.class);
                                linckageTimeSettingInfo.setLinkage_id(id);
                                linckageTimeSettingInfoDao.insert(linckageTimeSettingInfo);
                            }

                            // link is required. In each link, type and delay are required, while
                            // device_status, device_id and scene_id are set only when present.
                            JSONArray link = jsonObject.getJSONArray("link");
                            for (int l = 0; l < link.length(); l++) {
                                LinkageInfolLink linkageInfolLink = new LinkageInfolLink();
                                JSONObject jsonObject1 = link.getJSONObject(l);
                                int type = jsonObject1.getInt("type");
                                int delay1 = jsonObject1.getInt("delay");
                                if (!jsonObject1.isNull("device_status")) {
                                    JSONObject device_status = jsonObject1.getJSONObject("device_status");
                                    linkageInfolLink.setDevice_status(device_status.toString());
                                }
                                if (!jsonObject1.isNull("device_id")) {
                                    int device_id = jsonObject1.getInt("device_id");
                                    linkageInfolLink.setDevice_id(device_id);
                                }
                                if (!jsonObject1.isNull("scene_id")) {
                                    int scene_id = jsonObject1.getInt("scene_id");
                                    linkageInfolLink.setScene_id(scene_id);
                                }

                                linkageInfolLink.setDelay(delay1);
                                linkageInfolLink.setType(type);
                                linkageInfolLink.setLinkage_id(id);
                                linkageInfolLinkDao.insert(linkageInfolLink);

                            }

                            // origin is required. In each origin, condition, device_id and
                            // device_status are all required.
                            JSONArray origin = jsonObject.getJSONArray("origin");
                            for (int o = 0; o < origin.length(); o++) {
                                LinkageInfoOrigin linkageInfoOrigin = new LinkageInfoOrigin();
                                JSONObject jsonObject1 = origin.getJSONObject(o);
                                int condition = jsonObject1.getInt("condition");
                                int device_id = jsonObject1.getInt("device_id");
                                JSONObject device_status = jsonObject1.getJSONObject("device_status");
                                linkageInfoOrigin.setCondition(condition);
                                linkageInfoOrigin.setDevice_id(device_id);
                                linkageInfoOrigin.setDevice_status(device_status.toString());
                                linkageInfoOrigin.setLinkage_id(id);
                                linkageInfoOriginDao.insert(linkageInfoOrigin);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeLinkageAddListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("LinkageAdd"), "linkage_mgmt", "linkage_add");
        }


        /*****************
         * 智能联动删除监听
         ***************/
        public void startLinkageDelListener() {
            if (linkageInfoDao == null) {
                linkageInfoDao = GreenDaoManager.getInstance().getSession().getLinkageInfoDao();
            }
            if (linckageTimeSettingInfoDao == null) {
                linckageTimeSettingInfoDao = GreenDaoManager.getInstance().getSession().getLinckageTimeSettingInfoDao();
            }
            if (linkageInfolLinkDao == null) {
                linkageInfolLinkDao = GreenDaoManager.getInstance().getSession().getLinkageInfolLinkDao();
            }
            if (linkageInfoOriginDao == null) {
                linkageInfoOriginDao = GreenDaoManager.getInstance().getSession().getLinkageInfoOriginDao();
            }
            String msgId = MsgTool.buildMsgId();
            hashMap.put("LinkageDel", msgId);
            // Listens for linkage_mgmt/linkage_del. It removes each listed linkage together with
            // its rows in the three child tables.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("LinkageDel"), "linkage_mgmt", "linkage_del") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("deviceLinkageDelListener==" + response.toString());
                    try {
                        JSONArray linkage_list = response.getJSONArray("linkage_list");
                        for (int i = 0; i < linkage_list.length(); i++) {
                            JSONObject jsonObject = linkage_list.getJSONObject(i);
                            int id = jsonObject.getInt("id");
                            // The parent row is deleted only if found. Child rows are deleted by
                            // linkage_id whether or not it was found.
                            LinkageInfo linkageInfo = linkageInfoDao.queryBuilder().where(LinkageInfoDao.Properties.Id.eq(id)).build().unique();
                            if (linkageInfo != null) {
                                linkageInfoDao.delete(linkageInfo);
                            }
                            List<LinckageTimeSettingInfo> linckageTimeSettingInfos = linckageTimeSettingInfoDao.queryBuilder().where(LinckageTimeSettingInfoDao.Properties.Linkage_id.eq(id)).build().list();
                            if (linckageTimeSettingInfos != null) {
                                for (int j = 0; j < linckageTimeSettingInfos.size(); j++) {
                                    linckageTimeSettingInfoDao.delete(linckageTimeSettingInfos.get(j));
                                }
                            }
                            List<LinkageInfolLink> linkageInfolLinks = linkageInfolLinkDao.queryBuilder().where(LinkageInfolLinkDao.Properties.Linkage_id.eq(id)).build().list();
                            if (linkageInfolLinks != null) {
                                for (int j = 0; j < linkageInfolLinks.size(); j++) {
                                    LinkageInfolLink linkageInfolLink = linkageInfolLinks.get(j);
                                    linkageInfolLinkDao.delete(linkageInfolLink);
                                }
                            }
                            List<LinkageInfoOrigin> linkageInfoOrigins = linkageInfoOriginDao.queryBuilder().where(LinkageInfoOriginDao.Properties.Linkage_id.eq(id)).build().list();
                            if (linkageInfoOrigins != null) {
                                for (int j = 0; j < linkageInfoOrigins.size(); j++) {
                                    LinkageInfoOrigin linkageInfoOrigin = linkageInfoOrigins.get(j);
                                    linkageInfoOriginDao.delete(linkageInfoOrigin);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeLinkageDelListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("LinkageDel"), "linkage_mgmt", "linkage_del");
        }


        /*****************
         * 智能联动编辑监听
         ***************/
        public void startLinkageEditListener() {
            if (linkageInfoDao == null) {
                linkageInfoDao = GreenDaoManager.getInstance().getSession().getLinkageInfoDao();
            }
            if (linckageTimeSettingInfoDao == null) {
                linckageTimeSettingInfoDao = GreenDaoManager.getInstance().getSession().getLinckageTimeSettingInfoDao();
            }
            if (linkageInfolLinkDao == null) {
                linkageInfolLinkDao = GreenDaoManager.getInstance().getSession().getLinkageInfolLinkDao();
            }
            if (linkageInfoOriginDao == null) {
                linkageInfoOriginDao = GreenDaoManager.getInstance().getSession().getLinkageInfoOriginDao();
            }
            String msgId = MsgTool.buildMsgId();
            hashMap.put("LinkageEdit", msgId);
            // Listens for linkage_mgmt/linkage_edit. It patches the parent row and rebuilds all of
            // its child rows.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("LinkageEdit"), "linkage_mgmt", "linkage_edit") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("deviceLinkageEditListener==" + response.toString());
                    try {
                        if (!response.isNull("linkage")) {
                            JSONObject linkage = response.getJSONObject("linkage");
                            int id = linkage.getInt("id");
                            LinkageInfo linkageInfo = linkageInfoDao.queryBuilder().where(LinkageInfoDao.Properties.Id.eq(id)).build().unique();
                            // Each field is written only when present and not null, so a push
                            // carrying just state "on" changes only the state.
                            if (linkageInfo != null && linkageInfo.getId() == id) {
                                if (!linkage.isNull("state")) {
                                    String state = linkage.getString("state");
                                    linkageInfo.setState(state);
                                }
                                if (!linkage.isNull("name")) {
                                    String name = linkage.getString("name");
                                    linkageInfo.setName(name);
                                }
                                if (!linkage.isNull("delay")) {
                                    int delay = linkage.getInt("delay");
                                    linkageInfo.setDelay(delay);
                                }
                                if (!linkage.isNull("create_time")) {
                                    String name = linkage.getString("create_time");
                                    linkageInfo.setCreate_time(name);
                                }
                                if (!linkage.isNull("delay")) {
                                    int delay = linkage.getInt("delay");
                                    linkageInfo.setDelay(delay);
                                }
                                if (!linkage.isNull("mode")) {
                                    int mode = linkage.getInt("mode");
                                    linkageInfo.setMode(mode);
                                }
                            }
                            // The parent row is saved only if it exists. The child tables below
                            // are still rebuilt when it does not.
                            if (linkageInfo != null) {
                                linkageInfoDao.update(linkageInfo);
                            }

                            // Old time-setting, link and origin rows for this id are all deleted
                            // before the new ones are inserted.
                            List<LinckageTimeSettingInfo> linckageTimeSettingInfos = linckageTimeSettingInfoDao.queryBuilder().where(LinckageTimeSettingInfoDao.Properties.Linkage_id.eq(id)).build().list();
                            if (linckageTimeSettingInfos != null) {
                                for (int j = 0; j < linckageTimeSettingInfos.size(); j++) {
                                    linckageTimeSettingInfoDao.delete(linckageTimeSettingInfos.get(j));
                                }
                            }


                            List<LinkageInfolLink> linkageInfolLinks = linkageInfolLinkDao.queryBuilder().where(LinkageInfolLinkDao.Properties.Linkage_id.eq(id)).build().list();
                            if (linkageInfolLinks != null) {
                                for (int j = 0; j < linkageInfolLinks.size(); j++) {
                                    LinkageInfolLink linkageInfolLink = linkageInfolLinks.get(j);
                                    linkageInfolLinkDao.delete(linkageInfolLink);
                                }
                            }
                            List<LinkageInfoOrigin> linkageInfoOrigins = linkageInfoOriginDao.queryBuilder().where(LinkageInfoOriginDao.Properties.Linkage_id.eq(id)).build().list();
                            if (linkageInfoOrigins != null) {
                                for (int j = 0; j < linkageInfoOrigins.size(); j++) {
                                    LinkageInfoOrigin linkageInfoOrigin = linkageInfoOrigins.get(j);
                                    linkageInfoOriginDao.delete(linkageInfoOrigin);
                                }
                            }

                            // Timer is optional. Without it, the linkage keeps no time-setting
                            // row, since the old one was deleted above.
                            if (!linkage.isNull("timer")) {
                                JSONObject timer = linkage.getJSONObject("timer");
                                LinckageTimeSettingInfo linckageTimeSettingInfo1 = gson.fromJson(timer.toString(), LinckageTimeSettingInfo.class);
                                linckageTimeSettingInfo1.setLinkage_id(id);
                                linckageTimeSettingInfoDao.insert(linckageTimeSettingInfo1);
                            }

                            // link and origin are required. They are read after the old child rows
                            // are deleted, so if either is missing the linkage is left with no
                            // link or origin rows.
                            JSONArray link = linkage.getJSONArray("link");
                            for (int l = 0; l < link.length(); l++) {
                                LinkageInfolLink linkageInfolLink1 = new LinkageInfolLink();
                                JSONObject jsonObject1 = link.getJSONObject(l);
                                int type = jsonObject1.getInt("type");
                                int delay1 = jsonObject1.getInt("delay");
                                if (!jsonObject1.isNull("device_status")) {
                                    JSONObject device_status = jsonObject1.getJSONObject("device_status");
                                    linkageInfolLink1.setDevice_status(device_status.toString());
                                }
                                if (!jsonObject1.isNull("device_id")) {
                                    int device_id = jsonObject1.getInt("device_id");
                                    linkageInfolLink1.setDevice_id(device_id);
                                }
                                if (!jsonObject1.isNull("scene_id")) {
                                    int scene_id = jsonObject1.getInt("scene_id");
                                    linkageInfolLink1.setScene_id(scene_id);
                                }
                                linkageInfolLink1.setDelay(delay1);
                                linkageInfolLink1.setType(type);
                                linkageInfolLink1.setLinkage_id(id);
                                linkageInfolLinkDao.insert(linkageInfolLink1);
                            }

                            JSONArray origin = linkage.getJSONArray("origin");
                            for (int o = 0; o < origin.length(); o++) {
                                LinkageInfoOrigin linkageInfoOrigin1 = new LinkageInfoOrigin();
                                JSONObject jsonObject1 = origin.getJSONObject(o);
                                int condition = jsonObject1.getInt("condition");
                                int device_id = jsonObject1.getInt("device_id");
                                JSONObject device_status = jsonObject1.getJSONObject("device_status");
                                linkageInfoOrigin1.setCondition(condition);
                                linkageInfoOrigin1.setDevice_id(device_id);
                                linkageInfoOrigin1.setDevice_status(device_status.toString());
                                linkageInfoOrigin1.setLinkage_id(id);
                                linkageInfoOriginDao.insert(linkageInfoOrigin1);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeLinkageEditListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("LinkageEdit"), "linkage_mgmt", "linkage_edit");
        }


        /*****************
         * 安防区域编辑监听
         ***************/
        public void startZoneEditListener() {
            if (zoneInfoDao == null) {
                zoneInfoDao = GreenDaoManager.getInstance().getSession().getZoneInfoDao();
            }
            if (zoneInfoSensorListDao == null) {
                zoneInfoSensorListDao = GreenDaoManager.getInstance().getSession().getZoneInfoSensorListDao();
            }
            String msgId = MsgTool.buildMsgId();
            hashMap.put("ZoneEdit", msgId);
            // Listens for zone_mgmt/zone_edit. It updates the zone delay and the state of each
            // listed sensor.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("ZoneEdit"), "zone_mgmt", "zone_edit") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i(response);
                    try {
                        JSONObject zone = response.getJSONObject("zone");
                        int id = zone.getInt("id");
                        // delay is optional. The zone row is found by model key id + "BW", and
                        // only the first match is updated.
                        if (!zone.isNull("delay")) {
                            int delay = zone.getInt("delay");
                            List<ZoneInfo> list = zoneInfoDao.queryBuilder().where(ZoneInfoDao.Properties.ModelID.eq(id + "BW")).list();
                            if (list != null && list.size() > 0) {
                                ZoneInfo zoneInfo = list.get(0);
                                zoneInfo.setDelay(delay);
                                zoneInfoDao.update(zoneInfo);
                            }
                        }

                        // Loaded once per push. Sensor rows are matched by the zone key id + "BW",
                        // for example zone 3 gives "3BW".
                        List<ZoneInfoSensorList> sensorLists = zoneInfoSensorListDao.queryBuilder().where(ZoneInfoSensorListDao.Properties.ModelID.eq(id + "BW")).list();
                        // sensor_list is required. If it is missing, the delay update above has
                        // already been saved.
                        JSONArray sensor_list = zone.getJSONArray("sensor_list");
                        for (int i = 0; i < sensor_list.length(); i++) {
                            JSONObject jsonObject = sensor_list.getJSONObject(i);
                            int sensorId = jsonObject.getInt("id");
                            String state = jsonObject.getString("state");
                            // For each pushed sensor, the first stored sensor with the same id is
                            // updated and the search stops. Pushed sensors that are not stored are
                            // skipped.
                            for (int j = 0; j < sensorLists.size(); j++) {
                                ZoneInfoSensorList sensorList = sensorLists.get(j);
                                if (sensorList.getId() == sensorId) {
                                    sensorList.setState(state);
                                    zoneInfoSensorListDao.update(sensorList);
                                    break;
                                }
                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeZoneEditListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("ZoneEdit"), "zone_mgmt", "zone_edit");
        }


        /*****************
         * 安防防区启用与关闭监听
         ***************/
        public void startZoneSwithListener() {
            if (zoneInfoDao == null) {
                zoneInfoDao = GreenDaoManager.getInstance().getSession().getZoneInfoDao();
            }
            String msgId = MsgTool.buildMsgId();
            hashMap.put("ZoneSwith", msgId);
            // Listens for zone_mgmt/zone_switch. Only one zone is left "on" after a push.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("ZoneSwith"), "zone_mgmt", "zone_switch") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i(response);
                    try {
                        JSONObject zone = response.getJSONObject("zone");
                        int id = zone.getInt("id");

                        // Every zone is loaded and rewritten. With zones 1, 2 and 3 and pushed id
                        // 2, zone 2 becomes "on" and zones 1 and 3 become "off".
                        List<ZoneInfo> zoneInfos = zoneInfoDao.loadAll();
                        for (int i = 0; i < zoneInfos.size(); i++) {
                            ZoneInfo zoneInfo = zoneInfos.get(i);
                            if (zoneInfo.getId() == id) {
                                zoneInfo.setState("on");
                            } else {
                                zoneInfo.setState("off");
                            }
                            zoneInfoDao.update(zoneInfo);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {

                }
            });
        }

        public void removeZoneSwithListener() {
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("ZoneSwith"), "zone_mgmt", "zone_switch");
        }


        /*****************
         * 消息推送监听
         ***************/
        public void startMsgPushListener(final GatewayActivity gatewayActivity) {

            String msgId = MsgTool.buildMsgId();
            hashMap.put("MsgPush", msgId);
            // Listens for msg_mgmt/msg_report and turns each message into a banner.
            ResponseHelper.addListener(new ResponseListener(hashMap.get("MsgPush"), "msg_mgmt", "msg_report") {
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    LogUtil.i("推送推送推送==" + response);

                    try {
                        JSONObject message = response.getJSONObject("message");
                        // message.type, message.record and record.msg are required. A push missing
                        // any of them shows no banner.
                        String type = message.getString("type");
                        JSONObject record = message.getJSONObject("record");
                        String msg = record.getString("msg");
                        showPushPopup(type, msg, gatewayActivity);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void timeout() {

                }
            });
        }

        /**
         * Shows a full-width banner at the top of the activity on top of
         * BWAppManager.activityStack, and shows nothing while that stack is empty. It dismisses
         * itself after 3000 ms.
         */
        private void showPushPopup(String type, String msg, final GatewayActivity gatewayActivity) {

            int size = BWAppManager.activityStack.size();
            if (size == 0) return;
            final Activity activity = BWAppManager.activityStack.get(size - 1);
            final PopupWindow popupWindow = new PopupWindow();
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // Inflated with no parent, so the popup's own width and height settings govern its
            // size.
            View view = LayoutInflater.from(activity).inflate(R.layout.popup_bwpush, null);
            popupWindow.setContentView(view);

            TextView tv_popup_type = (TextView) view.findViewById(R.id.tv_popup_type);
            TextView tv_popup_content = (TextView) view.findViewById(R.id.tv_popup_content);

            // The type chooses the header text and which of setMsgNum's three positions gets 1:
            // alarm first, door second, event third. Any other type keeps the layout's default
            // header and changes no counter.
            if (TextUtils.equals("alarm_record", type)) {
                tv_popup_type.setText(R.string.security_alarm);
                if (gatewayActivity != null)
                    gatewayActivity.setMsgNum(1, 0, 0);

            } else if (TextUtils.equals("door_record", type)) {
                tv_popup_type.setText(R.string.doorlock_information);
                if (gatewayActivity != null)
                    gatewayActivity.setMsgNum(0, 1, 0);
            } else if (TextUtils.equals("event_record", type)) {
                tv_popup_type.setText(R.string.event_information);
                if (gatewayActivity != null)
                    gatewayActivity.setMsgNum(0, 0, 1);
            }
            tv_popup_content.setText(msg);

            // Not focusable, so the activity underneath keeps input focus while the banner shows.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(false);
            // On API 21 and later the banner is placed at offset 0 from the top. Older versions
            // look up the platform status_bar_height dimension and offset by it. If it is not
            // found, the offset stays -1.
            if (Build.VERSION.SDK_INT >= 21) {
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                int result = -1;
                int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    result = activity.getResources().getDimensionPixelSize(resourceId);
                }
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, result);
            }
            // Schedules the dismiss on the shared handler: what 0, the popup as obj, after 3000
            // ms.
            final MyHandler myHandler = MyHandler.getInstance();
            Message message = new Message();
            message.what = 0;
            message.obj = popupWindow;
            myHandler.sendMessageDelayed(message, 3000);

            //关闭相应的Activity，关闭其PopupWindow
            BWAppManager.getAppManager().setOnActivityListener(new BWAppManager.OnActivityListener() {
                @Override
                public void onFinishActivity(Activity ac) {
                    // The popup is dismissed when an activity finishes. Only this popup's pending
                    // dismiss is removed from the shared handler.
                    popupWindow.dismiss();
                    myHandler.removeMessages(0, popupWindow);
                }
            });
        }

        public void removeMsgPushListener() {
            // Uses the id stored under MsgPush. The app_common force-logout handler also calls
            // this before showing its dialog.
            ResponseHelper.removeListenerWithMsgclassAndName(hashMap.get("MsgPush"), "msg_mgmt", "msg_report");
        }


    }

}
