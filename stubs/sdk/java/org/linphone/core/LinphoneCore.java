/* Stand-in for the linphone 3.x Java API: in-process SIP core that registers at once, lets the far end answer outgoing calls and can raise incoming calls; no media. */
package org.linphone.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinphoneCore {
    public enum RegistrationState { RegistrationNone, RegistrationProgress, RegistrationOk, RegistrationFailed, RegistrationCleared }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final LinphoneCoreListener listener;
    private final List<LinphoneCall> calls = new ArrayList<>();
    private final Map<String, LinphoneChatRoom> rooms = new HashMap<>();
    private LinphoneProxyConfig proxy;
    private boolean speaker;
    /** Whether the far end of an outgoing call answers (stand-in setting). */
    public boolean remoteAnswers = true;

    public LinphoneCore(LinphoneCoreListener listener) {
        this.listener = listener;
    }

    /** Registers the identity: Progress, then Ok when user and password are given, else Failed. */
    public void addProxyConfig(final LinphoneProxyConfig cfg) {
        proxy = cfg;
        // Registration succeeds or fails only on this local check of identity and password, and no
        // server is contacted, unlike linphone, which registers with the proxy and reports the
        // server's answer.
        final boolean ok = cfg.identity != null && !cfg.identity.startsWith("sip:@") && cfg.password != null && !cfg.password.isEmpty();
        main.post(new Runnable() {
            public void run() {
                listener.registrationState(LinphoneCore.this, cfg, RegistrationState.RegistrationProgress, "");
                listener.registrationState(LinphoneCore.this, cfg, ok ? RegistrationState.RegistrationOk : RegistrationState.RegistrationFailed, "");
            }
        });
    }

    public LinphoneProxyConfig getDefaultProxyConfig() {
        return proxy;
    }

    public synchronized LinphoneCall invite(String uri, boolean video) {
        final LinphoneCall call = new LinphoneCall(LinphoneCall.CallDirection.Outgoing, LinphoneAddress.parse(uri, ""), new LinphoneCallParams(video), new LinphoneCallParams(video));
        calls.add(call);
        setState(call, LinphoneCall.State.OutgoingInit);
        setState(call, LinphoneCall.State.OutgoingProgress);
        // Whether the far end answers comes only from remoteAnswers here, and every state is
        // queued at once, unlike linphone, where these states follow network events.
        setState(call, remoteAnswers ? LinphoneCall.State.Connected : LinphoneCall.State.Error);
        if (remoteAnswers) setState(call, LinphoneCall.State.StreamsRunning);
        else end(call);
        return call;
    }

    /** Stand-in hook: a call from user@domain arrives; payload goes in the "payload" header. */
    public synchronized LinphoneCall receiveCall(String user, String domain, String displayName, String payload) {
        LinphoneCallParams remote = new LinphoneCallParams(true);
        if (payload != null) remote.addCustomHeader("payload", payload);
        LinphoneCall call = new LinphoneCall(LinphoneCall.CallDirection.Incoming, new LinphoneAddress(user, domain, displayName), new LinphoneCallParams(true), remote);
        calls.add(call);
        setState(call, LinphoneCall.State.IncomingReceived);
        return call;
    }

    /** Stand-in hook: the far end sends a SIP INFO on the call. */
    public void receiveInfo(final LinphoneCall call, String type, String subtype, String data) {
        final LinphoneInfoMessage info = new LinphoneInfoMessage(new LinphoneContent(type, subtype, data));
        main.post(new Runnable() {
            public void run() {
                listener.infoReceived(LinphoneCore.this, call, info);
            }
        });
    }

    private void setState(final LinphoneCall call, final LinphoneCall.State state) {
        call.state = state;
        // Listener callbacks are posted to the main looper in this stub, whereas linphone calls
        // them from inside iterate().
        main.post(new Runnable() {
            public void run() {
                listener.callState(LinphoneCore.this, call, state, "");
            }
        });
    }

    private void end(LinphoneCall call) {
        calls.remove(call);
        if (call.state != LinphoneCall.State.Error) setState(call, LinphoneCall.State.CallEnd);
        setState(call, LinphoneCall.State.Released);
    }

    public synchronized LinphoneCall[] getCalls() {
        return calls.toArray(new LinphoneCall[0]);
    }

    public synchronized int getCallsNb() {
        return calls.size();
    }

    public LinphoneCallParams createCallParams(LinphoneCall call) {
        return call.getCurrentParamsCopy();
    }

    public synchronized void acceptCallWithParams(LinphoneCall call, LinphoneCallParams params) throws LinphoneCoreException {
        if (!calls.contains(call) || call.state != LinphoneCall.State.IncomingReceived) throw new LinphoneCoreException("no incoming call to accept");
        call.params = params;
        setState(call, LinphoneCall.State.Connected);
        setState(call, LinphoneCall.State.StreamsRunning);
    }

    public synchronized void updateCall(LinphoneCall call, LinphoneCallParams params) {
        call.params = params;
    }

    public synchronized void terminateCall(LinphoneCall call) {
        if (calls.contains(call)) end(call);
    }

    public synchronized void resumeCall(LinphoneCall call) {
        if (call.state == LinphoneCall.State.Paused) setState(call, LinphoneCall.State.StreamsRunning);
    }

    public void enableSpeaker(boolean enable) {
        speaker = enable;
    }

    public boolean isSpeakerEnabled() {
        return speaker;
    }

    /**
     * This stub always returns true, unlike linphone, where the value follows the reachability the
     * application sets.
     */
    public boolean isNetworkReachable() {
        return true;
    }

    public synchronized LinphoneChatRoom getOrCreateChatRoom(String uri) {
        LinphoneChatRoom room = rooms.get(uri);
        if (room == null) rooms.put(uri, room = new LinphoneChatRoom(uri));
        return room;
    }
}
