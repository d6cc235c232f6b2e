/*
 * Lets the user send a device's remote keys and teach it new ones. onCreate reads sn and a
 * DeviceInfo from the launching intent and calls initData, which asks a new InfraRedMode, with
 * this activity as its listener, for the device's key list. onInfraRedSuccess then enables each
 * learned key and sets its flag, and it records command indexes for keys that live on the number
 * and extra-key screens. A click on a learned key calls controlKey; a click on an unlearned key
 * calls studbyKey in study mode and shows a toast otherwise. btXuexi toggles study mode and btEnd
 * clears it, and a successful study reloads the list so the new key becomes usable.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * @Description:红外控制界面
 */
@SuppressWarnings("all")
public class InfraRedActivity extends BWBaseActivity implements InfraRedListener {
    @Bind(R.id.home)
    ImageView home;//主页
    @Bind(R.id.shang)
    ImageView shang;//上
    @Bind(R.id.tv_no)
    ImageView tvNo;//电源
    @Bind(R.id.tv_ok)
    ImageView tvOk;//OK
    @Bind(R.id.tv_zuo)
    ImageView tvZuo;//左
    @Bind(R.id.tv_you)
    ImageView tvYou;//右
    @Bind(R.id.tv_xia)
    ImageView tvXia;//下
    @Bind(R.id.tv_bofang)
    ImageView tvBofang;//播放
    @Bind(R.id.yljia)
    ImageView yljia;//音量+
    @Bind(R.id.yljian)
    ImageView yljian;//音量-
    @Bind(R.id.tv_stop)
    ImageView tvStop;//停止
    @Bind(R.id.tv_shangx)
    ImageView tvShangx;//快退
    @Bind(R.id.tv_xiax)
    ImageView tvXiax;//快进
    @Bind(R.id.qian)
    ImageView qian;//上一曲
    @Bind(R.id.hou)
    ImageView hou;//下一曲
    @Bind(R.id.chucan)
    ImageView chucan;//进出仓
    @Bind(R.id.one)
    ImageView one;//数字键
    @Bind(R.id.zimu)
    ImageView zimu;//字幕
    @Bind(R.id.yuyang)
    ImageView yuyang;//语言
    @Bind(R.id.dinadian)
    ImageView dinadian;//其他按键
    @Bind(R.id.bt_xuexi)
    Button btXuexi;//学习
    @Bind(R.id.bt_end)
    Button btEnd;//结束
    @Bind(R.id.layout)
    LinearLayout layout;
    /**
     * Replaced by a new instance on every request (initData, studbyKey, controlKey), each built
     * with this activity as the listener that receives its results.
     */
    private InfraRedMode infraRedMode;
    /**
     * One learned flag per single-purpose key. Each flag starts false and is set true only in
     * onInfraRedSuccess, when the list reports that key with study status 1. Nothing resets a
     * flag, so a reload can enable keys but never disable them. onViewClicked reads the flag to
     * choose between sending and learning.
     */
    private boolean ishome = false;
    private boolean isshang = false;
    private boolean isno = false;
    private boolean isok = false;
    private boolean isZuo = false;
    private boolean isyou = false;
    private boolean isxia = false;
    private boolean isBofang = false;
    private boolean isyljia = false;
    private boolean isyljian = false;
    private boolean isStop = false;
    private boolean isShangx = false;
    private boolean isXiax = false;
    private boolean isqian = false;
    private boolean ishou = false;
    private boolean ischucan = false;
    private boolean isone = false;
    private boolean iszimu = false;
    private boolean isyuyang = false;
    private boolean isdinadian = false;
    /**
     * While true, clicking an unlearned key teaches it instead of showing the toast. isStudy()
     * toggles it and btEnd clears it, and it is passed to both sub-screens as "isstudy".
     */
    private boolean isStudy = false;
    private String sn;
    private int device_id;
    /**
     * indexs, index, isstudys and list are parallel: the same position in each holds the name,
     * command index, study status and bean of one entry whose index is above 35. They are rebuilt
     * on each successful load, stay null until the first one and are handed to
     * InfraRedTwoActivity.
     */
    private ArrayList<String> indexs;
    private ArrayList<String> isstudys;
    private ArrayList<InfraRedBean> list;
    private ArrayList<String> index;
    /**
     * Command indexes of keys handled on the other two screens, where -1 means not learned or not
     * yet loaded. The digits 0 to 9, numindex and fuhaoindex go to InfraRedOneActivity; xxiinfo,
     * xsindex, szindex, fhindex and blindex go to InfraRedTwoActivity.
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
    private int numindex = -1;
    private int fuhaoindex = -1;
    private int xxiinfo = -1;
    private int xsindex = -1;
    private int szindex = -1;
    private int fhindex = -1;
    private int blindex = -1;
    private Intent intent;
    private Bundle bundle;
    private DeviceInfo deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras with a String "sn" and a Serializable
        // "DeviceInfo". getExtras returns null when there are none, and the reads below then fail.
        Bundle b = getIntent().getExtras();
        setContentView(R.layout.activity_infra_red);
        // Binding has to follow setContentView, because the generated binder looks the ids up in
        // the content view and throws if any is missing.
        ButterKnife.bind(this);
        sn = b.getString("sn");
        deviceInfo = (DeviceInfo) b.getSerializable("DeviceInfo");
        // device_id goes into every list request, study request and control command this screen
        // sends.
        device_id = deviceInfo.getDevice_id();
        // The loading indicator shown here is closed by whichever list callback arrives, success
        // or error.
        showLoading(true);
        setTitle(deviceInfo.getDevice_name());
        initData();
    }

    /**
     * Asks for the key list of device_id through sn. The result comes back through
     * onInfraRedSuccess or onInfraRedError.
     */
    private void initData() {
        infraRedMode = new InfraRedMode(this);
        infraRedMode.requestData(sn, device_id);
    }

