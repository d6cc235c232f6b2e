/*
 * Wraps a signed HTTPS query API for account login, devices, device sharing, friend groups and SMS
 * servers, and turns each XML reply into a result object or an int error code. Apart from
 * getDevicesFromPlatform, which queries a given platform host through getHttpResponse without a
 * sign, each request is built the same way. getUrlBase or getUrlTokenBase forms the prefix, the
 * caller appends its parameters, createSign appends an MD5 sign, and getHttpsResponse performs a
 * GET that returns the body or null. The login and check-code calls need a successful init, and
 * the token calls need a successful login, because they test mAppKey, mAccountId and mAccessToken.
 * Login calls cache credentials and the account type so that relogin can repeat the login when a
 * reply carries a token error; the operation then calls itself to build a fresh URL.
 */
package com.belsalin.ydtsdk;

import android.net.Uri;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.net.ssl.HttpsURLConnection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 云眼通服务器SDK提供账号登录、账号管理、设备管理、短信服务和告警处理等功能
 */
public class YdtNetSDK {
	private static final String TAG = YdtNetSDK.class.getSimpleName();
	
	/**
	 * Both HTTP helpers use these values: 5 * 1000 = 5000 ms to connect and 12 * 1000 = 12000 ms
	 * to wait for reply data. A timeout surfaces as an IOException, which callers report as
	 * ERR_BAD_NETWORK.
	 */
	private static final int CONNECTION_TIME_OUT = 5 * 1000;
	private static final int RECEIVE_TIME_OUT = 12 * 1000;
	
	/**
	 * These are set by init. mAppKey also acts as the initialized flag, since the login and
	 * check-code calls report ERR_UNINITIALIZED while it is empty, and it is the secret appended
	 * in createSign.
	 */
	private String mDeveloperId = "";
	private String mAppId = "";
	private String mAppKey = "";
	private String mImei = "";
	
	/**
	 * Credentials of the last successful login, kept for relogin. For the openId logins
	 * mAccountPassword holds the openId. After registerCheckAndLogin or findPassowrdCheckAndLogin,
	 * both fields hold the phone or email address.
	 */
	private String mAccountName = "";
	private String mAccountPassword = "";
	
	/**
	 * Session state: mAccountId comes from the UserID element of a login reply and mAccessToken
	 * from its AccessToken element. Both must be non-empty for the token-based calls, and
	 * logoutYdt clears both.
	 */
	private String mAccountId = "";
	private String mAccessToken = "";

	/**
	 * These values select which login method relogin repeats. The type stays UNKNOWN until a login
	 * call runs, and relogin refuses with ERR_INVALID_PARAMETER in that state.
	 */
	private static final byte ACCOUNT_TYPE_UNKNOWN = 0x00;
	private static final byte ACCOUNT_TYPE_YDT = 0x01;
	private static final byte ACCOUNT_TYPE_QQ = 0x02;
	private static final byte ACCOUNT_TYPE_WEIXIN = 0x03;	
	private static final byte ACCOUNT_TYPE_WEIBO = 0x04;
	
	/**
	 * Push id from the last successful loginByYdtAccount or loginByThird, reused by relogin. The
	 * register and find-password logins do not update it.
	 */
	String mPushId = "";
	/**
	 * The login methods write this before the server answers, so a failed login attempt still
	 * changes which method relogin will use.
	 */
	private byte mAccountType = ACCOUNT_TYPE_UNKNOWN;
	
	/**
	 * Receives the account id after each successful login and serves the alarm methods at the end
	 * of the class.
	 */
	private AlarmNetCtrl alarmNetCtrl = new AlarmNetCtrl();
	
	/**
	 * Stores the app credentials used for URL building and signing. If developerId, appId or
	 * appKey is null or empty, it returns false and leaves the previous values untouched. A null
	 * imei is stored as an empty string, so the imei query value is then blank.
	 */
	public boolean init(String developerId, String appId, String appKey, String imei) {
		if(developerId == null || developerId.length() == 0
				|| appId == null || appId.length() == 0
				|| appKey == null || appKey.length() == 0) {
			return false;
		}
		
		mDeveloperId = developerId;		
		mAppId = appId;
		mAppKey = appKey;
		if(imei == null) {
			imei = "";
		}
		mImei = imei;
		
		return true;
	}
	
	/**
	 * 
	 * @param name 用户名
	 * @param password 密码
	 * @param pushId 云眼通PUSH-ID
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtUserInfo loginByYdtAccount(String name, String password, String pushId) {
		// The reply object carries the error code; the early returns below leave every other field
		// as constructed.
		YdtUserInfo userInfo = new YdtUserInfo();
		// An empty app key means init has not succeeded, so the sign could not include the secret.
		if(mAppKey.length() == 0) {
			userInfo.nErrorCode = YdtSdkError.ERR_UNINITIALIZED;
			return userInfo;
		}
		
		if(name == null || name.length() == 0 || password == null || password.length() == 0) {
			userInfo.nErrorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return userInfo;
		}
		
		String filledPassword = password;
		// URL-encodes the password so characters such as '&' or '=' cannot split the query. If
		// UTF-8 were unsupported, the raw password would be sent.
		try {
			filledPassword = URLEncoder.encode(password, "UTF-8");
		} catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		
		if(pushId == null) {
			pushId = "";
		}
		
		// Recorded once the arguments pass, before the request, so that relogin knows to call this
		// method again.
		mAccountType = ACCOUNT_TYPE_YDT;
			
		String filledName = encodeParam(name);
		// createSign hashes the exact query text, so every parameter must be appended before the
		// sign is computed; anything added afterwards is not covered.
		String urlBase = getUrlBase("act4875325");
		String url = String.format("%s&uname=%s&upwd=%s&clientType=Android&pushId=%s", 
				urlBase, filledName, filledPassword, pushId);
		
		// createSign returns 32 lowercase hex characters, which become the final sign parameter.
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		String strResponse = "";
		try {
			// A null body (non-200 status or zero length) reaches parseUserInfo, which turns it
			// into ERR_BAD_NETWORK.
			strResponse = getHttpsResponse(url);			
			parseUserInfo(strResponse, userInfo);
			
			// Caching happens only after code 0, so a rejected attempt keeps the previous account
			// id. The token, however, is written by parseUserInfo whenever the reply carries an
			// AccessToken element.
			if(userInfo.nErrorCode == 0) {
				/*缓存用户信息*/
				mAccountId = userInfo.userId;
				// The plain, unencoded name and password are kept because relogin passes them back
				// into this method, which encodes them again.
				mAccountName = name;
				mAccountPassword = password;
				
				mPushId = pushId;
				
