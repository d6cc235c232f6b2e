/*
 * Loads a list from a remote community-management service and passes it to an
 * ICloudGetOpticalimageListListener as CloudMagerBean objects. getList first rejects empty input.
 * It then reads the user name and session id from LoginUserManager, builds a JSON payload and
 * posts it through xUtils without blocking. The anonymous callback turns the reply into beans.
 * Empty input, a transport error, cancellation, a false success flag or unparsable JSON produce
 * onOpticalimageListError; a well-formed successful reply produces onOpticalimageListSuccess.
 */
package com.jalmetec.smartfamily.model.home.intercom;

import android.text.TextUtils;

import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.bean.CloudMagerBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.ilistener.home.ICloudGetOpticalimageListListener;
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
 * 功能：可视对讲列表
 */
public class CloudGetOpticalimageListModel extends BaseModel {
    private ICloudGetOpticalimageListListener listener;

    public CloudGetOpticalimageListModel(ICloudGetOpticalimageListListener listener) {
        this.listener = listener;
    }

    /**
     * Asynchronous: nothing is returned, and the listener is called later or, on empty input,
     * immediately.
     */
    public void getList(String communityId, String companyCode, int areaId, String appBindId) {
        String appuserid = LoginUserManager.getInstance().getUsername();
        // The user name is checked too, so calling this before a login has stored one always fails
        // with "数据错误!".
        if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(companyCode) || TextUtils.isEmpty(appBindId) || TextUtils.isEmpty(appuserid)) {
            listener.onOpticalimageListError("数据错误!");
            return;
        }
        RequestParams params = new RequestParams("https://manager.example/community.manage-app/communityClient/app/unitVideoListExt");
        String sid = LoginUserManager.getInstance().getSid();
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", sid);
        JSONObject jsonObject = new JSONObject();
        try {
            // Both ids are converted to JSON numbers. Input "5" becomes 5, while non-numeric input
            // throws NumberFormatException out of getList before any request.
            jsonObject.put("communityId", Integer.parseInt(communityId));
            jsonObject.put("companyCode", companyCode);
            jsonObject.put("areaId", areaId);
            jsonObject.put("appBindId", Integer.parseInt(appBindId));
            jsonObject.put("appuserid", appuserid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // All five values are sent together as the text of one form field, "params".
        params.addBodyParameter("params", jsonObject.toString());
        LogUtil.i("jsonObject===" + jsonObject.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i("视像列表:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getBoolean throws JSONException if "success" is absent or not boolean,
                    // leading to "数据错误!".
                    boolean success = jsonObject.getBoolean("success");

                    if (success) {
                        List<CloudMagerBean> list = new ArrayList<>();
                        // The array is read as text and parsed again. Zero elements still count as
                        // success, and the listener gets an empty list.
                        String string = jsonObject.getString("busObject");
                        JSONArray array = new JSONArray(string);
                        for (int i = 0; i < array.length(); i++) {
                            String json = array.getString(i);
                            JSONObject obj = new JSONObject(json);
                            String data = obj.toString();
                            // gson is inherited from BaseModel; a non-object element stops the
                            // loop and the list is not delivered.
                            CloudMagerBean object = gson.fromJson(data, CloudMagerBean.class);
                            list.add(object);
                        }
                        listener.onOpticalimageListSuccess(list);
                    } else {
                        listener.onOpticalimageListError("获取失败!");
                    }
                } catch (JSONException e) {
                    listener.onOpticalimageListError("数据错误!");
                    LogUtil.i("数据错误==" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.i("视像列表:===onError==" + ex.getMessage() + "==isOnCallback==" + isOnCallback);
                // Only the log distinguishes causes; the listener receives "获取失败!" for errors and
                // cancellation alike.
                listener.onOpticalimageListError("获取失败!");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogUtil.i("视像列表:===onCancelled==" + cex.getMessage());
                listener.onOpticalimageListError("获取失败!");
            }

            @Override
            public void onFinished() {
            }
        });

    }

}
