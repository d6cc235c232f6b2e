/*
 * Command holding an apartment id and an int type, both fixed at construction. On execute it
 * passes them in that order with the inherited callback to ApiClient.createUnlockWave, and the
 * callback is typed to a CreateUnlockWaveInfo that carries a content string.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.Command;
import com.cynonex.weiju.info.unlock.CreateUnlockWaveInfo;

public class CreateUnlockWaveCommand extends Command<InfoCallback<CreateUnlockWaveInfo>> {
	private final String apartmentId;
	private final int type;

	public CreateUnlockWaveCommand(Context context, String apartmentId, int type) {
		super(context);
		this.apartmentId = apartmentId;
		this.type = type;
	}

	@Override
	public void execute(ApiClient client) {
		client.createUnlockWave(apartmentId, type, callback);
	}
}
