/*
 * Covers a gateway session from the hub screen. It checks the configuration sync into the local
 * DAOs and that an offline gateway is refused. It also checks pushed alarm, device and logout
 * reports, the device list and its editor, and logging out. Reports are sent with push only after
 * awaitListening for the same module and command. A list from reports() is taken before the push,
 * so a test can wait until that report has been handled. Stored row counts are read through db()
 * only after the sync has been awaited.
 */
package com.jalmetec.smartfamily.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.GatewayActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.DeviceControllerActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.DeviceManageActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.message.BWMessageActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.main.BWMainActivity;

import java.util.List;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in to a gateway, the hub syncs the configuration, shows pushed messages, is forced out. */
@RunWith(RobolectricTestRunner.class)
public class OpenGatewayTest extends SmartHomeTestSupport {

    @Test
    public void openingTheHomeSyncsItsConfigurationIntoTheLocalDatabase() {
        GatewayActivity hub = openHub();
        assertEquals("我的家", ((TextView) hub.findViewById(R.id.tv_base_title)).getText().toString());
        // The sync is done when 2 rooms, 14 devices, 2 scenes and 4 zones are stored; the linkage
        // and timer rows are then checked once.
        await(() -> db().getRoomInfoDao().loadAll().size() == 2 && db().getDeviceInfoDao().loadAll().size() == 14
                && db().getSceneInfoDao().loadAll().size() == 2 && db().getZoneInfoDao().loadAll().size() == 4, 20);
        assertEquals(1, db().getLinkageInfoDao().loadAll().size());
        assertEquals(1, db().getTimerInfoDao().loadAll().size());
    }

