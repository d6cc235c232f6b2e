/*
 * Shows the scenes stored in the local GreenDao scene table in a grid and keeps the grid in step
 * with gateway messages of type scene_mgmt. onCreate inflates the layout and binds the views
 * before it calls initData. initData loads every stored scene, builds the adapter and then
 * registers listeners for scene_edit, scene_del and scene_add. The edit and add handlers read the
 * scene again from the database by id, so the row must already be stored when the message arrives.
 * The delete handler only removes entries from the adapter's in-memory list.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.sceneschema;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.adapter.SceneGVAdapter;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.SceneInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网关类型
 * 情景列表
 */
public class SceneSchemaActivity extends BWBaseActivity {

    /**
     * Filled by ButterKnife.bind through the generated binder, so it must stay non-private.
     */
    @Bind(R.id.gv_sceneschema_view)
    GridView gvSceneView;

    /**
     * 全数据
     */
    private List<SceneInfo> roomSceneList = new ArrayList<>();

    /**
     * @param savedInstanceState 配置默认的保存实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_schema);
        // Binding must follow setContentView because the binder looks the grid up in the inflated
        // layout, and initData below needs gvSceneView to be non-null.
        butterknife.ButterKnife.bind(this);
        setTitle("情景");
        initData();
    }

    private SceneGVAdapter adapter;
    private SceneInfoDao sceneInfoDao;

    private void initData() {
        sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
        // Replaces the empty list from the field initializer with every row in the table, in the
        // order loadAll returns them.
        roomSceneList = sceneInfoDao.loadAll();
        adapter = new SceneGVAdapter(this, roomSceneList);
        gvSceneView.setAdapter(adapter);
        //注册回调响应
        registerSceneEditListener();
        registerSceneDelListener();
        registerSceneAddListener();
    }

    private void registerSceneEditListener() {
        registerBWListener("scene_mgmt", "scene_edit", new onBWListener() {
            @Override
            public void onResponse(final JSONObject object) {
                LogUtil.i(object);
                try {
                    // A message without a "scene" key makes getJSONObject throw a JSONException,
                    // which the catch below only logs.
                    JSONObject scene = object.getJSONObject("scene");
                    if (scene != null) {
                        int id = scene.getInt("id");
                        final List<SceneInfo> dataList = adapter.getDataList();
                        // Only the first list entry with a matching id is replaced, because the
                        // loop breaks as soon as that entry is handled.
                        for (int i = 0; i < dataList.size(); i++) {
                            final SceneInfo sceneInfo = dataList.get(i);
                            if (sceneInfo.getId() == id) {
                                //查询GreenDao库获取最新数据并替换列表中的该项
                                SceneInfo unique = sceneInfoDao.queryBuilder().where(SceneInfoDao.Properties.Id.eq(id)).build().unique();
                                // If the row is not in the database, the stale entry stays in the
                                // list, but the loop still stops at this entry.
                                if (unique != null) {
                                    LogUtil.e("unique==" + unique.toString());
                                    // Removing and then adding at the same index keeps the scene
                                    // in its grid position, so the order of the other items does
                                    // not change.
                                    dataList.remove(i);
                                    dataList.add(i, unique);
                                    // getChildAt takes an index among the visible children, so the
                                    // first visible position is subtracted. For example, item 7
                                    // with item 4 first on screen gives child 3. An item that is
                                    // off screen gives an index outside the children, and
                                    // getChildAt then returns null.
                                    View childAt = gvSceneView.getChildAt(i - gvSceneView.getFirstVisiblePosition());
                                    // Passes the existing child as convertView so that only this
                                    // cell is redrawn with the new data, instead of notifying the
                                    // whole grid.
                                    adapter.getView(i, childAt, gvSceneView);
                                }
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void timeout() {

            }
        });
    }

    private void registerSceneDelListener() {
        registerBWListener("scene_mgmt", "scene_del", new onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                try {
                    // One message can delete several scenes. Each element of scene_list carries an
                    // "id".
                    JSONArray scene_list = object.getJSONArray("scene_list");
                    for (int i = 0; i < scene_list.length(); i++) {
                        int id = scene_list.getJSONObject(i).getInt("id");
                        List<SceneInfo> dataList = adapter.getDataList();
                        for (int j = 0; j < dataList.size(); j++) {
                            final SceneInfo sceneInfo = dataList.get(j);
                            if (sceneInfo.getId() == id) {
                                // The loop breaks right after removing by index, so the index
                                // shift caused by the removal never affects a later iteration.
                                dataList.remove(j);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void timeout() {

            }
        });
    }

    private void registerSceneAddListener() {
        registerBWListener("scene_mgmt", "scene_add", new onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                try {
                    JSONObject scene = object.getJSONObject("scene");
                    if (scene != null) {
                        int id = scene.getInt("id");
                        // Nothing is added if the new scene's row is not yet stored locally,
                        // because the entry comes from the database and not from the message.
                        SceneInfo unique = sceneInfoDao.queryBuilder().where(SceneInfoDao.Properties.Id.eq(id)).build().unique();
                        List<SceneInfo> dataList = adapter.getDataList();
                        if (unique != null) {
                            // The new scene is appended to the end of the grid.
                            dataList.add(unique);
                            adapter.notifyDataSetChanged();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void timeout() {

            }
        });
    }

}
