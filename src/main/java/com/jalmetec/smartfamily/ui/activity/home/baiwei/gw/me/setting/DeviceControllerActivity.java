/*
 * Shows one device's settings for editing and deleting. onCreate reads the device from the
 * launching intent and picks a layout from the integer extra under key "1". It binds the views and
 * fills them from the device record and the locally stored rooms. onClick opens child screens for
 * the attribute, room or scene, and sends delete or edit requests through DeleteDeviceMode. The
 * attribute and room screens report back through onActivityResult, which updates the labels that a
 * later save reads. Request outcomes arrive in the DeleteDeviceListener callbacks, which close the
 * loading indicator, mirror the change into the local device table and close the screen on
 * success.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.RoomInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.DeleteDeviceListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.DeleteDeviceMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.aircontidion.AirChoiceCodelibraryActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.hvac.ThermostatActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备设置界面管理
 */
public class DeviceControllerActivity extends BWBaseActivity implements DeleteDeviceListener{
    /**
     * Rebuilt for each child screen that onClick starts. Only the last one built is kept.
     */
    private Intent intent;
    private Bundle bundle;
    /**
     * Taken from the launching extras and passed unchanged to every child screen and to both
     * requests.
     */
    private String sn;

    /**
     * The device's stored attribute code. It chooses the label in onCreate, and in onClick it
     * decides whether the attribute row opens the code-library screen.
     */
    private String device_attr;
    private List<RoomInfo> roomInfo;
    private RoomInfoDao roomInfoDao;
    private DeviceInfo deviceInfo;
    private boolean unusedFlag;
    /**
     * Captured once in onCreate and used as the id for the delete request.
     */
    private int device_id;

