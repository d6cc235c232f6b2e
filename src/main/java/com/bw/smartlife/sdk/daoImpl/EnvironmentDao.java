/*
 * Builds a device_state_get request under msg_class control_mgmt for a device type, serialises it,
 * runs it through BwInstructCreator.createFinalInstruction and hands the result with the listener
 * to nettyClient.insertCmd.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.dao.IEnvironmentDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 传感器业务控制指令实现类的具体实现
 */
public class EnvironmentDao implements IEnvironmentDao{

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
		// The type string goes into a single device object, not a list; any JSONException
		// propagates to the caller, so nothing is sent when a put fails.
		JSONObject device = new JSONObject();
		device.put("type", type);
		json.put("device", device);
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);

	}

}
