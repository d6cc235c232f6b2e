/*
 * Lets the user pick devices and scenes, grouped by room, for a timer, timed scene or linkage.
 * onCreate first reads what is already chosen: modelContentInfos, plus currentlist when isLink is
 * set. initData then loads every room, device and scene from the GreenDao session, and removeData
 * drops the entries that cannot be used or are already chosen. classifyData groups the rest by
 * room id into devHashMap and sceneHashMap, using -1 for no room. Picking a room copies that
 * room's lists into deviceInfoList and sceneInfoList, which back the device adapter. The
 * check-mark button returns the checked devices and scenes under SELECTDEV_RESULTCODE.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.adapter.SelectDevLVAdapter;
import com.jalmetec.smartfamily.adapter.SelectDevRoomLVAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.bean.TimerModelContentInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.RoomInfoDao;
import com.jalmetec.smartfamily.greendao.SceneInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 定时器 选择设备界面
 */
public class TimingSelectDevActivity extends BWBaseActivity {
    /**
     * Result code set when the check-mark button returns the selection.
     */
    public static final int SELECTDEV_RESULTCODE = 3;
    @Bind(R.id.lv_selectdev_roomlist)
    ListView lv_Roomlist;
    @Bind(R.id.cb_selectdev_selectall)
    CheckBox cb_Selectall;

    @Bind(R.id.lv_selectdev_devlist)
    ListView lv_Devlist;

    @Bind(R.id.tv_selectdev_nodata)
    TextView tv_Nodata;

    private SelectDevRoomLVAdapter roomLVAdapter; // 左侧房间列表

    private SelectDevLVAdapter selectDevLVAdapter;

    /**
     * Entry i holds the id of roomInfos.get(i), and a final -1 stands for "no room". The room
     * list's click position is used as an index here.
     */
    private List<Integer> roomIdList = new ArrayList<>();
    /**
     * Both maps are keyed by room id, including -1. They are filled once by classifyData.
     */
    private HashMap<Integer,List<DeviceInfo>> devHashMap = new HashMap<>();
    private HashMap<Integer,List<SceneInfo>> sceneHashMap = new HashMap<>();
    /**
     * These lists are cleared and refilled in place rather than reassigned, because these same
     * objects were passed to the device adapter.
     */
    private List<DeviceInfo> deviceInfoList = new ArrayList<>();
    private List<SceneInfo> sceneInfoList = new ArrayList<>();

    private DeviceInfoDao deviceInfoDao;

    private boolean isSelectAll;
    /**
     * Starts at 0 to match the room shown first by initData.
     */
    private int currentRoomPosition=0;

    private List<TimerModelContentInfo> modelContentInfos;  // 选择定时/定时情景的设备列表  (根据此数据的设备id和场景id除去发现列表的设备或场景)

