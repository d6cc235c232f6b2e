package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bw.smartlife.sdk.network.RemoteNettyClient;
import com.bw.smartlife.sdk.serviceImpl.UserService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK's own demo screen: log in to the relay, then keep the link alive with heartbeats. */
@RunWith(RobolectricTestRunner.class)
public class SdkDemoActivityTest extends RelayTestSupport {

    @Test
    public void loginShowsTheReplyAndHeartbeatsAreAnswered() {
        MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView content = demo.findViewById(R.id.content);

        demo.findViewById(R.id.login).performClick();
        // The screen prints the reply JSON into content, so the token key appearing means the
        // login reply has arrived; status 0 marks success.
        await(() -> content.getText().toString().contains("\"token\""), 15);
        assertTrue(content.getText().toString(), content.getText().toString().contains("\"status\":0"));

        demo.findViewById(R.id.heartBeat).performClick();
        RemoteNettyClient client = RemoteNettyClient.getInstance();
        // The spy must be in the pipeline before the idle event fires, or the relay's heartbeat
        // reply could pass unseen.
        List<String> frames = frames(client);
        writerIdle(client);
        await(() -> seen(frames, "\"app_heartbeat\"", "\"response\""), 10);
        assertEquals(1, client.getPingCount());
    }

    @Test
    public void aRefusedLoginIsShown() {
        // the account's password was changed on another phone
        connect();
        // Resets MEMBER's password over a connection of the test's own. The client is then
        // uninitialised so the demo screen starts from a closed client.
        ask((id, l) -> new UserService().cmd_remote_reset_pwd(id, MEMBER, "123456", "OTHER_PASSWORD", RemoteNettyClient.getInstance(), l));
        RemoteNettyClient.getInstance().uninit();

        MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView content = demo.findViewById(R.id.content);
        demo.findViewById(R.id.login).performClick();
        await(() -> content.getText().toString().contains("\"status\""), 15);
        assertFalse(content.getText().toString(), content.getText().toString().contains("\"status\":0"));
    }
}
