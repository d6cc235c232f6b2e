package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

/**
 * Result of creating an unlock wave, holding only a content string.
 */
public class CreateUnlockWaveInfo extends Info {
	private String content;

	public String getContent() {
		return content;
	}
}
