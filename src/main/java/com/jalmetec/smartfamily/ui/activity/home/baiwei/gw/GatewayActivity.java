/*
 * Shows the main page of one gateway, identified by its sn, and routes taps to the feature
 * screens, message lists, push settings and logout. onCreate binds BWListenerService, and once it
 * connects, the change listeners and the message push listener for this activity are started;
 * onDestroy removes them and unbinds. In parallel a version check runs, and only when data changed
 * is the new module saved through SaveGWInfoModel; the loading view closes at whichever step ends
 * that chain. It also keeps three unread counters shown as badges, cleared when their message
 * screen is opened.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWVerListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.ISaveGWInfoListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.anfang.IGWZoneListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.HeartbeatModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWDeviceStatusModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWVerModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.LogoutGWModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.SaveGWInfoModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.anfang.GWZoneModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.anfang.FamilyZoneActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.cateye.CateyeListActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.ControlActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.doorlock.DoorlockActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.familyenvironment.FamilyEnviromentActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.linkage.LinkageActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.sceneschema.SceneSchemaActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.timing.TimerActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.guanyu.MeRelevantActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.BWSettingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.message.BWMessageActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.message.MsgPushSettingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.service.BWListenerService;

/**
 * 网关主页: 首页 (rooms, security, environment, locks, linkages, scenes, timers, cat-eyes),
 * 消息 (alarm/door/event messages with unread counters and their push settings) and 我的
 * (settings, about, log out). On start it binds the listener service, syncs the gateway
 * configuration into the local database and starts the heartbeat.
 */
public class GatewayActivity extends BWBaseActivity implements View.OnClickListener, IGWVerListener, ISaveGWInfoListener, IGWZoneListener {
    private String sn;
    private String alias;
    /**
     * Unread counts indexed 0 alarm, 1 door, 2 event; the same index selects the tvMsgNum badge
     * and is sent as the index extra to the message and push setting screens.
     */
    private final int[] msgNum = new int[3];
    private TextView[] tvMsgNum;
    /**
     * Null until the service connects and again after it disconnects; onDestroy checks it before
     * removing listeners.
     */
    private BWListenerService.MyBinder myBinder;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Each start call here has a matching remove call in onDestroy, so a new listener must
            // be added in both places.
            myBinder = (BWListenerService.MyBinder) service;
            myBinder.startGWServiceListener();
            myBinder.startDveStatusListener();
            myBinder.startDveInfoListener();
            myBinder.startDveEditListener();
            myBinder.startDveAddListener();
            myBinder.startDveDelListener();
            myBinder.startSceneEditListener();
            myBinder.startSceneAddListener();
            myBinder.startSceneDelListener();
            myBinder.startTimerEditListener();
            myBinder.startTimerAddListener();
            myBinder.startTimerDelListener();
            myBinder.startLinkageAddListener();
            myBinder.startLinkageDelListener();
            myBinder.startLinkageEditListener();
            myBinder.startZoneEditListener();
            myBinder.startZoneSwithListener();
            // Only this listener is handed the activity itself, which ties it to this screen until
            // removeMsgPushListener runs.
            myBinder.startMsgPushListener(GatewayActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Dropping the binder after the connection is lost stops onDestroy from calling
            // removals through a dead service.
            myBinder = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway);
        sn = getIntent().getStringExtra("sn");
        alias = getIntent().getStringExtra("alias");
        // Restarted after a language change ("IsLanguage") without extras: the stored gateway.
        if (TextUtils.isEmpty(sn)) {
            sn = SharePreferenceUtils.getBaiweiSn();
        }
        // The title falls back to the sn when no alias was passed, as after a language-change
        // restart.
        setTitle(TextUtils.isEmpty(alias) ? sn : alias);
        refreshAndLoadmore(false, false);
        // Every id here must exist in activity_gateway, since a null from findViewById would throw
        // on setOnClickListener.
        int[] ids = {R.id.tv_gw_rooms, R.id.tv_gw_zone, R.id.tv_gw_enviroment, R.id.tv_gw_doorlock, R.id.tv_gw_linkage,
                R.id.tv_gw_scene, R.id.tv_gw_timer, R.id.tv_gw_cateye, R.id.rl_gw_alarm, R.id.rl_gw_door, R.id.rl_gw_event,
                R.id.tv_gw_alarmpush, R.id.tv_gw_doorpush, R.id.tv_gw_eventpush, R.id.tv_gw_setting, R.id.tv_gw_about, R.id.tv_gw_logout};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        // Order must follow msgNum (alarm, door, event), and the array must exist before
        // showMsgNum reads it.
        tvMsgNum = new TextView[]{(TextView) findViewById(R.id.tv_gw_alarmnum), (TextView) findViewById(R.id.tv_gw_doornum),
                (TextView) findViewById(R.id.tv_gw_eventnum)};
        showMsgNum();

