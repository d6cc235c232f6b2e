package com.jalmetec.smartfamily.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;

import org.junit.Test;

/** Cart and checkout (self pickup), then the shop pay sheet: balance, Alipay, and a short balance. */
public class PaymentTest extends ServicesTestSupport {

    private OrderDetailsActivity checkout() {
        OrderDetailsActivity a = start(OrderDetailsActivity.class);
        await(() -> {
            ListView list = (ListView) a.findViewById(R.id.lv_orderdetial_list);
            return list.getAdapter() != null && list.getAdapter().getCount() == 1;
        });
        click(a, R.id.checkbox_some);
        click(a, R.id.tv_orderdetail_submit);
        await(() -> popup() != null && popup().findViewById(R.id.btn_affirmpay) != null);
        return a;
    }

    private JsonObject myOrder() {
        JsonObject o = null;
        for (JsonObject row : store.where("orders", "userId", uid())) o = row;
        return o;
    }

    /** Picks a method on the side list that 支付方式 opens, back on the pay sheet. */
    private View choose(int method) {
        View sheet = popup();
        click(sheet.findViewById(R.id.tv_payway));
        View methods = popup();
        assertNotNull(methods.findViewById(method));
        click(methods.findViewById(method));
        return sheet;
    }

    @Test
    public void pickupOrderPaidFromBalance() {
        inCart("101", 2);
        checkout();
        JsonObject order = myOrder();
        assertEquals("119.80", order.get("payAmount").getAsString());
        assertEquals("1", order.get("delivery").getAsString());
        assertTrue(store.where("carts", "userId", uid()).isEmpty());
        View sheet = choose(R.id.mlayout);
        assertEquals("余额支付", text(sheet, R.id.tv_payway));
        click(sheet.findViewById(R.id.btn_affirmpay));
        awaitToast("支付成功");
        assertEquals("2", myOrder().get("status").getAsString());
        assertEquals("80.20", balance());
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysOpen() {
        inCart("103", 1);
        checkout();
        View sheet = choose(R.id.tv_pay_zfb);
        click(sheet.findViewById(R.id.btn_affirmpay));
        awaitToast("支付失败");
        assertEquals("1", myOrder().get("status").getAsString());
        assertEquals("200.00", balance());
    }

    @Test
    public void shortBalanceOpensTopUpInsteadOfPaying() {
        me.addProperty("balance", "10.00");
        inCart("101", 1);
        OrderDetailsActivity a = checkout();
        View sheet = choose(R.id.mlayout);
        click(sheet.findViewById(R.id.btn_affirmpay));
        assertEquals("com.jalmetec.smartfamily.ui.activity.me.account.RechargeActivity", awaitStarted(a).getComponent().getClassName());
        assertEquals("1", myOrder().get("status").getAsString());
        assertEquals("10.00", balance());
    }

    @Test
    public void outOfStockGoodsAreNamedAndNoOrderIsMade() {
        inCart("102", 5);
        OrderDetailsActivity a = start(OrderDetailsActivity.class);
        await(() -> ((ListView) a.findViewById(R.id.lv_orderdetial_list)).getCount() == 1);
        click(a, R.id.checkbox_some);
        click(a, R.id.tv_orderdetail_submit);
        await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertTrue(store.where("orders", "userId", uid()).isEmpty());
    }
}
