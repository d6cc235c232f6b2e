package com.talvelio.api.lling.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BroadcastUtils {
	/** Actions are named after the app, so only its own receivers get them. */
	public static String getActionPrefix(Context context) {
		return context.getPackageName();
	}

	public static void sendBroadcast(Context context, String action, Bundle args) {
		Intent intent = new Intent(action);
		intent.setPackage(context.getPackageName());
		if (args != null) {
			intent.putExtras(args);
		}
		context.sendBroadcast(intent);
	}
}
