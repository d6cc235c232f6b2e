/*
 * Saves the returned wave content into the "weiju_sdk" preferences, under the key given at
 * construction, before handing the CreateUnlockWaveInfo to the InfoCallback. Failures skip the
 * storage step and go straight to the callback.
 */
package com.cynonex.weiju.adapter;

import android.content.Context;

import com.cynonex.weiju.AccessTokenStore;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.unlock.CreateUnlockWaveInfo;

class CreateUnlockWaveHandler implements ResponseHandler<CreateUnlockWaveInfo> {
	final ApiClient client;
	final Context context;
	final String key;
	final InfoCallback callback;

	CreateUnlockWaveHandler(ApiClient client, Context context, String key,
			InfoCallback callback) {
		this.client = client;
		this.context = context;
		this.key = key;
		this.callback = callback;
	}

	@Override
	public void onFailure(CommandError commandError) {
		if (callback != null)
			callback.onFailure(commandError);
	}

	@Override
	public void onSuccess(CreateUnlockWaveInfo result) {
		// Storing runs even with a null callback, and it comes before the callback, so the value
		// is already persisted when onSuccess runs. result must be non-null because getContent is
		// called on it.
		AccessTokenStore.getInstance()
				.putString(context, key, result.getContent());
		if (callback != null)
			callback.onSuccess(result);

	}

}
