/*
 * Builds zone-management requests for a gateway and queues them on the given INettyClient.
 * zone_edit flattens a ZoneDataModel into a "zone" object holding id, name, state, delay and a
 * sensor_list array, while zone_switch sends only the zone id. Both use msg_type "set", pass their
 * text through BwInstructCreator.createFinalInstruction and hand the result with the listener to
 * insertCmd.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.ZoneDataModel;
import com.bw.smartlife.sdk.bean.ZoneModel;
import com.bw.smartlife.sdk.bean.ZoneModelSensorList;
import com.bw.smartlife.sdk.dao.IZoneDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZoneDao implements IZoneDao {

	/**
	 *  编辑防区信息
	 * @param msgId 消息ID
	 * @param tel 手机号码
	 * @param gw_sn 网关硬件序号
	 * @param token 登录成功后保存的token
	 * @param zoneData 防区数据
	 * @param nettyClient Netty客户端连接对象
	 * @param resonListener 响应报文回调函数
	 * @throws JSONException
	 */
	@Override
	public void cmd_gateway_zone_edit(String msgId, String tel, String gw_sn, String token,
			ZoneDataModel zoneData, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
        JSONObject zoneinfo = new JSONObject();
        zoneinfo.put("api_version", "0.1");
        zoneinfo.put("from", tel);
        zoneinfo.put("to", gw_sn);
        zoneinfo.put("msg_id", msgId);
        zoneinfo.put("msg_class", "zone_mgmt");
        zoneinfo.put("msg_name", "zone_edit");
        zoneinfo.put("msg_type", "set");
        zoneinfo.put("token", token);

        JSONObject zoneJO = new JSONObject();
        // zoneData and the zone it returns must both be non-null, since getters are called on each
        // before anything is sent.
        ZoneModel zone = zoneData.getZone();
        zoneJO.put("id", zone.getId());
        zoneJO.put("name", zone.getName());
        zoneJO.put("state", zone.getState());
        zoneJO.put("delay", zone.getDelay());
        JSONArray sensorJarray = new JSONArray();
        List<ZoneModelSensorList> sensorlist = zoneData.getSensorLists();
        // The sensor list must be non-null, or the for-each throws NullPointerException. An empty
        // list sends "sensor_list":[]. Each sensor contributes only id and state, so two sensors
        // give two {"id","state"} objects in list order.
        for(ZoneModelSensorList sensor : sensorlist){
            JSONObject sensorJO = new JSONObject();
            sensorJO.put("id", sensor.getId());
            sensorJO.put("state", sensor.getState());
            sensorJarray.put(sensorJO);
        }
        zoneJO.put("sensor_list", sensorJarray);
        zoneinfo.put("zone", zoneJO);

        String sendCmd = zoneinfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

	/**
	 * 切换防区
	 * @param msgId 消息ID
	 * @param tel 手机号码
	 * @param gw_sn 网关硬件序号
	 * @param token 登录成功后保存的token
	 * @param id 防区ID
	 * @param nettyClient Netty客户端连接对象
	 * @param resonListener 响应报文回调函数
	 * @throws JSONException
	 */
    @Override
    public void cmd_gateway_zone_switch(String msgId, String tel, String gw_sn,
    		String token, Integer id, INettyClient nettyClient,
    		ResponseListener resonListener) throws JSONException {
        JSONObject zoneinfo = new JSONObject();
		zoneinfo.put("api_version", "0.1");
		zoneinfo.put("from", tel);
		zoneinfo.put("to", gw_sn);
		zoneinfo.put("msg_id", msgId);
		zoneinfo.put("msg_class", "zone_mgmt");
		zoneinfo.put("msg_name", "zone_switch");
		zoneinfo.put("msg_type", "set");
		zoneinfo.put("token", token);
        JSONObject zoneJO = new JSONObject();
        // Only the zone id is sent inside "zone"; the Integer is put without any check on its
        // value.
        zoneJO.put("id", id);
		zoneinfo.put("zone", zoneJO);
		String sendCmd = zoneinfo.toString();
		BwInstructCreator instructCreator = new BwInstructCreator();
		sendCmd = instructCreator.createFinalInstruction(sendCmd);
		nettyClient.insertCmd(sendCmd, resonListener);
    }
}
