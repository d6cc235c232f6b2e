/*
 * Switches the intercom's current community and then unbinds another one. The home screen is built
 * through an ActivityController so the same instance can be paused and resumed, as when returning
 * from the switching screen. Rows are located by community name rather than by position, since
 * their order is not fixed by the test. After the unbind, the seeded binding with appBindId 508
 * must be gone from the store.
 */
package com.jalmetec.smartfamily.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.CloudLntercomActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.CommunitySwitchingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Switching the current community, and unbinding one. */
public class CommunitySwitchTest extends IntercomTestSupport {

    @Test
    public void theResidentSwitchesCommunityThenUnbindsTheOther() {
        // The controller is kept, not just the activity, so the resume below reaches this same
        // home instance.
        ActivityController<CloudLntercomActivity> controller = Robolectric.buildActivity(CloudLntercomActivity.class).setup();
        CloudLntercomActivity home = controller.get();
        await(() -> text(home, R.id.tv_community).equals("阳光花园"));
        click(home, R.id.relayout);
        CommunitySwitchingActivity switching = start(CommunitySwitchingActivity.class, awaitStarted(home, CommunitySwitchingActivity.class));
        RecyclerView others = (RecyclerView) switching.findViewById(R.id.mRecyclerview);
        // Stays -1 if no row carries the name. row() never finds a holder at -1, so the test then
        // fails by timeout rather than by clicking the wrong row.
        int binhe = -1;
        for (int i = 0; i < others.getAdapter().getItemCount(); i++) {
            if (((TextView) row(others, i).findViewById(R.id.tv_community)).getText().toString().equals("滨河小区")) binhe = i;
        }
        // Clicking the row body selects the community; the unbind button is a separate view on the
        // same row.
        click(row(others, binhe).findViewById(R.id.mRelativelayout));
        controller.pause().resume();    // back on the intercom screen, which signs in again and shows the chosen community
        await(() -> text(home, R.id.tv_community).equals("滨河小区"));

        click(home, R.id.relayout);
        CommunitySwitchingActivity again = start(CommunitySwitchingActivity.class, awaitStarted(home, CommunitySwitchingActivity.class));
        RecyclerView rest = (RecyclerView) again.findViewById(R.id.mRecyclerview);
        int cuihu = -1;
        for (int i = 0; i < rest.getAdapter().getItemCount(); i++) {
            if (((TextView) row(rest, i).findViewById(R.id.tv_community)).getText().toString().equals("翠湖苑")) cuihu = i;
        }
        // The switching screen is opened again because the list now excludes the newly chosen
        // community.
        click(row(rest, cuihu).findViewById(R.id.bt_Unbundling));
        awaitToast("解绑成功");
        assertNull(store.find("icBindings", "appBindId", "508"));
    }
}
