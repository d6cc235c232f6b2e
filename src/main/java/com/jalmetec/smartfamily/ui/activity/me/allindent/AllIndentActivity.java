/*
 * Shows three order-list pages in a swipeable pager under a fixed tab strip, opening on the page
 * chosen by the launching intent. onCreate binds the views and builds parallel lists of fragments
 * and tab titles in initData. initView then hands both lists to the pager adapter. onDestroy
 * releases the view bindings.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.AllIndentVPAdapter;
import com.jalmetec.smartfamily.ui.activity.me.allindent.fragment.IndentFragment;

import java.util.ArrayList;
import java.util.List;

public class AllIndentActivity extends BaseActivity{
    @Bind(R.id.tab_allindent_title)
    TabLayout tab_title;
    @Bind(R.id.vp_allindent_pager)
    ViewPager vp_pager;
    private static final String TAG="sjc--------";
    private static final int APPLY_TUIQIAN_REQUESTCODE=0;
    private static final int APPLY_TUIQIAN_RESULTCODE=1;
    private static final int APPLY_EVALUATE_REQUESTCODE=2;//申请评价的requestCode
    private static final int APPLY_EVALUATE_RESULTCODE=3;//申请评价的resultCode

    private List<IndentFragment> fragmentList;
    private List<String> tab_Title;
    /**
     * Starting page index from the "pageid" intent extra, which is 0 (the first page) when the
     * extra is absent.
     */
    private int pageid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_indent);
        // Must follow setContentView so the bound views exist, because initView dereferences them.
        ButterKnife.bind(this);
        setTitle("我的订单");
        fragmentList=new ArrayList<>();
        tab_Title=new ArrayList<>();
        pageid=getIntent().getIntExtra("pageid",0);
        initData();
        initView();
    }

    private void initData() {
        // Position i in fragmentList pairs with tab_Title.get(i), so both lists must keep the same
        // order and length.
        fragmentList.add(IndentFragment.newInstance(0));
        fragmentList.add(IndentFragment.newInstance(1));
        fragmentList.add(IndentFragment.newInstance(2));
        tab_Title.add("全部");
        tab_Title.add("待付款");
        tab_Title.add("待评价");
    }

    private void initView() {
        tab_title.setTabMode(TabLayout.MODE_FIXED);
        tab_title.addTab(tab_title.newTab().setText(tab_Title.get(0)));
        tab_title.addTab(tab_title.newTab().setText(tab_Title.get(1)));
        tab_title.addTab(tab_title.newTab().setText(tab_Title.get(2)));
        AllIndentVPAdapter fAdapter=new AllIndentVPAdapter(getSupportFragmentManager(),fragmentList,tab_Title);
        vp_pager.setAdapter(fAdapter);
        tab_title.setupWithViewPager(vp_pager);
        // Runs after setAdapter so the index has pages to select; for example, a pageid of 2 opens
        // the third page.
        vp_pager.setCurrentItem(pageid);

    }



    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
