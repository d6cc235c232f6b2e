/*
 * Shows a ListView filled with four fixed strings through CateyeLVAdapter, and opens
 * AddCateyeActivity when the title bar's right button is tapped. ButterKnife.bind must run after
 * setContentView, so that lv_List is set before initData gives it an adapter.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.cateye;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.CateyeLVAdapter;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CateyeListActivity extends BWBaseActivity {


    @Bind(R.id.lv_cateye_list)
    ListView lv_List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cateye_list);
        ButterKnife.bind(this);
        setRightLayout(R.mipmap.bwadd);
        setTitle("猫眼列表");

        initData();
    }


    /**
     * Callback from the base activity for the right button, whose icon is set in onCreate through
     * setRightLayout.
     */
    @Override
    public void setOnRightClick() {
        Intent intent = new Intent(this, AddCateyeActivity.class);
        startActivity(intent);
    }


    /**
     * The rows are hardcoded strings rather than loaded data; the new list goes straight to the
     * adapter.
     */
    private void initData() {
        List<String> list = new ArrayList<>();
        list.add("哈哈哈111");
        list.add("哈哈哈222");
        list.add("哈哈哈333");
        list.add("哈哈哈444");
        CateyeLVAdapter adapter = new CateyeLVAdapter(list);
        lv_List.setAdapter(adapter);
    }
}
