package stubs.host.relay;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** One request as a command method sees it: the home, the sender, the gateway it is for, and the reply being built. */
public final class Call {
    public final Home home;
    public final Session session;
    public final JsonObject req;
    public final JsonObject reply = new JsonObject();
    /** The platform user the token (or, for logins, the phone) names; null if none. */
    public JsonObject user;
    /** The gateway named by "to", for gateway-level commands. */
    public JsonObject gw;
    private final List<Object[]> reports = new ArrayList<>();

    public Call(Home home, Session session, JsonObject req) {
        this.home = home;
        this.session = session;
        this.req = req;
        reply.addProperty("api_version", "0.1");
        reply.addProperty("from", str(req, "to"));
        reply.addProperty("to", str(req, "from"));
        reply.addProperty("msg_id", str(req, "msg_id"));
        reply.addProperty("msg_class", str(req, "msg_class"));
        reply.addProperty("msg_name", str(req, "msg_name"));
        reply.addProperty("msg_type", "response");
        reply.addProperty("status", Home.OK);
        user = home.userByToken(str(req, "token"));
    }

    /** Gateway-level commands need the gateway online; false (with the status set) when it is not. */
    public boolean check(boolean gatewayLevel) {
        if (!gatewayLevel) return true;
        gw = home.gateway(str(req, "to"));
        if (gw == null || integer(gw, "online") == 0) {
            status(Home.OFFLINE);
            return false;
        }
        if (user == null) user = home.user(str(req, "from"));
        return true;
    }

    public void status(int status) {
        reply.addProperty("status", status);
    }

    public boolean ok() {
        return reply.get("status").getAsInt() == Home.OK;
    }

    /** The caller's phone: the token's user, else "from". */
    public String phone() {
        return user != null ? str(user, "phone_num") : str(req, "from");
    }

    /** Request object member (empty when absent). */
    public JsonObject obj(String name) {
        return req.has(name) && req.get(name).isJsonObject() ? req.getAsJsonObject(name) : new JsonObject();
    }

    public JsonArray list(String name) {
        return req.has(name) && req.get(name).isJsonArray() ? req.getAsJsonArray(name) : new JsonArray();
    }

    public JsonArray gwList(String name) {
        return home.array(gw, name);
    }

    public void put(String key, JsonElement value) {
        reply.add(key, value);
    }

    /** Queues a report ("msg_type":"report") of the change this request made, for the other sessions inside this gateway (the sender has the reply); sent after the reply. */
    public void report(String msgClass, String msgName, String key, JsonElement body) {
        queue(msgClass, msgName, key, body, false);
    }

    /** Queues a report of what a device did (a state, a join, an alarm, an update's progress), for every session inside this gateway and the sender. */
    public void event(String msgClass, String msgName, String key, JsonElement body) {
        queue(msgClass, msgName, key, body, true);
    }

    private void queue(String msgClass, String msgName, String key, JsonElement body, boolean toSender) {
        JsonObject r = new JsonObject();
        r.addProperty("api_version", "0.1");
        r.addProperty("from", gw == null ? "" : str(gw, "sn"));
        r.addProperty("to", "");
        r.addProperty("msg_class", msgClass);
        r.addProperty("msg_name", msgName);
        r.addProperty("msg_type", "report");
        r.addProperty("status", Home.OK);
        if (key != null) r.add(key, body);
        reports.add(new Object[]{r, toSender});
    }

    /** Adds another member to the last queued report. */
    public void reportAlso(String key, JsonElement body) {
        ((JsonObject) reports.get(reports.size() - 1)[0]).add(key, body);
    }

    public void flushReports() {
        String sn = gw == null ? null : str(gw, "sn");
        for (Object[] r : reports) {
            for (Session s : home.sessions) {
                if (s == session ? (Boolean) r[1] : sn != null && sn.equals(s.sn)) s.send((JsonObject) r[0]);
            }
        }
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public static int integer(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Copies every member of from into to (a shallow merge, as a partial edit asks). */
    public static JsonObject merge(JsonObject to, JsonObject from) {
        for (String k : from.keySet()) to.add(k, from.get(k).deepCopy());
        return to;
    }
}
