/*
 * Forwards an UnlockWaveInfo response to an InfoCallback. The parsed wave info goes to onSuccess
 * and a CommandError goes to onFailure. Both are ignored when the callback is null.
 */
package com.cynonex.weiju.adapter;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.unlock.UnlockWaveInfo;

class UnlockWaveHandler implements ResponseHandler<UnlockWaveInfo> {
	final ApiClient client;
	final InfoCallback callback;

	UnlockWaveHandler(ApiClient client, InfoCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onFailure(CommandError commandError) {
		if (callback != null)
			callback.onFailure(commandError);
	}

	@Override
	public void onSuccess(UnlockWaveInfo result) {
		if (callback != null)
			callback.onSuccess(result);

	}

}
