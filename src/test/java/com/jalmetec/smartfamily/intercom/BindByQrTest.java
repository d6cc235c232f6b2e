/*
 * Binds the resident's household to a community through the intercom's QR flow. Each test starts
 * the intercom home, waits for its current community, presses the binding button and answers the
 * scanner with a community id through scan(). The resulting intent opens the level tree, whose
 * rows (building, unit, room) are chosen through pick(). One test checks that changing the
 * building clears the later choices. The other submits the form, first without a photo and then
 * after a photo list arrives by local broadcast, and expects a pending ("uncheck") binding row in
 * icBindings.
 */
package com.jalmetec.smartfamily.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.BindingCommunityActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.CloudLntercomActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.GarrisonBindingActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** Binding a household to a community by scanning the community's QR code; the binding then awaits review. */
public class BindByQrTest extends IntercomTestSupport {

    /** Opens the picker of the tree's row, turns its wheel to the item and presses 完成. */
    private static void pick(android.support.v7.widget.RecyclerView tree, int row, int item) {
        // The row's picker is a popup window. It is read back as the application's latest popup,
        // so pick() must open exactly one picker and read it straight away.
        click(row(tree, row).findViewById(R.id.relati_type));
        View picker = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((com.jalmetec.smartfamily.ui.widget.PickerView.lib.WheelView) picker.findViewById(R.id.stringPicker)).setCurrentItem(item);
        // The wheel's position only counts once the finish button is pressed.
        click(picker.findViewById(R.id.finish));
    }

    @Test
    public void anotherBuildingDropsTheRoomPickedInTheFirst() {
        CloudLntercomActivity home = start(CloudLntercomActivity.class);
        await(() -> text(home, R.id.tv_community).equals("阳光花园"));
        click(home, R.id.funcBtn);   // 驻区绑定
        // The scanned code is a community id; the other test's "102" is matched against
        // communityId in the stored binding.
        scan(home, com.uuzuche.lib_zxing.activity.CaptureActivity.class, "101");

        // Built from the intent the home screen launched, so the scanned community in its extras
        // reaches the tree.
        GarrisonBindingActivity tree = start(GarrisonBindingActivity.class, awaitStarted(home, GarrisonBindingActivity.class));
        android.support.v7.widget.RecyclerView levels = (android.support.v7.widget.RecyclerView) tree.findViewById(R.id.mRecyclerview);
        pick(levels, 0, 0);   // 1栋
        pick(levels, 1, 0);   // 1单元
        pick(levels, 2, 1);   // 302
        // Re-picking row 0 after rows 1 and 2 were set: the earlier unit and room must not
        // survive.
        pick(levels, 0, 1);   // 2栋
        click(tree, R.id.bt_ok);
        Intent form = awaitStarted(tree, BindingCommunityActivity.class);
        assertEquals("2栋", form.getStringExtra("stringBuffer"));
        // With no room left picked, the form is sent only the new building and an empty areaId.
        assertEquals("", form.getStringExtra("areaId"));
    }

    @Test
    public void aScannedCommunityTakesTheResidentsBindingForReview() {
        CloudLntercomActivity home = start(CloudLntercomActivity.class);
        await(() -> text(home, R.id.tv_community).equals("阳光花园"));
        click(home, R.id.funcBtn);   // 驻区绑定
        scan(home, com.uuzuche.lib_zxing.activity.CaptureActivity.class, "102");

        GarrisonBindingActivity tree = start(GarrisonBindingActivity.class, awaitStarted(home, GarrisonBindingActivity.class));
        // Waiting for the title ensures the scanned community's data has loaded before confirming;
        // no level is picked in this test.
        await(() -> "滨河小区".equals(text(tree, R.id.titleText)));
        click(tree, R.id.bt_ok);
        BindingCommunityActivity form = start(BindingCommunityActivity.class, awaitStarted(tree, BindingCommunityActivity.class));
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phome)).setText(PHONE);
        ((EditText) form.findViewById(R.id.et_id_number)).setText("110101199001011234");

        click(form, R.id.btn_reqairs_comit);
        awaitToast("请上传图片");    // a photo of the resident is required
        // The form takes its photo list from this local broadcast action, as a string-list extra
        // named "photos".
        LocalBroadcastManager.getInstance(form).sendBroadcast(new Intent("add.business.select.image.action")
                .putStringArrayListExtra("photos", new ArrayList<>(Arrays.asList("/sdcard/DCIM/me.jpg"))));
        // Local broadcasts are delivered through the main looper, so idling is what hands the
        // photo to the form.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();   // the album's answer arrives
        click(form, R.id.btn_reqairs_comit);
        awaitToast("上传成功");
        // Any binding row of this resident will do, as long as it carries the scanned community,
        // status "uncheck" and the name typed above.
        assertTrue(rows("icBindings", "appuserid", PHONE).stream().anyMatch(b -> b.get("communityId").getAsString().equals("102")
                && b.get("status").getAsString().equals("uncheck") && b.get("name").getAsString().equals("张三")));
        assertTrue(form.isFinishing());
    }
}
