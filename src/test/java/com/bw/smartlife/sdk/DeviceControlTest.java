package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Switching a device: the gateway answers the command and reports the new state to everyone inside. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest extends RelayTestSupport {

    private static DeviceState state(int deviceId, String json) throws Exception {
        DeviceState s = new DeviceState();
        s.setDeviceId(deviceId);
        s.setDeviceStatus(new JSONObject(json));
        return s;
    }

    @Test
    public void lightIsSwitchedAndItsStateIsReported() throws Exception {
        enterHome();
        List<JSONObject> reports = reports("control_mgmt", "device_state_report");
        Recorder<IGWChangeDeviceStatusListener> control = new Recorder<>(IGWChangeDeviceStatusListener.class);

        new GWChangeDeviceStatusModel(control.listener).requestData(HOME_SN, state(2, "{\"state\":\"on\",\"level\":128}"), 7L);
        Object[] done = control.await(0, "onGWChangeDeviceStatusSuccess");
        assertEquals(7L, done[0]);
        assertEquals(2, done[1]);
        assertEquals(128, ((JSONObject) done[2]).getInt("level"));

        await(() -> !reports.isEmpty(), 10);
        JSONObject device = reports.get(0).getJSONObject("device");
        assertEquals(2, device.getInt("device_id"));
        assertEquals("on", device.getJSONObject("device_status").getString("state"));
    }

    @Test
    public void anOfflineDeviceIsReportedAsSuch() throws Exception {
        enterHome();
        Recorder<IGWChangeDeviceStatusListener> control = new Recorder<>(IGWChangeDeviceStatusListener.class);
        new GWChangeDeviceStatusModel(control.listener).requestData(HOME_SN, state(14, "{\"level\":50}"), 1L);
        assertEquals("设备离线!", control.await(0, "onGWChangeDeviceStatusError")[0]);
    }
}
