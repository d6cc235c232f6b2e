/*
 * Produces a device identifier. getDeviceId2 first asks TelephonyManager for the device ID. When
 * that throws or yields null or an empty string, it falls back to getWlanMacAddress, which reads
 * the wlan0 address file through a shell command and strips the colons.
 */
package com.cynonex.weiju;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public final class DeviceId {

	public static String getWlanMacAddress() {
		String mac = null;
		String line = "";
		String macSerial = null;
		String command = "cat /sys/class/net/wlan0/address ";
		Process process = null;
		try {
			process = Runtime.getRuntime().exec(command);
			InputStreamReader ir = new InputStreamReader(process.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);
			// The loop stops at the first non-null line of output, so with no output macSerial
			// stays null and the method returns null.
			for (; null != line;) {
				line = input.readLine();
				if (line != null) {
					macSerial = line.trim();// 去空格
					break;
				}
			}
			// Example: "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
			mac = macSerial == null ? null : macSerial.replace(":", "");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed and the process destroyed on both the normal and the
			// IOException path.
			if (process != null) {
				try {
					process.getInputStream().close();
				} catch (IOException e) {
				}
				process.destroy();
			}
		}
		return mac;
	}

	public static String getDeviceId2(Context context) {
		// 先尝试取电话的imei
		String deviceID = null;

		// A missing service or a SecurityException is swallowed here so that the MAC address
		// fallback below still runs.
		try {
			deviceID = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
		}

		if (TextUtils.isEmpty(deviceID)) {
			deviceID = getWlanMacAddress();
		}
		return deviceID;
	}
}
