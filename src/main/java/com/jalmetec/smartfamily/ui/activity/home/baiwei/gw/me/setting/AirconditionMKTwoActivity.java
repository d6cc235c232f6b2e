/*
 * Drives an air-conditioner control screen where the user picks a temperature on a circular dial,
 * mode, fan speed and fan direction from a list dialog, or power on and off, and each change is
 * sent at once. The chosen values live in string fields that requestData concatenates into one
 * six-character command, so every request resends the whole state, not just the changed part.
 * Three gateway models report back through the listener callbacks, and each callback closes the
 * loading indicator opened before its request. Only a successful status change refreshes the mode
 * and fan labels, and requestData relies on the status model that initData creates.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWBtnIsStudyListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWDevStateListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWBtnIsStudyModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWDevStateModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power.PowerInfoActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.CircularTextProgressBar;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.CommonListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the three listener interfaces so the models constructed with this activity can call
 * back into it.
 */
public class AirconditionMKTwoActivity extends BWBaseActivity implements IGWBtnIsStudyListener, IGWDevStateListener, IGWChangeDeviceStatusListener {

    @Bind(R.id.tv_air_power)
    TextView tvAirPower;
    @Bind(R.id.tv_air_powernum)
    TextView tvAirPowernum;
    @Bind(R.id.tv_air_moshi)
    TextView tvAirMoshi;
    @Bind(R.id.tv_air_fengliang)
    TextView tvAirFengliang;
    @Bind(R.id.tv_air_fengxiang)
    TextView tvAirFengxiang;
    @Bind(R.id.bt_xuexi)
    Button btXuexi;
    @Bind(R.id.iv_ari_on)
    ImageView ivAriOn;
    @Bind(R.id.iv_ari_off)
    ImageView ivAriOff;
    @Bind(R.id.ctpb_air_progress)
    CircularTextProgressBar ctpbAirProgress;
    @Bind(R.id.tv_air_temperature)
    TextView tvAirTemperature;
    @Bind(R.id.tv_air_du)
    TextView tvAirDu;
    @Bind(R.id.fenge)
    ImageView fenge;
    @Bind(R.id.tv_air_moshis)
    TextView tvAirMoshis;
    @Bind(R.id.tv_air_fengliangs)
    TextView tvAirFengliangs;
    @Bind(R.id.tv_air_fengxiangs)
    TextView tvAirFengxiangs;
    @Bind(R.id.zhongjian)
    RelativeLayout zhongjian;
    @Bind(R.id.bt_end)
    Button btEnd;
    @Bind(R.id.layout)
    LinearLayout layout;

    /**
     * Both maps are filled in initData with keys 1 to 49; hashMap starts every key at 0 and
     * hashMapName holds the matching entry of name.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    private HashMap<Integer, String> hashMapName = new HashMap<>();
    /**
     * Index into listTemperature and wendus of the last dial position picked; it starts at 0,
     * which is 16 degrees and code "00".
     */
    private int lastIndex = 0;

    /**
     * Position in each array is the digit sent for that setting: a dialog pick at position 2
     * becomes the character "2" in the command, and the same position later selects the label
     * shown after success.
     */
    private String[] moshi = {"自动", "制冷", "制热", "抽湿", "送风"};
    private String[] fengliang = {"自动", "低风", "中风", "高风"};
    private String[] fengxiang = {"自动", "一档", "二档", "三挡", "四挡", "五档"};

    private CommonListDialog commonListDialog;
    private String onOff = "1"; //开关状态"1"打开，"0"关闭. 默认打开
    private String mode = "0";//模式
    private String temp = "00"; //温度 默认16 { "00","01","02","03","04","05","06","07",
    // "08","09","0A","0B","0C","0D","0E"}16-30
    private String fan_only = "0";//风量 自动、低风、中风、高风
    private String fan_direction = "0";//风向 默认自动。自动、1档、2档、3档、4档、5档
    /**
     * wendus[i] is the code for listTemperature.get(i), that is 16 plus i degrees; each code is
     * two characters, which keeps the command at six characters.
     */
    private String[] wendus = {"00", "01", "02", "03", "04", "05",
            "06", "07", "08", "09", "0A", "0B", "0C", "0D", "0E"};

