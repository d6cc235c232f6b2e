package com.jalmetec.smartfamily.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.phonedoor.PhoneDoorActivity;
import com.jalmetec.smartfamily.ui.activity.home.phonedoor.PhoneDoorService;
import com.lingyun.keys.manager.KeyManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The phone door — keys, the door QR code and shake-to-open through the service. */
public class PhoneDoorTest extends IntercomTestSupport {

    @Test
    public void keysLoadTheQrCodeShowsAndAShakeOpensTheNearbyDoor() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        PhoneDoorActivity door = start(PhoneDoorActivity.class);
        // the screen keeps its "coming soon" notice
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the door server's keys go to the shake service, and the reader QR code is drawn
        Intent serviceIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        await(() -> ((ImageView) door.findViewById(R.id.pd_qr)).getDrawable() instanceof BitmapDrawable);
        serviceIntent = serviceIntent != null ? serviceIntent : shadowOf(door).getNextStartedService();
        assertNotNull(serviceIntent);
        assertEquals(2, serviceIntent.getStringArrayExtra("keys").length);

        PhoneDoorService service = Robolectric.buildService(PhoneDoorService.class, serviceIntent).create().startCommand(0, 1).get();
        KeyManager.nearbyReaderSn = "LL-101-E";
        service.phoneOpenDoor();
        awaitToast("开门成功!");
        await(() -> rows("tcOpenLogs", "userId", "900").stream().anyMatch(l -> l.get("deviceId").getAsString().equals("LL-101-E")
                && l.get("openStatus").getAsInt() == 0));
        assertTrue(KeyManager.getInstance().opened.contains("LL-101-E"));
    }

    @Test
    public void aServiceRestartedWithoutItsIntentOpensOnceItsKeysArrive() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        KeyManager.nearbyReaderSn = "LL-101-E";
        // the system brings the killed service back with no intent, and a shake comes before any keys
        PhoneDoorService service = Robolectric.buildService(PhoneDoorService.class).create().get();
        service.onStartCommand(null, 0, 1);
        service.phoneOpenDoor();
        // the door screen then hands its keys over, and the next shake opens the door
        long now = System.currentTimeMillis();
        service.onStartCommand(new Intent().putExtra("keys", new String[]{"LLK1:k1:LL-101-E:" + (now - 60000) + ":" + (now + 86400000L)})
                .putExtra("communityId", "101").putExtra("userId", "900"), 0, 2);
        service.phoneOpenDoor();
        awaitToast("开门成功!");
    }
}
