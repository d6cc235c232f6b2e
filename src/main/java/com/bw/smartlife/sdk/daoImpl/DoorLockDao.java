/*
 * Turns door-lock credential commands into JSON messages and sends them to a gateway. Each command
 * method fills the same envelope: api_version, from, to, msg_id, msg_class device_mgmt, msg_name,
 * msg_type and token. It then adds a nested device object built from its arguments and serialises
 * the result. The text passes through BwInstructCreator.createFinalInstruction, and the output
 * goes with the caller's listener to nettyClient.insertCmd. No state is kept between calls, and
 * replies reach the caller only through that listener. The static getDlStyle maps a credential id
 * to a label by hex range, and the edit command uses it.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.DoorLockID;
import com.bw.smartlife.sdk.dao.IDoorLockDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class DoorLockDao implements IDoorLockDao{

	/**
	 * Sends a get request whose device object holds only deviceId; no DL_id, name or type is
	 * included.
	 */
	@Override
	public void cmd_gateway_dl_id_query(String msgId, String from,
			String to, String token, int deviceId,
			INettyClient nettyClient, ResponseListener resonListener) {
		JSONObject json = new JSONObject();
		try {
			json.put("api_version", "0.1");
			json.put("from", from);
			json.put("to", to);
			json.put("msg_id", msgId);
			json.put("msg_class", "device_mgmt");
			json.put("msg_name", "DL_id_query");
			json.put("msg_type", "get");
			json.put("token",token);
			
			JSONObject device = new JSONObject();
			device.put("device_id", deviceId);
			json.put("device", device);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);

	}

	/**
	 * Sends name and type along with the lock and credential ids; valid_date is added only in the
	 * single case checked below.
	 */
	@Override
	public void cmd_gateway_dl_id_edit(String msgId, String from,
			String to, String token, DoorLockID doorLockID,
			INettyClient nettyClient, ResponseListener resonListener) {
		JSONObject json = new JSONObject();
		try {
			json.put("api_version", "0.1");
			json.put("from", from);
			json.put("to", to);
			json.put("msg_id", msgId);
			json.put("msg_class", "device_mgmt");
			json.put("msg_name", "DL_id_edit");
			json.put("msg_type", "get");
			json.put("token",token);
			
			JSONObject device = new JSONObject();
			device.put("device_id", doorLockID.getDevice_id());
			device.put("DL_id", doorLockID.getDL_id());
			device.put("name",doorLockID.getName());
			device.put("type",doorLockID.getType());
			// valid_date is sent only when all three hold: type is 1, getDlStyle places DL_id in
			// the 0xC000 to 0xFFFF band labelled "临时", and the stored date is non-zero. For
			// example, DL_id 0xC005 (49157) with type 1 and a date keeps the field, while DL_id
			// 0x4001 drops it whatever the date. getDlStyle never returns null, so this equals
			// call cannot throw.
			if(doorLockID.getType() == 1){
				if(getDlStyle(doorLockID.getDL_id()).equals("临时")){
					if(doorLockID.getValid_date() != 0)
						device.put("valid_date", doorLockID.getValid_date());
				}
			}
			json.put("device", device);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);		
	}

	/**
	 * Identifies the credential by device_id, DL_id and type only; name and valid_date are not
	 * sent.
	 */
	@Override
	public void cmd_gateway_dl_id_del(String msgId, String from,
			String to, String token, DoorLockID doorLockID,
			INettyClient nettyClient, ResponseListener resonListener) {
		JSONObject json = new JSONObject();
		try {
			json.put("api_version", "0.1");
			json.put("from", from);
			json.put("to", to);
			json.put("msg_id", msgId);
			json.put("msg_class", "device_mgmt");
			json.put("msg_name", "DL_id_del");
			json.put("msg_type", "get");
			json.put("token",token);
			
			JSONObject device = new JSONObject();
			device.put("device_id", doorLockID.getDevice_id());
			device.put("DL_id", doorLockID.getDL_id());
			device.put("type", doorLockID.getType());
			json.put("device", device);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);			
	}

	/**
	 * Unlike the other lock commands this is a set message, and it carries no DL_id, only
	 * device_id, type, name and the optional fields below.
	 */
	@Override
	public void cmd_gateway_dl_id_add(String msgId, String from,
			String to, String token, DoorLockID doorLockID, boolean hasDate,
			INettyClient nettyClient, ResponseListener resonListener) {
		JSONObject json = new JSONObject();
		try {
			json.put("api_version", "0.1");
			json.put("from", from);
			json.put("to", to);
			json.put("msg_id", msgId);
			json.put("msg_class", "device_mgmt");
			json.put("msg_name", "DL_id_add");
			json.put("msg_type", "set");
			json.put("token",token);
			
			JSONObject device = new JSONObject();
			device.put("device_id", doorLockID.getDevice_id());
			device.put("type", doorLockID.getType());
			device.put("name", doorLockID.getName());
			// A null or empty password leaves the pwd key out entirely rather than sending an
			// empty string.
			if(doorLockID.getPwd() != null && !doorLockID.getPwd().equals("")){
				device.put("pwd", doorLockID.getPwd());
			}

			// The caller alone decides: when hasDate is true valid_date is sent as stored, zero
			// included, with no check on type or id range.
			if(hasDate){
				device.put("valid_date", doorLockID.getValid_date());
			}
			json.put("device", device);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String cmd = json.toString();
		BwInstructCreator creator = new BwInstructCreator();
		String instruction = creator.createFinalInstruction(cmd);
		nettyClient.insertCmd(instruction, resonListener);		
	}
	
	/**
	 * Classifies an id by which quarter of 0x0000 to 0xFFFF it falls in, each quarter giving one
	 * label; for example 0x8010 (32784) fails the first two ranges and matches the third. Negative
	 * ids and ids above 0xFFFF match no branch and return the empty string.
	 */
	public static String getDlStyle(int dl_id){
		String result = "";
			 
		if(dl_id >= Integer.parseInt("0000", 16) && dl_id <= Integer.parseInt("3FFF", 16)){
			result = "普通";
		}else if(dl_id >= Integer.parseInt("4000", 16) && dl_id <= Integer.parseInt("7FFF", 16)){
			result = "快捷";
		}else if(dl_id >= Integer.parseInt("8000", 16) && dl_id <= Integer.parseInt("BFFF", 16)){
			result = "挟持";
		}else if(dl_id >= Integer.parseInt("C000", 16) && dl_id <= Integer.parseInt("FFFF", 16)){
			result = "临时";
		}
	
		return result;
	}
	
}