    /**
     * Holds 49 labels, matching the loop bound in initData; changing the count without changing
     * that bound overruns the array or leaves entries out of the map.
     */
    private String[] name = {"电源开", "电源关", "制冷16", "制冷17", "制冷18", "制冷19",
            "制冷20", "制冷21", "制冷22", "制冷23", "制冷24", "制冷25", "制冷26",
            "制冷27", "制冷28", "制冷29", "制冷30", "制热16", "制热17", "制热18",
            "制热19", "制热20", "制热21", "制热22", "制热23", "制热24", "制热25",
            "制热26", "制热27", "制热28", "制热29", "制热30", "自动16", "自动17",
            "自动18", "自动19", "自动20", "自动21", "自动22", "自动23", "自动24",
            "自动25", "自动26", "自动27", "自动28", "自动29", "自动30", "健康", "睡眠"

    };

    /**
     * Set once in onCreate from the intent; requests and callbacks read its device id, type id, ID
     * and name.
     */
    private DeviceInfo deviceInfo;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aircondition);
        // Binding has to follow setContentView so the ids resolve, and precede initView, which
        // configures the bound dial.
        ButterKnife.bind(this);

        Intent intent = this.getIntent();
        // The caller must put a DeviceInfo under "deviceInfo"; it is dereferenced right away for
        // the title.
        deviceInfo = (DeviceInfo) intent.getSerializableExtra("deviceInfo");
        boolean isIR = intent.getBooleanExtra("isIR",false);//判断是否是红外设备
        String device_name = deviceInfo.getDevice_name();
        setTitle(device_name);
        initView();

        initData();

        // For infrared devices both power views are hidden; a device-state reply can still set
        // their text.
        if (isIR) {
            tvAirPowernum.setVisibility(View.GONE);
            tvAirPower.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the lookup maps, then starts the study-state and device-state queries behind one
     * loading indicator.
     */
    private void initData() {

        for (int i = 0; i < 49; i++) {
            hashMap.put(i + 1, 0);
            hashMapName.put(i + 1, name[i]);
        }

        // Each reply, success or error, calls closeLoading.
        showLoading(true);
        GWBtnIsStudyModel gwBtnIsStudyModel = new GWBtnIsStudyModel(this);
        gwBtnIsStudyModel.requestData(deviceInfo.getDevice_id(), false);

        GWDevStateModel gwDevStateModel = new GWDevStateModel(this);
        // The state query takes a list of ids; only this device's id is sent, and
        // onGWDevStateSuccess still filters the reply by id.
        List<Integer> list = new ArrayList<>();
        list.add(deviceInfo.getDevice_id());
        gwDevStateModel.requestData(list);

        // Created last; requestData sends every command through this instance.
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
    }


    /**
     * Temperatures 16 to 30 in dial order; index i here lines up with wendus[i] and with label
     * s[i] on the dial.
     */
    private ArrayList<Integer> listTemperature;

    private void initView() {
        String[] s = new String[15];
        listTemperature = new ArrayList<>();
        // i runs 16 to 30 while j runs 0 to 14, giving 15 labels, exactly the size of s.
        for (int i = 16, j = 0; i < 31; i++, j++) {
            s[j] = i + "";
            listTemperature.add(i);
        }
        ctpbAirProgress.addTexts(s);
        ctpbAirProgress.setTextColor(getResources().getColor(R.color.black));
        ctpbAirProgress.setTextSize(30);

        ctpbAirProgress.setColor(getResources().getColor(R.color.color_6ebb51));
        ctpbAirProgress.setStrokeWidth(60);
        ctpbAirProgress.setStrokeLine(10);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ctpbAirProgress.getLayoutParams();
        int width = getWindowManager().getDefaultDisplay().getWidth();//屏幕宽度
        // Integer division happens first, so a width of 1085 gives a dial 108 * 8 = 864 tall and
        // 108 * 10 = 1080 wide.
        layoutParams.height = width / 10 * 8;
        layoutParams.width = width / 10 * 10;


        ctpbAirProgress.setOnTouchIndex(new CircularTextProgressBar.onTouchIndex() {
            @Override
            public void onTouchindex(int index) {
                // On -1 the text is reset to the last picked temperature and temp is left
                // unchanged.
                if (index == -1) {
                    Integer integer = listTemperature.get(lastIndex);
                    tvAirTemperature.setText(integer + "");
                } else {
                    // Storing the index lets a later -1 restore it; index 5 shows 21 and sets temp
                    // to "05".
                    lastIndex = index;
                    Integer integer = listTemperature.get(lastIndex);
                    tvAirTemperature.setText(integer + "");

                    //获取温度
                    temp = wendus[lastIndex];

                }
            }

            @Override
            public void onIndex(int index) {
                // The index is ignored, and the command is built from the fields as they stand,
                // temp included.
                requestData();
            }
        });

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "digital-7.ttf");
        tvAirTemperature.setTypeface(typeFace);
    }

    /**
     * Builds the command from the stored fields and sends it with the device's type id. Power on,
     * mode 1, dial index 5, fan 2 and direction 0 give "1" + "1" + "05" + "2" + "0" = "110520";
     * power off always sends "000000", keeping the other fields for the next power on.
     */
    private void requestData() {
        String inst;
        if (onOff.equals("0")) {
            inst = "000000";
        } else {
            inst = onOff + mode + temp + fan_only + fan_direction;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inst", inst);
            jsonObject.put("type_id", deviceInfo.getType_id());
            // The indicator opened here is closed by onGWChangeDeviceStatusSuccess or
            // onGWChangeDeviceStatusError.
            showLoading(true);

            LogUtil.e("inst===" + inst);
            DeviceState deviceState = new DeviceState();
            deviceState.setDeviceId(deviceInfo.getDevice_id());
            deviceState.setDeviceStatus(jsonObject);
            // The gateway serial comes from shared preferences; the request carries both the
            // device id and deviceInfo's ID.
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(), deviceState, deviceInfo.getID());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The switch on view id picks the action for each of the eight clickable views.
     */
    @OnClick({R.id.bt_xuexi, R.id.bt_end, R.id.iv_ari_on, R.id.iv_ari_off, R.id.tv_air_power, R.id.tv_air_moshi, R.id.tv_air_fengliang, R.id.tv_air_fengxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_xuexi:
                // isStudy() flips the flag and returns the new value, so the button alternates
                // between the red and white look on each tap.
                if (isStudy()) {
                    btXuexi.setText("红外学习中...");
                    btXuexi.setTextColor(getResources().getColor(R.color.MyRed));
                } else {
                    btXuexi.setText("红外学习");
                    btXuexi.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case R.id.bt_end:
                // Sets the flag directly, so the next study tap turns studying on no matter how
                // many taps came before.
                isStudy = false;
                btXuexi.setText("红外学习");
                btXuexi.setTextColor(getResources().getColor(R.color.white));
                break;
            // Power on resends the last mode, temperature and fan settings with it, since
            // requestData always uses the stored fields.
            case R.id.iv_ari_on:
                onOff = "1";
                requestData();

                break;
            case R.id.iv_ari_off:
                onOff = "0";
                requestData();
                break;
            case R.id.tv_air_power:
                // Opens the power detail screen with the device name, id and gateway serial.
                Intent intent = new Intent(this, PowerInfoActivity.class);
                intent.putExtra("device_name",deviceInfo.getDevice_name());
                intent.putExtra("device_id",deviceInfo.getDevice_id());
                intent.putExtra("sn",SharePreferenceUtils.getBaiweiSn());
                startActivity(intent);
                break;
            case R.id.tv_air_moshi://模式
                // One dialog is shared by the three pickers; its content is replaced each time,
                // and the listener is set again so a pick writes the field of the picker that
                // opened it.
                if (commonListDialog == null) {
                    commonListDialog = new CommonListDialog(this, moshi);
                } else {
                    commonListDialog.setContent(moshi);
                }
                commonListDialog.show();
                // The position becomes the stored digit, and the request goes out before any label
                // changes.
                commonListDialog.setOnLvItemOnClickListener(new CommonListDialog.OnLvItemOnClickListener() {
                    @Override
                    public void onClickListener(View view, int position, String itemContent) {
                        commonListDialog.dismiss();
                        mode = String.valueOf(position);
                        requestData();
                    }
                });
                break;
            case R.id.tv_air_fengliang://风量
                // Unlike the mode branch, this builds the dialog without content and then always
                // loads fengliang through setContent.
                if (commonListDialog == null) {
                    commonListDialog = new CommonListDialog(this);
                }
                commonListDialog.setContent(fengliang);
                commonListDialog.show();
                commonListDialog.setOnLvItemOnClickListener(new CommonListDialog.OnLvItemOnClickListener() {
                    @Override
                    public void onClickListener(View view, int position, String itemContent) {
                        commonListDialog.dismiss();
                        fan_only = String.valueOf(position);
                        requestData();
                    }
                });
                break;
            case R.id.tv_air_fengxiang://风向
                if (commonListDialog == null) {
                    commonListDialog = new CommonListDialog(this);
                }
                commonListDialog.setContent(fengxiang);
                commonListDialog.show();
                commonListDialog.setOnLvItemOnClickListener(new CommonListDialog.OnLvItemOnClickListener() {
                    @Override
                    public void onClickListener(View view, int position, String itemContent) {
                        commonListDialog.dismiss();
                        fan_direction = String.valueOf(position);
                        requestData();
                    }
                });
                break;
        }
    }

    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> list) {
        closeLoading();
    }

    @Override
    public void onGWBtnDataIsStudySuccess(ArrayList<DataTramsportBean> dataTramsportBeans) {
        closeLoading();
    }

    @Override
    public void onGWBtnIsStudyError(String message) {
        closeLoading();
    }

    /**
     * Reads power and online state for this device from the reply; entries for other ids are
     * skipped, and an entry missing a key is logged while the loop goes on to the next.
     */
    @Override
    public void onGWDevStateSuccess(JSONArray device_list) {
        closeLoading();
        if (device_list != null) {
            for (int i = 0; i < device_list.length(); i++) {
                try {
                    JSONObject jsonObject = device_list.getJSONObject(i);
                    int device_id = jsonObject.getInt("device_id");
                    if (device_id == deviceInfo.getDevice_id()) {
                        JSONObject device_status = jsonObject.getJSONObject("device_status");
                        int power = device_status.getInt("power");
                        // power is divided by 1000 for display: 1500 becomes 1.5 and is shown as
                        // "1.5kw".
                        float fpower = power * 1.0f / 1000f;
                        String sPower = String.valueOf(fpower) + "kw";
                        tvAirPowernum.setText(sPower);


                        // Only the exact string "offline" triggers the toast; any other state is
                        // ignored.
                        String state = device_status.getString("state");//offline为离线
                        if (TextUtils.equals("offline", state)) {
                            Toasts.showShort(this, "设备离线");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onGWDevStateError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

    /**
     * Refreshes the three labels from the values just sent rather than from device_status; the
     * temperature text was already set by the dial.
     */
    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject device_status) {
        closeLoading();
        int modeInt = Integer.parseInt(mode);
        int fengliangInt = Integer.parseInt(fan_only);
        int fengxiangInt = Integer.parseInt(fan_direction);


        // Index 0 gets the setting's word appended, so mode 0 shows moshi[0] followed by "模式"
        // while mode 2 shows moshi[2] alone; the same rule applies to the two fan labels.
        tvAirMoshi.setText(modeInt == 0 ? moshi[modeInt] + "模式" : moshi[modeInt]);//模式
        tvAirFengliang.setText(fengliangInt == 0 ? fengliang[fengliangInt] + "风量" : fengliang[fengliangInt]);//风量
        tvAirFengxiang.setText(fengxiangInt == 0 ? fengxiang[fengxiangInt] + "风向" : fengxiang[fengxiangInt]);//风向
    }

    @Override
    public void onGWChangeDeviceStatusError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }


    /**
     * Study toggle state; false is idle, and the study button's text and color follow it.
     */
    private boolean isStudy = false;

    /**
     * Flips the flag before returning it, so two calls bring it back to where it started; only the
     * bt_xuexi branch calls it.
     */
    public boolean isStudy() {
        isStudy = isStudy ? false : true;
        return isStudy;
    }
}
