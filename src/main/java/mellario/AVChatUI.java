/*
 * Keeps one call's peer account, chat id, talkback time base and answered flag, and turns call
 * events into state changes on the AVChatVideo panel it builds on the given root view. A call
 * starts in outGoingCalling or inComingCalling, and that must run first: receive, hangUp and
 * screenshot use the account or chat id it stores. When the SDK rejects or throws on dialling or
 * accepting, the listener's onHangUp is called.
 */
package mellario;

import android.content.Context;
import android.view.View;

import mellario.constant.JCallStateEnum;

import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/** Holds the call's state (peer, chat id, start) and drives the AVChatVideo panel through the call. */
public class AVChatUI {
    public View waitLayout;
    private final Context context;
    private final AVChatVideo avChatVideo;
    private final AVChatUIListener listener;
    /**
     * Peer account, set by outGoingCalling or inComingCalling and null before either.
     */
    private String account;
    /**
     * Copied at once from incoming data; for an outgoing call it is set only when the SDK's call
     * succeeds, and stays 0 until then.
     */
    private long chatId;
    private long timeBase;
    /**
     * Set only in onConnected and never cleared here; the activity reads it to mark the call as
     * answered in the log.
     */
    private boolean connected;

    public AVChatUI(Context context, View root, View waitLayout, AVChatUIListener listener) {
        this.context = context;
        this.waitLayout = waitLayout;
        this.listener = listener;
        // The panel gets the same listener, so its buttons reach the activity directly, plus a
        // reference back to this object.
        this.avChatVideo = new AVChatVideo(context, root, listener, this);
    }

    public String getAccount() {
        return account;
    }

    public long getChatId() {
        return chatId;
    }

    public long getTimeBase() {
        return timeBase;
    }

    public void setTimeBase(long timeBase) {
        this.timeBase = timeBase;
    }

    public boolean isConnected() {
        return connected;
    }

    public AVChatVideo getAVChatVideo() {
        return avChatVideo;
    }

    public void outGoingCalling(String account, AVChatType type) {
        this.account = account;
        // The panel shows the outgoing state before the SDK is asked to dial.
        avChatVideo.onCallStateChange(JCallStateEnum.OUTGOING_VIDEO_CALLING);
        AVChatManager.getInstance().call(account, type, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                chatId = data.getChatId();
            }

            @Override
            public void onFailed(int code) {
                // The SDK's code goes in brackets, so code n shows as 呼叫失败(n); then the activity
                // ends the call.
                mellario.utils.SToastUtil.toast(context, "呼叫失败(" + code + ")");
                listener.onHangUp();
            }

            @Override
            public void onException(Throwable exception) {
                // An exception ends the call without a toast.
                listener.onHangUp();
            }
        });
    }

    public void inComingCalling(AVChatData data) {
        this.account = data.getAccount();
        this.chatId = data.getChatId();
        avChatVideo.onCallStateChange(JCallStateEnum.INCOMING_VIDEO_CALLING);
    }

    /** The peer answered, or we answered: the call is live. */
    public void onConnected() {
        // Two states are sent in order: connecting, then video.
        connected = true;
        avChatVideo.onCallStateChange(JCallStateEnum.VIDEO_CONNECTING);
        avChatVideo.onCallStateChange(JCallStateEnum.VIDEO);
    }

    public void refreshCaller() {
        avChatVideo.onCallStateChange(JCallStateEnum.REFERSH_USERNAME);
    }

    public void receive() {
        // Accepts the chat id stored by inComingCalling; success runs onConnected, and failure or
        // exception ends the call through the listener.
        AVChatManager.getInstance().accept(chatId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                onConnected();
            }

            @Override
            public void onFailed(int code) {
                listener.onHangUp();
            }

            @Override
            public void onException(Throwable exception) {
                listener.onHangUp();
            }
        });
    }

    public void hangUp() {
        // No hang-up callback is passed, so the panel closes right away without waiting for the
        // SDK.
        AVChatManager.getInstance().hangUp(chatId, null);
        avChatVideo.closeSession(0);
    }

    public void toggleMute() {
        // The new value inverts the SDK's own flag, so the button follows the SDK: unmuted (false)
        // becomes muted (true), and the button is shown selected.
        boolean mute = !AVChatManager.getInstance().isLocalAudioMuted();
        AVChatManager.getInstance().muteLocalAudio(mute);
        avChatVideo.setMuteSelected(mute);
    }

    public void screenshot() {
        avChatVideo.showRecordView(AVChatManager.getInstance().takeSnapshot(account), false);
    }
}
