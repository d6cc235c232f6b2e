/*
 * Checks the door lock id list: renaming a row, deleting rows through the swipe menu, and how the
 * group header rows behave. Every test calls open(), which syncs and starts LockListActivity for
 * device LOCK, and every test reads results back through ids(). swipe() stands in for the finger
 * gesture by scrolling a row far enough to expose its right menu, so that clickText can reach the
 * row's 删除 (delete) entry.
 */
package com.jalmetec.smartfamily.smarthome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.lock.LockListActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow.DeleteDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The door lock's user ids (password, fingerprint, IC card): list, rename, delete. */
@RunWith(RobolectricTestRunner.class)
public class DoorLockIdsTest extends SettingsTestSupport {
    /**
     * Device id for both the deviceInfo extra and the DL_id_query body.
     */
    private static final int LOCK = 5;

    private static JSONArray ids() {
        // The ids array of the lock's reply; where(ids(), "DL_id", n) gives null once id n is
        // gone.
        return ask("device_mgmt", "DL_id_query", "{\"device\":{\"device_id\":" + LOCK + "}}").optJSONObject("device").optJSONArray("ids");
    }

    private LockListActivity open() {
        enterHome();
        sync();
        Bundle extras = new Bundle();
        extras.putSerializable("deviceInfo", device(LOCK));
        LockListActivity list = start(LockListActivity.class, extras);
        // The adapter is set later, and row() needs it, so the list is returned only after it
        // appears.
        await(() -> ((SwipeMenuRecyclerView) list.findViewById(R.id.mRecyclerView)).getAdapter() != null, 20);
        return list;
    }

    /** What a swipe to the left does: the row's menu on the right is shown open. */
    private static View swipe(SwipeMenuRecyclerView rows, int position) {
        // Scrolls the row left by the widest SwipeMenuView child; for example, children of widths
        // 0 and 180 give scrollTo(180, 0). With no menu child the width stays 0 and the assertion
        // fails.
        ViewGroup row = (ViewGroup) row(rows, position);
        int width = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof SwipeMenuView) width = Math.max(width, row.getChildAt(i).getWidth());
        }
        row.scrollTo(width, 0);
        assertTrue(((SwipeMenuLayout) row).isRightMenuOpen());
        return row;
    }

    @Test
    public void aFingerprintIdIsRenamedFromTheList() {
        LockListActivity list = open();
        SwipeMenuRecyclerView rows = (SwipeMenuRecyclerView) list.findViewById(R.id.mRecyclerView);
        text(row(rows, 2), "指纹ID");
        text(row(rows, 3), "妈妈指纹");
        // Row 2 is the 指纹ID group header, so the entry at row 3 is the one whose DL_id is 2 in the
        // assertion below.
        clickInRow(rows, 3, R.id.layout);
        Activity edit = follow(next(list));
        ((EditText) edit.findViewById(R.id.tv_name)).setText("妈妈的指纹");
        tap(edit.findViewById(R.id.iv_base_right));
        await(edit::isFinishing, 20);
        assertEquals("妈妈的指纹", where(ids(), "DL_id", 2).optString("name"));
    }

    @Test
    public void deletingAnIdRemovesItFromTheLock() {
        LockListActivity list = open();
        SwipeMenuRecyclerView rows = (SwipeMenuRecyclerView) list.findViewById(R.id.mRecyclerView);
        assertNotNull(where(ids(), "DL_id", 1));
        clickText(swipe(rows, 1), "删除");
        tap(awaitDialog(DeleteDialog.class).findViewById(R.id.btn_delete_yes));
        await(() -> where(ids(), "DL_id", 1) == null, 20);
        assertTrue(where(ids(), "DL_id", 2) != null);
    }

    @Test
    public void aGroupHeaderCannotBeDeleted() {
        LockListActivity list = open();
        // Row 0 is a group header; deleting it is refused with the 暂不支持批量删除 toast, and no dialog
        // opens.
        clickText(swipe((SwipeMenuRecyclerView) list.findViewById(R.id.mRecyclerView), 0), "删除");
        awaitToast("暂不支持批量删除");
    }

    @Test
    public void aHeaderThatMovesUpAfterADeleteOpensNothing() {
        LockListActivity list = open();
        SwipeMenuRecyclerView rows = (SwipeMenuRecyclerView) list.findViewById(R.id.mRecyclerView);
        clickText(swipe(rows, 1), "删除");
        tap(awaitDialog(DeleteDialog.class).findViewById(R.id.btn_delete_yes));
        // Deleting row 1 leaves 5 rows and moves the 指纹ID header from row 2 up to row 1. Tapping
        // that header must then open no screen, so next(list) stays null.
        await(() -> rows.getAdapter().getItemCount() == 5, 20);
        text(row(rows, 1), "指纹ID");

        clickInRow(rows, 1, R.id.layout);

        assertNull(next(list));
    }
}
