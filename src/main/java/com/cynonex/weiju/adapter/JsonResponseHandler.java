/*
 * Bridges loopj's BaseJsonHttpResponseHandler to the SDK's typed ResponseHandler. The library
 * hands the raw body to parseResponse, which parses successful, non-empty bodies into resultClass
 * with the shared Gson and returns null in every other case. The library then calls onSuccess or
 * onFailure, and these cast the parsed object and delegate to handleSuccess or handleFailure.
 * Those two turn each outcome into either callback.onSuccess with the parsed result or
 * callback.onFailure with a CommandError, taken from the body when possible and otherwise built
 * from the status code and the throwable.
 */
package com.cynonex.weiju.adapter;

import android.text.TextUtils;

import com.cynonex.weiju.SdkLog;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;

import com.google.gson.JsonParseException;

import com.loopj.android.http.BaseJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class JsonResponseHandler<Result extends Info> extends BaseJsonHttpResponseHandler {
	protected final String tag = "weiju_sdk";
	private Class<Result> resultClass;
	private ResponseHandler<Result> callback;

	public JsonResponseHandler(Class<Result> resultClass,
			ResponseHandler<Result> callback) {
		this.resultClass = resultClass;
		this.callback = callback;
	}

	protected Result parseResult(String rawJson, boolean isFailure)
			throws Throwable {
		// An empty or null body, and every failure body, is only logged and yields null. A Gson
		// error on a success body leaves this method through its throws clause.
		if (!TextUtils.isEmpty(rawJson)) {
			if (!isFailure) {
				SdkLog.debug(tag, "成功 " + rawJson);
				Result result = HttpClientHelper.gson.fromJson(rawJson,
						resultClass);
				return result;
			} else {
				SdkLog.debug(tag, "失败 " + rawJson);
			}

		} else {
			SdkLog.debug(tag, "未知 " + rawJson);
		}

		return null;
	}

	public void handleSuccess(int statusCode, Header[] headers,
			String rawJsonResponse, Result response) {
		if (callback != null) {
			// Only exactly 200 counts as success. Any other code reaching this method, such as 201
			// or 204, is reported as a failure, with the body read as a CommandError. A 200 with
			// an empty body calls onSuccess with a null result.
			if (statusCode == 200) {
				callback.onSuccess(response);
			} else {
				SdkLog.debug(tag, "failure_1 statusCode:" + statusCode + " rawJson:" + rawJsonResponse);
				// 未响应成功
				CommandError commandError = HttpClientHelper.gson.fromJson(
						rawJsonResponse,CommandError.class);
				callback.onFailure(commandError);
			}
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String rawJsonResponse,
			Object response) {
		// The cast is unchecked. response is whatever parseResponse returned, which is a Result or
		// null.
		handleSuccess(statusCode, headers, rawJsonResponse, (Result) response);
	}

	public void handleFailure(int statusCode, Header[] headers,
			Throwable throwable, String rawData, Result errorResponse) {
		if (callback != null) {
			// When a parsed error object is present, the raw body is read again as a CommandError,
			// and its status and message are logged before being reported.
			if (errorResponse != null) {
				//与服务器连接建立后返回的错误。
				CommandError commandError = HttpClientHelper.gson.fromJson(
						rawData, CommandError.class);
				SdkLog.error(tag,
						"failure_2 statusCode:" + statusCode
								+ " result code:" + commandError.getStatus()
								+ " commandError:" + commandError.getMessage());
				callback.onFailure(commandError);
			} else {
				if (!TextUtils.isEmpty(rawData)) {
					// For 400 and 500, the body is tried as CommandError JSON. If Gson rejects the
					// text, the error is instead built from the HTTP status and the throwable's
					// messages, so the caller still gets the status code.
					if (statusCode == 400 || statusCode == 500) {
						SdkLog.debug(tag, "failure_3 statusCode:" + statusCode + " rawJson:" + rawData);
						CommandError commandError;
						try {
							commandError = HttpClientHelper.gson.fromJson(
									rawData, CommandError.class);
						} catch (JsonParseException e) {
							commandError = new CommandError();
							commandError.setStatus(statusCode);
							commandError.setException(throwable
									.getLocalizedMessage());
							commandError.setMessage(throwable.getMessage());
						}
						callback.onFailure(commandError);
					} else {
						// Any other status that has a body, such as 404 or 503, ignores the body
						// content and builds the error from the status and the throwable.
						SdkLog.error(tag,
								"failure_4 statusCode:" + statusCode
										+ " rawJson:" + rawData + " throwable:"
										+ throwable.getLocalizedMessage());
						CommandError commandError = new CommandError();
						commandError.setStatus(statusCode);
						commandError.setException(throwable
								.getLocalizedMessage());
						commandError.setMessage(throwable.getMessage());
						callback.onFailure(commandError);
					}
				} else {
					// Example: a failure with status 0 and an empty body is reported with status
					// 1000001, while a 401 with an empty body keeps 401.
					if(statusCode==0)// 无状态码时使用默认错误码
						statusCode=1000001;
					SdkLog.error(tag,
							"failure_5 statusCode:" + statusCode
									+ " rawJson:" + rawData + " throwable:"
									+ throwable.getLocalizedMessage());
					CommandError commandError = new CommandError();
					commandError.setStatus(statusCode);
					commandError.setException(throwable.getLocalizedMessage());
					commandError.setMessage(throwable.getMessage());
					callback.onFailure(commandError);
				}

			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			String rawData, Object errorResponse) {
		handleFailure(statusCode, headers, throwable, rawData,
				(Result) errorResponse);
	}

	@Override
	protected Object parseResponse(String rawData, boolean isFailure)
			throws Throwable {
		// The library calls this with the raw body; the returned object is what onSuccess and
		// onFailure later receive as response or errorResponse.
		return parseResult(rawData, isFailure);
	}
}
