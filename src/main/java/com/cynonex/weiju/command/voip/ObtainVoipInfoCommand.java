/*
 * Command with no parameters whose execute only hands the inherited callback, typed to a VoipInfo
 * result, to ApiClient.obtainVoipInfo.
 */
package com.cynonex.weiju.command.voip;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.Command;
import com.cynonex.weiju.info.voip.VoipInfo;

public class ObtainVoipInfoCommand extends Command<InfoCallback<VoipInfo>> {
	public ObtainVoipInfoCommand(Context context) {
		super(context);
	}

	@Override
	public void execute(ApiClient client) {
		client.obtainVoipInfo(callback);
	}
}
