/*
 * Command for one face wave that keeps an apartment id and a face-wave id. On execute it passes
 * them in that order with the inherited callback to ApiClient.obtainUnlockFaceWave, and the
 * callback is typed to an UnlockFaceWaveInfo that holds an audio URL.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.Command;
import com.cynonex.weiju.info.unlock.UnlockFaceWaveInfo;

public class ObtainUnlockFaceWaveCommand extends Command<InfoCallback<UnlockFaceWaveInfo>> {
	private final String apartmentId;
	private final String faceWaveId;

	public ObtainUnlockFaceWaveCommand(Context context, String apartmentId, String faceWaveId) {
		super(context);
		this.apartmentId = apartmentId;
		this.faceWaveId = faceWaveId;
	}

	@Override
	public void execute(ApiClient client) {
		client.obtainUnlockFaceWave(apartmentId, faceWaveId, callback);
	}
}
