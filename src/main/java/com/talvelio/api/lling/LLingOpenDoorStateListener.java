/*
 * Callbacks for one door-open attempt: start, device found, connecting, success, and failure with
 * an error code and description.
 */
package com.talvelio.api.lling;

public interface LLingOpenDoorStateListener {
	void onRunning();

	void onOpenSuccess(String deviceKey, String sn, int openType);

	void onOpenFaild(int errCode, int openType, String deviceKey, String sn, String desc);

	void onConnectting(String deviceKey, String sn, int openType);

	void onFoundDevice(String deviceKey, String sn, int openType);
}