    @Override
    protected void onRestart() {
        // Reloads the list each time the activity returns from being stopped, for example after a
        // sub-screen closes, so the learned states are refreshed.
        super.onRestart();
        initData();
    }

    @Override
    public void onInfraRedSuccess(ArrayList<InfraRedBean> list) {
        // New lists on every load, so entries from an earlier load are not counted twice.
        indexs = new ArrayList<>();
        index = new ArrayList<>();
        isstudys = new ArrayList<>();
        this.list = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            InfraRedBean infraRedBean = list.get(i);
            String name = infraRedBean.getName();
            int studyStatus = infraRedBean.getIsstudy();
            int cmdIndex = infraRedBean.getIndex();
            if (cmdIndex > 35) {
                indexs.add(name);
                // Numbers are stored as text ("" + value) because they travel to
                // InfraRedTwoActivity as string lists.
                index.add("" + cmdIndex);
                isstudys.add("" + studyStatus);
                this.list.add(infraRedBean);
            }

            // Names must match these literals exactly; a name that matches no case is ignored. A
            // switch on a null String throws NullPointerException.
            switch (name) {
                case "电源":
                    // Only study status 1 counts as learned. Any other value leaves the key's
                    // flag and icon unchanged.
                    if (studyStatus == 1) {
                        tvNo.setBackgroundResource(R.drawable.nob);
                        tvNo.setClickable(true);
                        isno = true;
                    }
                    break;
                case "主页":
                    if (studyStatus == 1) {
                        home.setBackgroundResource(R.drawable.homeab);
                        home.setClickable(true);
                        ishome = true;
                    }
                    break;
                case "上":
                    if (studyStatus == 1) {
                        shang.setClickable(true);
                        shang.setImageResource(R.drawable.shanga);
                        isshang = true;
                    }
                    break;
                case "OK":
                    if (studyStatus == 1) {
                        tvOk.setBackgroundResource(R.drawable.oka);
                        tvOk.setClickable(true);
                        isok = true;
                    }
                    break;
                case "左":
                    if (studyStatus == 1) {
                        tvZuo.setClickable(true);
                        tvZuo.setImageResource(R.drawable.zuoa);
                        isZuo = true;
                    }
                    break;
                case "右":
                    if (studyStatus == 1) {
                        tvYou.setClickable(true);
                        tvYou.setImageResource(R.drawable.youa);
                        isyou = true;
                    }
                    break;
                case "下":
                    if (studyStatus == 1) {
                        tvXia.setClickable(true);
                        tvXia.setImageResource(R.drawable.xiaa);
                        isxia = true;
                    }
                    break;
                case "播放\\/暂停":
                    if (studyStatus == 1) {
                        tvBofang.setImageResource(R.drawable.bofanga);
                        tvBofang.setClickable(true);
                        isBofang = true;
                    }
                    break;
                case "音量+":
                    if (studyStatus == 1) {
                        yljia.setBackgroundResource(R.drawable.yljiaa);
                        yljia.setClickable(true);
                        isyljia = true;
                    }
                    break;
                case "音量-":
                    if (studyStatus == 1) {
                        yljian.setBackgroundResource(R.drawable.yljiana);
                        yljian.setClickable(true);
                        isyljian = true;
                    }
                    break;
                case "快退":
                    if (studyStatus == 1) {
                        tvShangx.setImageResource(R.drawable.shangxa);
                        tvShangx.setClickable(true);
                        isShangx = true;
                    }
                    break;
                case "快进":
                    if (studyStatus == 1) {
                        tvXiax.setImageResource(R.drawable.xiaxa);
                        tvXiax.setClickable(true);
                        isXiax = true;
                    }
                    break;
                case "上一曲":
                    if (studyStatus == 1) {
                        qian.setImageResource(R.drawable.qiana);
                        qian.setClickable(true);
                        isqian = true;
                    }
                    break;
                case "下一曲":
                    if (studyStatus == 1) {
                        hou.setImageResource(R.drawable.houa);
                        hou.setClickable(true);
                        ishou = true;
                    }
                    break;
                case "进\\/出仓":
                    if (studyStatus == 1) {
                        chucan.setImageResource(R.drawable.chucana);
                        ischucan = true;
                        chucan.setClickable(true);
                    }
                    break;
                case "语言":
                    if (studyStatus == 1) {
                        yuyang.setImageResource(R.drawable.yuyanga);
                        yuyang.setClickable(true);
                        isyuyang = true;
                    }
                    break;

                case "字幕":
                    if (studyStatus == 1) {
                        zimu.setImageResource(R.drawable.zimua);
                        zimu.setClickable(true);
                        iszimu = true;
                    }
                    break;
                // From here most cases only store the command index for the number or extra-key
                // screens; the 停止 case is the exception and updates tvStop.
                case "数字返回":
                    if (studyStatus == 1) {
                        numindex = cmdIndex;
                    }
                    break;
                case "--/-":
                    if (studyStatus == 1) {
                        fuhaoindex = cmdIndex;
                    }
                    break;
                case "0":
                    if (studyStatus == 1) {
                        lingindex = cmdIndex;
                    }
                    break;
                case "8":
                    if (studyStatus == 1) {
                        baindex = cmdIndex;
                    }
                    break;
                case "7":
                    if (studyStatus == 1) {
                        qiindex = cmdIndex;
                    }
                    break;
                case "6":
                    if (studyStatus == 1) {
                        liuindex = cmdIndex;
                    }
                    break;
                case "5":
                    if (studyStatus == 1) {
                        wuindex = cmdIndex;
                    }
                    break;
                case "4":
                    if (studyStatus == 1) {
                        siindex = cmdIndex;
                    }
                    break;
                case "3":
                    if (studyStatus == 1) {
                        sanindex = cmdIndex;
                    }
                    break;
                case "2":
                    if (studyStatus == 1) {
                        erindex = cmdIndex;
                    }
                    break;
                case "1":
                    if (studyStatus == 1) {
                        yiindex = cmdIndex;
                    }
                    break;
                case "选时":
                    if (studyStatus == 1) {
                        xsindex = cmdIndex;
                    }
                    break;
                case "9":
                    if (studyStatus == 1) {
                        jiuindex = cmdIndex;
                    }
                    break;

                // This name is matched but nothing is recorded for it.
                case "切换":
                    break;
                case "返回":
                    if (studyStatus == 1) {
                        fhindex = cmdIndex;
                    }
                    break;
                case "停止":
                    if (studyStatus == 1) {
                        tvStop.setBackgroundResource(R.drawable.stopb);
                        tvStop.setClickable(true);
                        isStop = true;
                    }
                    break;
                case "比例":
                    if (studyStatus == 1) {
                        blindex = cmdIndex;
                    }
                    break;
                case "设置":
                    if (studyStatus == 1) {
                        szindex = cmdIndex;
                    }
                    break;
                case "信息":
                    if (studyStatus == 1) {
                        xxiinfo = cmdIndex;
                    }
                    break;
            }
        }
        closeLoading();
    }

    @Override
    public void onInfraRedError(String error) {
        // The error text from the model is shown as it is.
        closeLoading();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStudySuccess() {
        closeLoading();
        Toast.makeText(this, "学习成功", Toast.LENGTH_SHORT).show();
        // Reloading makes the just-learned key's flag true, so its next click sends a command
        // instead of learning again.
        initData();
    }

    @Override
    public void onStudyError(String error) {
        closeLoading();
        Toast.makeText(this, "学习失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddKeySuccess() {
    }

    @Override
    public void onAddKeyError(String error) {
    }

    @Override
    public void controlKeySuccess() {
        // Closes the loading indicator that controlKey opened before showing the result.
        closeLoading();
        Toasts.show(this, "学习成功", 1);
    }

    @Override
    public void controlKeyError(String error) {
        closeLoading();
        Toasts.show(this, error, 1);
    }

    /**
     * The generated ViewBinder also wires every id in this list to this method. For each key the
     * order is: if the learned flag is true, call controlKey; otherwise call studbyKey in study
     * mode; otherwise call showToast. Example: tapping yljia with isyljia false and isStudy true
     * calls studbyKey with its name and 14.
     */
    @OnClick({R.id.home, R.id.bt_xuexi, R.id.bt_end, R.id.shang, R.id.tv_no, R.id.one, R.id.tv_ok, R.id.tv_zuo, R.id.tv_you, R.id.tv_xia, R.id.yljia, R.id.yljian, R.id.tv_bofang, R.id.tv_stop, R.id.tv_shangx, R.id.tv_xiax, R.id.qian, R.id.hou, R.id.chucan, R.id.zimu, R.id.yuyang, R.id.dinadian, R.id.layout})
    public void onViewClicked(View view) {
        // A learned key sends a fixed per-key index (for example 4 for up), not the index taken
        // from the list. An unlearned key clicked in study mode is learned under that same index.
        switch (view.getId()) {
            case R.id.home://回主页
                if (ishome) {
                    controlKey("主页", 1);
                } else {
                    if (isStudy) {
                        studbyKey("主页", 1);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.shang://up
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
                if (isno) {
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
                if (isok) {
                    controlKey("OK", 3);
                } else {
                    if (isStudy) {
                        studbyKey("OK", 3);
                    }
                }
                break;


            case R.id.tv_zuo://left：
                if (isZuo) {
                    controlKey("左", 6);
                } else {
                    if (isStudy) {
                        studbyKey("左", 6);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tv_you://right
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
            case R.id.tv_xia://下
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
            case R.id.yljia://音量加+
                if (isyljia) {
                    controlKey("音量+", 14);
                } else {
                    if (isStudy) {
                        studbyKey("音量+", 14);
                    } else {
                        showToast();
                    }
                }

                break;
            case R.id.yljian://音量减-
                if (isyljian) {
                    controlKey("音量-", 15);
                } else {
                    if (isStudy) {
                        studbyKey("音量-", 15);
                    } else {
                        showToast();
                    }
                }

                break;
            case R.id.tv_bofang://播放
                if (isBofang) {
                    controlKey("播放\\/暂停", 8);
                } else {
                    if (isStudy) {
                        studbyKey("播放\\/暂停", 8);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tv_stop://停止
                if (isStop) {
                    controlKey("停止", 9);
                } else {
                    if (isStudy) {
                        studbyKey("停止", 9);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tv_shangx://快退
                if (isShangx) {
                    controlKey("快退", 10);
                } else {
                    if (isStudy) {
                        studbyKey("快退", 10);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tv_xiax://快进
                if (isXiax) {
                    controlKey("快进", 11);
                } else {
                    if (isStudy) {
                        studbyKey("快进", 11);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.qian://前
                if (isqian) {
                    controlKey("上一曲", 12);
                } else {
                    if (isStudy) {
                        studbyKey("上一曲", 12);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.hou://后
                if (ishou) {
                    controlKey("下一曲", 13);
                } else {
                    if (isStudy) {
                        studbyKey("下一曲", 13);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.chucan://进出仓
                if (ischucan) {
                    controlKey("进\\/出仓", 17);
                } else {
                    if (isStudy) {
                        studbyKey("进\\/出仓", 17);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.zimu://字幕
                if (iszimu) {
                    controlKey("字幕", 18);
                } else {
                    if (isStudy) {
                        studbyKey("字幕", 18);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.yuyang://语言
                if (isyuyang) {
                    controlKey("语言", 16);
                } else {
                    if (isStudy) {
                        studbyKey("语言", 16);
                    } else {
                        showToast();
                    }
                }
                break;

            case R.id.one://数字键
                // Passes the study mode and the recorded indexes under the keys "0" to "9",
                // "numindex" and "fuhaoindex", with -1 for unlearned ones. The values are copied
                // at click time, so the sub-screen sees the state of the last load.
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
            case R.id.dinadian://其他按键
                // Passes the entries above index 35 as parallel lists, plus the five recorded
                // indexes. xxiinfo travels under the key "xxindex", so the receiver must read that
                // name.
                intent = new Intent(getBaseContext(), InfraRedTwoActivity.class);
                bundle = new Bundle();
                bundle.putBoolean("isstudy", isStudy);
                bundle.putString("sn", sn);
                bundle.putStringArrayList("indexs", indexs);
                bundle.putSerializable("deviceInfo", deviceInfo);
                bundle.putStringArrayList("index", index);
                bundle.putStringArrayList("isstudys", isstudys);
                bundle.putParcelableArrayList("list", list);
                bundle.putInt("xxindex", xxiinfo);
                bundle.putInt("xsindex", xsindex);
                bundle.putInt("szindex", szindex);
                bundle.putInt("fhindex", fhindex);
                bundle.putInt("blindex", blindex);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bt_xuexi://学习
                // isStudy() flips the flag and returns the new value, so taps alternate. Going
                // from off to on shows the in-progress text in MyRed, and going from on to off
                // restores the idle text in white.
                if (isStudy()) {
                    btXuexi.setText("红外学习中...");
                    btXuexi.setTextColor(getResources().getColor(R.color.MyRed));
                } else {
                    btXuexi.setText("红外学习");
                    btXuexi.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case R.id.bt_end://结束
                // Unlike btXuexi, this always ends study mode, whatever its current state.
                isStudy = false;
                btXuexi.setText("红外学习");
                btXuexi.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Toggles isStudy and returns the new value, so calling it changes state and it cannot serve
     * as a plain getter. Example: false becomes true, and true is returned.
     */
    public boolean isStudy() {
        if (!isStudy) {
            isStudy = true;
        } else {
            isStudy = false;
        }
        return isStudy;
    }

    public void showToast() {
        Toast.makeText(this, "该按键未学习!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends a learning request for one key, carrying device_id, the key name and the fixed index
     * chosen in onViewClicked. The result arrives in onStudySuccess, which reloads the list, or in
     * onStudyError; both close the loading indicator shown here.
     */
    public void studbyKey(String name, int cmdIndex) {
        showLoading(true);
        DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
        deviceModelCMDList.setDeviceId(device_id);
        deviceModelCMDList.setName(name);
        deviceModelCMDList.setCmdIndex(cmdIndex);
        infraRedMode = new InfraRedMode(this);
        infraRedMode.study(sn, deviceModelCMDList);
    }

    /**
     * Sends a learned key as a DeviceState whose status is a JSON object with name and index. For
     * example, controlKey("上", 4) sends {"name":"上","index":4} for device_id through sn.
     * controlKeySuccess or controlKeyError then closes the loading indicator.
     */
    public void controlKey(String name, int index) {
        showLoading(true);
        infraRedMode = new InfraRedMode(this);
        DeviceState deviceState = new DeviceState();
        JSONObject jsonObject = new JSONObject();
        // put declares the checked JSONException, but with these literal keys and a String or int
        // value it is not expected to throw here. If it did, the partly filled object would still
        // be sent.
        try {
            jsonObject.put("name", name);
            jsonObject.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        deviceState.setDeviceStatus(jsonObject);
        deviceState.setDeviceId(device_id);
        infraRedMode.controlKey(sn, deviceState);
    }

}
