/*
 * Shows a three-column grid of code library types and, for the tapped cell, starts a brand or
 * appliance chooser for result. Each chooser receives the "sn" and DeviceInfo from the launching
 * intent. Cells 0 to 2 first require the device's hexadecimal soft version to be at least 0x20.
 * When a chooser returns with one of this class's known result codes, onActivityResult hands that
 * code and data back to this screen's own caller and closes, so the choice travels up the activity
 * stack.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.ChoiceCodelibraryAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.listconditioners.CodeLIbraryTVBrandListActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.listconditioners.HomeApplianceTypeActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.DividerGridItemDecoration;

import java.util.ArrayList;

/**
 * 选码库
 */

public class ChoiceCodelibraryActivity extends BWBaseActivity {


    private  String sn;
    private DeviceInfoDao deviceInfoDao;
    private DeviceInfo deviceInfo;
    /**
     * code, TVCODE and PUTONGAIR serve as request codes for the choosers; every constant from code
     * through Thermostat is also a result code that onActivityResult forwards unchanged.
     */
    private int code=88;
    private int TVCODE=89;
    private int PUTONGAIR=100;
    private int DVDCODE=101;
    private int ProjectorCODE=102;
    private int TVODE=103;
    private int BOXCODE=104;
    private int customCODE=105;
    private int Thermostat=106;
    private ArrayList<DeviceInfo> list;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codelibra_choice);
        ButterKnife.bind(this);

        //上个易Activity设备信息
        Bundle bundle = getIntent().getExtras();
        sn=bundle.getString("sn");
        // The intent must carry a serialized DeviceInfo; cells 0 to 2 read its soft version, and
        // every cell forwards it to the next screen.
        deviceInfo= (DeviceInfo) bundle.getSerializable("deviceInfo");

        setTitle("选择码库");
        list=new ArrayList<DeviceInfo>();

        GridLayoutManager layout = new GridLayoutManager(this, 3,GridLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layout);
        DividerGridItemDecoration decor = new DividerGridItemDecoration(this);
        mRecyclerView.addItemDecoration(decor);
        ChoiceCodelibraryAdapter choiceCodelibraryAdapter=new ChoiceCodelibraryAdapter();
        mRecyclerView.setAdapter(choiceCodelibraryAdapter);
        // position is the tapped cell's index from ChoiceCodelibraryAdapter; positions other than
        // 0 to 3 do nothing.
        choiceCodelibraryAdapter.setOnitemLintenr(new ChoiceCodelibraryAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
               if(position==0){
                   // Both sides are parsed as base 16, so "20" is 32. A soft version of "1F" (31)
                   // shows the unsupported toast and stops, while "20" or "2A" (42) continues. A
                   // version string that is not valid hex makes parseInt throw
                   // NumberFormatException.
                   if(Integer.parseInt(deviceInfo.getSoft_ver(),16)<Integer.parseInt("20",16)){
                       Toasts.showShort(ChoiceCodelibraryActivity.this,"该设备不支持红外码库");
                       return;
                   }

                   Intent intent=new Intent(getBaseContext(), AirConditionerBrandListActivity.class);
                   Bundle bundle = new Bundle();
                   bundle.putSerializable("deviceInfo",deviceInfo);
                   bundle.putString("sn",sn);
                   // Cells 0 and 1 open the same brand list and differ only in this flag, which is
                   // true here and false for cell 1.
                   bundle.putBoolean("isMonomer",true);
                   intent.putExtras(bundle);
                   startActivityForResult(intent,code);
                }else if(position==1){
                   if(Integer.parseInt(deviceInfo.getSoft_ver(),16)<Integer.parseInt("20",16)){
                       Toasts.showShort(ChoiceCodelibraryActivity.this,"该设备不支持红外码库");
                       return;
                   }
                   Intent intent=new Intent(getBaseContext(), AirConditionerBrandListActivity.class);
                   Bundle bundle = new Bundle();
                   bundle.putSerializable("deviceInfo",deviceInfo);
                   bundle.putString("sn",sn);
                   bundle.putBoolean("isMonomer",false);
                   intent.putExtras(bundle);
                   startActivityForResult(intent,code);

               }else if(position==2){//电视机
                   if(Integer.parseInt(deviceInfo.getSoft_ver(),16)<Integer.parseInt("20",16)){
                       Toasts.showShort(ChoiceCodelibraryActivity.this,"该设备不支持红外码库");
                       return;
                   }
                   // The television cell opens a separate brand list and uses TVCODE as its
                   // request code.
                   Intent intent=new Intent(getBaseContext(),CodeLIbraryTVBrandListActivity.class);
                   Bundle bundle = new Bundle();
                   bundle.putSerializable("deviceInfo",deviceInfo);
                   bundle.putString("sn",sn);
                   intent.putExtras(bundle);
                   startActivityForResult(intent,TVCODE);

               }else if(position==3){
                   // Cell 3 skips the soft version check and opens the appliance type list.
                   Intent intent=new Intent(getBaseContext(), HomeApplianceTypeActivity.class);
                   Bundle bundle = new Bundle();
                   bundle.putSerializable("deviceInfo",deviceInfo);
                   bundle.putString("sn",sn);
                   intent.putExtras(bundle);
                   startActivityForResult(intent,PUTONGAIR);

               }
            }
        });

    }
    /**
     * Branches on resultCode, not requestCode, and returns each matching code unchanged. For
     * example, a child finishing with 89 (TVCODE) makes this screen set 89 with the same data and
     * finish. Any other result code, such as the 0 of a cancelled child, leaves this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == code) {
            setResult(code, data);
            finish();
        } else if(resultCode == TVCODE){
            setResult(TVCODE, data);
            finish();
        } else if (resultCode == PUTONGAIR) {
            setResult(PUTONGAIR, data);
            finish();
        }else if (resultCode == DVDCODE) {
            setResult(DVDCODE, data);
            finish();
        }else if (resultCode == ProjectorCODE) {
            setResult(ProjectorCODE, data);
            finish();
        }else if (resultCode == TVODE) {
            setResult(TVODE, data);
            finish();
        }else if (resultCode == BOXCODE) {
            setResult(BOXCODE, data);
            finish();
        }else if (resultCode == customCODE) {
            setResult(customCODE, data);
            finish();
        }else if (resultCode == Thermostat) {
            setResult(Thermostat, data);
            finish();
        }
    }


}
