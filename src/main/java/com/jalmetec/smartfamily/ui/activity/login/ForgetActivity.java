/*
 * Resets a password using an SMS verification code. Tapping the code link validates the phone
 * number and posts a code request. On success it starts a 60-second countdown that keeps the link
 * unclickable. Tapping submit re-reads all four inputs through initdata, validates them in a fixed
 * order and posts them, and the screen closes only when the server answers cp000. Two eye icons
 * each switch one password field between masked and plain text, each with its own flag, while the
 * timer created in onCreate is shared by send and onDestroy.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.base.LoginBaseAdctivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends LoginBaseAdctivity {

    private static final String TAG = "sjc---------";
    @Bind(R.id.et_forget_phone)
    EditText etForgetPhone;
    @Bind(R.id.verify_code)
    EditText verifyCode;
    @Bind(R.id.tv_verify_forget_code)
    TextView tvVerifyForgetCode;
    @Bind(R.id.set_code)
    EditText setCode;
    @Bind(R.id.iv_forget_eye)
    ImageView ivForgetEye;
    @Bind(R.id.query_code)
    EditText queryCode;
    @Bind(R.id.bu_comment)
    Button buComment;
    /**
     * Built once in createTimer, restarted by send and cancelled in onDestroy.
     */
    private CountDownTimer downTimer;
    /**
     * Each eye tap flips this flag, so the first tap shows setCode as plain text and the next
     * masks it again.
     */
    boolean ischecked = false;
    boolean ischecked1 = false;
    /**
     * These four values are snapshots of the inputs and are refreshed only by initdata, so each
     * handler must call initdata before it reads them.
     */
    private String phone;
    private String code;
    private String setpassword;
    private String querypassword;
    @Bind(R.id.iv_forget_eye1)
    ImageView ivForgetEye1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind looks up views in it, and the timer
        // callbacks use tvVerifyForgetCode, so the link must already be bound by the time a
        // countdown runs.
        setContentView(R.layout.forget_pass_layout);
        setTitlebar("忘记密码");
        ButterKnife.bind(this);
        createTimer();
    }

    @OnClick({ R.id.tv_verify_forget_code, R.id.iv_forget_eye,R.id.bu_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_verify_forget_code:
                initdata();
                // The link is disabled before the request so repeated taps cannot send duplicate
                // code requests; getcode re-enables it on a validation failure and on any server
                // response.
                tvVerifyForgetCode.setClickable(false);
                getcode(phone);
                break;
            case R.id.iv_forget_eye:
                isShowPwd();
                break;
            case R.id.bu_comment:
                initdata();
                comment();
                break;
        }
    }
    /**
     * 提交数据
     */
    private void comment() {
        // Checks run in this order and only the first failure is shown, so an empty phone is
        // reported before mismatched passwords. Because initdata trims the inputs, "abc " and
        // "abc" count as matching passwords.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(MyApp.getMycontext(), "手机号不能为空");
        } else if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            ToastUtils.show(MyApp.getMycontext(), "你输入的手机号不正确");
        } else if (TextUtils.isEmpty(setpassword)) {
            ToastUtils.show(MyApp.getMycontext(), "新密码不能为空");
        } else if (TextUtils.isEmpty(querypassword)) {
            ToastUtils.show(MyApp.getMycontext(), "确认密码不能为空");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(MyApp.getMycontext(), "验证码不能为空");
        } else if (!setpassword.equals(querypassword)) {
            ToastUtils.show(MyApp.getMycontext(), "两次密码不同");
        }else {
            requestData(phone,setpassword,querypassword,code);
        }
    }

    private void requestData(String phome,String setpassword,String querypassword,String code) {
        String url = "https://203.0.113.10:8080//userAuth/services/UserManage/doForgetPasswordUpdatePassword";
        // Since comment has already checked that both passwords are equal, the same value goes
        // into confirmPassword and newPassword.
        JSONObject jsonobject=new JSONObject();
        try {
            jsonobject.put("moblePhone",phome);
            jsonobject.put("appId","001");
            jsonobject.put("channelID","020");
            jsonobject.put("confirmPassword",setpassword);
            jsonobject.put("newPassword",querypassword);
            jsonobject.put("smcode",code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), url, jsonobject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                LogUtil.d(jsonObject.toString());
                String responseCode = jsonObject.optString("responseCode");
                // optString yields an empty string when the key is missing, and that value falls
                // into the failure branch. Only cp000 shows the success toast and closes the
                // screen.
                if (responseCode.equals("SM003")) {
                    ToastUtils.show(MyApp.getMycontext(), "短信验证码不正确");
                }else if (!responseCode.equals("cp000")) {
                    ToastUtils.show(MyApp.getMycontext(), "密码修改失败!");
                }else {
                    if (TextUtils.isEmpty(responseCode))return;
                        ToastUtils.show(MyApp.getMycontext(), "密码修改成功!");
                        finish();

                }
            }
            @Override
            public void onFailure(int statusCode, String msg) {
                // A transport failure leaves the screen open with all inputs intact, so the user
                // can submit again.
                ToastUtils.show(MyApp.getMycontext(), "网络连接失败...");
                LogUtil.d(msg);
            }
        });
    }

    /**
     * HideReturnsTransformationMethod shows the characters plainly, while
     * PasswordTransformationMethod masks them.
     */
    private void isShowPwd() {
        ischecked = !ischecked;
        if (ischecked) {
            ivForgetEye.setImageResource(R.mipmap.ic_eye);
            setCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            setCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivForgetEye.setImageResource(R.mipmap.ic_eye_off);
        }
        setCode.postInvalidate();
        // 切换后将EditText光标置于末尾
        CharSequence charSequence = setCode.getText();
        // An EditText's text is Spannable, so the selection moves to the length; for example, a
        // 6-character entry puts the cursor at 6.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }
    /**
     * These are the same phone checks as in comment, and each early exit re-enables the link that
     * onClick disabled.
     */
    private void getcode(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(MyApp.getMycontext(), "手机号不能为空");
            tvVerifyForgetCode.setClickable(true);
        } else if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            ToastUtils.show(MyApp.getMycontext(), "你输入的手机号不正确");
            tvVerifyForgetCode.setClickable(true);
        } else {
            String url = "https://203.0.113.10:8080//userAuth/services/UserManage/getShortMessageCode";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("moblePhone", phone);
                jsonObject.put("requestType", "4");
                jsonObject.put("appId", "001");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), url, jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
                @Override
                public void onSuccess(int statusCode, JSONObject jsonObject) {
                    // The link is re-enabled on any response. On SM000 the countdown starts, and
                    // its first onTick disables the link again.
                    tvVerifyForgetCode.setClickable(true);
                    if (jsonObject.optString("responseCode").equals("SM000")) {
                        send();
                    } else {
                        ToastUtils.show(MyApp.getMycontext(), "获取验证码失败!");
                    }
                }
                @Override
                public void onFailure(int statusCode, String msg) {
                    tvVerifyForgetCode.setClickable(true);
                    ToastUtils.show(MyApp.getMycontext(), "网络连接失败...");
                }
            });
        }
    }

    private void send() {
        // cancel removes any pending ticks first, so tapping during a countdown yields a single
        // countdown restarting at 60 seconds rather than two overlapping ones.
        downTimer.cancel();
        downTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they do not touch the link's view after the activity is
        // destroyed.
        downTimer.cancel();
        super.onDestroy();
    }
    private void createTimer() {
        downTimer = null;
        // The countdown runs 60000 ms in 1000 ms steps. onTick shows whole seconds by integer
        // division, so 59400 ms left displays 59. Setting the link unclickable on every tick keeps
        // it disabled for the whole countdown.
        downTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                tvVerifyForgetCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
                tvVerifyForgetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                // The link becomes usable again only when the full minute has elapsed or onFailure
                // or onSuccess re-enables it.
                tvVerifyForgetCode.setText("重新发送");
                tvVerifyForgetCode.setClickable(true);
            }
        };
    }
    private void initdata() {
        // Trimming means whitespace-only input counts as empty in the isEmpty checks.
        phone = etForgetPhone.getText().toString().trim();
        code = verifyCode.getText().toString().trim();
        setpassword = setCode.getText().toString().trim();
        querypassword = queryCode.getText().toString().trim();
    }

    /**
     * 第二个输入框的显示框
     */
    @OnClick(R.id.iv_forget_eye1)
    public void onClick() {
        Log.i("", "onClick: ");
        isShowPwd1();
    }

    /**
     * Same toggle as isShowPwd but for queryCode with its own flag, so the two fields switch
     * independently.
     */
    private void isShowPwd1() {
        ischecked1 = !ischecked1;
        if (ischecked1) {
            ivForgetEye1.setImageResource(R.mipmap.ic_eye);
            queryCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            queryCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivForgetEye1.setImageResource(R.mipmap.ic_eye_off);
        }
        queryCode.postInvalidate();
        // 切换后将EditText光标置于末尾
        CharSequence charSequence = queryCode.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

}
