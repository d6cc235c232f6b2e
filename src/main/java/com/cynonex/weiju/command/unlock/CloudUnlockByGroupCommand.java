/*
 * Cloud unlock addressed by community, device code and unlock group, the same fields a door
 * station's PayLoad carries; execute forwards them with the callback to
 * ApiClient.cloudUnlockByGroup.
 */
package com.cynonex.weiju.command.unlock;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.command.Command;

public class CloudUnlockByGroupCommand extends Command<CommandCallback> {
	private final int communityId;
	private final String deviceCode;
	private final String group;

	public CloudUnlockByGroupCommand(Context context, int communityId, String deviceCode, String group) {
		super(context);
		this.communityId = communityId;
		this.deviceCode = deviceCode;
		this.group = group;
	}

	@Override
	public void execute(ApiClient client) {
		client.cloudUnlockByGroup(communityId, deviceCode, group, callback);
	}
}
