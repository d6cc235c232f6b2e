package stubs.host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import stubs.host.relay.Call;
import stubs.host.relay.Cmd;
import stubs.host.relay.GatewayCommands;
import stubs.host.relay.Home;
import stubs.host.relay.PlatformCommands;
import stubs.host.relay.ScreensCommands;
import stubs.host.relay.Session;

/**
 * Stand-in for the smart-home relay server and the gateway behind it: one local TCP server that reads
 * and writes the SDK's frames ("@#$%" + 4 hex digits of total length + JSON) and answers each command from the home
 * in relay.Home (seeded from stubs/host/data/home.json). A command is one method annotated @Cmd("class/name") in
 * relay.PlatformCommands (relay level, "to" empty), relay.GatewayCommands (gateway level: "to" = sn of an online
 * gateway, checked first) or another class listed in the constructor (relay level); a later class's @Cmd wins.
 * It also answers the UDP gateway search on the relay's address: requests on port bw.search.port (7103), replies to
 * the sender's port bw.search.reply.port (7102), the settings the app's search reads too.
 */
public final class GatewayRelay {
    public static final int SEARCH_PORT = Integer.getInteger("bw.search.port", 7103),
            SEARCH_REPLY_PORT = Integer.getInteger("bw.search.reply.port", 7102);
    private static volatile GatewayRelay running;

    private final Home home = new Home();
    private final Map<String, Method> commands = new HashMap<>();
    private final Map<Class<?>, Object> targets = new HashMap<>();

    public GatewayRelay() {
        for (Object target : new Object[]{new PlatformCommands(), new GatewayCommands(), new ScreensCommands()}) {
            targets.put(target.getClass(), target);
            for (Method m : target.getClass().getDeclaredMethods()) {
                Cmd cmd = m.getAnnotation(Cmd.class);
                if (cmd == null) continue;
                m.setAccessible(true);
                for (String name : cmd.value()) commands.put(name, m);
            }
        }
    }

    /** The relay this JVM started (its home is what the app sees). */
    public static GatewayRelay running() {
        return running;
    }

    public Home home() {
        return home;
    }

    public void start(String host, int port) throws Exception {
        InetAddress address = InetAddress.getByName(host);
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(address, port), 50);
        DatagramSocket udp = new DatagramSocket(null);
        udp.setReuseAddress(true);
        udp.bind(new InetSocketAddress(address, SEARCH_PORT));
        running = this;
        System.getProperties().put("stubs.relay.reset", (Runnable) home::reset); // reachable from every sandbox
        daemon(() -> accept(server), "relay accept");
        daemon(() -> search(udp), "relay search");
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private void accept(ServerSocket server) {
        while (true) {
            try {
                Socket socket = server.accept();
                socket.setTcpNoDelay(true);
                Session session = new Session(socket, home);
                daemon(() -> serve(session), "relay session");
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Session session) {
        try (Socket s = session.socket) {
            InputStream in = s.getInputStream();
            String body;
            while ((body = readFrame(in)) != null) {
                JsonObject request;
                try {
                    request = new JsonParser().parse(body).getAsJsonObject();
                } catch (Exception e) {
                    continue;
                }
                Call call = answer(session, request);
                session.send(call.reply);
                call.flushReports();
            }
        } catch (IOException ignored) {
            // the app closed the link
        } finally {
            home.sessions.remove(session);
        }
    }

    /** Runs the command the request names; the call holds the reply and the reports it raised. */
    Call answer(Session session, JsonObject request) {
        String key = str(request, "msg_class") + "/" + str(request, "msg_name");
        Call call = new Call(home, session, request);
        Method m = commands.get(key);
        synchronized (home) {
            try {
                if (m == null) {
                    call.status(Home.UNKNOWN_COMMAND);
                } else if (call.check(m.getDeclaringClass() == GatewayCommands.class)) {
                    m.invoke(targets.get(m.getDeclaringClass()), call);
                }
            } catch (Exception e) {
                e.printStackTrace();
                call.status(Home.FAILED);
            }
        }
        System.err.println("relay: " + key + " from " + str(request, "from") + " -> " + call.reply.get("status"));
        return call;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** One frame's JSON text; null at the end of the stream. Bytes before the "@#$%" marker are skipped. */
    static String readFrame(InputStream in) throws IOException {
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) return null;
            matched = b == "@#$%".charAt(matched) ? matched + 1 : (b == '@' ? 1 : 0);
        }
        byte[] length = in.readNBytes(4);
        if (length.length < 4) return null;
        int total = Integer.parseInt(new String(length, StandardCharsets.US_ASCII), 16);
        byte[] body = in.readNBytes(total - 8);
        if (body.length < total - 8) return null;
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The frame the SDK reads: marker, total length as 4 upper-case hex digits, JSON. */
    public static byte[] frame(String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(String.format("@#$%%%04X", body.length + 8).getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(body);
        return out.toByteArray();
    }

    /** gateway_mgmt/gateway_discovery: every gateway on this "LAN" answers with one datagram. */
    private void search(DatagramSocket udp) {
        byte[] buffer = new byte[2048];
        while (true) {
            try {
                DatagramPacket p = new DatagramPacket(buffer, buffer.length);
                udp.receive(p);
                String text = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
                if (!text.startsWith("@#$%") || !text.contains("gateway_discovery")) continue;
                for (JsonObject info : home.lanGateways()) {
                    JsonObject reply = new JsonObject();
                    reply.add("gateway", info);
                    byte[] out = frame(reply.toString());
                    udp.send(new DatagramPacket(out, out.length, p.getAddress(), SEARCH_REPLY_PORT));
                }
            } catch (IOException e) {
                if (udp.isClosed()) return;
            }
        }
    }
}
