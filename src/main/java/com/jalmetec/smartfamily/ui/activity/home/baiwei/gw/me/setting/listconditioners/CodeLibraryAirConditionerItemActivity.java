/*
 * Lets the user page through the infrared code sets listed for one air conditioner brand, send
 * test commands with each one, and then hand the chosen code set on. onCreate reads the brand, the
 * page count and the device from the intent extras. It then picks the code set name for page 1,
 * builds the temperature dial, chooses the target device id, parses the built-in JSON library and
 * resolves the numeric type_id for that name. Every button, picker or dial event rebuilds a
 * six-character instruction from shared state fields and sends it with the current type_id. Paging
 * resets the controls and re-resolves type_id, and the right title-bar icon passes the final
 * type_id to the controller screen or back to the caller.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.listconditioners;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.DeviceControllerActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.CircularTextProgressBar;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.City;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.CommonListDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for change-status results so that the GWChangeDeviceStatusModel created in requestData
 * can report back. Both callbacks end the loading state that requestData starts.
 */
public class CodeLibraryAirConditionerItemActivity extends BWBaseActivity implements IGWChangeDeviceStatusListener {


    @Bind(R.id.iv_ari_on)
    ImageView ivAriOn;
    @Bind(R.id.iv_ari_off)
    ImageView ivAriOff;
    /**
     * A circular dial with fifteen labels running from 16 to 30. initView configures it, and its
     * two callbacks update temp and send commands.
     */
    @Bind(R.id.ctpb_air_progress)
    CircularTextProgressBar ctpbAirProgress;
    /**
     * Shows the selected degrees in the digital-7 font that initView loads. The dial callbacks and
     * Initialization write it.
     */
    @Bind(R.id.tv_air_temperature)
    TextView tvAirTemperature;
    @Bind(R.id.tv_air_du)
    TextView tvAirDu;
    @Bind(R.id.fenge)
    ImageView fenge;
    /**
     * These three labels show the current mode, fan speed and fan direction picks. Initialization
     * resets them to the first entry of each picker list.
     */
    @Bind(R.id.tv_air_moshis)
    TextView tvAirMoshis;
    @Bind(R.id.tv_air_fengliangs)
    TextView tvAirFengliangs;
    @Bind(R.id.tv_air_fengxiangs)
    TextView tvAirFengxiangs;
    @Bind(R.id.zhongjian)
    RelativeLayout zhongjian;
    @Bind(R.id.tv_air_moshi)
    TextView tvAirMoshi;
    @Bind(R.id.tv_air_fengliang)
    TextView tvAirFengliang;
    @Bind(R.id.tv_air_fengxiang)
    TextView tvAirFengxiang;
    @Bind(R.id.the_previous)
    TextView thePrevious;
    @Bind(R.id.tv_next)
    TextView tvNext;
    /**
     * Shows the page as current/nums, for example 3/7. It is updated on every page change.
     */
    @Bind(R.id.tv_num)
    TextView tvNum;
    /**
     * The page number, counting from 1, within the brand's name array. Paging keeps it between 1
     * and nums, and isType reads element current-1, so page 1 uses element 0.
     */
    private    int current=1;

