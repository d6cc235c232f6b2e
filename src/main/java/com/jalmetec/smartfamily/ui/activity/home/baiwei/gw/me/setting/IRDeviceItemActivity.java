/*
 * Shows and edits one stored device: its name, its room and a readable label for its attribute,
 * and lets the user delete it. onCreate reads the sn and DeviceInfo extras and loads all rooms and
 * devices from the greenDAO session; initData then resolves the room name. Picking a room goes
 * through RoomManageActivity, and onActivityResult keeps the chosen id in id. Saving validates the
 * name and sends a DeviceModel through deviceEdit, while delete asks for confirmation in a dialog
 * and calls requestData. The listener callbacks copy the server result into the local device table
 * and finish the screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.DeleteIRItemDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IRDeviceItemActivity extends BWBaseActivity implements DeleteDeviceListener {
    @Bind(R.id.tv_bz)
    TextView tvBz;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_bz2)
    TextView tvBz2;
    @Bind(R.id.tv_Room)
    TextView tvRoom;
    @Bind(R.id.tv_bz3)
    TextView tvBz3;
    @Bind(R.id.bt_delete)
    Button bt_delete;
    @Bind(R.id.bt_ok)
    Button btOk;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.tv_attribute)
    TextView tv_attribute;

    private Bundle bundle;
    private String sn;
    private Intent intent;
    /**
     * Only ORDERDETAIL_ADDROOM is passed to startActivityForResult and checked in
     * onActivityResult.
     */
    public final static int ORDERDETAIL_ADDRESS_REQUESTCODE = 0;
    public final static int ORDERDETAIL_ADDROOM = 1;
    private int room_id;
    private DeviceInfo deviceInfo;
    private RoomInfoDao roomInfoDao;
    private List<RoomInfo> roomInfo;
    /**
     * Zero means no room was picked on this screen; bt_ok then falls back to the stored room.
     */
    private int id = 0;
    private ArrayList<String> listattribute;
    private DeleteDeviceMode deleteDeviceMode;
    private List<DeviceInfo> deviceInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_irdevice_iteminfo);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        sn = extras.getString("sn");
        // The key is "DeviceInfo" with a capital D. The object must be present, since it is used
        // right away without a null check.
        deviceInfo = (DeviceInfo) extras.getSerializable("DeviceInfo");
        roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        roomInfo = roomInfoDao.loadAll();
        room_id = deviceInfo.getRoom_id();
        listattribute = new ArrayList<>();
        String device_name = deviceInfo.getDevice_name();
        Log.i(TAG, "deviceInfoDevice_attr==" + deviceInfo.getDevice_attr());
        deviceInfos = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().loadAll();
        // The DVD label is set only for product type IR. The else-if chain below deliberately does
        // nothing for DVD, so this label, or the layout default, is kept.
        if (deviceInfo.getDevice_attr().equals("DVD") && deviceInfo.getProduct_type().equals("IR")) {
            tv_attribute.setText("DVD/CD/VCD");
        }
        if ("Television".equals(deviceInfo.getDevice_attr())) {
            tv_attribute.setText("电视");

        } else if ("Thermostat".equals(deviceInfo.getDevice_attr())) {
            tv_attribute.setText("温控器");
        } else if ("pj".equals(deviceInfo.getDevice_attr())) {
            tv_attribute.setText("投影仪");
        } else if ("DVD".equals(deviceInfo.getDevice_attr())) {
            // IR DVD label is already set above
        } else if ("TVBox".equals(deviceInfo.getDevice_attr())) {
            tv_attribute.setText("机顶盒和/智能盒子");
        } else if ("UnitAC".equals(deviceInfo.getDevice_attr())) {
            tv_attribute.setText("单体空调");
        } else if ("CentralAC".equals(deviceInfo.getDevice_attr())) {
            tv_attribute.setText("中央空调");
        } else if ("BMusic".equals(deviceInfo.getDevice_attr())) {
            tv_attribute.setText("背景音乐");
        } else if ("CustomDev".equals(deviceInfo.getDevice_attr())) {
            tv_attribute.setText("自定义设备");
        } else if ("FloorHeating".equals(deviceInfo.getDevice_attr())) {
            tv_attribute.setText("温控器地暖");
        } else if ("AirContidion".equals(deviceInfo.getDevice_attr())) {
            tv_attribute.setText("空调控制器");
        }
