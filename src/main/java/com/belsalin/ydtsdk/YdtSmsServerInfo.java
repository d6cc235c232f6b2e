package com.belsalin.ydtsdk;

public final class YdtSmsServerInfo {
	public int nErrorCode = -1500;
	public String smsServerIp = "";
	public int smsPort;
	public int deviceStatus;
}
