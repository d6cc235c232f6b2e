/*
 * Callback for a local gateway search: a GatewayInfo list, a separate no-data outcome, or an error
 * message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.main;

import com.bw.smartlife.sdk.bean.GatewayInfo;

import java.util.List;

public interface ILocalSearchLisener {

    void onLocalSearchSuccess(List<GatewayInfo> backInfoList);

    void onLocalSearchError(String errorMsg);

    void onNoData();
}
