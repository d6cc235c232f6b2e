/*
 * Asks the server whether an order can be refunded and hands the answer to the view passed to the
 * constructor. requestData posts the user id and order number as a JSON body and registers this
 * object as the response handler. The answer then arrives in onSuccess or onFailure, which passes
 * either the returned obj string or an error message to the view.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent.model;

import android.text.TextUtils;
import android.util.Log;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ui.activity.me.allindent.i.IIsCanRefundView;

import org.json.JSONException;
import org.json.JSONObject;

public class IsCanRefundModel extends TCHttpUtil.TCHttpResponseHandler {
    private static final String TAG = "sjc--------";
    private IIsCanRefundView iIsCanRefundView;

    public IsCanRefundModel(IIsCanRefundView iIsCanRefundView) {
        this.iIsCanRefundView = iIsCanRefundView;
    }

    public void requestData(String userId,String orderNumber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("orderNumber",orderNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: "+jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/Integral/isrefund",
                jsonObject.toString(), this);
    }

    @Override
    public void onSuccess(int statusCode, byte[] responseByte) {
        try {
            // The body is parsed as JSON; a body that is not JSON, or that lacks returnCode or
            // obj, throws JSONException and goes to the error callback.
            JSONObject jsonObject = new JSONObject(new String(responseByte));
            Log.i(TAG, "onSuccess: 是否可以退款--" + jsonObject.toString());
            String returnCode = jsonObject.getString("returnCode");
            // TextUtils.equals accepts null, so any returnCode other than exactly "OK" is reported
            // as a failure.
            if(TextUtils.equals("OK",returnCode)){
                String obj = jsonObject.getString("obj");
                iIsCanRefundView.onIsCanRefundSuccess(obj);
            }else{
                iIsCanRefundView.onIsCanRefundError("获取数据失败!");
            }
        } catch (JSONException e) {
            iIsCanRefundView.onIsCanRefundError("数据加载异常!");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, byte[] responseByte, Throwable error) {
        Log.i(TAG, "onFailure:是否可以退款 ---"+error.getMessage());
        // Transport failures give a fixed message; the error text is only logged.
        iIsCanRefundView.onIsCanRefundError("网络连接失败!");
    }
}
