/*
 * Builds a new scene on the gateway. The user names the scene, picks a room, adds devices and sets
 * each device's target state; the right-hand button then sends the scene through AddSceneMode, and
 * a success callback stores the returned scene in the local SceneInfoDao and closes the screen.
 * The adapter keeps two parallel lists: the chosen devices and one SceneInfoContent per device.
 * RecyclerView position 0 holds no device, so row n maps to list index n-1. Tapping the first row,
 * a device row or the room field each opens another activity for a result. onActivityResult then
 * merges the returned data into the adapter's lists, choosing how by request code.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.SceneModel;
import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.EditSceneAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.bean.SceneInfoBean;
import com.jalmetec.smartfamily.bean.SceneInfoContent;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.RoomInfoDao;
import com.jalmetec.smartfamily.greendao.SceneInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.AddSceneModeListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.AddSceneMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.RoomManageActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement.AdjustableLightActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement.IRInstructionsActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement.IRTVControlActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement.MusicListActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement.ProtocolCustomizationActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.aircontidion.ControlInstructionActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSceneActivity extends BWBaseActivity implements AddSceneModeListener {
    /**
     * Request code for the room picker.
     */
    public static final int ORDERDETAIL_ADDROOM = 1;
    /**
     * These fields are filled by the generated ViewBinder when ButterKnife.bind runs in onCreate,
     * so they are null before that call.
     */
    @Bind(R.id.textview)
    TextView textview;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.textroom)
    TextView textroom;
    @Bind(R.id.tv_room)
    TextView tvRoom;
    @Bind(R.id.myview)
    View myview;
    @Bind(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;

    /**
     * Owns the device list and the matching content list; this activity reads and changes both
     * through its getters.
     */
    private EditSceneAdapter adapter;
    private Bundle bundle;
    private Intent intent;
    private List<RoomInfo> roomInfos;
    private RoomInfoDao roomInfoDao;
    /**
     * Request codes for startActivityForResult. onActivityResult tells results apart only by this
     * number, so each value must differ from 0 (device picker) and from ORDERDETAIL_ADDROOM = 1.
     */
    private int FINISH_TASK_WITH_ACTIVITY = 2;
    private int ADJUSTABLELIGHTACTIVITY = 4;
    private int MUSICLISTACTIVITY = 5;
    private int IRINSTRUCTIONSACTIVITY = 6;
    //空调协议的code
    private int CONTROLINSTRUCTION = 7;
    /**
     * Shared by both Data Transport launches (IRMonomerActivity and
     * ProtocolCustomizationActivity), so both results go through Resetdata.
     */
    private int IRMONOMERACTIVITY = 8;
    public int DOOR = 3;
    /**
     * Holds the most recent SceneModelContent returned by a device settings screen.
     */
    private SceneModelContent sceneModelContent;
    private SceneInfo sceneInfo;
    private String nameroom;
    private AddSceneMode addSceneMode;
    /**
     * Index of the content entry taken on the last device tap in itemClick.
     */
    private int poss;
    //定义的时间
    private int Time;
    //场景中的属性内容
    private ArrayList<SceneInfoContent> sceneInfolist;
    //定义的场景Content
    private SceneInfoContent sceneInfoContentbean;
    /**
     * Closes the open menu first, then deletes the swiped row from both parallel lists, so device
     * i and content i keep describing the same device.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();


            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。

            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            //返回-1，条目为0不可点
            if (adapterPosition != 0) {
                // Only the right-side menu is given an item (the delete button), so only
                // right-side clicks act.
                if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                    // Example: swiping row 3 removes index 2 from the device list and from the
                    // content list.
                    ArrayList<DeviceInfo> arrayList = adapter.getArrayList();
                    ArrayList<SceneInfoContent> sceneInfolist1 = adapter.getSceneInfolist();
                    //获取点击真实条目的Item
                    arrayList.remove(adapterPosition - 1);
                    //移处场景中对应的Content
                    sceneInfolist1.remove(adapterPosition - 1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
    /**
     * Its size picks which branch of the device-picker result runs: the first-selection branch or
     * the append branch.
     */
    private ArrayList<DeviceInfo> arrayList = new ArrayList<>();
    /**
     * -1 means no room has been chosen yet; setOnRightClick refuses to send the scene until the
     * room picker has returned an id.
     */
    private int roomId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind looks up its ids. initData runs
        // after binding because it uses mRecyclerView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_scene_activity);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();

        setTitle("添加情景");

        setRightLayout(R.mipmap.gou);

        // Placeholder text that stays until the room picker returns a name.
        tvRoom.setText("未设置");

        initData();


    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Sets up the list and registers the adapter callbacks that start every child screen of
        // this activity.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //实例化适配器
        adapter = new EditSceneAdapter(this);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // The delete button is dm089 pixels wide and fills the full row height.
                int width = getResources().getDimensionPixelSize(R.dimen.dm089);
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                //在设置 left和right 的长度的时候,item.ITEM_TYPE_LEFT 左边设置一个点  ,则另外一个地方就添加数据
                EditSceneAdapter.ITEM_TYPE type = EditSceneAdapter.ITEM_TYPE.ITEM_TYPE_LEFT;

                // View type 0 rows get no menu item, so that row cannot be swiped open or deleted.
                if (viewType > 0) {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(AddSceneActivity.this)
                            .setImage(R.mipmap.lajiton)
                            .setBackground(R.color.MyRed)
                            .setText("删除")
                            .setWidth(width)
                            .setHeight(height);
                    rightMenu.addMenuItem(deleteItem);
                }

            }
        };
        //设置删除监听
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        //给控件添加界面
        mRecyclerView.setAdapter(adapter);
        // Receives row taps from the adapter. Each branch below starts a settings screen with a
        // request code that onActivityResult uses to route the returned state.
        adapter.setOnclickView(new EditSceneAdapter.OnclickView() {
            @Override
            public void itemClick(View v, int pos, String device_status, DeviceInfo deviceInfo, int sceneBeanId) {
                //跳入不同的界面
                ArrayList<SceneInfoContent> sceneInfolist = adapter.getSceneInfolist();
                //拿到点击的Content
                String device_attr = deviceInfo.getDevice_attr();
                // Remembers the tapped content entry so the returned status can be written
                // straight into it. If the list is empty, the entry from an earlier tap is kept.
                if (sceneInfolist != null && sceneInfolist.size() > 0) {
                    sceneInfoContentbean = sceneInfolist.get(pos);
                    poss = pos;
                }

                //这里设置了三组
                if (device_attr.equals("Light") || device_attr.equals("LiftC") || device_attr.equals("SwitchC") || device_attr.equals("Power")) {

                } else if (device_attr.equals("Door")) {
                    Intent intent = new Intent(AddSceneActivity.this, DoorControlActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("device_status", device_status);
                    bundle.putSerializable("deviceInfo", deviceInfo);
                    bundle.putInt("sceneBeanId", sceneBeanId);
                    intent.putExtras(bundle);
                    // Each child screen gets the current status, the device and sceneBeanId, and
                    // returns a SceneModelContent under "sceneModelContent".
                    startActivityForResult(intent, DOOR);
                } else

                if (device_attr.equals("DimmableL")) {
                    Intent intent = new Intent(AddSceneActivity.this, AdjustableLightActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("device_status", device_status);
                    bundle.putSerializable("deviceInfo", deviceInfo);
                    bundle.putInt("sceneBeanId", sceneBeanId);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, ADJUSTABLELIGHTACTIVITY);
                } else if ("BMusic".equals(device_attr)) {
                    Intent intent = new Intent(AddSceneActivity.this, MusicListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("device_status", device_status);
                    bundle.putSerializable("deviceInfo", deviceInfo);
                    bundle.putInt("sceneBeanId", sceneBeanId);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, MUSICLISTACTIVITY);
                } else if ("IR".equals(deviceInfo.getProduct_type())) {
                    if ("UnitAC".equals(device_attr)) {
                        Intent intent = new Intent(AddSceneActivity.this, IRInstructionsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("device_status", device_status);
                        bundle.putInt("sceneBeanId", sceneBeanId);
                        bundle.putSerializable("deviceInfo", deviceInfo);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, IRINSTRUCTIONSACTIVITY);
                    } else if ("Television".equals(device_attr)) {
                        Intent intent = new Intent(AddSceneActivity.this, IRTVControlActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("device_status", device_status);
                        bundle.putInt("sceneBeanId", sceneBeanId);
                        bundle.putSerializable("deviceInfo", deviceInfo);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, IRINSTRUCTIONSACTIVITY);
                        Toasts.showShort(getBaseContext(), "sceneBeanId=" + sceneBeanId);
                    } else {
                        Intent intent = new Intent(AddSceneActivity.this, IRInstructionsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("device_status", device_status);
                        bundle.putInt("sceneBeanId", sceneBeanId);
                        bundle.putSerializable("deviceInfo", deviceInfo);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, IRINSTRUCTIONSACTIVITY);
                    }
                } else if ("Thermostat".equals(deviceInfo.getProduct_type())) {

                    Intent intent = new Intent(AddSceneActivity.this, ControlInstructionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("device_status", device_status);
                    bundle.putInt("sceneBeanId", sceneBeanId);
                    bundle.putSerializable("deviceInfo", deviceInfo);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, CONTROLINSTRUCTION);
                } else if ("Data Transport".equals(deviceInfo.getProduct_type())) {
                    // Only UnitAC, CentralAC and CustomDev open a screen here; other Data
                    // Transport attributes do nothing on tap.
                    if ("UnitAC".equals(device_attr) || "CentralAC".equals(device_attr)) {
                        Toasts.showShort(getBaseContext(), sceneBeanId + "");
                        Intent intent = new Intent(AddSceneActivity.this, IRMonomerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("device_status", device_status);
                        bundle.putInt("sceneBeanId", sceneBeanId);
                        bundle.putSerializable("deviceInfo", deviceInfo);
                        intent.putExtras(bundle);

                        startActivityForResult(intent, IRMONOMERACTIVITY);
                    } else if ("CustomDev".equals(device_attr)) {
                        Intent intent = new Intent(AddSceneActivity.this, ProtocolCustomizationActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("device_status", device_status);
                        bundle.putInt("sceneBeanId", sceneBeanId);
                        bundle.putSerializable("deviceInfo", deviceInfo);
                        intent.putExtras(bundle);

                        startActivityForResult(intent, IRMONOMERACTIVITY);

                    }

                } else {
                    Intent intent = new Intent(AddSceneActivity.this, TemperatureControlActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("device_status", device_status);
                    bundle.putSerializable("deviceInfo", deviceInfo);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, FINISH_TASK_WITH_ACTIVITY);
                }

            }

            //传递点击的按钮到这里来
            @Override
            public void onClickItem(View v, int pos, int id) {
                switch (pos) {
                    //0为加号 ，1为不同的布局
                    case 0:
                        // The picker gets the devices already in the scene, or an empty list, plus
                        // the gateway serial. sceneBeanId -1 is passed because the scene does not
                        // exist yet; the result returns under code 0.
                        Intent intent = new Intent(AddSceneActivity.this, ChoiceNewEquipmentActivity.class);
                        Bundle bundle = new Bundle();
                        ArrayList<DeviceInfo> arrayList = adapter.getArrayList();
                        if (arrayList != null) {
                            bundle.putSerializable("listinfo", arrayList);
                        } else {
                            ArrayList<DeviceInfo> deviceInfos = new ArrayList<>();
                            bundle.putSerializable("listinfo", deviceInfos);
                        }
                        bundle.putString("sn", SharePreferenceUtils.getBaiweiSn());
                        bundle.putInt("sceneBeanId", -1);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 0);

                        break;
                }
            }

            //获取延时时间
            @Override
            public void onClickItemTime(int time, int pos) {
                // Converts the chosen delay by multiplying by 1000, e.g. 5 becomes 5000 and 0
                // stays 0. The tapped entry is also remembered as sceneInfoContentbean.
                ArrayList<SceneInfoContent> sceneInfolist = adapter.getSceneInfolist();
                if (sceneInfolist != null) {
                    sceneInfoContentbean = sceneInfolist.get(pos);
                    Toasts.showShort(getBaseContext(), "time==" + time);
                    if (time == 0) {
                        Time = time;
                    } else {
                        Time = time * 1000;
                    }
                }
            }

            // Turning an item off needs no handling on this screen.
            @Override
            public void onClickItemOff(String value, int pos) {
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked: a branch applies its result whenever data is non-null.
        super.onActivityResult(requestCode, resultCode, data);
        SceneModel sceneModel = new SceneModel();
        if (requestCode == 0) {
            //拿到添加的数据
            if (data != null) {
                Bundle extras = data.getExtras();
                ArrayList<DeviceInfo> Selectedlist = ((ArrayList<DeviceInfo>) extras.getSerializable("Selectedlist"));

                // First selection. Each chosen device gets a content entry with delay 0. Light,
                // LiftC, SwitchC and Power also get the default status {"state":"on"} and the on
                // flag; other devices keep no status until their settings screen returns.
                if (arrayList.size() == 0) {
                    //一开始为空
                    DeviceInfo deviceInfo;
                    // Resets the field list so it mirrors exactly the entries handed to the
                    // adapter below.
                    sceneInfolist = new ArrayList<>();
                    ArrayList<SceneInfoContent> sceneInfolist = new ArrayList<>();
                    for (int i = 0; i < Selectedlist.size(); i++) {
                        //插入到缓存中
                        SceneInfoContent sceneInfoContent = new SceneInfoContent();
                        deviceInfo = Selectedlist.get(i);
                        String device_attr = deviceInfo.getDevice_attr();
                        sceneInfoContent.setKeyName(deviceInfo.getDevice_name());
                        sceneInfoContent.setDevice_id(deviceInfo.getDevice_id());
                        sceneInfoContent.setDelay(0);

                        if (device_attr.equals("Light") || device_attr.equals("LiftC") || device_attr.equals("SwitchC") || device_attr.equals("Power")) {
                            //赋予默认值
                            JSONObject jsonObject = new JSONObject();
                            sceneInfoContent.setOnOrOff(true);
                            try {
                                jsonObject.put("state", "on");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            sceneInfoContent.setDevice_status(jsonObject.toString());
                        }

                        sceneInfolist.add(sceneInfoContent);
                        this.sceneInfolist.add(sceneInfoContent);
                    }
                    // Contents are added before devices, in the same order, so index i in both
                    // lists refers to the same device.
                    adapter.addAll(sceneInfolist);
                    adapter.deviceAdd(Selectedlist);
                    adapter.notifyDataSetChanged();
                } else {
                    //不是为空,有数据
                    DeviceInfo deviceInfo;
                    // Appending to a scene that already has devices. New entries start with an
                    // empty status string and no delay set.
                    ArrayList<SceneInfoContent> sceneInfolist = new ArrayList<>();
                    //将新选择的数据加进去
                    for (int i = 0; i < Selectedlist.size(); i++) {
                        SceneInfoContent sceneInfoContent = new SceneInfoContent();
                        deviceInfo = Selectedlist.get(i);
                        sceneInfoContent.setKeyName(deviceInfo.getDevice_name());
                        sceneInfoContent.setDevice_id(deviceInfo.getDevice_id());
                        sceneInfoContent.setDevice_status("");
                        sceneInfolist.add(sceneInfoContent);
                        this.sceneInfolist.add(sceneInfoContent);
                    }
                    adapter.addAll(sceneInfolist);

                    //之前缓存的数据加进去 DeviceInfo
                    ArrayList<DeviceInfo> listinfo = adapter.getArrayList();
                    for (int i = 0; i < Selectedlist.size(); i++) {
                        deviceInfo = Selectedlist.get(i);
                        listinfo.add(deviceInfo);
                    }
                    adapter.deviceAdd(listinfo);

                    adapter.notifyDataSetChanged();
                }
            }

        } else if (requestCode == FINISH_TASK_WITH_ACTIVITY) {
            if (data != null) {
                //将拿到的数据放进去
                Bundle extras = data.getExtras();
                sceneModelContent = (SceneModelContent) extras.getSerializable("sceneModelContent");
                //获取状态
                String devicestatus = sceneModelContent.getDevice_status();
                //之前点击的Content个数和状态文件 poss //将状态文件放进容器里
                sceneInfoContentbean.setDevice_status(devicestatus);

                String name = tvName.getText().toString();
                sceneModel.setDelay(0);
                sceneModel.setName(name);
                sceneModel.setRoom_id(roomId);
                //获取之前缓存的容器
                ArrayList<SceneInfoContent> sceneInfolist = adapter.getSceneInfolist();
                //拿到里面后获取里面的id，以便判断
                for (int i = 0; i < sceneInfolist.size(); i++) {
                    int scene_id = sceneInfolist.get(i).getId();
                    //判断是哪个item，获取到对应的item
                    if (scene_id == sceneModelContent.getScene_id()) {
                        SceneInfoContent sceneInfoContent = sceneInfolist.get(i);
                        //获取之前缓存的数据文件，放到返回来的状态文件进去
                        sceneInfoContent.setDevice_status(sceneModelContent.getDevice_status());
                    }
                }

            }
            //刷新
            adapter.notifyDataSetChanged();
        } else if (requestCode == DOOR) {

            if (data != null) {
                //将拿到的数据放进去
                Bundle extras = data.getExtras();
                sceneModelContent = (SceneModelContent) extras.getSerializable("sceneModelContent");
                sceneModel = new SceneModel();
                String devicestatus = sceneModelContent.getDevice_status();
                //之前点击的Content个数和状态文件 poss //将状态文件放进容器里
                sceneInfoContentbean.setDevice_status(devicestatus);

                String name = tvName.getText().toString();
                sceneModel.setDelay(0);
                sceneModel.setName(name);
                sceneModel.setRoom_id(roomId);
                //获取之前缓存的容器
                ArrayList<SceneInfoContent> sceneInfolist = adapter.getSceneInfolist();
                //拿到里面后获取里面的id，以便判断
                for (int i = 0; i < sceneInfolist.size(); i++) {
                    int scene_id = sceneInfolist.get(i).getId();
                    //判断是哪个item，获取到对应的item
                    if (scene_id == sceneModelContent.getScene_id()) {
                        SceneInfoContent sceneInfoContent = sceneInfolist.get(i);
                        //获取之前缓存的数据文件，放到返回来的状态文件进去
                        sceneInfoContent.setDevice_status(sceneModelContent.getDevice_status());
                    }
                }
                //刷新
                adapter.notifyDataSetChanged();

            }
        } else if (requestCode == MUSICLISTACTIVITY) {
            if (data != null) {
                //将拿到的数据放进去
                Bundle extras = data.getExtras();
                sceneModelContent = (SceneModelContent) extras.getSerializable("sceneModelContent");
                //获取状态
                String devicestatus = sceneModelContent.getDevice_status();
                //放时间
                sceneModelContent.setDelay(Time);
                //之前点击的Content个数和状态文件 poss //将状态文件放进容器里
                sceneInfoContentbean.setDevice_status(devicestatus);

                String name = tvName.getText().toString();
                sceneModel.setDelay(0);
                sceneModel.setName(name);
                sceneModel.setRoom_id(roomId);
                //获取之前缓存的容器
                ArrayList<SceneInfoContent> sceneInfolist = adapter.getSceneInfolist();
                //拿到里面后获取里面的id，以便判断
                for (int i = 0; i < sceneInfolist.size(); i++) {
                    int scene_id = sceneInfolist.get(i).getId();
                    //判断是哪个item，获取到对应的item
                    if (scene_id == sceneModelContent.getScene_id()) {
                        SceneInfoContent sceneInfoContent = sceneInfolist.get(i);
                        //获取之前缓存的数据文件，放到返回来的状态文件进去
                        sceneInfoContent.setDevice_status(sceneModelContent.getDevice_status());
                    }
                }
                //刷新
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == IRINSTRUCTIONSACTIVITY) {
            if (data != null) {
                //将拿到的数据放进去
                Bundle extras = data.getExtras();
                sceneModelContent = (SceneModelContent) extras.getSerializable("sceneModelContent");

                String name = tvName.getText().toString();
                sceneModel.setDelay(0);
                sceneModel.setName(name);
                sceneModel.setRoom_id(roomId);
                //获取之前缓存的容器
                ArrayList<SceneInfoContent> sceneInfolist = adapter.getSceneInfolist();
                //拿到里面后获取里面的id，以便判断
                for (int i = 0; i < sceneInfolist.size(); i++) {
                    int scene_id = sceneInfolist.get(i).getId();
                    //判断是哪个item，获取到对应的item
                    if (scene_id == sceneModelContent.getScene_id()) {
                        SceneInfoContent sceneInfoContent = sceneInfolist.get(i);
                        //获取之前缓存的数据文件，放到返回来的状态文件进去
                        sceneInfoContent.setDevice_status(sceneModelContent.getDevice_status());
                    }
                }
                //刷新
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == CONTROLINSTRUCTION) {
            if (data != null) {
                //将拿到的数据放进去
                Bundle extras = data.getExtras();
                sceneModelContent = (SceneModelContent) extras.getSerializable("sceneModelContent");

                String name = tvName.getText().toString();
                sceneModel.setDelay(0);
                sceneModel.setName(name);
                sceneModel.setRoom_id(roomId);
                //获取之前缓存的容器
                ArrayList<SceneInfoContent> sceneInfolist = adapter.getSceneInfolist();
                //拿到里面后获取里面的id，以便判断
                for (int i = 0; i < sceneInfolist.size(); i++) {
                    int scene_id = sceneInfolist.get(i).getId();
                    //判断是哪个item，获取到对应的item
                    if (scene_id == sceneModelContent.getScene_id()) {
                        SceneInfoContent sceneInfoContent = sceneInfolist.get(i);
                        //获取之前缓存的数据文件，放到返回来的状态文件进去
                        sceneInfoContent.setDevice_status(sceneModelContent.getDevice_status());
                    }
                }
                //刷新
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == IRMONOMERACTIVITY) {
            if (data != null) {
                //将拿到的数据放进去
                Bundle extras = data.getExtras();
                sceneModelContent = (SceneModelContent) extras.getSerializable("sceneModelContent");
                Resetdata(sceneModelContent);
            }

        } else if (requestCode == ORDERDETAIL_ADDROOM) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras.getString("room") != null) {
                    String room = extras.getString("room");//更改了房间名

                    roomId = extras.getInt("id");//获取房间 id
                    tvRoom.setText(room);
                }
            }
        }
    }

    /**
     * Copies any saved scene fields into a local model, then writes the returned status into each
     * content entry whose id equals the returned scene_id and refreshes. If no entry matches,
     * nothing changes except the refresh.
     */
    public void Resetdata(SceneModelContent sceneModelContent) {

        SceneModel sceneModel = new SceneModel();
        //新建情景时还没有已保存的情景信息
        if (sceneInfo != null) {
            String name = sceneInfo.getName();
            int id = sceneInfo.getId();
            int room_id = sceneInfo.getRoom_id();
            int delay = sceneInfo.getDelay();
            sceneModel.setDelay(delay);
            sceneModel.setName(name);
            sceneModel.setId(id);
            sceneModel.setRoom_id(room_id);
        }
        //获取之前缓存的容器
        ArrayList<SceneInfoContent> sceneInfolist = adapter.getSceneInfolist();
        //拿到里面后获取里面的id，以便判断
        for (int i = 0; i < sceneInfolist.size(); i++) {
            int scene_id = sceneInfolist.get(i).getId();
            //判断是哪个item，获取到对应的item
            if (scene_id == sceneModelContent.getScene_id()) {
                SceneInfoContent sceneInfoContent = sceneInfolist.get(i);
                //获取之前缓存的数据文件，放到返回来的状态文件进去
                sceneInfoContent.setDevice_status(sceneModelContent.getDevice_status());
            }
        }
        //刷新
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the room picker for the current gateway serial. The chosen room comes back under
     * ORDERDETAIL_ADDROOM.
     */
    @OnClick(R.id.tv_room)
    public void onViewClicked() {
        // intent and bundle are fields that are replaced on every click.
        intent = new Intent(this, RoomManageActivity.class);
        bundle = new Bundle();
        bundle.putString("sn", SharePreferenceUtils.getBaiweiSn());
        intent.putExtras(bundle);
        startActivityForResult(intent, ORDERDETAIL_ADDROOM);
    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        // The name is checked before the room, so an empty name is reported first even when no
        // room is chosen either.
        String name = tvName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toasts.showShort(this, "名字不能为空");
        } else {
            if (roomId == -1) {
                Toasts.showShort(this, "请选择房间");
            } else {
                // A new AddSceneMode is made for each send, with this activity as the listener
                // that gets the success or error callback.
                addSceneMode = new AddSceneMode(this);
                SceneModel sceneModel = new SceneModel();
                sceneModel.setName(name);
                sceneModel.setRoom_id(roomId);
                sceneModel.setDelay(0);
                ArrayList<SceneModelContent> list = new ArrayList<SceneModelContent>();
                ArrayList<SceneInfoContent> sceneInfolist = adapter.getSceneInfolist();
                // Each content entry becomes one SceneModelContent carrying its delay, type,
                // device id, status and scene id, in list order. The scene-level delay is always
                // sent as 0.
                for (int i = 0; i < sceneInfolist.size(); i++) {
                    SceneInfoContent sceneInfoContent = sceneInfolist.get(i);
                    int sceneBeanId = sceneInfoContent.getScene_id();
                    String device_status = sceneInfoContent.getDevice_status();
                    int device_id = sceneInfoContent.getDevice_id();
                    int delay = sceneInfoContent.getDelay();
                    int type = sceneInfoContent.getType();
                    SceneModelContent sceneModelContent = new SceneModelContent();
                    sceneModelContent.setDelay(delay);
                    sceneModelContent.setType(type);
                    sceneModelContent.setDevice_id(device_id);
                    sceneModelContent.setDevice_status(device_status);
                    sceneModelContent.setScene_id(sceneBeanId);
                    list.add(sceneModelContent);
                }
                // The request is sent with the gateway serial from preferences; its outcome
                // arrives later through the two callbacks below.
                addSceneMode.requestData(SharePreferenceUtils.getBaiweiSn(), sceneModel, list);
            }
        }

    }

    /**
     * Copies the server's create time, name, id, delay, type and room id into a SceneInfo, inserts
     * it through greenDAO, then closes the screen.
     */
    @Override
    public void onAddSceneModeSuccess(SceneInfoBean sceneInfoBean) {

        //将数据保存本地数据库
        SceneInfoDao sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
        SceneInfo sceneInfo = new SceneInfo();
        sceneInfo.setCreate_time(sceneInfoBean.getCreate_time());
        sceneInfo.setName(sceneInfoBean.getName());
        sceneInfo.setId(sceneInfoBean.getId());
        sceneInfo.setDelay(sceneInfoBean.getDelay());
        sceneInfo.setType(sceneInfoBean.getType());
        sceneInfo.setRoom_id(sceneInfoBean.getRoom_id());
        sceneInfoDao.insert(sceneInfo);
        finish();
    }

    /**
     * The error text is shown and the screen stays open with its data, so the user can press the
     * button again.
     */
    @Override
    public void onAddSceneModeError(String message) {
        Toasts.showShort(this, message);
    }
}
