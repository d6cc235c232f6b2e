/*
 * Shows one room's controls for a gateway as a list of rows built from the local greenDAO
 * database. newInstance stores the room id and gateway serial as arguments, onCreate reads them
 * back, and onCreateView binds the views, runs initData and registers six callbacks with the host
 * ControlActivity. initData loads every room, scene and device, keeps those matching the room id,
 * sorts devices into light, curtain, power, window-lock and other lists, then calls initView to
 * rebuild the rows. Device callbacks rerun initData; scene callbacks reload only the scene list
 * before rebuilding.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.RoomInfoDao;
import com.jalmetec.smartfamily.greendao.SceneInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.ControlActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.CurtainActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.DoorWindowActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.LightActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.SceneActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power.PowerActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ControlFragment extends Fragment {

    private static final String TAG = "sjc----------";
    @Bind(R.id.ll_control)
    LinearLayout llControl;
    /**
     * 传入的当前房间id
     */
    private int roomId = -99;
    private Context context;
    /**
     * Cast in onCreateView; registering the callbacks needs the host to be a ControlActivity,
     * otherwise that cast throws.
     */
    private ControlActivity activity;
    private String sn;

    /**
     * 各个产品数据的集合(灯、窗帘......)
     */
    private ArrayList<DeviceInfo> lightList;
    private ArrayList<DeviceInfo> curtainList;
    private ArrayList<DeviceInfo> powerList;
    private ArrayList<DeviceInfo> windLockList;
    private ArrayList<DeviceInfo> otherList;
    /**
     * Replaced by initData on each full reload, but cleared and refilled in place by the three
     * scene callbacks.
     */
    private ArrayList<SceneInfo> roomSceneList;
    /**
     * Taken from the last room in the room table whose id equals roomId; it is not touched when no
     * room matches, so it stays null on a first load with no match.
     */
    private String roomName;
    /**
     * Assigned in initData, which runs before any scene callback is registered, so those callbacks
     * always find it set.
     */
    private SceneInfoDao sceneInfoDao;
    @Bind(R.id.tv_control_nodata)
    TextView tv_nodata;

    /**
     * construction  method
     *
     * @param roomId roomID
     * @param sn     网关SN号
     * @return ControlFragment
     */
    public static ControlFragment newInstance(int roomId, String sn) {
        // These argument keys must match the ones onCreate reads back.
        ControlFragment newFragment = new ControlFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        bundle.putString("sn", sn);
        newFragment.setArguments(bundle);
        return newFragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 when the key is absent from a non-null bundle, unlike the
            // -99 field default used when there are no arguments at all.
            roomId = args.getInt("roomId");
            sn = args.getString("sn");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_control,null);
        // Binding has to come before initData, because initView writes to llControl and tv_nodata.
        ButterKnife.bind(this, view);
        context = getContext();
        activity = (ControlActivity) getActivity();
        initData();

        // Each callback is keyed by a message type and action pair; the three device ones rebuild
        // everything through initData, the three scene ones refresh only roomSceneList.
        registerDevEditListener();
        registerDevDelListener();
        registerDevAddListener();

        registerSceneEditListener();
        registerSceneDelListener();
        registerSceneAddListener();

        return view;
    }

    /**
     * 注册监听事件,设备编辑
     */
    private void registerDevEditListener() {

        // A device edit reloads devices, scenes and the room name from the database and redraws;
        // the timeout case does nothing.
        activity.registerBWListener("device_mgmt", "device_edit", new BWBaseActivity.onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                initData();
            }

            @Override
            public void timeout() {

            }
        });
    }

    /**
     * 注册监听事件,设备删除
     */
    private void registerDevDelListener() {

        // A device deletion triggers the same full reload as an edit.
        activity.registerBWListener("device_mgmt", "device_del", new BWBaseActivity.onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                initData();
            }

            @Override
            public void timeout() {

            }
        });
    }


    /**
     * 注册监听事件,设备新增
     */
    private void registerDevAddListener() {
        // A new device triggers the same full reload, so it appears under its category row on the
        // next redraw.
        activity.registerBWListener("device_mgmt", "device_add", new BWBaseActivity.onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                initData();
            }

            @Override
            public void timeout() {

            }
        });
    }

    /**
     * 情景编辑
     * {"msg_type":"scene_mgmt","action":"scene_edit"}
     */
    private void registerSceneEditListener() {
        activity.registerBWListener("scene_mgmt", "scene_edit", new BWBaseActivity.onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                // Only scenes are requeried and the list is refilled in place, so the device
                // category lists keep their contents until a device callback fires.
                roomSceneList.clear();
                // Filters by room id in the query, matching the in-memory filter initData applies
                // to the full table.
                List<SceneInfo> list = sceneInfoDao.queryBuilder()
                        .where(SceneInfoDao.Properties.Room_id.eq(roomId)).build().list();
                roomSceneList.addAll(list);
                initView();
            }

            @Override
            public void timeout() {

            }
        });
    }


    /**
     * 注册监听事件,情景删除
     */
    private void registerSceneDelListener() {
        activity.registerBWListener("scene_mgmt", "scene_del", new BWBaseActivity.onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                roomSceneList.clear();
                // Same scene-only reload as the scene-edit callback.
                List<SceneInfo> list = sceneInfoDao.queryBuilder()
                        .where(SceneInfoDao.Properties.Room_id.eq(roomId)).build().list();
                roomSceneList.addAll(list);
                initView();
            }

            @Override
            public void timeout() {

            }

        });
    }


    /**
     * 注册监听事件,情景新增
     */
    private void registerSceneAddListener() {
        activity.registerBWListener("scene_mgmt", "scene_add", new BWBaseActivity.onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                roomSceneList.clear();
                // Same scene-only reload, so a newly added scene can make the scene row appear if
                // the list was empty.
                List<SceneInfo> list = sceneInfoDao.queryBuilder()
                        .where(SceneInfoDao.Properties.Room_id.eq(roomId)).build().list();
                roomSceneList.addAll(list);
                initView();
            }

            @Override
            public void timeout() {

            }

        });
    }


    private void initData() {
        // Every call reloads whole tables and filters them in memory instead of querying by room.
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();

        //从本地数据库获取房间信息
        RoomInfoDao roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        List<RoomInfo> roomInfos = roomInfoDao.loadAll();

        // The loop has no break, so if several rooms share the id the last one's name wins.
        for (int i = 0; i < roomInfos.size(); i++) {
            RoomInfo roomInfo = roomInfos.get(i);
            if (roomInfo.getRoomId() == roomId) {
                this.roomName = roomInfo.getName();
            }
        }

        List<SceneInfo> sceneInfos = sceneInfoDao.loadAll();
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        List<DeviceInfo> roomDeviceList;
        roomDeviceList = new ArrayList<>();
        // New lists replace the old ones on each call, and the click handlers read these fields
        // when clicked, so a row tapped after a refresh passes the newest list.
        roomSceneList = new ArrayList<>();
        lightList = new ArrayList<>();
        curtainList = new ArrayList<>();
        powerList = new ArrayList<>();
        windLockList = new ArrayList<>();
        otherList = new ArrayList<>();

        for (int i = 0; i < sceneInfos.size(); i++) {
            SceneInfo sceneInfo = sceneInfos.get(i);
            if (sceneInfo.getRoom_id() == (roomId)) {
                roomSceneList.add(sceneInfo);
            }
        }

        for (int i = 0; i < deviceInfos.size(); i++) {
            DeviceInfo deviceInfo = deviceInfos.get(i);
            if (roomId == deviceInfo.getRoom_id()) {
                roomDeviceList.add(deviceInfo);
            }
        }


        // Branches are tried in order and the first hit wins: a device with device_attr "Light"
        // and product type "Window Lock" lands in lightList, not windLockList. device_attr must be
        // non-null since equals is called on it, while product_type may be null because
        // TextUtils.equals accepts null.
        for (int i = 0; i < roomDeviceList.size(); i++) {
            DeviceInfo deviceInfo = roomDeviceList.get(i);
            String device_attr = deviceInfo.getDevice_attr();
            String product_type = deviceInfo.getProduct_type();
            if (device_attr.equals("Light") || device_attr.equals("DimmableL")) {
                // 调光灯 or 开关灯
                lightList.add(deviceInfo);
            } else if (device_attr.equals("SwitchC") || device_attr.equals("LiftC")) {
                // 窗帘
                curtainList.add(deviceInfo);
            } else if (device_attr.equals("Power") || TextUtils.equals("Zigbee IO_O", product_type)) {
                // 电源插座
                powerList.add(deviceInfo);
            } else if (device_attr.equals("Door") || TextUtils.equals("Window Lock", product_type)) {
                // 窗户锁
                windLockList.add(deviceInfo);
            } else {
                //其他
                otherList.add(deviceInfo);
            }
        }


        // initView reads all six lists, so it has to run after they are filled.
        initView();

    }


    /**
     * Rebuilds the container: one category row each for light, curtain, power, window lock and
     * scene, in that fixed order and only for non-empty lists, then one row per remaining
     * displayable device.
     */
    private void initView() {
        // Clearing first keeps repeated refreshes from stacking duplicate rows.
        llControl.removeAllViews();

        /**
         * 照明
         */
        initLight();

        /**
         * 窗帘
         */
        initCurtain();

        /**
         * 插座
         */
        initPower();


        /**
         * 窗户锁
         */
        initWindLock();


        /**
         * 情景模式
         */
        initRoomScene();

        //传感器和其他

        for (int i = 0; i < otherList.size(); i++) {
            final DeviceInfo deviceInfo = otherList.get(i);
            String device_attr = deviceInfo.getDevice_attr();
            String product_type = deviceInfo.getProduct_type();
            // AirBox and Scene attributes, and IAS Zone, Warning Device and Door Lock product
            // types, are left out; both empty branches simply skip the device.
            if (TextUtils.equals("AirBox", device_attr) || TextUtils.equals("Scene", device_attr)) {
                //过滤的设备，不需要显示的
            } else if (TextUtils.equals("IAS Zone", product_type) || TextUtils.equals("Warning Device", product_type) || TextUtils.equals("Door Lock", product_type)) {

            } else {
                // These single-device rows get no click listener; DeviceTypeModel fills in the
                // icon and name from the device record.
                View view = View.inflate(getMyContext(), R.layout.control_item, null);
                ImageView iv_control_icon = (ImageView) view.findViewById(R.id.iv_control_icon);
                TextView tv_control_name = (TextView) view.findViewById(R.id.tv_control_name);

                DeviceTypeModel deviceTypeModel = new DeviceTypeModel();
                deviceTypeModel.setNameAndIcon(getMyContext(), deviceInfo, iv_control_icon, tv_control_name);
                llControl.addView(view);
            }
        }
        // 判断界面有没子孩子。
        int childCount = llControl.getChildCount();
        // The empty message shows only when no category row and no single-device row was added,
        // for example in a room whose only devices are AirBox units.
        if (childCount == 0) {
            tv_nodata.setVisibility(View.VISIBLE);
        } else {
            tv_nodata.setVisibility(View.GONE);
        }

    }


    /**
     * 情景模式
     */

    private void initRoomScene() {
        // Adds at most one row however many scenes the room has; tapping it opens SceneActivity
        // with the room name, scene list, gateway serial and room id.
        if(roomSceneList.size()!=0){
            View view = View.inflate(getMyContext(), R.layout.control_item, null);
            ImageView iv_control_icon = (ImageView) view.findViewById(R.id.iv_control_icon);
            TextView tv_control_name = (TextView) view.findViewById(R.id.tv_control_name);
            iv_control_icon.setImageResource(R.mipmap.scene);
            // The listener sits on the name text only, so tapping the icon does not open anything.
            tv_control_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getMyContext(),SceneActivity.class);
                    intent.putExtra("roomName",roomName);
                    // The ArrayList goes in through putExtra's Serializable overload, so its
                    // SceneInfo elements must be serializable for the extra to be written.
                    intent.putExtra("roomSceneList",roomSceneList);
                    intent.putExtra("sn",sn);
                    intent.putExtra("roomId",roomId);
                    startActivity(intent);
                }
            });
            tv_control_name.setText("情景模式");
            llControl.addView(view);
        }

    }

    /**
     * 窗户锁
     */
    private void initWindLock() {
        // Same single-row pattern as the scene row, opening DoorWindowActivity with windLockList.
        if(windLockList.size()!=0){
            View view2 = View.inflate(getMyContext(), R.layout.control_item, null);
            ImageView iv_control_icon2 = (ImageView) view2.findViewById(R.id.iv_control_icon);
            TextView tv_control_name2 = (TextView) view2.findViewById(R.id.tv_control_name);
            tv_control_name2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getMyContext(),DoorWindowActivity.class);
                    intent.putExtra("roomName",roomName);
                    intent.putExtra("windLockList",windLockList);
                    intent.putExtra("sn",sn);
                    intent.putExtra("roomId",roomId);
                    startActivity(intent);
                }
            });
            iv_control_icon2.setImageResource(R.mipmap.doorwindow);
            tv_control_name2.setText("智能门窗");
            llControl.addView(view2);
        }

    }

    /**
     * 插座
     */
    private void initPower() {
        // Same single-row pattern, opening PowerActivity with powerList.
        if(powerList.size()!=0){
            View view3 = View.inflate(getMyContext(), R.layout.control_item, null);
            ImageView iv_control_icon3 = (ImageView) view3.findViewById(R.id.iv_control_icon);
            TextView tv_control_name3 = (TextView) view3.findViewById(R.id.tv_control_name);
            tv_control_name3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getMyContext(),PowerActivity.class);
                    intent.putExtra("roomName",roomName);
                    intent.putExtra("powerList",powerList);
                    intent.putExtra("sn",sn);
                    intent.putExtra("roomId",roomId);
                    startActivity(intent);
                }
            });
            iv_control_icon3.setImageResource(R.mipmap.power);
            tv_control_name3.setText("电源");
            llControl.addView(view3);
        }

    }

    /**
     * 窗帘
     */
    private void initCurtain() {
        // Same single-row pattern, opening CurtainActivity with curtainList.
        if(curtainList.size()!=0){
            View view1 = View.inflate(getMyContext(), R.layout.control_item, null);
            ImageView iv_control_icon1 = (ImageView) view1.findViewById(R.id.iv_control_icon);
            TextView tv_control_name1 = (TextView) view1.findViewById(R.id.tv_control_name);
            tv_control_name1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getMyContext(),CurtainActivity.class);
                    intent.putExtra("roomName",roomName);
                    intent.putExtra("curtainList",curtainList);
                    intent.putExtra("sn",sn);
                    intent.putExtra("roomId",roomId);
                    startActivity(intent);
                }
            });
            iv_control_icon1.setImageResource(R.mipmap.curtain);
            tv_control_name1.setText("遮阳");
            llControl.addView(view1);
        }

    }

    /**
     * 照明
     */
    private void initLight() {
        // Same single-row pattern, opening LightActivity with lightList; this row is always first
        // when present because initView calls it first.
        if (lightList.size() != 0) {
            View view = View.inflate(getMyContext(), R.layout.control_item, null);

            ImageView iv_control_icon = (ImageView) view.findViewById(R.id.iv_control_icon);
            TextView tv_control_name = (TextView) view.findViewById(R.id.tv_control_name);
            iv_control_icon.setImageResource(R.mipmap.light);
            tv_control_name.setText("照明");
            llControl.addView(view);
            // Attaching the listener after addView still works because it is set on the same view
            // object already in the container.
            tv_control_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getMyContext(),LightActivity.class);
                    intent.putExtra("roomName",roomName);
                    intent.putExtra("lightList",lightList);
                    intent.putExtra("sn",sn);
                    intent.putExtra("roomId",roomId);
                    startActivity(intent);
                }
            });


        }
    }


    /**
     * Caches the context on first use; getContext returns null while the fragment is not attached,
     * and then so does this method until a later call succeeds.
     */
    protected Context getMyContext() {
        if (context == null) {
            context = getContext();
        }

        return context;
    }

}
