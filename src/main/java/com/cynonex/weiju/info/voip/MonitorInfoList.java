package com.cynonex.weiju.info.voip;

import com.cynonex.weiju.info.Info;

import java.util.ArrayList;

/**
 * Wraps a list of MonitorInfo that starts as an empty ArrayList, so getList returns an empty list
 * rather than null.
 */
public class MonitorInfoList extends Info {
	private ArrayList<MonitorInfo> list = new ArrayList<>();

	public ArrayList<MonitorInfo> getList() {
		return list;
	}
}
