/*
 * Edits one existing linkage: conditions, result actions, a delay and an optional time window. It
 * loads the linkage's condition rows, result rows and time-setting row from greenDAO by linkage
 * id, and two swipe lists show and hold them while the user edits. Each row opens a child screen,
 * and onActivityResult merges that screen's reply into the adapters' working lists. index
 * remembers which result row was opened, so notifyData can write its status back to that row.
 * Saving validates the edits and sends them through EditorialLinkageMode, and the success callback
 * then rebuilds the local rows from the server's reply.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.jalmetec.smartfamily.bean.TimerInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.LinckageTimeSettingInfoDao;
import com.jalmetec.smartfamily.greendao.LinkageInfoDao;
import com.jalmetec.smartfamily.greendao.LinkageInfoOriginDao;
import com.jalmetec.smartfamily.greendao.LinkageInfolLinkDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.EditorialLinkageListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.EditorialLinkageMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype.LinkageAdjustableLightActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype.LinkageDoorControlActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype.LinkageIRInstructionsActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype.LinkageTemperatureControlActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype.SelectConditionTypeActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype.TimingContentInstructionTwoActivity;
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

import org.greenrobot.greendao.query.Query;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditorialLinkageActivity extends BWBaseActivity implements EditorialLinkageListener {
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
    /**
     * The linkage being edited, read from the starting intent. Its id selects every row queried or
     * rebuilt here.
     */
    private LinkageInfo linkageInfo;
    /**
     * Delay chosen in the picker, in milliseconds. Saving reads the seconds shown in edDelayed,
     * not this field.
     */
    private int thisDelay = 0;
    private boolean is_swich = false;
    private LinkageInfolLinkDao linkageInfolLinkDao;
    private List<LinkageInfolLink> linkageInfolLinklist;
    private LinkageInfolLink linkageInfolLink;
    private LinkageInfoOriginDao linkageInfoOriginDao;
    private EditorialLinkageAdapter editorialLinkageAdapter;
    private EditorialLinkageTwoAdapter editorialLinkageTwoAdapter;
    /**
     * Compared with resultCode, not requestCode, in onActivityResult. This is the reply sent back
     * by the result-device picker.
     */
    public static final int SELECTDEV_RESULTCODE = 3;
    /**
     * Deleting a condition row removes the same position from both of the adapter's lists. The
     * lists are parallel: entry i of currentlist belongs to device i of listinfo.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) { // 右侧菜单。
                ArrayList<LinkageInfoOrigin> currentlist = editorialLinkageAdapter.getCurrentlist();
                ArrayList<DeviceInfo> listinfo = editorialLinkageAdapter.getListinfo();
                // Both lists must shrink together. Removing from one only would pair every later
                // condition with the wrong device.
                currentlist.remove(adapterPosition);
                listinfo.remove(adapterPosition);
                editorialLinkageAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Position of the result row last opened for editing, or -1 before any row is tapped.
     * notifyData writes the returned status into this row.
     */
    private int index = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editorial_linkage);
        ButterKnife.bind(this);
        linkageInfo = (LinkageInfo) getIntent().getExtras().getSerializable("linkageInfo");
        String name = linkageInfo.getName();
        tvName.setText(name);
        setTitle("编辑联动:" + name);
        // The cursor stays hidden until the name field is tapped, so the screen does not open
        // looking mid-edit.
        tvName.setCursorVisible(false);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvName.setCursorVisible(true);
            }
        });
        // Mode 0 clears the switch and mode 1 sets it. Any other value leaves the checkbox as the
        // layout defines it.
        int mode = linkageInfo.getMode();
        if (mode == 0) {
            isSwich.setChecked(false);
        } else if (mode == 1) {
            isSwich.setChecked(true);
        }
        // The stored delay is in milliseconds and is shown as whole seconds. For example, 65500
        // becomes 65, because integer division drops the remainder.
        int delay = linkageInfo.getDelay() / 1000;
        edDelayed.setText(delay + "");
        // initData uses the bound recycler views, so it has to run after ButterKnife.bind above.
        initData();
        setRightLayout(R.mipmap.gou);
    }

    /**
     * Same delete handling as mMenuItemClickListener, applied to the result list's two parallel
     * lists.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener2 = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) { // 右侧菜单。
                ArrayList<LinkageInfolLink> currentlist = editorialLinkageTwoAdapter.getCurrentlist();
                ArrayList<DeviceInfo> listinfo = editorialLinkageTwoAdapter.getListinfo();
                currentlist.remove(adapterPosition);
                listinfo.remove(adapterPosition);
                editorialLinkageTwoAdapter.notifyDataSetChanged();
            }
        }
    };
    private List<TimerInfo> timerInfos;
    /**
     * Stored time-setting row for this linkage, or null when none exists. It is handed to
     * TimeSettingActivity and is the fallback source when saving.
     */
    private LinckageTimeSettingInfo linckageTimeSettingInfo;
    private LinckageTimeSettingInfoDao linckageTimeSettingInfoDao;
    /**
     * Request code for TimingContentInstructionTwoActivity, the catch-all result editor.
     */
    private int IRLIST = 10;

    /**
     * Reads the three child tables for this linkage and wires up both lists, with the delete menus
     * and tap handlers. Both adapters receive the same three lists. Their getCurrentlist and
     * getListinfo lists then act as the editing buffer that onActivityResult and setOnRightClick
     * work on.
     */
    private void initData() {
        int id = linkageInfo.getId();
        linkageInfolLinkDao = GreenDaoManager.getInstance().getSession().getLinkageInfolLinkDao();
        linkageInfoOriginDao = GreenDaoManager.getInstance().getSession().getLinkageInfoOriginDao();
        linckageTimeSettingInfoDao = GreenDaoManager.getInstance().getSession().getLinckageTimeSettingInfoDao();
        linkageInfolLinklist = linkageInfolLinkDao.queryBuilder().where(LinkageInfolLinkDao.Properties.Linkage_id.eq(id)).build().list();
        List<LinkageInfoOrigin> LinkageInfoOriginlist = linkageInfoOriginDao.queryBuilder().where(LinkageInfoOriginDao.Properties.Linkage_id.eq(id)).build().list();
        List<LinckageTimeSettingInfo> LinckageTimeSettingInfolist = linckageTimeSettingInfoDao.queryBuilder().where(LinckageTimeSettingInfoDao.Properties.Linkage_id.eq(id)).build().list();
        // greenDAO's unique() returns null when no row matches and throws when more than one
        // matches. So at most one time-setting row per linkage is expected.
        linckageTimeSettingInfo = linckageTimeSettingInfoDao.queryBuilder().where(LinckageTimeSettingInfoDao.Properties.Linkage_id.eq(id)).build().unique();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        editorialLinkageAdapter = new EditorialLinkageAdapter(linkageInfolLinklist, LinkageInfoOriginlist, LinckageTimeSettingInfolist);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Each delete button is as wide as the dm089 dimension. MATCH_PARENT makes it as
                // tall as the row.
                int width = getResources().getDimensionPixelSize(R.dimen.dm089);
                // 各种文字和图标属性设置。
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                SwipeMenuItem deleteItem = new SwipeMenuItem(EditorialLinkageActivity.this)
                        .setImage(R.mipmap.lajiton)
                        .setBackground(R.color.MyRed).setText("删除").setWidth(width) // 文字。
                        .setHeight(height); // 宽高。
                rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
            }
        };
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // 菜单点击监听。
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setAdapter(editorialLinkageAdapter);
        // A tap on a condition opens SelectConditionTypeActivity under request code
        // EditorialLinkageCode (1). Its reply is recognised in onActivityResult by resultCode 1.
        editorialLinkageAdapter.setOnItemClick(new EditorialLinkageAdapter.OnItemClick() {
            @Override
            public void itemClick(View view, int pos, LinkageInfoOrigin linkageInfoOrigin) {
                Intent intent = new Intent(EditorialLinkageActivity.this, SelectConditionTypeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("linkageInfoOrigin", linkageInfoOrigin);
                intent.putExtras(bundle);
                startActivityForResult(intent, EditorialLinkageCode);

            }

            @Override
            public void itemShowDialog(View view, int pos, LinkageInfoOrigin linkageInfoOrigin) {
                AirBoxDialog airBoxDialog = new AirBoxDialog(EditorialLinkageActivity.this);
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

        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        editorialLinkageTwoAdapter = new EditorialLinkageTwoAdapter(linkageInfolLinklist, LinkageInfoOriginlist, LinckageTimeSettingInfolist);
        mRecyclerView2.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        SwipeMenuCreator mSwipeMenuCreator2 = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = getResources().getDimensionPixelSize(R.dimen.dm089);
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                SwipeMenuItem deleteItem = new SwipeMenuItem(EditorialLinkageActivity.this)
                        .setImage(R.mipmap.lajiton)
                        .setBackground(R.color.MyRed).setText("删除").setWidth(width) // 文字。
                        .setHeight(height); // 宽高。
                rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
            }

        };
        mRecyclerView2.setSwipeMenuCreator(mSwipeMenuCreator2);
        mRecyclerView2.setSwipeMenuItemClickListener(mMenuItemClickListener2);
        mRecyclerView2.setAdapter(editorialLinkageTwoAdapter);
        editorialLinkageTwoAdapter.setClickItem(new EditorialLinkageTwoAdapter.ClickItem() {
            @Override
            public void itemClick(View view, int pos, LinkageInfolLink linkageInfolLink, DeviceInfo deviceInfo) {
                String device_attr = deviceInfo.getDevice_attr();
                String product_type = deviceInfo.getProduct_type();
                index = pos;
                // Dimmable lights go to the adjustable-light screen. For example, a DimmableL row
                // at position 2 sets index to 2 and uses request code 4.
                if (device_attr.equals("DimmableL")) {
                    Intent intent = new Intent(getBaseContext(), LinkageAdjustableLightActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("linkageInfolLink", linkageInfolLink);
                    bundle.putSerializable("deviceInfo", deviceInfo);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, ADJUSTABLELIGHTACTIVITY);
                } else if ("Thermostat".equals(product_type)) {
                    Intent intent = new Intent(getBaseContext(), LinkageTemperatureControlActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("linkageInfolLink", linkageInfolLink);
                    bundle.putSerializable("deviceInfo", deviceInfo);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, IRMONOMERACTIVITY);
                } else if ("Window Lock".equals(product_type)) {
                    Intent intent = new Intent(getBaseContext(), LinkageDoorControlActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("linkageInfolLink", linkageInfolLink);
                    bundle.putSerializable("deviceInfo", deviceInfo);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, DOOR);
                } else if ("IR".equals(product_type) && ("CentralAC".equals(device_attr) || "UnitAC".equals(device_attr)) && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null") || ("Air Condition".equals(deviceInfo.getProduct_type())&& !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null"))) {
                    Intent intent = new Intent(getBaseContext(), LinkageIRInstructionsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("linkageInfolLink", linkageInfolLink);
                    bundle.putSerializable("deviceInfo", deviceInfo);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, IRINSTRUCTIONSACTIVITY);
                } else if ("Thermostat".equals(product_type) && device_attr.equals("FloorHeating")) {
                    Intent intent = new Intent(getBaseContext(), LinkageTemperatureControlActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("linkageInfolLink", linkageInfolLink);
                    bundle.putSerializable("deviceInfo", deviceInfo);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, CONTROLINSTRUCTION);
                } else {
                    // Here the extras go straight onto the intent instead of into a Bundle. The
                    // reply is read back with getSerializableExtra under request code IRLIST.
                    Intent intent = new Intent(getBaseContext(), TimingContentInstructionTwoActivity.class);
                    intent.putExtra("linkageInfolLink", linkageInfolLink);
                    intent.putExtra("deviceInfo", deviceInfo);
                    startActivityForResult(intent, IRLIST);
                }
            }
        });
    }

    /**
     * Shows a two-column minutes/seconds picker for the delay, with 0 to 4 minutes and 0 to 59
     * seconds. Both lists start at 0, so a selected index equals its value, which onPicked relies
     * on. The longest delay is 4:59, or 299 seconds.
     */
    private void initTimer() {
        ArrayList<String> minuteData = new ArrayList<>();
        for (int i = 0; i <= 4; i++) {
            minuteData.add(DateUtils.fillZero(i));
        }
        ArrayList<String> secondData = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            secondData.add(DateUtils.fillZero(i));
        }
        //分钟范围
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
                //分钟秒转换为毫秒
                thisDelay = selectedFirstIndex * 60 * 1000 + selectedSecondIndex * 1000;
                edDelayed.setText((String.valueOf(thisDelay / 1000)));
            }
        });
    }

    @OnClick({R.id.img_add, R.id.img_add1,  R.id.bt_time, R.id.ed_delayed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                Intent intent = new Intent(this, LinkageEquipmentActivity.class);
                // The devices already in the condition list are passed along with isAdd. The reply
                // comes back under request code LINKAGEEQUIPMENT.
                ArrayList<DeviceInfo> listinfo = editorialLinkageAdapter.getListinfo();
                Bundle bundle = new Bundle();
                bundle.putSerializable("listinfo", listinfo);
                bundle.putBoolean("isAdd", isAdd);
                intent.putExtras(bundle);
                startActivityForResult(intent, LINKAGEEQUIPMENT);
                break;
            case R.id.img_add1:
                Intent intent1 = new Intent(this, TimingSelectDevActivity.class);
                // The current result rows and isLink=true go to the shared device picker. Its
                // reply is matched by resultCode SELECTDEV_RESULTCODE, not by this request code.
                ArrayList<LinkageInfolLink> currentlist = editorialLinkageTwoAdapter.getCurrentlist();
                intent1.putExtra("currentlist", currentlist);
                intent1.putExtra("isLink", true);
                startActivityForResult(intent1, SELECTDEV_REQUESTCODE);
                break;
            case R.id.bt_time:
                // The time window only applies while the switch is on. Otherwise a toast asks the
                // user to turn the switch on first, and nothing opens.
                if (isSwich.isChecked()) {
                    Intent intent2 = new Intent(this, TimeSettingActivity.class);
                    Bundle bundle1 = new Bundle();
                    // May pass null when this linkage has no stored time-setting row.
                    bundle1.putSerializable("linckageTimeSettingInfo", linckageTimeSettingInfo);
                    intent2.putExtras(bundle1);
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

    /**
     * Used both as the request code for the condition screen and as the resultCode tested first in
     * onActivityResult.
     */
    private int EditorialLinkageCode = 1;

    /**
     * Request codes for the result editors. Each one tells onActivityResult which screen is
     * replying.
     */
    public int DOOR = 33;
    private int IRINSTRUCTIONSACTIVITY = 6;
    private int IRMONOMERACTIVITY = 8;
    private int CONTROLINSTRUCTION = 7;
    private int TIMECODE = 11;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == EditorialLinkageCode) {
            if (data != null) {
                Bundle extras = data.getExtras();
                LinkageInfoOrigin linkageInfoOrigin = (LinkageInfoOrigin) extras.getSerializable("linkageInfoOrigin");
                if (linkageInfoOrigin != null) {
                    if (editorialLinkageAdapter != null) {
                        // Only device_status is copied, into the origin row that the adapter
                        // reports through getLinkageInfoOrigin. That row's device and condition
                        // stay as they were.
                        LinkageInfoOrigin linkageInfoOrigin1 = editorialLinkageAdapter.getLinkageInfoOrigin();
                        linkageInfoOrigin1.setDevice_status(linkageInfoOrigin.getDevice_status());
                        editorialLinkageAdapter.notifyDataSetChanged();
                    }

                }

            }
        } else if (requestCode == ADJUSTABLELIGHTACTIVITY) {
            if (data != null) {
                Bundle extras = data.getExtras();
                LinkageInfolLink linkageInfolLinkinfo = (LinkageInfolLink) extras.getSerializable("linkageInfolLink");
                // The result editors all reply the same way. notifyData copies the returned status
                // into row index, and the redraw at the end of this method shows it.
                notifyData(linkageInfolLinkinfo);
            }
        } else if (requestCode == IRMONOMERACTIVITY) {
            if (data != null) {
                Bundle extras = data.getExtras();
                LinkageInfolLink linkageInfolLinkinfo = (LinkageInfolLink) extras.getSerializable("linkageInfolLink");
                notifyData(linkageInfolLinkinfo);
            }
        } else if (requestCode == DOOR) {
            if (data != null) {
                Bundle extras = data.getExtras();
                LinkageInfolLink linkageInfolLinkinfo = (LinkageInfolLink) extras.getSerializable("linkageInfolLink");
                notifyData(linkageInfolLinkinfo);
            }
        } else if (requestCode == IRINSTRUCTIONSACTIVITY) {
            if (data != null) {
                Bundle extras = data.getExtras();
                LinkageInfolLink linkageInfolLinkinfo = (LinkageInfolLink) extras.getSerializable("linkageInfolLink");
                notifyData(linkageInfolLinkinfo);
            }
        } else if (requestCode == CONTROLINSTRUCTION) {
            if (data != null) {
                Bundle extras = data.getExtras();
                LinkageInfolLink linkageInfolLinkinfo = (LinkageInfolLink) extras.getSerializable("linkageInfolLink");
                notifyData(linkageInfolLinkinfo);
            }
        } else if (requestCode == IRLIST) {
            if (data != null) {
                LinkageInfolLink linkageInfolLink = (LinkageInfolLink) data.getSerializableExtra("linkageInfolLink");
                notifyData(linkageInfolLink);
            }
        } else if (requestCode == TIMECODE) {
            if (data != null) {
                Bundle extras = data.getExtras();
                // The returned time setting is kept for saving. Its mode follows the switch now
                // and is set again at save time, because the switch can still change.
                linckageTimeSettingInfo1 = (LinckageTimeSettingModel) extras.getSerializable("linckageTimeSettingModel");
                boolean checked = isSwich.isChecked();
                if (checked) {
                    linckageTimeSettingInfo1.setMode(1);
                } else {
                    linckageTimeSettingInfo1.setMode(0);

                }
            }
        } else if (resultCode == SELECTDEV_RESULTCODE) {
            if (data != null) {
                ArrayList<LinkageInfolLink> linkageInfolLinks = new ArrayList<>();
                List<DeviceInfo> deviceInfoList = (List<DeviceInfo>) data.getSerializableExtra("deviceInfoList");
                if (deviceInfoList == null) {
                    deviceInfoList = new ArrayList<>();
                }
                List<SceneInfo> sceneInfoList = (List<SceneInfo>) data.getSerializableExtra("sceneInfoList");
                if (sceneInfoList != null) {
                    DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
                    for (int i = 0; i < sceneInfoList.size(); i++) {
                        // Each picked scene becomes a type 1 row with zero delay and an off state.
                        // Its device is looked up by device_id and added to the device list. A
                        // scene with no such device is listed under its own name, as the result
                        // adapter lists a stored scene link.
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
                        DeviceInfo deviceInfo = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_id.eq(sceneInfo.getDevice_id())).build().unique();
                        if (deviceInfo == null) {
                            deviceInfo = new DeviceInfo();
                            deviceInfo.setDevice_name(sceneInfo.getName());
                        }
                        // Inserting at i puts each scene's device in front of the picked devices.
                        // For example, 2 scenes and 3 devices give [s0, s1, d0, d1, d2] against
                        // rows [s0, s1], so the two lists line up.
                        deviceInfoList.add(i, deviceInfo);
                    }
                }
                // Starting at the number of rows already built skips the scene entries at the
                // front. In the example above, the loop covers d0 to d2 only.
                for (int i = linkageInfolLinks.size(); i < deviceInfoList.size(); i++) {
                    LinkageInfolLink linkageInfolLink = new LinkageInfolLink();
                    DeviceInfo deviceInfo = deviceInfoList.get(i);
                    String device_attr = deviceInfo.getDevice_attr();
                    String product_type = deviceInfo.getProduct_type();
                    int device_id = deviceInfo.getDevice_id();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Scene Selector devices become scene-type rows (1) with no device id.
                        // Every other device becomes a device row (0) that carries its id.
                        if (product_type.equals("Scene Selector")) {
                            linkageInfolLink.setType(1);
                        } else {
                            linkageInfolLink.setDevice_id(device_id);
                            linkageInfolLink.setType(0);
                        }
                        // Sets a starting status by device kind. Switch-like kinds start "on",
                        // locks and scene selectors start "off", AC units get an empty command,
                        // and anything unmatched gets a "not set" placeholder. device_attr and
                        // product_type must not be null. A NullPointerException is not caught by
                        // the JSONException handler.
                        if (device_attr.equals("Light") ||
                                device_attr.equals("LiftC") ||
                                device_attr.equals("SwitchC") ||
                                device_attr.equals("Power")
                                ) {
                            jsonObject.put("state", "on");
                            linkageInfolLink.setDevice_status(jsonObject.toString());
                        } else if ("Thermostat".equals(product_type) && device_attr.equals("CentralAC")) {
                            jsonObject.put("cmd", "");
                            jsonObject.put("index", "");
                            jsonObject.put("state", "未设置");
                            linkageInfolLink.setDevice_status(jsonObject.toString());
                        } else if ("Thermostat".equals(product_type) && device_attr.equals("FloorHeating")) {
                            jsonObject.put("sys_mode", "off");
                            linkageInfolLink.setDevice_status(jsonObject.toString());
                        } else if ("Window Lock".equals(product_type)) {
                            jsonObject.put("state", "off");
                            linkageInfolLink.setDevice_status(jsonObject.toString());
                        } else if ("IR".equals(product_type) && ("CentralAC".equals(device_attr) || "UnitAC".equals(device_attr)) && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null") || ("Air Condition".equals(deviceInfo.getProduct_type())&& !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null"))) {
                            // An IR air conditioner starts with the instruction "000000".
                            jsonObject.put("inst", "000000");
                            linkageInfolLink.setDevice_status(jsonObject.toString());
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
                            // Placeholder status for other devices: an empty index and a "not set"
                            // name. The row still has a non-empty status, so it passes the check
                            // when saving.
                            jsonObject.put("index", "");
                            jsonObject.put("name", "未设置");
                            linkageInfolLink.setDevice_status(jsonObject.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    linkageInfolLinks.add(linkageInfolLink);
                }
                // Rows and devices are appended in the same order, so the adapter's parallel lists
                // stay aligned after the new entries.
                editorialLinkageTwoAdapter.addlinkageInfolLinks(linkageInfolLinks);
                editorialLinkageTwoAdapter.addDeviceInfo(deviceInfoList);
                editorialLinkageTwoAdapter.notifyDataSetChanged();
            }


        } else if (requestCode == LINKAGEEQUIPMENT) {
            if (data != null) {
                Bundle extras = data.getExtras();
                // deviceInfos must be present in the reply. A null list would make the loops below
                // throw.
                ArrayList<DeviceInfo> deInfos = (ArrayList<DeviceInfo>) extras.getSerializable("deviceInfos");
                List<DeviceInfo> deviceInfos = editorialLinkageAdapter.getListinfo();
                ArrayList<LinkageInfoOrigin> currentlist = editorialLinkageAdapter.getCurrentlist();
                // Devices and their new origin rows are appended in the same order, keeping
                // listinfo and currentlist parallel for deletes and saving.
                for (int i = 0; i < deInfos.size(); i++) {
                    DeviceInfo deviceInfo = deInfos.get(i);
                    deviceInfos.add(deviceInfo);
                }
                for (int i = 0; i < deInfos.size(); i++) {
                    String product_type = deInfos.get(i).getProduct_type();
                    LinkageInfoOrigin linkageInfoOrigin = new LinkageInfoOrigin();
                    linkageInfoOrigin.setDevice_id(deInfos.get(i).getDevice_id());
                    linkageInfoOrigin.setLinkage_id(linkageInfo.getId());
                    // Starting status by product type: IAS Zone starts "on", and Door Lock and
                    // Zigbee IO_I start "off". Air Box gets condition 1 (equals) and temp "-1000".
                    // Any other type is added with no status.
                    if (product_type.equals("IAS Zone")) {
                        JSONObject jsonobject = new JSONObject();
                        try {
                            jsonobject.put("state", "on");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        linkageInfoOrigin.setDevice_status(jsonobject.toString());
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
                    } else if (product_type.equals("Air Box")) {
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
                editorialLinkageAdapter.notifyDataSetChanged();
            }
        }
        // The result list is redrawn after every reply, including cancellations, because the
        // notifyData branches above do not redraw it themselves.
        editorialLinkageTwoAdapter.notifyDataSetChanged();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces only device_status of the result row at index, leaving its type, ids and delay
     * unchanged. With index -1 the reply is ignored. When index is set, the passed row must not be
     * null.
     */
    public void notifyData(LinkageInfolLink linkageInfolLinkinfo) {
        ArrayList<LinkageInfolLink> currentlist = editorialLinkageTwoAdapter.getCurrentlist();
        if (index != -1) {
            LinkageInfolLink linkageInfolLink = currentlist.get(index);
            linkageInfolLink.setDevice_status(linkageInfolLinkinfo.getDevice_status());
        }
    }

    private int ADJUSTABLELIGHTACTIVITY = 4;
    private int SELECTDEV_REQUESTCODE = 15;
    /**
     * Passed to LinkageEquipmentActivity. It is not reassigned in this class.
     */
    private boolean isAdd = true;
    private int LINKAGEEQUIPMENT = 100;
    /**
     * Time setting returned by TimeSettingActivity. When present, it is sent in place of one built
     * from the stored row.
     */
    private LinckageTimeSettingModel linckageTimeSettingInfo1;

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        LinkageModel linkageModel = new LinkageModel();
        linkageModel.setId(linkageInfo.getId());
        String trim = tvName.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.show(getBaseContext(), "名字不能为空");
        } else {
            if (compileExChar(trim)) {
                ToastUtils.show(getBaseContext(), "名字不能含有特殊字符");
            } else {
                linkageModel.setName(trim);
                linkageModel.setState(linkageInfo.getState());
                // The text comes from onCreate or the picker, and both write a whole number of
                // seconds. It is converted back to milliseconds, so 125 becomes 125000.
                // Non-numeric text would make parseInt throw.
                int delaySeconds = Integer.parseInt(edDelayed.getText().toString());
                if (delaySeconds == 0) {
                    linkageModel.setDelay(0);
                } else {
                    linkageModel.setDelay(delaySeconds * 1000);
                }
                List<LinkageModelOrigin> linkageModelOrigins = new ArrayList<>();
                List<LinkageInfoOrigin> linkageInfoOriginlist = editorialLinkageAdapter.getCurrentlist();
                if (linkageInfoOriginlist.size() == 0) {
                    ToastUtils.show(this, "请添加联动条件");
                } else {
                    if (linkageInfoOriginlist != null) {
                        for (int i = 0; i < linkageInfoOriginlist.size(); i++) {
                            LinkageInfoOrigin linkageInfoOrigin = linkageInfoOriginlist.get(i);
                            LinkageModelOrigin linkageModelOrigin = new LinkageModelOrigin();
                            linkageModelOrigin.setDevice_id(linkageInfoOrigin.getDevice_id());
                            linkageModelOrigin.setCondition(linkageInfoOrigin.getCondition());
                            linkageModelOrigin.setDevice_status(linkageInfoOrigin.getDevice_status());
                            linkageModelOrigins.add(linkageModelOrigin);
                        }
                    }
                    ArrayList<LinkageModelLink> linkageModelLinks = new ArrayList<>();
                    ArrayList<LinkageInfolLink> currentlist = editorialLinkageTwoAdapter.getCurrentlist();
                    if (currentlist.size() != 0) {
                        ArrayList<LinkageInfolLink> currentlist1 = editorialLinkageTwoAdapter.getCurrentlist();
                        for (int i = 0; i < currentlist1.size(); i++) {
                            String device_status = currentlist1.get(i).getDevice_status();
                            // A result whose status is the empty string blocks the save with a
                            // prompt to add an instruction. A null status would throw at this
                            // equals call.
                            if (device_status.equals("")) {
                                ToastUtils.show(this, "请添加指令");
                                return;
                            }
                        }
                        for (int i = 0; i < currentlist.size(); i++) {
                            LinkageInfolLink linkageInfolLink = currentlist.get(i);
                            LinkageModelLink linkageModelLink = new LinkageModelLink();
                            linkageModelLink.setDelay(linkageInfolLink.getDelay());
                            linkageModelLink.setLinkID(linkageInfolLink.getLinkID());
                            int type = linkageInfolLink.getType();
                            // Type 0 sends the device id and type 1 sends the scene id, each with
                            // its status. Any other type sends only delay, linkID and type.
                            if (type == 0) {
                                linkageModelLink.setDevice_id(linkageInfolLink.getDevice_id());
                                linkageModelLink.setDevice_status(linkageInfolLink.getDevice_status());
                            } else if (type == 1) {
                                ToastUtils.show(this, "id" + linkageInfolLink.getScene_id());
                                linkageModelLink.setScene_id(linkageInfolLink.getScene_id());
                                linkageModelLink.setDevice_status(linkageInfolLink.getDevice_status());
                            }
                            linkageModelLink.setType(linkageInfolLink.getType());
                            linkageModelLinks.add(linkageModelLink);
                        }
                        // A setting just returned from TimeSettingActivity takes priority.
                        // Otherwise a model is built with mode from the switch, copying the stored
                        // row's times, dates, repeat and type when that row exists.
                        if (linckageTimeSettingInfo1 != null) {
                            showLoading(true);
                            boolean checked = isSwich.isChecked();
                            if (checked) {
                                linckageTimeSettingInfo1.setMode(1);
                            } else {
                                linckageTimeSettingInfo1.setMode(0);

                            }
                            EditorialLinkageMode editorialLinkageMode = new EditorialLinkageMode(this);
                            // The loading indicator shown above is closed by either callback. The
                            // requester reports back to this activity as its listener.
                            editorialLinkageMode.requestData(linkageModel, linkageModelOrigins, linkageModelLinks, linckageTimeSettingInfo1);
                        } else {
                            showLoading(true);
                            EditorialLinkageMode editorialLinkageMode = new EditorialLinkageMode(this);
                            LinckageTimeSettingModel linckageTimeSettingModel = new LinckageTimeSettingModel();
                            boolean checked = isSwich.isChecked();
                            if (checked) {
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
                            }
                            editorialLinkageMode.requestData(linkageModel, linkageModelOrigins, linkageModelLinks, linckageTimeSettingModel);
                        }
                    } else {
                        ToastUtils.show(this, "请添加联动结果");

                    }
                }
            }
        }
    }

    @Override
    public void onEditorialLinkageSuccess(JSONObject object) {
        closeLoading();
        finish();
        int linkID = linkageInfo.getId();
        LinkageInfolLinkDao linkageInfolLinkDao = GreenDaoManager.getInstance().getSession().getLinkageInfolLinkDao();
        LinkageInfoOriginDao linkageInfoOriginDao = GreenDaoManager.getInstance().getSession().getLinkageInfoOriginDao();
        LinckageTimeSettingInfoDao linckageTimeSettingInfoDao = GreenDaoManager.getInstance().getSession().getLinckageTimeSettingInfoDao();
        List<LinkageInfolLink> storedLinks = linkageInfolLinkDao.queryBuilder().where(LinkageInfolLinkDao.Properties.Linkage_id.eq(linkID)).build().list();
        if (storedLinks != null) {
            for (int i = 0; i < storedLinks.size(); i++) {
                linkageInfolLinkDao.delete(storedLinks.get(i));
            }
        }
        List<LinkageInfoOrigin> storedOrigins = linkageInfoOriginDao.queryBuilder().where(LinkageInfoOriginDao.Properties.Linkage_id.eq(linkID)).build().list();
        if (storedOrigins != null) {
            for (int i = 0; i < storedOrigins.size(); i++) {
                linkageInfoOriginDao.delete(storedOrigins.get(i));
            }
        }
        // JSONObject.isNull is true both when the key is missing and when it holds JSON null, so
        // either skips the rebuild.
        if (!object.isNull("linkage")) {
            try {
                JSONObject linkage = object.getJSONObject("linkage");
                int id = linkage.getInt("id");
                LinkageInfoDao linkageInfoDao = GreenDaoManager.getInstance().getSession().getLinkageInfoDao();
                Query<LinkageInfo> build = linkageInfoDao.queryBuilder().where(LinkageInfoDao.Properties.Id.eq(id)).build();
                if (build != null) {
                    LinkageInfo linkageInfo = build.unique();
                    linkageInfo.setId(id);
                    linkageInfo.setDelay(linkage.getInt("delay"));
                    linkageInfo.setName(linkage.getString("name"));
                    linkageInfo.setState(linkage.getString("state"));
                    linkageInfo.setMode(linkage.getInt("mode"));
                    linkageInfoDao.update(linkageInfo);
                }
                // Each link needs the keys type and delay. device_id, scene_id and device_status
                // are stored only when present, since a scene link carries scene_id alone. A
                // missing type or delay throws, which ends the rebuild at that point. Rows already
                // deleted above are not restored.
                if (!linkage.isNull("link")) {
                    // Each rebuilt row is tagged with the local linkage id, both as linkage_id and
                    // as the string linkID. For example, id 12 gives linkID "12".
                    JSONArray link = linkage.getJSONArray("link");
                    for (int i = 0; i < link.length(); i++) {
                        JSONObject jsonObject = link.getJSONObject(i);
                        int type = jsonObject.getInt("type");
                        int delay = jsonObject.getInt("delay");
                        LinkageInfolLink linkageInfolLink = new LinkageInfolLink();
                        if (!jsonObject.isNull("device_id")) {
                            linkageInfolLink.setDevice_id(jsonObject.getInt("device_id"));
                        }
                        if (!jsonObject.isNull("scene_id")) {
                            linkageInfolLink.setScene_id(jsonObject.getInt("scene_id"));
                        }
                        if (!jsonObject.isNull("device_status")) {
                            linkageInfolLink.setDevice_status(jsonObject.getJSONObject("device_status").toString());
                        }
                        linkageInfolLink.setType(type);
                        linkageInfolLink.setDelay(delay);
                        linkageInfolLink.setLinkage_id(linkID);
                        linkageInfolLink.setLinkID(linkID + "");
                        linkageInfolLinkDao.insert(linkageInfolLink);
                    }
                }
                // Each origin needs device_status as an object, plus condition and device_id. A
                // missing key throws, which stops the rebuild, and the rows already deleted stay
                // gone.
                if (!linkage.isNull("origin")) {
                    JSONArray origin = linkage.getJSONArray("origin");
                    for (int i = 0; i < origin.length(); i++) {
                        JSONObject jsonObject = origin.getJSONObject(i);
                        JSONObject device_status = jsonObject.getJSONObject("device_status");
                        int condition = jsonObject.getInt("condition");
                        int device_id = jsonObject.getInt("device_id");
                        LinkageInfoOrigin linkageInfoOrigin = new LinkageInfoOrigin();
                        linkageInfoOrigin.setDevice_status(device_status.toString());
                        linkageInfoOrigin.setDevice_id(device_id);
                        linkageInfoOrigin.setCondition(condition);
                        linkageInfoOrigin.setLinkage_id(linkID);
                        linkageInfoOriginDao.insert(linkageInfoOrigin);
                    }
                }
                // The timer is applied only to an existing row, looked up by the id in the reply.
                // start_time, end_time and type are required. end_date, start_date and repeat keep
                // their old values when they are absent.
                if (!linkage.isNull("timer")) {
                    LinckageTimeSettingInfo unique = linckageTimeSettingInfoDao.queryBuilder().where(LinckageTimeSettingInfoDao.Properties.Linkage_id.eq(id)).build().unique();
                    if (unique != null) {
                        JSONObject timer = linkage.getJSONObject("timer");
                        String start_time = timer.getString("start_time");
                        String end_time = timer.getString("end_time");
                        if (!timer.isNull("end_date")) {
                            String end_date = timer.getString("end_date");
                            unique.setEnd_date(end_date);
                        }
                        if (!timer.isNull("start_date")) {

                            String start_date = timer.getString("start_date");
                            unique.setStart_date(start_date);
                        }
                        int type = timer.getInt("type");
                        unique.setStart_time(start_time);
                        unique.setEnd_time(end_time);
                        unique.setType(type);
                        unique.setLinkage_id(id);
                        if (!timer.isNull("repeat")){
                            int repeat = timer.getInt("repeat");
                            unique.setRepeat(repeat);
                        }
                        linckageTimeSettingInfoDao.update(unique);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    @Override
    public void onEditorialLinkageError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

    /**
     * Returns true when the name contains any character from the set of ASCII and full-width
     * punctuation, found anywhere in the name. For example, "Night#1" returns true because of '#'.
     * "Night 1" and "Night_1" return false, because space and underscore are not in the set.
     */
    private boolean compileExChar(String args) {
        boolean tag = true;
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(args);
        tag = m.find();
        return tag;
    }
}
