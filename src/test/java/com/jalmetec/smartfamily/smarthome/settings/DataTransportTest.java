/*
 * Drives the RS485 port screen and the instruction file list under Robolectric and checks each
 * outcome against the backend queried through ask. The baud test changes the rate in the settings
 * dialog and then polls baud() until the backend reports it. The file test downloads row 0 of the
 * list and reads the JSON array that FileHelper saved.
 */
package com.jalmetec.smartfamily.smarthome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.FileHelper;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement.AgreementTransformationActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement.InstructionServiceListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The RS485 port's serial settings and the instruction files from the server (port 2234). */
@RunWith(RobolectricTestRunner.class)
public class DataTransportTest extends SettingsTestSupport {
    /**
     * Device id used for both the DeviceInfo extra that opens the screen and the baud_query body,
     * so the UI and the backend check look at the same port.
     */
    private static final int PORT = 12;

    private static JSONObject baud() {
        // optJSONObject returns null if the reply has no device object, so a call such as
        // baud().optInt would then fail with a NullPointerException.
        return ask("device_mgmt", "baud_query", "{\"device\":{\"device_id\":" + PORT + "}}").optJSONObject("device");
    }

    @Test
    public void theBaudRateReadFromThePortIsChangedThere() {
        enterHome();
        sync();
        Bundle b = new Bundle();
        b.putString("sn", HOME_SN);
        b.putSerializable("DeviceInfo", device(PORT));
        Activity port = start(AgreementTransformationActivity.class, b);
        awaitLoaded();
        tap(port.findViewById(R.id.bt_ars));
        idle();
        Dialog settings = dialog();
        assertEquals("9600", ((TextView) settings.findViewById(R.id.tv_botelv)).getText().toString());
        assertEquals("无校验", ((TextView) settings.findViewById(R.id.tv_jiaoyanwei)).getText().toString());

        tap(settings.findViewById(R.id.tv_botelv));
        idle();
        PopupWindow rates = popup();
        // Index 8 is the popup list's ninth row, and clickText taps its 19200 entry; the dialog
        // field changes right away, before bt_ok is tapped.
        clickText(row((RecyclerView) rates.getContentView().findViewById(R.id.mRecyclerView), 8), "19200");
        assertEquals("19200", ((TextView) settings.findViewById(R.id.tv_botelv)).getText().toString());
        tap(settings.findViewById(R.id.bt_ok));
        // The backend is polled because the change is checked only after bt_ok; the parity and
        // stop bits must still read 0 and 1 after the rate changes.
        await(() -> baud().optInt("baud") == 19200, 20);
        assertEquals(0, baud().optInt("parity_bit"));
        assertEquals(1, baud().optInt("stop_bit"));
    }

    @Test
    public void anInstructionFileIsDownloadedAndKept() throws Exception {
        enterHome();
        Activity files = start(InstructionServiceListActivity.class, null);
        RecyclerView list = (RecyclerView) files.findViewById(R.id.mRecyclerView);
        // The adapter is set and filled later, so the test waits for exactly two rows before
        // reading row 0, which starts as 未下载 (not downloaded).
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 20);
        text(row(list, 0), "大金VRV中央空调");
        text(row(list, 0), "未下载");

        clickInRow(list, 0, R.id.rlayout);
        // The row's img label turning to 已下载 marks the download done; only then is the file named
        // after the row's title read back.
        await(() -> "已下载".equals(((TextView) row(list, 0).findViewById(R.id.img)).getText().toString()), 20);
        JSONArray saved = new JSONArray(new FileHelper(files).read("大金VRV中央空调.txt"));
        assertEquals(4, saved.length());
        assertEquals("0106000100019A0A", saved.getJSONObject(0).getString("control"));
        assertTrue("未下载".equals(((TextView) row(list, 1).findViewById(R.id.img)).getText().toString()));
    }
}
