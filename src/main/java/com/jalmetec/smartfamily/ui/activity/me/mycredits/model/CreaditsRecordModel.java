/*
 * Loads the user's sign-in record and passes it to an ICreaditsRecordView. requestData posts a
 * JSON body holding only userId, with this object as the handler. onSuccess maps the response's
 * "obj" object to a CreaditsRecordBean. Every failure path, whether a non-OK code, a non-object
 * obj, a parse error or a network failure, sends the same error message to the view.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.CreaditsRecordBean;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.ICreaditsRecordView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到记录
 */
public class CreaditsRecordModel extends TCHttpUtil.TCHttpResponseHandler {
    private static final String TAG = "sjc--------";
    private ICreaditsRecordView iCreaditsRecordView;

    public CreaditsRecordModel(ICreaditsRecordView iCreaditsRecordView) {
        this.iCreaditsRecordView = iCreaditsRecordView;
    }

    public void requestData(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: 签到记录===" + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/Sing/getMySign",
                jsonObject.toString(), this);
    }

    @Override
    public void onSuccess(int statusCode, byte[] responseBody) {
        // A new Gson is built on each response, unlike the detail model, which keeps one Gson in a
        // field.
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody));
            Log.i(TAG, "onSuccess: 签到记录--" + jsonObject.toString());
            String returnCode = jsonObject.getString("returnCode");
            if (TextUtils.equals("OK", returnCode)) {
                // get is used instead of getJSONObject so that a null or non-object obj goes to
                // the else branch rather than throwing. The object is then serialized again so
                // Gson can map it in one call.
                Object object = jsonObject.get("obj");
                if (object instanceof JSONObject) {
                    JSONObject json = (JSONObject) object;
                    CreaditsRecordBean creaditsRecordBean = gson.fromJson(json.toString(), CreaditsRecordBean.class);
                    iCreaditsRecordView.OnCreaditsRecordSuccess(creaditsRecordBean);
                } else {
                    iCreaditsRecordView.OnCreaditsRecordError("获取签到记录失败!");
                }
            } else {
                iCreaditsRecordView.OnCreaditsRecordError("获取签到记录失败!");
            }
        } catch (JSONException e) {
            // This runs when the body is not JSON or has no returnCode or obj key.
            iCreaditsRecordView.OnCreaditsRecordError("获取签到记录失败!");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
        Log.i(TAG, "onFailure:签到记录失败 ---" + error.getMessage());
        // Network failures show the same message as server errors, so the view cannot tell them
        // apart from the text.
        iCreaditsRecordView.OnCreaditsRecordError("获取签到记录失败!");
    }
}
