package com.jalmetec.smartfamily.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.CloudLntercomActivity;
import com.jalmetec.smartfamily.ui.widget.LntercomDialog;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import java.util.List;

import mellario.activity.JAVChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The cloud intercom from the home tile. */
public class CloudIntercomTest extends IntercomTestSupport {

    @Test
    public void residentSignsInAnswersTheDoorStationAndOpensTheDoor() {
        CloudLntercomActivity home = start(CloudLntercomActivity.class);
        // token, platform session, app session, then the bound communities: the first active one is shown
        await(() -> text(home, R.id.tv_community).equals("阳光花园"));
        assertEquals("1栋1单元301", text(home, R.id.tv_unit));

        // 视像: signs the phone into the call service of this community and lists its door stations
        click(row((RecyclerView) home.findViewById(R.id.mRecyclerview), 2).findViewById(R.id.img));
        await(() -> ShadowDialog.getLatestDialog() instanceof LntercomDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView stations = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerview);
        assertEquals(2, stations.getAdapter().getItemCount());
        await(() -> com.netease.nimlib.sdk.NIMClient.getStatus() == com.netease.nimlib.sdk.StatusCode.LOGINED);
        tap(row(stations, 0).findViewById(R.id.tv_name));   // a station's row calls it and closes the list
        awaitStarted(home, JAVChatActivity.class);

        // the 1栋1单元 door station calls the resident
        assertNotNull(AVChatManager.getInstance().receiveCall("gw101u1", AVChatType.VIDEO, ""));
        Intent ring = awaitStartedFromApp(JAVChatActivity.class);
        JAVChatActivity call = start(JAVChatActivity.class, ring);
        await(() -> text(call, R.id.deviceName_TV).equals("1栋1单元门口机"));
        assertEquals("阳光花园", text(call, R.id.communityName_TV));

        click(call, R.id.receive_TV);
        await(() -> call.findViewById(R.id.avchat_video_open_FL).isEnabled());
        click(call, R.id.avchat_video_open_FL);
        awaitToast("开门成功");
        List<JsonObject> opened = rows("icDoorLogs", "appuserid", PHONE);
        assertTrue(opened.stream().anyMatch(d -> d.get("type").getAsInt() == 4 && d.get("gatewayName").getAsString().equals("1栋1单元门口机")));

        // hanging up records the answered call for the call list
        click(call, R.id.avchat_video_logout_FL);
        await(call::isFinishing);
        await(() -> rows("icCallLogs", "callClientId", "gw101u1").stream().anyMatch(c -> c.get("isAnswer").getAsInt() == 3));
    }
}
