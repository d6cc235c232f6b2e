/*
 * Command that binds an apartment by code: execute hands the code and the callback set beforehand
 * to ApiClient.bindApartmentByCode, which answers with an ApartmentInfo.
 */
package com.cynonex.weiju.command.apartment;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.Command;
import com.cynonex.weiju.info.apartment.ApartmentInfo;

public class BindApartmentByCodeCommand extends Command<InfoCallback<ApartmentInfo>> {
	private final String code;

	public BindApartmentByCodeCommand(Context context, String code) {
		super(context);
		this.code = code;
	}

	@Override
	public void execute(ApiClient client) {
		client.bindApartmentByCode(code, callback);
	}
}
