/*
 * Drives the booking screens under Robolectric and checks the results in the rows that `store`
 * holds: the centre's list, the whole-day ping-pong room, half-hour meeting slots, and the KTV
 * room with its pay sheet. Each test starts an activity and waits for its fetched resource name.
 * It then opens a field's drop-down and chooses a row through pick, confirms, and waits for a
 * toast or a booking row. myBookings counts a booking only while its status is not 0, so
 * cancelling in the app and freeKtvRoom both take a booking out of the count. The KTV tests that
 * pay or fail to pay call freeKtvRoom first and last, so a booking left from another run cannot
 * block the day they pick.
 */
package com.jalmetec.smartfamily.services;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.yuyue.ConferenceActivity;
import com.jalmetec.smartfamily.ui.activity.home.yuyue.PingPongActivity;
import com.jalmetec.smartfamily.ui.activity.home.yuyue.YuyueCenterActivity;

import java.util.List;

import org.junit.Test;

/** Community resource bookings: the centre's list, a whole-day room, half-hour meeting slots. */
public class BookingTest extends ServicesTestSupport {

    /**
     * Returns the current user's bookings of one resource that still count. Status 0 marks a
     * dropped row, so for resource 73 a row with status 1 and another with status 0 give a list of
     * size 1.
     */
    private List<JsonObject> myBookings(String resourceId) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject b : store.where("bookings", "reservationUser", uid())) {
            if (b.get("resourceId").getAsString().equals(resourceId) && b.get("status").getAsInt() != 0) out.add(b);
        }
        return out;
    }

    /** Picks the row at the position in the drop-down list shown last. */
    private static void pick(int position) {
        // The last popup is cast to a ListView, so a popup of another kind fails here instead of
        // picking something else.
        ListView list = (ListView) popup();
        // The same number is passed as position and id, and no row view is given.
        list.performItemClick(null, position, position);
        // Runs the main looper's queued work so the choice reaches the screen before the next step
        // reads it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void centreListsTheFourKindsAndOpensTheRoomScreens() {
        YuyueCenterActivity centre = start(YuyueCenterActivity.class);
        ListView lv = (ListView) centre.findViewById(R.id.lv_yuyue_list);
        assertEquals(4, lv.getCount());
        // Row 1 must open the ping-pong room, which is checked through the intent the centre
        // started.
        lv.performItemClick(null, 1, 1);
        assertEquals(PingPongActivity.class.getName(), awaitStarted(centre).getComponent().getClassName());
    }

    @Test
    public void pingPongRoomIsBookedForTheWholeDayAndCancelled() {
        PingPongActivity room = start(PingPongActivity.class);
        // The day and the confirm act on the selected resource, so the test waits until its name
        // has been fetched and shown.
        await(() -> text(room, R.id.tv_pp_selectsrc).equals("乒乓球室"));
        click(room, R.id.tv_pp_selectday);
        pick(2);
        click(room, R.id.ibtn_pp_confirm);
        awaitToast("预订成功!");
        assertEquals(1, myBookings("73").size());
        // A second confirm for the same day must be refused and must leave exactly one booking.
        click(room, R.id.ibtn_pp_confirm);
        awaitToast("该资源已被预订!");
        assertEquals(1, myBookings("73").size());

        ListView mine = (ListView) room.findViewById(R.id.lv_pp_my);
        await(() -> mine.getCount() == 1);
        // Builds the first row's view straight from the adapter, so its cancel button can be
        // clicked without laying the list out.
        View row = mine.getAdapter().getView(0, null, mine);
        click(row.findViewById(R.id.ibtn_item_cancel));
        // Either a status of 0 or a removed row empties myBookings, so the wait covers both.
        await(() -> myBookings("73").isEmpty());
    }

    @Test
    public void meetingRoomSlotsMayNotOverlap() {
        ConferenceActivity room = start(ConferenceActivity.class);
        await(() -> text(room, R.id.tv_conference_selectsrc).equals("一号会议室"));
        click(room, R.id.tv_conference_selectday);
        pick(1);
        click(room, R.id.tv_conference_starttime);
        // Start row 2 and end row 4 come out as 09:00 and 10:00, as the asserts below show. Two
        // rows make one hour, so the list steps by half hours.
        pick(2);
        click(room, R.id.tv_conference_endtime);
        pick(4);
        click(room, R.id.ibtn_conference_confirm);
        awaitToast("预订成功!");
        JsonObject b = myBookings("71").get(0);
        assertEquals(b.get("queryDay").getAsString() + " 09:00:00", b.get("beginTime").getAsString());
        assertEquals(b.get("queryDay").getAsString() + " 10:00:00", b.get("endTime").getAsString());

        click(room, R.id.tv_conference_starttime);
        // Start row 3 and end row 5 give 09:30 to 10:30, which overlaps the 09:00–10:00 booking.
        // The app must refuse it and keep one booking.
        pick(3);
        click(room, R.id.tv_conference_endtime);
        pick(5);
        click(room, R.id.ibtn_conference_confirm);
        awaitToast("该时段已被预订");
        assertEquals(1, myBookings("71").size());
    }

    @Test
    public void ktvRoomIsBookedAndPaidFromBalance() {
        com.jalmetec.smartfamily.ui.activity.home.yuyue.KTVActivity room = start(com.jalmetec.smartfamily.ui.activity.home.yuyue.KTVActivity.class);
        View sheet = ktvPaySheet(room, R.id.balance_layout);
        assertEquals("余额", text(sheet, R.id.tv_payway));
        click(sheet.findViewById(R.id.btn_affirmpay));
        // The wait needs both a booking of resource 74 and its status 1, so a booking row that
        // exists before the payment is done does not end it.
        await(() -> !myBookings("74").isEmpty() && myBookings("74").get(0).get("status").getAsInt() == 1);
        assertEquals("100.00", balance());
        // The day stored on the booking must be the same text as the day label the screen shows
        // after the pick.
        assertEquals(text(room, R.id.tv_ktv_day), myBookings("74").get(0).get("queryDay").getAsString());
    }

    /** The KTV pay sheet for the fourth day of the list, with the given method chosen. */
    private View ktvPaySheet(com.jalmetec.smartfamily.ui.activity.home.yuyue.KTVActivity room, int method) {
        // the pay sheet gets the balance the screen fetched
        await(() -> text(room, R.id.tv_ktv_selectres).equals("KTV包间")
                && org.robolectric.util.ReflectionHelpers.getField(room, "balance") != null);
        click(room, R.id.tv_ktv_day);
        pick(3);
        click(room, R.id.btn_ktv_confirm);
        // The wait needs a popup that has the confirm button, so it skips the day list that was
        // shown before.
        await(() -> shown() && popup().findViewById(R.id.btn_affirmpay) != null);
        // The sheet is kept now because the next tap opens the method list, and popup() then
        // returns that list instead.
        View sheet = popup();
        click(sheet.findViewById(R.id.tv_payway));
        click(popup().findViewById(method));
        return sheet;
    }

    /** Cancels every booking of the KTV room, so the room is free today whatever ran before. */
    private void freeKtvRoom() {
        // Sets status 0 on every row of resource 74, whoever booked it, so myBookings drops them.
        // The rows stay in the table.
        for (JsonObject b : store.where("bookings", "resourceId", "74")) b.addProperty("status", 0);
    }

    @Test
    public void ktvRoomPaidByWeChatIsBookedBeforeThePayment() {
        freeKtvRoom();
        com.jalmetec.smartfamily.ui.activity.home.yuyue.KTVActivity room = start(com.jalmetec.smartfamily.ui.activity.home.yuyue.KTVActivity.class);
        View sheet = ktvPaySheet(room, R.id.tv_pay_wx);
        assertEquals("微信", text(sheet, R.id.tv_payway));
        click(sheet.findViewById(R.id.btn_affirmpay));
        // The test waits only for a booking to exist and not for any status, because no payment is
        // completed here.
        await(() -> !myBookings("74").isEmpty());
        // Frees the room again, since this booking is never paid or cancelled through the screen.
        freeKtvRoom();
    }

    @Test
    public void ktvBookingRefusedOnASecondTapSaysWhy() {
        freeKtvRoom();
        // A balance of 10.00 makes the balance payment fail with the shortfall toast.
        me.addProperty("balance", "10.00");
        com.jalmetec.smartfamily.ui.activity.home.yuyue.KTVActivity room = start(com.jalmetec.smartfamily.ui.activity.home.yuyue.KTVActivity.class);
        View sheet = ktvPaySheet(room, R.id.balance_layout);
        click(sheet.findViewById(R.id.btn_affirmpay));
        awaitToast("余额不足");
        // the first tap holds the day for its payment, so the second bid is refused
        click(sheet.findViewById(R.id.btn_affirmpay));
        awaitToast("该时段已被预订");
        // Neither tap took money from the balance.
        assertEquals("10.00", balance());
        freeKtvRoom();
    }

    @Test
    public void ktvDayIsPickedWhileThereIsNoRoom() {
        // Removing the rows of resource type 3 leaves the KTV screen with no room to show.
        List<JsonObject> rooms = store.where("resources", "resourceType", "3");
        store.table("resources").removeAll(rooms);
        try {
            com.jalmetec.smartfamily.ui.activity.home.yuyue.KTVActivity room = start(com.jalmetec.smartfamily.ui.activity.home.yuyue.KTVActivity.class);
            await(() -> text(room, R.id.tv_ktv_selectres).equals("暂无KTV"));
            String today = text(room, R.id.tv_ktv_day);
            click(room, R.id.tv_ktv_day);
            pick(3);
            // The day label still changes after the pick, even though no room was loaded.
            org.junit.Assert.assertNotEquals(today, text(room, R.id.tv_ktv_day));
        } finally {
            // Puts the rooms back even when an assert failed.
            store.table("resources").addAll(rooms);
        }
    }
}
