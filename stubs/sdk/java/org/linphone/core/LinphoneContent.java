/* Stand-in for the linphone 3.x Java API: in-process SIP core that registers at once, lets the far end answer outgoing calls and can raise incoming calls; no media. */
package org.linphone.core;

public class LinphoneContent {
    private final String type;
    private final String subtype;
    private final String data;

    public LinphoneContent(String type, String subtype, String data) {
        this.type = type;
        this.subtype = subtype;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getDataAsString() {
        return data;
    }
}
