/*
 * Deletes scenes on a gateway and reports the scene ids that the gateway's reply lists.
 * requestData sends the scene ids with the stored phone and token and a fresh message id. On
 * status 0 it reads the reply's scene_list and collects each entry's id into a list for
 * onDeleteSceneModeSuccess. A timeout, a non-zero status, a reply missing status or scene_list, or
 * a send-time JSONException each end in onDeleteSceneModeError with the same message.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.SceneService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.DeleteSceneModeListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteSceneMode extends BWBaseMode {
    private DeleteSceneModeListener deleteSceneModeListener;

    public DeleteSceneMode(DeleteSceneModeListener deleteSceneModeListener) {
        this.deleteSceneModeListener = deleteSceneModeListener;
    }

    /**
     * Mac names the gateway and scene_id the scenes to delete. The result arrives later on the
     * listener.
     */
    public void requestData(String Mac, List<Integer> scene_id) {
        Gson gson = new Gson();
        String id = SharePreferenceUtils.getAccessUserPhone();
        String tag = MsgTool.buildMsgId();
        SceneService sceneService = new SceneService();
        // A new list is made on each call and filled only inside the reply callback, so each
        // request reports its own ids. The anonymous listener captures it, which is why it is
        // final.
        final ArrayList<Integer> listid = new ArrayList<Integer>();
        try {
            sceneService.cmd_gateway_scene_del(tag, id, Mac, SharePreferenceUtils.getBaiweiToken(), scene_id, nettyClient, new ResponseListener(tag) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    deleteSceneModeListener.onDeleteSceneModeError("删除场景失败");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        Log.e("sjc--------", "设备====+" + object.toString());
                        int status = object.getInt("status");
                        if (status == 0) {
                            // getJSONArray throws if scene_list is absent. That lands in the catch
                            // below, so a status-0 reply without the list still reports an error.
                            JSONArray jsonArray = object.getJSONArray("scene_list");

                            // Each entry needs an integer id. For a list [{id:3},{id:5}] the
                            // listener gets [3, 5]. An empty array yields an empty list and still
                            // counts as success.
                            for (int j = 0; j < jsonArray.length(); j++) {

                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                int id = jsonObject1.getInt("id");
                                listid.add(id);
                            }

                            deleteSceneModeListener.onDeleteSceneModeSuccess(listid);
                            LogUtil.e("删除"+object.toString());
                        }else{
                            deleteSceneModeListener.onDeleteSceneModeError("删除场景失败");
                        }

                    } catch (JSONException e) {
                        Log.e("sjc--------", "设备失败==" + e.toString());
                        deleteSceneModeListener.onDeleteSceneModeError("删除场景失败");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("sjc--------", "设备失败==" + e.toString());
            deleteSceneModeListener.onDeleteSceneModeError("删除场景失败");
        }
    }
}
