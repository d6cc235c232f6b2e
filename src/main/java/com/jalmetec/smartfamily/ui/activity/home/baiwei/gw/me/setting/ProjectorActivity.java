/*
 * Shows a projector infrared remote whose keys work only once their infrared code has been learned
 * on the gateway. On start and on every restart, initData asks InfraRedMode for the device's key
 * list, and onInfraRedSuccess records each learned key in a 30-slot boolean array and swaps in a
 * highlighted icon. Keys with an index above 30 are collected into three parallel lists for the
 * "more" screen. A click on a learned key sends it through controlKey. An unlearned key is sent to
 * studbyKey while study mode is on, and otherwise only shows a toast. The bt_xuexi and bt_end
 * buttons turn study mode on and off.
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
 * @function 投影仪
 */
public class ProjectorActivity extends BWBaseActivity  implements InfraRedListener{

    /**
     * Several field names do not match the keys they carry; for example tvStop is "上一页" and
     * tvBofang is "放大". The pairing is fixed only by the switches in onInfraRedSuccess and
     * onViewClicked, which must be kept in step.
     */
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
    @Bind(R.id.tv_bofang)
    ImageView tvBofang;
    @Bind(R.id.yljia)
    ImageView yljia;
    @Bind(R.id.yljian)
    ImageView yljian;
    @Bind(R.id.tv_stop)
    ImageView tvStop;
    @Bind(R.id.tv_shangx)
    ImageView tvShangx;
    @Bind(R.id.tv_xiax)
    ImageView tvXiax;
    @Bind(R.id.qian)
    ImageView qian;
    @Bind(R.id.hou)
    ImageView hou;
    @Bind(R.id.chucan)
    ImageView chucan;
    @Bind(R.id.dinadian)
    ImageView dinadian;
    /**
     * Toggles study mode and shows its state in its own text and colour; btEnd below only switches
     * it off.
     */
    @Bind(R.id.bt_xuexi)
    Button btXuexi;
    @Bind(R.id.bt_end)
    Button btEnd;
    @Bind(R.id.layout)
    LinearLayout layout;

    /**
     * Used only when launching ProjectorMoreActivity and rebuilt on each click.
     */
    private Intent intent;
    private Bundle bundle;
    /**
     * Read from the launching intent; it supplies the device id and the screen title.
     */
    private DeviceInfo deviceInfo;
    private int device_id;
    private String sn;
    /**
     * When true, a click on an unlearned key starts learning it instead of showing the "not
     * learned" toast.
     */
    private boolean isStudy = false;
    /**
     * Replaced by a new instance for every request; each one reports back to this activity through
     * the InfraRedListener callbacks.
     */
    private InfraRedMode infraRedMode;
    /**
     * Holds only the beans whose index is above 30; it stays null until the first successful load.
     */
    private ArrayList<InfraRedBean> list;
    private boolean[] studiedKeys;                                        //按键是否学习
    /**
     * The bean's isstudy int is stored as a string, so entry i describes list entry i, for example
     * "1".
     */
    private ArrayList<String> isstudys;                                     //扩展按键的学习状态
    /**
     * The index of each extended key as a string, kept in the same order as list and isstudys.
     */
    private ArrayList<String> index;

    /**
     * Expects the intent extras to carry a serializable "DeviceInfo" and a string "sn"; both are
     * needed before any request can be made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.projector_activity);
        // Must follow setContentView, because binding looks the views up in the layout just
        // inflated.
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        deviceInfo = (DeviceInfo) extras.getSerializable("DeviceInfo");
        device_id = deviceInfo.getDevice_id();
        sn = extras.getString("sn");
        setTitle(deviceInfo.getDevice_name());
        initData();
    }

    /**
     * Clears every learned flag and then asks the gateway for the key list again. The answer
     * arrives later in onInfraRedSuccess or onInfraRedError, so the flags stay false until then.
     */
    private void initData() {


        // Thirty slots, 0 to 29, one per named key handled in onInfraRedSuccess; the slot number
        // is separate from the command index sent in requests.
        studiedKeys = new boolean[30];
        for (int i = 0; i < studiedKeys.length; i++) {
            studiedKeys[i] = false;
        }

        // A new InfraRedMode with this activity as listener, so the answer is delivered to the
        // callbacks below.
        infraRedMode = new InfraRedMode(this);
        infraRedMode.requestData(sn,device_id);
    }

