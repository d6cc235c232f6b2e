/*
 * Shows an infrared DVD remote and sends the learned command for each tapped button through a
 * gateway. On creation it fills two maps keyed by button index, one holding a learned flag and one
 * holding a name, from a built-in list of 35 buttons that are all marked unlearned. It then asks
 * GWBtnIsStudyModel for the device's stored flags. The success callback merges the reply into the
 * maps and highlights learned buttons. onViewClicked turns each tap into an index for requestData,
 * which refuses unlearned indexes and otherwise sends a name/index JSON through
 * GWChangeDeviceStatusModel.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.DVD;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.aircondition.AirCustomBtnActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for both models it creates, so study-status results and command results
 * arrive through the callbacks overridden below.
 */
public class IRDVDActivity extends BWBaseActivity implements IGWBtnIsStudyListener, IGWChangeDeviceStatusListener {
    /**
     * Created at the end of initData and reused for every command. Taps reach requestData only
     * after onCreate has returned, so this field is set by then.
     */
    private GWChangeDeviceStatusModel changeDeviceStatusModel;

    /**
     * The generated binder fills each field, setBtnBG changes their backgrounds, and unbind sets
     * them back to null.
     */
    @Bind(R.id.iv_irdvd_home)
    ImageView iv_Home;
    @Bind(R.id.iv_irdvd_top)
    ImageView iv_Top;
    @Bind(R.id.iv_irdvd_power)
    ImageView iv_Power;
    @Bind(R.id.iv_irdvd_ok)
    ImageView iv_Ok;
    @Bind(R.id.iv_irdvd_left)
    ImageView iv_Left;
    @Bind(R.id.iv_irdvd_right)
    ImageView iv_Right;
    @Bind(R.id.iv_irdvd_bottom)
    ImageView iv_Bottom;

    @Bind(R.id.iv_irdvd_stop)
    ImageView iv_Stop;
    @Bind(R.id.iv_irdvd_volumeadd)
    ImageView iv_Volumeadd;
    @Bind(R.id.iv_irdvd_volumesubtract)
    ImageView iv_Volumesubtract;
    @Bind(R.id.iv_irdvd_play)
    ImageView iv_Play;
    @Bind(R.id.iv_irdvd_last)
    ImageView iv_Last;
    @Bind(R.id.iv_irdvd_next)
    ImageView iv_Next;
    @Bind(R.id.iv_irdvd_hou)
    ImageView iv_Hou;
    @Bind(R.id.iv_irdvd_qian)
    ImageView iv_Qian;
    @Bind(R.id.iv_irdvd_out)
    ImageView iv_Out;
    @Bind(R.id.iv_irdvd_zimu)
    ImageView iv_Zimu;
    @Bind(R.id.iv_irdvd_language)
    ImageView iv_Language;


