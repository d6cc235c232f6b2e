/*
 * Fetches the user's current credit total and passes it to an IGetMyIntegralView as a string.
 * requestData posts a body holding userId, with this object as the handler. onSuccess reads
 * obj.codeNum from an "OK" response. Every failure path, whether a non-OK code, an empty total,
 * bad JSON or a network failure, sends the view the same error message.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.model;

import android.text.TextUtils;
import android.util.Log;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.IGetMyIntegralView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取个人积分
 */
public class GetMyIntegralModel extends TCHttpUtil.TCHttpResponseHandler {
    private static final String TAG = "sjc--------";
    private IGetMyIntegralView iGetMyIntegralView;

    public GetMyIntegralModel(IGetMyIntegralView iGetMyIntegralView) {
        this.iGetMyIntegralView = iGetMyIntegralView;
    }

    public void requestData(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: 获取个人积分==" + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),
                "https://203.0.113.10:8081/h5Server/v1/Integral/getMyIntegral", jsonObject.toString(), this);
    }

    @Override
    public void onSuccess(int statusCode, byte[] responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody));
            Log.i(TAG, "onSuccess: 获取个人积分--" + jsonObject.toString());
            String returnCode = jsonObject.getString("returnCode");
            if (TextUtils.equals("OK", returnCode)) {
                // getJSONObject throws if obj is missing or is not an object. That sends control
                // to the catch block rather than the else branch.
                JSONObject object = jsonObject.getJSONObject("obj");
                // getString turns a numeric codeNum into its string form, so the view gets text
                // whether the server sends a number or a string.
                String codenum = object.getString("codeNum");
                // An empty codeNum string is reported as an error instead of a total, so the view
                // never receives an empty value.
                if (!TextUtils.isEmpty(codenum)) {
                    iGetMyIntegralView.OnGetMyIntegralSuccess(codenum);
                } else {
                    iGetMyIntegralView.OnGetMyIntegralError("获取个人积分失败!");
                }
            } else {
                iGetMyIntegralView.OnGetMyIntegralError("获取个人积分失败!");
            }
        } catch (JSONException e) {
            // This covers bad JSON and a missing returnCode, obj or codeNum key.
            iGetMyIntegralView.OnGetMyIntegralError("获取个人积分失败!");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
        Log.i(TAG, "onFailure:获取个人积分 ---" + error.getMessage());
        iGetMyIntegralView.OnGetMyIntegralError("获取个人积分失败!");
    }
}
