/*
 * Lists TV remote keys and, when one is tapped, returns it as a scene action to the screen that
 * started this one. initData fills two parallel lists, display labels and instruction codes, in
 * the same order, and the adapter shows the labels. A tap at position pos reads both lists at pos.
 * The key code, the device type id and the label become a JSON device status inside a
 * SceneModelContent for the device and scene from the extras, which is delivered through setResult
 * before the screen finishes.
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
import com.jalmetec.smartfamily.adapter.MusicListAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.EditSceneActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class IRTVControlActivity extends BWBaseActivity  {
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Scene id from the extras, copied into the returned SceneModelContent.
     */
    private int sceneBeanId;
    private DeviceInfo deviceInfo;
    private DeviceInfo fatherDeviceInfo;
    private ArrayList<String> lists;
    private ArrayList<String> instlist;
    /**
     * Result code passed to setResult; the caller has to check for 6 to pick up the chosen action.
     */
    private int IRINSTRUCTIONSACTIVITY=6;
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
         setContentView(R.layout.music_list);
        ButterKnife.bind(this);
        // Extras must hold sceneBeanId and deviceInfo, and deviceInfo is dereferenced on every
        // tap.
        Bundle extras = getIntent().getExtras();
        extras.getString("device_status");
        sceneBeanId = extras.getInt("sceneBeanId");
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        LinearLayoutManager layout=new LinearLayoutManager(this,  LinearLayoutManager.VERTICAL , false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(IRTVControlActivity.this,  1));
        mRecyclerView.setLayoutManager(layout);
        initData();
    }

    private void initData() {
            // lists and instlist must keep the same length and order because a tap reads both at
            // one index. Each has 23 entries: pos 0 is "开/关" with "T_ONOFF", and pos 22 is "0"
            // with "T_0".
            lists = new ArrayList<>();
        lists.add("开/关");
            lists.add("返回");
            lists.add("OK");
            lists.add("左");
            lists.add("右");
            lists.add("上");
            lists.add("下");
            lists.add("频道+");
            lists.add("频道-");
            lists.add("声音+");
            lists.add("声音-");

        lists.add("TV/AV");
        lists.add("静音");
        // Digits 1 to 9 take positions 13 to 21, matching T_D1 to T_D9 in instlist.
        for (int i = 1; i < 10; i++) {
            lists.add("" + i);
        }
        lists.add("0");
        instlist = new ArrayList<String>();
        instlist.add("T_ONOFF");
        instlist.add("T_RETURN");
        instlist.add("T_OK");
        instlist.add("T_LEFT");
        instlist.add("T_RIGHT");
        instlist.add("T_UP");
        instlist.add("T_DOWN");
        instlist.add("T_P+");
        instlist.add("T_P-");
        instlist.add("T_V+");
        instlist.add("T_V-");

        instlist.add("T_AVTV");
        instlist.add("T_MUTE");
        for (int i = 1; i < 10; i++) {
            instlist.add("T_D" + i);
        }
        instlist.add("T_0");
        final MusicListAdapter musicListAdapter=new MusicListAdapter(this,lists);
        mRecyclerView.setAdapter(musicListAdapter);
        musicListAdapter.setClickItem(new MusicListAdapter.ClickItem() {
            @Override
            public void itemOclik( View view, int pos) {
                // For pos 7 the JSON holds inst "T_P+", name "频道+" and the device's type_id. A
                // JSONException is only printed, so the result is still sent with whatever keys
                // were already added.
                JSONObject jsonObject = new JSONObject();
                String name = lists.get(pos);
                String inst = instlist.get(pos);

                try {
                    jsonObject.put("inst", inst);
                    jsonObject.put("type_id", deviceInfo.getType_id());
                    jsonObject.put("name", name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                SceneModelContent sceneModelContent = new SceneModelContent();
                sceneModelContent.setDevice_id(deviceInfo.getDevice_id());
                sceneModelContent.setType(0);
                sceneModelContent.setDelay(0);
                sceneModelContent.setScene_id(sceneBeanId);
                sceneModelContent.setDevice_status(jsonObject.toString());
                // The intent names EditSceneActivity but serves only as result data for setResult,
                // so nothing is started; the receiver must read the bundle key
                // "sceneModelContent".
                Intent intent = new Intent(IRTVControlActivity.this, EditSceneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("sceneModelContent", sceneModelContent);
                intent.putExtras(bundle);
                setResult(IRINSTRUCTIONSACTIVITY, intent);
                IRTVControlActivity.this.finish();
            }
        });


    }





}
