/*
 * Package-private pair of group id and group name strings, both initially null.
 */
package com.belsalin.ydtsdk;

public class YdtFriendGroupParam {

	String groupId;
	String groupName;
	
}
