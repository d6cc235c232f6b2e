package stubs.host;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

/** What the stand-in host sends back. */
public final class Reply {
    public final int status;
    public final String contentType;
    public final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply json(JsonElement json) {
        return text(json.toString(), "application/json;charset=UTF-8");
    }

    public static Reply text(String text, String contentType) {
        return new Reply(200, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(byte[] body, String contentType) {
        return new Reply(200, contentType, body);
    }

    public static Reply notFound() {
        return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
}
