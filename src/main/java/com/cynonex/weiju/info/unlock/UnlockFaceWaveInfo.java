package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

/**
 * Face wave result holding only an audio_url string, read through its getter.
 */
public class UnlockFaceWaveInfo extends Info {
	private String audio_url;

	public String getAudio_url() {
		return audio_url;
	}
}
