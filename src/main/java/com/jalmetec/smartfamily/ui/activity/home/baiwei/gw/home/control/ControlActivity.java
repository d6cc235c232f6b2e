/*
 * Builds a tabbed room browser. On creation it loads every RoomInfo row from the local GreenDao
 * database and, when there is at least one, binds a ViewPager with one ControlFragment page per
 * room, using the room names as tab titles. The gateway serial "sn" from the launching intent is
 * passed unchanged to every fragment. The room list is read only here, so rooms added later appear
 * only after the activity is created again.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.fragment.ControlFragment;

import java.util.List;

/**
 * 房间控制: one tab per room of the local database, each showing that room's ControlFragment.
 */
public class ControlActivity extends BWBaseActivity {
    private List<RoomInfo> roomInfos;
    private String sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);
        setTitle("房间");
        refreshAndLoadmore(false, false);
        sn = getIntent().getStringExtra("sn");
        roomInfos = GreenDaoManager.getInstance().getSession().getRoomInfoDao().loadAll();
        // An empty room table shows the no-data message and stops here, so the pager never gets an
        // adapter and no tabs are built.
        if (roomInfos.isEmpty()) {
            showNodata1("暂无房间");
            return;
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_control_room);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tl_control_room);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The page position is used as the index into roomInfos, so the tab order is the
                // order that loadAll returns.
                return ControlFragment.newInstance(roomInfos.get(position).getRoomId(), sn);
            }

            @Override
            public int getCount() {
                return roomInfos.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return roomInfos.get(position).getName();
            }
        });
        // Creates one tab per adapter page, titled by getPageTitle, and keeps the tab selection
        // and the pager in step.
        tabLayout.setupWithViewPager(viewPager);
    }
}
