/*
 * Lets the user view and return the guard state of one security sensor zone. The zone comes in as
 * a serialized intent extra; its id selects a device record from the local database whose name
 * becomes the title. The public state field holds the current choice: setView renders it, and the
 * right button writes it back into the zone and returns the zone to the caller with result code 1.
 * Tapping the state frame opens a drop-down popup under it.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.anfang;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.ZoneInfoSensorList;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow.SensorStatePopuWindow;

import java.util.List;

/**
 * 安防传感器设置
 */

public class SensorSettingActivity extends BWBaseActivity {

    @Bind(R.id.tv_sensorsetting_state)
    TextView tv_State;
    @Bind(R.id.fl_sensorsetting_choicestate)
    FrameLayout fl_Choicestate;

    private ZoneInfoSensorList zoneInfoSensorList;
    public String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_setting);
        // Binding must follow setContentView so the ids resolve, and must precede initTitle,
        // because setView writes to tv_State.
        ButterKnife.bind(this);
        initTitle();
        setRightLayout(R.mipmap.gou);
    }

    private void initTitle() {
        // The launching intent must carry the zone under this key; without it the next line
        // throws.
        zoneInfoSensorList = (ZoneInfoSensorList) getIntent().getSerializableExtra("zoneInfoSensorList");
        int id = zoneInfoSensorList.getId();
        DeviceInfoDao mDeviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> list = mDeviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_id.eq(id)).build().list();
        // When no device matches, the title stays at its default; when several match, only the
        // first is used.
        if(list != null && list.size() > 0){
            DeviceInfo deviceInfo = list.get(0);
            setTitle(deviceInfo.getDevice_name());
        }
        //设置进来前的状态
        state = zoneInfoSensorList.getState();
        setView();
    }


    public void setView(){
        // TextUtils.equals accepts null, so a null state falls to the paused label; "on" shows
        // 防护中, while "off" or null shows 暂停防护.
        if(TextUtils.equals("on",state)){
            tv_State.setText("防护中");
        }else{
            tv_State.setText("暂停防护");
        }
    }

    //点击右侧按钮
    public static final  int SENSOR_RESULTCODE = 1;
    @Override
    public void setOnRightClick() {
        Intent intent = new Intent();
        // The state is copied onto the zone before it goes into the intent, so the caller receives
        // the current choice even when it is unchanged.
        zoneInfoSensorList.setState(state);
        intent.putExtra("zoneInfoSensorList",zoneInfoSensorList);
        setResult(SENSOR_RESULTCODE,intent);
        finish();
    }

    @OnClick(R.id.fl_sensorsetting_choicestate)
    public void onViewClicked() {
        // The popup is anchored at the frame's lower-left corner with no offset.
        SensorStatePopuWindow pw = new SensorStatePopuWindow(this,null);
        pw.showAsDropDown(fl_Choicestate,0,0);


    }
}
