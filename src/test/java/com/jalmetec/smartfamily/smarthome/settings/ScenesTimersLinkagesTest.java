/*
 * Exercises the gateway's scene, timer and linkage screens under Robolectric. Most tests enter the
 * home and sync first, start an editor or list screen, drive it by taps, and then check the
 * backend through ask queries and the local GreenDao tables. Child screens are followed from
 * next() intents, and their results are handed back by hand with shadowOf(...).receiveResult, in
 * the same order in which the screens would close. The helpers addDevices, openInstruction and
 * save carry out those pick-and-return steps for the timer and linkage editors, and
 * confirmedUntouched does the same for the scene level screens.
 */
package com.jalmetec.smartfamily.smarthome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.bw.smartlife.sdk.bean.SceneModelContent;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.EditorialLinkageAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.LinkageInfoOrigin;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.LinkageInfoDao;
import com.jalmetec.smartfamily.greendao.LinkageInfolLinkDao;
import com.jalmetec.smartfamily.greendao.SceneInfoDao;
import com.jalmetec.smartfamily.greendao.TimerInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement.AdjustableLightActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.LinkageSettingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.EditorialLinkageActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype.AddLinkageActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype.LinkageControlInstructionActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype.LinkageTemperatureControlActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.ChoiceNewEquipmentActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.DoorControlActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.ScenarioSettingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing.EditTimingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing.TimingSettingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.service.BWListenerService;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.BWSimpleDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scene, timer and linkage lists and their deletion on the gateway. */
@RunWith(RobolectricTestRunner.class)
public class ScenesTimersLinkagesTest extends SettingsTestSupport {

    /**
     * New bundle each call holding the sn extra for HOME_SN, so that extras added by one test do
     * not leak into another.
     */
    private static Bundle sn() {
        Bundle b = new Bundle();
        b.putString("sn", HOME_SN);
        return b;
    }

    private static JSONArray scenes() {
        // Queries with an empty scene_list and returns the reply's scene_list array;
        // where(scenes(), "id", n) finds scene n or gives null.
        return ask("scene_mgmt", "scene_query", "{\"scene_list\":[]}").optJSONArray("scene_list");
    }

