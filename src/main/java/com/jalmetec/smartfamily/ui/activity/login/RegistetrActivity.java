/*
 * Lets a user register a phone account by requesting an SMS code and then submitting phone, code,
 * password and its confirmation. Taps arrive in onClick, which usually first copies the trimmed
 * text of the four inputs into fields through initdata. It then toggles password masking, opens
 * the agreement screen, requests a code, or validates and posts the registration. The code button
 * stays disabled while a request is in flight and, after a successful send, while a 60-second
 * countdown created in onCreate runs. On a successful registration the returned user id and the
 * phone are saved to preferences and the screen closes.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.content.Intent;
import android.graphics.Paint;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.base.LoginBaseAdctivity;
import com.jalmetec.smartfamily.config.LoginConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistetrActivity extends LoginBaseAdctivity {
    /**
     * Input snapshot taken by initdata. It is stale until the next tap refreshes it.
     */
    private String code;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.verify_code)
    EditText verifyCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.set_code)
    EditText setCode;
    @Bind(R.id.iv_eye)
    ImageView ivEye;
    /**
     * Flipped on every eye tap, so it is true after an odd number of taps, which is when the
     * password field is masked.
     */
    boolean ischecked = false;
    boolean ischeckedQuery = false;
    private String phone;
    @Bind(R.id.set_code_query)
    EditText setCodeQuery;
    @Bind(R.id.iv_eye_query)
    ImageView ivEyeQuery;
    @Bind(R.id.cb_register_agree)
    CheckBox cbRegisterAgree;
    @Bind(R.id.register_layout)
    TextView registerLayout;
    @Bind(R.id.bu_click)
    Button buClick;
    /**
     * Last read state of the agreement checkbox, refreshed on each call to isCanRegister.
     */
    boolean isread=false;
    private static final String TAG = "sjc---------";
    private String querypassword;
    /**
     * Holds the first password field's text, while querypassword holds the confirmation field's
     * text.
     */
    private String puerycode;
    /**
     * Built once in createTimer and reused for every send, so send and onDestroy depend on
     * onCreate having run.
     */
    private CountDownTimer downTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_pass_layout);
        // Binding must come before the paint calls below, which dereference registerLayout.
        ButterKnife.bind(this);
        setTitlebar("注册");
        createTimer();
        // setFlags replaces every paint flag with underline alone, which clears anti-aliasing.
        // That is why the next line turns it back on.
        registerLayout.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        registerLayout.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * 调用注册接口  注册手机
     */
    private void registerphone(String phone, String code, String puerycode, String querypassword) {
        //判断手机号是不是为空
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(MyApp.getMycontext(), "手机号不能为空");
        } else if (!PhoneFormatCheckUtils.isPhoneLegal(phone)){
            ToastUtils.show(MyApp.getMycontext(), "手机号不正确");
        }
        else if (LoginConfig.isregister(code) == 1) {
            ToastUtils.show(MyApp.getMycontext(), "验证码不能为空");
        } else if (LoginConfig.isregister(querypassword) == 1) {
            ToastUtils.show(MyApp.getMycontext(), "确认密码不能为空");
        } else if (!querypassword.equals(puerycode)) {
            ToastUtils.show(MyApp.getMycontext(), "两次密码不同");
        } else if (LoginConfig.isregister(puerycode) == 1) {
            ToastUtils.show(MyApp.getMycontext(), "密码不能为空");
        } else if (LoginConfig.isregister(phone) == 4) {
            ToastUtils.show(MyApp.getMycontext(), "网络不可用");
        } else if (isCanRegister()) {
            Log.i(TAG, "registerphonehh: " + isCanRegister());
            startregister(phone, puerycode, code);
        } else {
            ToastUtils.show(MyApp.getMycontext(), "请同意注册协议");
            Log.i(TAG, "registerphonejj: " + isCanRegister());
        }
    }

    /**
     * 注册操作
     * @param phone 电话
     * @param puerycode 密码
     * @param code 验证码
     */
    private void startregister(final String phone, String puerycode, String code) {
        String url = "https://203.0.113.22:8080//userAuth/services/UserManage/doRegister";
        // The body carries the password, phone and SMS code, plus fixed channel and app ids.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pwd", puerycode);
            jsonObject.put("moblePhone", phone);
            jsonObject.put("channelID", "020");
            jsonObject.put("appId", "001");
            jsonObject.put("smcode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), url, jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                // optString yields "" when the key is absent, so a reply without a code falls to
                // the generic failure branch.
                String responseCode = jsonObject.optString("responseCode");
                LogUtil.i("jsonObject==" + jsonObject);
                if (responseCode.equals("SM003")) {
                    ToastUtils.show(MyApp.getMycontext(), "短信验证码不正确");
                } else if (responseCode.equals("R000")) {
                    ToastUtils.show(MyApp.getMycontext(), "注册成功!");
                    // The user id comes from the nested result object and is stored with the phone
                    // before finish closes the screen.
                    String userID = jsonObject.optJSONObject("result").optString("userID");
                    SharePreferenceUtils.setRegUserId(userID);
                    SharePreferenceUtils.setAccessUserPhone(phone);
                    finish();
                } else {
                    ToastUtils.show(MyApp.getMycontext(), "注册失败");
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // Every transport failure shows the same message whatever the status code.
                ToastUtils.show(MyApp.getMycontext(), "当前网络不稳定");
            }
        });

    }

    /**
     * Must run before any action that reads these fields. Trimming turns whitespace-only input
     * such as "   " into "", which the checks treat as empty.
     */
    private void initdata() {
        code = verifyCode.getText().toString().trim();
        puerycode = setCode.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        querypassword = setCodeQuery.getText().toString().trim();
    }

    @OnClick({R.id.iv_eye, R.id.cb_register_agree, R.id.register_layout, R.id.tv_get_code, R.id.iv_eye_query, R.id.bu_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_eye:
                initdata();
                isShowPwd();
                break;
            case R.id.iv_eye_query:
                initdata();
                isShowPwd1();
                break;
            case R.id.cb_register_agree:
                // Only refreshes isread and the button. Consent is read again when the register
                // button is tapped.
                isCanRegister();
                break;
            case R.id.register_layout:
                Intent intent = new Intent(MyApp.getMycontext(), AgrreementActivity.class);
                startActivity(intent);
                break;
            case R.id.bu_click:
                initdata();
                registerphone(phone, code, puerycode, querypassword);
                break;
            case R.id.tv_get_code:
                initdata();
                // Disabled before validation so a second tap cannot start another request. Every
                // path in getregistercode re-enables it.
                tvGetCode.setClickable(false);
                getregistercode(phone);
                break;
            default:
                break;
        }
    }

    private void getregistercode(String phoneCode) {
        // Phone validation repeats the first two checks of registerphone, and each rejection
        // re-enables the code button.
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtils.show(MyApp.getMycontext(), "手机号不能为空");
            tvGetCode.setClickable(true);
        } else if (!PhoneFormatCheckUtils.isPhoneLegal(phoneCode)) {
            ToastUtils.show(MyApp.getMycontext(), "手机号不合法!");
            tvGetCode.setClickable(true);
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("moblePhone", phoneCode);
                jsonObject.put("requestType", "1");
                jsonObject.put("appId", "001");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = "https://203.0.113.22:8080//userAuth/services/UserManage/getShortMessageCode";
            TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), url, jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
                @Override
                public void onSuccess(int statusCode, JSONObject jsonObject) {
                    Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                    // Re-enabled on any reply. After SM000 the countdown's ticks disable it again.
                    tvGetCode.setClickable(true);
                    String responseCode = jsonObject.optString("responseCode");
                    // R001 shows the already-registered message and SM000 starts the countdown.
                    // Any other code shows a send failure.
                    if (responseCode.equals("R001")) {
                        ToastUtils.show(MyApp.getMycontext(), "该手机号已注册！");
                    } else if (responseCode.equals("SM000")) {
                        send();
                    } else {
                        Toast.makeText(RegistetrActivity.this, "发送验证码失败!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    Log.i(TAG, "onFailure: msg--" + msg);
                    tvGetCode.setClickable(true);
                    ToastUtils.show(MyApp.getMycontext(),"当前网络不稳定...");
                }
            });
        }
    }

    /**
     * 控制密码是否可见
     */
    private void isShowPwd() {
        // The flag flips before it is tested, so a tap from false masks the field and shows the
        // eye-off icon.
        ischecked = !ischecked;
        if (!ischecked) {
            setCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            Log.i("", "isShowPwd: ");
            ivEye.setImageResource(R.mipmap.ic_eye);
        } else {
            setCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivEye.setImageResource(R.mipmap.ic_eye_off);
        }
        setCode.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = setCode.getText();
        // Moves the cursor to the end of the text so switching the transformation does not leave
        // it at the start.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * 控制密码是否可见
     */
    private void isShowPwd1() {
        // Same steps as isShowPwd, but for the confirmation field with its own flag, so the two
        // fields toggle independently.
        ischeckedQuery = !ischeckedQuery;
        if (!ischeckedQuery) {
            Log.i("", "isShowPwd: ");
            ivEyeQuery.setImageResource(R.mipmap.ic_eye);
            setCodeQuery.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            setCodeQuery.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivEyeQuery.setImageResource(R.mipmap.ic_eye_off);
        }
        setCodeQuery.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = setCodeQuery.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    public void send() {
        // Cancelling first makes a repeat send restart the countdown from the full 60 seconds.
        downTimer.cancel();
        downTimer.start();

    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks that would otherwise keep writing to tvGetCode after the activity is
        // gone.
        downTimer.cancel();
        super.onDestroy();
    }

    /**
     * 定时进行发送验证码操作
     */
    private void createTimer() {
        downTimer = null;
        // Runs 60000 ms in 1000 ms steps. With 45300 ms left, integer division gives 45 and the
        // label reads 45 seconds.
        downTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {    //每一秒执行一次
                tvGetCode.setText(millisUntilFinished / 1000
                        + "秒后重新发送");
                // Set on every tick, so the button stays disabled for the whole countdown even
                // though the reply handler re-enabled it just before send.
                tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {   //结束执行
                // Restores the resend label and clickability once the countdown ends or runs out.
                tvGetCode.setText("重新发送");
                tvGetCode.setClickable(true);
            }
        };

    }
    /**
     * Returns the checkbox state. Both branches leave the button clickable and white, so refusal
     * without consent comes from registerphone's final else branch.
     */
    private boolean isCanRegister() {
        isread = cbRegisterAgree.isChecked();
        if (isread) {
            buClick.setClickable(true);
            buClick.setTextColor(getResources().getColor(R.color.white));
        } else {
            buClick.setClickable(true);
            buClick.setTextColor(getResources().getColor(R.color.white));
        }
        return isread;
    }

}
