/*
 * One device's details: names, region, channel count, LAN and WAN media endpoints, login, MAC,
 * serial and online state. Strings start empty rather than null.
 */
package com.belsalin.ydtsdk;

public final class PlatformDeviceParam {
	public String deviceId = "";
	public String deviceName = "";
	public String deviceDesc = "";
	public String regionName = "";
	public int channelCount;
	public String mediaLanAddress = "";
	public int mediaLanPort;
	public String mediaWanAddress = "";
	public int mediaWanPort;
	public String deviceUser = "";
	public String devicePassword = "";
	public String deviceMac = "";
	public String deviceSn = "";
	public int onlineState;
}
