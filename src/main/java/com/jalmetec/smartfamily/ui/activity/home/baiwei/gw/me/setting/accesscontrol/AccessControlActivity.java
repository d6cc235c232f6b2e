/*
 * Edits one device: onCreate fills the form from the DeviceInfo passed in the starting intent and
 * from the locally stored room list. The click handler sends a delete or save request through
 * DeleteDeviceMode, and the listener callbacks apply the server's answer to the local GreenDao
 * device table and close the screen. The attribute is stored as a code in DeviceInfo and shown as
 * a Chinese label; on save it is mapped back from whatever label is on screen, so the two switch
 * tables must stay in step. A room chosen in RoomManageActivity returns through onActivityResult
 * into the field id, which save prefers over the stored room.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.accesscontrol;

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
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.RoomInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.DeleteDeviceListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.DeleteDeviceMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.RoomManageActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.lock.LockListActivity;

import java.util.List;

public class AccessControlActivity extends BWBaseActivity implements DeleteDeviceListener{
    /**
     * Request code under which onActivityResult takes a new attribute label from the returned
     * "msg" extra.
     */
    public static final int ORDERDETAIL_ADDRESS_REQUESTCODE = 0;
    /**
     * Request code of the room picker started from tv_Room; its result carries "room" and "id".
     */
    public static final int ORDERDETAIL_ADDROOM = 1;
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
    @Bind(R.id.tv_sceneset)
    TextView tvSceneset;
    @Bind(R.id.tv_scene)
    TextView tvScene;
    @Bind(R.id.tv_binding)
    TextView tvBinding;
    @Bind(R.id.tv_maoyan)
    TextView tvMaoyan;
    @Bind(R.id.tv_gdbb)
    TextView tvGdbb;
    @Bind(R.id.tv_bb)
    TextView tvBb;
    @Bind(R.id.bt_delete)
    Button btDelete;
    @Bind(R.id.bt_Preservation)
    Button btPreservation;
    /**
     * Serial read from the starting extras; it is forwarded to the room picker and to both the
     * delete and the edit requests.
     */
    private String sn;
    private int device_id;
    /**
     * Room id picked through the room picker; 0 means none was picked, so save falls back to the
     * device's stored room. A picked room whose id is 0, or a result without "id" (getInt then
     * returns 0), also keeps the stored room.
     */
    private int id=0;
    private String device_attr;
    /**
     * Device being edited; it supplies the id that the success callbacks match against the stored
     * rows.
     */
    private DeviceInfo deviceInfo;
    private RoomInfoDao roomInfoDao;
    private List<RoomInfo> roomInfo;
    private Intent intent;
    private Bundle bundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accesscontrol);
        ButterKnife.bind(this);
        // getExtras must be non-null and hold "title", "sn" and the serialized "DeviceInfo",
        // because every device field below is read from it.
        Bundle extras = getIntent().getExtras();
        final String title = extras.getString("title");
          sn = extras.getString("sn");
        setTitle("编辑设备:"+title);
        deviceInfo = (DeviceInfo) extras.getSerializable("DeviceInfo");
        device_id = deviceInfo.getDevice_id();
        int room_id = deviceInfo.getRoom_id();
        device_attr = deviceInfo.getDevice_attr();
        String model = deviceInfo.getModel();
        String soft_ver = deviceInfo.getSoft_ver();
        String hard_ver = deviceInfo.getHard_ver();
        roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        roomInfo = roomInfoDao.loadAll();
        // The versions are joined with no separator: model X, hardware 1.0 and software 2.0 give
        // "X 1.02.0", and a null part prints as "null".
        tvBb.setText(model+" "+hard_ver+soft_ver);
        // device_attr must be non-null, since a switch on a null String throws
        // NullPointerException. A code with no case leaves the layout's label. Both "Door" and
        // "device_attrDoor" show as 门, and saving writes 门 back as "Door".
        switch (device_attr){
            case "Light": //非可调灯
                tvAttribute.setText("非可调灯");
                break;
            case "Power": //电源
                tvAttribute.setText("电源");
                break;
            case "DimmableL": //可调灯
                tvAttribute.setText("可调灯");
                break;
            case "SwitchC": //开合窗帘
                tvAttribute.setText("开合窗帘");
                break;
            case "LiftC": //升降窗帘
                tvAttribute.setText("升降窗帘");
                break;
            case "FloorHeating": //地暖
                tvAttribute.setText("地暖");
                break;
            case "CentralAC": //中央空调
                tvAttribute.setText("中央空调");
                break;
            case "CurtainS": //幕帘探测器
                tvAttribute.setText("幕帘探测器");
                break;
            case "SmokeS": //烟雾探测器
                tvAttribute.setText("烟雾探测器");
                break;
            case "GasS": //可燃气体探测器
                tvAttribute.setText("可燃气体探测器");
                break;
            case "ImmersionS": //浸水探测器
                tvAttribute.setText("浸水探测器");
                break;
            case "ContactS": //门窗磁探测器
                tvAttribute.setText("门窗磁探测器");
                break;
            case "DangerBtn": //紧急按钮
                tvAttribute.setText("紧急按钮");
                break;
            case "SoundA": //声报警器
                tvAttribute.setText("声报警器");
                break;
            case "LightA": //光报警器
                tvAttribute.setText("光报警器");
                break;
            case "SoundLightA": //声光报警器
                tvAttribute.setText("声光报警器");
                break;
            case "Zigbee IO_I": //DI
                tvAttribute.setText("DI");
                break;
            case "Zigbee IO_O": //DO
                tvAttribute.setText("DO");
                break;
            case "device_attrDoor": //门
                tvAttribute.setText("门");
                break;
            case "Door": //门
                tvAttribute.setText("门");
                break;
        }
        // Scans every stored room: if several rows share room_id, the last one's name stays, and
        // if none match, the label is left as in the layout.
        for (int i = 0; i < roomInfo.size(); i++) {
            int roomId = roomInfo.get(i).getRoomId();
            if (room_id==roomId){
                String name = roomInfo.get(i).getName();
                tvRoom.setText(name);
            }
        }
        tvName.setText((deviceInfo.getDevice_name()));
        //隐藏编辑栏的光标，点击后再显示
        tvName.setCursorVisible(false);
        // This replaces the listener that the view binder attached, so a click here only shows the
        // cursor.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvName.setCursorVisible(true);
            }
        });
    }

    /**
     * Runs after a delete succeeds: it removes the stored row whose device_id matches and then
     * closes the screen. delete is given the activity's own deviceInfo rather than the loaded row,
     * once for each loaded row that matches.
     */
    @Override
    public void onDeleteDeviceLSuccess() {
       closeLoading();
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        for (int i = 0; i < deviceInfos.size(); i++) {
            int device_id = deviceInfos.get(i).getDevice_id();
            if (deviceInfo.getDevice_id()==device_id){
                deviceInfoDao.delete(deviceInfo);
            }
        }
        finish();
        Toast.makeText(this,"删除成功",Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed delete keeps the screen open and shows the server message unchanged.
     */
    @Override
    public void onDeleteDeviceLError(String msg) {
       closeLoading();
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs after an edit succeeds. For each stored row with this device_id it copies the response
     * into deviceInfo: the attribute if the response has one, otherwise the response's device id;
     * name and room id are always copied. The row is then updated and the screen closes. Example:
     * attribute null and room 3 keep the old attribute, take the response's device id and set room
     * 3.
     */
    @Override
    public void onDeviceEditLSuccess(DeviceModel deviceModel) {
        closeLoading();
        Toast.makeText(this,"保存成功",Toast.LENGTH_SHORT).show();
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        for (int i = 0; i < deviceInfos.size(); i++) {
            int device_id = deviceInfos.get(i).getDevice_id();
            if (deviceInfo.getDevice_id()==device_id){
                String device_name = deviceModel.getDevice_name();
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

    /**
     * A failed edit keeps the screen open and shows the message through the project's Toasts
     * helper.
     */
    @Override
    public void ondeviceEditLError(String msg) {
        closeLoading();
        Toasts.showShort(this,msg);
    }

    /**
     * One handler serves every bound id, but only tv_Room, tv_scene, bt_delete and bt_Preservation
     * have cases; clicks on the rest fall through and do nothing.
     */
    @OnClick({R.id.tv_bz, R.id.tv_name, R.id.attribute, R.id.tv_attribute, R.id.tv_fj, R.id.tv_Room, R.id.tv_sceneset, R.id.tv_scene, R.id.tv_binding, R.id.tv_maoyan, R.id.tv_gdbb, R.id.tv_bb, R.id.bt_delete, R.id.bt_Preservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Room:
                // Uses the intent and bundle fields; the picker's answer comes back in
                // onActivityResult under ORDERDETAIL_ADDROOM.
                intent = new Intent(this,RoomManageActivity.class);
                bundle = new Bundle();
                bundle.putString("sn",sn);
                intent.putExtras(bundle);
                startActivityForResult(intent,ORDERDETAIL_ADDROOM);
                break;
            case R.id.tv_scene:
                // The local intent and bundle shadow the fields here. The device is put under
                // "deviceInfo" with a lower-case d, unlike the "DeviceInfo" key this screen reads.
                Intent intent = new Intent(this, LockListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("deviceInfo",deviceInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bt_delete:
                // The activity is the listener, so the outcome arrives in onDeleteDeviceLSuccess
                // or onDeleteDeviceLError, and each of them closes the loading indicator.
                DeleteDeviceMode deleteDeviceMode = new DeleteDeviceMode(this);
                deleteDeviceMode.requestData(sn,device_id);
                showLoading(true);
                break;
            case R.id.bt_Preservation:
                // The same DeleteDeviceMode class sends the edit, and its result comes back
                // through onDeviceEditLSuccess or ondeviceEditLError.
                DeleteDeviceMode deviceEdit = new DeleteDeviceMode(this);
                DeviceModel deviceModel = new DeviceModel();
                deviceModel.setDevice_id(deviceInfo.getDevice_id());
                // The name is trimmed, so leading and trailing spaces typed into the field are not
                // sent.
                deviceModel.setDevice_name(tvName.getText().toString().trim());
                deviceModel.setType_id(deviceInfo.getType_id());
                // The attribute is read back from the label text, so any text set at 332 must
                // match a case below. A label with no case leaves device_attr unset on the
                // request.
                String attr = tvAttribute.getText().toString();
                deviceModel.setProduct_type(deviceInfo.getProduct_type());
                // Example: picking a room with id 5 sends 5; with nothing picked, id is 0 and the
                // stored room_id is sent.
                if (id!=0){
                    deviceModel.setRoom_id(id);
                }else {
                    deviceModel.setRoom_id(deviceInfo.getRoom_id());
                }
                // Three labels map to Light: 非可调灯, which onCreate shows, plus 非可调光 and 不可调光, which
                // onCreate never sets.
                switch (attr){
                    case "非可调光":
                        deviceModel.setDevice_attr("Light");
                        break;
                    case "不可调光":
                        deviceModel.setDevice_attr("Light");
                        break;
                    case "电源":
                        deviceModel.setDevice_attr("Power");
                        break;
                    case "可调灯":
                        deviceModel.setDevice_attr("DimmableL");
                        break;
                    case "非可调灯":
                        deviceModel.setDevice_attr("Light");
                        break;
                    case "开合窗帘":
                        deviceModel.setDevice_attr("SwitchC");
                        break;
                    case "升降窗帘":
                        deviceModel.setDevice_attr("LiftC");
                        break;
                    case "地暖":
                        deviceModel.setDevice_attr("FloorHeating");
                        break;
                    case "中央空调":
                        deviceModel.setDevice_attr("CentralAC");
                        break;
                    case "幕帘探测器":
                        deviceModel.setDevice_attr("CurtainS");
                        break;
                    case "烟雾探测器":
                        deviceModel.setDevice_attr("SmokeS");
                        break;
                    case "可燃气体探测器":
                        deviceModel.setDevice_attr("GasS");
                        break;
                    case "浸水探测器":
                        deviceModel.setDevice_attr("ImmersionS");
                        break;
                    case "门窗磁探测器":
                        deviceModel.setDevice_attr("ContactS");
                        break;
                    case "紧急按钮":
                        deviceModel.setDevice_attr("DangerBtn");
                        break;
                    case "声报警器":
                        deviceModel.setDevice_attr("SoundA");
                        break;
                    case "光报警器":
                        deviceModel.setDevice_attr("LightA");
                        break;
                    case "声光报警器":
                        deviceModel.setDevice_attr("SoundLightA");
                        break;
                    case "DI": //DI
                        deviceModel.setDevice_attr("Zigbee IO_I");
                        break;
                    case "DO": //DO
                        deviceModel.setDevice_attr("Zigbee IO_O");
                        break;
                    case "门": //门
                        deviceModel.setDevice_attr("Door");
                        break;
                }
                deviceEdit.deviceEdit(sn,deviceModel);
                break;
        }
    }

    /**
     * resultCode is not checked, so any result that returns data updates the screen, and data's
     * extras must then be non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==ORDERDETAIL_ADDRESS_REQUESTCODE){
            if (data!=null){
                Bundle extras = data.getExtras();
                String msg = extras.getString("msg");
                // Save reads this label back, so msg needs to be one of the labels that the save
                // switch maps to a code.
                tvAttribute.setText(msg);
            }
        }else if (requestCode==ORDERDETAIL_ADDROOM){
            if (data!=null){
                Bundle extras = data.getExtras();
                String room = extras.getString("room");
                 // Kept for save, which sends it as the room id, while the room name is only
                 // displayed.
                 id = extras.getInt("id");
                tvRoom.setText(room);
            }
        }
    }

}
