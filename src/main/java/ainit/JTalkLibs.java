/*
 * Acts as a process-wide singleton over the messaging and audio/video call SDK. init sets up the
 * xUtils HTTP layer and the SDK client, and in the main process also the UI kit, a broadcast
 * receiver and an incoming-call observer. config stores the base URL and headers and posts an
 * account request. Its reply fills currentCommunity, and login then signs in with the returned
 * call-client id and password. call checks runtime permissions before opening the call screen,
 * while incoming calls and the notification broadcast both go through AVChatProfile.
 */
package ainit;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import mellario.AVChatProfile;
import mellario.DemoCache;
import mellario.activity.JAVChatActivity;
import mellario.constant.JCallTypeEnum;
import mellario.constant.JServerConstants;
import mellario.entity.JAccountEntity;
import mellario.entity.JCallEntity;
import mellario.entity.JCommunityEntity;
import mellario.net.JHttpCallbackCustom;
import mellario.net.JHttpHead;
import mellario.net.JHttpHelperCustom;
import mellario.receiver.PhoneCallStateObserver;
import mellario.utils.GsonUtil;
import mellario.utils.L;
import mellario.utils.SToastUtil;
import mellario.utils.SystemUtil;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.xutils.BuildConfig;
import org.xutils.http.HttpMethod;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

public class JTalkLibs {
    /**
     * Created lazily by getInstance, the only creator since the constructor is private; the login
     * callbacks and loginOut write through this field.
     */
    private static JTalkLibs instance;
    /**
     * Set by init and replaced by config; used for receiver registration, the account request,
     * toasts and the process-name check.
     */
    private Context mContent;
    private String sid;
    private String userId;
    /**
     * Becomes true only in the SDK login success callback, and is cleared on login failure,
     * exception and loginOut.
     */
    private boolean login;
    /**
     * Built from the account reply in config; login reads the call account and password from it
     * and does nothing while it is null.
     */
    private JCommunityEntity currentCommunity; //当前的社区信息
    /**
     * Action filtered by the receiver that init registers; broadcasts carrying it reopen the call
     * screen with avdata.
     */
    public static final String ACTION = "CALL_IN_NOTIFICATION";
    private AVChatBroadcastReceiver receiver;
    public static final int NOTIFICATION_ID = 101;
    /**
     * Last incoming call data, stored by the incoming-call observer; it stays null until a first
     * call arrives, and the receiver launches with it as is.
     */
    public AVChatData avdata;
    private int source = JAVChatActivity.FROM_BROADCASTRECEIVER;
    /**
     * Keeps the online-client and online-status observers from being added again when login
     * succeeds more than once, for example after config is called twice.
     */
    private boolean authObserversRegistered = false;
    private String[] permissStorage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private JTalkLibs() {
    }

    /**
     * synchronized so that two threads making the first call cannot each create an instance.
     */
    public synchronized static JTalkLibs getInstance() {
        if (instance == null) {
            instance = new JTalkLibs();
        }
        return instance;
    }

    public void init(Context context, Application application) {
        this.mContent = context;
        // Sets up the xUtils layer, whose HttpMethod the account request in config uses.
        x.Ext.init(application);
        x.Ext.setDebug(BuildConfig.DEBUG);
        // Hostname checks for xUtils requests go to the default verifier of HttpsURLConnection.
        x.Ext.setDefaultHostnameVerifier(
                new HostnameVerifier() {
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                }
        );
        // The SDK is started with loginInfo(), which is null, and the options built below, so
        // sign-in happens only later through config.
        DemoCache.setContext(context);
        //云信句柄
        NIMClient.init(mContent, loginInfo(), options());
        // The UI kit, receiver and call observer are set up only when the process name equals the
        // package name, so each exists once per app rather than once per process running init.
        if (inMainProcess()) { //判断处于应用的主进程里 初始化UI组件
            L.d("是主线程");
            //初始化音视频部分
            initUIKit();
            receiver = new AVChatBroadcastReceiver();
            // 注册广播接收者
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On Android 13 and later the receiver is registered as not exported, so only this
                // app's own ACTION broadcasts reach it.
                mContent.registerReceiver(receiver, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContent.registerReceiver(receiver, new IntentFilter(ACTION));
            }
            // true is handed to observeIncomingCall as its register flag.
            registerAVChatIncomingCallObserver(true);
        } else {
            L.d("不是主线程");
        }
    }

    /**
     * Adds two vendor push channels to the SDK: one takes the given app id and key, the other only
     * the context and a name.
     */
    public void registerPush(Context context, String APP_ID, String APP_KEY) {
        //添加推送小米
        NIMPushClient.registerMiPush(context, "INTERCOMEPUSHXIAOMI", APP_ID, APP_KEY);
        //添加华为推送
        NIMPushClient.registerHWPush(context, "INTERCOMEPUSHHUAWEI");
    }

