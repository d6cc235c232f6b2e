/*
 * Shows a backend list of video devices and plays a live stream from the selected device in a
 * frame that can switch to full screen. The flow is: a successful list result starts loginYDT,
 * then handler message 0 runs getDevList, and message 1 selects the first list entry and calls
 * setSelectItem. For a new device, setSelectItem calls logoutDevice, then message 2 runs
 * loginDevice and then startRealplay. For the device already streaming, it calls logoutVedio, then
 * message 3 runs startRealplay. SDK calls run on worker threads and reach the UI through
 * VedioHandler or runOnUiThread. mSelectDevice, lastSelectDevice, lastBean, isPreviewing and
 * mPlayer are shared across those threads and record which device is logged in and streaming.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belsalin.netsdk.BaseNetControl;
import com.belsalin.netsdk.HBNetCtrl;
import com.belsalin.playsdk.PlaySDK;
import com.belsalin.playsdk.PlaySurfaceView;
import com.belsalin.ydtsdk.YdtDeviceInfo;
import com.belsalin.ydtsdk.YdtDeviceParam;
import com.belsalin.ydtsdk.YdtNetSDK;
import com.belsalin.ydtsdk.YdtSmsServerInfo;
import com.belsalin.ydtsdk.YdtUserInfo;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.VedioLVAdapter;
import com.jalmetec.smartfamily.bean.DeviceEquipmentInfoVoSetBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ilistener.home.vedio.IGetVedioListListener;
import com.jalmetec.smartfamily.model.home.vedio.GetVedioListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the backend device list from GetVedioListModel through onGetVedioListSuccess or
 * onGetVedioListError.
 */
public class VideoMonitoringActivity extends BaseActivity implements IGetVedioListListener {
    boolean isLogin = false;
    /**
     * Built with the activity on the main thread, so messages 0 to 3 sent from worker threads are
     * handled on the UI thread.
     */
    public VedioHandler handler = new VedioHandler();
    @Bind(R.id.lv_vedio_list)
    ListView lv_List;
    TextView tv_Nodata;
    LinearLayout ll_Data;
    private ViewGroup contentView;
    private FrameLayout flVedio;
    @Bind(R.id.fl_vedio1111)
    FrameLayout videoWindow;
    PlaySurfaceView videoView;
    View v_Black;
    private ImageButton ibtn_screen;
    private int statusBarHeight;
    private Activity context;
    private VedioDeviceInfo mSelectDevice; // 用于加载到Activity的设备信息
    private VedioDeviceInfo lastSelectDevice; // 上一次开启预览的设备信息
    private YdtNetSDK mYdtNetSDK;
    private UserInfoBean userInfoBean;
    private VedioLVAdapter vedioLVAdapter;
    private List<DeviceEquipmentInfoVoSetBean> beans;
    private GetVedioListModel getVedioListModel;
    /**
     * lastBean is set together with lastSelectDevice, and only after a preview starts; it names
     * the channel that a later stopPreview must close.
     */
    private DeviceEquipmentInfoVoSetBean deviceEquipmentInfoVoSetBean, lastBean;
    static final int ERR_UNKNOWN = -201;
    static final int ERR_DISMATCH_SN = -202;
    private boolean isFullScreen = false; // 判断是否为全屏

