package com.talvelio.api.lling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lingyun.keys.manager.KeyManager;
import com.lingyun.keys.model.KeyInfo;
import com.talvelio.api.lling.exception.KeyFormatException;
import com.talvelio.api.lling.utils.KeyVerifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the nearest reader with a door key that is valid for it, and builds the QR text a reader
 * scans. Results reach the listener on the main thread, with codes 1 success, 2 refused by the
 * reader, 3 no valid key, 4 connection failed, 5 no reader found.
 */
public class LLingOpenDoorHandler {
	private static LLingOpenDoorHandler single;
	private final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());

	private LLingOpenDoorHandler(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized LLingOpenDoorHandler getSingle(Context context) {
		if (single == null) {
			single = new LLingOpenDoorHandler(context);
		}
		return single;
	}

	public void doOpenDoor(final LLingOpenDoorConfig config, final LLingOpenDoorStateListener listener) {
		final int type = config.getOpenType();
		listener.onRunning();
		final List<KeyInfo> keys = new KeyVerifier(context).loadKeysWithWarnings(config.getKeys(), true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String sn = KeyManager.getInstance().scanNearbyDevice(3000);
				if (sn == null) {
					post(listener, 5, type, "", "", "未找到设备");
					return;
				}
				KeyInfo key = null;
				for (KeyInfo k : keys) {
					if (sn.equals(k.getDeviceSn())) {
						key = k;
					}
				}
				if (key == null) {
					post(listener, 3, type, "", sn, "无此设备的有效钥匙");
					return;
				}
				final String deviceKey = key.getKeyId();
				main.post(new Runnable() {
					@Override
					public void run() {
						listener.onFoundDevice(deviceKey, sn, type);
						listener.onConnectting(deviceKey, sn, type);
					}
				});
				int ret = KeyManager.getInstance().openDoor(sn, key);
				if (ret == 0) {
					main.post(new Runnable() {
						@Override
						public void run() {
							listener.onOpenSuccess(deviceKey, sn, type);
						}
					});
				} else {
					post(listener, ret < 0 ? 4 : 2, type, deviceKey, sn, "开门失败 " + ret);
				}
			}
		}).start();
	}

	private void post(final LLingOpenDoorStateListener listener, final int err, final int type, final String deviceKey, final String sn, final String desc) {
		main.post(new Runnable() {
			@Override
			public void run() {
				listener.onOpenFaild(err, type, deviceKey, sn, desc);
			}
		});
	}

	/**
	 * QR text for a reader: the user's id, the readers its keys open, the floor mask, validity in
	 * seconds, the open mode, the pass code and the time it stops being valid.
	 */
	public String createDoorControlQR(String lingId, List<String> keys, int floorMask, int validSeconds, int mode, String passCode) throws KeyFormatException {
		if (lingId == null || lingId.isEmpty()) {
			throw new KeyFormatException("empty lingId");
		}
		List<String> devices = new ArrayList<>();
		for (String data : keys) {
			KeyInfo key = KeyManager.getInstance().parseKey(data);
			if (key.isTimeValid() && !devices.contains(key.getDeviceSn())) {
				devices.add(key.getDeviceSn());
			}
		}
		StringBuilder sb = new StringBuilder(lingId).append('|');
		for (int i = 0; i < devices.size(); i++) {
			sb.append(i == 0 ? "" : ",").append(devices.get(i));
		}
		long until = System.currentTimeMillis() + validSeconds * 1000L;
		return sb.append('|').append(floorMask).append('|').append(validSeconds).append('|').append(mode).append('|').append(passCode).append('|').append(until).toString();
	}
}