    /**
     * @param context      上下文
     * @param baseUrl      接口请求地址
     * @param httpHead     头标签
     * @param userId       用户id
     * @param communityId  小区id
     * @param companyCode  物业key
     * @param areaId       区域id
     * @param appBindId    绑定id
     */
    public void config(Context context, String baseUrl, Map<String, String> httpHead, String userId, int communityId, String companyCode, int areaId, int appBindId) {
        // Replaces the context from init; if the storage permissions are missing, the context must
        // be an Activity or the cast throws ClassCastException.
        this.mContent = context;
        if (!EasyPermissions.hasPermissions(context, permissStorage)) {
            // Only starts the request; the account call below proceeds without waiting for the
            // user's answer.
            MPermission.with((Activity) context).setRequestCode(107).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request();
        }
        // Resetting before setBaseUrl means getAccount below reads from a fresh instance that
        // holds this base URL.
        JServerConstants.resetInstance();
        JServerConstants.getInstance().setBaseUrl(baseUrl);
        JHttpHead.setHead(httpHead);
        // Stored before the request returns, so getUserId holds the new id even if the account
        // request fails.
        this.userId = userId;
        // POSTs to the account endpoint with the stored headers and no parameters, and the reply
        // comes back in the callback.
        JHttpHelperCustom.getInstance(mContent).query_Map(HttpMethod.POST, JServerConstants.getInstance().getAccount(), JHttpHead.getHead(),
                null, new JHttpCallbackCustom() {
                    @Override
                    public void onSuccess(String result) {
                        // A null parse result skips login and leaves currentCommunity as it was.
                        JAccountEntity accountEntity = GsonUtil.creatSipmleGson().fromJson(result, JAccountEntity.class);
                        if (accountEntity != null) {
                            String neteaseAccount = accountEntity.getCallClientId();
                            String neteasePwd = accountEntity.getPwd();
                            // Combines the config arguments with the call account and password so
                            // that login can read them from currentCommunity.
                            currentCommunity = new JCommunityEntity(companyCode, communityId, areaId, appBindId, neteaseAccount, neteasePwd);
                            login();
                        }
                    }

                    @Override
                    public void onFailed(String ex) {
                        // The error text is shown and login is not tried, so isLogin keeps its
                        // previous value.
                        SToastUtil.toast(mContent, ex);
                    }
                });
    }

