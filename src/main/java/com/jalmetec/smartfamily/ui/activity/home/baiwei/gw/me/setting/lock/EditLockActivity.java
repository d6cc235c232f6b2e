/*
 * Lets the user rename one door-lock ID. onCreate fills the read-only labels and the editable name
 * from the "lockBean" and "deviceInfo" extras. setOnRightClick, the handler for the title's
 * right-hand control set up by setRightLayout, sends an edit request through LockListMode. The
 * activity is the LockListener for that request: the edit-success callback closes the loading view
 * and finishes, while an error only shows the message and leaves the screen open for another try.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.lock;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.DoorLockID;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.LockBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.LockListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.LockListMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;

public class EditLockActivity extends BWBaseActivity implements LockListener {

    @Bind(R.id.lock_name)
    TextView lockName;
    @Bind(R.id.tv_lock_name)
    TextView tvLockName;
    @Bind(R.id.lock_id)
    TextView lockId;
    @Bind(R.id.tv_lock_id)
    TextView tvLockId;
    @Bind(R.id.id_type)
    TextView idType;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.tv_name)
    EditText tvName;
    private LockBean lockBean;
    private DeviceInfo deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_lock_activity);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        setTitle("门锁ID信息修改");
        setRightLayout(R.mipmap.gou);
        lockBean = (LockBean) bundle.getSerializable("lockBean");
        deviceInfo = (DeviceInfo) bundle.getSerializable("deviceInfo");
        String device_name = deviceInfo.getDevice_name();
        tvLockName.setText(device_name);
        /**  格式化门锁id*/
        int dl_id = lockBean.getDL_id();
        // Prefixing an empty string turns the int id into text, because setText given a bare int
        // would treat it as a resource id.
        tvLockId.setText("" + dl_id);
        /**
         * 根据type不同  显示不同的。
         *        1  密码ID   2  指纹ID   4 IC
         */
        int type = lockBean.getType();
        // Types other than 1, 2 and 4 leave tvId with whatever text the layout gives it.
        if (type == 1) {
            tvId.setText("密码ID");
        } else if (type == 2) {
            tvId.setText("指纹ID");
        } else if (type == 4) {
            tvId.setText("IC");
        }
        String name = lockBean.getName();
        // A null or empty stored name shows the hint instead, so the field stays empty and saving
        // it unchanged is refused below.
        if (name != null && !name.equals("")) {
            tvName.setText(name);
        } else {
            tvName.setHint("未知");
        }
    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        // The request keeps the device id, lock id and type of the shown bean and replaces only
        // the name.
        DoorLockID doorLockID = new DoorLockID();
        doorLockID.setDevice_id(deviceInfo.getDevice_id());
        doorLockID.setDL_id(lockBean.getDL_id());
        doorLockID.setType(lockBean.getType());
        String name = tvName.getText().toString();
        // An empty name gets a toast and no request; the loading view is shown only when a request
        // is sent.
        if (TextUtils.isEmpty(name)) {
            Toasts.showShort(this, "名字不能为空");
        } else {
            doorLockID.setName(name);
            LockListMode lockListMode = new LockListMode(this);
            lockListMode.editLockt(doorLockID);
            showLoading(true);
        }
    }

    @Override
    public void onLockListenerSuccess(ArrayList<LockBean> lockBeans) {
        closeLoading();
    }

    @Override
    public void onLockListenerError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

    @Override
    public void oneditLockListenerSuccess() {
        closeLoading();
        finish();
    }

    @Override
    public void ondeteleSuccess(LockBean lockBeaninfo) {
        closeLoading();
    }
}
