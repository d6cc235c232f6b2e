/*
 * Fetches the signed-in user's profile from the server and stores it for the personal centre page.
 * rquestuseinfo reads the user id and phone from SharePreferenceUtils and posts them as JSON
 * through TCHttpUtil. The response callback parses the reply, keeps a UserInfoBean on the MyApp
 * application object and writes selected fields back to preferences. The outcome is reported
 * through OnfinishListener. The listener field is read only when the response arrives, so it must
 * be set before then.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.bean.UserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在个人中心页面请求网络
 */

public class RequestUserInfo {
    private static final String TAG = "lm---------";
    private static Gson gson = new Gson();
    private RequestUserInfo.OnfinishListener listener;

    public void rquestuseinfo(final Activity activity) {
        String baseurl = "https://203.0.113.10:8081/h5Server/v1/User/getUserInfo";

            String userID = SharePreferenceUtils.getAccessUserID();
            String mobilePhone = SharePreferenceUtils.getAccessUserPhone();
            // If either preference value is null, put removes that key instead of storing null, so
            // the body can lack userID or mobilePhone.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userID",userID);
                jsonObject.put("mobilePhone",mobilePhone);
                Log.i(TAG, "rquestuseinfo: jsonObject--" + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            /**
             * context 当前上下文
             * url     请求地址
             * json    请求参数
             * handler 请求回调
             */
            TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), baseurl,
                    jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, byte[] responseData) {
                            Log.i(TAG, "onSuccess李明: " + new String(responseData));
                            try {
                                JSONObject jsonObject = new JSONObject(new String(responseData));
                                String  returnCode = jsonObject.getString("returnCode");

                                // Success requires returnCode to be exactly "OK". Any other value,
                                // including a different letter case, calls onError without
                                // touching stored data.
                                if (TextUtils.equals("OK",returnCode)){
                                    JSONObject result = jsonObject.getJSONObject("obj");
                                    // getString throws JSONException when a field is absent.
                                    // Control then goes to the catch below and onError fires
                                    // before the bean or preferences change. Numeric values come
                                    // back as text, so a buildingId of 12 becomes "12".
                                    String userNickName = result.getString("userNickName");
                                    String buildingid = result.getString("buildingId");
                                    String communityid = result.getString("communityId");
                                    String buildingName = result.getString("buildingName");
                                    String communityname = result.getString("communityName");
                                    String photo = result.getString("photo");

                                   //将请求到的数据封装到bean类
                                    UserInfoBean userInfoBean = gson.fromJson(result.toString(),UserInfoBean.class);
                                    // The bean is stored on the application reached through the
                                    // captured activity. That application must be a MyApp, or the
                                    // cast fails.
                                    MyApp myApp = (MyApp) activity.getApplication();
                                    myApp.setUserInfoBean(userInfoBean);


                                    SharePreferenceUtils.setUserNickName(userNickName);
                                    SharePreferenceUtils.setbuildingId(buildingid);
                                    SharePreferenceUtils.setCommunityId(communityid);
                                    SharePreferenceUtils.setBuildingName(buildingName);
                                    SharePreferenceUtils.setCommunityname(communityname);
                                    SharePreferenceUtils.setUserHeadphoto(photo);

                                    // onSuccess fires only after the bean and all six preference
                                    // values are written, so the listener can read them at once.
                                    if (listener != null){
                                        listener.onSuccess();
                                    }
                                }else {
                                    if (listener != null){
                                        listener.onError();
                                    }
                                }
                            } catch (JSONException e) {
                                if (listener != null){
                                    listener.onError();
                                }
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                            if (listener != null){
                                listener.onError();
                            }
                            Log.i(TAG, "onFailure: " + error.toString());
                        }
                    });
        }

    public void setOnfinishListener(RequestUserInfo.OnfinishListener listener) {
        this.listener = listener;
    }

    public interface OnfinishListener {
        void onError();
        void onSuccess();
    }
}
