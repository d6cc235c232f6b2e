package stubs.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in host's state: named tables of JSON records, shared by all handlers.
 * A table starts with the records of stubs/host/data/NAME.json (a JSON array) when that file exists.
 */
public final class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new java.util.concurrent.CopyOnWriteArrayList<>();
            InputStream in = Store.class.getResourceAsStream("/stubs/host/data/" + name + ".json");
            if (in != null) {
                JsonArray seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
                for (JsonElement e : seed) t.add(e.getAsJsonObject());
            }
            tables.put(name, t);
        }
        return t;
    }

    /** First record of the table whose field equals the value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject o : table(table)) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** Records of the table whose field equals the value. */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    public long nextId() {
        return ids.incrementAndGet();
    }
}
