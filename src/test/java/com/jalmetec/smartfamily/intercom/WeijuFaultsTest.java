/*
 * Exercises the weiju screens against the test server: temporary passwords, sound-wave and
 * face-wave unlock, and repeated door calls. Each test first gets an access token through signIn.
 * Most then start a screen with an ApartmentInfo built from JSON and check the store, the request
 * log, the toasts or the loading dialog. A301 is the bound apartment. A501's requests end in
 * failure toasts.
 */
package com.jalmetec.smartfamily.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.command.token.AccessTokenCommand;
import com.cynonex.weiju.info.CommandError;
import com.google.gson.Gson;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.weiju.FaceSoundActivity;
import com.jalmetec.smartfamily.ui.activity.home.weiju.LookVedioActivity;
import com.jalmetec.smartfamily.ui.activity.home.weiju.PwdUnlockActivity;

import org.junit.Test;
import org.linphone.core.LinphoneCall;
import org.linphone.sdk.LinphoneManager;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Weiju rules: passwords with a use count, and one call screen per door call. */
public class WeijuFaultsTest extends IntercomTestSupport {

    /**
     * Runs the token command and blocks until its success callback sets the flag. The one-element
     * array lets the callback write a value the waiting lambda can read. A failure callback throws
     * an AssertionError carrying the status.
     */
    private void signIn() {
        boolean[] done = new boolean[1];
        AccessTokenCommand command = new AccessTokenCommand(RuntimeEnvironment.getApplication(), "YOUR_WEIJU_APP_ID", "YOUR_WEIJU_APP_SECRET", "900", 0);
        command.setCallback(new CommandCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure(CommandError error) {
                throw new AssertionError("token " + error.getStatus());
            }
        });
        WeijuManage.execute(command);
        await(() -> done[0]);
    }

    @Test
    public void aTemporaryPasswordKeepsItsNumberOfUses() {
        signIn();
        ApartmentInfo a301 = new Gson().fromJson("{\"id\":\"A301\",\"name\":\"1栋1单元301\",\"community\":\"阳光花园\"}", ApartmentInfo.class);
        PwdUnlockActivity screen = start(PwdUnlockActivity.class, new Intent().putExtra("apartmentInfo", a301));
        ((android.widget.EditText) screen.findViewById(R.id.et_pwdunlock_usecount)).setText("3");
        // The typed count of 3 must come back in the remaining-uses label and as rest_count of the
        // stored password, and the shown password has six characters.
        click(screen, R.id.btn_pwdunlock_getpwd);
        await(() -> text(screen, R.id.tv_pwdunlock_usecount).equals("剩余使用次数: 3"));
        String shown = text(screen, R.id.tv_pwdunlock_pwd);
        assertEquals(6, shown.length());
        assertTrue(rows("wjPasswords", "password", shown).stream().anyMatch(p -> p.get("rest_count").getAsInt() == 3));
    }

    @Test
    public void aPasswordForAnApartmentNotBoundEndsItsLoading() {
        signIn();
        ApartmentInfo a501 = new Gson().fromJson("{\"id\":\"A501\",\"name\":\"2栋1单元501\",\"community\":\"阳光花园\"}", ApartmentInfo.class);
        start(PwdUnlockActivity.class, new Intent().putExtra("apartmentInfo", a501));
        // On failure, the error toast must appear and the loading dialog must be closed, not left
        // showing.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("创建密码失败"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Counts GET requests for A301's wave list. The first opening reads it twice, before and after
     * making a wave; a later opening adds one read, for 3 in total.
     */
    private long listRequests() {
        return requests("GET", "/weiju/v1/apartments/A301/waves");
    }

    @Test
    public void soundWaveUnlockMakesTheApartmentsWaveOnceAndPlaysIt() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
        signIn();
        ApartmentInfo a301 = new Gson().fromJson("{\"id\":\"A301\",\"name\":\"1栋1单元301\",\"community\":\"阳光花园\"}", ApartmentInfo.class);
        com.jalmetec.smartfamily.ui.activity.home.weiju.SoundWaveUnlockActivity wave =
                start(com.jalmetec.smartfamily.ui.activity.home.weiju.SoundWaveUnlockActivity.class, new Intent().putExtra("apartmentInfo", a301));
        // no wave yet: one is made, then the list is read again and holds it
        await(() -> listRequests() == 2);
        long until = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > until);
        String id = rows("wjWaves", "apartment_id", "A301").get(0).get("id").getAsString();
        click(wave, R.id.ibtn_unclick);
        // The tap fetches the single wave by its stored id, exactly once.
        await(() -> requests("GET", "/weiju/v1/apartments/A301/waves/" + id) == 1);
        // opening the screen again finds the wave instead of making another one
        start(com.jalmetec.smartfamily.ui.activity.home.weiju.SoundWaveUnlockActivity.class, new Intent().putExtra("apartmentInfo", a301));
        await(() -> listRequests() == 3);
        assertEquals(1, rows("wjWaves", "apartment_id", "A301").size());
    }

    @Test
    public void soundWaveUnlockForAnApartmentNotBoundEndsItsLoadingAndATapDoesNothing() {
        signIn();
        ApartmentInfo a501 = new Gson().fromJson("{\"id\":\"A501\",\"name\":\"2栋1单元501\",\"community\":\"阳光花园\"}", ApartmentInfo.class);
        com.jalmetec.smartfamily.ui.activity.home.weiju.SoundWaveUnlockActivity wave =
                start(com.jalmetec.smartfamily.ui.activity.home.weiju.SoundWaveUnlockActivity.class, new Intent().putExtra("apartmentInfo", a501));
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("查询声波列表失败"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(wave, R.id.ibtn_unclick);   // no wave was loaded: the tap is ignored
    }

    @Test
    public void faceUnlockPlaysTheResidentsFaceWaveMadeOnce() {
        // Records every data source handed to the media player, so the test can check both how
        // many clips played and which file it was.
        java.util.List<org.robolectric.shadows.util.DataSource> played = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0);
        });
        signIn();
        ApartmentInfo a301 = new Gson().fromJson("{\"id\":\"A301\",\"name\":\"1栋1单元301\",\"community\":\"阳光花园\"}", ApartmentInfo.class);
        FaceSoundActivity face = start(FaceSoundActivity.class, new Intent().putExtra("apartmentInfo", a301));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());   // the cloud made the face wave
        click(face, R.id.ibtn_unclick);
        await(() -> played.size() == 1);
        String url = rows("wjFaceWaves", "apartment_id", "A301").get(0).get("audio_url").getAsString();
        // The played source must be the audio_url of A301's stored face wave.
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(url), played.get(0));
        // opening the screen again hands back the same face wave
        start(FaceSoundActivity.class, new Intent().putExtra("apartmentInfo", a301));
        // The second POST hands back the existing face wave, as the single stored row shows.
        await(() -> requests("POST", "/weiju/v1/apartments/A301/face_waves") == 2);
        assertEquals(1, rows("wjFaceWaves", "apartment_id", "A301").size());
    }

    /**
     * After the first call is terminated, the screen must finish and be torn down, and
     * MyApp.evVoipCall must become null. Only then does a second incoming call start the call
     * screen again.
     */
    @Test
    public void aSecondDoorCallOpensTheCallScreenAgainOnceTheFirstIsOver() {
        signIn();
        String payload = WeijuIntercomTest.DOOR_PAYLOAD;
        LinphoneCall first = LinphoneManager.getLc().receiveCall("door_1_1", "sip.weiju.example", "1栋1单元门口机", payload);
        Intent ring = awaitStartedFromApp(LookVedioActivity.class);
        ActivityController<LookVedioActivity> screen = Robolectric.buildActivity(LookVedioActivity.class, ring).setup();
        await(() -> text(screen.get(), R.id.call_info).startsWith("来电"));
        LinphoneManager.getLc().terminateCall(first);   // the caller gives up
        await(() -> screen.get().isFinishing());
        // In Robolectric, finishing only marks the activity, so the controller drives pause, stop
        // and destroy explicitly.
        screen.pause().stop().destroy();
        await(() -> MyApp.evVoipCall == null);

        LinphoneManager.getLc().receiveCall("door_1_1", "sip.weiju.example", "1栋1单元门口机", payload);
        awaitStartedFromApp(LookVedioActivity.class);
    }
}
