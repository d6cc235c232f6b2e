/*
 * Drives the apartment list opened from the video home screen. Binding by a scanned QR code adds a
 * second group. Unbinding through a row's button and a confirm dialog removes that group and its
 * wjBindings row. The second half rebinds A301 and unbinds A501, so the test ends with only A301
 * bound, as it started. Both helpers work on the first child of a group by building its child view
 * from the adapter, not by finding it on screen.
 */
package com.jalmetec.smartfamily.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.weiju.HouseListActivity;
import com.jalmetec.smartfamily.ui.activity.home.weiju.YunVedioActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Binding an apartment by its QR code in the apartment list, and unbinding it again. */
public class WeijuApartmentsTest extends IntercomTestSupport {

    @Test
    public void anApartmentIsBoundByQrCodeThenUnbound() {
        YunVedioActivity home = start(YunVedioActivity.class);
        await(() -> text(home, R.id.tv_device_name).equals("1栋1单元门口机"));
        click(home, R.id.funcBtn);    // 切换住宅
        HouseListActivity houses = start(HouseListActivity.class, awaitStarted(home, HouseListActivity.class));
        ExpandableListAdapter groups = ((ExpandableListView) houses.findViewById(R.id.elv_house_list)).getExpandableListAdapter();
        await(() -> groups.getGroupCount() == 1);

        click(houses, R.id.funcBtn);  // 绑定住宅
        scan(houses, com.google.zxing.activity.CaptureActivity.class, "http://weiju.example/bind?type=1&str=WJB-A501");
        await(() -> groups.getGroupCount() == 2 && groups.getChildrenCount(1) == 1);
        // The store must now hold a binding for A501 beside the seeded one.
        assertNotNull(store.find("wjBindings", "apartment_id", "A501"));

        // unbinding the first apartment: the one left shows its own door
        unbind(houses, 0);
        // Group 0 was the seeded A301, so one group is left, showing the 2栋 door, and A301's
        // binding row is gone.
        assertEquals(1, groups.getGroupCount());
        assertEquals("2栋1单元门口机", door(houses, 0));
        assertNull(store.find("wjBindings", "apartment_id", "A301"));

        // bound again, then the other one unbound, as the seed has it
        click(houses, R.id.funcBtn);
        scan(houses, com.google.zxing.activity.CaptureActivity.class, "http://weiju.example/bind?type=1&str=WJB-A301");
        // The rebound A301 lands in group 1, so group 0 is now A501. Unbinding it leaves the 1栋
        // door and removes A501's row.
        await(() -> groups.getGroupCount() == 2 && groups.getChildrenCount(1) == 1);
        unbind(houses, 0);
        assertEquals("1栋1单元门口机", door(houses, 0));
        assertNull(store.find("wjBindings", "apartment_id", "A501"));
    }

    /**
     * Taps the unbind button in the group's first child and confirms with the positive button. It
     * then waits for the success toast and resets the toasts, so a later wait for the same text
     * cannot match this one.
     */
    private static void unbind(HouseListActivity houses, int group) {
        ExpandableListView list = (ExpandableListView) houses.findViewById(R.id.elv_house_list);
        click(list.getExpandableListAdapter().getChildView(group, 0, true, null, list).findViewById(R.id.btn_housechild_unbind));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        awaitToast("解绑成功");
        ShadowToast.reset();
    }

    /**
     * Returns the door name shown in the first child row of the given group.
     */
    private static String door(HouseListActivity houses, int group) {
        ExpandableListView list = (ExpandableListView) houses.findViewById(R.id.elv_house_list);
        View row = list.getExpandableListAdapter().getChildView(group, 0, true, null, list);
        return ((TextView) row.findViewById(R.id.tv_housechild_content)).getText().toString();
    }
}
