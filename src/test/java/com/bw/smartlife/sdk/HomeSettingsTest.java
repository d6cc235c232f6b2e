package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bw.smartlife.sdk.bean.LinkageModel;
import com.bw.smartlife.sdk.bean.Room;
import com.bw.smartlife.sdk.bean.TimerModel;
import com.bw.smartlife.sdk.network.RemoteNettyClient;
import com.bw.smartlife.sdk.serviceImpl.GwService;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.TimerInfo;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.anfang.IGWSwitchoverZoneListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.linkage.IGWLinkageControlListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.timing.IGWTimerControlListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.RoomManageListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.anfang.GWSwitchoverZoneModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.linkage.GWLinkageControlModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.timing.GWTimerControlModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.RoomManageMode;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gateway's own lists: rooms, timers, linkages and zones are changed by the app and read back as changed. */
@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest extends RelayTestSupport {
    private final GwService gw = new GwService();

    private JSONObject find(JSONArray list, int id) throws Exception {
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).getInt("id") == id) return list.getJSONObject(i);
        return null;
    }

    private String phone() {
        return SharePreferenceUtils.getAccessUserPhone();
    }

    private String token() {
        return SharePreferenceUtils.getBaiweiToken();
    }

    @Test
    public void roomIsAddedRenamedAndDeleted() throws Exception {
        enterHome();
        Recorder<RoomManageListener> rooms = new Recorder<>(RoomManageListener.class);
        Room room = new Room();
        room.setName("书房");
        new RoomManageMode(rooms.listener).addRoom(HOME_SN, room);
        int id = (Integer) rooms.await(0, "onRoomAddSuccess")[0];

        room.setId(id);
        room.setName("儿童房");
        new RoomManageMode(rooms.listener).requestData(HOME_SN, room, "儿童房");
        rooms.await(1, "onRoomManageSuccess");
        JSONObject list = ask((m, l) -> gw.cmd_gateway_room_query(m, phone(), HOME_SN, token(), RemoteNettyClient.getInstance(), l));
        assertEquals("儿童房", find(list.getJSONArray("room_list"), id).getString("name"));

        new RoomManageMode(rooms.listener).deleteRoom(HOME_SN, room);
        rooms.await(2, "onRoomDeleteSuccess");
        list = ask((m, l) -> gw.cmd_gateway_room_query(m, phone(), HOME_SN, token(), RemoteNettyClient.getInstance(), l));
        assertEquals(null, find(list.getJSONArray("room_list"), id));
    }

    @Test
    public void timerIsSwitchedOffAndOn() throws Exception {
        enterHome();
        Recorder<IGWTimerControlListener> timers = new Recorder<>(IGWTimerControlListener.class);
        TimerModel timer = new TimerModel();
        timer.setId(1);
        timer.setState("off");
        new GWTimerControlModel(timers.listener).requestData(timer);
        assertEquals("off", ((TimerInfo) timers.await(0, "onGWTimerControlSuccess")[0]).getState());
        JSONObject list = ask((m, l) -> gw.cmd_gateway_timer_query(m, phone(), HOME_SN, token(), 1, RemoteNettyClient.getInstance(), l));
        assertEquals("off", find(list.getJSONArray("timer_list"), 1).getString("state"));
        assertEquals("07:30", find(list.getJSONArray("timer_list"), 1).getString("time"));

        timer.setState("on");
        new GWTimerControlModel(timers.listener).requestData(timer);
        assertEquals("on", ((TimerInfo) timers.await(1, "onGWTimerControlSuccess")[0]).getState());
    }

    @Test
    public void linkageIsDisabled() throws Exception {
        enterHome();
        Recorder<IGWLinkageControlListener> linkages = new Recorder<>(IGWLinkageControlListener.class);
        LinkageModel linkage = new LinkageModel();
        linkage.setId(1);
        linkage.setState("off");
        new GWLinkageControlModel(linkages.listener).requestData(linkage);
        Object[] done = linkages.await(0, "onGWLinkageControlSuccess");
        assertEquals("off", done[0]);
        assertEquals(1, done[1]);
        JSONObject list = ask((m, l) -> gw.cmd_gateway_linkage_query(m, phone(), HOME_SN, token(), 0, RemoteNettyClient.getInstance(), l));
        JSONObject stored = find(list.getJSONArray("linkage_list"), 1);
        assertEquals("off", stored.getString("state"));
        assertTrue(stored.getJSONArray("link").length() > 0);
        linkage.setState("on");
        new GWLinkageControlModel(linkages.listener).requestData(linkage);
        linkages.await(1, "onGWLinkageControlSuccess");
    }

    @Test
    public void armedZoneIsSwitched() throws Exception {
        enterHome();
        Recorder<IGWSwitchoverZoneListener> zones = new Recorder<>(IGWSwitchoverZoneListener.class);
        new GWSwitchoverZoneModel(zones.listener).requestData(2);
        assertEquals(2, zones.await(0, "onGWSwitchoverZoneSuccess")[0]);
        JSONObject list = ask((m, l) -> gw.cmd_gateway_zone_query(m, phone(), HOME_SN, token(), 0, RemoteNettyClient.getInstance(), l));
        assertEquals("on", find(list.getJSONArray("zone_list"), 2).getString("state"));
        assertEquals("off", find(list.getJSONArray("zone_list"), 1).getString("state"));
        new GWSwitchoverZoneModel(zones.listener).requestData(1);
        zones.await(1, "onGWSwitchoverZoneSuccess");
    }
}