    /**
     * Rebuilds the extended-key lists and sets a flag for each learned key. Flags are only ever
     * set here, never cleared; clearing happens in initData before the request.
     */
    @Override
    public void onInfraRedSuccess(ArrayList<InfraRedBean> list) {
        // The three lists are new on every call, so reloading after onRestart or a study success
        // does not add duplicate entries.
        isstudys = new ArrayList<String>();
        this.list = new ArrayList<InfraRedBean>();
        this.index = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            InfraRedBean infraRedBean = list.get(i);
            String name = infraRedBean.getName();
            int isstudy = infraRedBean.getIsstudy();
            int index = infraRedBean.getIndex();
            // Strictly greater than 30: a key with index 31 goes into the extended lists, while
            // index 30 does not. The name switch below still runs for every bean either way.
            if(index>30){
                this.list.add(infraRedBean);
                isstudys.add("" + isstudy);
                this.index.add("" + index);
            }


            switch (name) {
                case "电源开":
                    // Only isstudy equal to 1 counts as learned; any other value leaves the slot
                    // false and the icon unchanged.
                    if (isstudy == 1) {
                        studiedKeys[0] = true;
                        home.setImageResource(R.drawable.nokaib);
                    }
                    break;
                case "电源关":
                    if (isstudy == 1) {
                        studiedKeys[1] = true;
                        tvNo.setImageResource(R.drawable.offb);
                    }
                    break;
                case "OK":
                    if (isstudy == 1) {
                        studiedKeys[2] = true;
                        tvOk.setImageResource(R.drawable.oka);
                    }
                    break;
                case "上":
                    if (isstudy == 1) {
                        studiedKeys[3] = true;
                        shang.setClickable(true);
                        shang.setImageResource(R.drawable.shanga);
                    }
                    break;
                case "下":
                    if (isstudy == 1) {
                        studiedKeys[4] = true;
                        tvXia.setClickable(true);
                        tvXia.setImageResource(R.drawable.xiaa);
                    }
                    break;
                case "左":
                    if (isstudy == 1) {
                        studiedKeys[5] = true;
                        tvZuo.setClickable(true);
                        tvZuo.setImageResource(R.drawable.zuoa);
                    }
                    break;
                case "右":
                    if (isstudy == 1) {
                        studiedKeys[6] = true;
                        tvYou.setClickable(true);
                        tvYou.setImageResource(R.drawable.youa);
                    }
                    break;
                // "上一页" is slot 7 but is shown on tvStop, and "下一页" is slot 8 on tvShangx.
                // onViewClicked reads the same slots for those views.
                case "上一页":
                    if (isstudy == 1) {
                        studiedKeys[7] = true;
                        tvStop.setClickable(true);
                        tvStop.setImageResource(R.drawable.syy);
                    }
                    break;
                case "下一页":
                    if (isstudy == 1) {
                        studiedKeys[8] = true;
                        tvShangx.setClickable(true);
                        tvShangx.setImageResource(R.drawable.xyy);
                    }
                    break;
                // The volume keys change their background, not their image source, unlike the
                // other keys.
                case "音量+":
                    if (isstudy == 1) {
                        yljia.setBackgroundResource(R.drawable.yljiaa);
                        yljia.setClickable(true);
                        studiedKeys[9] = true;
                    }
                    break;
                case "音量-":
                    if (isstudy == 1) {
                        yljian.setBackgroundResource(R.drawable.yljiana);
                        yljian.setClickable(true);
                        studiedKeys[10] = true;
                    }
                    break;
                case "放大":
                    if (isstudy == 1) {
                        studiedKeys[11] = true;
                        tvBofang.setClickable(true);
                        tvBofang.setImageResource(R.drawable.fangdab);
                    }
                    break;
                case "缩小":
                    if (isstudy == 1) {
                        studiedKeys[12] = true;
                        tvXiax.setImageResource(R.drawable.suoxiaob);
                    }
                    break;
                case "返回":
                    if (isstudy == 1) {
                        studiedKeys[13] = true;
                        qian.setClickable(true);
                        qian.setImageResource(R.drawable.fhb);
                    }
                    break;
                case "静音":
                    if (isstudy == 1) {
                        studiedKeys[14] = true;
                        hou.setClickable(true);
                        hou.setImageResource(R.drawable.yingjin);
                    }
                    break;
                case "菜单":
                    if (isstudy == 1) {
                        studiedKeys[15] = true;
                        chucan.setClickable(true);
                        chucan.setImageResource(R.drawable.caidanb);
                    }
                    break;
                // Slots 16 to 29 have no view on this screen. They only set the flag, which
                // reaches ProjectorMoreActivity through the "bs" array.
                case "原始比例":
                    if (isstudy == 1) {
                        studiedKeys[16] = true;
                    }
                    break;
                case "4:3":
                    if (isstudy == 1) {
                        studiedKeys[17] = true;
                    }
                    break;
                case "16:9":
                    if (isstudy == 1) {
                        studiedKeys[18] = true;
                    }
                    break;
                case "LBX":
                    if (isstudy == 1) {
                        studiedKeys[19] = true;
                    }
                    break;
                case "HDMI1":
                    if (isstudy == 1) {
                        studiedKeys[20] = true;
                    }
                    break;
                case "HDMI2":
                    if (isstudy == 1) {
                        studiedKeys[21] = true;
                    }
                    break;
                case "VGA1":
                    if (isstudy == 1) {
                        studiedKeys[22] = true;
                    }
                    break;
                case "VGA2":
                    if (isstudy == 1) {
                        studiedKeys[23] = true;
                    }
                    break;
                case "Video":
                    if (isstudy == 1) {
                        studiedKeys[24] = true;
                    }
                    break;
                case "对比度":
                    if (isstudy == 1) {
                        studiedKeys[25] = true;
                    }
                    break;
                case "亮度":
                    if (isstudy == 1) {
                        studiedKeys[26] = true;
                    }
                    break;
                case "3D格式":
                    if (isstudy == 1) {
                        studiedKeys[27] = true;
                    }
                    break;
                case "显示模式":
                    if (isstudy == 1) {
                        studiedKeys[28] = true;
                    }
                    break;
                case "灯泡模式":
                    if (isstudy == 1) {
                        studiedKeys[29] = true;
                    }
                    break;
            }
        }
    }

    /**
     * Closes the loading indicator and shows the error text; the flags keep whatever initData
     * reset them to.
     */
    @Override
    public void onInfraRedError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

    /**
     * Reloads the key list, so a key learned now is marked as learned.
     */
    @Override
    public void onStudySuccess() {
        closeLoading();
        initData();
    }

    @Override
    public void onStudyError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

    /**
     * Part of the listener contract; on success it only dismisses the loading indicator.
     */
    @Override
    public void onAddKeySuccess() {
        closeLoading();
    }

    @Override
    public void onAddKeyError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

    /**
     * A sent key needs no screen update, so success only closes the loading indicator that
     * controlKey opened.
     */
    @Override
    public void controlKeySuccess() {
        closeLoading();
    }

    @Override
    public void controlKeyError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

    /**
     * Every key follows the same three-way choice. A learned key is sent, an unlearned key is
     * learned while study mode is on, and otherwise a toast is shown. A learned key is sent even
     * in study mode, so it cannot be learned again from here.
     */
    @OnClick({R.id.home, R.id.bt_xuexi, R.id.bt_end, R.id.shang, R.id.tv_no, R.id.tv_ok, R.id.tv_zuo, R.id.tv_you,
            R.id.tv_xia, R.id.yljia, R.id.yljian, R.id.tv_bofang, R.id.tv_stop, R.id.tv_shangx, R.id.tv_xiax,
            R.id.qian, R.id.hou, R.id.chucan, R.id.dinadian, R.id.layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home:
                // Slot 0 and command index 1 go together here. From slot 7 on the two numberings
                // part ways, so check both numbers when adding a key.
                if (studiedKeys[0]) {
                    controlKey("电源开", 1);
                } else {
                    if (isStudy) {
                        studbyKey("电源开", 1);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tv_no:
                if (studiedKeys[1]) {
                    controlKey("电源关", 2);
                } else {
                    if (isStudy) {
                        studbyKey("电源关", 2);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.bt_xuexi://红外学习
                // isStudy() flips the flag before returning it, so this branch sees the new state.
                // For example, a first tap turns the flag from false to true and shows the red
                // "learning" label.
                if (isStudy()) {
                    btXuexi.setText("红外学习中...");
                    btXuexi.setTextColor(getResources().getColor(R.color.MyRed));
                } else {
                    btXuexi.setText("红外学习");
                    btXuexi.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            // Always ends study mode, whatever its state, and restores the idle label.
            case R.id.bt_end:
                isStudy = false;
                btXuexi.setText("红外学习");
                btXuexi.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.shang:
                if (studiedKeys[3]) {
                    controlKey("上", 4);
                } else {
                    if (isStudy) {
                        studbyKey("上", 4);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tv_ok:
                if (studiedKeys[2]) {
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
                if (studiedKeys[5]) {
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
                if (studiedKeys[6]) {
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
                if (studiedKeys[4]) {
                    controlKey("下", 5);
                } else {
                    if (isStudy) {
                        studbyKey("下", 5);
                    } else {
                        showToast();
                    }
                }
                break;
            // Volume up is read from slot 9 but is sent as command index 12, matching the slot
            // that onInfraRedSuccess sets for "音量+".
            case R.id.yljia:
                if (studiedKeys[9]) {
                    controlKey("音量+", 12);
                } else {
                    if (isStudy) {
                        studbyKey("音量+", 12);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.yljian:
                if (studiedKeys[10]) {
                    controlKey("音量-", 13);
                } else {
                    if (isStudy) {
                        studbyKey("音量-", 13);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tv_bofang:
                if (studiedKeys[11]) {
                    controlKey("放大", 9);
                } else {
                    if (isStudy) {
                        studbyKey("放大", 9);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tv_stop:
                if (studiedKeys[7]) {
                    controlKey("上一页", 8);
                } else {
                    if (isStudy) {
                        studbyKey("上一页", 8);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tv_shangx:
                // "下一页" is read from slot 8 but uses command index 10, while "放大" uses command
                // index 9; the order of the command indexes is not the order of the slots.
                if (studiedKeys[8]) {
                    controlKey("下一页", 10);
                } else {
                    if (isStudy) {
                        studbyKey("下一页", 10);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.tv_xiax:
                if (studiedKeys[12]) {
                    controlKey("缩小", 11);
                } else {
                    if (isStudy) {
                        studbyKey("缩小", 11);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.qian:
                if (studiedKeys[13]) {
                    controlKey("返回", 14);
                } else {
                    if (isStudy) {
                        studbyKey("返回", 14);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.hou:
                if (studiedKeys[14]) {
                    controlKey("静音", 15);
                } else {
                    if (isStudy) {
                        studbyKey("静音", 15);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.chucan:
                if (studiedKeys[15]) {
                    controlKey("菜单", 16);
                } else {
                    if (isStudy) {
                        studbyKey("菜单", 16);
                    } else {
                        showToast();
                    }
                }
                break;
            case R.id.dinadian://更多
                // Passes the full learning state to the "more" screen. When that screen closes,
                // onRestart reloads the key list, so keys learned there show up here.
                intent = new Intent(getBaseContext(), ProjectorMoreActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("deviceInfo", deviceInfo);
                bundle.putString("sn", sn);
                bundle.putBooleanArray("bs", studiedKeys);
                bundle.putBoolean("isStudy", isStudy);
                // list, isstudys and index are null until onInfraRedSuccess has run once, so a tap
                // before the first load passes nulls.
                bundle.putParcelableArrayList("list", list);
                bundle.putStringArrayList("isstudys", isstudys);
                bundle.putStringArrayList("index", index);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // The root layout is bound to this handler but deliberately does nothing.
            case R.id.layout:
                break;
        }
    }

    /**
     * Flips study mode and returns the new value. Calling it is not a plain read; bt_xuexi relies
     * on this side effect.
     */
    public boolean isStudy() {
        isStudy = !isStudy;
        return isStudy;
    }

    /**
     * Sends one learned key: it shows loading, builds a DeviceState for this device and has a new
     * InfraRedMode send it with the gateway sn. The result comes back in controlKeySuccess or
     * controlKeyError.
     */
    private void controlKey(String name, int index) {
        showLoading(true);
        infraRedMode = new InfraRedMode(ProjectorActivity.this);
        DeviceState deviceState = new DeviceState();
        // For example, controlKey("上", 4) produces the status {"name":"上","index":4}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        deviceState.setDeviceStatus(jsonObject);
        deviceState.setDeviceId(device_id);
        infraRedMode.controlKey(sn,deviceState);
    }

    /**
     * Asks the gateway to learn an infrared code for one key, using the device id, name and
     * command index. On success, onStudySuccess reloads the list so the key turns learned.
     */
    public void studbyKey(String name, int cmdIndex) {
        showLoading(true);
        DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
        deviceModelCMDList.setDeviceId(device_id);
        deviceModelCMDList.setName(name);
        deviceModelCMDList.setCmdIndex(cmdIndex);
        infraRedMode = new InfraRedMode(ProjectorActivity.this);
        infraRedMode.study(sn,deviceModelCMDList);
    }

    /**
     * Shown when a key without a learned code is tapped outside study mode.
     */
    public void showToast() {
        Toast.makeText(this, "该按键未学习!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs when returning from another activity such as ProjectorMoreActivity, and reloads the
     * flags and icons so keys learned elsewhere are shown as learned.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }
}
