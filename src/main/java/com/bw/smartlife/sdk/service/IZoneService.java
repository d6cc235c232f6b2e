/*
 * Contract for gateway zone commands: editing a zone from a ZoneDataModel and switching a zone by
 * id, each sent through the given client with a listener for the response.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.ZoneDataModel;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IZoneService {
    void cmd_gateway_zone_edit(String msgId, String from, String to, String token, ZoneDataModel zoneDataModel, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_zone_switch(String msgId, String from, String to, String token, Integer id, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
