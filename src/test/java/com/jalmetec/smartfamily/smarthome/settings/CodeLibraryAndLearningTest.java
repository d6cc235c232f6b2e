/*
 * Robolectric tests of adding infrared appliances and learning remote keys. The add tests walk
 * AddDeviceActivity to ChoiceCodelibraryActivity to a brand or type list and on to a code-set
 * screen. Robolectric only records started activities and never returns results, so these tests
 * start each screen with follow and hand every result back down the stack with receiveResult. The
 * remote tests learn keys, or set them at the gateway with ask, and then check through
 * device_cmd_query and device_state_get which key index and name the gateway holds. Device 9
 * serves as the IR parent and device 10 as the remote under test.
 */
package com.jalmetec.smartfamily.smarthome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.InfraRedListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.InfraRedMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.DVD.IRDVDActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.AddDeviceActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.AirConditionerActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.AirConditionerBrandListActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.ChoiceCodelibraryActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.InfraRedActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.InfraredCustomActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.MoreKeyActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.ProjectorActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.ProjectorMoreActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.SetTopBoxActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.listconditioners.CodeLIbraryTVBrandListActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.listconditioners.CodeLibraryAirConditionerItemActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.listconditioners.CodeLibraryTVActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.City;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.TVName;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Add an IR appliance from the code library (brand lists, trying code sets) and learn remote buttons. */
@RunWith(RobolectricTestRunner.class)
public class CodeLibraryAndLearningTest extends SettingsTestSupport {
    /**
     * IR_HUB is the parent_id a new IR device is added under; TV is the remote whose keys the
     * tests learn and send.
     */
    private static final int IR_HUB = 9, TV = 10;

    /**
     * Extras for the screens that read the device under "deviceInfo" (lower case); the caller
     * passes the DeviceInfo in.
     */
    private static Bundle extras(DeviceInfo d) {
        Bundle b = new Bundle();
        b.putString("sn", HOME_SN);
        b.putSerializable("deviceInfo", d);
        return b;
    }

    /** Extras of a remote or add screen, which reads the device under "DeviceInfo". */
    private static Bundle remoteExtras(int deviceId) {
        Bundle b = new Bundle();
        b.putString("sn", HOME_SN);
        // device(deviceId) reads the local copy, so the tests that use this call sync() first.
        b.putSerializable("DeviceInfo", device(deviceId));
        return b;
    }

    /**
     * Compares each adapter item, a brand name string, with name and clicks the first match,
     * passing a null view. A brand missing from the list fails the test instead of doing nothing.
     */
    private static int pick(ListView brands, String name) {
        for (int i = 0; i < brands.getAdapter().getCount(); i++) {
            if (name.equals(brands.getAdapter().getItem(i))) {
                brands.performItemClick(null, i, i);
                return i;
            }
        }
        throw new AssertionError("no brand " + name);
    }

    /**
     * Queries the gateway for one device's state and returns the device_status object of the first
     * entry in the reply's device_list.
     */
    private static JSONObject status(int deviceId) {
        JSONObject reply = ask("control_mgmt", "device_state_get", "{\"device_list\":[{\"device_id\":" + deviceId + "}]}");
        return reply.optJSONArray("device_list").optJSONObject(0).optJSONObject("device_status");
    }

    /**
     * Returns the first locally stored device with this name, or null, so it can be used as a
     * polling condition.
     */
    private static DeviceInfo local(String name) {
        for (DeviceInfo d : GreenDaoManager.getInstance().getSession().getDeviceInfoDao().loadAll()) {
            if (name.equals(d.getDevice_name())) return d;
        }
        return null;
    }

