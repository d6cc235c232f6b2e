/*
 * Wraps a LinphoneCall and translates its direction and state into this SDK's smaller enums.
 * accept and hangup go through the EVVoipCallManagerBack singleton, while speaker and resume talk
 * to the core directly. callbackState pushes the current state to the registered callback on the
 * main handler.
 */
package com.cynonex.voip.sdk;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;
import org.linphone.sdk.LinphoneManager;

public class EVVoipCall {
	public enum CallDirection {
		INCOMING, OUTGOING
	}

	public enum CallState {
		INCOMING, OUTGOING, CONNECTED, PAUSED, END
	}

	public enum EndReason {
		/**
		 * The codes other than NONE and UNKNOW are SIP response statuses: 486 Busy Here, 404 Not
		 * Found, 408 Request Timeout, 603 Decline.
		 */
		NONE(0), BUSY(486), NOTFOUND(404), TIMEOUT(408), REJECTED(603), UNKNOW(-1);

		private final int code;

		EndReason(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}

	public interface CallStateCallback {
		void onState(CallState state, EndReason reason);
	}

	public interface ApplyRemoteMicrophoneCallback {
		void onSuccess();

		void onFailure();

		void onRelease();

		void onTimeout();
	}

	private final LinphoneCall call;
	private CallStateCallback callStateCallback;
	protected ApplyRemoteMicrophoneCallback applyRemoteMicrophoneCallback;

	public EVVoipCall(LinphoneCall call) {
		this.call = call;
	}

	public LinphoneCall getCall() {
		return call;
	}

	public CallDirection getDirection() {
		return call.getDirection() == LinphoneCall.CallDirection.Incoming ? CallDirection.INCOMING : CallDirection.OUTGOING;
	}

	public CallState getCallState() {
		// Several core states collapse into one: OutgoingRinging reads OUTGOING and StreamsRunning
		// reads CONNECTED; every unlisted state, Error included, reads END.
		switch (call.getState()) {
			case IncomingReceived:
				return CallState.INCOMING;
			case OutgoingInit:
			case OutgoingProgress:
			case OutgoingRinging:
				return CallState.OUTGOING;
			case Connected:
			case StreamsRunning:
				return CallState.CONNECTED;
			case Paused:
				return CallState.PAUSED;
			default:
				return CallState.END;
		}
	}

	private EndReason getEndReason() {
		// Only two values come from here: UNKNOW for a call in Error, NONE otherwise.
		return call.getState() == LinphoneCall.State.Error ? EndReason.UNKNOW : EndReason.NONE;
	}

	public EVVoipAccount getRemoteAccount() {
		// Builds a new account on each call; the remote party's payload custom header is parsed as
		// JSON, and a missing header leaves getPayLoad() null.
		return new EVVoipAccount(call.getRemoteAddress().getUserName(), call.getRemoteAddress().getDisplayName(),
				call.getRemoteAddress().getDomain(), call.getRemoteParams().getCustomHeader("payload"));
	}

	public void accept(EVVideoView display) throws EVVoipException {
		EVVoipCallManagerBack.getInstance().accept(call, display);
	}

	public void hangup() throws EVVoipException {
		EVVoipCallManagerBack.getInstance().hangup(call);
	}

	public void enableSpeaker(boolean enable) {
		LinphoneCore lc = LinphoneManager.getLc();
		if (lc != null) {
			lc.enableSpeaker(enable);
		}
	}

	public void resumeIfPaused() {
		LinphoneCore lc = LinphoneManager.getLc();
		if (lc != null && call.getState() == LinphoneCall.State.Paused) {
			lc.resumeCall(call);
		}
	}

	public void setCallStateCallback(CallStateCallback callback) {
		this.callStateCallback = callback;
	}

	public void setApplyRemoteMicrophoneCallback(ApplyRemoteMicrophoneCallback callback) {
		this.applyRemoteMicrophoneCallback = callback;
	}

	/** Reports the current state to the callback, on the main thread. */
	public void callbackState() {
		final CallState state = getCallState();
		// State and reason are taken now, on the caller's thread, and the reason is null unless
		// the state is END; the callback field is read only when the posted runnable runs.
		final EndReason reason = state == CallState.END ? getEndReason() : null;
		EVVoipCallManagerBack.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (callStateCallback != null) {
					callStateCallback.onState(state, reason);
				}
			}
		});
	}
}
