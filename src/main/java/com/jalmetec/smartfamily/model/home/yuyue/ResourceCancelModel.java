/*
 * Cancels one reservation record by sending its id with a status of "0" to the record-status
 * update endpoint. Only the "returnCode" of the reply is read: "OK" calls onResourceCancelSuccess
 * with no data. Every other outcome, including parse and network failures, reports the same
 * cancel-failed message.
 */
package com.jalmetec.smartfamily.model.home.yuyue;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceCancelListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceCancelModel extends BaseModel {
    private IResourceCancelListener listener;

    public ResourceCancelModel(IResourceCancelListener listener) {
        this.listener = listener;
    }
    /**
     * This method always sends status "0", so it can only set that one status. id goes into the
     * body as a JSON number.
     */
    public void requestData(int id){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("status","0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("jsonObject==="+jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.1:8081/h5Server/v1/Reservation/updateReservationRecordStatus",jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] bytes) {
                String json=new String(bytes);
                LogUtil.i("json=="+json);
                try {
                    JSONObject jsonObject1=new JSONObject(json);
                    String returnCode=jsonObject1.getString("returnCode");
                    // Any other fields in the reply are ignored. Success carries no payload back
                    // to the listener.
                    if(TextUtils.equals("OK",returnCode)){
                        listener.onResourceCancelSuccess();
                    }else{
                        listener.onResourceCancelError("取消失败!");
                    }
                } catch (JSONException e) {
                    listener.onResourceCancelError("取消失败!");
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, byte[] bytes, Throwable throwable) {
                LogUtil.d("error=="+throwable.getMessage());
                // A network failure and a rejected cancel look the same to the listener.
                listener.onResourceCancelError("取消失败!");
            }
        });
    }
}
