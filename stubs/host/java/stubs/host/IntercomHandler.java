/*
 * Answers intercom, door-opening and camera HTTP requests by routing on path prefix and host to
 * the community platform, Weiju, the call-service sign-in, YDT, tc-opendoor or the camera list,
 * all under a lock on the shared Store, so its tables change one request at a time. Rows are JSON
 * objects in named Store tables, looked up with first and all, which keep a row only when each
 * key/value pair equals the row's string value (a missing key reads as an empty string). Sign-in
 * steps add random hex tokens or session ids to a table, and later requests are accepted only when
 * their token, sid or MD5 signature matches a stored row; most platform and Weiju operations then
 * also require a binding of the caller to the community, room or apartment. The reply shapes
 * differ by service: success with busObject, a bare JSON body or a status/message error, XML with
 * a numeric code, or status with data. A null reply means the path or operation is not one handled
 * here.
 */
package stubs.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Stand-in backend for intercom, door opening and cameras. Every answer is computed from the shared Store.
 * <ul>
 * <li>Community platform (any host; paths /eldf-sso, /eldf-portal-web, /community.manage-app/communityClient/app): tables
 * icApps (OAuth clients and their company account), icTokens, icSessions (sid to user; none is ever dropped), icCommunities,
 * icGateways (manager/guard/unit stations with their call account), icBindings (user to room: status binded, uncheck,
 * rejected, 已冻结; privilege 1 owner, 2 member; sort = key order), icCallClients (call accounts the platform issues),
 * icPasswords, icPwdRecords, icCallLogs, icDoorLogs.</li>
 * <li>Weiju cloud (203.0.113.40:8086/weiju/v1): wjApps, wjTokens, wjApartments (bind_code), wjBindings, wjMonitors
 * (apartments they serve, unlock group, door QR code), wjVoip, wjUnlocks, wjPasswords, wjWaves, wjFaceWaves (one per
 * resident and apartment).</li>
 * <li>YDT cloud (cloud-api.example, XML, signed with the app key): ydtApps, ydtAccounts, ydtTokens, ydtDevices.</li>
 * <li>tc-opendoor (203.0.113.10:8080): tcResidents, tcDoors, tcKeys (issued per user and door), tcLingIds, tcVisitors,
 * tcOpenLogs; camera list of the h5Server (Device/getDeviceBaseInfoList): h5Cameras.</li>
 * <li>Call service sign-in (nim.netease.example/nim/login): the icCallClients accounts.</li>
 * </ul>
 */
public final class IntercomHandler implements Handler {
    private static final String APP = "/community.manage-app/communityClient/app/";
    private static final String WJ = "/weiju/v1";
    private static final long DAY = 24L * 3600 * 1000;
    private final Store store;
    private final Random random = new Random();

    public IntercomHandler(Store store) {
        this.store = store;
    }

