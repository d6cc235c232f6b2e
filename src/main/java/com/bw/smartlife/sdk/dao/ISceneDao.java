/*
 * Declares scene delete, add, edit and execute requests. Add and edit take the SceneModel plus its
 * list of SceneModelContent entries, delete takes only ids, and execute takes just the SceneModel.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.SceneModel;
import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import java.util.List;
import org.json.JSONException;

public interface ISceneDao {
    /**
     * Ids go as a list, so one request can name several scenes.
     */
    void cmd_gateway_scene_del(String msgId, String from, String to, String token, List<Integer> sceneIdList, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_scene_add(String msgId, String from, String to, String token, SceneModel scene, List<SceneModelContent> sceneContentList, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_scene_edit(String msgId, String from, String to, String token, SceneModel scene, List<SceneModelContent> sceneContentList, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_scene_exe(String msgId, String from, String to, String token, SceneModel scene, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
