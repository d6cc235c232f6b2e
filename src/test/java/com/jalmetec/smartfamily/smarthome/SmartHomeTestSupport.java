package com.jalmetec.smartfamily.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bw.smartlife.sdk.RelayTestSupport;
import com.bw.smartlife.sdk.network.ResponseHelper;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.DeviceStatusInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DaoSession;
import com.jalmetec.smartfamily.greendao.DeviceStatusInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.ILoginGWListener;
import com.jalmetec.smartfamily.model.home.baiwei.main.LoginGWModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.GatewayActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.main.BWMainActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.service.BWListenerService;
import com.jalmetec.smartfamily.ui.fragment.hadler.HomeHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.host.GatewayRelay;
import stubs.host.relay.Home;
import stubs.host.relay.Session;

/** The smart-home screens' tests: the stand-in relay, a fresh local database, screens and their dialogs. */
public abstract class SmartHomeTestSupport extends RelayTestSupport {

    @Before
    public void freshDatabase() throws Exception {
        Field f = GreenDaoManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        // ButterKnife blocks clicks until a runnable posted by the last click runs; one left by an
        // earlier test never does.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Robolectric binds services only to a binder it is given: the app's own listener service.
        Application app = RuntimeEnvironment.getApplication();
        BWListenerService service = Robolectric.buildService(BWListenerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BWListenerService.class), service.onBind(new Intent()));
    }

    protected static DaoSession db() {
        return GreenDaoManager.getInstance().getSession();
    }

    protected static Home home() {
        return GatewayRelay.running().home();
    }

    /** Platform login of phone, then the gateway login LoginGWModel does (sn stored as the current gateway). */
    protected static void loginGateway(String phone, String sn) {
        login(phone);
        Recorder<ILoginGWListener> r = new Recorder<>(ILoginGWListener.class);
        new LoginGWModel(r.listener).requestData(sn, "");
        r.await(0, "onLoginGWSuccess");
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 15);
    }

    /** The intent of the next activity started from activity (waits for it). */
    protected static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 15);
        return next[0];
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /** The row view an adapter view shows for position (built the way the list builds it). */
    protected static View row(AdapterView<?> list, int position) {
        Adapter adapter = list.getAdapter();
        return adapter.getView(position, null, new FrameLayout(list.getContext()));
    }

    /** What the gateway pushes on its own (an alarm, a forced logout...): a report frame to every app link. */
    protected static void push(String msgClass, String msgName, JsonObject body) {
        body.addProperty("api_version", "0.1");
        body.addProperty("msg_class", msgClass);
        body.addProperty("msg_name", msgName);
        body.addProperty("msg_type", "report");
        body.addProperty("status", 0);
        List<Session> sessions = home().sessions; // the newest is this test's app; older ones may linger unclosed
        sessions.get(sessions.size() - 1).send(body);
    }

    /** Waits until a report listener for class/name is registered (a bound service, a screen's listener). */
    protected static void awaitListening(String msgClass, String msgName) {
        await(() -> {
            for (ResponseListener l : new ArrayList<>(ResponseHelper.gatewayResponseListeners)) {
                if (msgClass.equals(l.getMsgClass()) && msgName.equals(l.getMsgName())) return true;
            }
            return false;
        }, 10);
    }

    /** The first view under root that shows text (waits for it, e.g. a fragment still being built). */
    protected static View awaitText(View root, String text) {
        View[] found = new View[1];
        await(() -> (found[0] = findText(root, text)) != null, 15);
        return found[0];
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The device's state as the stand-in gateway holds it. */
    protected static JsonObject deviceStatus(String sn, int deviceId) {
        synchronized (home()) {
            JsonObject d = Home.find(home().array(home().gateway(sn), "devices"), "device_id", deviceId);
            return d.getAsJsonObject("device_status").deepCopy();
        }
    }

    /** Sets a device's state at the stand-in gateway (the state a test starts from). */
    protected static void setDeviceStatus(String sn, int deviceId, String key, String value) {
        synchronized (home()) {
            Home.find(home().array(home().gateway(sn), "devices"), "device_id", deviceId)
                    .getAsJsonObject("device_status").addProperty(key, value);
        }
    }

    /** The device's state as the app's local database holds it (null when none). */
    protected static String localStatus(int deviceId) {
        DeviceStatusInfo info = db().getDeviceStatusInfoDao().queryBuilder()
                .where(DeviceStatusInfoDao.Properties.DeviceId.eq(deviceId)).unique();
        return info == null ? null : info.getDeviceStatus();
    }

    protected BWMainActivity gatewayList(String phone, int rows) {
        login(phone);
        return gatewayList(new Intent(), rows);
    }

    /** The 智能家居 tile tapped as phone, whatever platform token is stored: HomeHandler's logins, then the gateway list. */
    protected BWMainActivity enterSmartHome(String phone, int rows) {
        connect();
        phone(phone);
        Activity tile = Robolectric.buildActivity(Activity.class).setup().get();
        new HomeHandler(tile).sendEmptyMessage(0);
        return gatewayList(awaitStarted(tile), rows);
    }

    private BWMainActivity gatewayList(Intent intent, int rows) {
        SharePreferenceUtils.setIsRead(true);
        BWMainActivity main = start(BWMainActivity.class, intent);
        ListView list = (ListView) main.findViewById(R.id.lv_main_gatewaylist);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows, 15);
        return main;
    }

    protected GatewayActivity openHub() {
        BWMainActivity main = gatewayList(OWNER, 2);
        ListView list = (ListView) main.findViewById(R.id.lv_main_gatewaylist);
        row(list, 0).findViewById(R.id.cv_gateway).performClick();
        Intent hub = awaitStarted(main);
        assertEquals(GatewayActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals(HOME_SN, hub.getStringExtra("sn"));
        assertTrue(SharePreferenceUtils.getIsAtGW());
        return start(GatewayActivity.class, hub);
    }

    protected static void phone(String phone) {
        SharePreferenceUtils.setAccessUserPhone(phone);
    }
}
