/*
 * Carries the open type and the key strings for a door-open request; the array is kept as given,
 * not copied.
 */
package com.talvelio.api.lling;

public class LLingOpenDoorConfig {
	private final int openType;
	private final String[] keys;

	public LLingOpenDoorConfig(int openType, String[] keys) {
		this.openType = openType;
		this.keys = keys;
	}

	public int getOpenType() {
		return openType;
	}

	public String[] getKeys() {
		return keys;
	}
}
