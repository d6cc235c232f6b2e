/*
 * Turns raw key strings into KeyInfo objects through the shared KeyManager, dropping any that fail
 * to parse or parse to null. The warning variant also sends broadcasts for problem keys. Each
 * action name is the context's action prefix plus a suffix, and the raw key travels under
 * OPEN_KEY.
 */
package com.talvelio.api.lling.utils;

import android.content.Context;
import android.os.Bundle;

import com.talvelio.api.lling.exception.KeyFormatException;
import com.lingyun.keys.manager.KeyManager;
import com.lingyun.keys.model.KeyInfo;

import java.util.ArrayList;
import java.util.List;

public class KeyVerifier {
	private Context context                = null;
	private KeyManager licenseManager    = null;
	private String                actionPrefix  = null;

	public KeyVerifier(final Context ctx) {
		this.context = ctx;
		this.licenseManager = KeyManager.getInstance();
		this.actionPrefix = BroadcastUtils.getActionPrefix(ctx);
	}

	private void sendKeyAction(final String act, final String key) {
		final Bundle args = new Bundle();
		args.putString("OPEN_KEY", key);
		BroadcastUtils.sendBroadcast(context, actionPrefix + act, args);
	}

	/**
	 * Keeps input order; format errors are only printed, so an input with no parseable keys yields
	 * an empty list.
	 */
	public List<KeyInfo> loadKeys(final String[] keyData) {
		final List<KeyInfo> ret = new ArrayList<KeyInfo>();
		for (String data : keyData) {
			try {
				final KeyInfo keyinfo = licenseManager
						.parseKey(data);
				if (keyinfo != null)
					ret.add(keyinfo);
			} catch (final KeyFormatException e) {
				e.printStackTrace();
			}
		}

		return ret;
	}

	public List<KeyInfo> loadKeysWithWarnings(
			final String[] keyData, final boolean checkDups) {
		final List<KeyInfo> ret = new ArrayList<KeyInfo>();
		for (String data : keyData) {

			try {
				final KeyInfo keyinfo = licenseManager
						.parseKey(data);

				if (keyinfo != null) {
					// checkDups gates both the time-validity rejection and the format-error
					// broadcast. With false, a key failing its time check is still kept, and only
					// the expiring-soon warning can be sent.
					if (!keyinfo.isTimeValid() && checkDups)
						sendKeyAction(".act.LLING_KEY_TIME_VERIFY_ERROR",
								data);
					else {
						// An expiring-soon key is both reported and kept in the result.
						if (keyinfo.isExpiringSoon())
							sendKeyAction(".act.LLING_KEY_TIME_SOON_VERIFY_WARN",
									data);
						if (keyinfo != null)
							ret.add(keyinfo);
					}
				}
			} catch (final KeyFormatException e) {
				e.printStackTrace();
				if (checkDups)
					sendKeyAction(".act.LLING_KEY_FORMAT_ERROR", data);
			}
		}
		return ret;
	}
}
