/*
 * Callback for fetching gateways, with separate outcomes for a list of GatewayInfo, an empty
 * result, and an error.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.main;

import com.bw.smartlife.sdk.bean.GatewayInfo;

import java.util.ArrayList;

public interface IGWListListener {

    void onGWListSuccess(ArrayList<GatewayInfo> gatewayInfoList);

    void onGWListNodata();

    void onGWListError(String errorMsg);
}
