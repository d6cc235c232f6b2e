/* Stand-in for the NetEase NIM SDK: in-process sign-in and audio/video calls, no network or media; the far end is played by this stand-in. */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
