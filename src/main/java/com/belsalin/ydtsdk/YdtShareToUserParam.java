/*
 * Holds one share target's user ID, user name and nickname, each defaulting to empty.
 */
package com.belsalin.ydtsdk;

/**
 * 分享目标用户信息
 */
public class YdtShareToUserParam {
    String userId = "";
    String userName = "";
    String nickName = "";
}
