/*
 * Relays an UnlockFaceWaveInfo response to an InfoCallback. The parsed info goes to onSuccess and
 * any CommandError to onFailure. Nothing is reported when the callback is null.
 */
package com.cynonex.weiju.adapter;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.unlock.UnlockFaceWaveInfo;

class UnlockFaceWaveHandler implements ResponseHandler<UnlockFaceWaveInfo> {
	final ApiClient client;
	final InfoCallback callback;

	UnlockFaceWaveHandler(ApiClient client, InfoCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onFailure(CommandError commandError) {
		if (callback != null)
			callback.onFailure(commandError);
	}

	@Override
	public void onSuccess(UnlockFaceWaveInfo result) {
		if (callback != null)
			callback.onSuccess(result);

	}

}
