/*
 * Shows a grid of infrared custom buttons for one device and sends the chosen button to the
 * gateway. initData requests the button list, and onGWBtnIRIsStudySuccess records each button's
 * study flag and name by index, then builds the adapter. A click maps the grid position to a
 * button index through the adapter's list. requestData then sends {"name", "index"} as the device
 * status unless that button is unlearned. Each send shows the loading dialog, and either reply
 * closes it.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.custombtn;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.WholeCustomBtnGVAdapter;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红外自定义按键红外详情页面
 */
public class WholeCustomBtnIRActivity extends BWBaseActivity implements
        IGWBtnIsStudyListener, IGWChangeDeviceStatusListener {
    @Bind(R.id.gv_wholecustomir_list)
    GridView gv_List;//按键列表
    /**
     * Study flag by button index; a flag of 0 makes requestData show a toast instead of sending.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    /**
     * Button name by index, sent together with the index in requestData.
     */
    private HashMap<Integer, String> hashMapName = new HashMap<>();
    private WholeCustomBtnGVAdapter adapter;
    private DeviceInfo deviceInfo;//设备信息
    private DeviceInfo fatherDeviceInfo;//设备信息
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    private int count=2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_custom_btn);
        ButterKnife.bind(this);
        deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        setTitle(deviceInfo.getDevice_name());
        initData();
    }

    private void initData() {
        showLoading(true);
        GWBtnIsStudyModel gwBtnIsStudyModel = new GWBtnIsStudyModel(this);
        // The reply used here arrives in onGWBtnIRIsStudySuccess, or onGWBtnIsStudyError on
        // failure.
        gwBtnIsStudyModel.requestData(deviceInfo.getDevice_id(), false);
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
    }

    /**
     * The index comes from the adapter's list built from these maps; the flag lookup is unboxed
     * from hashMap.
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
                showLoading(true);
                DeviceState deviceState = new DeviceState();
                deviceState.setDeviceId(deviceInfo.getDevice_id());
                deviceState.setDeviceStatus(jsonObject);
                changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(), deviceState, deviceInfo.getID());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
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

    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> arrayList) {
        closeLoading();
        if (arrayList.size() == 0) {
            showNodata1("没有自定义按键,请到设备中添加!");
        } else {
            for (int i = 0; i < arrayList.size(); i++) {
                InfraRedBean infraRedBean = arrayList.get(i);
                int isstudy = infraRedBean.getIsstudy();
                int index = infraRedBean.getIndex();
                String name = infraRedBean.getName();
                // A repeated index overwrites the earlier flag and name.
                hashMap.put(index, isstudy);
                hashMapName.put(index, name);
            }
            setData();
        }
    }

    private void setData() {
        BtnStudyIRSerializableBean btnStudySerializableBean = new BtnStudyIRSerializableBean();
        btnStudySerializableBean.setHashMap(hashMap);
        btnStudySerializableBean.setHashMapName(hashMapName);
        adapter = new WholeCustomBtnGVAdapter(btnStudySerializableBean);
        // The click listener keeps this list, so grid position p sends the button index
        // list.get(p).
        List<Integer> list = adapter.getList();
        adapter.setOnItemClickListener(new WholeCustomBtnGVAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                requestData(list.get(position));
            }
        });
        gv_List.setAdapter(adapter);
    }

    @Override
    public void onGWBtnDataIsStudySuccess(ArrayList<DataTramsportBean> arrayList) {
        closeLoading();
    }

    @Override
    public void onGWBtnIsStudyError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

}
