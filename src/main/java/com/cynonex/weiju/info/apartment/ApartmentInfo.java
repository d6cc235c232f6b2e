package com.cynonex.weiju.info.apartment;

import com.cynonex.weiju.info.Info;

/**
 * Apartment result holding id, name and community as strings, read only through getters.
 */
public class ApartmentInfo extends Info {
	private String id;
	private String name;
	private String community;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCommunity() {
		return community;
	}
}
