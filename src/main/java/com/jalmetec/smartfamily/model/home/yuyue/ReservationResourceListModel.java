/*
 * Requests the list of reservable resources of one type and delivers them as
 * ReservationResouceBean objects. The body holds only resourceType. An "OK" reply is read from
 * obj.list, one bean per element. A server or parse failure reports a "data loading" error, while
 * a transport failure reports a separate "network" error.
 */
package com.jalmetec.smartfamily.model.home.yuyue;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ReservationResouceBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IReservationResourceListListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReservationResourceListModel extends BaseModel {
    private IReservationResourceListListener listener;
    public ReservationResourceListModel(IReservationResourceListListener listener) {
        this.listener=listener;
    }
    /**
     * The request is asynchronous, and results come back only through the listener.
     */
    public void requestResList(String resourceType){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("resourceType",resourceType);
        } catch (JSONException e) {
            // If the put fails, the request still goes out, with an empty JSON object.
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.1:8081/h5Server/v1/Reservation/queryReservationResourceList",jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] bytes) {
                String json=new String(bytes);
                LogUtil.i("json=="+json);
                try {
                    JSONObject jsonObject1=new JSONObject(json);
                    String returnCode=jsonObject1.getString("returnCode");
                    if(TextUtils.equals("OK",returnCode)){
                        // Both "obj" and its "list" array are required. If either is missing, a
                        // JSONException is thrown and routed to onReservationResourceListError.
                        JSONObject obj=jsonObject1.getJSONObject("obj");
                        List<ReservationResouceBean>list=new ArrayList<ReservationResouceBean>();
                        JSONArray list1=obj.getJSONArray("list");
                        for(int i1=0;i1<list1.length();i1++){
                            JSONObject json1=list1.getJSONObject(i1);
                            // gson is the field inherited from BaseModel, since none is declared
                            // in this class.
                            ReservationResouceBean reservationResouceBean=gson.fromJson(json1.toString(), ReservationResouceBean.class);
                            list.add(reservationResouceBean);
                        }
                        listener.onReservationResourceListSuccess(list);
                    }else{
                        listener.onReservationResourceListError("数据加载错误!");
                    }
                } catch (JSONException e) {
                    LogUtil.i("e==="+e.getMessage());
                    listener.onReservationResourceListError("数据加载错误!");
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, byte[] bytes, Throwable throwable) {
                LogUtil.d("error=="+throwable.getMessage());
                // This message differs from the one for server and parse errors, which lets the
                // listener tell a network failure apart.
                listener.onReservationResourceListError("网络连接失败!");

            }
        });
    }
}
