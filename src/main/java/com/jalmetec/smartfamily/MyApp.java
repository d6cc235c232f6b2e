/*
 * Sets up the app process. attachBaseContext installs MultiDex, then onCreate starts the helper,
 * push, X5, Glide, QR and JTalkLibs libraries, and starts the VoIP SDK last. Static fields keep
 * this Application instance and a shared UserInfoBean, so any code can reach them without a
 * Context. Once the VoIP SDK reports success, InComingHandler receives calls. The first call is
 * stored in evVoipCall and opens LookVedioActivity, and while that field is non-null each later
 * call only shows a toast.
 */
package com.jalmetec.smartfamily;

import ainit.JTalkLibs;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.cynonex.voip.sdk.EVVoipAccount;
import com.cynonex.voip.sdk.EVVoipCall;
import com.cynonex.voip.sdk.EVVoipManager;
import com.belsalin.ydtsdk.YdtNetSDK;
import com.jalmetec.smartfamily.Utils.ApplicationHelper;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.videomonitor.AccountInfo;
import com.jalmetec.smartfamily.ui.activity.home.weiju.LookVedioActivity;
import com.jalmetec.smartfamily.ui.widget.MyDiskLruCacheFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class MyApp extends MultiDexApplication {

    public static EVVoipAccount evVoipAccount;
    /**
     * Set only by InComingHandler. Nothing in this class resets it, so after the first call each
     * later call only toasts until other code sets it back to null.
     */
    public static EVVoipCall evVoipCall;

    private static final String TAG = "JPush";
    private YdtNetSDK ydtNetSDK;

    public YdtNetSDK getYdtNetSDK() {
        return ydtNetSDK;
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "[ExampleApplication] onCreate");
        super.onCreate();
        // Assigned before any library setup, so getMycontext already returns this instance to code
        // reached during the following steps.
        mycontext = this;
        ApplicationHelper.getInstance().init(this);
        JPushInterface.init(this);
        QbSdk.initX5Environment(this, null);
        GlideBuilder builder = new GlideBuilder(this);
        // Caps Glide's disk cache at 1024 * 1024 * 200 = 209,715,200 bytes (200 MB). The builder
        // must be passed to Glide.setup before Glide is first used, or the setting has no effect.
        builder.setDiskCache(new MyDiskLruCacheFactory(this, null, 1024 * 1024 * 200));
        Glide.setup(builder);
        // The SDK instance comes from the AccountInfo singleton. getYdtNetSDK returns this cached
        // reference, so it stays null until onCreate has run.
        ydtNetSDK = AccountInfo.getInstance().getYdtNetSDK();
        ZXingLibrary.initDisplayOpinion(this);


        JTalkLibs.getInstance().init(this, this);
        // The incoming-call handler is registered only inside the success callback. Calls that
        // arrive before init completes, or after it fails, never reach InComingHandler.
        initWeiJu();


    }

    public static MyApp getMycontext() {
        return mycontext;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        MyApp.userInfoBean = userInfoBean;
    }

    public UserInfoBean getUserInfoBean() {
// Creates an empty bean on first access, so callers never receive null. The field is static, so
// every caller shares the same bean.
if(userInfoBean==null){
    userInfoBean=new UserInfoBean();
}
        return userInfoBean;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so secondary dex files are installed before any
        // library class in onCreate is loaded.
        MultiDex.install(this);

    }

    private static MyApp mycontext;
    private static UserInfoBean userInfoBean;

    private InComingHandler inComingHandler;

    private void initWeiJu() {
        EVVoipManager.init(getApplicationContext(), new EVVoipManager.OnInitCallback() {
            @Override
            public void complete() {
                LogUtil.i("weiju_sdk---VoipSDK 初始化成功");
                inComingHandler = new InComingHandler();
                EVVoipManager.setIncomingCallback(inComingHandler);
            }

            @Override
            public void error(Throwable error) {
                LogUtil.i("weiju_sdk---VoipSDK 初始化失败 " + error.getLocalizedMessage());
            }
        });
    }


    private class InComingHandler implements EVVoipManager.IncomingCallback {
        @Override
        public void inComing(EVVoipCall call) {
            EVVoipAccount account = call.getRemoteAccount();
            String username = account != null ? account.getUsername() : "";
            LogUtil.i("weiju_sdk--新来电 " + username + " code:" + call.hashCode());
            // Only the first call is kept and shown, and the call object stays in the static field
            // for the video screen to use.
            if (evVoipCall == null) {
                evVoipCall = call;
                Intent intent = new Intent(getApplicationContext(), LookVedioActivity.class);
                // NEW_TASK is required because the activity is started from the application
                // context, not from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Toast.makeText(MyApp.this, "新来电", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
