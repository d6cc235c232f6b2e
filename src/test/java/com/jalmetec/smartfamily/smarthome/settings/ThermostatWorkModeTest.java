/*
 * Checks, by driving the thermostat screen under Robolectric, that a set-point chosen on the
 * dialog's seek bar reaches the device's stored work mode. Each test opens the screen for device
 * 11 with the home's serial number, taps a work mode row, moves the bar and confirms. It then
 * polls the stored mode through mode until the new value appears.
 */
package com.jalmetec.smartfamily.smarthome.settings;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.hvac.ThermostatActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.ThermostatDailog;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The thermostat's set-points of its "constant" and "leave home" work modes. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatWorkModeTest extends SettingsTestSupport {
    /**
     * Device id put into every workmode_get request and used to fetch the device record handed to
     * the screen.
     */
    private static final int THERMOSTAT = 11;

    /**
     * Builds a workmode_get request for the thermostat and one named mode, then reads
     * device.workmode out of the reply; opt calls give null rather than throwing when a key is
     * absent.
     */
    private static JSONObject mode(String name) {
        return ask("device_mgmt", "workmode_get", "{\"device\":{\"device_id\":" + THERMOSTAT + ",\"workmode\":{\"name\":\"" + name + "\"}}}")
                .optJSONObject("device").optJSONObject("workmode");
    }

    @Test
    public void theLeaveHomeHeatPointIsSetAndShownAgain() {
        enterHome();
        sync();
        // The screen reads the home's serial number and the device record from these two extras.
        Bundle b = new Bundle();
        b.putString("sn", HOME_SN);
        b.putSerializable("deviceInfo", device(THERMOSTAT));
        ThermostatActivity screen = start(ThermostatActivity.class, b);
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.mRecyclerView);

        // Row 1 holds the leave-home mode: the polling below checks leave_home after this row's
        // dialog is confirmed.
        clickInRow(rows, 1, R.id.cardview);
        Dialog setPoint = awaitDialog(ThermostatDailog.class);
        ((DiscreteSeekBar) setPoint.findViewById(R.id.discrebar)).setProgress(18);
        tap(setPoint.findViewById(R.id.bt_ok));
        // The stored set-point is expected at 100 times the bar's value: 18 on the bar becomes
        // heatpoint 1800.
        await(() -> mode("leave_home").optInt("heatpoint") == 1800, 20);
        assertEquals("heat", mode("leave_home").optString("sys_mode"));

        // Opening the same row again must start the bar at the stored value, 1800 shown as 18.
        clickInRow(rows, 1, R.id.cardview);
        Dialog again = awaitDialog(ThermostatDailog.class);
        assertEquals(18, ((DiscreteSeekBar) again.findViewById(R.id.discrebar)).getProgress());
    }

    @Test
    public void theConstantModeKeepsItsCoolPoint() {
        enterHome();
        sync();
        Bundle b = new Bundle();
        b.putString("sn", HOME_SN);
        b.putSerializable("deviceInfo", device(THERMOSTAT));
        ThermostatActivity screen = start(ThermostatActivity.class, b);
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.mRecyclerView);
        // Row 0 is the constant mode, as the coolpoint check below shows.
        clickInRow(rows, 0, R.id.cardview);
        Dialog setPoint = awaitDialog(ThermostatDailog.class);
        ((DiscreteSeekBar) setPoint.findViewById(R.id.discrebar)).setProgress(26);
        tap(setPoint.findViewById(R.id.bt_ok));
        await(() -> mode("constant").optInt("coolpoint") == 2600, 20);
        // Setting the cool point must leave the constant mode without a heat point.
        assertEquals(false, mode("constant").has("heatpoint"));
    }
}
