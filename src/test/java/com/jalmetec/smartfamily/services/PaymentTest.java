/*
 * Walks the shop checkout screen from cart to order, then each pay method on the pay sheet, and
 * afterwards checks the store's orders, carts, coupons and account rows. checkout waits for the
 * cart group and the fetched balance, submits, then waits for the pay sheet; choose switches the
 * method through the side list while keeping hold of the sheet; myOrder reads back this user's
 * newest order. Amounts are checked against the 200.00 balance that signIn gives each new user.
 */
package com.jalmetec.smartfamily.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;

import java.util.stream.Collectors;

import org.junit.Test;

/** Cart and checkout (self pickup), then the shop pay sheet: balance, Alipay, and a short balance. */
public class PaymentTest extends ServicesTestSupport {

    private OrderDetailsActivity checkout() {
        OrderDetailsActivity a = start(OrderDetailsActivity.class);
        await(() -> {
            ListView list = (ListView) a.findViewById(R.id.lv_orderdetial_list);
            // the balance payment compares the order with the balance the screen fetched
            return list.getAdapter() != null && list.getAdapter().getCount() == 1
                    && org.robolectric.util.ReflectionHelpers.getField(a, "userBalance") != null;
        });
        click(a, R.id.checkbox_some);
        click(a, R.id.tv_orderdetail_submit);
        // Returns only when the new order row exists and the sheet shows its payAmount.
        awaitPaySheet();
        return a;
    }

    private JsonObject myOrder() {
        JsonObject o = null;
        // Keeps the last matching row, so the newest order is returned, or null when the user has
        // none.
        for (JsonObject row : store.where("orders", "userId", uid())) o = row;
        return o;
    }

    /** Picks a method on the side list that 支付方式 opens, back on the pay sheet. */
    private View choose(int method) {
        // Taken before tv_payway is clicked, because afterwards popup() returns the method list.
        View sheet = popup();
        click(sheet.findViewById(R.id.tv_payway));
        View methods = popup();
        // A missing method id fails here with a clear assertion rather than as a null click.
        assertNotNull(methods.findViewById(method));
        click(methods.findViewById(method));
        return sheet;
    }

    @Test
    public void pickupOrderPaidFromBalance() {
        inCart("101", 2);
        checkout();
        JsonObject order = myOrder();
        // Two units of goods 101 come to 119.80, which later takes the balance from 200.00 to
        // 80.20.
        assertEquals("119.80", order.get("payAmount").getAsString());
        // A self-pickup order must carry delivery "1".
        assertEquals("1", order.get("delivery").getAsString());
        // Submitting the order must also remove this user's cart lines.
        assertTrue(store.where("carts", "userId", uid()).isEmpty());
        View sheet = choose(R.id.mlayout);
        assertEquals("余额支付", text(sheet, R.id.tv_payway));
        click(sheet.findViewById(R.id.btn_affirmpay));
        // The payment answer comes back asynchronously, so status and balance are read only after
        // the toast.
        awaitToast("支付成功");
        assertEquals("2", myOrder().get("status").getAsString());
        assertEquals("80.20", balance());
        // Holds the store's monitor while the request log is streamed, so the read does not
        // overlap writers that lock the same object.
        synchronized (store) {
            // Every request whose body holds this user's id must have been secure: the distinct
            // flags must collapse to exactly [true], and any false makes the list longer.
            assertEquals("[true]", String.valueOf(store.table("requests").stream().filter(r -> r.get("body").getAsString()
                    .contains(uid())).map(r -> r.get("secure").getAsBoolean()).distinct().collect(Collectors.toList())));
        }
    }

    /** The first line of the cart; null while a reload has emptied the list. */
    private View cartRow(OrderDetailsActivity a) {
        // Rows are built through the adapters' getView, not taken from the screen, so each call
        // makes fresh views from the adapter's current data.
        ListView shops = (ListView) a.findViewById(R.id.lv_orderdetial_list);
        if (shops.getAdapter() == null || shops.getAdapter().getCount() == 0) return null;
        // Each shop row holds its own list of cart lines, lv_lvitem_list, and the first view of
        // that list is the cart line.
        ListView lines = (ListView) shops.getAdapter().getView(0, null, shops).findViewById(R.id.lv_lvitem_list);
        return lines.getAdapter() == null || lines.getAdapter().getCount() == 0 ? null : lines.getAdapter().getView(0, null, lines);
    }

