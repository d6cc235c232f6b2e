/*
 * Package-private record of one friend's ids, names and group, all initially null.
 */
package com.belsalin.ydtsdk;

public class YdtFriendParam {
	String friendId;
	String friendName;
	String friendNickname;
	String groupId;
	String groupName;
	String remarkName;
}
