/*
 * Drives the order screens against rows in the shared store, then checks both what the screens
 * show and how the store's rows change. placeOrder goes through the real checkout screen to make
 * an unpaid order, and firstOrder finds that order's row in the "my orders" list; the other tests
 * add order rows by hand. The store hands back its own row objects, so a test can keep the
 * JsonObject it got and poll it while the host updates that row in place. Each test relies on the
 * fresh user from signIn having no orders except the ones it makes.
 */
package com.jalmetec.smartfamily.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.AllIndentActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.ApplyRefundActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.IndentDetailActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.RefundProgressActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Shop orders as "my orders" shows them: cancel, pay, apply for a refund, follow its progress. */
public class OrdersTest extends ServicesTestSupport {

    /** Places a self-pickup order for the goods in the cart and leaves its pay sheet closed. */
    private JsonObject placeOrder(String goodsId, int quantity) {
        // The cart line must be in the store before the checkout screen is set up, because that
        // screen loads the cart during setup.
        inCart(goodsId, quantity);
        OrderDetailsActivity a = start(OrderDetailsActivity.class);
        // Waits until the cart's single group has loaded, so the submit below acts on it.
        await(() -> ((ListView) a.findViewById(R.id.lv_orderdetial_list)).getCount() == 1);
        click(a, R.id.checkbox_some);
        click(a, R.id.tv_orderdetail_submit);
        // awaitPaySheet returns only once the order row exists and the sheet shows its amount, so
        // the close below hits this order's sheet.
        awaitPaySheet();
        // Closing the sheet without paying leaves the order unpaid, which the cancel test depends
        // on.
        click(popup().findViewById(R.id.ib_payfees_close));
        // Returns the newest row of the whole orders table, which is this order only while no
        // other row was added after it.
        return last("orders");
    }

