/*
 * Sends three kinds of profile change (photo, nickname and address) to one server endpoint,
 * telling them apart by the numeric from field, and reports each outcome to the listener given at
 * construction. Each method builds a JSON body carrying the stored access user ID and posts it
 * through TCHttpUtil. On an OK returnCode it copies the returned values into the app-wide
 * UserInfoBean held by MyApp, and for nickname and address also into SharePreferenceUtils, before
 * calling onUpdateUserInfoSuccess. A non-OK code, a reply that fails JSON parsing or a transport
 * failure ends in onUpdateUserInfoError with a user-facing message.
 */
package com.jalmetec.smartfamily.model.me;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ilistener.me.IUpdateUserInfoListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserInfoModel extends BaseModel {
    /**
     * Receives the result of all three update calls; it is set once in the constructor and called
     * without a null check, so callers must pass a non-null listener.
     */
    private IUpdateUserInfoListener listener;

    public UpdateUserInfoModel(IUpdateUserInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the photo reference src with from = 1. On success it stores the photo value the server
     * returns, not src, in the shared UserInfoBean, and unlike the other two paths it writes
     * nothing to SharePreferenceUtils.
     */
    public void updateUserPhoto(String src) {
        JSONObject jsonObject = new JSONObject();
        try {
            // from: 1 = photo, 2 = nickname, 3 = address
            jsonObject.put("imageSrc", src);
            jsonObject.put("from", 1);
            jsonObject.put("userID", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/User/updateUserBaseInfo", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                // new String decodes the body with the platform default charset.
                String json = new String(responseBody);
                LogUtil.d("updateUserPhoto=json==" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String returnCode = jsonObject.getString("returnCode");
                    if (TextUtils.equals("OK", returnCode)) {
                        // getJSONObject throws JSONException if obj is missing or is not an
                        // object, which lands in the catch and reports an error even though
                        // returnCode was OK.
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        String photo = obj.getString("photo");
                        MyApp.getMycontext().getUserInfoBean().setPhoto(photo);
                        listener.onUpdateUserInfoSuccess();
                    } else {
                        listener.onUpdateUserInfoError("上传失败,请重新选择照片!");
                    }
                } catch (JSONException e) {
                    listener.onUpdateUserInfoError("上传失败,请重新选择照片!!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                LogUtil.d("error==" + error.getMessage());
                listener.onUpdateUserInfoError("上传失败,请重新选择照片!!");
            }
        });
    }


    /**
     * Sends a new nickname with from = 2 and, on success, syncs the nickname the server echoes
     * back into local storage.
     */
    public void updateUserNickname(String nickname) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userNickName", nickname);
            jsonObject.put("from", 2);
            jsonObject.put("userID", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/User/updateUserBaseInfo", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String json = new String(responseBody);
                LogUtil.d("updateUserNickname=json==" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String returnCode = jsonObject.getString("returnCode");
                    if (TextUtils.equals("OK", returnCode)) {
                        Object obj = jsonObject.get("obj");
                        // An OK reply whose obj is not a JSON object still reaches
                        // onUpdateUserInfoSuccess, but the local nickname is then left as it was.
                        if (obj instanceof JSONObject) {
                            JSONObject object = (JSONObject) obj;
                            // The server's echoed nickname goes both to persistent prefs and to
                            // the in-memory bean, so later reads from either source agree.
                            SharePreferenceUtils.setUserNickName(object.getString("userNickName"));
                            MyApp.getMycontext().getUserInfoBean().setUserNickName(object.getString("userNickName"));
                        }
                        listener.onUpdateUserInfoSuccess();
                    } else {
                        listener.onUpdateUserInfoError("数据加载错误!");
                    }
                } catch (JSONException e) {
                    listener.onUpdateUserInfoError("数据加载错误!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                LogUtil.d("error==" + error.getMessage());
                listener.onUpdateUserInfoError("网络连接失败!");
            }
        });
    }

    /**
     * Sends a new community and building pair with from = 3 and expects the full user record back
     * in obj.
     */
    public void updateUserAddress(String communityId, String buildingId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("communityId", communityId);
            jsonObject.put("buildingId", buildingId);
            jsonObject.put("from", 3);
            jsonObject.put("userID", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/User/updateUserBaseInfo", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                Log.i("debug----------", "updateUserAddress: responseData---" + new String(responseBody));
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(new String(responseBody));
                    String returnCode = jsonObject.getString("returnCode");
                    if (TextUtils.equals("OK", returnCode)) {
                        Object obj = jsonObject.get("obj");
                        // Unlike the nickname path, a non-object obj here counts as a failure, so
                        // success requires the user record in the reply.
                        if (obj instanceof JSONObject) {
                            JSONObject object = (JSONObject) obj;
                            // The IDs and names are written to prefs one at a time; if a later key
                            // such as buildingName is missing, getString throws after the earlier
                            // writes have already been stored, and the bean is not replaced.
                            SharePreferenceUtils.setCommunityId(object.getString("communityId"));
                            SharePreferenceUtils.setbuildingId(object.getString("buildingId"));
                            SharePreferenceUtils.setCommunityname(object.getString("communityName"));
                            SharePreferenceUtils.setBuildingName(object.getString("buildingName"));
                            Gson gson = new Gson();
                            // The whole obj is deserialized into a new UserInfoBean that replaces
                            // the app-wide one instead of patching it, so no field is carried over
                            // from the old bean.
                            UserInfoBean userInfoBean = gson.fromJson(object.toString(), UserInfoBean.class);
                            MyApp.getMycontext().setUserInfoBean(userInfoBean);
                            listener.onUpdateUserInfoSuccess();
                        } else {
                            listener.onUpdateUserInfoError("修改失败!");
                        }

                    } else {
                        listener.onUpdateUserInfoError("加载数据异常!");
                    }
                } catch (JSONException e) {
                    listener.onUpdateUserInfoError("加载数据异常!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                LogUtil.d("error==" + error.getMessage());
                listener.onUpdateUserInfoError("网络连接失败!");
            }
        });
    }

}
