/*
 * Lets the user pick which devices a phone number may use on a gateway. Rooms and devices are
 * loaded from the GreenDao database; rooms are listed in one RecyclerView and the chosen room's
 * devices in the other, with already granted devices pre-ticked. Tapping a room refills the shared
 * mylist and hands it to the DeviceInfoAdapter together with a position-to-checked map. The right
 * title button merges the current ticks with the earlier grants into a Permission sent through
 * ChoicEequipmentMode, whose outcome arrives through the two listener callbacks.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.userManage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.Permission;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.DeviceInfoAdapter;
import com.jalmetec.smartfamily.adapter.RoomInfosAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.RoomInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.ChoicEequipmentListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.ChoicEequipmentMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceEquipmentActivity extends BWBaseActivity implements ChoicEequipmentListener {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;
    @Bind(R.id.checkbox)
    CheckBox checkBox;
    /**
     * Every device in the database, loaded once in onCreate and filtered again on each room tap.
     */
    private List<DeviceInfo> deviceInfos;
    /**
     * Devices of the room currently shown; cleared and refilled on each room tap before being
     * passed to the adapter.
     */
    private List<DeviceInfo> mylist=new ArrayList<>();
    private List<DeviceInfo> deviceInfosnews=new ArrayList<>();
    /**
     * Room ids in the same order as the room list, so a tapped position maps straight to its room
     * id.
     */
    private ArrayList<Integer> list=new ArrayList<>();
    private DeviceInfoAdapter adapter;
    /**
     * Device ids already granted, passed in by the caller; null means there are no earlier grants
     * to pre-tick or merge.
     */
    private ArrayList<Integer> list1;
    private String sn;
    private String iphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_equipment);
        ButterKnife.bind(this);
        setTitle("选择设备");
        // The intent must carry extras, since getString is called on the bundle without a null
        // check.
        Bundle extras = getIntent().getExtras();
        sn = extras.getString("sn");
        iphone = extras.getString("iphone");
        list1 = extras.getIntegerArrayList("list");
        setRightLayout(R.mipmap.gou);
        final DeviceInfoDao infoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        final RoomInfoDao roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        final List<RoomInfo> roomInfos = roomInfoDao.loadAll();
        deviceInfos=infoDao.loadAll();
        // A synthetic room named "other" is appended last; its row shows the devices that have no
        // room (room id -1).
        RoomInfo roomInfo=new RoomInfo();
        roomInfo.setName("其他");
        roomInfos.add(roomInfo);
        // The synthetic room's id is added too, which keeps list aligned with roomInfos even
        // though the last position never reads it.
        for (int i = 0; i < roomInfos.size(); i++) {
            int id = roomInfos.get(i).getRoomId();
            Log.i(TAG, "id===" + id);
            list.add(id);
        }
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL,false));
        adapter=new DeviceInfoAdapter(this,deviceInfosnews);
        mRecyclerView2.setAdapter(adapter);
        //查找默认房间的设备
        Integer defaultRoomId = list.get(0);
        for (int j = 0; j < deviceInfos.size(); j++) {
            DeviceInfo deviceInfo = deviceInfos.get(j);
            if (deviceInfo.getRoom_id()==defaultRoomId){
                mylist.add(deviceInfos.get(j));
            }
        }
        // Removing by object shifts later items left, so j-- re-reads the slot that just received
        // the next device.
        for (int j = 0; j < mylist.size(); j++) {
            DeviceInfo deviceInfo = mylist.get(j);
            if (deviceInfo.getProduct_type().equals("Scene Selector")) {
                mylist.remove(deviceInfo);
                j--;
            }
        }
        // Map keys are indexes into mylist, so they only stay valid while the adapter holds this
        // same order.
        if (list1!=null){
            HashMap<Integer, Boolean> map=new HashMap<>();
            for (int j = 0; j < mylist.size(); j++) {
                DeviceInfo deviceInfo = mylist.get(j);
                for (int k = 0; k < list1.size(); k++) {
                    Integer grantedId = list1.get(k);
                    // getDevice_id returns an int, so grantedId is unboxed and compared by value
                    // rather than by reference.
                    if (deviceInfo.getDevice_id()==grantedId){
                        map.put(j,true);
                    }
                }
            }
            adapter.setMap(map);
        }
        adapter.addData(mylist);
        final RoomInfosAdapter roomInfosAdapter=new RoomInfosAdapter(this,roomInfos);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(roomInfosAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,1));
        roomInfosAdapter.setOnitemLintenr(new RoomInfosAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View v, int pos) {
                // Every position except the last is a real room whose id is read from list by the
                // same index.
                if (pos>=0&&pos<roomInfos.size()-1){
                    mylist.clear();
                    Integer roomid = list.get(pos);
                    for (int j = 0; j < deviceInfos.size(); j++) {
                        DeviceInfo deviceInfo = deviceInfos.get(j);
                        if (deviceInfo.getRoom_id()==roomid){
                            mylist.add(deviceInfos.get(j));
                        }
                        // Scene Selector devices are dropped right after being added; remove is a
                        // no-op when the device was not added for this room.
                        if (deviceInfo.getProduct_type().equals("Scene Selector")) {
                            mylist.remove(deviceInfo);
                        }
                    }
                    if (list1!=null){
                        HashMap<Integer, Boolean> map=new HashMap<>();
                        for (int k = 0; k < mylist.size(); k++) {
                            DeviceInfo deviceInfo = mylist.get(k);
                            for (int i = 0; i < list1.size(); i++) {
                                Integer grantedId = list1.get(i);
                                if (deviceInfo.getDevice_id()==grantedId){
                                    map.put(k,true);
                                }
                            }
                        }
                        adapter.setMap(map);
                    }
                    adapter.addData(mylist);
                }else if (pos==roomInfos.size()-1){
                    mylist.clear();
                    for (int k = 0; k < deviceInfos.size(); k++) {
                        DeviceInfo deviceInfo = deviceInfos.get(k);
                        if (deviceInfo.getRoom_id()==-1){
                            mylist.add(deviceInfo);
                        }
                        if (deviceInfo.getProduct_type().equals("Scene Selector")) {
                            mylist.remove(deviceInfo);
                        }
                    }
                    if (list1!=null){
                        HashMap<Integer, Boolean> map=new HashMap<>();
                        for (int k = 0; k < mylist.size(); k++) {
                            DeviceInfo deviceInfo = mylist.get(k);
                            for (int i = 0; i < list1.size(); i++) {
                                Integer grantedId = list1.get(i);
                                if (deviceInfo.getDevice_id()==grantedId){
                                    map.put(k,true);
                                }
                            }
                        }
                        adapter.setMap(map);
                    }
                    adapter.addData(mylist);
                }
            }
        });
        iniview();
    }

    private void iniview() {
        // The header checkbox tells the adapter to tick or clear its rows, which changes the map
        // that setOnRightClick later reads.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    adapter.AllCheckBox();
                }else {
                    adapter.cancelAll();
                }
            }
        });
    }

    @Override
    public void setOnRightClick() {
        ArrayList<Integer> remolist=new ArrayList<>();
        super.setOnRightClick();
        showLoading(true);
        // Keys of checkedMap are positions in the adapter's device list, so each key is resolved
        // against getDeviceInfosnews to get a device id.
        HashMap<Integer, Boolean> checkedMap = adapter.getmap();
        List<DeviceInfo> deviceInfosnews = adapter.getDeviceInfosnews();
        ArrayList<Integer> list=new ArrayList<>();
        for (Map.Entry<Integer, Boolean> integerBooleanEntry : checkedMap.entrySet()) {
            Boolean checked = integerBooleanEntry.getValue();
            // Ticked rows become the new grant list; unticked rows go to remolist so they can be
            // revoked from the earlier grants.
            if (checked){
                Integer position = integerBooleanEntry.getKey();
                int device_id = deviceInfosnews.get(position).getDevice_id();
                Log.i(TAG,"key==="+device_id);
                list.add(device_id);
            }else {
                Integer position = integerBooleanEntry.getKey();
                int device_id = deviceInfosnews.get(position).getDevice_id();
                remolist.add(device_id);
            }
        }
        if (list1!=null){
            // The earlier grants are copied so the field stays unchanged and a repeated confirm
            // starts from the same grants.
            ArrayList<Integer> list1=new ArrayList<>(this.list1);
            for (int i = 0; i < list1.size(); i++) {
                Integer grantedId= list1.get(i);
                for (int j = 0; j < list.size(); j++) {
                    Integer checkedId = list.get(j);
                    if (checkedId.equals(grantedId)){
                        // grantedId is an Integer, so remove(Object) drops that value rather than
                        // an index; i-- re-checks the item that moved into slot i.
                        list1.remove(grantedId);
                        i--;
                        break;
                    }
                }
            }
            // Earlier grants not ticked on this screen are carried over, keeping permissions for
            // devices in rooms that are not shown. Example: earlier grants [3,5,7], room shows 5
            // ticked and 7 unticked, so list=[5] and remolist=[7]; the copy becomes [3,7], list
            // becomes [5,3,7], and removing 7 leaves [5,3].
            for (int i = 0; i < list1.size(); i++) {
                Integer grantedId= list1.get(i);
                list.add(grantedId);
            }

            for (int j = 0; j < remolist.size(); j++) {
                Integer removedId = remolist.get(j);
                // removedId is boxed, so this removes the first matching id value, not the element
                // at that index.
                list.remove(removedId);

            }
        }
        // The permission level is fixed at 1 and tied to the phone number received in the intent.
        Permission permission = new Permission();
        permission.setDeviceList(list);
        permission.setPermission(1);
        permission.setPhoneNum(iphone);
        for (int i = 0; i < list.size(); i++) {
            Log.i(TAG,"Device_id=="+String.valueOf(list.get(i)));
        }
        Log.i(TAG,"iphone=="+iphone);
        ChoicEequipmentMode choicEequipmentMode = new ChoicEequipmentMode(this);
        // The request's result comes back through onChoicEquipmentSuccess or
        // onChoicEquipmentError, and both close the loading dialog.
        choicEequipmentMode.requestData(sn,permission);
    }

    @Override
    public void onChoicEequipmentSuccess() {
        closeLoading();
        // The screen closes only on success, so after an error the user stays here with the ticks
        // intact and can retry.
        finish();
    }

    @Override
    public void onChoicEequipmentError(String errorMag) {
        closeLoading();
        ToastUtils.show(this,errorMag);
    }
}
