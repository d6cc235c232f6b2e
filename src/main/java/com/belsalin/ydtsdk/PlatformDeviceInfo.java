package com.belsalin.ydtsdk;

import java.util.List;

public final class PlatformDeviceInfo {
	public int errorCode = -1500;
	public List<PlatformDeviceParam> deviceList;
}
