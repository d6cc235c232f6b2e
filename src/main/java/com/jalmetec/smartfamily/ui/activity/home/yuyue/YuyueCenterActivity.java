/*
 * Shows a fixed list of four booking categories and opens the matching booking screen when one is
 * tapped. onCreate binds the views before initData, so lvYuyueList is set when the adapter and the
 * item click listener are attached.
 */
package com.jalmetec.smartfamily.ui.activity.home.yuyue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.YuyueLVAdapter;

public class YuyueCenterActivity extends BaseActivity {

    @Bind(R.id.lv_yuyue_list)
    ListView lvYuyueList;
    /**
     * The position of each name here must match its case in onItemClick. Reordering or adding
     * names needs the same change in the switch.
     */
    String[] names={"会议室","乒乓球室","KTV","电影厅"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue_center);
        ButterKnife.bind(this);
        setTitle("预约中心");
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        YuyueLVAdapter adapter=new YuyueLVAdapter(names);
        lvYuyueList.setAdapter(adapter);
        lvYuyueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 3 each open a separate activity. Any other position does nothing.
                switch (position){
                    case 0://会议室预约
                        startActivity(new Intent(YuyueCenterActivity.this,ConferenceActivity.class));
                        break;
                    case 1://乒乓球
                        startActivity(new Intent(YuyueCenterActivity.this,PingPongActivity.class));
                        break;
                    case 2://KTV
                        startActivity(new Intent(YuyueCenterActivity.this,KTVActivity.class));
                        break;
                    case 3://电影厅
                        startActivity(new Intent(YuyueCenterActivity.this,MovieActivity.class));
                        break;
                }
            }
        });
    }
}
