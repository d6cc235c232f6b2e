package com.cynonex.weiju.info.apartment;

import com.cynonex.weiju.info.Info;

import java.util.ArrayList;

/**
 * Wraps a list of ApartmentInfo that starts as an empty ArrayList, so getList returns an empty
 * list rather than null until the list is filled.
 */
public class ApartmentInfoList extends Info {
	private ArrayList<ApartmentInfo> list = new ArrayList<>();

	public ArrayList<ApartmentInfo> getList() {
		return list;
	}
}
