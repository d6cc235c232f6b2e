package stubs.host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** A request the app sent to one of its fixed hosts, as the stand-in host received it. */
public final class Request {
    public final String method;
    /** Host the app addressed, e.g. "203.0.113.10" or "portal.example". */
    public final String host;
    public final int port;
    /** Path without the query; runs of slashes are folded ("//userAuth/x" becomes "/userAuth/x"). */
    public final String path;
    public final String query;
    public final Map<String, String> headers;
    public final byte[] body;

    public Request(String method, String host, int port, String path, String query, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.host = host;
        this.port = port;
        this.path = path.replaceAll("/{2,}", "/");
        this.query = query == null ? "" : query;
        this.headers = headers;
        this.body = body == null ? new byte[0] : body;
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** Query and url-encoded form fields. */
    public Map<String, String> params() {
        Map<String, String> out = new LinkedHashMap<>();
        String ct = header("Content-Type");
        String form = ct != null && ct.contains("x-www-form-urlencoded") ? text() : "";
        for (String part : (query + "&" + form).split("&")) {
            int eq = part.indexOf('=');
            if (eq <= 0) continue;
            try {
                out.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
        return out;
    }

    public String param(String name) {
        return params().get(name);
    }

    /** The JSON body; or, for forms that carry their JSON in a "params" field, that field; else an empty object. */
    public JsonObject json() {
        String t = text().trim();
        if (!t.startsWith("{")) t = param("params") == null ? "{}" : param("params");
        try {
            return new JsonParser().parse(t).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    public String header(String name) {
        for (Map.Entry<String, String> e : headers.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        return null;
    }

    @Override
    public String toString() {
        return method + " " + host + ":" + port + path + (query.isEmpty() ? "" : "?" + query);
    }
}
