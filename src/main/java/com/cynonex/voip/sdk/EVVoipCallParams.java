/*
 * Holds options for makeCall; the display view there decides whether video is used, and hasVideo
 * is not read by it.
 */
package com.cynonex.voip.sdk;

public final class EVVoipCallParams {
	/**
	 * Returns true in every case.
	 */
	protected boolean isValid() {
		return true;
	}

	//初始化
	public EVVoipCallParams() {

	}

	public boolean hasVideo = true;
	public EVVideoView videoView;
	public void setDisplay(EVVideoView display) {
		this.videoView = display;
	}

	public EVVideoView getDisplay() {
		return this.videoView;
	}

	public boolean isHasVideo() {
		return hasVideo;
	}

	public void setHasVideo(boolean hasVideo) {
		this.hasVideo = hasVideo;
	}
}
