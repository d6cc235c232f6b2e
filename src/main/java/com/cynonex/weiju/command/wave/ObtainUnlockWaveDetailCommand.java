/*
 * Command for one unlock wave that keeps an apartment id and a wave id. On execute it passes them
 * in that order with the inherited callback to ApiClient.obtainUnlockWaveDetail, and the callback
 * is typed to an UnlockWaveInfo with an id, a type and an audio URL.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.Command;
import com.cynonex.weiju.info.unlock.UnlockWaveInfo;

public class ObtainUnlockWaveDetailCommand extends Command<InfoCallback<UnlockWaveInfo>> {
	private final String apartmentId;
	private final String waveId;

	public ObtainUnlockWaveDetailCommand(Context context, String apartmentId, String waveId) {
		super(context);
		this.apartmentId = apartmentId;
		this.waveId = waveId;
	}

	@Override
	public void execute(ApiClient client) {
		client.obtainUnlockWaveDetail(apartmentId, waveId, callback);
	}
}
