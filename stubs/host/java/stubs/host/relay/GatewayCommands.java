package stubs.host.relay;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static stubs.host.relay.Call.integer;
import static stubs.host.relay.Call.merge;
import static stubs.host.relay.Call.str;

/** Gateway-level commands ("to" = sn of an online gateway, checked before these run): the home inside one gateway. */
public final class GatewayCommands {
    /** Device members kept by the gateway but not part of a device row. */
    private static final String[] INNER = {"device_status", "cmd_list", "baud", "ids", "workmodes", "online", "songs"};

    // ---- entering the gateway, versions ----

    @Cmd("user_mgmt/user_login")
    void enter(Call c) {
        JsonObject me = c.home.member(c.gw, c.phone());
        if (me == null || (c.user == null && !str(c.obj("user"), "user_pwd").equals(str(c.home.user(c.phone()), "user_pwd")))) {
            c.status(Home.NO_USER);
            return;
        }
        String now = Home.now(), from = str(me, "valid_time_start"), until = str(me, "valid_time");
        if ((!from.isEmpty() && now.compareTo(from) < 0) || (!until.isEmpty() && now.compareTo(until) > 0)) {
            c.status(Home.EXPIRED);
            return;
        }
        c.session.sn = str(c.gw, "sn");
        if (c.session.phone == null) c.session.phone = c.phone();
        JsonObject user = new JsonObject();
        user.addProperty("type", integer(me, "privilege"));
        c.put("user", user);
    }

    @Cmd("user_mgmt/user_logout")
    void leave(Call c) {
        c.session.sn = null;
    }

    @Cmd("user_mgmt/time_sync")
    void timeSync(Call c) {
    }

    @Cmd("version_mgmt/cfg_ver_query")
    void configVersions(Call c) {
        JsonArray list = new JsonArray();
        JsonObject versions = c.gw.has("versions") ? c.gw.getAsJsonObject("versions") : new JsonObject();
        for (String module : new String[]{"device", "scene", "timer", "linkage", "room", "user", "alarm_record", "door_record", "event_record"}) {
            JsonObject v = new JsonObject();
            v.addProperty("module", module);
            v.addProperty("version", integer(versions, module));
            list.add(v);
        }
        c.put("version_info", list);
    }

    @Cmd("version_mgmt/hard_ver_query")
    void hardwareVersions(Call c) {
        c.put("version_info", c.gwList("hardware").deepCopy());
    }

    /** No newer firmware exists here: the progress report says "already the latest" (update_state 0). */
    @Cmd({"version_mgmt/request_gw_update", "version_mgmt/request_hub_update"})
    void update(Call c) {
        c.event("version_mgmt", str(c.req, "msg_name"), "update_state", new JsonPrimitive(0));
    }

    // ---- users inside the gateway ----

    @Cmd("user_mgmt/user_query")
    void users(Call c) {
        c.put("users", c.gwList("users").deepCopy());
    }

    @Cmd("user_mgmt/user_permission_get")
    void permission(Call c) {
        JsonObject m = c.home.member(c.gw, str(c.obj("user"), "phone_num"));
        if (m == null) {
            c.status(Home.NO_USER);
            return;
        }
        JsonObject user = new JsonObject();
        user.addProperty("permission", integer(m, "permission"));
        user.add("device_list", m.has("device_list") ? m.get("device_list").deepCopy() : new JsonArray());
        c.put("user", user);
    }

    @Cmd("user_mgmt/user_permission_set")
    void setPermission(Call c) {
        JsonObject u = c.obj("user"), m = c.home.member(c.gw, str(u, "phone_num"));
        if (m == null) {
            c.status(Home.NO_USER);
            return;
        }
        m.addProperty("permission", integer(u, "permission"));
        m.add("device_list", u.has("device_list") ? u.get("device_list") : new JsonArray());
        m.addProperty("lock_user_id", str(u, "lock_user_id"));
    }

    // ---- devices ----

    private static JsonObject device(Call c, int id) {
        return Home.find(c.gwList("devices"), "device_id", id);
    }

    private static JsonObject row(JsonObject device) {
        JsonObject row = device.deepCopy();
        for (String k : INNER) row.remove(k);
        return row;
    }

