/*
 * Declares zone edit, which takes a ZoneDataModel, and zone switch, which takes only an Integer
 * id.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.ZoneDataModel;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IZoneDao {
    void cmd_gateway_zone_edit(String msgId, String tel, String gw_sn, String token, ZoneDataModel zoneData, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * id is boxed, so a caller can pass null here.
     */
    void cmd_gateway_zone_switch(String msgId, String tel, String gw_sn, String token, Integer id, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
