/*
 * Checks a gateway's message screens: the alarm list grouped by day, the push settings of a
 * message kind saved at the gateway, and the door record list marking records read when it is
 * left. Checks of the gateway's data read the owner's member entry while holding home(). They wait
 * for the change, because the screens write it after the user acts.
 */
package com.jalmetec.smartfamily.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.GatewayActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.message.BWMessageActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.message.MsgPushSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The alarm list grouped by day; the push settings of a message kind. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends SmartHomeTestSupport {

    @Test
    public void alarmsAreListedNewestDayFirst() {
        GatewayActivity hub = openHub();
        hub.findViewById(R.id.rl_gw_alarm).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        BWMessageActivity alarms = start(BWMessageActivity.class, intent);
        assertEquals("安防报警", ((TextView) alarms.findViewById(R.id.tv_base_title)).getText().toString());
        ExpandableListView days = (ExpandableListView) alarms.findViewById(R.id.exlv_message_list);
        // Two day groups are listed, with the newest day as group 0; the first alarm of group 1 is
        // then checked for its message and time.
        await(() -> days.getExpandableListAdapter().getGroupCount() == 2, 15);
        assertEquals("2017-06-11", days.getExpandableListAdapter().getGroup(0));
        // The child row is built with a null convertView, so a fresh view is inflated just for the
        // check.
        View child = days.getExpandableListAdapter().getChildView(1, 0, true, null, days);
        assertEquals("门磁报警", ((TextView) child.findViewById(R.id.tv_item_msg)).getText().toString());
        assertEquals("08:12:30", ((TextView) child.findViewById(R.id.tv_item_time)).getText().toString());
    }

    @Test
    public void turningOnSmsForAlarmsIsSavedAtTheGateway() {
        GatewayActivity hub = openHub();
        hub.findViewById(R.id.tv_gw_alarmpush).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        // The hub opens the settings with index 0, and the saved result is read under the member's
        // push.Alert entry.
        assertEquals(0, intent.getIntExtra("index", -1));
        MsgPushSettingActivity settings = start(MsgPushSettingActivity.class, intent);
        TextView sms = (TextView) settings.findViewById(R.id.tv_msgsetting_sms);
        // The switch is tapped only after the remaining SMS count has loaded and the content is
        // visible, so it changes loaded settings.
        await(() -> sms.getText().toString().equals("剩余条数:100")
                && settings.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE, 15);

        // Turning SMS on and then tapping save must finish the screen and set the owner's
        // push.Alert.sms to 1 at the gateway.
        settings.findViewById(R.id.ibtn_msgsetting_smsswitch).performClick();
        settings.findViewById(R.id.iv_base_right).performClick();

        await(settings::isFinishing, 15);
        synchronized (home()) {
            com.google.gson.JsonObject me = home().member(home().gateway(HOME_SN), OWNER);
            assertTrue(me.has("push"));
            assertEquals(1, me.getAsJsonObject("push").getAsJsonObject("Alert").get("sms").getAsInt());
        }
    }

    @Test
    public void leavingTheDoorListMarksItsNewestRecordRead() {
        // The door list is started directly after a gateway login, with index 1 and an unread
        // count of 2.
        loginGateway(OWNER, HOME_SN);
        Intent intent = new Intent();
        intent.putExtra("index", 1);
        intent.putExtra("unReadNum", 2);
        BWMessageActivity doors = start(BWMessageActivity.class, intent);
        ExpandableListView days = (ExpandableListView) doors.findViewById(R.id.exlv_message_list);
        await(() -> days.getExpandableListAdapter().getGroupCount() == 2, 15);

        doors.findViewById(R.id.ibtn_base_leftback).performClick();

        // Back finishes the screen at once, but the read mark reaches the gateway later, so it is
        // awaited until door_record equals 2, the unread count passed in.
        assertTrue(doors.isFinishing());
        await(() -> {
            synchronized (home()) {
                com.google.gson.JsonObject me = home().member(home().gateway(HOME_SN), OWNER);
                return me.has("read") && me.getAsJsonObject("read").has("door_record")
                        && me.getAsJsonObject("read").get("door_record").getAsInt() == 2;
            }
        }, 15);
    }
}
