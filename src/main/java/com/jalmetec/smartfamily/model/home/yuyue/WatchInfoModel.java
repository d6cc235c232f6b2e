/*
 * Fetches duty-person records for a time window and delivers them as WatchInfoBean objects. The
 * body carries startTime and endTime. An "OK" reply is read as an array stored directly under
 * "obj", one bean per element. Server codes, parse errors and network failures all report the same
 * message.
 */
package com.jalmetec.smartfamily.model.home.yuyue;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.WatchInfoBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IWatchInfoListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WatchInfoModel extends BaseModel {
    private IWatchInfoListener listener;

    public WatchInfoModel(IWatchInfoListener listener) {
        this.listener = listener;
    }
    /**
     * The call is asynchronous, and results come back only through the listener.
     */
    public void requestWatchInfo(String resourceId,String startTime,String endTime){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("startTime",startTime);
            jsonObject.put("endTime",endTime);
        } catch (JSONException e) {
            // If a put fails, the request still goes out with whatever keys were already set.
            e.printStackTrace();
        }
        LogUtil.i("jsonObject==="+jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.1:8081/h5Server/v1/Reservation/queryReservationDirectorList",jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] bytes) {
                String json=new String(bytes);
                LogUtil.i("json=="+json);
                try {
                    JSONObject jsonObject1=new JSONObject(json);
                    String returnCode=jsonObject1.getString("returnCode");
                    if(TextUtils.equals("OK",returnCode)){
                        List<WatchInfoBean>list=new ArrayList<WatchInfoBean>();
                        // Here "obj" is itself the array, unlike the reservation list models,
                        // which read obj.list. A missing or null "obj" throws and becomes the
                        // error callback.
                        JSONArray obj=jsonObject1.getJSONArray("obj");
                        for(int i1=0;i1<obj.length();i1++){
                            JSONObject json1=obj.getJSONObject(i1);
                            // gson is the field inherited from BaseModel, since this class
                            // declares none.
                            WatchInfoBean watchInfoBean=gson.fromJson(json1.toString(), WatchInfoBean.class);
                            list.add(watchInfoBean);
                        }
                        listener.onWatchInfoSuccess(list);
                    }else{
                        // An empty array is not an error: it leads to onWatchInfoSuccess with an
                        // empty list.
                        listener.onWatchInfoError("获取值班人信息失败!");
                    }
                } catch (JSONException e) {
                    listener.onWatchInfoError("获取值班人信息失败!");
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, byte[] bytes, Throwable throwable) {
                LogUtil.d("error=="+throwable.getMessage());
                listener.onWatchInfoError("获取值班人信息失败!");
            }
        });
    }
}
