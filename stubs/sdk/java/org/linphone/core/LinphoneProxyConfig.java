/* Stand-in for the linphone 3.x Java API: in-process SIP core that registers at once, lets the far end answer outgoing calls and can raise incoming calls; no media. */
package org.linphone.core;

public class LinphoneProxyConfig {
    public final String identity;
    public final String proxy;
    public final String password;

    public LinphoneProxyConfig(String identity, String proxy, String password) {
        this.identity = identity;
        this.proxy = proxy;
        this.password = password;
    }
}
