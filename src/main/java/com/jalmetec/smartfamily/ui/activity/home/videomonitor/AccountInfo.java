/*
 * A process-wide singleton that lazily creates and initialises one YdtNetSDK, and keeps the
 * account's cameras as VedioDeviceInfo objects converted from YdtDeviceParam. All instance methods
 * synchronize on the singleton, so replacing the list and reading it never interleave. Readers get
 * a copy of the list.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import com.belsalin.ydtsdk.YdtDeviceParam;
import com.belsalin.ydtsdk.YdtNetSDK;
import com.jalmetec.smartfamily.MyApp;

import java.util.ArrayList;
import java.util.List;

/** The app's YDT cloud session and the cameras of its account. */
public class AccountInfo {
    private static AccountInfo instance;
    private YdtNetSDK ydtNetSDK;
    private final List<VedioDeviceInfo> ydtDeviceInfos = new ArrayList<>();

    /**
     * The singleton is created lazily under the class lock, so concurrent first calls share one
     * instance.
     */
    public static synchronized AccountInfo getInstance() {
        if (instance == null) {
            instance = new AccountInfo();
        }
        return instance;
    }

    public synchronized YdtNetSDK getYdtNetSDK() {
        // The SDK is constructed and init'ed only on the first call, and every later call returns
        // that same object.
        if (ydtNetSDK == null) {
            ydtNetSDK = new YdtNetSDK();
            ydtNetSDK.init(VideoContants.YdtDeveloperID, VideoContants.YdtAppID, VideoContants.YdtAppKey,
                    VideoContants.getMeiID(MyApp.getMycontext()));
        }
        return ydtNetSDK;
    }

    /** Replaces the device list. A device's VNN address is its P2P id; the domain route uses the device's domain. */
    public synchronized void setYdtDeviceInfos(List<YdtDeviceParam> params) {
        // The list is replaced, not merged, so devices absent from params disappear.
        ydtDeviceInfos.clear();
        for (YdtDeviceParam p : params) {
            VedioDeviceInfo info = new VedioDeviceInfo();
            // Null strings from the SDK become empty strings, keeping VedioDeviceInfo's fields
            // non-null like their defaults.
            info.deviceSn = nonNull(p.devSN);
            info.deviceId = nonNull(p.devId);
            info.deviceName = nonNull(p.devName);
            info.deviceUser = nonNull(p.devUser);
            info.devicePsw = nonNull(p.devPassword);
            info.vveyeId = nonNull(p.devVNIp);
            info.vveyeRemortPort = p.devVNPort;
            info.deviceDomain = nonNull(p.devDomain);
            info.domainPort = p.devDomainPort;
            info.channelCount = p.devChannelCount;
            ydtDeviceInfos.add(info);
        }
    }

    public synchronized List<VedioDeviceInfo> getYdtDeviceInfos() {
        // The list is copied so callers can iterate without the lock. The VedioDeviceInfo objects
        // inside are the same shared instances.
        return new ArrayList<>(ydtDeviceInfos);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
