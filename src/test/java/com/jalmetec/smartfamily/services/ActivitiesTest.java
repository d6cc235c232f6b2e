/*
 * Tests the community activity screens against the services fake. The list opened with ismy false
 * shows three activities, and tapping a row opens its page. The sign-up and vote forms write to
 * the store, and repeats are refused. The signUps, votes and activityComments tables are read to
 * check results. Rows a test adds first are what the screens then load.
 */
package com.jalmetec.smartfamily.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.ActivitiesContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.CommunityactivitiesActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.SignupActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.SignupContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.VoteActivity;

import org.junit.Test;

/** Community activities: the list (all and mine), sign-up, vote, comments. */
public class ActivitiesTest extends ServicesTestSupport {

    private static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    /** Opens the list row whose title is given, as a tap on it does. */
    private static Intent open(CommunityactivitiesActivity a, String title) {
        // Builds each row's view from the adapter to read its title, so rows need not be laid out.
        // The first match is clicked by position. No match fails the test.
        ListView lv = list(a, R.id.lv_listview);
        for (int i = 0; i < lv.getCount(); i++) {
            if (title.equals(text(lv.getAdapter().getView(i, null, lv), R.id.tv_item_title))) {
                lv.performItemClick(null, i, i);
                return awaitStarted(a);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void signUpFromTheListThenSeeItUnderMine() {
        CommunityactivitiesActivity all = start(CommunityactivitiesActivity.class, intent(CommunityactivitiesActivity.class).putExtra("ismy", false));
        await(() -> list(all, R.id.lv_listview).getCount() == 3);
        Intent page = open(all, "亲子手工课");
        assertEquals(SignupContentActivity.class.getName(), page.getComponent().getClassName());

        SignupContentActivity content = start(SignupContentActivity.class, page);
        click(content, R.id.btn_signup);
        Intent form = awaitStarted(content);
        // The detail page passes relation id 212 on to the sign-up form.
        assertEquals(212, form.getIntExtra("communityactivitiesrelationid", 0));

        SignupActivity signup = start(SignupActivity.class, form);
        type(signup, R.id.et_signup_name, "王五");
        type(signup, R.id.et_signup_phone, "13812345678");
        type(signup, R.id.et_signup_age, "35");
        click(signup, R.id.btn_sigup_submit);
        await(signup::isFinishing);
        // The form finishes with result code 1. The stored row carries the typed name and the
        // current user's id.
        assertEquals(1, shadowOf(signup).getResultCode());
        assertEquals("王五", last("signUps").get("name").getAsString());
        assertEquals(uid(), last("signUps").get("userId").getAsString());

        SignupContentActivity again = start(SignupContentActivity.class, page);
        // Reopening the same page shows the signed-up label, and the "mine" list then holds just
        // this one activity.
        await(() -> text(again, R.id.btn_signup).equals("已报名"));

        CommunityactivitiesActivity mine = start(CommunityactivitiesActivity.class, intent(CommunityactivitiesActivity.class).putExtra("ismy", true));
        await(() -> list(mine, R.id.lv_listview).getCount() == 1);
    }

    @Test
    public void signUpTwiceIsRefused() {
        CommunityactivitiesActivity all = start(CommunityactivitiesActivity.class, intent(CommunityactivitiesActivity.class).putExtra("ismy", false));
        await(() -> list(all, R.id.lv_listview).getCount() == 3);
        // Both rounds post the same sign-up for relation 212. Only the first waits for the form to
        // close. The second is expected to end with the refusal toast and no second row.
        Intent form = new Intent(intent(SignupActivity.class)).putExtra("communityactivitiesrelationid", 212);
        for (int round = 0; round < 2; round++) {
            SignupActivity signup = start(SignupActivity.class, form);
            type(signup, R.id.et_signup_name, "王五");
            type(signup, R.id.et_signup_phone, "13812345678");
            type(signup, R.id.et_signup_age, "35");
            click(signup, R.id.btn_sigup_submit);
            if (round == 0) await(signup::isFinishing);
        }
        awaitToast("您已报名该活动");
        assertEquals(1, store.where("signUps", "userId", uid()).size());
    }

    @Test
    public void anAgeTooLongForANumberIsRefusedAsInvalid() {
        SignupActivity signup = start(SignupActivity.class, intent(SignupActivity.class).putExtra("communityactivitiesrelationid", 212));
        type(signup, R.id.et_signup_name, "王五");
        type(signup, R.id.et_signup_phone, "13812345678");
        // The age 35000000000 is beyond the int maximum of 2147483647, so it must be refused with
        // the invalid-age toast and nothing stored.
        type(signup, R.id.et_signup_age, "35000000000");
        click(signup, R.id.btn_sigup_submit);
        awaitToast("年龄不合法!");
        assertTrue(store.where("signUps", "userId", uid()).isEmpty());
    }

    @Test
    public void voteOnceForOneItem() {
        CommunityactivitiesActivity all = start(CommunityactivitiesActivity.class, intent(CommunityactivitiesActivity.class).putExtra("ismy", false));
        await(() -> list(all, R.id.lv_listview).getCount() == 3);
        Intent page = open(all, "最美阳台评选");
        VoteActivity vote = start(VoteActivity.class, page);
        await(() -> list(vote, R.id.dslv_vote_list).getChildCount() == 2 || list(vote, R.id.dslv_vote_list).getCount() == 2);
        ListView items = list(vote, R.id.dslv_vote_list);
        View row = items.getAdapter().getView(0, null, items);
        click(row.findViewById(R.id.tv_item_vote));
        click(vote, R.id.btn_vote_submit);
        await(() -> !store.where("votes", "userId", uid()).isEmpty());
        // Tapping the first row and submitting stores a vote for item 901.
        assertEquals("901", last("votes").get("itemId").getAsString());

        // A second vote, on the other item, only produces a toast. The store still holds one vote
        // for this user.
        VoteActivity again = start(VoteActivity.class, page);
        await(() -> list(again, R.id.dslv_vote_list).getCount() == 2);
        View row2 = list(again, R.id.dslv_vote_list).getAdapter().getView(1, null, list(again, R.id.dslv_vote_list));
        click(row2.findViewById(R.id.tv_item_vote));
        click(again, R.id.btn_vote_submit);
        await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, store.where("votes", "userId", uid()).size());
    }

    @Test
    public void activityPageShowsItsComments() {
        // Adds a comment for relation 211 before the list loads. It is removed at the end so later
        // tests see the seeded table.
        com.google.gson.JsonObject c = new com.google.gson.JsonObject();
        c.addProperty("communityActivitiesRelationId", "211");
        c.addProperty("userId", "900");
        c.addProperty("userNickName", "邻居");
        c.addProperty("title", "邻居");
        c.addProperty("comment", "一起走");
        c.addProperty("createTime", "2026-12-01 08:00:00");
        store.table("activityComments").add(c);
        CommunityactivitiesActivity all = start(CommunityactivitiesActivity.class, intent(CommunityactivitiesActivity.class).putExtra("ismy", false));
        await(() -> list(all, R.id.lv_listview).getCount() == 3);
        ActivitiesContentActivity page = start(ActivitiesContentActivity.class, open(all, "社区健步走"));
        await(() -> list(page, R.id.lv_activities_comment).getCount() >= 1);
        ListView comments = list(page, R.id.lv_activities_comment);
        // The comment is read from the last row of the adapter, and the web view must have loaded
        // the page for id 11.
        View first = comments.getAdapter().getView(comments.getCount() - 1, null, comments);
        assertTrue(text(first, R.id.tv_item_text).contains("一起走"));
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.mwv_activities_webView)).getLastLoadedUrl().contains("ShowActivity.html?id=11"));
        store.table("activityComments").remove(c);
    }

    @Test
    public void signUpPageOpenedFromTheBannerKnowsItIsSignedUp() {
        // A sign-up for relation 212 is stored first. The banner intent passes its ids and time
        // window as strings, and the page must still show the signed-up label.
        com.google.gson.JsonObject done = new com.google.gson.JsonObject();
        done.addProperty("communityActivitiesRelationId", 212);
        done.addProperty("userId", uid());
        done.addProperty("name", "王五");
        store.table("signUps").add(done);
        Intent fromBanner = intent(SignupContentActivity.class).putExtra("isMainactivity", true).putExtra("id", "12")
                .putExtra("userid", uid()).putExtra("communityid", "101").putExtra("relationid", "212")
                .putExtra("starttime", "2020-01-01 08:00:00").putExtra("endtime", "2099-12-31 18:00:00");
        SignupContentActivity page = start(SignupContentActivity.class, fromBanner);
        await(() -> text(page, R.id.btn_signup).equals("已报名"));
    }
}