    @Test
    public void aSceneIsDeletedFromTheGatewayAndTheList() {
        enterHome();
        sync();
        Activity list = start(ScenarioSettingActivity.class, sn());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.mRecyclerView);
        text(row(rows, 1), "离家");
        // Row 1 shows the 离家 scene, and the lajitong button in that row starts the delete
        // confirmation.
        clickInRow(rows, 1, R.id.lajitong);
        text(dialog().getWindow().getDecorView(), "是否删除该情景");   // the scene's own question
        tap(dialog().findViewById(R.id.btn_delete_yes));
        awaitToast("删除成功");
        // The deletion has to reach both sides: scene 2 is gone from the backend and from the
        // local SceneInfo table, while scene 1 remains.
        assertNull(where(scenes(), "id", 2));
        assertNotNull(where(scenes(), "id", 1));
        assertNull(GreenDaoManager.getInstance().getSession().getSceneInfoDao().queryBuilder()
                .where(SceneInfoDao.Properties.Id.eq(2)).build().unique());
    }

    @Test
    public void aSceneIsRenamedFromItsEditor() {
        enterHome();
        sync();
        Activity list = start(ScenarioSettingActivity.class, sn());
        // The editor is opened on row 0, which the later checks treat as scene id 1.
        clickInRow((RecyclerView) list.findViewById(R.id.mRecyclerView), 0, R.id.img_edit);
        Activity editor = follow(next(list));
        awaitLoaded();
        // The editor's list is laid out before saving so that its rows exist; the save must keep
        // the scene's two instructions and change only the name.
        layOut(editor.findViewById(R.id.mRecyclerView));
        ((EditText) editor.findViewById(R.id.tv_name)).setText("回家模式");
        tap(editor.findViewById(R.id.iv_base_right));
        await(() -> "回家模式".equals(where(scenes(), "id", 1).optString("name")), 20);
        assertEquals(2, where(scenes(), "id", 1).optJSONArray("instruct_list").length());
    }

    @Test
    public void aWeeklyTimerIsCreatedForALight() {
        enterHome();
        sync();
        // The hub's listener service stores what the gateway reports (as it does while the hub is open).
        ((BWListenerService.MyBinder) Robolectric.buildService(BWListenerService.class).create().get().onBind(new Intent())).startTimerAddListener();
        Bundle add = new Bundle();
        add.putBoolean("isEdit", false);
        Activity editor = start(EditTimingActivity.class, add);
        ((EditText) editor.findViewById(R.id.tv_name)).setText("周日开灯");

        // The repeat picker returns by result, so its result intent is handed to the editor under
        // the original request intent.
        tap(editor.findViewById(R.id.tv_time));
        Intent pickTime = next(editor);
        Activity time = follow(pickTime);
        // rb_selecttimer_more shows the weekday boxes; only Sunday is ticked.
        tap(time.findViewById(R.id.rb_selecttimer_more));
        ((CheckBox) time.findViewById(R.id.cb_more_Sunday)).setChecked(true);
        tap(time.findViewById(R.id.tv_selecttimer_confirm));
        shadowOf(editor).receiveResult(pickTime, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());

        // Picks device 1 by its name from the room at position 0.
        addDevices(editor, R.id.iv_edittiming_add, 0, device(1).getDevice_name());

        tap(editor.findViewById(R.id.iv_base_right));
        JSONObject[] timer = new JSONObject[1];
        // Polls timer_query until a timer named 周日开灯 appears; the array slot keeps the match for
        // the assertions below.
        await(() -> (timer[0] = where(ask("timer_mgmt", "timer_query", "{\"timer_list\":[]}").optJSONArray("timer_list"), "name", "周日开灯")) != null, 20);
        // Checks the saved type and the single instruction: device 1 switched on.
        assertEquals(1, timer[0].optInt("type"));
        assertEquals(1, timer[0].optJSONArray("instruct_list").optJSONObject(0).optInt("device_id"));
        assertEquals("on", timer[0].optJSONArray("instruct_list").optJSONObject(0).optJSONObject("device_status").optString("state"));
        // The reply and the report of the gateway that came before the query's answer: one local timer.
        assertEquals(1, GreenDaoManager.getInstance().getSession().getTimerInfoDao().queryBuilder()
                .where(TimerInfoDao.Properties.Name.eq("周日开灯")).build().list().size());
    }

    /** Through the editor's + button (add): ticks the named devices or scenes of the room at that position and hands them back. */
    private static void addDevices(Activity editor, int add, int room, String... names) {
        tap(editor.findViewById(add));
        Intent pickDevices = next(editor);
        Activity devices = follow(pickDevices);
        ((ListView) devices.findViewById(R.id.lv_selectdev_roomlist)).performItemClick(null, room, room);
        ListView list = (ListView) devices.findViewById(R.id.lv_selectdev_devlist);
        layOut(list);
        for (String name : names) {
            View device = text(list, name);
            while (((View) device.getParent()).getParent() != list) device = (View) device.getParent();
            tap(((View) device.getParent()).findViewById(R.id.cb_selectdev_select));
        }
        tap(devices.findViewById(R.id.iv_base_right));
        // The picker's result is delivered to the editor under pickDevices, which mirrors the
        // picker closing.
        shadowOf(editor).receiveResult(pickDevices, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
    }

    /** The timer editor's row of the named device: taps its instruction and follows the screen it opens. */
    private static Activity openInstruction(Activity editor, String name) {
        ListView list = (ListView) editor.findViewById(R.id.lv_edittiming_list);
        layOut(list);
        View row = text(list, name);
        while (row.getParent() != list) row = (View) row.getParent();
        tap(row.findViewById(R.id.tv_item_type));
        return follow(next(editor));
    }

    /** Ticks the instruction's choices, confirms them and hands the result to the editor, as the screen's return does. */
    private static void save(Activity editor, Activity instruction, int... choices) {
        for (int id : choices) tap(instruction.findViewById(id));
        tap(instruction.findViewById(R.id.iv_base_right));
        // instruction.getIntent() serves as the request intent, because the screen was started
        // from that intent through next(editor).
        shadowOf(editor).receiveResult(instruction.getIntent(), shadowOf(instruction).getResultCode(), shadowOf(instruction).getResultIntent());
    }

    @Test
    public void thermostatAndAirConditionerInstructionsReopenAsSaved() {
        enterHome();
        // Adds an IR air conditioner in room 2 first, so that the room at position 1 offers it
        // next to the floor heating thermostat.
        ask("device_mgmt", "device_add", "{\"device\":{\"device_name\":\"卧室空调\",\"product_type\":\"IR\",\"device_attr\":\"UnitAC\",\"type_id\":\"1\",\"room_id\":2,\"parent_id\":9}}");
        sync();
        Bundle add = new Bundle();
        add.putBoolean("isEdit", false);
        Activity editor = start(EditTimingActivity.class, add);
        addDevices(editor, R.id.iv_edittiming_add, 1, "地暖温控", "卧室空调");

        Activity thermostat = openInstruction(editor, "地暖温控");
        save(editor, thermostat, R.id.ibtn_thermostat_switch, R.id.rb_thermostat_leave);
        // Reopening the thermostat row must show the saved mode; the message strings name the
        // expected choice.
        assertTrue("离家", ((RadioButton) openInstruction(editor, "地暖温控").findViewById(R.id.rb_thermostat_leave)).isChecked());

        Activity air = openInstruction(editor, "卧室空调");
        ((SeekBar) air.findViewById(R.id.sb_airinstruction_progress)).setProgress(8);
        save(editor, air, R.id.rb_airinstruction_low, R.id.rb_airinstruction_cool, R.id.rb_airinstruction_two);
        Activity again = openInstruction(editor, "卧室空调");
        assertTrue("低风", ((RadioButton) again.findViewById(R.id.rb_airinstruction_low)).isChecked());
        assertTrue("制冷", ((RadioButton) again.findViewById(R.id.rb_airinstruction_cool)).isChecked());
        assertTrue("二档", ((RadioButton) again.findViewById(R.id.rb_airinstruction_two)).isChecked());
    }

    @Test
    public void aTimerIsDeletedAfterConfirming() {
        enterHome();
        sync();
        Activity list = start(TimingSettingActivity.class, sn());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.mRecyclerView);
        // The row count is taken before deletion, so the second wait checks that exactly one row
        // was removed.
        int before = rows.getAdapter().getItemCount();
        text(row(rows, 0), "早上开窗帘");
        clickInRow(rows, 0, R.id.lajitong);
        tap(awaitDialog(BWSimpleDialog.class).findViewById(R.id.btn_simple_yes));
        // Row 0 (早上开窗帘) is expected to be timer id 1; the backend and the list are both awaited.
        await(() -> where(ask("timer_mgmt", "timer_query", "{\"timer_list\":[]}").optJSONArray("timer_list"), "id", 1) == null, 20);
        await(() -> rows.getAdapter().getItemCount() == before - 1, 20);
    }

    @Test
    public void aNewLinkageIsCheckedWithoutADelayPicked() {
        enterHome();
        sync();
        Activity editor = start(AddLinkageActivity.class, null);
        // Adds scene 回家 only as a result; with no condition the save is refused with 请添加联动条件
        // (please add a linkage condition).
        addDevices(editor, R.id.img_add1, 0, "回家");
        text(row((RecyclerView) editor.findViewById(R.id.mRecyclerView2), 0), "回家");
        ((EditText) editor.findViewById(R.id.tv_name)).setText("开灯联动");
        tap(editor.findViewById(R.id.iv_base_right));
        awaitToast("请添加联动条件");
    }

    @Test
    public void anAirBoxConditionEditedInALinkageGoesToItsOwnRow() throws Exception {
        enterHome();
        // Creates a linkage with two conditions, a temperature on device 8 and a state on device
        // 6; syncing then stores it locally so that it can be passed to the editor.
        ask("linkage_mgmt", "linkage_add", "{\"linkage\":{\"name\":\"空气联动\",\"state\":\"on\",\"delay\":0,\"mode\":0,"
                + "\"origin\":[{\"device_id\":8,\"condition\":3,\"device_status\":{\"temp\":2600}},{\"device_id\":6,\"condition\":0,\"device_status\":{\"state\":\"on\"}}],"
                + "\"link\":[{\"type\":0,\"delay\":0,\"device_id\":1,\"device_status\":{\"state\":\"on\"}}]}}");
        sync();
        Bundle edit = new Bundle();
        edit.putSerializable("linkageInfo", GreenDaoManager.getInstance().getSession().getLinkageInfoDao().queryBuilder()
                .where(LinkageInfoDao.Properties.Name.eq("空气联动")).build().unique());
        Activity editor = start(EditorialLinkageActivity.class, edit);
        RecyclerView conditions = (RecyclerView) editor.findViewById(R.id.mRecyclerView);
        // Opens the condition type screen from row 0, and then its value screen from the type
        // list's row 0.
        clickInRow(conditions, 0, R.id.tv_temperature);
        Intent pickType = next(editor);
        Activity types = follow(pickType);
        clickInRow((RecyclerView) types.findViewById(R.id.mRecyclerView), 0, R.id.cv_message_safe);
        Intent pickValue = next(types);
        Activity value = follow(pickValue);
        tap(value.findViewById(R.id.jia));
        tap(value.findViewById(R.id.iv_base_right));
        // Results go back innermost first: the value to the types screen, then the types to the
        // editor.
        shadowOf(types).receiveResult(pickValue, shadowOf(value).getResultCode(), shadowOf(value).getResultIntent());
        shadowOf(editor).receiveResult(pickType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        // Reads the editor's adapter through reflection; the edit must stay in row 0 (device 8,
        // temp), while row 1 keeps device 6 in the on state.
        java.util.List<LinkageInfoOrigin> origins = ((EditorialLinkageAdapter) org.robolectric.util.ReflectionHelpers.getField(editor, "editorialLinkageAdapter")).getCurrentlist();
        assertEquals(8, origins.get(0).getDevice_id());
        assertTrue(origins.get(0).getDevice_status(), origins.get(0).getDevice_status().contains("\"temp\""));
        assertEquals(6, origins.get(1).getDevice_id());
        assertEquals("on", new JSONObject(origins.get(1).getDevice_status()).optString("state"));
    }

    @Test
    public void aLinkageWithoutATimeWindowIsSavedWhenRenamed() {
        enterHome();
        // The linkage carries no time window fields; renaming it and saving must still reach the
        // backend under the new name.
        ask("linkage_mgmt", "linkage_add", "{\"linkage\":{\"name\":\"无时段联动\",\"state\":\"on\",\"delay\":0,\"mode\":0,"
                + "\"origin\":[{\"device_id\":6,\"condition\":0,\"device_status\":{\"state\":\"on\"}}],"
                + "\"link\":[{\"type\":0,\"delay\":0,\"device_id\":1,\"device_status\":{\"state\":\"on\"}}]}}");
        sync();
        Bundle edit = new Bundle();
        edit.putSerializable("linkageInfo", GreenDaoManager.getInstance().getSession().getLinkageInfoDao().queryBuilder()
                .where(LinkageInfoDao.Properties.Name.eq("无时段联动")).build().unique());
        Activity editor = start(EditorialLinkageActivity.class, edit);
        ((EditText) editor.findViewById(R.id.tv_name)).setText("夜间联动");
        tap(editor.findViewById(R.id.iv_base_right));
        await(() -> where(ask("linkage_mgmt", "linkage_query", "{\"linkage_list\":[]}").optJSONArray("linkage_list"), "name", "夜间联动") != null, 20);
    }

    @Test
    public void aSceneResultIsKeptLocallyAfterTheLinkageIsSaved() {
        enterHome();
        sync();
        Bundle edit = new Bundle();
        edit.putSerializable("linkageInfo", GreenDaoManager.getInstance().getSession().getLinkageInfoDao().queryBuilder()
                .where(LinkageInfoDao.Properties.Id.eq(1)).build().unique());
        Activity editor = start(EditorialLinkageActivity.class, edit);
        addDevices(editor, R.id.img_add1, 0, "回家");
        // The new scene result lands at row 1, so row 0 already holds a result.
        text(row((RecyclerView) editor.findViewById(R.id.mRecyclerView2), 1), "回家");
        tap(editor.findViewById(R.id.iv_base_right));
        // The saved scene result is expected in the local link table with scene id 1.
        await(() -> !GreenDaoManager.getInstance().getSession().getLinkageInfolLinkDao().queryBuilder()
                .where(LinkageInfolLinkDao.Properties.Scene_id.eq(1)).build().list().isEmpty(), 20);
    }

    @Test
    public void aThermostatResultTakesTheTappedWorkMode() throws Exception {
        // Runs without entering the home: the screen gets only the link, and tapping bt_lijia must
        // switch work_mode from normal to leave_home in the returned status.
        LinkageInfolLink link = new LinkageInfolLink();
        link.setDevice_status("{\"sys_mode\":\"cool\",\"work_mode\":\"normal\",\"fan_mode\":\"high\",\"coolpoint\":2600}");
        Bundle b = new Bundle();
        b.putSerializable("linkageInfolLink", link);
        Activity thermostat = start(LinkageControlInstructionActivity.class, b);
        tap(thermostat.findViewById(R.id.bt_lijia));
        tap(thermostat.findViewById(R.id.iv_base_right));
        LinkageInfolLink saved = (LinkageInfolLink) shadowOf(thermostat).getResultIntent().getSerializableExtra("linkageInfolLink");
        assertEquals("leave_home", new JSONObject(saved.getDevice_status()).optString("work_mode"));
    }

    @Test
    public void anOffFloorHeatingResultKeepsItsOffCommand() throws Exception {
        enterHome();
        sync();
        LinkageInfolLink link = new LinkageInfolLink();
        // A status with only sys_mode off must come back still off after an untouched confirm.
        link.setDevice_status("{\"sys_mode\":\"off\"}");
        Bundle b = new Bundle();
        b.putSerializable("linkageInfolLink", link);
        b.putSerializable("deviceInfo", device(11));
        Activity heating = start(LinkageTemperatureControlActivity.class, b);
        tap(heating.findViewById(R.id.iv_base_right));
        LinkageInfolLink saved = (LinkageInfolLink) shadowOf(heating).getResultIntent().getSerializableExtra("linkageInfolLink");
        assertEquals("off", new JSONObject(saved.getDevice_status()).optString("sys_mode"));
    }

    @Test
    public void aLinkageIsDeletedAfterConfirming() {
        enterHome();
        sync();
        Activity list = start(LinkageSettingActivity.class, null);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.mRecyclerView);
        clickInRow(rows, 0, R.id.ibtn_item_delete);
        // The linkage must leave both the backend and the local LinkageInfo table.
        tap(dialog().findViewById(R.id.btn_delete_yes));
        await(() -> where(ask("linkage_mgmt", "linkage_query", "{\"linkage_list\":[]}").optJSONArray("linkage_list"), "id", 1) == null, 20);
        await(() -> GreenDaoManager.getInstance().getSession().getLinkageInfoDao().queryBuilder()
                .where(LinkageInfoDao.Properties.Id.eq(1)).build().list().isEmpty(), 20);
    }

    /** Opens a scene's level screen on the stored status, confirms it untouched and returns the status it saves. */
    private JSONObject confirmedUntouched(Class<? extends Activity> screen, int deviceId, String deviceStatus) throws Exception {
        enterHome();
        sync();
        Bundle b = new Bundle();
        b.putString("device_status", deviceStatus);
        b.putSerializable("deviceInfo", device(deviceId));
        // sceneBeanId 1 marks an existing scene; the screen's result carries a SceneModelContent
        // whose status is parsed here.
        b.putInt("sceneBeanId", 1);
        Activity level = start(screen, b);
        tap(level.findViewById(R.id.iv_base_right));
        SceneModelContent saved = (SceneModelContent) shadowOf(level).getResultIntent().getSerializableExtra("sceneModelContent");
        return new JSONObject(saved.getDevice_status());
    }

    @Test
    public void aDimmerLevelKeptInASceneIsSavedUnchanged() throws Exception {
        // The dimmer's level 255 must come back unchanged, along with state on.
        JSONObject status = confirmedUntouched(AdjustableLightActivity.class, 2, "{\"state\":\"on\",\"level\":255}");
        assertEquals("on", status.getString("state"));
        assertEquals(255, status.getInt("level"));
    }

    @Test
    public void aDoorLevelKeptInASceneIsSavedUnchanged() throws Exception {
        // The door's level 40 must come back unchanged.
        JSONObject status = confirmedUntouched(DoorControlActivity.class, 14, "{\"state\":\"on\",\"level\":40}");
        assertEquals("on", status.getString("state"));
        assertEquals(40, status.getInt("level"));
    }

    @Test
    public void aSceneHoldingOneDeviceTwiceStillOffersTheRoomsDevices() {
        enterHome();
        sync();
        ArrayList<DeviceInfo> inScene = new ArrayList<>();
        inScene.add(device(1));
        // The same device is listed twice in listinfo, and sceneBeanId -1 is passed.
        inScene.add(device(1));
        Bundle b = sn();
        b.putSerializable("listinfo", inScene);
        b.putInt("sceneBeanId", -1);
        Activity choice = start(ChoiceNewEquipmentActivity.class, b);
        RecyclerView rooms = (RecyclerView) choice.findViewById(R.id.mRecyclerView);
        text(row(rooms, 0), "客厅");
        clickInRow(rooms, 0, R.id.mrelayout);
        RecyclerView devices = (RecyclerView) choice.findViewById(R.id.mRecyclerView2);
        layOut(devices);
        // After room 0 (客厅) is chosen, its device 客厅窗帘 must still be offered, even though device 1
        // is in the scene twice.
        text(devices, "客厅窗帘");
    }
}
