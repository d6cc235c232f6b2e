/*
 * Command that carries a code and an apartment id, fixed at construction, and on execute passes
 * both with the inherited callback to ApiClient.codeUnlock.
 */
package com.cynonex.weiju.command.unlock;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.command.Command;

public class CodeUnlockCommand extends Command<CommandCallback> {
	private final String code;
	private final String apartmentId;

	public CodeUnlockCommand(Context context, String code, String apartmentId) {
		super(context);
		this.code = code;
		this.apartmentId = apartmentId;
	}

	@Override
	public void execute(ApiClient client) {
		client.codeUnlock(code, apartmentId, callback);
	}
}