        // BIND_AUTO_CREATE starts the service if it is not running; the listeners start later in
        // onServiceConnected, not here.
        bindService(new Intent(this, BWListenerService.class), connection, BIND_AUTO_CREATE);
        // The loading view stays up until the version check ends: it closes directly on no change
        // or an error, or after SaveGWInfoModel reports back.
        showLoading(true);
        new GWVerModel(this).requestData(sn);
        // Fired without a listener, so this screen does not wait for the device status result.
        new GWDeviceStatusModel().requestData(sn);
        new GWZoneModel(this).requestData();
        // Uses the stored token and account phone, not anything from the intent.
        new HeartbeatModel().appHeartbeat(SharePreferenceUtils.getBaiweiToken(), SharePreferenceUtils.getAccessUserPhone());
    }

    /**
     * Adds newly pushed messages to the unread counters (alarm, door, event).
     */
    public void setMsgNum(int alarm, int door, int event) {
        // Counts add up until the matching message screen is opened, e.g. counters 2, 0, 1 plus
        // setMsgNum(1, 0, 3) give 3, 0, 4.
        msgNum[0] += alarm;
        msgNum[1] += door;
        msgNum[2] += event;
        showMsgNum();
    }

    private void showMsgNum() {
        for (int i = 0; i < 3; i++) {
            tvMsgNum[i].setText(String.valueOf(msgNum[i]));
            // A zero count hides its badge instead of showing 0.
            tvMsgNum[i].setVisibility(msgNum[i] > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gw_rooms:
                start(ControlActivity.class);
                break;
            case R.id.tv_gw_zone:
                start(FamilyZoneActivity.class);
                break;
            case R.id.tv_gw_enviroment:
                start(FamilyEnviromentActivity.class);
                break;
            case R.id.tv_gw_doorlock:
                start(DoorlockActivity.class);
                break;
            case R.id.tv_gw_linkage:
                start(LinkageActivity.class);
                break;
            case R.id.tv_gw_scene:
                start(SceneSchemaActivity.class);
                break;
            case R.id.tv_gw_timer:
                start(TimerActivity.class);
                break;
            case R.id.tv_gw_cateye:
                start(CateyeListActivity.class);
                break;
            case R.id.rl_gw_alarm:
                openMessages(0);
                break;
            case R.id.rl_gw_door:
                openMessages(1);
                break;
            case R.id.rl_gw_event:
                openMessages(2);
                break;
            case R.id.tv_gw_alarmpush:
                openPushSetting(0);
                break;
            case R.id.tv_gw_doorpush:
                openPushSetting(1);
                break;
            case R.id.tv_gw_eventpush:
                openPushSetting(2);
                break;
            case R.id.tv_gw_setting:
                Intent setting = new Intent(this, BWSettingActivity.class);
                setting.putExtra("sn", sn);
                startActivity(setting);
                break;
            case R.id.tv_gw_about:
                Intent about = new Intent(this, MeRelevantActivity.class);
                about.putExtra("alias", alias);
                startActivity(about);
                break;
            case R.id.tv_gw_logout:
                // The logout request is fired, the at-gateway flag cleared and the screen closed
                // right away, without waiting for a reply.
                new LogoutGWModel().requestData();
                SharePreferenceUtils.setIsAtGW(false);
                finish();
                break;
            default:
                break;
        }
    }

    private void start(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // Every feature screen receives the gateway sn so it acts on this gateway.
        intent.putExtra("sn", sn);
        startActivity(intent);
    }

    private void openMessages(int index) {
        Intent intent = new Intent(this, BWMessageActivity.class);
        intent.putExtra("index", index);
        // The count is sent as unReadNum before the reset, so with 4 unread door messages the
        // screen gets 4 and the door badge then hides.
        intent.putExtra("unReadNum", msgNum[index]);
        startActivity(intent);
        msgNum[index] = 0;
        showMsgNum();
    }

    private void openPushSetting(int index) {
        Intent intent = new Intent(this, MsgPushSettingActivity.class);
        // Push settings get only the index, not the sn.
        intent.putExtra("index", index);
        startActivity(intent);
    }

    @Override
    public void onGWVerDataChange(String module) {
        // Saving the changed module is the second step of the sync; its success and error
        // callbacks close the loading view.
        new SaveGWInfoModel(this).requestData(sn, module);
    }

    @Override
    public void onGWVerNoChange() {
        closeLoading();
    }

    @Override
    public void onGWVerError(String error) {
        closeLoading();
        // Version check failures are only logged after the loading view closes; nothing is
        // retried.
        LogUtil.e(error);
    }

    @Override
    public void onSaveGwInfoSuccess(String module) {
        closeLoading();
    }

    @Override
    public void onSaveGwInfoError(String error) {
        closeLoading();
        LogUtil.e(error);
    }

    @Override
    public void onGWZoneSuccess() {
    }

    @Override
    public void onGWZoneError(String error) {
        LogUtil.e(error);
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed only while the service is connected, but unbinding always happens
        // because bindService was called in onCreate.
        if (myBinder != null) {
            myBinder.removeGWServiceListener();
            myBinder.removeDveStatusListener();
            myBinder.removeDveInfoListener();
            myBinder.removeDveEditListener();
            myBinder.removeDveAddListener();
            myBinder.removeDveDelListener();
            myBinder.removeSceneEditListener();
            myBinder.removeSceneAddListener();
            myBinder.removeSceneDelListener();
            myBinder.removeTimerEditListener();
            myBinder.removeTimerAddListener();
            myBinder.removeTimerDelListener();
            myBinder.removeLinkageAddListener();
            myBinder.removeLinkageDelListener();
            myBinder.removeLinkageEditListener();
            myBinder.removeZoneEditListener();
            myBinder.removeZoneSwithListener();
            myBinder.removeMsgPushListener();
        }
        // Unbind only after the removals, which go through the binder obtained from this
        // connection.
        unbindService(connection);
        super.onDestroy();
    }
}