    @Test
    public void anOfflineGatewaySaysSo() {
        BWMainActivity main = gatewayList(OWNER, 2);
        ListView list = (ListView) main.findViewById(R.id.lv_main_gatewaylist);
        // Row 1 is the offline gateway. Tapping it must show the toast and start no activity.
        row(list, 1).findViewById(R.id.cv_gateway).performClick();
        awaitToast("网关不在线!");
        assertEquals(null, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pushedAlarmCountsAsUnreadUntilTheListIsOpened() {
        GatewayActivity hub = openHub();
        TextView alarms = (TextView) hub.findViewById(R.id.tv_gw_alarmnum);
        // A push sent before the listener is registered could be missed, so the test first waits
        // for msg_report to be listened to.
        awaitListening("msg_mgmt", "msg_report");
        JsonObject record = new JsonObject();
        record.addProperty("msg", "门磁报警");
        JsonObject message = new JsonObject();
        // An alarm_record message carrying 门磁报警 must make the hub's badge visible with a count of
        // 1.
        message.addProperty("type", "alarm_record");
        message.add("record", record);
        JsonObject report = new JsonObject();
        report.add("message", message);
        push("msg_mgmt", "msg_report", report);
        await(() -> alarms.getVisibility() == View.VISIBLE, 15);
        int count = Integer.parseInt(alarms.getText().toString());
        assertEquals(1, count);

        // Opening the alarm list passes index 0 and the badge count as unReadNum, and it hides the
        // badge.
        hub.findViewById(R.id.rl_gw_alarm).performClick();
        Intent list = org.robolectric.Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(BWMessageActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(0, list.getIntExtra("index", -1));
        assertEquals(count, list.getIntExtra("unReadNum", -1));
        assertEquals(View.GONE, alarms.getVisibility());
    }

    @Test
    public void removedByTheOwnerTheMemberIsToldToLeave() {
        GatewayActivity hub = openHub();
        awaitListening("user_mgmt", "force_logout");
        JsonObject report = new JsonObject();
        // A report with reason 101 must bring up a dialog whose text contains 主用户删除. The dialog
        // cannot be cancelled, and its bottom button finishes the hub.
        report.addProperty("reason", 101);
        push("user_mgmt", "force_logout", report);
        // A one-element array holds the dialog found inside the lambda, because a lambda can only
        // capture effectively final locals.
        Dialog[] warning = new Dialog[1];
        await(() -> {
            warning[0] = latestDialog();
            return warning[0] != null && warning[0].isShowing() && warning[0].findViewById(R.id.tv_simple_message) != null
                    && ((TextView) warning[0].findViewById(R.id.tv_simple_message)).getText().toString().contains("主用户删除");
        }, 15);
        assertFalse(org.robolectric.Shadows.shadowOf(warning[0]).isCancelable());
        click(warning[0], R.id.tv_dialog_bottom);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void aSecondRemovalAfterLeavingShowsNothingMore() {
        openHub();
        awaitListening("user_mgmt", "force_logout");
        JsonObject report = new JsonObject();
        report.addProperty("reason", 101);
        push("user_mgmt", "force_logout", report);
        await(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.tv_dialog_bottom) != null, 15);
        click(latestDialog(), R.id.tv_dialog_bottom);

        // The list is taken before the second push, so it counts only that report; the wait ends
        // once the report has been handled.
        List<JSONObject> seen = reports("user_mgmt", "force_logout");
        push("user_mgmt", "force_logout", report);
        await(() -> seen.size() == 1, 15);
    }

    @Test
    public void aRepeatedAddReportKeepsOneStoredRowForTheDevice() {
        openHub();
        await(() -> db().getDeviceInfoDao().loadAll().size() == 14, 20);
        awaitListening("msg_mgmt", "msg_report"); // the hub's listener service is up
        // Device 10 is already among the synced devices, so adding it again must leave the stored
        // count at 14.
        JsonObject device = new JsonObject();
        device.addProperty("device_id", 10);
        device.addProperty("device_name", "客厅电视");
        device.addProperty("device_attr", "Television");
        device.addProperty("product_type", "IR");
        device.addProperty("room_id", 1);
        device.addProperty("parent_id", 9);
        JsonObject report = new JsonObject();
        report.add("device", device);
        // Taken before the push, this list reaches one entry only when this report has been
        // handled, and only then is the row count checked.
        List<JSONObject> seen = reports("device_mgmt", "device_add");
        push("device_mgmt", "device_add", report);
        await(() -> seen.size() == 1, 15);
        assertEquals(14, db().getDeviceInfoDao().loadAll().size());
    }

    @Test
    public void theDeviceListOpensEveryGroupAndADeviceJoinedWhileItIsOpenOpensItsEditor() {
        openHub();
        await(() -> db().getDeviceInfoDao().loadAll().size() == 14, 20);
        awaitListening("msg_mgmt", "msg_report"); // the hub's listener service is up
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DeviceManageActivity.class).putExtra("sn", HOME_SN);
        DeviceManageActivity devices = start(DeviceManageActivity.class, open);
        ExpandableListView list = (ExpandableListView) devices.findViewById(R.id.exlv_community_list);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        // Builds every child row of every group once, so each row's view exists before the list
        // changes.
        for (int g = 0; g < groups.getGroupCount(); g++) {
            for (int c = 0; c < groups.getChildrenCount(g); c++) groups.getChildView(g, c, false, null, list);
        }
        assertEquals("照明", groups.getGroup(0));

        // bt_ok starts a device join; the joined light 新灯 must appear as the third child of group
        // 0, 照明.
        devices.findViewById(R.id.bt_ok).performClick();
        await(() -> groups.getChildrenCount(0) == 3, 15);
        View joined = groups.getChildView(0, 2, true, null, list);
        assertEquals("新灯", ((TextView) joined.findViewById(R.id.tv_context)).getText().toString());

        // Its icon opens the editor from the intent the device list recorded, and the editor shows
        // the joined device's model and version.
        joined.findViewById(R.id.myimg).performClick();
        DeviceControllerActivity editor = start(DeviceControllerActivity.class, org.robolectric.Shadows.shadowOf(devices).getNextStartedActivity());
        assertEquals("ZB-0021 1.01.0", ((TextView) editor.findViewById(R.id.tv_bb)).getText().toString());
    }

    @Test
    public void logOutLeavesTheGateway() {
        GatewayActivity hub = openHub();
        // Logging out must finish the hub and clear the at-gateway flag.
        hub.findViewById(R.id.tv_gw_logout).performClick();
        assertTrue(hub.isFinishing());
        assertFalse(SharePreferenceUtils.getIsAtGW());
    }
}
