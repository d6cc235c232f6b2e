/*
 * Edits or adds a scene on a gateway and reports the resulting scene to a ModifySceneListener.
 * Both methods send the scene model and its content list through a new SceneService with the
 * stored phone and token over the inherited nettyClient, then return. The anonymous
 * ResponseListener turns the scene object of a status-0 response into a SceneInfoBean. The edit
 * path copies four fields by hand, while the add path maps the whole scene object with Gson; each
 * path uses its own fixed error message for timeouts, non-zero statuses and JSONExceptions.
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
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.ModifySceneListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifySceneMode extends BWBaseMode {
    private ModifySceneListener modifySceneListener;

    public ModifySceneMode(ModifySceneListener modifySceneListener) {
        this.modifySceneListener = modifySceneListener;
    }

    /**
     * 修改场景
     *
     * @param sn
     * @param sceneModel
     * @param listinfo
     */
    public void requestData(String sn, final SceneModel sceneModel, List<SceneModelContent> listinfo) {
        // The SceneInfoBean passed to ModifySceneSuccess is built from the gateway's reply, not
        // from the sceneModel that was sent.
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String msgId = MsgTool.buildMsgId();
        SceneService sceneService = new SceneService();
        try {
            // The same msgId is given to the edit request and to its ResponseListener.
            sceneService.cmd_gateway_scene_edit(msgId, phone, sn, SharePreferenceUtils.getBaiweiToken(), sceneModel, listinfo, nettyClient,
                    new ResponseListener(msgId) {
                        @Override
                        public void timeout() {
                            modifySceneListener.ModifySceneError("编辑场景失败");
                        }

                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            super.onResponse(jsonObject);
                            Log.i("sjc--------", "object==" + jsonObject.toString());
                            try {
                                int ststus = jsonObject.getInt("status");
                                if (ststus == 0) {
                                    // Only id, room_id, delay and name are copied, and the bean's
                                    // other fields are left unset. getString also returns a
                                    // numeric JSON value as text, so an id sent as 12 reads as
                                    // "12" and Integer.parseInt turns it back into 12.
                                    JSONObject js = jsonObject.getJSONObject("scene");
                                    String id = js.getString("id");
                                    String roomid = js.getString("room_id");
                                    String delay = js.getString("delay");
                                    String name = js.getString("name");
                                    SceneInfoBean sb = new SceneInfoBean();
                                    sb.setName(name);
                                    sb.setDelay(Integer.parseInt(delay));
                                    sb.setRoom_id(Integer.parseInt(roomid));
                                    sb.setId(Integer.parseInt(id));
                                    modifySceneListener.ModifySceneSuccess(sb);
                                } else {
                                    modifySceneListener.ModifySceneError("编辑场景失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                modifySceneListener.ModifySceneError("编辑场景失败");
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
            modifySceneListener.ModifySceneError("编辑场景失败");
        }
    }

    /**
     * Adds a new scene on gateway_sn; the gateway's reply, not the sceneModel sent, is what
     * reaches onAddSceneModeSuccess.
     */
    public void requestAddData(String gateway_sn, SceneModel sceneModel, List<SceneModelContent> listinfo) {
        final Gson mgson = new Gson();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String msgId = MsgTool.buildMsgId();
        SceneService sceneService = new SceneService();
        try {
            sceneService.cmd_gateway_scene_add(msgId, phone, gateway_sn, SharePreferenceUtils.getBaiweiToken(), sceneModel, listinfo, nettyClient, new ResponseListener(msgId) {
                // A timeout is logged and reported to the listener as an add failure.
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    modifySceneListener.onAddSceneModeError("添加情景失败");

                }

                @Override
                public void onResponse(JSONObject jsonObject) {
                    super.onResponse(jsonObject);
                    try {
                        Log.e("sjc--------", "设备====+" + jsonObject.toString());
                        int status = jsonObject.getInt("status");
                        // Only status 0 leads to parsing; a missing scene object throws
                        // JSONException and is reported as an add failure.
                        if (status == 0) {
                            JSONObject jb = jsonObject.getJSONObject("scene");
                            // Gson maps every matching field of the returned scene object onto
                            // SceneInfoBean, unlike the four-field manual copy in requestData.
                            SceneInfoBean bean = mgson.fromJson(jb.toString(), SceneInfoBean.class);
                            modifySceneListener.onAddSceneModeSuccess(bean);
                            // This log line runs only after the success callback has returned.
                            LogUtil.e("添加情景" + jsonObject.toString());
                        } else {
                            modifySceneListener.onAddSceneModeError("添加情景失败");
                        }
                    } catch (JSONException e) {
                        modifySceneListener.onAddSceneModeError("添加情景失败");
                    }
                }
            });
        } catch (JSONException e) {
            // Reached only when building or sending the add request throws, before any response
            // callback.
            e.printStackTrace();
            modifySceneListener.onAddSceneModeError("添加情景失败");
        }
    }

}
