/*
 * Hands a generic Info response to an InfoCallback. The parsed result goes to onSuccess and a
 * CommandError goes to onFailure. When the callback is null, neither is reported.
 */
package com.cynonex.weiju.adapter;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;

class DefaultInfoHandler implements ResponseHandler<Info> {
	final ApiClient client;
	final InfoCallback callback;

	DefaultInfoHandler(ApiClient client, InfoCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onFailure(CommandError commandError) {
		if (callback != null)
			callback.onFailure(commandError);
	}

	@Override
	public void onSuccess(Info result) {
		if (callback != null)
			callback.onSuccess(result);

	}

}
