/*
 * Maps each cloud operation onto one HTTP call through HttpClientHelper: it builds the URL with
 * the stored token, a parameter or JSON body map, the expected Info subtype and a handler that
 * relays the result to the caller's callback. The token request alone uses the bare base URL and
 * reports the new token to TokenListener, which WeijuManage uses to save it. WeijuManage builds a
 * client per command, so its token is fixed for the client's life.
 */
package com.cynonex.weiju.adapter;

import android.content.Context;

import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.apartment.ApartmentInfoList;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfo;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfoList;
import com.cynonex.weiju.info.token.AccessTokenInfo;
import com.cynonex.weiju.info.unlock.CreateUnlockFaceWaveInfo;
import com.cynonex.weiju.info.unlock.CreateUnlockWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockFaceWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockWaveInfo;
import com.cynonex.weiju.info.voip.MonitorInfoList;
import com.cynonex.weiju.info.voip.VoipInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** The cloud's REST endpoints; every call but the token request carries access_token in the query. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ApiClient {
	public static final String BASE_URL = "https://203.0.113.40:8086/weiju/v1";
	// One timeout value shared by every request.
	static final int TIMEOUT = 15000;

	public interface TokenListener {
		void onToken(String accessToken);
	}

	private final Context context;
	// Read once at construction; a token returned by accessToken is not applied to this instance,
	// only passed to the listener.
	private final String accessToken;
	private final TokenListener tokenListener;

	public ApiClient(Context context, String accessToken, TokenListener tokenListener) {
		this.context = context;
		this.accessToken = accessToken;
		this.tokenListener = tokenListener;
	}

	private String url(String path) {
		// A null token becomes an empty query value, so the request still carries access_token=.
		return BASE_URL + path + "?access_token=" + (accessToken == null ? "" : accessToken);
	}

	private static Map<String, Object> page(int count, int cursor, Date startTime) {
		// Builds list paging parameters: page(20, 0, null) gives count 20 and cursor 0 with no
		// start_time, while a Date adds start_time as epoch milliseconds from getTime().
		Map<String, Object> params = new HashMap<>();
		params.put("count", count);
		params.put("cursor", cursor);
		if (startTime != null)
			params.put("start_time", startTime.getTime());
		return params;
	}

	public void accessToken(String appId, String appSecret, String userId, int type, final CommandCallback callback) {
		Map<String, Object> body = new HashMap<>();
		body.put("app_id", appId);
		body.put("app_secret", appSecret);
		body.put("user_id", userId);
		body.put("type", type);
		// Posted to the bare base URL with no access_token query.
		HttpClientHelper.postJson(context, BASE_URL + "/oauth/token", body, TIMEOUT, AccessTokenInfo.class,
				new ResponseHandler<AccessTokenInfo>() {
					@Override
					public void onSuccess(AccessTokenInfo result) {
						// tokenListener is called without a null check, so a client used for this
						// request needs one; the caller's callback is optional here.
						tokenListener.onToken(result.getAccess_token());
						if (callback != null)
							callback.onSuccess();
					}

					@Override
					public void onFailure(CommandError commandError) {
						if (callback != null)
							callback.onFailure(commandError);
					}
				});
	}

	public void obtainApartmentList(int count, int cursor, Date startTime, InfoCallback callback) {
		// Each handler below is given this client and the caller's callback; what reaches the
		// callback is decided in the handler class.
		HttpClientHelper.getWithParams(context, url("/apartments"), page(count, cursor, startTime), TIMEOUT,
				ApartmentInfoList.class, new ApartmentInfoListHandler(this, callback));
	}

	public void bindApartmentByCode(String code, InfoCallback callback) {
		Map<String, Object> body = new HashMap<>();
		body.put("code", code);
		HttpClientHelper.postJson(context, url("/apartments/bind"), body, TIMEOUT, ApartmentInfo.class,
				new ApartmentInfoHandler(this, callback));
	}

	public void unbindApartment(String apartmentId, CommandCallback callback) {
		// The apartment id goes into the path and no parameters are sent.
		HttpClientHelper.deleteWithParams(context, url("/apartments/" + apartmentId), null, TIMEOUT, Info.class,
				new CommandCallbackHandler(this, callback));
	}

	public void obtainMonitorList(String apartmentId, int count, int cursor, Date startTime, InfoCallback callback) {
		HttpClientHelper.getWithParams(context, url("/apartments/" + apartmentId + "/monitors"),
				page(count, cursor, startTime), TIMEOUT, (Class) MonitorInfoList.class, new InfoCallbackHandler(this, callback));
	}

	public void obtainVoipInfo(InfoCallback callback) {
		HttpClientHelper.getWithParams(context, url("/voip"), null, TIMEOUT, (Class) VoipInfo.class,
				new InfoHandler(this, callback));
	}

	public void cloudUnlock(int communityId, String deviceCode, String apartmentId, CommandCallback callback) {
		// Differs from cloudUnlockByGroup only in sending apartment_id instead of group, and in
		// its path.
		Map<String, Object> body = new HashMap<>();
		body.put("community_id", communityId);
		body.put("device_code", deviceCode);
		body.put("apartment_id", apartmentId);
		HttpClientHelper.postJson(context, url("/unlock/cloud"), body, TIMEOUT, Info.class,
				new SimpleCommandHandler(this, callback));
	}

	public void cloudUnlockByGroup(int communityId, String deviceCode, String group, CommandCallback callback) {
		Map<String, Object> body = new HashMap<>();
		body.put("community_id", communityId);
		body.put("device_code", deviceCode);
		body.put("group", group);
		HttpClientHelper.postJson(context, url("/unlock/cloud_group"), body, TIMEOUT, Info.class,
				new SimpleCommandHandler(this, callback));
	}

	public void codeUnlock(String code, String apartmentId, CommandCallback callback) {
		Map<String, Object> body = new HashMap<>();
		body.put("code", code);
		body.put("apartment_id", apartmentId);
		HttpClientHelper.postJson(context, url("/unlock/code"), body, TIMEOUT, Info.class,
				new VoidCommandHandler(this, callback));
	}

	public void createUnlockPassword(String apartmentId, int count, InfoCallback callback) {
		// Only count goes in the body; the apartment is identified by the path.
		Map<String, Object> body = new HashMap<>();
		body.put("count", count);
		HttpClientHelper.postJson(context, url("/apartments/" + apartmentId + "/passwords"), body, TIMEOUT,
				UnlockPasswordInfo.class, new UnlockPasswordHandler(this, callback));
	}

	public void obtainUnlockPasswordList(String apartmentId, InfoCallback callback) {
		HttpClientHelper.getWithParams(context, url("/apartments/" + apartmentId + "/passwords"), null, TIMEOUT,
				UnlockPasswordInfoList.class, new UnlockPasswordListHandler(this, callback));
	}

	public void createUnlockWave(String apartmentId, int type, InfoCallback callback) {
		Map<String, Object> body = new HashMap<>();
		body.put("type", type);
		// The handler also gets the context and a key built from apartment and type; apartment
		// "a1" with type 2 gives "unlock_wave_a1_2".
		HttpClientHelper.postJson(context, url("/apartments/" + apartmentId + "/waves"), body, TIMEOUT,
				CreateUnlockWaveInfo.class,
				new CreateUnlockWaveHandler(this, context, "unlock_wave_" + apartmentId + "_" + type, callback));
	}

	public void obtainUnlockWaveList(String apartmentId, int type, int page, int size, InfoCallback callback) {
		// Unlike the other lists, this one pages with page and size instead of count, cursor and
		// start_time.
		Map<String, Object> params = new HashMap<>();
		params.put("type", type);
		params.put("page", page);
		params.put("size", size);
		HttpClientHelper.getWithParams(context, url("/apartments/" + apartmentId + "/waves"), params, TIMEOUT,
				(Class) com.cynonex.weiju.info.unlock.UnlockWaveInfoList.class, new DefaultInfoHandler(this, callback));
	}

	public void obtainUnlockWaveDetail(String apartmentId, String waveId, InfoCallback callback) {
		HttpClientHelper.getWithParams(context, url("/apartments/" + apartmentId + "/waves/" + waveId), null, TIMEOUT,
				UnlockWaveInfo.class, new UnlockWaveHandler(this, callback));
	}

	public void createUnlockFaceWave(String apartmentId, InfoCallback callback) {
		// Sends a null body; the apartment in the path is the only input.
		HttpClientHelper.postJson(context, url("/apartments/" + apartmentId + "/face_waves"), null, TIMEOUT,
				CreateUnlockFaceWaveInfo.class, new CreateUnlockFaceWaveHandler(this, callback));
	}

	public void obtainUnlockFaceWave(String apartmentId, String faceWaveId, InfoCallback callback) {
		HttpClientHelper.getWithParams(context, url("/apartments/" + apartmentId + "/face_waves/" + faceWaveId), null,
				TIMEOUT, UnlockFaceWaveInfo.class, new UnlockFaceWaveHandler(this, callback));
	}
}
