/*
 * Shows an edit screen for one device passed in through the launching intent and lets the user
 * rename it, delete it or save it through DeleteDeviceMode. The local GreenDao device table is
 * then updated to match the outcome. onCreate reads the extras, fills the version label and
 * translates the device's attribute code into a Chinese label. onViewClicked either requests
 * deletion, or validates the name and maps the label back to an attribute code before sending the
 * edit. Results return through the DeleteDeviceListener callbacks, which close the loading
 * indicator, update or delete the matching database row and finish the activity on success.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.security;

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
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.RoomInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.DeleteDeviceListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.DeleteDeviceMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 编辑设备
 */

public class SecurityActivity extends BWBaseActivity implements DeleteDeviceListener {


    @Bind(R.id.tv_bz)
    TextView tvBz;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.attribute)
    TextView attribute;
    @Bind(R.id.tv_attribute)
    TextView tvAttribute;
    @Bind(R.id.tv_gdbb)
    TextView tvGdbb;
    @Bind(R.id.tv_bb)
    TextView tvBb;
    @Bind(R.id.bt_delete)
    Button btDelete;
    @Bind(R.id.bt_Preservation)
    Button btPreservation;
    /**
     * Device snapshot deserialized from the intent; the success callbacks write this same object
     * back to the database or delete it from there.
     */
    private DeviceInfo deviceInfo;
    private String device_attr;
    /**
     * Serial number from the intent, passed with both the delete request and the edit request.
     */
    private String sn;
    private int device_id;
    private DeleteDeviceMode deleteDeviceMode;
    private List<RoomInfo> roomInfo;
    private RoomInfoDao roomInfoDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_controller2);
        ButterKnife.bind(this);
        // The launching intent must carry extras holding "title", "sn" and a serializable
        // "DeviceInfo", since each is read without a check.
        Bundle extras = getIntent().getExtras();
        String title = extras.getString("title");
        sn = extras.getString("sn");
        setTitle("编辑设备:" + title);
        deviceInfo = (DeviceInfo) extras.getSerializable("DeviceInfo");

        device_id = deviceInfo.getDevice_id();
        device_attr = deviceInfo.getDevice_attr();
        String model = deviceInfo.getModel();
        String soft_ver = deviceInfo.getSoft_ver();
        String hard_ver = deviceInfo.getHard_ver();
        roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        roomInfo = roomInfoDao.loadAll();

        // Shows the model, then the hardware and software versions joined with no separator, e.g.
        // model "M1", hard_ver "H2" and soft_ver "S3" give "M1 H2S3".
        tvBb.setText(model + " " + hard_ver + soft_ver);
        //属性对应翻译成中文展示
        switch (device_attr) {
            // Each label set here must match a case in the save switch in onViewClicked, because
            // saving turns the displayed text back into an attribute code. A code with no case
            // here leaves the layout's default text in the label. device_attr must be non-null,
            // since switching on a null string throws.
            case "Light":
                tvAttribute.setText("非可调灯");

                break;
            case "Power"://功率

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
            // The save switch maps this label back to "ImmersionS" on the model.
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
            // Both "device_attrDoor" and "Door" show 门, which the save switch turns into "Door",
            // so saving a device_attrDoor device sends "Door".
            case "device_attrDoor":
                tvAttribute.setText("门");
                break;
            case "Door":
                tvAttribute.setText("门");
                break;
            default:
                break;
        }
        tvName.setText(deviceInfo.getDevice_name());
        tvName.setCursorVisible(false);//点击前不显示光标

        // The cursor becomes visible only after the first tap on the field and stays visible from
        // then on.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//显示光标
                tvName.setCursorVisible(true);
            }
        });
    }


    @OnClick({R.id.bt_delete, R.id.bt_Preservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Deletion is sent through a new DeleteDeviceMode that has this activity as its
            // listener. The loading indicator opened here is closed in onDeleteDeviceLSuccess or
            // onDeleteDeviceLError.
            case R.id.bt_delete: {
                DeleteDeviceMode deleteDeviceMode = new DeleteDeviceMode(this);
                deleteDeviceMode.requestData(sn, device_id);
                showLoading(true);
                break;
            }
            case R.id.bt_Preservation: {
                DeleteDeviceMode deleteDeviceMode = new DeleteDeviceMode(this);
                // The edit model carries the existing id, type id and product type from
                // deviceInfo, plus the new name and the attribute mapped from the label.
                DeviceModel deviceModel = new DeviceModel();
                deviceModel.setDevice_id(deviceInfo.getDevice_id());
                // The name is trimmed before both checks, so "   " becomes empty and is refused. A
                // name such as "Lamp#1" is refused by compileExChar, while "Lamp 1" passes. Either
                // refusal returns before any request is made.
                String editString = tvName.getText().toString().trim();
                if (editString.equals("")) {
                    ToastUtils.show(getBaseContext(), "名字不能为空");
                    return;
                } else if (compileExChar(editString)) {
                    ToastUtils.show(getBaseContext(), "名字不能含有特殊字符");
                    return;
                }

                deviceModel.setDevice_name(editString);
                deviceModel.setType_id(deviceInfo.getType_id());
                String attribute = tvAttribute.getText().toString();
                deviceModel.setProduct_type(deviceInfo.getProduct_type());
                // Turns the displayed Chinese label back into an attribute code. "非可调光", "不可调光"
                // and "非可调灯" all give "Light". A label matching no case leaves the model's
                // attribute unset.
                switch (attribute) {
                    case "非可调光":
                        deviceModel.setDevice_attr("Light");
                        break;
                    case "不可调光":
                        deviceModel.setDevice_attr("Light");
                        break;
                    case "电源"://功率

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
                    case "DI":
                        deviceModel.setDevice_attr("Zigbee IO_I");
                        break;
                    case "DO":
                        deviceModel.setDevice_attr("Zigbee IO_O");

                        break;
                    case "门":
                        deviceModel.setDevice_attr("Door");
                        break;
                    default:
                }
                // The result arrives through onDeviceEditLSuccess or ondeviceEditLError.
                deleteDeviceMode.deviceEdit(sn, deviceModel);
                break;
            }
        }

    }

    //删除设备成功回调
    @Override
    public void onDeleteDeviceLSuccess() {
        closeLoading();
        //在数据库中删除该设备
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        // Every stored device is scanned. When a row's id equals this device's id, the intent's
        // deviceInfo object is deleted, and GreenDao matches that object to its row by key. With
        // no matching row the table is left unchanged.
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        for (int i = 0; i < deviceInfos.size(); i++) {
            int device_id1 = deviceInfos.get(i).getDevice_id();
            if (deviceInfo.getDevice_id() == device_id1) {
                deviceInfoDao.delete(deviceInfo);
            }
        }
        // The activity finishes after the scan whether or not a matching row was found.
        finish();
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onDeleteDeviceLError(String message) {
        closeLoading();
        // The server's message is shown as given and the screen stays open.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    //设备编辑回调 成功
    @Override
    public void onDeviceEditLSuccess(DeviceModel device) {
        closeLoading();
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        // For the row with this device's id, the name and room id are copied from the returned
        // model into deviceInfo and written back with update. A non-null returned attribute
        // replaces the stored one. When it is null, the stored attribute stays and the returned
        // device id is copied instead.
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        for (int i = 0; i < deviceInfos.size(); i++) {
            int device_id1 = deviceInfos.get(i).getDevice_id();
            if (deviceInfo.getDevice_id() == device_id1) {
                String device_name = device.getDevice_name();
                String device_attr;
                if (device.getDevice_attr() != null) {
                    device_attr = device.getDevice_attr();
                    //保存改变后的属性
                    deviceInfo.setDevice_attr(device_attr);
                } else {
                    deviceInfo.setDevice_id(device.getDevice_id());
                }
                int room_id = device.getRoom_id();
                deviceInfo.setDevice_name(device_name);
                deviceInfo.setRoom_id(room_id);
                deviceInfoDao.update(deviceInfo);
            }
        }
        finish();
    }

    @Override
    public void ondeviceEditLError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

    //名字不能含有特殊字符
    private boolean compileExChar(String editString) {
        // Character class of ASCII and full-width punctuation. find returns true as soon as any
        // one of these characters occurs anywhere in the name, e.g. "客厅灯（1）" matches on the
        // full-width parenthesis. Letters, digits, spaces and underscores are not in the class.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(editString);
        return m.find();
    }

}
