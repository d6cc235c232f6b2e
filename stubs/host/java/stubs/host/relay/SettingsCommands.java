package stubs.host.relay;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static stubs.host.relay.Call.str;

/**
 * Gateway commands of the smart-home settings screens (area C7) that need more than a reply: the firmware update
 * requests of the About screen. The gateway compares the installed version of the module (hardware[].version) with
 * the one it can download (firmware.{gateway|coordinator}, the installed one when absent) and reports its progress as
 * "report" frames of the same name with update_state: 0 up to date; 1 downloading, 2 downloaded and upgrading,
 * then for the hub 201 upgraded. The new version is then the installed one.
 */
public final class SettingsCommands {

    @Cmd({"version_mgmt/request_gw_update", "version_mgmt/request_hub_update"})
    void update(Call c) {
        String name = str(c.req, "msg_name");
        String module = name.equals("request_hub_update") ? "coordinator" : "gateway";
        JsonObject installed = null;
        for (JsonElement e : c.gwList("hardware")) {
            if (module.equals(str(e.getAsJsonObject(), "module"))) installed = e.getAsJsonObject();
        }
        JsonObject firmware = c.gw.has("firmware") ? c.gw.getAsJsonObject("firmware") : new JsonObject();
        if (installed == null || !firmware.has(module) || str(firmware, module).equals(str(installed, "version"))) {
            c.report("version_mgmt", name, "update_state", new JsonPrimitive(0));
            return;
        }
        c.report("version_mgmt", name, "update_state", new JsonPrimitive(1));
        c.report("version_mgmt", name, "update_state", new JsonPrimitive(2));
        installed.addProperty("version", str(firmware, module));
        if (module.equals("coordinator")) c.report("version_mgmt", name, "update_state", new JsonPrimitive(201));
    }
}
