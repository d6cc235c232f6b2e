package com.jalmetec.smartfamily.smarthome.settings;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bw.smartlife.sdk.RelayTestSupport;
import com.bw.smartlife.sdk.network.RemoteNettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DaoSession;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.ISaveGWInfoListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.anfang.IGWZoneListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.SaveGWInfoModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.anfang.GWZoneModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Ground of the settings tests: the owner logged in to the platform and inside the home gateway (as the gateway list
 * leaves it), the local tables filled from the gateway (as the hub or About's "更新数据" does), screens started with
 * the extras their callers pass, and the gateway's state read back over the relay.
 */
public abstract class SettingsTestSupport extends RelayTestSupport {

    /** Empties the local copy and reads device, scene, timer, linkage and room back from the gateway, then the zones. */
    protected void sync() {
        DaoSession s = GreenDaoManager.getInstance().getSession();
        s.getDeviceInfoDao().deleteAll();
        s.getSceneInfoDao().deleteAll();
        s.getSceneInfoContentDao().deleteAll();
        s.getTimerInfoDao().deleteAll();
        s.getTimerModelContentInfoDao().deleteAll();
        s.getLinkageInfoDao().deleteAll();
        s.getLinckageTimeSettingInfoDao().deleteAll();
        s.getLinkageInfoOriginDao().deleteAll();
        s.getLinkageInfolLinkDao().deleteAll();
        s.getRoomInfoDao().deleteAll();
        Recorder<ISaveGWInfoListener> saved = new Recorder<>(ISaveGWInfoListener.class);
        String[] modules = {"device", "scene", "timer", "linkage", "room"};
        for (String module : modules) new SaveGWInfoModel(saved.listener).requestData(HOME_SN, module);
        try {
            await(() -> saved.names.size() >= modules.length, 20);
        } catch (AssertionError e) {
            java.util.List<String> got = new java.util.ArrayList<>();
            for (Object[] a : saved.args) got.add(String.valueOf(a[0]));
            throw new AssertionError("tables saved: " + saved.names + " " + got);
        }
        for (int i = 0; i < modules.length; i++) saved.await(i, "onSaveGwInfoSuccess");
        // The zone model reports only failures; on success it fills the two zone tables on its own thread.
        JSONArray zones = ask("zone_mgmt", "zone_query", "{\"zone_list\":[]}").optJSONArray("zone_list");
        int sensors = 0;
        for (int i = 0; i < zones.length(); i++) sensors += zones.optJSONObject(i).optJSONArray("sensor_list").length();
        int expectedSensors = sensors;
        new GWZoneModel(new Recorder<>(IGWZoneListener.class).listener).requestData();
        try {
            await(() -> s.getZoneInfoDao().loadAll().size() == zones.length() && s.getZoneInfoSensorListDao().loadAll().size() == expectedSensors, 20);
        } catch (AssertionError e) {
            throw new AssertionError("zones " + s.getZoneInfoDao().loadAll().size() + "/" + zones.length() + " sensors " + s.getZoneInfoSensorListDao().loadAll().size() + "/" + expectedSensors);
        }
    }

    protected static DeviceInfo device(int deviceId) {
        DeviceInfo d = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().queryBuilder()
                .where(DeviceInfoDao.Properties.Device_id.eq(deviceId)).build().list().get(0);
        assertNotNull(d);
        return d;
    }

    /** Creates, starts and shows the screen with these extras, and lets its first requests be answered. */
    protected static <A extends Activity> A start(Class<A> screen, Bundle extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        A a = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return a;
    }

    /** Starts what the screen asked to start. */
    protected static Activity follow(Intent intent) {
        assertNotNull("nothing was started", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    protected static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the main looper has shown a toast with this text. */
    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 20);
    }

    /** Waits until the screen's loading dialog (the latest dialog) has closed. */
    protected static void awaitLoaded() {
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing(), 20);
    }

    /** Waits until a dialog of this kind is the one showing, and returns it. */
    protected static Dialog awaitDialog(Class<? extends Dialog> kind) {
        await(() -> kind.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing(), 20);
        return ShadowDialog.getLatestDialog();
    }

    protected static android.widget.PopupWindow popup() {
        android.widget.PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", p);
        return p;
    }

    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    /** The first view under root showing exactly this text. */
    protected static TextView text(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("no view shows " + text, found);
        return found;
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the view and lets the main looper run (ButterKnife ignores a second tap until it has). */
    protected static void tap(View v) {
        assertNotNull("no such view", v);
        v.performClick();
        idle();
    }

    /** Taps the view showing text, or the nearest enclosing view that takes taps. */
    protected static void clickText(View root, String text) {
        View v = text(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Taps the view with id inside the list row at position. */
    protected static void clickInRow(RecyclerView list, int position, int id) {
        View row = row(list, position);
        View v = row.findViewById(id);
        assertNotNull("row " + position + " has no view " + id, v);
        v.performClick();
        idle();
    }

    /** Lays the list out on a tall screen, so that every row is made (and bound) as a user scrolling it would see it. */
    protected static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    protected static View row(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Sends one command to the home gateway over the relay, as the SDK frames it, and returns the reply. */
    protected static JSONObject ask(String msgClass, String msgName, String body) {
        JSONObject[] reply = new JSONObject[1];
        String msgId = MsgTool.buildMsgId();
        try {
            JSONObject json = body == null ? new JSONObject() : new JSONObject(body);
            json.put("api_version", "0.1");
            if (!json.has("from")) json.put("from", SharePreferenceUtils.getAccessUserPhone());
            if (!json.has("to")) json.put("to", HOME_SN);
            json.put("msg_id", msgId);
            json.put("msg_class", msgClass);
            json.put("msg_name", msgName);
            json.put("msg_type", "get");
            json.put("token", SharePreferenceUtils.getBaiweiToken());
            RemoteNettyClient.getInstance().insertCmd(BwInstructCreator.createFinalInstruction(json.toString()), new ResponseListener(msgId) {
                @Override
                public void timeout() {
                }

                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                    reply[0] = response;
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        await(() -> reply[0] != null, 10);
        return reply[0];
    }

    /** The element of array whose key equals value, or null. */
    protected static JSONObject where(JSONArray array, String key, Object value) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null && String.valueOf(value).equals(o.optString(key))) return o;
        }
        return null;
    }
}
