package com.belsalin.ydtsdk;

import org.json.JSONObject;

/**
 * Stand-in for the camera cloud's alarm service client (no alarm server is reached). The alarm service needs a token per account, fetched after each login;
 * this build reaches no alarm server, so every query after that reports the device as unsupported.
 */
public final class AlarmNetCtrl {
	private String tokenAccountId;

	public void getAlarmAccessToken(String accountId) {
		tokenAccountId = accountId;
	}

	private int check(String accountId) {
		if (accountId == null || accountId.isEmpty() || !accountId.equals(tokenAccountId)) {
			return YdtSdkError.ERR_ALARM_INVALID_TOKEN;
		}
		return YdtSdkError.ERR_ALARM_DEVICE_NOT_SUPPORT;
	}

	public int bindDeviceAlarm(String accountId, String devId, String devPwd, int isUnbundlingOld, int isAutoDeploy) {
		return check(accountId);
	}

	public AlarmInformation getSingleAlarmInfo(String accountId, String alarmId) {
		AlarmInformation info = new AlarmInformation();
		info.nErrorCode = check(accountId);
		return info;
	}

	public AlarmInformation getAlarmList(String accountId, String deviceId, long startTime, long endTime, int nStartNum, int nAlarmTotal) {
		AlarmInformation info = new AlarmInformation();
		info.nErrorCode = check(accountId);
		return info;
	}

	/** Reads a pushed alarm ({"alarmId","deviceId","alarmType","alarmTime"}); null if unreadable. */
	public static AlarmParam parseAlarmJson(String strJson) {
		try {
			JSONObject json = new JSONObject(strJson);
			AlarmParam param = new AlarmParam();
			param.alarmId = json.optString("alarmId");
			param.deviceId = json.optString("deviceId");
			param.alarmType = json.optInt("alarmType");
			param.alarmTime = json.optLong("alarmTime");
			return param;
		} catch (Exception e) {
			return null;
		}
	}
}
