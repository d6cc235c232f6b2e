/*
 * Holds a friend list and result code; the list starts null.
 */
package com.belsalin.ydtsdk;

import java.util.List;

public class YdtFriendInfo {
	List<YdtFriendParam> friendList;
	int nErrorCode;
	
	public YdtFriendInfo(){
		nErrorCode = YdtSdkError.ERR_UNKNOWN;
	}
}
