package com.cynonex.weiju.info.passwords;

import com.cynonex.weiju.info.Info;

import java.util.ArrayList;

/**
 * Wraps a list of UnlockPasswordInfo that starts as an empty ArrayList, so getList returns an
 * empty list rather than null until the list is filled.
 */
public class UnlockPasswordInfoList extends Info {
	private ArrayList<UnlockPasswordInfo> list = new ArrayList<>();

	public ArrayList<UnlockPasswordInfo> getList() {
		return list;
	}
}
