/*
 * Device list result; errorCode starts as ERR_UNKNOWN and deviceList stays null until filled.
 */
package com.belsalin.ydtsdk;

import java.util.List;

public final class PlatformDeviceInfo {
	public int errorCode = YdtSdkError.ERR_UNKNOWN;
	public List<PlatformDeviceParam> deviceList;
}
