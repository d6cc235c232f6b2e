/*
 * Paged command for the monitors of one apartment. On execute it passes the apartment id, the
 * count, cursor and startTime inherited from PageCommand (read at call time) and the callback to
 * ApiClient.obtainMonitorList.
 */
package com.cynonex.weiju.command.voip;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.PageCommand;
import com.cynonex.weiju.info.voip.MonitorInfoList;

public class ObtainMonitorListCommand extends PageCommand<InfoCallback<MonitorInfoList>> {
	private final String apartmentId;

	public ObtainMonitorListCommand(Context context, String apartmentId) {
		super(context);
		this.apartmentId = apartmentId;
	}

	@Override
	public void execute(ApiClient client) {
		client.obtainMonitorList(apartmentId, count, cursor, startTime, callback);
	}
}
