/*
 * Logs in with a phone number and an SMS code. onClick checks the phone first, then either
 * requests a code or logs in. A code request posts to CODE_LOGIN_URL and, only on SM000, starts a
 * 60-second countdown that locks the resend text. Login posts the phone and code to SELF_GET_URL.
 * On L000 it stores the token, user id and phone through SharePreferenceUtils and then loads the
 * profile with RequestUserInfo. Only when that succeeds are the app directory created and
 * MainActivity opened. The timer is cancelled in onDestroy.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.CreateAppDirUtils;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.RequestUserInfo;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.base.LoginBaseAdctivity;

import org.json.JSONException;
import org.json.JSONObject;

/** Log in with the phone number and an SMS code. */
public class CodeLoginActivity extends LoginBaseAdctivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    /**
     * The timer is built once in onCreate and started only after a successful code request, so it
     * can run again after it finishes.
     */
    private CountDownTimer downTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
        setTitlebar("验证码登录");
        etPhone = (EditText) findViewById(R.id.et_codelogin_phone);
        etCode = (EditText) findViewById(R.id.et_codelogin_code);
        tvGetCode = (TextView) findViewById(R.id.tv_codelogin_getcode);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.btn_codelogin_login).setOnClickListener(this);
        // The timer runs 60000 ms in 1000 ms ticks. Integer division of the remaining time gives
        // the label; for example, 59500 ms left shows "59秒后重新发送".
        downTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
                // The text stays unclickable on every tick and becomes clickable again only in
                // onFinish, which blocks repeated code requests during the countdown.
                tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("重新发送");
                tvGetCode.setClickable(true);
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Both views check the phone first, so login also needs a non-empty phone that
        // PhoneFormatCheckUtils accepts.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(MyApp.getMycontext(), "手机号不能为空");
        } else if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            ToastUtils.show(MyApp.getMycontext(), "你输入的手机号不正确");
        } else if (v.getId() == R.id.tv_codelogin_getcode) {
            getCode(phone);
        } else {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(MyApp.getMycontext(), "验证码不能为空");
            } else {
                login(phone, code);
            }
        }
    }

    private void getCode(String phone) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("moblePhone", phone);
            jsonObject.put("requestType", "2");
            jsonObject.put("appId", "001");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), ServerUrlUtils.CODE_LOGIN_URL, jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject json) {
                String responseCode = json.optString("responseCode");
                // Only SM000 starts the countdown. L003 means the user does not exist, and any
                // other code gets a generic failure toast that leaves the text clickable.
                if (responseCode.equals("SM000")) {
                    downTimer.start();
                } else if (responseCode.equals("L003")) {
                    ToastUtils.show(MyApp.getMycontext(), "用户不存在");
                } else {
                    ToastUtils.show(MyApp.getMycontext(), "获取验证码失败!");
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                ToastUtils.show(MyApp.getMycontext(), "网络连接失败...");
            }
        });
    }

    private void login(final String phone, String code) {
        showLoadingDialog(false, "登录中...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("moblePhone", phone);
            jsonObject.put("smcode", code);
            jsonObject.put("appId", "001");
            jsonObject.put("channelID", "020");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), ServerUrlUtils.SELF_GET_URL, jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject json) {
                String responseCode = json.optString("responseCode");
                // Every non-L000 reply closes the dialog. SM003 reports a wrong code, and any
                // other code is shown as a missing user.
                if (!responseCode.equals("L000")) {
                    closeLoadingDialog();
                    ToastUtils.show(MyApp.getMycontext(), responseCode.equals("SM003") ? "短信验证码不正确" : "用户不存在");
                    return;
                }
                JSONObject result = json.optJSONObject("result");
                // An L000 reply is expected to carry the "result" object, since optJSONObject
                // gives null when it is absent.
                SharePreferenceUtils.setAccessToken(result.optString("token"));
                SharePreferenceUtils.setAccessUserID(result.optString("userID"));
                SharePreferenceUtils.setAccessUserPhone(phone);
                RequestUserInfo requestUserInfo = new RequestUserInfo();
                requestUserInfo.rquestuseinfo(CodeLoginActivity.this);
                requestUserInfo.setOnfinishListener(new RequestUserInfo.OnfinishListener() {
                    @Override
                    public void onSuccess() {
                        closeLoadingDialog();
                        // The app directory is created only after the profile has loaded, just
                        // before MainActivity opens and this screen finishes.
                        CreateAppDirUtils.createAppDir();
                        startActivity(new Intent(MyApp.getMycontext(), MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onError() {
                        // On a profile failure the token, user id and phone saved above stay
                        // stored, and the user remains on this screen.
                        closeLoadingDialog();
                        ToastUtils.show(MyApp.getMycontext(), "获取个人信息失败!");
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                closeLoadingDialog();
                ToastUtils.show(MyApp.getMycontext(), "网络连接失败...");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so no tick updates the text view after the activity is gone.
        downTimer.cancel();
        super.onDestroy();
    }
}
