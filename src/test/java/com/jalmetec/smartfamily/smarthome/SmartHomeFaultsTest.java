/*
 * Robolectric tests of login fallbacks and error paths. Four tests drive the smart-home tile
 * through HomeHandler, sending message 0 from a bare Activity and waiting for the screen it starts
 * or the toast it shows: a stale token, a wrong platform password and an unregistered phone. One
 * reconnects through ServiceConnectModel, one opens the gateway list as a visitor outside the
 * validity period, and one checks that DoorMessageModel returns only the asked lock's records.
 */
package com.jalmetec.smartfamily.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.bw.smartlife.sdk.bean.DoorRecord;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.helper.PasswordHelp;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message.door.IDoorMessageListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.ServiceConnectModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.message.door.DoorMessageModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.main.BWMainActivity;
import com.jalmetec.smartfamily.ui.fragment.hadler.HomeHandler;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules and error paths of the smart home. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeFaultsTest extends SmartHomeTestSupport {

    @Test
    public void aStaleTokenFallsBackToThePasswordLogin() {
        // connect() comes first, then phone() stores the phone that the tile's login uses.
        connect();
        phone(OWNER);
        SharePreferenceUtils.setBaiweiToken("stale-token");
        Activity tile = Robolectric.buildActivity(Activity.class).setup().get();
        // Message 0 starts the tile's login chain; awaitStarted then waits for the intent of the
        // screen it opens.
        new HomeHandler(tile).sendEmptyMessage(0);
        Intent next = awaitStarted(tile);
        assertEquals(BWMainActivity.class.getName(), next.getComponent().getClassName());
        // The rejected token is replaced by a new one from the password login.
        assertNotEquals("stale-token", SharePreferenceUtils.getBaiweiToken());
    }

    @Test
    public void aWrongPlatformPasswordIsShownAndNothingOpens() {
        // the member's platform password is not the default one
        connect();
        phone(MEMBER);
        // No token is stored, so the tile goes straight to the password login, which fails for
        // this member.
        SharePreferenceUtils.setBaiweiToken("");
        Activity tile = Robolectric.buildActivity(Activity.class).setup().get();
        new HomeHandler(tile).sendEmptyMessage(0);
        awaitToast("登录失败!");
        // Null means the failed login started no activity at all.
        assertNull(shadowOf(tile).getNextStartedActivity());
    }

    @Test
    public void aNewPhoneRegisters() {
        connect();
        phone("13700000000");
        SharePreferenceUtils.setBaiweiToken("");
        Activity tile = Robolectric.buildActivity(Activity.class).setup().get();
        new HomeHandler(tile).sendEmptyMessage(0);
        // not registered yet -> registered with the default password -> password login -> gateway list
        assertEquals(BWMainActivity.class.getName(), awaitStarted(tile).getComponent().getClassName());
        // The relay now knows the phone as a user, which shows the registration step ran before
        // the login.
        assertTrue(home().user("13700000000") != null);
    }

    @Test
    public void aReconnectLogsInAgainWithTheDefaultPassword() {
        phone(OWNER);
        PasswordHelp.savePassword(OWNER, "DEFAULT_PASSWORD", false);
        SharePreferenceUtils.setBaiweiToken("stale-token");
        SharePreferenceUtils.setIsLoginBWSuccess(true);
        SharePreferenceUtils.setIsAtGW(false);
        new ServiceConnectModel().requestData();
        // Waits for a new token, then checks that the relay maps it to a user, so it came from a
        // real login.
        await(() -> !"stale-token".equals(SharePreferenceUtils.getBaiweiToken()), 15);
        assertTrue(home().userByToken(SharePreferenceUtils.getBaiweiToken()) != null);
    }

    @Test
    public void aVisitorOutsideTheValidityPeriodIsTurnedAway() {
        login(EXPIRED);
        SharePreferenceUtils.setIsRead(true);
        BWMainActivity main = start(BWMainActivity.class, new Intent());
        ListView list = (ListView) main.findViewById(R.id.lv_main_gatewaylist);
        // The adapter is null until the list has loaded, so the wait checks for it before counting
        // rows.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 15);
        row(list, 0).findViewById(R.id.cv_gateway).performClick();
        awaitToast("用户不在有效期!");
        // After the refusal toast no gateway screen has been started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void doorRecordsAreOnlyThoseOfTheLockAsked() {
        loginGateway(OWNER, HOME_SN);
        Recorder<IDoorMessageListener> r = new Recorder<>(IDoorMessageListener.class);
        // Asks for the records of device 5; the recorder's call 0 is the first onDoorSuccess
        // report.
        new DoorMessageModel(r.listener).requestData(0, 5);
        @SuppressWarnings("unchecked")
        List<DoorRecord> lock = (List<DoorRecord>) r.await(0, "onDoorSuccess")[0];
        // Lock 5 has two records, and the first one has the date and time checked below.
        assertEquals(2, lock.size());
        assertEquals("2017-06-11", lock.get(0).getDate());
        assertEquals("07:45:40", lock.get(0).getTime());

        new DoorMessageModel(r.listener).requestData(0, 6);
        // The second request reports to the same recorder, so call 1 holds its result: lock 6 has
        // no records.
        assertEquals(0, ((List<?>) r.await(1, "onDoorSuccess")[0]).size());
    }
}
