/*
 * Lets the user choose one data-transport entry of a device as a scene action, without setting a
 * title or querying the database. onCreate reads the scene id and the device, prepares a vertical
 * list with dividers and calls initData. initData shows a loading indicator and asks
 * GWBtnIsStudyModel for the device's entries. Results come back through the IGWBtnIsStudyListener
 * callbacks. Data results fill the list from the second entry onward, and a tap returns a
 * SceneModelContent with result code 7 and closes the screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.MusicListAdapter;
import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWBtnIsStudyListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWBtnIsStudyModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.EditSceneActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolCustomizationActivity extends BWBaseActivity implements IGWBtnIsStudyListener {
    private DeviceInfo deviceInfo;
    private DeviceInfo fatherDeviceInfo;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ArrayList<String> lists;
    private int sceneBeanId;
    /**
     * Result code for the returned action; the caller must match on 7.
     */
    private int CONTROLINSTRUCTION =7;
    /**
     * Kept in a field, so the model stays referenced for the activity's lifetime rather than only
     * during initData.
     */
    private GWBtnIsStudyModel gwBtnIsStudyModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_list);
        ButterKnife.bind(this);
        // The intent must carry extras that include "deviceInfo". Otherwise this line or initData
        // throws when reading them.
        Bundle extras = getIntent().getExtras();
        extras.getString("device_status");
        sceneBeanId = extras.getInt("sceneBeanId");
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        //垂直方向显示
        LinearLayoutManager layout=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
//布置每一个Item之间的间隙
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,1));
        mRecyclerView.setLayoutManager(layout);
        initData();
    }

    /**
     * The activity is passed as the listener, so every outcome ends in one of the callbacks below,
     * and each of them closes the loading indicator.
     */
    private void initData() {
        showLoading(true);
        gwBtnIsStudyModel = new GWBtnIsStudyModel(this);
        gwBtnIsStudyModel.requestData(deviceInfo.getDevice_id(), true);
    }

    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> arrayList) {
        closeLoading();
    }

    @Override
    public void onGWBtnDataIsStudySuccess(final ArrayList<DataTramsportBean> arrayList) {
        closeLoading();
        lists = new ArrayList<>();
        // Index 0 is skipped, so row n shows entry n+1. With fewer than two entries the list is
        // empty.
        for (int i = 1; i < arrayList.size(); i++) {
            DataTramsportBean dataTramsportBean = arrayList.get(i);
            lists.add(dataTramsportBean.getName());
        }
        MusicListAdapter musicListAdapter = new MusicListAdapter(this, lists);
        mRecyclerView.setAdapter(musicListAdapter);
        musicListAdapter.setClickItem(new MusicListAdapter.ClickItem() {
            @Override
            public void itemOclik(View view, int pos) {
                JSONObject jsonObject = new JSONObject();
                // pos+1 maps the row back to its entry; for example, row 0 reads entry 1.
                DataTramsportBean dataTramsportBean1 = arrayList.get(pos+1);
                String control = dataTramsportBean1.getControl();
                String s1 = lists.get(pos);
                try {
                    jsonObject.put("cmd", control);
                    // The stored index is the list row, one less than the entry's position in the
                    // callback's list.
                    jsonObject.put("index", pos);
                    jsonObject.put("name", s1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SceneModelContent sceneModelContent = new SceneModelContent();
                sceneModelContent.setDevice_id(deviceInfo.getDevice_id());
                sceneModelContent.setType(0);
                sceneModelContent.setDelay(0);
                sceneModelContent.setScene_id(sceneBeanId);
                sceneModelContent.setDevice_status(jsonObject.toString());
                        Intent intent = new Intent(ProtocolCustomizationActivity.this, EditSceneActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("sceneModelContent",sceneModelContent);
                        intent.putExtras(bundle);
                    // The intent only carries result data back to the starting screen. finish then
                    // returns code 7 with the "sceneModelContent" extra.
                    setResult(CONTROLINSTRUCTION,intent);
                finish();
            }
        });
    }

    @Override
    public void onGWBtnIsStudyError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }
}
