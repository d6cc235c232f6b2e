/*
 * Shows the devices that can serve as linkage conditions and returns the ones the user ticks.
 * onCreate loads every DeviceInfo from the local GreenDao store and keeps the Air Box, IAS Zone,
 * Zigbee IO_I and Door Lock types. It then drops the IAS Zone, Zigbee IO_I and Door Lock devices
 * already present in the passed-in listinfo, so chosen conditions are not offered twice. The
 * right-corner button gathers the checked rows and, when isAdd is set, hands them back as the
 * activity result.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.LinkageEquipmentAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LinkageEquipmentActivity extends BWBaseActivity {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private LinkageEquipmentAdapter linkageEquipmentAdapter;
    /**
     * Holds the candidate devices shown by the adapter, filtered by type in onCreate and pruned by
     * the del methods.
     */
    private ArrayList<DeviceInfo> deviceInfolist = new ArrayList<>();
    private ArrayList<DeviceInfo> list = new ArrayList<>();
    private DeviceInfoDao deviceInfoDao;
    private boolean isAdd;
    private ArrayList<DeviceInfo> listinfo;
    private boolean isiasZone = false;
    private boolean iszigbeeIO_I = false;
    private boolean isdoorLock = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTitle("联动条件设备");

        Bundle extras = getIntent().getExtras();
        // The extras must hold a serialized "listinfo" list of already chosen devices, which is
        // iterated directly, so it must not be null.
        listinfo = (ArrayList<DeviceInfo>) extras.getSerializable("listinfo");
        isAdd = extras.getBoolean("isAdd");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        setRightLayout(R.mipmap.gou);
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        for (int i = 0; i < deviceInfos.size(); i++) {
            String product_type = deviceInfos.get(i).getProduct_type();
            if (product_type.equals("Air Box") || product_type.equals("IAS Zone") || product_type.equals("Zigbee IO_I") || product_type.equals("Door Lock")) {
                deviceInfolist.add(deviceInfos.get(i));
            }
        }
        // Air Box entries in listinfo match no branch, so Air Box devices stay listed. For
        // example, a store with Air Box id 1, IAS Zone id 5 and a device of another type, together
        // with a listinfo holding IAS Zone id 5, leaves only Air Box id 1.
        for (int i = 0; i < listinfo.size(); i++) {
            DeviceInfo info = listinfo.get(i);
            if (info.getProduct_type().equals("IAS Zone")) {
                isiasZone = true;
                del(info.getDevice_id());
            } else if (info.getProduct_type().equals("Zigbee IO_I")) {
                iszigbeeIO_I = true;
                delZigbeeIO(info.getDevice_id());
            } else if (info.getProduct_type().equals("Door Lock")) {
                isdoorLock = true;
                delDoorLock(info.getDevice_id());
            }
        }


        linkageEquipmentAdapter = new LinkageEquipmentAdapter(deviceInfolist);
        mRecyclerView.setAdapter(linkageEquipmentAdapter);

    }

    /**
     * 删除已有选择过的iszone
     *
     * @param id
     */
    public void del(int id) {
        // Removes every IAS Zone entry with this id. i is decremented after each removal so the
        // element that shifts into slot i is checked next.
        for (int i = 0; i < deviceInfolist.size(); i++) {
            DeviceInfo deviceInfo = deviceInfolist.get(i);
            int device_id = deviceInfo.getDevice_id();
            if (deviceInfo.getProduct_type().equals("IAS Zone") && id == device_id) {
                deviceInfolist.remove(deviceInfo);
                i--;
            }
        }
    }

    /**
     * 删除已有选择过的Zigbee IO_I
     */
    public void delZigbeeIO(int id) {
        // Does the same removal as del, for Zigbee IO_I entries with this id.
        for (int i = 0; i < deviceInfolist.size(); i++) {
            DeviceInfo deviceInfo = deviceInfolist.get(i);
            int device_id = deviceInfo.getDevice_id();
            if (deviceInfo.getProduct_type().equals("Zigbee IO_I") && id == device_id) {
                deviceInfolist.remove(deviceInfo);
                i--;
            }
        }
    }

    /**
     * 删除已有选择过的DoorLock
     */
    public void delDoorLock(int id) {
        // Does the same removal as del, for Door Lock entries with this id.
        for (int i = 0; i < deviceInfolist.size(); i++) {
            DeviceInfo deviceInfo = deviceInfolist.get(i);
            int device_id = deviceInfo.getDevice_id();
            if (deviceInfo.getProduct_type().equals("Door Lock") && id == device_id) {
                deviceInfolist.remove(deviceInfo);
                i--;
            }
        }
    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        // The adapter's hash map is keyed by row position, and a missing or false entry counts as
        // unchecked. So only rows marked true are returned, in list order.
        ArrayList<DeviceInfo> deviceInfolist1 = linkageEquipmentAdapter.getDeviceInfolist();
        HashMap<Integer, Boolean> hashMap = linkageEquipmentAdapter.getHashMap();
        ArrayList<DeviceInfo> list = new ArrayList<>();

        for (int i = 0; i < deviceInfolist1.size(); i++) {
            Boolean checked = hashMap.get(i);
            if (checked != null && checked) {
                list.add(deviceInfolist1.get(i));
            }
        }
        // When isAdd is false, nothing is returned and the activity stays open.
        if (isAdd) {

            Intent intent = new Intent(getBaseContext(), EditorialLinkageActivity.class);
            Bundle bundle = new Bundle();

            bundle.putSerializable("deviceInfos", list);

            intent.putExtras(bundle);

            // The result code is LINKAGEEQUIPMENT (100) and the chosen devices travel under
            // "deviceInfos", so the caller must match both.
            setResult(LINKAGEEQUIPMENT, intent);
            finish();
        }

    }

    /**
     * Used as the result code passed to setResult, not as a request code.
     */
    private int LINKAGEEQUIPMENT=100;

}
