/*
 * Fetches a list from a remote community-management service and delivers it to an
 * ICloudGetDoorkeeperListListener as CloudMagerBean objects. getList checks its inputs and takes
 * the user name and session id from LoginUserManager. It then posts a JSON payload asynchronously
 * through xUtils, and the anonymous callback parses the reply. Empty input, a failed or cancelled
 * request, a false success flag and malformed JSON each end in one error call on the listener. A
 * good reply ends in one success call.
 */
package com.jalmetec.smartfamily.model.home.intercom;

import android.text.TextUtils;

import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.bean.CloudMagerBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.ilistener.home.ICloudGetDoorkeeperListListener;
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
 * 功能：门卫列表
 */
public class CloudGetDoorkeeperListModel extends BaseModel {
    private ICloudGetDoorkeeperListListener listener;

    public CloudGetDoorkeeperListModel(ICloudGetDoorkeeperListListener listener) {
        this.listener = listener;
    }

    /**
     * Returns at once; the result arrives later through the listener, never as a return value.
     */
    public void getList(String communityId, String companyCode, int areaId, String appBindId) {
        String appuserid = LoginUserManager.getInstance().getUsername();
        // Any empty id or missing user name reports "数据错误!" without sending a request; areaId is
        // an int and is not checked, so 0 is sent as is.
        if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(companyCode) || TextUtils.isEmpty(appBindId) || TextUtils.isEmpty(appuserid)) {
            listener.onDoorkeeperListError("数据错误!");
            return;
        }
        RequestParams params = new RequestParams("https://manager.example/community.manage-app/communityClient/app/doorKeeperListExt");
        String sid = LoginUserManager.getInstance().getSid();
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", sid);
        JSONObject jsonObject = new JSONObject();
        try {
            // communityId and appBindId must be digits. For text such as "12a", parseInt throws
            // NumberFormatException, which this catch does not handle, so getList ends with that
            // exception and no listener call.
            jsonObject.put("communityId", Integer.parseInt(communityId));
            jsonObject.put("companyCode", companyCode);
            jsonObject.put("areaId", areaId);
            jsonObject.put("appBindId", Integer.parseInt(appBindId));
            jsonObject.put("appuserid", appuserid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON text travels as one form field named "params".
        params.addBodyParameter("params", jsonObject.toString());
        LogUtil.i("jsonObject===" + jsonObject.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i("门卫列表:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing or non-boolean "success" throws JSONException and is reported as
                    // "数据错误!", not "获取失败!".
                    boolean success = jsonObject.getBoolean("success");

                    if (success) {
                        List<CloudMagerBean> list = new ArrayList<>();
                        // getString returns the array as JSON text, so it is parsed a second time.
                        // An empty array still reaches onDoorkeeperListSuccess, as an empty list.
                        String string = jsonObject.getString("busObject");
                        JSONArray array = new JSONArray(string);
                        for (int i = 0; i < array.length(); i++) {
                            String json = array.getString(i);
                            JSONObject obj = new JSONObject(json);
                            String data = obj.toString();
                            // gson comes from BaseModel; if any element is not a JSON object, the
                            // whole list is dropped.
                            CloudMagerBean object = gson.fromJson(data, CloudMagerBean.class);
                            list.add(object);
                        }
                        listener.onDoorkeeperListSuccess(list);
                    } else {
                        listener.onDoorkeeperListError("获取失败!");
                    }
                } catch (JSONException e) {
                    listener.onDoorkeeperListError("数据错误!");
                    LogUtil.i("数据错误==" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // isOnCallback is only logged; the listener gets the same message whatever the
                // cause.
                LogUtil.i("门卫列表:===onError==" + ex.getMessage() + "==isOnCallback==" + isOnCallback);
                listener.onDoorkeeperListError("获取失败!");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogUtil.i("门卫列表:===onCancelled==" + cex.getMessage());
                listener.onDoorkeeperListError("获取失败!");
            }

            @Override
            public void onFinished() {
            }
        });

    }

}
