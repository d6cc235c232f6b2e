/* Stand-in for the linphone 3.x Java API: in-process SIP core that registers at once, lets the far end answer outgoing calls and can raise incoming calls; no media. */
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

public class LinphoneChatRoom {
    private final String peer;
    /** Messages sent in this room, oldest first. */
    public final List<String> sent = new ArrayList<>();

    LinphoneChatRoom(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public LinphoneChatMessage createLinphoneChatMessage(String text) {
        return new LinphoneChatMessage(text);
    }

    public void sendMessage(LinphoneChatMessage message, LinphoneChatMessage.StateListener listener) {
        sent.add(message.getText());
        if (listener != null) listener.onLinphoneChatMessageStateChanged(message, LinphoneChatMessage.State.Delivered);
    }
}
