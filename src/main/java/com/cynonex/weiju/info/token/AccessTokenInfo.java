package com.cynonex.weiju.info.token;

import com.cynonex.weiju.info.Info;

/**
 * Result holding a single access_token string, readable only through its getter.
 */
public class AccessTokenInfo extends Info {
	private String access_token;

	public String getAccess_token() {
		return access_token;
	}
}
