/*
 * Submits one reservation for a resource and returns the server's ResourceBidBean. resourceId,
 * reservationUser, status and reservationTime are always put in the body, and beginTime, endTime
 * and integralCode only when non-empty. An "OK" reply has its "obj" object mapped to a bean.
 * Otherwise the server's own "errMessage" is passed on when present, with a generic message as the
 * fallback.
 */
package com.jalmetec.smartfamily.model.home.yuyue;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ResourceBidBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceBidListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceBidModel extends BaseModel {
    private IResourceBidListener listener;

    public ResourceBidModel(IResourceBidListener listener) {
        this.listener = listener;
    }
    /**
     * The request is asynchronous, and the outcome reaches the listener only through
     * onResourceBidSuccess or onResourceBidError.
     */
    public void requestData(String resourceId,String beginTime,String endTime, String reservationUser, String status, String integralCode, String reservationTime){
        JSONObject jsonObject=new JSONObject();
        // This local Gson is the one captured by the callback below. It shadows any gson field
        // from BaseModel inside that scope.
        Gson gson=new Gson();
        try {
            jsonObject.put("resourceId",resourceId);
            // Optional fields are left out when null or "". For example, beginTime "" with endTime
            // "18:00" sends only endTime.
            if(!TextUtils.isEmpty(beginTime))jsonObject.put("beginTime",beginTime);
            if(!TextUtils.isEmpty(endTime))jsonObject.put("endTime",endTime);
            jsonObject.put("reservationUser",reservationUser);
            jsonObject.put("status",status);
            if(!TextUtils.isEmpty(integralCode))jsonObject.put("integralCode",integralCode);
            jsonObject.put("reservationTime",reservationTime);
        } catch (JSONException e) {
            // A failed put is only printed, and the body is sent with the keys added so far.
            e.printStackTrace();
        }
        LogUtil.i("jsonObject==="+jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.1:8081/h5Server/v1/Reservation/resourceBid",jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] bytes) {
                String json=new String(bytes);
                LogUtil.i("json=="+json);
                try {
                    JSONObject jsonObject1=new JSONObject(json);
                    String returnCode=jsonObject1.getString("returnCode");
                    if(TextUtils.equals("OK",returnCode)){
                        // A missing or null "obj" on an "OK" reply throws. The catch then reports
                        // the generic failure, not success.
                        JSONObject obj=jsonObject1.getJSONObject("obj");
                        ResourceBidBean resourceBidBean=gson.fromJson(obj.toString(), ResourceBidBean.class);
                        listener.onResourceBidSuccess(resourceBidBean);
                    }else{
                        // isNull is true for both an absent key and a JSON null. In either case
                        // the fixed fallback text is used, not an empty string.
                        if(!jsonObject1.isNull("errMessage")){
                            String errMessage=jsonObject1.getString("errMessage");
                            listener.onResourceBidError(errMessage);
                        }else{
                            listener.onResourceBidError("预订失败!");
                        }
                    }
                } catch (JSONException e) {
                    listener.onResourceBidError("预订失败!");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] bytes, Throwable throwable) {
                LogUtil.d("error=="+throwable.getMessage());
                // Transport failures always use the fixed text, because there is no server message
                // to pass on.
                listener.onResourceBidError("预订失败!");

            }
        });
    }
}