    @Test
    public void aTelevisionIsAddedWithTheCodeSetTriedFromItsBrand() throws Exception {
        enterHome();
        sync();
        Activity add = start(AddDeviceActivity.class, remoteExtras(IR_HUB));
        ((EditText) add.findViewById(R.id.tv_name)).setText("卧室电视");
        // Each intent taken with next() is kept, because receiveResult later needs the exact
        // intent a result answers.
        tap(add.findViewById(R.id.tv_Room));
        Intent choose = next(add);
        Activity choice = follow(choose);
        // Cell 2 of the appliance grid leads to the TV brand list, whose first item is checked
        // next.
        clickInRow((RecyclerView) choice.findViewById(R.id.mRecyclerView), 2, R.id.img);
        Intent toBrands = next(choice);
        Activity brands = follow(toBrands);
        ListView list = (ListView) brands.findViewById(R.id.lv_brand_list);
        assertEquals("APPLETV", list.getAdapter().getItem(0));
        pick(list, "LG");
        Intent codes = next(brands);
        assertEquals(CodeLibraryTVActivity.class.getName(), codes.getComponent().getClassName());
        assertEquals("LG", ((TVName) codes.getSerializableExtra("TVName")).getCityName());
        // The "nums" extra must equal the length of LG's content array in the TV code library: one
        // page per code set.
        JSONArray library = new JSONArray(CodeLibraryTVActivity.getIRCodeLibTelevisionData());
        for (int i = 0; i < library.length(); i++) {
            if ("LG".equals(library.getJSONObject(i).getString("brand"))) {
                assertEquals(library.getJSONObject(i).getJSONArray("content").length(), codes.getIntExtra("nums", -1));
            }
        }

        Activity tv = follow(codes);
        tap(tv.findViewById(R.id.tv_ok));
        // OK on the code-set screen sends a trial code; the gateway records inst T_OK and the
        // type_id that the saved device must carry later.
        await(() -> "T_OK".equals(status(IR_HUB).optString("inst")), 20);
        String typeId = status(IR_HUB).optString("type_id");

        tap(tv.findViewById(R.id.iv_base_right));
        // The chosen code set goes back down to the screen that asked for it; no second add screen opens.
        assertNull(next(tv));
        assertTrue(tv.isFinishing());
        // The results are handed down from the top: the code-set screen's result goes to the brand
        // list, the brand list's to the chooser, and the chooser's to the add screen.
        shadowOf(brands).receiveResult(codes, shadowOf(tv).getResultCode(), shadowOf(tv).getResultIntent());
        shadowOf(choice).receiveResult(toBrands, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        shadowOf(add).receiveResult(choose, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        idle();
        // The add screen now shows the chosen type and still has the name typed before the detour.
        assertEquals("电视", ((TextView) add.findViewById(R.id.tv_Room)).getText().toString());
        assertEquals("卧室电视", ((EditText) add.findViewById(R.id.tv_name)).getText().toString());
        tap(add.findViewById(R.id.iv_base_right));
        await(() -> local("卧室电视") != null, 20);
        // The stored device carries the type_id of the trial code, and the gateway's device list
        // has it too.
        assertEquals(typeId, local("卧室电视").getType_id());
        assertEquals("Television", local("卧室电视").getDevice_attr());
        assertTrue(ask("device_mgmt", "device_query", null).toString().contains("卧室电视"));
    }

    @Test
    public void theTypeOfADeviceOpenedForAddingIsChosenFromTheCodeLibrary() {
        enterHome();
        sync();
        Bundle b = remoteExtras(IR_HUB);
        // Even with isadd set, tapping the type row opens the code-library chooser.
        b.putBoolean("isadd", true);
        Activity add = start(AddDeviceActivity.class, b);
        tap(add.findViewById(R.id.tv_Room));
        assertEquals(ChoiceCodelibraryActivity.class.getName(), next(add).getComponent().getClassName());
    }

    @Test
    public void aTelevisionChosenFromTheApplianceTypesIsAdded() {
        enterHome();
        sync();
        Activity add = start(AddDeviceActivity.class, remoteExtras(IR_HUB));
        ((EditText) add.findViewById(R.id.tv_name)).setText("书房电视");
        tap(add.findViewById(R.id.tv_Room));
        Intent choose = next(add);
        Activity choice = follow(choose);
        // Cell 3 leads to the appliance types, and cell 5 of that grid is the television type.
        clickInRow((RecyclerView) choice.findViewById(R.id.mRecyclerView), 3, R.id.img);
        Intent toTypes = next(choice);
        Activity types = follow(toTypes);
        clickInRow((RecyclerView) types.findViewById(R.id.mRecyclerView), 5, R.id.img);
        // This path has two levels, so two results are handed down before the name and type are
        // saved.
        shadowOf(choice).receiveResult(toTypes, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        shadowOf(add).receiveResult(choose, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        idle();
        tap(add.findViewById(R.id.iv_base_right));
        await(() -> local("书房电视") != null, 20);
        assertEquals("Television", local("书房电视").getDevice_attr());
    }

    @Test
    public void learningAKeyOfADeviceTheGatewayNoLongerHasEndsInAnError() {
        enterHome();
        Recorder<InfraRedListener> learned = new Recorder<>(InfraRedListener.class);
        DeviceModelCMDList key = new DeviceModelCMDList();
        // Device 9999 does not exist at the gateway, so studying its key must end in onStudyError
        // with the failure text.
        key.setDeviceId(9999);
        key.setName("开关");
        key.setCmdIndex(1);
        new InfraRedMode(learned.listener).study(HOME_SN, key);
        assertEquals("学习失败", learned.await(0, "onStudyError")[0]);
    }

    @Test
    public void anAirConditionerBrandOpensAsManyPagesAsItHasModels() {
        enterHome();
        sync();
        Bundle b = extras(device(IR_HUB));
        b.putBoolean("isMonomer", true);
        Activity brands = start(AirConditionerBrandListActivity.class, b);
        ListView list = (ListView) brands.findViewById(R.id.lv_brand_list);
        pick(list, "格力");
        Intent models = next(brands);
        assertEquals(CodeLibraryAirConditionerItemActivity.class.getName(), models.getComponent().getClassName());
        assertEquals("格力", ((City) models.getSerializableExtra("City")).getCityName());
        // The chosen brand has 7 models in the AC code library, so its model screen gets 7 pages.
        assertEquals(7, models.getIntExtra("nums", -1));
        assertTrue(models.getBooleanExtra("isMonomer", false));
        // "初虹" stands under "长虹" in the code library.
        pick(list, "初虹");
        assertEquals(4, next(brands).getIntExtra("nums", -1));
    }

    @Test
    public void theAirConditionerModelPagedToIsTheOneChosen() throws Exception {
        enterHome();
        sync();
        Bundle b = extras(device(IR_HUB));
        b.putBoolean("isMonomer", true);
        Activity brands = start(AirConditionerBrandListActivity.class, b);
        pick((ListView) brands.findViewById(R.id.lv_brand_list), "海信");
        Activity models = follow(next(brands));
        // One tv_next moves to the second model page; confirming returns that page's model in the
        // result intent.
        tap(models.findViewById(R.id.tv_next));
        tap(models.findViewById(R.id.iv_base_right));
        DeviceModel chosen = (DeviceModel) shadowOf(models).getResultIntent().getSerializableExtra("deviceModel");
        JSONArray library = new JSONArray(CodeLibraryAirConditionerItemActivity.getIRCodeLibACData());
        JSONObject second = where(where(library, "brand", "海信").getJSONArray("content"), "typeName", "海信HSN");
        // typeID is parsed and printed again, so leading zeros drop: a library value of "0012"
        // would have to match a type_id of "12".
        assertEquals(String.valueOf(Integer.parseInt(second.getString("typeID"))), chosen.getType_id());
    }

    @Test
    public void anUnlearnedKeyIsRefusedUntilItIsLearned() {
        enterHome();
        sync();
        Activity remote = start(SetTopBoxActivity.class, remoteExtras(TV));
        // Key OK has not been learned yet, so tapping it only shows a toast. In learning mode the
        // same tap learns it at index 3.
        tap(remote.findViewById(R.id.tv_ok));
        awaitToast("该按键未学习!");

        tap(remote.findViewById(R.id.bt_xuexi));
        tap(remote.findViewById(R.id.tv_ok));
        awaitToast("学习成功");
        JSONObject key = where(ask("device_mgmt", "device_cmd_query", "{\"device\":{\"device_id\":" + TV + "}}")
                .optJSONObject("device").optJSONArray("cmd_list"), "index", 3);
        assertEquals("OK", key.optString("name"));
        assertEquals(1, key.optInt("isstudy"));
    }

    @Test
    public void aLearnedAirConditionerPowerKeySwitchesTheDevice() {
        enterHome();
        sync();
        // Key 1 is learned at the gateway before the remote opens. The screen must show it as
        // learned before the tap can send it.
        ask("control_mgmt", "ir_learn", "{\"device\":{\"id\":" + TV + ",\"key\":{\"index\":1,\"name\":\"电源开\"}}}");
        Activity remote = start(AirConditionerActivity.class, remoteExtras(TV));
        View on = remote.findViewById(R.id.tv_kai);
        await(() -> shadowOf(on.getBackground()).getCreatedFromResId() == R.drawable.nokaib, 20);
        tap(on);
        await(() -> "电源开".equals(status(TV).optString("name")), 20);
        assertEquals(1, status(TV).optInt("index"));
        awaitLoaded();
    }

    @Test
    public void addingAKeyKeepsTheLearnedFixedKeysLearned() {
        enterHome();
        sync();
        // Index 21 is learned beforehand. Adding a key must leave it learned, keep index 19
        // unlearned and put the new key at index 36.
        ask("control_mgmt", "ir_learn", "{\"device\":{\"id\":" + TV + ",\"key\":{\"index\":21,\"name\":\"设置\"}}}");
        Activity remote = start(InfraRedActivity.class, remoteExtras(TV));
        awaitLoaded();
        tap(remote.findViewById(R.id.dinadian));
        Activity keys = follow(next(remote));
        clickText(keys.findViewById(R.id.mRecyclerView), "+");
        android.app.Dialog add = dialog();
        ((EditText) add.findViewById(R.id.tv_name)).setText("静音");
        tap(add.findViewById(R.id.tv_ok));
        await(keys::isFinishing, 20);
        JSONArray cmds = ask("device_mgmt", "device_cmd_query", "{\"device\":{\"device_id\":" + TV + "}}")
                .optJSONObject("device").optJSONArray("cmd_list");
        assertEquals(1, where(cmds, "index", 21).optInt("isstudy"));
        assertEquals(0, where(cmds, "index", 19).optInt("isstudy"));
        assertEquals("静音", where(cmds, "index", 36).optString("name"));
    }

    @Test
    public void aNewCustomKeyTakesAnIndexNoRemainingKeyUses() {
        enterHome();
        sync();
        // Leaves the remote with only keys 1 and 3, both learned.
        ask("device_mgmt", "device_edit", "{\"device\":{\"device_id\":" + TV + ",\"cmd_list\":["
                + "{\"index\":1,\"name\":\"开/关\",\"isstudy\":1},{\"index\":3,\"name\":\"音量-\",\"isstudy\":1}]}}");
        Activity remote = start(InfraredCustomActivity.class, remoteExtras(TV));
        RecyclerView grid = (RecyclerView) remote.findViewById(R.id.mRecyclerView);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3, 20);
        clickText(grid, "+");
        android.app.Dialog add = dialog();
        ((EditText) add.findViewById(R.id.tv_name)).setText("静音");
        tap(add.findViewById(R.id.tv_ok));
        awaitLoaded();
        JSONArray cmds = ask("device_mgmt", "device_cmd_query", "{\"device\":{\"device_id\":" + TV + "}}")
                .optJSONObject("device").optJSONArray("cmd_list");
        assertEquals(3, cmds.length());
        assertEquals("音量-", where(cmds, "index", 3).optString("name"));
        // With indices 1 and 3 in use, the new key gets 4 rather than the free gap 2, and the list
        // grows to 3.
        assertEquals(4, where(cmds, "name", "静音").optInt("index"));
    }

    @Test
    public void aLearnedKeySendsOnceLearningEnds() {
        enterHome();
        sync();
        Activity remote = start(SetTopBoxActivity.class, remoteExtras(TV));
        tap(remote.findViewById(R.id.bt_xuexi));
        tap(remote.findViewById(R.id.tv_ok));
        awaitToast("学习成功");
        // The oka background shows the key as learned. bt_end leaves learning mode, so the next
        // tap sends index 3.
        await(() -> shadowOf(remote.findViewById(R.id.tv_ok).getBackground()).getCreatedFromResId() == R.drawable.oka, 20);
        tap(remote.findViewById(R.id.bt_end));
        tap(remote.findViewById(R.id.tv_ok));
        await(() -> status(TV).optInt("index") == 3, 20);
        assertEquals("OK", status(TV).optString("name"));
    }

    @Test
    public void aLearnedRewindKeyShowsOnTheDvdRewindButtonOnly() {
        enterHome();
        sync();
        ask("control_mgmt", "ir_learn", "{\"device\":{\"id\":" + TV + ",\"key\":{\"index\":10,\"name\":\"快退\"}}}");
        Activity remote = start(IRDVDActivity.class, extras(device(TV)));
        // Learned index 10 lights only the rewind button; the forward button must not use the
        // learned drawable.
        await(() -> shadowOf(remote.findViewById(R.id.iv_irdvd_hou).getBackground()).getCreatedFromResId() == R.drawable.houa, 20);
        assertNotEquals(R.drawable.houa, shadowOf(remote.findViewById(R.id.iv_irdvd_qian).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theNextPageKeyIsLearnedUnderItsOwnIndex() {
        enterHome();
        // The projector is added at the gateway under IR_HUB, then synced, so remoteExtras can
        // find it locally.
        int pj = ask("device_mgmt", "device_add", "{\"device\":{\"device_name\":\"投影仪\",\"device_attr\":\"pj\",\"product_type\":\"IR\",\"room_id\":1,\"parent_id\":" + IR_HUB + "}}")
                .optJSONObject("device").optInt("device_id");
        sync();
        Activity remote = start(ProjectorActivity.class, remoteExtras(pj));
        tap(remote.findViewById(R.id.bt_xuexi));
        tap(remote.findViewById(R.id.tv_stop));
        // Each learned key adds one entry to the command list, so the counts 1 and 2 show each tap
        // was stored before the next.
        await(() -> keys(pj).length() == 1, 20);
        tap(remote.findViewById(R.id.tv_shangx));
        await(() -> keys(pj).length() == 2, 20);
        // The two keys keep separate indices, 8 and 10, with their own names.
        assertEquals("上一页", where(keys(pj), "index", 8).optString("name"));
        assertEquals("下一页", where(keys(pj), "index", 10).optString("name"));
    }

    @Test
    public void anExtraKeyIsAddedBeforeTheRemoteHasLoadedItsKeys() {
        enterHome();
        sync();
        Bundle b = extras(device(TV));
        Activity more = start(MoreKeyActivity.class, b);
        // The "+" cell at position 7 adds a key before the remote has loaded its keys; the new key
        // is stored at index 36.
        addKey((RecyclerView) more.findViewById(R.id.mRecyclerView), 7, "字幕");
        await(more::isFinishing, 20);
        assertEquals("字幕", where(keys(TV), "index", 36).optString("name"));
    }

    @Test
    public void anExtraProjectorKeyIsAddedBeforeTheRemoteHasLoadedItsKeys() {
        enterHome();
        sync();
        Bundle b = extras(device(TV));
        // All 30 flags are false, as if no key had been learned.
        b.putBooleanArray("bs", new boolean[30]);
        Activity more = start(ProjectorMoreActivity.class, b);
        // On the projector's extra-key screen, cell 14 stores its key at index 31.
        addKey((RecyclerView) more.findViewById(R.id.mRecyclerView), 14, "梯形校正");
        await(more::isFinishing, 20);
        assertEquals("梯形校正", where(keys(TV), "index", 31).optString("name"));
    }

    @Test
    public void keysLearnedOnTheDvdRemoteKeepTheirOwnIndexAndSend() {
        enterHome();
        sync();
        Activity remote = start(InfraRedActivity.class, remoteExtras(TV));
        awaitLoaded();
        ImageView up = remote.findViewById(R.id.shang), play = remote.findViewById(R.id.tv_bofang);
        tap(remote.findViewById(R.id.bt_xuexi));
        tap(up);
        await(() -> shadowOf(up.getDrawable()).getCreatedFromResId() == R.drawable.shanga, 20);
        // Learning the up button stores a key named "上" at index 4, separate from the play key.
        assertEquals(4, where(keys(TV), "name", "上").optInt("index"));
        tap(play);
        await(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.bofanga, 20);
        tap(remote.findViewById(R.id.bt_end));
        tap(play);
        // After learning ends, tapping play sends index 8.
        await(() -> status(TV).optInt("index") == 8, 20);
    }

    @Test
    public void aStopKeyTheListReportsLearnedIsSent() {
        enterHome();
        sync();
        // Index 9 is learned at the gateway first, so the loaded key list marks stop as learned
        // and the tap sends it.
        ask("control_mgmt", "ir_learn", "{\"device\":{\"id\":" + TV + ",\"key\":{\"index\":9,\"name\":\"停止\"}}}");
        Activity remote = start(InfraRedActivity.class, remoteExtras(TV));
        awaitLoaded();
        tap(remote.findViewById(R.id.tv_stop));
        await(() -> "停止".equals(status(TV).optString("name")), 20);
        assertEquals(9, status(TV).optInt("index"));
    }

    @Test
    public void theLearnedMuteKeyOfTheSetTopBoxIsSent() {
        enterHome();
        sync();
        ask("control_mgmt", "ir_learn", "{\"device\":{\"id\":" + TV + ",\"key\":{\"index\":14,\"name\":\"静音\"}}}");
        Activity remote = start(SetTopBoxActivity.class, remoteExtras(TV));
        View mute = remote.findViewById(R.id.yingjin);
        // The yingjin background is the learned look that the screen loads for index 14.
        await(() -> shadowOf(mute.getBackground()).getCreatedFromResId() == R.drawable.yingjin, 20);
        tap(mute);
        await(() -> "静音".equals(status(TV).optString("name")), 20);
        assertEquals(14, status(TV).optInt("index"));
    }

    /**
     * Returns the gateway's cmd_list for this device, the list that device_cmd_query reports.
     */
    private static JSONArray keys(int deviceId) {
        return ask("device_mgmt", "device_cmd_query", "{\"device\":{\"device_id\":" + deviceId + "}}").optJSONObject("device").optJSONArray("cmd_list");
    }

    /**
     * Builds the grid cell at position plus, clicks the "+" inside it, types name into the dialog
     * and confirms.
     */
    private static void addKey(RecyclerView grid, int plus, String name) {
        clickText(row(grid, plus), "+");
        Dialog add = dialog();
        ((EditText) add.findViewById(R.id.tv_name)).setText(name);
        tap(add.findViewById(R.id.tv_ok));
    }
}
