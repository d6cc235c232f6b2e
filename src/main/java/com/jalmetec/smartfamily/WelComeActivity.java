/*
 * Shows the splash screen, asks for storage permission, and then chooses the next screen. When
 * permission is granted it creates the storage folders and waits three seconds. A first launch
 * then goes to GuideActivity, a missing saved token goes to LoginActivity, and otherwise the token
 * is posted to the login service. A success response code saves the new user ID and token, loads
 * the user info, and opens MainActivity. Every failure path opens LoginActivity, and a denied
 * permission just closes the screen.
 */
package com.jalmetec.smartfamily;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.Utils.CreateAppDirUtils;
import com.jalmetec.smartfamily.Utils.RequestUserInfo;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ui.activity.login.LoginActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class WelComeActivity extends CheckPermissionsActivity {
    private static final String TAG = "sjc-----------";

    /**
     * Read once in onCreate. This saved value decides the route and is the token sent by
     * tokenLogin.
     */
    private String accessToken;
    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        showTitleBar(false);
        // Routing starts only from permissionsGrantededNext, so nothing moves on until this
        // request with code 1 is answered.
        checkPermissions(1, PERMISSIONS_STORAGE);
        accessToken = SharePreferenceUtils.getAccessToken();

        AppManager.getAppManager().addActivity(this);
    }
    @Override
    protected void permissionsDeniedNext(int requestCode) {
        super.permissionsDeniedNext(requestCode);
        // A denial closes the splash without opening any other screen.
        finish();
    }
    @Override
    protected void permissionsGrantededNext(int requestCode) {
        super.permissionsGrantededNext(requestCode);
        skipActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onFinish cannot start an activity after destruction. The timer is
        // null if permission was never granted.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AppManager.getAppManager().finishActivity(this);
    }
    private void skipActivity() {
        createAppDir();
        // Only the total 3000 ms delay matters, because onTick is empty.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent();
                // isFirstLogin writes count = 1 when it first returns true, so the guide appears
                // only once per preference store. It is checked before the token.
                if (isFirstLogin()) {
                    intent.setClass(WelComeActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                } else if(TextUtils.isEmpty(accessToken)){
                    intent.setClass(WelComeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    String tokenLoginUrl="https://203.0.113.22:8080//userAuth/services/UserManage/doLogin";
                    // The request is asynchronous, so this activity finishes only inside
                    // tokenLogin's callbacks.
                    tokenLogin(tokenLoginUrl);
                }
            }
        }.start();
    }

    /**
     * Unlike CreateAppDirUtils, this method uses a jalmetec folder and writes the keys pic_path
     * and apk_path to the default SharedPreferences. commit writes synchronously.
     */
    private void createAppDir() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            String newPath = sdcardDir.getAbsolutePath() + "/jalmetec/photo/";
            String newBuildPath = sdcardDir.getAbsolutePath() + "/jalmetec/apk/";
            File file_path = new File(newPath);
            File file_path_build = new File(newBuildPath);
            if (!file_path.exists()) {
                file_path.mkdirs();
            }
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .edit().putString("pic_path", newPath).commit();
            if (!file_path_build.exists()) {
                file_path_build.mkdirs();
            }
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).
                    edit().putString("apk_path", newBuildPath).commit();
        } else {
            // This branch runs when external storage is not mounted and uses private storage,
            // which needs no permission.
            String newPath = getApplicationContext().getFilesDir().getAbsolutePath() + "/photo/";
            String newBuildPath = MyApp.getMycontext().getFilesDir().getAbsolutePath() + "/myapk/";
            File file_path = new File(newPath);
            File file_path_build = new File(newBuildPath);
            if (!file_path.exists()) {
                file_path.mkdirs();
            }
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("pic_path", newPath).commit();
            if (!file_path_build.exists()) {
                file_path_build.mkdirs();
            }
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("apk_path", newBuildPath).commit();
        }
    }


    private boolean isFirstLogin() {
        // An absent key reads as 0, which counts as a first launch.
        int login_count = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("count", 0);
        boolean isFirst;
        if (login_count == 0) {
            isFirst = true;
            PreferenceManager.getDefaultSharedPreferences(
                    getApplicationContext()).edit().putInt("count", 1).commit();
        } else {
            isFirst = false;
        }
        return isFirst;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The JPush onResume and onPause calls are paired with this activity's own lifecycle.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    private void tokenLogin(String tokenUrl) {
        String uri = tokenUrl;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request uses the application context, but each callback starts activities from this
        // activity and finishes it.
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), uri, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                Log.i(TAG, "onSuccess: " + new String(responseData));
                try {
                    JSONObject json = new JSONObject(new String(responseData));
                    String responseCode = json.optString("responseCode");
                    // "LT000" is the only code accepted as success; any other code goes to login.
                    if (responseCode.equals("LT000")) {
                        // getJSONObject and getString throw JSONException when result, userID or
                        // token is missing, and that exception leads to the login screen.
                        JSONObject result = json.getJSONObject("result");
                        String userID = result.getString("userID");
                        String token = result.getString("token");
                        SharePreferenceUtils.setAccessUserID(userID);
                        SharePreferenceUtils.setAccessToken(token);
                        // Navigation waits for the user-info request. On success the folders are
                        // created again through CreateAppDirUtils before MainActivity opens.
                        RequestUserInfo requestUserInfo = new RequestUserInfo();
                        requestUserInfo.rquestuseinfo(WelComeActivity.this);
                        requestUserInfo.setOnfinishListener(new RequestUserInfo.OnfinishListener() {
                            @Override
                            public void onSuccess() {
                                CreateAppDirUtils.createAppDir();
                                Log.i("sjc-----------", "onSuccess: 登录成功");
                                Intent in = new Intent(MyApp.getMycontext(), MainActivity.class);
                                startActivity(in);
                                finish();
                            }

                            @Override
                            public void onError() {
                                Intent in = new Intent(MyApp.getMycontext(), LoginActivity.class);
                                startActivity(in);
                                finish();

                            }
                        });

                    } else {
                        Intent in = new Intent(MyApp.getMycontext(), LoginActivity.class);
                        startActivity(in);
                        finish();
                    }
                } catch (JSONException e) {
                    // Covers a response that is not valid JSON, as well as any missing field.
                    startActivity(new Intent(MyApp.getMycontext(),LoginActivity.class));
                    finish();
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                // Any network or HTTP failure goes straight to login, with no retry.
                startActivity(new Intent(MyApp.getMycontext(),LoginActivity.class));
                finish();
            }
        });
    }


}
