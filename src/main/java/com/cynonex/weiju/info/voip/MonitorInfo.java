/*
 * Monitor device record holding an int id, a name, a device code, an int community id and a VoIP
 * username. Only id and device_code have setters, so callers can change those two after the record
 * is filled, while the other three stay as received.
 */
package com.cynonex.weiju.info.voip;

import com.cynonex.weiju.info.Info;

public class MonitorInfo extends Info {
	private int id;
	private String name;
	private String device_code;
	private int community_id;
	private String voip_username;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getDevice_code() {
		return device_code;
	}

	public void setDevice_code(String device_code) {
		this.device_code = device_code;
	}

	public int getCommunity_id() {
		return community_id;
	}

	public String getVoip_username() {
		return voip_username;
	}
}
