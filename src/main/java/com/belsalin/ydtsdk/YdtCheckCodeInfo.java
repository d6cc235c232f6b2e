package com.belsalin.ydtsdk;

public final class YdtCheckCodeInfo {
	public int nErrorCode = -1500;
	// 验证码发送到的地址类型
	public int nRecvAddrType;
}
