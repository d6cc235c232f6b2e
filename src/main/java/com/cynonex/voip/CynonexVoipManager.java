package com.cynonex.voip;

import com.cynonex.voip.sdk.EVVoipAccountManager;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;
import org.linphone.sdk.LinphoneManager;

public final class CynonexVoipManager {

	/** Invites number at the logged-in account's domain; null when the core is not started. */
	public static LinphoneCall newOutgoingCall(String number, String displayName, boolean video, boolean lowBandwidth) {
		LinphoneCore lc = LinphoneManager.getLc();
		if (lc == null) {
			return null;
		}
		String uri = number.startsWith("sip:") ? number : "sip:" + number + "@" + EVVoipAccountManager.currentAccount.getDomain();
		return lc.invite(uri, video);
	}
}