    /**
     * One dialog is shared by the mode, fan speed and fan direction pickers and is created on
     * first use. Each picker replaces both its content and its item listener when it opens the
     * dialog.
     */
    private CommonListDialog commonListDialog;
    /**
     * The picked position in these picker lists is stored as the code digit. The order of each
     * array therefore has to match the codes in the field comments below; for example, position 1
     * of moshi sets mode "1".
     */
    private String[] moshi = new String[]{"自动模式", "制冷", "制热", "抽湿", "送风"};
    private String[] fengliang = new String[]{"自动风速", "低风", "中风", "高风"};
    private String[] fengxiang = new String[]{"自动风向", "一档", "二档", "三挡", "四挡", "五档"};
    /**
     * requestData joins onOff, mode, temp, fan_only and fan_direction into the instruction. Each
     * holds its code as text: one character, except temp, which has two.
     */
    private String onOff = "1";//开关机状态；1：打开，0：关闭。
    private String mode = "0";//模式；0：自动模式，1：制冷，2：制热，3：抽湿，4：送风。
    private String temp = "00";//温度 00-0E 依次表示16-30度。
    private String fan_only = "0";//风量；0：自动风速，1：低风，2：中风，3：高风。
    private String fan_direction = "0";//风向；0：自动风向，1：一档，2：二档，3：三挡，4：四挡，5：五档。
    /**
     * requestData creates a new one before every send, with this activity as the listener.
     */
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    /**
     * The numeric code set id parsed from the library's typeID for the current titlename. It is 0
     * until getDeviceid first finds a match, and it keeps its last value when a lookup finds no
     * match.
     */
    private int type_id;
    /**
     * The device passed as the "deviceInfo" extra. Deviceid reads its product_id and attributes,
     * each command sends its ID, and confirming forwards it.
     */
    private DeviceInfo deviceInfo;
    /**
     * The "sn" extra, forwarded unchanged on confirm. Commands themselves use the serial returned
     * by SharePreferenceUtils.getBaiweiSn().
     */
    private String sn;
    /**
     * Chooses how Deviceid finds mDeviceid: from deviceInfo itself when true, or from matching
     * stored devices when false. It is also forwarded on confirm in the non-controller path.
     */
    private boolean isMonomer;
    /**
     * When true, confirming opens the controller screen with the updated deviceInfo instead of
     * returning a result.
     */
    private boolean isController;
    /**
     * Degrees by dial index, 16 to 30, so index i shows 16+i. It is rebuilt each time initView
     * runs.
     */
    private ArrayList<Integer> listTemperature;
    /**
     * The device id placed in each DeviceState. Deviceid sets it, and it stays 0 when no device
     * qualifies.
     */
    private int mDeviceid;
    private Bundle bundle;
    /**
     * Stored IR devices that share deviceInfo's product_id and whose attribute is not "IR".
     * Deviceid collects them and searches them when isMonomer is false.
     */
    private ArrayList<DeviceInfo> list2;
    private DeviceInfoDao deviceInfoDao;
    /**
     * The parsed code library, one TypeBean per brand object. It is null until getTypeID runs, so
     * getDeviceid, which loops over it, must not run before getTypeID.
     */
    private ArrayList<TypeBean> lists;
    /**
     * The page count from the "nums" extra. It is the upper bound for current and the right side
     * of the tvNum text.
     */
    private int nums;
    /**
     * Temperature codes by dial index. Index 10 gives "0A", which the temp comment maps to 26
     * degrees, the same value that listTemperature shows at index 10.
     */
    private String[] wendus = new String[]{"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "0A", "0B", "0C", "0D", "0E"};
    /**
     * The last dial index that was accepted. The dial's -1 event shows it again, and
     * Initialization sets it back to 0.
     */
    private int lastIndex = 0;
    /**
     * The brand name from the City extra. It is the switch key in isType and the brand key in
     * getDeviceid, so it has to equal one of the case labels and one library brand string exactly.
     */
    private String cityName;
    /**
     * The code set name for the current page. It is shown as the screen title and matched against
     * typeName in the library to find type_id.
     */
    private String titlename;
    /**
     * Per-brand page lists: page n shows element n-1. An element only yields a type_id when it
     * equals, character for character, a typeName under the matching brand in getIRCodeLibACData.
     * The length of a brand's array also bounds how many pages can be indexed for it.
     */
    private String[] aokeshi = new String[]{"奥克斯1", "奥克斯4", "奥克斯7", "奥克斯6", "奥克斯2"};
    private String[] aokema = new String[]{"澳柯玛1", "澳柯玛2", "澳柯玛3"};
    private String[] boerka = new String[]{"波尔卡"};
    private String[] boyin = new String[]{"明星波音"};
    private String[] chunlan = new String[]{"春兰1", "春兰2", "春兰1R"};
    private String[] changhong = new String[]{"长虹2", "长虹3", "长虹4", "长虹5"};
    private String[] dongyuan = new String[]{"东元3"};
    private String[] dongzhi = new String[]{"东芝1", "东芝8", "东芝4", "东芝7"};
    private String[] dajin = new String[]{"大金5", "大金1", "大金6", "大金3"};
    private String[] dake = new String[]{"达可"};
    private String[] fushitong = new String[]{"富士通3开机", "富士通5开机"};
    private String[] feilu = new String[]{"飞鹿2"};
    private String[] GMCC = new String[]{"GMCC三菱重工(09nv)"};
    private String[] guanyuan = new String[]{"冠远"};
    private String[] gelanshi = new String[]{"格兰仕2", "格兰仕(GZ-S0GB)", "格兰仕3"};
    private String[] getli = new String[]{"格力6", "格力10", "格力5", "格力7", "格力9", "格力YAD0F", "格力8"};
    private String[] hualing = new String[]{"华凌2"};
    private String[] huabao = new String[]{"华宝4", "华宝3", "华宝6"};
    private String[] huamei = new String[]{"华美"};
    private String[] huierpu = new String[]{"华凌2"};
    private String[] huaerpu = new String[]{"惠而浦(ZH/HZ-01)"};
    private String[] haixin = new String[]{"海信三菱1", "海信HSN", "海信1", "海信RCH-2609"};
    private String[] haier = new String[]{"海尔7", "海尔2", "海尔6", "海尔9", "海尔10", "海尔5", "海尔4", "海尔10R"};
    private String[] jipusheng = new String[]{"吉普生"};
    private String[] kaili = new String[]{"开利3", "开利2"};
    private String[] kelong = new String[]{"科龙4", "科龙5"};
    private String[] LG = new String[]{"LG2"};
    private String[] lehua = new String[]{"乐华"};
    private String[] lanbo = new String[]{"蓝波2", "蓝波8"};
    private String[] meidi = new String[]{"美的3", "美的(RNO2MBG)", "美的4"};
    private String[] meiling = new String[]{"美菱1"};
    private String[] maikeweier = new String[]{"麦克维尔"};
    private String[] rili = new String[]{"日立2", "日立8", "日立3"};
    private String[] ronghshida = new String[]{"荣事达"};
    private String[] sanxing = new String[]{"三星1", "三星2开机", "三星3开机", "三星KZWDB93(正常)", "TCL三星1"};
    private String[] sanyang = new String[]{"三洋nec1", "三洋nec2", "三洋4", "三洋nec3", "三洋nec3(电源)", "三洋nec5", "三洋三菱1"};
    private String[] sanling = new String[]{"三菱8", "三菱10", "三菱12", "三菱388", "三菱4", "三菱7", "三菱电机3", "三菱重工(09nv)", "三菱13", "三菱11", "三菱6", "三菱14"};
    private String[] shangling = new String[]{"上菱3", "上菱1", "上菱2"};
    private String[] shuanglu = new String[]{"双鹿"};
    private String[] songxia = new String[]{"松下1", "松下6(973)"};
    private String[] songge = new String[]{"松格1", "松格2"};
    private String[] suohua = new String[]{"索华1"};
    private String[] shouhua = new String[]{"首华"};
    private String[] TCL = new String[]{"TCL2", "TCL1", "TCL3"};
    private String[] tianyuan = new String[]{"天元"};
    private String[] wanshiyi = new String[]{"万事益"};
    private String[] xianke = new String[]{"先科2"};
    private String[] xiapu = new String[]{"夏普声宝3", "夏普声宝4"};
    private String[] xinge = new String[]{"新格on"};
    private String[] xinke = new String[]{"新科2", "新科5", "新科7"};
    private String[] xinnuo = new String[]{"新诺"};
    private String[] xinfei = new String[]{"新飞2", "新飞1"};
    private String[] York = new String[]{"York2"};
    private String[] yilaikesi = new String[]{"伊莱克斯", "伊莱克斯3"};
    private String[] yuesuo = new String[]{"曰索"};
    private String[] yuetu = new String[]{"月兔"};
    private String[] yingyan = new String[]{"迎燕"};
    private String[] zhigao = new String[]{"志高(ZH/JT-03)"};

    /**
     * Reads the extras, then runs the setup steps in an order in which each step depends on fields
     * set by the one before.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aircondition_codelibrary);
        // Binding must come before any view field is used, and isType, initView and the tvNum
        // update all use view fields.
        ButterKnife.bind(this);
        // The caller must pass extras containing "deviceInfo" and a "City" object. Both are
        // dereferenced without checks, deviceInfo later in Deviceid and city on the next lines.
        Bundle bundle2 = getIntent().getExtras();
         deviceInfo = (DeviceInfo) bundle2.getSerializable("deviceInfo");
          sn = bundle2.getString("sn");
          nums=bundle2.getInt("nums");
        isMonomer = bundle2.getBoolean("isMonomer");
        isController = bundle2.getBoolean("isController");
        //设置右侧图标
        setRightLayout(R.mipmap.gou);
        City city= (City) bundle2.getSerializable("City");
        cityName = city.getCityName();
        // isType needs both cityName and current, so it runs after they are set. It fills
        // titlename and sets the title for page 1.
        isType();
        // At start the page text reads "1/" followed by nums, for example 1/4.
        tvNum.setText(current+"/"+nums);
        initView();
        // Deviceid reads stored devices to choose mDeviceid, so commands have a target before the
        // first send.
        Deviceid();
        // getTypeID fills lists, and only after that can getDeviceid search it for titlename.
        // Swapping these two calls would make getDeviceid loop over a null list.
        getTypeID();
        getDeviceid();


    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        // In controller mode the existing DeviceInfo gets the new type_id and the controller
        // screen opens. Otherwise a new IR DeviceModel is handed back to the add-device flow.
        if (isController) {
            Intent intent = new Intent(getBaseContext(), DeviceControllerActivity.class);
            // The type_id written here is whatever getDeviceid last resolved for the page on
            // screen, turned into text, so 100065 becomes "100065". The change is made on the
            // deviceInfo object that is then passed in the bundle.
            deviceInfo.setType_id(type_id+"");
            bundle = new Bundle();
            bundle.putString("title", deviceInfo.getDevice_name());
            bundle.putString("sn", sn);
            bundle.putInt("1", 1);
            bundle.putSerializable("DeviceInfo", deviceInfo);
            intent.putExtras(bundle);
            startActivity(intent);
            // finish removes this screen from the back stack, so pressing back on the controller
            // screen skips the code set pages.
            finish();
        } else {
            // The model carries the product type IR, the chosen type_id as text and the product_id
            // taken from deviceInfo, for the caller to use when adding the device.
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.setProduct_type("IR");
            deviceModel.setType_id(type_id+"");
            deviceModel.setProduct_id(deviceInfo.getProduct_id());
            Intent intent = new Intent();
            bundle = new Bundle();
            bundle.putString("sn", sn);
            bundle.putSerializable("DeviceInfo", deviceInfo);
            bundle.putBoolean("isadd", true);
            bundle.putBoolean("isMonomer", isMonomer);
            bundle.putSerializable("deviceModel", deviceModel);
            intent.putExtras(bundle);
            // 88 is the air conditioner result the AddDeviceActivity that opened the code library
            // waits for; the brand list and the code library choice pass it on.
            setResult(88, intent);
            finish();
        }

    }

    private void initView() {
        // Each index gets the label 16+i and the value 16+i, so index 0 is 16 and index 14 is 30.
        // This matches the fifteen entries of wendus position by position.
        final String[] arrayOfString = new String[15];
        listTemperature = new ArrayList<>();
        for (int i = 16; i < 31; i++) {
            arrayOfString[i-16] = i + "";
            listTemperature.add(i);
        }
        ctpbAirProgress.addTexts(arrayOfString);
        ctpbAirProgress.setTextColor(getResources().getColor(R.color.black));
        ctpbAirProgress.setTextSize(30);
        ctpbAirProgress.setColor(getResources().getColor(R.color.color_6ebb51));
        ctpbAirProgress.setStrokeWidth(60);
        ctpbAirProgress.setStrokeLine(10);
        //获取对象布局参数
        RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) ctpbAirProgress.getLayoutParams();
        //设置对象高度
        localLayoutParams.height = getWindowManager().getDefaultDisplay().getWidth() / 10 * 8;
        // Height is 8/10 of the display width and width is all of it, and division comes first on
        // integers. A width of 1079 gives 107*8 = 856 for the height and 1070 for the width. A
        // width of 1080 gives 864 and 1080.
        localLayoutParams.width = (getWindowManager().getDefaultDisplay().getWidth() / 10 * 10);

        // onTouchindex only updates what is shown and the temp code. Only onIndex sends a command,
        // so changing the temperature costs one request per onIndex event, not one per touch
        // update.
        ctpbAirProgress.setOnTouchIndex(new CircularTextProgressBar.onTouchIndex() {
            @Override
            public void onTouchindex(int index) {
                // An index of -1 shows the last accepted index again and leaves temp and lastIndex
                // unchanged. For example, after index 4 the display returns to 20.
                if (index == -1) {
                    Integer integer2 = listTemperature.get(lastIndex);
                    tvAirTemperature.setText(integer2 + "");

                } else {
                    // Keeps the display and the code in step. Index 4 shows 20 and sets temp to
                    // "04", and index 14 shows 30 and sets temp to "0E".
                    lastIndex = index;
                    Integer temp = listTemperature.get(lastIndex);
                    tvAirTemperature.setText(temp + "");
                    // The field is qualified because the local named temp on the line above hides
                    // it; without the prefix the assignment would go to the Integer local.
                    CodeLibraryAirConditionerItemActivity.this.temp = wendus[lastIndex];
                }
            }

            @Override
            public void onIndex(int index) {
                //发送命令
                requestData();

            }


        });
        //设置字体
        Typeface face = Typeface.createFromAsset(getAssets(), "digital-7.ttf");
        // createFromAsset fails with an exception if digital-7.ttf is not in the assets folder.
        // The font is loaded again each time initView runs, including on every page change.
        tvAirTemperature.setTypeface(face);
    }

    /**
     * 发送模式等消息
     */
    private void requestData() {
        // Re-resolves type_id from the current titlename before every send.
        getDeviceid();
        // A new model is created for each send, with this activity registered to receive its
        // success or error callback.
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
        String inst;

        // Power off sends "000000" whatever the other fields hold, and those fields keep their
        // values for the next on command. Otherwise the instruction is onOff, mode, temp, fan_only
        // and fan_direction in that order: on, mode "1", temp "09", fan "2" and direction "0" give
        // "110920".
        if (onOff.equals("0")) {
            inst = "000000";
        } else {
            //设置指令
            inst = onOff + mode + temp + fan_only + fan_direction;
        }
        // The device status JSON holds the instruction string under "inst" and the code set id as
        // a number under "type_id".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inst", inst);
            jsonObject.put("type_id", type_id);
            // Loading is shown only after both puts succeed, and it is closed in
            // onGWChangeDeviceStatusSuccess or onGWChangeDeviceStatusError. If a put throws,
            // nothing is sent and no loading is shown.
            showLoading(true);
            DeviceState deviceState = new DeviceState();
            // mDeviceid, chosen by Deviceid, identifies the target device inside the state object.
            // deviceInfo.getID() goes to requestData as a separate third argument.
            deviceState.setDeviceId(mDeviceid);
            deviceState.setDeviceStatus(jsonObject);
            // The gateway serial comes from SharePreferenceUtils, not from the sn extra of this
            // screen.
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(), deviceState, deviceInfo.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The generated binder attaches listeners for these ids, and the switch below separates them
     * by view id.
     */
    @OnClick({R.id.iv_ari_on, R.id.iv_ari_off, R.id.tv_air_moshi, R.id.tv_air_fengliang, R.id.tv_air_fengxiang, R.id.the_previous, R.id.tv_next,R.id.tv_air_fengxiangs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ari_on:
                // Sends power on with the mode, temperature and fan values currently held, which
                // after paging are the defaults set by Initialization.
                onOff = "1";
                requestData();
                break;
            case R.id.iv_ari_off:
                // Only onOff changes, so the next on command brings back the previous mode,
                // temperature and fan settings.
                onOff = "0";
                requestData();
                break;
            case R.id.tv_air_moshi:
                // The mode picker may create the dialog with its list at construction time. When
                // the dialog already exists, the list is swapped in with setContent.
                if (commonListDialog == null)
                    commonListDialog = new CommonListDialog(this, moshi);
                else
                    commonListDialog.setContent(moshi);
                commonListDialog.show();
                // The listener is set again on every open because the dialog is shared between
                // pickers. Without this, a pick would run the listener of whichever picker opened
                // last and write the wrong field.
                commonListDialog.setOnLvItemOnClickListener(new CommonListDialog.OnLvItemOnClickListener() {
                    @Override
                    public void onClickListener(View view, int position, String itemContent) {
                        commonListDialog.dismiss();
                        // The position becomes the code digit. Position 2 sets mode "2", which the
                        // mode comment calls heating, and moshi[2] becomes the label. The label is
                        // set after the send starts, whatever the send's result.
                        mode = String.valueOf(position);
                        requestData();
                        tvAirMoshis.setText(moshi[position]);
                    }
                });

                break;
            case R.id.tv_air_fengliang:
                // Unlike the mode branch, this one always sets the content through setContent
                // after creating the dialog, and the effect is the same.
                if (commonListDialog == null) {
                    commonListDialog = new CommonListDialog(this);
                }
                commonListDialog.setContent(fengliang);
                commonListDialog.show();
                commonListDialog.setOnLvItemOnClickListener(new CommonListDialog.OnLvItemOnClickListener() {
                    @Override
                    public void onClickListener(View view, int position, String itemContent) {
                        commonListDialog.dismiss();
                        // Position 3 sets fan_only "3", high in the field comment. fengliang has
                        // four entries, so the code stays between "0" and "3".
                        fan_only = String.valueOf(position);
                        requestData();
                        tvAirFengliangs.setText(fengliang[position]);
                    }
                });

                break;
            case R.id.tv_air_fengxiang:
                if (commonListDialog == null) {
                    commonListDialog = new CommonListDialog(this);
                }
                commonListDialog.setContent(fengxiang);
                commonListDialog.show();
                commonListDialog.setOnLvItemOnClickListener(new CommonListDialog.OnLvItemOnClickListener() {
                    @Override
                    public void onClickListener(View view, int position, String itemContent) {
                        commonListDialog.dismiss();
                        // fengxiang has six entries, so positions 0 to 5 stay single digits and
                        // the instruction keeps its length of six characters.
                        fan_direction = String.valueOf(position);
                        requestData();
                        tvAirFengxiangs.setText(fengxiang[position]);
                    }
                });

                break;
            case R.id.the_previous:
                // current counts from 1, so page 1 has no previous page, and a toast is shown
                // without changing anything.
                if (current==1){
                    Toasts.showShort(getBaseContext(),"当前已经是第一页");
                }else {
                    current--;
                    tvNum.setText(current+"/"+nums);
                    // The if guards only isType. Initialization and getDeviceid run on every page
                    // change. Moving from page 3 to page 2 loads element 1 of the brand's name
                    // array, resets the controls and resolves the type_id for that name.
                    if (current<=nums)
                    isType();
                    //初始化状态
                       Initialization();
                       getDeviceid();
                }
                break;
            case R.id.tv_next:
                // Paging stops at nums. With nums set to 4, page 4 shows a toast and current stays
                // 4.
                if (current==nums){
                    Toasts.showShort(getBaseContext(),"当前已经最后一页");
                }else {
                    current++;
                    // The page text is updated before the name lookup, so it always shows the new
                    // page number. For example, going from page 2 to page 3 shows 3/nums and loads
                    // element 2.
                    tvNum.setText(current+"/"+nums);
                    if (current<=nums)
                    isType();
                     Initialization();
                     getDeviceid();
                }
                break;
        }
    }

    /**
     * A success needs no screen update, because the dial and labels already show what was sent, so
     * only the loading indicator is closed.
     */
    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject device_status) {
        closeLoading();
    }

    /**
     * On failure the loading indicator closes and the message from the model is shown as a short
     * toast. The state fields keep the values that failed to send.
     */
    @Override
    public void onGWChangeDeviceStatusError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }
    /**
     * Maps cityName and current to a code set name and puts it in the title. Each case reads
     * element current-1 of its brand's array, so page 1 takes element 0. A cityName that matches
     * no case leaves titlename unchanged before setTitle.
     */
    public void isType(){
        // Switching on a String calls hashCode on cityName, so a null brand name would throw here.
        switch (cityName){
            case "奥克斯":
                titlename=aokeshi[current-1];
                break;
            case "澳柯玛":
                titlename=aokema[current-1];
                break;
            case "波尔卡":
                titlename=boerka[current-1];
                break;
            case "波音":
                titlename=boyin[current-1];
                break;
            case "春兰":
                titlename=chunlan[current-1];
                break;
            // This case label is not a brand string in the library. Its array's names are listed
            // under a different brand there, and getDeviceid adds a second lookup under that brand
            // for this one value.
            case "初虹":
                titlename=changhong[current-1];
                break;
            case "东元":
                titlename=dongyuan[current-1];
                break;
            case "东芝":
                titlename=dongzhi[current-1];
                break;
            case "大金":
                titlename=dajin[current-1];
                break;
            case "达可":
                titlename=dake[current-1];
                break;
            case "富士通":
                titlename=fushitong[current-1];
                break;
            case "飞鹿":
                titlename=feilu[current-1];
                break;
            case "GMCC":
                titlename=GMCC[current-1];
                break;
            case "冠远":
                titlename=guanyuan[current-1];
                break;
            case "格兰仕":
                titlename=gelanshi[current-1];
                break;
            case "格力":
                titlename=getli[current-1];
                break;
            case "华凌":
                titlename=hualing[current-1];
                break;
            case "华宝":
                titlename=huabao[current-1];
                break;
            case "华美":
                titlename=huamei[current-1];
                break;
            case "海信":
                titlename=haixin[current-1];
                break;
            // The names in this branch have to match the typeName entries stored under the same
            // brand string in the library for a type_id to be found.
            case "惠而浦":
                titlename=huaerpu[current-1];
                break;
            case "海尔":
                titlename=haier[current-1];
                break;
            case "吉普生":
                titlename=jipusheng[current-1];
                break;
            case "开利":
                titlename=kaili[current-1];
                break;
            case "科龙":
                titlename=kelong[current-1];
                break;
            case "LG":
                titlename=LG[current-1];
                break;
            case "乐华":
                titlename=lehua[current-1];
                break;
            case "蓝波":
                titlename=lanbo[current-1];
                break;
            case "美的":
                titlename=meidi[current-1];
                break;
            case "美菱":
                titlename=meiling[current-1];
                break;
            case "麦克维尔":
                titlename=maikeweier[current-1];
                break;
            case "日立":
                titlename=rili[current-1];
                break;
            case "荣事达":
                titlename=ronghshida[current-1];
                break;
            case "三星":
                titlename=sanxing[current-1];
                break;
            case "三洋":
                titlename=sanyang[current-1];
                break;
            case "三菱":
                titlename=sanling[current-1];
                break;
            case "上菱":
                titlename=shangling[current-1];
                break;
            case "双鹿":
                titlename=shuanglu[current-1];
                break;
            case "松下":
                titlename=songxia[current-1];
                break;
            case "松格":
                titlename=songge[current-1];
                break;
            case "索华":
                titlename=suohua[current-1];
                break;
            case "首华":
                titlename=shouhua[current-1];
                break;
            case "TCL":
                titlename=TCL[current-1];
                break;
            case "天元":
                titlename=tianyuan[current-1];
                break;
            case "万事益":
                titlename=wanshiyi[current-1];
                break;
            case "先科":
                titlename=xianke[current-1];
                break;
            case "夏普":
                titlename=xiapu[current-1];
                break;
            case "新格":
                titlename=xinge[current-1];
                break;
            case "新科":
                titlename=xinke[current-1];
                break;
            case "新诺":
                titlename=xinnuo[current-1];
                break;
            case "新飞":
                titlename=xinfei[current-1];
                break;
            case "York":
                titlename=York[current-1];
                break;
            case "伊莱克斯":
                titlename=yilaikesi[current-1];
                break;
            case "曰索":
                titlename=yuesuo[current-1];
                break;
            case "月兔":
                titlename=yuetu[current-1];
                break;
            case "迎燕":
                titlename=yingyan[current-1];
                break;
            case "志高":
                titlename=zhigao[current-1];
                break;
        }
        // Runs after the switch whatever the outcome, so the title always shows the current value
        // of titlename.
        setTitle(titlename);
    }

