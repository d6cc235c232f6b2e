package com.cynonex.weiju.info.voip;

import com.cynonex.weiju.info.Info;

/**
 * VoIP account result holding a username, password, domain and int port, all read only; the port
 * stays 0 if it is never filled.
 */
public class VoipInfo extends Info {
	private String username;
	private String password;
	private String domain;
	private int port;

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getDomain() {
		return domain;
	}

	public int getPort() {
		return port;
	}
}
