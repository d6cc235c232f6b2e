/*
 * Passes an ApartmentInfoList response on to an InfoCallback. Success hands over the parsed list,
 * and failure hands over the CommandError unchanged. When no callback was given, nothing is
 * reported.
 */
package com.cynonex.weiju.adapter;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfoList;

class ApartmentInfoListHandler implements ResponseHandler<ApartmentInfoList> {
	final ApiClient client;
	final InfoCallback callback;

	ApartmentInfoListHandler(ApiClient client, InfoCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onFailure(CommandError commandError) {
		if (callback != null)
			callback.onFailure(commandError);
	}

	@Override
	public void onSuccess(ApartmentInfoList result) {
		if (callback != null)
			callback.onSuccess(result);

	}

}
