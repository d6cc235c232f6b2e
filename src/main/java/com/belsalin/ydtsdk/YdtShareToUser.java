/*
 * Carries a share-target lookup result: an error code, initially ERR_UNKNOWN, and the list of
 * users.
 */
package com.belsalin.ydtsdk;

import java.util.List;

/**
 * 分享目标用户查询结果
 */
public class YdtShareToUser {
    // 错误码，请调用YdtSdkError.getErrorMessage(Context, int)接口获得对应错误码描述
    int nErrorCode = YdtSdkError.ERR_UNKNOWN;
    List<YdtShareToUserParam> shareToUserParamList;
}
