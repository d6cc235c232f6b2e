/*
 * Follows a door call through the weiju intercom. The home screen shows the door and apartment,
 * and an incoming SIP call opens the call screen. Answering reveals the hang-up control, and
 * unlocking logs a cloud_group unlock carrying the calling door's device code. A second test
 * checks that every logged request under the weiju API path was marked secure.
 */
package com.jalmetec.smartfamily.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.weiju.LookVedioActivity;
import com.jalmetec.smartfamily.ui.activity.home.weiju.YunVedioActivity;

import java.util.stream.Collectors;

import org.junit.Test;
import org.linphone.sdk.LinphoneManager;

/** The weiju intercom. */
public class WeijuIntercomTest extends IntercomTestSupport {
    /**
     * This call payload is shared with the faults test. Its device_code is the value the logged
     * unlock row must carry.
     */
    static final String DOOR_PAYLOAD = "{\"device_code\":\"DC-1-1\",\"cid\":101,\"group\":\"g-1-1\"}";

    @Test
    public void residentSeesTheDoorThenAnswersItsCallAndUnlocks() {
        YunVedioActivity home = start(YunVedioActivity.class);
        await(() -> text(home, R.id.tv_device_name).equals("1栋1单元门口机"));
        assertEquals("1栋1单元301", text(home, R.id.tv_device_address));

        // the door station calls over SIP; the app's incoming hook opens the call screen
        LinphoneManager.getLc().receiveCall("door_1_1", "sip.weiju.example", "1栋1单元门口机", DOOR_PAYLOAD);
        Intent ring = awaitStartedFromApp(LookVedioActivity.class);
        LookVedioActivity call = start(LookVedioActivity.class, ring);
        // the screen signs the phone's VoIP account in, then shows the caller
        await(() -> text(call, R.id.call_info).startsWith("来电 door_1_1"));

        click(call, R.id.tv_call_answer);
        await(() -> call.findViewById(R.id.tv_call_hangup).getVisibility() == View.VISIBLE);
        click(call, R.id.tv_call_unlocking);
        awaitToast("开锁成功");
        assertTrue(rows("wjUnlocks", "user_id", "900").stream().anyMatch(u -> u.get("method").getAsString().equals("cloud_group")
                && u.get("device_code").getAsString().equals("DC-1-1")));
    }

    @Test
    public void theCloudIsReachedOverTls() {
        YunVedioActivity home = start(YunVedioActivity.class);
        await(() -> text(home, R.id.tv_device_name).equals("1栋1单元门口机"));
        // Reads the request table while holding the store's monitor. The distinct set of secure
        // flags must be exactly [true], so a single insecure request fails the test.
        synchronized (store) {
            assertEquals("[true]", String.valueOf(store.table("requests").stream().filter(r -> r.get("path").getAsString()
                    .startsWith("/weiju/v1/")).map(r -> r.get("secure").getAsBoolean()).distinct().collect(Collectors.toList())));
        }
    }
}
