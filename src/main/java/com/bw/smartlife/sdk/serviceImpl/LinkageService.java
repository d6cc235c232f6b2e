/*
 * Forwards linkage requests to a LinkageDao owned by the service: control, add, edit and delete.
 * Add and edit take the same four-part description: the LinkageModel, a list of origin entries, a
 * list of link entries and a time-setting model, all passed through as the same references. Delete
 * takes a list of ids. Nothing is checked or copied here, and a JSONException from the DAO
 * propagates.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.LinckageTimeSettingModel;
import com.bw.smartlife.sdk.bean.LinkageModel;
import com.bw.smartlife.sdk.bean.LinkageModelLink;
import com.bw.smartlife.sdk.bean.LinkageModelOrigin;
import com.bw.smartlife.sdk.dao.ILinkageDao;
import com.bw.smartlife.sdk.daoImpl.LinkageDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.ILinkageService;

import java.util.List;

import org.json.JSONException;

/**
 * 联动管理服务
 * 
 */
public class LinkageService implements ILinkageService {

	/**
	 * One DAO per service instance, shared by every method.
	 */
	private ILinkageDao dao = new LinkageDao();

	@Override
	public void cmd_gateway_linkage_control(String msgId, String from, String to, String token, LinkageModel linkageModel,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// Control takes only the LinkageModel, without the origin, link and time parts that add
		// and edit carry.
		dao.cmd_gateway_linkage_control(msgId, from, to, token, linkageModel, nettyClient, resonListener);
		
	}

	@Override
	public void cmd_gateway_linkage_add(String msgId, String from, String to, String token, LinkageModel linkageModel,
			List<LinkageModelOrigin> lmos, List<LinkageModelLink> lmls, LinckageTimeSettingModel lts,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// lmos and lmls are handed on without null or empty checks, so how an empty list is
		// treated rests with the DAO.
		dao.cmd_gateway_linkage_add(msgId, from, to, token, linkageModel, lmos, lmls, lts, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_linkage_edit(String msgId, String from, String to, String token, LinkageModel linkageModel,
			List<LinkageModelOrigin> lmos, List<LinkageModelLink> lmls, LinckageTimeSettingModel lts,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// Edit uses exactly the same argument set as add.
		dao.cmd_gateway_linkage_edit(msgId, from, to, token, linkageModel, lmos, lmls, lts, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_linkage_del(String msgId, String from, String to, String token, List<Integer> idList,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// Takes a list of ids rather than a single id, passed as the same List object.
		dao.cmd_gateway_linkage_del(msgId, from, to, token, idList, nettyClient, resonListener);
	}

}
