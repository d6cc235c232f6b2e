/*
 * Robolectric test against the running gateway relay. It marks device 14 of the home gateway
 * offline in the relay's home data, enters the home, and asks GWChangeDeviceStatusModel to set
 * that device's level to 50. The error callback must carry the offline message.
 */
package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Switching a device that is offline: the gateway refuses the command. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest extends RelayTestSupport {

    /**
     * Builds the command's device state: the id plus the status parsed from JSON text, as in
     * {"level":50}.
     */
    private static DeviceState state(int deviceId, String json) throws Exception {
        DeviceState s = new DeviceState();
        s.setDeviceId(deviceId);
        s.setDeviceStatus(new JSONObject(json));
        return s;
    }

    @Test
    public void anOfflineDeviceIsReportedAsSuch() throws Exception {
        stubs.host.relay.Home home = stubs.host.GatewayRelay.running().home();
        // The edit holds the home object's lock, so it cannot interleave with other code that
        // locks the same home.
        synchronized (home) {
            stubs.host.relay.Home.find(home.array(home.gateway(HOME_SN), "devices"), "device_id", 14).addProperty("online", 0);
        }
        // Entered after the edit, so the home already lists device 14 as offline.
        enterHome();
        Recorder<IGWChangeDeviceStatusListener> control = new Recorder<>(IGWChangeDeviceStatusListener.class);
        new GWChangeDeviceStatusModel(control.listener).requestData(HOME_SN, state(14, "{\"level\":50}"), 1L);
        // The first argument of the first onGWChangeDeviceStatusError call must be the gateway's
        // offline message.
        assertEquals("设备离线!", control.await(0, "onGWChangeDeviceStatusError")[0]);
    }
}
