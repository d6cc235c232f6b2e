/* Stand-in for the NetEase NIM SDK: in-process sign-in and audio/video calls, no network or media; the far end is played by this stand-in. */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
