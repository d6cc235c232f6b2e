package com.cynonex.weiju.info.unlock;

import com.cynonex.weiju.info.Info;

import java.util.ArrayList;

/**
 * Wraps a list of UnlockWaveInfo that starts as an empty ArrayList, so getList returns an empty
 * list rather than null until the list is filled.
 */
public class UnlockWaveInfoList extends Info {
	private ArrayList<UnlockWaveInfo> list = new ArrayList<>();

	public ArrayList<UnlockWaveInfo> getList() {
		return list;
	}
}
