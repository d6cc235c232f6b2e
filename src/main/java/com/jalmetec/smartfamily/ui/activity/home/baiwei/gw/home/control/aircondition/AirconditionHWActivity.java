/*
 * Shows an air conditioner remote built from learned infrared keys and sends the chosen key to the
 * gateway. Every command is a key index: 1 and 2 are power on and off; 3–17, 18–32 and 33–47 are
 * cooling, heating and auto at 16–30 degrees; 48 is health and 49 is sleep. hashMap holds whether
 * each index is learned (0 or 1), and hashMapName holds its name. onCreate reads the device,
 * initView builds the temperature dial, and initData seeds both maps and starts the learned-state
 * and device-state queries, whose callbacks update the maps, the button looks and the power
 * reading. Dial picks and clicks compute an index, refuse unlearned ones with a toast, and pass
 * the rest to requestData.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.aircondition;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.jalmetec.smartfamily.bean.BtnStudyIRSerializableBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百味中控有红外的空调控制界面
 */
public class AirconditionHWActivity extends BWBaseActivity implements IGWBtnIsStudyListener,IGWDevStateListener,IGWChangeDeviceStatusListener
{

    @Bind(R.id.ctpb_air_progress)
    CircularTextProgressBar ctpbAirProgress;
    @Bind(R.id.tv_air_temperature)
    TextView tvAirTemperature;
    @Bind(R.id.iv_air_moshiicon)
    ImageView ivAirMoshiicon;
    @Bind(R.id.tv_air_moshiname)
    TextView tvAirMoshiname;
    @Bind(R.id.ll_air_moshi)
    LinearLayout llAirMoshi;
    @Bind(R.id.tv_air_powernum)
    TextView tvAirPowernum;
    @Bind(R.id.tv_air_power)
    TextView tvAirPower;
    @Bind(R.id.iv_air_on)
    ImageView ivAirOn;
    @Bind(R.id.iv_air_off)
    ImageView ivAirOff;
    @Bind(R.id.tv_air_health)
    TextView tvAirHealth;
    @Bind(R.id.tv_air_sleep)
    TextView tvAirSleep;
    /**
     * The dial index last touched while dragging. It is shown again when the finger lifts, because
     * the release event carries index -1 instead of a position.
     */
    private int lastIndex = 0;
    private boolean isIR;//是否是分体式
    private DeviceInfo deviceInfo;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;//控制设备模式

    /**
     * moshi_icon and moshi_name are indexed by currentIndex % 3: 0 is cooling, 1 heating and 2
     * auto, matching the order of the mode blocks in name.
     */
    private int[] moshi_icon = {R.mipmap.xuehua, R.mipmap.zhire, R.mipmap.ic_shuaxin};
    private String[] moshi_name = {"制冷", "制热", "自动"};
    /**
     * Counts mode-button presses and only ever grows. Its remainder mod 3 is the mode, so the
     * screen starts in cooling.
     */
    private int currentIndex = 0;
    private HashMap<Integer, Integer> hashMap = new HashMap<>();//保存 是否学习过 的集合
    private HashMap<Integer, String> hashMapName = new HashMap<>();//保存 按钮对应名字 的集合
    /**
     * Temperatures 16 to 30, so a dial index 0–14 gives its temperature through
     * listTemperature.get(index).
     */
    private ArrayList<Integer> listTemperature;//温度的集合

    /**
     * Dial position 0–14 of the last completed pick, combined with the mode to build the key
     * index. It starts at 0, which is 16 degrees.
     */
    public int temperatureIndex = 0;

