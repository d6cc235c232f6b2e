package com.jalmetec.smartfamily.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.me.account.RechargeActivity;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import org.junit.Test;

/** Job 6: app-wide init with the SDK stand-ins, and top-up through the billing stand-ins, which answer unpaid. */
public class AppInitTest extends AccountTestSupport {

    @Test
    public void theApplicationInitialisesItsSdks() {
        assertNotNull(MyApp.getMycontext());
        assertEquals(MyApp.getMycontext().getResources().getDisplayMetrics().density, ZXingLibrary.density, 0.001f);
    }

    private RechargeActivity rechargeForm(JsonObject account) {
        signedIn(account);
        RechargeActivity recharge = start(RechargeActivity.class);
        type(recharge, R.id.tv__moneynum, "50");
        TextView credited = (TextView) recharge.findViewById(R.id.money);
        await(() -> "50.00".equals(credited.getText().toString()));
        click(recharge, R.id.bt_Recharge);
        return recharge;
    }

    private static PopupWindow latestPopup() {
        return org.robolectric.Shadows.shadowOf(MyApp.getMycontext()).getLatestPopupWindow();
    }

    @Test
    public void anAlipayTopUpStaysUnpaidAndLeavesTheBalance() {
        JsonObject account = account(newPhone(), "pw");
        rechargeForm(account);
        click(latestPopup().getContentView().findViewById(R.id.btn_affirmpay));
        awaitToast("支付失败");
        JsonObject order = store.find("recharges", "userId", account.get("userId").getAsString());
        assertEquals("1", order.get("way").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals("0.00", account.get("balance").getAsString());
    }

    @Test
    public void aWechatTopUpWithoutWechatSaysSo() {
        JsonObject account = account(newPhone(), "pw");
        rechargeForm(account);
        click(latestPopup().getContentView().findViewById(R.id.tv_payway));
        click(latestPopup().getContentView().findViewById(R.id.tv_pay_wx));
        TextView payway = (TextView) latestPopup().getContentView().findViewById(R.id.tv_payway);
        assertEquals("微信", payway.getText().toString());
        click(latestPopup().getContentView().findViewById(R.id.btn_affirmpay));
        awaitToast("你没有安装微信,请先安装微信");
        assertEquals("2", store.find("recharges", "userId", account.get("userId").getAsString()).get("way").getAsString());
        assertEquals("0.00", account.get("balance").getAsString());
    }
}
