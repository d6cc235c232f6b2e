/*
 * Turns an Info response into a bare success signal on a CommandCallback, dropping the parsed
 * result, while failures forward their CommandError. A null callback makes both outcomes no-ops.
 */
package com.cynonex.weiju.adapter;

import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;

class CommandCallbackHandler implements ResponseHandler<Info> {
	final ApiClient client;
	final CommandCallback callback;

	CommandCallbackHandler(ApiClient client, CommandCallback callback) {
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
			callback.onSuccess();

	}

}
