/*
 * Shows the settings menu as a vertical list and opens a different settings screen for each tapped
 * row. onCreate reads the "sn" string from the launching intent and binds the list. initData then
 * attaches a SettingAdapter whose click listener maps each row index to a target activity. The
 * first five targets receive "sn" in their extras, and the last two are started with no extras.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.SettingAdapter;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.anfang.ZoneSettingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.LinkageSettingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.ScenarioSettingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing.TimingSettingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.userManage.UserManageActivity;

/**
 * 设置
 */
public class BWSettingActivity extends BWBaseActivity {

    /**
     * Filled by the generated binder during ButterKnife.bind and null before that call.
     */
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Copied from the launching intent and forwarded to the screens opened by rows 0 to 4.
     */
    private  String sn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bwsetting);
        // Must follow setContentView, because binding looks the list up in the inflated layout;
        // using mRecyclerView before this call would dereference null.
        ButterKnife.bind(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // getExtras returns null when the intent carries no extras, so callers must start this
        // screen with a bundle that holds "sn".
        Bundle bundle = getIntent().getExtras();
        sn=bundle.getString("sn");

        setTitle("设置");
        // Needs mRecyclerView already bound, since it sets the adapter on it.
        initData();

    }

    private void initData() {
        SettingAdapter adapter = new SettingAdapter(this);
        adapter.setOnitemLintenr(new SettingAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int index) {
                Log.d("TAG","点击=="+index+sn);
                // index is the row position reported by SettingAdapter: 0 user management, 1
                // device management, 2 room management, 3 scenario, 4 timing, 5 zone, 6 linkage
                // settings; any other index opens nothing.
                switch (index){
                    case 0:
                        Intent intent0 = new Intent(getBaseContext(), UserManageActivity.class);
                        Bundle bundle0 = new Bundle();
                        bundle0.putString("sn",sn);
                        intent0.putExtras(bundle0);
                        startActivity(intent0);
                        break;
                    case 1:
                        Intent intent1 = new Intent(getBaseContext(), DeviceManageActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("sn",sn);
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getBaseContext(), RoomManageActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("sn",sn);
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getBaseContext(), ScenarioSettingActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("sn",sn);
                        intent3.putExtras(bundle3);
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(getBaseContext(), TimingSettingActivity.class);
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("sn",sn);
                        intent4.putExtras(bundle4);
                        startActivity(intent4);
                        break;
                    // Rows 5 and 6 start their screens without extras, so those screens get no
                    // "sn".
                    case 5:
                        startActivity(new Intent(getBaseContext(), ZoneSettingActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(getBaseContext(), LinkageSettingActivity.class));
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }
}
