/*
 * Drives an infrared-learned air conditioner from a single screen. onCreate reads the gateway sn,
 * the iscode flag and a DeviceInfo from the intent, builds a 15-step temperature dial for 16 to
 * 30, and asks InfraRedMode for the device's key list. onInfraRedSuccess turns that list into
 * local state: flags for the power, health and sleep keys, mlist for learned temperature keys, and
 * list for custom keys. Every button and dial step then either sends a learned key through
 * controlKey or learns it through studbyKey, depending on that state and the isStudy toggle. The
 * mode button sets isPattern to 0, 2 or 3, which picks the name prefix and the index table (heat,
 * cold or automatic) used by the dial. Results arrive through the InfraRedListener callbacks,
 * which close the loading indicator opened before each request.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.InfraRedListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.InfraRedMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.CircularTextProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空调详情
 */
public class AirConditionerActivity extends BWBaseActivity implements InfraRedListener {
    private Bundle bundle;
    private DeviceInfo deviceInfo;
    private Intent intent;
    /**
     * When true, the right title button opens DeviceControllerActivity before this screen
     * finishes.
     */
    private boolean iscode;
    /**
     * Keys whose index is above 49, rebuilt on every successful fetch and handed to
     * ConditionerActivity.
     */
    private ArrayList<InfraRedBean> list;
    @Bind(R.id.tv_kai)
    ImageView tvKai;
    @Bind(R.id.tv_no)
    ImageView tvNo;
    //请求
    private InfraRedMode infraRedMode;
    /**
     * Both device_id and sn come from the launch extras and are sent with every request.
     */
    private int device_id;
    private String sn;
    @Bind(R.id.du)
    TextView du;
    @Bind(R.id.fenge)
    ImageView fenge;
    //图片
    @Bind(R.id.moshi)
    ImageView moshi;
    @Bind(R.id.zhire)
    TextView zhire;
    @Bind(R.id.jiankang)
    ImageView jiankang;
    @Bind(R.id.shuimian)
    ImageView shuimian;
    @Bind(R.id.one)
    ImageView one;
    @Bind(R.id.bt_xuexi)
    Button btXuexi;
    @Bind(R.id.bt_end)
    Button btEnd;
    //布局
    @Bind(R.id.layout)
    LinearLayout layout;
    //集合
    private Integer temperature;
    /**
     * Names such as 制冷20 for temperature keys reported as learned. It stays null until the first
     * one is found, and the dial uses that null to tell whether any temperature key is learned.
     */
    private ArrayList<String> mlist;
    //圆环
    @Bind(R.id.ctbar)
    CircularTextProgressBar circularTextProgressBar;
    private View view;
    //图片
    private int[] imgs = {R.mipmap.zhire, R.mipmap.xuehua, R.mipmap.ic_shuaxin};
    /**
     * Index of the next mode to apply when moshi is clicked; it cycles 1, 2, 0.
     */
    int modeIndex = 1;
    /**
     * These four flags become true only when onInfraRedSuccess sees the matching key learned;
     * nothing here sets them back to false.
     */
    private boolean dyflagkai = false;
    private boolean dyflagguan = false;
    private boolean jkflag = false;
    private boolean smflag = false;
    /**
     * Maps a dial position to a temperature: position 0 is 16 and position 14 is 30.
     */
    private List<Integer> listTemperature;
    private int param = -1;
    //模式
    private final String zl = "制冷";
    private final String zd = "自动";
    /**
     * Current mode: 0 for 制热, 2 for 制冷, 3 for 自动.
     */
    private int isPattern = 0;
    /**
     * Study mode. While true, taps on unlearned keys start learning instead of showing a toast.
     */
    private boolean isStudy = false;
    @Bind(R.id.tv_num)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Bundle extras = in.getExtras();
        // setContentView must come before ButterKnife.bind, and bind before any use of textView or
        // the dial, because bind looks the views up in this layout.
        setContentView(R.layout.activity_air_conditioner);
        ButterKnife.bind(this);
        setRightLayout(R.mipmap.gou);
        Typeface font = Typeface.createFromAsset(getAssets(), "digital-7.ttf");
        textView.setTypeface(font);
        // The launch intent must carry extras holding sn, iscode and a DeviceInfo; getDevice_id
        // below dereferences that DeviceInfo.
        sn = extras.getString("sn");
        iscode = extras.getBoolean("iscode");
        deviceInfo = (DeviceInfo) extras.getSerializable("DeviceInfo");
        device_id = deviceInfo.getDevice_id();
        setTitle(deviceInfo.getDevice_name());
        // initView runs before initData so the dial and the bound views exist when the key list
        // arrives in onInfraRedSuccess.
        initView();
        initData();
    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        // Both branches finish this screen. Only when iscode is set is a controller screen opened
        // first, with the device's type_id cleared and an extra "1" set to 1.
        if (iscode) {
            Intent intent = new Intent(getBaseContext(), DeviceControllerActivity.class);
            bundle = new Bundle();
            deviceInfo.setType_id(null);
            bundle.putString("title", deviceInfo.getDevice_name());
            bundle.putString("sn", sn);
            bundle.putInt("1", 1);
            bundle.putSerializable("DeviceInfo", deviceInfo);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    private void initData() {
        // A new InfraRedMode with this activity as listener; the result of requestData comes back
        // through onInfraRedSuccess or onInfraRedError.
        infraRedMode = new InfraRedMode(this);
        infraRedMode.requestData(sn, device_id);
    }

    private void initView() {
        // 数字
        String[] strInts = new String[15];
        //每一个数字对应的实际温度
        listTemperature = new ArrayList<>();
        // Fills both arrays in step, e.g. i = 20 gives strInts[4] = "20" and
        // listTemperature.get(4) = 20, so a dial index always lines up with its label.
        for (int i = 16; i < 16 + 15; i++) {
            strInts[i - 16] = i + "";
            listTemperature.add(i);
        }
        circularTextProgressBar.setOnTouchIndex(new CircularTextProgressBar.onTouchIndex() {
            @Override
            public void onTouchindex(int index) {
                // Only updates the displayed number; nothing is sent from here. An index of -1
                // falls back to the first entry, 16.
                LogUtil.e("paramInt==" + index);
                if (index == -1) {
                    temperature = listTemperature.get(0);
                    textView.setText("" + String.valueOf(temperature));
                } else {
                    temperature = listTemperature.get(index);
                    textView.setText("" + String.valueOf(temperature));
                }
            }

            // index must be 0..14 because it indexes listTemperature directly.
            @Override
            public void onIndex(int index) {
                // Example: isPattern 2 and index 4 give integer 20, the name 制冷20 and, through
                // cold, key index 7.
                Integer integer = listTemperature.get(index);
                // A null mlist means no temperature key was reported learned, so only study mode
                // can act. In that case any isPattern other than 2 or 3 learns the 制热 key.
                if (mlist == null) {
                    if (isStudy) {
                        if (isPattern == 2) {
                            studbyKey("制冷" + integer, AirConditionerActivity.this.cold("制冷" + integer));
                        } else if (isPattern == 3) {
                            studbyKey("自动" + integer, AirConditionerActivity.this.automatic("自动" + integer));
                        } else {
                            studbyKey("制热" + integer, AirConditionerActivity.this.heat("制热" + integer));
                        }
                    } else {
                        Toast.makeText(getBaseContext(), "该按键未学习", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // With mlist present, a name found in it is sent and any other is learned,
                    // whether or not study mode is on. Only the values 0, 2 and 3 that moshi
                    // assigns are handled.
                    if (isPattern == 0) {
                        boolean existence = isExistence("制热" + integer);
                        if (existence) {
                            controlKey("制热" + integer, AirConditionerActivity.this.heat("制热" + integer));
                        } else {
                            studbyKey("制热" + integer, AirConditionerActivity.this.heat("制热" + integer));
                        }
                    } else if (isPattern == 2) {
                        boolean existence = isExistence("制冷" + integer);
                        if (existence) {
                            controlKey("制冷" + integer, AirConditionerActivity.this.cold("制冷" + integer));
                        } else {
                            studbyKey("制冷" + integer, AirConditionerActivity.this.cold("制冷" + integer));
                        }
                    } else if (isPattern == 3) {
                        boolean existence = isExistence("自动" + integer);
                        if (existence) {
                            controlKey("自动" + integer, AirConditionerActivity.this.automatic("自动" + integer));
                        } else {
                            studbyKey("自动" + integer, AirConditionerActivity.this.automatic("自动" + integer));
                        }
                    }
                }
            }
        });
        // Passes the fifteen labels built above, so dial indexes run 0 to 14.
        circularTextProgressBar.addTexts(strInts);
        // 字体颜色
        circularTextProgressBar.setTextColor(getResources().getColor(R.color.black));
        // 字体大小
        circularTextProgressBar.setTextSize(30);
        // 圆环颜色
        circularTextProgressBar.setColor(getResources().getColor(R.color.color_6ebb51));
        //环的大小
        circularTextProgressBar.setStrokeWidth(70);
        //小横线的宽度
        circularTextProgressBar.setStrokeLine(10);
        // 获取窗口中解析的顶级视图对象
        view = getWindow().getDecorView();
        // Scales the dial from the screen width using integer division: a width of 1085 gives a
        // height of 108 * 8 = 864 and a width of 1080. The layout params object is changed in
        // place during onCreate, before the first layout pass.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) circularTextProgressBar.getLayoutParams();
        // 设置高度
        params.height = getWindowManager().getDefaultDisplay().getWidth() / 10 * 8;
        // 设置宽度
        params.width = getWindowManager().getDefaultDisplay().getWidth() / 10 * 10;
    }

    @Override
    public void onInfraRedSuccess(ArrayList<InfraRedBean> data) {
        // list is replaced on each success, but mlist is only appended to, so a repeated fetch
        // after onRestart adds the same names again. Lookups with contains are unaffected by such
        // duplicates.
        this.list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            InfraRedBean bean = data.get(i);
            String name = bean.getName();
            int isstudy = bean.getIsstudy();
            //假设是自定义按键集合。
            if (bean.getIndex() > 49) {
                list.add(bean);
            }
            // Only beans with isstudy == 1 change any state; an unlearned key leaves earlier flags
            // and mlist entries as they were.
            switch (name) {
                // Power, health and sleep keys also switch to their learned background and become
                // clickable.
                case "电源开":
                    if (isstudy == 1) {
                        tvKai.setBackgroundResource(R.drawable.nokaib);
                        tvKai.setClickable(true);
                        dyflagkai = true;
                    }
                    break;
                case "电源关":
                    if (isstudy == 1) {
                        tvNo.setBackgroundResource(R.drawable.offb);
                        tvNo.setClickable(true);
                        dyflagguan = true;
                    }
                    break;
                case "健康":
                    if (isstudy == 1) {
                        jiankang.setBackgroundResource(R.drawable.jiankangb);
                        jiankang.setClickable(true);
                        jkflag = true;
                    }
                    break;
                case "睡眠":
                    if (isstudy == 1) {
                        shuimian.setBackgroundResource(R.drawable.shuimianb);
                        shuimian.setClickable(true);
                        smflag = true;
                    }
                    break;
                // Each of the 45 temperature names, 16 to 30 for each of the three prefixes, is
                // recorded in mlist unchanged.
                case "制热16":
                    if (isstudy == 1) studbyState("制热16");
                    break;
                case "制热17":
                    if (isstudy == 1) studbyState("制热17");
                    break;
                case "制热18":
                    if (isstudy == 1) studbyState("制热18");
                    break;
                case "制热19":
                    if (isstudy == 1) studbyState("制热19");
                    break;
                case "制热20":
                    if (isstudy == 1) studbyState("制热20");
                    break;
                case "制热21":
                    if (isstudy == 1) studbyState("制热21");
                    break;
                case "制热22":
                    if (isstudy == 1) studbyState("制热22");
                    break;
                case "制热23":
                    if (isstudy == 1) studbyState("制热23");
                    break;
                case "制热24":
                    if (isstudy == 1) studbyState("制热24");
                    break;
                case "制热25":
                    if (isstudy == 1) studbyState("制热25");
                    break;
                case "制热26":
                    if (isstudy == 1) studbyState("制热26");
                    break;
                case "制热27":
                    if (isstudy == 1) studbyState("制热27");
                    break;
                case "制热28":
                    if (isstudy == 1) studbyState("制热28");
                    break;
                case "制热29":
                    if (isstudy == 1) studbyState("制热29");
                    break;
                case "制热30":
                    if (isstudy == 1) studbyState("制热30");
                    break;
                case "制冷16":
                    if (isstudy == 1) studbyState("制冷16");
                    break;
                case "制冷17":
                    if (isstudy == 1) studbyState("制冷17");
                    break;
                case "制冷18":
                    if (isstudy == 1) studbyState("制冷18");
                    break;
                case "制冷19":
                    if (isstudy == 1) studbyState("制冷19");
                    break;
                case "制冷20":
                    if (isstudy == 1) studbyState("制冷20");
                    break;
                case "制冷21":
                    if (isstudy == 1) studbyState("制冷21");
                    break;
                case "制冷22":
                    if (isstudy == 1) studbyState("制冷22");
                    break;
                case "制冷23":
                    if (isstudy == 1) studbyState("制冷23");
                    break;
                case "制冷24":
                    if (isstudy == 1) studbyState("制冷24");
                    break;
                case "制冷25":
                    if (isstudy == 1) studbyState("制冷25");
                    break;
                case "制冷26":
                    if (isstudy == 1) studbyState("制冷26");
                    break;
                case "制冷27":
                    if (isstudy == 1) studbyState("制冷27");
                    break;
                case "制冷28":
                    if (isstudy == 1) studbyState("制冷28");
                    break;
                case "制冷29":
                    if (isstudy == 1) studbyState("制冷29");
                    break;
                case "制冷30":
                    if (isstudy == 1) studbyState("制冷30");
                    break;
                case "自动16":
                    if (isstudy == 1) studbyState("自动16");
                    break;
                case "自动17":
                    if (isstudy == 1) studbyState("自动17");
                    break;
                case "自动18":
                    if (isstudy == 1) studbyState("自动18");
                    break;
                case "自动19":
                    if (isstudy == 1) studbyState("自动19");
                    break;
                case "自动20":
                    if (isstudy == 1) studbyState("自动20");
                    break;
                case "自动21":
                    if (isstudy == 1) studbyState("自动21");
                    break;
                case "自动22":
                    if (isstudy == 1) studbyState("自动22");
                    break;
                case "自动23":
                    if (isstudy == 1) studbyState("自动23");
                    break;
                case "自动24":
                    if (isstudy == 1) studbyState("自动24");
                    break;
                case "自动25":
                    if (isstudy == 1) studbyState("自动25");
                    break;
                case "自动26":
                    if (isstudy == 1) studbyState("自动26");
                    break;
                case "自动27":
                    if (isstudy == 1) studbyState("自动27");
                    break;
                case "自动28":
                    if (isstudy == 1) studbyState("自动28");
                    break;
                case "自动29":
                    if (isstudy == 1) studbyState("自动29");
                    break;
                case "自动30":
                    if (isstudy == 1) studbyState("自动30");
                    break;
            }

        }
    }

    @Override
    public void onInfraRedError(String errorMsg) {
    }

    @Override
    public void onStudySuccess() {
        // Closes the indicator opened in studbyKey. The local flags and mlist are not updated
        // here; they change only when the list is fetched again, as in onRestart.
        closeLoading();
        Toast.makeText(this, "学习成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStudyError(String errorMsg) {
        closeLoading();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddKeySuccess() {

    }

    @Override
    public void onAddKeyError(String errorMsg) {

    }

    @Override
    public void controlKeySuccess() {
        // Both control callbacks close the indicator opened in controlKey.
        closeLoading();
    }

    @Override
    public void controlKeyError(String errorMsg) {
        closeLoading();
    }


    @OnClick({R.id.tv_kai, R.id.tv_no, R.id.du, R.id.fenge, R.id.moshi,
            R.id.jiankang, R.id.shuimian, R.id.one, R.id.bt_xuexi, R.id.bt_end, R.id.zhire, R.id.layout, R.id.ctbar, R.id.tv_num})
    public void onViewClicked(View view) {
        // The bound ids without a case here, such as du, fenge, zhire, layout, ctbar and tv_num,
        // do nothing when clicked.
        switch (view.getId()) {
            case R.id.tv_kai:
                // A learned key is sent through controlKey, and an unlearned key in study mode
                // through studbyKey. Otherwise the user only sees the 未学习 toast.
                if (dyflagkai) {
                    controlKey("电源开", 1);
                } else {
                    if (isStudy) {
                        studbyKey("电源开", 1);
                    } else {
                        Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                    }
                }
                break;
            case R.id.tv_no:
                // Same rule as the power-on key, using name 电源关 and index 2.
                if (dyflagguan) {
                    controlKey("电源关", 2);
                } else {
                    if (isStudy) {
                        studbyKey("电源关", 2);
                    } else {
                        Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                    }
                }
                break;
            // Each click advances the mode, e.g. with modeIndex == 1: label 制冷, isPattern 2, imgs[1],
            // then modeIndex becomes 2. The step after auto wraps modeIndex from 3 to 0, so the
            // following click returns to heat with imgs[0].
            case R.id.moshi:
                if (modeIndex == 1) {
                    zhire.setText("制冷");
                    isPattern = 2;
                } else if (modeIndex == 2) {
                    zhire.setText("自动");
                    isPattern = 3;
                } else {
                    zhire.setText("制热");
                    isPattern = 0;
                }
                moshi.setImageResource(imgs[modeIndex]);
                modeIndex++;
                if (modeIndex == 3) {
                    modeIndex = 0;
                }
                break;
            case R.id.jiankang:
                // The health key uses index 48 and the sleep key below uses 49, just above the 自动
                // keys, which end at 47.
                if (jkflag) {
                    controlKey("健康", 48);
                } else {
                    if (isStudy) {
                        studbyKey("健康", 48);
                    } else {
                        Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                    }
                }
                break;
            case R.id.shuimian:
                if (smflag) {
                    controlKey("睡眠", 49);
                } else {
                    if (isStudy) {
                        studbyKey("睡眠", 49);
                    } else {
                        Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                    }
                }
                break;
            case R.id.one:
                // list is null until the first successful fetch, so ConditionerActivity can
                // receive a null "list" extra.
                intent = new Intent(getBaseContext(), ConditionerActivity.class);
                bundle = new Bundle();
                bundle.putString("sn", sn);
                bundle.putBoolean("isstudy", isStudy);
                bundle.putSerializable("deviceInfo", deviceInfo);
                bundle.putParcelableArrayList("list", list);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bt_xuexi:
                // Calling isStudy() flips study mode before the label is chosen, so each tap
                // alternates between the two labels.
                if (isStudy()) {
                    btXuexi.setText("红外学习中...");
                    btXuexi.setTextColor(getResources().getColor(R.color.MyRed));
                } else {
                    btXuexi.setText("红外学习");
                    btXuexi.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case R.id.bt_end:
                // Unlike bt_xuexi, this always leaves study mode off.
                isStudy = false;
                btXuexi.setText("红外学习");
                btXuexi.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    //取反
    public boolean isStudy() {
        // Calling this getter also inverts isStudy, so it must only be called when a toggle is
        // intended.
        isStudy = !isStudy;
        return isStudy;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetching again when the screen returns lets keys learned since the last fetch set their
        // flags or mlist entries.
        initData();
    }

    //学习按键
    public void studbyKey(String name, int cmdIndex) {
        // Opens the loading indicator that onStudySuccess or onStudyError closes; setIsstudy(1)
        // marks the request as a learning request. The infraRedMode field is replaced by a new
        // instance on every call.
        showLoading(true);
        DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
        deviceModelCMDList.setDeviceId(device_id);
        deviceModelCMDList.setName(name);
        deviceModelCMDList.setCmdIndex(cmdIndex);
        deviceModelCMDList.setIsstudy(1);
        infraRedMode = new InfraRedMode(this);
        infraRedMode.study(sn, deviceModelCMDList);
    }

    //学习状态
    public void studbyState(String type) {
        if (mlist == null) {
            // Created lazily, so a non-null mlist signals that at least one temperature key was
            // found learned.
            mlist = new ArrayList<>();
        }
        mlist.add(type);
    }

    //判断温度是否学习过
    public boolean isExistence(String type) {
        // Only called from the dial's branch where mlist is non-null.
        return mlist.contains(type);
    }

    //制冷
    public int cold(String name) {
        // Rebuilds the table on every call: 制冷16 maps to 3 and each degree adds one, so 制冷20 gives
        // 7 and 制冷30 gives 17. Only those 15 names are in the table.
        int degrees = 16;
        int key = 3;
        HashMap<String, Integer> map = new HashMap<>();
        for (int j = 0; j < 15; j++) {
            map.put("制冷" + degrees, key);
            degrees++;
            key++;
        }
        return map.get(name);
    }

    //制热
    public int heat(String name) {
        // Same scheme starting at 18: 制热16 is 18, 制热25 is 27 and 制热30 is 32.
        int degrees = 16;
        int key = 18;
        HashMap<String, Integer> map = new HashMap<>();
        for (int j = 0; j < 15; j++) {
            map.put("制热" + degrees, key);
            degrees++;
            key++;
        }
        return map.get(name);
    }

    //自动
    public int automatic(String name) {
        // Starts at 33, so 自动30 is 47. With power 1 and 2, the cold keys from 3 to 17 and the
        // health and sleep keys at 48 and 49, fixed keys fill 1 to 49, matching the above-49 rule
        // for custom keys.
        int degrees = 16;
        int key = 33;
        HashMap<String, Integer> map = new HashMap<>();
        for (int j = 0; j < 15; j++) {
            map.put("自动" + degrees, key);
            degrees++;
            key++;
        }
        return map.get(name);
    }
    //调动按键

    public void controlKey(String name, int index) {
        // Sends the key as a JSON status {"name": name, "index": index}, e.g. {"name": "健康",
        // "index": 48}. The indicator opened here is closed by controlKeySuccess or
        // controlKeyError.
        showLoading(true);
        infraRedMode = new InfraRedMode(this);
        DeviceState ds = new DeviceState();
        JSONObject jb = new JSONObject();
        try {
            jb.put("name", name);
            jb.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ds.setDeviceStatus(jb);
        ds.setDeviceId(device_id);
        infraRedMode.controlKey(sn, ds);
    }


}
