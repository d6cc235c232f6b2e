/*
 * Exercises the household screens reached from the intercom. Every test first runs signIn(), which
 * waits until the intercom home shows its community, so the session and bindings are in place. The
 * tests cover calling the property manager and finding that call in the call records, and moving a
 * key down. They also open a door record's detail, tap a record while another filter loads, and
 * issue a one-time password with its repeat refusal and history. Results are checked both on
 * screen and in the host's store tables through rows() and store.find().
 */
package com.jalmetec.smartfamily.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.CallRecordActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.CloudLntercomActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.EntryManagementActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.OpenRecordActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.OpenRecordDetailsActivity;
import com.jalmetec.smartfamily.ui.widget.LntercomDialog;

import java.util.List;

import mellario.activity.JAVChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The household side: calling the manager, key order, and the call and door-open records. */
public class HouseholdRecordsTest extends IntercomTestSupport {

    /**
     * Returns the home screen only after the community name appears; screens started afterwards
     * rely on the session it set up.
     */
    private CloudLntercomActivity signIn() {
        CloudLntercomActivity home = start(CloudLntercomActivity.class);
        await(() -> text(home, R.id.tv_community).equals("阳光花园"));
        return home;
    }

    /**
     * Goes through row(), so it waits until that row is laid out before reading its name.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void aManagerCallIsListedInTheCallRecords() {
        CloudLntercomActivity home = signIn();
        // The first tile of the home grid opens the manager list in an LntercomDialog.
        click(row((RecyclerView) home.findViewById(R.id.mRecyclerview), 0).findViewById(R.id.img));
        await(() -> ShadowDialog.getLatestDialog() instanceof LntercomDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView managers = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerview);
        assertEquals("物业管理处", name(managers, 0));
        // Tapping a row places a call, so the call service must report LOGINED first.
        await(() -> com.netease.nimlib.sdk.NIMClient.getStatus() == com.netease.nimlib.sdk.StatusCode.LOGINED);
        // tap() sends a real touch at the name's position; whichever view takes touches there
        // receives it, which may be the row rather than the text itself.
        tap(row(managers, 0).findViewById(R.id.tv_name));
        JAVChatActivity call = start(JAVChatActivity.class, awaitStarted(home, JAVChatActivity.class));
        // the manager answers; the resident hangs up
        await(() -> call.findViewById(R.id.avchat_video_logout_FL).isEnabled() && call.findViewById(R.id.avchat_video_mute_FL).isEnabled());
        click(call, R.id.avchat_video_logout_FL);
        // The hang-up is confirmed through the store: a call log for this client with callType
        // "u2m" must appear.
        await(() -> rows("icCallLogs", "callClientId", "gw101m1").stream().anyMatch(c -> c.get("callType").getAsString().equals("u2m")));

        // Started fresh so its list loads after the call log exists; the newest call is expected
        // in row 0.
        CallRecordActivity records = start(CallRecordActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.mRecyclerview);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("物业管理处", ((TextView) row(list, 0).findViewById(R.id.tv_phone_num)).getText().toString());
    }

    @Test
    public void theOwnerMovesAKeyDownAndOpenRecordsShowTheirDetail() {
        signIn();
        EntryManagementActivity keys = start(EntryManagementActivity.class);
        RecyclerView list = (RecyclerView) keys.findViewById(R.id.mRecyclerview);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Names are read before the move so the swap can be checked against them.
        String first = name(list, 0), second = name(list, 1);
        click(row(list, 1).findViewById(R.id.img_drop));   // the second key swaps with the one above it
        // Both conditions are needed, because the list may be rebuilt and briefly hold fewer rows
        // while the new order loads.
        await(() -> list.getAdapter().getItemCount() == 3 && name(list, 0).equals(second));
        assertEquals(first, name(list, 1));

        OpenRecordActivity opens = start(OpenRecordActivity.class);
        RecyclerView log = (RecyclerView) opens.findViewById(R.id.mRecyclerview);
        await(() -> log.getAdapter() != null && log.getAdapter().getItemCount() >= 2);
        click(row(log, 0).findViewById(R.id.my_relayout));
        Intent detail = awaitStarted(opens, OpenRecordDetailsActivity.class);
        OpenRecordDetailsActivity shown = start(OpenRecordDetailsActivity.class, detail);
        // The detail screen fills mode and door asynchronously; both must be non-empty before the
        // store check.
        await(() -> !text(shown, R.id.tv__mode).isEmpty() && !text(shown, R.id.tv__door).isEmpty());
        List<JsonObject> seeded = rows("icDoorLogs", "areaId", "1301");
        assertTrue(seeded.size() >= 2);
    }

    @Test
    public void anOpenRecordTappedWhileAnotherFilterLoadsOpensNothing() {
        signIn();
        OpenRecordActivity opens = start(OpenRecordActivity.class);
        // The row is fetched while the first filter is shown. Its view is kept and clicked after
        // the filter changes.
        View first = row((RecyclerView) opens.findViewById(R.id.mRecyclerview), 0).findViewById(R.id.my_relayout);
        // performClick without idling leaves the APP load still pending when the old row is
        // clicked.
        opens.findViewById(R.id.button_app).performClick();   // the APP records are on their way
        first.performClick();
        assertNull(shadowOf(opens).getNextStartedActivity());
    }

    @Test
    public void aOneTimeDoorPasswordIsShownAndKeptInTheHistory() {
        signIn();
        EntryManagementActivity entry = start(EntryManagementActivity.class);
        click(entry, R.id.button_psw_management);
        RecyclerView list = (RecyclerView) entry.findViewById(R.id.mRecyclerview);
        // the emergency password of the household
        await(() -> store.find("icPasswords", "areaId", "1301") != null
                && ((TextView) row(list, 1).findViewById(R.id.tv_psw)).getText().toString()
                .equals(store.find("icPasswords", "areaId", "1301").get("emergencyPwd").getAsString()));
        click(row(list, 0).findViewById(R.id.bt_generate));
        // The shown password must be 6 characters long and equal the oneTimePwd the store now
        // holds for the household.
        await(() -> {
            String shown = ((TextView) row(list, 0).findViewById(R.id.tv_psw)).getText().toString();
            return shown.length() == 6 && shown.equals(store.find("icPasswords", "areaId", "1301").get("oneTimePwd").getAsString());
        });
        String issued = ((TextView) row(list, 0).findViewById(R.id.tv_psw)).getText().toString();
        // a second request within three minutes is refused on the phone
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        click(row(list, 0).findViewById(R.id.bt_generate));
        awaitToast("请勿频繁生成密码");

        // The history screen is started through the application rather than this activity, hence
        // awaitStartedFromApp.
        click(row(list, 0).findViewById(R.id.tv_generate));
        com.jalmetec.smartfamily.ui.activity.home.Intercom.PasswordManagement.PasswordRrecord history =
                start(com.jalmetec.smartfamily.ui.activity.home.Intercom.PasswordManagement.PasswordRrecord.class,
                        awaitStartedFromApp(com.jalmetec.smartfamily.ui.activity.home.Intercom.PasswordManagement.PasswordRrecord.class));
        RecyclerView records = (RecyclerView) history.findViewById(R.id.mRecyclerview);
        await(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0);
        // The password just issued must head the history list.
        assertEquals(issued, ((TextView) row(records, 0).findViewById(R.id.tv__psw)).getText().toString());
    }
}
