/*
 * Scene commands are forwarded unchanged to a scene DAO. Each method passes its arguments, in the
 * same order, to the DAO method of the same name. The DAO is built in the constructor and is the
 * only state kept. Every method returns nothing, so any reply must reach the caller through the
 * client and listener it passes in. A JSONException from the DAO is not caught here.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.SceneModel;
import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.bw.smartlife.sdk.dao.ISceneDao;
import com.bw.smartlife.sdk.daoImpl.SceneDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.ISceneService;

import java.util.List;

import org.json.JSONException;

public class SceneService implements ISceneService {

	/**
	 * Assigned once in the constructor and shared by all four command methods.
	 */
	private ISceneDao dao;

	/**
	 * 无参不带默认构造器
	 */
	public SceneService() {
		dao = new SceneDao();
	}

	@Override
	public void cmd_gateway_scene_del(String msgId, String from, String to, String token, List<Integer> sceneIds,
			INettyClient nettyClient, ResponseListener resonListener)
			throws JSONException {
		// Null or empty id lists are passed on without any check.
		dao.cmd_gateway_scene_del(msgId, from, to, token, sceneIds, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_scene_add(String msgId, String from, String to, String token, SceneModel sceneModel,
			List<SceneModelContent> sceneContents, INettyClient nettyClient, ResponseListener resonListener)
			throws JSONException {
		dao.cmd_gateway_scene_add(msgId, from, to, token, sceneModel, sceneContents, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_scene_edit(String msgId, String from, String to, String token, SceneModel sceneModel,
			List<SceneModelContent> sceneContents, INettyClient nettyClient, ResponseListener resonListener)
			throws JSONException {
		dao.cmd_gateway_scene_edit(msgId, from, to, token, sceneModel, sceneContents, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_scene_exe(String msgId, String from, String to, String token, SceneModel sceneModel,
			INettyClient nettyClient, ResponseListener resonListener)
			throws JSONException {
		dao.cmd_gateway_scene_exe(msgId, from, to, token, sceneModel, nettyClient, resonListener);
	}

}