				// Registers the new account id with the alarm controller.
				alarmNetCtrl.getAlarmAccessToken(mAccountId);
			}
		} catch (IOException e) {			
			userInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
		}
				
		return userInfo;
	}
	
	/**
	 * 使用QQ授权登录云眼通
	 * @param nickName 昵称
	 * @param openId qq的openid
	 * @param pushId 云眼通PUSH-ID
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtUserInfo loginYdtByQQ(String nickName, String openId, String pushId) {
		// The type is set even if loginByThird then rejects the arguments, which changes what
		// relogin will repeat.
		mAccountType = ACCOUNT_TYPE_QQ;
		return loginByThird(nickName, openId, "qq", pushId);
	}
	
	/**
	 * 使用微信授权登录云眼通
	 * @param nickName 昵称
	 * @param openId 微信的openid
	 * @param pushId 云眼通PUSH-ID
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtUserInfo loginYdtByWeiXin(String nickName, String openId, String pushId) {
		mAccountType = ACCOUNT_TYPE_WEIXIN;
		// Same path as loginYdtByQQ, with "wx" as the regfrom value.
		return loginByThird(nickName, openId, "wx", pushId);
	}
	
	/**
	 * 使用微博授权登录云眼通
	 * @param nickName 昵称
	 * @param openId 微博的openid
	 * @param pushId 云眼通PUSH-ID
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtUserInfo loginYdtByWeiBo(String nickName, String openId, String pushId) {
		mAccountType = ACCOUNT_TYPE_WEIBO;
		// Same path as loginYdtByQQ, with "wb" as the regfrom value.
		return loginByThird(nickName, openId, "wb", pushId);
	}
	
	/**
	 * Shared by the three openId logins. The type argument becomes the regfrom value, while the
	 * openId always travels as qq_openid and the nickname as qq_nickname, whichever login method
	 * called.
	 */
	private YdtUserInfo loginByThird(String nickName, String openId, String type, String pushId) {
		YdtUserInfo userInfo = new YdtUserInfo();
		if(mAppKey.length() == 0) {
			userInfo.nErrorCode = YdtSdkError.ERR_UNINITIALIZED;
			return userInfo;
		}
		
		if(nickName == null || nickName.length() == 0 || openId == null || openId.length() == 0) {
			userInfo.nErrorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return userInfo;
		}
		
		String filledNickName = nickName;
		try {
			// The nickname is encoded, but openId and pushId are inserted raw, so they must
			// already be URL-safe.
			filledNickName = URLEncoder.encode(nickName, "UTF-8");
		} catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		
		if(pushId == null) {
			pushId = "";
		}
		String urlBase = getUrlBase("act7364728");
		String url = String.format("%s&qq_openid=%s&qq_nickname=%s&regfrom=%s&clientType=Android&pushId=%s", 
				urlBase, openId, filledNickName, type, pushId);
		
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);			
			parseUserInfo(strResponse, userInfo);
			
			// On success, the nickname and openId are cached as name and password; relogin passes
			// them back to the matching loginYdtBy method.
			if(userInfo.nErrorCode == 0) {
				/*缓存用户信息*/
				mAccountId = userInfo.userId;
				mAccountName = nickName;
				mAccountPassword = openId;
				
				mPushId = pushId;
				
				alarmNetCtrl.getAlarmAccessToken(mAccountId);
			}
		} catch (IOException e) {			
			userInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
		}
				
		return userInfo;
	}
	
	/**
	 * Fills userInfo from a login or account reply by matching element names anywhere in the
	 * document, whatever their nesting. A null or empty body counts as ERR_BAD_NETWORK. A
	 * non-numeric code stops parsing with ERR_PARSE_XML_FAILED, and any other exception gives the
	 * same code. The AccessToken element goes straight into the session field mAccessToken rather
	 * than into userInfo.
	 */
	private void parseUserInfo(String strXml, YdtUserInfo userInfo) {
		if(strXml == null || strXml.length() == 0) {
			userInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
			return;
		}
		
		try {
			// The string is encoded back to UTF-8 bytes so that the input encoding declared to the
			// parser below matches.
			InputStream responseStream = new ByteArrayInputStream(strXml.getBytes("UTF-8"));
			
			XmlPullParser xmlParser = Xml.newPullParser();
			xmlParser.setInput(responseStream, "UTF-8");
			
			for(int eventType = xmlParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = xmlParser.next()) {
				if(XmlPullParser.START_TAG == eventType) {
					if("code".equals(xmlParser.getName())) {
						try {
							// nextText reads the element's text and moves to its end tag, so the
							// loop continues with the next event.
							userInfo.nErrorCode = Integer.parseInt(xmlParser.nextText());
						} catch (NumberFormatException e) {
							userInfo.nErrorCode = YdtSdkError.ERR_PARSE_XML_FAILED;
							return;
						}
					}
					else if("UserID".equals(xmlParser.getName())) {
						userInfo.userId = xmlParser.nextText();
					}
					else if("UserName".equals(xmlParser.getName())) {
						userInfo.userName = xmlParser.nextText();
					}
					else if("NickName".equals(xmlParser.getName())) {
						userInfo.nickName = xmlParser.nextText();
					}
					else if("PwdSetted".equals(xmlParser.getName())) {
						// Only the exact text "1" counts as a set password; anything else,
						// including an empty element, gives false.
						userInfo.isSetPassword = "1".equals(xmlParser.nextText());
					}
					else if("Mobile".equals(xmlParser.getName())) {
						userInfo.phoneNumber = xmlParser.nextText();
					}
					else if("Email".equals(xmlParser.getName())) {
						userInfo.email = xmlParser.nextText();
					}
					else if("AccessToken".equals(xmlParser.getName())) {
						// This is written to the shared session field, so getAccountInfo, which
						// uses this parser too, replaces the cached token if its reply includes
						// one.
						mAccessToken = xmlParser.nextText();
					}
				}
			}
		} catch (Exception e) {			
			userInfo.nErrorCode = YdtSdkError.ERR_PARSE_XML_FAILED;
		}
	}
	
	/**
	 * Does nothing when no account id is cached. Otherwise it sends the signed logout request and
	 * ignores its reply and any network failure. It then clears id and token so token-based calls
	 * return ERR_NOT_LOGIN; the cached name, password and type remain.
	 */
	public void logoutYdt() {
		if(mAccountId.length() != 0) {
			String urlBase = getUrlTokenBase("act827343");
			// With no extra parameters, the sign covers the token prefix alone.
			String sign = createSign(urlBase);
			String url = String.format("%s&sign=%s", urlBase, sign);
			
			try {
				getHttpsResponse(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			/*退出后清空相关数据*/
			mAccountId = "";
			mAccessToken = "";
		}
	}
	
	/**
	 * 获取用户绑定的所有设备
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtDeviceInfo getDevicesBelongsToAccount() {
		// Lists the account's devices through parseDeviceInfo. An invalid or mismatched token
		// triggers relogin. If that returns 0, the method calls itself so the retry is built from
		// the new token and a new timestamp; otherwise the token error is returned.
		YdtDeviceInfo deviceInfo = new YdtDeviceInfo();

		// ERR_NOT_LOGIN is decided locally, without a request.
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			deviceInfo.nErrorCode = YdtSdkError.ERR_NOT_LOGIN;
		}
		else {
			String urlBase = getUrlTokenBase("act3875983");
			String sign = createSign(urlBase);
			String url = String.format("%s&sign=%s", urlBase, sign);
			
			String strResponse = "";
			try {
				strResponse = getHttpsResponse(url);	
				
				parseDeviceInfo(strResponse, deviceInfo);
				if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == deviceInfo.nErrorCode
						|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == deviceInfo.nErrorCode ) {
					int returnCode = relogin();
					if(returnCode == 0) {
						// The retry's result object is returned in place of this one.
						return getDevicesBelongsToAccount();
					}
				}
			} catch (IOException e) {			
				deviceInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
			}
		}
		
		return deviceInfo;
	}
	
	/**
	 * 添加设备
	 * @param devId 设备SN或云MAC
	 * @param devName 设备备注名称
	 * @param devUser 设备登录账号
	 * @param devPsw 设备登录密码
	 * @param nChannelCount 设备通道数
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtDeviceInfo addDeviceBySN(String devId, String devName,
						  String devUser, String devPsw, int nChannelCount) {
		// devId, devUser and devPsw must be non-empty and nChannelCount at least 1. devName is
		// optional and is sent empty when absent. Arguments are checked before the session, so bad
		// arguments report ERR_INVALID_PARAMETER even when logged out.
		YdtDeviceInfo deviceInfo = new YdtDeviceInfo();

		if(devId == null || devId.length() == 0
				|| devUser == null || devUser.length() == 0
				|| devPsw == null || devPsw.length() == 0
				|| nChannelCount <= 0) {
			deviceInfo.nErrorCode = YdtSdkError.ERR_INVALID_PARAMETER;
		}
		else if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			deviceInfo.nErrorCode = YdtSdkError.ERR_NOT_LOGIN;
		}
		else {
			String encodeName = "";
			if(devName != null && devName.length() > 0) {
				try {
					encodeName = URLEncoder.encode(devName, "UTF-8");
				} catch (UnsupportedEncodingException e) { 
					e.printStackTrace();
				}
			}
			
			// The device credentials are encoded with encodeParam, while devId is inserted as
			// given.
			String encodeUser = encodeParam(devUser);
			String encodePsw = encodeParam(devPsw);
			String urlBase = getUrlTokenBase("act9324723");
			// The fixed locale keeps the %d digits ASCII: 4 channels, for example, gives
			// dvcchns=4, with dvcsn and dvcmpt sent empty.
			String url = String.format(Locale.CHINESE, "%s&dvcsn=&dvcid=%s&dvcname=%s&dvcu=%s&dvcp=%s&dvcmpt=&dvcchns=%d", 
					urlBase, devId, encodeName, encodeUser, encodePsw, nChannelCount);
			String sign = createSign(url);
			url = String.format("%s&sign=%s", url, sign);
			
			String strResponse = "";
			try {
				strResponse = getHttpsResponse(url);
				
				parseDeviceInfo(strResponse, deviceInfo);
				if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == deviceInfo.nErrorCode
						|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == deviceInfo.nErrorCode ) {
					int returnCode = relogin();
					if(returnCode == 0) {
						return addDeviceBySN(devId, devName,
								  devUser, devPsw, nChannelCount);
					}
				}
			} catch (IOException e) {
				deviceInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
			}
		}		
		
		return deviceInfo;
	}
	
	/**
	 * 添加设备，暂不返回设备的encoderId
	 * @param devSN 设备SN
	 * @param devName 设备备注名称
	 * @param devUser 设备登录账号
	 * @param devPsw 设备登录密码
	 * @param devDomain 动态域名
	 * @param devPort 设备域名端口
	 * @param channelCount 通道数量
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtDeviceInfo addDeviceByDomain(String devSN, String devName,
						  String devUser, String devPsw, String devDomain, int devPort, int channelCount) {
		// The port must be 1 to 65535. channelCount may be 0 here, whereas addDeviceBySN needs at
		// least 1. The reply is parsed, and token errors are retried after relogin, the same way
		// as in getDevicesBelongsToAccount.
		YdtDeviceInfo deviceInfo = new YdtDeviceInfo();

		if(devSN == null || devSN.length() == 0
				|| devUser == null || devUser.length() == 0
				|| devPsw == null || devPsw.length() == 0
				|| devDomain == null || devDomain.length() == 0
				|| devPort <= 0 || devPort > 65535
				|| channelCount < 0) {
			deviceInfo.nErrorCode = YdtSdkError.ERR_INVALID_PARAMETER;
		}
		else if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			deviceInfo.nErrorCode = YdtSdkError.ERR_NOT_LOGIN;
		}
		else {
			String encodeName = "";
			if(devName != null && devName.length() > 0) {
				try {
					encodeName = URLEncoder.encode(devName, "UTF-8");
				} catch (UnsupportedEncodingException e) { 
					e.printStackTrace();
				}
			}
			
			String encodeUser = encodeParam(devUser);
			String encodePsw = encodeParam(devPsw);
			String urlBase = getUrlTokenBase("act8374382");
			// The device user and password travel as ddnsacnt and ddnspwd, while devSN and
			// devDomain go in unencoded. For example, port 8080 with 16 channels yields
			// ddnsport=8080&dvcchns=16.
			String url = String.format(Locale.CHINESE,
					"%s&dvcsn=%s&dvcname=%s&ddnsdm=%s&ddnsacnt=%s&ddnspwd=%s&ddnsport=%d&dvcchns=%d", 
					urlBase, devSN, encodeName, devDomain, encodeUser, encodePsw, devPort, channelCount);
			String sign = createSign(url);
			url = String.format("%s&sign=%s", url, sign);
			
			String strResponse = "";
			try {
				strResponse = getHttpsResponse(url);
				
				parseDeviceInfo(strResponse, deviceInfo);
				if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == deviceInfo.nErrorCode
						|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == deviceInfo.nErrorCode ) {
					int returnCode = relogin();
					if(returnCode == 0) {
						return addDeviceByDomain(devSN, devName,
								devUser, devPsw, devDomain, devPort, channelCount);
					}
				}
			} catch (IOException e) {
				deviceInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
			}
		}		
		
		return deviceInfo;
	}
	
	/**
	 * 删除设备
	 * @param devId 设备SN或云MAC
	 * @return 成功时为0，其余为错误码
	 */
	public int deleteDevice(String devId) {
		// Deletes a device and returns the server code; devId is neither checked nor encoded. Only
		// ERR_ACCESS_DISMATCH_TOKEN leads to relogin and a retry here, and
		// ERR_ACCESS_INVALID_TOKEN is returned as it came.
		int returnCode;

		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			returnCode = YdtSdkError.ERR_NOT_LOGIN;
		}
		else {			
			// ERR_UNKNOWN remains if the reply is empty or has no code element.
			returnCode = YdtSdkError.ERR_UNKNOWN;
			String urlBase = getUrlTokenBase("act387492");
			String url = String.format("%s&dvcsn=&dvcid=%s", urlBase, devId);
			String sign = createSign(url);
			url = String.format("%s&sign=%s", url, sign);
			
			String strResponse = "";
			try {
				strResponse = getHttpsResponse(url);
				
				if(strResponse != null && strResponse.length() != 0) {
					InputStream responseStream = new ByteArrayInputStream(strResponse.getBytes("UTF-8"));
					
					XmlPullParser xmlParser = Xml.newPullParser();
					xmlParser.setInput(responseStream, "UTF-8");
					
					for(int eventType = xmlParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = xmlParser.next()) {
						if(XmlPullParser.START_TAG == eventType) {
							if("code".equals(xmlParser.getName())) {
								returnCode = Integer.parseInt(xmlParser.nextText());
								if(YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == returnCode) {
									int nRelogReturnCode = relogin();
									if(nRelogReturnCode == 0) {
										return deleteDevice(devId);
									}
								}
								
								// Stops at the first code element; any later elements are not
								// read.
								break;
							}
						}
					}
				}
			} catch (IOException e) {
				// Network failures map to ERR_BAD_NETWORK, and XML or number failures to
				// ERR_PARSE_XML_FAILED.
				returnCode = YdtSdkError.ERR_BAD_NETWORK;
			} catch(XmlPullParserException e) {
				returnCode = YdtSdkError.ERR_PARSE_XML_FAILED;
			} catch (NumberFormatException e) {
				returnCode = YdtSdkError.ERR_PARSE_XML_FAILED;
			}
		}		
		
		return returnCode;
	}
	
	/**
	 * 修改设备
	 * @param devId 设备SN或云MAC
	 * @param devName 设备备注名称
	 * @param devUser 设备登录账号
	 * @param devPsw 设备登录密码
	 * @param nDomainPort 设备域名端口
	 * @return 成功时为0，其余为错误码
	 */
	public int modifyDevice(String devId, String devName, String devUser, String devPsw, int nDomainPort) {
		// Updates a device's name, credentials and port. The port is sent as dvcmpt through %d,
		// with no range check. Either token error triggers relogin, and a failed relogin returns
		// the token code at once.
		int returnCode;
		
		if(devId == null || devId.length() == 0
				|| devUser == null || devUser.length() == 0
				|| devPsw == null || devPsw.length() == 0) {
			returnCode = YdtSdkError.ERR_INVALID_PARAMETER;
		}
		else if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			returnCode = YdtSdkError.ERR_NOT_LOGIN;
		}
		else {
			String encodedName = "";
			if(devName != null && devName.length() > 0) {
				try {
					encodedName = URLEncoder.encode(devName, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
			}
			
			String encodeUser = encodeParam(devUser);
			String encodePsw = encodeParam(devPsw);
			String urlBase = getUrlTokenBase("act9084732");
			String url = String.format(Locale.CHINESE, "%s&dvcsn=&dvcid=%s&dvcname=%s&dvcu=%s&dvcp=%s&dvcmpt=%d", 
					urlBase, devId, encodedName, encodeUser, encodePsw, nDomainPort);
			String sign = createSign(url);
			url = String.format("%s&sign=%s", url, sign);
			// Preset so that any path that reads no code returns ERR_UNKNOWN, including an empty
			// reply or an XmlPullParserException before the code element.
			returnCode = YdtSdkError.ERR_UNKNOWN;
			
			String strResponse = "";
			try {
				strResponse = getHttpsResponse(url);
				
				if(strResponse != null && strResponse.length() != 0) {
					InputStream responseStream = new ByteArrayInputStream(strResponse.getBytes("UTF-8"));
					
					XmlPullParser xmlParser = Xml.newPullParser();
					xmlParser.setInput(responseStream, "UTF-8");
					
					for(int eventType = xmlParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = xmlParser.next()) {
						if(XmlPullParser.START_TAG == eventType) {
							if("code".equals(xmlParser.getName())) {
								returnCode = Integer.parseInt(xmlParser.nextText());
								if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == returnCode
										|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == returnCode) {
									int nRelogReturnCode = relogin();
									if(nRelogReturnCode == 0) {
										return modifyDevice(devId, devName, devUser, devPsw, nDomainPort);
									}
									else {
										return returnCode;
									}
								}
								
								break;
							}
						}
					}
				}
			} catch (IOException e) {
				returnCode = YdtSdkError.ERR_BAD_NETWORK;
			} catch(XmlPullParserException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				returnCode = YdtSdkError.ERR_PARSE_XML_FAILED;
			}
		}		
				
		return returnCode;
	}

	/**
	 * 无需登录获取指定设备的信息
	 * @param devSN 设备SN或云MAC
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtDeviceInfo getSpecifiedDeviceWithoutLogin(String devSN) {
		// Looks up one device by SN through the unauthenticated prefix, so no session is needed
		// and no relogin is tried. On code 0, the first listed device's devSN must equal the
		// request; otherwise the result becomes ERR_DISMATCH_SN with a null list. For example,
		// asking for "A1" and receiving "A2" clears the list.
		YdtDeviceInfo deviceInfo = new YdtDeviceInfo();

		if(devSN == null || devSN.isEmpty()) {
			deviceInfo.nErrorCode = YdtSdkError.ERR_INVALID_PARAMETER;
		}
		else {
			// This value survives only if the reply parses but contains no code element.
			deviceInfo.nErrorCode = YdtSdkError.ERR_UNKNOWN;
			String urlBase = getUrlBase("act276843");
			String url = String.format("%s&dvcsn=%s", urlBase, devSN);
			String sign = createSign(url);
			url = String.format("%s&sign=%s", url, sign);
			
			String strResponse = "";
			try {
				strResponse = getHttpsResponse(url);
				parseDeviceInfo(strResponse, deviceInfo);
				
				if(deviceInfo.nErrorCode == 0) {
					// An empty list with code 0 is returned unchanged as a success.
					if(deviceInfo.deviceList != null && deviceInfo.deviceList.size() != 0) {
						YdtDeviceParam deviceParam = deviceInfo.deviceList.get(0);
						if( ! deviceParam.devSN.equals(devSN)) {
							deviceInfo.nErrorCode = YdtSdkError.ERR_DISMATCH_SN;
							deviceInfo.deviceList = null;
						}
					}
				}
			} catch (IOException e) {
				deviceInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
			}
		}		
		
		return deviceInfo;
	}
	
	/**
	 * 获取设备当前短信服务器地址及端口
	 * @param devId 设备SN或云MAC
	 * @return 成功时errorCode为0，其余为错误码
	 */
	public YdtSmsServerInfo getSmsServer(String devId) {
		// Reads the SMS server address, port and device status for a device, without a session. A
		// non-numeric code becomes ERR_UNKNOWN, while non-numeric port or status text is skipped
		// and the field keeps its earlier value. An empty reply leaves the error code as the
		// object was constructed.
		YdtSmsServerInfo smsServerInfo = new YdtSmsServerInfo();

		if(devId == null || devId.length() == 0) {
			smsServerInfo.nErrorCode = YdtSdkError.ERR_INVALID_PARAMETER;
		}
		else {
			String urlBase = getUrlBase("act5273848");
			// hostip and hostport are sent empty; only dvcid carries data, and it is not encoded.
			String url = String.format("%s&dvcsn=&dvcid=%s&hostip=&hostport=", urlBase, devId);
			String sign = createSign(url);
			url = String.format("%s&sign=%s", url, sign);
			
			String strResponse = "";
			try {
				strResponse = getHttpsResponse(url);
				
				if(strResponse != null && strResponse.length() != 0) {
					InputStream responseStream = new ByteArrayInputStream(strResponse.getBytes("UTF-8"));
					
					XmlPullParser xmlParser = Xml.newPullParser();
					xmlParser.setInput(responseStream, "UTF-8");
					
					for(int eventType = xmlParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = xmlParser.next()) {
						if(XmlPullParser.START_TAG == eventType) {
							if("code".equals(xmlParser.getName())) {
								try {
									smsServerInfo.nErrorCode = Integer.parseInt(xmlParser.nextText());
								} catch (NumberFormatException e) {
									smsServerInfo.nErrorCode = YdtSdkError.ERR_UNKNOWN;
								}
							}
							else if("ServerIP".equals(xmlParser.getName())) {
								smsServerInfo.smsServerIp = xmlParser.nextText();
							}
							else if("ServerPort".equals(xmlParser.getName())) {
								try {
									smsServerInfo.smsPort = Integer.parseInt(xmlParser.nextText());
								} catch (NumberFormatException e) {
									e.printStackTrace();
								}
							}
							else if("DeviceStatus".equals(xmlParser.getName())) {
								try {
									smsServerInfo.deviceStatus = Integer.parseInt(xmlParser.nextText());
								} catch (NumberFormatException e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
			} catch (IOException e) {				
				smsServerInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
			} catch (XmlPullParserException e) {
				smsServerInfo.nErrorCode = YdtSdkError.ERR_PARSE_XML_FAILED;
			}
		}
		
		return smsServerInfo;
	}
	
	/**
	 * Fetches a device list that needs no session and no arguments, parsed by parseDeviceInfo.
	 * ERR_UNKNOWN is kept only when the reply has no code element.
	 */
	public YdtDeviceInfo getDemoDevices() {
		YdtDeviceInfo deviceInfo = new YdtDeviceInfo();
		
		deviceInfo.nErrorCode = YdtSdkError.ERR_UNKNOWN;
		String urlBase = getUrlBase("act43759823");
		// "%s" copies the prefix unchanged, so the sign covers the prefix alone.
		String url = String.format("%s", urlBase);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			parseDeviceInfo(strResponse, deviceInfo);
		} catch (IOException e) {			
			deviceInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
		}
		
		return deviceInfo;
	}
	
	/**
	 * 获取验证码
	 * @param address 手机号码或者邮箱地址
	 * @param language 语言,默认可设置为 zh_CN
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtCheckCodeInfo getMessageCheckCode(String address, String language) {
		// Asks the server to send a verification code to a phone number or email address, and
		// stores the numeric Sendto value from the reply in nRecvAddrType. It requires init but no
		// session; a missing language falls back to the default below.
		YdtCheckCodeInfo checkCodeInfo = new YdtCheckCodeInfo();
		if(mAppKey.length() == 0) {
			checkCodeInfo.nErrorCode = YdtSdkError.ERR_UNINITIALIZED;
			return checkCodeInfo;
		}
		
		if(address == null || address.length() == 0) {
			checkCodeInfo.nErrorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return checkCodeInfo;
		}
		
		if(language == null || language.length() == 0) {
			// The trailing space in this default is removed by getHttpsResponse along with all
			// other whitespace, so lang=zh_CN is what goes over the wire.
			language = "zh_CN ";
		}
		
		String urlBase = getUrlBase("act235647");
		// The address is inserted unencoded, so its characters are sent as typed.
		String url = String.format("%s&mobile=%s&lang=%s", urlBase, address, language);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			
			if(strResponse != null && strResponse.length() != 0) {
				InputStream responseStream = new ByteArrayInputStream(strResponse.getBytes("UTF-8"));
				
				XmlPullParser xmlParser = Xml.newPullParser();
				xmlParser.setInput(responseStream, "UTF-8");
				
				for(int eventType = xmlParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = xmlParser.next()) {
					if(XmlPullParser.START_TAG == eventType) {
						if("code".equals(xmlParser.getName())) {
							try {
								checkCodeInfo.nErrorCode = Integer.parseInt(xmlParser.nextText());
							} catch (NumberFormatException e) {
								checkCodeInfo.nErrorCode = YdtSdkError.ERR_PARSE_XML_FAILED;
							}
						}
						else if("Sendto".equals(xmlParser.getName())) {
							try {
								// A non-numeric Sendto leaves nRecvAddrType unchanged and keeps
								// the code already parsed.
								checkCodeInfo.nRecvAddrType = Integer.parseInt(xmlParser.nextText());
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		} catch (IOException e) {
			checkCodeInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
		} catch (XmlPullParserException e) {
			checkCodeInfo.nErrorCode = YdtSdkError.ERR_PARSE_XML_FAILED;
		}
		
		return checkCodeInfo;
	}
	
	/**
	 * 注册并登录
	 * @param address 手机号码或者邮箱地址
	 * @param code 验证码
	 * @param pushId 云眼通PUSH-ID
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtUserInfo registerCheckAndLogin(String address, String code, String pushId) {
		// Registers and logs in with an address and a verification code; there is no init check
		// here. On success, the address is cached as both name and password with type YDT, so a
		// later relogin calls loginByYdtAccount(address, address, mPushId).
		YdtUserInfo userInfo = new YdtUserInfo();
		if(address == null || address.length() == 0 || code == null || code.length() == 0) {
			userInfo.nErrorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return userInfo;
		}
		
		if(pushId == null) {
			pushId = "";
		}
		
		String urlBase = getUrlBase("act7482831");
		// The address and the code are inserted without URL-encoding.
		String url = String.format(Locale.CHINESE, 
				"%s&mobile=%s&vcode=%s&clientType=Android&pushId=%s", 
				urlBase, address, code, pushId);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);			
			parseUserInfo(strResponse, userInfo);
			
			if(userInfo.nErrorCode == 0) {
				/*缓存用户信息*/
				mAccountId = userInfo.userId;
				mAccountName = address;
				mAccountPassword = address;
				// mPushId is not updated here, so relogin reuses the push id of an earlier login,
				// or an empty one.
				mAccountType = ACCOUNT_TYPE_YDT;
				
				alarmNetCtrl.getAlarmAccessToken(mAccountId);
			}
		} catch (IOException e) {			
			userInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
		}
			
		return userInfo;
	}

	/**
	 * 设置密码，未设置密码的用手机验证登录的需设置密码
	 * @param password 账号对应的手机号码或者邮箱地址的密码
	 * @return 成功时errorCode为0，其余为错误码
	 */
	public int setPassword(String password) {
		// Sets a password for the logged-in account and returns the server code. Unlike most token
		// calls, it does not relogin on token errors. On code 0 the new plain password is cached
		// for relogin, and a non-numeric code yields ERR_UNKNOWN.
		int errorCode = YdtSdkError.ERR_UNKNOWN;
		if(password == null || password.length() == 0) {
			errorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return errorCode;
		}
		
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			errorCode = YdtSdkError.ERR_NOT_LOGIN;
			return errorCode;
		}
		
		String filledPassword = password;
		try {
			filledPassword = URLEncoder.encode(password, "UTF-8");
		} catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		
		String urlBase = getUrlTokenBase("act265328");
		String url = String.format("%s&upwd=%s", urlBase, filledPassword);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			// Only null is filtered here; an empty body is handed to the parser.
			if(strResponse != null) {
				InputStream responseStream = new ByteArrayInputStream(strResponse.getBytes("UTF-8"));
				
				XmlPullParser xmlParser = Xml.newPullParser();
				xmlParser.setInput(responseStream, "UTF-8");
				
				for(int eventType = xmlParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = xmlParser.next()) {
					if(XmlPullParser.START_TAG == eventType) {
						if("code".equals(xmlParser.getName())) {
							errorCode = Integer.parseInt(xmlParser.nextText());
							if(errorCode == 0) {
								mAccountPassword = password;
							}
							// Only the first code element is used.
							break;
						}
					}
				}
			}
		} catch (IOException e) {			
			errorCode = YdtSdkError.ERR_BAD_NETWORK;
		} catch (XmlPullParserException e) {
			 errorCode = YdtSdkError.ERR_PARSE_XML_FAILED;
		} catch (NumberFormatException e) {
			errorCode = YdtSdkError.ERR_UNKNOWN;
		}
		
		return errorCode;
	}
	
	/**
	 * 获取账户信息
	 * @param name 账号
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtUserInfo getAccountInfo(String name) {
		// Looks up an account by name without a session, filling userInfo through parseUserInfo.
		// If the reply carries an AccessToken element, the cached session token is overwritten as
		// a side effect.
		YdtUserInfo userInfo = new YdtUserInfo();
		if(name == null || name.isEmpty()) {
			userInfo.nErrorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return userInfo;
		}
		
		String filledName = encodeParam(name);
		String urlBase = getUrlBase("act987346");
		String url = String.format("%s&uname=%s", urlBase, filledName);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			parseUserInfo(strResponse, userInfo);
		} catch (IOException e) {			
			userInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
		}
		
		return userInfo;
	}
	
	/**
	 * 找回密码
	 * @param address 手机号码或者邮箱地址
	 * @param code 验证码
	 * @param pushId 云眼通PUSH-ID
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtUserInfo findPassowrdCheckAndLogin(String address, String code, String pushId) {
		// Same flow and caching as registerCheckAndLogin with a different action. The address
		// becomes both the cached name and the cached password, and the push id is not stored.
		YdtUserInfo userInfo = new YdtUserInfo();
		if(address == null || address.length() == 0 || code == null || code.length() == 0) {
			userInfo.nErrorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return userInfo;
		}
		
		if(pushId == null) {
			pushId = "";
		}
		
		String urlBase = getUrlBase("act4798214");
		String url = String.format("%s&mobile=%s&vcode=%s&clientType=Android&pushId=%s", 
				urlBase, address, code, pushId);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);			
			parseUserInfo(strResponse, userInfo);
			
			if(userInfo.nErrorCode == 0) {
				/*缓存用户信息*/
				mAccountId = userInfo.userId;
				mAccountName = address;
				mAccountPassword = address;
				mAccountType = ACCOUNT_TYPE_YDT;
				
				alarmNetCtrl.getAlarmAccessToken(mAccountId);
			}
		} catch (IOException e) {			
			userInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
		}
			
		return userInfo;
	}
	
	/**
	 * 修改昵称
	 * @param nickname 昵称
	 * @return 成功时为0，其余为错误码
	 */
	public int setNickname(String nickname) {
		// Changes the nickname of the session account. Token errors trigger relogin and a retry.
		// An XML parse error leaves ERR_UNKNOWN, and a non-numeric code gives
		// ERR_PARSE_XML_FAILED.
		int errorCode;
		if(nickname == null || nickname.isEmpty()) {
			errorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return errorCode;
		}
		
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			errorCode = YdtSdkError.ERR_NOT_LOGIN;
			return errorCode;
		}

		String encodeNickname = nickname;
		try {
			encodeNickname = URLEncoder.encode(nickname, "UTF-8");
		} catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		
		String urlBase = getUrlTokenBase("act8340921");
		String url = String.format("%s&nickname=%s", urlBase, encodeNickname);
		String sign = createSign(url);
		String signedUrl = String.format("%s&sign=%s", url, sign);
		
		errorCode = YdtSdkError.ERR_UNKNOWN;
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(signedUrl);
			
			if(strResponse != null) {
				InputStream responseStream = new ByteArrayInputStream(strResponse.getBytes("UTF-8"));
				
				XmlPullParser xmlParser = Xml.newPullParser();
				xmlParser.setInput(responseStream, "UTF-8");
				
				
				for(int eventType = xmlParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = xmlParser.next()) {
					if((XmlPullParser.START_TAG == eventType) 
							&& "code".equals(xmlParser.getName())) {
						errorCode = Integer.parseInt(xmlParser.nextText());
						if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == errorCode
								|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == errorCode) {
							int reloginErrorCode = relogin();
							if(reloginErrorCode == 0) {
								return setNickname(nickname);
							}
						}
						
						break;
					}
				}
			}
		} catch (IOException e) {			
			errorCode = YdtSdkError.ERR_BAD_NETWORK;
		} catch (XmlPullParserException e) {
			 e.printStackTrace();
		} catch (NumberFormatException e) {
			errorCode = YdtSdkError.ERR_PARSE_XML_FAILED;
		}
		
		return errorCode;
	}
	
	/**
	 * 修改密码
	 * @param oldPassword 旧密码
	 * @param newPassword 新密码
	 * @return 成功时为0，其余为错误码
	 */
	public int modifyAccountPassword(String oldPassword, String newPassword) {
		// Both arguments are checked before the session, and the server decides whether
		// oldPassword is correct. After code 0 the cached password becomes newPassword, so relogin
		// uses it; on the retry path that update happens inside the recursive call.
		int errorCode;
		if(oldPassword == null || oldPassword.isEmpty()
				|| newPassword == null || newPassword.isEmpty()) {
			errorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return errorCode;
		}
		
		if(mAccountId.length() == 0 || mAccessToken.length() == 0) {
			errorCode = YdtSdkError.ERR_NOT_LOGIN;
			return errorCode;
		}
		
		String filledOldPassword = oldPassword;
		String fillednewPassword = newPassword;
		try {
			filledOldPassword = URLEncoder.encode(oldPassword, "UTF-8");
			fillednewPassword = URLEncoder.encode(newPassword, "UTF-8");
		} catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}	
		
		String urlBase = getUrlTokenBase("act265329");
		String url = String.format("%s&oldpwd=%s&newpwd=%s", urlBase, filledOldPassword, fillednewPassword);
				
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		errorCode = YdtSdkError.ERR_UNKNOWN;
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			
			if(strResponse != null) {
				InputStream responseStream = new ByteArrayInputStream(strResponse.getBytes("UTF-8"));
				
				XmlPullParser xmlParser = Xml.newPullParser();
				xmlParser.setInput(responseStream, "UTF-8");
				
				
				for(int eventType = xmlParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = xmlParser.next()) {
					if((XmlPullParser.START_TAG == eventType) 
							&& "code".equals(xmlParser.getName())) {
						errorCode = Integer.parseInt(xmlParser.nextText());
						if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == errorCode
								|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == errorCode) {
							int reloginErrorCode = relogin();
							if(reloginErrorCode == 0) {
								return modifyAccountPassword(oldPassword, newPassword);
							}
						}
						
						break;
					}
				}
			}
		} catch (IOException e) {			
			errorCode = YdtSdkError.ERR_BAD_NETWORK;
		} catch (XmlPullParserException e) {
			 e.printStackTrace();
		} catch (NumberFormatException e) {
			errorCode = YdtSdkError.ERR_PARSE_XML_FAILED;
		}
			
		// Runs after the try block, so only the final code matters; every failure path leaves the
		// cached password unchanged.
		if(errorCode == 0) {
			mAccountPassword = newPassword;
		}
		
		return errorCode;
	}
	
	/**
	 * @param devSN 设备SN
	 * @param province 省份
	 * @param city 城市
	 * @return 成功时为0，其余为错误码
	 */
	public int modifyDeviceLocation(String devSN, String province, String city) {
		// Sets a device's province and city. Both names are URL-encoded as UTF-8 so that non-ASCII
		// place names survive the query, while devSN is sent as given. Token errors are retried
		// after a successful relogin.
		int errorCode;
		if(devSN == null || devSN.length() == 0
				|| province == null || province.length() == 0 
				|| city == null || city.length() == 0) {
			errorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return errorCode;
		}
		
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			errorCode = YdtSdkError.ERR_NOT_LOGIN;
			return errorCode;
		}

		String encodedProvince = province;
		try {
			encodedProvince = URLEncoder.encode(province, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		    e.printStackTrace();
		}
		String encodedCity = city;
		try {
			encodedCity = URLEncoder.encode(city, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		    e.printStackTrace();
		}
		
		String urlBase = getUrlTokenBase("act480921");
		String url = String.format("%s&dvcsn=%s&province=%s&city=%s", 
				urlBase, devSN, encodedProvince, encodedCity);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		String strResponse = "";
		try {
			// Preset inside the try so that an empty reply, or one without a code element, returns
			// ERR_UNKNOWN.
			errorCode = YdtSdkError.ERR_UNKNOWN;
			strResponse = getHttpsResponse(url);
			
			if(strResponse != null && strResponse.length() != 0) {
				InputStream responseStream = new ByteArrayInputStream(strResponse.getBytes("UTF-8"));
				
				XmlPullParser xmlParser = Xml.newPullParser();
				xmlParser.setInput(responseStream, "UTF-8");
				
				for(int eventType = xmlParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = xmlParser.next()) {
					if(XmlPullParser.START_TAG == eventType) {
						if("code".equals(xmlParser.getName())) {
							errorCode = Integer.parseInt(xmlParser.nextText());
							if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == errorCode
									|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == errorCode) {
								int reloginErrorCode = relogin();
								if(reloginErrorCode == 0) {
									return modifyDeviceLocation(devSN, province, city);
								}
							}
							
							break;
						}
					}
				}
			}
		} catch (IOException e) {
			errorCode = YdtSdkError.ERR_BAD_NETWORK;
		} catch (XmlPullParserException e) {
			errorCode = YdtSdkError.ERR_PARSE_XML_FAILED;
		}
		
		return errorCode;
	}
	
	/**
	 * 共享给其他用户
	 * @param deviceId 设备ID
	 * @param otherName 共享用户名
	 * @return 成功时为0，其余为错误码
	 */
	public int shareDeviceToOther(String deviceId, String otherName) {
		// Shares a device with one user chosen by user name. The name is sent URL-encoded as
		// touname, with dvcsn empty. parseErrorCode turns the reply into a code, and token errors
		// trigger relogin and a retry.
		int returnCode;
		if(deviceId == null || deviceId.length() == 0
				|| otherName == null || otherName.length() == 0) {
			returnCode= YdtSdkError.ERR_INVALID_PARAMETER;
			return returnCode;
		}
		
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			returnCode = YdtSdkError.ERR_NOT_LOGIN;
			return returnCode;
		}
		
		String encodedName = encodeParam(otherName);
		String urlBase = getUrlTokenBase("act8347821");
		String url = String.format("%s&dvcid=%s&dvcsn=&touname=%s", urlBase, deviceId, encodedName);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		returnCode = YdtSdkError.ERR_UNKNOWN;
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			returnCode = parseErrorCode(strResponse);
			if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == returnCode
					|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == returnCode) {
				int relogiErrorCode = relogin();
				if(relogiErrorCode == 0) {
					return shareDeviceToOther(deviceId, otherName);
				}
			}
		} catch (IOException e) {
			returnCode = YdtSdkError.ERR_BAD_NETWORK;
		}
				
		return returnCode;
	}
	
	/**
	 * 分享设备给多个用户
	 * @param deviceId 设备ID
	 * @param othersId 用户ID
	 * @return 成功时为0，其余为错误码
	 */
	public int shareDeviceToOthers(String deviceId, String othersId) {
		// othersId goes into touids exactly as given, without encoding. The code parsing and
		// relogin retry match shareDeviceToOther.
		int returnCode;
		if(deviceId == null || deviceId.length() == 0
				|| othersId == null || othersId.length() == 0) {
			returnCode= YdtSdkError.ERR_INVALID_PARAMETER;
			return returnCode;
		}
		
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			returnCode = YdtSdkError.ERR_NOT_LOGIN;
			return returnCode;
		}
		
		String urlBase = getUrlTokenBase("act843223");
		String url = String.format("%s&dvcid=%s&dvcsn=&touids=%s", urlBase, deviceId, othersId);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		returnCode = YdtSdkError.ERR_UNKNOWN;
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			returnCode = parseErrorCode(strResponse);
			if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == returnCode
					|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == returnCode) {
				int relogiErrorCode = relogin();
				if(relogiErrorCode == 0) {
					return shareDeviceToOthers(deviceId, othersId);
				}
			}
		} catch (IOException e) {
			returnCode = YdtSdkError.ERR_BAD_NETWORK;
		}
				
		return returnCode;
	}
	
	/**
	 * 取消分享给其他用户
	 * @param deviceId 设备ID
	 * @param otherName 共享用户名
	 * @return 成功时为0，其余为错误码
	 */
	public int cancelShareDeviceToOhter(String deviceId, String otherName) {
		// The encoded user name fills touname, and touid is sent empty. The code parsing and retry
		// match shareDeviceToOther.
		int returnCode;
		if(deviceId == null || deviceId.length() == 0
				|| otherName == null || otherName.length() == 0) {
			returnCode= YdtSdkError.ERR_INVALID_PARAMETER;
			return returnCode;
		}
		
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			returnCode = YdtSdkError.ERR_NOT_LOGIN;
			return returnCode;
		}
		
		String encodedName = encodeParam(otherName);
		String urlBase = getUrlTokenBase("act8347822");
		String url = String.format("%s&dvcid=%s&dvcsn=&touname=%s&touid=", urlBase, deviceId, encodedName);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		returnCode = YdtSdkError.ERR_UNKNOWN;
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);			
			returnCode = parseErrorCode(strResponse);
			if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == returnCode
					|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == returnCode) {
				int relogiErrorCode = relogin();
				if(relogiErrorCode == 0) {
					return cancelShareDeviceToOhter(deviceId, otherName);
				}
			}
		} catch (IOException e) {
			returnCode = YdtSdkError.ERR_BAD_NETWORK;
		}
				
		return returnCode;
	}
	
	/**
	 * 获取设备共享给其他用户的用户列表
	 * @param deviceSn 设备SN
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtShareToUser getDeviceShareToUserList(String deviceSn) {
		// Lists the users a device is shared with; there is no relogin on token errors here.
		// Entries are collected per datas element, and the list exists only after a code element
		// with value 0, so the reply's code must come before its datas elements.
		YdtShareToUser shareToUser = new YdtShareToUser();
		
		if(deviceSn == null || deviceSn.length() == 0) {
			shareToUser.nErrorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return shareToUser;
		}
		
		if(mAccountId.length() == 0 || mAccessToken.length() == 0) {
			shareToUser.nErrorCode = YdtSdkError.ERR_NOT_LOGIN;
			return shareToUser;
		}
		
		String urlBase = getUrlTokenBase("act4872914");
		String url = String.format("%s&dvcid=&dvcsn=%s", urlBase, deviceSn);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			
			if(strResponse != null && strResponse.length() != 0) {
				InputStream responseStream = new ByteArrayInputStream(strResponse.getBytes("UTF-8"));
				
				XmlPullParser xmlParser = Xml.newPullParser();
				xmlParser.setInput(responseStream, "UTF-8");
				
				YdtShareToUserParam shareParam = null;
				for(int eventType = xmlParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = xmlParser.next()) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						 if("code".equals(xmlParser.getName())) {
							 shareToUser.nErrorCode = Integer.parseInt(xmlParser.nextText());
							 if(shareToUser.nErrorCode == 0) {
								 shareToUser.shareToUserParamList = new ArrayList<>();
							 }
						 }
						 else if("datas".equals(xmlParser.getName())) {
							 // Starts a fresh entry. The UserID, UserName and NickName elements
							 // that follow fill it, and the datas end tag adds it to the list.
							 shareParam = new YdtShareToUserParam();
						 }
						 else if("UserID".equals(xmlParser.getName())) {
							shareParam.userId = xmlParser.nextText();
						 }
						 else if("UserName".equals(xmlParser.getName())) {
							 shareParam.userName = xmlParser.nextText();
						 }
						 else if("NickName".equals(xmlParser.getName())) {
							 shareParam.nickName = xmlParser.nextText();
						 }
						 break;
					case XmlPullParser.END_TAG:
						 if("datas".equals(xmlParser.getName())) {
							shareToUser.shareToUserParamList.add(shareParam);
							shareParam = null;
						 }
						 break;
					}
				}
			}
		} catch (IOException e) {
			shareToUser.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
		} catch (XmlPullParserException e) {
			shareToUser.nErrorCode = YdtSdkError.ERR_PARSE_XML_FAILED;
		}
		
		return shareToUser;
	}
	
	/**
	 * 删除被用户共享的设备
	 * @param deviceSn 设备SN
	 * @return 成功时为0，其余为错误码
	 */
	public int deleteSharedDevice(String deviceSn) {
		// Removes the shared device identified by SN, with dvcid sent empty. The code parsing and
		// relogin retry match the share calls.
		int returnCode;
		if(deviceSn == null || deviceSn.length() == 0) {
			returnCode= YdtSdkError.ERR_INVALID_PARAMETER;
			return returnCode;
		}
		
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			returnCode = YdtSdkError.ERR_NOT_LOGIN;
			return returnCode;
		}
		
		String urlBase = getUrlTokenBase("act7384398");
		String url = String.format("%s&dvcid=&dvcsn=%s", urlBase, deviceSn);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		returnCode = YdtSdkError.ERR_UNKNOWN;
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			returnCode = parseErrorCode(strResponse);
			if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == returnCode
					|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == returnCode) {
				int relogiErrorCode = relogin();
				if(relogiErrorCode == 0) {
					return deleteSharedDevice(deviceSn);
				}
			}
		} catch (IOException e) {
			returnCode = YdtSdkError.ERR_BAD_NETWORK;
		}
				
		return returnCode;
	}
	
	/**
	 * 获取好友分组列表
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtFriendGroupInfo getFriendGroupList() {
		// Fetches the account's friend groups through parseGroupInfo, with relogin and a retry on
		// token errors.
		YdtFriendGroupInfo groupInfo = new YdtFriendGroupInfo();

		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			groupInfo.nErrorCode = YdtSdkError.ERR_NOT_LOGIN;
		}
		else {
			// getFriends requests this same action name; the two differ only in which parser reads
			// the reply.
			String urlBase = getUrlTokenBase("act3980102");
			String sign = createSign(urlBase);
			String url = String.format("%s&sign=%s", urlBase, sign);
			
			String strResponse = "";
			try {
				strResponse = getHttpsResponse(url);
				parseGroupInfo(strResponse, groupInfo);
				
				if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == groupInfo.nErrorCode
					|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == groupInfo.nErrorCode ) {
					int returnCode = relogin();
					if(returnCode == 0) {
						return getFriendGroupList();
					}
				}
			} catch (IOException e) {											
				groupInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
			}
		}
		
		return groupInfo;
	}
	
	/**
	 * 添加分组
	 * @param groupName 组名
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtFriendGroupInfo addFriendGroup(String groupName) {		
		// Creates a group with a URL-encoded name and parses the reply as a group list, so
		// groupList holds whatever datas entries the server returns.
		YdtFriendGroupInfo groupInfo = new YdtFriendGroupInfo();
		if(groupName == null || groupName.length() == 0) {
			groupInfo.nErrorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return groupInfo;
		}
		
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			groupInfo.nErrorCode = YdtSdkError.ERR_NOT_LOGIN;
			return groupInfo;
		}
		
		String encodedName = groupName;
		try {
			encodedName = URLEncoder.encode(groupName, "UTF-8");
		} catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		
		String urlBase = getUrlTokenBase("act378421");
		String url = String.format("%s&groupname=%s", urlBase, encodedName);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			parseGroupInfo(strResponse, groupInfo);
			
			if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == groupInfo.nErrorCode
				|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == groupInfo.nErrorCode ) {
				int returnCode = relogin();
				if(returnCode == 0) {
					return addFriendGroup(groupName);
				}
			}
		} catch (IOException e) {			
			groupInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
		}
		
		return groupInfo;
	}
	
	/**
	 * 修改组名
	 * @param groupId 组ID
	 * @param newGroupName 新组名
	 * @return 成功时为0，其余为错误码
	 */
	public int modifyFriendGroupName(String groupId, String newGroupName) {	
		// Renames a group, with groupId raw and the name encoded. The code comes from
		// parseErrorCode, with relogin and a retry on token errors.
		int errorCode;
		if(groupId == null || groupId.length() == 0
				|| newGroupName == null || newGroupName.length() == 0) {
			errorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return errorCode;
		}
		
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			errorCode = YdtSdkError.ERR_NOT_LOGIN;
			return errorCode;
		}
		
		String encodedName = newGroupName;
		try {
			encodedName = URLEncoder.encode(newGroupName, "UTF-8");
		} catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		
		String urlBase = getUrlTokenBase("act8239742");
		String url = String.format("%s&groupid=%s&groupname=%s", urlBase, groupId, encodedName);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			errorCode = parseErrorCode(strResponse);
			
			if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == errorCode
					|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == errorCode) {
				int returnCode = relogin();
				if(returnCode == 0) {
					return modifyFriendGroupName(groupId, newGroupName);
				}
			}
		} catch (IOException e) {			
			errorCode = YdtSdkError.ERR_BAD_NETWORK;
		}
		
		return errorCode;
	}
	
	/**
	 * 删除分组接口
	 * @param groupId 组ID
	 * @return 成功时为0，其余为错误码
	 */
	public int deleteFriendGroup(String groupId) {	
		// Deletes a group by id (raw) and returns parseErrorCode's result, with the same relogin
		// retry.
		int errorCode;
		
		if(groupId == null || groupId.length() == 0) {
			errorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return errorCode;
		}
		
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			errorCode = YdtSdkError.ERR_NOT_LOGIN;
			return errorCode;
		}
		
		String urlBase = getUrlTokenBase("act7328429");
		String url = String.format("%s&groupid=%s", urlBase, groupId);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			errorCode = parseErrorCode(strResponse);
			if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == errorCode
					|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == errorCode) {
				int returnCode = relogin();
				if(returnCode == 0) {
					return deleteFriendGroup(groupId);
				}
			}
		} catch (IOException e) {			
			errorCode = YdtSdkError.ERR_BAD_NETWORK;
		}
		
		return errorCode;
	}
	
	/**
	 * 获取好友列表
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtFriendInfo getFriends() {
		// Reads the reply as friend entries through parseFriendInfo, with relogin and a retry on
		// token errors.
		YdtFriendInfo friendInfo = new YdtFriendInfo();
		
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			friendInfo.nErrorCode = YdtSdkError.ERR_NOT_LOGIN;
		}
		else {
			String urlBase = getUrlTokenBase("act3980102");
			String sign = createSign(urlBase);
			String url = String.format("%s&sign=%s", urlBase, sign);
			
			String strResponse = "";
			try {
				strResponse = getHttpsResponse(url);
				parseFriendInfo(strResponse, friendInfo);
				
				if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == friendInfo.nErrorCode
					|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == friendInfo.nErrorCode ) {
					int returnCode = relogin();
					if(returnCode == 0) {
						return getFriends();
					}
				}
			} catch (IOException e) {						
				friendInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
			}
		}
		
		return friendInfo;
	}
	
	/**
	 * 移动好友到指定分组
	 * @param friendId 好友ID
	 * @param groupId 组ID
	 * @return 成功时为0，其余为错误码
	 */
	public int moveFriendToGroup(String friendId, String groupId) {	
		// Moves a friend by id into a group by id. Both ids are inserted raw; the reply code comes
		// from parseErrorCode.
		int errorCode;
		
		if(friendId == null || friendId.length() == 0
				|| groupId == null || groupId.length() == 0) {
			errorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return errorCode;
		}
		
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			errorCode = YdtSdkError.ERR_NOT_LOGIN;
			return errorCode;
		}	
		
		String urlBase = getUrlTokenBase("act7843982");
		String url = String.format("%s&friendid=%s&groupid=%s", urlBase, friendId, groupId);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			errorCode = parseErrorCode(strResponse);
			
			if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == errorCode
					|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == errorCode) {
				int returnCode = relogin();
				if(returnCode == 0) {
					return moveFriendToGroup(friendId, groupId);
				}
			}
		} catch (IOException e) {			
			errorCode = YdtSdkError.ERR_BAD_NETWORK;
		}
		
		return errorCode;
	}
	
	/**
	 * 添加好友到指定分组
	 * @param friendName 好友用户名
	 * @param groupId 组ID
	 * @return 成功时nErrorCode为0，其余为错误码
	 */
	public YdtFriendInfo addFriendToGroup(String friendName, String groupId) {	
		// Adds a friend, chosen by user name (encoded with encodeParam), to a group, and returns
		// the friend entries contained in the reply.
		YdtFriendInfo friendInfo = new YdtFriendInfo();
		
		if(friendName == null || friendName.length() == 0
				|| groupId == null || groupId.length() == 0) {
			friendInfo.nErrorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return friendInfo;
		}
		
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			friendInfo.nErrorCode = YdtSdkError.ERR_NOT_LOGIN;
			return friendInfo;
		}	
		
		String encodedName = encodeParam(friendName);
		String urlBase = getUrlTokenBase("act3984209");
		String url = String.format("%s&friendname=%s&groupid=%s", urlBase, encodedName, groupId);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			parseFriendInfo(strResponse, friendInfo);
			
			if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == friendInfo.nErrorCode
					|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == friendInfo.nErrorCode) {
				int returnCode = relogin();
				if(returnCode == 0) {
					return addFriendToGroup(friendName, groupId);
				}
			}
		} catch (IOException e) {			
			friendInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
		}
		
		return friendInfo;
	}
	
	/**
	 * 删除好友
	 * @param friendId 好友ID
	 * @return 成功时为0，其余为错误码
	 */
	public int removeFriend(String friendId) {	
		// Removes a friend by id and returns the reply code, retrying once relogin succeeds.
		int errorCode;

		if(friendId == null || friendId.length() == 0) {
			errorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return errorCode;
		}
		
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			errorCode = YdtSdkError.ERR_NOT_LOGIN;
			return errorCode;
		}	
		
		String urlBase = getUrlTokenBase("act732891");
		String url = String.format("%s&friendid=%s", urlBase, friendId);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			errorCode = parseErrorCode(strResponse);
			
			if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == errorCode
					|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == errorCode) {
				int returnCode = relogin();
				if(returnCode == 0) {
					return removeFriend(friendId);
				}
			}
		} catch (IOException e) {			
			errorCode = YdtSdkError.ERR_BAD_NETWORK;
		}
		
		return errorCode;
	}
	
	/**
	 * 修改好友的备注
	 * @param friendId 好友的ID
	 * @param remarkName 备注名
	 * @return 成功时为0，其余为错误码
	 */
	public int modifyRemarkNameOfFriend(String friendId, String remarkName) {	
		// The remark name is URL-encoded and the friend id is sent raw. The code handling and
		// retry match removeFriend.
		int errorCode;

		if(friendId == null || friendId.length() == 0
				|| remarkName == null || remarkName.length() == 0) {
			errorCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return errorCode;
		}
		
		if(mAccessToken.length() == 0 || mAccountId.length() == 0) {
			errorCode = YdtSdkError.ERR_NOT_LOGIN;
			return errorCode;
		}	
		
		String encodedName = remarkName;
		try {
			encodedName = URLEncoder.encode(remarkName, "UTF-8");
		} catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		
		String urlBase = getUrlTokenBase("act2347982");
		String url = String.format("%s&friendid=%s&remarkname=%s", urlBase, friendId, encodedName);
		String sign = createSign(url);
		url = String.format("%s&sign=%s", url, sign);
		
		String strResponse = "";
		try {
			strResponse = getHttpsResponse(url);
			errorCode = parseErrorCode(strResponse);
			
			if(YdtSdkError.ERR_ACCESS_INVALID_TOKEN == errorCode
					|| YdtSdkError.ERR_ACCESS_DISMATCH_TOKEN == errorCode) {
				int returnCode = relogin();
				if(returnCode == 0) {
					return modifyRemarkNameOfFriend(friendId, remarkName);
				}
			}
		} catch (IOException e) {			
			errorCode = YdtSdkError.ERR_BAD_NETWORK;
		}
		
		return errorCode;
	}
	
	/**
	 * Builds friendList from datas elements: a datas start creates an entry, its child elements
	 * fill it, and the datas end appends it. The list is created only when code 0 has been read,
	 * so an entry that ends without it throws NullPointerException. The broad catch turns that
	 * into ERR_PARSE_XML_FAILED, as it does a non-numeric code.
	 */
	private void parseFriendInfo(String strXml, YdtFriendInfo friendInfo) {
		if(strXml == null || strXml.length() == 0) {
			friendInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
			return;
		}
		
		try {
			InputStream responseStream = new ByteArrayInputStream(strXml.getBytes("UTF-8"));
			
			XmlPullParser xmlParser = Xml.newPullParser();
			xmlParser.setInput(responseStream, "UTF-8");
			
			YdtFriendParam friendParam = null;
			for(int eventType = xmlParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = xmlParser.next()) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					 if("code".equals(xmlParser.getName())) {
						 friendInfo.nErrorCode = Integer.parseInt(xmlParser.nextText());
						 if(friendInfo.nErrorCode == 0) {
							 friendInfo.friendList = new ArrayList<>();
						 }
					 }
					 else if("datas".equals(xmlParser.getName())) {
						 friendParam = new YdtFriendParam();
					 }
					 else if("FriendID".equals(xmlParser.getName())) {
						// A child element that appears before any datas start finds friendParam
						// null; that exception also ends in ERR_PARSE_XML_FAILED.
						friendParam.friendId = xmlParser.nextText();
					 }
					 else if("FriendName".equals(xmlParser.getName())) {
						 friendParam.friendName = xmlParser.nextText();
					 }
					 else if("FriendNick".equals(xmlParser.getName())) {
						 friendParam.friendNickname = xmlParser.nextText();
					 }
					 else if("RemarkName".equals(xmlParser.getName())) {
						 friendParam.remarkName = xmlParser.nextText();
					 }
					 else if("GroupID".equals(xmlParser.getName())) {
						 friendParam.groupId = xmlParser.nextText();
					 }
					 else if("GroupName".equals(xmlParser.getName())) {
						 friendParam.groupName = xmlParser.nextText();
					 }
					 break;
				case XmlPullParser.END_TAG:
					 if("datas".equals(xmlParser.getName())) {
						 friendInfo.friendList.add(friendParam);
						 friendParam = null;
					 }
					 break;
				}
			}
		} catch (Exception e) {			
			friendInfo.nErrorCode = YdtSdkError.ERR_PARSE_XML_FAILED;
		}
	}
	
	/**
	 * Same scheme as parseFriendInfo, with GroupID and GroupName filling each datas entry.
	 */
	private void parseGroupInfo(String strXml, YdtFriendGroupInfo groupInfo) {
		if(strXml == null || strXml.length() == 0) {
			groupInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
			return;
		}
		
		try {
			InputStream responseStream = new ByteArrayInputStream(strXml.getBytes("UTF-8"));
			
			XmlPullParser xmlParser = Xml.newPullParser();
			xmlParser.setInput(responseStream, "UTF-8");
			
			YdtFriendGroupParam groupParam = null;
			for(int eventType = xmlParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = xmlParser.next()) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					 if("code".equals(xmlParser.getName())) {
						 groupInfo.nErrorCode = Integer.parseInt(xmlParser.nextText());
						 if(groupInfo.nErrorCode == 0) {
							 groupInfo.groupList = new ArrayList<>();
						 }
					 }
					 else if("datas".equals(xmlParser.getName())) {
						 groupParam = new YdtFriendGroupParam();
					 }
					 else if("GroupID".equals(xmlParser.getName())) {
						 groupParam.groupId = xmlParser.nextText();
					 }
					 else if("GroupName".equals(xmlParser.getName())) {
						 groupParam.groupName = xmlParser.nextText();
					 }
					 break;
				case XmlPullParser.END_TAG:
					 if("datas".equals(xmlParser.getName())) {
						 groupInfo.groupList.add(groupParam);
						 groupParam = null;
					 }
					 break;
				}
			}
		} catch (Exception e) {			
			groupInfo.nErrorCode = YdtSdkError.ERR_PARSE_XML_FAILED;
		}
	}
	
	/**
	 * Returns the value of the last code element in the reply. It gives ERR_BAD_NETWORK for a null
	 * or empty body, ERR_UNKNOWN when there is no code element, and ERR_PARSE_XML_FAILED for any
	 * parse or number error. For example, a reply containing <code>0</code> returns 0.
	 */
	private int parseErrorCode(String strXml) {
		int errorCode;
		
		if(strXml == null || strXml.length() == 0) {
			errorCode = YdtSdkError.ERR_BAD_NETWORK;
			return errorCode;
		}
		
		try {
			errorCode = YdtSdkError.ERR_UNKNOWN;
			
			InputStream responseStream = new ByteArrayInputStream(strXml.getBytes("UTF-8"));
			
			XmlPullParser xmlParser = Xml.newPullParser();
			xmlParser.setInput(responseStream, "UTF-8");
			
			for(int eventType = xmlParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = xmlParser.next()) {
				if((XmlPullParser.START_TAG == eventType) 
						&& "code".equals(xmlParser.getName())) {
					// There is no break, so when several code elements appear the last one wins.
					errorCode = Integer.parseInt(xmlParser.nextText());
				}
			}
		} catch (Exception e) {			
			errorCode = YdtSdkError.ERR_PARSE_XML_FAILED;
		}
		
		return errorCode;
	}
	
	/**
	 * Static parser shared by every device query. The list is created at START_DOCUMENT, the first
	 * event getEventType reports, so any parsed reply yields at least an empty list. Uname,
	 * Umobile and Uemail fill the reply object itself rather than an entry. Any exception,
	 * including an unparsable code or sharetype, makes the whole result ERR_PARSE_XML_FAILED.
	 */
	private static void parseDeviceInfo(String strXml,YdtDeviceInfo deviceInfo) {
		if(strXml == null || strXml.length() == 0) {
			deviceInfo.nErrorCode = YdtSdkError.ERR_BAD_NETWORK;
			return;
		}
		
		try {
			InputStream responseStream = new ByteArrayInputStream(strXml.getBytes("UTF-8"));
			
			XmlPullParser xmlParser = Xml.newPullParser();
			xmlParser.setInput(responseStream, "UTF-8");
			
			YdtDeviceParam deviceParam = null;
			for(int eventType = xmlParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = xmlParser.next()) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					deviceInfo.deviceList = new ArrayList<>();
					break;
				case XmlPullParser.START_TAG:
					 if("code".equals(xmlParser.getName())) {
						 deviceInfo.nErrorCode = Integer.parseInt(xmlParser.nextText());
					 }
					 else if("datas".equals(xmlParser.getName())) {
						 // Entries are opened only under a success code, so the code element must
						 // come before any datas element.
						 if(deviceInfo.nErrorCode == 0) {
							 deviceParam = new YdtDeviceParam();
						 }
					 }
					 else if("svrid".equals(xmlParser.getName())) {
						deviceParam.devId = xmlParser.nextText();
					 }
					 else if("depart".equals(xmlParser.getName())) {
						deviceParam.devName = xmlParser.nextText();
					 }
					 else if("svrip".equals(xmlParser.getName())) {
						deviceParam.devVNIp = xmlParser.nextText();
					 }
					 else if("vntype".equals(xmlParser.getName())) {
						deviceParam.devNetType = xmlParser.nextText();
					 }
					 else if("svruser".equals(xmlParser.getName())) {
						deviceParam.devUser = xmlParser.nextText();
						// nextText returns an empty string for an empty element, and an empty user
						// name is replaced with "admin".
						if(deviceParam.devUser.isEmpty()) {
							deviceParam.devUser = "admin";
						}
					 }
					 else if("svrpwd".equals(xmlParser.getName())) {
						deviceParam.devPassword = xmlParser.nextText();
						if(deviceParam.devPassword.isEmpty()) {
							// Likewise, an empty password becomes "888888".
							deviceParam.devPassword = "888888";
						}
					 }
					 else if("svrchns".equals(xmlParser.getName())) {
						 try {
							 deviceParam.devChannelCount = Integer.parseInt(xmlParser.nextText());
						 }
						 catch (NumberFormatException e) {
							 e.printStackTrace();
						 }
					 }
					 else if("svrport".equals(xmlParser.getName())) {
						 try {
							 deviceParam.devVNPort = Integer.parseInt(xmlParser.nextText());
						 }
						 catch (NumberFormatException e) {
							e.printStackTrace();
						 }

						 // A port of 0 after parsing falls back to 8101. Unparsable text leaves
						 // the earlier value, which is then checked the same way.
						 if(deviceParam.devVNPort == 0) {
							 deviceParam.devVNPort = 8101;
						 }
					 }
					 else if("domain".equals(xmlParser.getName())) {
						 deviceParam.devDomain = xmlParser.nextText();
					 }
					 else if("fvport".equals(xmlParser.getName())) {
						 try {
							 deviceParam.devDomainPort = Integer.parseInt(xmlParser.nextText());
						 }
						 catch (NumberFormatException e) {
							e.printStackTrace();
						 }

						 // Same fallback to 8101 for the domain port.
						 if(deviceParam.devDomainPort == 0) {
							 deviceParam.devDomainPort = 8101;
						 }
					 }
					 else if("streamip".equals(xmlParser.getName())) {
						 deviceParam.streamIp = xmlParser.nextText();
					 }
					 else if("streamport".equals(xmlParser.getName())) {
						 try {
						     deviceParam.streamPort = Integer.parseInt(xmlParser.nextText());
						 }
						 catch (NumberFormatException e) {
							e.printStackTrace();
						 }
					 }
					 else if("dvcidstr".equals(xmlParser.getName())) {
						deviceParam.devSN = xmlParser.nextText();
					 }
					 else if("sharetype".equals(xmlParser.getName())) {
						 // Unlike the port fields, this parse is unguarded, so non-numeric text
						 // fails the whole reply through the outer catch.
						 deviceParam.nShareType = Integer.parseInt(xmlParser.nextText());
					 }
					 else if("dvcownerid".equals(xmlParser.getName())) {
						 deviceParam.deviceOwnerId = xmlParser.nextText();
					 }
					 else if("dvcownername".equals(xmlParser.getName())) {
						 deviceParam.deviceOwnerName = xmlParser.nextText();
					 }
					 else if("dvcprovince".equals(xmlParser.getName())) {
						 deviceParam.province = xmlParser.nextText();
					 }
					 else if("dvccity".equals(xmlParser.getName())) {
						 deviceParam.city = xmlParser.nextText();
					 }
					 else if("dvclx".equals(xmlParser.getName())) {
						 deviceParam.longitude = xmlParser.nextText();
					 }
					 else if("dvcly".equals(xmlParser.getName())) {
						 deviceParam.latitude = xmlParser.nextText();
					 }
					 else if("Uname".equals(xmlParser.getName())) {
						 // Owner details are stored on deviceInfo rather than per entry, so the
						 // last values read win.
						 deviceInfo.ownerAccount = xmlParser.nextText();
					 }
					 else if("Umobile".equals(xmlParser.getName())) {
						 deviceInfo.ownerPhone = xmlParser.nextText();
					 }
					 else if("Uemail".equals(xmlParser.getName())) {
						 deviceInfo.ownerEmail = xmlParser.nextText();
					 }
					 break;
				case XmlPullParser.END_TAG:
					 if("datas".equals(xmlParser.getName())) {
						 // The null check skips datas blocks that were never opened because the
						 // code was not 0.
						 if(deviceParam != null) {
							 deviceInfo.deviceList.add(deviceParam);
							 deviceParam = null;
						 }
						 
					 }
					 break;
				}
				 
			}
		} catch (Exception e) {
			deviceInfo.nErrorCode = YdtSdkError.ERR_PARSE_XML_FAILED;
		}
		
	}
	
	/***
	 * 使用上次登录的账号信息重新登录
	 */
	private int relogin() {
		// Repeats the last login method with the cached credentials and push id, and returns that
		// login's error code. Each login method rewrites mAccountId and the token on success, so
		// callers can then retry with a new URL. It returns ERR_INVALID_PARAMETER if no login type
		// has been recorded.
		int returnCode;
		
		// An empty cached name or password passes this check, but the login call then rejects it
		// with ERR_INVALID_PARAMETER.
		if(mAccountType == ACCOUNT_TYPE_UNKNOWN
				|| mAccountName == null
				|| mAccountPassword == null) {
			returnCode = YdtSdkError.ERR_INVALID_PARAMETER;
			return returnCode;
		}
		
		/*根据前次登录的登录方式，再次登录*/
		returnCode = YdtSdkError.ERR_UNKNOWN;
		switch (mAccountType) {
			case ACCOUNT_TYPE_YDT:
				// loginByYdtAccount encodes the plain cached password again and sets mAccountType
				// again.
				YdtUserInfo ydtUserInfo = loginByYdtAccount(mAccountName, mAccountPassword, mPushId);
				returnCode = ydtUserInfo.nErrorCode;
				break;
			case ACCOUNT_TYPE_QQ:
				YdtUserInfo qqUserInfo = loginYdtByQQ(mAccountName, mAccountPassword, mPushId);
				returnCode = qqUserInfo.nErrorCode;
				break;
			case ACCOUNT_TYPE_WEIXIN:
				YdtUserInfo wexinUserInfo = loginYdtByWeiXin(mAccountName, mAccountPassword, mPushId);
				returnCode = wexinUserInfo.nErrorCode;
				break;
			case ACCOUNT_TYPE_WEIBO:
				YdtUserInfo weiboUserInfo = loginYdtByWeiBo(mAccountName, mAccountPassword, mPushId);
				returnCode = weiboUserInfo.nErrorCode;
				break;
			// Any unlisted type returns the ERR_UNKNOWN preset above.
			default:
				break;
		}
		
		return returnCode;
	}
	
	/**
	 * URL-encodes one query value as UTF-8; the value is returned unchanged if that fails.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return value;
		}
	}
	
	/**
	 * Builds the unauthenticated prefix: developer id and action in the path, then appid, a
	 * millisecond timestamp and imei. The timestamp changes on every call, so each request builds
	 * and signs its own URL. The fixed locale keeps the 13-digit timestamp in ASCII digits.
	 */
	private String getUrlBase(String actionName) {
		String urlBase = String.format(Locale.CHINA,
				"https://cloud-api.example/%s/010100FF/%s/?appid=%s&timestamp=%d&imei=%s",
				mDeveloperId, actionName, mAppId, System.currentTimeMillis(), mImei);
		
		return urlBase;
	}
	
	/**
	 * Same prefix plus uid and token, both read from the session fields at call time and inserted
	 * unencoded. This is why a retry after relogin must rebuild the URL instead of resending the
	 * old one.
	 */
	private String getUrlTokenBase(String actionName) {
		String urlBase = String.format(Locale.CHINA,
				"https://cloud-api.example/%s/010100FF/%s/?appid=%s&timestamp=%d&imei=%s&uid=%s&token=%s",
				mDeveloperId, actionName, mAppId, System.currentTimeMillis(),
				mImei, mAccountId, mAccessToken);
		
		return urlBase;
	}
	
	/**
	 * 以URL加AppKey计算MD5签名
	 */
	private String createSign(String urlBase) {
		// The sign is MD5 over the exact URL text followed by mAppKey, with no separator. Changing
		// any character, including the order of parameters, changes the sign.
		StringBuilder md5Source = new StringBuilder(urlBase);
		md5Source.append(mAppKey);
	
		StringBuilder strSign = new StringBuilder();			
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, which on Android is UTF-8.
			md5.update(md5Source.toString().getBytes());
			
			byte[] md5Bytes = md5.digest();
			int i;
			for(i = 0; i < md5Bytes.length; i++) {
				// %02x prints a byte as unsigned two-digit hex: (byte)-85 becomes "ab" and 5
				// becomes "05", giving 32 characters for the 16-byte digest.
				strSign.append(String.format("%02x", md5Bytes[i]));
			}
		} catch (NoSuchAlgorithmException e) {
			// If MD5 were unavailable, the sign would be an empty string.
			e.printStackTrace();
		}
		
		return strSign.toString();
	}
	
	/**
	 * Plain HttpURLConnection counterpart of getHttpsResponse, used by getDevicesFromPlatform.
	 * Besides the connection type, it differs in which exceptions it rethrows as IOException:
	 * PatternSyntaxException and MalformedURLException instead of SecurityException.
	 */
	private static String getHttpResponse(String strUrl) throws IOException {
		String strResponse = null;
		HttpURLConnection httpUrlConnection = null;
		
		try {
			/*去除指令中的空格*/
			Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
			strUrl = pattern.matcher(strUrl).replaceAll("");

			URL url = new URL(strUrl);
			httpUrlConnection = (HttpURLConnection) url.openConnection();
			httpUrlConnection.setConnectTimeout(CONNECTION_TIME_OUT);
			httpUrlConnection.setRequestMethod("GET");
			httpUrlConnection.setUseCaches(false);
			httpUrlConnection.setRequestProperty("Charsert", "UTF-8");
			httpUrlConnection.setDoInput(true);
			httpUrlConnection.setReadTimeout(RECEIVE_TIME_OUT);
			
			int resposneCode = httpUrlConnection.getResponseCode();
			// Returns null for any status other than 200 and for an explicit zero Content-Length;
			// an unknown length of -1 still reads the body.
			if(HttpURLConnection.HTTP_OK == resposneCode) { 
				if(httpUrlConnection.getContentLength() != 0) {		
					InputStream urlStream = httpUrlConnection.getInputStream();		
					strResponse = InputStreamToString(urlStream);		
				}
			}
		} catch (PatternSyntaxException e) {
			throw new IOException();
		} catch (MalformedURLException e) {		
			throw new IOException();
		}
		finally {
			// The connection is disconnected on every path, including when an exception
			// propagates.
			if(httpUrlConnection != null) {
				httpUrlConnection.disconnect();
			}
		}
		
		return strResponse;
	}

	/**
	 * Performs a GET on the whitespace-stripped URL and returns the body text or null; callers
	 * treat null like an empty body. The connection is cast to HttpsURLConnection, so the URL must
	 * use https. Connection and read problems propagate as IOException.
	 */
	private static String getHttpsResponse(String strUrl) throws IOException {
		String strResponse = null;
		HttpsURLConnection httpsUrlConnection = null;

		try {
			/*去除指令中的空格*/
			Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
			strUrl = pattern.matcher(strUrl).replaceAll("");

			URL url = new URL(strUrl);
			httpsUrlConnection = (HttpsURLConnection) url.openConnection();

			httpsUrlConnection.setConnectTimeout(CONNECTION_TIME_OUT);
			httpsUrlConnection.setRequestMethod("GET");
			httpsUrlConnection.setUseCaches(false);
			httpsUrlConnection.setRequestProperty("Charsert", "UTF-8");
			httpsUrlConnection.setDoInput(true);
			httpsUrlConnection.setReadTimeout(RECEIVE_TIME_OUT);

			int resposneCode = httpsUrlConnection.getResponseCode();
			if (HttpURLConnection.HTTP_OK == resposneCode) {
				if (httpsUrlConnection.getContentLength() != 0) {
					InputStream urlStream = httpsUrlConnection.getInputStream();
					strResponse = InputStreamToString(urlStream);
				}
			}
		} catch (SecurityException e) {
			throw new IOException();
		} finally {
			if (httpsUrlConnection != null) {
				httpsUrlConnection.disconnect();
			}
		}

		return strResponse;
	}

	/**
	 * Copies the stream one byte at a time until read returns -1, then decodes the bytes with the
	 * platform default charset. Any exception while reading gives null, which the parsers treat as
	 * an empty reply.
	 */
	private static String InputStreamToString(InputStream urlStream) {
		try {
			ByteArrayOutputStream baos = new  ByteArrayOutputStream();
			int nReadLen;
			while(true) {
				nReadLen = urlStream.read();
				
				if(-1 == nReadLen) {
					break;
				}
				
				baos.write(nReadLen);
			}
				
			return baos.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * The alarm calls pass the cached account id, which is empty until a login succeeds and empty
	 * again after logoutYdt.
	 */
	public int bindDeviceAlarm(String devId, String devPwd, int isUnbundlingOld, int isAutoDeploy) {
		return alarmNetCtrl.bindDeviceAlarm(mAccountId, devId, devPwd, isUnbundlingOld, isAutoDeploy);
	}
	
	public AlarmInformation getSingleAlarmInfo(String alarmId) {
		return alarmNetCtrl.getSingleAlarmInfo(mAccountId, alarmId);
	}
	
	public AlarmInformation getAlarmList(String deviceId, long startTime, long endTime, int nStartNum, int nAlarmTotal) {
		return alarmNetCtrl.getAlarmList(mAccountId, deviceId, startTime, endTime, nStartNum, nAlarmTotal);
	}

    /**
     * Static pass-through to the alarm controller's JSON parser; it needs no session.
     */
    public static AlarmParam parseAlarmJson(String strJson) {
        return AlarmNetCtrl.parseAlarmJson(strJson);
    }
	
	/**
	 * Static query of a separate platform given by host and port, using a user name and password
	 * instead of the session; only the credentials are encoded, with Uri.encode. Each device
	 * element becomes a PlatformDeviceParam appended at its end tag.
	 */
	public static PlatformDeviceInfo getDevicesFromPlatform(
			String platformIp, int platformPort, String username, String pasword) {
		PlatformDeviceInfo deviceInfo = new PlatformDeviceInfo();

		String url = String.format(Locale.CHINA, "https://%s:%d/ci/?act=0&username=%s&password=%s",
				platformIp, platformPort, Uri.encode(username), Uri.encode(pasword));

		String strResponse = "";
		try {
			strResponse = getHttpResponse(url);
			// Set after the request, so a null body or a reply without a code element reports
			// ERR_BAD_NETWORK.
			deviceInfo.errorCode = YdtSdkError.ERR_BAD_NETWORK;

			if (strResponse != null) {
				InputStream responseStream = new ByteArrayInputStream(strResponse.getBytes("UTF-8"));
				
				XmlPullParser xmlParser = Xml.newPullParser();
				xmlParser.setInput(responseStream, "UTF-8");
				
				PlatformDeviceParam deviceParam = null;
				for(int eventType = xmlParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = xmlParser.next()) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						 if("code".equals(xmlParser.getName())) {
							 deviceInfo.errorCode = Integer.parseInt(xmlParser.nextText());
							 // The server value -3007 is reported to callers as -1017.
							 if(deviceInfo.errorCode == -3007) {
								 deviceInfo.errorCode = -1017;
							 }
						 }
						 else if("device".equals(xmlParser.getName())) {
                             // The list is created on the first device element, so a reply without
                             // devices leaves it as constructed.
                             if (deviceInfo.deviceList == null) {
                                 deviceInfo.deviceList = new ArrayList<>();
                             }

							 deviceParam = new PlatformDeviceParam();
						 }
						 else if("dev_id".equals(xmlParser.getName())) {
							 deviceParam.deviceId = xmlParser.nextText();
						 }
						 else if("dev_name".equals(xmlParser.getName())) {
							 deviceParam.deviceName = xmlParser.nextText();
						 }
						 else if("dev_desc".equals(xmlParser.getName())) {
							 deviceParam.deviceDesc = xmlParser.nextText();
						 }
						 else if("region_name".equals(xmlParser.getName())) {
							 deviceParam.regionName = xmlParser.nextText();
						 }
						 else if("chan_count".equals(xmlParser.getName())) {
							 String strChanCount = xmlParser.nextText();
							 // Numeric fields are parsed only when non-empty, so an empty
							 // chan_count, media_port, media_port2 or online keeps its earlier
							 // value.
							 if(strChanCount != null && strChanCount.length() > 0) {
								 deviceParam.channelCount = Integer.parseInt(strChanCount);
							 }
							
						 }
						 else if("media_ip".equals(xmlParser.getName())) {
							 deviceParam.mediaLanAddress = xmlParser.nextText();
						 }
						 else if("media_port".equals(xmlParser.getName())) {
							 String strLanPort = xmlParser.nextText();
							 if(strLanPort != null && strLanPort.length() > 0) {
								 deviceParam.mediaLanPort = Integer.parseInt(strLanPort);
							 }
						 }
						 else if("media_ip2".equals(xmlParser.getName())) {
							 deviceParam.mediaWanAddress = xmlParser.nextText();
						 }
						 else if("media_port2".equals(xmlParser.getName())) {
							 String strWanPort = xmlParser.nextText();
							 if(strWanPort != null && strWanPort.length() > 0) {
								 deviceParam.mediaWanPort = Integer.parseInt(strWanPort);
							 }
						 }
						 else if("dev_user".equals(xmlParser.getName())) {
							 deviceParam.deviceUser = xmlParser.nextText();
						 }
						 else if("dev_pwd".equals(xmlParser.getName())) {
							 deviceParam.devicePassword = xmlParser.nextText();
						 }
						 else if("dev_sn".equals(xmlParser.getName())) {
							 deviceParam.deviceMac = xmlParser.nextText();
							
							 // deviceSn is the last 8 characters of dev_sn: "0011AABBCCDD" (12
							 // characters) gives index 4 and "AABBCCDD". Values of 8 characters or
							 // fewer are used whole.
							 if(deviceParam.deviceMac != null && deviceParam.deviceMac.length() > 0) {
								 /*设备SN取MAC的后8位*/
								 int substrIndex = deviceParam.deviceMac.length() - 8;
								 
								 if(substrIndex > 0) {
									 deviceParam.deviceSn = deviceParam.deviceMac.substring(substrIndex);
								 }
								 else {
									 deviceParam.deviceSn = deviceParam.deviceMac;
								 }
							 }
						 }
						 else if("online".equals(xmlParser.getName())) {
							 String strOnlineState = xmlParser.nextText();
							 if(strOnlineState != null && strOnlineState.length() > 0) {
								 deviceParam.onlineState = Integer.parseInt(strOnlineState);
							 }
						 }
						 break;
					case XmlPullParser.END_TAG:
						 // Appends the entry opened by the matching device start tag.
						 if("device".equals(xmlParser.getName())) {
							 deviceInfo.deviceList.add(deviceParam);
						 }
						 break;
					}				 
				}
			}
    	} catch (IOException e) {
    		// A network failure replaces any code read so far.
    		deviceInfo.errorCode = YdtSdkError.ERR_BAD_NETWORK;
    	} catch (XmlPullParserException e) {
    		deviceInfo.errorCode = YdtSdkError.ERR_PARSE_XML_FAILED;
    	}
		
		return deviceInfo;
	}
}
