/*
 * Checks that the screen of bindings that are not yet active splits the PHONE account's bindings
 * by status across three tabs. Each tab's row count is compared with the matching rows in the
 * icBindings store, so the test follows whatever the seed holds. The home screen has to show its
 * community name before the second screen starts.
 */
package com.jalmetec.smartfamily.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.CloudLntercomActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.UnCommunityActivity;

import org.junit.Test;

/** Bindings that are not active yet: pending review, rejected and frozen ones each have their tab. */
public class PlatformBindingsTest extends IntercomTestSupport {

    /**
     * Keeps only rows whose status equals the given string exactly. The frozen status is a Chinese
     * label, not a code, so it must match character for character.
     */
    private int count(String status) {
        return (int) rows("icBindings", "appuserid", PHONE).stream().filter(b -> b.get("status").getAsString().equals(status)).count();
    }

    @Test
    public void pendingRejectedAndFrozenBindingsAreListedApart() {
        CloudLntercomActivity home = start(CloudLntercomActivity.class);
        await(() -> text(home, R.id.tv_community).equals("阳光花园"));
        UnCommunityActivity other = start(UnCommunityActivity.class);
        RecyclerView list = (RecyclerView) other.findViewById(R.id.mRecyclerview);
        int pending = count("uncheck"), rejected = count("rejected"), frozen = count("已冻结");
        assertTrue(pending > 0 && rejected > 0 && frozen > 0);
        click(other, R.id.button_key_management);
        // Only the first tab waits for the adapter to appear. The next two tabs reuse the same
        // list, so their counts are asserted straight after each click.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == pending);
        click(other, R.id.button_psw_management);
        assertEquals(rejected, list.getAdapter().getItemCount());
        click(other, R.id.button_data_query);
        assertEquals(frozen, list.getAdapter().getItemCount());
    }
}
