/*
 * Exercises the neighbourhood-circle screens as a signed-in account. The live tab lists the
 * circles the account belongs to and the others, row buttons join or quit, a joined circle opens
 * its talk screen, and that screen's publish page writes a post into the store. A second test
 * seeds a membership directly, attaches a photo through the selection broadcast, and checks that
 * no thread declared inside the publish screen outlives the post.
 */
package com.jalmetec.smartfamily.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.CreateAppDirUtils;
import com.jalmetec.smartfamily.bean.NeighborListItemBean;
import com.jalmetec.smartfamily.ui.activity.neighhouse.PublishTalkActivity;
import com.jalmetec.smartfamily.ui.activity.neighhouse.TalkContentActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** Neighbourhood circles: mine and others, join and quit, open one, publish a post. */
public class CirclesTest extends AccountTestSupport {

    /**
     * Builds a fresh row view from the list's adapter, with a throwaway parent. The row is not the
     * one on screen, so clicking its buttons works only through the listeners that getView itself
     * sets.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, new FrameLayout(list.getContext()));
    }

    @Test
    public void joinACircleOpenItAndPublishThenQuit() {
        JsonObject account = account(newPhone(), "pw");
        String userId = account.get("userId").getAsString();
        signedIn(account);
        CreateAppDirUtils.createAppDir();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_live);
        View tab = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        ListView mine = (ListView) tab.findViewById(R.id.lv_neighbor_my);
        ListView others = (ListView) tab.findViewById(R.id.lv_neighbor_other);
        // For a new account, two seeded circles are expected among the others and none among its
        // own.
        await(() -> others.getAdapter().getCount() == 2);
        assertEquals(0, mine.getAdapter().getCount());

        // Joining the first other circle moves it across: the account's list grows to one, the
        // others shrink to one, and a membership row with this user id appears.
        click(row(others, 0).findViewById(R.id.tv_isattention));
        await(() -> mine.getAdapter().getCount() == 1);
        assertEquals(1, others.getAdapter().getCount());
        assertNotNull(store.find("coterieMembers", "userid", userId));

        // Kept so the test can check that quitting later refreshes this same adapter instead of
        // installing a new one.
        ListAdapter adapter = mine.getAdapter();
        mine.performItemClick(row(mine, 0), 0, 0);
        // The item click only records the intent, so the talk screen is then built from that
        // intent explicitly.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TalkContentActivity.class.getName(), open.getComponent().getClassName());
        NeighborListItemBean circle = (NeighborListItemBean) open.getSerializableExtra("neighborListItemBean");
        TalkContentActivity talk = start(TalkContentActivity.class, open);
        assertEquals(circle.getName(), ((android.widget.TextView) talk.findViewById(R.id.titleText)).getText().toString());
        click(talk, R.id.funcBtn);
        PublishTalkActivity publish = start(PublishTalkActivity.class, shadowOf(talk).getNextStartedActivity());
        type(publish, R.id.et_publishtalk_title, "周末晨跑");
        type(publish, R.id.et_publishtalk_content, "周六早上七点河边集合");
        click(publish, R.id.btn_publishtalk_publish);
        awaitToast("发表成功!");
        JsonObject post = last("posts");
        assertEquals("周末晨跑", post.get("title").getAsString());
        assertEquals(circle.getCoteRierelationId(), post.get("coterierelationid").getAsString());
        // The publish screen ends with result code 1 after a successful post.
        assertEquals(1, shadowOf(publish).getResultCode());

        // Quitting through the joined row empties the account's list.
        click(row(mine, 0).findViewById(R.id.tv_isattention));
        await(() -> mine.getAdapter().getCount() == 0);
        assertEquals(adapter, mine.getAdapter());
    }

    @Test
    public void aPostWithAPhotoLeavesNoUploadThreadRunning() throws Exception {
        JsonObject account = account(newPhone(), "pw");
        signedIn(account);
        JsonObject member = new JsonObject();
        member.addProperty("userid", account.get("userId").getAsString());
        member.addProperty("coterierelationid", "501");
        store.table("coterieMembers").add(member);
        // Only the circle id is set, and it matches the membership row seeded for 501.
        NeighborListItemBean circle = new Gson().fromJson("{\"coteRierelationId\":\"501\"}", NeighborListItemBean.class);
        PublishTalkActivity publish = start(PublishTalkActivity.class,
                new Intent(MyApp.getMycontext(), PublishTalkActivity.class).putExtra("neighborListItemBean", circle));
        File photo = File.createTempFile("post", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // Sent synchronously with the selection action, so the screen's receiver holds the photo
        // path before publish is clicked.
        LocalBroadcastManager.getInstance(publish).sendBroadcastSync(new Intent("add.business.select.image.action")
                .putStringArrayListExtra("photos", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        type(publish, R.id.et_publishtalk_title, "周末晨跑");
        type(publish, R.id.et_publishtalk_content, "周六早上七点河边集合");
        click(publish, R.id.btn_publishtalk_publish);
        awaitToast("发表成功!");
        // A non-empty attids shows that an attachment id was recorded with the post.
        assertNotEquals("", last("posts").get("attids").getAsString());
        // Waits until no live thread has a class named with PublishTalkActivity's name plus $,
        // that is, one nested inside it.
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().startsWith(PublishTalkActivity.class.getName() + "$")));
    }
}