    /**
     * Waits for exactly one item, so a second order for this user makes the wait time out.
     */
    private static RecyclerView.ViewHolder firstOrder(AllIndentActivity a) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.lv_indent_list);
        await(() -> rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // A RecyclerView creates view holders only during layout, and nothing lays it out here, so
        // it is measured and laid out by hand at 480 by 1600; without this,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void orderDetailShowsItsDiscountApartFromThePoints() {
        // One order line for the order's orderDetailVos array, built by hand rather than through
        // checkout.
        JsonObject line = new JsonObject();
        line.addProperty("id", String.valueOf(store.nextId()));
        line.addProperty("goodsId", "103");
        line.addProperty("merchantId", "1");
        line.addProperty("quantity", "1");
        JsonObject order = new JsonObject();
        order.addProperty("orderNumber", "S" + store.nextId());
        order.addProperty("userId", uid());
        // totalMoney 120.00 against payAmount 100.00 leaves 20.00, which the screen must show as
        // 10.00 of discount and 10 yuan of points, not as one figure.
        order.addProperty("totalMoney", "120.00");
        // a 10 yuan coupon and 1000 points (10 yuan)
        order.addProperty("payAmount", "100.00");
        order.addProperty("integralCode", 1000);
        order.addProperty("returnIntegration", 0);
        order.addProperty("status", "2");
        order.add("orderDetailVos", new com.google.gson.JsonArray());
        order.getAsJsonArray("orderDetailVos").add(line);
        // Adding the row straight to the table makes it visible to the host without going through
        // checkout.
        store.table("orders").add(order);
        IndentDetailActivity detail = start(IndentDetailActivity.class,
                intent(IndentDetailActivity.class).putExtra("ordernumber", order.get("orderNumber").getAsString()));
        // The discount text stays empty until the detail answer arrives, so a non-empty text marks
        // the load as done.
        await(() -> text(detail, R.id.tv_indentdetail_youhui).length() > 0);
        assertEquals("已优惠10.00元", text(detail, R.id.tv_indentdetail_youhui));
        assertEquals("已抵扣10元", text(detail, R.id.tv_indentdetail_reducecredits));
        // The row carries no invoice fields, and for that the screen must show 不开发票.
        assertEquals("不开发票", text(detail, R.id.tv_indentdetail_invoice));
    }

    @Test
    public void theShippedOrderShowsItsShippingAndNoInvoiceForAnEmptyTitle() {
        // No row is added here, so the details come from whatever the store already holds under
        // this order number.
        IndentDetailActivity detail = start(IndentDetailActivity.class,
                intent(IndentDetailActivity.class).putExtra("ordernumber", "S20261201951"));
        await(() -> text(detail, R.id.tv_indentdetail_invoice).length() > 0);
        assertEquals("不开发票", text(detail, R.id.tv_indentdetail_invoice));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_wuliu).getVisibility());
        assertEquals("扬州转运中心 已出发, 下一站 幸福小区驿站", text(detail, R.id.tv_indentdetail_wuliu));
    }

    @Test
    public void cancelAnUnpaidOrderPutsTheGoodsBack() {
        // Stock is read before ordering, so the test works with any starting stock; ordering 2
        // must lower it by exactly 2, and cancelling must raise it back.
        int stock = store.find("goods", "id", "103").get("goodsIntrade").getAsInt();
        JsonObject order = placeOrder("103", 2);
        assertEquals(stock - 2, store.find("goods", "id", "103").get("goodsIntrade").getAsInt());
        AllIndentActivity mine = start(AllIndentActivity.class);
        RecyclerView.ViewHolder row = firstOrder(mine);
        // On an unpaid order btn_tuiqian must read 去付款; the same button reads 申请退款 and then 退款进度
        // in the later states of the next test.
        assertEquals("去付款", text(row.itemView, R.id.btn_tuiqian));
        click(row.itemView.findViewById(R.id.btn_cancel));
        // The cancel button first asks for confirmation; the cancel goes ahead only through the
        // latest dialog's positive button.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // the host marks the order cancelled, then puts its goods back
        await(() -> order.get("status").getAsString().equals("0") && store.find("goods", "id", "103").get("goodsIntrade").getAsInt() == stock);
    }

    @Test
    public void payFromMyOrdersThenApplyForARefundAndFollowIt() {
        JsonObject order = placeOrder("103", 1);
        AllIndentActivity mine = start(AllIndentActivity.class);
        // the balance payment compares the order with the balance the list fetched
        RecyclerView orders = (RecyclerView) mine.findViewById(R.id.lv_indent_list);
        // Reads the adapter's private userBalance by reflection, because nothing on screen shows
        // when the balance answer has come in.
        await(() -> orders.getAdapter() != null && org.robolectric.util.ReflectionHelpers.getField(orders.getAdapter(), "userBalance") != null);
        RecyclerView.ViewHolder row = firstOrder(mine);
        click(row.itemView.findViewById(R.id.btn_tuiqian));
        // Kept, because once tv_payway opens the method list, popup() returns that list instead of
        // the sheet.
        View sheet = popup();
        click(sheet.findViewById(R.id.tv_payway));
        // mlayout is the balance method, the one PaymentTest checks to read 余额支付.
        click(popup().findViewById(R.id.mlayout));
        click(sheet.findViewById(R.id.btn_affirmpay));
        await(() -> order.get("status").getAsString().equals("2"));
        // 200.00 from signIn minus 164.50 means one unit of goods 103 took 35.50.
        assertEquals("164.50", balance());

        // A fresh list screen is started, so its row is built from the paid status the host now
        // returns.
        AllIndentActivity again = start(AllIndentActivity.class);
        RecyclerView.ViewHolder paid = firstOrder(again);
        assertEquals("申请退款", text(paid.itemView, R.id.btn_tuiqian));
        click(paid.itemView.findViewById(R.id.btn_tuiqian));
        // The refund screen is started for a result, so its intent sits in the for-result queue,
        // not the plain started queue.
        Intent apply = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(ApplyRefundActivity.class.getName(), apply.getComponent().getClassName());
        ApplyRefundActivity refund = start(ApplyRefundActivity.class, apply);
        type(refund, R.id.et_applyrefund_reason, "买错了");
        click(refund, R.id.btn_applyrefund_submit);
        // isrefund must reach "3" and the typed reason must reach the row before the list is
        // checked again.
        await(() -> order.get("isrefund").getAsString().equals("3") && order.has("refundReason"));
        assertEquals("买错了", order.get("refundReason").getAsString());

        AllIndentActivity later = start(AllIndentActivity.class);
        RecyclerView.ViewHolder refunding = firstOrder(later);
        assertEquals("退款进度", text(refunding.itemView, R.id.btn_tuiqian));
        click(refunding.itemView.findViewById(R.id.btn_tuiqian));
        // The progress page is started with a plain start, unlike the refund screen, so
        // awaitStarted finds it.
        RefundProgressActivity progress = start(RefundProgressActivity.class, awaitStarted(later));
        WebView page = webView(progress.getWindow().getDecorView());
        // Only the page name and the order number are checked, not the host part of the address.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("ApplyRefundSchedule.html?orderno=" + order.get("orderNumber").getAsString()));
    }

    @Test
    public void aRefundWithAPhotoSendsItAndLeavesNoUploadThreadRunning() throws Exception {
        // A bare row with isrefund "2" and no lines is all the refund screen needs to submit.
        JsonObject order = new JsonObject();
        order.addProperty("orderNumber", "S" + store.nextId());
        order.addProperty("userId", uid());
        order.addProperty("isrefund", "2");
        store.table("orders").add(order);
        ApplyRefundActivity refund = start(ApplyRefundActivity.class,
                intent(ApplyRefundActivity.class).putExtra("ordernumber", order.get("orderNumber").getAsString()));
        // Three bytes are enough, because only the sending and encoding of the file are checked,
        // not its content.
        File photo = File.createTempFile("refund", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // The broadcast is delivered synchronously on this thread, so the screen holds the photo
        // path before submit is clicked.
        LocalBroadcastManager.getInstance(refund).sendBroadcastSync(new Intent("add.business.select.image.action")
                .putStringArrayListExtra("photos", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        type(refund, R.id.et_applyrefund_reason, "买错了");
        click(refund, R.id.btn_applyrefund_submit);
        await(() -> order.get("isrefund").getAsString().equals("3") && refund.isFinishing());
        assertEquals(1, order.getAsJsonArray("refundImages").size());
        // The upload must arrive as a data URI with a JPEG base64 prefix in the newest pictures
        // row.
        assertTrue(last("pictures").get("imageCode").getAsString().startsWith("data:image/jpeg;base64,"));
        // Every thread whose class is nested in ApplyRefundActivity (name starting with its name
        // and $) must have ended, so the upload work does not outlive the test.
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().startsWith(ApplyRefundActivity.class.getName() + "$")));
    }
}
