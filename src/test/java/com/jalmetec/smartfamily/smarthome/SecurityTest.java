/*
 * Robolectric tests of the gateway screens, run against the relay's in-memory home model: arming a
 * security zone, listing a door lock's records by day, switching a linkage off, and timers edited
 * by a pushed report. Each test first gets a hub from syncedHub, which opens the gateway screen
 * and waits until the local database holds the synced zones, devices and lock status. The home
 * model is shared with the relay, so every read or write of it here runs inside
 * synchronized(home()). Started activities are not launched by Robolectric, so each test reads the
 * recorded intent and starts the next screen itself with start.
 */
package com.jalmetec.smartfamily.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.TimerModelContentInfo;
import com.jalmetec.smartfamily.bean.ZoneInfo;
import com.jalmetec.smartfamily.greendao.TimerModelContentInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.GatewayActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.anfang.FamilyZoneActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.doorlock.DoorlockActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.doorlock.DoorlockInfoActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.timing.TimerActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.relay.Home;

/** Switch the active security zone; read a door lock's records. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest extends SmartHomeTestSupport {

    /**
     * Opens the first gateway as the owner, then waits up to 20 for the first sync to finish: 4
     * zones, 14 devices and a stored status for device 5, the lock the door-lock test opens.
     * Screens opened before this would be built from a partly filled database.
     */
    private GatewayActivity syncedHub() {
        GatewayActivity hub = openHub();
        await(() -> db().getZoneInfoDao().loadAll().size() == 4 && db().getDeviceInfoDao().loadAll().size() == 14
                && localStatus(5) != null, 20);
        return hub;
    }

    /**
     * Reads the state string of the zone with this id straight from the gateway's zones array,
     * under the same lock the writers take.
     */
    private static String zoneState(int id) {
        synchronized (home()) {
            return Home.find(home().array(home().gateway(HOME_SN), "zones"), "id", id).get("state").getAsString();
        }
    }

    @Test
    public void switchingToTheAtHomeZoneArmsItAtTheGateway() {
        synchronized (home()) {
            // Sets the starting states before the hub opens, so the first sync copies zone 1 as
            // off and zone 2 as on into the local database.
            Home.find(home().array(home().gateway(HOME_SN), "zones"), "id", 1).addProperty("state", "off");
            Home.find(home().array(home().gateway(HOME_SN), "zones"), "id", 2).addProperty("state", "on");
        }
        GatewayActivity hub = syncedHub();
        // The click only records an intent; the test checks its target and then builds
        // FamilyZoneActivity from it.
        hub.findViewById(R.id.tv_gw_zone).performClick();
        Intent zones = shadowOf(hub).getNextStartedActivity();
        assertEquals(FamilyZoneActivity.class.getName(), zones.getComponent().getClassName());
        FamilyZoneActivity screen = start(FamilyZoneActivity.class, zones);

        screen.findViewById(R.id.rb_defend_athome).performClick();

        await(() -> "on".equals(zoneState(1)), 15);
        assertEquals("off", zoneState(2));
        await(() -> {
            // Returns on the first zone with id 1; any other zones are skipped, and a missing zone
            // 1 keeps the wait going.
            for (ZoneInfo z : db().getZoneInfoDao().loadAll()) if (z.getId() == 1) return "on".equals(z.getState());
            return false;
        }, 15);
    }

    @Test
    public void aDoorLocksRecordsAreGroupedByDay() {
        GatewayActivity hub = syncedHub();
        hub.findViewById(R.id.tv_gw_doorlock).performClick();
        DoorlockActivity locks = start(DoorlockActivity.class, shadowOf(hub).getNextStartedActivity());
        ListView list = (ListView) locks.findViewById(R.id.lv_doorlock_list);
        // The device list holds a single door lock, so row 0 is that lock.
        assertEquals(1, list.getAdapter().getCount());

        row(list, 0).findViewById(R.id.ibtn_item_info).performClick();
        Intent info = shadowOf(locks).getNextStartedActivity();
        assertEquals(DoorlockInfoActivity.class.getName(), info.getComponent().getClassName());
        // The info screen gets the lock's device id as the "device_id" extra; -1 is only the
        // default for a missing extra.
        assertEquals(5, info.getIntExtra("device_id", -1));
        DoorlockInfoActivity records = start(DoorlockInfoActivity.class, info);
        ExpandableListView days = (ExpandableListView) records.findViewById(R.id.exlv_doorlickinfo_list);
        // Records load after the screen is built, so the test waits for the adapter. Lock 5 has
        // two records on different days, which gives two groups with one child in the first.
        await(() -> days.getExpandableListAdapter().getGroupCount() == 2, 15);
        assertEquals("2017-06-11", days.getExpandableListAdapter().getGroup(0));
        assertTrue(days.getExpandableListAdapter().getChildrenCount(0) == 1);
        // Passing null as convertView makes the adapter inflate a fresh child view, whose message
        // text is then read.
        android.view.View child = days.getExpandableListAdapter().getChildView(0, 0, true, null, days);
        assertEquals("指纹开锁", ((TextView) child.findViewById(R.id.tv_item_msg)).getText().toString());
    }

    @Test
    public void switchingALinkageOffDisablesItAtTheGateway() {
        synchronized (home()) {
            // Linkage 1 starts as on at the gateway, so tapping its switch must turn it off.
            Home.find(home().array(home().gateway(HOME_SN), "linkages"), "id", 1).addProperty("state", "on");
        }
        GatewayActivity hub = syncedHub();
        // The linkage list is opened only after the linkage has reached the local database.
        await(() -> db().getLinkageInfoDao().loadAll().size() == 1, 15);
        hub.findViewById(R.id.tv_gw_linkage).performClick();
        com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.linkage.LinkageActivity linkages =
                start(com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.linkage.LinkageActivity.class, shadowOf(hub).getNextStartedActivity());
        ListView list = (ListView) linkages.findViewById(R.id.lv_linkage_list);
        assertEquals("开门亮灯", ((TextView) row(list, 0).findViewById(R.id.tv_item_name)).getText().toString());

        row(list, 0).findViewById(R.id.ibtn_item_switch).performClick();

        // The check is made at the gateway, not locally: the tap must have sent a state change
        // that the relay applied.
        await(() -> {
            synchronized (home()) {
                return "off".equals(Home.find(home().array(home().gateway(HOME_SN), "linkages"), "id", 1).get("state").getAsString());
            }
        }, 15);
    }

    @Test
    public void aTimerEditedElsewhereIsSwitchedOffWithoutASecondStoredCopy() {
        GatewayActivity hub = syncedHub();
        await(() -> db().getTimerInfoDao().loadAll().size() == 1, 15);
        hub.findViewById(R.id.tv_gw_timer).performClick();
        TimerActivity timers = start(TimerActivity.class, shadowOf(hub).getNextStartedActivity());
        ListView list = (ListView) timers.findViewById(R.id.lv_timer_list);
        JsonObject timer;
        synchronized (home()) {
            // The timer is deep-copied so that renaming it does not change the gateway's own
            // record. The new name reaches the app only through the pushed report.
            timer = Home.find(home().array(home().gateway(HOME_SN), "timers"), "id", 1).deepCopy();
        }
        timer.addProperty("name", "早上开窗");
        JsonObject edit = new JsonObject();
        edit.add("timer", timer);
        // push sends a report frame on the newest session, the way the gateway reports an edit
        // made on another phone.
        push("timer_mgmt", "timer_edit", edit);
        // row builds a fresh row view on every poll, so it shows the adapter's current data once
        // the report has been handled.
        await(() -> "早上开窗".equals(((TextView) row(list, 0).findViewById(R.id.tv_item_name)).getText().toString()), 15);

        row(list, 0).findViewById(R.id.ibtn_item_switch).performClick();

        await(() -> {
            for (com.jalmetec.smartfamily.bean.TimerInfo t : db().getTimerInfoDao().loadAll()) if ("off".equals(t.getState())) return true;
            return false;
        }, 15);
        // After the edit and the switch there is still exactly one timer row, so the edited timer
        // replaced the stored one.
        assertEquals(1, db().getTimerInfoDao().loadAll().size());
    }

    @Test
    public void aTimerEditedElsewhereKeepsItsNewActions() {
        syncedHub();
        await(() -> db().getTimerInfoDao().loadAll().size() == 1, 15);
        awaitListening("msg_mgmt", "msg_report"); // the hub's listener service is up
        JsonObject timer;
        synchronized (home()) {
            timer = Home.find(home().array(home().gateway(HOME_SN), "timers"), "id", 1).deepCopy();
        }
        // Changes the first action of the timer: a 2000 delay and a device state of "off".
        JsonObject step = timer.getAsJsonArray("instruct_list").get(0).getAsJsonObject();
        step.addProperty("delay", 2000);
        step.getAsJsonObject("device_status").addProperty("state", "off");
        JsonObject edit = new JsonObject();
        edit.add("timer", timer);
        // The collector is set up before the push so that the single report frame is counted.
        List<JSONObject> seen = reports("timer_mgmt", "timer_edit");
        push("timer_mgmt", "timer_edit", edit);
        await(() -> seen.size() == 1, 15);

        // The timer keeps model ID "1BW", which links it to its action rows. The query below must
        // find exactly one action carrying the new delay and state, so the edit replaced the old
        // action instead of adding one.
        assertEquals("1BW", db().getTimerInfoDao().loadAll().get(0).getModelID());
        List<TimerModelContentInfo> actions = db().getTimerModelContentInfoDao().queryBuilder()
                .where(TimerModelContentInfoDao.Properties.ModelID.eq("1BW")).list();
        assertEquals(1, actions.size());
        assertEquals(2000, actions.get(0).getDelay());
        assertTrue(actions.get(0).getDevice_status().contains("off"));
    }
}
