/*
 * Controls an air conditioner that is driven by named raw commands sent through a gateway, with
 * labelled buttons and a 16-based temperature slider. At start-up the screen loads the device's
 * list of commands and builds two maps: one from button label to command, and one from expected
 * reply to command. It then sends any query commands and marks the buttons that have a command. A
 * click or slider release sends that label's control string, and may also schedule a delayed
 * follow-up query. State reports from the gateway for the parent transport device are matched
 * against the reply map, which moves the slider or highlights one button. A shared loading
 * indicator, a countdown and per-request timeout messages tie the sends and replies together.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.datatransport_UnitAC_CentralAC;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.Utils.Utils;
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
 * 百为网关数据转发控制带数据反馈的空调设备
 */

public class DataTransportAirconditionActivity extends BWBaseActivity implements IGWBtnIsStudyListener, IGWChangeDeviceStatusListener {

    @Bind(R.id.tv_dataair_temperature)
    TextView tv_Temperature;
    @Bind(R.id.iv_dataair_moshiicon)
    ImageView iv_Moshiicon;
    @Bind(R.id.sb_dataair_progress)
    SeekBar sb_Progress;
    @Bind(R.id.tv_dataair_on)
    TextView tv_On;
    @Bind(R.id.tv_dataair_off)
    TextView tv_Off;
    @Bind(R.id.tv_dataair_cold)
    TextView tv_Cold;
    @Bind(R.id.tv_dataair_hot)
    TextView tv_Hot;
    @Bind(R.id.tv_dataair_dry)
    TextView tv_Dry;
    @Bind(R.id.tv_dataair_wind)
    TextView tv_Wind;
    @Bind(R.id.tv_dataair_lowwind)
    TextView tv_Lowwind;
    @Bind(R.id.tv_dataair_betweenwind)
    TextView tv_Betweenwind;
    @Bind(R.id.tv_dataair_highwind)
    TextView tv_Highwind;

    /**
     * deviceInfo comes from the launching intent; fatherDeviceInfo is the "Data Transport" device
     * with the same product id, and only reports for its device id update this screen.
     */
    private DeviceInfo deviceInfo, fatherDeviceInfo;
    /**
     * Label to command entry, such as "开" or "25". Filled by the study-success callback and read
     * by clicks and by setBtnBG.
     */
    private HashMap<String, DataTramsportBean> name_beanHashMap = new HashMap<>();

