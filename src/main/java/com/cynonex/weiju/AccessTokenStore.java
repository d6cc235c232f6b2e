/*
 * Keeps strings in the private "weiju_sdk" SharedPreferences file through one lazily created
 * instance. saveAccessToken writes the "access_token" key that getAccessToken reads back, and
 * putString writes any other key into the same file.
 */
package com.cynonex.weiju;

import android.content.Context;
import android.content.SharedPreferences;

public final class AccessTokenStore {
	private static AccessTokenStore instance = null;

	public static AccessTokenStore getInstance() {
		if (instance == null) {
			// The instance is created on the first call and reused by every later call.
			instance = new AccessTokenStore();
		}
		return instance;
	}

	private AccessTokenStore() {
	}

	protected String getAccessToken(Context context) {
		SharedPreferences sp = context.getSharedPreferences("weiju_sdk",
				Context.MODE_PRIVATE);
		// Returns null when no token has been saved yet.
		return sp.getString("access_token", null);
	}

	protected void saveAccessToken(Context context, String accessToken) {
		SharedPreferences.Editor editor = context.getSharedPreferences("weiju_sdk",
				Context.MODE_PRIVATE).edit();
		editor.putString("access_token", accessToken);
		// commit writes synchronously, so a read made right after this call sees the new value.
		editor.commit();
	}
	
	/**
	 * 添加字符串类型
	 */
	public void putString(Context context, String key, String value) {
		SharedPreferences prefs = context.getSharedPreferences("weiju_sdk",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}
}
