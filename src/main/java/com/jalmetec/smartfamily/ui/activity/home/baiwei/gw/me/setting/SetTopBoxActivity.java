/*
 * Remote-control screen for an infrared device registered under a gateway sn: it loads the
 * device's key list, shows which keys have been learned, and on each tap either sends a learned
 * key or, in learning mode, asks for it to be learned. onCreate reads the device and sn from the
 * intent and calls initData. initData's InfraRedMode request answers through onInfraRedSuccess,
 * which sets per-key flags, restyles learned buttons, records digit indexes and gathers extended
 * keys. onViewClicked combines those flags with the isStudy toggle to pick controlKey, studbyKey
 * or a toast. A successful learn and every onRestart rerun initData, and the digit pad and extra
 * keys open in InfraRedOneActivity and MoreKeyActivity with bundled state.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.InfraRedListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.InfraRedMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements InfraRedListener so that each InfraRedMode created here reports list loads, learn
 * results and control results back to this activity.
 */
public class SetTopBoxActivity extends BWBaseActivity implements InfraRedListener {

    @Bind(R.id.home)
    ImageView home;
    @Bind(R.id.shang)
    ImageView shang;
    @Bind(R.id.tv_no)
    ImageView tvNo;
    @Bind(R.id.tv_ok)
    ImageView tvOk;
    @Bind(R.id.tv_zuo)
    ImageView tvZuo;
    @Bind(R.id.tv_you)
    ImageView tvYou;
    @Bind(R.id.tv_xia)
    ImageView tvXia;
    @Bind(R.id.tv_zhinenng)
    ImageView tvZhinenng;
    @Bind(R.id.yljia)
    ImageView yljia;
    @Bind(R.id.yljian)
    ImageView yljian;
    @Bind(R.id.chshang)
    ImageView chshang;
    @Bind(R.id.chxia)
    ImageView chxia;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.xinxi)
    ImageView xinxi;
    @Bind(R.id.caidan)
    ImageView caidan;
    @Bind(R.id.tvav)
    ImageView tvav;
    @Bind(R.id.yingjin)
    TextView yingjin;
    @Bind(R.id.dinadian)
    ImageView dinadian;
    @Bind(R.id.bt_xuexi)
    Button btXuexi;
    @Bind(R.id.bt_end)
    Button btEnd;
    @Bind(R.id.layout)
    LinearLayout layout;

    /**
     * The sn and device_id are read once in onCreate, and every request below sends them to pick
     * the target device.
     */
    private String sn;
    /**
     * One flag per on-screen key. onInfraRedSuccess sets a flag true when the key's entry reports
     * isstudy == 1, and onViewClicked then sends that key instead of learning it.
     */
    private boolean ishone = false;
    private boolean isdianyuan = false;
    private boolean isOk = false;
    private boolean isshang = false;
    private boolean isxia = false;
    private boolean iszuo = false;
    private boolean isyou = false;
    private boolean isyljia = false;
    private boolean isyljian = false;
    private boolean isyingjin = false;
    private boolean istvav = false;
    private boolean isxinxi = false;
    private boolean ispdjia = false;
    private boolean ispdjian = false;
    private boolean isshuchu = false;
    private boolean iscaidan = false;
    /**
     * Learning-mode switch, flipped by the learn button through isStudy() and cleared by the end
     * button. An unlearned key only starts a learn request while it is true.
     */
    private boolean isStudy = false;
    private int device_id;
    private InfraRedMode infraRedMode;
    /**
     * Command indexes of the learned digit keys. The value stays -1 when a digit is missing or
     * unlearned, and these values are passed to InfraRedOneActivity as-is.
     */
    private int lingindex = -1;
    private int yiindex = -1;
    private int erindex = -1;
    private int sanindex = -1;
    private int siindex = -1;
    private int wuindex = -1;
    private int liuindex = -1;
    private int qiindex = -1;
    private int baindex = -1;
    private int jiuindex = -1;
    private DeviceInfo deviceInfo;
    private ArrayList<String> mlist;
    private int numindex = -1;
    private int fuhaoindex = -1;
    /**
     * Learned flags for keys that have no button on this screen. They are only forwarded to
     * MoreKeyActivity.
     */
    private boolean isshuru = false;
    private boolean issy = false;
    private boolean isbl = false;
    private boolean isxiai = false;
    private boolean istuichu = false;
    private boolean dd = false;
    private boolean istv = false;
    /**
     * Entries whose index is above 35, rebuilt on every load and passed to MoreKeyActivity as a
     * parcelable list.
     */
    private ArrayList<InfraRedBean> list;
    private Intent intent;
    private Bundle bundle;
    private int shurustudy = -1;
    private int systudy = -1;
    private int blstudy = -1;
    private int xiaistudy = -1;
    private int ddstudy = -1;
    private int tvstudy = -1;
    private int tchutudy = -1;
    /**
     * The three lists run in parallel with list: position i holds the name, the index as text, and
     * the isstudy value as text for the same entry.
     */
    private ArrayList<String> index;
    private ArrayList<String> indexs;
    private ArrayList<String> isstudys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_top_box_activity);
        ButterKnife.bind(this);
        // getExtras must carry a serializable "DeviceInfo" and an "sn" string. A missing bundle or
        // device makes the next lines throw, so callers must always supply both.
        Bundle bundle = getIntent().getExtras();
        deviceInfo = (DeviceInfo) bundle.getSerializable("DeviceInfo");
        device_id = deviceInfo.getDevice_id();
        sn = bundle.getString("sn");
        setTitle(deviceInfo.getDevice_name());
        // Binding has to finish before initData, because the load callback writes to the bound
        // views.
        initData();
    }

    private void initData() {
        // A fresh InfraRedMode is built for each request and given this activity as its listener,
        // so results arrive in the callbacks below.
        infraRedMode = new InfraRedMode(this);
        infraRedMode.requestData(sn, device_id);
    }

    /**
     * Walks the returned entries once, and both the index filter and the name switch run on every
     * entry. For example, an entry named "上" with isstudy 1 and index 4 makes the up arrow
     * clickable, swaps its image and sets isshang. An entry with index 40 is also copied into the
     * extended lists, whatever its name.
     */
    @Override
    public void onInfraRedSuccess(ArrayList<InfraRedBean> list) {
        // The extended lists are replaced on every load, so a reload does not append duplicates.
        // The flags and digit indexes, by contrast, are only ever set here and never reset.
        indexs = new ArrayList<String>();
        this.list = new ArrayList<InfraRedBean>();
        index = new ArrayList<>();
        isstudys = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            InfraRedBean infraRedBean = list.get(i);
            String name = infraRedBean.getName();
            int isstudy = infraRedBean.getIsstudy();
            // This local index hides the field of the same name, which is why the additions below
            // have to write through this.index.
            int index = infraRedBean.getIndex();
            if (index > 35) {
                this.list.add(infraRedBean);
                indexs.add(name);
                this.index.add(index + "");
                isstudys.add(isstudy + "");
            }
            // Matching is exact on the name string. A name that is not listed falls to default and
            // only counts through the index filter above.
            switch (name) {
                case "主页":
                    if (isstudy == 1) {
                        home.setBackgroundResource(R.drawable.homea);
                        home.setClickable(true);
                        ishone = true;
                    }
                    break;
                case "电源":
                    if (isstudy == 1) {
                        tvNo.setBackgroundResource(R.drawable.no);
                        tvNo.setClickable(true);
                        isdianyuan = true;
                    }
                    break;
                case "OK":
                    if (isstudy == 1) {
                        tvOk.setBackgroundResource(R.drawable.oka);
                        tvOk.setClickable(true);
                        isOk = true;
                    }
                    break;
                case "上":
                    if (isstudy == 1) {
                        shang.setClickable(true);
                        shang.setImageResource(R.drawable.shanga);
                        isshang = true;
                    }
                    break;
                case "下":
                    if (isstudy == 1) {
                        tvXia.setClickable(true);
                        tvXia.setImageResource(R.drawable.xiaa);
                        isxia = true;
                    }
                    break;
                case "左":
                    if (isstudy == 1) {
                        tvZuo.setClickable(true);
                        tvZuo.setImageResource(R.drawable.zuoa);
                        iszuo = true;
                    }
                    break;
                case "右":
                    if (isstudy == 1) {
                        tvYou.setClickable(true);
                        tvYou.setImageResource(R.drawable.youa);
                        isyou = true;
                    }
                    break;
                case "音量+":
                    if (isstudy == 1) {
                        yljia.setBackgroundResource(R.drawable.yljiaa);
                        yljia.setClickable(true);
                        isyljia = true;
                    }
                    break;
                case "音量-":
                    if (isstudy == 1) {
                        yljian.setBackgroundResource(R.drawable.yljiana);
                        yljian.setClickable(true);
                        isyljian = true;
                    }
                    break;
                case "静音":
                    if (isstudy == 1) {
                        yingjin.setBackgroundResource(R.drawable.yingjin);
                        yingjin.setClickable(true);
                        isyingjin = true;
                    }
                    break;
                case "返回":
                    if (isstudy == 1) {
                        tvav.setBackgroundResource(R.drawable.fhb);
                        tvav.setClickable(true);
                        istvav = true;
                    }
                    break;
                case "信息":
                    if (isstudy == 1) {
                        xinxi.setBackgroundResource(R.drawable.xinxia);
                        xinxi.setClickable(true);
                        isxinxi = true;
                    }
                    break;
                case "频道+":
                    if (isstudy == 1) {
                        chshang.setBackgroundResource(R.drawable.chjiaa);
                        chshang.setClickable(true);
                        ispdjia = true;
                    }
                    break;
                case "频道-":
                    if (isstudy == 1) {
                        chxia.setBackgroundResource(R.drawable.chjianb);
                        chxia.setClickable(true);
                        ispdjian = true;
                    }
                    break;
                case "输出":
                    if (isstudy == 1) {
                        tvZhinenng.setBackgroundResource(R.drawable.zhineng);
                        tvZhinenng.setClickable(true);
                        isshuchu = true;
                    }
                    break;
                case "菜单":
                    if (isstudy == 1) {
                        caidan.setBackgroundResource(R.drawable.caidanb);
                        caidan.setClickable(true);
                        iscaidan = true;
                    }
                    break;
                // Digit entries only record their command index, because the digit pad lives in
                // InfraRedOneActivity and not on this screen.
                case "0":
                    if (isstudy == 1)
                        lingindex = index;
                    break;
                case "1":
                    if (isstudy == 1)
                        yiindex = index;
                    break;
                case "2":
                    if (isstudy == 1)
                        erindex = index;
                    break;
                case "3":
                    if (isstudy == 1)
                        sanindex = index;
                    break;
                case "4":
                    if (isstudy == 1)
                        siindex = index;
                    break;
                case "5":
                    if (isstudy == 1)
                        wuindex = index;
                    break;
                case "6":
                    if (isstudy == 1)
                        liuindex = index;
                    break;
                case "7":
                    if (isstudy == 1)
                        qiindex = index;
                    break;
                case "--/-":
                    if (isstudy == 1)
                        fuhaoindex = index;
                    break;
                case "数字返回":
                    if (isstudy == 1)
                        numindex = index;
                    break;
                case "8":
                    if (isstudy == 1)
                        baindex = index;
                    break;
                case "9":
                    if (isstudy == 1)
                        jiuindex = index;
                    break;
                // These names have no button here. Learning them only sets a flag that the
                // extra-key screen reads.
                case "输入":
                    if (isstudy == 1) {
                        isshuru = true;
                    }
                    break;
                case "声道":
                    if (isstudy == 1) {
                        issy = true;
                    }
                    break;
                case "画面比率":
                    if (isstudy == 1) {
                        isbl = true;
                    }
                    break;
                case "喜爱节目":
                    if (isstudy == 1) {
                        isxiai = true;
                    }
                    break;
                case "3D":
                    if (isstudy == 1) {
                        dd = true;
                    }
                    break;
                case "TV/AV":
                    if (isstudy == 1) {
                        istv = true;
                    }
                    break;
                case "退出":
                    if (isstudy == 1) {
                        istuichu = true;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onInfraRedError(String errorMsg) {

    }

    /**
     * After a successful learn, the key list is reloaded so the newly learned key's flag and
     * button style come from the device's reply.
     */
    @Override
    public void onStudySuccess() {
        closeLoading();
        Toast.makeText(this, "学习成功", Toast.LENGTH_SHORT).show();
        initData();
    }

    /**
     * A failed learn only closes the loading indicator and shows a toast. The flags stay as they
     * were.
     */
    @Override
    public void onStudyError(String errorMsg) {
        closeLoading();
        Toast.makeText(this, "学习失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddKeySuccess() {

    }

    @Override
    public void onAddKeyError(String errorMsg) {

    }

    /**
     * Both control callbacks close the loading indicator that controlKey opened before they show
     * the result.
     */
    @Override
    public void controlKeySuccess() {
        closeLoading();
        Toasts.show(this, "学习成功", Toast.LENGTH_LONG);
    }

    @Override
    public void controlKeyError(String message) {
        closeLoading();
        Toasts.show(this, message, Toast.LENGTH_LONG);
    }

    /**
     * When a key is already learned, the tap sends it. When it is not learned, the tap learns it
     * in learning mode and otherwise shows a toast. For example, tapping the volume-up button with
     * isyljia false and isStudy true calls studbyKey with index 10. The numeric index paired with
     * each name is what reaches the device.
     */
    @OnClick({R.id.home, R.id.shang, R.id.tv_no, R.id.tv_ok, R.id.tv_zuo, R.id.tv_you, R.id.tv_xia, R.id.tv_zhinenng, R.id.yljia, R.id.yljian, R.id.chshang, R.id.chxia, R.id.info, R.id.xinxi, R.id.caidan, R.id.tvav, R.id.yingjin, R.id.dinadian, R.id.bt_xuexi, R.id.bt_end, R.id.layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home:
                if (ishone) {
                    controlKey("主页", 1);
                } else {
                    if (isStudy) {
                        studbyKey("主页", 1);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.shang:
                if (isshang) {
                    controlKey("上", 4);
                } else {
                    if (isStudy) {
                        studbyKey("上", 4);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tv_no:
                if (isdianyuan) {
                    controlKey("电源", 2);
                } else {
                    if (isStudy) {
                        studbyKey("电源", 2);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tv_ok:
                if (isOk) {
                    controlKey("OK", 3);
                } else {
                    if (isStudy) {
                        studbyKey("OK", 3);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tv_zuo:
                if (iszuo) {
                    controlKey("左", 6);
                } else {
                    if (isStudy) {
                        studbyKey("左", 6);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tv_you:
                if (isyou) {
                    controlKey("右", 7);
                } else {
                    if (isStudy) {
                        studbyKey("右", 7);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tv_xia:
                if (isxia) {
                    controlKey("下", 5);
                } else {
                    if (isStudy) {
                        studbyKey("下", 5);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.yljia:
                if (isyljia) {
                    controlKey("音量+", 10);
                } else {
                    if (isStudy) {
                        studbyKey("音量+", 10);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.yljian:
                if (isyljian) {
                    controlKey("音量-", 11);
                } else {
                    if (isStudy) {
                        studbyKey("音量-", 11);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.chshang:
                if (ispdjia) {
                    controlKey("频道+", 8);
                } else {
                    if (isStudy) {
                        studbyKey("频道+", 8);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.chxia:
                if (ispdjian) {
                    controlKey("频道-", 9);
                } else {
                    if (isStudy) {
                        studbyKey("频道-", 9);
                    } else {
                        showToast();
                    }
                }
                break;
            // Opens the digit pad with the current learning mode and all twelve digit and symbol
            // indexes. Any digit that is not yet learned is sent as -1.
            case R.id.info:
                intent = new Intent(getBaseContext(), InfraRedOneActivity.class);
                bundle = new Bundle();
                bundle.putBoolean("isstudy", isStudy);
                bundle.putString("sn", sn);
                bundle.putSerializable("deviceInfo", deviceInfo);
                bundle.putInt("0", lingindex);
                bundle.putInt("1", yiindex);
                bundle.putInt("2", erindex);
                bundle.putInt("3", sanindex);
                bundle.putInt("4", siindex);
                bundle.putInt("5", wuindex);
                bundle.putInt("6", liuindex);
                bundle.putInt("7", qiindex);
                bundle.putInt("8", baindex);
                bundle.putInt("9", jiuindex);
                bundle.putInt("numindex", numindex);
                bundle.putInt("fuhaoindex", fuhaoindex);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.xinxi:
                if (isxinxi) {
                    controlKey("信息", 15);
                } else {
                    if (isStudy) {
                        studbyKey("信息", 15);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.caidan:
                if (iscaidan) {
                    controlKey("菜单", 16);
                } else {
                    if (isStudy) {
                        studbyKey("菜单", 16);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tvav:
                if (istvav) {
                    controlKey("返回", 13);
                } else {
                    if (isStudy) {
                        studbyKey("返回", 13);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.yingjin:
                if (isyingjin) {
                    controlKey("静音", 14);
                } else {
                    if (isStudy) {
                        studbyKey("静音", 14);
                    } else {
                        showToast();
                    }
                }
                break;
            // Hands the extended-key lists and flags to MoreKeyActivity. These lists are null
            // until the first load has returned.
            case R.id.dinadian:
                intent = new Intent(getBaseContext(), MoreKeyActivity.class);
                bundle = new Bundle();
                bundle.putBoolean("isstudy", isStudy);
                bundle.putString("sn", sn);
                bundle.putStringArrayList("indexs", indexs);
                bundle.putSerializable("deviceInfo", deviceInfo);
                bundle.putStringArrayList("index", index);
                bundle.putStringArrayList("isstudys", isstudys);
                bundle.putParcelableArrayList("list", list);
                bundle.putBoolean("isshuru", isshuru);
                bundle.putBoolean("issy", issy);
                bundle.putBoolean("isxiai", isxiai);
                bundle.putBoolean("dd", dd);
                bundle.putBoolean("istv", istv);
                bundle.putBoolean("dd", dd);
                bundle.putBoolean("isbl", isbl);
                bundle.putBoolean("istuichu", istuichu);
                bundle.putStringArrayList("isstudys", isstudys);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // Calling isStudy() flips the mode first, and the button text and colour then show the
            // new value: off becomes on in MyRed, and on becomes off in white.
            case R.id.bt_xuexi://红外学习
                if (isStudy()) {
                    btXuexi.setText("红外学习中...");
                    btXuexi.setTextColor(getResources().getColor(R.color.MyRed));
                } else {
                    btXuexi.setText("红外学习");
                    btXuexi.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            // Clears learning mode directly without toggling, so tapping the end button twice
            // still leaves the mode off.
            case R.id.bt_end:
                isStudy = false;
                btXuexi.setText("红外学习");
                btXuexi.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_zhinenng:
                if (isshuchu) {
                    controlKey("输出", 12);
                } else {
                    if (isStudy) {
                        studbyKey("输出", 12);
                    } else {
                        showToast();
                    }
                }
                break;
            default:
                break;
        }
    }

    //控制按键方法
    private void controlKey(String name, int index) {
        // The loading indicator opened here is closed only by controlKeySuccess or
        // controlKeyError.
        showLoading(true);
        infraRedMode = new InfraRedMode(this);
        DeviceState deviceState = new DeviceState();
        // The device status is a JSON object holding the key name and its command index, for
        // example {"name":"OK","index":3}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The device id is set alongside the status, so the command goes to this device under the
        // sn gateway.
        deviceState.setDeviceStatus(jsonObject);
        deviceState.setDeviceId(device_id);
        infraRedMode.controlKey(sn, deviceState);
    }

    // Toggles learning mode and returns the new state
    public boolean isStudy() {
        isStudy = isStudy ? false : true;
        return isStudy;
    }

    /**
     * Asks for the device's key at this command index to be learned under the given name. The
     * result comes back through onStudySuccess or onStudyError, and both close the loading
     * indicator opened here.
     */
    public void studbyKey(String key, int index) {
        showLoading(true);
        DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
        deviceModelCMDList.setDeviceId(device_id);
        deviceModelCMDList.setName(key);
        deviceModelCMDList.setCmdIndex(index);
        infraRedMode = new InfraRedMode(this);
        infraRedMode.study(sn, deviceModelCMDList);
    }

    /**
     * Shown when a key that is not learned is tapped outside learning mode.
     */
    public void showToast() {
        Toast.makeText(this, "该按键未学习!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reloads the key list when returning from another screen, so keys learned in the digit or
     * extra-key screens are reflected in the flags here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }
}
