/*
 * Delivers an UnlockPasswordInfo response to an InfoCallback. The parsed password info reaches
 * onSuccess and a CommandError reaches onFailure. Both calls are skipped without a callback.
 */
package com.cynonex.weiju.adapter;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfo;

class UnlockPasswordHandler implements ResponseHandler<UnlockPasswordInfo> {
	final ApiClient client;
	final InfoCallback callback;

	UnlockPasswordHandler(ApiClient client, InfoCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onFailure(CommandError commandError) {
		if (callback != null)
			callback.onFailure(commandError);
	}

	@Override
	public void onSuccess(UnlockPasswordInfo result) {
		if (callback != null)
			callback.onSuccess(result);

	}

}
