package com.bw.smartlife.sdk.network;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Callback for one request (matched by msg id) or, with a msg class and name, for the reports of
 * that kind. A request listener still unanswered TIMEOUT_MS after it was made is dropped from
 * ResponseHelper and gets timeout() on the main thread; report listeners never time out.
 */
public abstract class ResponseListener {
    public static final long TIMEOUT_MS = 15 * 1000;

    private String msgId;
    private String id;
    private String msgClass;
    private String msgName;
    private volatile boolean answered;

    public ResponseListener(String msgId) {
        this.msgId = msgId;
        this.id = msgId;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!answered) {
                    ResponseHelper.removeListener(ResponseListener.this);
                    timeout();
                }
            }
        }, TIMEOUT_MS);
    }

    public ResponseListener(String id, String msgClass, String msgName) {
        this.id = id;
        this.msgClass = msgClass;
        this.msgName = msgName;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getId() {
        return id;
    }

    public String getMsgClass() {
        return msgClass;
    }

    public String getMsgName() {
        return msgName;
    }

    public void onResponse(JSONObject response) {
        answered = true;
    }

    public abstract void timeout();
}
