/*
 * Posts a password request for one apartment and reports an UnlockPasswordInfo; count starts at 1
 * and can be changed with setCount before the command runs.
 */
package com.cynonex.weiju.command.passwords;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.Command;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfo;

public class CreateUnlockPasswordCommand extends Command<InfoCallback<UnlockPasswordInfo>> {
	private final String apartmentId;
	private int count = 1;

	public CreateUnlockPasswordCommand(Context context, String apartmentId) {
		super(context);
		this.apartmentId = apartmentId;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public void execute(ApiClient client) {
		client.createUnlockPassword(apartmentId, count, callback);
	}
}
