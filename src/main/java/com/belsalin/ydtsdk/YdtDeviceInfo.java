/*
 * Bundles a device list with the owner's account contact fields and a callback result code.
 */
package com.belsalin.ydtsdk;

import java.util.List;

public final class YdtDeviceInfo {
	// 设备列表
	public List<YdtDeviceParam> deviceList ;
	// 设备所属用户的信息
	public String ownerAccount ;
	public String ownerPhone ;
	public String ownerEmail ;
	// 回调处理结果,初始为 -1500
    public int nErrorCode;
	/**
	 * Owner strings start empty while deviceList stays null.
	 */
	public YdtDeviceInfo(){
		nErrorCode = YdtSdkError.ERR_UNKNOWN;
		ownerAccount = "";
		ownerPhone = "";
		ownerEmail = "";
	}
}
