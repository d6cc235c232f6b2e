package com.cynonex.voip.sdk;

public final class EVVoipAccountManager {
	/** The account of the last login. */
	public static EVVoipAccount currentAccount;
}
