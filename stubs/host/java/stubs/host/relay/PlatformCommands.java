package stubs.host.relay;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.host.relay.Call.integer;
import static stubs.host.relay.Call.str;

/** Relay-level commands ("to" empty): platform accounts, the user's gateways and their members, push settings. */
public final class PlatformCommands {

    @Cmd("app_auth/user_reg")
    void register(Call c) {
        String phone = str(c.req, "from");
        if (c.home.user(phone) != null) {
            c.status(Home.REGISTERED);
            return;
        }
        JsonObject user = new JsonObject();
        user.addProperty("phone_num", phone);
        user.addProperty("user_pwd", str(c.obj("user"), "user_pwd"));
        c.home.array(c.home.root, "users").add(user);
    }

    @Cmd("app_auth/user_regcheck")
    void registered(Call c) {
        JsonObject user = new JsonObject();
        user.addProperty("registered", c.home.user(str(c.obj("user"), "phone_num")) != null ? 1 : 0);
        c.put("user", user);
    }

    @Cmd("app_auth/user_login")
    void login(Call c) {
        JsonObject user = c.home.user(str(c.req, "from"));
        if (user == null) {
            c.status(Home.USER_UNKNOWN);
        } else if (!str(user, "user_pwd").equals(str(c.obj("user"), "user_pwd"))) {
            c.status(Home.WRONG_PASSWORD);
        } else {
            if (str(user, "token").isEmpty()) user.addProperty("token", "tk" + Integer.toHexString(str(user, "phone_num").hashCode()) + System.nanoTime() % 100000);
            loggedIn(c, user);
        }
    }

    @Cmd({"app_auth/token_login", "app_auth/sz_token_login"})
    void tokenLogin(Call c) {
        if (c.user == null || !str(c.user, "phone_num").equals(str(c.req, "from"))) c.status(Home.TOKEN_INVALID);
        else loggedIn(c, c.user);
    }

    private static void loggedIn(Call c, JsonObject user) {
        c.session.phone = str(user, "phone_num");
        JsonObject result = new JsonObject();
        result.addProperty("token", str(user, "token"));
        c.put("result", result);
    }

    @Cmd("app_auth/token_logout")
    void logout(Call c) {
        if (c.user == null) c.status(Home.TOKEN_INVALID);
        else c.user.addProperty("token", "");
        c.session.phone = null;
    }

    @Cmd("app_auth/smscode")
    void smsCode(Call c) {
        JsonObject user = c.home.user(str(c.req, "from"));
        if (user == null && integer(c.obj("sms"), "type") != 0) c.status(Home.USER_UNKNOWN);
    }

    @Cmd("app_auth/reset_pwd")
    void resetPassword(Call c) {
        JsonObject user = c.home.user(str(c.req, "from"));
        if (user == null) c.status(Home.USER_UNKNOWN);
        else user.addProperty("user_pwd", str(c.obj("user"), "new_pwd"));
    }

    @Cmd("app_auth/jpush_regid_upload")
    void pushId(Call c) {
        if (c.user == null) c.status(Home.TOKEN_INVALID);
        else c.user.addProperty("jpush_regid", str(c.obj("user"), "jpush_regid"));
    }

    @Cmd({"app_common/app_heartbeat", "gw_common/gw_heartbeat"})
    void heartbeat(Call c) {
    }

