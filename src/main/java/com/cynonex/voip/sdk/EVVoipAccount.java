/*
 * Holds a SIP account's username, display name and domain, plus an optional door-station payload
 * parsed from JSON. The login state starts at NONE and changes only through the package-private
 * setState, which notifies the registered callback; EVVoipManager drives it from registration
 * events.
 */
package com.cynonex.voip.sdk;

import org.json.JSONObject;

public class EVVoipAccount {
	public enum AccountState {
		NONE, LOGINPROCESS, ONLINE, OFFLINE
	}

	public interface AccountStateCallback {
		void onState(AccountState state);
	}

	/** What a calling door station sends along: its device code, community id and unlock group. */
	public static class PayLoad {
		private final String deviceCode;
		private final int cid;
		private final String group;

		PayLoad(String deviceCode, int cid, String group) {
			this.deviceCode = deviceCode;
			this.cid = cid;
			this.group = group;
		}

		public String getDeviceCode() {
			return deviceCode;
		}

		public int getCid() {
			return cid;
		}

		public String getGroup() {
			return group;
		}
	}

	private final String username;
	private final String displayName;
	private final String domain;
	private PayLoad payLoad;
	private AccountState state = AccountState.NONE;
	private AccountStateCallback accountStateCallback;

	EVVoipAccount(String username, String displayName, String domain) {
		this.username = username;
		this.displayName = displayName;
		this.domain = domain;
	}

	/** payload: JSON {"device_code","cid","group"}; a missing or unreadable payload gives none. */
	EVVoipAccount(String username, String displayName, String domain, String payload) {
		this(username, displayName, domain);
		if (payload != null) {
			try {
				JSONObject json = new JSONObject(payload);
				// optString yields an empty string and optInt yields 0 for a missing key, so
				// {"device_code":"A","cid":3} gives group ""; text that is not JSON throws, is
				// logged, and leaves payLoad null.
				this.payLoad = new PayLoad(json.optString("device_code"), json.optInt("cid"), json.optString("group"));
			} catch (Exception e) {
				EVVoipLog.e("weiju_sdk", "bad payload " + payload);
			}
		}
	}

	public String getUsername() {
		return username;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDomain() {
		return domain;
	}

	public PayLoad getPayLoad() {
		return payLoad;
	}

	public AccountState getState() {
		return state;
	}

	public void setAccountStateCallback(AccountStateCallback callback) {
		this.accountStateCallback = callback;
	}

	/**
	 * Notifies synchronously on the caller's thread, and on every call, even when the state is
	 * unchanged.
	 */
	void setState(AccountState state) {
		this.state = state;
		if (accountStateCallback != null) {
			accountStateCallback.onState(state);
		}
	}
}
