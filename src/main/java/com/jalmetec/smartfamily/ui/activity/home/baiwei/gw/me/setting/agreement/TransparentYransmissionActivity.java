/*
 * Shows a three-column grid of transport types and returns the chosen one as a DeviceModel to the
 * screen that started it. onCreate reads the extras, sets a fixed title, lays out the grid with
 * dividers and installs TransparentYransmissionAdapter. The adapter's click listener maps
 * positions 0 to 3 onto a device attribute, puts the shared deviceModel field into the result
 * intent with code 0 and finishes.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.TransparentYransmissionAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.DividerGridItemDecoration;

public class TransparentYransmissionActivity extends BWBaseActivity {
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private String sn;
    private DeviceInfo deviceInfo;
    /**
     * One model is reused by every click branch. Each handled click finishes the screen, so the
     * model is filled once per visit.
     */
    private DeviceModel deviceModel = new DeviceModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codelibra_choice);
        ButterKnife.bind(this);
        // extras must be present, or the reads below throw NullPointerException.
        Bundle extras = getIntent().getExtras();
        sn = extras.getString("sn");
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        setTitle("选择透传类型");
        // Three columns, vertical scrolling, not reversed.
        GridLayoutManager layout=new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layout);
        DividerGridItemDecoration decor = new DividerGridItemDecoration(this);
        mRecyclerView.addItemDecoration(decor);
        TransparentYransmissionAdapter transparentYransmissionAdapter = new TransparentYransmissionAdapter();
        mRecyclerView.setAdapter(transparentYransmissionAdapter);
        transparentYransmissionAdapter.setOnitemLintenr(new TransparentYransmissionAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                  // Positions 0, 1 and 2 set the attributes UnitAC, CentralAC and BMusic with
                  // product type "Data Transport". A position above 3 matches no branch and leaves
                  // the screen open.
                  if (position==0){
                      deviceModel.setDevice_attr("UnitAC");
                      deviceModel.setProduct_type("Data Transport");
                      Intent intent = new Intent(TransparentYransmissionActivity.this, AddNewDeviceActivity.class);
                      Bundle bundle = new Bundle();
                      bundle.putSerializable("deviceModel",deviceModel);
                      intent.putExtras(bundle);
                      // Result code 0 is the same value as Activity.RESULT_CANCELED. The caller
                      // gets the choice from the "deviceModel" extra, and nothing is launched from
                      // this intent.
                      setResult(0,intent);
                      finish();
                  }
                else if (position==1){
                      Intent intent = new Intent(TransparentYransmissionActivity.this, AddNewDeviceActivity.class);
                      deviceModel.setDevice_attr("CentralAC");
                      deviceModel.setProduct_type("Data Transport");
                      Bundle bundle = new Bundle();
                      bundle.putSerializable("deviceModel",deviceModel);
                      intent.putExtras(bundle);
                      setResult(0,intent);
                      finish();

                  }
                  else if (position==2){
                      Intent intent = new Intent(TransparentYransmissionActivity.this, AddNewDeviceActivity.class);
                      deviceModel.setDevice_attr("BMusic");
                      deviceModel.setProduct_type("Data Transport");
                      Bundle bundle = new Bundle();
                      bundle.putSerializable("deviceModel",deviceModel);
                      intent.putExtras(bundle);
                      setResult(0,intent);
                      finish();
                  }
                  else if (position==3){
                      Intent intent = new Intent(TransparentYransmissionActivity.this, AddNewDeviceActivity.class);
                      // Position 3 sets only the attribute CustomDev. The product type keeps
                      // whatever a newly built DeviceModel holds, because no earlier branch ran on
                      // this visit.
                      deviceModel.setDevice_attr("CustomDev");
                      Bundle bundle = new Bundle();
                      bundle.putSerializable("deviceModel",deviceModel);
                      intent.putExtras(bundle);
                      setResult(0,intent);
                      finish();
                  }
            }
        });
    }
}