    /**
     * Default names of keys 1 to 49 in order: name[i] belongs to key index i + 1. For example,
     * name[2] "制冷16" is key 3, and name[21] "制热20" is key 22.
     */
    private String[] name = new String[]{"电源开", "电源关",
            "制冷16", "制冷17", "制冷18", "制冷19", "制冷20", "制冷21", "制冷22", "制冷23", "制冷24", "制冷25", "制冷26", "制冷27", "制冷28", "制冷29", "制冷30",
            "制热16", "制热17", "制热18", "制热19", "制热20", "制热21", "制热22", "制热23", "制热24", "制热25", "制热26", "制热27", "制热28", "制热29", "制热30",
            "自动16", "自动17", "自动18", "自动19", "自动20", "自动21", "自动22", "自动23", "自动24", "自动25", "自动26", "自动27", "自动28", "自动29", "自动30",
            "健康", "睡眠"
    };




    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aircondition_hw);
        ButterKnife.bind(this);
        Intent intent= getIntent();
        // deviceInfo must be present in the intent; its name, device id and ID are read throughout
        // the screen.
        deviceInfo= (DeviceInfo) intent.getSerializableExtra("deviceInfo");
        isIR=intent.getBooleanExtra("isIR",false);
        String title=deviceInfo.getDevice_name();
        setTitle(title);
        initView();
        initData();
        // Only non-IR devices get live power reports. For IR devices the power reading and the
        // power link are hidden instead.
        if(!isIR)
        {//如果是中央空调的则注册监听器
            registerDevStateListener();
        }
        else
        {
            tvAirPowernum.setVisibility(View.GONE);
            tvAirPower.setVisibility(View.GONE);
        }
    }

    private void initData()
    {
        // Seeds keys 1–49 as unlearned with their default names before any server answer. This way
        // every hashMap.get on these keys finds a value, and an unlearned key shows the toast.
        for(int i=0;i<49;i++)
        {
            hashMap.put(i+1,0);
            hashMapName.put(i+1,name[i]);
        }
        // The loading view opened here is closed by the learned-state callbacks.
        showLoading(true);
        changeDeviceStatusModel=new GWChangeDeviceStatusModel(this);
        GWBtnIsStudyModel getBtnStudyModel=new GWBtnIsStudyModel(this);
        getBtnStudyModel.requestData(deviceInfo.getDevice_id(),false);
        //中央空调的查询功率
        GWDevStateModel devStateModel=new GWDevStateModel(this);
        List<Integer> list=new ArrayList<>();
        list.add(deviceInfo.getDevice_id());
        // The state query is sent for both device kinds; its success handler fills in the power
        // text.
        devStateModel.requestData(list);
    }

    private void initView()
    {
        // Fifteen labels "16" to "30". Position i - 16 in both texts and listTemperature holds
        // temperature i, so dial indexes and list indexes agree.
        String[] texts = new String[15];
        listTemperature = new ArrayList<>();
        for (int  i = 16; i < 31; i++)
        {
            texts[i - 16] = "" + i;
            listTemperature.add(i);
        }
        //设置文字
        ctpbAirProgress.addTexts(texts);
        //设置文字颜色
        ctpbAirProgress.setTextColor(getResources().getColor(R.color.black));
        //设置文字大小
        ctpbAirProgress.setTextSize(30);
        //设置大⚪环颜色
        ctpbAirProgress.setColor(getResources().getColor(R.color.color_6ebb51));
        //设置大⚪环宽度
        ctpbAirProgress.setStrokeWidth(60);
        ctpbAirProgress.setStrokeLine(10);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ctpbAirProgress.getLayoutParams();
        // Integer division rounds down to a multiple of ten. For a 1080 px wide screen the dial is
        // 1080/10*8 = 864 high and 1080 wide; for 1085 px the width also becomes 1080.
        layoutParams.height = this.getWindowManager().getDefaultDisplay().getWidth()/10*8;//高度设置为屏幕宽度的0.8
        layoutParams.width = this.getWindowManager().getDefaultDisplay().getWidth()/10*10;//宽度设置为屏幕宽度

        ctpbAirProgress.setOnTouchIndex(new CircularTextProgressBar.onTouchIndex()
        {
            // Fires while the finger moves over the dial. It only updates the displayed number; no
            // command is sent from here.
            @Override
            public void onTouchindex(int index)
            {
                if(index==-1)
                {//index为-1 表示手指放开
                    Integer temperature = listTemperature.get(lastIndex);
                    tvAirTemperature.setText("" + temperature);
                }
                else
                {
                    lastIndex = index;
                    Integer temperature = listTemperature.get(index);
                    tvAirTemperature.setText("" + temperature);
                }
            }

            // Called with the chosen dial index; sends the code for the current mode at that
            // temperature. The key is mode*15 + index + 3, so heating (mode 1) at 20 degrees
            // (index 4) gives 15 + 4 + 3 = 22, named "制热20".
            @Override
            public void onIndex(int index)
            {
                temperatureIndex = index;
                int j=currentIndex%3;
                if(hashMap.get(j*15+temperatureIndex+3)==0)
                {
                    Toasts.showShort(AirconditionHWActivity.this,"该按键未学习!");
                }
                else
                {
                    requestData(j*15+temperatureIndex+3);
                }
            }
        });
        //自定义字体类型
        Typeface typeface = Typeface.createFromAsset(getAssets(), "digital-7.ttf");
        tvAirTemperature.setTypeface(typeface);
    }

    /**
     * 注册监听设备状态上报
     */
    private void registerDevStateListener()
    {
        // Listens for control_mgmt device_state_report messages. Reports whose device_id differs
        // from this screen's device are ignored.
        registerBWListener("control_mgmt", "device_state_report", new onBWListener()
        {
            @Override
            public void timeout()
            {
            }

            @Override
            public void onResponse(JSONObject jsonResults)
            {
                LogUtil.i(jsonResults);
                // A missing power or state key throws JSONException, which is only logged. If only
                // state is missing, the power text has already been updated.
                try
                {
                    JSONObject device = jsonResults.optJSONObject("device");
                    int device_id = device.optInt("device_id");
                    JSONObject jsonObjectDeviceStatus = device.optJSONObject("device_status");
                    if(deviceInfo.getDevice_id() == device_id)
                    {
                        int power = jsonObjectDeviceStatus.getInt("power");
                        // The reported power is divided by 1000 and given a "kw" suffix, so 1500
                        // becomes "1.5kw".
                        String powerStr= String.valueOf((float)power*1.0f/1000.0f)+"kw";
                        tvAirPowernum.setText(powerStr);
                        String state = jsonObjectDeviceStatus.getString("state");
                        if(TextUtils.equals("offline",state))
                        {
                            Toasts.showShort(AirconditionHWActivity.this,"设备离线");
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A single handler for all seven bound views, told apart by view id.
     */
    @OnClick({R.id.tv_air_power, R.id.iv_air_on, R.id.iv_air_off, R.id.ll_air_moshi, R.id
            .tv_air_health, R.id.tv_air_sleep, R.id.tv_air_more})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_air_power:
                Intent intent = new Intent(this, PowerInfoActivity.class);
                intent.putExtra("device_name", deviceInfo.getDevice_name());
                intent.putExtra("device_id", deviceInfo.getDevice_id());
                intent.putExtra("sn", SharePreferenceUtils.getBaiweiSn());
                startActivity(intent);
                break;
            // Key 1 is power on and key 2 is power off. Like every command key, each is sent only
            // once hashMap marks it as learned.
            case R.id.iv_air_on:
                if(hashMap.get(1)==0)
                {
                    Toasts.showShort(AirconditionHWActivity.this,"该按键未学习!");
                }
                else
                {
                    requestData(1);
                }
                break;
            case R.id.iv_air_off:
                if(hashMap.get(2)==0)
                {
                    Toasts.showShort(AirconditionHWActivity.this,"该按键未学习!");
                }
                else
                {
                    requestData(2);
                }
                break;
            case R.id.ll_air_moshi:
                {
                    // Each press moves to the next mode (cooling → heating → auto → cooling) and
                    // updates the icon and label. It then sends that mode's code for the current
                    // dial temperature at once. For example, going from auto (currentIndex 2) to
                    // cooling at index 0 gives 0*15 + 0 + 3 = 3.
                    currentIndex++;
                    int j=currentIndex%3;
                    ivAirMoshiicon.setBackgroundResource(moshi_icon[j]);
                    tvAirMoshiname.setText(moshi_name[j]);
                    if(hashMap.get(j*15+temperatureIndex+3)==0)
                    {
                        Toasts.showShort(AirconditionHWActivity.this,"该按键未学习!");
                    }
                    else
                    {
                        requestData(j*15+temperatureIndex+3);
                    }
                }
                break;
            case R.id.tv_air_health:
                if(hashMap.get(48)==0)
                {
                    Toasts.showShort(AirconditionHWActivity.this,"该按键未学习!");
                }
                else
                {
                    requestData(48);
                }
                break;
            case R.id.tv_air_sleep:
                if(hashMap.get(49)==0)
                {
                    Toasts.showShort(AirconditionHWActivity.this,"该按键未学习!");
                }
                else
                {
                    requestData(49);
                }
                break;
            // Hands the learned flags and key names to the custom-button screen inside a
            // serializable bean.
            case R.id.tv_air_more:
                Intent intentAir = new Intent(this, AirCustomBtnActivity.class);
                intentAir.putExtra("deviceInfo",deviceInfo);
                BtnStudyIRSerializableBean btnStudySerializableBean = new BtnStudyIRSerializableBean();
                btnStudySerializableBean.setHashMap(hashMap);
                btnStudySerializableBean.setHashMapName(hashMapName);
                intentAir.putExtra("BtnStudyIRSerializableBean", btnStudySerializableBean);
                startActivity(intentAir);
                break;
        }
    }

    /**
     * Sends {name, index} for the key as the device status, addressed through the stored gateway
     * sn. The loading view opened here is closed by onGWChangeDeviceStatusSuccess or
     * onGWChangeDeviceStatusError.
     */
    private void requestData(final int index)
    {
        JSONObject jsonObject=new JSONObject();
        try
        {
            jsonObject.put("name",hashMapName.get(index));
            jsonObject.put("index",index);
            LogUtil.e("jsonObject====" + jsonObject.toString());
            showLoading(true);
            DeviceState deviceState=new DeviceState();
            deviceState.setDeviceId(deviceInfo.getDevice_id());
            deviceState.setDeviceStatus(jsonObject);
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(),deviceState,deviceInfo.getID());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Merges the server's learned flags into hashMap. A server name is kept only for a key not
     * already present, so keys 1–49 keep their default names while extra keys are added with the
     * names the server gives.
     */
    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> dataList)
    {
        closeLoading();
        for(int i=0;i<dataList.size();i++)
        {
            InfraRedBean infraRedBean=dataList.get(i);
            int isstudy = infraRedBean.getIsstudy();
            int index = infraRedBean.getIndex();
            String name = infraRedBean.getName();
            if(hashMap.containsKey(index))
            {
                hashMap.put(index,isstudy);
            }
            else
            {
                hashMap.put(index,isstudy);
                hashMapName.put(index,name);
            }
        }
        setBtnBG();
    }

    @Override
    public void onGWBtnDataIsStudySuccess(ArrayList<DataTramsportBean> dataList)
    {
        closeLoading();
    }

    @Override
    public void onGWBtnIsStudyError(String message)
    {
        closeLoading();
        Toasts.showShort(this, message);
    }

    /**
     * Switches the power, health and sleep buttons to their learned look when their flag is
     * exactly 1. It never resets a button, so a flag that later drops to 0 leaves the earlier look
     * in place.
     */
    public void setBtnBG()
    {
        if(hashMap.get(1)==1)
        {
            ivAirOn.setBackgroundResource(R.drawable.nokaib);
        }
        if(hashMap.get(2)==1)
        {
            ivAirOff.setBackgroundResource(R.drawable.offb);
        }
        if(hashMap.get(48)==1)
        {
            tvAirHealth.setBackgroundResource(R.drawable.ellipse_white_green_selector);
            tvAirHealth.setTextColor(getResources().getColorStateList(R.color.green_white_selector));
        }
        if(hashMap.get(49)==1)
        {
            tvAirSleep.setBackgroundResource(R.drawable.ellipse_white_green_selector);
            tvAirSleep.setTextColor(getResources().getColorStateList(R.color.green_white_selector));
        }
    }

    @Override
    public void onGWDevStateSuccess(JSONArray devArray)
    {
        // Each element is parsed in its own try block, so a malformed entry is logged and the loop
        // goes on with the remaining devices.
        if(devArray!=null)
        {
            for(int i=0;i<devArray.length();i++)
            {
                try
                {
                    JSONObject jsonObjectDevice = devArray.getJSONObject(i);
                    int device_id = jsonObjectDevice.getInt("device_id");
                    if(device_id==deviceInfo.getDevice_id())
                    {
                        JSONObject jsonObjectDeviceStatus = jsonObjectDevice.getJSONObject("device_status");
                        int power = jsonObjectDeviceStatus.getInt("power");
                        // Same conversion as the live report: the value divided by 1000 plus "kw",
                        // e.g. 2000 becomes "2.0kw".
                        String powerStr= String.valueOf((float)power*1.0f/1000.0f)+"kw";
                        tvAirPowernum.setText(powerStr);
                        String state = jsonObjectDeviceStatus.getString("state");
                        if(TextUtils.equals("offline",state))
                        {
                            Toasts.showShort(this,"设备离线");
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A failed state query leaves the power text as it was and shows nothing.
     */
    @Override
    public void onGWDevStateError(String message)
    {

    }

    /**
     * Closes the loading view opened by requestData; the status returned by the gateway is not
     * used here.
     */
    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject deviceStatusJson)
    {
        closeLoading();
    }

    @Override
    public void onGWChangeDeviceStatusError(String message)
    {
        closeLoading();
        Toasts.showShort(this, message);
    }
}
