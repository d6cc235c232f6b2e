/*
 * Starts the SIP core with a shared listener, then turns core events into account and call
 * updates. init must succeed before login, which records the current account and registers it with
 * the core; registration events for that identity then update the account's state. Incoming calls
 * are wrapped and handed to the incoming callback, while other call states and INFO messages go to
 * EVVoipCallManagerBack.
 */
package com.cynonex.voip.sdk;

import android.content.Context;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListener;
import org.linphone.core.LinphoneInfoMessage;
import org.linphone.core.LinphoneProxyConfig;
import org.linphone.sdk.LinphoneManager;

/** Entry of the VoIP SDK: starts the SIP core, logs an account in, places and hands on calls. */
public final class EVVoipManager {
	public interface OnInitCallback {
		void complete();

		void error(Throwable error);
	}

	public interface IncomingCallback {
		void inComing(EVVoipCall call);
	}

	private static boolean ready;
	private static IncomingCallback incomingCallback;

	private static final LinphoneCoreListener coreListener = new LinphoneCoreListener() {
		@Override
		public void registrationState(LinphoneCore lc, LinphoneProxyConfig cfg, LinphoneCore.RegistrationState state, String message) {
			EVVoipAccount account = EVVoipAccountManager.currentAccount;
			// Events are matched by identity string: after login("1001", ..., "d", ...) only
			// "sip:1001@d" is handled, so other proxy configs, or no logged-in account, change
			// nothing.
			if (account == null || !cfg.identity.equals("sip:" + account.getUsername() + "@" + account.getDomain())) {
				return;
			}
			switch (state) {
				case RegistrationProgress:
					account.setState(EVVoipAccount.AccountState.LOGINPROCESS);
					break;
				case RegistrationOk:
					account.setState(EVVoipAccount.AccountState.ONLINE);
					break;
				case RegistrationFailed:
				case RegistrationCleared:
					account.setState(EVVoipAccount.AccountState.OFFLINE);
					break;
				// Every other registration state resets the account to NONE.
				default:
					account.setState(EVVoipAccount.AccountState.NONE);
			}
		}

		@Override
		public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
			EVVoipLog.d("weiju_sdk", "callState " + state);
			// The wrapper from handleCall is what the app receives; the incoming callback is
			// optional.
			if (state == LinphoneCall.State.IncomingReceived) {
				EVVoipCall evCall = EVVoipCallManagerBack.getInstance().handleCall(call);
				if (incomingCallback != null) {
					incomingCallback.inComing(evCall);
				}
			} else {
				EVVoipCallManagerBack.getInstance().handleCallState(call);
			}
		}

		@Override
		public void infoReceived(LinphoneCore lc, LinphoneCall call, LinphoneInfoMessage info) {
			EVVoipCallManagerBack.getInstance().handleApplyRemoteMicphone(info);
		}
	};

	public static void init(Context context, OnInitCallback callback) {
		try {
			// Touching the singleton creates it before ready is set; any Throwable from either
			// step leaves ready false and goes to callback.error, and callback must be non-null.
			LinphoneManager.createAndStart(coreListener);
			EVVoipCallManagerBack.getInstance();
			ready = true;
			callback.complete();
		} catch (Throwable e) {
			ready = false;
			callback.error(e);
		}
	}

	public static boolean isReadly() {
		return ready;
	}

	public static void setIncomingCallback(IncomingCallback callback) {
		incomingCallback = callback;
	}

	public static EVVoipAccount login(String username, String password, String displayName, String domain, int port) throws EVVoipException {
		LinphoneCore lc = LinphoneManager.getLc();
		if (!ready || lc == null) {
			throw new EVVoipException("VoipSDK is not initialized");
		}
		EVVoipAccount account = new EVVoipAccount(username, displayName, domain);
		// The account is stored before the proxy config is added so that registration events can
		// match it; with port 5060 the proxy is "d:5060".
		EVVoipAccountManager.currentAccount = account;
		lc.addProxyConfig(new LinphoneProxyConfig("sip:" + username + "@" + domain, domain + ":" + port, password));
		return account;
	}

	public static EVVoipCall call(String number, EVVoipCallParams params) throws EVVoipException {
		EVVoipCall call = EVVoipCallManagerBack.getInstance().makeCall(number, params);
		if (call == null) {
			throw new EVVoipException("call failed");
		}
		return call;
	}
}
