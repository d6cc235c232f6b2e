/* Stand-in for the NetEase NIM SDK: sign-in checked by the stand-in call service; audio/video calls in-process (no media), the far end played by this stand-in. */
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.ArrayList;
import java.util.List;

/** One call at a time. The far end answers outgoing calls when calleeAnswers is set; receiveCall raises an incoming one. */
public class AVChatManager {
    private static final AVChatManager instance = new AVChatManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Observer<AVChatData>> incomingObservers = new ArrayList<>();
    private final List<Observer<AVChatCommonEvent>> ackObservers = new ArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUpObservers = new ArrayList<>();
    private long nextChatId = 1000;
    private long currentChatId;
    private boolean audioMuted;
    private boolean videoMuted;
    public boolean calleeAnswers = true;
    /** Control commands sent, as "chatId:command". */
    public final List<String> controlCommands = new ArrayList<>();
    public final List<String> snapshots = new ArrayList<>();

    public static AVChatManager getInstance() {
        return instance;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        if (register) incomingObservers.add(observer);
        else incomingObservers.remove(observer);
    }

    public void observeCalleeAckNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        if (register) ackObservers.add(observer);
        else ackObservers.remove(observer);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        if (register) hangUpObservers.add(observer);
        else hangUpObservers.remove(observer);
    }

    public long getCurrentChatId() {
        return currentChatId;
    }

    public void call(final String account, final AVChatType type, final AVChatCallback<AVChatData> callback) {
        final boolean online = NIMClient.getStatus() == StatusCode.LOGINED;
        final AVChatData data = new AVChatData(++nextChatId, account, type, null);
        if (online) currentChatId = data.getChatId();
        main.post(new Runnable() {
            public void run() {
                if (!online) {
                    if (callback != null) callback.onFailed(408);
                    return;
                }
                if (callback != null) callback.onSuccess(data);
                // The far end's ack comes on the same looper turn, right after onSuccess, with no
                // ringing delay; no reject or busy event is ever raised here, although those types
                // exist.
                if (calleeAnswers) fire(ackObservers, new AVChatCommonEvent(data.getChatId(), AVChatEventType.CALLEE_ACK_AGREE));
            }
        });
    }

    public void accept(long chatId, final AVChatCallback<Void> callback) {
        currentChatId = chatId;
        main.post(new Runnable() {
            public void run() {
                if (callback != null) callback.onSuccess(null);
            }
        });
    }

    public void hangUp(long chatId, final AVChatCallback<Void> callback) {
        if (chatId == currentChatId) currentChatId = 0;
        main.post(new Runnable() {
            public void run() {
                if (callback != null) callback.onSuccess(null);
            }
        });
    }

    /**
     * Records the command and calls back at once on the calling thread; nothing reaches a peer,
     * whereas the SDK sends the command to the other side.
     */
    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        controlCommands.add(chatId + ":" + command);
        if (callback != null) callback.onSuccess(null);
    }

    /**
     * Only stores the flag; no microphone is touched, whereas the SDK stops sending local audio.
     */
    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public boolean isLocalAudioMuted() {
        return audioMuted;
    }

    public void muteLocalVideo(boolean mute) {
        videoMuted = mute;
    }

    public boolean isLocalVideoMuted() {
        return videoMuted;
    }

    public boolean takeSnapshot(String account) {
        if (currentChatId == 0) return false;
        snapshots.add(account);
        return true;
    }

    /** Stand-in hook: a call from account arrives for the signed-in user; null (nothing rings) while signed out. */
    public AVChatData receiveCall(String account, AVChatType type, String extra) {
        if (NIMClient.getStatus() != StatusCode.LOGINED) return null;
        final AVChatData data = new AVChatData(++nextChatId, account, type, extra);
        main.post(new Runnable() {
            public void run() {
                fire(incomingObservers, data);
            }
        });
        return data;
    }

    /** Stand-in hook: the far end hangs up. */
    public void remoteHangUp(final long chatId) {
        if (chatId == currentChatId) currentChatId = 0;
        main.post(new Runnable() {
            public void run() {
                fire(hangUpObservers, new AVChatCommonEvent(chatId, AVChatEventType.PEER_HANG_UP));
            }
        });
    }

    private static <T> void fire(List<Observer<T>> observers, T event) {
        for (Observer<T> o : new ArrayList<>(observers)) o.onEvent(event);
    }
}
