/*
 * Holds account and app keys for two video platforms plus a helper that reads the device ID from
 * the telephony service.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class VideoContants {
//电信平台
	public static final String userName = "YOUR_USER_NAME";
	public static final String passWord = "YOUR_PASSWORD";

//永德利平台

	//开发者ID
	public static final String YdtDeveloperID = "YOUR_DEVELOPER_ID";
	//应用ID
	public static final String YdtAppID = "YOUR_APP_ID";
	//应用Key
	public static final String YdtAppKey = "YOUR_APP_KEY";

	public static String getMeiID(Context mContext){
		String imei = "";
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId can throw, for example a SecurityException without phone permission; the
		// error is printed and the empty default stays.
		try{
			imei = tm.getDeviceId();
		}catch ( Exception e){
			e.printStackTrace();
		}
		// Both null and empty results come back as "", so callers never receive null.
		if ( TextUtils.isEmpty(imei)){
			return  "";
		}
		return imei;
	}
}
