/*
 * Checks where the welcome screen leads on launch. A first run goes to the guide, and the guide's
 * last page leads to login. A saved token the server accepts leads to the main screen with the
 * profile fetched again. An unknown token leads to login. Tests that expect a destination open the
 * screen through welcome() and then read the next started intent. One test destroys the screen
 * before its delay runs out and expects nothing to start.
 */
package com.jalmetec.smartfamily.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.GuideActivity;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.WelComeActivity;
import com.jalmetec.smartfamily.ui.activity.login.LoginActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The welcome screen's permission, folders, first-run guide and sign-in by saved token. */
public class StartTest extends AccountTestSupport {

    /**
     * Runs before every test. It grants both storage permissions on the application context so the
     * welcome screen's permission step passes without a prompt.
     */
    @Before
    public void grantStorage() {
        shadowOf(MyApp.getMycontext()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private WelComeActivity welcome() {
        WelComeActivity activity = start(WelComeActivity.class);
        // Runs every main-looper task due within three seconds of virtual time, so anything the
        // screen posts with a delay up to that long has fired before the caller looks for a
        // started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageLeadsToLogin() {
        WelComeActivity activity = welcome();
        assertEquals(GuideActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        // The welcome run must have set a base picture path, even on a first run.
        assertFalse(SharePreferenceUtils.getBase_pic_path().isEmpty());

        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        // Jumps straight to the last page: with 3 pages, getCount() - 1 selects index 2. The idle
        // lets the page change settle before the button is clicked.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        click(guide, R.id.bt_guide);
        assertEquals(LoginActivity.class.getName(), awaitStarted(guide).getComponent().getClassName());
    }

    @Test
    public void savedTokenSignsInAndLoadsTheProfile() {
        JsonObject account = account(newPhone(), "pw123456");
        signedIn(account);
        // Writes "count" = 1, which the first-run test does not, so the welcome screen takes the
        // signed-in path instead of the guide.
        PreferenceManager.getDefaultSharedPreferences(MyApp.getMycontext()).edit().putInt("count", 1).commit();
        // Clearing the bean makes the community-name check below prove the profile was loaded
        // again from the server, not left over from signedIn().
        MyApp.getMycontext().setUserInfoBean(null);

        WelComeActivity activity = welcome();
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertEquals("阳光花园", MyApp.getMycontext().getUserInfoBean().getCommunityName());
        assertEquals(account.get("token").getAsString(), SharePreferenceUtils.getAccessToken());
    }

    @Test
    public void leavingTheWelcomeScreenOpensNoOtherScreen() {
        // setup() brings the screen to resumed. It is then destroyed before any delayed task can
        // run.
        ActivityController<WelComeActivity> controller = Robolectric.buildActivity(WelComeActivity.class).setup();
        controller.pause().stop().destroy();
        // Idling after destroy still runs tasks posted earlier. The null check below shows that
        // none of them started another activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void aTokenTheServerDoesNotKnowGoesToLogin() {
        // A token the server has no account for; with "count" set, the guide is skipped and the
        // token check itself must send the user to login.
        SharePreferenceUtils.setAccessToken("stale-token");
        PreferenceManager.getDefaultSharedPreferences(MyApp.getMycontext()).edit().putInt("count", 1).commit();
        assertEquals(LoginActivity.class.getName(), awaitStarted(welcome()).getComponent().getClassName());
    }
}
