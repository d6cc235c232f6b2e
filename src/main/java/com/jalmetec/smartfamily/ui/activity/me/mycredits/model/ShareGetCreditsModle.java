/*
 * Reports a credit-earning event to the server and tells an IShareGetCreditsView whether it was
 * accepted. requestData packs all five arguments into one JSON body and posts it, with this object
 * as the handler. onSuccess checks only returnCode. Any non-OK code or parse error gives
 * "数据加载异常!", and a network failure gives "网路连接失败!".
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.model;

import android.text.TextUtils;
import android.util.Log;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.IShareGetCreditsView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享获取积分
 */
public class ShareGetCreditsModle extends TCHttpUtil.TCHttpResponseHandler {
    private static final String TAG = "sjc--------";
    private IShareGetCreditsView iShareGetCreditsView;

    public ShareGetCreditsModle(IShareGetCreditsView iShareGetCreditsView) {
        this.iShareGetCreditsView = iShareGetCreditsView;
    }

    /**
     * All five values are sent just as they are passed in. exp is written as a JSON number and the
     * others as strings. Passing a null string removes that key from the body, because
     * JSONObject.put with null removes the key.
     */
    public void requestData(String userId, int exp, String ditch, String orderNumber, String codeNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("exp", exp);
            jsonObject.put("ditch", ditch);
            jsonObject.put("orderNumber", orderNumber);
            jsonObject.put("codeNum", codeNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: 积分接口==" + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),
                "https://203.0.113.10:8081/h5Server/v1/Integral/normalIntegralCalc", jsonObject.toString(), this);

    }

    @Override
    public void onSuccess(int statusCode, byte[] responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody));
            Log.i(TAG, "onSuccess: 积分接口--" + jsonObject.toString());
            String returnCode = jsonObject.getString("returnCode");
            // A non-OK code and a parse error give the same message, so the view cannot tell a
            // rejected request from a malformed reply.
            if (TextUtils.equals("OK", returnCode)) {
               iShareGetCreditsView.onShareGetCreditsSuccess();
            } else {
                iShareGetCreditsView.onShareGetCreditsError("数据加载异常!");
            }
        } catch (JSONException e) {
            iShareGetCreditsView.onShareGetCreditsError("数据加载异常!");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
        Log.i(TAG, "onFailure:积分接口 ---" + error.getMessage());
        // This message is the only one this model uses for a failed connection. The view receives
        // no status code or cause.
        iShareGetCreditsView.onShareGetCreditsError("网路连接失败!");
    }
}
