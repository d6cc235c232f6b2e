package stubs.host;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * The stand-in host: one local server that receives every HTTP/HTTPS call the app makes to its fixed hosts.
 * Port http.proxyPort (18080): HTTP proxy (absolute-form requests, CONNECT then TLS) and origin server.
 * Port socksProxyPort (18081): SOCKS5 (no auth, CONNECT), for loopj's sockets, plain or TLS.
 * Every request goes through the Handler classes in order, then an image fallback, else 404; each one is logged to
 * stderr and recorded in the store's "requests" table. The TLS certificate for the https hosts is made with keytool
 * beside the trust store named by javax.net.ssl.trustStore.
 * Robolectric loads this class once per sandbox: the sockets are opened once per JVM, and requests go to the
 * handlers of the sandbox that called ensureStarted() last.
 */
public final class StandInHost {
    private static final String ROUTER = "stubs.host.router", LISTENING = "stubs.host.listening";
    private static final String PASS = "changeit";
    private static final String SAN = "dns:portal.example,dns:manager.portal.example,dns:manager.example,"
            + "dns:intercom.example,dns:service.example,dns:cloud-api.example,dns:api.community.example,"
            + "dns:manager.community-host.example,dns:manager.community-service.example,dns:manager.app.example,"
            + "dns:*.example,dns:*.portal.example,dns:localhost,ip:127.0.0.1,ip:203.0.113.1,ip:203.0.113.10,"
            + "ip:203.0.113.20,ip:203.0.113.22,ip:203.0.113.40,ip:203.0.113.145,ip:203.0.113.146,ip:203.0.113.148,"
            + "ip:203.0.113.152,ip:203.0.113.156";
    private static StandInHost instance;

    private final Store store = new Store();
    private final List<Handler> handlers = Arrays.asList(new AccountHandler(store), new ServicesHandler(store),
            new IntercomHandler(store), new TransportHandler(store));
    private final Function<Object[], Object[]> router = this::route;
    private SSLContext tls;

    public static synchronized StandInHost ensureStarted() {
        try {
            if (instance == null) {
                StandInHost host = new StandInHost();
                Properties global = System.getProperties();
                synchronized (global) {
                    if (global.get(LISTENING) == null) {
                        host.listen();
                        global.put(LISTENING, Boolean.TRUE);
                    }
                }
                instance = host;
            }
            System.getProperties().put(ROUTER, instance.router);
            return instance;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in host did not start: " + e, e);
        }
    }

    public Store store() {
        return store;
    }

    private void listen() throws Exception {
        for (String[] p : new String[][]{{"http.proxyHost", "127.0.0.1"}, {"http.proxyPort", "18080"},
                {"https.proxyHost", "127.0.0.1"}, {"https.proxyPort", "18080"}, {"socksProxyHost", "127.0.0.1"},
                {"socksProxyPort", "18081"}, {"javax.net.ssl.trustStore", "target/standin-trust.jks"},
                {"javax.net.ssl.trustStorePassword", PASS}}) {
            if (System.getProperty(p[0]) == null) System.setProperty(p[0], p[1]);
        }
        tls = serverTls(new File(System.getProperty("javax.net.ssl.trustStore")));
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        ServerSocket http = new ServerSocket(Integer.getInteger("http.proxyPort"), 50, lo);
        ServerSocket socks = new ServerSocket(Integer.getInteger("socksProxyPort"), 50, lo);
        daemon(() -> accept(http, false), "stand-in http");
        daemon(() -> accept(socks, true), "stand-in socks");
        new GatewayRelay().start(System.getProperty("bw.relay.host", "127.0.0.1"), Integer.getInteger("bw.relay.port", 17030));
    }