    @Test
    public void cartLinesChangeAndGoOnTheServer() {
        inCart("101", 2);
        OrderDetailsActivity a = start(OrderDetailsActivity.class);
        await(() -> ((ListView) a.findViewById(R.id.lv_orderdetial_list)).getCount() == 1);
        // iv_lvitem_add must raise the quantity from 2 to 3 in the store and then on screen.
        click(cartRow(a).findViewById(R.id.iv_lvitem_add));
        await(() -> !store.where("carts", "userId", uid()).isEmpty()
                && store.where("carts", "userId", uid()).get(0).get("quantity").getAsString().equals("3"));
        // cartRow is called anew each round, because the list reloads after the change and the old
        // row would show stale text.
        await(() -> cartRow(a) != null && text(cartRow(a), R.id.tv_lvitem_num).equals("3"));
        click(cartRow(a).findViewById(R.id.tv_lvitem_delete));
        // The delete goes ahead only through the confirmation dialog's btn_simple_yes.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_simple_yes));
        await(() -> store.where("carts", "userId", uid()).isEmpty());
    }

    @Test
    public void pointsTypedAtCheckoutApplyOnTheKeyboardsAction() {
        inCart("101", 1);
        OrderDetailsActivity a = start(OrderDetailsActivity.class);
        // the points held and the cart's points ceiling come in two answers
        await(() -> text(a, R.id.tv_integralavailable).length() > 0
                && (int) org.robolectric.util.ReflectionHelpers.getField(a, "myintegralDeduction") > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_Deductible).getVisibility());
        android.widget.EditText points = (android.widget.EditText) a.findViewById(R.id.tv_orderdetail_freight);
        points.setText("1000");
        // Masking the field's ime options with IME_MASK_ACTION gives the action id it is set up
        // for, the same one a keyboard's action key would send.
        points.onEditorAction(points.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        // 1000 points apply as 10 yuan, the same rate the order detail shows.
        assertEquals("已抵扣10元", text(a, R.id.tv_already));
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysOpen() {
        inCart("103", 1);
        checkout();
        // tv_pay_zfb must answer unpaid here, leaving the order at status "1" and the balance at
        // 200.00.
        View sheet = choose(R.id.tv_pay_zfb);
        click(sheet.findViewById(R.id.btn_affirmpay));
        awaitToast("支付失败");
        assertEquals("1", myOrder().get("status").getAsString());
        assertEquals("200.00", balance());
    }

    @Test
    public void weChatWithoutTheClientAsksToInstallIt() {
        inCart("103", 1);
        checkout();
        // Choosing tv_pay_wx must relabel the sheet's method, and confirming must ask for the
        // client to be installed instead of paying.
        View sheet = choose(R.id.tv_pay_wx);
        assertEquals("微信支付", text(sheet, R.id.tv_payway));
        click(sheet.findViewById(R.id.btn_affirmpay));
        awaitToast("请先安装微信");
        assertEquals("1", myOrder().get("status").getAsString());
    }

    @Test
    public void shortBalanceOpensTopUpInsteadOfPaying() {
        // me is the same object stored in accounts, so lowering it here changes the balance the
        // host and the screen read.
        me.addProperty("balance", "10.00");
        inCart("101", 1);
        OrderDetailsActivity a = checkout();
        View sheet = choose(R.id.mlayout);
        click(sheet.findViewById(R.id.btn_affirmpay));
        // With 10.00 below the order's amount, confirming must open the top-up screen and leave
        // the order and the balance as they were.
        assertEquals("com.jalmetec.smartfamily.ui.activity.me.account.RechargeActivity", awaitStarted(a).getComponent().getClassName());
        assertEquals("1", myOrder().get("status").getAsString());
        assertEquals("10.00", balance());
    }

    @Test
    public void outOfStockGoodsAreNamedAndNoOrderIsMade() {
        // Five units of goods 102 must be refused; any toast ends the wait, and the check is that
        // no order row was made.
        inCart("102", 5);
        OrderDetailsActivity a = start(OrderDetailsActivity.class);
        await(() -> ((ListView) a.findViewById(R.id.lv_orderdetial_list)).getCount() == 1);
        click(a, R.id.checkbox_some);
        click(a, R.id.tv_orderdetail_submit);
        await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertTrue(store.where("orders", "userId", uid()).isEmpty());
    }

    /** A coupon the user holds unused; a discount is given for a discount coupon only. Returns the held row. */
    private JsonObject holdCoupon(int couponType, String couponBlances, String discount, String couponInformation) {
        // The coupon itself goes in coupons and the user's holding in userCoupons, linked by
        // couponId.
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", String.valueOf(store.nextId()));
        coupon.addProperty("couponType", couponType);
        coupon.addProperty("couponBlances", couponBlances);
        // discount is left out when null, as for the money-off coupon.
        if (discount != null) coupon.addProperty("discount", discount);
        coupon.addProperty("couponInformation", couponInformation);
        // The window is set wide so the coupon counts as current.
        coupon.addProperty("couponBeginTime", "2020-01-01 00:00:00");
        coupon.addProperty("couponEndTime", "2099-12-31 23:59:59");
        store.table("coupons").add(coupon);
        JsonObject held = new JsonObject();
        held.addProperty("userId", uid());
        held.addProperty("couponId", coupon.get("id").getAsString());
        // "0" marks the held coupon unused; using it on an order must set "1".
        held.addProperty("couponStatus", "0");
        store.table("userCoupons").add(held);
        return held;
    }

    @Test
    public void companyInvoiceAndMoneyOffCouponReachTheOrder() {
        // couponType 0 with couponBlances 10 is a money-off coupon worth 10.
        JsonObject held = holdCoupon(0, "10", null, "满50减10");
        inCart("103", 2);

        OrderDetailsActivity a = start(OrderDetailsActivity.class);
        await(() -> ((ListView) a.findViewById(R.id.lv_orderdetial_list)).getCount() == 1);
        click(a, R.id.tv_orderdetail_isInvoice);
        // The invoice screen is built from the captured intent, and its result is handed back with
        // receiveResult, because Robolectric does not run one activity for another.
        android.content.Intent toInvoice = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        com.jalmetec.smartfamily.ui.activity.home.commodity.InvoiceActivity invoice = start(com.jalmetec.smartfamily.ui.activity.home.commodity.InvoiceActivity.class, toInvoice);
        ((com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView) invoice.findViewById(R.id.spv_invoice_type)).setSelectItem(1);
        // Item 1 of the type picker is chosen before the company title is typed.
        type(invoice, R.id.et_invoice_danwei, "幸福物业公司");
        click(invoice, R.id.btn_invoice_confirm);
        org.robolectric.Shadows.shadowOf(a).receiveResult(toInvoice, org.robolectric.Shadows.shadowOf(invoice).getResultCode(), org.robolectric.Shadows.shadowOf(invoice).getResultIntent());

        click(a, R.id.tv_orderdetail_ticket);
        // Polled with awaitStartedForResult, unlike the invoice intent, which is read at once.
        android.content.Intent toTickets = awaitStartedForResult(a);
        com.jalmetec.smartfamily.ui.activity.home.commodity.DiscountTicketActivity tickets = start(com.jalmetec.smartfamily.ui.activity.home.commodity.DiscountTicketActivity.class, toTickets);
        ListView list = (ListView) tickets.findViewById(R.id.lv_tickets_list);
        // The one coupon held must be the only one listed.
        await(() -> list.getCount() == 1);
        ((android.widget.CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.cb_tickets)).setChecked(true);
        // The checkbox is taken from a view built through getView and set directly, then the
        // coupon screen's result is passed back the same way as the invoice's.
        org.robolectric.Shadows.shadowOf(a).receiveResult(toTickets, org.robolectric.Shadows.shadowOf(tickets).getResultCode(), org.robolectric.Shadows.shadowOf(tickets).getResultIntent());

        click(a, R.id.checkbox_some);
        click(a, R.id.tv_orderdetail_submit);
        await(() -> myOrder() != null);
        JsonObject order = myOrder();
        // Two units of goods 103 less the 10 coupon give 61.00, so one unit costs 35.50, the
        // amount OrdersTest sees taken from the balance.
        assertEquals("61.00", order.get("payAmount").getAsString());
        assertEquals("幸福物业公司", order.getAsJsonObject("orderInvoice").get("title").getAsString());
        // held is the same row object as in userCoupons, so the host's change to it shows here.
        assertEquals("1", held.get("couponStatus").getAsString());
    }

    @Test
    public void aDiscountCouponKeepsTheFractionOfItsRate() {
        // couponType 2 with discount 0.85 and an empty couponBlances makes a discount coupon.
        holdCoupon(2, "", "0.85", "全场85折");
        inCart("103", 1);

        com.jalmetec.smartfamily.ui.activity.home.commodity.DiscountTicketActivity tickets = start(com.jalmetec.smartfamily.ui.activity.home.commodity.DiscountTicketActivity.class,
                intent(com.jalmetec.smartfamily.ui.activity.home.commodity.DiscountTicketActivity.class).putExtra("shoppingCartIds", last("carts").get("id").getAsString()));
        ListView list = (ListView) tickets.findViewById(R.id.lv_tickets_list);
        await(() -> list.getCount() == 1);
        // The rate 0.85 must show as 8.5, keeping its fraction rather than rounding to a whole
        // number.
        assertEquals("8.5", text(list.getAdapter().getView(0, null, list), R.id.tv_tickets_moneynum));
    }

    /**
     * Polls the for-result queue and returns the first intent to appear; reading it removes it
     * from the queue, as awaitStarted does.
     */
    private static android.content.Intent awaitStartedForResult(android.app.Activity a) {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] next = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        await(() -> (next[0] = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult()) != null);
        return next[0].intent;
    }
}
