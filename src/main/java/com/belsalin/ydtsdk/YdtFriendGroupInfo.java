/*
 * Holds a friend group list and result code, starting as unknown.
 */
package com.belsalin.ydtsdk;

import java.util.List;

public class YdtFriendGroupInfo {
	List<YdtFriendGroupParam> groupList;
	int nErrorCode;
	
	
	public YdtFriendGroupInfo(){
		nErrorCode = YdtSdkError.ERR_UNKNOWN;
	}
}
