/*
 * Shows one room's scenes in a grid and keeps the grid in step with scene pushes from the gateway.
 * onCreate reads the room name, scene list, sn and room id from the intent. initData gets the
 * SceneInfoDao, sets the adapter over the passed list and registers edit, delete and add
 * listeners. The edit and add handlers load the full scene from the local database by id, so a
 * push whose id has no stored row leaves the grid unchanged. The delete handler removes scenes by
 * id only.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control;

import android.content.Intent;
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

public class SceneActivity extends BWBaseActivity {
    @Bind(R.id.gv_scene_view)
    GridView gvSceneView;
    private String roomName;
    private String sn;
    private int roomId;
    /**
     * The scenes from the intent, handed to the adapter; the push handlers then work on the
     * adapter's data list.
     */
    private ArrayList<SceneInfo> roomSceneList;
    private SceneInfoDao sceneInfoDao;
    private SceneGVAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        roomName = intent.getStringExtra("roomName");
        roomSceneList = (ArrayList<SceneInfo>) intent.getSerializableExtra("roomSceneList");
        sn = intent.getStringExtra("sn");
        // Set to -99 when the extra is missing; scene_add pushes are kept only when their room_id
        // equals this value.
        roomId = intent.getIntExtra("roomId", -99);
        setTitle(roomName + ":情景");
        initData();
    }

    private void initData() {
        // The local table that the edit and add handlers read scenes from, by id.
        sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
        adapter = new SceneGVAdapter(this, roomSceneList);
        gvSceneView.setAdapter(adapter);
        registerSceneEditListener();
        registerSceneDelListener();
        registerSceneAddListener();
    }

    private void registerSceneEditListener() {
        // Only a scene already in the grid is updated: it is replaced by the database row with the
        // same id, and nothing changes when that row is missing.
        registerBWListener("scene_mgmt", "scene_edit", new onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                try {
                    JSONObject scene = object.getJSONObject("scene");
                    if (scene != null) {
                        int id = scene.getInt("id");
                        List<SceneInfo> dataList = adapter.getDataList();
                        for (int i = 0; i < dataList.size(); i++) {
                            SceneInfo sceneInfo = dataList.get(i);
                            if (sceneInfo.getId() == id) {
                                SceneInfo unique = sceneInfoDao.queryBuilder().where(SceneInfoDao.Properties.Id.eq(id)).build().unique();
                                if (unique != null) {
                                    LogUtil.e("unique==" + unique.toString());
                                    dataList.set(i, unique);
                                    // Only the changed cell is redrawn. For example, position 10
                                    // with first visible position 8 is child 2. A negative index
                                    // means the cell is scrolled above the view; it is skipped,
                                    // but the list entry is still replaced.
                                    int firstVisiblePosition = gvSceneView.getFirstVisiblePosition();
                                    int childIndex = i - firstVisiblePosition;
                                    if (childIndex >= 0) {
                                        View childAt = gvSceneView.getChildAt(childIndex);
                                        // The on-screen cell is passed as convertView so the
                                        // adapter can rebind it in place, without calling
                                        // notifyDataSetChanged.
                                        adapter.getView(i, childAt, gvSceneView);
                                    }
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
                    // A missing scene_list or a malformed entry throws and stops the loop, and
                    // earlier removals stay. Each id removes at most its first match.
                    JSONArray scene_list = object.getJSONArray("scene_list");
                    for (int i = 0; i < scene_list.length(); i++) {
                        int id = scene_list.getJSONObject(i).getInt("id");
                        List<SceneInfo> dataList = adapter.getDataList();
                        for (int j = 0; j < dataList.size(); j++) {
                            SceneInfo sceneInfo = dataList.get(j);
                            if (sceneInfo.getId() == id) {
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
                        int room_id = scene.getInt("room_id");
                        // Scenes for other rooms are ignored. A matching scene is appended only if
                        // the database already has a row with its id.
                        if (roomId == room_id) {
                            SceneInfo unique = sceneInfoDao.queryBuilder().where(SceneInfoDao.Properties.Id.eq(id)).build().unique();
                            List<SceneInfo> dataList = adapter.getDataList();
                            if (unique != null) {
                                dataList.add(unique);
                                adapter.notifyDataSetChanged();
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
}
