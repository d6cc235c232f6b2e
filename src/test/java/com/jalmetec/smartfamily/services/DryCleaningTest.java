/*
 * Covers dry cleaning from start to end: the categories and their pages, a pickup booked at an
 * address returned as the address screen's result, paying from balance or cancelling in the order
 * centre, a double tap on the booking button, and a check on the shared HTTP client. Before a view
 * holder is read, row lays out the RecyclerView. The address helper adds an address for the
 * current user, and myDryOrder returns that user's last dry-cleaning order. The shop's side is
 * played by editing the order row directly. Then a new order centre screen is started to act on
 * it.
 */
package com.jalmetec.smartfamily.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ShippingAddressListItemBean;
import com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity.BespeakActivity;
import com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity.DryCleanerActivity;
import com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity.OrderCenterActivityList;
import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.conn.ManagedHttpClientConnection;
import cz.msebera.android.httpclient.impl.client.AbstractHttpClient;
import cz.msebera.android.httpclient.impl.conn.ConnectionShutdownException;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.protocol.HttpCoreContext;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Dry cleaning: browse the categories, book a pickup at a chosen address, then pay or cancel in the order centre. */
public class DryCleaningTest extends ServicesTestSupport {

    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // Without measure and layout no holders are bound, and findViewHolderForAdapterPosition
        // returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /**
     * Adds an address that is not the default, with a fresh id from the store. It is returned so a
     * test can hand it back as the chooser's result.
     */
    private JsonObject address() {
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(store.nextId()));
        a.addProperty("userId", uid());
        a.addProperty("name", "李四");
        a.addProperty("telePhoneNo", "13811112222");
        a.addProperty("area", "阳光花园");
        a.addProperty("detailAddress", "1号楼1单元101");
        a.addProperty("isDefault", "0");
        store.table("addresses").add(a);
        return a;
    }

    private JsonObject myDryOrder() {
        JsonObject o = null;
        // Walks every matching order and keeps the last one, which stays null while the user has
        // none.
        for (JsonObject row : store.where("dryOrders", "buyerId", uid())) o = row;
        return o;
    }

    @Test
    public void browseCategoriesAndServices() {
        DryCleanerActivity a = start(DryCleanerActivity.class);
        // findViewById is checked for null first, because the group may not be in the layout yet
        // when the wait starts.
        await(() -> ((RadioGroup) a.findViewById(R.id.radio_group)) != null && ((RadioGroup) a.findViewById(R.id.radio_group)).getChildCount() == 2);
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        // Three category pages are expected once the categories have loaded.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("上衣", pager.getAdapter().getPageTitle(0).toString());
    }

    @Test
    public void bookAPickupAtTheChosenAddressThenPayFromBalance() {
        JsonObject picked = address();
        BespeakActivity book = start(BespeakActivity.class);
        RecyclerView types = (RecyclerView) book.findViewById(R.id.my_type);
        await(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        // Chooses the first clothing type.
        click(row(types, 0).itemView.findViewById(R.id.my_rela));
        click(book, R.id.my_relayout);
        // Tapping the address row starts the address screen for a result. The test reads that
        // request and answers it itself.
        Intent chooser = shadowOf(book).getNextStartedActivityForResult().intent;
        assertEquals("com.jalmetec.smartfamily.ui.activity.me.shippingaddress.ShippingAddressActivity", chooser.getComponent().getClassName());
        ShippingAddressListItemBean chosen = new com.google.gson.Gson().fromJson(picked, ShippingAddressListItemBean.class);
        // Replies with result code 1 and a bean converted from the stored address row, as the
        // address screen would.
        shadowOf(book).receiveResult(chooser, 1, new Intent().putExtra("shippingAddressListItemBean", chosen));
        assertEquals("李四", text(book, R.id.tv_name));
        click(book, R.id.tv_time);
        // Each picker popup is confirmed with its finish button, keeping whatever value it already
        // shows.
        click(popup().findViewById(R.id.finish));
        click(book, R.id.tv_pickup);
        click(popup().findViewById(R.id.finish));
        assertEquals("上门取件", text(book, R.id.tv_pickup));
        click(book, R.id.bt_immediately);
        await(() -> myDryOrder() != null);
        JsonObject order = myDryOrder();
        assertEquals("李四", order.get("receivingUserName").getAsString());
        assertEquals(1, order.get("takeStatus").getAsInt());
        // Order money plus freight must make 25.00. BigDecimal adds the two strings without
        // floating-point rounding.
        assertEquals("25.00", new java.math.BigDecimal(order.get("orderMoney").getAsString()).add(new java.math.BigDecimal(order.get("freight").getAsString())).toPlainString());
        // The shop collects the clothes and prices the order (the shop's part).
        order.addProperty("status", 2);

        OrderCenterActivityList centre = start(OrderCenterActivityList.class);
        RecyclerView rv = (RecyclerView) centre.findViewById(R.id.my_recyclerview);
        // the balance payment compares the order with the balance the screen fetched
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 1
                && org.robolectric.util.ReflectionHelpers.getField(centre, "userBalance") != null);
        // The order now has status 2, which gives its row a payment button.
        click(row(rv, 0).itemView.findViewById(R.id.bt_payment));
        // The sheet is kept before the method list opens, because popup() then returns that list.
        View sheet = popup();
        click(sheet.findViewById(R.id.tv_payway));
        click(popup().findViewById(R.id.balance_layout));
        click(sheet.findViewById(R.id.btn_affirmpay));
        // Paying moves the order from status 2 to status 3.
        await(() -> myDryOrder().get("status").getAsInt() == 3);
        // cancelAnUnpaidOrder ends at 200.00 without paying. Taking the 25.00 total off 200.00
        // leaves 175.00, so the payment took both money and freight.
        assertEquals("175.00", balance());
    }

    /** A finger tap: down and up on the view, which a disabled button ignores. */
    private static void tap(View v) {
        // Both events happen at time 0 at point (1,1), so no delay lies between down and up.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs the work the up event queued, such as the click it triggers.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aSecondTapWhileTheBookingIsSentMakesNoSecondOrder() {
        address();
        BespeakActivity book = start(BespeakActivity.class);
        RecyclerView types = (RecyclerView) book.findViewById(R.id.my_type);
        await(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        click(row(types, 0).itemView.findViewById(R.id.my_rela));
        // No address is picked here, so the test waits for the screen to show the added address on
        // its own.
        await(() -> text(book, R.id.tv_name).equals("李四"));
        click(book, R.id.tv_time);
        click(popup().findViewById(R.id.finish));
        // Two taps come before any reply is handled, and only one order may be stored.
        tap(book.findViewById(R.id.bt_immediately));
        tap(book.findViewById(R.id.bt_immediately));
        // The order count is taken only once a dialog is showing.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, store.where("dryOrders", "buyerId", uid()).size());
    }

    @Test
    public void theFormsSharedClientTakesNoUserTokenFromAConnectionAnotherRequestReleased() {
        // the shared client's requests share one context; the connection stored there is released between two reads
        HttpContext shared = new BasicHttpContext();
        // A proxy connection that reports itself open but throws ConnectionShutdownException on
        // any other call, as a connection another request has released would.
        shared.setAttribute(HttpCoreContext.HTTP_CONNECTION, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ManagedHttpClientConnection.class}, (proxy, method, args) -> {
                    if (method.getName().equals("isOpen")) return true;
                    throw new ConnectionShutdownException();
                }));
        // Reads the static client the forms share.
        AsyncHttpClient client = ReflectionHelpers.getStaticField(TCHttpUtil.class, "asynClient");
        // Asking the client's user-token handler for a token from this context must give null
        // instead of throwing.
        assertNull(((AbstractHttpClient) client.getHttpClient()).getUserTokenHandler().getUserToken(shared));
    }

    @Test
    public void cancelAnUnpaidOrder() {
        JsonObject picked = address();
        BespeakActivity book = start(BespeakActivity.class);
        RecyclerView types = (RecyclerView) book.findViewById(R.id.my_type);
        await(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        // Chooses the second clothing type.
        click(row(types, 1).itemView.findViewById(R.id.my_rela));
        click(book, R.id.my_relayout);
        // Answers the address chooser with the added address, as in the payment test.
        shadowOf(book).receiveResult(shadowOf(book).getNextStartedActivityForResult().intent, 1, new Intent().putExtra("shippingAddressListItemBean",
                new com.google.gson.Gson().fromJson(picked, ShippingAddressListItemBean.class)));
        click(book, R.id.tv_time);
        click(popup().findViewById(R.id.finish));
        click(book, R.id.bt_immediately);
        await(() -> myDryOrder() != null);

        OrderCenterActivityList centre = start(OrderCenterActivityList.class);
        RecyclerView rv = (RecyclerView) centre.findViewById(R.id.my_recyclerview);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 1);
        click(row(rv, 0).itemView.findViewById(R.id.bt_cancel));
        // Cancelling moves the order to status 4.
        await(() -> myDryOrder().get("status").getAsInt() == 4);
        // Cancelling an unpaid order leaves the balance at 200.00.
        assertEquals("200.00", balance());

        // A new order centre loads the list again, so its row shows the stored state and not the
        // one left on screen.
        OrderCenterActivityList later = start(OrderCenterActivityList.class);
        RecyclerView again = (RecyclerView) later.findViewById(R.id.my_recyclerview);
        await(() -> again.getAdapter() != null && again.getAdapter().getItemCount() >= 1);
        View cancelled = row(again, 0).itemView;
        assertEquals("已取消", text(cancelled, R.id.tv_orderdetail_isInvoice));
        // A cancelled order shows neither the cancel button nor the pay button.
        assertFalse(cancelled.findViewById(R.id.bt_cancel).isShown() || cancelled.findViewById(R.id.bt_payment).isShown());
    }
}