    private ArrayList<LinkageInfolLink> currentlist=null;
    private boolean isLink=false; //是否为联动 是的话 currentlist必须有数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_select_dev);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        modelContentInfos = (List<TimerModelContentInfo>) intent.getSerializableExtra("modelContentInfos");
        isLink = intent.getBooleanExtra("isLink",false);
        if(isLink){
            currentlist = (ArrayList<LinkageInfolLink>)intent.getSerializableExtra("currentlist");
        }
        setTitle(getString(R.string.select_device));
        setRightLayout(R.mipmap.gou);
        // initData must run first, because it creates selectDevLVAdapter, which the select-all
        // listener in initView uses.
        initData();
        initView();
    }

    @Override
    public void setOnRightClick() {
        // Rows are indexed devices first, then scenes. With 3 devices and 2 scenes, index 4 maps
        // to scene 4-3=1. The map is expected to hold an entry for every row index.
        HashMap<Integer, Boolean> booleanHashMap = selectDevLVAdapter.getBooleanHashMap();

        List<DeviceInfo> deviceInfoList =new ArrayList<>();
        List<SceneInfo> sceneInfoList = new ArrayList<>();

        // Counts come from the fields (this.), not the local lists of the same names that collect
        // the result.
        int deviceCount = this.deviceInfoList.size();
        int sceneCount = this.sceneInfoList.size();

        for(int i=0;i<deviceCount+sceneCount;i++){

            if(booleanHashMap.get(i)){
                if(i<deviceCount){
                    deviceInfoList.add(this.deviceInfoList.get(i));
                }else{
                    sceneInfoList.add(this.sceneInfoList.get(i-deviceCount));
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("deviceInfoList", (Serializable) deviceInfoList);
        intent.putExtra("sceneInfoList", (Serializable) sceneInfoList);
        setResult(SELECTDEV_RESULTCODE, intent);
        finish();
    }

    private void initData() {
        deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        SceneInfoDao sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
        RoomInfoDao roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        List<RoomInfo> roomInfos = roomInfoDao.loadAll();
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        List<SceneInfo> sceneInfos = sceneInfoDao.loadAll();

        // Filtering comes before grouping so removed items never reach any room's list.
        removeData(deviceInfos,sceneInfos);

        classifyData(roomInfos,deviceInfos,sceneInfos);


        roomLVAdapter = new SelectDevRoomLVAdapter(roomInfos);
        lv_Roomlist.setAdapter(roomLVAdapter);

        selectDevLVAdapter = new SelectDevLVAdapter(deviceInfoList,sceneInfoList,isSelectAll);
        lv_Devlist.setAdapter(selectDevLVAdapter);

        // roomIdList always contains at least -1, so index 0 exists. With no rooms in the
        // database, the no-room group is shown.
        setDevAdapterData(roomIdList.get(0));


        lv_Roomlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the room already shown does nothing. Switching rooms clears select-all,
                // so the new room starts with nothing checked.
                if(currentRoomPosition!=position){
                    roomLVAdapter.setCurrentSlectPosition(position);
                    roomLVAdapter.notifyDataSetChanged();

                    cb_Selectall.setChecked(false);
                    isSelectAll=false;

                    setDevAdapterData(roomIdList.get(position));
                    currentRoomPosition = position;
                }
            }
        });
    }

    private void initView() {
        cb_Selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Kept in the field so that setDevAdapterData reapplies the same state when the
               // rows change.
               isSelectAll = cb_Selectall.isChecked();
                LogUtil.i("isSelectAll=="+isSelectAll);
                selectDevLVAdapter.setSelectAll(isSelectAll);
                selectDevLVAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 移除掉不能定时或者不能定时情景或不能联动等调节的设备
     * @param deviceInfos 设备
     * @param sceneInfos  场景
     */
    private void removeData(List<DeviceInfo> deviceInfos,List<SceneInfo> sceneInfos) {
        // Drops devices by attribute or product type. After each remove, i-- makes the element
        // that shifted into slot i get checked too.
        for(int i=0;i<deviceInfos.size();i++){
            DeviceInfo model = deviceInfos.get(i);
            //移除 不能定时的设备
            if (model.getDevice_attr().equals("Data Transport") || model.getDevice_attr().equals("IR") ||
                    model.getProduct_type().equals("Combined Interface")||
                    model.getProduct_type().equals("Scene Selector")||model.getProduct_type().equals("Door Lock")||
                    model.getProduct_type().equals("Scene Selector")||
                    model.getDevice_attr().equals("AirBox") || model.getProduct_type().equals("Zigbee IO_I")||
                    model.getProduct_type().equals("Warning Device") || model.getProduct_type().equals("IAS Zone")) {

                deviceInfos.remove(model);
                i--;
            }
        }

        //移除已经有定时器和已经选定的设备
        if(!isLink){
            // Type-0 entries with a positive device_id name devices. A device that matches one is
            // removed, except IR, Data Transport, Background Music and Air Condition devices,
            // which stay listed even when already chosen.
            for(int i=0;i<deviceInfos.size();i++){

                DeviceInfo model = deviceInfos.get(i);
                for(int j=0;j<modelContentInfos.size();j++){
                    TimerModelContentInfo content= modelContentInfos.get(j);

                    if(content.getDevice_id()>0&&content.getType()==0){

                        if(content.getDevice_id()==model.getDevice_id()&&!model.getProduct_type().equals("IR")&&
                                !model.getProduct_type().equals("Data Transport")&&!model.getProduct_type().equals("Background Music") && !model.getProduct_type().equals("Air Condition")){
                            deviceInfos.remove(model);
                            i--;
                            // Once the device is removed, the remaining entries are not checked
                            // against it.
                            break;
                        }

                    }
                }
            }
        }else{ //是不是联动

            // A linkage applies the same rule against currentlist, which must have been passed
            // when isLink is true.
            for(int i=0;i<deviceInfos.size();i++) {
                DeviceInfo model = deviceInfos.get(i);
                for (int j = 0; j < currentlist.size(); j++) {
                    LinkageInfolLink content = currentlist.get(j);
                    if (content.getDevice_id() > 0 && content.getType() == 0) {
                        if (content.getDevice_id() == model.getDevice_id() && !model.getProduct_type().equals("IR") &&
                                !model.getProduct_type().equals("Data Transport") && !model.getProduct_type().equals("Background Music") && !model.getProduct_type().equals("Air Condition")) {
                            deviceInfos.remove(model);
                            i--;
                            break;
                        }
                    }
                }
            }

        }





        // Scenes are filtered only outside linkage: a scene is removed when a type-1 entry has its
        // id. In linkage mode every scene stays.
        if(!isLink){
            for(int i=0;i<sceneInfos.size();i++){

                SceneInfo sceneInfo = sceneInfos.get(i);

                for(int j=0;j<modelContentInfos.size();j++){

                    TimerModelContentInfo content= modelContentInfos.get(j);

                    if(content.getScene_id()==sceneInfo.getId()&&content.getType()==1){
                        sceneInfos.remove(sceneInfo);

                        i--;
                        break;
                    }

                }

            }
        }



    }

    /**
     * 分类设置设备适配器
     *
     * @param roomId 房间id
     */
    private void setDevAdapterData(Integer roomId) {
        // Every id in roomIdList has an entry in both maps, so these lookups return lists. An
        // empty room shows tv_Nodata and hides the device list.
        List<DeviceInfo> deviceInfos = devHashMap.get(roomId);
        List<SceneInfo> sceneInfos = sceneHashMap.get(roomId);
        if(deviceInfos.size()+sceneInfos.size()==0){
            tv_Nodata.setVisibility(View.VISIBLE);
            lv_Devlist.setVisibility(View.GONE);
        }else{
            tv_Nodata.setVisibility(View.GONE);
            lv_Devlist.setVisibility(View.VISIBLE);
        }
        deviceInfoList.clear();
        deviceInfoList.addAll(deviceInfos);
        sceneInfoList.clear();
        sceneInfoList.addAll(sceneInfos);
        // Reapplies the current select-all state to the new rows.
        selectDevLVAdapter.setSelectAll(isSelectAll);
        selectDevLVAdapter.notifyDataSetChanged();

    }

    /**
     * 设备和场景信息分类到不同房间
     * @param roomInfos 房间
     * @param deviceInfos 设备
     * @param sceneInfos 场景
     */
    private void classifyData(List<RoomInfo> roomInfos,List<DeviceInfo> deviceInfos,List<SceneInfo> sceneInfos){

        // roomIdList is built before grouping, because the no-room pass below uses contains on it.
        for(int i=0;i<roomInfos.size();i++){
            RoomInfo roomInfo = roomInfos.get(i);
            roomIdList.add(roomInfo.getRoomId());
        }
        // Appended after the real room ids, so no room is always the last position.
        roomIdList.add(-1); // 添加无房间
        for(int i=0;i<roomInfos.size();i++){

            RoomInfo roomInfo = roomInfos.get(i);
            int roomId = roomInfo.getRoomId();
            List<DeviceInfo> deviceInfoList = new ArrayList<>();
            List<SceneInfo> sceneInfoList = new ArrayList<>();

            for(int j=0;j<deviceInfos.size();j++){
                DeviceInfo deviceInfo = deviceInfos.get(j);
                // A device joins a room only when its room_id equals that room's id exactly.
                if(deviceInfo.getRoom_id()==roomId){
                    deviceInfoList.add(deviceInfo);
                }
            }

            for(int j=0;j<sceneInfos.size();j++){
                SceneInfo sceneInfo = sceneInfos.get(j);
                if(sceneInfo.getRoom_id()==roomId){
                    sceneInfoList.add(sceneInfo);
                }
            }
            devHashMap.put(roomId,deviceInfoList);
            sceneHashMap.put(roomId,sceneInfoList);
        }

        // 添加房间为 "无" 给设备 和 添加房间为"无" 给场景设备
        List<DeviceInfo> deviceInfoList = new ArrayList<>();
        List<SceneInfo> sceneInfoList = new ArrayList<>();

        for(int j=0;j<deviceInfos.size();j++){
            DeviceInfo deviceInfo = deviceInfos.get(j);
            int room_id = deviceInfo.getRoom_id();
            // A device goes to the no-room group when room_id is -1 or names a room absent from
            // the database. For example, room_id 7 with no room 7 lands under -1.
            if(room_id==-1||!roomIdList.contains(room_id)){ // 加入无 (当前设备所属房间的不在数据库中,即增加)
                deviceInfoList.add(deviceInfo);
            }
        }
        devHashMap.put(-1,deviceInfoList);
        for(int j=0;j<sceneInfos.size();j++){
            SceneInfo sceneInfo = sceneInfos.get(j);
            int room_id = sceneInfo.getRoom_id();
            // Scenes follow the same rule as devices for the no-room group.
            if(room_id==-1||!roomIdList.contains(room_id)) {
                sceneInfoList.add(sceneInfo);
            }
        }
        sceneHashMap.put(-1,sceneInfoList);

    }


}
