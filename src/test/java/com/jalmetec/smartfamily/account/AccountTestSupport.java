package com.jalmetec.smartfamily.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.UserInfoBean;

import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.host.StandInHost;
import stubs.host.Store;

/** Account screens' tests: the stand-in host, accounts made in its store, screens driven by their own views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTestSupport {
    private static final Random RANDOM = new Random();
    /**
     * Set before each test; account and last read and write its tables.
     */
    protected Store store;

    @Before
    public void startHost() {
        store = StandInHost.ensureStarted().store();
    }

    /** Idles the main looper until the condition holds (fails after 15 s). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs whatever is due on the main looper, where callbacks from background work land;
            // the 10 ms sleep leaves time for that work to finish.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Only the latest toast is compared, so a matching toast that a later one replaced never
     * satisfies the wait.
     */
    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the intent is kept in the
        // array rather than fetched a second time.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then idles so ButterKnife's one-click-per-frame guard lets the next click through. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String newPhone() {
        // Always gives 11 digits. For example, nextInt returning 42 is padded to 00000042, which
        // gives 13900000042.
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** An account in the stand-in's store, living in community 101, building 1011 (seeded). */
    protected JsonObject account(String phone, String pwd) {
        JsonObject a = new JsonObject();
        a.addProperty("userId", String.valueOf(store.nextId()));
        a.addProperty("phone", phone);
        a.addProperty("pwd", pwd);
        // Left empty here; signedIn fills it in.
        a.addProperty("token", "");
        // substring(7) of an 11-digit phone is its last four digits, so 13900000042 gives the
        // nickname 测试0042.
        a.addProperty("userNickName", "测试" + phone.substring(7));
        a.addProperty("communityId", "101");
        a.addProperty("communityName", "阳光花园");
        a.addProperty("communityType", "0");
        a.addProperty("buildingId", "1011");
        a.addProperty("buildingName", "1号楼1单元101");
        a.addProperty("isOwer", "0");
        a.addProperty("balance", "0.00");
        a.addProperty("integral", 0);
        a.addProperty("continuitySignCount", 0);
        store.table("accounts").add(a);
        return a;
    }

    /** The state the sign-in screens leave: token, id and phone saved, the profile held by MyApp. */
    protected static void signedIn(JsonObject account) {
        // The token is "t" plus the user id, so userId 57 gives t57. It is saved to preferences
        // and also written into the account object below.
        SharePreferenceUtils.setAccessToken("t" + account.get("userId").getAsString());
        SharePreferenceUtils.setAccessUserID(account.get("userId").getAsString());
        SharePreferenceUtils.setAccessUserPhone(account.get("phone").getAsString());
        SharePreferenceUtils.setCommunityId(account.get("communityId").getAsString());
        SharePreferenceUtils.setbuildingId(account.get("buildingId").getAsString());
        account.addProperty("token", "t" + account.get("userId").getAsString());
        // The copy gets the extra mobilePhone key that the UserInfoBean mapping reads. The account
        // object, which is the stored row when account() made it, stays without that key.
        JsonObject profile = account.deepCopy();
        profile.addProperty("mobilePhone", account.get("phone").getAsString());
        MyApp.getMycontext().setUserInfoBean(new Gson().fromJson(profile, UserInfoBean.class));
    }

    protected JsonObject last(String table) {
        List<JsonObject> rows = store.table(table);
        // Returns null for an empty table rather than throwing.
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }
}
