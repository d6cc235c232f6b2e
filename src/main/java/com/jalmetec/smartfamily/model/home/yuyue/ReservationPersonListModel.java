/*
 * Fetches reservation records for one resource on one day, optionally narrowed to one user, and
 * delivers them as ReservationPersonBean objects. The request body always carries resourceId and
 * queryDay, plus reservationUser when that is non-empty. On an "OK" reply the array at obj.list is
 * mapped element by element. Every failure path, whether server code, parsing or network, reports
 * the same message.
 */
package com.jalmetec.smartfamily.model.home.yuyue;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ReservationPersonBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IReservationPersonListListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReservationPersonListModel extends BaseModel {
    private IReservationPersonListListener listener;
    public ReservationPersonListModel(IReservationPersonListListener listener){
        this.listener=listener;
    }
    /**
     * The call is asynchronous and returns right away. Results arrive only through the listener
     * given to the constructor.
     */
    public void requestInfoList(String resourceId, String queryDay, String reservationUser){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("resourceId",resourceId);
            jsonObject.put("queryDay",queryDay);
            // A null or empty reservationUser leaves the key out of the body, so the server sees
            // no user filter.
            if(!TextUtils.isEmpty(reservationUser)){
                jsonObject.put("reservationUser",reservationUser);
            }

        } catch (JSONException e) {
            // A put failure is only printed. The request is still sent with whatever keys were
            // added before it.
            e.printStackTrace();
        }
        LogUtil.i("jsonObject=="+jsonObject.toString());
        // This method uses the application context from MyApp, not a context from the caller.
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.1:8081/h5Server/v1/Reservation/queryReservationRecordList",jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] bytes) {
                String json=new String(bytes);
                LogUtil.i("json=="+json);
                try {
                    JSONObject jsonObject1=new JSONObject(json);
                    String returnCode=jsonObject1.getString("returnCode");
                    if(TextUtils.equals("OK",returnCode)){
                        // Unlike the device list model, a missing or null "obj" throws here and
                        // becomes the error callback, not an empty success.
                        JSONObject obj=jsonObject1.getJSONObject("obj");
                        List<ReservationPersonBean>list=new ArrayList<ReservationPersonBean>();
                        // "list" must be present. An empty array gives
                        // onReservationPersonListSuccess with an empty list.
                        JSONArray list1=obj.getJSONArray("list");
                        for(int i1=0;i1<list1.length();i1++){
                            JSONObject json1=list1.getJSONObject(i1);
                            // gson is not declared in this class, so it is the field inherited
                            // from BaseModel.
                            ReservationPersonBean reservationPersonBean=gson.fromJson(json1.toString(), ReservationPersonBean.class);
                            list.add(reservationPersonBean);
                        }
                        listener.onReservationPersonListSuccess(list);
                    }else{
                        listener.onReservationPersonListError("获取预订信息失败!");
                    }
                } catch (JSONException e) {
                    LogUtil.i("e==="+e.getMessage());
                    listener.onReservationPersonListError("获取预订信息失败!");
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, byte[] bytes, Throwable throwable) {
                LogUtil.d("error=="+throwable.getMessage());
                // Network failure uses the same text as a parse failure, so the listener cannot
                // tell the two apart.
                listener.onReservationPersonListError("获取预订信息失败!");
            }
        });
    }
}