    /** Key for the server side and trust store for the app side; made with keytool when missing or stale. */
    private static SSLContext serverTls(File trust) throws Exception {
        File dir = trust.getAbsoluteFile().getParentFile(), key = new File(dir, "standin-key.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        if (!trust.exists() || !key.exists() || !sans(key).equals(SAN)) {
            dir.mkdirs();
            key.delete();
            trust.delete();
            File cert = new File(dir, "standin.cer");
            keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=stand-in host", "-ext", "SAN=" + SAN, "-keystore", key.getPath(), "-storepass", PASS);
            keytool("-exportcert", "-alias", "standin", "-keystore", key.getPath(), "-storepass", PASS, "-file", cert.getPath());
            keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert.getPath(), "-keystore", trust.getPath(),
                    "-storepass", PASS);
        }
        try (InputStream in = new FileInputStream(key)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS"); // Conscrypt under Robolectric: SunJSSE's server side fails there
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static String sans(File key) {
        try (InputStream in = new FileInputStream(key)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASS.toCharArray());
            StringBuilder out = new StringBuilder();
            for (List<?> san : ((X509Certificate) ks.getCertificate("standin")).getSubjectAlternativeNames()) {
                out.append(out.length() == 0 ? "" : ",").append((Integer) san.get(0) == 7 ? "ip:" : "dns:").append(san.get(1));
            }
            return out.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/keytool"));
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private void accept(ServerSocket server, boolean socks) {
        while (true) {
            try {
                Socket s = server.accept();
                daemon(() -> {
                    try (Socket c = s) {
                        c.setSoTimeout(120_000);
                        if (socks) socks(c);
                        else http(c, c.getInputStream(), c.getOutputStream(), null, 0);
                    } catch (Exception ignored) {
                        // the client went away
                    }
                }, "stand-in connection");
            } catch (IOException e) {
                return;
            }
        }
    }

    private void socks(Socket c) throws Exception {
        InputStream in = c.getInputStream();
        OutputStream out = c.getOutputStream();
        if (in.read() != 5) return;
        // The client's list of offered authentication methods is read and discarded, and the reply
        // always picks method 0 (no authentication). RFC 1928 has a server answer 0xFF when none
        // of the offered methods is acceptable, so a client that offered only username/password
        // still gets no-auth here.
        in.readNBytes(in.read());
        out.write(new byte[]{5, 0});
        byte[] head = in.readNBytes(4);
        String host;
        if (head[3] == 1) host = InetAddress.getByAddress(in.readNBytes(4)).getHostAddress();
        else if (head[3] == 3) host = new String(in.readNBytes(in.read()), StandardCharsets.US_ASCII);
        else host = InetAddress.getByAddress(in.readNBytes(16)).getHostAddress();
        int port = (in.read() << 8) | in.read();
        out.write(new byte[]{5, (byte) (head[1] == 1 ? 0 : 7), 0, 1, 0, 0, 0, 0, 0, 0});
        if (head[1] != 1) return;
        int first = in.read();
        InputStream seen = new ByteArrayInputStream(new byte[]{(byte) first});
        if (first == 0x16) tunnel(c, seen, host, port);
        else http(c, new SequenceInputStream(seen, in), out, host, port);
    }

    /** What follows a CONNECT, or a SOCKS connect whose first byte (in seen, else null) opens a TLS handshake: TLS with the stand-in certificate, then HTTP. */
    private void tunnel(Socket c, InputStream seen, String host, int port) throws Exception {
        SSLSocket t = (SSLSocket) tls.getSocketFactory().createSocket(c, seen, true);
        http(t, t.getInputStream(), t.getOutputStream(), host, port);
    }

    /** HTTP/1.1 with keep-alive; host/port are the tunnel's target, null when the request names its own. */
    private void http(Socket c, InputStream in, OutputStream out, String host, int port) throws Exception {
        String line;
        while ((line = readLine(in)) != null) {
            if (line.isEmpty()) continue;
            String[] parts = line.split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                int colon = h.indexOf(':');
                if (colon > 0) headers.put(h.substring(0, colon).trim(), h.substring(colon + 1).trim());
            }
            String method = parts[0], target = parts[1], reqHost = host == null ? "127.0.0.1" : host, hostHeader = header(headers, "Host");
            int reqPort = port == 0 && hostHeader == null ? c.getLocalPort() : port;
            if (method.equals("CONNECT")) {
                int colon = target.lastIndexOf(':');
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                tunnel(c, null, target.substring(0, colon), Integer.parseInt(target.substring(colon + 1)));
                return;
            }
            int scheme = target.indexOf("://");
            if (scheme > 0 && !target.startsWith("/")) {
                int slash = target.indexOf('/', scheme + 3), q = target.indexOf('?', scheme + 3);
                int end = slash < 0 ? (q < 0 ? target.length() : q) : q < 0 ? slash : Math.min(slash, q);
                hostHeader = target.substring(scheme + 3, end);
                reqPort = target.startsWith("https") ? 443 : 80;
                target = "/" + target.substring(end).replaceFirst("^/", "");
            }
            if (hostHeader != null) {
                int colon = hostHeader.lastIndexOf(':');
                reqHost = colon > 0 && !hostHeader.endsWith("]") ? hostHeader.substring(0, colon) : hostHeader;
                if (colon > 0 && !hostHeader.endsWith("]")) reqPort = Integer.parseInt(hostHeader.substring(colon + 1));
                else if (reqPort == 0) reqPort = 80;
            }
            if ("100-continue".equalsIgnoreCase(header(headers, "Expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
            byte[] body = body(in, headers);
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q), query = q < 0 ? "" : target.substring(q + 1);
            @SuppressWarnings("unchecked")
            Function<Object[], Object[]> current = (Function<Object[], Object[]>) System.getProperties().get(ROUTER);
            Object[] r = current.apply(new Object[]{method, reqHost, reqPort, path.isEmpty() ? "/" : path, query, headers, body, c instanceof SSLSocket});
            byte[] payload = (byte[]) r[2];
            int status = (Integer) r[0];
            // Only 200 and 404 get their standard reason phrases. Every other status, for example
            // 500 from route, is sent with the phrase "Status". The response never carries
            // Transfer-Encoding or Connection headers, only Content-Type and Content-Length.
            String head = "HTTP/1.1 " + status + " " + (status == 200 ? "OK" : status == 404 ? "Not Found" : "Status")
                    + "\r\nContent-Type: " + r[1] + "\r\nContent-Length: " + payload.length + "\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.US_ASCII));
            if (!method.equals("HEAD")) out.write(payload);
            out.flush();
            // The connection closes only for an HTTP/1.0 request line or a Connection: close
            // header. An HTTP/1.0 client sending Connection: keep-alive is still closed after one
            // response.
            if (parts[2].equals("HTTP/1.0") || "close".equalsIgnoreCase(header(headers, "Connection"))) return;
        }
    }

    private static byte[] body(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(header(headers, "Transfer-Encoding"))) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            // Chunk extensions after ';' are dropped before the size is parsed as hex. The line
            // read after each chunk's data is taken to be its CRLF and is not checked.
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                all.write(in.readNBytes(n));
            }
            // Trailer lines are read up to the blank line and discarded, so trailer headers never
            // reach the handlers.
            while (!readLine(in).isEmpty()) {
                // trailers
            }
            return all.toByteArray();
        }
        String length = header(headers, "Content-Length");
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length));
    }

    private static String header(Map<String, String> headers, String name) {
        for (Map.Entry<String, String> e : headers.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        return null;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) return line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    @SuppressWarnings("unchecked")
    private Object[] route(Object[] in) {
        Request request = new Request((String) in[0], (String) in[1], (Integer) in[2], (String) in[3], (String) in[4],
                (Map<String, String>) in[5], (byte[]) in[6]);
        JsonObject record = new JsonObject();
        record.addProperty("method", request.method);
        record.addProperty("host", request.host);
        record.addProperty("port", request.port);
        record.addProperty("path", request.path);
        record.addProperty("query", request.query);
        record.addProperty("body", request.text());
        record.addProperty("secure", (Boolean) in[7]);
        synchronized (store) {
            store.table("requests").add(record);
        }
        Reply reply = null;
        try {
            for (Handler h : handlers) if (reply == null) reply = h.handle(request);
            String p = request.path.toLowerCase();
            if (reply == null && request.method.equals("GET") && p.matches(".*\\.(png|jpe?g|gif)")) {
                JsonObject picture = store.find("pictures", "path", request.path.substring(1));
                String code = picture == null ? null : picture.get("imageCode").getAsString();
                reply = code == null ? Reply.bytes(png(request.path.hashCode()), "image/png")
                        : Reply.bytes(Base64.getMimeDecoder().decode(code.substring(code.indexOf(',') + 1)),
                        code.substring(5).split("[;,]")[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        if (reply == null) reply = Reply.notFound();
        System.err.println("stand-in: " + request + " -> " + reply.status);
        return new Object[]{reply.status, reply.contentType, reply.body};
    }

    /** A 48x48 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        int size = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) z.write(new byte[]{(byte) (rgb >> 16 | 0x40), (byte) (rgb >> 8 | 0x40), (byte) (rgb | 0x40)});
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(size);
        d.writeInt(size);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(png);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
