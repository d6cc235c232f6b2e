/*
 * Fills the visitor authorization form and generates a pass. It then checks that the store holds a
 * visitor row whose qrPath equals the path the pass screen was started with, with the picked
 * options stored as numbers. Sharing by text message must send a text ending in that same path.
 */
package com.jalmetec.smartfamily.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.sharesdk.framework.ShareSDK;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.phonedoor.ShareVisitorQRActivity;
import com.jalmetec.smartfamily.ui.activity.home.phonedoor.VisitorAuthorizeActivity;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A visitor pass from the door server, shared by text message. */
public class VisitorPassTest extends IntercomTestSupport {

    @Test
    public void aVisitorPassIsIssuedAndShared() {
        VisitorAuthorizeActivity form = start(VisitorAuthorizeActivity.class, new Intent().putExtra("userId", "900"));
        ((EditText) form.findViewById(R.id.userName)).setText("王访客");
        ((EditText) form.findViewById(R.id.userPhone)).setText("13911112222");
        ((StringPickerView) form.findViewById(R.id.useTimes)).setSelectItem("3次");
        ((StringPickerView) form.findViewById(R.id.isWithCar)).setSelectItem("带车");
        click(form, R.id.generateBtn);
        // The pass screen is started with the intent the form fired, so its qrUrl extra is the one
        // the form produced.
        ShareVisitorQRActivity pass = start(ShareVisitorQRActivity.class, awaitStarted(form, ShareVisitorQRActivity.class));
        String path = pass.getIntent().getStringExtra("qrUrl");
        // The picker labels are stored as numbers: the "3次" choice becomes effecNumber 3 and the
        // "带车" choice becomes isDrive 1.
        assertTrue(rows("tcVisitors", "visitorName", "王访客").stream().anyMatch(v -> v.get("qrPath").getAsString().equals(path)
                && v.get("effecNumber").getAsInt() == 3 && v.get("isDrive").getAsInt() == 1));
        assertEquals("3次", text(pass, R.id.useTimes));
        assertEquals("带车", text(pass, R.id.isWithCar));

        click(pass, R.id.funcBtn);   // 分享
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(share.getContentView().findViewById(R.id.shareSMS));
        // Reads the last entry of ShareSDK.shared, which is the share call the SMS button has just
        // made.
        HashMap<String, Object> sent = ShareSDK.shared.get(ShareSDK.shared.size() - 1);
        assertTrue(sent.get("platform").equals("ShortMessage") && String.valueOf(sent.get("text")).endsWith("https://203.0.113.10:8888/" + path));
    }
}
