/*
 * Declares the same scene delete, add, edit and execute requests as ISceneDao, with matching
 * parameter types and order. Add and edit pass the SceneModel with its SceneModelContent list;
 * execute passes only the model.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.SceneModel;
import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import java.util.List;
import org.json.JSONException;

public interface ISceneService {
    /**
     * Ids come as a list, so one call can name several scenes.
     */
    void cmd_gateway_scene_del(String msgId, String from, String to, String token, List<Integer> sceneIds, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_scene_add(String msgId, String from, String to, String token, SceneModel sceneModel, List<SceneModelContent> sceneContents, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_scene_edit(String msgId, String from, String to, String token, SceneModel sceneModel, List<SceneModelContent> sceneContents, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * No content list here; only the model is sent.
     */
    void cmd_gateway_scene_exe(String msgId, String from, String to, String token, SceneModel sceneModel, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
