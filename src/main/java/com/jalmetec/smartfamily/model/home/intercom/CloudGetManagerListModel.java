/*
 * Requests a list from a remote community-management service and hands the entries to an
 * ICloudGetManagerListListener as CloudMagerBean objects. A caller creates the model with its
 * listener, then calls getList, which validates ids, adds the session id from LoginUserManager as
 * a header and posts asynchronously via xUtils. The reply is parsed inside the anonymous callback,
 * so results reach the caller only through onManagerListSuccess or onManagerListError, one call
 * per request that is sent.
 */
package com.jalmetec.smartfamily.model.home.intercom;

import android.text.TextUtils;

import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.bean.CloudMagerBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.ilistener.home.ICloudGetManagerListListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能：管理员列表
 */
public class CloudGetManagerListModel extends BaseModel {
    /**
     * Set once in the constructor and called on every outcome without a null check, so it must not
     * be null.
     */
    private ICloudGetManagerListListener listener;

    public CloudGetManagerListModel(ICloudGetManagerListListener listener) {
        this.listener = listener;
    }

    public void getList(String communityId, String companyCode, int areaId, String appBindId) {
        String appuserid = LoginUserManager.getInstance().getUsername();
        // Empty ids or no logged-in user name stop here with "数据错误!" and no network call.
        if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(companyCode) || TextUtils.isEmpty(appBindId) || TextUtils.isEmpty(appuserid)) {
            listener.onManagerListError("数据错误!");
            return;
        }
        RequestParams params = new RequestParams("https://manager.example/community.manage-app/communityClient/app/adminListExt");
        String sid = LoginUserManager.getInstance().getSid();
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", sid);
        JSONObject jsonObject = new JSONObject();
        try {
            // parseInt needs plain digits: "8" becomes 8, but "8x" throws NumberFormatException,
            // which escapes getList because only JSONException is caught.
            jsonObject.put("communityId", Integer.parseInt(communityId));
            jsonObject.put("companyCode", companyCode);
            jsonObject.put("areaId", areaId);
            jsonObject.put("appBindId", Integer.parseInt(appBindId));
            jsonObject.put("appuserid", appuserid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server receives a single form field "params" whose value is the JSON text built
        // above.
        params.addBodyParameter("params", jsonObject.toString());
        LogUtil.i("jsonObject===" + jsonObject.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i("管理员列表:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Absence of a boolean "success" key throws JSONException, so the caller sees
                    // "数据错误!".
                    boolean success = jsonObject.getBoolean("success");

                    if (success) {
                        List<CloudMagerBean> list = new ArrayList<>();
                        // busObject comes back as text and is re-parsed as an array; a non-array
                        // value throws, while an empty array yields an empty list for
                        // onManagerListSuccess.
                        String string = jsonObject.getString("busObject");
                        JSONArray array = new JSONArray(string);
                        for (int i = 0; i < array.length(); i++) {
                            String json = array.getString(i);
                            JSONObject obj = new JSONObject(json);
                            String data = obj.toString();
                            // Each element is mapped by the gson field from BaseModel; one bad
                            // element fails the whole list.
                            CloudMagerBean object = gson.fromJson(data, CloudMagerBean.class);
                            list.add(object);
                        }
                        listener.onManagerListSuccess(list);
                    } else {
                        listener.onManagerListError("获取失败!");
                    }
                } catch (JSONException e) {
                    listener.onManagerListError("数据错误!");
                    LogUtil.i("数据错误==" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.i("管理员列表:===onError==" + ex.getMessage() + "==isOnCallback==" + isOnCallback);
                // Here and in onCancelled the message is "获取失败" without the "!" used when success
                // is false.
                listener.onManagerListError("获取失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogUtil.i("管理员列表:===onCancelled==" + cex.getMessage());
                listener.onManagerListError("获取失败");
            }

            @Override
            public void onFinished() {
            }
        });

    }

}
