/*
 * Lets the user pick devices to add to a scene. onCreate loads every room and device from the
 * local GreenDao database, appends an extra 'other' room and fills the device list for the room at
 * position 0. Each room's list holds that room's devices, minus several excluded product types and
 * the device whose id equals sceneBeanId, followed by the passed-in devices of four kept types
 * (IR, Data Transport, Background Music, Air Condition). Tapping a room rebuilds mylist the same
 * way and pushes it to the shared DeviceInfoAdapter. The header checkbox selects or clears all
 * rows, and the right-hand button returns the checked rows to the caller.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

import android.content.Intent;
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

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.DeviceInfoAdapter;
import com.jalmetec.smartfamily.adapter.RoomInfosAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.bean.SceneInfoContent;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.RoomInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择加入场景的设备
 */

public class ChoiceNewEquipmentActivity extends BWBaseActivity {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;


    private String sn;
    /**
     * Every device in the database, loaded once in onCreate and reused by each room click.
     */
    private List<DeviceInfo> deviceInfos;

    /**
     * Rows for the selected room. Each room click clears and refills this same object before
     * handing it to the adapter.
     */
    private List<DeviceInfo> mylist = new ArrayList<>();
    private List<DeviceInfo> sceneSelectorlist = new ArrayList<>();
    @Bind(R.id.checkbox)
    CheckBox checkBox;
    /**
     * Devices passed in by the caller. onCreate prunes this list in place to the four kept product
     * types before appending it to the first room.
     */
    private ArrayList<DeviceInfo> listinfo;
    private int sceneBeanId;
    private List<SceneInfoContent> sceneInfoContents;
    /**
     * Shared by onCreate, the room clicks, the select-all checkbox and setOnRightClick. Checked
     * positions index into its own device list.
     */
    private DeviceInfoAdapter adapter;
    private List<DeviceInfo> deviceInfosnews = new ArrayList<>();
    /**
     * Room ids in the same order as the room list, so a clicked position maps straight to its room
     * id. The last entry belongs to the appended 'other' room.
     */
    private ArrayList<Integer> list = new ArrayList<>();
    private boolean AirCondition = false;
    private boolean IR = false;
    private boolean DataTransport = false;
    private boolean BackgroundMusic = false;
    private ArrayList<DeviceInfo> listinfonews= new ArrayList<>();
    /**
     * Device ids dropped by the 'other' room branch. Both branches remove these ids from mylist
     * before appending listinfonews.
     */
    private ArrayList<Integer> integers= new ArrayList<>();
    private DeviceInfo AirConditioninfo;
    private DeviceInfo IRinfo;
    private DeviceInfo DataTransportinfo;
    private DeviceInfo BackgroundMusicinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_equipment);
        ButterKnife.bind(this);
        setTitle("选择设备");
        Bundle extras = getIntent().getExtras();
        sn = extras.getString("sn");
        // listinfo must be non-null, because the copy loop below reads its size directly.
        listinfo= (ArrayList<DeviceInfo>) extras.getSerializable("listinfo");
        // Copies listinfo before the loop below prunes it. listinfonews keeps the full list and
        // is what the room-click handler later prunes and appends.
        for (int i=0;i<listinfo.size();i++){
            DeviceInfo deviceInfo=listinfo.get(i);
            listinfonews.add(deviceInfo);
        }
        sceneBeanId = extras.getInt("sceneBeanId");
        setRightLayout(R.mipmap.gou);
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        RoomInfoDao roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();

        List<RoomInfo> roomInfos = roomInfoDao.loadAll();
        deviceInfos = deviceInfoDao.loadAll();

        // The appended room always sits at the last position. The click handler selects its
        // devices by room_id -1 rather than by its entry in list.
        RoomInfo e = new RoomInfo();
        e.setName("其他");
        roomInfos.add(e);


        for (int i = 0; i < roomInfos.size(); i++) {
            int id = roomInfos.get(i).getRoomId();
            Log.i(TAG, "id===" + id);
            list.add(id);
        }

        mRecyclerView2.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new DeviceInfoAdapter(this,deviceInfosnews);
        mRecyclerView2.setAdapter(adapter);

        // If the database holds no rooms, position 0 is the appended room, and its id from list is
        // used here rather than -1.
        Integer integer = list.get(0);
        for (int i = 0; i < deviceInfos.size(); i++) {
            DeviceInfo deviceInfo = deviceInfos.get(i);

            if (deviceInfo.getRoom_id() == integer) {
                mylist.add(deviceInfos.get(i));
            }
        }

        for (int i = 0; i < mylist.size(); i++) {
            DeviceInfo deviceInfo1 = mylist.get(i);
            // Removing an element and then decrementing i makes the next pass re-read the element
            // that shifted into slot i. For example, in [A, B] with A removed, B moves to index 0
            // and is still checked.
            if (deviceInfo1.getProduct_type().equals("Scene Selector") || deviceInfo1.getProduct_type().equals("IAS Zone") || deviceInfo1.getProduct_type().equals("Warning Device")|| deviceInfo1.getProduct_type().equals("Zigbee IO_I")|| deviceInfo1.getProduct_type().equals("IAS Zone")|| deviceInfo1.getDevice_id()==sceneBeanId|| deviceInfo1.getProduct_type().equals("Air Box")|| deviceInfo1.getProduct_type().equals("Door Lock") ) {
                mylist.remove(deviceInfo1);
                i--;
            }
        }

        //删除已装进子设备的大设备信息
        for (int i = 0; i < mylist.size(); i++) {
            DeviceInfo deviceInfo1 = mylist.get(i);
            // This test matches device_attr for Data Transport and IR, but product_type for
            // Combined Interface and Scene Selector, so the two fields are not interchangeable
            // here.
            if (deviceInfo1.getDevice_attr().equals("Data Transport") || deviceInfo1.getDevice_attr().equals("IR")|| deviceInfo1.getProduct_type().equals("Combined Interface")|| deviceInfo1.getProduct_type().equals("Scene Selector")) {
                mylist.remove(deviceInfo1);
                i--;
            }
        }
        //删除指定设备
        for (int i=0;i<listinfo.size();i++){
            DeviceInfo deviceInfo=listinfo.get(i);
            // Keeps only IR, Data Transport, Background Music and Air Condition devices in
            // listinfo. listinfonews still holds everything the caller sent.
            if (!deviceInfo.getProduct_type().equals("IR") && !deviceInfo.getProduct_type().equals("Data Transport") && !deviceInfo.getProduct_type().equals("Background Music")
                    && !deviceInfo.getProduct_type().equals("Air Condition")){
                listinfo.remove(deviceInfo);
                i--;
            }
        }
        // The kept passed-in devices go after the room's own devices, so they appear in every
        // room's list.
        mylist.addAll(listinfo);

        // The adapter receives mylist, the same object that later room clicks clear and refill
        // before calling addData again.
        adapter.addData(mylist);

        RoomInfosAdapter infosAdapter = new RoomInfosAdapter(this, roomInfos);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(infosAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        //RecyclerView 条目点击事件
        infosAdapter.setOnitemLintenr(new RoomInfosAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                // Positions 0 to size-2 are database rooms. The last position is handled by the
                // branch below, and any other position does nothing.
                if (position >= 0 && position < roomInfos.size() - 1) {
                    mylist.clear();
                    Integer rooid = list.get(position);

                    for (int i = 0; i < deviceInfos.size(); i++) {
                        DeviceInfo deviceInfo = deviceInfos.get(i);
                        if (deviceInfo.getRoom_id() == rooid) {
                            mylist.add(deviceInfos.get(i));
                        }
                    }
                    //删除指定设备
                    for (int i = 0; i < mylist.size(); i++) {
                        DeviceInfo deviceInfo1 = mylist.get(i);
                        if (deviceInfo1.getProduct_type().equals("Scene Selector") || deviceInfo1.getProduct_type().equals("IAS Zone") || deviceInfo1.getProduct_type().equals("Warning Device")|| deviceInfo1.getProduct_type().equals("Zigbee IO_I") || deviceInfo1.getProduct_type().equals("IAS Zone")|| deviceInfo1.getDevice_id()==sceneBeanId|| deviceInfo1.getProduct_type().equals("Air Box")|| deviceInfo1.getProduct_type().equals("Door Lock")) {
                            mylist.remove(deviceInfo1);
                            i--;
                        }
                    }
                    //删除已装进子设备的大设备信息
                    for (int i = 0; i < mylist.size(); i++) {
                        DeviceInfo deviceInfo1 = mylist.get(i);
                        if (deviceInfo1.getDevice_attr().equals("Data Transport") || deviceInfo1.getDevice_attr().equals("IR")|| deviceInfo1.getProduct_type().equals("Combined Interface")|| deviceInfo1.getProduct_type().equals("Scene Selector")) {
                            mylist.remove(deviceInfo1);
                            i--;
                        }
                    }
                    // Drops any room device whose id already appears in listinfonews; break stops
                    // at the first match and i-- re-reads the slot. On the first click this runs
                    // before listinfonews is pruned, so the ids of every passed-in device are
                    // excluded. For example, listinfonews [5 Light, 9 IR] with room devices [5, 7]
                    // gives [7] here and [7, 9] after the append.
                    if (listinfonews.size()>0){
                        for (int i=0;i<mylist.size();i++){
                            DeviceInfo deviceInfo=mylist.get(i);
                            int device_id = deviceInfo.getDevice_id();
                            for (int j=0;j<listinfonews.size();j++){
                                DeviceInfo deviceInfo1=listinfonews.get(j);
                                int device_id1 = deviceInfo1.getDevice_id();
                                if (device_id1==device_id){
                                        mylist.remove(deviceInfo);
                                        i--;
                                        break;
                                }
                            }
                        }
                    }
                    //删除指定设备
                    for (int i=0;i<listinfonews.size();i++){
                        DeviceInfo deviceInfo=listinfonews.get(i);
                        // Because listinfonews is pruned in place, later clicks see only the four
                        // kept types, so the id filter above then excludes only those.
                        if (!deviceInfo.getProduct_type().equals("IR") && !deviceInfo.getProduct_type().equals("Data Transport") && !deviceInfo.getProduct_type().equals("Background Music")
                                && !deviceInfo.getProduct_type().equals("Air Condition")){
                            listinfonews.remove(deviceInfo);
                            i--;
                        }
                    }
                    //重复数据过滤
                    if (integers.size()>0){
                        for (int i=0;i<integers.size();i++){
                            Integer ids=integers.get(i);
                            for (int j=0;j<mylist.size();j++){
                                int device_id = mylist.get(j).getDevice_id();
                                // ids is an Integer and device_id an int, so == unboxes and
                                // compares values. The inner j-- removes every copy, and integers
                                // may hold the same id more than once.
                                if (ids==device_id){
                                    mylist.remove(mylist.get(j));
                                    j--;
                                }
                            }
                        }
                    }
                    mylist.addAll(listinfonews);
                    adapter.addData(mylist);
                } else if (position == roomInfos.size() - 1) {
                    mylist.clear();
                    for (int i = 0; i < deviceInfos.size(); i++) {
                        DeviceInfo deviceInfo = deviceInfos.get(i);
                        if (deviceInfo.getRoom_id() == -1) {
                            mylist.add(deviceInfo);
                        }
                    }
                    //删除指定设备
                    for (int i = 0; i < mylist.size(); i++) {
                        DeviceInfo deviceInfo1 = mylist.get(i);
                        if (deviceInfo1.getProduct_type().equals("Scene Selector") || deviceInfo1.getProduct_type().equals("IAS Zone") || deviceInfo1.getProduct_type().equals("Warning Device")|| deviceInfo1.getProduct_type().equals("Zigbee IO_I") || deviceInfo1.getProduct_type().equals("IAS Zone")|| deviceInfo1.getDevice_id()==sceneBeanId|| deviceInfo1.getProduct_type().equals("Air Box")|| deviceInfo1.getProduct_type().equals("Door Lock")) {
                            mylist.remove(deviceInfo1);
                            i--;
                        }
                    }
                    //删除已装进子设备的大设备信息
                    for (int i = 0; i < mylist.size(); i++) {
                        DeviceInfo deviceInfo1 = mylist.get(i);
                        if (deviceInfo1.getDevice_attr().equals("Data Transport") || deviceInfo1.getDevice_attr().equals("IR")|| deviceInfo1.getProduct_type().equals("Combined Interface")|| deviceInfo1.getProduct_type().equals("Scene Selector")) {
                            mylist.remove(deviceInfo1);
                            i--;
                        }
                    }

                    if (listinfonews.size()>0){
                        for (int i=0;i<mylist.size();i++){
                            DeviceInfo deviceInfo=mylist.get(i);
                            int device_id = deviceInfo.getDevice_id();
                            for (int j=0;j<listinfonews.size();j++){
                                DeviceInfo deviceInfo1=listinfonews.get(j);
                                int device_id1 = deviceInfo1.getDevice_id();
                                if (device_id1==device_id){
                                        mylist.remove(deviceInfo);
                                        // Records each id removed here for the repeat filters in
                                        // both branches. The list only grows, so ids can repeat.
                                        integers.add(device_id);
                                        i--;
                                        break;
                                }
                            }
                        }
                    }
                    //删除指定设备
                    for (int i=0;i<listinfonews.size();i++){
                        DeviceInfo deviceInfo=listinfonews.get(i);
                        if (!deviceInfo.getProduct_type().equals("IR") && !deviceInfo.getProduct_type().equals("Data Transport") && !deviceInfo.getProduct_type().equals("Background Music")
                                && !deviceInfo.getProduct_type().equals("Air Condition")){
                            listinfonews.remove(deviceInfo);
                            i--;
                        }
                    }
                    if (integers.size()>0){
                        for (int i=0;i<integers.size();i++){
                            Integer ids=integers.get(i);
                            for (int j=0;j<mylist.size();j++){
                                int device_id = mylist.get(j).getDevice_id();
                                if (ids==(device_id)){
                                    mylist.remove(mylist.get(j));
                                    j--;
                                }
                            }
                        }
                    }
                    mylist.addAll(listinfonews);
                    // Both branches leave mylist as the filtered room devices followed by
                    // listinfonews.
                    adapter.addData(mylist);
                }

            }
        });
        // Called last because its listener dereferences adapter, which is assigned above.
        iniview();
    }

    /**
     * Wires the header checkbox to the adapter: checking selects every row through AllCheckBox,
     * and unchecking clears them through cancelAll.
     */
    private void iniview() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    adapter.AllCheckBox();
                } else {
                    adapter.cancelAll();
                }
            }
        });

    }

    /**
     * Collects the checked rows and returns them. getmap maps a row position to its checked flag,
     * and each true key indexes into the adapter's device list, so every key must be a valid
     * position there. HashMap iteration has no fixed order, so Selectedlist need not follow
     * display order.
     */
    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        ArrayList<DeviceInfo> Selectedlist = new ArrayList<>();
        HashMap<Integer, Boolean> getmap = adapter.getmap();
        // This local shadows the field of the same name and reads the adapter's current list.
        List<DeviceInfo> deviceInfosnews = adapter.getDeviceInfosnews();

        for (Map.Entry<Integer, Boolean> entry : getmap.entrySet()) {
            Boolean value = entry.getValue();
            if (value) {
                Integer key = entry.getKey();
                DeviceInfo deviceInfo = deviceInfosnews.get(key);
                Selectedlist.add(deviceInfo);
            }
        }

        // The intent only carries the result through setResult; naming EditSceneActivity does not
        // start it.
        Intent intent = new Intent(this, EditSceneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Selectedlist", Selectedlist);
        intent.putExtras(bundle);
        // Code 0 has the same value as Activity.RESULT_CANCELED, so the caller reads the
        // Selectedlist extra under 0, not RESULT_OK.
        setResult(0, intent);
        finish();

    }
}
