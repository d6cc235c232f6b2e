/*
 * Keeps one TCP connection to the remote server over Netty, in the same way as the gateway client
 * but with RemoteNettyClientHandler at the end of the pipeline. getInstance builds the single
 * instance, and its init prepares the bootstrap and starts a sender thread that drains queued
 * commands onto the live channel. connect begins an attempt whose listener stores the channel on
 * success or retries after 3 seconds while flag holds. uninit stops the sender, closes the
 * channel, shuts the event loop and drops the singleton so the next getInstance starts afresh.
 */
package com.bw.smartlife.sdk.network;

import android.util.Log;

import com.bw.smartlife.sdk.utils.ByteBufUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class RemoteNettyClient implements INettyClient {
    // 断开连接
    public static final int DISCONNECTION = 0;
    // 连接中
    public static final int CONNECTING = 1;
    // 已连接
    public static final int CONNECTED = 2;

    /**
     * Assigned by getInstance before any channel exists, so initChannel hands the handler this
     * instance; uninit sets it back to null.
     */
    private static volatile RemoteNettyClient nettyClient = null;
    // Netty
    private EventLoopGroup group = null;
    private Bootstrap bootstrap = null;
    /**
     * Last successful connect future; while it is null, SendThread takes commands from the queue
     * and discards them.
     */
    private ChannelFuture channelFuture = null;
    // 发送队列（发送命令）
    private ArrayBlockingQueue<String> sendQueue = new ArrayBlockingQueue<String>(5000);
    // 处理发送命令的标志
    private boolean sendFlag = true;
    /**
     * Started once by init and interrupted by uninit; a new client gets a new thread, since a
     * Thread cannot be restarted.
     */
    private SendThread sendThread = new SendThread();
    // 连接状态（包括：断开连接、连接中、已连接）
    private int connectState = DISCONNECTION;
    // 重连标志
    private volatile boolean flag = true;
    // IP地址
    private String ip;
    // 端口号
    private int port;
    private OnConnectStatusListener onConnectStatusListener = null;
    private OnHeartBeatStatusListener onHeartBeatStatusListener = null;
    /**
     * Counts idle events as maintained by whoever calls setPingCount; it starts at 0 in each new
     * instance.
     */
    private int pingCount = 0;

    private RemoteNettyClient() {
        init();
    }

    /**
     * Synchronized so concurrent callers cannot create two clients, each with its own event loop
     * and sender.
     */
    public static synchronized RemoteNettyClient getInstance() {
        if (nettyClient == null) {
            nettyClient = new RemoteNettyClient();
        }
        return nettyClient;
    }

    private void init() {
        setConnectState(DISCONNECTION);
        bootstrap = new Bootstrap();
        group = new NioEventLoopGroup();
        bootstrap.group(group);
        bootstrap.channel(NioSocketChannel.class);
        bootstrap.option(ChannelOption.TCP_NODELAY, true);
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
        bootstrap.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel socketChannel) throws Exception {
                ChannelPipeline pipeline = socketChannel.pipeline();
                // Reader-idle and writer-idle events each fire after 60 s of silence in their
                // direction; 0 disables the all-idle event.
                pipeline.addLast("idleStateHandler", new IdleStateHandler(60, 60, 0));
                pipeline.addLast("messageDecoder", new MessageDecoder());
                // Evaluated at connect time, after getInstance assigned nettyClient, so the
                // handler gets a non-null client.
                pipeline.addLast("clientHandler", new RemoteNettyClientHandler(nettyClient));
            }
        });
        startSendThread();
    }

    public void uninit() {
        Log.d("RemoteNettyClient", "---uninit----");
        // Cleared before anything closes, so a scheduled retry finds it false and does not
        // reconnect.
        flag = false;
        stopSendThread();
        if (channelFuture != null) {
            channelFuture.channel().closeFuture();
            // 关闭
            channelFuture.channel().close();
            channelFuture = null;
        }
        if (group != null) {
            // 释放资源
            group.shutdownGracefully();
            group = null;
            // Nulling the singleton lets the next getInstance build an entirely new client instead
            // of reusing the shut-down event loop.
            nettyClient = null;
            bootstrap = null;
        }
        setConnectState(DISCONNECTION);
    }

    @Override
    public void connect(final String ip, final int port) {
        this.ip = ip;
        this.port = port;
        Log.d("RemoteNettyClient", "---------connect---------" + getConnectState());
        // While connected, only ip and port change; once uninit has nulled bootstrap, nothing is
        // attempted.
        if (getConnectState() != CONNECTED) {
            setConnectState(CONNECTING);
            if (bootstrap != null) {
                try {
                    // Non-blocking: the result is reported to listener on the event loop.
                    ChannelFuture f = bootstrap.connect(ip, port);
                    f.addListener(listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One listener for all attempts. Success stores the channel and sets flag; failure sets
     * DISCONNECTION and schedules a new connect 3 s later, so attempts continue until one succeeds
     * or flag is cleared.
     */
    private ChannelFutureListener listener = new ChannelFutureListener() {
        @Override
        public void operationComplete(final ChannelFuture future) throws Exception {
            if (future.isSuccess()) {
                channelFuture = future;
                setConnectState(CONNECTED);
                flag = true;
                Log.d("RemoteNettyClient", "CONNECTED!");
                if (onConnectStatusListener != null) {
                    onConnectStatusListener.onConnected(future);
                }
            } else {
                setConnectState(DISCONNECTION);
                Log.d("RemoteNettyClient", "DISCONNECTION");
                future.channel().eventLoop().schedule(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the current fields, so a newer address or a cleared flag is
                        // honoured when the retry fires.
                        if (flag && ip != null && !ip.equals("") && port != 0) {
                            connect(ip, port);
                        }
                    }
                }, 3, TimeUnit.SECONDS);
                if (onConnectStatusListener != null) {
                    onConnectStatusListener.onDisconnected(future);
                }
            }
        }
    };

    private void stopSendThread() {
        // Drops every command not yet sent.
        sendQueue.clear();
        // 通知发送线程停止
        sendFlag = false;
        // 中断阻塞在队列上的发送线程
        sendThread.interrupt();
    }

    private void startSendThread() {
        sendQueue.clear();
        sendFlag = true;
        sendThread.start();
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
    }

    public int getConnectState() {
        return connectState;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    /**
     * 插入指令
     *
     * @param cmd
     */
    @Override
    public void insertCmd(String cmd, ResponseListener listener) {
        // the listener is registered before the command can go out, so a quick reply finds it
        if (listener != null && !ResponseHelper.gatewayResponseListeners.contains(listener)) {
            ResponseHelper.addListener(listener);
        }
        // When 5000 commands are queued, offer returns false and this command is lost; the caller
        // is never blocked.
        sendQueue.offer(cmd);
    }

    private class SendThread extends Thread {
        @Override
        public void run() {
            String cmd;
            while (sendFlag) {
                try {
                    // 获取数据并从队列中删除
                    cmd = sendQueue.take();
                    // A command taken before any channel has connected is thrown away, not put
                    // back.
                    if (channelFuture != null && cmd != null) {
                        Log.d("SendThread", "=======向服务器发送消息========");
                        Log.d("SendThread", "send ," + "length=" + cmd.length() + " , " + cmd);
                        // ByteBufUtils frames the string; the write completes asynchronously, so
                        // errors do not reach this loop.
                        channelFuture.channel().writeAndFlush(ByteBufUtils.getSendByteBuf(cmd));
                    }
                } catch (InterruptedException e) {
                    // 中断当前线程，终止
                    sendThread.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setOnConnectStatusListener(OnConnectStatusListener onConnectStatusListener) {
        this.onConnectStatusListener = onConnectStatusListener;
    }

    public OnConnectStatusListener getOnConnectStatusListener() {
        return onConnectStatusListener;
    }

    public OnHeartBeatStatusListener getOnHeartBeatStatusListener() {
        return onHeartBeatStatusListener;
    }

    public void setOnHeartBeatStatusListener(OnHeartBeatStatusListener onHeartBeatStatusListener) {
        this.onHeartBeatStatusListener = onHeartBeatStatusListener;
    }

    public int getPingCount() {
        return pingCount;
    }

    public void setPingCount(int pingCount) {
        this.pingCount = pingCount;
    }
}
