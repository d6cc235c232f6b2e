/*
 * Checks the security zone screens under Robolectric. One test arms a door sensor from the sensor
 * screen, sets the armed zone's delay with a two-wheel picker and applies it, then polls
 * zone_query until the stored zone shows the new delay and the guarded sensor. The other test
 * opens the zone screen after every stored zone has been deleted. The sensor screen's result is
 * passed back to the zone screen by hand, so the change is there before apply is tapped.
 */
package com.jalmetec.smartfamily.smarthome.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.anfang.SensorSettingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.anfang.ZoneSettingActivity;

import cn.qqtheme.framework.widget.WheelView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A security zone's delay and its sensors' guard state. */
@RunWith(RobolectricTestRunner.class)
public class ZonesTest extends SettingsTestSupport {
    /**
     * Sensor id the armed zone's sensor_list is expected to list as guarded once the change is
     * applied.
     */
    private static final int DOOR_SENSOR = 6;

    /**
     * An empty zone_list in the query is taken as a request for every zone; the entry whose id
     * matches is picked from the reply.
     */
    private static JSONObject zone(int id) {
        return where(ask("zone_mgmt", "zone_query", "{\"zone_list\":[]}").optJSONArray("zone_list"), "id", id);
    }

    /**
     * Collects every WheelView depth-first in tree order, so out.get(0) is the first wheel in the
     * picker's layout.
     */
    private static void wheels(View v, java.util.List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void theArmedZoneGetsADelayAndItsSensorIsGuarded() {
        enterHome();
        sync();
        // The zone used is the first entry whose state is "on", as found after the home is synced.
        JSONObject armed = where(ask("zone_mgmt", "zone_query", "{\"zone_list\":[]}").optJSONArray("zone_list"), "state", "on");
        int armedId = armed.optInt("id");
        ZoneSettingActivity zones = start(ZoneSettingActivity.class, null);
        // The screen shows the stored delay in whole seconds, using integer division: a stored
        // 2500 would show "2".
        assertEquals(String.valueOf(armed.optInt("delay") / 1000), ((TextView) zones.findViewById(R.id.tv_zonesetting_delay)).getText().toString());

        ListView sensors = (ListView) zones.findViewById(R.id.lv_zonesetting_list);
        // Clicks the first sensor row with no row view; the activity that click starts is fetched
        // by next and run by follow.
        sensors.performItemClick(null, 0, 0);
        Intent open = next(zones);
        Activity sensor = follow(open);
        // The sensor starts in its first state label; choosing the other label in the popup must
        // show it at once.
        assertEquals("暂停防护", ((TextView) sensor.findViewById(R.id.tv_sensorsetting_state)).getText().toString());
        tap(sensor.findViewById(R.id.fl_sensorsetting_choicestate));
        clickText(popup().getContentView(), "防护中");
        assertEquals("防护中", ((TextView) sensor.findViewById(R.id.tv_sensorsetting_state)).getText().toString());
        // The header's right button ends the sensor screen with a result code and intent.
        tap(sensor.findViewById(R.id.iv_base_right));
        // Delivers that result to the zone screen for the intent it was opened with, so the zone
        // screen has the guard change before apply.
        shadowOf(zones).receiveResult(open, shadowOf(sensor).getResultCode(), shadowOf(sensor).getResultIntent());

        tap(zones.findViewById(R.id.tv_zonesetting_delay));
        idle();
        Dialog picker = dialog();
        java.util.List<WheelView> w = new java.util.ArrayList<>();
        wheels(picker.getWindow().getDecorView(), w);
        // First wheel at index 0 and second at index 45 give the shown "45", stored as 45000 after
        // apply, the same thousandfold scale as at 116.
        w.get(0).setSelectedIndex(0);
        w.get(1).setSelectedIndex(45);
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("45", ((TextView) zones.findViewById(R.id.tv_zonesetting_delay)).getText().toString());

        tap(zones.findViewById(R.id.tv_zonesetting_apply));
        // Apply is only confirmed once the stored zone reports the new delay.
        await(() -> zone(armedId).optInt("delay") == 45000, 20);
        assertEquals("on", where(zone(armedId).optJSONArray("sensor_list"), "id", DOOR_SENSOR).optString("state"));
    }

    @Test
    public void theZoneScreenOpensBeforeAnyZoneIsStored() {
        enterHome();
        // Removes every zone from the local database, so the screen has no zone to show and must
        // fall back to a delay of "0".
        GreenDaoManager.getInstance().getSession().getZoneInfoDao().deleteAll();
        ZoneSettingActivity zones = start(ZoneSettingActivity.class, null);
        assertEquals("0", ((TextView) zones.findViewById(R.id.tv_zonesetting_delay)).getText().toString());
    }
}
