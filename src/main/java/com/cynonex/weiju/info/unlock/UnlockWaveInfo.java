package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

/**
 * Unlock wave record with a long id, an int type and an audio_url string, all read only through
 * getters.
 */
public class UnlockWaveInfo extends Info {
	private long id;
	private int type;
	private String audio_url;

	public long getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getAudio_url() {
		return audio_url;
	}
}