     /**
      * Parses the built-in library into lists, one TypeBean per brand object, by passing each
      * element's JSON text to Gson. lists is replaced first, so if parsing fails it holds the
      * beans parsed before the failure, possibly none, and never stays null. The JSONException is
      * only printed.
      */
     public void getTypeID(){
          Gson gson = new Gson();
         TypeBean type;
         lists=new ArrayList<>();
         try {
             JSONArray myJsonObject=new JSONArray(getIRCodeLibACData());
             for (int i=0;i<myJsonObject.length();i++){
                 JSONObject jsonObject = myJsonObject.getJSONObject(i);
                  // Gson fills the TypeBean from the element's text. getDeviceid then reads brand,
                  // content, typeName and typeID from it through getters.
                  type=gson.fromJson(jsonObject.toString(),TypeBean.class);
                 lists.add(type);

             }



         } catch (JSONException e) {
             e.printStackTrace();
         }


     }
    /**
     * Sets type_id from the library entry whose brand equals cityName and whose typeName equals
     * titlename, parsing its typeID string, so "100065" becomes 100065. The scan does not stop at
     * a match, so a later match overwrites an earlier one. With no match at all, type_id keeps its
     * previous value, 0 the first time.
     */
    public  void getDeviceid(){
        for (int i=0;i<lists.size();i++){
            TypeBean typeBean = lists.get(i);
            String  brand = typeBean.getBrand();
            // equals is called on the bean's brand and typeName, so each library object needs both
            // keys present, or these calls would be made on null.
            if (brand.equals(cityName)){
                 List<TypeBean.ContentBean> content = typeBean.getContent();
                for (int j=0;j<content.size();j++){
                    TypeBean.ContentBean contentBean = content.get(j);
                     String typeName = contentBean.getTypeName();
                    if (typeName.equals(titlename)){
                        String typeID = contentBean.getTypeID();
                        // Integer.parseInt throws NumberFormatException for a typeID that is not a
                        // plain decimal number. Every typeID in the built-in library is six
                        // digits.
                        type_id=Integer.parseInt(typeID);
                    }
                }

            }

        }
        // The one cityName that has no brand of its own name in the library is looked up a second
        // time under the library brand that holds the names of its array. Without this pass,
        // type_id for that cityName would never be set.
        if (cityName.equals("初虹")){
            for (int i=0;i<lists.size();i++){
                TypeBean typeBean = lists.get(i);
                String  brand = typeBean.getBrand();
                List<TypeBean.ContentBean> content = typeBean.getContent();

                if (brand.equals("长虹")){
                    for (int j=0;j<content.size();j++){
                        TypeBean.ContentBean contentBean = content.get(j);
                        String typeName = contentBean.getTypeName();
                        if (typeName.equals(titlename)){
                            String typeID = contentBean.getTypeID();
                            type_id=Integer.parseInt(typeID);
                        }
                    }

                }
            }

        }
    }
    /**
     * Returns the dial and the three pickers to their defaults when the page changes. onOff is
     * not touched.
     */
    public void Initialization(){
        // initView runs again, reapplying the dial labels, colors, size and callbacks before the
        // fields and labels are reset.
        initView();
        // These four assignments match the field initial values, so after paging the next command
        // sends auto mode, 16 degrees, auto fan speed and auto direction unless the user changes
        // them.
        mode = "0";//模式；0：自动模式，1：制冷，2：制热，3：抽湿，4：送风。
        temp = "00";//温度 00-0E 依次表示16-30度。
        fan_only = "0";//风量；0：自动风速，1：低风，2：中风，3：高风。
        fan_direction = "0";//风向；0：自动风向，1：一档，2：二档，3：三挡，4：四挡，5：五档。
        String[] wendu=new String[]{"00","01","02","03","04","05","06","07","08","09","0A","0B","0C","0D","0E"};
        // lastIndex 0 matches temp "00" and the 16 shown on the next line, so a -1 event from the
        // dial afterwards shows 16 again.
        lastIndex = 0;
        tvAirTemperature.setText(listTemperature.get(0) + "");
        // The label texts equal the first entries of moshi, fengliang and fengxiang, matching the
        // codes reset above.
        tvAirMoshis.setText("自动模式");
        tvAirFengliangs.setText("自动风速");
        tvAirFengxiangs.setText("自动风向");



    }
    /**
     * Chooses the device id that commands are sent to. It first collects into list2 the stored
     * devices of product type IR that share deviceInfo's product_id and whose attribute is not
     * "IR". For a single unit it uses deviceInfo's own device_id when its attribute is UnitAC, its
     * type is IR and its type_id is set. Otherwise it uses the last CentralAC entry in list2 whose
     * type_id is set. If nothing qualifies, mDeviceid keeps its previous value.
     */
    public void Deviceid() {
        list2 = new ArrayList<>();
        // loadAll reads every stored DeviceInfo row through the GreenDao session on the calling
        // thread, here the main thread during onCreate.
        deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        // The outer product_id is captured before the loop, because the loop's local deviceInfo
        // hides the field inside its body.
        int product_id = deviceInfo.getProduct_id();
        for (int i = 0; i < deviceInfos.size(); i++) {
            DeviceInfo deviceInfo = deviceInfos.get(i);
            // Product type and device attribute are compared with equals on the row's own values,
            // so a stored row with either of them null would throw here.
            if (deviceInfo.getProduct_type().equals("IR") && product_id == deviceInfo.getProduct_id() && !deviceInfo.getDevice_attr().equals("IR")) {
                list2.add(deviceInfo);
            }
        }
        if (isMonomer) {

            // Of the product-type checks that follow, only the IR branch assigns mDeviceid.
            if ("UnitAC".equals(deviceInfo.getDevice_attr()) ) {
                if (!(deviceInfo == null || !deviceInfo.getProduct_type().equals("Data Transport"))) {

                } else if (!(deviceInfo == null || !deviceInfo.getProduct_type().equals("Thermostat"))) {

                } else if (deviceInfo != null && deviceInfo.getProduct_type().equals("IR")) {
                    // A type_id that is null, empty or the text "null" counts as unset. In
                    // single-unit mode this ends the method without touching mDeviceid.
                    if (deviceInfo.getType_id() == null || deviceInfo.getType_id().equals("") || deviceInfo.getType_id().equals("null")) {
                        return;
                    }

                    mDeviceid = deviceInfo.getDevice_id();

                }
            }
        } else {
            // This loop reads the local deviceInfo taken from list2, not the field, for every
            // check in its body.
            for (int i = 0; i < list2.size(); i++) {
                DeviceInfo deviceInfo = list2.get(i);
                LogUtil.e("kkk==" + list2.get(i).getDevice_attr());
                if ("CentralAC".equals(deviceInfo.getDevice_attr())) {
                    if (!(deviceInfo == null || !deviceInfo.getProduct_type().equals("Data Transport"))) {

                    } else if (!(deviceInfo == null || !deviceInfo.getProduct_type().equals("Thermostat"))) {

                    } else if (deviceInfo != null && deviceInfo.getProduct_type().equals("IR")) {
                        // Here an unset type_id skips only that entry and the loop goes on. Since
                        // each qualifying entry overwrites mDeviceid, the last one in loadAll
                        // order wins.
                        if (deviceInfo.getType_id() == null || deviceInfo.getType_id().equals("") || deviceInfo.getType_id().equals("null")) {
                            continue;
                        }

                        mDeviceid = deviceInfo.getDevice_id();

                    }
                }
            }

        }
    }

