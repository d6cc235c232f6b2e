/*
 * Forwards room add, edit and delete requests to a RoomDao owned by the service. Each takes a
 * whole Room object and passes it through unchanged with the routing fields, letting any
 * JSONException propagate.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.Room;
import com.bw.smartlife.sdk.dao.IRoomDao;
import com.bw.smartlife.sdk.daoImpl.RoomDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IRoomService;

import org.json.JSONException;

/**
 * 房间管理服务
 * 
 */
public class RoomService implements IRoomService {

	/**
	 * One DAO per service instance, shared by all three methods.
	 */
	private IRoomDao dao = new RoomDao();

	@Override
	public void cmd_room_add(String msgId, String from, String to, String token, Room room, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		// The Room is passed by reference with no null check.
		dao.cmd_room_add(msgId, from, to, token, room, nettyClient, resonListener);

	}

	@Override
	public void cmd_room_edit(String msgId, String from, String to, String token, Room room, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		dao.cmd_room_edit(msgId, from, to, token, room, nettyClient, resonListener);
		
	}

	@Override
	public void cmd_room_del(String msgId, String from, String to, String token, Room room, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		// Delete takes the full Room, like add and edit, rather than an id; which fields of it
		// matter is not decided at this layer.
		dao.cmd_room_del(msgId, from, to, token, room, nettyClient, resonListener);
	}

}
