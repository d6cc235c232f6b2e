/*
 * Pays property fee bills on the fee screen and checks the bill row and the balance afterwards.
 * myBill adds an unpaid bill for the user's building, and openPaySheet finds that bill's row by
 * fee name and opens its pay sheet. Each test then pays from balance, closes the sheet without
 * paying, or pays with part of the resident's points.
 */
package com.jalmetec.smartfamily.services;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.payfee.PayFeesActivity;

import org.junit.Test;

/** Property fees: the bills of my building grouped by year, and paying one. */
public class FeesTest extends ServicesTestSupport {

    /**
     * The fresh id also makes the fee name unique, so openPaySheet finds exactly this row. The
     * amount is stored with the 元 suffix, so "45.50" becomes "45.50元".
     */
    private JsonObject myBill(String amount) {
        JsonObject bill = new JsonObject();
        String id = String.valueOf(store.nextId());
        bill.addProperty("id", id);
        bill.addProperty("feeChargeObjectId", "E");
        bill.addProperty("billNumber", "E" + id);
        bill.addProperty("userId", uid());
        bill.addProperty("buildingId", "1011");
        bill.addProperty("feeName", "电费" + id);
        bill.addProperty("feeTimeframe", "2026-11-30");
        bill.addProperty("feeTradeDebtors", amount + "元");
        bill.addProperty("payStatus", "0");
        store.table("bills").add(bill);
        return bill;
    }

    private View openPaySheet(PayFeesActivity a, String feeName) {
        ListView lv = (ListView) a.findViewById(R.id.lv_patfees_listview);
        // Waits until the adapter holds at least three rows before it scans them.
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 3);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Builds each row's view from the adapter to read its fee name, without laying the
            // list out.
            View row = lv.getAdapter().getView(i, null, lv);
            if (text(row, R.id.tv_item_paytype).equals(feeName)) {
                // The row must still show the unpaid action before it is clicked.
                assertEquals("去缴费", text(row, R.id.tv_item_payStatus));
                click(row.findViewById(R.id.tv_item_payStatus));
                return popup();
            }
        }
        // Fails the test when no row has that fee name.
        throw new AssertionError("no bill " + feeName);
    }

    @Test
    public void billPaidFromBalance() {
        JsonObject bill = myBill("45.50");
        PayFeesActivity a = start(PayFeesActivity.class);
        // the balance payment compares the bill with the balance the screen fetched
        await(() -> org.robolectric.util.ReflectionHelpers.getField(a, "userBalance") != null);
        View sheet = openPaySheet(a, bill.get("feeName").getAsString());
        assertEquals("¥45.50", text(sheet, R.id.tv_payfees_moneynum).replace(" ", ""));
        click(sheet.findViewById(R.id.tv_payway));
        // The sheet's reference stays valid while the method list opens and closes, so the pay-way
        // label is read from it afterwards.
        click(popup().findViewById(R.id.balance_layout));
        assertEquals("余额支付", text(sheet, R.id.tv_payway));
        click(sheet.findViewById(R.id.btn_affirmpay));
        awaitToast("支付成功");
        assertEquals("1", bill.get("payStatus").getAsString());
        // The bill's 45.50 came off the balance, leaving 154.50.
        assertEquals("154.50", balance());
    }

    @Test
    public void closeButtonDismissesTheSheetWithoutPaying() {
        JsonObject bill = myBill("45.50");
        PayFeesActivity a = start(PayFeesActivity.class);
        View sheet = openPaySheet(a, bill.get("feeName").getAsString());
        click(sheet.findViewById(R.id.ib_payfees_close));
        // The latest popup window the app showed is no longer showing, and the bill below is still
        // unpaid.
        assertEquals(false, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("0", bill.get("payStatus").getAsString());
    }

    @Test
    public void billPaidWithFewerPointsThanTheBillAllows() {
        // 45.50 lets up to 45500 points count; the resident owns 3000 and uses 1000
        JsonObject bill = myBill("45.50");
        PayFeesActivity a = start(PayFeesActivity.class);
        // The pay step needs the resident's points, so the test waits until codeNum holds the
        // fetched 3000.
        await(() -> (int) org.robolectric.util.ReflectionHelpers.getField(a, "codeNum") == 3000);
        View sheet = openPaySheet(a, bill.get("feeName").getAsString());
        ((android.widget.TextView) sheet.findViewById(R.id.tv_orderdetail_freight)).setText("1000");
        click(sheet.findViewById(R.id.btn_affirmpay));
        await(() -> bill.has("pendingIntegral"));
        // The bill records 1000 points pending, which is neither the 3000 owned nor the 45500 the
        // bill allows.
        assertEquals(1000, bill.get("pendingIntegral").getAsInt());
    }
}
