package com.bw.smartlife.sdk.utils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.util.CharsetUtil;

public class ByteBufUtils {

    /** The frame as UTF-8 bytes, as the length field counts them. */
    public static ByteBuf getSendByteBuf(String cmd) {
        return Unpooled.copiedBuffer(cmd, CharsetUtil.UTF_8);
    }
}
