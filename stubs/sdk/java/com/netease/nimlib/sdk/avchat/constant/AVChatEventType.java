/* Stand-in for the NetEase NIM SDK: in-process sign-in and audio/video calls, no network or media; the far end is played by this stand-in. */
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatEventType {
    CALLEE_ACK_AGREE, CALLEE_ACK_REJECT, CALLEE_ACK_BUSY, PEER_HANG_UP
}
