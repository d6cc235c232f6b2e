/*
 * Pairs a nullable device id with a stop flag that starts false.
 */
package com.bw.smartlife.sdk.bean;

public class FlagBean {

	private Integer deviceId;

	private boolean isStop = false;

	/**
	 * Null until setDeviceId is called.
	 */
	public Integer getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}

	public boolean isStop() {
		return isStop;
	}

	public void setStop(boolean stop) {
		isStop = stop;
	}

}
