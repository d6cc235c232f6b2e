/*
 * Shows a grid of custom data-transport buttons for one device and sends their commands to the
 * gateway. onCreate reads the device from the intent, and initData requests the button list, looks
 * up the parent "Data Transport" device in the local database and registers for device state
 * reports. When the list arrives, onGWBtnDataIsStudySuccess indexes the buttons by name and by
 * back value, sends any query commands and builds the grid adapter. A click sends the button's
 * control command, then schedules its query after the button's delay; closeDialog waits for both
 * replies before closing the loading dialog. State reports whose cmd matches a back value refresh
 * the matching cell.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.custombtn;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.WholeCustomBtnGVAdapter;
import com.jalmetec.smartfamily.bean.BtnStudyDataSerializableBean;
import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWBtnIsStudyListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWBtnIsStudyModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义按键数据传输详情页面
 */
public class WholeCustomBtnDataActivity extends BWBaseActivity implements
        IGWBtnIsStudyListener, IGWChangeDeviceStatusListener {
    /**
     * Filled by ButterKnife.bind in onCreate; setData(DataTramsportBean) uses it to find the
     * on-screen child for a position.
     */
    @Bind(R.id.gv_wholecustomdata_list)
    GridView gv_List;
    private DeviceInfo deviceInfo;//设备信息
    /**
     * The "Data Transport" device with this device's product id; state reports count only when
     * their device_id equals its id, and none count while it is null.
     */
    private DeviceInfo fatherDeviceInfo;
    private WholeCustomBtnGVAdapter adapter;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    /**
     * Button beans by name; a repeated name replaces the earlier bean while nameList keeps both
     * entries.
     */
    private HashMap<String, DataTramsportBean> name_beanHashMap = new HashMap<>();
    /**
     * Button beans by their non-empty back string, matched against the cmd of incoming state
     * reports.
     */
    private HashMap<String, DataTramsportBean> back_beanHashMap = new HashMap<>();
    /**
     * Grid order: adapter position i shows nameList.get(i).
     */
    private List<String> nameList = new ArrayList<>();
    /**
     * Replies still awaited after a control-plus-query click; clickBtn sets it to 2 and
     * closeDialog counts it down.
     */
    private int count;
    /**
     * True while a delayed query is pending, so requestData does not reopen the dialog and
     * closeDialog waits for two replies.
     */
    private boolean isDelayRequestData;
    /**
     * A message with what 0 carries a query string posted by clickBtn; it is sent through
     * requestData once the delay has passed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String query = (String) msg.obj;
                requestData(query);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_custom_btn_data);
        ButterKnife.bind(this);
        deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        setTitle(deviceInfo.getDevice_name());
        initData();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending delayed query so requestData does not run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initData() {
        showLoading(true);
        GWBtnIsStudyModel gwBtnIsStudyModel = new GWBtnIsStudyModel(this);
        // The reply used here arrives in onGWBtnDataIsStudySuccess, or onGWBtnIsStudyError on
        // failure.
        gwBtnIsStudyModel.requestData(deviceInfo.getDevice_id(), true);
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession()
                .getDeviceInfoDao();
        // Loads rows whose device_attr is "Data Transport"; the loop keeps the last one that also
        // has that product type and this device's product id.
        List<DeviceInfo> list = deviceInfoDao.queryBuilder()
                .where(DeviceInfoDao.Properties.Device_attr.eq("Data Transport")).list();
        for (int i = 0; i < list.size(); i++) {
            // This local shadows the field; this.deviceInfo is the device shown on this screen.
            DeviceInfo deviceInfo = list.get(i);
            if (TextUtils.equals(deviceInfo.getProduct_type(), "Data Transport"
            ) && this.deviceInfo.getProduct_id() == deviceInfo.getProduct_id()) {
                fatherDeviceInfo = deviceInfo;
            }
        }
        registerDevStateListener();
    }

    /**
     * Sends {"cmd": cmd} as the status of the current device; the reply reaches
     * onGWChangeDeviceStatusSuccess or onGWChangeDeviceStatusError, and both call closeDialog.
     */
    private void requestData(String cmd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", cmd);
            LogUtil.e("jsonObject====" + jsonObject.toString());
            // A delayed query runs while the dialog from the control send is still up, so it is
            // not shown again; dismissing that dialog clears isDelayRequestData.
            if (!isDelayRequestData) {
                showLoading(true);
                if (loadingDialog != null) {
                    loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            isDelayRequestData = false;
                        }
                    });
                }
            }
            DeviceState deviceState = new DeviceState();
            deviceState.setDeviceId(deviceInfo.getDevice_id());
            deviceState.setDeviceStatus(jsonObject);
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(),
                    deviceState, deviceInfo.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void registerDevStateListener() {
        registerBWListener("control_mgmt",
                "device_state_report", new BWBaseActivity.onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                try {
                    JSONObject device = object.optJSONObject("device");
                    // A missing device_id, or a missing cmd or state for the parent device, raises
                    // JSONException and ends handling in the catch below.
                    int device_id = device.getInt("device_id");
                    JSONObject device_status = device.optJSONObject("device_status");
                    if (fatherDeviceInfo != null && fatherDeviceInfo.getDevice_id() == device_id) {
                        String cmd = device_status.getString("cmd");
                        String state = device_status.getString("state");
                        // An offline report only shows a toast; otherwise a cmd equal to some
                        // button's back value refreshes that button's cell.
                        if (TextUtils.equals("offline", state)) {
                            Toasts.showShort(WholeCustomBtnDataActivity.this, "设备离线!");
                        } else if (back_beanHashMap.containsKey(cmd)) {
                            DataTramsportBean dataTramsportBean = back_beanHashMap.get(cmd);
                            setData(dataTramsportBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void timeout() {
            }
        });
    }

    /**
     * Finds each grid position whose name equals the bean's name, stores the bean in the adapter
     * and rebinds the child view shown for it.
     */
    private void setData(DataTramsportBean dataTramsportBean) {
        String name = dataTramsportBean.getName();
        for (int i = 0; i < nameList.size(); i++) {
            String s = nameList.get(i);
            if (TextUtils.equals(name, s)) {
                if (adapter != null) {
                    adapter.setItemData(i, dataTramsportBean);
                    int firstVisiblePosition = gv_List.getFirstVisiblePosition();
                    // Children are indexed from the first visible position, e.g. item 7 with first
                    // visible 4 is child 3; items above the visible range are skipped.
                    if (i - firstVisiblePosition >= 0) {
                        View childAt = gv_List.getChildAt(i - firstVisiblePosition);
                        adapter.getView(i, childAt, gv_List);
                    }
                }
            }
        }
    }

    /**
     * Both outcomes go through closeDialog, so a control-plus-query click keeps the dialog up
     * until the second reply.
     */
    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id,
                                              JSONObject device_status) {
        closeDialog();
    }

    @Override
    public void onGWChangeDeviceStatusError(String message) {
        closeDialog();
        Toasts.showShort(this, message);
    }

    /**
     * Infrared buttons are not listed on this screen; only the loading dialog is closed.
     */
    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> arrayList) {
        closeLoading();
    }

    @Override
    public void onGWBtnDataIsStudySuccess(ArrayList<DataTramsportBean> arrayList) {
        closeLoading();
        // With an empty list the adapter stays null, so later state reports change nothing.
        if (arrayList.size() == 0) {
            showNodata1("没有自定义按键,请到设备中添加!");
        } else {
            for (int i = 0; i < arrayList.size(); i++) {
                DataTramsportBean dataTramsportBean = arrayList.get(i);
                String name = dataTramsportBean.getName();
                String back = dataTramsportBean.getBack();
                name_beanHashMap.put(name, dataTramsportBean);
                if (!TextUtils.isEmpty(back)) {
                    back_beanHashMap.put(back, dataTramsportBean);
                }
                nameList.add(name);
            }
            // The button named 查询 is sent at load time: its control is split on "/" and each part
            // is sent, e.g. "a/b" sends "a" then "b".
            if (name_beanHashMap.containsKey("查询")) {
                DataTramsportBean dataTramsportBean = name_beanHashMap.get("查询");
                String control = dataTramsportBean.getControl();
                if (!TextUtils.isEmpty(control)) {
                    if (control.contains("/")) {
                        String[] split = control.split("/");
                        for (int i = 0; i < split.length; i++) {
                            requestData(split[i]);
                        }
                    } else {
                        requestData(control);
                    }
                }
            }
            // The grid is built only after the maps and nameList are complete.
            setData();
        }
    }

    /**
     * Gives both maps to the adapter with nameList as the order; a click maps its position back
     * through nameList to clickBtn.
     */
    private void setData() {
        BtnStudyDataSerializableBean btnStudySerializableBean = new BtnStudyDataSerializableBean();
        btnStudySerializableBean.setBack_beanHashMap(back_beanHashMap);
        btnStudySerializableBean.setName_beanHashMap(name_beanHashMap);
        adapter = new WholeCustomBtnGVAdapter(nameList, btnStudySerializableBean);
        adapter.setOnItemClickListener(new WholeCustomBtnGVAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                clickBtn(nameList.get(position));
            }
        });
        gv_List.setAdapter(adapter);
    }

    /**
     * Sends the button's control command; if the button has a query, that query is posted to the
     * handler and sent after getDelay() milliseconds.
     */
    private void clickBtn(String name) {
        DataTramsportBean dataTramsportBean = name_beanHashMap.get(name);
        if (dataTramsportBean != null) {
            String control = dataTramsportBean.getControl();
            if (TextUtils.isEmpty(control)) {
                Toasts.showShort(this, "未添加指令!");
            } else {
                String query = dataTramsportBean.getQuery();
                int delay = dataTramsportBean.getDelay();
                // Two replies are expected: one for the control command and one for the delayed
                // query.
                count = 2;
                // Cleared before the send so the control command shows the dialog; set to true
                // afterwards only when a query will follow.
                isDelayRequestData = false;
                requestData(control);
                if (!TextUtils.isEmpty(query)) {
                    isDelayRequestData = true;
                    Message message = new Message();
                    message.what = 0;
                    message.obj = query;
                    handler.sendMessageDelayed(message, delay);
                }
            }
        } else {
            Toasts.showShort(this, "未添加指令!");
        }
    }

    @Override
    public void onGWBtnIsStudyError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

    /**
     * 关闭加载框
     */
    private void closeDialog() {
        // When a query follows, each reply decrements count: 2 to 1 on the control reply, 1 to 0
        // on the query reply. At 0 the dialog closes and the state is reset.
        if (isDelayRequestData) {
            count--;
            if (count == 0) {
                closeLoading();
                count = 2;
                isDelayRequestData = false;
            }
        } else {
            closeLoading();
        }
    }
}
