package com.jalmetec.smartfamily.intercom;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.videomonitor.VideoMonitoringActivity;

import org.junit.Test;

/** Camera monitoring from the steward tab. */
public class CameraMonitoringTest extends IntercomTestSupport {

    @Test
    public void communityCamerasListAndTheFirstOnePreviews() {
        VideoMonitoringActivity monitor = start(VideoMonitoringActivity.class);
        ListView list = (ListView) monitor.findViewById(R.id.lv_vedio_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // YDT account login, its devices, the first row's device reached through its relay server, then the preview
        await(() -> monitor.findViewById(R.id.v_vedio_black).getVisibility() == View.GONE);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("东门入口", ((android.widget.TextView) first.findViewById(R.id.tv_item_name)).getText().toString());
    }

    @Test
    public void aCameraWhoseDeviceIsOfflineDoesNotPreviewAndTheOnlineDevicePreviewsAgain() {
        VideoMonitoringActivity monitor = start(VideoMonitoringActivity.class);
        ListView list = (ListView) monitor.findViewById(R.id.lv_vedio_list);
        await(() -> monitor.findViewById(R.id.v_vedio_black).getVisibility() == View.GONE);
        // 地库 belongs to the device the relay server reports offline
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        awaitToast("login device failed");
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.v_vedio_black).getVisibility());
        // 东门出口 is on the device previewed first
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        await(() -> monitor.findViewById(R.id.v_vedio_black).getVisibility() == View.GONE);
    }
}
