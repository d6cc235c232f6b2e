/*
 * Forwards the outcome of an ApartmentInfo request to an InfoCallback. The parsed ApartmentInfo
 * goes to onSuccess and a CommandError goes to onFailure. With a null callback, both outcomes are
 * dropped.
 */
package com.cynonex.weiju.adapter;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;

class ApartmentInfoHandler implements ResponseHandler<ApartmentInfo> {
	final ApiClient client;
	final InfoCallback callback;

	ApartmentInfoHandler(ApiClient client, InfoCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onFailure(CommandError commandError) {
		if (callback != null)
			callback.onFailure(commandError);
	}

	@Override
	public void onSuccess(ApartmentInfo result) {
		if (callback != null)
			callback.onSuccess(result);

	}

}
