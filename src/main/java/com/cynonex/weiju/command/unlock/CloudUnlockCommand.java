/*
 * Cloud unlock addressed by community, device code and apartment id; it differs from the group
 * variant only in its third value and the endpoint it reaches.
 */
package com.cynonex.weiju.command.unlock;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.command.Command;

public class CloudUnlockCommand extends Command<CommandCallback> {
	private final int communityId;
	private final String deviceCode;
	private final String apartmentId;

	public CloudUnlockCommand(Context context, int communityId, String deviceCode, String apartmentId) {
		super(context);
		this.communityId = communityId;
		this.deviceCode = deviceCode;
		this.apartmentId = apartmentId;
	}

	@Override
	public void execute(ApiClient client) {
		client.cloudUnlock(communityId, deviceCode, apartmentId, callback);
	}
}
