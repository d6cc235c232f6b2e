/*
 * Robolectric tests that drive the settings screens against the home gateway over the relay. Each
 * test calls enterHome() and then sync(), so that screens read a local copy that matches the
 * gateway, then starts a screen with the "sn" extra and taps its views. It then polls the local
 * greenDAO tables until the change lands, and confirms it on the gateway with ask().
 */
package com.jalmetec.smartfamily.smarthome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.BWSettingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.EditDialog;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.RoomManageActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.DeviceControllerActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings menu, rooms (add, rename, refuse bad names) and the device list. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuAndRoomsTest extends SettingsTestSupport {

    /**
     * A fresh Bundle on each call, so a test can add its own keys without touching another test's
     * extras.
     */
    private static Bundle sn() {
        Bundle b = new Bundle();
        b.putString("sn", HOME_SN);
        return b;
    }

    /**
     * Scans every local room and returns the first with this exact name, or null, which the await
     * conditions poll on.
     */
    private static RoomInfo localRoom(String name) {
        for (RoomInfo r : GreenDaoManager.getInstance().getSession().getRoomInfoDao().loadAll()) {
            if (name.equals(r.getName())) return r;
        }
        return null;
    }

    @Test
    public void theMenuOpensRoomManagementWhereANewRoomIsAddedOnTheGateway() {
        enterHome();
        sync();
        BWSettingActivity menu = start(BWSettingActivity.class, sn());
        // Row 2 of the menu must be the room management entry; the intent's target class checks
        // that.
        clickInRow((RecyclerView) menu.findViewById(R.id.mRecyclerView), 2, R.id.cardview);
        Intent opened = next(menu);
        assertEquals(RoomManageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(HOME_SN, opened.getStringExtra("sn"));

        // The started screen is only recorded, so follow builds it from the intent.
        Activity rooms = follow(opened);
        tap(rooms.findViewById(R.id.iv_base_right));
        // Lets the add dialog show before dialog() takes the latest one.
        idle();
        ((EditText) dialog().findViewById(R.id.tv_name)).setText("书房");
        tap(dialog().findViewById(R.id.tv_ok));
        await(() -> localRoom("书房") != null, 20);

        JSONObject room = where(ask("room_mgmt", "room_query", null).optJSONArray("room_list"), "name", "书房");
        assertNotNull(room);
        // Matching ids show that the local row came back from the gateway rather than being kept
        // only locally.
        assertEquals(room.optInt("id"), localRoom("书房").getRoomId());
    }

    @Test
    public void aRoomIsRenamedButANameWithPunctuationIsRefused() {
        enterHome();
        sync();
        RoomManageActivity rooms = start(RoomManageActivity.class, sn());
        RecyclerView list = (RecyclerView) rooms.findViewById(R.id.mRecyclerView);
        // img2 in the first room's row opens the rename dialog.
        clickInRow(list, 0, R.id.img2);
        Dialog rename = awaitDialog(EditDialog.class);
        ((EditText) rename.findViewById(R.id.tv_name)).setText("客厅#1");
        tap(rename.findViewById(R.id.tv_ok));
        idle();
        assertEquals("名字不能含有特殊字符", ShadowToast.getTextOfLatestToast());
        // A refused name only toasts; the query proves it never reached the gateway.
        assertNull(where(ask("room_mgmt", "room_query", null).optJSONArray("room_list"), "name", "客厅#1"));

        ((EditText) rename.findViewById(R.id.tv_name)).setText("大客厅");
        tap(rename.findViewById(R.id.tv_ok));
        await(() -> localRoom("大客厅") != null, 20);
        assertNotNull(where(ask("room_mgmt", "room_query", null).optJSONArray("room_list"), "name", "大客厅"));
    }

    @Test
    public void aDeviceIsRenamedOnTheGateway() {
        enterHome();
        sync();
        Bundle extras = sn();
        // The extras DeviceControllerActivity is started with: device 1's record, key "1" and its
        // title.
        extras.putSerializable("DeviceInfo", device(1));
        extras.putInt("1", 1);
        extras.putString("title", "客厅灯");
        Activity editor = start(DeviceControllerActivity.class, extras);
        ((EditText) editor.findViewById(R.id.tv_name)).setText("客厅吊灯");
        tap(editor.findViewById(R.id.bt_Preservation));
        // device(1) reads the table again on each poll, so it sees the saved name.
        await(() -> "客厅吊灯".equals(device(1).getDevice_name()), 20);
        JSONObject lights = ask("device_mgmt", "device_query", null);
        // Matches the serialized reply, so it does not depend on how the gateway nests its device
        // list.
        assertEquals(true, lights.toString().contains("\"device_name\":\"客厅吊灯\""));
    }
}
