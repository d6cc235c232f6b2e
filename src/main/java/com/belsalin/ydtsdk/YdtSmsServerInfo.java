/*
 * SMS server lookup result: error code, server address, port and device status.
 */
package com.belsalin.ydtsdk;

public final class YdtSmsServerInfo {
	public int nErrorCode = YdtSdkError.ERR_UNKNOWN;
	public String smsServerIp = "";
	public int smsPort;
	public int deviceStatus;
}
