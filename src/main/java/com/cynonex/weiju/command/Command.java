package com.cynonex.weiju.command;

import android.content.Context;

import com.cynonex.weiju.adapter.ApiClient;

/** One cloud request; C is the callback type the caller sets. */
public abstract class Command<C> {
	protected final Context context;
	protected C callback;

	protected Command(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void setCallback(C callback) {
		this.callback = callback;
	}

	public abstract void execute(ApiClient client);
}
