/*
 * Shows an infrared projector remote, asks the gateway which buttons have a learned code, and
 * sends a learned button's index and label to the device when it is tapped. onCreate reads the
 * DeviceInfo extra, and initData fills two maps keyed by button index (learned flag and label)
 * from an embedded list of thirty unlearned entries, then starts the learned-state query. A
 * successful infrared query overwrites the flags, and setBtnBG gives learned buttons their
 * highlighted backgrounds. Taps go through requestData, which sends a DeviceState through
 * changeDeviceStatusModel. The "more" button opens AirCustomBtnActivity with both maps, but only
 * after a query has succeeded.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.pj;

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

public class IRPjActivity extends BWBaseActivity implements IGWBtnIsStudyListener, IGWChangeDeviceStatusListener {

    /**
     * Comes from the "deviceInfo" intent extra; its device id keys both the learned-state query
     * and each command.
     */
    private DeviceInfo deviceInfo;
    /**
     * Created at the end of initData, so it already exists by the time the user can tap a button.
     */
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    @Bind(R.id.iv_irpj_on)
    ImageView iv_On;
    @Bind(R.id.iv_irpj_top)
    ImageView iv_Top;
    @Bind(R.id.iv_irpj_off)
    ImageView iv_Off;
    @Bind(R.id.iv_irpj_ok)
    ImageView iv_Ok;
    @Bind(R.id.iv_irpj_left)
    ImageView iv_Left;
    @Bind(R.id.iv_irpj_right)
    ImageView iv_Right;
    @Bind(R.id.iv_irpj_bottom)
    ImageView iv_Bottom;
    @Bind(R.id.iv_irpj_magnify)
    ImageView iv_Magnify;
    @Bind(R.id.iv_irpj_volumeadd)
    ImageView iv_Volumeadd;
    @Bind(R.id.iv_irpj_volumesubtract)
    ImageView iv_Volumesubtract;
    @Bind(R.id.iv_irpj_last)
    ImageView iv_Last;
    @Bind(R.id.iv_irpj_next)
    ImageView iv_Next;
    @Bind(R.id.iv_irpj_shrink)
    ImageView iv_Shrink;
    @Bind(R.id.iv_irpj_back)
    ImageView iv_Back;
    @Bind(R.id.iv_irpj_mute)
    ImageView iv_Mute;
    @Bind(R.id.iv_irpj_caidan)
    ImageView iv_Caidan;

    /**
     * Maps button index to its learned flag. requestData treats 0 as unlearned and setBtnBG treats
     * 1 as learned.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    /**
     * Maps button index to the label that requestData sends as "name" and that is passed on to the
     * "more" screen.
     */
    private HashMap<Integer, String> hashMapName = new HashMap<>();
    /**
     * Starts true so the "more" button does nothing until a success callback clears the flag; a
     * later query error sets it again.
     */
    private boolean isStudyError = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_irpj);
        ButterKnife.bind(this);
        deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        // The screen title comes from the device record, so the extra must be present before
        // initData runs.
        setTitle(deviceInfo.getDevice_name());
        initData();
    }


    private void initData() {
        try {
            // Thirty entries with indices 1 to 30, all with isstudy 0. Only 1 to 16 have buttons
            // on this screen; the rest reach AirCustomBtnActivity through the maps.
            String btnJsonStr = "[{\"name\":\"电源开\",\"index\":1,\"isstudy\":0},\n{\"name\":\"电源关\",\"index\":2,\"isstudy\":0},\n{\"name\":\"OK\",\"index\":3,\"isstudy\":0},\n{\"name\":\"上\",\"index\":4,\"isstudy\":0},\n{\"name\":\"下\",\"index\":5,\"isstudy\":0},\n{\"name\":\"左\",\"index\":6,\"isstudy\":0},\n{\"name\":\"右\",\"index\":7,\"isstudy\":0},\n{\"name\":\"上一页\",\"index\":8,\"isstudy\":0},\n{\"name\":\"放大\",\"index\":9,\"isstudy\":0},\n{\"name\":\"下一页\",\"index\":10,\"isstudy\":0},\n{\"name\":\"缩小\",\"index\":11,\"isstudy\":0},\n{\"name\":\"音量+\",\"index\":12,\"isstudy\":0},\n{\"name\":\"音量-\",\"index\":13,\"isstudy\":0},\n{\"name\":\"返回\",\"index\":14,\"isstudy\":0},\n{\"name\":\"静音\",\"index\":15,\"isstudy\":0},\n{\"name\":\"菜单\",\"index\":16,\"isstudy\":0},\n{\"name\":\"原始比例\",\"index\":17,\"isstudy\":0},\n{\"name\":\"4:3\",\"index\":18,\"isstudy\":0},\n{\"name\":\"16:9\",\"index\":19,\"isstudy\":0},\n{\"name\":\"LBX\",\"index\":20,\"isstudy\":0},\n{\"name\":\"HDMI1\",\"index\":21,\"isstudy\":0},\n{\"name\":\"HDMI2\",\"index\":22,\"isstudy\":0},\n{\"name\":\"VGA1\",\"index\":23,\"isstudy\":0},\n{\"name\":\"VGA2\",\"index\":24,\"isstudy\":0},\n{\"name\":\"Video\",\"index\":25,\"isstudy\":0},\n{\"name\":\"对比度\",\"index\":26,\"isstudy\":0},\n{\"name\":\"亮度\",\"index\":27,\"isstudy\":0},\n{\"name\":\"3D格式\",\"index\":28,\"isstudy\":0},\n{\"name\":\"显示模式\",\"index\":29,\"isstudy\":0},\n{\"name\":\"灯泡模式\",\"index\":30,\"isstudy\":0}]";
            JSONArray btnArray = new JSONArray(btnJsonStr);
            for (int i = 0; i < btnArray.length(); i++) {
                JSONObject itemObj = btnArray.getJSONObject(i);
                String name = itemObj.getString("name");
                Integer index = itemObj.getInt("index");
                Integer isstudy = itemObj.getInt("isstudy");
                // A repeated index would overwrite the earlier entry in both maps.
                hashMap.put(index, isstudy);
                hashMapName.put(index, name);
            }
        } catch (JSONException e) {
            // If parsing fails, the maps keep whatever was added so far and the gateway query
            // still runs.
            e.printStackTrace();
        }
        // The loading indicator is closed by whichever of the three learned-state callbacks fires.
        showLoading(true);
        GWBtnIsStudyModel gwBtnIsStudyModel = new GWBtnIsStudyModel(this);
        // The result comes back through the IGWBtnIsStudyListener callbacks implemented below.
        gwBtnIsStudyModel.requestData(deviceInfo.getDevice_id(), false);
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(IRPjActivity.this);
    }

    @OnClick({R.id.iv_irpj_on, R.id.iv_irpj_off, R.id.iv_irpj_caidan, R.id.iv_irpj_top, R.id.iv_irpj_bottom, R.id.iv_irpj_left, R.id.iv_irpj_right, R.id.iv_irpj_mute, R.id.iv_irpj_back, R.id.iv_irpj_ok, R.id.iv_irpj_magnify, R.id.iv_irpj_volumeadd, R.id.iv_irpj_shrink, R.id.iv_irpj_volumesubtract, R.id.iv_irpj_last, R.id.iv_irpj_next, R.id.iv_irpj_more})
    public void onViewClicked(View view) {
        // Each case turns a view id into the fixed index of the seed list; for example,
        // iv_irpj_top gives 4, and requestData(4) looks up flag and label 4.
        switch (view.getId()) {
            case R.id.iv_irpj_on://1
                requestData(1);
                break;
            case R.id.iv_irpj_off://2
                requestData(2);
                break;
            case R.id.iv_irpj_ok://3
                requestData(3);
                break;
            case R.id.iv_irpj_top://4
                requestData(4);
                break;
            case R.id.iv_irpj_bottom://5
                requestData(5);
                break;
            case R.id.iv_irpj_left://6
                requestData(6);
                break;
            case R.id.iv_irpj_right://7
                requestData(7);
                break;
            case R.id.iv_irpj_last://8
                requestData(8);
                break;
            case R.id.iv_irpj_magnify://9
                requestData(9);
                break;
            case R.id.iv_irpj_next://10
                requestData(10);
                break;
            case R.id.iv_irpj_shrink://11
                requestData(11);
                break;
            case R.id.iv_irpj_volumeadd://12
                requestData(12);
                break;
            case R.id.iv_irpj_volumesubtract://13
                requestData(13);
                break;
            case R.id.iv_irpj_back://14
                requestData(14);
                break;
            case R.id.iv_irpj_mute://15
                requestData(15);
                break;
            case R.id.iv_irpj_caidan://16
                requestData(16);
                break;
            case R.id.iv_irpj_more:
                // Both maps are handed to the next screen only after a query has filled them, so
                // it sees the gateway's learned flags and not just the unlearned seed values.
                if (!isStudyError) {
                    Intent intent = new Intent(this, AirCustomBtnActivity.class);
                    intent.putExtra("deviceInfo", deviceInfo);
                    BtnStudyIRSerializableBean btnStudySerializableBean = new BtnStudyIRSerializableBean();
                    btnStudySerializableBean.setHashMap(hashMap);
                    btnStudySerializableBean.setHashMapName(hashMapName);
                    intent.putExtra("BtnStudyIRSerializableBean", btnStudySerializableBean);
                    // The extra "isPJMore" set to true is passed along with the device and the
                    // maps.
                    intent.putExtra("isPJMore", true);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Sends one button press. For example, if index 12 is flagged 1, it builds {"name": label of
     * 12, "index": 12}, wraps it in a DeviceState for this device and sends it through
     * changeDeviceStatusModel.
     */
    private void requestData(int index) {
        Integer isstudy = hashMap.get(index);
        // A flag of 0 stops here with a short toast, so no request is sent and no loading
        // indicator is shown.
        if (isstudy == 0) {
            Toasts.showShort(this, "该按键未学习!");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", hashMapName.get(index));
            jsonObject.put("index", index);
            LogUtil.e("jsonObject====" + jsonObject.toString());
            // Shown just before the request; both change-status callbacks close it.
            showLoading(true);
            DeviceState deviceState = new DeviceState();
            deviceState.setDeviceId(deviceInfo.getDevice_id());
            deviceState.setDeviceStatus(jsonObject);
            // The request is addressed by the gateway serial number stored in preferences, the
            // device id and the record ID.
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(), deviceState, deviceInfo.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> mList) {
        isStudyError = false;
        closeLoading();
        for (int i = 0; i < mList.size(); i++) {
            InfraRedBean btnIsStudy = mList.get(i);
            int isstudy = btnIsStudy.getIsstudy();
            int index = btnIsStudy.getIndex();
            String name = btnIsStudy.getName();
            // Both branches store the flag. Only an index missing from the seed list also takes
            // the gateway's name, so seeded labels are kept.
            if (hashMap.containsKey(index)) {
                hashMap.put(index, isstudy);
            } else {
                hashMap.put(index, isstudy);
                hashMapName.put(index, name);
            }
        }
        // Backgrounds are refreshed only after all entries are merged.
        setBtnBG();
    }

    private void setBtnBG() {
        // Only switches learned buttons to their highlighted drawable and never sets an unlearned
        // look back, so a button stays highlighted for the life of the screen.
        if (hashMap.get(1) == 1) {
            iv_On.setBackgroundResource(R.drawable.nokaib);
        }
        if (hashMap.get(2) == 1) {
            iv_Off.setBackgroundResource(R.drawable.offb);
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
        if (hashMap.get(8) == 1) {
            iv_Last.setBackgroundResource(R.drawable.shangxa);
        }
        if (hashMap.get(9) == 1) {
            iv_Magnify.setBackgroundResource(R.drawable.fangdab);
        }
        if (hashMap.get(10) == 1) {
            iv_Next.setBackgroundResource(R.drawable.xiaxa);
        }
        if (hashMap.get(11) == 1) {
            iv_Shrink.setBackgroundResource(R.drawable.suoxiaob);
        }
        if (hashMap.get(12) == 1) {
            iv_Volumeadd.setBackgroundResource(R.drawable.yljiaa);
        }
        if (hashMap.get(13) == 1) {
            iv_Volumesubtract.setBackgroundResource(R.drawable.yljiana);
        }
        if (hashMap.get(14) == 1) {
            iv_Back.setBackgroundResource(R.drawable.fhb);
        }
        if (hashMap.get(15) == 1) {
            iv_Mute.setBackgroundResource(R.drawable.white_green_jingyin);
        }
        if (hashMap.get(16) == 1) {
            iv_Caidan.setBackgroundResource(R.drawable.caidanb);
        }
    }

    @Override
    public void onGWBtnDataIsStudySuccess(ArrayList<DataTramsportBean> mList) {
        isStudyError = false;
        closeLoading();
    }

    @Override
    public void onGWBtnIsStudyError(String error) {
        // Keeps the "more" button inactive; the maps stay as they were, so only seeded or earlier
        // flags govern clicks.
        isStudyError = true;
        closeLoading();
    }

    @Override
    public void onGWChangeDeviceStatusSuccess(Long ID, int device_id, JSONObject deviceStatusInfo) {
        closeLoading();
    }

    @Override
    public void onGWChangeDeviceStatusError(String error) {
        closeLoading();
        // Shows the gateway's error text to the user after closing the indicator.
        Toasts.showShort(IRPjActivity.this, error);
    }
}
