/*
 * Delivers an ElevatorStatusInfo response to an InfoCallback. The parsed status goes to onSuccess
 * and the CommandError to onFailure. A null callback causes both outcomes to be ignored.
 */
package com.cynonex.weiju.adapter;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.elevator.ElevatorStatusInfo;

class ElevatorStatusHandler implements ResponseHandler<ElevatorStatusInfo> {
	final ApiClient client;
	final InfoCallback callback;

	ElevatorStatusHandler(ApiClient client, InfoCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onFailure(CommandError commandError) {
		if (callback != null)
			callback.onFailure(commandError);
	}

	@Override
	public void onSuccess(ElevatorStatusInfo result) {
		if (callback != null)
			callback.onSuccess(result);

	}

}
