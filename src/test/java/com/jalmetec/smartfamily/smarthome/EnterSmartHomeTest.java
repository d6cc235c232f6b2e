/*
 * Covers reaching the gateway list. HomeHandler logs in with the stored phone and opens
 * BWMainActivity; the tests also cover switching phones on one install and the first-visit guide.
 * The login state and flags live in SharePreferenceUtils, so each test sets the token, the read
 * flag or the login before it starts a screen.
 */
package com.jalmetec.smartfamily.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.main.BWMainActivity;
import com.jalmetec.smartfamily.ui.fragment.hadler.HomeHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the home tile's handler to the gateway list. */
@RunWith(RobolectricTestRunner.class)
public class EnterSmartHomeTest extends SmartHomeTestSupport {

    @Test
    public void registeredPhoneLogsInAndSeesItsGateways() {
        connect();
        phone(OWNER);
        // An empty token forces a fresh login. The read flag set to true keeps the guide from
        // covering the list.
        SharePreferenceUtils.setBaiweiToken("");
        SharePreferenceUtils.setIsRead(true);
        // A plain set-up Activity gives HomeHandler a context whose started intents the test can
        // read.
        Activity tile = Robolectric.buildActivity(Activity.class).setup().get();

        new HomeHandler(tile).sendEmptyMessage(0);

        // already registered (1073750017) -> password login -> gateway list
        Intent next = awaitStarted(tile);
        // After the login, a non-empty token must be stored and the login-success flag set.
        assertEquals(BWMainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SharePreferenceUtils.getBaiweiToken().isEmpty());
        assertTrue(SharePreferenceUtils.getIsLoginBWSuccess());

        BWMainActivity main = start(BWMainActivity.class, next);
        ListView list = (ListView) main.findViewById(R.id.lv_main_gatewaylist);
        await(() -> list.getAdapter().getCount() == 2, 15);
        // Row 0 is the online home gateway and row 1 the offline office one; on the owner's row
        // the action offers unbinding.
        View home = row(list, 0), office = row(list, 1);
        assertEquals("我的家", ((TextView) home.findViewById(R.id.tv_item_gatewayname)).getText().toString());
        assertEquals("设备状态:在线", ((TextView) home.findViewById(R.id.tv_item_gatewaystatus)).getText().toString());
        assertEquals("设备状态:离线", ((TextView) office.findViewById(R.id.tv_item_gatewaystatus)).getText().toString());
        assertEquals("解绑网关", ((TextView) home.findViewById(R.id.tv_gateway_delete)).getText().toString());
    }

    @Test
    public void anotherPhoneOnTheSameInstallSeesItsOwnGateways() {
        // Phone 13700000000 sees no gateways; afterwards the owner on the same install must still
        // see its 2.
        enterSmartHome("13700000000", 0);
        // the new phone's platform token is still stored: refused for the owner, who logs in by password
        enterSmartHome(OWNER, 2);
    }

    @Test
    public void firstVisitShowsTheGuideUntilTapped() {
        login(OWNER);
        SharePreferenceUtils.setIsRead(false);
        // With the read flag false the guide is visible on start. Tapping it hides the guide and
        // stores the flag as true.
        BWMainActivity main = start(BWMainActivity.class, new Intent());
        View guide = main.findViewById(R.id.fl_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        main.findViewById(R.id.iv_main_guide).performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertTrue(SharePreferenceUtils.getIsRead());
    }
}