    /**
     * Opened lazily by previewCallback on the first stream packet, and closed by logoutDevice or
     * logoutVedio so the next stream reopens it.
     */
    PlaySDK mPlayer = new PlaySDK();
    boolean isPreviewing = false;
    /**
     * Replaced in getDevList by the list held in AccountInfo; setSelectItem matches list entries
     * against it by serial number.
     */
    private List<VedioDeviceInfo> ydtDeviceInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_monitoring);
        // Must run before initView and initData, which use the bound videoWindow and lv_List.
        ButterKnife.bind(this);
        setTitle("云监控");
        initView();
        initData();

    }

    private void initView() {
        tv_Nodata = (TextView) findViewById(R.id.tv_vedio_nodata);
        ll_Data = (LinearLayout) findViewById(R.id.ll_vedio_data);
        // Inflated without a parent so the same frame can be moved between videoWindow and the
        // window's content root when full screen is toggled.
        flVedio = (FrameLayout) View.inflate(this, R.layout.video_play, null);
        videoView = (PlaySurfaceView) flVedio.findViewById(R.id.video_surface);
        v_Black = flVedio.findViewById(R.id.v_vedio_black);
        ibtn_screen = (ImageButton) flVedio.findViewById(R.id.ibtn_vedio_screen);
        ibtn_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 全屏或非全屏事件
                imageClick();

            }
        });
        videoWindow.addView(flVedio);

        // 保持屏幕常亮
        contentView = (ViewGroup) findViewById(android.R.id.content);
        contentView.setKeepScreenOn(true);

    }

    private void initData() {
        showLoadingDialog(false);
        beans = new ArrayList<>();
        MyApp myApp = (MyApp) getApplication();
        userInfoBean = myApp.getUserInfoBean();
        mYdtNetSDK = myApp.getYdtNetSDK();
        // context is assigned before getVedioList below, which passes it to the model.
        context = this;
        vedioLVAdapter = new VedioLVAdapter(beans);
        lv_List.setAdapter(vedioLVAdapter);
        getVedioListModel = new GetVedioListModel(this);
        getVedioList();
        lv_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes beans, the same list the adapter shows.
                deviceEquipmentInfoVoSetBean = beans.get(position);
                vedioLVAdapter.setCurrentPosition(position);
                vedioLVAdapter.notifyDataSetChanged();
                setSelectItem();
            }
        });
        statusBarHeight = getStatusBarHeight();
    }

    /**
     * 全屏状态和非全屏事件转换
     */
    private void imageClick() {
        if (!isFullScreen) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }
        isFullScreen = !isFullScreen;
    }

    /**
     * In full screen, Back only restores the embedded player and consumes the key; otherwise the
     * default handling applies.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean keyDown;
        if (keyCode == KeyEvent.KEYCODE_BACK && isFullScreen) {
            exitFullScreen();
            isFullScreen = false;
            keyDown = true;
        } else {
            keyDown = super.onKeyDown(keyCode, event);
        }
        return keyDown;
    }

    /**
     * Runs the account login on a worker thread because the SDK call blocks. Success posts message
     * 0 to fetch the device list, and failure shows a toast on the UI thread.
     */
    private void loginYDT() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                YdtUserInfo ydtUserInfo = mYdtNetSDK.loginByYdtAccount("YOUR_YDT_ACCOUNT", "YOUR_YDT_PASSWORD", "");
                if (ydtUserInfo.nErrorCode == 0) {
                    LogUtil.e("登录成功--");
                    isLogin = true;
                    handler.sendEmptyMessage(0);
                } else {
                    isLogin = false;
                    LogUtil.e("登录失败--nErrorCode==" + ydtUserInfo.nErrorCode);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toasts.showShort(context, "login failed");
                            closeLoadingDialog();
                        }
                    });
                }

            }
        }).start();
    }

    @Override
    public void onGetVedioListSuccess(List<DeviceEquipmentInfoVoSetBean> beans) {
        // An empty result switches to the no-data view. Otherwise the account login starts, and
        // its chain later reads beans.get(0) from the list refilled here.
        if (beans.size() == 0) {
            closeLoadingDialog();
            noData();
        } else {
            loginYDT();
            this.beans.clear();
            this.beans.addAll(beans);
            vedioLVAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onGetVedioListError(String message) {
        closeLoadingDialog();
        Toasts.showShort(this, message);
    }

    /**
     * Finds the SDK device whose deviceSn equals the selected entry's deviceNo. If there is no
     * match, it only closes the loading dialog.
     */
    private void setSelectItem() {
        showLoadingDialog(true);
        String devcieSn = deviceEquipmentInfoVoSetBean.getDeviceNo();
        for (int i = 0; i < ydtDeviceInfos.size(); i++) {
            VedioDeviceInfo deviceInfo = ydtDeviceInfos.get(i);
            if (TextUtils.equals(deviceInfo.deviceSn, devcieSn)) {
                // 与上次预览的是同一设备时只重新开启预览，否则重新登录设备
                if (mSelectDevice != lastSelectDevice || lastSelectDevice == null || !TextUtils.equals(lastSelectDevice.deviceSn, deviceInfo.deviceSn)) {
                    mSelectDevice = deviceInfo;
                    logoutDevice(false);
                } else {
                    logoutVedio();
                }
                return;
            }
        }
        closeLoadingDialog();
    }

    /**
     * Returns -1 when the platform has no status_bar_height dimension.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Runs the device query on a worker thread. A non-empty result is stored in AccountInfo, the
     * list read back replaces ydtDeviceInfos, and message 1 starts the default selection. An empty
     * result only shows a toast.
     */
    public void getDevList() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                YdtDeviceInfo ydtDeviceInfo = mYdtNetSDK.getDevicesBelongsToAccount();
                List<YdtDeviceParam> deviceParam = ydtDeviceInfo.deviceList;
                LogUtil.e("deviceList==" + deviceParam.size());
                for (int i = 0; i < deviceParam.size(); i++) {
                    LogUtil.e("deviceList==" + deviceParam.get(i).devName);
                }
                if (deviceParam.size() > 0) {
                    AccountInfo.getInstance().setYdtDeviceInfos(deviceParam);
                    ydtDeviceInfos = AccountInfo.getInstance().getYdtDeviceInfos();
                    handler.sendEmptyMessage(1);
                } else {
                    // 没有可播放设备
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toasts.showShort(context, "no equipment list");
                            closeLoadingDialog();
                        }
                    });

                }
            }
        }.start();
    }

    private void noData() {
        ll_Data.setVisibility(View.GONE);
        tv_Nodata.setVisibility(View.VISIBLE);
    }

    /**
     * 获取视频设备列表
     */
    public void getVedioList() {
        // put only throws for invalid values; if it does, the request is still sent with the
        // fields that were set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("communityId", userInfoBean.getCommunityId());
            jsonObject.put("userId", userInfoBean.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getVedioListModel.getVedioList(context, jsonObject);
    }

    /**
     * 登录设备
     */
    private void loginDevice() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mSelectDevice == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeLoadingDialog();
                            Toasts.showShort(VideoMonitoringActivity.this, "登录失败!");
                        }
                    });
                } else {
                    // An existing connection object is reused across logins of the same device.
                    if (mSelectDevice.hbNetCtrl == null) {
                        mSelectDevice.hbNetCtrl = new HBNetCtrl();
                    }
                    // Stays ERR_UNKNOWN when no route has usable fields, so the device is reported
                    // as failed.
                    int ret = ERR_UNKNOWN;
                    if (!mSelectDevice.deviceLanIp.isEmpty() && mSelectDevice.deviceLanPort != 0) {
                        ret = mSelectDevice.hbNetCtrl.login(mSelectDevice.deviceUser, mSelectDevice.devicePsw, mSelectDevice.deviceLanIp, mSelectDevice.deviceLanPort, mSelectDevice.callback);
                    }
                    if (ret != 0 && !mSelectDevice.vveyeId.isEmpty() && mSelectDevice.vveyeRemortPort != 0) {

                        ret = mSelectDevice.hbNetCtrl.loginVveye(mSelectDevice.deviceUser, mSelectDevice.devicePsw, mSelectDevice.vveyeId, mSelectDevice.vveyeRemortPort, mSelectDevice.callback);

                    }

                    if (ret != 0 && !mSelectDevice.deviceDomain.isEmpty() && mSelectDevice.domainPort != 0) {

                        ret = mSelectDevice.hbNetCtrl.login(mSelectDevice.deviceUser, mSelectDevice.devicePsw, mSelectDevice.deviceDomain, mSelectDevice.domainPort, mSelectDevice.callback);


                    }
                    // The lookup's error code becomes ret. On success ret is preset to -7, so
                    // loginSms is attempted only when deviceStatus is 0; any other status leaves
                    // the login failing.
                    if (ret != 0 && !mSelectDevice.deviceSn.isEmpty() && !mSelectDevice.deviceId.isEmpty()) {
                        YdtSmsServerInfo smsServerInfo = mYdtNetSDK.getSmsServer(mSelectDevice.deviceId);
                        ret = smsServerInfo.nErrorCode;
                        if (ret == 0) {
                            ret = -7;
                            mSelectDevice.smsIp = smsServerInfo.smsServerIp;
                            mSelectDevice.smsPort = smsServerInfo.smsPort;
                            if (smsServerInfo.deviceStatus == 0) {
                                ret = mSelectDevice.hbNetCtrl.loginSms(mSelectDevice.smsIp, mSelectDevice.smsPort, mSelectDevice.deviceSn, mSelectDevice.channelCount);
                            }
                        }

                    }
                    // A login to a device reporting a different serial is logged out again, so
                    // isOnline becomes true only for the expected device.
                    if (ret == 0) {
                        String devSn = mSelectDevice.hbNetCtrl.getSerialNo();
                        if (!devSn.equals(mSelectDevice.deviceSn)) {
                            mSelectDevice.hbNetCtrl.logout();
                        } else {
                            mSelectDevice.isOnline = true;
                        }
                    }
                    if (mSelectDevice.isOnline == false) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeLoadingDialog();
                                Toasts.showShort(context, "login device failed");
                            }
                        });
                    } else {
                        // startRealplay starts its own thread, so this login thread ends right
                        // away.
                        startRealplay();
                    }
                }
            }
        }).start();
    }

    /**
     * 开启实时预览
     */
    private void startRealplay() {
        // On success, lastBean and lastSelectDevice are recorded here, and setSelectItem compares
        // them on the next pick. On failure they keep their earlier values.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int ret = mSelectDevice.hbNetCtrl.startPreview(deviceEquipmentInfoVoSetBean.getEquipmentNo(), 1, previewCallback);
                if (ret == 0) {
                    // closeBlackLayout posts to the UI thread itself, so it is called directly
                    // from this worker thread.
                    closeBlackLayout();
                    isPreviewing = true;
                    lastBean = deviceEquipmentInfoVoSetBean;
                    lastSelectDevice = mSelectDevice;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeLoadingDialog();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeLoadingDialog();
                            Toasts.showShort(context, "开启监控失败!");
                        }
                    });
                }

            }
        }).start();
    }

    /**
     * v_Black is shown at every handler step and hidden only once a preview has started.
     */
    private void closeBlackLayout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                v_Black.setVisibility(View.GONE);
            }
        });
    }

    private void showBlackLayout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                v_Black.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * isDestroy true skips message 2, so no login follows the logout. Without an earlier session,
     * message 2 is posted at once unless isDestroy is true.
     */
    private void logoutDevice(final boolean isDestroy) {
        // With no earlier session there is nothing to close, so the login message is sent from the
        // calling thread.
        if (lastSelectDevice == null || lastSelectDevice.hbNetCtrl == null) {
            Log.i("sjc----------", "run: 设备退出1");
            if (!isDestroy) {
                handler.sendEmptyMessage(2);
            }

        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Stops the old channel and closes the player stream before logging out, so
                    // previewCallback reopens the player with the next stream's first packet.
                    if (isPreviewing) {
                        if (lastBean != null) {
                            lastSelectDevice.hbNetCtrl.stopPreview(lastBean.getEquipmentNo());
                        }
                        mPlayer.closeStream();
                        isPreviewing = false;
                    }
                    // Logout runs even when no preview was active, and isOnline is cleared on the
                    // device that was logged out.
                    lastSelectDevice.hbNetCtrl.logout();
                    lastSelectDevice.isOnline = false;
                    Log.i("sjc----------", "run: 设备退出2");
                    if (!isDestroy) {
                        handler.sendEmptyMessage(2);
                    }
                }
            }).start();
        }
    }

    /**
     * 关闭预览
     */
    private void logoutVedio() {
        // Same teardown as logoutDevice, except the device session stays logged in; message 3 then
        // restarts the preview on mSelectDevice.
        if (lastSelectDevice == null || lastSelectDevice.hbNetCtrl == null) {
            Log.i("sjc----------", "run: 关闭预览1");
            handler.sendEmptyMessage(3);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (isPreviewing) {
                        if (lastBean != null) {
                            lastSelectDevice.hbNetCtrl.stopPreview(lastBean.getEquipmentNo());
                        }
                        mPlayer.closeStream();
                        isPreviewing = false;
                    }
                    Log.i("sjc----------", "run: 关闭预览2");
                    handler.sendEmptyMessage(3);
                }
            }).start();
        }
    }

    /**
     * The first packet of a stream opens the player and attaches videoView before playback. Every
     * packet, the first included, is then passed to inputData with audio mapped to 1, I-frame to
     * 2, P-frame to 3 and any other type to 0.
     */
    BaseNetControl.NetDataCallback previewCallback = new BaseNetControl.NetDataCallback() {
        public void onNetData(BaseNetControl.NetDataCallback.DataType dataType, byte[] bytes, int streamHandle, int length, long timestamp) {
            if (!mPlayer.isOpened()) {
                if (mPlayer.openStream(bytes, streamHandle, length)) {
                    mPlayer.setPlaySurfaceView(videoView);
                    mPlayer.setBufferMode(2);
                    mPlayer.play();
                }
            }
            int type;
            switch (dataType) {
                case DATA_TYPE_AUDIO:
                    type = 1;
                    break;
                case DATA_TYPE_IFRAME:
                    type = 2;
                    break;
                case DATA_TYPE_PFRAME:
                    type = 3;
                    break;
                default:
                    type = 0;
                    break;
            }
            mPlayer.inputData(bytes, streamHandle, length, type, timestamp);
        }

        // Only closes the dialog and shows a toast; isPreviewing and the login state stay
        // unchanged.
        public void onDisconnected() {
            VideoMonitoringActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    closeLoadingDialog();
                    Toasts.showShort(context, "login vedio failed2");
                }
            });
        }
    };

    /**
     * 退出全屏
     */
    private void exitFullScreen() {

        // Passing 0 under the FLAG_FULLSCREEN mask clears that flag.
        this.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A view can have only one parent, so flVedio must leave the content root before it is
        // added back to videoWindow.
        contentView.removeView(flVedio);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoWindow.addView(flVedio, params);
        lv_List.setVisibility(View.VISIBLE);

    }

    /**
     * 进入全屏状态
     */
    private void enterFullScreen() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Detaches flVedio from videoWindow so that it can be added to the content root.
        videoWindow.removeAllViews();
        contentView.addView(flVedio, params);
        lv_List.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Passing true tears down the current session without posting message 2, so no new login
        // follows; the logout finishes on a worker thread.
        logoutDevice(true);
        contentView.setKeepScreenOn(false);
        super.onDestroy();
    }

    /**
     * Runs each step of the chain on the UI thread: 0 after account login, 1 after the device
     * list, 2 to log in the selected device, 3 to restart a preview.
     */
    public class VedioHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                showBlackLayout();
                getDevList();
            } else if (msg.what == 1) {
                // The initial selection is always the first backend entry; if its deviceNo matches
                // no SDK device, setSelectItem only closes the dialog.
                deviceEquipmentInfoVoSetBean = beans.get(0);
                showBlackLayout();
                setSelectItem();
            } else if (msg.what == 2) {
                showBlackLayout();
                Log.i("sjc----------", "handleMessage: 登录设备");
                loginDevice();
            } else if (msg.what == 3) {
                showBlackLayout();
                Log.i("sjc----------", "handleMessage: 开启展示");
                startRealplay();
            }
        }
    }


}
