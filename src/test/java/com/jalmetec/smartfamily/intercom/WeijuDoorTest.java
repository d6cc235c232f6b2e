/*
 * Covers two unlock paths reachable from the video home screen: a call to the door unlocked from
 * the call screen, and a scanned door QR code. Each path is checked by its toast and by an unlock
 * row for user 900.
 */
package com.jalmetec.smartfamily.intercom;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.weiju.LookVedioActivity;
import com.jalmetec.smartfamily.ui.activity.home.weiju.YunVedioActivity;

import org.junit.Test;

/** Watching the door (an outgoing video call) and unlocking by the door's QR code. */
public class WeijuDoorTest extends IntercomTestSupport {

    @Test
    public void theResidentCallsTheDoorThenUnlocksByItsQrCode() {
        YunVedioActivity home = start(YunVedioActivity.class);
        await(() -> text(home, R.id.tv_device_name).equals("1栋1单元门口机"));
        click(home, R.id.ibtn_bind_device);    // 查看门口影像
        LookVedioActivity look = start(LookVedioActivity.class, awaitStarted(home, LookVedioActivity.class));
        await(() -> text(look, R.id.call_info).startsWith("呼叫 door_1_1"));
        click(look, R.id.tv_call_unlocking);
        awaitToast("开锁成功");
        // The method column tells the two paths apart: "cloud" for the call screen and "code" for
        // the scan.
        assertTrue(rows("wjUnlocks", "user_id", "900").stream().anyMatch(u -> u.get("method").getAsString().equals("cloud")));

        click(home, R.id.ll_unlock_smks);
        scan(home, com.google.zxing.activity.CaptureActivity.class, "http://door.example/qr?type=2&str=WJQ-DOOR-1-1");
        awaitToast("扫码开锁成功");
        assertTrue(rows("wjUnlocks", "user_id", "900").stream().anyMatch(u -> u.get("method").getAsString().equals("code")));
    }
}
