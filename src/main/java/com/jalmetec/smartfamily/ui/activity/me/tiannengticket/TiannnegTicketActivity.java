/*
 * Shows coupons on three tabbed pages, one per state index 0, 1 and 2, each a
 * TiannengTicketFragment. onCreate binds the views and creates the two lists, then initData fills
 * them in matching order and calls initView. initView builds a fragment pager adapter from both
 * lists, attaches it to the ViewPager and links the TabLayout to the pager, so swiping and tapping
 * a tab stay in step. The first page is selected at the end.
 */
package com.jalmetec.smartfamily.ui.activity.me.tiannengticket;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.TiannengTicketAdapter;
import com.jalmetec.smartfamily.ui.activity.me.tiannengticket.fragment.TiannengTicketFragment;

import java.util.ArrayList;
import java.util.List;

public class TiannnegTicketActivity extends BaseActivity {

    @Bind(R.id.tab_ticket_title)
    TabLayout tab_title;
    @Bind(R.id.vp_ticket_pager)
    ViewPager vp_pager;

    /**
     * fragmentList and titleList are index-aligned: entry i of each describes the same page.
     */
    private List<TiannengTicketFragment> fragmentList;
    private List<String> titleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiannneg_ticket);
        ButterKnife.bind(this);
        setTitle("优惠券");
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        initData();
    }

    private void initData() {
        // The newInstance argument matches the title at the same index.
        fragmentList.add(TiannengTicketFragment.newInstance(0));    //可使用
        fragmentList.add(TiannengTicketFragment.newInstance(1));    //已使用
        fragmentList.add(TiannengTicketFragment.newInstance(2));    //已过期
        titleList.add("可使用");
        titleList.add("已使用");
        titleList.add("已过期");
        initView();
    }

    private void initView() {
        tab_title.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager below rebuilds the tabs from the pager's adapter, so these tabs are
        // replaced.
        tab_title.addTab(tab_title.newTab().setText(titleList.get(0)));
        tab_title.addTab(tab_title.newTab().setText(titleList.get(1)));
        tab_title.addTab(tab_title.newTab().setText(titleList.get(2)));
        TiannengTicketAdapter adapter = new TiannengTicketAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vp_pager.setAdapter(adapter);
        // Must run after setAdapter so there are pages to build tabs from.
        tab_title.setupWithViewPager(vp_pager);  //将TabLayout和ViewPager关联起来
        vp_pager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
