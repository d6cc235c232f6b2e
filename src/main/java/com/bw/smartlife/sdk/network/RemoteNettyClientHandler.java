/*
 * Handles events on the client's Netty channel. It records the connect state, reconnects when the
 * client allows it, counts writer-idle events as unanswered heartbeats, and turns framed JSON
 * replies into listener calls. Incoming text goes through parseJson, which matches responses to
 * listeners registered in ResponseHelper by msg_id and sends reports to listeners by msg_class and
 * msg_name, posting each callback to the Android main thread. The same RemoteNettyClient is read
 * and updated throughout from the channel's event-loop thread.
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

public class RemoteNettyClientHandler extends ChannelInboundHandlerAdapter {
    private final String TAG = "RemoteClientHandler";
    private RemoteNettyClient nettyClient = null;
    public RemoteNettyClientHandler(RemoteNettyClient nettyClient){
        this.nettyClient = nettyClient;
    }
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        Log.d(TAG, "=====服务器连接成功=====");
        nettyClient.setConnectState(2);
        super.channelActive(ctx);
    }

    @Override
    public void channelInactive(final ChannelHandlerContext ctx)throws Exception {
        Log.d(TAG, "-------服务器重连------");
        nettyClient.setConnectState(0);
        ctx.channel().eventLoop();
        // A reconnect is tried only when the client's flag is set and a non-empty IP and non-zero
        // port are stored; the connect call is made before the listener is told of the loss.
        if (nettyClient.isFlag()
                && null != nettyClient.getIp() && !nettyClient.getIp().equals("")
                && 0 != nettyClient.getPort() ) {
            // 做一次重连
            nettyClient.connect(nettyClient.getIp(), nettyClient.getPort());
        }
        if (nettyClient.getOnConnectStatusListener() != null){
            nettyClient.getOnConnectStatusListener().onChannelInactive(ctx);
        }
        super.channelInactive(ctx);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // The pipeline must decode frames to String before this handler, since any other message
        // type makes this cast throw.
        String body = (String) msg;
        Log.d(TAG, "服务器端回复的消息 : "+body);
        // Empty text skips parsing, but the listener below still gets the raw message; it runs
        // here on the event-loop thread, while parseJson's callbacks run later on the main thread.
        if (null != body && !body.equals("")){
            parseJson(body);
        }
        if (nettyClient.getOnConnectStatusListener() != null){
            nettyClient.getOnConnectStatusListener().onChannelRead(ctx, msg);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)throws Exception {
        // Closing the channel fires channelInactive, so a failure also leads into the reconnect
        // check there.
        ctx.close();
        Log.e(TAG, "Unexpected exception from downstream : " + cause.getMessage());
        if (nettyClient.getOnConnectStatusListener() != null){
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
        if (evt instanceof IdleStateEvent){
            IdleStateEvent e = (IdleStateEvent)evt;
            if (e.state() == IdleState.WRITER_IDLE) {  // 写空闲时发送心跳包, 连续三次后视为心跳丢失
                if (nettyClient.getOnHeartBeatStatusListener() != null){
                    // Counting happens only while a heartbeat listener is set; with none, idle
                    // events pass on uncounted. Example: with a stored count of 2, the next
                    // WRITER_IDLE event makes it 3, which tears the client down instead of sending
                    // another packet.
                    int pingPong = nettyClient.getPingCount();
                    pingPong ++;
                    nettyClient.setPingCount(pingPong);
                    if (pingPong>= 3){
                        System.out.println("---RemoteNettyClientHndler ...,pingCount = "+pingPong);
                        // Both listeners are read before uninit() and then set on the instance
                        // returned by getInstance(), which is told of the lost heartbeat and has
                        // its count reset to 0.
                        INettyClient.OnHeartBeatStatusListener onHeartBeatStatus = nettyClient.getOnHeartBeatStatusListener();
                        INettyClient.OnConnectStatusListener onConnectStatusListener = nettyClient.getOnConnectStatusListener();
                        nettyClient.uninit();
                        RemoteNettyClient.getInstance().setFlag(true);
                        RemoteNettyClient.getInstance().setOnHeartBeatStatusListener(onHeartBeatStatus);
                        RemoteNettyClient.getInstance().setOnConnectStatusListener(onConnectStatusListener);
                        RemoteNettyClient.getInstance().getOnHeartBeatStatusListener().onLoseHeartBeat();
                        RemoteNettyClient.getInstance().setPingCount(0);
                        // Returning here skips super.userEventTriggered, so this idle event goes
                        // no further down the pipeline.
                        return;
                    }else{
                        nettyClient.getOnHeartBeatStatusListener().onSendHeartBeatPacket();
                    }
                }
            }
        }
        super.userEventTriggered(ctx, evt);
    }
    /**
     * Text without the four-character marker at its start is ignored, and the first eight
     * characters, marker included, are dropped before JSON parsing. A missing msg_class, msg_name
     * or msg_type makes getString throw, so the catch below logs the error and drops the message.
     */
    private void parseJson(String data){
        try {
            if (data.startsWith("@#$%")){
                String recData = data.substring(8);
                final JSONObject json = new JSONObject(recData);
                String msgClass = json.getString("msg_class");
                String msgName = json.getString("msg_name");
                String msgId = json.isNull("msg_id")?null:json.getString("msg_id");
                String msgType = json.getString("msg_type");
                Integer end = json.isNull("end") ? null: json.getInt("end");
                if ("response".equals(msgType)){ // 响应消息
                    // A missing end field or an end of 1 marks the last part of a response, so the
                    // listener is removed; any other value keeps it registered for later parts
                    // with the same msg_id.
                    if (end == null || end == 1){
                        final ResponseListener listener = ResponseHelper.removeListenerWithIndex(msgId);
                        if (null != listener){
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onResponse(json);
                                }
                            });
                        }
                    }else {
                        final ResponseListener listener = ResponseHelper.getListenerWithIndex(msgId);
                        if (null != listener ){
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onResponse(json);
                                }
                            });
                        }
                    }
                }else if ("report".equals(msgType)){//  上报消息
                    // Holding the ResponseHelper class lock matches its static synchronized
                    // methods, so the list can't change during this loop; every listener matching
                    // both msg_class and msg_name is called, not just the first.
                    synchronized (ResponseHelper.class) { // listeners are added from the main thread
                    for (final ResponseListener listener : ResponseHelper.gatewayResponseListeners){
                        if (listener.getMsgClass() != null && listener.getMsgName() != null){
                            if (listener.getMsgClass().equals(msgClass) && listener.getMsgName().equals(msgName)){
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
            Log.e(TAG,"parseJson exception: "+e.getMessage());
            e.printStackTrace();
        }
    }
}
