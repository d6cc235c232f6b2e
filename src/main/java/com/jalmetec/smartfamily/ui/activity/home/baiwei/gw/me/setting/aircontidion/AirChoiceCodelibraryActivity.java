/*
 * Shows a three-column grid of code library choices and, depending on which cell is tapped, opens
 * one of two air conditioner setup screens. It passes along the sn string and DeviceInfo it was
 * launched with. onCreate reads the extras, binds views and builds the grid, then registers the
 * adapter's click listener. The listener reads the sn and deviceInfo fields that onCreate filled
 * in earlier.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.aircontidion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.AirChoiceCodelibraryAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.AirConditionerActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.AirConditionerBrandListActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.DividerGridItemDecoration;

/**
 * 空调选择码库
 */
public class AirChoiceCodelibraryActivity extends BWBaseActivity {
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private DeviceInfo deviceInfo;
    private String sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codelibra_choice);
        // Binding must come after setContentView so that mRecyclerView can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        // Precondition: the launching intent must carry extras holding "sn" and "deviceInfo",
        // since getExtras() is used without a null check.
        Bundle extras = getIntent().getExtras();
        sn = extras.getString("sn");
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        setTitle("选择码库");
        GridLayoutManager layout = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layout);
        DividerGridItemDecoration decor = new DividerGridItemDecoration(this);
        mRecyclerView.addItemDecoration(decor);
        AirChoiceCodelibraryAdapter airChoiceCodelibraryAdapter = new AirChoiceCodelibraryAdapter();
        mRecyclerView.setAdapter(airChoiceCodelibraryAdapter);
        airChoiceCodelibraryAdapter.setOnitemLintenr(new AirChoiceCodelibraryAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                // Position 0 opens the brand list with both isMonomer and isController set to
                // true, and forwards the device under the key "deviceInfo".
                if (position == 0) {
                    Intent intent = new Intent(getBaseContext(), AirConditionerBrandListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("deviceInfo", deviceInfo);
                    bundle.putString("sn", sn);
                    bundle.putBoolean("isMonomer",true);
                    bundle.putBoolean("isController",true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(getBaseContext(), AirConditionerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("sn", sn);
                    bundle.putSerializable("DeviceInfo", deviceInfo);
                    bundle.putBoolean("iscode", true);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            }
        });

    }
}
