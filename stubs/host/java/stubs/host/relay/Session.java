package stubs.host.relay;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

import stubs.host.GatewayRelay;

/** One app connection: who logged in on it (platform phone) and which gateway it entered. */
public final class Session {
    public final Socket socket;
    private final OutputStream out;
    public volatile String phone;
    public volatile String sn;

    public Session(Socket socket, Home home) throws IOException {
        this.socket = socket;
        this.out = socket.getOutputStream();
        home.sessions.add(this);
    }

    public void send(JsonObject message) {
        synchronized (out) {
            try {
                out.write(GatewayRelay.frame(message.toString()));
                out.flush();
            } catch (IOException ignored) {
                // the link is gone; the reader side ends the session
            }
        }
    }
}
