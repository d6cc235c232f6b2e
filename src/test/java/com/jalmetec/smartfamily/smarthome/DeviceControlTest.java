/*
 * Exercises the device screens under a gateway: lights, scenes, a socket's energy chart, the air
 * box grade, background music, an IR air conditioner and a thermostat. rooms() opens the hub and
 * waits until the sync has stored 14 devices and 2 rooms and device 1 has a local status. It then
 * starts the room screen from the intent the hub recorded. Most tests first set a device's status
 * at the gateway with setDeviceStatus, act on a screen, and read the outcome from deviceStatus at
 * the gateway, from localStatus, or from the views. addDevice changes the gateway's configuration
 * under the home() lock and is called before enterHome, so the device exists when the screen asks
 * for it.
 */
package com.jalmetec.smartfamily.smarthome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.GatewayActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.ControlActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.LightActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.SceneActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.BMusic.BMusicBGActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.BMusic.DataRransportMusicActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.ZigbeeThermostat.ZigbeeThermostatActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.aircondition.AirconditionHWActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power.PowerActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power.PowerInfoActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.familyenvironment.FamilyEnviromentActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A room's devices, from the hub's rooms to a command the stand-in gateway carries out. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest extends SmartHomeTestSupport {

    /** The hub, synced, then its rooms screen. */
    private ControlActivity rooms() {
        // The sync counts as done only when all three conditions hold; opening the rooms earlier
        // could show an incomplete set of devices.
        GatewayActivity hub = openHub();
        await(() -> db().getDeviceInfoDao().loadAll().size() == 14 && db().getRoomInfoDao().loadAll().size() == 2
                && localStatus(1) != null, 20);
        hub.findViewById(R.id.tv_gw_rooms).performClick();
        // The hub only records the started intent. Its sn extra is checked against HOME_SN, and
        // the room screen is then started from that intent.
        Intent rooms = shadowOf(hub).getNextStartedActivity();
        assertEquals(HOME_SN, rooms.getStringExtra("sn"));
        return start(ControlActivity.class, rooms);
    }

    @Test
    public void switchingTheLivingRoomLightOnChangesTheGatewayAndTheScreen() {
        // Device 1 starts off, so the tap has to turn it on.
        setDeviceStatus(HOME_SN, 1, "state", "off");
        ControlActivity rooms = rooms();
        awaitText(rooms.getWindow().getDecorView(), "照明").performClick();
        Intent lights = awaitStarted(rooms);
        assertEquals(LightActivity.class.getName(), lights.getComponent().getClassName());
        LightActivity screen = start(LightActivity.class, lights);
        GridView grid = (GridView) screen.findViewById(R.id.gv_light_view);

        // The first grid cell is device 1. The gateway's state must become "on", and the local
        // copy must follow with the quoted "on".
        row(grid, 0).performClick();

        await(() -> "on".equals(deviceStatus(HOME_SN, 1).get("state").getAsString()), 15);
        await(() -> localStatus(1).contains("\"on\""), 15);
    }

    @Test
    public void aLightRenamedElsewhereStaysInItsRoomUnderItsNewName() {
        ControlActivity rooms = rooms();
        awaitText(rooms.getWindow().getDecorView(), "照明").performClick();
        LightActivity screen = start(LightActivity.class, awaitStarted(rooms));
        GridView grid = (GridView) screen.findViewById(R.id.gv_light_view);
        int count = grid.getAdapter().getCount();
        // Waits for the device_edit listener before pushing, so the report is not sent before
        // anything can receive it.
        awaitListening("device_mgmt", "device_edit");
        JsonObject device = new JsonObject();
        device.addProperty("device_id", 1);
        device.addProperty("device_name", "吊灯");
        JsonObject edit = new JsonObject();
        edit.add("device", device);

        // Device 1 is renamed from outside the screen. The first cell must show 吊灯 and the cell
        // count must stay the same, so the device is neither dropped nor duplicated.
        push("device_mgmt", "device_edit", edit);

        await(() -> "吊灯".equals(((android.widget.TextView) row(grid, 0).findViewById(R.id.tv_item_lightname)).getText().toString()), 15);
        assertEquals(count, grid.getAdapter().getCount());
    }

    @Test
    public void runningTheHomecomingSceneOpensTheCurtain() {
        // Device 3 starts off; running the 回家 scene, the first cell, must turn it on.
        setDeviceStatus(HOME_SN, 3, "state", "off");
        ControlActivity rooms = rooms();
        awaitText(rooms.getWindow().getDecorView(), "情景模式").performClick();
        Intent scenes = awaitStarted(rooms);
        assertEquals(SceneActivity.class.getName(), scenes.getComponent().getClassName());
        SceneActivity screen = start(SceneActivity.class, scenes);
        GridView grid = (GridView) screen.findViewById(R.id.gv_scene_view);
        assertEquals("回家", ((android.widget.TextView) row(grid, 0).findViewById(R.id.tv_item_scenename)).getText().toString());

        row(grid, 0).performClick();

        await(() -> "on".equals(deviceStatus(HOME_SN, 3).get("state").getAsString()), 15);
    }

    @Test
    public void aSocketsDailyEnergyIsCharted() {
        ControlActivity rooms = rooms();
        awaitText(rooms.getWindow().getDecorView(), "电源").performClick();
        PowerActivity sockets = start(PowerActivity.class, awaitStarted(rooms));
        GridView grid = (GridView) sockets.findViewById(R.id.gv_power_view);
        row(grid, 0).findViewById(R.id.iv_item_powerinfo).performClick();
        Intent history = awaitStarted(sockets);
        // The first socket in the grid is device 4, and its history screen receives that id as an
        // int extra.
        assertEquals(4, history.getIntExtra("device_id", -1));
        PowerInfoActivity screen = start(PowerInfoActivity.class, history);
        LineChart chart = (LineChart) screen.findViewById(R.id.lc_powerinfo_chart);
        android.widget.TextView total = (android.widget.TextView) screen.findViewById(R.id.tv_powerinfo_timer);
        // the chart starts with placeholder points; the day's total is shown with the real ones
        await(() -> total.getText().toString().contains("日总耗电量"), 15);
        // one point per hour of today up to now
        int hours = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) + 1;
        // With HOUR_OF_DAY at 14, for example, hours is 15 and the first data set must hold 15
        // points, one for each hour from 0 to 14.
        assertEquals(hours, chart.getData().getDataSets().get(0).getValues().size());
    }

    @Test
    public void theAirBoxGradesAModeratePm25AsModeratePollution() {
        // The wait also requires 1200 in device 8's local status, so the grade is read after the
        // synced value has arrived; that value must be graded 中度污染.
        setDeviceStatus(HOME_SN, 8, "pm25", "1200");
        GatewayActivity hub = openHub();
        await(() -> db().getDeviceInfoDao().loadAll().size() == 14 && localStatus(8) != null && localStatus(8).contains("1200"), 20);
        hub.findViewById(R.id.tv_gw_enviroment).performClick();
        FamilyEnviromentActivity screen = start(FamilyEnviromentActivity.class, awaitStarted(hub));
        android.widget.ListView list = (android.widget.ListView) screen.findViewById(R.id.lv_environment_list);
        assertEquals("中度污染", ((android.widget.TextView) row(list, 0).findViewById(R.id.tv_item_pmgrade)).getText().toString());
    }

    @Test
    public void backgroundMusicShowsItsStateOnOpeningAfterSwitchingOffAndOnPlayingAndTheNextSong() {
        // Only enterHome is used here, without the hub screen; the music screen gets a DeviceInfo
        // built in the test with id 13.
        enterHome();
        DeviceInfo music = new DeviceInfo();
        music.setDevice_id(13);
        music.setDevice_name("背景音乐");
        BMusicBGActivity screen = start(BMusicBGActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BMusicBGActivity.class).putExtra("deviceInfo", music));
        android.widget.SeekBar volume = (android.widget.SeekBar) screen.findViewById(R.id.sb_bmusic_progress);
        // On opening, the screen must show volume 12 and source AUX from the device's stored
        // state.
        await(() -> volume.getProgress() == 12, 15);
        assertEquals("AUX", ((android.widget.TextView) screen.findViewById(R.id.tv_bmusic_musicsrc)).getText().toString());

        // Powering off shows the power_off string in the name field. Powering on again shows the
        // paused song, play shows it playing, and next moves on to the following song.
        screen.findViewById(R.id.iv_bmusic_power).performClick();
        android.widget.TextView name = (android.widget.TextView) screen.findViewById(R.id.tv_bmusic_name);
        await(() -> screen.getString(R.string.power_off).equals(name.getText().toString()), 15);

        screen.findViewById(R.id.iv_bmusic_power).performClick();
        await(() -> "暂停:月光小夜曲".equals(name.getText().toString()), 15);

        screen.findViewById(R.id.iv_bmusic_play).performClick();
        await(() -> "正在播放:月光小夜曲".equals(name.getText().toString()), 15);
        screen.findViewById(R.id.iv_bmusic_next).performClick();
        await(() -> "正在播放:茉莉花".equals(name.getText().toString()), 15);
    }

    /** A device the gateway gets besides the furnished ones (room 1). */
    private static void addDevice(String json) {
        // Changes the gateway's device array while holding home(), the same lock the tests take
        // when they read gateway data.
        synchronized (home()) {
            home().array(home().gateway(HOME_SN), "devices").add(new JsonParser().parse(json).getAsJsonObject());
        }
    }

    @Test
    public void aDeviceStoredWithoutAProductTypeIsListedInItsRoomAndOpens() {
        GatewayActivity hub = openHub();
        await(() -> db().getDeviceInfoDao().loadAll().size() == 14 && db().getRoomInfoDao().loadAll().size() == 2, 20);
        DeviceInfo music = new DeviceInfo();
        music.setDevice_id(15);
        music.setDevice_name("书房音乐");
        music.setDevice_attr("BMusic");
        music.setRoom_id(1);
        db().getDeviceInfoDao().insert(music);
        hub.findViewById(R.id.tv_gw_rooms).performClick();
        ControlActivity rooms = start(ControlActivity.class, shadowOf(hub).getNextStartedActivity());

        awaitText(rooms.getWindow().getDecorView(), "书房音乐").performClick();

        assertEquals(BMusicBGActivity.class.getName(), awaitStarted(rooms).getComponent().getClassName());
    }

    @Test
    public void aMusicKeyTappedAfterItsKeysFailedToLoadSaysNoneWasAdded() {
        // For device 99 the key load fails with 数据错误!. A key tapped afterwards must answer 未添加指令!
        // instead of sending anything.
        enterHome();
        DeviceInfo music = new DeviceInfo();
        music.setDevice_id(99);
        music.setDevice_name("背景音乐");
        DataRransportMusicActivity screen = start(DataRransportMusicActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DataRransportMusicActivity.class).putExtra("deviceInfo", music));
        awaitToast("数据错误!");

        screen.findViewById(R.id.iv_datamusic_on).performClick();

        awaitToast("未添加指令!");
    }

    @Test
    public void theAirConditionersModeShownIsTheModeOfTheKeySent() {
        // Device 16 is an IR air conditioner on parent 9 with learned keys 制冷16, 制热16 and 自动16 at
        // indexes 3, 18 and 33.
        addDevice("{\"device_id\": 16, \"device_name\": \"客厅空调\", \"device_attr\": \"UnitAC\", \"product_type\": \"IR\", \"room_id\": 1,"
                + " \"parent_id\": 9, \"type_id\": \"\", \"device_status\": {}, \"cmd_list\": [{\"index\": 3, \"name\": \"制冷16\", \"isstudy\": 1},"
                + " {\"index\": 18, \"name\": \"制热16\", \"isstudy\": 1}, {\"index\": 33, \"name\": \"自动16\", \"isstudy\": 1}]}");
        enterHome();
        DeviceInfo ac = new DeviceInfo();
        ac.setDevice_id(16);
        ac.setDevice_name("客厅空调");
        AirconditionHWActivity screen = start(AirconditionHWActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AirconditionHWActivity.class).putExtra("deviceInfo", ac).putExtra("isIR", true));
        // The mode text is read only once the screen's loading dialog has closed.
        await(() -> !latestDialog().isShowing(), 15);
        android.widget.TextView mode = (android.widget.TextView) screen.findViewById(R.id.tv_air_moshiname);

        // Tapping the mode control sends a key, and the gateway records that key's name. The name
        // must equal the mode text now shown plus 16; for example 制热 on screen must match 制热16 at
        // the gateway.
        screen.findViewById(R.id.ll_air_moshi).performClick();

        await(() -> deviceStatus(HOME_SN, 16).has("name"), 15);
        assertEquals(mode.getText().toString() + "16", deviceStatus(HOME_SN, 16).get("name").getAsString());
    }

    @Test
    public void aThermostatSetToItsHighestDegreeShowsIt() {
        // Thermostat 17 is in heat mode with heatpoint 3000 and coolpoint 2600. The screen must
        // show 30, which is the heat point divided by 100, not 26 from the cool point.
        addDevice("{\"device_id\": 17, \"device_name\": \"书房空调\", \"device_attr\": \"UnitAC\", \"product_type\": \"Thermostat\", \"room_id\": 1,"
                + " \"parent_id\": 0, \"device_status\": {\"state\": \"on\", \"sys_mode\": \"heat\", \"work_mode\": \"normal\", \"fan_mode\": \"low\","
                + " \"heatpoint\": 3000, \"coolpoint\": 2600, \"temp\": 2300, \"lock_mode\": \"off\"}}");
        enterHome();
        DeviceInfo thermostat = new DeviceInfo();
        thermostat.setDevice_id(17);
        thermostat.setDevice_name("书房空调");
        ZigbeeThermostatActivity screen = start(ZigbeeThermostatActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ZigbeeThermostatActivity.class).putExtra("deviceInfo", thermostat));
        android.widget.TextView degrees = (android.widget.TextView) screen.findViewById(R.id.tv_thermostat_temperature);

        await(() -> "30".equals(degrees.getText().toString()), 15);
    }
}
