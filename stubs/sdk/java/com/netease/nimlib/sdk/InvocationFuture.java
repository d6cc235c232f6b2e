/* Stand-in for the NetEase NIM SDK: sign-in checked by the stand-in call service; audio/video calls in-process (no media), the far end played by this stand-in. */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

/** Result of an asynchronous request; the outcome reaches the callback on the main thread. */
public class InvocationFuture<T> {
    private RequestCallback<T> callback;
    private boolean done;
    private T result;
    private int code;

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        deliver();
    }

    public void complete(T result, int code) {
        this.result = result;
        this.code = code;
        this.done = true;
        deliver();
    }

    private void deliver() {
        if (!done || callback == null) return;
        final RequestCallback<T> cb = callback;
        callback = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (code == 200) cb.onSuccess(result);
                else cb.onFailed(code);
            }
        });
    }
}
