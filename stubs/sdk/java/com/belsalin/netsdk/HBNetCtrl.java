/* Stand-in for the camera device SDK (native in the original): no device is reached and no frame is ever delivered. */
package com.belsalin.netsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Direct (LAN, domain, P2P) logins only reach devices listed in reachable ("host:port" or
 * "vveyeId:port" to serial, user, password); logins relayed by an SMS server always reach the
 * device. Previews start but send nothing.
 */
public class HBNetCtrl extends BaseNetControl {
    public static final Map<String, String[]> reachable = new HashMap<>();
    private String serialNo = "";
    private boolean loggedIn;
    private final Map<Integer, NetDataCallback> previews = new HashMap<>();

    private int direct(String user, String pwd, String key) {
        String[] dev = reachable.get(key);
        if (dev == null) return -1;
        if (!dev[1].equals(user) || !dev[2].equals(pwd)) return -2;
        serialNo = dev[0];
        loggedIn = true;
        return 0;
    }

    public int login(String user, String pwd, String host, int port, NetStatusCallback callback) {
        return direct(user, pwd, host + ":" + port);
    }

    public int loginVveye(String user, String pwd, String vveyeId, int port, NetStatusCallback callback) {
        return direct(user, pwd, vveyeId + ":" + port);
    }

    public int loginSms(String ip, int port, String sn, int channelCount) {
        if (ip == null || ip.isEmpty() || port <= 0) return -1;
        serialNo = sn;
        loggedIn = true;
        return 0;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void logout() {
        loggedIn = false;
        previews.clear();
    }

    public int startPreview(int channel, int streamType, NetDataCallback callback) {
        if (!loggedIn) return -1;
        previews.put(channel, callback);
        return 0;
    }

    public int stopPreview(int channel) {
        return previews.remove(channel) == null ? -1 : 0;
    }

    public boolean isPreviewing(int channel) {
        return previews.containsKey(channel);
    }
}
