/*
 * Splits the byte stream into frames made of @#$%, a 4-character length field and a body, and
 * emits each complete frame, header included, as a UTF-8 String. The length counts the whole
 * frame, and an incomplete frame is left in the buffer for a later call.
 */
package com.bw.smartlife.sdk.network;

import android.util.Log;

import com.bw.smartlife.sdk.utils.HexUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

public class MessageDecoder extends ByteToMessageDecoder {

    @Override
    protected void decode(ChannelHandlerContext channelHandlerContext, ByteBuf in, List<Object> out) throws Exception {
        // 包头标志（@#$%）为4个byte，可读内容至少需要4个byte
        if (in.readableBytes() < 4) {
            Log.e("MessageDecoder", "in.readableBytes < 4");
            return;
        }

        // 读到的消息体长度
        int readLength = 0;
        // 保存读到的数据
        byte[] decoded = new byte[in.readableBytes()];

        // 标记一下当前的readIndex的位置
        in.markReaderIndex();

        // Package header（@#$%）
        byte c1 = in.readByte();
        // On a mismatch it returns without resetting, so the bytes already read are consumed and
        // the next call starts after them.
        if ('@' == ((char)c1)) {
            decoded[0] = c1;
            readLength++;
            byte c2 = in.readByte();
            if ('#' == ((char)c2)) {
                decoded[1] = c2;
                readLength++;
                byte c3 = in.readByte();
                if ('$' == ((char)c3)) {
                    decoded[2] = c3;
                    readLength++;
                    byte c4 = in.readByte();
                    if ('%' == ((char)c4)) {
                        decoded[3] = c4;
                        readLength++;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }

        if (in.readableBytes() >= 4) {
            // Read the command length
            in.readBytes(decoded, 4, 4);
            readLength += 4;
            // Example: if the two bytes obtained from the length characters are 0x00 and 0x20,
            // they combine big-endian to 32, a frame of 8 prefix bytes and 24 body bytes.
            byte[] btLength = HexUtil.hexString2Bytes(new String(decoded, 4, 4));
            if (btLength == null || btLength.length < 2) {
                Log.e("MessageDecoder", "invalid length field");
                return;
            }
            int cmdLength = ((btLength[0] & 0xff) << 8) + (btLength[1] & 0xff);
            // A value under 8 could not even cover the header and length field.
            if (cmdLength < 8) {
                Log.e("MessageDecoder", "invalid cmdLength = " + cmdLength);
                return;
            }
            // decoded was sized to the bytes readable on entry, so both tests require the whole
            // frame to be buffered already.
            if (in.readableBytes() >= cmdLength - 8 && cmdLength <= decoded.length) {
                // Read the command body.
                in.readBytes(decoded, 8, cmdLength - 8);
            } else {
                Log.e("MessageDecoder", "未读取到指定长度数据, cmdLength = " + cmdLength);
                // 重置读操作指针，认为该包尚未收到完整，需要等待下一个包到来后再合并处理。where --> in.markReaderIndex()
                in.resetReaderIndex();
                return;
            }
            // body：命令体
            out.add(new String(decoded, 0, cmdLength, "UTF-8"));
        } else {
            // Fewer than 4 bytes follow the header, so the reader index goes back to the mark and
            // the decoder waits for more data.
            in.resetReaderIndex();
        }
    }
}