    @Cmd({"gwapp_mgmt/gwapp_query_token", "gwapp_mgmt/gwapp_query"})
    void gateways(Call c) {
        JsonObject user = c.user != null ? c.user : c.home.user(str(c.req, "from"));
        if (user == null) {
            c.status(Home.TOKEN_INVALID);
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : c.home.array(c.home.root, "gateways")) {
            JsonObject gw = e.getAsJsonObject();
            JsonObject member = c.home.member(gw, str(user, "phone_num"));
            if (member == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("sn", str(gw, "sn"));
            row.addProperty("alias", str(gw, "alias"));
            row.addProperty("online", integer(gw, "online"));
            row.addProperty("privilege", integer(member, "privilege"));
            list.add(row);
        }
        c.put("gateway_list", list);
    }

    /** The gateway a gwapp/gwuser command is about: "to", else user.sn or gateway.sn. */
    private static JsonObject target(Call c) {
        String sn = str(c.req, "to");
        if (sn.isEmpty()) sn = str(c.obj("user"), "sn");
        if (sn.isEmpty()) sn = str(c.obj("gateway"), "sn");
        if (sn.isEmpty()) sn = str(c.obj("config"), "gatewaySn");
        c.gw = c.home.gateway(sn);
        if (c.user == null) c.status(Home.TOKEN_INVALID);
        else if (c.gw == null) c.status(Home.NOT_FOUND);
        return c.ok() ? c.gw : null;
    }

    private static boolean admin(Call c) {
        JsonObject me = c.home.member(c.gw, c.phone());
        if (me == null || integer(me, "privilege") != 0) c.status(Home.NOT_ADMIN);
        return c.ok();
    }

    @Cmd("gwapp_mgmt/gwapp_bind")
    void bind(Call c) {
        if (target(c) == null) return;
        if (c.gwList("users").size() > 0) {
            c.status(Home.ALREADY_BOUND);
            return;
        }
        c.gwList("users").add(member(c.phone(), c.phone(), 0, "", ""));
        c.home.bump(c.gw, "user");
    }

    @Cmd("gwapp_mgmt/gwapp_unbind")
    void dissolve(Call c) {
        if (target(c) == null || !admin(c)) return;
        for (JsonElement e : c.gwList("users")) forceLogout(c, str(e.getAsJsonObject(), "phone_num"), 106);
        c.gw.add("users", new JsonArray());
        c.home.bump(c.gw, "user");
    }

    @Cmd("gwapp_mgmt/gwapp_edit")
    void rename(Call c) {
        if (target(c) == null || !admin(c)) return;
        c.gw.addProperty("alias", str(c.obj("gateway"), "alias"));
    }

    @Cmd("gwuser_mgmt/gw_user_quit")
    void quit(Call c) {
        if (target(c) == null) return;
        JsonObject me = c.home.member(c.gw, c.phone());
        if (me == null) c.status(Home.NO_USER);
        else if (integer(me, "privilege") == 0) c.status(Home.NOT_ADMIN);
        else c.gwList("users").remove(me);
    }

    @Cmd("gwuser_mgmt/gw_set2admin")
    void handOver(Call c) {
        if (target(c) == null || !admin(c)) return;
        JsonObject next = c.home.member(c.gw, str(c.obj("user"), "phone_num"));
        if (next == null) {
            c.status(Home.NO_USER);
            return;
        }
        c.home.member(c.gw, c.phone()).addProperty("privilege", 1);
        next.addProperty("privilege", 0);
        c.home.bump(c.gw, "user");
    }

    @Cmd("gwuser_mgmt/gw_userlist")
    void members(Call c) {
        if (target(c) != null) c.put("users", c.gwList("users").deepCopy());
    }

    @Cmd("gwuser_mgmt/gw_user_add")
    void addMember(Call c) {
        if (target(c) == null || !admin(c)) return;
        JsonObject u = c.obj("user");
        if (c.home.member(c.gw, str(u, "phone_num")) != null) {
            c.status(Home.ALREADY_BOUND);
            return;
        }
        c.gwList("users").add(member(str(u, "phone_num"), str(u, "user_alias"), 1, str(u, "valid_time_start"), str(u, "valid_time")));
        c.home.bump(c.gw, "user");
    }

    @Cmd("gwuser_mgmt/gw_user_edit")
    void editMember(Call c) {
        if (target(c) == null || !admin(c)) return;
        JsonObject u = c.obj("user"), m = c.home.member(c.gw, str(u, "phone_num"));
        if (m == null) {
            c.status(Home.NO_USER);
            return;
        }
        for (String k : new String[]{"user_alias", "valid_time_start", "valid_time"}) if (u.has(k)) m.add(k, u.get(k));
        c.home.bump(c.gw, "user");
    }

    @Cmd("gwuser_mgmt/gw_user_del")
    void removeMember(Call c) {
        if (target(c) == null || !admin(c)) return;
        String phone = str(c.obj("user"), "phone_num");
        if (!Home.remove(c.gwList("users"), "phone_num", phone)) {
            c.status(Home.NO_USER);
            return;
        }
        forceLogout(c, phone, 101);
        c.home.bump(c.gw, "user");
    }

    static JsonObject member(String phone, String alias, int privilege, String from, String until) {
        JsonObject m = new JsonObject();
        m.addProperty("phone_num", phone);
        m.addProperty("user_alias", alias);
        m.addProperty("privilege", privilege);
        m.addProperty("valid_time_start", from);
        m.addProperty("valid_time", until);
        m.addProperty("create_time", Home.now());
        return m;
    }

    /** Tells phone's sessions inside the gateway that they were put out (reason 101 removed, 106 dissolved). */
    private static void forceLogout(Call c, String phone, int reason) {
        String sn = str(c.gw, "sn");
        for (Session s : c.home.sessions) {
            if (s == c.session || !phone.equals(s.phone) || !sn.equals(s.sn)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("msg_class", "user_mgmt");
            r.addProperty("msg_name", "force_logout");
            r.addProperty("msg_type", "report");
            r.addProperty("from", sn);
            r.addProperty("reason", reason);
            s.send(r);
        }
    }

    @Cmd("msg_mgmt/msgpush_getsmsbalance")
    void smsBalance(Call c) {
        if (target(c) == null) return;
        JsonObject config = new JsonObject();
        config.addProperty("smsbalance", integer(c.gw, "smsbalance"));
        c.put("config", config);
    }

    @Cmd("msg_mgmt/get_email")
    void email(Call c) {
        if (c.user == null) {
            c.status(Home.TOKEN_INVALID);
            return;
        }
        JsonObject user = new JsonObject();
        user.addProperty("email", str(c.user, "email"));
        c.put("user", user);
    }

    @Cmd("msg_mgmt/set_email")
    void setEmail(Call c) {
        if (c.user == null) c.status(Home.TOKEN_INVALID);
        else c.user.addProperty("email", str(c.obj("user"), "email"));
    }

    @Cmd("third_auth/third_gettoken")
    void thirdToken(Call c) {
        JsonObject user = c.home.user(str(c.req, "from"));
        if (user == null || str(user, "token").isEmpty()) {
            c.status(Home.USER_UNKNOWN);
            return;
        }
        loggedIn(c, user);
    }

    @Cmd("third_auth/third_user_add")
    void thirdBind(Call c) {
        JsonObject gw = c.home.gateway(str(c.obj("thirduser"), "gatewaySn"));
        if (gw == null) c.status(Home.NOT_FOUND);
        else if (c.home.member(gw, c.phone()) == null) c.home.array(gw, "users").add(member(c.phone(), c.phone(), 1, "", ""));
    }
}
