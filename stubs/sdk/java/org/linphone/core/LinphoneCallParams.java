/* Stand-in for the linphone 3.x Java API: in-process SIP core that registers at once, lets the far end answer outgoing calls and can raise incoming calls; no media. */
package org.linphone.core;

import java.util.HashMap;
import java.util.Map;

public class LinphoneCallParams {
    private boolean videoEnabled;
    private final Map<String, String> headers = new HashMap<>();

    public LinphoneCallParams(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public LinphoneCallParams copy() {
        LinphoneCallParams p = new LinphoneCallParams(videoEnabled);
        p.headers.putAll(headers);
        return p;
    }

    public void setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
    }

    public boolean getVideoEnabled() {
        return videoEnabled;
    }

    public void addCustomHeader(String name, String value) {
        headers.put(name, value);
    }

    public String getCustomHeader(String name) {
        return headers.get(name);
    }
}
