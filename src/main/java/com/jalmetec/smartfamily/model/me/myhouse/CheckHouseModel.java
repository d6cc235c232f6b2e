/*
 * Submits an owner's audit decision on a pending request and reports only pass or fail to the
 * listener. check posts the request id, the given auditStatus and the stored access user ID as
 * auditor. It calls onCheckHouseSuccess on an OK returnCode and onCheckHouseError otherwise, with
 * separate messages for a rejected code, unparseable JSON and a network failure.
 */
package com.jalmetec.smartfamily.model.me.myhouse;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ilistener.me.myhouse.ICheckHouseListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckHouseModel extends BaseModel {
    private ICheckHouseListener listener;

    public CheckHouseModel(ICheckHouseListener listener) {
        this.listener = listener;
    }

    /**
     * @param id          待审核的id
     * @param auditStatus 状态码
     */
    public void check(String id, String auditStatus) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("auditStatus", auditStatus);
            // The auditor is always the current user as read from SharePreferenceUtils at call
            // time, never a caller-supplied value.
            jsonObject.put("auditor", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/User/userAuditByOwner", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String json = new String(responseBody);
                LogUtil.d("check=json==" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String returnCode = jsonObject.getString("returnCode");
                    // Only returnCode is read from the reply, so a success changes no local state.
                    if (TextUtils.equals("OK", returnCode)) {
                        listener.onCheckHouseSuccess();
                    } else {
                        listener.onCheckHouseError("审核失败!");
                    }
                } catch (JSONException e) {
                    listener.onCheckHouseError("数据加载错误!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                LogUtil.d("error==" + error.getMessage());
                listener.onCheckHouseError("网络连接失败...");
            }
        });
    }
}
