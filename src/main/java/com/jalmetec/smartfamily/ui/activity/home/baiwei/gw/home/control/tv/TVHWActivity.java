/*
 * Shows an infrared TV remote for one gateway device and sends learned key presses to it. onCreate
 * reads the DeviceInfo extra, then initData marks keys 1 to 35 as unlearned with preset names and
 * asks GWBtnIsStudyModel which keys the device has learned. That reply overwrites the flags, and
 * setBtnBG restyles learned buttons. A click maps its view to a key number, and requestData sends
 * that key through GWChangeDeviceStatusModel only when its flag is nonzero; two buttons instead
 * pass both maps to TVCustomBtnActivity. Each request shows the loading indicator, and each
 * success or error callback closes it.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.tv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWBtnIsStudyModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both listener interfaces so the study model and the status model report their results
 * back to this activity.
 */
public class TVHWActivity extends BWBaseActivity implements IGWBtnIsStudyListener, IGWChangeDeviceStatusListener {

    /**
     * These views are assigned by the generated binder, which is why they are package-private
     * rather than private.
     */
    @Bind(R.id.iv_tvhw_home)
    ImageView ivTvhwHome;
    @Bind(R.id.iv_tvhw_top)
    ImageView ivTvhwTop;
    @Bind(R.id.iv_tvhw_siwtch)
    ImageView ivTvhwSiwtch;
    @Bind(R.id.iv_tvhw_ok)
    ImageView ivTvhwOk;
    @Bind(R.id.iv_tvhw_left)
    ImageView ivTvhwLeft;
    @Bind(R.id.iv_tvhw_right)
    ImageView ivTvhwRight;
    @Bind(R.id.iv_tvhw_bottom)
    ImageView ivTvhwBottom;
    @Bind(R.id.iv_tvhw_volumeadd)
    ImageView ivTvhwVolumeadd;
    @Bind(R.id.iv_tvhw_volumesubtract)
    ImageView ivTvhwVolumesubtract;
    @Bind(R.id.iv_tvhw_chadd)
    ImageView ivTvhwChadd;
    @Bind(R.id.iv_tvhw_chsubtract)
    ImageView ivTvhwChsubtract;
    @Bind(R.id.tv_tvhw_shuchu)
    TextView tvTvhwShuchu;
    @Bind(R.id.tv_tvhw_123)
    TextView tvTvhw123;
    @Bind(R.id.tv_tvhw_back)
    TextView tvTvhwBack;
    @Bind(R.id.tv_tvhw_mute)
    TextView tvTvhwMute;
    @Bind(R.id.tv_tvhw_info)
    TextView tvTvhwInfo;
    @Bind(R.id.tv_tvhw_caidan)
    TextView tvTvhwCaidan;
    @Bind(R.id.tv_tvhw_more)
    TextView tvTvhwMore;
    /**
     * Set from the intent in onCreate; every request below uses its device id.
     */
    private DeviceInfo deviceInfo;
    /**
     * Created at the end of initData, which onCreate runs before the screen can take clicks.
     */
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    /**
     * Key number to study flag: 0 means unlearned. requestData treats any nonzero value as
     * learned, while setBtnBG restyles only for exactly 1.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    /**
     * Key number to the name sent as "name" in the status payload.
     */
    private HashMap<Integer, String> hashMapName = new HashMap<>();
    /**
     * The name for key number i+1 is name[i], so key 4 is name[3], "上". The 35 entries yield keys
     * 1 to 35, and the numbers in onViewClicked rely on this order.
     */
    private String[] name = {"主页", "电源", "OK", "上", "下", "左", "右", "频道+", "频道-", "音量+", "音量-",
            "输出", "返回", "静音", "信息", "菜单", "输入", "声道", "画面比率", "喜爱节目", "3D", "TV/AV", "退出", "1", "2", "3", "4", "5", "6", "7", "8",
            "9", "数字返回", "0", "单双位"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvhw);
        // Fields must be bound before the study reply arrives, because setBtnBG writes to them.
        ButterKnife.bind(this);
        // Requires a DeviceInfo extra under "deviceInfo"; the next line reads its name at once.
        deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        String device_name = deviceInfo.getDevice_name();
        setTitle(device_name);
        initData();
    }

    private void initData() {
        // Pre-filling keys 1 to 35 means every lookup of keys 1 to 16 in requestData and setBtnBG
        // finds a value, even before or without a study reply.
        for (int i = 0; i < name.length; i++) {
            hashMap.put(i + 1, 0);
            hashMapName.put(i + 1, name[i]);
        }
        //2.查询已学习到的遥控器按键
        {
            // Closed by whichever study callback fires: IR success, data success or error.
            showLoading(true);
            GWBtnIsStudyModel model = new GWBtnIsStudyModel(this);
            model.requestData(deviceInfo.getDevice_id(), false);
        }
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
    }

    @OnClick({R.id.iv_tvhw_home, R.id.iv_tvhw_top, R.id.iv_tvhw_siwtch, R.id.iv_tvhw_ok, R.id
            .iv_tvhw_left, R.id.iv_tvhw_right, R.id.iv_tvhw_bottom, R.id.iv_tvhw_volumeadd, R.id
            .iv_tvhw_volumesubtract, R.id.iv_tvhw_chadd, R.id.iv_tvhw_chsubtract, R.id.tv_tvhw_shuchu,
                R.id.tv_tvhw_123, R.id.tv_tvhw_back, R.id.tv_tvhw_mute, R.id.tv_tvhw_info,
                R.id.tv_tvhw_caidan, R.id.tv_tvhw_more})
    public void onViewClicked(View view) {
        // Key numbers follow the name array, not the layout. For example, the top arrow sends 4
        // ("上") and the bottom arrow sends 5 ("下").
        switch (view.getId()) {
            case R.id.iv_tvhw_home:
                requestData(1);
                break;
            case R.id.iv_tvhw_top:
                requestData(4);
                break;
            case R.id.iv_tvhw_siwtch:
                requestData(2);
                break;
            case R.id.iv_tvhw_ok:
                requestData(3);
                break;
            case R.id.iv_tvhw_left:
                requestData(6);
                break;
            case R.id.iv_tvhw_right:
                requestData(7);
                break;
            case R.id.iv_tvhw_bottom:
                requestData(5);
                break;
            case R.id.iv_tvhw_volumeadd:
                requestData(10);
                break;
            case R.id.iv_tvhw_volumesubtract:
                requestData(11);
                break;
            case R.id.iv_tvhw_chadd:
                requestData(8);
                break;
            case R.id.iv_tvhw_chsubtract:
                requestData(9);
                break;
            case R.id.tv_tvhw_shuchu:
                requestData(12);
                break;
            case R.id.tv_tvhw_back:
                requestData(13);
                break;
            case R.id.tv_tvhw_mute:
                requestData(14);
                break;
            case R.id.tv_tvhw_info:
                requestData(15);
                break;
            case R.id.tv_tvhw_caidan:
                requestData(16);
                break;
            case R.id.tv_tvhw_123:
                // Both the 123 and More buttons open TVCustomBtnActivity with the flags and names
                // packed in one bean. Only this one adds isTV123 true, so the receiving screen can
                // tell which button opened it.
                Intent intentTVCustom = new Intent(this, TVCustomBtnActivity.class);
                intentTVCustom.putExtra("deviceInfo", deviceInfo);
                BtnStudyIRSerializableBean bean = new BtnStudyIRSerializableBean();
                bean.setHashMap(hashMap);
                bean.setHashMapName(hashMapName);
                intentTVCustom.putExtra("BtnStudyIRSerializableBean", bean);
                intentTVCustom.putExtra("isTV123", true);
                startActivity(intentTVCustom);
                break;
            case R.id.tv_tvhw_more:
                Intent intentTVCustom1 = new Intent(this, TVCustomBtnActivity.class);
                intentTVCustom1.putExtra("deviceInfo", deviceInfo);
                BtnStudyIRSerializableBean bean1 = new BtnStudyIRSerializableBean();
                bean1.setHashMap(hashMap);
                bean1.setHashMapName(hashMapName);
                intentTVCustom1.putExtra("BtnStudyIRSerializableBean", bean1);
                startActivity(intentTVCustom1);
                break;
        }
    }

    /**
     * index is a key number from 1 to 35. For example, key 3 with flag 1 sends
     * {"name":"OK","index":3}.
     */
    private void requestData(int index) {
        // Every number onViewClicked passes lies in 1 to 16, which initData filled, so this lookup
        // finds a flag to unbox.
        int isstudy = hashMap.get(index);
        // An unlearned key only shows a toast; no request is sent and no loading indicator
        // appears.
        if (isstudy == 0) {
            //未学习
            Toasts.showShort(this, "该按键未学习!");
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", hashMapName.get(index));
                jsonObject.put("index", index);
                LogUtil.e("jsonObject====" + jsonObject.toString());
                //请求数据
                {
                    // Closed by onGWChangeDeviceStatusSuccess or onGWChangeDeviceStatusError.
                    showLoading(true);
                    DeviceState deviceState = new DeviceState();
                    deviceState.setDeviceId(deviceInfo.getDevice_id());
                    deviceState.setDeviceStatus(jsonObject);
                    // Combines the gateway serial stored in preferences with this device's id and
                    // its record ID.
                    changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(), deviceState, deviceInfo.getID());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject deviceStatusInfo) {
        // Success only ends the loading state; the returned status is not read.
        closeLoading();
    }

    @Override
    public void onGWChangeDeviceStatusError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> datas) {
        closeLoading();
        for (int i = 0; i < datas.size(); i++) {
            InfraRedBean bean = datas.get(i);
            int isstudy = bean.getIsstudy();
            int index = bean.getIndex();
            String name = bean.getName();
            if (!hashMap.containsKey(index)) {
                hashMap.put(index, isstudy);
                hashMapName.put(index, name);
            } else {
                hashMap.put(index, isstudy);
            }
        }
        //设置背景
        setBtnBG();
    }

    /**
     * Only keys 1 to 16 with a flag of exactly 1 get the learned style. No branch restores a
     * layout background, so a later reply that clears a flag leaves the old style in place.
     */
    private void setBtnBG() {
        if (hashMap.get(1) == 1) {
            //主页
            ivTvhwHome.setBackgroundResource(R.drawable.homea);
        }
        if (hashMap.get(2) == 1) {
            //电源
            ivTvhwSiwtch.setBackgroundResource(R.drawable.no);
        }
        if (hashMap.get(3) == 1) {
            //OK
            ivTvhwOk.setBackgroundResource(R.drawable.oka);
        }
        if (hashMap.get(4) == 1) {
            //上
            ivTvhwTop.setBackgroundResource(R.drawable.shanga);
        }
        if (hashMap.get(5) == 1) {
            //下
            ivTvhwBottom.setBackgroundResource(R.drawable.xiaa);
        }
        if (hashMap.get(6) == 1) {
            //左
            ivTvhwLeft.setBackgroundResource(R.drawable.zuoa);
        }
        if (hashMap.get(7) == 1) {
            //右
            ivTvhwRight.setBackgroundResource(R.drawable.youa);
        }
        if (hashMap.get(8) == 1) {
            //频道+
            ivTvhwChadd.setBackgroundResource(R.drawable.chjiaa);
        }
        if (hashMap.get(9) == 1) {
            //频道-
            ivTvhwChsubtract.setBackgroundResource(R.drawable.chjianb);
        }
        if (hashMap.get(10) == 1) {
            //音量+
            ivTvhwVolumeadd.setBackgroundResource(R.drawable.yljiaa);
        }
        if (hashMap.get(11) == 1) {
            //音量-
            ivTvhwVolumesubtract.setBackgroundResource(R.drawable.yljiana);
        }
        if (hashMap.get(12) == 1) {
            //输出
            tvTvhwShuchu.setBackgroundResource(R.drawable.zhineng);
        }
        if (hashMap.get(13) == 1) {
            //返回
            tvTvhwBack.setBackgroundResource(R.drawable.fhb);
        }
        if (hashMap.get(14) == 1) {
            //静音
            tvTvhwMute.setBackgroundResource(R.drawable.white_green_jingyin);
        }
        if (hashMap.get(15) == 1) {
            //信息
            tvTvhwInfo.setBackgroundResource(R.drawable.ellipse_white_green_selector);
            // Info is the only button here whose learned style also swaps its text colour, via a
            // colour state list.
            tvTvhwInfo.setTextColor(getResources().getColorStateList(R.color.green_white_selector));
        }
        if (hashMap.get(16) == 1) {
            //菜单
            tvTvhwCaidan.setBackgroundResource(R.drawable.caidanb);
        }
    }

    @Override
    public void onGWBtnDataIsStudySuccess(ArrayList<DataTramsportBean> datas) {
        closeLoading();
    }

    @Override
    public void onGWBtnIsStudyError(String message) {
        // On error the flags stay at the 0 set in initData, so every key press shows the unlearned
        // toast.
        closeLoading();
        Toasts.showShort(this, message);
    }
}
