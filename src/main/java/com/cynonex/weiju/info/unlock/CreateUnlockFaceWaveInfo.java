package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

/**
 * Result of creating a face wave, holding only a long id.
 */
public class CreateUnlockFaceWaveInfo extends Info {
	private long id;

	public long getId() {
		return id;
	}
}
