/*
 * Adapts the byte-array callbacks of AsyncHttpResponseHandler to String ones. Each override
 * decodes the body with the handler's charset via decodeBody and hands the text to the matching
 * abstract method that subclasses implement.
 */
package com.b.a.http;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public abstract class TextResponseHandler extends AsyncHttpResponseHandler {
	public TextResponseHandler(String encoding) {
		setCharset(encoding);
	}

	/**
	 * Returns null for a null body, and also for an unsupported charset name after logging it.
	 * Otherwise only the first character is removed when it is the byte order mark, so a body
	 * decoding to the mark followed by ok yields ok.
	 */
	public static String decodeBody(byte[] body, String charset) {
		try {
			String text = body == null ? null : new String(body, charset);
			// strip a leading byte order mark
			if (text != null && text.startsWith("\uFEFF"))
				return text.substring(1);

			return text;
		} catch (UnsupportedEncodingException e) {
			Log.e("TextHttpResponseHandler", "Encoding response into string failed", e);
			return null;
		}
	}

	public abstract void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable);

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable throwable) {
		onFailure(statusCode, headers,
				decodeBody(responseBody, getCharset()), throwable);
	}

	public abstract void onSuccess(int statusCode, Header[] headers,
			String responseString);

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		onSuccess(statusCode, headers,
				decodeBody(responseBody, getCharset()));
	}
}
