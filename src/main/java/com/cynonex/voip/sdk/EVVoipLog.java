/*
 * Always-on wrappers that forward debug and error messages to Android's Log.
 */
package com.cynonex.voip.sdk;

import android.util.Log;

public final class EVVoipLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