    @Bind(R.id.tv_attribute)
    TextView tvAttribute;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_bb)
    TextView tvBb;
    @Bind(R.id.tv_bz)
    TextView tvBz;
    @Bind(R.id.tv_fj)
    TextView tvFj;
    @Bind(R.id.tv_Room)
    TextView tvRoom;
    @Bind(R.id.bt_delete)
    Button btDelete;
    @Bind(R.id.bt_Preservation)
    Button btPreservation;

    @Bind(R.id.tv_scene)
    TextView tv_scene;
    @Bind(R.id.tv_sceneset)
    TextView tv_sceneset;
    @Bind(R.id.attribute)
    TextView attribute;

    /**
     * Request codes that onActivityResult uses to tell the attribute result from the room result.
     */
    public static final int ORDERDETAIL_ADDRESS_REQUESTCODE = 0;
    public static final int ORDERDETAIL_ADDROOM = 1;

    /**
     * Room id returned by the room picker. It stays 0 until a room is picked, and save treats 0 as
     * keeping the stored room.
     */
    private int id=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The extras must hold a DeviceInfo under "DeviceInfo". It is dereferenced at once, so a
        // launch without it fails here.
        Bundle bd = getIntent().getExtras();
        final int layoutType = bd.getInt("1");
        String title = bd.getString("title");
        sn = bd.getString("sn");
        setTitle("编辑设备:" + title);
        deviceInfo = (DeviceInfo) bd.getSerializable("DeviceInfo");
        device_id = deviceInfo.getDevice_id();
        final int room_id = deviceInfo.getRoom_id();
        device_attr = deviceInfo.getDevice_attr();
        String model = deviceInfo.getModel();
        String soft_ver = deviceInfo.getSoft_ver();
        String hard_ver = deviceInfo.getHard_ver();

        // Layout types 1, 3 and 4 share one layout, while 2 and 6 each have their own. For any
        // other value no layout is set before binding.
        switch (layoutType) {
            case 1:
                setContentView(R.layout.activity_device_controller);
                break;
            case 2:
                setContentView(R.layout.activity_device_controller2);
                break;
            case 3:
                setContentView(R.layout.activity_device_controller);
                break;
            case 4:
                setContentView(R.layout.activity_device_controller);
                break;
            case 6:
                setContentView(R.layout.activity_device_controller6);
                break;
        }
        // All rooms are loaded from the local database so the device's room id can be turned into
        // a name.
        roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        roomInfo = roomInfoDao.loadAll();

        // Binding must come after setContentView, because the views are looked up in the layout
        // just set. Every bound field is null before this call.
        ButterKnife.bind(this);
        // Type 3 reveals the scene rows, type 6 keeps the attribute label visible but not
        // clickable, and type 4 hides both attribute views.
        if (layoutType == 3) {
            tv_sceneset.setVisibility(View.VISIBLE);
            tv_scene.setVisibility(View.VISIBLE);
        }
        //无法修改属性
        if (layoutType==6){
            tvAttribute.setClickable(false);
        }
        //不显示属性
        if (layoutType==4){
            attribute.setVisibility(View.GONE);
            tvAttribute.setVisibility(View.GONE);
        }

        // Every room whose id equals the device's sets the label, so the last match wins. With no
        // match the label keeps its layout text, except that id -1 shows the not-set text below.
        for (int i = 0; i < roomInfo.size(); i++) {
            int roomId = roomInfo.get(i).getRoomId();
            if (room_id == roomId) {
                String name = roomInfo.get(i).getName();
                tvRoom.setText(name);
            }
        }
        if (room_id==-1){
            tvRoom.setText("未设置");
        }

        // Versions are joined without a separator. For example, model "A1", hardware "1.0" and
        // software "2.3" show "A1 1.02.3".
        tvBb.setText(model + " " + hard_ver + soft_ver);


        // Turns the stored attribute code into the label that save later maps back. device_attr
        // must not be null, because switching on a null String throws. IR and BMusic hide the
        // attribute row, and codes with no case keep the layout's text.
        switch (device_attr) {
            case "Light":
                tvAttribute.setText("非可调灯");
                break;
            case "Power":
                tvAttribute.setText("电源");
                break;
            case "DimmableL":
                tvAttribute.setText("可调灯");
                break;
            case "SwitchC":
                tvAttribute.setText("开合窗帘");
                break;
            case "LiftC":
                tvAttribute.setText("升降窗帘");
                break;
            case "FloorHeating":
                tvAttribute.setText("地暖");
                break;
            case "CentralAC":
                tvAttribute.setText("中央空调");
                break;
            case "CurtainS":
                tvAttribute.setText("幕帘探测器");
                break;
            case "SmokeS":
                tvAttribute.setText("烟雾探测器");
                break;
            case "GasS":
                tvAttribute.setText("可燃气体探测器");
                break;
            case "ImmersionS":
                tvAttribute.setText("浸水探测器");
                break;
            case "ContactS":
                tvAttribute.setText("门窗磁探测器");
                break;
            case "DangerBtn":
                tvAttribute.setText("紧急按钮");
                break;
            case "SoundA":
                tvAttribute.setText("声报警器");
                break;
            case "LightA":
                tvAttribute.setText("光报警器");
                break;
            case "SoundLightA":
                tvAttribute.setText("声光报警器");
                break;
            case "Zigbee IO_I":
                tvAttribute.setText("DI");
                break;
            case "Zigbee IO_O":
                tvAttribute.setText("DO");
                break;
            case "device_attrDoor":
                tvAttribute.setText("门");
                break;
            case "Door":
                tvAttribute.setText("门");
                break;
            case "IR":
                attribute.setVisibility(View.GONE);
                tvAttribute.setVisibility(View.GONE);
                break;
            case "BMusic":
                attribute.setVisibility(View.GONE);
                tvAttribute.setVisibility(View.GONE);
                break;
        }
        LogUtil.i("device_attr====" + device_attr);
        tvName.setText(deviceInfo.getDevice_name());
        // The cursor stays hidden until the user taps the name field.
        tvName.setCursorVisible(false);

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvName.setCursorVisible(true);
            }
        });
        // For AirContidion devices the label shows whether a code-library type is set: a non-null
        // type id shows 码库 and null shows 自定义.
        if (device_attr.equals("AirContidion")) {
            if (deviceInfo.getType_id() != null) {
                tvAttribute.setText("码库");
            }else {
                tvAttribute.setText("自定义");
            }
        }
    }



    @OnClick({R.id.tv_attribute,R.id.tv_Room,R.id.tv_scene,R.id.bt_delete,R.id.bt_Preservation})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_attribute:
                // Air-conditioner devices open the code-library screen with no result expected.
                // Other devices open the property picker, whose "msg" result replaces the
                // attribute label in onActivityResult.
                if (device_attr.equals("AirContidion")) {
                    intent = new Intent(this, AirChoiceCodelibraryActivity.class);
                    bundle=new Bundle();
                    bundle.putString("sn",sn);
                    bundle.putSerializable("deviceInfo",deviceInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, DevicePropertiesActivity.class);
                    bundle=new Bundle();
                    bundle.putString("sn",sn);
                    bundle.putSerializable("deviceInfo",deviceInfo);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,ORDERDETAIL_ADDRESS_REQUESTCODE);
                }
                break;
            case R.id.tv_Room:
                // The room picker returns the chosen room's name and id to onActivityResult.
                intent = new Intent(this, RoomManageActivity.class);
                bundle=new Bundle();
                bundle.putString("sn",sn);
                intent.putExtras(bundle);
                startActivityForResult(intent,ORDERDETAIL_ADDROOM);
                break;
            case R.id.tv_scene:
                intent=new Intent(this,ThermostatActivity.class);
                bundle=new Bundle();
                bundle.putString("sn",sn);
                bundle.putSerializable("deviceInfo",deviceInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bt_delete:
                // The request runs asynchronously. Its outcome arrives in onDeleteDeviceLSuccess
                // or onDeleteDeviceLError, both of which close the loading indicator shown here.
                DeleteDeviceMode deleteDeviceMode=new DeleteDeviceMode(this);
                deleteDeviceMode.requestData(sn,device_id);
                showLoading(true);
                break;

            case R.id.bt_Preservation:
                // The loading indicator is shown before validation, so each rejected name must
                // close it again. The break inside each check leaves the whole switch, so no
                // request is sent.
                showLoading(true);
                DeleteDeviceMode deleteDeviceMode1=new DeleteDeviceMode(this);
                DeviceModel deviceModel=new DeviceModel();
                deviceModel.setDevice_id(deviceInfo.getDevice_id());
                    // The name is trimmed first, so a name made only of spaces counts as empty.
                    String deviceName = tvName.getText().toString().trim();
                     if (deviceName.equals("")){
                         ToastUtils.show(getBaseContext(),"名字不能为空");
                         closeLoading();
                         break;
                     }
                    // Rejects any name containing a character from compileExChar's set, such as
                    // "Lamp#1". "Lamp_1" and names with inner spaces pass.
                    if (compileExChar(deviceName)){
                        ToastUtils.show(getBaseContext(),"名字不能含有特殊字符");
                        closeLoading();
                        break;
                    }

                deviceModel.setDevice_name(deviceName);
                deviceModel.setType_id(deviceInfo.getType_id());
                // The attribute label decides the attribute that is sent. The property picker may
                // have replaced it.
                String attr = tvAttribute.getText().toString();

                deviceModel.setProduct_type(deviceInfo.getProduct_type());
                // A value of 0 means no room was picked on this screen, so the stored room is
                // kept.
                if (id!=0){
                    deviceModel.setRoom_id(id);
                }else {
                    deviceModel.setRoom_id(deviceInfo.getRoom_id());
                }

                // The label is mapped back to a code in two steps: label to index, then index to
                // code. Indexes 0, 1 and 4 all give Light. For example, a device stored as
                // DimmableL shows 可调灯, gets index 3 and is saved as DimmableL again.
                int i = -1;
                switch (attr){
                    case "非可调光":
                        i=0;
                        break;
                    case "不可调光":
                        i=1;
                        break;
                    case "电源":
                        i=2;
                        break;
                    case "可调灯":
                        i=3;
                        break;
                    case "非可调灯":
                        i=4;
                        break;
                    case "开合窗帘":
                        i=5;
                        break;
                    case "升降窗帘":
                        i=6;
                        break;
                    case "地暖":
                        i=7;
                        break;
                    case "中央空调":
                        i=8;
                        break;
                    case "幕帘探测器":
                        i=9;
                        break;
                    case "烟雾探测器":
                        i=10;
                        break;
                    case "可燃气体探测器":
                        i=11;
                        break;
                    case "门窗磁探测器":
                        i=12;
                        break;
                    case "紧急按钮":
                        i=13;
                        break;
                    case"声报警器":
                        i=14;
                        break;
                    case "光报警器":
                        i=15;
                        break;
                    case "声光报警器":
                        i=16;
                        break;
                    case "DI":
                        i=17;
                        break;
                    case "DO":
                        i=18;
                        break;
                    case "门":
                        i=19;
                        break;
                }
                // A label with no entry leaves i at -1 and falls to default, which resends the
                // stored code. This covers 浸水探测器, the two air-conditioner labels and any layout
                // text left in place.
                switch (i){
                    case 0:
                        deviceModel.setDevice_attr("Light");
                        break;
                    case 1:
                        deviceModel.setDevice_attr("Light");
                        break;
                    case 2:
                        deviceModel.setDevice_attr("Power");
                        break;
                    case 3:
                        deviceModel.setDevice_attr("DimmableL");
                        break;
                    case 4:
                        deviceModel.setDevice_attr("Light");
                        break;
                    case 5:
                        deviceModel.setDevice_attr("SwitchC");
                        break;
                    case 6:
                        deviceModel.setDevice_attr("LiftC");
                        break;
                    case 7:
                        deviceModel.setDevice_attr("FloorHeating");
                        break;
                    case 8:
                        deviceModel.setDevice_attr("CentralAC");
                        break;
                    case 9:
                        deviceModel.setDevice_attr("CurtainS");
                        break;
                    case 10:
                        deviceModel.setDevice_attr("SmokeS");
                        break;
                    case 11:
                        deviceModel.setDevice_attr("GasS");
                        break;
                    case 12:
                        deviceModel.setDevice_attr("ContactS");
                        break;
                    case 13:
                        deviceModel.setDevice_attr("DangerBtn");
                        break;
                    case 14:
                        deviceModel.setDevice_attr("SoundA");
                        break;
                    case 15:
                        deviceModel.setDevice_attr("LightA");
                        break;
                    case 16:
                        deviceModel.setDevice_attr("SoundLightA");
                        break;
                    case 17:
                        deviceModel.setDevice_attr("Zigbee IO_I");
                        break;
                    case 18:
                        deviceModel.setDevice_attr("Zigbee IO_O");
                        break;
                    case 19:
                        deviceModel.setDevice_attr("Door");
                        break;
                        default:
                            // Resends the stored code unchanged, together with its type id whether
                            // that is set or null.
                            String device_attr = deviceInfo.getDevice_attr();
                            deviceModel.setDevice_attr(device_attr);
                            if (deviceInfo.getType_id() !=null){
                                deviceModel.setType_id(deviceInfo.getType_id());
                            }else {
                                deviceModel.setType_id(null);
                            }


                }
                // Sends the edit. The outcome arrives in onDeviceEditLSuccess or
                // ondeviceEditLError.
                deleteDeviceMode1.deviceEdit(sn,deviceModel);
                break;
        }

    }
    /**
     * Runs after the delete request succeeds. It removes the device from the local table if a
     * stored row has the same id, then closes the screen.
     */
    @Override
    public void onDeleteDeviceLSuccess() {
        closeLoading();
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        for (int i=0;i<deviceInfos.size();i++){
            // delete is called once for each stored row with a matching id. The entity passed is
            // always the one this screen was opened with.
            if (deviceInfo.getDevice_id()==deviceInfos.get(i).getDevice_id()){
                deviceInfoDao.delete(deviceInfo);
            }

        }
        finish();
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onDeleteDeviceLError(String error) {
        closeLoading();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();

    }
    /**
     * For every stored row with the device's id, copies the saved name, room and attribute into
     * the local record and writes it back, then closes the screen.
     */
    @Override
    public void onDeviceEditLSuccess(DeviceModel deviceModel) {
        closeLoading();
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        for (int i=0;i<deviceInfos.size();i++){
            int device_id = deviceInfos.get(i).getDevice_id();
            if (deviceInfo.getDevice_id()==device_id){
                String device_name = deviceModel.getDevice_name();
                // When the response carries no attribute, the stored attribute is kept and the
                // device id is copied from the response instead.
                if (deviceModel.getDevice_attr()!=null){
                    String device_attr = deviceModel.getDevice_attr();
                    deviceInfo.setDevice_attr(device_attr);
                }else {
                    deviceInfo.setDevice_id(deviceModel.getDevice_id());
                }
                int room_id = deviceModel.getRoom_id();
                deviceInfo.setDevice_name(device_name);
                deviceInfo.setRoom_id(room_id);
                deviceInfoDao.update(deviceInfo);
            }

        }
        finish();
    }
    @Override
    public void ondeviceEditLError(String error) {
        closeLoading();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    /**
     * Neither branch checks resultCode. A null data leaves the labels unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==ORDERDETAIL_ADDRESS_REQUESTCODE){
            if (data != null) {

                // The property picker's "msg" text becomes the attribute label, which save maps
                // back to a code.
                String msg=data.getExtras().getString("msg");
                tvAttribute.setText(msg);

            }
        }else  if (requestCode==ORDERDETAIL_ADDROOM){
            if (data != null) {
                Bundle extras1 = data.getExtras();
                String room = extras1.getString("room");
                // Kept for the next save. An id of 0 is treated there the same as no pick.
                id = extras1.getInt("id");

                tvRoom.setText(room);

            }
        }

    }



    /*是否包含特殊字符*/
    private boolean compileExChar(String str) {
        // Returns true when at least one character of str is in this class of ASCII and full-width
        // punctuation. For example, "客厅灯" gives false and "灯！" gives true. The pattern is compiled
        // again on each call.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

}