    /**
     * Returns the built-in code library as JSON text: an array of objects, each with a "brand"
     * string and a "content" array of typeName/typeID string pairs. getTypeID parses it once per
     * onCreate.
     */
    public static String getIRCodeLibACData() {
        // Lookups compare with exact string equality, brand against cityName and typeName against
        // the per-brand arrays. Renaming an entry on only one side makes getDeviceid find no
        // type_id for that page. typeID values have to stay decimal text for Integer.parseInt.
        String irCodelibacdata="[\n" +
                "            {\n" +
                "                \"brand\":\"GMCC\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"GMCC三菱重工(09nv)\",\n" +
                "                        \"typeID\":\"100178\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"LG\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"LG2\",\n" +
                "                        \"typeID\":\"100022\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"TCL\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"TCL2\",\n" +
                "                        \"typeID\":\"100018\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"TCL1\",\n" +
                "                        \"typeID\":\"100063\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"TCL3\",\n" +
                "                        \"typeID\":\"100065\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"York\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"York2\",\n" +
                "                        \"typeID\":\"100064\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"万事益\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"万事益\",\n" +
                "                        \"typeID\":\"100124\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"三星\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"三星1\",\n" +
                "                        \"typeID\":\"100092\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三星2开机\",\n" +
                "                        \"typeID\":\"100121\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三星3开机\",\n" +
                "                        \"typeID\":\"100122\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三星KZWDB93(正常)\",\n" +
                "                        \"typeID\":\"100171\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"TCL三星1\",\n" +
                "                        \"typeID\":\"100182\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"三洋\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"三洋nec1\",\n" +
                "                        \"typeID\":\"100094\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三洋nec2\",\n" +
                "                        \"typeID\":\"100101\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三洋4\",\n" +
                "                        \"typeID\":\"100113\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三洋nec3\",\n" +
                "                        \"typeID\":\"100150\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三洋nec3(电源)\",\n" +
                "                        \"typeID\":\"100165\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三洋nec5\",\n" +
                "                        \"typeID\":\"100167\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三洋三菱1\",\n" +
                "                        \"typeID\":\"100180\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"三菱\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"三菱8\",\n" +
                "                        \"typeID\":\"100011\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三菱10\",\n" +
                "                        \"typeID\":\"100012\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三菱12\",\n" +
                "                        \"typeID\":\"100013\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三菱388\",\n" +
                "                        \"typeID\":\"100014\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三菱4\",\n" +
                "                        \"typeID\":\"100038\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三菱7\",\n" +
                "                        \"typeID\":\"100039\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三菱电机3\",\n" +
                "                        \"typeID\":\"100118\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三菱重工(09nv)\",\n" +
                "                        \"typeID\":\"100138\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三菱13\",\n" +
                "                        \"typeID\":\"100145\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三菱11\",\n" +
                "                        \"typeID\":\"100151\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三菱6\",\n" +
                "                        \"typeID\":\"100158\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"三菱14\",\n" +
                "                        \"typeID\":\"100161\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"上菱\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"上菱3\",\n" +
                "                        \"typeID\":\"100062\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"上菱1\",\n" +
                "                        \"typeID\":\"100104\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"上菱2\",\n" +
                "                        \"typeID\":\"100105\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"东元\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"东元3\",\n" +
                "                        \"typeID\":\"100140\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"东芝\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"东芝1\",\n" +
                "                        \"typeID\":\"100005\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"东芝8\",\n" +
                "                        \"typeID\":\"100026\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"东芝4\",\n" +
                "                        \"typeID\":\"100117\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"东芝7\",\n" +
                "                        \"typeID\":\"100176\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"乐华\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"乐华\",\n" +
                "                        \"typeID\":\"100085\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"伊莱克斯\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"伊莱克斯\",\n" +
                "                        \"typeID\":\"100016\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"伊莱克斯3\",\n" +
                "                        \"typeID\":\"100112\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"先科\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"先科2\",\n" +
                "                        \"typeID\":\"100139\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"冠远\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"冠远\",\n" +
                "                        \"typeID\":\"100179\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"华凌\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"华凌2\",\n" +
                "                        \"typeID\":\"100017\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"华宝\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"华宝4\",\n" +
                "                        \"typeID\":\"100056\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"华宝3\",\n" +
                "                        \"typeID\":\"100057\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"华宝6\",\n" +
                "                        \"typeID\":\"100058\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"华美\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"华美\",\n" +
                "                        \"typeID\":\"100095\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"双鹿\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"双鹿\",\n" +
                "                        \"typeID\":\"100106\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"吉普生\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"吉普生\",\n" +
                "                        \"typeID\":\"100110\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"夏普\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"夏普声宝3\",\n" +
                "                        \"typeID\":\"100116\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"夏普声宝4\",\n" +
                "                        \"typeID\":\"100131\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"大金\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"大金5\",\n" +
                "                        \"typeID\":\"100019\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"大金1\",\n" +
                "                        \"typeID\":\"100132\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"大金6\",\n" +
                "                        \"typeID\":\"100133\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"大金3\",\n" +
                "                        \"typeID\":\"100135\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"天元\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"天元\",\n" +
                "                        \"typeID\":\"100059\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"奥克斯\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"奥克斯1\",\n" +
                "                        \"typeID\":\"100023\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"奥克斯4\",\n" +
                "                        \"typeID\":\"100024\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"奥克斯7\",\n" +
                "                        \"typeID\":\"100111\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"奥克斯6\",\n" +
                "                        \"typeID\":\"100119\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"奥克斯2\",\n" +
                "                        \"typeID\":\"100144\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"富士通\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"富士通3开机\",\n" +
                "                        \"typeID\":\"100027\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"富士通5开机\",\n" +
                "                        \"typeID\":\"100130\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"开利\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"开利3\",\n" +
                "                        \"typeID\":\"100068\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"开利2\",\n" +
                "                        \"typeID\":\"100102\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"志高\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"志高(ZH/JT-03)\",\n" +
                "                        \"typeID\":\"100052\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"惠而浦\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"惠而浦(ZH/HZ-01)\",\n" +
                "                        \"typeID\":\"100071\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"新格\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"新格on\",\n" +
                "                        \"typeID\":\"100129\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"新科\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"新科2\",\n" +
                "                        \"typeID\":\"100072\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"新科5\",\n" +
                "                        \"typeID\":\"100115\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"新科7\",\n" +
                "                        \"typeID\":\"100156\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"新诺\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"新诺\",\n" +
                "                        \"typeID\":\"100050\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"新飞\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"新飞2\",\n" +
                "                        \"typeID\":\"100077\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"新飞1\",\n" +
                "                        \"typeID\":\"100078\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"日立\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"日立2\",\n" +
                "                        \"typeID\":\"100035\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"日立8\",\n" +
                "                        \"typeID\":\"100037\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"日立3\",\n" +
                "                        \"typeID\":\"100153\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"春兰\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"春兰1\",\n" +
                "                        \"typeID\":\"100015\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"春兰2\",\n" +
                "                        \"typeID\":\"100066\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"春兰1R\",\n" +
                "                        \"typeID\":\"100183\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"曰索\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"曰索\",\n" +
                "                        \"typeID\":\"100142\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"月兔\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"月兔\",\n" +
                "                        \"typeID\":\"100084\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"松下\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"松下1\",\n" +
                "                        \"typeID\":\"100047\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"松下6(973)\",\n" +
                "                        \"typeID\":\"100108\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"松格\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"松格1\",\n" +
                "                        \"typeID\":\"100070\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"松格2\",\n" +
                "                        \"typeID\":\"100137\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"格兰仕\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"格兰仕2\",\n" +
                "                        \"typeID\":\"100028\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"格兰仕(GZ-S0GB)\",\n" +
                "                        \"typeID\":\"100147\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"格兰仕3\",\n" +
                "                        \"typeID\":\"100148\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"格力\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"格力6\",\n" +
                "                        \"typeID\":\"100002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"格力10\",\n" +
                "                        \"typeID\":\"100003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"格力5\",\n" +
                "                        \"typeID\":\"100029\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"格力7\",\n" +
                "                        \"typeID\":\"100031\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"格力9\",\n" +
                "                        \"typeID\":\"100032\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"格力YAD0F\",\n" +
                "                        \"typeID\":\"100045\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"格力8\",\n" +
                "                        \"typeID\":\"100048\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"波尔卡\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"波尔卡\",\n" +
                "                        \"typeID\":\"100075\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"波音\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"明星波音\",\n" +
                "                        \"typeID\":\"100079\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"海信\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"海信三菱1\",\n" +
                "                        \"typeID\":\"100020\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"海信HSN\",\n" +
                "                        \"typeID\":\"100154\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"海信1\",\n" +
                "                        \"typeID\":\"100168\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"海信RCH-2609\",\n" +
                "                        \"typeID\":\"100174\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"海尔\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"海尔7\",\n" +
                "                        \"typeID\":\"100001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"海尔2\",\n" +
                "                        \"typeID\":\"100004\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"海尔6\",\n" +
                "                        \"typeID\":\"100006\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"海尔9\",\n" +
                "                        \"typeID\":\"100007\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"海尔10\",\n" +
                "                        \"typeID\":\"100008\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"海尔5\",\n" +
                "                        \"typeID\":\"100033\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"海尔4\",\n" +
                "                        \"typeID\":\"100053\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"海尔10R\",\n" +
                "                        \"typeID\":\"100181\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"澳柯玛\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"澳柯玛1\",\n" +
                "                        \"typeID\":\"100073\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"澳柯玛2\",\n" +
                "                        \"typeID\":\"100074\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"澳柯玛3\",\n" +
                "                        \"typeID\":\"100081\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"科龙\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"科龙4\",\n" +
                "                        \"typeID\":\"100054\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"科龙5\",\n" +
                "                        \"typeID\":\"100061\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"索华\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"索华1\",\n" +
                "                        \"typeID\":\"100055\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"美的\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"美的3\",\n" +
                "                        \"typeID\":\"100009\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"美的(RNO2MBG)\",\n" +
                "                        \"typeID\":\"100080\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"美的4\",\n" +
                "                        \"typeID\":\"100162\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"美菱\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"美菱1\",\n" +
                "                        \"typeID\":\"100141\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"荣事达\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"荣事达\",\n" +
                "                        \"typeID\":\"100173\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"蓝波\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"蓝波2\",\n" +
                "                        \"typeID\":\"100034\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"蓝波8\",\n" +
                "                        \"typeID\":\"100100\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"达可\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"达可\",\n" +
                "                        \"typeID\":\"100109\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"迎燕\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"迎燕\",\n" +
                "                        \"typeID\":\"100091\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"长虹\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹2\",\n" +
                "                        \"typeID\":\"100040\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹3\",\n" +
                "                        \"typeID\":\"100041\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹4\",\n" +
                "                        \"typeID\":\"100042\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹5\",\n" +
                "                        \"typeID\":\"100043\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"飞鹿\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"飞鹿2\",\n" +
                "                        \"typeID\":\"100169\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"首华\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"首华\",\n" +
                "                        \"typeID\":\"100114\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"麦克维尔\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"麦克维尔\",\n" +
                "                        \"typeID\":\"100069\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        ]";
        // The concatenation above uses only literals, so it is a compile-time constant, and each
        // call returns the same interned string without rebuilding it.
        return irCodelibacdata;
    }
}