    /**
     * @param activity     上下文
     * @param account      对端帐号
     * @param callType     呼叫类型
     * @param callSource   呼叫来源
     * @param gatewayName  联系人
     */
    public void call(final Activity activity, String account, AVChatType callType, JCallTypeEnum callSource, String gatewayName) {
        // If a branch finds its permission missing, it requests it and returns without calling, so
        // the caller has to call again once it is granted; codes 101 and 102 identify the audio
        // and camera requests.
        switch (callType) {
            case AUDIO://语音呼叫
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.RECORD_AUDIO)) {
                    EasyPermissions.requestPermissions(activity, "是否允许使用录音设备？", 101, Manifest.permission.RECORD_AUDIO);
                    return;
                }
                JAVChatActivity.launch(activity, account, AVChatType.AUDIO.getValue(), JAVChatActivity.FROM_INTERNAL, callSource);
                // Saves the gateway name as the current call entity in DemoCache after the launch
                // call.
                DemoCache.setJCallEntity(new JCallEntity(gatewayName));
                break;
            case VIDEO: //视频呼叫
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
                    EasyPermissions.requestPermissions(activity, "是否允许使用相机？", 102, Manifest.permission.CAMERA);
                    return;
                }
                JAVChatActivity.launch(activity, account, AVChatType.VIDEO.getValue(), JAVChatActivity.FROM_INTERNAL, callSource);
                DemoCache.setJCallEntity(new JCallEntity(gatewayName));
                break;
            // Reached for any AVChatType other than AUDIO and VIDEO; only a toast is shown.
            default:
                SToastUtil.toast(activity, "呼叫类型错误");
                break;

        }
    }

    /**
     * Called only from the account callback in config, once currentCommunity has just been set.
     */
    private void login() {
        //登录云信操作
        if (currentCommunity != null) {
            final String account = currentCommunity.getNeteaseAccount();
            final String token = currentCommunity.getNeteasePwd();
            L.e("登录对讲帐号", "account=" + account);
            final LoginInfo info = new LoginInfo(account, token);
            NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo param) {
                    // instance is the same object as this, because getInstance is the only way one
                    // is created.
                    instance.setLogin(true);
                    L.e("login success");
                    //保存登录信息
                    DemoCache.setAccount(account);
                    if (!authObserversRegistered) {
                    authObserversRegistered = true;
                    // Registered with true; every other online client of the same account that is
                    // reported gets kicked, so this device stays the only one signed in.
                    NIMClient.getService(AuthServiceObserver.class).observeOtherClients(new Observer<List<OnlineClient>>() {
                        @Override
                        public void onEvent(List<OnlineClient> onlineClients) {
                            if (onlineClients != null) {
                                for (OnlineClient onlineClient : onlineClients) {
                                    NIMClient.getService(AuthService.class).kickOtherClient(onlineClient).setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {

                                        }

                                        @Override
                                        public void onFailed(int code) {

                                        }

                                        @Override
                                        public void onException(Throwable exception) {

                                        }
                                    });
                                }
                            }
                        }
                    }, true);
                    NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
                        @Override
                        public void onEvent(StatusCode status) {
                            // Logs each status change as its numeric value.
                            L.e("在线状态:" + status.getValue());
                            if (status == StatusCode.LOGINED) {
                            }
                        }
                    }, true);
                    }
                }

                @Override
                public void onFailed(int code) {
                    instance.setLogin(false);
                    // The failure code is only logged; no retry follows.
                    L.e("登录失败: " + code);
                }

                @Override
                public void onException(Throwable exception) {
                    instance.setLogin(false);
                }
            });
        }
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        // Logs out and clears the local session fields; authObserversRegistered stays true, so a
        // later login does not register the observers again.
        NIMClient.getService(AuthService.class).logout();
        instance.setLogin(false);
        instance.setSid(null);
        instance.setUserId(null);
        instance.setCurrentCommunity(null);
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public JCommunityEntity getCurrentCommunity() {
        return currentCommunity;
    }

    public void setCurrentCommunity(JCommunityEntity currentCommunity) {
        this.currentCommunity = currentCommunity;
    }

    private SDKOptions options() {
        SDKOptions options = new SDKOptions();
        // 如果将新消息通知提醒托管给SDK完成，需要添加以下配置。否则无需设置。
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationSmallIconId = R.mipmap.ic_launcher;
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        // 通知铃声的uri字符串
        config.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";
        options.statusBarNotificationConfig = config;
        // The SDK storage root is a fixed folder under external storage, the same area whose
        // permissions config requests.
        String sdkPath = Environment.getExternalStorageDirectory() + "//com.joy.videoLibrary/nim";
        options.sdkStorageRootPath = sdkPath;
        options.preloadAttach = true;//预加载位true
        // Every method returns null, so the app supplies the SDK with no user info, display name
        // or avatar.
        options.userInfoProvider = new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return null;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionTypeEnum, String s) {
                return null;
            }
        };
        return options;
    }

    // 如果已经存在用户登录信息，返回LoginInfo，否则返回null即可
    private LoginInfo loginInfo() {
        // Always null, so NIMClient.init does not sign in by itself and config is needed to log
        // in.
        return null;
    }

    /**
     * 判断处于应用的主进程里
     */
    public boolean inMainProcess() {
        // 不同进程的全局名称唯一，如果主进程设置了android:process ,则该进程也有自己的全局名称，而默认均为进程包名
        String packageName = mContent.getPackageName();
        // Relies on mContent, so it works only after init or config has set a context.
        String processName = SystemUtil.getProcessName(mContent);
        return packageName.equals(processName);
    }

    /**
     * 初始化UI组件
     */
    private void initUIKit() {
        // 初始化，云信sdk之后调用
        NimUIKit.init(mContent);
    }
    /**
     * 注册网络通话来电
     */
    private void registerAVChatIncomingCallObserver(boolean register) {
        // A call is taken only if the phone is idle, AVChatProfile has no active call and the
        // SDK's current chat id is 0; otherwise control command 9 is sent for that chat id and no
        // screen opens.
        AVChatManager.getInstance().observeIncomingCall(new Observer<AVChatData>() {
            @Override
            public void onEvent(AVChatData data) {
                // Stored before the checks, so even a refused call becomes the data the broadcast
                // receiver would launch with.
                avdata = data;
                String extra = data.getExtra();
                Log.e("Extra", "Extra Message->" + extra);
                if (PhoneCallStateObserver.getInstance().getPhoneCallState() == PhoneCallStateObserver.PhoneCallStateEnum.IDLE
                        && !AVChatProfile.getInstance().isAVChatting()
                        && AVChatManager.getInstance().getCurrentChatId() == 0) {
                    // Marked as chatting before launching, so a second incoming call that arrives
                    // meanwhile fails the isAVChatting check.
                    AVChatProfile.getInstance().setAVChatting(true);
                    AVChatProfile.getInstance().launchActivity(data, 0);
                } else {
                    L.i("reject incoming call data =" + data.toString() + " as local phone is not idle");
                    AVChatManager.getInstance().sendControlCommand(data.getChatId(), (byte) 9, null);
                }
            }
        }, register);
    }

    /**
     * 通话来电广播
     */
    class AVChatBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Marks a call as active, as the incoming-call observer does, before opening the call
            // screen.
            AVChatProfile.getInstance().setAVChatting(true);
            // Launches with the last stored call data and source, which the code shown leaves at
            // FROM_BROADCASTRECEIVER.
            AVChatProfile.getInstance().launchActivity(avdata, source, mContent);
        }
    }


}
