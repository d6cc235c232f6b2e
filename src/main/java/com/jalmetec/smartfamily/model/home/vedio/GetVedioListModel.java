/*
 * Posts a caller-built JSON body to the device base-info list endpoint and turns the nested reply
 * into one flat list of DeviceEquipmentInfoVoSetBean for the listener. The reply's "obj" array
 * holds entries that may each carry a "deviceEquipmentInfoVoSet" array, and the items of all those
 * inner arrays are joined in order. A "returnCode" of "OK" is the only case that reaches
 * onGetVedioListSuccess. Any other code and any JSONException give one error message, and a
 * transport failure gives a separate "network" message.
 */
package com.jalmetec.smartfamily.model.home.vedio;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.DeviceEquipmentInfoVoSetBean;
import com.jalmetec.smartfamily.ilistener.home.vedio.IGetVedioListListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetVedioListModel {
    private IGetVedioListListener listener;
    public GetVedioListModel(IGetVedioListListener listener){
        this.listener=listener;
    }
    /**
     * The body is sent exactly as the caller built it, with no fields added here. The context is
     * handed to TCHttpUtil for the request.
     */
    public void getVedioList(Context context, JSONObject jsonObject){
        TCHttpUtil.httpPostJsonString(context, "https://203.0.113.1:8081/h5Server/v1/Device/getDeviceBaseInfoList", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] bytes) {
                // The reply bytes are decoded with the platform default charset.
                String json=new String(bytes);
                LogUtil.d("onSuccess-云监控列表=="+json);
                try {
                    JSONObject jsonObject1=new JSONObject(json);
                    // getString throws when "returnCode" is missing, and the catch below turns
                    // that into the generic error callback.
                    String returnCode=jsonObject1.getString("returnCode");
                    // One Gson instance is made per reply and reused for every item in the loops.
                    Gson gson=new Gson();
                    if(TextUtils.equals("OK",returnCode)){
                        List<DeviceEquipmentInfoVoSetBean>list=new ArrayList<DeviceEquipmentInfoVoSetBean>();
                        // A null or missing "obj" is not an error here: the listener still gets
                        // onGetVedioListSuccess, with an empty list.
                        if(!jsonObject1.isNull("obj")){
                            JSONArray obj=jsonObject1.getJSONArray("obj");
                            for (int k=0;k<obj.length();k++){
                                JSONObject jsonObject2=obj.getJSONObject(k);
                                // Entries without the inner set are skipped. For example, obj
                                // [{set:[a,b]}, {}, {set:[c]}] yields [a,b,c].
                                if(!jsonObject2.isNull("deviceEquipmentInfoVoSet")){
                                    JSONArray deviceEquipmentInfoVoSet=jsonObject2.getJSONArray("deviceEquipmentInfoVoSet");
                                    for(int l=0;l<deviceEquipmentInfoVoSet.length();l++){
                                        JSONObject deviceEquipmentInfoVoSetJSONObject=deviceEquipmentInfoVoSet.getJSONObject(l);
                                        DeviceEquipmentInfoVoSetBean deviceEquipmentInfoVoSetBean =gson.fromJson(deviceEquipmentInfoVoSetJSONObject.toString(), DeviceEquipmentInfoVoSetBean.class);
                                        list.add(deviceEquipmentInfoVoSetBean);
                                    }
                                }
                            }
                        }
                        listener.onGetVedioListSuccess(list);
                    }else{
                        listener.onGetVedioListError("获取设备列表失败!");
                    }
                } catch (JSONException e) {
                    listener.onGetVedioListError("获取设备列表失败!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] bytes, Throwable throwable) {
                LogUtil.d("onFailure-云监控列表=="+bytes+"--error--"+throwable.getMessage());
                listener.onGetVedioListError("网络连接失败!");
            }
        });
    }
}
