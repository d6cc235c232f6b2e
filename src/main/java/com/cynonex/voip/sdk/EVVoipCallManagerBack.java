/*
 * Singleton call controller over the Linphone core, fetched from LinphoneManager.getLc() on each
 * operation. It places outgoing calls, wraps incoming ones, and accepts, hangs up, sends an unlock
 * chat message and takes snapshots. Call wrappers created here are kept in callList, and
 * currentCall holds the last outgoing one; handleCallState finds a wrapper by identity, drops
 * ended ones and fires its callback. Most operations silently do nothing when the core is null.
 * The constructor starts a background HandlerThread, which close() drains and quits.
 */
package com.cynonex.voip.sdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.cynonex.voip.CynonexVoipManager;

import java.io.File;
import java.util.Vector;

import org.json.JSONObject;
import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneChatMessage;
import org.linphone.core.LinphoneChatRoom;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneInfoMessage;
import org.linphone.sdk.LinphoneManager;

public final class EVVoipCallManagerBack {

	private static EVVoipCallManagerBack instance = null;
	private EVCallThread callThread;
	/**
	 * Static, so it is one main-looper handler shared by the class.
	 */
	protected static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private Handler callHandler;

	private EVVoipCall currentCall;							//当前通话
	/**
	 * Holds wrappers for both outgoing and incoming calls; entries leave only in handleCallState
	 * once their state is END.
	 */
	private Vector<EVVoipCall> callList = new Vector<EVVoipCall>();

	private EVVoipCallManagerBack() {
		callThread = new EVCallThread();
		callThread.start();
		// HandlerThread.getLooper waits until the started thread has prepared its looper, so this
		// must come after start().
		callHandler = new Handler(callThread.getLooper());
	}

	/**
	 * close() does not reset instance, so a later call returns the same object with its thread
	 * already quit.
	 */
	protected static EVVoipCallManagerBack getInstance() {
		if (instance == null) {
			instance = new EVVoipCallManagerBack();
		}
		return instance;
	}

	protected void close() {
		if (callHandler != null) {
			// A null token removes every pending callback and message.
			callHandler.removeCallbacksAndMessages(null);
		}
		if (callThread != null) {
			callThread.quit();
		}
	}

	protected void enableVideo(LinphoneCall call, boolean isEnable) {
		if (call != null) {
			// The params are a copy, so the change takes effect only through updateCall below.
			LinphoneCallParams params = call.getCurrentParamsCopy();
			params.setVideoEnabled(isEnable);
			LinphoneCore evCore = LinphoneManager.getLc();
			if (evCore != null) {
				evCore.updateCall(call, params);
			}
		}
	}

	protected boolean isEnableVideo(LinphoneCall call) {
		boolean isEnable = false;
		if (call != null) {
			LinphoneCallParams params = call.getCurrentParamsCopy();
			isEnable = params.getVideoEnabled();
		}
		return isEnable;
	}

	//发出去呼叫 - 只有在没有通话时才会发起
	protected EVVoipCall makeCall(String callNumber, EVVoipCallParams params) throws EVVoipException {
		if (TextUtils.isEmpty(callNumber)) {
			throw new EVVoipException("callNumber illegal");
		}

		if (params == null) {
			throw new EVVoipException("EVVoipCallParams is empty");
		}

		// The account must exist and be ONLINE before any call is placed.
		if (EVVoipAccountManager.currentAccount == null || EVVoipAccount.AccountState.ONLINE != EVVoipAccountManager.currentAccount.getState()) {
			throw new EVVoipException("account is no login");
		}

		LinphoneCore evCore = LinphoneManager.getLc();
		// A call is placed only when the core has no calls; otherwise nothing is thrown and the
		// previous currentCall, possibly null, is returned.
		if (evCore != null && evCore.getCallsNb() == 0
				&& params != null && params.isValid()) {
			// Video depends on whether a display view was set, not on params.hasVideo.
			boolean hasVideo = params.getDisplay() != null ? true : false;
			currentCall = new EVVoipCall(CynonexVoipManager.newOutgoingCall(callNumber, null, hasVideo, false));
			callList.add(currentCall);
		}
		return currentCall;
	}

	// 收到来电
	protected EVVoipCall handleCall(LinphoneCall call) {
		// Incoming wrappers join callList but do not replace currentCall.
		EVVoipCall evCall = new EVVoipCall(call);
		callList.add(evCall);
		return evCall;
	}

	// 接收呼叫
	protected void accept(LinphoneCall call, EVVideoView display) throws EVVoipException {
		if (call == null) {
			throw new EVVoipException("There are currently no call");
		}

		// isNewCall allows up to one existing call, the incoming one being accepted.
		if (!isNewCall()) {
			throw new EVVoipException("At the same time can only be one call");
		}

		LinphoneCore evCore = LinphoneManager.getLc();
		if (evCore == null) {
			throw new EVVoipException("VoipSDK internal error");
		}

		LinphoneCallParams params = evCore.createCallParams(call);
		// Video is answered only when a view is supplied to render it.
		if (display == null) {
			params.setVideoEnabled(false);
		} else {
			params.setVideoEnabled(true);
		}

		try {
			// A failure to accept is printed and thrown to the caller.
			LinphoneManager.getLc().acceptCallWithParams(call, params);
		} catch (LinphoneCoreException e) {
			e.printStackTrace();
			throw new EVVoipException("accept call failed");
		}
	}

