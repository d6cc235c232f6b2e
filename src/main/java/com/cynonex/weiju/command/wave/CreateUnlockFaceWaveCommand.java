/*
 * Command holding one apartment id. On execute it passes that id with the inherited callback to
 * ApiClient.createUnlockFaceWave, and the callback is typed to a CreateUnlockFaceWaveInfo whose
 * only field is a long id.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.Command;
import com.cynonex.weiju.info.unlock.CreateUnlockFaceWaveInfo;

public class CreateUnlockFaceWaveCommand extends Command<InfoCallback<CreateUnlockFaceWaveInfo>> {
	private final String apartmentId;

	public CreateUnlockFaceWaveCommand(Context context, String apartmentId) {
		super(context);
		this.apartmentId = apartmentId;
	}

	@Override
	public void execute(ApiClient client) {
		client.createUnlockFaceWave(apartmentId, callback);
	}
}
