/*
 * Passes an UnlockPasswordInfoList response to an InfoCallback. The parsed list goes to onSuccess
 * and the CommandError to onFailure. When no callback was supplied, the outcome is dropped.
 */
package com.cynonex.weiju.adapter;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfoList;

class UnlockPasswordListHandler implements
		ResponseHandler<UnlockPasswordInfoList> {
	final ApiClient client;
	final InfoCallback callback;

	UnlockPasswordListHandler(ApiClient client, InfoCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onFailure(CommandError commandError) {
		if (callback != null)
			callback.onFailure(commandError);
	}

	@Override
	public void onSuccess(UnlockPasswordInfoList result) {
		if (callback != null)
			callback.onSuccess(result);

	}

}
