/*
 * Walks through notices, convenience services, citizen feedback with an album photo, and public
 * repairs from report to rating. Each test runs the activities under Robolectric and checks both
 * the screens and the rows that `store` holds. When one screen opens another, the test takes the
 * started intent with awaitStarted and starts the next activity with it, so the data passes as it
 * would between real screens. RecyclerViews are measured and laid out at 480×800 before a view
 * holder is read. The test that empties the task types puts them back in a finally block.
 */
package com.jalmetec.smartfamily.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.ImgFileInfo;
import com.jalmetec.smartfamily.ui.activity.home.convenienceservice.ConvenienceDetailActivity;
import com.jalmetec.smartfamily.ui.activity.home.convenienceservice.ConveniencephoneActivity;
import com.jalmetec.smartfamily.ui.activity.home.feedback.CitizenFeedbackActivity;
import com.jalmetec.smartfamily.ui.activity.home.feedback.HistoricalFeedbackActivity;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeActivity;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeWebActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImgsActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.PublicRepairsActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.RecordeRepairsAvtivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.RepairsDetailActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.RepairsEvaluateActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;

/** Notices, convenience services, citizen feedback with a photo, public repairs from report to rating. */
public class CommunityServicesTest extends ServicesTestSupport {

    @Test
    public void noticeListOpensTheNoticePage() {
        NoticeActivity list = start(NoticeActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.tv_notice);
        // Waits until both notices are in the adapter before any row is read.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Without measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        assertEquals("停水通知", text(first.itemView, R.id.title));
        click(first.itemView.findViewById(R.id.relativeLayout));
        Intent page = awaitStarted(list);
        // The web page starts from the intent the list produced, so its URL is built from what the
        // row passed on.
        NoticeWebActivity web = start(NoticeWebActivity.class, page);
        // The URL carries the notice id 41 and the current user id as query parameters.
        assertEquals("https://203.0.113.10:8888/wisdom_yz/ShowNotices.html?noticeid=41&userid=" + uid(),
                shadowOf((WebView) web.findViewById(R.id.myWebView)).getLastLoadedUrl());
    }

    @Test
    public void convenienceServiceListAndDetail() {
        ConveniencephoneActivity list = start(ConveniencephoneActivity.class);
        ListView lv = (ListView) list.findViewById(R.id.lv_conveniencephone_list);
        await(() -> lv.getCount() == 2);
        // Row 1, the second service, is the one whose name and phone are checked in the detail
        // screen.
        lv.performItemClick(null, 1, 1);
        ConvenienceDetailActivity detail = start(ConvenienceDetailActivity.class, awaitStarted(list));
        assertEquals("开锁服务", text(detail, R.id.tv_conveniencedetail_name));
        assertEquals("0514-80000002", text(detail, R.id.tv_conveniencedetail_phone));
    }

