/*
 * Lists every scene stored in the local database and handles item actions: the edit icon opens
 * EditSceneActivity with that scene, and the trash icon confirms and then sends a delete request
 * for its id. The activity is the request's listener, so the success callback removes matching
 * rows from the database and from sceneInfos before refreshing the adapter. initData runs on
 * create and again on restart.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.ScenarioSettingAdapter;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.SceneInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.DeleteSceneModeListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.DeleteSceneMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.DeleteSceneDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 情景设置页面
 */

public class ScenarioSettingActivity extends BWBaseActivity implements DeleteSceneModeListener {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private String sn;

    private ScenarioSettingAdapter scenarioSettingAdapter;
    private SceneInfoDao sceneInfoDao;
    /**
     * Backing list read by the click handlers and the delete callback; replaced with a fresh load
     * on every initData call.
     */
    private List<SceneInfo> sceneInfos;
    private ArrayList<SceneInfo> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenario_setting);
        ButterKnife.bind(this);
        setTitle("情景设置");
        // The intent must carry extras, otherwise getExtras returns null and this line throws.
        sn = getIntent().getExtras().getString("sn");
        // initData needs the views bound above, because it sets the RecyclerView's layout manager
        // and adapter.
        initData();
        setRightLayout(R.mipmap.ic_tianjia);
    }

    private void initData() {
        sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
        sceneInfos = sceneInfoDao.loadAll();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // Click handlers index sceneInfos with the adapter's position, so this list and the
        // adapter's data must stay in the same order.
        scenarioSettingAdapter = new ScenarioSettingAdapter(this, sceneInfos);
        mRecyclerView.setAdapter(scenarioSettingAdapter);
        scenarioSettingAdapter.setOnClickItem(new ScenarioSettingAdapter.OnClickItem() {
            @Override
            public void clickItem(View view, int pos) {
                switch (view.getId()) {
                    case R.id.img_edit:    // 编辑
                        SceneInfo sceneInfo = sceneInfos.get(pos);
                        Intent intent = new Intent(ScenarioSettingActivity.this, EditSceneActivity.class);
                        Bundle bundle = new Bundle();
                        // The scene goes as a Serializable extra together with isEdit true;
                        // setOnRightClick sends isEdit false and no scene.
                        bundle.putSerializable("sceneInfo", sceneInfo);
                        bundle.putBoolean("isEdit", true);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                    case R.id.lajitong:    // 删除
                        SceneInfo sceneInfo1 = sceneInfos.get(pos);
                        int type = sceneInfo1.getType();
                        // Type 1 scenes only get a hint to delete them through device management,
                        // type 0 scenes go through the confirm dialog, and any other type does
                        // nothing.
                        if (type == 1) {
                            Toasts.showShort(ScenarioSettingActivity.this, "该设备是真实设备,请到设备管理设备删除");
                        }else if(type==0){
                            final DeleteSceneDialog deleteSceneDialog = new DeleteSceneDialog(ScenarioSettingActivity.this);
                            deleteSceneDialog.show();
                            deleteSceneDialog.setOnNoClickListener(new DeleteSceneDialog.OnNoClickListener() {
                                @Override
                                public void onClickListener(View view) {
                                    deleteSceneDialog.dismiss();
                                }
                            });
                            deleteSceneDialog.setOnYesClickListener(new DeleteSceneDialog.OnYesClickListener() {
                                @Override
                                public void onClickListener(View view) {
                                    // Loading is shown before the request, and
                                    // onDeleteSceneModeSuccess or onDeleteSceneModeError closes
                                    // it. The request carries a one-element id list, for example
                                    // [5], read from sceneInfos when Yes is tapped, plus the
                                    // serial held by SharePreferenceUtils.
                                    showLoading(true);
                                    DeleteSceneMode deleteScene = new DeleteSceneMode(ScenarioSettingActivity.this);
                                    ArrayList<Integer> list = new ArrayList<>();
                                    int id = sceneInfos.get(pos).getId();
                                    deleteSceneDialog.dismiss();
                                    list.add(id);
                                    deleteScene.requestData(SharePreferenceUtils.getBaiweiSn(), list);
                                }
                            });
                        }

                        break;
                }
            }

        });
    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        Intent intent = new Intent(this, EditSceneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    public void onDeleteSceneModeSuccess(List<Integer> sceneIds) {
        closeLoading();
        List<SceneInfo> list = null;
        for (int j = 0; j < sceneIds.size(); j++) {
            list= sceneInfoDao.queryBuilder().where(SceneInfoDao.Properties.Id.eq(sceneIds.get(j))).build().list();
            if(list!=null) {
                for (int i = 0; i < list.size(); i++) {
                    SceneInfo sceneInfo = list.get(i);
                    sceneInfoDao.delete(sceneInfo);
                    if(sceneInfos!=null) {
                        sceneInfos.remove(sceneInfo);
                    }
                }
            }
        }
        if (scenarioSettingAdapter!= null) {
            scenarioSettingAdapter.notifyDataSetChanged();
        }
        Toasts.showShort(ScenarioSettingActivity.this,"删除成功");
    }

    @Override
    public void onDeleteSceneModeError(String message) {
        closeLoading();
        Toasts.showShort(ScenarioSettingActivity.this,message);
    }
}
