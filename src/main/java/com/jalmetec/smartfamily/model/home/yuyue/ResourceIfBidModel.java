/*
 * Asks the server whether a resource can be booked at a given reservation time, and passes the
 * server's answer to the listener as a string. The body carries resourceId and reservationTime.
 * The listener's success callback is reached only when "returnCode" is "OK" and "obj" is present
 * and not null. Every other case reports the same query-failed message.
 */
package com.jalmetec.smartfamily.model.home.yuyue;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceIfBidListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceIfBidModel extends BaseModel {
    private IResourceIfBidListener listener;

    public ResourceIfBidModel(IResourceIfBidListener listener) {
        this.listener = listener;
    }
    /**
     * The request is asynchronous, and the answer arrives only through the listener.
     */
    public void requestData(String resourceId,String reservationTime,String reservationUser){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("resourceId",resourceId);
            jsonObject.put("reservationTime",reservationTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("jsonObject==="+jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.1:8081/h5Server/v1/Reservation/ifBid",jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] bytes) {
                String json=new String(bytes);
                LogUtil.i("json=="+json);
                try {
                    JSONObject jsonObject1=new JSONObject(json);
                    String returnCode=jsonObject1.getString("returnCode");
                    if(TextUtils.equals("OK",returnCode)){
                        if(!jsonObject1.isNull("obj")){
                            // getString converts a non-string "obj" to its text. For example, JSON
                            // true becomes "true" and 1 becomes "1". The listener must parse that
                            // string itself.
                            String obj=jsonObject1.getString("obj");
                            listener.onResourceIfBidSuccess(obj);
                        }else{
                            // An "OK" reply whose "obj" is missing or null is treated as a
                            // failure, not as an empty answer.
                            listener.onResourceIfBidError("查询失败!");
                        }
                    }else{
                        listener.onResourceIfBidError("查询失败!");
                    }
                } catch (JSONException e) {
                    listener.onResourceIfBidError("查询失败!");
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, byte[] bytes, Throwable throwable) {
                LogUtil.d("error=="+throwable.getMessage());
                listener.onResourceIfBidError("查询失败!");

            }
        });
    }
}
