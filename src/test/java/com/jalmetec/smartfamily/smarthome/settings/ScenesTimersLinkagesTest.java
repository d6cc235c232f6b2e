package com.jalmetec.smartfamily.smarthome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.SceneInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.LinkageSettingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.ScenarioSettingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing.TimingSettingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.BWSimpleDialog;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the scene, timer and linkage lists and their deletion on the gateway. */
@RunWith(RobolectricTestRunner.class)
public class ScenesTimersLinkagesTest extends SettingsTestSupport {

    private static Bundle sn() {
        Bundle b = new Bundle();
        b.putString("sn", HOME_SN);
        return b;
    }

    private static JSONArray scenes() {
        return ask("scene_mgmt", "scene_query", "{\"scene_list\":[]}").optJSONArray("scene_list");
    }

    @Test
    public void aSceneIsDeletedFromTheGatewayAndTheList() {
        enterHome();
        sync();
        Activity list = start(ScenarioSettingActivity.class, sn());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.mRecyclerView);
        text(row(rows, 1), "离家");
        clickInRow(rows, 1, R.id.lajitong);
        tap(dialog().findViewById(R.id.btn_delete_yes));
        awaitToast("删除成功");
        assertNull(where(scenes(), "id", 2));
        assertNotNull(where(scenes(), "id", 1));
        assertNull(GreenDaoManager.getInstance().getSession().getSceneInfoDao().queryBuilder()
                .where(SceneInfoDao.Properties.Id.eq(2)).build().unique());
    }

    @Test
    public void aSceneIsRenamedFromItsEditor() {
        enterHome();
        sync();
        Activity list = start(ScenarioSettingActivity.class, sn());
        clickInRow((RecyclerView) list.findViewById(R.id.mRecyclerView), 0, R.id.img_edit);
        Activity editor = follow(next(list));
        awaitLoaded();
        layOut(editor.findViewById(R.id.mRecyclerView));
        ((EditText) editor.findViewById(R.id.tv_name)).setText("回家模式");
        tap(editor.findViewById(R.id.iv_base_right));
        await(() -> "回家模式".equals(where(scenes(), "id", 1).optString("name")), 20);
        assertEquals(2, where(scenes(), "id", 1).optJSONArray("instruct_list").length());
    }

    @Test
    public void aTimerIsDeletedAfterConfirming() {
        enterHome();
        sync();
        Activity list = start(TimingSettingActivity.class, sn());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.mRecyclerView);
        text(row(rows, 0), "早上开窗帘");
        clickInRow(rows, 0, R.id.lajitong);
        tap(awaitDialog(BWSimpleDialog.class).findViewById(R.id.btn_simple_yes));
        await(() -> ask("timer_mgmt", "timer_query", "{\"timer_list\":[]}").optJSONArray("timer_list").length() == 0, 20);
        await(() -> rows.getAdapter().getItemCount() == 0, 20);
    }

    @Test
    public void aLinkageIsDeletedAfterConfirming() {
        enterHome();
        sync();
        Activity list = start(LinkageSettingActivity.class, null);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.mRecyclerView);
        clickInRow(rows, 0, R.id.ibtn_item_delete);
        tap(dialog().findViewById(R.id.btn_delete_yes));
        await(() -> ask("linkage_mgmt", "linkage_query", "{\"linkage_list\":[]}").optJSONArray("linkage_list").length() == 0, 20);
        await(() -> GreenDaoManager.getInstance().getSession().getLinkageInfoDao().loadAll().isEmpty(), 20);
    }
}
