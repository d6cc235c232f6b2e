/*
 * Registers a new device on a gateway and stores it locally. The launch extras supply the gateway
 * serial and a DeviceInfo. Two picker screens fill in the rest: the room picker returns a room id
 * and name, and the device picker returns a DeviceModel whose attribute and product type choose
 * the label shown. On confirm, the name and selections are checked, and the model is completed and
 * sent with the serial through AddDeviceMode. The success callback copies the returned device into
 * the GreenDao DeviceInfo table and closes the screen; the error callback only shows a toast.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.MyDeviceBean;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.AddDeviceListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.AddDeviceMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.RoomManageActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 添加新设备
 */
public class AddNewDeviceActivity extends BWBaseActivity implements AddDeviceListener{
    @Bind(R.id.tv_bz)
    TextView tvBz;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.attribute)
    TextView attribute;
    @Bind(R.id.tv_attribute)
    TextView tvAttribute;
    @Bind(R.id.tv_fj)
    TextView tvFj;
    @Bind(R.id.tv_Room)
    TextView tvRoom;
    private Intent intent;
    private String sn;
    /**
     * Request codes for startActivityForResult. Their distinct values let onActivityResult tell
     * the device-picker result (0) from the room-picker result (1).
     */
    public static final int DEVICEINFO=0;
    public static final int ORDERDETAIL_ADDROOM=1;
    /**
     * Rebuilt on every picker click; it only carries the serial to the picker.
     */
    private Bundle bundle;
    /**
     * The room id from the room picker. It stays 0 if no room was picked, and 0 is then sent as
     * the room.
     */
    private int id;
    private DeviceInfo deviceInfo;
    /**
     * Set only from the device picker's result. It is null until then, and while null it blocks
     * confirmation.
     */
    private DeviceModel deviceModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        setContentView(R.layout.activity_add_device);
        ButterKnife.bind(this);
        setRightLayout(R.mipmap.gou);
        setTitle("添加设备");
        sn = bundle.getString("sn");
        deviceInfo = (DeviceInfo) bundle.getSerializable("DeviceInfo");

    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        if (deviceModel==null){
            Toasts.showShort(this,"请添加设备");
            return;
        }
        // tvRoom holds the device-type label written in onActivityResult. A model whose attribute
        // got no label leaves it empty, and confirmation stops here.
        String s = tvRoom.getText().toString();
        if (s.equals("")||s==null){
            Toasts.showShort(this,"请选择房间");
            return;
        }

        // The room id is written into the model before the name checks, so it is already set when
        // a rejected name is retried.
        deviceModel.setRoom_id(id);
        if (tvName.getText().toString().trim().equals("")){
            Toasts.showShort(this,"请输入名字");
            return;
        }
        // Same character class as in AddInstructionsActivity: one listed punctuation mark anywhere
        // in the trimmed name rejects it.
        if (compileExChar(tvName.getText().toString().trim())){
            ToastUtils.show(getBaseContext(),"名字不能含有特殊字符");
            return;
        }
            deviceModel.setDevice_name(tvName.getText().toString().trim());
        showLoading(true);
        String typeid = deviceInfo.getType_id();
        // A missing type id is sent as an empty string rather than null.
        if (typeid!=null){
            deviceModel.setType_id(typeid);
        }else
        {   deviceModel.setType_id("");
            Log.i(TAG,"typeid==null");
        }
        Log.i(TAG,"prdid+"+deviceInfo.getProduct_id());
        // The product id sent comes from the launch DeviceInfo's device id.
        deviceModel.setProduct_id(deviceInfo.getDevice_id());
        AddDeviceMode mode = new AddDeviceMode(this);
        mode.requestData(sn,deviceModel);

    }

    @Override
    public void onAddDeviceListSuccess(MyDeviceBean myDevice) {
        closeLoading();
        // The local row is built from the response rather than from the form. The stored device id
        // and room id are the ones in MyDeviceBean, and the product id comes from its parent id.
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        DeviceInfo mydeviceInfo = new DeviceInfo();
        mydeviceInfo.setDevice_name(myDevice.getDevice_name());
        mydeviceInfo.setProduct_type(myDevice.getProduct_type());
        mydeviceInfo.setDevice_attr(myDevice.getDevice_attr());
        mydeviceInfo.setProduct_id(myDevice.getParent_id());
        // When the returned type id is non-empty, it is stored as the type id; otherwise "" is
        // stored.
        if (myDevice.getType_id()!=null&&!myDevice.getType_id().equals("")){
            mydeviceInfo.setType_id(myDevice.getType_id());
        }
        else
        {
            mydeviceInfo.setType_id("");
        }
        int deviceId = myDevice.getDevice_id();
        mydeviceInfo.setDevice_id(deviceId);
        mydeviceInfo.setRoom_id(myDevice.getRoom_id());
        deviceInfoDao.insert(mydeviceInfo);
        finish();
    }

    @Override
    public void onAddDeviceListError(String error) {
        closeLoading();
        Toasts.showShort(this,error);
    }


    @OnClick({R.id.tv_attribute, R.id.tv_Room})
    public void onClick(View view) {
        // tv_attribute opens the room picker and tv_Room opens the device picker; both pass the
        // gateway serial.
        switch (view.getId()) {
            case R.id.tv_attribute:
                intent = new Intent(this, RoomManageActivity.class);
                bundle = new Bundle();
                bundle.putString("sn", sn);
                intent.putExtras(bundle);
                startActivityForResult(intent, ORDERDETAIL_ADDROOM);
                break;
            case R.id.tv_Room:
                intent = new Intent(this, TransparentYransmissionActivity.class);
                bundle = new Bundle();
                bundle.putString("sn", sn);
                intent.putExtras(bundle);
                startActivityForResult(intent, DEVICEINFO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by request code alone; resultCode is not checked. A null intent
        // leaves every field unchanged.
        if(requestCode == ORDERDETAIL_ADDROOM){
            if (data!=null){
                Bundle bundle = data.getExtras();
                String room = bundle.getString("room");
                id = bundle.getInt("id");
                tvAttribute.setText(room);
            }
        }
        else if(requestCode==DEVICEINFO){

            if (data!=null) {
                Bundle b = data.getExtras();
                deviceModel = (DeviceModel) b.getSerializable("deviceModel");
                // UnitAC, CentralAC and BMusic get a label only when the product type is "Data
                // Transport". CustomDev always gets one, and its product type is forced to "Data
                // Transport". For example, CentralAC with another product type replaces
                // deviceModel but keeps the previous label.
                if (deviceModel.getDevice_attr().equals("UnitAC")) {
                    if (deviceModel.getProduct_type().equals("Data Transport")) {
                        tvRoom.setText("单体空调");
                    }
                }
                else if (deviceModel.getDevice_attr().equals("CentralAC")) {
                    if (deviceModel.getProduct_type().equals("Data Transport")) {
                        tvRoom.setText("中央空调");
                    }
                } else if (deviceModel.getDevice_attr().equals("BMusic")) {
                    if (deviceModel.getProduct_type().equals("Data Transport")) {
                        tvRoom.setText("背景音乐");
                    }
                } else if (deviceModel.getDevice_attr().equals("CustomDev")){
                    deviceModel.setProduct_type("Data Transport");
                    tvRoom.setText("自定义");

                }
            }
        }
    }
    /**
     * 判断字符串是否有特殊字符
     */
    private boolean compileExChar(String str) {
        // The same check as in AddInstructionsActivity: find returns true at the first listed
        // punctuation character anywhere in the string.
        String limitEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(limitEx);
        Matcher m = pattern.matcher(str);
        return m.find();
    }
};