//        初始化
        setTitle(device_name);
        tvName.setText(deviceInfo.getDevice_name());
        // The cursor stays hidden until the user taps the name field.
        tvName.setCursorVisible(false);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvName.setCursorVisible(true);
            }
        });
        initData();
    }

    private void initData() {
        // There is no break, so if several rooms share room_id the last match wins. With no match,
        // the text keeps its layout value.
        for (int i = 0; i < roomInfo.size(); i++) {
            int roomId = roomInfo.get(i).getRoomId();
            if (room_id == roomId) {
                String name = roomInfo.get(i).getName();
                tvRoom.setText(name);
            }
        }
        //   对房间空处理
        if (room_id == -1) {
            tvRoom.setText("未设置");
        }
    }

    @OnClick({R.id.tv_Room, R.id.bt_delete, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_Room:
                intent = new Intent(this, RoomManageActivity.class);
                bundle = new Bundle();
                bundle.putString("sn", sn);
                intent.putExtras(bundle);
                // The chosen room comes back in onActivityResult under the extras "room" and "id".
                startActivityForResult(intent, ORDERDETAIL_ADDROOM);
                break;
            case R.id.bt_delete:
                final DeleteIRItemDialog deleteDialog = new DeleteIRItemDialog(this);
                deleteDialog.show();
                deleteDialog.setOnYesClickListener(new DeleteIRItemDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        deleteDialog.dismiss();
                        // The loading view is closed in both delete callbacks,
                        // onDeleteDeviceLSuccess and onDeleteDeviceLError.
                        showLoading(true);
                        // The activity is passed in as the DeleteDeviceListener for the delete
                        // request.
                        deleteDeviceMode = new DeleteDeviceMode(IRDeviceItemActivity.this);
                        int device_id = deviceInfo.getDevice_id();
                        deleteDeviceMode.requestData(sn, device_id);
                    }
                });
                deleteDialog.setOnNoClickListener(new DeleteIRItemDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        deleteDialog.dismiss();
                    }
                });
                break;
            case R.id.bt_ok:
                deleteDeviceMode = new DeleteDeviceMode(this);
                DeviceModel deviceModel = new DeviceModel();
                deviceModel.setDevice_id(deviceInfo.getDevice_id());
                // The name is trimmed before the checks, so a name of only spaces counts as empty.
                String deviceName = tvName.getText().toString().trim();
                if (TextUtils.isEmpty(deviceName)) {
                    ToastUtils.show(this, "名字不能为空");
                    return;
                }
                if (compileExChar(deviceName)) {
                    Toasts.showShort(this, "名字不能有特殊字符");
                    return;
                }
                deviceModel.setDevice_name(deviceName);
                deviceModel.setProduct_type(deviceInfo.getProduct_type());
                // A picked room with id 3 is sent as 3. With no pick, id is 0 and the stored
                // room_id is sent, so a room whose id is itself 0 cannot be told apart from no
                // change.
                if (id != 0) {
                    deviceModel.setRoom_id(id);//修改后的房间id
                } else {
                    deviceModel.setRoom_id(deviceInfo.getRoom_id());
                }
                deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
                // No loading view is shown for an edit, so neither edit callback closes one.
                deleteDeviceMode.deviceEdit(sn, deviceModel);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent with extras updates the room.
        switch (requestCode) {
            case ORDERDETAIL_ADDROOM:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    String room = extras.getString("room");
                    // getInt returns 0 when "id" is absent, which bt_ok treats as no room change.
                    id = extras.getInt("id");
                    tvRoom.setText(room);
                }
        }
    }

    @Override
    public void onDeleteDeviceLSuccess() {
        closeLoading();
//        把Ir数据库中的这条数据也需要要清楚
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        for (int i = 0; i < deviceInfos.size(); i++) {
            int device_id = deviceInfo.getDevice_id();
            int device_id1 = deviceInfos.get(i).getDevice_id();
            if (device_id == device_id1) {
                // This deletes the entity received in the extras, not the row from the loop. The
                // loop only checks that a row with the same device id exists.
                deviceInfoDao.delete(deviceInfo);
            }
        }
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onDeleteDeviceLError(String message) {
        closeLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeviceEditLSuccess(DeviceModel deviceModel) {
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        for (int i = 0; i < deviceInfos.size(); i++) {
            int device_id = deviceInfo.getDevice_id();
            int device_id1 = deviceInfos.get(i).getDevice_id();
            if (device_id == device_id1) {
                String device_name = deviceModel.getDevice_name();//名字
                String device_attr = deviceModel.getDevice_attr();//属性
                int room_id = deviceModel.getRoom_id();
                deviceInfo.setDevice_name(device_name);
                deviceInfo.setDevice_attr(device_attr);
                deviceInfo.setRoom_id(room_id);
                deviceInfoDao.update(deviceInfo);

            }
        }
        finish();
    }

    @Override
    public void ondeviceEditLError(String message) {
        // Shows the server's message and leaves the screen open so the user can retry.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // true if the name contains any special character
    private boolean compileExChar(String args) {
        // The character class covers ASCII punctuation plus full-width punctuation. find() matches
        // anywhere in the string, so "Room#1" returns true and "Room 1" returns false. Space,
        // hyphen and underscore are not in the class and are allowed.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(args);
        if (matcher.find()) {
            return true;
        } else {
            return false;
        }
    }

}
