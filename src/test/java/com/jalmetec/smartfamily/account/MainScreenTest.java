package com.jalmetec.smartfamily.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.BWAppManager;
import com.jalmetec.smartfamily.common.NetworkConnectChangedReceiver;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.CreateAppDirUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.AmendAddressActivity;
import com.jalmetec.smartfamily.ui.fragment.HomeOneFragment;
import com.jalmetec.smartfamily.ui.fragment.MeFragment;
import com.jalmetec.smartfamily.ui.activity.onepixel.ForegroundLiveService;
import com.jalmetec.smartfamily.ui.widget.DownloadDialog;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen after sign-in: title, unread notices, login log, push alias, tabs, guide, back to exit. */
public class MainScreenTest extends AccountTestSupport {

    /**
     * The sign-in state is written first so the screen finds it when it is created.
     */
    private MainActivity main(JsonObject account) {
        signedIn(account);
        CreateAppDirUtils.createAppDir();
        return start(MainActivity.class);
    }

    @Test
    public void theMainScreenShowsTheCommunityAndReportsTheLogin() {
        JsonObject account = account(newPhone(), "pw");
        // A notice in the account's community 101 is expected to give the bell its unread icon.
        JsonObject notice = new JsonObject();
        notice.addProperty("id", String.valueOf(store.nextId()));
        notice.addProperty("communityId", "101");
        store.table("notices").add(notice);

        MainActivity activity = main(account);
        String userId = account.get("userId").getAsString();
        assertEquals("阳光花园", ((TextView) activity.findViewById(R.id.titleText_home)).getText().toString());
        // The screen's login report is checked by waiting for a loginLogs row with this user id.
        await(() -> store.find("loginLogs", "userId", userId) != null);
        ImageView bell = (ImageView) activity.findViewById(R.id.iv_right_icom_home);
        await(() -> bell.getDrawable() != null
                && shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.ic_xiaoxi_hd);
        TextView weather = (TextView) activity.findViewById(R.id.tv_current_temper);
        await(() -> "晴 -9℃~ 2℃".equals(weather.getText().toString()));
        // The push alias is the user id and the tags include community id 101.
        assertEquals(userId, JPushInterface.getAlias());
        assertTrue(JPushInterface.getTags().contains("101"));

        click(activity, R.id.rb_me);
        // The me tab's fragment is found under tag "4" and must be shown.
        Fragment me = activity.getSupportFragmentManager().findFragmentByTag("4");
        assertTrue(me instanceof MeFragment && me.isVisible());
        store.table("notices").remove(notice);
    }

    @Test
    public void aNewlyRegisteredUserSeesTheGuideOverlay() {
        JsonObject account = account(newPhone(), "pw");
        // Marking this user as just registered makes the main screen show the guide overlay.
        SharePreferenceUtils.setRegUserId(account.get("userId").getAsString());
        MainActivity activity = main(account);
        // 0 is View.VISIBLE, and the 8 checked after the button is View.GONE.
        assertEquals(0, activity.findViewById(R.id.rl_main_guide).getVisibility());
        click(activity, R.id.ibtn_main_iknow);
        assertEquals(8, activity.findViewById(R.id.rl_main_guide).getVisibility());
    }

