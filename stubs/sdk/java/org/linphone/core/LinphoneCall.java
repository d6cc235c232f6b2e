/* Stand-in for the linphone 3.x Java API: in-process SIP core that registers at once, lets the far end answer outgoing calls and can raise incoming calls; no media. */
package org.linphone.core;

public class LinphoneCall {
    public enum State { IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, Connected, StreamsRunning, Paused, Error, CallEnd, Released }

    public enum CallDirection { Incoming, Outgoing }

    final CallDirection direction;
    final LinphoneAddress remote;
    LinphoneCallParams params;
    final LinphoneCallParams remoteParams;
    State state;
    String lastSnapshot;

    LinphoneCall(CallDirection direction, LinphoneAddress remote, LinphoneCallParams params, LinphoneCallParams remoteParams) {
        this.direction = direction;
        this.remote = remote;
        this.params = params;
        this.remoteParams = remoteParams;
        this.state = direction == CallDirection.Incoming ? State.IncomingReceived : State.OutgoingInit;
    }

    public State getState() {
        return state;
    }

    public CallDirection getDirection() {
        return direction;
    }

    public LinphoneAddress getRemoteAddress() {
        return remote;
    }

    public LinphoneCallParams getCurrentParamsCopy() {
        return params.copy();
    }

    public LinphoneCallParams getRemoteParams() {
        return remoteParams;
    }

    public void takeSnapshot(String path) {
        lastSnapshot = path;
    }
}
