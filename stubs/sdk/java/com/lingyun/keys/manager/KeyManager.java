/*
 * Stand-in for the lingyun door-key SDK: parses keys of the form "LLK1:<keyId>:<readerSn>:<fromMs>:<toMs>"
 * (as the stand-in door server issues them) and plays the nearby reader: nearbyReaderSn (null = none
 * in range) opens for any valid key of its own serial.
 */
package com.lingyun.keys.manager;

import com.lingyun.keys.model.KeyInfo;
import com.talvelio.api.lling.exception.KeyFormatException;

import java.util.ArrayList;
import java.util.List;

public class KeyManager {
    private static final KeyManager instance = new KeyManager();
    public static volatile String nearbyReaderSn;
    /** Serials of the readers opened, in order. */
    public final List<String> opened = new ArrayList<>();

    public static KeyManager getInstance() {
        return instance;
    }

    public KeyInfo parseKey(String data) throws KeyFormatException {
        String[] p = data == null ? new String[0] : data.split(":");
        if (p.length != 5 || !"LLK1".equals(p[0]) || p[1].isEmpty() || p[2].isEmpty()) {
            throw new KeyFormatException("bad key: " + data);
        }
        try {
            return new KeyInfo(p[1], p[2], Long.parseLong(p[3]), Long.parseLong(p[4]));
        } catch (NumberFormatException e) {
            throw new KeyFormatException("bad key time: " + data);
        }
    }

    /** Serial of the reader in range, or null. */
    public String scanNearbyDevice(long timeoutMs) {
        return nearbyReaderSn;
    }

    /** 0 opened, 1 refused (key expired or for another reader), -1 reader out of range. */
    public synchronized int openDoor(String sn, KeyInfo key) {
        if (!sn.equals(nearbyReaderSn)) return -1;
        if (!key.isTimeValid() || !sn.equals(key.getDeviceSn())) return 1;
        opened.add(sn);
        return 0;
    }
}
