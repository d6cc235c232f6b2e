/*
 * Receives decoded frames and connection events for the gateway client and feeds them back into
 * it. Connection changes update the client's state and, while reconnects are enabled, start a new
 * connect at once. Frames are parsed as JSON and dispatched to ResponseHelper listeners on the
 * Android main thread: responses by msg_id, reports by msg_class and msg_name. Writer-idle events
 * drive the heartbeat: each asks the heartbeat listener to send a ping, and the third counted one
 * replaces the whole client with a fresh instance.
 */
package com.bw.smartlife.sdk.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import org.json.JSONObject;

public class GatewayNettyClientHandler extends ChannelInboundHandlerAdapter {

    private final String TAG = "GatewayClientHandler";
    private GatewayNettyClient nettyClient = null;

    public GatewayNettyClientHandler(GatewayNettyClient nettyClient) {
        this.nettyClient = nettyClient;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        Log.d("NettyClientHandler", "=====网关连接成功=====");
        // Sets CONNECTED as soon as the channel is active; the connect listener sets it again when
        // the future completes.
        nettyClient.setConnectState(GatewayNettyClient.CONNECTED);
        super.channelActive(ctx);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        Log.d(TAG, "-------网关重连------");
        nettyClient.setConnectState(GatewayNettyClient.DISCONNECTION);
        ctx.channel().eventLoop();
        // Reconnects immediately, with no delay, unless uninit has cleared flag or no address was
        // ever given; if that attempt fails, the client's 3-second retry takes over.
        if (nettyClient.isFlag() && nettyClient.getIp() != null && !nettyClient.getIp().equals("")
                && nettyClient.getPort() != 0) {
            nettyClient.connect(nettyClient.getIp(), nettyClient.getPort());
        }
        if (nettyClient.getOnConnectStatusListener() != null) {
            nettyClient.getOnConnectStatusListener().onChannelInactive(ctx);
        }
        super.channelInactive(ctx);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // MessageDecoder emits each whole frame as a String, with header and length field
        // included.
        String body = (String) msg;
        Log.d(TAG, "网关端回复的消息 : " + body);
        if (body != null && !body.equals("")) {
            parseJson(body);
        }
        // The status listener sees every frame, including empty ones that are not parsed.
        if (nettyClient.getOnConnectStatusListener() != null) {
            nettyClient.getOnConnectStatusListener().onChannelRead(ctx, msg);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // Closing the channel fires channelInactive, which reconnects while flag is set.
        ctx.close();
        Log.e(TAG, "Unexpected exception from downstream : " + cause.getMessage());
        if (nettyClient.getOnConnectStatusListener() != null) {
            nettyClient.getOnConnectStatusListener().onExceptionCaught(ctx, cause);
        }
    }

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        ctx.fireChannelReadComplete();
        Log.d(TAG, "channelReadComplete");
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent e = (IdleStateEvent) evt;
            // Only writer-idle events are acted on, and only once a heartbeat listener is
            // registered.
            if (e.state() == IdleState.WRITER_IDLE && nettyClient.getOnHeartBeatStatusListener() != null) {
                int pingCount = nettyClient.getPingCount() + 1;
                nettyClient.setPingCount(pingCount);
                // Example: after 60, 120 and 180 s without writes the count becomes 1, 2 and 3;
                // the first two send a heartbeat packet and the third rebuilds the client.
                if (nettyClient.getPingCount() >= 3) {
                    System.out.println("---GatewayNettyClientHndler ...,pingCount = " + pingCount);
                    INettyClient.OnHeartBeatStatusListener onHeartBeatStatusListener = nettyClient.getOnHeartBeatStatusListener();
                    INettyClient.OnConnectStatusListener onConnectStatusListener = nettyClient.getOnConnectStatusListener();
                    // uninit clears flag and the singleton, so the following getInstance builds a
                    // new client. The listeners are captured beforehand and moved to it, and flag
                    // is set again so the new client may reconnect.
                    nettyClient.uninit();
                    GatewayNettyClient.getInstance().setFlag(true);
                    GatewayNettyClient.getInstance().setOnHeartBeatStatusListener(onHeartBeatStatusListener);
                    GatewayNettyClient.getInstance().setOnConnectStatusListener(onConnectStatusListener);
                    GatewayNettyClient.getInstance().getOnHeartBeatStatusListener().onLoseHeartBeat();
                    GatewayNettyClient.getInstance().setPingCount(0);
                    // Returns without passing the event on, because the client this pipeline
                    // belongs to has been torn down.
                    return;
                } else {
                    nettyClient.getOnHeartBeatStatusListener().onSendHeartBeatPacket();
                }
            } else if (e.state() == IdleState.READER_IDLE) {
            }
        }
        super.userEventTriggered(ctx, evt);
    }

    private void parseJson(String data) {
        try {
            if (data.startsWith("@#$%")) {
                // Drops the 4-byte @#$% header and the 4-character length field that
                // MessageDecoder leaves on the frame.
                String recData = data.substring(8);
                final JSONObject json = new JSONObject(recData);
                // getString throws if msg_class, msg_name or msg_type is missing; the catch below
                // logs the error and the frame is dropped.
                String msgClass = json.getString("msg_class");
                String msgName = json.getString("msg_name");
                final String msgId;
                if (json.isNull("msg_id")) {
                    msgId = null;
                } else {
                    msgId = json.getString("msg_id");
                }
                String msgType = json.getString("msg_type");
                Integer end = null;
                if (!json.isNull("end")) {
                    end = json.getInt("end");
                }

                if ("response".equals(msgType)) {
                    // A missing end, or end of 1, marks the last part of a reply, so the listener
                    // is removed by msg_id; any other end value keeps it registered for further
                    // parts.
                    if (end == null || end == 1) {
                        final ResponseListener listener = ResponseHelper.removeListenerWithIndex(msgId);
                        if (listener != null) {
                            // Listeners run on the main thread, not on the event loop.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onResponse(json);
                                }
                            });
                        }
                    } else {
                        final ResponseListener listener = ResponseHelper.getListenerWithIndex(msgId);
                        if (listener != null) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onResponse(json);
                                }
                            });
                        }
                    }
                } else if ("report".equals(msgType)) {
                    // Reports are broadcast: every registered listener whose class and name both
                    // match receives the JSON, and a listener with either field null is skipped.
                    synchronized (ResponseHelper.class) { // listeners are added from the main thread
                    for (final ResponseListener listener : ResponseHelper.gatewayResponseListeners) {
                        if (listener.getMsgClass() != null && listener.getMsgName() != null) {
                            if (listener.getMsgClass().equals(msgClass) && listener.getMsgName().equals(msgName)) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResponse(json);
                                    }
                                });
                            }
                        }
                    }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "parseJson exception: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
