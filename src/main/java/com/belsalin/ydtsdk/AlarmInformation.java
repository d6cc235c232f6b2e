/*
 * Alarm query result; the code starts as ERR_UNKNOWN and the list starts empty.
 */
package com.belsalin.ydtsdk;

import java.util.ArrayList;
import java.util.List;

public final class AlarmInformation {
	public int nErrorCode = YdtSdkError.ERR_UNKNOWN;
	public List<AlarmParam> alarmList = new ArrayList<>();
}
