/*
 * Drives a control screen for an air conditioner reached through a pass-through device. At start
 * it loads the device's learned command list and keys each entry by its button label and by its
 * expected reply string. It then enables the buttons that have a control string, and sends the
 * stored "查询" command if there is one. Button taps and slider releases look up a label and send
 * that entry's control string through GWChangeDeviceStatusModel, optionally followed, after the
 * entry's delay, by its query string. State reports for the parent transport device are matched
 * against the reply strings to move the slider or highlight one button. A Handler runs the delayed
 * query and an eight-second timeout, and isDelayRequestData with count decides when the loading
 * dialog closes.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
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
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.AddInstructionsListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWBtnIsStudyModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.AddInstructionsMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.EmptyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AirConditioningProtocolActivity extends BWBaseActivity implements IGWBtnIsStudyListener, IGWChangeDeviceStatusListener, AddInstructionsListener {


    /**
     * Shows the slider position plus 16, drawn in the digital font loaded in initView.
     */
    @Bind(R.id.tv_dataair_temperature)
    TextView tvDataairTemperature;
    @Bind(R.id.iv_dataair_moshiicon)
    ImageView ivDataairMoshiicon;
    @Bind(R.id.sb_dataair_progress)
    SeekBar sbDataairProgress;
    /**
     * Each control button's tag is set to 1 or 0 by setBtnBG, according to whether its label has a
     * control command; setGreenBG only restyles buttons tagged 1.
     */
    @Bind(R.id.tv_dataair_on)
    TextView tvDataairOn;
    @Bind(R.id.tv_dataair_off)
    TextView tvDataairOff;
    @Bind(R.id.tv_dataair_cold)
    TextView tvDataairCold;
    @Bind(R.id.tv_dataair_hot)
    TextView tvDataairHot;
    @Bind(R.id.tv_dataair_dry)
    TextView tvDataairDry;
    @Bind(R.id.tv_dataair_wind)
    TextView tvDataairWind;
    @Bind(R.id.tv_dataair_lowwind)
    TextView tvDataairLowwind;
    @Bind(R.id.tv_dataair_betweenwind)
    TextView tvDataairBetweenwind;
    @Bind(R.id.tv_dataair_highwind)
    TextView tvDataairHighwind;
    @Bind(R.id.bt_Preservation)
    Button btPreservation;
    @Bind(R.id.bt_delete)
    Button btDelete;

    /**
     * Read from the launching intent; its device_id is the target of every control and query
     * command, and its product_id is used to find fatherDeviceInfo.
     */
    private DeviceInfo deviceInfo;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    /**
     * The stored "Data Transport" record with the same product_id. Only state reports carrying its
     * device_id are handled, and it stays null when no such record exists.
     */
    private DeviceInfo fatherDeviceInfo;

    /**
     * Data Transport返回的键值对集合
     */
    private HashMap<String, DataTramsportBean> name_beanHashMap = new HashMap<>();
    /**
     * Keyed by each entry's reply string (back), so an incoming report cmd can be mapped back to a
     * label; entries with an empty back are left out.
     */
    private HashMap<String, DataTramsportBean> back_beanHashMap = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_transport_aircondition_protocol);
        // Binding has to follow setContentView, because the views it looks up only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The launching intent must carry extras holding a Serializable DeviceInfo under
        // "DeviceInfo"; nothing here handles its absence.
        deviceInfo = (DeviceInfo) intent.getExtras().getSerializable("DeviceInfo");
        String device_name = deviceInfo.getDevice_name();
        setTitle(device_name);
        // initView must run before initData, because it needs the bound temperature view; initData
        // then starts the network requests.
        initView();
        initData();
    }

    private void initView() {
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "digital-7.ttf");
        tvDataairTemperature.setTypeface(fontFace);
    }

    private void initData() {
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        // Candidates are filtered twice, by attribute in the query and by product type and product
        // id in the loop. When several records match, the last one in list order is kept.
        List<DeviceInfo> list = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_attr.eq("Data Transport")).list();
        for (int i = 0; i < list.size(); i++) {
            DeviceInfo deviceInfo = list.get(i);
            if (TextUtils.equals(deviceInfo.getProduct_type(), "Data Transport") && this.deviceInfo.getProduct_id() == deviceInfo.getProduct_id()) {
                fatherDeviceInfo = deviceInfo;
            }
        }
        // The slider position maps to a temperature by adding 16. For example, progress 9 reads
        // 25, and the report handler only accepts 0 to 14, which is 16 to 30.
        sbDataairProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every change, including programmatic setProgress calls from state
                // reports, but it only updates the label and sends nothing.
                tvDataairTemperature.setText(String.valueOf(progress + 16));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // A command is sent only when the finger is released, using the temperature text
                // as the label. Progress 9 sends clickBtn("25"), so the command list needs entries
                // named by plain temperature numbers.
                clickBtn(String.valueOf(progress + 16));
            }
        });
        showLoading(true);
        GWBtnIsStudyModel gwBtnIsStudyModel = new GWBtnIsStudyModel(this);
        // The loading dialog opened above is closed by onGWBtnDataIsStudySuccess,
        // onGWBtnIRIsStudySuccess or onGWBtnIsStudyError, whichever this request triggers. The
        // control model and the report listener are created right after, before any button can be
        // enabled.
        gwBtnIsStudyModel.requestData(deviceInfo.getDevice_id(), true);
        /**
         * 设备控制接口
         */
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);

        //注册设备状态变化监听
        registerDevStateListener();
    }

    /**
     * 注册设备状态变化监听
     */
    private void registerDevStateListener() {
        // Subscribes to "device_state_report" messages of "control_mgmt"; each report names a
        // device and carries its current cmd and state.
        registerBWListener("control_mgmt", "device_state_report", new onBWListener() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtil.i(response);
                try {
                    JSONObject device = response.optJSONObject("device");
                    // A report without device_id, or later one whose status lacks cmd or state,
                    // throws JSONException, which the catch below only logs.
                    int device_id = device.getInt("device_id");
                    JSONObject device_status = device.optJSONObject("device_status");
                    // A matching report cancels every pending timeout message and counts as one
                    // response for closeDialog.
                    if (fatherDeviceInfo != null && fatherDeviceInfo.getDevice_id() == device_id) {
                        /**
                         * 这是指定设备
                         */
                        handler.removeMessages(1);
                        closeDialog();
                        String cmd = device_status.getString("cmd");
                        String state = device_status.getString("state");
                        // An "offline" state only shows a toast; the slider and buttons keep their
                        // previous look.
                        if (TextUtils.equals("offline", state)) {
                            Toasts.showShort(AirConditioningProtocolActivity.this, "设备离线!");
                        } else if (back_beanHashMap.containsKey(cmd)) {
                            DataTramsportBean dataTramsportBean = back_beanHashMap.get(cmd);
                            String name = dataTramsportBean.getName();
                            if (Utils.isNumber(name)) {
                                // A numeric label is a temperature. A label of "25" gives progress
                                // 9 and moves the slider, while "40" gives 24, which is outside 0
                                // to 14 and is ignored.
                                int progress = Integer.parseInt(name) - 16;
                                if (progress >= 0 && progress <= 14) {
                                    sbDataairProgress.setProgress(progress);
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
     * 根据书序对照返回的数据将选中的按钮变绿
     *
     * @param dataTramsportBean
     */
    private void setGreenBG(DataTramsportBean dataTramsportBean) {
        // Compares one reported label with all nine enabled buttons. The matching button gets the
        // filled ellipse and white text, and every other enabled button gets the outline and green
        // text, so one report leaves at most one of them highlighted.
        String name = dataTramsportBean.getName();
        if ((int) tvDataairOn.getTag() == 1) {
            if (TextUtils.equals("开", name)) {
                tvDataairOn.setBackgroundResource(R.mipmap.ellipse1);
                tvDataairOn.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvDataairOn.setBackgroundResource(R.mipmap.ellipse0);
                tvDataairOn.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if ((int) tvDataairOff.getTag() == 1) {
            if (TextUtils.equals("关", name)) {
                tvDataairOff.setBackgroundResource(R.mipmap.ellipse1);
                tvDataairOff.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvDataairOff.setBackgroundResource(R.mipmap.ellipse0);
                tvDataairOff.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if ((int) tvDataairCold.getTag() == 1) {
            if (TextUtils.equals("制冷", name)) {
                tvDataairCold.setBackgroundResource(R.mipmap.ellipse1);
                tvDataairCold.setTextColor(getResources().getColor(R.color.white));
                // The mode icon is only changed when a mode button matches; a non-matching report
                // keeps whichever icon was last set.
                ivDataairMoshiicon.setBackgroundResource(R.mipmap.xuehua);
            } else {
                tvDataairCold.setBackgroundResource(R.mipmap.ellipse0);
                tvDataairCold.setTextColor(getResources().getColor(R.color.MyGreen));
            }

        }
        if ((int) tvDataairHot.getTag() == 1) {
            if (TextUtils.equals("制热", name)) {
                tvDataairHot.setBackgroundResource(R.mipmap.ellipse1);
                tvDataairHot.setTextColor(getResources().getColor(R.color.white));
                ivDataairMoshiicon.setBackgroundResource(R.mipmap.zhire);
            } else {
                tvDataairHot.setBackgroundResource(R.mipmap.ellipse0);
                tvDataairHot.setTextColor(getResources().getColor(R.color.MyGreen));
            }

        }
        if ((int) tvDataairDry.getTag() == 1) {
            if (TextUtils.equals("除湿", name)) {
                tvDataairDry.setBackgroundResource(R.mipmap.ellipse1);
                tvDataairDry.setTextColor(getResources().getColor(R.color.white));
                ivDataairMoshiicon.setBackgroundResource(R.mipmap.chushi);
            } else {
                tvDataairDry.setBackgroundResource(R.mipmap.ellipse0);
                tvDataairDry.setTextColor(getResources().getColor(R.color.MyGreen));
            }

        }
        if ((int) tvDataairWind.getTag() == 1) {
            if (TextUtils.equals("送风", name)) {
                tvDataairWind.setBackgroundResource(R.mipmap.ellipse1);
                tvDataairWind.setTextColor(getResources().getColor(R.color.white));
                ivDataairMoshiicon.setBackgroundResource(R.mipmap.songfeng);
            } else {
                tvDataairWind.setBackgroundResource(R.mipmap.ellipse0);
                tvDataairWind.setTextColor(getResources().getColor(R.color.MyGreen));
            }

        }
        if ((int) tvDataairLowwind.getTag() == 1) {
            if (TextUtils.equals("低速", name)) {
                tvDataairLowwind.setBackgroundResource(R.mipmap.ellipse1);
                tvDataairLowwind.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvDataairLowwind.setBackgroundResource(R.mipmap.ellipse0);
                tvDataairLowwind.setTextColor(getResources().getColor(R.color.MyGreen));
            }

        }
        if ((int) tvDataairBetweenwind.getTag() == 1) {
            if (TextUtils.equals("中速", name)) {
                tvDataairBetweenwind.setBackgroundResource(R.mipmap.ellipse1);
                tvDataairBetweenwind.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvDataairBetweenwind.setBackgroundResource(R.mipmap.ellipse0);
                tvDataairBetweenwind.setTextColor(getResources().getColor(R.color.MyGreen));
            }

        }
        if ((int) tvDataairHighwind.getTag() == 1) {
            if (TextUtils.equals("高速", name)) {
                tvDataairHighwind.setBackgroundResource(R.mipmap.ellipse1);
                tvDataairHighwind.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvDataairHighwind.setBackgroundResource(R.mipmap.ellipse0);
                tvDataairHighwind.setTextColor(getResources().getColor(R.color.MyGreen));
            }

        }

    }

    /**
     * Every bound click ends here. The two action buttons are handled directly, and each control
     * button sends its own label through clickBtn, so the labels must equal the names stored in
     * the command list.
     */
    @OnClick({R.id.bt_delete, R.id.bt_Preservation, R.id.tv_dataair_on, R.id.tv_dataair_off, R.id.tv_dataair_cold, R.id.tv_dataair_hot, R.id.tv_dataair_dry, R.id.tv_dataair_wind, R.id.tv_dataair_lowwind, R.id.tv_dataair_betweenwind, R.id.tv_dataair_highwind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_Preservation:
                // Opens the instruction list for this device and passes the gateway serial from
                // preferences along with the current DeviceInfo.
                Intent intent = new Intent(this, InstructionListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sn", SharePreferenceUtils.getBaiweiSn());
                bundle.putSerializable("DeviceInfo", deviceInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bt_delete:
                // Deletion needs a confirmation. Yes clears the stored command set through
                // emptyInstructions, and No only dismisses the dialog.
                final EmptyDialog emptyDialog = new EmptyDialog(this);
                emptyDialog.show();
                emptyDialog.setOnYesClickListener(new EmptyDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        emptyInstructions();
                    }
                });
                emptyDialog.setOnNoClickListener(new EmptyDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        emptyDialog.dismiss();
                    }
                });
                break;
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
     * 清空指令集
     */
    private void emptyInstructions() {
        // Copies the identifying fields of deviceInfo into a DeviceModel and sends it with an
        // empty command list. The loading dialog closes in onAddInstructionsListenerSuccess or
        // onAddInstructionsListenerError.
        showLoading(true);
        AddInstructionsMode addInstructionsMode = new AddInstructionsMode(this);
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_name(deviceInfo.getDevice_name());
        deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
        deviceModel.setDevice_id(deviceInfo.getDevice_id());
        deviceModel.setType_id(deviceInfo.getType_id());
        deviceModel.setProduct_type(deviceInfo.getProduct_type());
        deviceModel.setProduct_id(deviceInfo.getProduct_id());
        deviceModel.setProduct_name(deviceInfo.getProduct_name());
        List<DeviceModelCMDList> cmdList = new ArrayList<>();
        addInstructionsMode.requestData(SharePreferenceUtils.getBaiweiSn(), deviceModel, cmdList);
    }

    /**
     * 点击数据透传设备按钮
     *
     * @param name
     */
    private void clickBtn(String name) {
        // A label with no entry, or with an empty control string, only shows a toast and sends
        // nothing.
        DataTramsportBean dataTramsportBean = name_beanHashMap.get(name);
        if (dataTramsportBean != null) {
            String control = dataTramsportBean.getControl();
            if (TextUtils.isEmpty(control)) {
                Toasts.showShort(this, "未添加指令!");
            } else {
                String query = dataTramsportBean.getQuery();
                int delay = dataTramsportBean.getDelay();
                // The control command is sent while isDelayRequestData is still false, unless an
                // earlier two-response wait is still open. That lets requestData show the loading
                // dialog for this tap.
                requestData(control);
                if (!TextUtils.isEmpty(query)) {
                    /**
                     * 延迟发送 "查询检测" 指令
                     */
                    isDelayRequestData = true;
                    Message message = new Message();
                    message.what = 0;
                    message.obj = query;
                    // The delay is in milliseconds. A delay of 0 still posts the query to the next
                    // pass of the main-thread message loop, after the control request has been
                    // issued.
                    handler.sendMessageDelayed(message, delay);
                }
            }
        } else {
            Toasts.showShort(this, "未添加指令!");
        }
    }

    /**
     * 控制
     *
     * @param cmd
     */
    private void requestData(String cmd) {
        // Every send schedules its own timeout message 1 for 8000 ms later. Only a state report
        // from the parent device removes it; otherwise closeDialog runs and "响应超时!" is shown.
        handler.sendEmptyMessageDelayed(1, 8 * 1000);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", cmd);
            LogUtil.e("jsonObject====" + jsonObject.toString());
            if (!isDelayRequestData) {
                showLoading(true);
                if (loadingDialog != null) {
                    // Dismissal resets the two-response state, so a dialog closed early by a
                    // timeout or an error does not leave the counter half-used for the next
                    // command.
                    loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            isDelayRequestData = false;
                            count = 2;
                        }
                    });
                }
            }
            // The device is addressed by its gateway device_id, and the local record ID is passed
            // on to the model alongside it.
            DeviceState deviceState = new DeviceState();
            deviceState.setDeviceId(deviceInfo.getDevice_id());
            deviceState.setDeviceStatus(jsonObject);
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(), deviceState, deviceInfo.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Created without an explicit Looper, so it runs on the thread that builds the activity.
     * Message 0 sends a delayed query string and message 1 ends a request on timeout.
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
                Toasts.showShort(AirConditioningProtocolActivity.this, "响应超时!");
            }
        }
    };
    /**
     * isDelayRequestData is true while a control command is followed by a delayed query. count
     * holds how many more responses closeDialog must see before the dialog closes.
     */
    private boolean isDelayRequestData = false;
    private int count = 2;

    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> datas) {
        closeLoading();
    }


    /**
     * 获取设备Data Transport指令列表成功回调
     *
     * @param datas
     */
    @Override
    public void onGWBtnDataIsStudySuccess(ArrayList<DataTramsportBean> datas) {
        closeLoading();
        // Later entries overwrite earlier ones that share the same name or the same reply string.
        for (int i = 0; i < datas.size(); i++) {
            DataTramsportBean dataTramsportBean = datas.get(i);
            String name = dataTramsportBean.getName();
            String back = dataTramsportBean.getBack();
            name_beanHashMap.put(name, dataTramsportBean);
            if (!TextUtils.isEmpty(back)) {
                back_beanHashMap.put(back, dataTramsportBean);
            }
        }
        // When the list contains a "查询" entry with a control string, it is sent once so that the
        // resulting state report can set the slider and buttons.
        if (name_beanHashMap.containsKey("查询")) {
            /**
             * 首先查询当前状态
             */
            DataTramsportBean dataTramsportBean = name_beanHashMap.get("查询");
            String control = dataTramsportBean.getControl();
            if (!TextUtils.isEmpty(control)) {
                requestData(control);
            }
        }
        // Tags are set here, and setGreenBG casts them, so report handling relies on this call
        // having run.
        setBtnBG();
    }

    @Override
    public void onGWBtnIsStudyError(String msg) {
        // On error the maps hold no entries from this request, so setBtnBG tags every button 0 and
        // clickBtn then toasts for each tap.
        closeLoading();
        setBtnBG();
    }

    /**
     * 设置按钮背景
     */
    private void setBtnBG() {
        {
            // Each block repeats one rule for a label. If the label has a non-empty control
            // string, the button is tagged 1 and given the outline background; otherwise it is
            // tagged 0 and keeps its layout background.
            if (name_beanHashMap.containsKey("开")) {
                String control = name_beanHashMap.get("开").getControl();
                if (!TextUtils.isEmpty(control)) {
                    tvDataairOn.setTag(1);
                    tvDataairOn.setBackgroundResource(R.mipmap.ellipse0);
                } else {
                    tvDataairOn.setTag(0);
                }
            } else {
                tvDataairOn.setTag(0);
            }
        }
        {
            if (name_beanHashMap.containsKey("关")) {
                String control = name_beanHashMap.get("关").getControl();
                if (!TextUtils.isEmpty(control)) {
                    tvDataairOff.setTag(1);
                    tvDataairOff.setBackgroundResource(R.mipmap.ellipse0);
                } else {
                    tvDataairOff.setTag(0);
                }
            } else {
                tvDataairOff.setTag(0);
            }
        }
        {
            if (name_beanHashMap.containsKey("制冷")) {
                String control = name_beanHashMap.get("制冷").getControl();
                if (!TextUtils.isEmpty(control)) {
                    tvDataairCold.setTag(1);
                    tvDataairCold.setBackgroundResource(R.mipmap.ellipse0);
                } else {
                    tvDataairCold.setTag(0);
                }
            } else {
                tvDataairCold.setTag(0);
            }
        }
        {
            if (name_beanHashMap.containsKey("制热")) {
                String control = name_beanHashMap.get("制热").getControl();
                if (!TextUtils.isEmpty(control)) {
                    tvDataairHot.setTag(1);
                    tvDataairHot.setBackgroundResource(R.mipmap.ellipse0);
                } else {
                    tvDataairHot.setTag(0);
                }
            } else {
                tvDataairHot.setTag(0);
            }
        }
        {
            if (name_beanHashMap.containsKey("除湿")) {
                String control = name_beanHashMap.get("除湿").getControl();
                if (!TextUtils.isEmpty(control)) {
                    tvDataairDry.setTag(1);
                    tvDataairDry.setBackgroundResource(R.mipmap.ellipse0);
                } else {
                    tvDataairDry.setTag(0);
                }
            } else {
                tvDataairDry.setTag(0);
            }
        }
        {
            if (name_beanHashMap.containsKey("送风")) {
                String control = name_beanHashMap.get("送风").getControl();
                if (!TextUtils.isEmpty(control)) {
                    tvDataairWind.setTag(1);
                    tvDataairWind.setBackgroundResource(R.mipmap.ellipse0);
                } else {
                    tvDataairWind.setTag(0);
                }
            } else {
                tvDataairWind.setTag(0);
            }
        }
        {
            if (name_beanHashMap.containsKey("低速")) {
                String control = name_beanHashMap.get("低速").getControl();
                if (!TextUtils.isEmpty(control)) {
                    tvDataairLowwind.setTag(1);
                    tvDataairLowwind.setBackgroundResource(R.mipmap.ellipse0);
                } else {
                    tvDataairLowwind.setTag(0);
                }
            } else {
                tvDataairLowwind.setTag(0);
            }
        }
        {
            if (name_beanHashMap.containsKey("中速")) {
                String control = name_beanHashMap.get("中速").getControl();
                if (!TextUtils.isEmpty(control)) {
                    tvDataairBetweenwind.setTag(1);
                    tvDataairBetweenwind.setBackgroundResource(R.mipmap.ellipse0);
                } else {
                    tvDataairBetweenwind.setTag(0);
                }
            } else {
                tvDataairBetweenwind.setTag(0);
            }
        }
        {
            if (name_beanHashMap.containsKey("高速")) {
                String control = name_beanHashMap.get("高速").getControl();
                if (!TextUtils.isEmpty(control)) {
                    tvDataairHighwind.setTag(1);
                    tvDataairHighwind.setBackgroundResource(R.mipmap.ellipse0);
                } else {
                    tvDataairHighwind.setTag(0);
                }
            } else {
                tvDataairHighwind.setTag(0);
            }
        }
    }

    @Override
    public void onGWChangeDeviceStatusSuccess(Long id, int device_id, JSONObject device_state) {
        closeDialog();
    }

    /**
     * In the two-response case, every call decrements count, whatever response triggered it.
     * Starting from 2, the second call closes the dialog and restores count to 2 and the flag to
     * false. Outside that case, a single call closes it.
     */
    private void closeDialog() {
        //延迟查询时需等待控制和查询两次响应后再关闭加载框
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
    public void onGWChangeDeviceStatusError(String msg) {
        // A failed send still counts as a response, so the dialog can close, and the model's
        // message is shown.
        closeDialog();
        Toasts.showShort(this, msg);
    }


    @Override
    public void onAddInstructionsListenerSuccess() {
        // Finishes the clearing started by emptyInstructions; nothing else on the screen changes
        // here.
        closeLoading();
    }

    @Override
    public void onAddInstructionsListenerError(String msg) {
        closeLoading();
        Toasts.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Removes any pending delayed query and timeout, so neither runs against the destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
