/*
 * Verification code request result, with an error code that starts as ERR_UNKNOWN.
 */
package com.belsalin.ydtsdk;

public final class YdtCheckCodeInfo {
	public int nErrorCode = YdtSdkError.ERR_UNKNOWN;
	// 验证码发送到的地址类型
	public int nRecvAddrType;
}