    //按钮
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    /**
     * Maps a button index to its name. The name is sent as the name field of each command and is
     * passed, with the flag map, to the custom-button screen. Indexes 22 and 33 get the same
     * default name, which is harmless because every lookup goes by index.
     */
    private HashMap<Integer, String> hashMapName = new HashMap<>();
    /**
     * Starts true so that the btn123 and more shortcuts do nothing until a study-status request
     * succeeds. Either success callback clears it, and the error callback sets it again.
     */
    private boolean isStudyError = true;
    /**
     * Read from the launching intent. It supplies the title, the device id for both models, and
     * the ID sent with each command.
     */
    private DeviceInfo deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_irdvd);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        // The launching intent must carry a DeviceInfo under the key deviceInfo, since the next
        // line reads its name straight away.
        deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        setTitle(deviceInfo.getDevice_name());
        initData();
    }

    private void initData() {

        try {
            // Default table of 35 buttons, indexes 1 to 35, each with isstudy 0. Every index the
            // click handler can pass (1 to 18) therefore has an entry before the server replies,
            // and requestData's unboxing of hashMap.get finds a value.
            String buttonsJson = "[{\"name\":\"主页\",\"index\":1,\"isstudy\":0},\n" +
                    "{\"name\":\"电源\",\"index\":2,\"isstudy\":0},\n" +
                    "{\"name\":\"OK\",\"index\":3,\"isstudy\":0},\n" +
                    "{\"name\":\"上\",\"index\":4,\"isstudy\":0},\n" +
                    "{\"name\":\"下\",\"index\":5,\"isstudy\":0},\n" +
                    "{\"name\":\"左\",\"index\":6,\"isstudy\":0},\n" +
                    "{\"name\":\"右\",\"index\":7,\"isstudy\":0},\n" +
                    "{\"name\":\"播放\\/暂停\",\"index\":8,\"isstudy\":0},\n" +
                    "{\"name\":\"停止\",\"index\":9,\"isstudy\":0},\n" +
                    "{\"name\":\"快退\",\"index\":10,\"isstudy\":0},\n" +
                    "{\"name\":\"快进\",\"index\":11,\"isstudy\":0},\n" +
                    "{\"name\":\"上一曲\",\"index\":12,\"isstudy\":0},\n" +
                    "{\"name\":\"下一曲\",\"index\":13,\"isstudy\":0},\n" +
                    "{\"name\":\"音量+\",\"index\":14,\"isstudy\":0},\n" +
                    "{\"name\":\"音量-\",\"index\":15,\"isstudy\":0},\n" +
                    "{\"name\":\"语言\",\"index\":16,\"isstudy\":0},\n" +
                    "{\"name\":\"进\\/出仓\",\"index\":17,\"isstudy\":0},\n" +
                    "{\"name\":\"字幕\",\"index\":18,\"isstudy\":0},\n" +
                    "{\"name\":\"信息\",\"index\":19,\"isstudy\":0},\n" +
                    "{\"name\":\"选时\",\"index\":20,\"isstudy\":0},\n" +
                    "{\"name\":\"设置\",\"index\":21,\"isstudy\":0},\n" +
                    "{\"name\":\"返回\",\"index\":22,\"isstudy\":0},\n" +
                    "{\"name\":\"比例\",\"index\":23,\"isstudy\":0},\n" +
                    "{\"name\":\"1\",\"index\":24,\"isstudy\":0},\n" +
                    "{\"name\":\"2\",\"index\":25,\"isstudy\":0},\n" +
                    "{\"name\":\"3\",\"index\":26,\"isstudy\":0},\n" +
                    "{\"name\":\"4\",\"index\":27,\"isstudy\":0},\n" +
                    "{\"name\":\"5\",\"index\":28,\"isstudy\":0},\n" +
                    "{\"name\":\"6\",\"index\":29,\"isstudy\":0},\n" +
                    "{\"name\":\"7\",\"index\":30,\"isstudy\":0},\n" +
                    "{\"name\":\"8\",\"index\":31,\"isstudy\":0},\n" +
                    "{\"name\":\"9\",\"index\":32,\"isstudy\":0},\n" +
                    "{\"name\":\"返回\",\"index\":33,\"isstudy\":0},\n" +
                    "{\"name\":\"0\",\"index\":34,\"isstudy\":0},\n" +
                    "{\"name\":\"--/-\",\"index\":35,\"isstudy\":0}]";

            // Each entry puts its flag into hashMap and its name into hashMapName under the same
            // index, so the two maps start with the same keys.
            JSONArray array = new JSONArray(buttonsJson);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                String name = json.getString("name");
                Integer index = json.getInt("index");
                Integer isstudy = json.getInt("isstudy");
                hashMap.put(index, isstudy);
                hashMapName.put(index, name);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Whichever of the three study callbacks runs closes this loading indicator.
        showLoading(true);
        GWBtnIsStudyModel gwBtnIsStudyModel = new GWBtnIsStudyModel(this);
        // The reply comes back through onGWBtnIRIsStudySuccess, onGWBtnDataIsStudySuccess or
        // onGWBtnIsStudyError, because this activity is the model's listener.
        gwBtnIsStudyModel.requestData(deviceInfo.getDevice_id(), false);

        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
    }

    @OnClick({R.id.iv_irdvd_home, R.id.iv_irdvd_top, R.id.iv_irdvd_power, R.id.iv_irdvd_ok, R.id.iv_irdvd_left, R.id.iv_irdvd_right, R.id.iv_irdvd_bottom, R.id.iv_irdvd_stop, R.id.iv_irdvd_volumeadd, R.id.iv_irdvd_volumesubtract, R.id.iv_irdvd_play, R.id.iv_irdvd_last, R.id.iv_irdvd_next, R.id.iv_irdvd_qian, R.id.iv_irdvd_hou, R.id.iv_irdvd_out, R.id.iv_irdvd_btn123, R.id.iv_irdvd_zimu, R.id.iv_irdvd_language, R.id.iv_irdvd_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_irdvd_home:
                requestData(1);
                break;
            case R.id.iv_irdvd_top:
                requestData(4);
                break;
            case R.id.iv_irdvd_power:
                requestData(2);
                break;
            case R.id.iv_irdvd_ok:
                requestData(3);
                break;
            case R.id.iv_irdvd_left:
                requestData(6);
                break;
            case R.id.iv_irdvd_right:
                requestData(7);
                break;
            case R.id.iv_irdvd_bottom:
                requestData(5);
                break;
            case R.id.iv_irdvd_stop:
                requestData(9);
                break;
            case R.id.iv_irdvd_volumeadd:
                requestData(14);
                break;
            case R.id.iv_irdvd_volumesubtract:
                requestData(15);
                break;
            case R.id.iv_irdvd_play:
                requestData(8);
                break;
            case R.id.iv_irdvd_last:
                requestData(12);
                break;
            case R.id.iv_irdvd_next:
                requestData(13);
                break;
            case R.id.iv_irdvd_hou:
                requestData(10);
                break;
            case R.id.iv_irdvd_qian:
                requestData(11);
                break;
            case R.id.iv_irdvd_out:
                requestData(17);
                break;
            case R.id.iv_irdvd_btn123:
                // The other screen receives the device, both maps wrapped in a
                // BtnStudyIRSerializableBean, and isDVD123 set to true. The more case builds the
                // same intent with isDVDMore instead.
                if (!isStudyError) {
                    Intent intent = new Intent(IRDVDActivity.this, AirCustomBtnActivity.class);
                    intent.putExtra("deviceInfo", deviceInfo);
                    BtnStudyIRSerializableBean btnStudySerializableBean = new BtnStudyIRSerializableBean();
                    btnStudySerializableBean.setHashMap(hashMap);
                    btnStudySerializableBean.setHashMapName(hashMapName);
                    intent.putExtra("BtnStudyIRSerializableBean", btnStudySerializableBean);
                    intent.putExtra("isDVD123", true);
                    startActivity(intent);
                }

                break;
            case R.id.iv_irdvd_zimu:
                requestData(18);
                break;
            case R.id.iv_irdvd_language:
                requestData(16);
                break;
            case R.id.iv_irdvd_more:
                if (!isStudyError) {
                    Intent intent = new Intent(IRDVDActivity.this, AirCustomBtnActivity.class);
                    intent.putExtra("deviceInfo", deviceInfo);
                    BtnStudyIRSerializableBean btnStudySerializableBean = new BtnStudyIRSerializableBean();
                    btnStudySerializableBean.setHashMap(hashMap);
                    btnStudySerializableBean.setHashMapName(hashMapName);
                    intent.putExtra("BtnStudyIRSerializableBean", btnStudySerializableBean);
                    intent.putExtra("isDVDMore", true);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Checks the learned flag first: a value of 0 shows a short toast and sends nothing, and any
     * other value sends the command. For example, tapping top calls requestData(4). If the server
     * reported index 4 with isstudy 1, the status sent is {"name": name of 4, "index": 4}. The
     * index must be a key in hashMap, because the Integer is unboxed for the comparison.
     */
    private void requestData(int index) {
        if (hashMap.get(index) == 0) {
            Toasts.showShort(this, "该按键未学习!");
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", hashMapName.get(index));
                jsonObject.put("index", index);
                LogUtil.e("jsonObject====" + jsonObject.toString());
                // Shown before the request and closed by either change-status callback.
                showLoading(true);
                DeviceState deviceState = new DeviceState();
                deviceState.setDeviceId(deviceInfo.getDevice_id());
                deviceState.setDeviceStatus(jsonObject);
                // Sends through the gateway whose serial number is stored in shared preferences.
                // The DeviceState carries the device id, and deviceInfo supplies the record ID.
                changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(), deviceState, deviceInfo.getID());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> infraRedBeanArrayList) {
        isStudyError = false;
        closeLoading();
        for (int in = 0; in < infraRedBeanArrayList.size(); in++) {
            InfraRedBean infraRedBean = infraRedBeanArrayList.get(in);
            int isstudy = infraRedBean.getIsstudy();
            int index = infraRedBean.getIndex();
            String name = infraRedBean.getName();

            if (hashMap.containsKey(index)) {
                hashMap.put(index, isstudy);
            } else {
                hashMap.put(index, isstudy);
                hashMapName.put(index, name);
            }

        }
        setBtnBG();
    }

    /**
     * Switches each of indexes 1 to 18 to its highlighted drawable only when its flag is exactly
     * 1. Any other flag leaves the layout's background in place, and nothing here switches a
     * button back. A flag other than 0 or 1 is therefore sendable by requestData but not
     * highlighted. Indexes above 18 have no view on this screen.
     */
    private void setBtnBG() {
        if (hashMap.get(1) == 1) {
            iv_Home.setBackgroundResource(R.drawable.homea);
        }
        if (hashMap.get(2) == 1) {
            iv_Power.setBackgroundResource(R.drawable.noba);
        }
        if (hashMap.get(3) == 1) {
            iv_Ok.setBackgroundResource(R.drawable.oka);
        }
        if (hashMap.get(4) == 1) {
            iv_Top.setBackgroundResource(R.drawable.shanga);
        }
        if (hashMap.get(5) == 1) {
            iv_Bottom.setBackgroundResource(R.drawable.xiaa);
        }
        if (hashMap.get(6) == 1) {
            iv_Left.setBackgroundResource(R.drawable.zuoa);
        }
        if (hashMap.get(7) == 1) {
            iv_Right.setBackgroundResource(R.drawable.youa);
        }
        // Index 8 goes to iv_Play and index 9 to iv_Stop, the same indexes onViewClicked sends for
        // those two views.
        if (hashMap.get(8) == 1) {
            iv_Play.setBackgroundResource(R.drawable.stopb);
        }
        if (hashMap.get(9) == 1) {
            iv_Stop.setBackgroundResource(R.drawable.bofanga);
        }
        if (hashMap.get(10) == 1) {
            iv_Hou.setBackgroundResource(R.drawable.houa);
        }
        if (hashMap.get(11) == 1) {
            iv_Qian.setBackgroundResource(R.drawable.qiana);
        }
        if (hashMap.get(12) == 1) {
            iv_Last.setBackgroundResource(R.drawable.shangxa);
        }
        if (hashMap.get(13) == 1) {
            iv_Next.setBackgroundResource(R.drawable.xiaxa);
        }
        if (hashMap.get(14) == 1) {
            iv_Volumeadd.setBackgroundResource(R.drawable.yljiaa);
        }
        if (hashMap.get(15) == 1) {
            iv_Volumesubtract.setBackgroundResource(R.drawable.yljiana);
        }
        if (hashMap.get(16) == 1) {
            iv_Language.setBackgroundResource(R.drawable.yuyanga);
        }
        if (hashMap.get(17) == 1) {
            iv_Out.setBackgroundResource(R.drawable.chucana);
        }
        if (hashMap.get(18) == 1) {
            iv_Zimu.setBackgroundResource(R.drawable.zimua);
        }

    }

    @Override
    public void onGWBtnDataIsStudySuccess(ArrayList<DataTramsportBean> dataTramsportBeanArrayList) {
        isStudyError = false;
        closeLoading();

    }

    @Override
    public void onGWBtnIsStudyError(String message) {
        isStudyError = true;
        closeLoading();
    }


    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject device_status) {
        closeLoading();
    }

    @Override
    public void onGWChangeDeviceStatusError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }
}
