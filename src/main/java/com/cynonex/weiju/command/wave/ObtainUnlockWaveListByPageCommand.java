/*
 * Command for one page of unlock waves of a given apartment and type. On execute it passes the
 * apartment id, type, page, size and the inherited callback to ApiClient.obtainUnlockWaveList.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.Command;
import com.cynonex.weiju.info.unlock.UnlockWaveInfoList;

public class ObtainUnlockWaveListByPageCommand extends Command<InfoCallback<UnlockWaveInfoList>> {
	private final String apartmentId;
	private final int type;
	/**
	 * Page index and page size default to 0 and 20. The setters may change them, and execute reads
	 * whatever values are current when it runs.
	 */
	private int page = 0;
	private int size = 20;

	public ObtainUnlockWaveListByPageCommand(Context context, String apartmentId, int type) {
		super(context);
		this.apartmentId = apartmentId;
		this.type = type;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setSize(int size) {
		this.size = size;
	}

	@Override
	public void execute(ApiClient client) {
		client.obtainUnlockWaveList(apartmentId, type, page, size, callback);
	}
}
