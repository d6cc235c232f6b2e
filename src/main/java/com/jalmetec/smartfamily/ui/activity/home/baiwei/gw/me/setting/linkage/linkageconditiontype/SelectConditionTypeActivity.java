/*
 * Shows a vertical list of linkage condition types and opens the trigger editor for the tapped
 * one. The LinkageInfoOrigin from the launching intent is passed on together with the tapped
 * position. When the editor comes back with result code 1, this screen hands the same data to its
 * own caller and closes, so the edited condition goes straight past the type list.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.SelectConditionTypeAdapter;
import com.jalmetec.smartfamily.bean.LinkageInfoOrigin;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

public class SelectConditionTypeActivity extends BWBaseActivity {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private LinkageInfoOrigin linkageInfoOrigin;
    private int EditorialLinkageCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectconditiontype_activity);
        setTitle("选择条件类型");
        ButterKnife.bind(this);
        // The intent must carry extras holding a serialized "linkageInfoOrigin", because
        // getExtras() is dereferenced directly.
        linkageInfoOrigin = (LinkageInfoOrigin) this.getIntent().getExtras().getSerializable("linkageInfoOrigin");

        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layout);
        SelectConditionTypeAdapter selectConditionTypeAdapter = new SelectConditionTypeAdapter();
        mRecyclerView.setAdapter(selectConditionTypeAdapter);
        //跳转
        selectConditionTypeAdapter.setClickItem(new SelectConditionTypeAdapter.ClickItem() {
            @Override
            public void itemCilck(View view, int pos) {
                Intent intent = new Intent(SelectConditionTypeActivity.this, TriggerConditionActivity.class);
                Bundle bundle = new Bundle();
                // The position picks the measured quantity in TriggerConditionActivity, which sets
                // its slider range and its JSON key from it.
                bundle.putInt("pos", pos);
                bundle.putSerializable("linkageInfoOrigin", linkageInfoOrigin);
                intent.putExtras(bundle);
                startActivityForResult(intent, EditorialLinkageCode);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked: any result coded 1 that carries data is forwarded
        // unchanged as this screen's own result.
        if (resultCode == EditorialLinkageCode && data != null) {
            setResult(EditorialLinkageCode, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
