/*
 * Queries one scene from a gateway and turns its instruction list into SceneBean objects for the
 * SceneQueryListener given at construction. The request carries the stored phone number and token
 * plus a fresh message id. When the reply arrives with status 0, the first entry of scene_list is
 * read and each entry of its instruct_list becomes one bean. Each bean holds the id, device id,
 * delay and type, and keeps device_status as a JSON string. Any other status, a timeout or a JSON
 * error gives the same network-error message.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.GwService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.SceneBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.SceneQueryListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SceneQueryMode extends BWBaseMode{

    private SceneQueryListener sceneQueryListener;

    public SceneQueryMode(SceneQueryListener sceneQueryListener) {
        this.sceneQueryListener=sceneQueryListener;
    }

    public void requestData(String sn, int scene_id) {
        // Created once per call and captured by the listener, so each request fills its own list.
        ArrayList<SceneBean> list = new ArrayList<>();
        String user_name = SharePreferenceUtils.getAccessUserPhone();
        Gson gson=new Gson();
        //msg  id
        String msg = MsgTool.buildMsgId();
        GwService gwService = new GwService();

        try {
            gwService.cmd_gateway_scene_query(msg,user_name,sn, SharePreferenceUtils.getBaiweiToken(),scene_id,nettyClient, new ResponseListener(msg) {
                @Override
                public void timeout() {
                    sceneQueryListener.onSceneQueryError("网络异常");
                }
                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);

                    try {
                        int status = object.getInt("status");
                        if (0 == status) {
                            Log.i("sjc--------", "场景列表"+object.toString());
                            // Only the first scene of scene_list is read. An empty scene_list
                            // makes getJSONObject(0) throw, and the caller gets the error
                            // callback.
                            JSONObject jsonObject = object.getJSONArray("scene_list").getJSONObject(0);
                            JSONArray jsonArray = jsonObject.getJSONArray("instruct_list");
                            // If any entry lacks a field, the loop stops and the error callback
                            // fires, and the entries already added are not delivered.
                            for (int i = 0; i <jsonArray.length(); i++) {
                                SceneBean sceneBean = new SceneBean();
                                JSONObject object1 = jsonArray.getJSONObject(i);
                                int id=object1.getInt("id");
                                int device_id=object1.getInt("device_id");
                                int delay=object1.getInt("delay");
                                int type=object1.getInt("type");
                                // device_status is stored as its JSON text. For example, an object
                                // {"on":1} is kept as the string "{\"on\":1}", and whoever reads
                                // the bean does the parsing.
                                JSONObject device_status = object1.getJSONObject("device_status");
                                sceneBean.setId(id);
                                sceneBean.setDevice_id(device_id);
                                sceneBean.setDelay(delay);
                                sceneBean.setType(type);
                                sceneBean.setDevice_status(device_status.toString());
                                list.add(sceneBean);
                            }
                            // An empty instruct_list still counts as success and delivers an empty
                            // list.
                            sceneQueryListener.onSceneQuerySuccess(list);
                        } else {
                            sceneQueryListener.onSceneQueryError("网络异常");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        sceneQueryListener.onSceneQueryError("网络异常");
                    }
                }
            });
        } catch (final JSONException e) {
            e.printStackTrace();
            sceneQueryListener.onSceneQueryError("网络异常");
        }
    }
}
