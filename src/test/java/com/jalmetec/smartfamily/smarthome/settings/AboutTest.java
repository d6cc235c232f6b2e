/*
 * Robolectric tests of MeRelevantActivity. They check the gateway's alias and version rows,
 * confirm update requests through BWSimpleDialog, and check that a full data update puts back a
 * device deleted from the local database. Each test enters the home first, then opens the screen
 * through about(), which waits for its loading view to close.
 */
package com.jalmetec.smartfamily.smarthome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.guanyu.MeRelevantActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.BWSimpleDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About: versions, firmware update request, full resync of the local copy. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest extends SettingsTestSupport {

    private static Activity about() {
        Bundle b = new Bundle();
        b.putString("alias", "我的家");
        Activity about = start(MeRelevantActivity.class, b);
        awaitLoaded();
        return about;
    }

    @Test
    public void versionsAreShownAndAnUpToDateGatewaySaysSo() {
        enterHome();
        Activity about = about();
        assertEquals("我的家", ((TextView) about.findViewById(R.id.tv_relevant_gwsn)).getText().toString());
        assertEquals("3.0.12", ((TextView) about.findViewById(R.id.tv_relevant_gwver)).getText().toString());
        assertEquals("版本号:1.4.2", ((TextView) about.findViewById(R.id.tv_relevant_hubver)).getText().toString());
        // Tapping the gateway version row asks for confirmation; saying yes makes the gateway
        // answer that the version is already current.
        tap(about.findViewById(R.id.tv_relevant_gwver));
        tap(awaitDialog(BWSimpleDialog.class).findViewById(R.id.btn_simple_yes));
        awaitToast("已是最新版本");
    }

    @Test
    public void theHubIsUpdatedFromItsVersionRow() {
        enterHome();
        // The hub's version row has no id the test uses, so it is found by its text.
        clickText(about().getWindow().getDecorView(), "版本号:1.4.2");
        tap(awaitDialog(BWSimpleDialog.class).findViewById(R.id.btn_simple_yes));
        awaitToast("已是最新版本");
    }

    @Test
    public void updatingDataRefillsTheLocalCopyFromTheGateway() {
        enterHome();
        // The local copy is synced first, so the count taken next is the full device count.
        sync();
        DeviceInfoDao devices = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        int count = devices.loadAll().size();
        // Device 1 is deleted only locally, so only the update can bring it back.
        devices.delete(device(1));
        Activity about = about();
        tap(about.findViewById(R.id.tv_relevant_updatedata));
        tap(awaitDialog(BWSimpleDialog.class).findViewById(R.id.btn_simple_yes));
        // Waiting for the earlier count, rather than any growth, shows that the update restored
        // the deleted row and added no duplicates.
        await(() -> devices.loadAll().size() == count, 20);
        assertTrue(device(1) != null);
        // The screen closes its loading view 1.5 s after the fifth table came back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitLoaded();
    }
}
