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
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power.PowerActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power.PowerInfoActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A room's devices, from the hub's rooms to a command the stand-in gateway carries out. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest extends SmartHomeTestSupport {

    /** The hub, synced, then its rooms screen. */
    private ControlActivity rooms() {
        GatewayActivity hub = openHub();
        await(() -> db().getDeviceInfoDao().loadAll().size() == 14 && db().getRoomInfoDao().loadAll().size() == 2
                && localStatus(1) != null, 20);
        hub.findViewById(R.id.tv_gw_rooms).performClick();
        Intent rooms = shadowOf(hub).getNextStartedActivity();
        assertEquals(HOME_SN, rooms.getStringExtra("sn"));
        return start(ControlActivity.class, rooms);
    }

    @Test
    public void switchingTheLivingRoomLightOnChangesTheGatewayAndTheScreen() {
        setDeviceStatus(HOME_SN, 1, "state", "off");
        ControlActivity rooms = rooms();
        awaitText(rooms.getWindow().getDecorView(), "照明").performClick();
        Intent lights = awaitStarted(rooms);
        assertEquals(LightActivity.class.getName(), lights.getComponent().getClassName());
        LightActivity screen = start(LightActivity.class, lights);
        GridView grid = (GridView) screen.findViewById(R.id.gv_light_view);

        row(grid, 0).performClick();

        await(() -> "on".equals(deviceStatus(HOME_SN, 1).get("state").getAsString()), 15);
        await(() -> localStatus(1).contains("\"on\""), 15);
    }

    @Test
    public void runningTheHomecomingSceneOpensTheCurtain() {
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
        assertEquals(4, history.getIntExtra("device_id", -1));
        PowerInfoActivity screen = start(PowerInfoActivity.class, history);
        LineChart chart = (LineChart) screen.findViewById(R.id.lc_powerinfo_chart);
        android.widget.TextView total = (android.widget.TextView) screen.findViewById(R.id.tv_powerinfo_timer);
        // the chart starts with placeholder points; the day's total is shown with the real ones
        await(() -> total.getText().toString().contains("日总耗电量"), 15);
        // one point per hour of today up to now
        int hours = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) + 1;
        assertEquals(hours, chart.getData().getDataSets().get(0).getValues().size());
    }

    @Test
    public void backgroundMusicShowsItsStateOnOpeningAfterSwitchingOffAndOnPlayingAndTheNextSong() {
        enterHome();
        DeviceInfo music = new DeviceInfo();
        music.setDevice_id(13);
        music.setDevice_name("背景音乐");
        BMusicBGActivity screen = start(BMusicBGActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BMusicBGActivity.class).putExtra("deviceInfo", music));
        android.widget.SeekBar volume = (android.widget.SeekBar) screen.findViewById(R.id.sb_bmusic_progress);
        await(() -> volume.getProgress() == 12, 15);
        assertEquals("AUX", ((android.widget.TextView) screen.findViewById(R.id.tv_bmusic_musicsrc)).getText().toString());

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
}