    @Test
    public void feedbackWithAPhotoFromTheAlbum() throws Exception {
        // Writes a tiny file into the app's image path so the album has a real path to offer.
        File photo = new File(Utils.getpath(), "feedback.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The form starts before the album, so it already exists when the album sends the picked
        // paths below.
        CitizenFeedbackActivity form = start(CitizenFeedbackActivity.class);
        ImgFileInfo folder = new ImgFileInfo();
        folder.folderName = "相册";
        folder.imgPaths.add(photo.getPath());
        // The album gets a folder holding the one photo, a limit of six picks, and multi-pick
        // mode.
        ImgsActivity album = start(ImgsActivity.class, intent(ImgsActivity.class).putExtra("data", folder)
                .putExtra("allow_count", 6).putExtra("is_multi_photo", true));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Sends the picked paths as the album's own confirm would, after which the album is
        // finishing.
        album.sendBroadCast(picked);
        assertTrue(album.isFinishing());
        // Runs the queued main-thread work so the form has the path before it submits.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(form, R.id.et_publicrepairs_title, "楼道灯坏了");
        type(form, R.id.et_publicrepairs_content, "3栋2单元楼道灯不亮");
        click(form, R.id.btn_reqairs_comit);
        await(() -> !store.where("feedbacks", "userId", uid()).isEmpty());
        JsonObject f = last("feedbacks");
        assertEquals("楼道灯坏了", f.get("feedbackTitle").getAsString());
        // The feedback row holds exactly one image, with content that is not empty.
        assertEquals(1, f.getAsJsonArray("imageList").size());
        assertTrue(f.getAsJsonArray("imageList").get(0).getAsString().length() > 0);

        HistoricalFeedbackActivity history = start(HistoricalFeedbackActivity.class);
        RecyclerView rv = (RecyclerView) history.findViewById(R.id.my_recyclerview);
        // The history screen lists this user's one feedback.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void repairReportedFinishedAndRated() {
        PublicRepairsActivity form = start(PublicRepairsActivity.class);
        // The wait needs all three task types loaded and a type shown in the field, because the
        // form sends the type that is shown.
        await(() -> store.table("taskTypes").size() == 3 && ((android.widget.TextView) form.findViewById(R.id.sp_addcheck_type)).getText().length() > 0);
        type(form, R.id.et_publicrepairs_title, "电梯异响");
        type(form, R.id.et_publicrepairs_content, "5栋电梯运行有异响");
        click(form, R.id.btn_reqairs_comit);
        await(() -> !store.where("repairs", "userId", uid()).isEmpty());
        assertEquals(RecordeRepairsAvtivity.class.getName(), awaitStarted(form).getComponent().getClassName());
        // No type was chosen, so the repair carries the type the form showed once the types had
        // loaded.
        assertEquals("水电维修", last("repairs").get("taskTypeName").getAsString());

        // The seed account's repair that the property staff finished.
        SharePreferenceUtils.setAccessUserID("900");
        JsonObject repair = store.find("repairs", "id", "951");
        // Keeps a handle on the repair's first task log so the rating saved into it can be read
        // after the submit.
        JsonObject log = repair.getAsJsonArray("taskLogs").get(0).getAsJsonObject();
        RecordeRepairsAvtivity records = start(RecordeRepairsAvtivity.class);
        click(records, R.id.btn_yes_comment);
        ListView lv = (ListView) records.findViewById(R.id.lv_count);
        // The list loads after the click, so the wait needs both an adapter and the one finished
        // repair.
        await(() -> lv.getAdapter() != null && lv.getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("楼道灯不亮", text(row, R.id.tv_repairs_title));
        assertEquals("已完成", text(row, R.id.tv_repairs_type));
        // Clicking the row starts the detail screen, and the test starts it with the intent the
        // row produced.
        row.performClick();
        Intent detailIntent = awaitStarted(records);
        RepairsDetailActivity detail = start(RepairsDetailActivity.class, detailIntent);
        await(() -> text(detail, R.id.tv_repairsdetail_finishStatus).equals("已完成"));
        // an unrated repair shows no star rows
        assertFalse(detail.findViewById(R.id.rb_service_quality).isShown());
        click(detail, R.id.btn_reqairsdetail_goevaluate);
        RepairsEvaluateActivity rate = start(RepairsEvaluateActivity.class, awaitStarted(detail));
        // Clicks child 3, the fourth star, of two rows, so both send 4. The quality row's 4 is
        // checked below.
        for (int bar : new int[]{R.id.rb_evaluate_grade, R.id.rb_service_quality}) {
            click(((ViewGroup) rate.findViewById(bar)).getChildAt(3));
        }
        // the untouched row shows the five stars it sends
        android.widget.TextView fifth = (android.widget.TextView) ((ViewGroup) rate.findViewById(R.id.rb_service_attitude)).getChildAt(4);
        // The fifth star is not light grey, which shows that the row is at five stars.
        assertTrue(fifth.getCurrentTextColor() != android.graphics.Color.LTGRAY);
        type(rate, R.id.et_repairs_evaluatecontent, "很及时");
        click(rate, R.id.btn_reqairs_comitevaluate);
        await(rate::isFinishing);
        // The rating lands in the task log kept above: 4 for quality, and the untouched attitude
        // row sends 5.
        assertEquals(4, log.getAsJsonObject("taskLogEvaluateVo").get("serviceQuality").getAsInt());
        assertEquals(5, log.getAsJsonObject("taskLogEvaluateVo").get("serviceAttitude").getAsInt());
    }

    @Test
    public void repairWithoutAnyTaskTypeIsNotSent() {
        // The types are copied before clear, because clear empties the very list the copy is taken
        // from.
        ArrayList<JsonObject> types = new ArrayList<>(store.table("taskTypes"));
        store.table("taskTypes").clear();
        try {
            PublicRepairsActivity form = start(PublicRepairsActivity.class);
            type(form, R.id.et_publicrepairs_title, "电梯异响");
            type(form, R.id.et_publicrepairs_content, "5栋电梯运行有异响");
            click(form, R.id.btn_reqairs_comit);
            // The latest toast is read right after the tap, and no repair row may exist for this
            // user.
            assertEquals("获取列表失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(store.where("repairs", "userId", uid()).isEmpty());
        } finally {
            // Restores the task types even when an assert failed.
            store.table("taskTypes").addAll(types);
        }
    }
}
