/*
 * Checks what a screen-level request sees when no reply ever arrives. No connect() runs, so the
 * gateway list is requested while the relay link is down, and only the main looper's clock is
 * moved forward until the reply timer runs out.
 */
package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bw.smartlife.sdk.network.ResponseHelper;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.IGWListListener;
import com.jalmetec.smartfamily.model.home.baiwei.main.GWListModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A reply that never comes: a request queued while the relay link is still down is dropped, and the listener times out. */
@RunWith(RobolectricTestRunner.class)
public class ReplyTimeoutTest extends RelayTestSupport {

    @Test
    public void listRequestedBeforeTheLinkIsUpTimesOut() {
        SharePreferenceUtils.setAccessUserPhone(OWNER);
        Recorder<IGWListListener> list = new Recorder<>(IGWListListener.class);
        new GWListModel(list.listener).requestData();
        // Moves the looper clock to one second short of TIMEOUT_MS, and no callback may have fired
        // yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ResponseListener.TIMEOUT_MS - 1000));
        assertTrue(list.names.isEmpty());

        // Two more seconds put the clock at TIMEOUT_MS + 1000, past the deadline. The error
        // callback then carries the timeout text and no pending listener is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("网络超时!", list.await(0, "onGWListError")[0]);
        assertEquals(0, ResponseHelper.getListenersSize());
    }
}
