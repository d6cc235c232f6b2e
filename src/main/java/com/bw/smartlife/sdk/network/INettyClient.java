package com.bw.smartlife.sdk.network;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;

/**
 * A long connection that frames are queued on; replies go to the listener given with each frame.
 */
public interface INettyClient {

    void connect(String ip, int port);

    void insertCmd(String cmd, ResponseListener listener);

    interface OnConnectStatusListener {
        void onConnected(ChannelFuture channelFuture);

        void onDisconnected(ChannelFuture channelFuture);

        void onChannelRead(ChannelHandlerContext ctx, Object msg);

        void onChannelInactive(ChannelHandlerContext ctx);

        void onExceptionCaught(ChannelHandlerContext ctx, Throwable cause);
    }

    interface OnHeartBeatStatusListener {
        void onSendHeartBeatPacket();

        void onLoseHeartBeat();
    }
}
