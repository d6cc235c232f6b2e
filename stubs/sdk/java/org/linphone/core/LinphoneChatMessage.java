/* Stand-in for the linphone 3.x Java API: in-process SIP core that registers at once, lets the far end answer outgoing calls and can raise incoming calls; no media. */
package org.linphone.core;

public class LinphoneChatMessage {
    public enum State { InProgress, Delivered, NotDelivered }

    public interface StateListener {
        void onLinphoneChatMessageStateChanged(LinphoneChatMessage msg, State state);
    }

    private final String text;

    LinphoneChatMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
