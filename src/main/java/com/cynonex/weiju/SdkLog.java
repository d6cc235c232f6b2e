/*
 * Android logging that both levels skip while the static enabled flag is false.
 */
package com.cynonex.weiju;

import android.util.Log;

public final class SdkLog {
	public static boolean enabled = true;

	public static void debug(String tag, String msg) {
		if (enabled)
			Log.d(tag, msg);
	}

	public static void error(String tag, String msg) {
		if (enabled)
			Log.e(tag, msg);
	}
}
