/*
 * Requests a page of apartments with the inherited count, cursor and start time; with no setters
 * called, that is 20 entries from cursor 0 and no start_time.
 */
package com.cynonex.weiju.command.apartment;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.PageCommand;
import com.cynonex.weiju.info.apartment.ApartmentInfoList;

public class ObtainApartmentListCommand extends PageCommand<InfoCallback<ApartmentInfoList>> {
	public ObtainApartmentListCommand(Context context) {
		super(context);
	}

	@Override
	public void execute(ApiClient client) {
		client.obtainApartmentList(count, cursor, startTime, callback);
	}
}
