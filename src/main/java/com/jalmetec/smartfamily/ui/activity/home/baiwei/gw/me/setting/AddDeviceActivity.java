/*
 * Screen for adding a device to a gateway. The user picks a room, picks a device kind through
 * ChoiceCodelibraryActivity (or, for "Data Transport" products, opens
 * TransparentYransmissionActivity), types a name and confirms. Results from the child screens
 * arrive in onActivityResult, which stores the room id in id and the returned DeviceModel in
 * deviceModel. setOnRightClick validates those and the name, then sends the model to
 * AddDeviceMode. The answer comes back through the AddDeviceListener callbacks: on success a
 * DeviceInfo row is inserted through greenDAO and the screen closes, and on error a toast shows
 * the message.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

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
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.MyDeviceBean;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.AddDeviceListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.AddDeviceMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement.TransparentYransmissionActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddDeviceActivity extends BWBaseActivity implements AddDeviceListener {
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

    private DeviceInfo deviceInfo;//设备信息
    /**
     * Serves two roles. It is the request code for the code-library screen, and it is the result
     * code that signals an air-conditioner pick in onActivityResult.
     */
    private int code = 88;//单体/中央空调
    private int TVCODE = 89;//电视
    private int PUTONGAIR = 100;//普通空调（单体/中央）
    private int DVDCODE = 101;//DVD
    private int ProjectorCODE = 102;//投影仪
    private int TVODE = 103;//电视
    private int BOXCODE = 104;//机顶盒
    private int customCODE = 105;//自定义
    private int Thermostat = 106;//温控器

    private boolean tv;//是否是电视
    private boolean isThermostat;
    private boolean isDVD;
    private boolean istouyingyi;
    private boolean isjidinhe;
    private boolean iszdy;


    private Intent intent;
    private Bundle bundle;

    private String sn;
    private DeviceModel deviceModel;
    /**
     * Room id from the room picker's result. It stays 0 until a room is returned, and
     * setOnRightClick copies it into deviceModel.
     */
    private int id;
    private boolean isadd;


    /**
     * onActivityResult tests this request code first, so it must stay different from code (88).
     */
    public static final int ORDERDETAIL_ADDROOM = 1;//添加房间


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras. If getExtras returns null, the getBoolean calls
        // below throw.
        Bundle bundle = getIntent().getExtras();
        setContentView(R.layout.activity_add_device);
        ButterKnife.bind(this);
        setRightLayout(R.mipmap.gou);
        isadd = bundle.getBoolean("isadd");
        tv = bundle.getBoolean("TV");
        isThermostat = bundle.getBoolean("isThermostat");
        isDVD = bundle.getBoolean("isDVD");
        istouyingyi = bundle.getBoolean("istouyingyi");
        isjidinhe = bundle.getBoolean("isjidinhe");
        iszdy = bundle.getBoolean("iszdy");
        // sn and deviceInfo are read in both modes; initData runs only when not adding.
        sn = bundle.getString("sn");
        deviceInfo = (DeviceInfo) bundle.getSerializable("DeviceInfo");
        if (!isadd) {
            initData();
        }
        setTitle("添加设备");
    }

    private void initData() {

    }


    /**
     * Checks run in a fixed order: device model, then tvRoom text, then empty name, then special
     * characters. The first check that fails shows a toast and stops, so nothing is sent.
     */
    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        if (deviceModel == null) {
            Toasts.showShort(this, "请添加设备");
        } else {
            String s = tvRoom.getText().toString();
            if (s.equals("") || s == null) {
                Toasts.showShort(this, "请选择房间");
            } else {
                // The room id is written before the name checks, so it is already on the model
                // even when a later check rejects the input.
                deviceModel.setRoom_id(id);
                if (tvName.getText().toString().trim().equals("")) {
                    Toasts.showShort(this, "请输入名字");
                } else {
                    if (compileExChar(tvName.getText().toString().trim())) {
                        Toasts.showShort(this, "名字不能含有特殊字符");
                    } else {
                        // The name checks used the trimmed text, but the untrimmed text is stored.
                        // For example, " Lamp " is saved with its spaces.
                        deviceModel.setDevice_name(tvName.getText().toString());
                        // The product id comes from the DeviceInfo extra's device id, so that
                        // extra must be present or this line throws.
                        deviceModel.setProduct_id(deviceInfo.getDevice_id());
                        // The loading indicator is closed in both onAddDeviceListSuccess and
                        // onAddDeviceListError.
                        showLoading(true);
                        AddDeviceMode addDeviceMode = new AddDeviceMode(this);
                        addDeviceMode.requestData(SharePreferenceUtils.getBaiweiSn(), deviceModel);
                    }
                }
            }
        }
    }

    /**
     * Returns true if any single character from the class appears anywhere in s. "Lamp#1" returns
     * true and is rejected, while "Lamp 1" and "Lamp_1" return false, because space and underscore
     * are not in the class.
     */
    private boolean compileExChar(String s) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(s);
        return m.find();
    }


    @OnClick({R.id.tv_attribute, R.id.tv_Room})
    public void onClick(View view) {

        switch (view.getId()) {
            // Opens RoomManageActivity with request code 1. Its result supplies the room name
            // shown in tvAttribute and the id used on confirm.
            case R.id.tv_attribute:
                //属性
                intent = new Intent(this, RoomManageActivity.class);
                bundle = new Bundle();
                bundle.putString("sn", sn);
                intent.putExtras(bundle);
                startActivityForResult(intent, ORDERDETAIL_ADDROOM);
                break;
            case R.id.tv_Room:
                String product_type = deviceInfo.getProduct_type();
                // "Data Transport" products go to a screen started without a result, so this path
                // never sets deviceModel here.
                if ("Data Transport".equals(product_type)) {
                    intent = new Intent(this, TransparentYransmissionActivity.class);
                    bundle = new Bundle();
                    bundle.putString("sn", sn);
                    bundle.putSerializable("deviceInfo", deviceInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, ChoiceCodelibraryActivity.class);
                    bundle = new Bundle();
                    bundle.putString("sn", sn);
                    bundle.putSerializable("deviceInfo", deviceInfo);
                    intent.putExtras(bundle);
                    // Request code 88. The device kind chosen there comes back as the result code,
                    // not the request code.
                    startActivityForResult(intent, code);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ORDERDETAIL_ADDROOM) {
            // A null intent, such as when the picker returns no data, keeps the previously chosen
            // room and id.
            if (data != null) {
                Bundle bundle = data.getExtras();
                String room = bundle.getString("room");
                id = bundle.getInt("id");
                tvAttribute.setText(room);
            }
        } else {
            // Request code 0 is ignored. For any other request the result code selects the branch.
            // For example, result 104 shows "机顶盒" and sets device_attr to "TVBox".
            if (requestCode != 0) {
                // Air-conditioner result: isMonomer chooses between the unit label with "UnitAC"
                // and the central label with "CentralAC".
                if (resultCode == code) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        deviceModel = (DeviceModel) bundle.getSerializable("deviceModel");
                        boolean isMonomer = bundle.getBoolean("isMonomer");
                        if (isMonomer) {//单体
                            tvRoom.setText("单体空调");
                            deviceModel.setDevice_attr("UnitAC");
                        } else {//中央
                            tvRoom.setText("中央空调");
                            deviceModel.setDevice_attr("CentralAC");
                        }
                    }
                } else if (resultCode == TVCODE) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        deviceModel = (DeviceModel) bundle.getSerializable("deviceModel");
                        tvRoom.setText("电视");
                        deviceModel.setDevice_attr("Television");
                    }
                } else if (resultCode == PUTONGAIR) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        deviceModel = (DeviceModel) bundle.getSerializable("deviceModel");
                        boolean isMonomer = bundle.getBoolean("isMonomer");
                        if (isMonomer) {//单体
                            tvRoom.setText("单体空调");
                        } else {//中央
                            tvRoom.setText("中央空调");
                        }

                    }
                } else if (resultCode == DVDCODE) {
                    // The label is set before the null check, so it changes to "DVD" even when no
                    // model is returned.
                    tvRoom.setText("DVD");
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        deviceModel = (DeviceModel) bundle.getSerializable("deviceModel");
                        deviceModel.setDevice_attr("DVD");
                    }
                } else if (resultCode == ProjectorCODE) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        deviceModel = (DeviceModel) bundle.getSerializable("deviceModel");
                        tvRoom.setText("投影仪");
                        deviceModel.setDevice_attr("pj");
                    }
                } else if (resultCode == TVODE) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        deviceModel = (DeviceModel) bundle.getSerializable("deviceModel");
                        tvRoom.setText("电视");
                    }
                } else if (resultCode == BOXCODE) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        deviceModel = (DeviceModel) bundle.getSerializable("deviceModel");
                        tvRoom.setText("机顶盒");
                        deviceModel.setDevice_attr("TVBox");
                    }
                } else if (resultCode == customCODE) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        deviceModel = (DeviceModel) bundle.getSerializable("deviceModel");
                        tvRoom.setText("自定义");
                        deviceModel.setDevice_attr("CustomDev");

                    }
                } else if (resultCode == Thermostat) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        deviceModel = (DeviceModel) bundle.getSerializable("deviceModel");
                        tvRoom.setText("温控器");

                    }
                }
            }
        }

    }

    /**
     * Builds a local record from the response and stores it, then closes the screen.
     */
    @Override
    public void onAddDeviceListSuccess(MyDeviceBean myDeviceBean) {


        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        DeviceInfo mydeviceInfo = new DeviceInfo();
        mydeviceInfo.setDevice_name(myDeviceBean.getDevice_name());
        mydeviceInfo.setProduct_type(myDeviceBean.getProduct_type());
        mydeviceInfo.setDevice_attr(myDeviceBean.getDevice_attr());
        // The product id comes from the DeviceInfo extra this screen was launched with, not from
        // the response.
        mydeviceInfo.setProduct_id(deviceInfo.getProduct_id());
        // A null or empty type_id is stored as "", so the saved row never holds null there.
        if (myDeviceBean.getType_id() != null && !myDeviceBean.getType_id().equals("")) {
            mydeviceInfo.setType_id(myDeviceBean.getType_id());
        } else {
            mydeviceInfo.setType_id("");
        }
        mydeviceInfo.setDevice_id(myDeviceBean.getDevice_id());
        mydeviceInfo.setRoom_id(myDeviceBean.getRoom_id());
        // insert adds a new row on each success; no existing row is looked up first.
        deviceInfoDao.insert(mydeviceInfo);
        closeLoading();
        finish();
        // finish only schedules the close, so this log line still runs.
        Log.i(TAG, "增加成功");
    }

    @Override
    public void onAddDeviceListError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }
}