	protected void handleCallState(LinphoneCall call) {
		if (callList != null && !callList.isEmpty()) {
			for (int i = 0; i < callList.size(); i++) {
				EVVoipCall evCall = callList.get(i);
				if(evCall != null) {
					// Matched by reference to the same Linphone call object.
					if (evCall.getCall() == call) {
						EVVoipLog.d("weiju_sdk", "call is same");
						if (EVVoipCall.CallState.END == evCall.getCallState()) {
							// 如果是通话结束的call，则移除
							EVVoipLog.d("weiju_sdk", "移除call");
							// Removed before the callback fires; the break right after keeps the
							// index shift from skipping entries.
							callList.remove(i);
						}
						evCall.callbackState();
						break;
					} else {
						if (call == null) {
							EVVoipLog.e("weiju_sdk", "call is null");
						}
						// Logged for every non-matching wrapper checked before the match.
						EVVoipLog.e("weiju_sdk", "call is no same");
					}
				}
			}
		}
	}

	// 向对端发送开锁指令
	protected void unlock(LinphoneCall call) throws EVVoipException {
		if (call == null) {
			throw new EVVoipException("There are currently no call");
		}

		LinphoneCore evCore = LinphoneManager.getLc();
		if (evCore != null) {
			LinphoneAddress remoteAddr = call.getRemoteAddress();
			// The peer's SIP URI is built from the remote username and domain.
			String sipUri = "sip:" + remoteAddr.getUserName() + "@" + remoteAddr.getDomain(); //对端sipuri

			LinphoneChatRoom chatRoom = evCore.getOrCreateChatRoom(sipUri);
			// With no chat room or no network the method returns without sending and without
			// throwing.
			if (chatRoom != null && evCore.isNetworkReachable()) {
				JSONObject json = new JSONObject();
				try {
					json.put("cmd", "unlock");
				} catch (Exception e) {
					e.printStackTrace();
				}
				LinphoneChatMessage messgae = chatRoom.createLinphoneChatMessage(json.toString());
				// Delivery state changes are ignored, so the caller never learns whether the peer
				// got the message.
				chatRoom.sendMessage(messgae, new LinphoneChatMessage.StateListener() {
					@Override
					public void onLinphoneChatMessageStateChanged(LinphoneChatMessage msg, LinphoneChatMessage.State state) {
					}
				});
			}
		}
	}

	protected void hangup(LinphoneCall call) throws EVVoipException {
		if (call == null) {
			throw new EVVoipException("There are currently no call");
		}

		LinphoneCore evCore = LinphoneManager.getLc();
		if (evCore != null) {
			// The wrapper stays in callList until the END state arrives through handleCallState.
			evCore.terminateCall(call);
		}
	}

	protected EVVoipCall getCurrentCall() {
		return currentCall;
	}

	protected boolean snapshot(LinphoneCall call, File target) {
		// Snapshots need a call with video currently enabled.
		if (call == null || !isEnableVideo(call)) {
			return false;
		}

		// A stale file is deleted first; otherwise the parent directories are created so the
		// snapshot has a place to go.
		if (!target.exists()) {
			target.getParentFile().mkdirs();
		} else {
			target.delete();
		}

		// The true result means only that the snapshot was requested; the written file is not
		// checked.
		call.takeSnapshot(target.getAbsolutePath());
		return true;
	}

	protected boolean isNewCall() {
		boolean isCan = false;
		LinphoneCore evCore = LinphoneManager.getLc();
		if (evCore != null) {
			// At most one call is allowed, since the ringing call itself counts toward getCallsNb.
			if (evCore.getCallsNb() <= 1) {
				isCan = true;
			}
		}
		return isCan;
	}

	protected void handleApplyRemoteMicphone(LinphoneInfoMessage info) {
		// 申请远程话筒的应答
		if (info.getContent().getType().equals("text") && info.getContent().getSubtype().equals("simple2")) {
			String message = info.getContent().getDataAsString();
			EVVoipCall currentCall = getCurrentCall();
			// With username "1001": "m=\r\n" means release, "m=1001\r\n" means success, any other
			// "m=..." means failure, and anything else is ignored; the own-name test must come
			// before the prefix test.
			if (message != null && currentCall != null && currentCall.applyRemoteMicrophoneCallback != null) {
				//当是主角释放话筒
				if (message.equals("m=\r\n")) {
					currentCall.applyRemoteMicrophoneCallback.onRelease();
				}
				//当前当主角获取话筒
				else if (message.equals(String.format("m=%s\r\n", EVVoipAccountManager.currentAccount.getUsername()))) {
					currentCall.applyRemoteMicrophoneCallback.onSuccess();
				}
				//当前owner主角不允许其他话筒上麦
				else if (message.startsWith("m=")) {
					currentCall.applyRemoteMicrophoneCallback.onFailure();
				}
			}
		}
	}

	private class EVCallThread extends HandlerThread {
		public EVCallThread() {
			// Runs at background priority so call work does not compete with the UI thread.
			super("EVVoipSDK", Process.THREAD_PRIORITY_BACKGROUND);
		}
	}
}