    /**
     * Sends the built command JSON; its success and error callbacks both end in closeDialog.
     */
    private GWChangeDeviceStatusModel changeDeviceStatusModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_transport_aircondition);
        ButterKnife.bind(DataTransportAirconditionActivity.this);
        //获取数据
        deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        // Expects the launching intent to carry a DeviceInfo under "deviceInfo".
        String device_name = deviceInfo.getDevice_name();
        setTitle(device_name);
        initView();
        initData();
    }

    /**
     * Gives the temperature display the seven-segment-style font loaded from the app assets.
     */
    private void initView() {
        //设置字体样式
        Typeface typeface = Typeface.createFromAsset(getAssets(), "digital-7.ttf");
        tv_Temperature.setTypeface(typeface);
    }

    /**
     * Finds the parent device, wires the slider, starts the command-list request under a loading
     * indicator and subscribes to state reports.
     */
    private void initData() {
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        // Queries the local database for the candidates. If several have the same product id, the
        // last one in the list becomes the parent.
        List<DeviceInfo> list = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_attr.eq("Data Transport")).list();
        for (int i = 0; i < list.size(); i++) {
            DeviceInfo deviceInfo1 = list.get(i);
            String product_type = deviceInfo1.getProduct_type();
            if (TextUtils.equals(product_type, "Data Transport") && this.deviceInfo.getProduct_id() == deviceInfo1.getProduct_id()) {
                fatherDeviceInfo = deviceInfo1;
            }
        }
        // Dragging only updates the label; a command goes out once, when the finger lifts, so
        // intermediate positions are never sent.
        sb_Progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Slider position maps to degrees by adding 16, so progress 0 shows 16 and
                // progress 9 shows 25.
                tv_Temperature.setText(String.valueOf(progress + 16));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The degree string is sent as a label, so a temperature only works if the command
            // list has an entry named exactly that number, such as "25".
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                clickBtn(String.valueOf(progress + 16));
            }
        });
        // The indicator is closed by one of the study callbacks below, whether the request
        // succeeds or fails.
        showLoading(true);
        GWBtnIsStudyModel gwBtnIsStudyModel = new GWBtnIsStudyModel(DataTransportAirconditionActivity.this);
        gwBtnIsStudyModel.requestData(deviceInfo.getDevice_id(), true);
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(DataTransportAirconditionActivity.this);

        registerDevStateListener();
    }

    /**
     * Each report about the parent device cancels all pending timeouts, counts toward closing the
     * indicator and, unless offline, is matched by its cmd string against the reply map.
     */
    private void registerDevStateListener() {
        registerBWListener("control_mgmt", "device_state_report", new onBWListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtil.i(jsonObject);
                try {
                    // Expects a "device" object with an integer "device_id". A missing or
                    // non-integer id lands in the JSONException catch.
                    JSONObject json_device = jsonObject.optJSONObject("device");
                    int device_id = json_device.getInt("device_id");
                    JSONObject device_status = json_device.optJSONObject("device_status");

                    if (fatherDeviceInfo != null && fatherDeviceInfo.getDevice_id() == device_id) {
                        // Removes every queued timeout message, not only the one for the latest
                        // request.
                        handler.removeMessages(1);
                        closeDialog();
                        String cmd = device_status.getString("cmd");
                        String state = device_status.getString("state");
                        // An offline state ends the handling after the toast, so the slider and
                        // buttons keep their last look.
                        if (TextUtils.equals("offline", state)) {
                            Toasts.showShort(DataTransportAirconditionActivity.this, "设备离线!");
                            return;
                        }
                        // Reply strings that match no learned "back" value are dropped without any
                        // UI change.
                        if (back_beanHashMap.containsKey(cmd)) {
                            DataTramsportBean dataTramsportBean = back_beanHashMap.get(cmd);
                            String name = dataTramsportBean.getName();
                            // A numeric label is read as a temperature; any other label is treated
                            // as a button state.
                            if (Utils.isNumber(name)) {
                                int temperature = Integer.parseInt(name);
                                int progress = temperature - 16;
                                // Only temperatures from 16 to 30 (progress 0 to 14) move the
                                // slider; a reply named "35" gives progress 19 and is skipped.
                                if (progress >= 0 && progress <= 14) {
                                    sb_Progress.setProgress(progress);
                                }
                            } else {
                                setGreenBG(dataTramsportBean);
                            }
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
     * For every enabled button (tag 1), highlights it when its label equals the reply's label and
     * resets it to the plain style otherwise. So a single reply such as "高速" also un-highlights
     * "开" and "制冷". Tags are set by setBtnBG, which must have run first.
     */
    private void setGreenBG(DataTramsportBean dataTramsportBean) {
        String name = dataTramsportBean.getName();
        if (((int) tv_On.getTag()) == 1) {
            if (TextUtils.equals("开", name)) {
                tv_On.setBackgroundResource(R.mipmap.ellipse1);
                tv_On.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv_On.setBackgroundResource(R.mipmap.ellipse0);
                tv_On.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if (((int) tv_Off.getTag()) == 1) {
            if (TextUtils.equals("关", name)) {
                tv_Off.setBackgroundResource(R.mipmap.ellipse1);
                tv_Off.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv_Off.setBackgroundResource(R.mipmap.ellipse0);
                tv_Off.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if (((int) tv_Cold.getTag()) == 1) {
            if (TextUtils.equals("制冷", name)) {
                tv_Cold.setBackgroundResource(R.mipmap.ellipse1);
                tv_Cold.setTextColor(getResources().getColor(R.color.white));
                // The mode icon is changed only when one of the four mode labels matches; replies
                // for power or fan speed leave it as it was.
                iv_Moshiicon.setBackgroundResource(R.mipmap.xuehua);
            } else {
                tv_Cold.setBackgroundResource(R.mipmap.ellipse0);
                tv_Cold.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if (((int) tv_Hot.getTag()) == 1) {
            if (TextUtils.equals("制热", name)) {
                tv_Hot.setBackgroundResource(R.mipmap.ellipse1);
                tv_Hot.setTextColor(getResources().getColor(R.color.white));
                iv_Moshiicon.setBackgroundResource(R.mipmap.zhire);
            } else {
                tv_Hot.setBackgroundResource(R.mipmap.ellipse0);
                tv_Hot.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if (((int) tv_Dry.getTag()) == 1) {
            if (TextUtils.equals("除湿", name)) {
                tv_Dry.setBackgroundResource(R.mipmap.ellipse1);
                tv_Dry.setTextColor(getResources().getColor(R.color.white));
                iv_Moshiicon.setBackgroundResource(R.mipmap.chushi);
            } else {
                tv_Dry.setBackgroundResource(R.mipmap.ellipse0);
                tv_Dry.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if (((int) tv_Wind.getTag()) == 1) {
            if (TextUtils.equals("送风", name)) {
                tv_Wind.setBackgroundResource(R.mipmap.ellipse1);
                tv_Wind.setTextColor(getResources().getColor(R.color.white));
                iv_Moshiicon.setBackgroundResource(R.mipmap.songfeng);
            } else {
                tv_Wind.setBackgroundResource(R.mipmap.ellipse0);
                tv_Wind.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if (((int) tv_Lowwind.getTag()) == 1) {
            if (TextUtils.equals("低速", name)) {
                tv_Lowwind.setBackgroundResource(R.mipmap.ellipse1);
                tv_Lowwind.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv_Lowwind.setBackgroundResource(R.mipmap.ellipse0);
                tv_Lowwind.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if (((int) tv_Betweenwind.getTag()) == 1) {
            if (TextUtils.equals("中速", name)) {
                tv_Betweenwind.setBackgroundResource(R.mipmap.ellipse1);
                tv_Betweenwind.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv_Betweenwind.setBackgroundResource(R.mipmap.ellipse0);
                tv_Betweenwind.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if (((int) tv_Highwind.getTag()) == 1) {
            if (TextUtils.equals("高速", name)) {
                tv_Highwind.setBackgroundResource(R.mipmap.ellipse1);
                tv_Highwind.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv_Highwind.setBackgroundResource(R.mipmap.ellipse0);
                tv_Highwind.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
    }

    /**
     * Turns each button into its fixed label and sends it through clickBtn; the label must match
     * the learned command name exactly.
     */
    @OnClick({R.id.tv_dataair_on, R.id.tv_dataair_off, R.id.tv_dataair_cold, R.id.tv_dataair_hot, R.id.tv_dataair_dry, R.id.tv_dataair_wind, R.id.tv_dataair_lowwind, R.id.tv_dataair_betweenwind, R.id.tv_dataair_highwind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dataair_on:
                clickBtn("开");
                break;
            case R.id.tv_dataair_off:
                clickBtn("关");
                break;
            case R.id.tv_dataair_cold:
                clickBtn("制冷");
                break;
            case R.id.tv_dataair_hot:
                clickBtn("制热");
                break;
            case R.id.tv_dataair_dry:
                clickBtn("除湿");
                break;
            case R.id.tv_dataair_wind:
                clickBtn("送风");
                break;
            case R.id.tv_dataair_lowwind:
                clickBtn("低速");
                break;
            case R.id.tv_dataair_betweenwind:
                clickBtn("中速");
                break;
            case R.id.tv_dataair_highwind:
                clickBtn("高速");
                break;
        }
    }

    /**
     * True while a control command has a delayed follow-up query pending. It makes closeDialog
     * wait for two completions, and it stops the follow-up request from opening its own indicator.
     */
    private boolean isDelayRequestData = false;

    /**
     * Missing labels and entries with an empty control both only show a toast. Otherwise the
     * control is sent at once, and the query, if any, is posted as message 0 to go out after the
     * entry's delay in milliseconds.
     */
    private void clickBtn(String name) {
        DataTramsportBean dataTramsportBean = name_beanHashMap.get(name);
        if (dataTramsportBean != null) {
            String control = dataTramsportBean.getControl();
            if (TextUtils.isEmpty(control)) {
                Toasts.showShort(DataTransportAirconditionActivity.this, "未添加指令!");
            } else {
                String query = dataTramsportBean.getQuery();
                int delay = dataTramsportBean.getDelay();
                // Resets the countdown and the flag before sending, so the control request opens
                // the indicator and state left by an earlier click does not carry over.
                count = 2;
                isDelayRequestData = false;
                requestData(control);
                // The flag is raised only after the control request has gone out, so only the
                // later query skips showing the indicator.
                if (!TextUtils.isEmpty(query)) {
                    isDelayRequestData = true;
                    Message message = new Message();
                    message.what = 0;
                    message.obj = query;
                    handler.sendMessageDelayed(message, delay);
                }
            }
        } else {
            Toasts.showShort(DataTransportAirconditionActivity.this, "未添加指令!");
        }
    }

    /**
     * Every call queues its own 8-second timeout (message 1); a matching device report or the
     * destruction of the screen removes these.
     */
    private void requestData(String cmd) {
        handler.sendEmptyMessageDelayed(1, 8 * 1000);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cmd", cmd);
            LogUtil.e("jsonObject====" + jsonObject.toString());
            // The indicator opens only for requests that are not a scheduled follow-up. Dismissing
            // it clears the flag so that later single requests close normally.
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
            // The command travels as {"cmd": value} in the status of this screen's own device id,
            // together with the gateway serial kept in preferences.
            DeviceState deviceState = new DeviceState();
            deviceState.setDeviceId(deviceInfo.getDevice_id());
            deviceState.setDeviceStatus(jsonObject);
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(), deviceState, deviceInfo.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Message 0 carries a delayed query string to send; message 1 is a request timeout that counts
     * toward closing the indicator and tells the user.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String query = (String) msg.obj;
                requestData(query);
            } else if (msg.what == 1) {
                closeDialog();
                Toasts.showShort(DataTransportAirconditionActivity.this, "响应超时!");
            }
        }
    };

    /**
     * Only closes the loading indicator; the infrared list is not read on this screen.
     */
    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> AC_GasBeanArrayList) {
        closeLoading();
    }

    /**
     * Expected reply string to command entry, used to read incoming reports. Entries with an empty
     * reply are left out, and with duplicate replies the later entry wins.
     */
    private HashMap<String, DataTramsportBean> back_beanHashMap = new HashMap<String, DataTramsportBean>();

    /**
     * Fills both maps from the learned commands (a repeated name keeps the later entry), sends the
     * query entry's commands, then marks which buttons are usable.
     */
    @Override
    public void onGWBtnDataIsStudySuccess(ArrayList<DataTramsportBean> dataTramsport) {
        closeLoading();
        for (int i = 0; i < dataTramsport.size(); i++) {
            DataTramsportBean dataTramsportBean = dataTramsport.get(i);
            String name = dataTramsportBean.getName();
            String back = dataTramsportBean.getBack();
            name_beanHashMap.put(name, dataTramsportBean);
            if (!TextUtils.isEmpty(back)) {
                back_beanHashMap.put(back, dataTramsportBean);
            }
        }
        // The entry named "查询" holds startup queries; several can be joined with "/", so "A/B"
        // sends A and then B, each with its own timeout.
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
        // Runs after the maps are filled, because the tags it sets come from name_beanHashMap.
        setBtnBG();
    }

    /**
     * The maps may still be empty here, so setBtnBG tags every button 0 and setGreenBG later skips
     * them all.
     */
    @Override
    public void onGWBtnIsStudyError(String errMsg) {
        closeLoading();
        Toasts.showShort(DataTransportAirconditionActivity.this, errMsg);
        setBtnBG();
    }

    /**
     * Tags each button 1 and gives it the plain style when its label has a non-empty control, and
     * tags it 0 otherwise.
     */
    private void setBtnBG() {
        if (name_beanHashMap.containsKey("开")) {
            DataTramsportBean dataTramsportBean = name_beanHashMap.get("开");
            String control = dataTramsportBean.getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_On.setTag(1);
                tv_On.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                tv_On.setTag(0);
            }
        } else {
            tv_On.setTag(0);
        }
        if (name_beanHashMap.containsKey("关")) {
            DataTramsportBean dataTramsportBean = name_beanHashMap.get("关");
            String control = dataTramsportBean.getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Off.setTag(1);
                tv_Off.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                tv_Off.setTag(0);
            }
        } else {
            tv_Off.setTag(0);
        }
        if (name_beanHashMap.containsKey("制冷")) {
            DataTramsportBean dataTramsportBean = name_beanHashMap.get("制冷");
            String control = dataTramsportBean.getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Cold.setTag(1);
                tv_Cold.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                tv_Cold.setTag(0);
            }
        } else {
            tv_Cold.setTag(0);
        }
        if (name_beanHashMap.containsKey("制热")) {
            DataTramsportBean dataTramsportBean = name_beanHashMap.get("制热");
            String control = dataTramsportBean.getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Hot.setTag(1);
                tv_Hot.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                tv_Hot.setTag(0);
            }
        } else {
            tv_Hot.setTag(0);
        }
        if (name_beanHashMap.containsKey("除湿")) {
            DataTramsportBean dataTramsportBean = name_beanHashMap.get("除湿");
            String control = dataTramsportBean.getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Dry.setTag(1);
                tv_Dry.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                tv_Dry.setTag(0);
            }
        } else {
            tv_Dry.setTag(0);
        }
        if (name_beanHashMap.containsKey("送风")) {
            DataTramsportBean dataTramsportBean = name_beanHashMap.get("送风");
            String control = dataTramsportBean.getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Wind.setTag(1);
                tv_Wind.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                tv_Wind.setTag(0);
            }
        } else {
            tv_Wind.setTag(0);
        }
        if (name_beanHashMap.containsKey("低速")) {
            DataTramsportBean dataTramsportBean = name_beanHashMap.get("低速");
            String control = dataTramsportBean.getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Lowwind.setTag(1);
                tv_Lowwind.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                tv_Lowwind.setTag(0);
            }
        } else {
            tv_Lowwind.setTag(0);
        }
        if (name_beanHashMap.containsKey("中速")) {
            DataTramsportBean dataTramsportBean = name_beanHashMap.get("中速");
            String control = dataTramsportBean.getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Betweenwind.setTag(1);
                tv_Betweenwind.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                tv_Betweenwind.setTag(0);
            }
        } else {
            tv_Betweenwind.setTag(0);
        }
        if (name_beanHashMap.containsKey("高速")) {
            DataTramsportBean dataTramsportBean = name_beanHashMap.get("高速");
            String control = dataTramsportBean.getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Highwind.setTag(1);
                tv_Highwind.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                tv_Highwind.setTag(0);
            }
        } else {
            tv_Highwind.setTag(0);
        }

    }

    /**
     * Completions still needed before the indicator closes when a follow-up query is pending;
     * reset to 2 on each click and each time the countdown finishes.
     */
    private int count = 2;

    /**
     * Counts as one completion; the id and status arguments are not read here.
     */
    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject device_status) {
        closeDialog();
    }

    /**
     * With a follow-up pending, the indicator closes on the second completion, where a completion
     * is a send success, send error, timeout or parent report. Otherwise any single completion
     * closes it.
     */
    private void closeDialog() {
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

    @Override
    public void onGWChangeDeviceStatusError(String errMsg) {
        closeDialog();
        Toasts.showShort(DataTransportAirconditionActivity.this, errMsg);
    }

    /**
     * Removes the pending delayed queries and timeouts so none of them send or show a toast after
     * the screen is gone.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
