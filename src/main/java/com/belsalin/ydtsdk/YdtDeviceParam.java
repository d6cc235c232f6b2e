/*
 * Mutable record for one device: identity, network address, login, domain, stream endpoint,
 * location and owner.
 */
package com.belsalin.ydtsdk;

public final class YdtDeviceParam {
	// 设备唯一ID
	public String devId;
	// 设备名称
	public String devName;
	
	// 设备序列号
	public String devSN;
	// 设备网络类型
	public String devNetType;
	
	public int nShareType ;
	
	public String devVNIp;
	public int devVNPort; 
	public int devChannelCount;
    
	public String devUser;
	public String devPassword;
	
	public String devDomain;
	public int devDomainPort;
	
	public String streamIp;
	public int streamPort;
	
	public String province;
	public String city;
	
	public String longitude;
	public String latitude;
	
	public String deviceOwnerId;
	public String deviceOwnerName;
	
	/**
	 * Every String field except streamIp, deviceOwnerId and deviceOwnerName starts empty; those
	 * three stay null, and int fields start at zero.
	 */
	public YdtDeviceParam() {
		devId = "";
		devName = "";
		devSN = "";
		devNetType = "";
		devVNIp = "";
		devUser = "";
		devPassword = "";
		devDomain = "";
		province = "";
		city = "";
		longitude = "";
		latitude = "";
	}
}
