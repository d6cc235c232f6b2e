/*
 * Unbinds the apartment given at construction through ApiClient.unbindApartment; success or
 * failure reaches the CommandCallback, with no data returned.
 */
package com.cynonex.weiju.command.apartment;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.command.Command;

public class UnBindApartmentCommand extends Command<CommandCallback> {
	private final String apartmentId;

	public UnBindApartmentCommand(Context context, String apartmentId) {
		super(context);
		this.apartmentId = apartmentId;
	}

	@Override
	public void execute(ApiClient client) {
		client.unbindApartment(apartmentId, callback);
	}
}
