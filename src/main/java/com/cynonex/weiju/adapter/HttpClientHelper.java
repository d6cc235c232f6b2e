/*
 * Sends JSON requests through the loopj HTTP client and wraps each caller's ResponseHandler in a
 * JsonResponseHandler. That handler parses the reply with the shared Gson into the given result
 * class. postJson and putJson build a JSON body from a map, while getWithParams and
 * deleteWithParams append the map to the URL as query pairs. Every method picks its client through
 * selectClient, which first sets that shared client's timeout.
 */
package com.cynonex.weiju.adapter;

import android.content.Context;
import android.os.Looper;

import com.cynonex.weiju.SdkLog;
import com.cynonex.weiju.info.Info;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.entity.StringEntity;
import org.json.JSONObject;

public final class HttpClientHelper {
	/**
	 * Shared with JsonResponseHandler, which uses it to parse both result bodies and CommandError
	 * bodies.
	 */
	protected static final Gson gson = new Gson();

	/**
	 * The main thread goes to asyncClient, every other thread to syncClient. Both are shared statics,
	 * and client is handed to whichever is picked.
	 */
	private static AsyncHttpClient selectClient(int client) {
		AsyncHttpClient httpUtils;
		if (Looper.myLooper() == Looper.getMainLooper()) {// 主线程
			// Both clients are static, so this timeout stays in effect for every later request on
			// the same client, not just this one.
			asyncClient.setTimeout(client);
			httpUtils = asyncClient;
		} else {
			syncClient.setTimeout(client);
			// A SyncHttpClient runs the request on the calling thread, so the call returns only
			// after the handler has been called.
			httpUtils = syncClient;
		}
		return httpUtils;
	}

	protected static <Result extends Info> RequestHandle postJson(Context context, String url,
			Map<String, Object> bodyData, int client,Class<Result> resultClass,
			ResponseHandler<Result> callback) {
		JSONObject json = new JSONObject();
		StringEntity entity = null;
		try {
			// A null or empty map still produces the body "{}", because the entity is built from
			// the empty JSONObject.
			if (bodyData != null && !bodyData.isEmpty()) {
				for (Map.Entry<String, Object> entry : bodyData.entrySet()) {
					json.put(entry.getKey(), entry.getValue());
				}
			}
			entity = new StringEntity(json.toString(), "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		SdkLog.debug("weiju_sdk_http", "url:" + url + " body:" + json.toString());
		return selectClient(client).post(context, url, entity,"application/json", new JsonResponseHandler<Result>(
				resultClass, callback));
	}

	protected static <Result extends Info> RequestHandle putJson(Context context, String url,
			Map<String, Object> bodyData,int client, Class<Result> resultClass,
			ResponseHandler<Result> callback) {
		StringEntity entity = null;
		JSONObject json = new JSONObject();
		try {
			if (bodyData != null && !bodyData.isEmpty()) {
				for (Map.Entry<String, Object> entry : bodyData.entrySet()) {
					json.put(entry.getKey(), entry.getValue());
				}
				// Unlike in postJson, the entity is created only when the map has entries. A null
				// or empty map sends a PUT with a null entity, even though the log still shows
				// "{}".
				entity = new StringEntity(json.toString(), "utf-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		SdkLog.debug("weiju_sdk_http", "url:" + url + " body:" + json.toString());
		return selectClient(client).put(context, url, entity,"application/json", new JsonResponseHandler<Result>(
				resultClass, callback));
	}

	protected static <Result extends Info> RequestHandle getWithParams(Context context, String url,
			Map<String, Object> params, int client,
			Class<Result> resultClass, ResponseHandler<Result> callback) {

		if (params != null && !params.isEmpty()) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				// Each pair is prefixed with "&", so url is expected to already contain a "?"
				// part. Only values are encoded, and keys go in as they are. Example: "/a?x=1"
				// with id=5 and name="a b" becomes "/a?x=1&id=5&name=a+b". Pair order follows the
				// map's iteration order.
				url += "&" + entry.getKey() + "=" + encodeParam(entry.getValue());
			}

		}
		SdkLog.debug("weiju_sdk_http", "url:" + url);
		return selectClient(client).get(context, url, new JsonResponseHandler<Result>(
				resultClass, callback));
	}
	

	protected static <Result extends Info> RequestHandle deleteWithParams(Context context, String url,
			Map<String, Object> params, int client,
			Class<Result> resultClass, ResponseHandler<Result> callback) {

		if (params != null && !params.isEmpty()) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				// Query pairs are built exactly as in getWithParams, but the request is sent as a
				// DELETE.
				url += "&" + entry.getKey() + "=" + encodeParam(entry.getValue());
			}

		}
		SdkLog.debug("weiju_sdk_http", "url:" + url);
		return selectClient(client).delete(context, url, new JsonResponseHandler<Result>(
				resultClass, callback));
	}

	/**
	 * These are set when the class loads, before any method above can run, and every caller shares
	 * them.
	 */
	private static SyncHttpClient syncClient = new SyncHttpClient();
	private static AsyncHttpClient asyncClient = new AsyncHttpClient();

	private static String encodeParam(Object value) {
		try {
			// A null value becomes the text "null" through String.valueOf, and spaces become "+".
			// Because UTF-8 is a charset Java must support, the fallback below that returns the
			// raw text is not expected to be reached.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}

}
