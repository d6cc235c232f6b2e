package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import com.belsalin.netsdk.BaseNetControl;
import com.belsalin.netsdk.HBNetCtrl;

/** A camera of the YDT account with every route it can be reached by (LAN, P2P id, domain, SMS relay). */
public class VedioDeviceInfo {
    public String deviceSn = "";
    public String deviceId = "";
    public String deviceName = "";
    public String deviceUser = "";
    public String devicePsw = "";
    public String deviceLanIp = "";
    public int deviceLanPort;
    public String vveyeId = "";
    public int vveyeRemortPort;
    public String deviceDomain = "";
    public int domainPort;
    public String smsIp = "";
    public int smsPort;
    public int channelCount;
    public boolean isOnline;
    public HBNetCtrl hbNetCtrl;
    public BaseNetControl.NetStatusCallback callback = new BaseNetControl.NetStatusCallback() {
        @Override
        public void onDisconnected() {
            isOnline = false;
        }
    };
}
