/*
 * One alarm entry: ids default to empty strings, type and time to zero.
 */
package com.belsalin.ydtsdk;

public final class AlarmParam {
	public String alarmId = "";
	public String deviceId = "";
	public int alarmType;
	public long alarmTime;
}
