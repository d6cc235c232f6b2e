/*
 * Login screen that signs a user in with a phone number and password. onCreate binds the views and
 * prefills the phone field from the stored phone. The eye icon toggles password visibility, and
 * three links open the code-login, forgot-password and register screens. The login button copies
 * the fields into phone and password, validates them through LoginConfig, then posts a JSON
 * request. A modal dialog held in progressDialog is shown before the request and closed when the
 * request or the follow-up profile fetch ends; after a successful profile fetch the screen opens
 * MainActivity and finishes.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.CreateAppDirUtils;
import com.jalmetec.smartfamily.Utils.RequestUserInfo;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.base.LoginBaseAdctivity;
import com.jalmetec.smartfamily.config.LoginConfig;
import com.jalmetec.smartfamily.ui.widget.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends LoginBaseAdctivity {

    /**
     * Assigned by the generated ViewBinder, so these fields cannot be private. They are null until
     * ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.tv_load_user)
    EditText tvLoadUser;
    @Bind(R.id.tv_load_pas)
    EditText tvLoadPas;
    @Bind(R.id.iv_eye)
    ImageView ivEye;
    @Bind(R.id.tv_verify_code)
    TextView tvVerifyCode;
    @Bind(R.id.tv_forget_code)
    TextView tvForgetCode;
    @Bind(R.id.btn_login)
    Button btLoad;
    @Bind(R.id.bt_ress)
    Button btRess;
    /**
     * Snapshot of the trimmed field contents, taken by initdata just before login. login and the
     * response callback read these values, not the EditTexts.
     */
    private String phone;
    private String password;
    private static final String TAG = "sjc-------";
    /**
     * True while the password is shown in clear text. It starts false to match the masked field,
     * and isShowPwd flips it before applying the new state.
     */
    boolean ischecked = false;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        setTitlebar("登录");
        isShowleft(false);
        // Binding has to come before any use of the view fields below, which are still null until
        // then.
        ButterKnife.bind(this);
        tvLoadUser.setText(SharePreferenceUtils.getAccessUserPhone());
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        tvLoadUser.setText(accessUserPhone);
        // Puts the cursor after the prefilled phone number, so typing continues at the end.
        tvLoadUser.setSelection(accessUserPhone.length());
    }


    private void initdata() {
        phone = tvLoadUser.getText().toString().trim();
        password = tvLoadPas.getText().toString().trim();
    }

    @OnClick({R.id.iv_eye, R.id.tv_verify_code, R.id.tv_forget_code, R.id.btn_login, R.id.bt_ress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_eye:
                //密码切换按钮
                isShowPwd();
                break;
            case R.id.tv_verify_code:
                Intent in=new Intent(MyApp.getMycontext(), CodeLoginActivity.class);
                startActivity(in);
                break;
            case R.id.tv_forget_code:
                //前往忘记密码界面
                Intent forget =new Intent(MyApp.getMycontext(),ForgetActivity.class);
                startActivity(forget);
                break;
            case R.id.btn_login:
            // initdata has to run first, so that login validates and sends the current text rather
            // than values from an earlier attempt.
            initdata();
                login();
                break;
            case R.id.bt_ress:
                Intent intent=new Intent(MyApp.getMycontext(), RegistetrActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void isShowPwd() {
        // Because the flag is flipped first, the branch applies the new state: from the initial
        // false, the first tap shows the password and sets the open-eye icon.
        ischecked = !ischecked;
        if (ischecked) {
            //如果显示密码
            ivEye.setImageResource(R.mipmap.ic_eye);
            tvLoadPas.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //不显示密码
            tvLoadPas.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivEye.setImageResource(R.mipmap.ic_eye_off);
        }
        tvLoadPas.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = tvLoadPas.getText();
        // Only Spannable text can carry a selection, so other CharSequence types are left as they
        // are.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    private void login() {
        // iscanLogin returns a status code. Codes 1, 3 and 4 map to the empty-phone,
        // empty-password and no-network messages shown here, and any other value lets the request
        // go ahead.
        if (LoginConfig.iscanLogin(phone, password) == 1) {
            ToastUtils.show(MyApp.getMycontext(), "手机号不能为空");
        } else if (LoginConfig.iscanLogin(phone, password) == 3) {
            ToastUtils.show(MyApp.getMycontext(), "密码不能为空");
        } else if (LoginConfig.iscanLogin(phone, password) == 4) {
            ToastUtils.show(MyApp.getMycontext(), "网络不可用");
        } else {
            // The dialog is shown before the request, so it covers the whole round trip, including
            // the profile fetch that follows a successful login.
            showProgressBar();
            nowlogining();
        }
    }

    /**
     * 进行登录请求
     */
    private void nowlogining() {
        String uri = "https://203.0.113.10:8080//userAuth/services/UserManage/doLogin";
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries the phone and password plus fixed app and channel identifiers, and
            // is sent as a JSON string in the POST.
            jsonObject.put("moblePhone", phone);
            jsonObject.put("pwd", password);
            jsonObject.put("appId", "001");
            jsonObject.put("channelID", "020");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), uri, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                Log.i(TAG, "onSuccess: " + statusCode);
                try {
                    // The response is decoded with the platform default charset and parsed as
                    // JSON. A parse failure goes to the catch, which closes the dialog and reports
                    // a load error. A missing responseCode yields an empty string, which matches
                    // no code and ends in the generic error branch.
                    JSONObject json = new JSONObject(new String(responseData));
                    String responseCode = json.optString("responseCode");
                    if (responseCode.equals("L001")) {
                        closeProgressBar();
                        ToastUtils.show(MyApp.getMycontext(), "手机号或账号为空");
                    } else if (responseCode.equals("L002")) {
                        closeProgressBar();
                        ToastUtils.show(MyApp.getMycontext(), "密码为空");
                    } else if (responseCode.equals("L003")) {
                        closeProgressBar();
                        ToastUtils.show(MyApp.getMycontext(), "用户不存在");
                    } else if (responseCode.equals("L004")) {
                        closeProgressBar();
                        ToastUtils.show(MyApp.getMycontext(), "密码错误");
                    } else {
                        // Only L000 is treated as success; any other unrecognised code reaches the
                        // inner else and shows the generic data error.
                        JSONObject result = json.optJSONObject("result");
                        if (responseCode.equals("L000")) {
                            String token = result.optString("token");
                            String userID = result.optString("userID");
                            // These values are stored before the profile request starts. The phone
                            // saved here is what onCreate reads back to prefill the field on the
                            // next launch.
                            SharePreferenceUtils.setAccessToken(token);
                            SharePreferenceUtils.setAccessUserID(userID);
                            SharePreferenceUtils.setAccessUserPhone(phone);
                            //调用网络请求，获取个人信息并进行保存
                            RequestUserInfo requestUserInfo = new RequestUserInfo();
                            requestUserInfo.rquestuseinfo(LoginActivity.this);
                            // The progress dialog stays up until this listener reports back.
                            // onSuccess creates the app directory, opens MainActivity and finishes
                            // this screen, so back does not return to login. onError leaves the
                            // user here with a message.
                            requestUserInfo.setOnfinishListener(new RequestUserInfo.OnfinishListener() {
                                @Override
                                public void onSuccess() {
                                    closeProgressBar();
                                    CreateAppDirUtils.createAppDir();
                                    Intent in = new Intent(MyApp.getMycontext(), MainActivity.class);
                                    startActivity(in);
                                    finish();
                                }

                                @Override
                                public void onError() {
                                    closeProgressBar();
                                    ToastUtils.show(MyApp.getMycontext(), "获取个人信息失败!");
                                }
                            });


                        } else {
                            closeProgressBar();
                            ToastUtils.show(MyApp.getMycontext(), "数据加载错误!");
                        }
                    }
                } catch (JSONException e) {
                    closeProgressBar();
                    ToastUtils.show(MyApp.getMycontext(), "数据加载错误!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                // Transport failures also close the dialog and show a message, so the user can try
                // again; the error is logged through its toString.
                closeProgressBar();
                ToastUtils.show(MyApp.getMycontext(), "当前网络不稳定...");
                Log.i(TAG, "onFailure: " + error.toString());
            }
        });
    }

    private void showProgressBar() {
        // Any dialog left from an earlier attempt is cancelled first, so at most one dialog is
        // referenced at a time.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(this, null);
        // The dialog cannot be dismissed with back or an outside touch, so the user cannot close
        // it while the request is in flight.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the event. A back press with repeat count 0 is swallowed
                // here, and other keys fall through to the dialog's default handling.
                return keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0;
            }
        });
        progressDialog.show();

    }

    private void closeProgressBar() {
        // Does nothing when no dialog exists, so each callback can call it without checking.
        // Clearing the field lets the next showProgressBar start fresh.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
