/*
 * Relays a CreateUnlockFaceWaveInfo response to an InfoCallback. The parsed info reaches onSuccess
 * as is, and any CommandError reaches onFailure. Both calls are skipped when the callback is null.
 */
package com.cynonex.weiju.adapter;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.unlock.CreateUnlockFaceWaveInfo;

class CreateUnlockFaceWaveHandler implements
		ResponseHandler<CreateUnlockFaceWaveInfo> {
	final ApiClient client;
	final InfoCallback callback;

	CreateUnlockFaceWaveHandler(ApiClient client, InfoCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onFailure(CommandError commandError) {
		if (callback != null)
			callback.onFailure(commandError);
	}

	@Override
	public void onSuccess(CreateUnlockFaceWaveInfo result) {
		if (callback != null)
			callback.onSuccess(result);

	}

}
