/*
 * Unlock password result holding the password text, a creation time as a long and a remaining
 * count as an int, all read through getters only.
 */
package com.cynonex.weiju.info.passwords;

import com.cynonex.weiju.info.Info;

public class UnlockPasswordInfo extends Info {
	private String password;
	private long create_time;
	private int rest_count;

	public String getPassword() {
		return password;
	}

	public long getCreate_time() {
		return create_time;
	}

	public int getRest_count() {
		return rest_count;
	}
}
