/*
 * Fetches the unlock password list of the apartment given at construction; execute forwards the id
 * and the callback to ApiClient.obtainUnlockPasswordList, which has no paging.
 */
package com.cynonex.weiju.command.passwords;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.Command;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfoList;

public class ObtainUnlockPasswordListCommand extends Command<InfoCallback<UnlockPasswordInfoList>> {
	private final String apartmentId;

	public ObtainUnlockPasswordListCommand(Context context, String apartmentId) {
		super(context);
		this.apartmentId = apartmentId;
	}

	@Override
	public void execute(ApiClient client) {
		client.obtainUnlockPasswordList(apartmentId, callback);
	}
}
