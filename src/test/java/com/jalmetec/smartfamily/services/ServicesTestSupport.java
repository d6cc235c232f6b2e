/*
 * Base for the services tests: signIn adds a new account row to the shared store before each test
 * and signs the app in as that user, and drain idles the main looper after each test. The helpers
 * drive Robolectric by hand: start builds activities through setup, click performs a click and
 * then idles, and await checks a condition over and over while idling the main looper, which is
 * how tests wait for the host's answers. popup, awaitPaySheet and webView reach views that an
 * activity's ids do not, and the rows from me and last are the store's own objects, which the host
 * updates.
 */
package com.jalmetec.smartfamily.services;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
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

/** Services and shop tests: a signed-in resident of community 101 with their own account in the stand-in's store. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServicesTestSupport {
    /**
     * Comes from the host that StandInHost.ensureStarted() returns, so rows added here are the
     * ones the app's requests see.
     */
    protected Store store;
    /**
     * The account row itself, also stored in accounts, so balance() sees the host's changes to it.
     */
    protected JsonObject me;

    @Before
    public void signIn() {
        store = StandInHost.ensureStarted().store();
        me = new JsonObject();
        // A new id each time gives every test its own user, so counts such as one order or one
        // cart line are not upset by earlier tests.
        String id = String.valueOf(store.nextId());
        me.addProperty("userId", id);
        // The phone takes the id's last four characters, so the id needs at least four; a shorter
        // id makes substring throw.
        me.addProperty("phone", "1380000" + id.substring(id.length() - 4));
        me.addProperty("userNickName", "住户" + id);
        me.addProperty("communityId", "101");
        me.addProperty("communityName", "阳光花园");
        me.addProperty("communityType", "0");
        me.addProperty("communityPhone", "02400000001");
        me.addProperty("buildingId", "1011");
        me.addProperty("buildingName", "1号楼1单元101");
        // The payment tests subtract their amounts from this 200.00.
        me.addProperty("balance", "200.00");
        me.addProperty("integral", 3000);
        store.table("accounts").add(me);
        // Also set in SharePreferenceUtils and the app's user bean, so screens treat this user as
        // signed in.
        SharePreferenceUtils.setAccessUserID(id);
        SharePreferenceUtils.setAccessUserPhone(me.get("phone").getAsString());
        SharePreferenceUtils.setCommunityId("101");
        SharePreferenceUtils.setUserNickName(me.get("userNickName").getAsString());
        MyApp.getMycontext().setUserInfoBean(new Gson().fromJson(me, UserInfoBean.class));
    }

    /** Lets the answers still on their way reach this test's screens, not the next test's. */
    @After
    public void drain() {
        // Forty rounds of idling with a 10 ms sleep give late answers at least about 400 ms to
        // arrive.
        for (int i = 0; i < 40; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            } catch (RuntimeException | InterruptedException ignored) {
                // a late answer to a screen this test left behind
            }
        }
    }

    protected String uid() {
        return me.get("userId").getAsString();
    }

    /** Idles the main looper until the condition holds (fails after 15 s). */
    protected static void await(BooleanSupplier condition) {
        // The deadline is 15000 ms from the call; the condition is tried first, so one already
        // true returns without idling.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // The time is checked before each idle, so a condition that is never met fails with
            // "timed out" instead of looping forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted sleep becomes an assertion failure and ends the test.
                throw new AssertionError(e);
            }
        }
    }

    protected static void awaitToast(String text) {
        // Only the latest toast is compared, so a matching toast already replaced by another one
        // is missed.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // Each intent read is removed from the activity's queue, so a second call waits for the
        // next start.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start and resume and makes it visible before
        // it is returned.
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent intent(Class<?> type) {
        // An explicit intent for the class, built on the Robolectric application.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then idles so ButterKnife's one-click-per-frame guard lets the next click through. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        // Idling also runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup shown last (the pay sheets and their method lists). */
    protected static View popup() {
        // Reads the application's latest popup, so after a nested popup opens, this returns the
        // nested one.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null ? null : p.getContentView();
    }

    /** Whether the popup shown last is still on screen. */
    protected static boolean shown() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing();
    }

    /** Waits for the shop pay sheet of this user's newest order (its amount on it). */
    protected void awaitPaySheet() {
        // First waits for this user's order, because the sheet's amount is taken from its
        // payAmount.
        await(() -> !store.where("orders", "userId", uid()).isEmpty());
        List<JsonObject> orders = store.where("orders", "userId", uid());
        // The last row in the result of where is taken as the newest order.
        String amount = orders.get(orders.size() - 1).get("payAmount").getAsString();
        // Matched with contains, so the sheet's text may hold more than the bare amount.
        await(() -> shown() && popup().findViewById(R.id.tv_payfees_moneynum) != null
                && text(popup(), R.id.tv_payfees_moneynum).contains(amount));
    }

    protected JsonObject last(String table) {
        List<JsonObject> rows = store.table(table);
        // Returns null when the table has no rows.
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** A line of this user's cart, as the goods screen's 加入购物车 leaves it. */
    protected void inCart(String goodsId, int quantity) {
        JsonObject line = new JsonObject();
        line.addProperty("id", String.valueOf(store.nextId()));
        line.addProperty("userId", uid());
        line.addProperty("goodsId", goodsId);
        // Quantity goes in as a string, the form the tests read back with getAsString.
        line.addProperty("quantity", String.valueOf(quantity));
        store.table("carts").add(line);
    }

    protected String balance() {
        return me.get("balance").getAsString();
    }

    /** The first WebView in the view tree (screens that make theirs in code). */
    protected static android.webkit.WebView webView(View root) {
        // Depth-first in child order; returns null when the tree has no WebView.
        if (root instanceof android.webkit.WebView) return (android.webkit.WebView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.webkit.WebView w = webView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
