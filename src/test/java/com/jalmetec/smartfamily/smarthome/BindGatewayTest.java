/*
 * Covers adding a gateway to an account and leaving one, all from the gateway list screen. A
 * gateway can be added by a scanned QR code or by a search on the local network. A gateway held by
 * another account is refused, and a member can quit one. scan puts the code in the system property
 * stub.qr.code before CaptureActivity is built, and noCode clears it after each test. Each action
 * passes through a confirmation dialog whose yes button is clicked. The outcome is checked by
 * toast text or by the list's row count.
 */
package com.jalmetec.smartfamily.smarthome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.activity.CaptureActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.main.BWMainActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.main.LocalSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Bind a gateway by its QR code, then dissolve it; a member leaves; a bound one is refused. */
@RunWith(RobolectricTestRunner.class)
public class BindGatewayTest extends SmartHomeTestSupport {

    /**
     * Runs after every test, so a code set by scan cannot leak into the next test.
     */
    @After
    public void noCode() {
        System.clearProperty("stub.qr.code");
    }

    /** "+" -> scan: the stand-in scanner answers with the code given for the run. */
    private void scan(BWMainActivity main, String code) {
        // The property is set before the scanner activity is built from the intent, so the code is
        // in place when that activity runs.
        System.setProperty("stub.qr.code", code);
        // The right title icon opens the add-gateway dialog; its QR entry makes main start an
        // activity for a result.
        main.findViewById(R.id.iv_base_right).performClick();
        click(latestDialog(), R.id.tv_addgateway_qr);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        // Robolectric only records the started intent. The scanner is therefore built from that
        // intent, and its result code and intent are handed back to main through receiveResult, as
        // the system would do.
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        shadowOf(main).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void ownerBindsByQrCodeAndDissolves() {
        // gatewayList is given 2, the row count the owner starts with.
        BWMainActivity main = gatewayList(OWNER, 2);
        ListView list = (ListView) main.findViewById(R.id.lv_main_gatewaylist);

        scan(main, NEW_SN);
        Dialog ask = latestDialog();
        // The confirm dialog shows the scanned sn after the "sn号:" prefix.
        assertEquals("sn号:" + NEW_SN, ((TextView) ask.findViewById(R.id.tv_simple_title)).getText().toString());
        click(ask, R.id.btn_simple_yes);
        // A third row, at index 2, is the newly bound gateway under the name 新网关.
        await(() -> list.getAdapter().getCount() == 3, 15);
        assertEquals("新网关", ((TextView) row(list, 2).findViewById(R.id.tv_item_gatewayname)).getText().toString());

        // Dissolving it from its own row brings the list back to two rows.
        row(list, 2).findViewById(R.id.tv_gateway_delete).performClick();
        click(latestDialog(), R.id.btn_simple_yes);
        awaitToast("解散成功!");
        await(() -> list.getAdapter().getCount() == 2, 15);
    }

    @Test
    public void ownerFindsAGatewayOnTheLanAndBindsIt() {
        BWMainActivity main = gatewayList(OWNER, 2);
        ListView list = (ListView) main.findViewById(R.id.lv_main_gatewaylist);
        main.findViewById(R.id.iv_base_right).performClick();
        click(latestDialog(), R.id.tv_addgateway_local);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        LocalSearchActivity search = start(LocalSearchActivity.class, request.intent);
        ListView found = (ListView) search.findViewById(R.id.lv_localsearch_list);
        await(() -> found.getAdapter().getCount() == 2, 20);
        // The search lists two gateways, so the row to bind is picked by whether its sn text
        // contains NEW_SN, not by its position.
        int pos = ((TextView) row(found, 0).findViewById(R.id.tv_item_snnum)).getText().toString().contains(NEW_SN) ? 0 : 1;

        row(found, pos).findViewById(R.id.cv_local_gateway).performClick();
        click(latestDialog(), R.id.btn_simple_yes);
        awaitToast("绑定成功!");
        // The search screen must end with LOCALSEARCH_RESULTCODE. That result is passed to main by
        // hand so main reloads its list to three rows.
        assertEquals(LocalSearchActivity.LOCALSEARCH_RESULTCODE, shadowOf(search).getResultCode());
        shadowOf(main).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        await(() -> list.getAdapter().getCount() == 3, 15);
    }

    @Test
    public void aGatewayBoundToSomeoneElseIsRefused() {
        BWMainActivity main = gatewayList(MEMBER, 1);
        // BW20170002 is expected to be bound already, so confirming the bind ends in the refusal
        // toast.
        scan(main, "BW20170002");
        click(latestDialog(), R.id.btn_simple_yes);
        awaitToast("该网关已经被绑定!");
    }

    @Test
    public void memberLeavesTheGateway() {
        BWMainActivity main = gatewayList(MEMBER, 1);
        ListView list = (ListView) main.findViewById(R.id.lv_main_gatewaylist);
        // For a member, the row's action reads 退出网关, and confirming it leaves the gateway instead
        // of dissolving it.
        assertEquals("退出网关", ((TextView) row(list, 0).findViewById(R.id.tv_gateway_delete)).getText().toString());
        row(list, 0).findViewById(R.id.tv_gateway_delete).performClick();
        click(latestDialog(), R.id.btn_simple_yes);
        awaitToast("退出成功!");
    }
}
