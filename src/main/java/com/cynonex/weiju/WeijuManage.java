package com.cynonex.weiju;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.command.Command;

/**
 * Runs commands against the cloud. The access token is read from and saved to AccessTokenStore
 * here; the transport delivers callbacks on the looper of the calling thread.
 */
public final class WeijuManage {

	public static void execute(Command<?> command) {
		final Context context = command.getContext();
		final AccessTokenStore store = AccessTokenStore.getInstance();
		ApiClient client = new ApiClient(context, store.getAccessToken(context), new ApiClient.TokenListener() {
			@Override
			public void onToken(String accessToken) {
				store.saveAccessToken(context, accessToken);
			}
		});
		command.execute(client);
	}
}
