package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.bw.smartlife.sdk.network.RemoteNettyClient;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.model.home.baiwei.common.HeartbeatModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Keeping the relay link: an idle link sends a heartbeat; the third unanswered idle period rebuilds the client and reconnects. */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest extends RelayTestSupport {

    @Test
    public void answeredHeartbeatClearsTheCount() {
        String token = login(OWNER);
        RemoteNettyClient client = RemoteNettyClient.getInstance();
        new HeartbeatModel().appHeartbeat(token, OWNER);
        List<String> frames = frames(client);
        writerIdle(client);
        await(() -> seen(frames, "\"app_heartbeat\"", "\"response\""), 10);
        await(() -> client.getPingCount() == 0, 10);
    }

    @Test
    public void lostHeartbeatsRebuildTheClientAndReconnect() {
        String token = login(OWNER);
        RemoteNettyClient lost = RemoteNettyClient.getInstance();
        new HeartbeatModel().appHeartbeat(token, SharePreferenceUtils.getAccessUserPhone());
        lost.setPingCount(2);
        writerIdle(lost);
        // the client the SDK holds now, read without getInstance(), which would make one while the lost one is torn down
        await(() -> {
            RemoteNettyClient now = org.robolectric.util.ReflectionHelpers.getStaticField(RemoteNettyClient.class, "nettyClient");
            return now != null && now != lost && now.getConnectState() == RemoteNettyClient.CONNECTED;
        }, 15);
        RemoteNettyClient fresh = RemoteNettyClient.getInstance();
        assertNotSame(lost, fresh);
        assertEquals(0, fresh.getPingCount());
        assertEquals(RemoteNettyClient.DISCONNECTION, lost.getConnectState());
    }
}
