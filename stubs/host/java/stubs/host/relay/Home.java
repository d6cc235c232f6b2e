package stubs.host.relay;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The relay's home: platform users (phone, password, token), gateways (sn, alias, online, users with privilege and
 * validity, rooms, devices with device_status, scenes, timers, linkages, zones, messages, config versions).
 * Seeded from stubs/host/data/home.json; every command reads and changes this state.
 */
public final class Home {
    public static final int OK = 0, NO_USER = 101, EXPIRED = 105, SCENE_MISSING = 201, TIMER_MISSING = 301,
            DEVICE_OFFLINE = 501, REGISTERED = 0x40002001, USER_UNKNOWN = 0x40002002, WRONG_PASSWORD = 0x40002003,
            TOKEN_INVALID = 0x40002004, NOT_FOUND = 0x40002005, ALREADY_BOUND = 0x40002101, NOT_ADMIN = 0x40002102,
            OFFLINE = 0x40002105, UNKNOWN_COMMAND = 0x40000001, FAILED = 0x40000002;

    public final JsonObject root;
    public final List<Session> sessions = new CopyOnWriteArrayList<>();

    public Home() {
        root = seed();
    }

    private static JsonObject seed() {
        try (InputStream in = open()) {
            return in == null ? new JsonObject() : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("home.json: " + e, e);
        }
    }

    /** Puts the home back as home.json has it (tests start each case from the seed). */
    public synchronized void reset() {
        JsonObject seed = seed();
        for (String key : new java.util.ArrayList<>(root.keySet())) root.remove(key);
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : seed.entrySet()) root.add(e.getKey(), e.getValue());
    }

    private static InputStream open() throws Exception {
        InputStream in = Home.class.getResourceAsStream("/stubs/host/data/home.json");
        File file = new File("stubs/host/data/home.json");
        return in != null ? in : file.exists() ? new FileInputStream(file) : null;
    }

    public JsonArray array(JsonObject owner, String name) {
        if (!owner.has(name) || !owner.get(name).isJsonArray()) owner.add(name, new JsonArray());
        return owner.getAsJsonArray(name);
    }

    public JsonObject user(String phone) {
        return find(array(root, "users"), "phone_num", phone);
    }

    public JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find(array(root, "users"), "token", token);
    }

    public JsonObject gateway(String sn) {
        return find(array(root, "gateways"), "sn", sn);
    }

    /** The gateway's user entry for phone (privilege 0 = owner), or null. */
    public JsonObject member(JsonObject gw, String phone) {
        return gw == null ? null : find(array(gw, "users"), "phone_num", phone);
    }

    public static JsonObject find(JsonArray list, String key, Object value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    public static boolean remove(JsonArray list, String key, Object value) {
        JsonObject o = find(list, key, value);
        return o != null && list.remove(o);
    }

    public static int nextId(JsonArray list, String key) {
        int max = 0;
        for (JsonElement e : list) if (e.getAsJsonObject().has(key)) max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        return max + 1;
    }

    /** Raises the gateway's config version of module (what cfg_ver_query tells the app to re-read). */
    public void bump(JsonObject gw, String module) {
        JsonObject versions = gw.has("versions") ? gw.getAsJsonObject("versions") : new JsonObject();
        versions.addProperty(module, (versions.has(module) ? versions.get(module).getAsInt() : 0) + 1);
        gw.add("versions", versions);
    }

    /** What each gateway on this machine's "LAN" says to a discovery request. */
    public synchronized List<JsonObject> lanGateways() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(root, "gateways")) {
            JsonObject gw = e.getAsJsonObject();
            if (!gw.has("lan")) continue;
            JsonObject info = gw.getAsJsonObject("lan").deepCopy();
            info.addProperty("sn", gw.get("sn").getAsString());
            info.addProperty("alias", gw.get("alias").getAsString());
            out.add(info);
        }
        return out;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