    @Override
    public Reply handle(Request request) throws Exception {
        String path = request.path;
        synchronized (store) {
            if (path.startsWith("/eldf-sso/") || path.startsWith("/eldf-portal-web/")) return sso(request);
            if (path.startsWith(APP)) return platform(path.substring(APP.length()), request);
            if (path.startsWith(WJ + "/")) return weiju(path.substring(WJ.length()), request);
            if (request.host.equals("nim.netease.example") && path.equals("/nim/login")) {
                // the call service takes the call accounts the platform issued, with their password
                boolean ok = first("icCallClients", "callClientId", String.valueOf(request.param("accid")), "pwd", String.valueOf(request.param("token"))) != null;
                JsonObject o = new JsonObject();
                o.addProperty("code", ok ? 200 : 302);
                return ok ? Reply.json(o) : new Reply(403, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (request.host.equals("cloud-api.example")) return ydt(request);
            if (path.startsWith("/tc-opendoor/services/")) return opendoor(path.substring("/tc-opendoor/services/".length()), request.json());
            if (path.equals("/h5Server/v1/Device/getDeviceBaseInfoList")) return cameras(request.json());
        }
        return null;
    }

    // ------------------------------------------------------------------ helpers

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int num(JsonObject o, String k) {
        try {
            return Integer.parseInt(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private String hex(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    private JsonObject first(String table, String... kv) {
        List<JsonObject> rows = all(table, kv);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<JsonObject> all(String table, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        outer:
        for (JsonObject o : store.table(table)) {
            for (int i = 0; i < kv.length; i += 2) if (!str(o, kv[i]).equals(kv[i + 1])) continue outer;
            out.add(o);
        }
        return out;
    }

    private static JsonArray page(List<JsonObject> rows, int start, int length) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, start); i < rows.size() && (length <= 0 || i < start + length); i++) out.add(rows.get(i));
        return out;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    // ------------------------------------------------------------------ community platform

    private static Reply ok(JsonElement busObject) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        if (busObject != null) o.add("busObject", busObject);
        o.addProperty("message", "");
        return Reply.json(o);
    }

    private static Reply fail(String message, String errorMessage) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.addProperty("errorMessage", errorMessage);
        return Reply.json(o);
    }

    private static Reply object(boolean success, JsonObject object) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        if (object != null) o.addProperty("object", object.toString());
        return Reply.json(o);
    }

    private Reply sso(Request r) {
        switch (r.path) {
            case "/eldf-sso/oauth/token": {
                // the company account signs in with its password; a client id, when sent, must be the account's own
                JsonObject app = first("icApps", "username", String.valueOf(r.param("username")), "password", String.valueOf(r.param("password")));
                boolean client = r.param("client_id") == null
                        || app != null && str(app, "client_id").equals(r.param("client_id")) && str(app, "client_secret").equals(r.param("client_secret"));
                if (app == null || !client || r.param("grant_type") != null && !"password".equals(r.param("grant_type"))) {
                    JsonObject e = new JsonObject();
                    e.addProperty("error", "invalid_grant");
                    return new Reply(400, "application/json", e.toString().getBytes(StandardCharsets.UTF_8));
                }
                JsonObject t = new JsonObject();
                t.addProperty("access_token", hex(32));
                t.addProperty("username", str(app, "username"));
                t.addProperty("expires_at", System.currentTimeMillis() + 12 * 3600 * 1000L);
                store.table("icTokens").add(t);
                JsonObject o = new JsonObject();
                o.addProperty("access_token", str(t, "access_token"));
                o.addProperty("token_type", "bearer");
                o.addProperty("expires_in", 12 * 3600);
                o.addProperty("scope", r.param("scope"));
                return Reply.json(o);
            }
            case "/eldf-portal-web/auth/pfUserInfo": {
                JsonObject t = first("icTokens", "access_token", String.valueOf(r.param("access_token")));
                if (t == null || t.get("expires_at").getAsLong() < System.currentTimeMillis()) return object(false, null);
                return object(true, session(str(t, "username"), "platform"));
            }
            case "/eldf-portal-web/auth/getAppUserInfo": {
                JsonObject s = first("icSessions", "sid", String.valueOf(r.header("sid")), "kind", "platform");
                String user = str(r.json(), "appuserid");
                if (s == null || user.isEmpty()) return object(false, null);
                return object(true, session(user, "app"));
            }
            default:
                return null;
        }
    }

    private JsonObject session(String username, String kind) {
        JsonObject s = new JsonObject();
        s.addProperty("sid", hex(24));
        s.addProperty("username", username);
        s.addProperty("kind", kind);
        store.table("icSessions").add(s);
        JsonObject o = new JsonObject();
        o.addProperty("CURRENT_JSESSIONID_", str(s, "sid"));
        o.addProperty("username", username);
        return o;
    }

    private Reply platform(String op, Request r) {
        JsonObject s = first("icSessions", "sid", String.valueOf(r.header("sid")), "kind", "app");
        if (s == null) return fail("session_timeout", "登录已失效，请重新登录");
        String user = str(s, "username");
        JsonObject p = r.json();
        if (op.equals("keyManageEditSave")) return keyOrder(user, r.param("params"));
        if (op.equals("bindedComp")) {
            JsonArray out = new JsonArray();
            for (JsonObject b : all("icBindings", "appuserid", user)) out.add(b);
            return ok(out);
        }
        if (op.equals("scanAddComp")) {
            JsonObject c = first("icCommunities", "communityId", str(p, "communityId"));
            return c == null ? fail("", "未找到该社区") : ok(c);
        }
        if (op.equals("clientBindUpload")) return bindUpload(user, p);
        if (op.equals("callClientInfo")) {
            // sent with the session only: one call account per resident who has an active binding
            if (first("icBindings", "appuserid", user, "status", "binded") == null) return fail("", "暂无已生效的绑定");
            JsonObject c = first("icCallClients", "appuserid", user);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("appuserid", user);
                c.addProperty("callClientId", "app" + user);
                c.addProperty("pwd", hex(16));
                store.table("icCallClients").add(c);
            }
            return ok(pick(c, "callClientId", "pwd"));
        }
        if (op.equals("modifyKeyPrivilege")) {
            // the params name the member who receives the owner's key
            JsonObject target = first("icBindings", "appBindId", str(p, "appBindId"), "communityId", str(p, "communityId"), "status", "binded");
            JsonObject me = target == null ? null
                    : first("icBindings", "appuserid", user, "communityId", str(target, "communityId"), "areaId", str(target, "areaId"), "status", "binded");
            if (me == null || num(me, "privilege") != 1) return fail("", "只有户主可以转让钥匙");
            return me == target ? ok(null) : transfer(me, target);
        }
        if (op.equals("getCallingName")) {
            JsonObject g = first("icGateways", "callClientId", str(p, "callClientId"));
            if (g == null) return fail("", "未知的呼叫方");
            JsonObject c = first("icCommunities", "communityId", str(g, "communityId"));
            JsonObject o = new JsonObject();
            o.addProperty("communityName", str(c, "communityName"));
            o.addProperty("gatewayName", str(g, "gatewayName"));
            return ok(o);
        }
        // everything else acts on one of the user's bindings
        JsonObject b = first("icBindings", "appuserid", user, "communityId", str(p, "communityId"), "appBindId", str(p, "appBindId"));
        if (b == null) return fail("", "未找到绑定关系");
        boolean active = str(b, "status").equals("binded");
        switch (op) {
            case "unbindComp":
                store.table("icBindings").remove(b);
                return ok(null);
            case "switchCompExt":
                return active ? ok(b) : fail("", "该社区绑定未生效");
            case "adminListExt":
            case "doorKeeperListExt":
            case "unitVideoListExt": {
                if (!active) return fail("", "该社区绑定未生效");
                String type = op.equals("adminListExt") ? "manager" : op.equals("doorKeeperListExt") ? "guard" : "unit";
                JsonArray out = new JsonArray();
                for (JsonObject g : all("icGateways", "communityId", str(b, "communityId"), "type", type)) {
                    out.add(pick(g, "gatewayName", "callClientId"));
                }
                return ok(out);
            }
            case "checkKey": {
                List<JsonObject> keys = household(b);
                JsonArray out = new JsonArray();
                for (JsonObject k : keys) out.add(k);
                return ok(out);
            }
            case "viewEmergPwdOnetimePwd": {
                JsonObject pw = passwords(b);
                return ok(pick(pw, "emergencyPwd", "oneTimePwd"));
            }
            case "onetimePwd": {
                if (!active) return fail("", "该社区绑定未生效");
                JsonObject pw = passwords(b);
                pw.addProperty("oneTimePwd", digits(6));
                JsonObject rec = room(b);
                rec.addProperty("appuserid", user);
                rec.addProperty("oneTimePwd", str(pw, "oneTimePwd"));
                rec.addProperty("createTime", now());
                store.table("icPwdRecords").add(0, rec);
                return ok(pick(pw, "oneTimePwd"));
            }
            case "onetimePwdRecord":
                return ok(page(all("icPwdRecords", "communityId", str(b, "communityId"), "areaId", str(b, "areaId")), num(p, "start"), num(p, "length")));
            case "getCallLog": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : all("icCallLogs", "appuserid", user, "communityId", str(b, "communityId"))) {
                    if (num(p, "isAnswerReq") == 0 || num(c, "isAnswer") == num(p, "isAnswerReq")) rows.add(c);
                }
                return ok(page(rows, num(p, "start"), num(p, "length")));
            }
            case "openDoorLog": {
                int type = num(p, "type");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject d : all("icDoorLogs", "communityId", str(b, "communityId"), "areaId", str(b, "areaId"))) {
                    int t = num(d, "type");
                    if (type == 0 || t == type || (type == 3 && t == 2)) rows.add(pick(d, "recordId", "content", "gatewayName", "happenTime"));
                }
                return ok(page(rows, num(p, "start"), num(p, "length")));
            }
            case "openDoorDetailLog": {
                JsonObject d = first("icDoorLogs", "recordId", str(p, "recordId"), "communityId", str(b, "communityId"), "areaId", str(b, "areaId"));
                return d == null ? fail("", "记录不存在") : ok(pick(d, "happenTime", "content", "gatewayName", "file", "type"));
            }
            case "uploadCallLog": {
                JsonObject g = first("icGateways", "callClientId", str(p, "callClientId"));
                JsonObject c = room(b);
                c.addProperty("appuserid", user);
                c.addProperty("objName", g != null ? str(g, "gatewayName") : str(p, "gatewayName"));
                c.addProperty("callClientId", str(p, "callClientId"));
                c.addProperty("chatId", str(p, "chatId"));
                c.addProperty("callType", str(p, "callType"));
                c.addProperty("direction", str(p, "direction"));
                c.addProperty("isAnswer", num(p, "isAnswer") == 3 ? 3 : 1);
                c.addProperty("duration", num(p, "duration"));
                c.addProperty("startTime", now());
                store.table("icCallLogs").add(0, c);
                return ok(null);
            }
            case "uploadCallInfo":
            case "appTalkDoorMach": {
                JsonObject g = first("icGateways", "callClientId", str(p, "callClientId"), "communityId", str(b, "communityId"));
                return active && g != null ? ok(null) : fail("", "设备不属于本社区");
            }
            case "appOpenDoorInstruct": {
                JsonObject g = first("icGateways", "callClientId", str(p, "callClientId"), "communityId", str(b, "communityId"), "type", "unit");
                if (!active || g == null) return fail("", "无权开启该门");
                JsonObject d = room(b);
                d.addProperty("recordId", store.nextId());
                d.addProperty("type", 4);
                d.addProperty("content", "呼叫APP开门");
                d.addProperty("gatewayName", str(g, "gatewayName"));
                d.addProperty("appuserid", user);
                d.addProperty("happenTime", now());
                d.addProperty("file", "https://manager.example/snapshots/" + str(d, "recordId") + ".jpg");
                store.table("icDoorLogs").add(0, d);
                return ok(null);
            }
            default:
                return null;
        }
    }

    private JsonObject room(JsonObject binding) {
        JsonObject o = new JsonObject();
        o.addProperty("communityId", str(binding, "communityId"));
        o.addProperty("areaId", str(binding, "areaId"));
        return o;
    }

    /** The keys of a room: its active bindings in key order. */
    private List<JsonObject> household(JsonObject b) {
        List<JsonObject> keys = all("icBindings", "communityId", str(b, "communityId"), "areaId", str(b, "areaId"), "status", "binded");
        keys.sort(Comparator.comparingInt(k -> num(k, "sort")));
        return keys;
    }

    private JsonObject passwords(JsonObject b) {
        JsonObject pw = first("icPasswords", "communityId", str(b, "communityId"), "areaId", str(b, "areaId"));
        if (pw == null) {
            pw = room(b);
            pw.addProperty("emergencyPwd", digits(8));
            pw.addProperty("oneTimePwd", "");
            store.table("icPasswords").add(pw);
        }
        return pw;
    }

    private Reply transfer(JsonObject owner, JsonObject target) {
        owner.addProperty("privilege", 2);
        target.addProperty("privilege", 1);
        return ok(null);
    }

    /** Swaps the key order of two keys of the caller's room; only its owner may. */
    private Reply keyOrder(String user, String params) {
        JsonArray pair;
        try {
            pair = new JsonParser().parse(params).getAsJsonArray();
        } catch (Exception e) {
            return fail("", "参数错误");
        }
        if (pair.size() != 2) return fail("", "参数错误");
        JsonObject a = pair.get(0).getAsJsonObject(), c = pair.get(1).getAsJsonObject();
        JsonObject ka = first("icBindings", "appBindId", str(a, "appBindId"), "communityId", str(a, "communityId"));
        JsonObject kc = first("icBindings", "appBindId", str(c, "appBindId"), "communityId", str(c, "communityId"));
        if (ka == null || kc == null || !str(ka, "areaId").equals(str(kc, "areaId"))) return fail("", "未找到钥匙");
        JsonObject me = first("icBindings", "appuserid", user, "communityId", str(ka, "communityId"), "areaId", str(ka, "areaId"), "status", "binded");
        if (me == null || num(me, "privilege") != 1) return fail("", "只有户主可以调整钥匙顺序");
        String sa = str(ka, "sort");
        ka.addProperty("sort", num(kc, "sort"));
        kc.addProperty("sort", Integer.parseInt(sa.isEmpty() ? "0" : sa));
        return ok(null);
    }

    private Reply bindUpload(String user, JsonObject p) {
        JsonObject c = first("icCommunities", "communityId", str(p, "communityId"));
        if (c == null) return fail("", "未找到该社区");
        if (str(p, "name").isEmpty() || str(p, "mobile").isEmpty() || str(p, "certificatesNo").isEmpty()) return fail("", "请填写完整信息");
        String areaId = str(p, "areaId");
        for (JsonObject b : all("icBindings", "appuserid", user, "communityId", str(p, "communityId"), "areaId", areaId)) {
            if (!str(b, "status").equals("rejected")) return fail("", "该房屋已提交绑定");
        }
        JsonObject b = new JsonObject();
        b.addProperty("appBindId", String.valueOf(store.nextId()));
        b.addProperty("appuserid", user);
        b.addProperty("status", "uncheck");
        for (String k : new String[]{"communityId", "companyCode", "areaId", "name", "mobile", "peopleType", "certificatesType", "certificatesNo"}) {
            b.addProperty(k, str(p, k));
        }
        String path = areaPath(c.getAsJsonObject("companyTree"), areaId);
        b.addProperty("address", str(c, "communityName") + (path == null ? "" : path));
        b.addProperty("privilege", num(p, "peopleType") == 1 ? 1 : 2);
        b.addProperty("sort", store.table("icBindings").size());
        store.table("icBindings").add(b);
        return ok(null);
    }

    /** "▶name▶name..." of the tree nodes from below node down to areaId, or null when areaId is not under node. */
    private static String areaPath(JsonObject node, String areaId) {
        if (node == null || !node.has("childList")) return null;
        for (JsonElement e : node.getAsJsonArray("childList")) {
            JsonObject child = e.getAsJsonObject();
            String below = str(child, "areaId").equals(areaId) ? "" : areaPath(child, areaId);
            if (below != null) return "▶" + str(child, "areaName") + below;
        }
        return null;
    }

    // ------------------------------------------------------------------ Weiju cloud

    private static Reply wj(JsonElement body) {
        return Reply.json(body);
    }

    private static Reply wjError(int http, int status, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("status", status);
        e.addProperty("message", message);
        e.addProperty("error", message);
        return new Reply(http, "application/json;charset=UTF-8", e.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Reply weiju(String path, Request r) {
        JsonObject in = r.json();
        if (path.equals("/oauth/token") && r.method.equals("POST")) {
            if (first("wjApps", "app_id", str(in, "app_id"), "app_secret", str(in, "app_secret")) == null || str(in, "user_id").isEmpty()) {
                return wjError(400, 40001, "invalid app or user");
            }
            JsonObject t = new JsonObject();
            t.addProperty("access_token", hex(32));
            t.addProperty("user_id", str(in, "user_id"));
            store.table("wjTokens").add(t);
            return wj(pick(t, "access_token"));
        }
        if (path.startsWith("/waves/") && path.endsWith(".wav")) {
            String id = path.substring(7, path.length() - 4);
            return first("wjWaves", "id", id) == null && first("wjFaceWaves", "id", id) == null ? Reply.notFound() : Reply.bytes(tone(), "audio/wav");
        }
        JsonObject token = first("wjTokens", "access_token", String.valueOf(r.param("access_token")));
        if (token == null) return wjError(400, 40101, "invalid access_token");
        String user = str(token, "user_id");
        String[] seg = path.substring(1).split("/");
        if (path.equals("/voip")) {
            JsonObject v = first("wjVoip", "user_id", user);
            if (v == null) {
                v = new JsonObject();
                v.addProperty("user_id", user);
                v.addProperty("username", "u" + user);
                v.addProperty("password", hex(12));
                v.addProperty("domain", "sip.weiju.example");
                v.addProperty("port", 5060);
                store.table("wjVoip").add(v);
            }
            return wj(pick(v, "username", "password", "domain", "port"));
        }
        if (path.equals("/apartments") && r.method.equals("GET")) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject b : all("wjBindings", "user_id", user)) mine.add(first("wjApartments", "id", str(b, "apartment_id")));
            return wj(list(page(mine, queryNum(r.param("cursor")), queryNum(r.param("count")))));
        }
        if (path.equals("/apartments/bind")) {
            JsonObject a = first("wjApartments", "bind_code", str(in, "code"));
            if (a == null) return wjError(400, 40401, "绑定码无效");
            if (first("wjBindings", "user_id", user, "apartment_id", str(a, "id")) == null) {
                JsonObject b = new JsonObject();
                b.addProperty("user_id", user);
                b.addProperty("apartment_id", str(a, "id"));
                store.table("wjBindings").add(b);
            }
            return wj(pick(a, "id", "name", "community"));
        }
        if (seg.length >= 2 && seg[0].equals("apartments")) {
            JsonObject binding = first("wjBindings", "user_id", user, "apartment_id", seg[1]);
            if (binding == null) return wjError(400, 40301, "未绑定该住宅");
            String apt = seg[1];
            if (seg.length == 2 && r.method.equals("DELETE")) {
                store.table("wjBindings").remove(binding);
                return wj(new JsonObject());
            }
            String sub = seg.length > 2 ? seg[2] : "";
            if (sub.equals("monitors")) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject m : store.table("wjMonitors")) {
                    if (m.getAsJsonArray("apartments").toString().contains("\"" + apt + "\"")) {
                        rows.add(pick(m, "id", "name", "device_code", "community_id", "voip_username"));
                    }
                }
                return wj(list(page(rows, queryNum(r.param("cursor")), queryNum(r.param("count")))));
            }
            if (sub.equals("passwords") && r.method.equals("POST")) {
                int count = num(in, "count");
                if (count <= 0) return wjError(400, 40002, "次数必须大于0");
                JsonObject pw = new JsonObject();
                pw.addProperty("apartment_id", apt);
                pw.addProperty("user_id", user);
                pw.addProperty("password", digits(6));
                pw.addProperty("create_time", System.currentTimeMillis());
                pw.addProperty("rest_count", count);
                store.table("wjPasswords").add(0, pw);
                return wj(pick(pw, "password", "create_time", "rest_count"));
            }
            if (sub.equals("passwords")) {
                JsonArray out = new JsonArray();
                for (JsonObject pw : all("wjPasswords", "apartment_id", apt)) out.add(pick(pw, "password", "create_time", "rest_count"));
                return wj(list(out));
            }
            if (sub.equals("waves") && seg.length == 3 && r.method.equals("POST")) {
                JsonObject w = new JsonObject();
                w.addProperty("id", store.nextId());
                w.addProperty("apartment_id", apt);
                w.addProperty("type", num(in, "type"));
                w.addProperty("content", hex(16));
                w.addProperty("audio_url", "https://203.0.113.40:8086/weiju/v1/waves/" + str(w, "id") + ".wav");
                store.table("wjWaves").add(w);
                return wj(pick(w, "content"));
            }
            if (sub.equals("waves") && seg.length == 3) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject w : all("wjWaves", "apartment_id", apt, "type", String.valueOf(queryNum(r.param("type"))))) {
                    rows.add(pick(w, "id", "type", "audio_url"));
                }
                int size = queryNum(r.param("size"));
                return wj(list(page(rows, queryNum(r.param("page")) * size, size)));
            }
            if (sub.equals("waves") && seg.length == 4) {
                JsonObject w = first("wjWaves", "apartment_id", apt, "id", seg[3]);
                return w == null ? wjError(400, 40402, "声波不存在") : wj(pick(w, "id", "type", "audio_url"));
            }
            if (sub.equals("face_waves") && seg.length == 3 && r.method.equals("POST")) {
                // one face wave per resident and apartment: made on the first request, handed back after
                JsonObject f = first("wjFaceWaves", "apartment_id", apt, "user_id", user);
                if (f == null) {
                    f = new JsonObject();
                    f.addProperty("id", store.nextId());
                    f.addProperty("apartment_id", apt);
                    f.addProperty("user_id", user);
                    f.addProperty("audio_url", "https://203.0.113.40:8086/weiju/v1/waves/" + str(f, "id") + ".wav");
                    store.table("wjFaceWaves").add(f);
                }
                return wj(pick(f, "id"));
            }
            if (sub.equals("face_waves") && seg.length == 4) {
                JsonObject f = first("wjFaceWaves", "apartment_id", apt, "user_id", user, "id", seg[3]);
                return f == null ? wjError(400, 40402, "声波不存在") : wj(pick(f, "audio_url"));
            }
        }
        if (path.startsWith("/unlock/")) return unlock(path.substring(8), user, in);
        return null;
    }

    private static int queryNum(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add("list", rows);
        return o;
    }

    private Reply unlock(String how, String user, JsonObject in) {
        JsonObject m;
        String apt = str(in, "apartment_id");
        if (how.equals("code")) {
            m = first("wjMonitors", "qr_code", str(in, "code"));
        } else {
            m = first("wjMonitors", "device_code", str(in, "device_code"), "community_id", str(in, "community_id"));
        }
        if (m == null) return wjError(400, 40403, "设备不存在");
        if (how.equals("cloud_group")) {
            if (!str(m, "group").equals(str(in, "group"))) return wjError(400, 40303, "无权开启该门");
            boolean any = false;
            for (JsonObject b : all("wjBindings", "user_id", user)) any |= m.getAsJsonArray("apartments").toString().contains("\"" + str(b, "apartment_id") + "\"");
            if (!any) return wjError(400, 40303, "无权开启该门");
        } else if (first("wjBindings", "user_id", user, "apartment_id", apt) == null
                || !m.getAsJsonArray("apartments").toString().contains("\"" + apt + "\"")) {
            return wjError(400, 40303, "无权开启该门");
        }
        JsonObject u = new JsonObject();
        u.addProperty("user_id", user);
        u.addProperty("device_code", str(m, "device_code"));
        u.addProperty("method", how);
        u.addProperty("time", System.currentTimeMillis());
        store.table("wjUnlocks").add(u);
        return wj(new JsonObject());
    }

    /** A 0.3 s 1 kHz tone, 8 kHz mono 8-bit PCM. */
    private static byte[] tone() {
        int n = 2400;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        java.util.function.IntConsumer le32 = v -> {
            out.write(v);
            out.write(v >> 8);
            out.write(v >> 16);
            out.write(v >> 24);
        };
        out.write('R'); out.write('I'); out.write('F'); out.write('F');
        le32.accept(36 + n);
        for (char ch : "WAVEfmt ".toCharArray()) out.write(ch);
        le32.accept(16);
        out.write(1); out.write(0); out.write(1); out.write(0);
        le32.accept(8000);
        le32.accept(8000);
        out.write(1); out.write(0); out.write(8); out.write(0);
        for (char ch : "data".toCharArray()) out.write(ch);
        le32.accept(n);
        for (int i = 0; i < n; i++) out.write((int) (128 + 100 * Math.sin(2 * Math.PI * 1000 * i / 8000.0)));
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ YDT cloud

    private Reply ydt(Request r) throws Exception {
        String[] seg = r.path.substring(1).split("/");
        if (seg.length < 3) return null;
        String act = seg[2];
        JsonObject app = first("ydtApps", "developerId", seg[0], "appId", String.valueOf(r.param("appid")));
        if (app == null) return xml(-11019, "");
        String q = r.query;
        int s = q.lastIndexOf("&sign=");
        if (s < 0 || !md5("https://" + r.host + r.path + "?" + q.substring(0, s) + str(app, "appKey")).equals(q.substring(s + 6))) {
            return xml(-11021, "");
        }
        switch (act) {
            case "act4875325": {
                JsonObject a = first("ydtAccounts", "uname", String.valueOf(r.param("uname")));
                if (a == null) return xml(-1001, "");
                if (!str(a, "upwd").equals(r.param("upwd"))) return xml(-1017, "");
                JsonObject t = new JsonObject();
                t.addProperty("uid", str(a, "userId"));
                t.addProperty("token", hex(32));
                store.table("ydtTokens").add(t);
                return xml(0, "<UserID>" + str(a, "userId") + "</UserID><UserName>" + str(a, "uname") + "</UserName><NickName>"
                        + str(a, "nickName") + "</NickName><PwdSetted>1</PwdSetted><Mobile>" + str(a, "mobile") + "</Mobile><Email>"
                        + str(a, "email") + "</Email><AccessToken>" + str(t, "token") + "</AccessToken>");
            }
            case "act3875983": {
                if (first("ydtTokens", "uid", String.valueOf(r.param("uid")), "token", String.valueOf(r.param("token"))) == null) return xml(-5001, "");
                StringBuilder sb = new StringBuilder();
                for (JsonObject d : all("ydtDevices", "ownerId", r.param("uid"))) {
                    sb.append("<datas>");
                    for (String k : new String[]{"svrid", "depart", "svrip", "vntype", "svruser", "svrpwd", "svrchns", "svrport", "domain", "fvport", "streamip", "streamport", "dvcidstr", "sharetype"}) {
                        sb.append('<').append(k).append('>').append(str(d, k)).append("</").append(k).append('>');
                    }
                    sb.append("</datas>");
                }
                return xml(0, sb.toString());
            }
            case "act5273848": {
                JsonObject d = first("ydtDevices", "svrid", String.valueOf(r.param("dvcid")));
                if (d == null) return xml(-3006, "");
                return xml(0, "<ServerIP>" + str(d, "smsIp") + "</ServerIP><ServerPort>" + str(d, "smsPort") + "</ServerPort><DeviceStatus>"
                        + (str(d, "online").equals("true") ? 0 : 1) + "</DeviceStatus>");
            }
            default:
                return xml(-1501, "");
        }
    }

    private static Reply xml(int code, String body) {
        return Reply.text("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><code>" + code + "</code>" + body + "</response>", "text/xml;charset=UTF-8");
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ------------------------------------------------------------------ tc-opendoor and cameras

    private static Reply tc(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", data == null ? 400 : 200);
        if (data != null) o.add("data", data);
        return Reply.json(o);
    }

    private Reply opendoor(String op, JsonObject in) {
        switch (op) {
            case "ownerServer/getOpenKey": {
                JsonObject resident = first("tcResidents", "userId", str(in, "userId"));
                JsonArray out = new JsonArray();
                if (resident == null) return tc(null);
                long now = System.currentTimeMillis();
                for (JsonObject door : all("tcDoors", "communityId", str(resident, "communityId"))) {
                    JsonObject key = first("tcKeys", "userId", str(in, "userId"), "sn", str(door, "sn"));
                    if (key == null || key.get("validTo").getAsLong() < now) {
                        if (key != null) store.table("tcKeys").remove(key);
                        key = new JsonObject();
                        key.addProperty("userId", str(in, "userId"));
                        key.addProperty("sn", str(door, "sn"));
                        key.addProperty("keyId", hex(8));
                        key.addProperty("validFrom", now);
                        key.addProperty("validTo", now + 30 * DAY);
                        store.table("tcKeys").add(key);
                    }
                    JsonObject k = new JsonObject();
                    k.addProperty("encryptStr", "LLK1:" + str(key, "keyId") + ":" + str(key, "sn") + ":" + str(key, "validFrom") + ":" + str(key, "validTo"));
                    out.add(k);
                }
                return tc(out);
            }
            case "ownerServer/getLinglingId": {
                JsonObject id = new JsonObject();
                id.addProperty("lingLingId", hex(12).toUpperCase());
                store.table("tcLingIds").add(id);
                JsonObject data = new JsonObject();
                data.addProperty("lingLingId", id.toString());
                return tc(data);
            }
            case "visitorServer/getVisitorPassport": {
                long start = in.has("startTime") ? Long.parseLong(str(in, "startTime")) : 0, end = in.has("endTime") ? Long.parseLong(str(in, "endTime")) : 0;
                if (str(in, "visitorName").isEmpty() || str(in, "visitorTelephone").isEmpty() || end <= start || end < System.currentTimeMillis()) return tc(null);
                JsonObject v = in.deepCopy();
                v.addProperty("id", store.nextId());
                v.addProperty("qrPath", "visitor/qr" + str(v, "id") + ".png");
                store.table("tcVisitors").add(v);
                return tc(new com.google.gson.JsonPrimitive(str(v, "qrPath").replace("/", "\\/")));
            }
            case "opendoorLogServer/insertOpendoorLog": {
                if (str(in, "userId").isEmpty()) return tc(null);
                store.table("tcOpenLogs").add(in.deepCopy());
                return tc(new JsonObject());
            }
            default:
                return null;
        }
    }

    private Reply cameras(JsonObject in) {
        JsonObject o = new JsonObject();
        JsonArray obj = new JsonArray();
        for (JsonObject c : all("h5Cameras", "communityId", str(in, "communityId"))) obj.add(pick(c, "deviceNo", "deviceEquipmentInfoVoSet"));
        o.addProperty("returnCode", "OK");
        o.add("obj", obj);
        return Reply.json(o);
    }
}
