package com.belsalin.ydtsdk;

import java.util.ArrayList;
import java.util.List;

public final class AlarmInformation {
	public int nErrorCode = -1500;
	public List<AlarmParam> alarmList = new ArrayList<>();
}
