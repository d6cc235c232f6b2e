/*
 * Adds a scene with its content entries to a gateway and maps the reply's scene object to a
 * SceneInfoBean for the AddSceneModeListener given at construction. requestData reads phone and
 * token from shared preferences and makes a fresh message id. It sends everything through
 * SceneService over the inherited nettyClient. A zero status gives onAddSceneModeSuccess with the
 * parsed bean. A timeout, a non-zero status, a reply missing status or scene, or a JSONException
 * from the send call gives onAddSceneModeError with one fixed message.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.bean.SceneModel;
import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.SceneService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.SceneInfoBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.AddSceneModeListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSceneMode extends BWBaseMode {

    private AddSceneModeListener addSceneModeListener;


    public AddSceneMode(AddSceneModeListener addSceneModeListener) {
        this.addSceneModeListener = addSceneModeListener;
    }

    public void requestData(String sn, SceneModel sceneModelinfo, List<SceneModelContent> sceneModelContentinfo) {
        // Final because the anonymous listener uses it after requestData has returned.
        final Gson gson = new Gson();
        String accessUserId = SharePreferenceUtils.getAccessUserPhone();
        String device_test_id = MsgTool.buildMsgId();
        SceneService sceneService = new SceneService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();

        try {
            // The listener is constructed with the same message id that goes into the command.
            sceneService.cmd_gateway_scene_add(device_test_id, accessUserId, sn, baiweiToken, sceneModelinfo, sceneModelContentinfo, nettyClient, new ResponseListener(device_test_id) {
                @Override
                public void timeout() {
                    // A timeout is logged and ends in the error callback.
                    Log.i("sjc--------", "timeout");
                    addSceneModeListener.onAddSceneModeError("添加情景失败");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        Log.e("sjc--------", "设备====+" + object.toString());
                        // For example, {"status":0,"scene":{...}} yields a SceneInfoBean.
                        // {"status":1} goes to the else branch, and status 0 without a scene
                        // object throws into the catch.
                        int status = object.getInt("status");
                        if (status == 0) {
                            JSONObject jsonObject = object.getJSONObject("scene");
                            // The org.json object is turned back into text because Gson maps from
                            // a string, not from a JSONObject.
                            SceneInfoBean scenebean = gson.fromJson(jsonObject.toString(), SceneInfoBean.class);
                            addSceneModeListener.onAddSceneModeSuccess(scenebean);
                            LogUtil.e("添加情景"+object.toString());
                        } else {
                            addSceneModeListener.onAddSceneModeError("添加情景失败");
                        }
                    } catch (JSONException e1) {
                        addSceneModeListener.onAddSceneModeError("添加情景失败");
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            addSceneModeListener.onAddSceneModeError("添加情景失败");
        }
    }

}