    @Cmd("device_mgmt/device_query")
    void devices(Call c) {
        JsonArray wanted = c.list("type_list"), out = new JsonArray();
        for (JsonElement e : c.gwList("devices")) {
            JsonObject d = e.getAsJsonObject();
            String type = str(d, "product_type");
            if (wanted.size() > 0 && Home.find(wanted, "product_type", type) == null) continue;
            JsonObject group = Home.find(out, "product_type", type);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("product_type", type);
                group.add("device_list", new JsonArray());
                out.add(group);
            }
            group.getAsJsonArray("device_list").add(row(d));
        }
        c.put("type_list", out);
    }

    @Cmd("device_mgmt/device_add")
    void addDevice(Call c) {
        JsonObject d = c.obj("device").deepCopy();
        d.addProperty("device_id", Home.nextId(c.gwList("devices"), "device_id"));
        d.addProperty("create_time", Home.now());
        d.add("device_status", new JsonObject());
        c.gwList("devices").add(d);
        c.home.bump(c.gw, "device");
        c.put("device", row(d));
        c.report("device_mgmt", "device_add", "device", row(d));
    }

    @Cmd("device_mgmt/device_edit")
    void editDevice(Call c) {
        JsonObject in = c.obj("device").deepCopy(), d = device(c, integer(in, "device_id"));
        if (d == null) {
            c.status(Home.NOT_FOUND);
            return;
        }
        merge(d, in);
        c.home.bump(c.gw, "device");
        c.put("device", row(d));
        c.report("device_mgmt", "device_edit", "device", row(d));
    }

    @Cmd("device_mgmt/device_del")
    void deleteDevices(Call c) {
        JsonArray gone = new JsonArray();
        for (JsonElement e : c.list("device_list")) {
            int id = integer(e.getAsJsonObject(), "device_id");
            if (Home.remove(c.gwList("devices"), "device_id", id)) gone.add(e);
        }
        c.home.bump(c.gw, "device");
        c.put("device_list", gone);
        c.report("device_mgmt", "device_del", "device_list", gone);
    }

    @Cmd("device_mgmt/device_cmd_query")
    void commands(Call c) {
        JsonObject d = device(c, integer(c.obj("device"), "device_id"));
        if (d == null) {
            c.status(Home.NOT_FOUND);
            return;
        }
        JsonObject device = new JsonObject();
        device.addProperty("device_id", integer(d, "device_id"));
        device.add("cmd_list", c.home.array(d, "cmd_list").deepCopy());
        c.put("device", device);
    }

    @Cmd("device_mgmt/baud_query")
    void baud(Call c) {
        JsonObject d = device(c, integer(c.obj("device"), "device_id"));
        if (d == null) {
            c.status(Home.NOT_FOUND);
            return;
        }
        JsonObject device = d.has("baud") ? d.getAsJsonObject("baud").deepCopy() : new JsonObject();
        device.addProperty("device_id", integer(d, "device_id"));
        c.put("device", device);
    }

    @Cmd("device_mgmt/baud_set")
    void setBaud(Call c) {
        JsonObject in = c.obj("device").deepCopy(), d = device(c, integer(in, "device_id"));
        if (d == null) {
            c.status(Home.NOT_FOUND);
            return;
        }
        in.remove("device_id");
        d.add("baud", in);
    }

    @Cmd("gateway_mgmt/zb_net_open")
    void permitJoin(Call c) {
        JsonArray waiting = c.gwList("joinable");
        if (waiting.size() == 0) return;
        JsonObject d = waiting.remove(0).getAsJsonObject();
        d.addProperty("device_id", Home.nextId(c.gwList("devices"), "device_id"));
        d.addProperty("create_time", Home.now());
        d.add("device_status", new JsonObject());
        c.gwList("devices").add(d);
        c.home.bump(c.gw, "device");
        c.event("device_mgmt", "device_report", "device", row(d));
    }

    @Cmd("control_mgmt/identify")
    void identify(Call c) {
        if (device(c, integer(c.obj("device"), "device_id")) == null) c.status(Home.NOT_FOUND);
    }

    @Cmd("gateway_mgmt/gw_alias_set")
    void alias(Call c) {
        c.gw.addProperty("alias", str(c.obj("gateway"), "alias"));
    }

    @Cmd("gateway_mgmt/set_language")
    void language(Call c) {
        c.gw.addProperty("language", str(c.obj("gateway"), "language"));
    }

    // ---- control ----

    @Cmd("control_mgmt/device_control")
    void control(Call c) {
        JsonObject in = c.obj("device");
        JsonObject d = device(c, integer(in, "device_id"));
        if (d == null) {
            c.status(Home.NOT_FOUND);
            return;
        }
        if (d.has("online") && integer(d, "online") == 0) {
            c.status(Home.DEVICE_OFFLINE);
            return;
        }
        JsonObject state = merge(status(d), in.has("device_status") ? in.getAsJsonObject("device_status") : new JsonObject());
        if ("BMusic".equals(str(d, "device_attr")) && state.has("cmd")) state.addProperty("cmd", music(state, c.home.array(d, "songs")));
        JsonObject out = new JsonObject();
        out.add("device_id", in.get("device_id"));
        out.add("device_status", state.deepCopy());
        c.put("device", out);
        c.event("control_mgmt", "device_state_report", "device", out.deepCopy());
        alarm(c, d);
    }

    /**
     * Background music: the songs are the device's "songs", four to a page; the gateway keeps power, source, volume,
     * play (1 playing), mute (1 muted), the current song (its index) and the list's page. A command (kind in the 1st
     * byte, command in the 3rd, value in the 4th) changes them: b9 03 power on, 04 off, 05 source, 07 volume; while on,
     * a3 02 play or pause, 04 mute or sound, 05 the song before, 09 the song after; ed 00 the list's first page, 01 the
     * page before, 02 the page after; e3 the song in that row of the page. Play and mute are answered first with 0xE9,
     * type, command, value (play: 0 playing, 1 paused; mute: 0 sound, 1 muted), the list with a 0xFB name frame for
     * each song of the page; then every command, the status query too, is answered with the status frame: 0xFC, play
     * mode, status (bit 6 power, 5 play, 4 mute), volume, equalizer, balance, source, 8 more bytes; while on, the
     * current song's 0xF1 name frame follows. A name frame: its head, type, frame length, 0, the name in GB2312, 1 more
     * byte.
     */
    private static String music(JsonObject state, JsonArray songs) {
        String cmd = str(state, "cmd"), kind = cmd.length() >= 8 ? cmd.substring(0, 2) : "";
        int op = kind.isEmpty() ? 0 : Integer.parseInt(cmd.substring(4, 6), 16), value = kind.isEmpty() ? 0 : Integer.parseInt(cmd.substring(6, 8), 16);
        int n = songs.size(), page = integer(state, "page");
        StringBuilder frames = new StringBuilder();
        if (kind.equals("b9")) {
            if (op == 3 || op == 4) state.addProperty("power", op == 3 ? "on" : "off");
            else if (op == 5) state.addProperty("source", value);
            else if (op == 7) state.addProperty("volume", value);
        }
        boolean on = "on".equals(str(state, "power"));
        if (on && kind.equals("a3") && (op == 2 || op == 4)) {
            String key = op == 2 ? "play" : "mute";
            state.addProperty(key, 1 - integer(state, key));
            frames.append(String.format("e900%02x%02x", op, op == 2 ? 1 - integer(state, key) : integer(state, key)));
        } else if (on && n > 0 && kind.equals("a3") && (op == 5 || op == 9)) {
            state.addProperty("song", (integer(state, "song") + (op == 9 ? 1 : n - 1)) % n);
        } else if (on && n > 0 && kind.equals("ed")) {
            page = op == 0 ? 0 : Math.max(0, Math.min((n - 1) / 4, page + (op == 1 ? -1 : 1)));
            state.addProperty("page", page);
            for (int i = page * 4; i < Math.min(n, page * 4 + 4); i++) frames.append(name("fb", songs.get(i).getAsString()));
        } else if (on && kind.equals("e3") && page * 4 + op < n) {
            state.addProperty("song", page * 4 + op);
        }
        frames.append(String.format("fc00%02x%02x0000%02x0000000000000000",
                (on ? 0x40 : 0) | integer(state, "play") << 5 | integer(state, "mute") << 4, integer(state, "volume"), integer(state, "source")));
        int song = integer(state, "song");
        return on && song < n ? frames.append(name("f1", songs.get(song).getAsString())).toString() : frames.toString();
    }

    private static String name(String head, String name) {
        byte[] text = name.getBytes(java.nio.charset.Charset.forName("GB2312"));
        StringBuilder frame = new StringBuilder(String.format("%s00%02x00", head, text.length + 5));
        for (byte b : text) frame.append(String.format("%02x", b & 0xff));
        return frame.append("00").toString();
    }

    /**
     * A device turned on (a door or window opened) while the armed zone guards it: the gateway records the alarm and
     * reports it to every app inside.
     */
    private static void alarm(Call c, JsonObject d) {
        JsonObject armed = Home.find(c.gwList("zones"), "state", "on");
        JsonObject sensor = armed == null ? null : Home.find(c.home.array(armed, "sensor_list"), "id", integer(d, "device_id"));
        if (!"on".equals(str(status(d), "state")) || sensor == null || !"on".equals(str(sensor, "state"))) return;
        JsonArray records = c.home.array(log(c), "alarm_record");
        JsonObject record = new JsonObject();
        record.addProperty("id", Home.nextId(records, "id"));
        record.addProperty("device_id", integer(d, "device_id"));
        record.addProperty("alarm_type", 1);
        record.addProperty("time", Home.now());
        record.addProperty("device_attr", str(d, "device_attr"));
        record.addProperty("msg", str(d, "device_name") + "报警");
        records.add(record);
        c.home.bump(c.gw, "alarm_record");
        JsonObject message = new JsonObject();
        message.addProperty("type", "alarm_record");
        message.add("record", record.deepCopy());
        c.event("msg_mgmt", "msg_report", "message", message);
    }

    private static JsonObject status(JsonObject d) {
        if (!d.has("device_status") || !d.get("device_status").isJsonObject()) d.add("device_status", new JsonObject());
        return d.getAsJsonObject("device_status");
    }

    @Cmd("control_mgmt/device_state_get")
    void states(Call c) {
        JsonArray out = new JsonArray();
        String type = str(c.obj("device"), "type");
        for (JsonElement e : c.gwList("devices")) {
            JsonObject d = e.getAsJsonObject();
            boolean wanted = c.list("device_list").size() > 0 ? Home.find(c.list("device_list"), "device_id", integer(d, "device_id")) != null
                    : type.isEmpty() || type.equals(str(d, "product_type")) || type.equals(str(d, "device_attr"));
            if (!wanted) continue;
            JsonObject s = new JsonObject();
            s.addProperty("device_id", integer(d, "device_id"));
            s.add("device_status", status(d).deepCopy());
            out.add(s);
        }
        c.put("device_list", out);
    }

    @Cmd("control_mgmt/ir_learn")
    void learn(Call c) {
        JsonObject in = c.obj("device"), key = in.has("key") ? in.getAsJsonObject("key") : new JsonObject();
        JsonObject d = device(c, integer(in, "id"));
        if (d == null) {
            c.status(Home.NOT_FOUND);
            return;
        }
        JsonArray keys = c.home.array(d, "cmd_list");
        JsonObject k = Home.find(keys, "index", integer(key, "index"));
        if (k == null) keys.add(k = new JsonObject());
        k.addProperty("index", integer(key, "index"));
        k.addProperty("name", str(key, "name"));
        k.addProperty("isstudy", 1);
    }

    @Cmd("control_mgmt/voice_control")
    void voice(Call c) {
    }

    // ---- door locks, thermostats, energy ----

    @Cmd("device_mgmt/DL_id_query")
    void lockIds(Call c) {
        JsonObject d = device(c, integer(c.obj("device"), "device_id"));
        if (d == null) {
            c.status(Home.NOT_FOUND);
            return;
        }
        JsonObject device = new JsonObject();
        device.addProperty("device_id", integer(d, "device_id"));
        device.add("ids", c.home.array(d, "ids").deepCopy());
        c.put("device", device);
    }

    @Cmd({"device_mgmt/DL_id_add", "device_mgmt/DL_id_edit", "device_mgmt/DL_id_del"})
    void editLockId(Call c) {
        JsonObject in = c.obj("device").deepCopy(), d = device(c, integer(in, "device_id"));
        if (d == null) {
            c.status(Home.NOT_FOUND);
            return;
        }
        JsonArray ids = c.home.array(d, "ids");
        in.remove("device_id");
        String name = str(c.req, "msg_name");
        JsonObject known = in.has("DL_id") ? Home.find(ids, "DL_id", integer(in, "DL_id")) : null;
        if (name.equals("DL_id_del")) {
            if (known == null) c.status(Home.NOT_FOUND);
            else ids.remove(known);
        } else if (known != null) {
            merge(known, in);
        } else {
            if (!in.has("DL_id")) in.addProperty("DL_id", Home.nextId(ids, "DL_id"));
            ids.add(in);
        }
    }

    @Cmd("device_mgmt/workmode_get")
    void workMode(Call c) {
        JsonObject in = c.obj("device"), d = device(c, integer(in, "device_id"));
        if (d == null) {
            c.status(Home.NOT_FOUND);
            return;
        }
        String name = str(in.has("workmode") ? in.getAsJsonObject("workmode") : new JsonObject(), "name");
        JsonObject mode = Home.find(c.home.array(d, "workmodes"), "name", name);
        JsonObject device = new JsonObject();
        device.addProperty("device_id", integer(d, "device_id"));
        device.add("workmode", mode == null ? new JsonObject() : mode.deepCopy());
        c.put("device", device);
    }

    @Cmd("device_mgmt/workmode_config")
    void setWorkMode(Call c) {
        JsonObject in = c.obj("device"), d = device(c, integer(in, "device_id"));
        if (d == null || !in.has("workmode")) {
            c.status(Home.NOT_FOUND);
            return;
        }
        JsonObject set = in.getAsJsonObject("workmode");
        JsonObject mode = Home.find(c.home.array(d, "workmodes"), "name", str(set, "name"));
        if (mode == null) c.home.array(d, "workmodes").add(set.deepCopy());
        else merge(mode, set);
    }

    /** Energy records of a metering device: a steady meter whose reading per slot follows from its power and the slot. */
    @Cmd("power_mgmt/power_record_query")
    void energy(Call c) {
        JsonObject in = c.obj("device"), d = device(c, integer(in, "device_id"));
        if (d == null) {
            c.status(Home.NOT_FOUND);
            return;
        }
        String unit = str(in, "unit");
        int slots = unit.equals("hour") ? 24 : unit.equals("day") ? 31 : 12;
        int watts = Math.max(1, integer(status(d), "power"));
        JsonArray records = new JsonArray();
        for (int i = unit.equals("hour") ? 0 : 1; records.size() < slots; i++) {
            JsonObject r = new JsonObject();
            r.addProperty(unit, i);
            r.addProperty("value", watts * (unit.equals("hour") ? 1 : unit.equals("day") ? 24 : 720) * (8 + (i * 7) % 5) / 10);
            records.add(r);
        }
        JsonObject device = new JsonObject();
        device.addProperty("device_id", integer(d, "device_id"));
        device.add("records", records);
        c.put("device", device);
    }

    // ---- rooms ----

    @Cmd("room_mgmt/room_query")
    void rooms(Call c) {
        c.put("room_list", c.gwList("rooms").deepCopy());
    }

    @Cmd("room_mgmt/room_add")
    void addRoom(Call c) {
        JsonObject room = new JsonObject();
        room.addProperty("id", Home.nextId(c.gwList("rooms"), "id"));
        room.addProperty("name", str(c.obj("room"), "name"));
        room.addProperty("create_time", Home.now());
        c.gwList("rooms").add(room);
        c.home.bump(c.gw, "room");
        c.put("room", room.deepCopy());
    }

    @Cmd("room_mgmt/room_edit")
    void editRoom(Call c) {
        JsonObject room = Home.find(c.gwList("rooms"), "id", integer(c.obj("room"), "id"));
        if (room == null) {
            c.status(Home.NOT_FOUND);
            return;
        }
        room.addProperty("name", str(c.obj("room"), "name"));
        c.home.bump(c.gw, "room");
        c.put("room", room.deepCopy());
    }

    @Cmd("room_mgmt/room_del")
    void deleteRooms(Call c) {
        for (JsonElement e : c.list("room_list")) Home.remove(c.gwList("rooms"), "id", integer(e.getAsJsonObject(), "id"));
        c.home.bump(c.gw, "room");
        c.put("room_list", c.list("room_list"));
    }

    // ---- scenes, timers, linkages: lists of records with an id ----

    /** The stored records the query names (all when its list is empty). */
    private static JsonArray query(Call c, String list, String stored) {
        JsonArray wanted = c.list(list), out = new JsonArray();
        for (JsonElement e : c.gwList(stored)) {
            if (wanted.size() == 0 || Home.find(wanted, "id", integer(e.getAsJsonObject(), "id")) != null) out.add(e.deepCopy());
        }
        return out;
    }

    private static JsonObject add(Call c, String stored, JsonObject in) {
        JsonObject record = in.deepCopy();
        record.addProperty("id", Home.nextId(c.gwList(stored), "id"));
        record.addProperty("create_time", Home.now());
        numberSteps(record);
        c.gwList(stored).add(record);
        return record;
    }

    /** The gateway numbers the steps of a scene or timer (the app sends them without ids). */
    private static void numberSteps(JsonObject record) {
        if (!record.has("instruct_list") || !record.get("instruct_list").isJsonArray()) return;
        int n = 0;
        for (JsonElement step : record.getAsJsonArray("instruct_list")) step.getAsJsonObject().addProperty("id", ++n);
    }

    private static JsonArray delete(Call c, String list, String stored) {
        JsonArray gone = new JsonArray();
        for (JsonElement e : c.list(list)) {
            if (Home.remove(c.gwList(stored), "id", integer(e.getAsJsonObject(), "id"))) gone.add(e);
        }
        return gone;
    }

    @Cmd("scene_mgmt/scene_query")
    void scenes(Call c) {
        c.put("scene_list", query(c, "scene_list", "scenes"));
    }

    @Cmd("scene_mgmt/scene_add")
    void addScene(Call c) {
        JsonObject scene = add(c, "scenes", c.obj("scene"));
        if (!scene.has("type")) scene.addProperty("type", 0);
        c.home.bump(c.gw, "scene");
        c.put("scene", scene.deepCopy());
        c.report("scene_mgmt", "scene_add", "scene", scene.deepCopy());
    }

    @Cmd("scene_mgmt/scene_edit")
    void editScene(Call c) {
        JsonObject scene = Home.find(c.gwList("scenes"), "id", integer(c.obj("scene"), "id"));
        if (scene == null) {
            c.status(Home.SCENE_MISSING);
            return;
        }
        merge(scene, c.obj("scene"));
        numberSteps(scene);
        c.home.bump(c.gw, "scene");
        c.put("scene", scene.deepCopy());
        c.report("scene_mgmt", "scene_edit", "scene", scene.deepCopy());
    }

    @Cmd("scene_mgmt/scene_del")
    void deleteScenes(Call c) {
        JsonArray gone = delete(c, "scene_list", "scenes");
        c.home.bump(c.gw, "scene");
        c.put("scene_list", gone);
        c.report("scene_mgmt", "scene_del", "scene_list", gone.deepCopy());
    }

    /** Runs each step of the scene on its device (a state change with its report); a step may name another scene. */
    @Cmd("scene_mgmt/scene_exe")
    void runScene(Call c) {
        JsonObject scene = Home.find(c.gwList("scenes"), "id", integer(c.obj("scene"), "id"));
        if (scene == null) {
            c.status(Home.SCENE_MISSING);
            return;
        }
        for (JsonElement e : c.home.array(scene, "instruct_list")) {
            JsonObject step = e.getAsJsonObject();
            JsonObject d = device(c, integer(step, "device_id"));
            if (d == null || !step.has("device_status") || !step.get("device_status").isJsonObject()) continue;
            merge(status(d), step.getAsJsonObject("device_status"));
            JsonObject out = new JsonObject();
            out.addProperty("device_id", integer(d, "device_id"));
            out.add("device_status", status(d).deepCopy());
            c.event("control_mgmt", "device_state_report", "device", out);
            alarm(c, d);
        }
    }

    @Cmd("timer_mgmt/timer_query")
    void timers(Call c) {
        c.put("timer_list", query(c, "timer_list", "timers"));
    }

    @Cmd("timer_mgmt/timer_add")
    void addTimer(Call c) {
        JsonObject timer = add(c, "timers", c.obj("timer"));
        c.home.bump(c.gw, "timer");
        c.put("timer", timer.deepCopy());
        c.report("timer_mgmt", "timer_add", "timer", timer.deepCopy());
    }

    /** Both a full edit and the on/off switch (id + state only) come as timer_edit. */
    @Cmd("timer_mgmt/timer_edit")
    void editTimer(Call c) {
        JsonObject timer = Home.find(c.gwList("timers"), "id", integer(c.obj("timer"), "id"));
        if (timer == null) {
            c.status(Home.TIMER_MISSING);
            return;
        }
        merge(timer, c.obj("timer"));
        numberSteps(timer);
        c.home.bump(c.gw, "timer");
        c.put("timer", timer.deepCopy());
        c.report("timer_mgmt", "timer_edit", "timer", timer.deepCopy());
    }

    @Cmd("timer_mgmt/timer_del")
    void deleteTimers(Call c) {
        JsonArray gone = delete(c, "timer_list", "timers");
        c.home.bump(c.gw, "timer");
        c.put("timer_list", gone);
        c.report("timer_mgmt", "timer_del", "timer_list", gone.deepCopy());
    }

    @Cmd("linkage_mgmt/linkage_query")
    void linkages(Call c) {
        c.put("linkage_list", query(c, "linkage_list", "linkages"));
    }

    /** The add report carries the linkage both as linkage{} and as linkage_list[] (the app's listeners read one each). */
    @Cmd("linkage_mgmt/linkage_add")
    void addLinkage(Call c) {
        JsonObject linkage = wholeDay(add(c, "linkages", c.obj("linkage")));
        c.home.bump(c.gw, "linkage");
        c.put("linkage", linkage.deepCopy());
        JsonArray list = new JsonArray();
        list.add(linkage.deepCopy());
        c.report("linkage_mgmt", "linkage_add", "linkage", linkage.deepCopy());
        c.reportAlso("linkage_list", list);
    }

    /** Both a full edit and the enable switch (id + state only) come as linkage_edit. */
    @Cmd("linkage_mgmt/linkage_edit")
    void editLinkage(Call c) {
        JsonObject linkage = Home.find(c.gwList("linkages"), "id", integer(c.obj("linkage"), "id"));
        if (linkage == null) {
            c.status(Home.NOT_FOUND);
            return;
        }
        wholeDay(merge(linkage, c.obj("linkage")));
        c.home.bump(c.gw, "linkage");
        c.put("linkage", linkage.deepCopy());
        c.report("linkage_mgmt", "linkage_edit", "linkage", linkage.deepCopy());
    }

    /** A timer sent without a time window (none picked in the app) is kept as the whole day. */
    private static JsonObject wholeDay(JsonObject linkage) {
        JsonObject timer = linkage.has("timer") && linkage.get("timer").isJsonObject() ? linkage.getAsJsonObject("timer") : null;
        if (timer != null && !timer.has("start_time")) timer.addProperty("start_time", "00:00");
        if (timer != null && !timer.has("end_time")) timer.addProperty("end_time", "23:59");
        return linkage;
    }

    @Cmd("linkage_mgmt/linkage_del")
    void deleteLinkages(Call c) {
        JsonArray gone = delete(c, "linkage_list", "linkages");
        c.home.bump(c.gw, "linkage");
        c.put("linkage_list", gone);
        c.report("linkage_mgmt", "linkage_del", "linkage_list", gone.deepCopy());
    }

    // ---- security zones ----

    @Cmd("zone_mgmt/zone_query")
    void zones(Call c) {
        c.put("zone_list", query(c, "zone_list", "zones"));
    }

    @Cmd("zone_mgmt/zone_edit")
    void editZone(Call c) {
        JsonObject zone = Home.find(c.gwList("zones"), "id", integer(c.obj("zone"), "id"));
        if (zone == null) {
            c.status(Home.NOT_FOUND);
            return;
        }
        merge(zone, c.obj("zone"));
        c.put("zone", zone.deepCopy());
        c.report("zone_mgmt", "zone_edit", "zone", zone.deepCopy());
    }

    /** Makes the zone the armed one: its state "on", every other zone "off". */
    @Cmd("zone_mgmt/zone_switch")
    void switchZone(Call c) {
        int id = integer(c.obj("zone"), "id");
        if (Home.find(c.gwList("zones"), "id", id) == null) {
            c.status(Home.NOT_FOUND);
            return;
        }
        for (JsonElement e : c.gwList("zones")) {
            e.getAsJsonObject().addProperty("state", integer(e.getAsJsonObject(), "id") == id ? "on" : "off");
        }
        JsonObject zone = new JsonObject();
        zone.addProperty("id", id);
        c.put("zone", zone);
        c.report("zone_mgmt", "zone_switch", "zone", zone.deepCopy());
    }

    // ---- messages ----

    /** One page of records of a type, newest first: ids below begin (all when begin is 0), at most count. */
    @Cmd("msg_mgmt/msg_query")
    void messages(Call c) {
        JsonObject in = c.obj("message");
        String type = str(in, "type");
        int begin = integer(in, "begin"), count = Math.max(1, integer(in, "count"));
        JsonArray all = c.home.array(log(c), type), page = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
            JsonObject r = all.get(i).getAsJsonObject();
            if (begin > 0 && integer(r, "id") >= begin) continue;
            if (in.has("device_id") && integer(r, "device_id") != integer(in, "device_id")) continue;
            page.add(r.deepCopy());
        }
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.add("record_list", page);
        c.put("message", message);
        c.reply.addProperty("end", 1);
    }

    private static JsonObject log(Call c) {
        if (!c.gw.has("messages") || !c.gw.get("messages").isJsonObject()) c.gw.add("messages", new JsonObject());
        return c.gw.getAsJsonObject("messages");
    }

    /** Records of a type newer than the id this user marked read. */
    @Cmd("msg_mgmt/unread_num_get")
    void unread(Call c) {
        String type = str(c.obj("message"), "type");
        JsonObject me = c.home.member(c.gw, c.phone());
        int read = me == null ? 0 : integer(me.has("read") ? me.getAsJsonObject("read") : new JsonObject(), type), n = 0;
        for (JsonElement e : c.home.array(log(c), type)) if (integer(e.getAsJsonObject(), "id") > read) n++;
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("num", n);
        c.put("message", message);
    }

    @Cmd("msg_mgmt/read_msgid_set")
    void markRead(Call c) {
        JsonObject me = c.home.member(c.gw, c.phone());
        if (me == null) {
            c.status(Home.NO_USER);
            return;
        }
        if (!me.has("read")) me.add("read", new JsonObject());
        me.getAsJsonObject("read").addProperty(str(c.obj("message"), "type"), integer(c.obj("message"), "id"));
    }

    @Cmd("msg_mgmt/msgpush_getconfig")
    void pushConfig(Call c) {
        String type = str(c.obj("config"), "type");
        JsonObject me = c.home.member(c.gw, c.phone()), mine = me != null && me.has("push") ? me.getAsJsonObject("push") : null;
        JsonObject config = mine != null && mine.has(type) ? mine.getAsJsonObject(type).deepCopy() : defaults();
        config.addProperty("isdefault", mine != null && mine.has(type) ? 0 : 1);
        c.put("config", config);
    }

    private static JsonObject defaults() {
        JsonObject config = new JsonObject();
        for (String k : new String[]{"app", "sms", "wechat", "email"}) config.add(k, new JsonPrimitive(k.equals("app") ? 1 : 0));
        return config;
    }

    @Cmd("msg_mgmt/msgpush_setconfig")
    void setPushConfig(Call c) {
        JsonObject in = c.obj("config"), me = c.home.member(c.gw, c.phone());
        if (me == null) {
            c.status(Home.NO_USER);
            return;
        }
        if (!me.has("push")) me.add("push", new JsonObject());
        JsonObject config = new JsonObject();
        for (String k : new String[]{"app", "sms", "wechat", "email"}) config.addProperty(k, integer(in, k));
        me.getAsJsonObject("push").add(str(in, "type"), config);
    }
}
