/*
 * Shows gateway details (firmware version, hub version, channel, MAC and the alias passed in the
 * intent) and lets the user request gateway or hub firmware updates, refetch all gateway data, or
 * change the app language. onCreate binds views, fills the alias and language labels, shows
 * loading, starts a version query and registers two listeners for update responses. Each update
 * request arms an 8-second Handler timeout message that the matching response listener cancels. A
 * data refresh wipes the local greenDAO tables, requests five data types, and counts down the save
 * callbacks until loading is closed.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.guanyu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.BWAppManager;
import com.jalmetec.smartfamily.Utils.LocaleUtils;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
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
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.guanyu.IVerManagerListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.SaveGWInfoModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.guanyu.VerManagerModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.GatewayActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.BWSimpleDialog;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.CommonListDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MeRelevantActivity extends BWBaseActivity implements IVerManagerListener, ISaveGWInfoListener {

    @Bind(R.id.tv_relevant_gwver)
    TextView tv_Gwver;
    @Bind(R.id.tv_relevant_hubver)
    TextView tv_Hubver;
    @Bind(R.id.tv_relevant_channel)
    TextView tv_Channel;
    @Bind(R.id.tv_relevant_mac)
    TextView tv_Mac;
    @Bind(R.id.ll_relevant_hub)
    LinearLayout ll_Hub;
    @Bind(R.id.tv_relevant_updatedata)
    TextView tv_Updatedata;
    @Bind(R.id.tv_relevant_gwsn)
    TextView tv_Gwsn;
    @Bind(R.id.tv_relevant_language)
    TextView tv_Language;
    private VerManagerModel verManagerModel;
    private String alias;
    /**
     * Index order must match the cases in choiceLanguage: 0 follows the system locale, 1 is
     * Chinese, 2 is English.
     */
    private String[] language = {"跟随系统", "中文", "English"};
    private CommonListDialog commonListDialog;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Messages
     * 0 and 1 are the 8-second timeouts for gateway and hub updates and end with a timeout toast.
     * Message 2 is the delayed close once all five data types have been saved.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0 || msg.what == 1) {
                closeLoading();
                Toasts.showShort(MeRelevantActivity.this, "响应超时!");
            } else if (msg.what == 2) {
                closeLoading();
            }
        }
    };
    /**
     * Five entries, which is why count starts at, and is reset to, 5.
     */
    private String[] dataTypes = new String[]{"device", "scene", "timer", "linkage", "room"};
    /**
     * Records which types have already reported success, so that a repeated success for the same
     * type does not lower count twice.
     */
    private List<String> list = new ArrayList<>();
    private int count = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_relevant);
        ButterKnife.bind(this);
        alias = getIntent().getStringExtra("alias");
        setTitle("关于");
        initView();
        initData();
    }

    private void initData() {
        // This loading indicator is closed by onGwQuerySuccess or onVerManagerError, the two
        // results of the verQuery call below.
        showLoading(true);
        verManagerModel = new VerManagerModel(this);
        verManagerModel.verQuery();
        // Both listeners are registered once here and stay in place to receive responses to update
        // requests made later from the confirmation dialogs.
        gwUpdateListener();
        hubUpdateListener();
    }

    private void initView() {
        tv_Gwsn.setText(alias);
        String language = SharePreferenceUtils.getLanguage();
        // An empty stored value shows the Chinese label. A value that matches none of the three
        // locales leaves the layout's default text.
        if (TextUtils.isEmpty(language)) {
            tv_Language.setText(R.string.chinese);
        } else if (TextUtils.equals(language, LocaleUtils.Language.AUTO.toString())) {
            tv_Language.setText(R.string.auto);
        } else if (TextUtils.equals(language, LocaleUtils.Language.EN.toString())) {
            tv_Language.setText(R.string.english);
        } else if (TextUtils.equals(language, LocaleUtils.Language.ZH.toString())) {
            tv_Language.setText(R.string.chinese);
        }
    }

    //网关更新监听
    private void gwUpdateListener() {
        registerBWListener("version_mgmt", "request_gw_update", new onBWListener() {
            @Override
            public void onResponse(JSONObject json) {
                LogUtil.i("网关更新--" + json.toString());
                // The first response of any state cancels the 8-second timeout, so progress states
                // 1 and 2 keep the loading view open with no timeout after that.
                handler.removeMessages(0);
                try {
                    int update_state = json.getInt("update_state");
                    // States: 0 means already up to date, 1 means downloading, 2 means downloaded
                    // and upgrading, -1 means download failed and -2 means the MD5 check failed.
                    // Any other value closes loading and shows a generic error.
                    if (update_state == 0) {
                        closeLoading();
                        Toasts.showShort(MeRelevantActivity.this, "已是最新版本");
                    } else if (update_state == 1) {
                        setLoadingContent("固件下载中...");
                    } else if (update_state == 2) {
                        setLoadingContent("固件下载完成,升级中...");
                    } else if (update_state == -1) {
                        closeLoading();
                        Toasts.showShort(MeRelevantActivity.this, "下载最新固件失败");
                    } else if (update_state == -2) {
                        closeLoading();
                        Toasts.showShort(MeRelevantActivity.this, "下载固件完毕，但MD5校验失败");
                    } else {
                        closeLoading();
                        Toasts.showShort(MeRelevantActivity.this, "数据加载错误");
                    }
                } catch (JSONException e) {
                    closeLoading();
                    Toasts.showShort(MeRelevantActivity.this, "数据加载错误");
                    e.printStackTrace();
                }
            }

            // Left empty, because the timeout for update requests comes from the handler's
            // messages 0 and 1.
            @Override
            public void timeout() {
            }
        });
    }

    //协调器更新监听
    private void hubUpdateListener() {
        registerBWListener("version_mgmt", "request_hub_update", new onBWListener() {
            @Override
            public void onResponse(JSONObject json) {
                LogUtil.i("协调器更新--" + json.toString());
                // Cancels the hub's timeout message 1, leaving any pending gateway timeout
                // untouched.
                handler.removeMessages(1);
                try {
                    int update_state = json.getInt("update_state");
                    if (update_state == 0) {
                        closeLoading();
                        Toasts.showShort(MeRelevantActivity.this, "已是最新版本");
                    } else if (update_state == 1) {
                        setLoadingContent("固件下载中...");
                    } else if (update_state == 2) {
                        setLoadingContent("固件下载完成,升级中...");
                    } else if (update_state == -1) {
                        closeLoading();
                        Toasts.showShort(MeRelevantActivity.this, "下载最新固件失败");
                    } else if (update_state == -2) {
                        closeLoading();
                        Toasts.showShort(MeRelevantActivity.this, "下载固件完毕，但MD5校验失败");
                    } else if (update_state == 201) {
                        closeLoading();
                        Toasts.showShort(MeRelevantActivity.this, "升级成功");
                    } else if (update_state == 202) {
                        closeLoading();
                        Toasts.showShort(MeRelevantActivity.this, "升级失败");
                    } else {
                        closeLoading();
                        Toasts.showShort(MeRelevantActivity.this, "数据加载错误");
                    }
                } catch (JSONException e) {
                    closeLoading();
                    Toasts.showShort(MeRelevantActivity.this, "数据加载错误");
                    e.printStackTrace();
                }
            }

            @Override
            public void timeout() {
            }
        });
    }

    @OnClick({R.id.tv_relevant_gwver, R.id.ll_relevant_hub, R.id.tv_relevant_updatedata, R.id.tv_relevant_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_relevant_gwver:
                gwverUpdate();
                break;
            case R.id.ll_relevant_hub:
                hubUpdate();
                break;
            case R.id.tv_relevant_updatedata:
                updateData();
                break;
            case R.id.tv_relevant_language:
                choiceLanguage();
                break;
        }
    }

    //选择语言
    private void choiceLanguage() {
        // The dialog is created once and reused; later opens only refresh its items.
        if (commonListDialog == null) {
            commonListDialog = new CommonListDialog(this, language);
        } else {
            commonListDialog.setContent(language);
        }
        commonListDialog.show();
        // The item listener is set again on every open and replaces the earlier one, which is
        // harmless because the dialog is the same instance each time.
        commonListDialog.setOnLvItemOnClickListener(new CommonListDialog.OnLvItemOnClickListener() {
            @Override
            public void onClickListener(View v, int position, String tv) {
                switch (position) {
                    case 0:
                        // Each choice stores the new locale before the restart, so the screens
                        // recreated by restartAct pick it up.
                        LocaleUtils.updateLocale(MeRelevantActivity.this, LocaleUtils.LOCALE_AUTO);
                        restartAct();
                        break;
                    case 1:
                        LocaleUtils.updateLocale(MeRelevantActivity.this, LocaleUtils.LOCALE_CHINESE);
                        restartAct();
                        break;
                    case 2:
                        LocaleUtils.updateLocale(MeRelevantActivity.this, LocaleUtils.LOCALE_ENGLISH);
                        restartAct();
                        break;
                }
                // Reached even for a position outside 0–2, so any tap closes the dialog.
                commonListDialog.dismiss();
            }
        });
    }

    /**
     * Finishes the running GatewayActivity and this screen, then starts a new GatewayActivity with
     * IsLanguage set to true so the UI is rebuilt in the new locale. overridePendingTransition(0,
     * 0) removes the switch animation.
     */
    private void restartAct() {
        BWAppManager appManager = BWAppManager.getAppManager();
        appManager.finishActivity(GatewayActivity.class);
        finish();
        Intent intent = new Intent(this, GatewayActivity.class);
        intent.putExtra("IsLanguage", true);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    //网关版本更新
    private void gwverUpdate() {
        BWSimpleDialog dialog = new BWSimpleDialog(this);
        dialog.setTitlebar(true, "提示");
        dialog.setMessage(true, "该操作会请求网关固态版本升级!\n是否执行更新操作?");
        dialog.setOnNoClickListener("取消", null);
        dialog.setOnYesClickListener("确定", new BWSimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View v) {
                dialog.dismiss();
                showLoading(false, "更新中...");
                // The timeout is armed before the request is sent, so even an immediate response
                // can remove message 0. With no response within 8000 ms, the handler closes
                // loading and shows the timeout toast.
                handler.sendEmptyMessageDelayed(0, 8000);
                verManagerModel.gwUpdate();
            }
        });
        dialog.show();
    }

    //协调器固件升级
    private void hubUpdate() {
        BWSimpleDialog dialog = new BWSimpleDialog(this);
        dialog.setTitlebar(true, "提示");
        dialog.setMessage(true, "该操作会请求协调器固件升级!\n是否执行更新操作?");
        dialog.setOnNoClickListener("取消", null);
        dialog.setOnYesClickListener("确定", new BWSimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View v) {
                dialog.dismiss();
                showLoading(false, "更新中...");
                // Same pattern as the gateway update, using message 1, which the hub listener
                // removes.
                handler.sendEmptyMessageDelayed(1, 8000);
                verManagerModel.hubUpdate();
            }
        });
        dialog.show();
    }

    //手动更新网关最新数据
    private void updateData() {
        BWSimpleDialog dialog = new BWSimpleDialog(this);
        dialog.setTitlebar(true, "提示");
        dialog.setMessage(true, "该操作会手动从网关更新数据!\n是否执行更新操作?");
        dialog.setOnNoClickListener("取消", null);
        dialog.setOnYesClickListener("确定", new BWSimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View v) {
                dialog.dismiss();
                // Loading here is closed by handler message 2 or by onSaveGwInfoError when count
                // reaches zero.
                showLoading(false);
                loadData();
            }
        });
        dialog.show();
    }

    private void loadData() {
        // Resetting both values before each run stops types or counts left over from an earlier
        // refresh from ending this one early.
        list.clear();
        count = 5;
        // Every local table for devices, scenes, timers, linkages and rooms is cleared before the
        // requests go out, so the data the gateway sends back replaces the old data instead of
        // being added to it.
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        deviceInfoDao.deleteAll();
        SceneInfoDao sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
        SceneInfoContentDao sceneInfoContentDao = GreenDaoManager.getInstance().getSession().getSceneInfoContentDao();
        sceneInfoDao.deleteAll();
        sceneInfoContentDao.deleteAll();
        TimerInfoDao timerInfoDao = GreenDaoManager.getInstance().getSession().getTimerInfoDao();
        TimerModelContentInfoDao timerModelContentInfoDao = GreenDaoManager.getInstance().getSession().getTimerModelContentInfoDao();
        timerInfoDao.deleteAll();
        timerModelContentInfoDao.deleteAll();
        LinkageInfoDao linkageInfoDao = GreenDaoManager.getInstance().getSession().getLinkageInfoDao();
        LinckageTimeSettingInfoDao linckageTimeSettingInfoDao = GreenDaoManager.getInstance().getSession().getLinckageTimeSettingInfoDao();
        LinkageInfoOriginDao linkageInfoOriginDao = GreenDaoManager.getInstance().getSession().getLinkageInfoOriginDao();
        LinkageInfolLinkDao linkageInfolLinkDao = GreenDaoManager.getInstance().getSession().getLinkageInfolLinkDao();
        linkageInfoDao.deleteAll();
        linckageTimeSettingInfoDao.deleteAll();
        linkageInfoOriginDao.deleteAll();
        linkageInfolLinkDao.deleteAll();
        RoomInfoDao roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        roomInfoDao.deleteAll();
        SaveGWInfoModel gwInfoModel = new SaveGWInfoModel(this);
        String sn = SharePreferenceUtils.getBaiweiSn();
        // Sends one request per type, five in all. Each one reports back through
        // onSaveGwInfoSuccess or onSaveGwInfoError.
        for (int j = 0; j < dataTypes.length; j++) {
            gwInfoModel.requestData(sn, dataTypes[j]);
        }
    }

    /**
     * Result of verQuery. It ends the loading started in initData and fills the four version and
     * network labels.
     */
    @Override
    public void onGwQuerySuccess(String gwver, String mac, String hubver, String channel) {
        closeLoading();
        tv_Gwver.setText(gwver);
        tv_Hubver.setText(hubver);
        tv_Mac.setText(mac);
        tv_Channel.setText(channel);
    }

    @Override
    public void onVerManagerError(String error) {
        closeLoading();
        Toasts.showShort(this, error);
    }

    @Override
    public void onSaveGwInfoSuccess(String type) {
        // For example, successes for device, scene, timer, linkage and room take count from 5 down
        // to 0, and message 2 then closes loading 1.5 s later. A second success for device changes
        // nothing.
        if (!list.contains(type)) {
            list.add(type);
            count--;
        }
        if (count == 0) {
            handler.sendEmptyMessageDelayed(2, 1500);
        }
    }

    @Override
    public void onSaveGwInfoError(String error) {
        // Errors count down without checking the type. With four successes and one error,
        // whichever callback takes count to zero decides between closing at once (here) and the
        // delayed close (success path).
        --count;
        if (count == 0) {
            closeLoading();
        }
        // A toast is shown for every failed type, even while other requests are still pending.
        Toasts.showShort(this, error);
    }
}
