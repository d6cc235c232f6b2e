/* Stand-in for the linphone 3.x Java API: in-process SIP core that registers at once, lets the far end answer outgoing calls and can raise incoming calls; no media. */
package org.linphone.core;

public class LinphoneAddress {
    private final String userName;
    private final String domain;
    private final String displayName;

    public LinphoneAddress(String userName, String domain, String displayName) {
        this.userName = userName;
        this.domain = domain;
        this.displayName = displayName;
    }

    /** Parses "sip:user@domain[:port]". */
    public static LinphoneAddress parse(String uri, String displayName) {
        String s = uri.startsWith("sip:") ? uri.substring(4) : uri;
        int at = s.indexOf('@');
        return new LinphoneAddress(at < 0 ? s : s.substring(0, at), at < 0 ? "" : s.substring(at + 1), displayName);
    }

    public String getUserName() {
        return userName;
    }

    public String getDomain() {
        return domain;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String asStringUriOnly() {
        return "sip:" + userName + "@" + domain;
    }
}
