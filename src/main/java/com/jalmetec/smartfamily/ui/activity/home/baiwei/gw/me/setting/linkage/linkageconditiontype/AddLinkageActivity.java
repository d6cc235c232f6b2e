/*
 * Screen for composing a new device linkage: a name, a list of trigger conditions, a list of
 * result actions, an optional delay, and an optional time window turned on by a switch. Conditions
 * and results are added by opening picker screens with startActivityForResult; onActivityResult
 * turns what they return into condition or result entries with default JSON states and pushes them
 * into the two swipe-to-delete adapters. Tapping an entry opens an editor for it, and the entry's
 * new state comes back to the same onActivityResult. The check icon runs setOnRightClick, which
 * validates the form, copies the adapter entries into SDK models and sends them through
 * AddLinkageMode. Its success callback stores the linkage the server returns in the local greenDAO
 * tables and closes the screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.util.DateUtils;

import com.bw.smartlife.sdk.bean.LinckageTimeSettingModel;
import com.bw.smartlife.sdk.bean.LinkageModel;
import com.bw.smartlife.sdk.bean.LinkageModelLink;
import com.bw.smartlife.sdk.bean.LinkageModelOrigin;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.EditorialLinkageAdapter;
import com.jalmetec.smartfamily.adapter.EditorialLinkageTwoAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.LinckageTimeSettingInfo;
import com.jalmetec.smartfamily.bean.LinkageInfo;
import com.jalmetec.smartfamily.bean.LinkageInfoOrigin;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.LinckageTimeSettingInfoDao;
import com.jalmetec.smartfamily.greendao.LinkageInfoDao;
import com.jalmetec.smartfamily.greendao.LinkageInfoOriginDao;
import com.jalmetec.smartfamily.greendao.LinkageInfolLinkDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.AddLinkageListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.AddLinkageMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.LinkageEquipmentActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.TimeSettingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing.TimingSelectDevActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.AirBoxDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddLinkageActivity extends BWBaseActivity implements AddLinkageListener {
    /**
     * Compared with resultCode rather than requestCode, so the device picker must finish with
     * exactly this value for its selection to be handled.
     */
    public static final int SELECTDEV_RESULTCODE = 3; // 选择设备时的回调码

    /**
     * Bound fields are package-private so that the generated binder, in the same package, can
     * assign them directly.
     */
    @Bind(R.id.textview)
    TextView textview;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.viewline)
    View viewline;
    @Bind(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.viewline1)
    View viewline1;
    @Bind(R.id.mRecyclerView2)
    SwipeMenuRecyclerView mRecyclerView2;
    @Bind(R.id.bt_time)
    Button btTime;
    @Bind(R.id.is_swich)
    CheckBox isSwich;
    @Bind(R.id.relayout)
    RelativeLayout relayout;
    @Bind(R.id.tv_delayed)
    TextView tvDelayed;
    @Bind(R.id.ed_delayed)
    TextView edDelayed;
    @Bind(R.id.relayout2)
    RelativeLayout relayout2;
    @Bind(R.id.img_add)
    ImageView imgaddview;
    @Bind(R.id.img_add1)
    ImageView imgaddviewTwo;
    private LinkageInfoOriginDao linkageInfoOriginDao;
    private LinkageInfolLinkDao linkageInfolLinkDao;
    private LinckageTimeSettingInfoDao linckageTimeSettingInfoDao;
    private EditorialLinkageAdapter editorialLinkageAdapter; // 联动条件适配器
    private EditorialLinkageTwoAdapter editorialLinkageTwoAdapter; // 联动结果适配器
    private LinckageTimeSettingInfo linckageTimeSettingInfo;
    /**
     * Set when the time-setting screen returns; if present it takes priority over every other time
     * source when the linkage is saved.
     */
    private LinckageTimeSettingModel linckageTimeSettingInfo1;  // 时间设置页面返回的模型
    private List<LinkageInfolLink> linkageInfolLinklist;
    /**
     * Milliseconds chosen in the delay picker, for example 1 minute 30 seconds gives 90000.
     */
    private int thisDelay = 0;
    /**
     * Handles the delete item of the condition list, whose menu creator only fills the right-hand
     * menu.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        // 联动条件列表的侧滑菜单点击
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position

            // The right-hand menu is the only side onCreateMenu fills.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) { // 右侧菜单
                // The adapter keeps conditions and their devices in two lists matched by position,
                // so both must lose the same index or later rows would show the wrong device.
                List<LinkageInfoOrigin> linkageInfoOriginlist = editorialLinkageAdapter.getLinkageInfoOriginlist();  // 获取适配器的信息源
                List<DeviceInfo> listinfo = editorialLinkageAdapter.getListinfo();  // 获取适配器的设备源
                linkageInfoOriginlist.remove(adapterPosition); // 移除当前联动信息源的某一项
                listinfo.remove(adapterPosition);  // 移除当前联动设备源的某一项
                editorialLinkageAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Backing lists handed to the first condition adapter built in initData.
     */
    List<LinkageInfoOrigin> LinkageInfoOriginlist = new ArrayList<>();
    List<LinckageTimeSettingInfo> LinckageTimeSettingInfolist = new ArrayList<>();
    /**
     * Same deletion logic for the result list: each result and its device are removed at the same
     * position so the two lists stay aligned.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener2 = new SwipeMenuItemClickListener() {
        // 联动结果列表的侧滑菜单点击
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); //侧滑适配器的回调位置
            int adapterPosition = menuBridge.getAdapterPosition(); // 侧滑的position

            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) { // 右侧菜单
                ArrayList<LinkageInfolLink> currentlist = editorialLinkageTwoAdapter.getCurrentlist();
                ArrayList<DeviceInfo> listinfo = editorialLinkageTwoAdapter.getListinfo();

                currentlist.remove(adapterPosition);
                listinfo.remove(adapterPosition);
                editorialLinkageTwoAdapter.notifyDataSetChanged();
            }
        }
    };
    private boolean isAdd = false;
    List<LinkageInfolLink> LinkageInfolLinklist = new ArrayList<>();
    /**
     * Request codes for the screens this activity starts; onActivityResult picks its branch by
     * these values, so they must stay distinct.
     */
    private int TIMECODE = 11;
    private int ADJUSTABLELIGHTACTIVITY = 4;
    private int SELECTDEV_REQUESTCODE = 15; // 选择设备时跳转码

    /**
     * Used as the request code when opening the condition editor, but onActivityResult tests it
     * against resultCode.
     */
    private int EditorialLinkageCode = 1;  // 第一步联动跳转码

    public int DOOR = 33;  // 门锁返回码

    private int IRINSTRUCTIONSACTIVITY = 6; // 红外空调指令的返回码

    private int IRMONOMERACTIVITY = 8;
    private int CONTROLINSTRUCTION = 7;
    private int LINKAGEEQUIPMENT = 100;
    /**
     * Position of the result row being edited, set when a row is tapped and read by notifyData
     * when the editor returns; -1 means no row chosen yet.
     */
    private int index = -1; // 编辑联动结果的时候记录当前位置
    private int IRLIST = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editorial_linkage);
        ButterKnife.bind(this);
        setTitle("添加联动");
        // The name field only shows its cursor after it has been tapped once.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvName.setCursorVisible(true);
            }
        });
        setRightLayout(R.mipmap.gou);
        initData();
    }

    /**
     * Builds the condition list and the result list, each with a red right-swipe delete item, and
     * wires taps on their rows to the matching editor screens.
     */
    private void initData() {
        // 第一个创建的图
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created here but only attached to mRecyclerView after conditions are
        // added in onActivityResult, where it is rebuilt.
        editorialLinkageAdapter = new EditorialLinkageAdapter(LinkageInfolLinklist, LinkageInfoOriginlist, LinckageTimeSettingInfolist);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // 1. 创建侧滑菜单的Creator
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // The delete button is as tall as the row and as wide as the dm089 dimension.
                int width = getResources().getDimensionPixelSize(R.dimen.dm089);
                int height = ViewGroup.LayoutParams.MATCH_PARENT;

                SwipeMenuItem deleteItem = new SwipeMenuItem(AddLinkageActivity.this);
                deleteItem.setImage(R.mipmap.lajiton)
                        .setBackground(R.color.MyRed)
                        .setText("删除")
                        .setWidth(width)
                        .setHeight(height);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // A tap opens the condition editor with the tapped condition; a tap on the comparison
        // opens a dialog that changes the condition's operator in place.
        editorialLinkageAdapter.setOnItemClick(new EditorialLinkageAdapter.OnItemClick() {
            @Override
            public void itemClick(View view, int pos, LinkageInfoOrigin linkageInfoOrigin) {
                Intent intent = new Intent(AddLinkageActivity.this, SelectConditionTypeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("linkageInfoOrigin", linkageInfoOrigin);
                intent.putExtras(bundle);
                startActivityForResult(intent, EditorialLinkageCode);
            }

            @Override
            public void itemShowDialog(View view, int pos, LinkageInfoOrigin linkageInfoOrigin) {
                AirBoxDialog airBoxDialog = new AirBoxDialog(AddLinkageActivity.this);
                airBoxDialog.show();
                airBoxDialog.setOnClickListener(new AirBoxDialog.OnClickListener() {
                    @Override
                    public void onClickListener(String name) {
                        // Operator codes are taken from the dialog label: = is 1, < is 2, > is 3,
                        // <= is 4 and >= is 5; any other label leaves the code unchanged.
                        if (name.equals("等于=")) {
                            linkageInfoOrigin.setCondition(1);
                        } else if (name.equals("小于<")) {
                            linkageInfoOrigin.setCondition(2);
                        } else if (name.equals("大于>")) {
                            linkageInfoOrigin.setCondition(3);
                        } else if (name.equals("小于等于<=")) {
                            linkageInfoOrigin.setCondition(4);
                        } else if (name.equals("大于等于>=")) {
                            linkageInfoOrigin.setCondition(5);
                        }
                        editorialLinkageAdapter.notifyDataSetChanged();
                        airBoxDialog.dismiss();
                    }
                });
            }
        });

        // 第二个创捷的图：联动结果列表
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView2.setLayoutManager(linearLayoutManager2);
        // The result adapter starts empty; entries arrive only from the device and scene picker.
        editorialLinkageTwoAdapter = new EditorialLinkageTwoAdapter();
        mRecyclerView2.addItemDecoration(new DividerItemDecoration(this, 1));
        // 1. 创建侧滑菜单的Creator
        SwipeMenuCreator mSwipeMenuCreator2 = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = getResources().getDimensionPixelSize(R.dimen.dm089);
                int height = ViewGroup.LayoutParams.MATCH_PARENT;

                SwipeMenuItem deleteItem = new SwipeMenuItem(AddLinkageActivity.this);
                deleteItem.setImage(R.mipmap.lajiton)
                        .setBackground(R.color.MyRed)
                        .setText("删除")
                        .setWidth(width)
                        .setHeight(height);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        mRecyclerView2.setSwipeMenuCreator(mSwipeMenuCreator2);
        mRecyclerView2.setSwipeMenuItemClickListener(mMenuItemClickListener2);
        mRecyclerView2.setAdapter(editorialLinkageTwoAdapter);
        editorialLinkageTwoAdapter.setClickItem(new EditorialLinkageTwoAdapter.ClickItem() {
            @Override
            public void itemClick(View view, int pos, LinkageInfolLink linkageInfolLink, DeviceInfo deviceInfo) {
                // Tests run in order and the first that matches picks the editor, so a DimmableL
                // device always goes to the light editor whatever its product type.
                String device_attr = deviceInfo.getDevice_attr();
                String product_type = deviceInfo.getProduct_type();
                // Remembered so notifyData can update this same row when the editor returns.
                index = pos;
                if (device_attr.equals("DimmableL")) {
                    Intent intent = new Intent(getBaseContext(), LinkageAdjustableLightActivity.class);
                    Bundle bund = new Bundle();
                    bund.putSerializable("linkageInfolLink", linkageInfolLink);
                    bund.putSerializable("deviceInfo", deviceInfo);
                    intent.putExtras(bund);
                    startActivityForResult(intent, ADJUSTABLELIGHTACTIVITY);
                } else if ("Thermostat".equals(product_type) && device_attr.equals("CentralAC")) {
                    Intent intent = new Intent(getBaseContext(), LinkageIRMonomerActivity.class);
                    Bundle bund = new Bundle();
                    bund.putSerializable("linkageInfolLink", linkageInfolLink);
                    bund.putSerializable("deviceInfo", deviceInfo);
                    intent.putExtras(bund);
                    startActivityForResult(intent, IRMONOMERACTIVITY);
                } else if ("Window Lock".equals(product_type)) { // 门锁
                    Intent intent = new Intent(getBaseContext(), LinkageDoorControlActivity.class);
                    Bundle bund = new Bundle();
                    bund.putSerializable("linkageInfolLink", linkageInfolLink);
                    bund.putSerializable("deviceInfo", deviceInfo);
                    intent.putExtras(bund);
                    startActivityForResult(intent, DOOR);
                } else if ("IR".equals(product_type) && ("CentralAC".equals(device_attr) || "UnitAC".equals(device_attr)) && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null") || "Air Condition".equals(deviceInfo.getProduct_type()) && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null")) {
                    Intent intent = new Intent(getBaseContext(), LinkageIRInstructionsActivity.class);
                    Bundle bund = new Bundle();
                    bund.putSerializable("linkageInfolLink", linkageInfolLink);
                    bund.putSerializable("deviceInfo", deviceInfo);
                    intent.putExtras(bund);
                    startActivityForResult(intent, IRINSTRUCTIONSACTIVITY);
                } else if ("Thermostat".equals(product_type) && device_attr.equals("FloorHeating")) {
                    Intent intent = new Intent(getBaseContext(), LinkageTemperatureControlActivity.class);
                    Bundle bund = new Bundle();
                    bund.putSerializable("linkageInfolLink", linkageInfolLink);
                    bund.putSerializable("deviceInfo", deviceInfo);
                    intent.putExtras(bund);
                    startActivityForResult(intent, CONTROLINSTRUCTION);
                } else {
                    // Every device no earlier test matches goes to the generic instruction screen;
                    // its result comes back under IRLIST.
                    Intent intent = new Intent(getBaseContext(), TimingContentInstructionTwoActivity.class);
                    intent.putExtra("linkageInfolLink", linkageInfolLink);
                    intent.putExtra("deviceInfo", deviceInfo);
                    startActivityForResult(intent, IRLIST);
                }
            }
        });
    }

    /**
     * Shared click handler for the four views bound to it, told apart by view id.
     */
    @OnClick({R.id.img_add, R.id.ed_delayed, R.id.img_add1, R.id.bt_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                Intent intent = new Intent(this, LinkageEquipmentActivity.class);
                // The current condition devices are passed to the picker along with isAdd set to
                // true.
                ArrayList<DeviceInfo> listinfo = editorialLinkageAdapter.getListinfo();
                Bundle bundle = new Bundle();
                bundle.putSerializable("listinfo", listinfo);
                bundle.putBoolean("isAdd", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, LINKAGEEQUIPMENT);
                break;
            case R.id.img_add1:
                Intent intent1 = new Intent(this, TimingSelectDevActivity.class);
                // The existing results are sent to the picker with isLink set; its selection
                // returns with SELECTDEV_RESULTCODE.
                ArrayList<LinkageInfolLink> currentlist = editorialLinkageTwoAdapter.getCurrentlist();
                intent1.putExtra("currentlist", currentlist);
                intent1.putExtra("isLink", true);
                startActivityForResult(intent1, SELECTDEV_REQUESTCODE);
                break;
            case R.id.bt_time:
                // The time window can only be edited while the switch is on; otherwise only a
                // toast is shown.
                if (isSwich.isChecked()) {
                    Intent intent2 = new Intent(this, TimeSettingActivity.class);
                    Bundle bund2 = new Bundle();
                    bund2.putSerializable("linckageTimeSettingInfo", linckageTimeSettingInfo);
                    intent2.putExtras(bund2);
                    startActivityForResult(intent2, TIMECODE);
                } else {
                    Toasts.showShort(this, "请先打开开关再设置");
                }
                break;
            case R.id.ed_delayed:
                initTimer();
                break;
        }
    }

    // 初始化定时器选择器
    private void initTimer() {

        // 分钟
        ArrayList<String> minuteData = new ArrayList<String>();
        // The minute column offers 00 to 04, so the longest delay that can be picked is 4 minutes
        // 59 seconds.
        for (int i = 0; i <= 4; i++) {
            minuteData.add(DateUtils.fillZero(i));
        }

        // 秒
        ArrayList<String> secondData = new ArrayList<String>();
        for (int i = 0; i <= 59; i++) {
            secondData.add(DateUtils.fillZero(i));
        }

        // The two columns give a minute index and a second index, which equal the chosen values
        // because both lists start at zero.
        DoublePicker picker = new DoublePicker(this, minuteData, secondData);
        picker.setCanceledOnTouchOutside(true);
        picker.setTopLineColor(getResources().getColor(R.color.transparent));
        picker.setSubmitTextColor(getResources().getColor(R.color.Myblue));
        picker.setCancelTextColor(getResources().getColor(R.color.black));
        picker.setLineSpaceMultiplier(2.2f);
        picker.setTextSize(15);
        picker.setContentPadding(10, 8);
        picker.setUseWeight(true);
        picker.setFirstLabel("", "分");
        picker.setSecondLabel("", "秒");
        picker.show();
        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int selectedFirstIndex, int selectedSecondIndex) {
                // Example: minute index 2 and second index 30 give 2*60000 + 30*1000 = 150000 ms.
                thisDelay = selectedFirstIndex * 60 * 1000 + selectedSecondIndex * 1000;
                // The field shows whole seconds, 150 in the example above, and setOnRightClick
                // reads the delay back from this text.
                edDelayed.setText(String.valueOf(thisDelay / 1000));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches are tested in this order and only the first match runs; this one and the
        // device-selection branch test resultCode, all others test requestCode.
        if (resultCode == EditorialLinkageCode) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                LinkageInfoOrigin linkageInfoOrigin = (LinkageInfoOrigin) bundle.getSerializable("linkageInfoOrigin");
                if (linkageInfoOrigin != null && editorialLinkageAdapter != null) {
                    // Only the device status is copied, and it goes into the condition the adapter
                    // itself reports, not into a list position.
                    LinkageInfoOrigin linkageInfoOrigin1 = editorialLinkageAdapter.getLinkageInfoOrigin();
                    linkageInfoOrigin1.setDevice_status(linkageInfoOrigin.getDevice_status());
                    editorialLinkageAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == ADJUSTABLELIGHTACTIVITY) {  // 可调光返回---
            // Every editor branch reads a linkageInfolLink extra and hands it to notifyData, which
            // updates the row chosen by index.
            if (data != null) {
                Bundle bundle = data.getExtras();
                LinkageInfolLink linkageInfolLinkinfo = (LinkageInfolLink) bundle.getSerializable("linkageInfolLink");
                notifyData(linkageInfolLinkinfo);
            }
        } else if (requestCode == IRMONOMERACTIVITY) {  // 空调返回---
            if (data != null) {
                Bundle bundle = data.getExtras();
                LinkageInfolLink linkageInfolLinkinfo = (LinkageInfolLink) bundle.getSerializable("linkageInfolLink");
                notifyData(linkageInfolLinkinfo);
            }
        } else if (requestCode == DOOR) {   // 门锁返回---
            if (data != null) {
                Bundle bundle = data.getExtras();
                LinkageInfolLink linkageInfolLinkinfo = (LinkageInfolLink) bundle.getSerializable("linkageInfolLink");
                notifyData(linkageInfolLinkinfo);
            }
        } else if (requestCode == IRINSTRUCTIONSACTIVITY) { // 红外空调返回---
            if (data != null) {
                Bundle bundle = data.getExtras();
                LinkageInfolLink linkageInfolLinkinfo = (LinkageInfolLink) bundle.getSerializable("linkageInfolLink");
                notifyData(linkageInfolLinkinfo);
            }
        } else if (requestCode == CONTROLINSTRUCTION) {  //温控返回---
            if (data != null) {
                Bundle bundle = data.getExtras();
                LinkageInfolLink linkageInfolLinkinfo = (LinkageInfolLink) bundle.getSerializable("linkageInfolLink");
                notifyData(linkageInfolLinkinfo);
            }
        } else if (requestCode == IRLIST) {  // 其他设备指令返回
            if (data != null) {
                Bundle bundle = data.getExtras();
                LinkageInfolLink linkageInfolLinkinfo = (LinkageInfolLink) bundle.getSerializable("linkageInfolLink");
                notifyData(linkageInfolLinkinfo);
            }
        } else if (requestCode == TIMECODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // The returned model has its mode overwritten from the switch, and it is
                // overwritten again at save time in case the switch changed since.
                linckageTimeSettingInfo1 = (LinckageTimeSettingModel) bundle.getSerializable("linckageTimeSettingModel");
                boolean checked = isSwich.isChecked();
                if (checked) {
                    linckageTimeSettingInfo1.setMode(1);
                } else {
                    linckageTimeSettingInfo1.setMode(0);
                }
            }
        } else if (resultCode == SELECTDEV_RESULTCODE) { // 选择设备时 的 回调
            if (data != null) {
                // Scene results are appended first, then device results, so positions here match
                // the device list built below.
                ArrayList<LinkageInfolLink> linkageInfolLinks = new ArrayList<>(); // 最后返回的列表
                List<DeviceInfo> deviceInfoList = (List<DeviceInfo>) data.getSerializableExtra("deviceInfoList"); // 选择设备中返回的设备列表
                if (deviceInfoList == null) {
                    deviceInfoList = new ArrayList<>();
                }
                List<SceneInfo> sceneInfoList = (List<SceneInfo>) data.getSerializableExtra("sceneInfoList");  // 情景模式列表
                // Filled in step with the scene results so that index i in both lists refers to
                // the same scene.
                List<DeviceInfo> sceneDeviceList = new ArrayList<>(); // 情景对应的设备，与情景联动结果按位置对应
                if (sceneInfoList != null) {
                    DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
                    // Each scene becomes a type 1 result with scene_id set, no delay and status
                    // {"state":"off"}.
                    for (int i = 0; i < sceneInfoList.size(); i++) {
                        LinkageInfolLink linkageInfolLink = new LinkageInfolLink();
                        SceneInfo sceneInfo = sceneInfoList.get(i);
                        linkageInfolLink.setScene_id(sceneInfo.getId());
                        linkageInfolLink.setDelay(0);
                        linkageInfolLink.setType(1);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("state", "off");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        linkageInfolLink.setDevice_status(jsonObject.toString());
                        linkageInfolLinks.add(linkageInfolLink);
                        // The scene's device is looked up locally by device_id; if none is found,
                        // a blank DeviceInfo named after the scene stands in so the row can still
                        // show a name.
                        DeviceInfo deviceInfo = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_id.eq(sceneInfo.getDevice_id())).build().unique();
                        if (deviceInfo == null) {
                            deviceInfo = new DeviceInfo();
                            deviceInfo.setDevice_name(sceneInfo.getName());
                        }
                        sceneDeviceList.add(deviceInfo);
                    }
                }
                // Each picked device becomes one result; Scene Selector devices are type 1 with no
                // device_id, all others are type 0 with their device_id.
                for (int i = 0; i < deviceInfoList.size(); i++) {
                    LinkageInfolLink linkageInfolLink = new LinkageInfolLink();
                    DeviceInfo deviceInfo = deviceInfoList.get(i);
                    String device_attr = deviceInfo.getDevice_attr();
                    String product_type = deviceInfo.getProduct_type();
                    int device_id = deviceInfo.getDevice_id();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        if (product_type.equals("Scene Selector")) {
                            linkageInfolLink.setType(1);
                        } else {
                            linkageInfolLink.setDevice_id(device_id);
                            linkageInfolLink.setType(0);
                        }
                        // Default states: Light, LiftC, SwitchC and Power start as {"state":"on"};
                        // thermostats and window locks get an empty object; IR air conditioners
                        // get no status; unmatched Scene Selector devices get {"state":"off"}; the
                        // rest get an empty object.
                        if (device_attr.equals("Light") || device_attr.equals("LiftC") || device_attr.equals("SwitchC") || device_attr.equals("Power")) {
                            jsonObject.put("state", "on");
                            linkageInfolLink.setDevice_status(jsonObject.toString());
                        } else if ("Thermostat".equals(product_type) && device_attr.equals("CentralAC")) {
                            linkageInfolLink.setDevice_status(jsonObject.toString());
                        } else if ("Thermostat".equals(product_type) && device_attr.equals("FloorHeating"))
                        {
                            linkageInfolLink.setDevice_status(jsonObject.toString());
                        } else if ("Window Lock".equals(product_type)) {
                            linkageInfolLink.setDevice_status(jsonObject.toString());
                        } else if (("IR".equals(product_type) && ("CentralAC".equals(device_attr) || "UnitAC".equals(device_attr)) && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null")) || ("Air Condition".equals(deviceInfo.getProduct_type()) && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null"))) {
                            // 红外空调的状态留空
                        } else if (device_attr.equals("SwitchC")) {
                            jsonObject.put("state", "off");
                            linkageInfolLink.setDevice_status(jsonObject.toString());
                        } else if (device_attr.equals("LiftC")) {
                            jsonObject.put("state", "off");
                            linkageInfolLink.setDevice_status(jsonObject.toString());
                        } else if (product_type.equals("Scene Selector")) {
                            jsonObject.put("state", "off");
                            linkageInfolLink.setDevice_status(jsonObject.toString());
                            linkageInfolLink.setType(1);
                        } else {
                            linkageInfolLink.setDevice_status(jsonObject.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    linkageInfolLinks.add(linkageInfolLink);
                }

                // Putting the scene devices at index 0 lines this list up with linkageInfolLinks.
                // Example: two scenes and three devices give results [s1, s2, d1, d2, d3] and
                // devices [sd1, sd2, d1, d2, d3].
                deviceInfoList.addAll(0, sceneDeviceList);
                // Both calls add to what the adapter already holds, so earlier results stay ahead
                // of the new ones.
                editorialLinkageTwoAdapter.addlinkageInfolLinks(linkageInfolLinks);
                editorialLinkageTwoAdapter.addDeviceInfo(deviceInfoList);
                editorialLinkageTwoAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == LINKAGEEQUIPMENT) { // 添加条件
            if (data != null) {
                Bundle bundle = data.getExtras();
                // The condition picker returns its devices in deviceInfos, and they are appended
                // to the devices the adapter already lists.
                ArrayList<DeviceInfo> deInfos = (ArrayList<DeviceInfo>) bundle.getSerializable("deviceInfos");
                List<DeviceInfo> deviceInfos = editorialLinkageAdapter.getListinfo();
                ArrayList<LinkageInfoOrigin> currentlist = editorialLinkageAdapter.getCurrentlist();

                for (int i = 0; i < deInfos.size(); i++) {
                    DeviceInfo deviceInfo = deInfos.get(i);
                    deviceInfos.add(deviceInfo);
                }

                // One condition is created per new device, in the same order, so each condition
                // sits at the same position as its device.
                for (int i = 0; i < deInfos.size(); i++) {
                    LinkageInfoOrigin linkageInfoOrigin = new LinkageInfoOrigin();
                    String product_type = deInfos.get(i).getProduct_type(); // 当前选中条件的类型
                    linkageInfoOrigin.setDevice_id(deInfos.get(i).getDevice_id()); // 将deviceid赋值给联动条件原型
                    // IAS Zone, Door Lock and Zigbee IO_I conditions start as {"state":"off"};
                    // other product types except Air Box get no status.
                    if (product_type.equals("IAS Zone")) { // 默认状态为 off
                        JSONObject jsonobject = new JSONObject();
                        try {
                            jsonobject.put("state", "off");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        linkageInfoOrigin.setDevice_status(jsonobject.toString());  // 将jsonobject转为字符串赋值给设备状态
                    } else if (product_type.equals("Door Lock")) {
                        JSONObject jsonobject = new JSONObject();
                        try {
                            jsonobject.put("state", "off");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        linkageInfoOrigin.setDevice_status(jsonobject.toString());
                    } else if (product_type.equals("Zigbee IO_I")) {
                        JSONObject jsonobject = new JSONObject();
                        try {
                            jsonobject.put("state", "off");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        linkageInfoOrigin.setDevice_status(jsonobject.toString());
                    } else if (product_type.equals("Air Box")) { //空气盒子,默认条件为等于 -1000
                        // Air Box conditions start as "equals" (code 1) with a temp of -1000.
                        linkageInfoOrigin.setCondition(1);
                        JSONObject jsonobject = new JSONObject();
                        try {
                            jsonobject.put("temp", "-1000");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        linkageInfoOrigin.setDevice_status(jsonobject.toString());
                    }
                    currentlist.add(linkageInfoOrigin);
                }
                // A new adapter instance is built around the extended condition list and set on
                // the view, so the row click handlers are registered again below; the ones from
                // initData belong to the old instance.
                editorialLinkageAdapter = new
                        EditorialLinkageAdapter(linkageInfolLinklist, currentlist,
                        LinckageTimeSettingInfolist);
                mRecyclerView.setAdapter(editorialLinkageAdapter);
                editorialLinkageAdapter.notifyDataSetChanged();
                editorialLinkageAdapter.setOnItemClick(new EditorialLinkageAdapter.OnItemClick() {
                    @Override
                    public void itemClick(View view,
                                          int pos, LinkageInfoOrigin linkageInfoOrigin) {
                        Intent intent = new Intent(AddLinkageActivity.this, SelectConditionTypeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("linkageInfoOrigin", linkageInfoOrigin);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, EditorialLinkageCode);
                    }

                    @Override
                    public void itemShowDialog(View view, int pos, final LinkageInfoOrigin linkageInfoOrigin) {
                        AirBoxDialog airBoxDialog = new AirBoxDialog(AddLinkageActivity.this);
                        airBoxDialog.show();
                        airBoxDialog.setOnClickListener(new AirBoxDialog.OnClickListener() {
                            @Override
                            public void onClickListener(String name) {
                                if (name.equals("等于=")) {
                                    linkageInfoOrigin.setCondition(1);
                                } else if (name.equals("小于<")) {
                                    linkageInfoOrigin.setCondition(2);
                                } else if (name.equals("大于>")) {
                                    linkageInfoOrigin.setCondition(3);
                                } else if (name.equals("小于等于<=")) {
                                    linkageInfoOrigin.setCondition(4);
                                } else if (name.equals("大于等于>=")) {
                                    linkageInfoOrigin.setCondition(5);
                                }
                                editorialLinkageAdapter.notifyDataSetChanged();
                                airBoxDialog.dismiss();
                            }
                        });
                    }
                });
            }
        }
        // Runs after every branch, so editor results written by notifyData show up on screen.
        editorialLinkageTwoAdapter.notifyDataSetChanged();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies only device_status from the edited result into the row at index; delay, type and ids
     * of that row are kept, and with index -1 nothing changes.
     */
    public void notifyData(LinkageInfolLink linkageInfolLinkinfo) {

        ArrayList<LinkageInfolLink> currentlist = editorialLinkageTwoAdapter.getCurrentlist();  // 当前列表

        if (index != -1) {
            LinkageInfolLink linkageInfolLink = currentlist.get(index);
            String device_status = linkageInfolLinkinfo.getDevice_status(); // 获取返回的对象的当前的状态
            linkageInfolLink.setDevice_status(device_status); // 将状态赋值给当前的某一项
        }

    }

    /**
     * Save action: checks that the name is filled and has no special characters, converts the
     * conditions, results and time window into SDK models, and sends them.
     */
    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        // The name is trimmed for these checks, but the untrimmed text is what gets saved.
        if (tvName.getText().toString().trim().equals("")) {
            Toasts.showShort(this, "名字不能为空");
        } else if (compileExChar(tvName.getText().toString().trim())) {
            ToastUtils.show(getBaseContext(), "名字不能含有特殊字符");
        } else {

            // This activity is passed as the listener, so the outcome arrives in
            // onAddLinkageListenerSuccess or onAddLinkageListenerError.
            AddLinkageMode addLinkageMode = new AddLinkageMode(this);
            LinkageModel linkageModel = new LinkageModel();

            linkageModel.setName(tvName.getText().toString()); // 得到名字
            // Mode 1 means the time window switch is on, 0 means off; the same rule sets the mode
            // of the time model below.
            if (isSwich.isChecked()) {
                linkageModel.setMode(1); //设置的模式

            } else {
                linkageModel.setMode(0); //设置的模式
            }
            linkageModel.setState("on");
            // The field holds whole seconds, so 150 becomes 150000 ms, the same value the picker
            // computed.
            int delaySeconds = Integer.parseInt(edDelayed.getText().toString());
            int delay;
            if (delaySeconds == 0) {
                delay = 0;
            } else {
                delay = delaySeconds * 1000;
            }
            linkageModel.setDelay(delay);
            List<LinkageModelOrigin> linkageModelOrigins = new ArrayList<>();
            List<LinkageInfoOrigin> linkageInfoOriginlist = editorialLinkageAdapter.getCurrentlist();

            // Saving stops here with a toast if there are no conditions, and again below if there
            // are no results.
            if (linkageInfoOriginlist.size() == 0) {
                ToastUtils.show(this, "请添加联动条件");
                return;
            }

            // Each condition keeps its device_id, operator code and JSON status.
            for (int i = 0; i < linkageInfoOriginlist.size(); i++) {
                LinkageInfoOrigin linkageInfoOrigin = linkageInfoOriginlist.get(i);
                LinkageModelOrigin linkageModelOrigin = new LinkageModelOrigin();
                linkageModelOrigin.setDevice_id(linkageInfoOrigin.getDevice_id());
                linkageModelOrigin.setCondition(linkageInfoOrigin.getCondition());
                linkageModelOrigin.setDevice_status(linkageInfoOrigin.getDevice_status());
                linkageModelOrigins.add(linkageModelOrigin);
            }

            ArrayList<LinkageModelLink> linkageModelLinks = new ArrayList<>();
            ArrayList<LinkageInfolLink> currentlist = editorialLinkageTwoAdapter.getCurrentlist();
            if (currentlist.size() == 0) {
                ToastUtils.show(this, "请添加联动结果");
                return;
            }
            for (int i = 0; i < currentlist.size(); i++) {
                LinkageInfolLink linkageInfolLink = currentlist.get(i);
                LinkageModelLink linkageModelLink = new LinkageModelLink();
                linkageModelLink.setDelay(linkageInfolLink.getDelay());
                linkageModelLink.setLinkID(linkageInfolLink.getLinkID());
                // Type 0 results send the device and its status, type 1 results send only the
                // scene id; delay, linkID and type are always sent.
                int type = linkageInfolLink.getType();
                if (type == 0) {
                    linkageModelLink.setDevice_id(linkageInfolLink.getDevice_id());
                    linkageModelLink.setDevice_status(linkageInfolLink.getDevice_status());
                } else if (type == 1) {
                    linkageModelLink.setScene_id(linkageInfolLink.getScene_id());
                }
                linkageModelLink.setType(linkageInfolLink.getType());
                linkageModelLinks.add(linkageModelLink);
            }
            // Time window sources in order of priority: the model returned by the time-setting
            // screen, then an existing time setting, then defaults.
            if (linckageTimeSettingInfo1 != null) {
                if (isSwich.isChecked()) {
                    linckageTimeSettingInfo1.setMode(1);
                } else {
                    linckageTimeSettingInfo1.setMode(0);
                }
                showLoading(true);
                addLinkageMode.requestData(linkageModel, linkageModelOrigins, linkageModelLinks, linckageTimeSettingInfo1);
            } else {
                LinckageTimeSettingModel linckageTimeSettingModel = new LinckageTimeSettingModel();
                if (isSwich.isChecked()) {
                    linckageTimeSettingModel.setMode(1);
                } else {
                    linckageTimeSettingModel.setMode(0);
                }
                if (linckageTimeSettingInfo != null) {
                    linckageTimeSettingModel.setEnd_time(linckageTimeSettingInfo.getEnd_time());
                    linckageTimeSettingModel.setStart_time(linckageTimeSettingInfo.getStart_time());
                    linckageTimeSettingModel.setRepeat(linckageTimeSettingInfo.getRepeat());
                    linckageTimeSettingModel.setStart_date(linckageTimeSettingInfo.getStart_date());
                    linckageTimeSettingModel.setEnd_date(linckageTimeSettingInfo.getEnd_date());
                    linckageTimeSettingModel.setType(linckageTimeSettingInfo.getType());
                    linckageTimeSettingModel.setLinkage_id(linckageTimeSettingInfo.getLinkage_id());
                } else {
                    // With no time setting at all, the default sent is repeat 0, empty start and
                    // end dates and type 0, with start and end times left unset.
                    linckageTimeSettingModel.setRepeat(0);
                    linckageTimeSettingModel.setStart_date("");
                    linckageTimeSettingModel.setEnd_date("");
                    linckageTimeSettingModel.setType(0);
                }
                // The loading view shown here is closed by whichever listener callback fires.
                showLoading(true);
                addLinkageMode.requestData(linkageModel, linkageModelOrigins, linkageModelLinks, linckageTimeSettingModel);
            }
        }
    }

    /**
     * Stores the created linkage from the server response under the server id, then closes the
     * screen.
     */
    @Override
    public void onAddLinkageListenerSuccess(JSONObject
                                                    object) {
        closeLoading();
        LinkageInfoOriginDao linkageInfoOriginDao = GreenDaoManager.getInstance().getSession().getLinkageInfoOriginDao();
        LinkageInfolLinkDao linkageInfolLinkDao = GreenDaoManager.getInstance().getSession().getLinkageInfolLinkDao();
        LinkageInfoDao linkageInfoDao = GreenDaoManager.getInstance().getSession().getLinkageInfoDao();
        LinckageTimeSettingInfoDao linckageTimeSettingInfoDao = GreenDaoManager.getInstance().getSession().getLinckageTimeSettingInfoDao();
        try {
            // The response's linkage object holds the header fields plus link, origin and an
            // optional timer; each becomes rows tagged with the same linkage id.
            JSONObject linkage = object.getJSONObject("linkage");
            int id = linkage.getInt("id");
            String name = linkage.getString("name");
            String create_time = linkage.getString("create_time");
            String state = linkage.getString("state");
            int delay = linkage.getInt("delay");
            int mode = linkage.getInt("mode");
            LinkageInfo linkageInfo = new LinkageInfo();
            linkageInfo.setState(state);
            linkageInfo.setMode(mode);
            linkageInfo.setDelay(delay);
            linkageInfo.setName(name);
            linkageInfo.setCreate_time(create_time);
            linkageInfo.setId(id);
            linkageInfoDao.insert(linkageInfo);
            // Every link entry must carry type, device_status, device_id and delay, as each is
            // read with a getter that throws when the key is absent.
            JSONArray link = linkage.getJSONArray("link");
            for (int i = 0; i < link.length(); i++) {
                JSONObject jsonObject = link.getJSONObject(i);
                int type = jsonObject.getInt("type");
                String device_status = jsonObject.getString("device_status");
                int device_id = jsonObject.getInt("device_id");
                int delay1 = jsonObject.getInt("delay");
                LinkageInfolLink linkageInfolLink = new LinkageInfolLink();
                linkageInfolLink.setDevice_status(device_status);
                linkageInfolLink.setType(type);
                linkageInfolLink.setDevice_id(device_id);
                linkageInfolLink.setDelay(delay1);
                linkageInfolLink.setLinkage_id(id);
                linkageInfolLinkDao.insert(linkageInfolLink);
            }
            JSONArray origin = linkage.getJSONArray("origin");
            for (int i = 0; i < origin.length(); i++) {
                JSONObject jsonObject = origin.getJSONObject(i);
                int device_id = jsonObject.getInt("device_id");
                int condition = jsonObject.getInt("condition");
                String device_status = jsonObject.getString("device_status");
                LinkageInfoOrigin linkageInfoOrigin = new LinkageInfoOrigin();
                linkageInfoOrigin.setDevice_id(device_id);
                linkageInfoOrigin.setCondition(condition);
                linkageInfoOrigin.setDevice_status(device_status);
                linkageInfoOrigin.setLinkage_id(id);
                linkageInfoOriginDao.insert(linkageInfoOrigin);
            }
            // The timer is optional; start_date and end_date are optional inside it, and repeat is
            // read from the linkage object, not from the timer.
            if (!linkage.isNull("timer")) {
                JSONObject timer = linkage.getJSONObject("timer");
                String start_time = timer.getString("start_time");
                String end_time = timer.getString("end_time");
                int type = timer.getInt("type");
                LinckageTimeSettingInfo linckageTimeSettingInfo = new LinckageTimeSettingInfo();

                if (!timer.isNull("end_date")) {
                    String end_date = timer.getString("end_date");
                    linckageTimeSettingInfo.setEnd_date(end_date);
                }
                if (!timer.isNull("start_date")) {
                    String start_date = timer.getString("start_date");
                    linckageTimeSettingInfo.setStart_date(start_date);
                }
                linckageTimeSettingInfo.setStart_time(start_time);
                linckageTimeSettingInfo.setEnd_time(end_time);
                linckageTimeSettingInfo.setType(type);
                linckageTimeSettingInfo.setLinkage_id(id);
                if (!linkage.isNull("repeat")) {
                    int repeat = linkage.getInt("repeat");
                    linckageTimeSettingInfo.setRepeat(repeat);
                }
                linckageTimeSettingInfoDao.insert(linckageTimeSettingInfo);
            }
        } catch (JSONException e) {
            // A parse error stops the remaining inserts, but rows already inserted stay and the
            // screen still closes.
            e.printStackTrace();
        }
        finish();

    }

    /**
     * On failure the form stays open and the message from the request is shown.
     */
    @Override
    public void onAddLinkageListenerError(String
                                                  message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

    // 判断是否有特殊符号
    private boolean compileExChar(String str) {
        // Any single character from this set, in ASCII or full-width form, counts as special;
        // letters, digits, spaces and Chinese characters are allowed.
        String limitEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(limitEx);
        Matcher m = pattern.matcher(str);
        // find looks for a match anywhere in the text, so "客厅!" returns true while "Living room"
        // returns false.
        return m.find();
    }
}
