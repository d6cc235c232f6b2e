package com.bw.smartlife.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bw.smartlife.sdk.network.RemoteNettyClient;
import com.bw.smartlife.sdk.network.ResponseHelper;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.helper.PasswordHelp;

import io.netty.channel.ChannelFuture;
import io.netty.handler.timeout.IdleStateEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

import stubs.host.StandInHost;

/** Common ground of the SDK tests: the stand-in relay, a connected client, waiting on the main looper, listener recorders. */
public abstract class RelayTestSupport {
    protected static final String OWNER = "13800000001", MEMBER = "13000000000", EXPIRED = "13900000000";
    protected static final String HOME_SN = "BW20170001", OFFLINE_SN = "BW20170002", NEW_SN = "BW20170003";

    @Before
    public void startRelay() {
        StandInHost.ensureStarted();
        ((Runnable) System.getProperties().get("stubs.relay.reset")).run();
    }

    @After
    public void dropClient() {
        RemoteNettyClient.getInstance().uninit();
        ResponseHelper.clearListeners();
    }

    /** Idles the main looper until done holds (or fails after seconds). */
    protected static void await(BooleanSupplier done, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Connects the shared client to the relay the way ServiceConnectModel does. */
    protected static RemoteNettyClient connect() {
        RemoteNettyClient client = RemoteNettyClient.getInstance();
        client.connect(System.getProperty("bw.relay.host", "127.0.0.1"), Integer.getInteger("bw.relay.port", 17030));
        await(() -> client.getConnectState() == RemoteNettyClient.CONNECTED && channel(client) != null, 10);
        return client;
    }

    /** Platform login of phone (as HomeHandler leaves it: token, phone and password stored); returns the token. */
    protected static String login(String phone) {
        connect();
        SharePreferenceUtils.setAccessUserPhone(phone);
        PasswordHelp.savePassword(phone, "DEFAULT_PASSWORD", false);
        JSONObject[] reply = new JSONObject[1];
        String msgId = com.bw.smartlife.sdk.utils.MsgTool.buildMsgId();
        try {
            new com.bw.smartlife.sdk.serviceImpl.UserService().cmd_remote_user_login(msgId, phone,
                    MEMBER.equals(phone) ? "YOUR_PASSWORD" : "DEFAULT_PASSWORD", "010", "030", RemoteNettyClient.getInstance(),
                    new ResponseListener(msgId) {
                        @Override
                        public void timeout() {
                        }

                        @Override
                        public void onResponse(JSONObject response) {
                            super.onResponse(response);
                            reply[0] = response;
                        }
                    });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        await(() -> reply[0] != null, 10);
        String token = reply[0].optJSONObject("result").optString("token");
        SharePreferenceUtils.setBaiweiToken(token);
        return token;
    }

    /** The owner logged in to the platform and inside the home gateway, as after tapping it in the list. */
    protected static void enterHome() {
        login(OWNER);
        Recorder<com.jalmetec.smartfamily.ilistener.home.baiwei.main.ILoginGWListener> gw =
                new Recorder<>(com.jalmetec.smartfamily.ilistener.home.baiwei.main.ILoginGWListener.class);
        new com.jalmetec.smartfamily.model.home.baiwei.main.LoginGWModel(gw.listener).requestData(HOME_SN, "我的家");
        gw.await(0, "onLoginGWSuccess");
    }

    /** Registers a report listener the way the screens do (BWBaseActivity.registerBWListener); returns what arrives. */
    protected static List<JSONObject> reports(String msgClass, String msgName) {
        List<JSONObject> got = java.util.Collections.synchronizedList(new ArrayList<>());
        ResponseHelper.addListener(new ResponseListener("test-" + msgName, msgClass, msgName) {
            @Override
            public void timeout() {
            }

            @Override
            public void onResponse(JSONObject response) {
                super.onResponse(response);
                got.add(response);
            }
        });
        return got;
    }

    protected interface Sender {
        void send(String msgId, ResponseListener listener) throws Exception;
    }

    /** Sends one SDK command with a fresh msg id and returns its reply. */
    protected static JSONObject ask(Sender sender) {
        JSONObject[] reply = new JSONObject[1];
        String msgId = com.bw.smartlife.sdk.utils.MsgTool.buildMsgId();
        try {
            sender.send(msgId, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                }

                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    reply[0] = response;
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        await(() -> reply[0] != null, 10);
        return reply[0];
    }

    /** The channel the client writes on (what the 60 s idle timer watches). */
    protected static ChannelFuture channel(RemoteNettyClient client) {
        try {
            Field f = RemoteNettyClient.class.getDeclaredField("channelFuture");
            f.setAccessible(true);
            return (ChannelFuture) f.get(client);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** What the IdleStateHandler does after 60 s without a write. */
    protected static void writerIdle(RemoteNettyClient client) {
        channel(client).channel().pipeline().fireUserEventTriggered(IdleStateEvent.WRITER_IDLE_STATE_EVENT);
    }

    /** Every frame the client receives from now on (a look at the wire beside the SDK's own handler). */
    protected static List<String> frames(RemoteNettyClient client) {
        List<String> seen = java.util.Collections.synchronizedList(new ArrayList<>());
        channel(client).channel().pipeline().addBefore("clientHandler", "spy", new io.netty.channel.ChannelInboundHandlerAdapter() {
            @Override
            public void channelRead(io.netty.channel.ChannelHandlerContext ctx, Object msg) {
                seen.add((String) msg);
                ctx.fireChannelRead(msg);
            }
        });
        return seen;
    }

    protected static boolean seen(List<String> frames, String... parts) {
        synchronized (frames) {
            for (String f : frames) {
                boolean all = true;
                for (String p : parts) all &= f.contains(p);
                if (all) return true;
            }
        }
        return false;
    }

    /** A listener of type T that records every call as "name(arg, arg)" with its arguments. */
    protected static final class Recorder<T> {
        public final T listener;
        public final List<String> names = new ArrayList<>();
        public final List<Object[]> args = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public Recorder(Class<T> type) {
            listener = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, a) -> {
                if (m.getDeclaringClass() == Object.class) return m.invoke(this, a);
                synchronized (this) {
                    names.add(m.getName());
                    args.add(a == null ? new Object[0] : a);
                }
                return null;
            });
        }

        /** Waits for the next call after the first `after` ones and returns its arguments; its name must be name. */
        public Object[] await(int after, String name) {
            RelayTestSupport.await(() -> names.size() > after, 20);
            org.junit.Assert.assertEquals(name + " " + java.util.Arrays.toString(args.get(after)), name, names.get(after));
            return args.get(after);
        }
    }
}
