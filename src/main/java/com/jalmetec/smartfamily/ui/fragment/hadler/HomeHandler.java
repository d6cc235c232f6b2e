/*
 * Drives a login chain for the stored user when it receives message 0. With a saved token and
 * phone it tries token login. Otherwise, or after token login fails, it registers the phone with a
 * fixed password; after registering, or on one specific register error code, it logs in with that
 * password. The handler itself is the callback for TokenLoginMode, RegisterMode and LoginMode, so
 * each result method starts the next step. Success opens BWMainActivity and final failures show a
 * toast. Message 1 only calls onStart on the optional state listener, and every path that ends the
 * chain calls onStop.
 */
package com.jalmetec.smartfamily.ui.fragment.hadler;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.helper.PasswordHelp;
import com.jalmetec.smartfamily.ilistener.home.baiwei.login.ILoginListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.login.IRegisterListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.login.ITokenLoginListener;
import com.jalmetec.smartfamily.model.home.baiwei.login.LoginMode;
import com.jalmetec.smartfamily.model.home.baiwei.login.RegisterMode;
import com.jalmetec.smartfamily.model.home.baiwei.login.TokenLoginMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.main.BWMainActivity;

public class HomeHandler extends Handler implements ITokenLoginListener,IRegisterListener,ILoginListener {

    //context
    private Context myContext;

    /**
     * Token and phone are read once here, so values saved to preferences later are not seen by
     * this handler; the final fields declared below are assigned in this constructor.
     */
    public HomeHandler(Context context) {

        myContext = context;

        //获取用户token
        token = SharePreferenceUtils.getBaiweiToken();

        //获取用户手机号
        phone = SharePreferenceUtils.getAccessUserPhone();

    }

    //获取本地存储token
    private final String token;
    //获取本地用户手机号
    private final String phone;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 0) {

            // TextUtils.isEmpty treats null and "" alike, so a missing token or phone skips token
            // login and goes straight to registration.
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(phone)) {
                //注册类
                register();
            } else {

                LogUtil.e("进行用户token登录...");

                TokenLoginMode tokenLoginMode = new TokenLoginMode(this);

                tokenLoginMode.requestData(token, phone);
            }

        } else if (msg.what == 1) {
            if (listener != null) {
                listener.onStart();
            }
        }

    }

    //token登录成功后执行此方法
    @Override
    public void onTokenLoginSuccess(String msg) {
        LogUtil.e("token登录成功...");

        if (listener != null) {
            listener.onStop();
        }

        myContext.startActivity(new Intent(myContext, BWMainActivity.class));

    }

    //token登录失败执行此方法
    @Override
    public void onTokenLoginError(String msg) {
        LogUtil.e("token登录失败...");
        /**token登录失败,则利用用户手机号直接注册,用默认密码进行
         * 注册,注册出错,但是属于用户已经注册,进行用户过个密码登录
         */
        register();
    }

    //注册成功
    @Override
    public void onRegisterSuccess(String msg) {

        LogUtil.e("用户注册成功");

        //密码登录
        pwdLogin();
    }

    //进行密码登录
    private void pwdLogin() {
        LogUtil.e("进行密码登录...");

        LoginMode login = new LoginMode(this);

        login.requestData(phone, "DEFAULT_PASSWORD");
    }


    private void register() {

        LogUtil.e("进行用户注册...");

        RegisterMode register = new RegisterMode(this);

        register.requestData(phone, "DEFAULT_PASSWORD");
    }

    //注册错误监听
    @Override
    public void onRegisterError(String msg, int code) {

        // Error code 1073750017 moves on to password login with the same phone and password; any
        // other code ends the chain and shows the server message.
        if (code == 1073750017) {
            LogUtil.e("注册失败,手机号已经被注册");
            pwdLogin();
        } else {
            LogUtil.e("注册失败");

            if (listener != null) {
                listener.onStop();
            }

            Toasts.showShort(myContext, msg);
        }

    }

    //登录成功
    @Override
    public void onLoginSuccess(String token) {

        LogUtil.e("密码登录成功");

        if (listener != null) {
            listener.onStop();
        }

        // Saved only after a password login succeeds, with the phone and the same fixed password
        // used for registration.
        PasswordHelp.savePassword(phone, "DEFAULT_PASSWORD", false);

        myContext.startActivity(new Intent(myContext, BWMainActivity.class));

    }

    //登录失败
    @Override
    public void onLoginError(String msg) {
        LogUtil.e("密码登录失败");

        if (listener != null) {
            listener.onStop();
        }

        Toasts.showShort(myContext, msg);

    }

    /**
     * Optional; every call site checks it for null, so the chain runs without one.
     */
    private OnBWLoginStateListener listener;

    public void setOnBWLoginStateListener(OnBWLoginStateListener listener) {
        this.listener = listener;
    }

    /**
     * onStart is fired only by message 1, while onStop is fired whenever the chain ends in success
     * or in a shown error.
     */
    public interface OnBWLoginStateListener {
        void onStart();

        void onStop();
    }
}
