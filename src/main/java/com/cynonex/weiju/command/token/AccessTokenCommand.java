/*
 * Requests an access token with app id, secret, user id and type; on success ApiClient passes the
 * token to its TokenListener, and the CommandCallback, which may be left unset, only learns of
 * success or failure.
 */
package com.cynonex.weiju.command.token;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.command.Command;

public class AccessTokenCommand extends Command<CommandCallback> {
	private final String appId;
	private final String appSecret;
	private final String userId;
	private final int type;

	public AccessTokenCommand(Context context, String appId, String appSecret, String userId, int type) {
		super(context);
		this.appId = appId;
		this.appSecret = appSecret;
		this.userId = userId;
		this.type = type;
	}

	@Override
	public void execute(ApiClient client) {
		client.accessToken(appId, appSecret, userId, type, callback);
	}
}
