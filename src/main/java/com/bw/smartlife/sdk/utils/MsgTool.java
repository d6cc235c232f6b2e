package com.bw.smartlife.sdk.utils;

import java.util.concurrent.atomic.AtomicLong;

/** Builds the msg_id that pairs a request with its response. */
public class MsgTool {
    private static final AtomicLong SEQ = new AtomicLong();

    public static String buildMsgId() {
        return System.currentTimeMillis() + "" + SEQ.incrementAndGet();
    }
}
