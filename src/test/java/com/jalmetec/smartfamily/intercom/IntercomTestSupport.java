/*
 * Base class for the intercom tests, run by RobolectricTestRunner with Conscrypt off. Before each
 * test it starts or reuses the host, keeps its Store, grants the permissions these screens use,
 * and signs in resident 13800000001 (user 900) in community 101 through preferences and the app's
 * user bean. After each test it ends any Linphone and NIM calls left open. The helpers all work by
 * polling: await() and awaitToast() idle the main looper every 10 ms for up to 20 s of wall-clock
 * time, and the awaitStarted variants and row() are built on await().
 */
package com.jalmetec.smartfamily.intercom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.UserInfoBean;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.host.StandInHost;
import stubs.host.Store;

/** Intercom tests: the stand-in host with its seeded community (101), the signed-in resident 13800000001 (user 900). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public abstract class IntercomTestSupport {
    /**
     * Written to preferences and the user bean below, and used by tests as the appuserid key when
     * reading store rows.
     */
    protected static final String PHONE = "13800000001";
    protected Store store;

    @Before
    public void startHost() {
        // The store handle is refreshed for every test; rows() and requests() read through it.
        store = StandInHost.ensureStarted().store();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        SharePreferenceUtils.setAccessUserPhone(PHONE);
        SharePreferenceUtils.setAccessUserID("900");
        SharePreferenceUtils.setCommunityId("101");
        // Gson fills only the three fields in this JSON, so every other field of the bean keeps
        // its default.
        UserInfoBean user = new com.google.gson.Gson().fromJson("{\"userId\":\"900\",\"communityId\":\"101\",\"mobilePhone\":\"" + PHONE + "\"}", UserInfoBean.class);
        MyApp.getMycontext().setUserInfoBean(user);
        MyApp.evVoipCall = null; // a call screen of an earlier test in this sandbox is gone
    }

    /** Calls still up at the end of a test end with it. */
    @After
    public void endCalls() {
        // No Linphone core means no call was ever set up, so there is nothing to terminate.
        if (org.linphone.sdk.LinphoneManager.getLc() != null) {
            for (org.linphone.core.LinphoneCall call : org.linphone.sdk.LinphoneManager.getLc().getCalls()) {
                org.linphone.sdk.LinphoneManager.getLc().terminateCall(call);
            }
        }
        com.netease.nimlib.sdk.avchat.AVChatManager nim = com.netease.nimlib.sdk.avchat.AVChatManager.getInstance();
        // A current chat id of 0 means no NIM call is open.
        if (nim.getCurrentChatId() != 0) nim.hangUp(nim.getCurrentChatId(), null);
        // Lets the hang-up callbacks run on the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (fails after 20 s). */
    protected static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time, because the conditions also wait on
        // work outside the main thread.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs everything due on the main looper; the 10 ms sleep then gives work on other
            // threads time to post its results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Compares only the latest toast. A toast that is replaced before a poll sees it is missed,
     * and the wait then fails after 20 s.
     */
    protected static void awaitToast(String text) {
        long end = System.currentTimeMillis() + 20000;
        while (!text.equals(ShadowToast.getTextOfLatestToast())) {
            assertTrue("no toast \"" + text + "\", last: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * getNextStartedActivity consumes each intent it returns, so intents for other classes are
     * discarded while waiting. The one-element array carries the match out of the lambda.
     */
    protected static Intent awaitStarted(Activity activity, Class<?> type) {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * Same as awaitStarted, but reads the intents started through the application context.
     */
    protected static Intent awaitStartedFromApp(Class<?> type) {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * setup() drives the activity through create, start and resume, so it is on screen when
     * returned.
     */
    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * The given intent becomes the activity's own, so extras set by the launching screen reach it.
     */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the scanner the activity started (it answers with the code given for the run) and hands its answer back. */
    protected static void scan(Activity activity, Class<? extends Activity> scanner, String code) {
        Intent request = awaitStarted(activity, scanner);
        // The scanner reads its answer from this system property; it is cleared in finally so no
        // later run sees it.
        System.setProperty("stub.qr.code", code);
        try {
            // Only create() runs; the scanner's result code and intent are read from its shadow
            // right afterwards.
            Activity capture = Robolectric.buildActivity(scanner, request).create().get();
            // Matches the result to the original request and delivers it to the launching
            // activity's onActivityResult.
            shadowOf(activity).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        } finally {
            System.clearProperty("stub.qr.code");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the id's view is not a TextView.
     */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles after the click so handlers posted by it have run before the test goes on.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The row view at position of a RecyclerView, once the adapter has that many rows and its window has laid them out. */
    protected static View row(RecyclerView list, int position) {
        // The holder is captured inside the wait condition. The wait also needs
        // isLayoutRequested() to be false, so a pending layout pass has run. A negative or missing
        // position never yields a holder and ends in a timeout.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position && !list.isLayoutRequested()
                && (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    /** A finger's tap on the middle of the view where its window shows it; the view there that takes taps gets it. */
    protected static void tap(View view) {
        // A view with no visible area cannot receive a touch, so the test stops here rather than
        // tapping nothing.
        assertTrue("nothing shown to tap", view.getGlobalVisibleRect(new Rect()));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Targets the centre in window coordinates. For example, a view at (100, 200) of size
            // 80×40 is tapped at (140, 220).
            MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            // Dispatching from the root lets normal hit-testing choose the receiving view, unlike
            // performClick on the view itself.
            view.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many requests the stand-in host received for method and path. */
    protected long requests(String method, String path) {
        // Locks on the store while counting, because the host may add request rows at the same
        // time; the count is over rows whose method and path match.
        synchronized (store) {
            return store.table("requests").stream().filter(r -> r.get("method").getAsString().equals(method)
                    && r.get("path").getAsString().equals(path)).count();
        }
    }

    protected List<JsonObject> rows(String table, String field, String value) {
        return store.where(table, field, value);
    }
}