    @Test
    public void aNewerVersionFileOffersTheUpdate() {
        JsonObject version = new JsonObject();
        // A version row numbered 6, which the test expects to be newer than the running app, so
        // the download dialog should appear.
        version.addProperty("version", "6");
        version.addProperty("name", "1.1.3");
        version.addProperty("url", "https://203.0.113.10:8888/version/client/smartfamily-1.1.3.apk");
        store.table("appVersions").add(version);
        try {
            main(account(newPhone(), "pw"));
            await(() -> ShadowDialog.getLatestDialog() instanceof DownloadDialog && ShadowDialog.getLatestDialog().isShowing());
            TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_download_message);
            assertEquals("检测到新版本,是否更新?", message.getText().toString());
        } finally {
            // Runs even when an assertion fails: the row is dropped and any open dialog is
            // dismissed.
            store.table("appVersions").remove(version);
            if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void theSameVersionOffersNoUpdate() {
        main(account(newPhone(), "pw"));
        // Waits for the preference flag that says the update check has run, then requires that no
        // download dialog is showing.
        await(SharePreferenceUtils::getIsAlreadyCheckUpdate);
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof DownloadDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void losingTheNetworkShowsTheBannerOverTrackedScreens() {
        MainActivity activity = main(account(newPhone(), "pw"));
        // Adds the screen to BWAppManager's stack, which holds the screens the banner is shown
        // over.
        BWAppManager.getAppManager().addActivity(activity);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        NetworkConnectChangedReceiver receiver = new NetworkConnectChangedReceiver();
        try {
            // With no active network, the receiver is called directly instead of through a
            // broadcast. It must record the loss and show the banner popup.
            shadowOf(cm).setActiveNetworkInfo(null);
            receiver.onReceive(activity, new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            android.widget.PopupWindow banner = shadowOf(MyApp.getMycontext()).getLatestPopupWindow();
            assertTrue(banner.isShowing());
            assertTrue(!SharePreferenceUtils.getIsNetWork());

            // Restoring the saved network info and calling the receiver again must hide the same
            // banner and set the flag back.
            shadowOf(cm).setActiveNetworkInfo(connected);
            receiver.onReceive(activity, new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            assertTrue(!banner.isShowing());
            assertTrue(SharePreferenceUtils.getIsNetWork());
        } finally {
            // The network info and the activity stack are restored even when an assertion fails.
            shadowOf(cm).setActiveNetworkInfo(connected);
            BWAppManager.activityStack.remove(activity);
        }
    }

    @Test
    public void theKeepAliveServiceTheMainScreenStartsRunsInTheForeground() {
        MainActivity activity = main(account(newPhone(), "pw"));
        Intent started = shadowOf(activity).getNextStartedService();
        // Started-service intents are taken one at a time until the keep-alive service's intent
        // turns up; any other services the screen started are skipped.
        while (started != null && !started.getComponent().getClassName().equals(ForegroundLiveService.class.getName())) {
            started = shadowOf(activity).getNextStartedService();
        }
        assertTrue(started != null);
        // The service is built from that intent and started with flags 0 and start id 1. It must
        // then hold a foreground notification.
        ForegroundLiveService service = Robolectric.buildService(ForegroundLiveService.class, started).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).getLastForegroundNotification() != null && !shadowOf(service).isForegroundStopped());
    }

    @Test
    public void theChosenTabStaysWhenTheScreenIsRecreated() {
        signedIn(account(newPhone(), "pw"));
        CreateAppDirUtils.createAppDir();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.rb_me);
        // recreate destroys and rebuilds the activity. Pending fragment transactions are then run
        // so the restored tab is attached before it is looked up.
        MainActivity activity = controller.recreate().get();
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment me = activity.getSupportFragmentManager().findFragmentByTag("4");
        assertTrue(me instanceof MeFragment && me.isVisible());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity activity = main(account(newPhone(), "pw"));
        // The first back press only shows the exit hint toast; the second one finishes the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        awaitToast("再按一次退出应用");
        assertTrue(!activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anExternalLinkAdOnTheLifeHomeTabOpensItsPage() {
        JsonObject account = account(newPhone(), "pw");
        // Moves the account to community 102 with type 1, so its advert appears on the life home
        // tab.
        account.addProperty("communityId", "102");
        account.addProperty("communityName", "滨河小区");
        account.addProperty("communityType", "1");
        JsonObject ad = new JsonObject();
        ad.addProperty("id", store.nextId());
        ad.addProperty("imgUrl", "upload/ad2.jpg");
        ad.addProperty("urlType", 1);
        ad.addProperty("isSkip", 0);
        ad.addProperty("remark", "");
        ad.addProperty("titleUrl", "www.example.com/promo");
        ad.addProperty("urlPlace", "0");
        store.table("adverts").add(ad);
        try {
            MainActivity activity = main(account);
            android.view.ViewGroup banner = (android.view.ViewGroup) activity.findViewById(R.id.homeone_banner);
            // The test waits for two banner children and clicks the second, though only one advert
            // is seeded.
            await(() -> banner.getChildCount() == 2);
            click(banner.getChildAt(1));
            Intent page = awaitStarted(activity);
            assertEquals("http://www.example.com/promo", page.getStringExtra("id"));
        } finally {
            store.table("adverts").remove(ad);
        }
    }

    @Test
    public void changingToATypeOneCommunityShowsItsHomeTab() {
        JsonObject account = account(newPhone(), "pw");
        // An audit row for this user gives community 102 and building 1021; the address list must
        // show it as its one entry.
        JsonObject audit = new JsonObject();
        audit.addProperty("id", String.valueOf(store.nextId()));
        audit.addProperty("userId", account.get("userId").getAsString());
        audit.addProperty("communityId", "102");
        audit.addProperty("communityName", "滨河小区");
        audit.addProperty("buildingId", "1021");
        audit.addProperty("buildingAddress", "A座301");
        audit.addProperty("relationType", "2");
        audit.addProperty("auditStatus", "3");
        store.table("audits").add(audit);
        signedIn(account);
        CreateAppDirUtils.createAppDir();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        click(activity, R.id.titleText_home);
        Intent amend = awaitStarted(activity);
        assertEquals(AmendAddressActivity.class.getName(), amend.getComponent().getClassName());

        AmendAddressActivity chooser = start(AmendAddressActivity.class, amend);
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) chooser.findViewById(R.id.rv_amendaddress_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        // RecyclerView creates its child views only during layout, so it is measured and laid out
        // before its first child can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        click(list.getChildAt(0));
        await(chooser::isFinishing);
        // Choosing the address finishes the chooser with result code 3.
        assertEquals(3, shadowOf(chooser).getResultCode());

        // The chooser's result is handed to the main screen by hand, with the same code 3 and no
        // data.
        shadowOf(activity).receiveResult(amend, 3, null);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals("滨河小区", ((TextView) activity.findViewById(R.id.titleText_home)).getText().toString());
        // After the change, the title names the new community, tag "5" holds HomeOneFragment, and
        // the steward tab reads 生活.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("5") instanceof HomeOneFragment);
        assertEquals("生活", ((TextView) activity.findViewById(R.id.rb_steward)).getText().toString());
    }
}
