/*
 * Builds the JSON requests for gateway listing, binding, unbinding, renaming and user handover,
 * and for login, queries, time sync and logout on a gateway. Every method fills an envelope of
 * api_version, from, to, msg_id, msg_class, msg_name and msg_type, usually with a token, plus at
 * most one nested object or list. The result is serialised, passed through
 * BwInstructCreator.createFinalInstruction and handed with the caller's listener to
 * nettyClient.insertCmd. The cmd_remote_ methods send to as an empty string and name a gateway,
 * where needed, by sn in the body; the cmd_gateway_ methods address it through to. JSONException
 * is declared rather than caught, so a failed put aborts the send, and no fields are kept between
 * calls.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.dao.IGwDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网关相关业务层控制指令的具体实现类
 */
public class GwDao implements IGwDao {

	/**
	 * Authenticates with phone number and password instead of a token: token and to are both sent
	 * as empty strings, and the password travels in user.user_pwd.
	 */
	@Override
	public void cmd_remote_query_gw_list(String msgId, String tel,
			String pwd, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", "");
		json.put("msg_id", msgId);
		json.put("msg_class", "gwapp_mgmt");
		json.put("msg_name", "gwapp_query");
		json.put("msg_type", "get");
		json.put("token", "");
		JSONObject user = new JSONObject();
		user.put("user_pwd", pwd);
		json.put("user", user);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	/**
	 * Same listing request authorised by the token instead of a password, with no user object at
	 * all.
	 */
	@Override
	public void cmd_remote_query_gw_list_token(String msgId, String tel,
			String token, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", "");
		json.put("msg_id", msgId);
		json.put("msg_class", "gwapp_mgmt");
		json.put("msg_name", "gwapp_query_token");// 根据token由app端向网关查询网关信息
		json.put("msg_type", "get");
		json.put("token", token);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	/**
	 * Sends gwapp_bind with sn inside a user object, the token for authorisation, and to left
	 * empty.
	 */
	@Override
	public void cmd_remote_bind_gw(String msgId, String tel, String token,
			String sn, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", "");
		json.put("msg_id", msgId);
		json.put("msg_class", "gwapp_mgmt");
		json.put("msg_name", "gwapp_bind");
		json.put("msg_type", "get");
		json.put("token", token);
		JSONObject user = new JSONObject();
		user.put("sn", sn);
		json.put("user", user);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	/**
	 * Same shape as the bind request, differing only in msg_name gwapp_unbind.
	 */
	@Override
	public void cmd_remote_unbind_gw(String msgId, String tel, String token,
			String sn, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", "");
		json.put("msg_id", msgId);
		json.put("msg_class", "gwapp_mgmt");
		json.put("msg_name", "gwapp_unbind");
		json.put("msg_type", "get");
		json.put("token", token);
		JSONObject user = new JSONObject();
		user.put("sn", sn);
		json.put("user", user);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	/**
	 * A set message under msg_class gwuser_mgmt; the sender is from and the gateway is given only
	 * by sn.
	 */
	@Override
	public void cmd_remote_gw_user_quit(String msgId, String from,
			String token, String sn, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", from);
		json.put("to", "");
		json.put("msg_id", msgId);
		json.put("msg_class", "gwuser_mgmt");
		json.put("msg_name", "gw_user_quit");
		json.put("msg_type", "set");
		json.put("token", token);
		JSONObject user = new JSONObject();
		user.put("sn", sn);
		json.put("user", user);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	/**
	 * Adds phone_num beside sn, so the gw_set2admin message names both the gateway and a user
	 * number.
	 */
	@Override
	public void cmd_remote_gw_set2admin(String msgId, String from,
			String token, String sn, String userNum, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", from);
		json.put("to", "");
		json.put("msg_id", msgId);
		json.put("msg_class", "gwuser_mgmt");
		json.put("msg_name", "gw_set2admin");
		json.put("msg_type", "set");
		json.put("token", token);
		JSONObject user = new JSONObject();
		user.put("sn", sn);
		user.put("phone_num", userNum);
		json.put("user", user);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	/**
	 * Both from and to are empty here, and sn and alias go in a gateway object rather than the
	 * user object the other gwapp_ commands use.
	 */
	@Override
	public void cmd_remote_edit_gw(String msgId, String token, String sn,
			String alias, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", "");
		json.put("to", "");
		json.put("msg_id", msgId);
		json.put("msg_class", "gwapp_mgmt");
		json.put("msg_name", "gwapp_edit");
		json.put("msg_type", "set");
		json.put("token", token);
		JSONObject gateway = new JSONObject();
		gateway.put("sn", sn);
		gateway.put("alias", alias);
		json.put("gateway", gateway);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	/**
	 * Chooses between password and token login from the token argument alone; appId is sent in
	 * both cases.
	 */
	@Override
	public void cmd_gateway_login(String msgId, String tel, String to,
			String token, String user_pwd, String appId,
			INettyClient nettyClient, ResponseListener resonListener)
			throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", to);
		json.put("msg_id", msgId);
		json.put("msg_class", "user_mgmt");
		json.put("msg_name", "user_login");
		json.put("msg_type", "get");
		// A null or empty token selects password login: user carries user_pwd and appId, and the
		// envelope gets no token key at all.
		if (token == null || token.equals("")) {
			JSONObject user = new JSONObject();
			user.put("user_pwd", user_pwd);
			user.put("appId", appId);
			json.put("user", user);
		} else { //token登录
			// With a token present it replaces the password entirely: user carries appId only and
			// the user_pwd argument is ignored.
			json.put("token", token);
			JSONObject user = new JSONObject();
			user.put("appId", appId);
			json.put("user", user);
		}
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	/**
	 * Carries only the envelope: the gateway is addressed through to and authorised by token, with
	 * no body object.
	 */
	@Override
	public void cmd_gateway_cfg_ver_query(String msgId, String tel, String to,
			String token, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", to);
		json.put("msg_id", msgId);
		json.put("msg_class", "version_mgmt");
		json.put("msg_name", "cfg_ver_query");
		json.put("msg_type", "get");
		json.put("token", token);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	/**
	 * Filters the device query by one product type, or by none when proType is empty.
	 */
	@Override
	public void cmd_gateway_device_query(String msgId, String tel, String to,
			String token, String proType, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", to);
		json.put("msg_id", msgId);
		json.put("msg_class", "device_mgmt");
		json.put("msg_name", "device_query");
		json.put("msg_type", "get");
		json.put("token", token);
		JSONArray array = new JSONArray();
		// The product object is always built but added only for a non-empty proType, so "" sends
		// type_list as an empty array. A null proType throws NullPointerException at equals.
		JSONObject product = new JSONObject();
		product.put("product_type", proType);
		if (!proType.equals("")) {
			array.put(product);
		}
		json.put("type_list", array);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	@Override
	public void cmd_gateway_room_query(String msgId, String tel, String to,
			String token, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", to);
		json.put("msg_id", msgId);
		json.put("msg_class", "room_mgmt");
		json.put("msg_name", "room_query");
		json.put("msg_type", "get");
		json.put("token", token);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	/**
	 * Queries one scene by id, or all scenes through an empty list.
	 */
	@Override
	public void cmd_gateway_scene_query(String msgId, String tel, String to,
			String token, int sceneId, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", to);
		json.put("msg_id", msgId);
		json.put("msg_class", "scene_mgmt");
		json.put("msg_name", "scene_query");
		json.put("msg_type", "get");
		json.put("token", token);
		JSONArray array = new JSONArray();
		JSONObject scene = new JSONObject();
		scene.put("id", sceneId);
		// Zero means no filter: sceneId 0 sends scene_list as [], while sceneId 5 sends
		// [{"id":5}].
		if (sceneId != 0) {
			array.put(scene);
		}
		json.put("scene_list", array);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	@Override
	public void cmd_gateway_timer_query(String msgId, String tel, String to,
                                        String token, int timerId, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", to);
		json.put("msg_id", msgId);
		json.put("msg_class", "timer_mgmt");
		json.put("msg_name", "timer_query");
		json.put("msg_type", "get");
		json.put("token", token);
		JSONArray array = new JSONArray();
		JSONObject timer = new JSONObject();
		timer.put("id", timerId);
		// As with scenes, timerId 0 sends an empty timer_list, and any other value sends a
		// one-element list with that id.
		if (timerId != 0) {
			array.put(timer);
		}
		json.put("timer_list", array);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	@Override
	public void cmd_gateway_zone_query(String msgId, String tel, String to,
			String token, int zoneId, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", to);
		json.put("msg_id", msgId);
		json.put("msg_class", "zone_mgmt");
		json.put("msg_name", "zone_query");
		json.put("msg_type", "get");
		json.put("token", token);
		JSONArray array = new JSONArray();
		JSONObject zone = new JSONObject();
		zone.put("id", zoneId);
		// zoneId 0 sends an empty zone_list; a non-zero id becomes the single element.
		if (zoneId != 0) {
			array.put(zone);
		}
		json.put("zone_list", array);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	@Override
	public void cmd_gateway_linkage_query(String msgId, String tel,
			String to, String token, int linkageId, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", to);
		json.put("msg_id", msgId);
		json.put("msg_class", "linkage_mgmt");
		json.put("msg_name", "linkage_query");
		json.put("msg_type", "get");
		json.put("token", token);
		JSONArray array = new JSONArray();
		JSONObject linkage = new JSONObject();
		linkage.put("id", linkageId);
		// linkageId 0 sends an empty linkage_list; a non-zero id becomes the single element.
		if (linkageId != 0) {
			array.put(linkage);
		}
		json.put("linkage_list", array);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	/**
	 * Builds the same body as the EnvironmentDao method of this name: a single device object
	 * holding the type string.
	 */
	@Override
	public void cmd_gateway_device_state_get_type(String msgId, String tel,
			String to, String token, String type, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", to);
		json.put("msg_id", msgId);
		json.put("msg_class", "control_mgmt");
		json.put("msg_name", "device_state_get");
		json.put("msg_type", "get");
		json.put("token", token);
		JSONObject device = new JSONObject();
		device.put("type", type);
		json.put("device", device);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	/**
	 * Unlike the query methods above, this always sends a device_list with exactly one element, so
	 * an Id of 0 is sent as device_id 0 rather than becoming an empty list.
	 */
	@Override
	public void cmd_gateway_device_state_get_Id(String msgId, String tel,
			String to, String token, int Id, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", to);
		json.put("msg_id", msgId);
		json.put("msg_class", "control_mgmt");
		json.put("msg_name", "device_state_get");
		json.put("msg_type", "get");
		json.put("token", token);
		JSONArray array = new JSONArray();
		JSONObject device = new JSONObject();
		device.put("device_id", Id);
		array.put(device);
		json.put("device_list", array);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	/**
	 * time is placed at top level exactly as the caller formats it; nothing here checks or
	 * converts it.
	 */
	@Override
	public void cmd_gateway_need_sync_time(String msgId, String tel,
			String to, String token, String time, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", to);
		json.put("msg_id", msgId);
		json.put("msg_class", "user_mgmt");
		json.put("msg_name", "time_sync");
		json.put("msg_type", "set");
		json.put("token", token);
		json.put("time", time);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}

	/**
	 * Sends no token key: currentSn becomes to, and userTel fills both from and user.phone_num.
	 */
	@Override
	public void cmd_gateway_user_logout(String msgId, String userTel,
			String currentSn, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", userTel);
		json.put("to", currentSn);
		json.put("msg_id", msgId);
		json.put("msg_class", "user_mgmt");
		json.put("msg_name", "user_logout");
		json.put("msg_type", "set");
		JSONObject user = new JSONObject();
		user.put("phone_num", userTel);
		json.put("user", user);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);
	}
}
