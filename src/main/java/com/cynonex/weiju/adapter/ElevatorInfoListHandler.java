/*
 * Delivers an ElevatorInfoList response to an InfoCallback. The parsed list goes to onSuccess and
 * a CommandError goes to onFailure. Nothing is called when no callback was supplied.
 */
package com.cynonex.weiju.adapter;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.elevator.ElevatorInfoList;

class ElevatorInfoListHandler implements ResponseHandler<ElevatorInfoList> {
	final ApiClient client;
	final InfoCallback callback;

	ElevatorInfoListHandler(ApiClient client, InfoCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onFailure(CommandError commandError) {
		if (callback != null)
			callback.onFailure(commandError);
	}

	@Override
	public void onSuccess(ElevatorInfoList result) {
		if (callback != null)
			callback.onSuccess(result);

	}

}
