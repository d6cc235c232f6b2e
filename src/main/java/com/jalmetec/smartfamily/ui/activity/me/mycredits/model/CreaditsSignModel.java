/*
 * Submits a sign-in for the user and reports only success or failure to an ICreaditsSignView.
 * requestData posts a body holding userId, with this object as the handler. onSuccess looks only
 * at returnCode and never reads any other part of the response.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.model;

import android.text.TextUtils;
import android.util.Log;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.ICreaditsSignView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到
 */
public class CreaditsSignModel extends TCHttpUtil.TCHttpResponseHandler {
    private static final String TAG = "sjc--------";
    private ICreaditsSignView iCreaditsSignView;

    public CreaditsSignModel(ICreaditsSignView iCreaditsSignView) {
        this.iCreaditsSignView = iCreaditsSignView;
    }

    public void requestData(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/Sing/doSign",
                jsonObject.toString(), this);
    }

    @Override
    public void onSuccess(int statusCode, byte[] responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody));
            Log.i(TAG, "onSuccess: 签到--" + jsonObject.toString());
            String returnCode = jsonObject.getString("returnCode");
            // Only an exact "OK" counts as success. Any other code, including a null one, gives
            // "签到失败!".
            if (TextUtils.equals("OK", returnCode)) {
                iCreaditsSignView.onSignSuccess();
            } else {
                iCreaditsSignView.onSignError("签到失败!");
            }
        } catch (JSONException e) {
            // A parse failure and a network failure each get their own message, so the view can
            // tell a bad response from no connection.
            iCreaditsSignView.onSignError("数据加载异常!");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
        Log.i(TAG, "onFailure:签到 ---" + error.getMessage());
        iCreaditsSignView.onSignError("网络连接失败!");
    }
}
