/*
 * Lets the user pick one control instruction for a device and returns it inside a
 * LinkageInfolLink. initData chooses where the list comes from by product type and device
 * attribute. It either takes a fixed key set from BwIRKeyData or sends a request through
 * TimingInstructionMode, whose callbacks fill the shared cmdLists and refresh the adapter. A
 * tapped row becomes a JSON string stored as the link's device_status, and the link goes back to
 * the caller with result code 10 before the screen closes.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.TimingInstructionLVAdapter;
import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.timing.ITimingInstructionListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.timing.TimingInstructionMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.BwIRKeyData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for TimingInstructionMode, which reports either infrared command items,
 * data-transport items or an error message.
 */
public class TimingContentInstructionTwoActivity extends BWBaseActivity implements ITimingInstructionListener {

    public static final int TIMINGCONTENT_REQUESTCODE = 10;
    public static final int TIMINGCONTENT_RESULTCODE = 11;
    @Bind(R.id.lv_list)
    ListView lvList;
    private DeviceInfo deviceInfo;
    private LinkageInfolLink linkageInfolLink;
    /**
     * Backing list shared by the adapter and the request callbacks; the callbacks append to the
     * same instance the adapter was built with.
     */
    private List<DeviceModelCMDList> cmdLists;
    private TimingInstructionLVAdapter adapter;
    /**
     * True when the product type is Data Transport; passed to TimingInstructionMode.requestData
     * together with the device id.
     */
    private boolean isData;
    private int IRLIST = 10;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_content_instruction);
        ButterKnife.bind(this);
        setTitle(getString(R.string.Control_instruction));
        initData();

    }

    private void initData() {

        Intent i = getIntent();


        //获取点击的设备
        deviceInfo = (DeviceInfo) i.getSerializableExtra("deviceInfo");
        linkageInfolLink = (LinkageInfolLink) i.getSerializableExtra("linkageInfolLink");
        final String device_attr = deviceInfo.getDevice_attr();
        String product = deviceInfo.getProduct_type();
        isData = TextUtils.equals("Data Transport", product);//是否数据传输
        // First match wins. An IR television whose type id is neither empty nor the text "null"
        // uses the built-in TV key set. Other IR devices, Data Transport, Air Condition and Scene
        // go through requestCMD, and BMusic, CentralAC and FloorHeating use built-in sets. Product
        // type is tested before attribute, so an IR device with attribute BMusic is still
        // requested.
        if (TextUtils.equals("IR", product)) {
            if (TextUtils.equals("Television", device_attr) && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null")) {
                cmdLists = BwIRKeyData.getCodeLibTVKeyData();
            } else {
                requestCMD();
            }
        } else if (TextUtils.equals("Data Transport", product)) {//数据传输
            requestCMD();
        } else if (TextUtils.equals("Air Condition", product)) {
            requestCMD();
        } else if (TextUtils.equals("BMusic", device_attr)) {
            //音乐
            cmdLists = BwIRKeyData.getBgMusicKeyData();
        } else if (TextUtils.equals("CentralAC", device_attr)) {
            //空调
            cmdLists = BwIRKeyData.getThermostatStatusData();
        } else if (TextUtils.equals("FloorHeating", device_attr)) {
            //地暖
            cmdLists = BwIRKeyData.getFloorHeatingStatusData();
        } else if (TextUtils.equals("Scene", device_attr)) {
            //场景 请求数据
            requestCMD();
        }

        position = i.getIntExtra("position", -1);

        // The adapter is built after the branches above so that it wraps whichever list they set,
        // including the empty one that requestCMD fills later.
        adapter = new TimingInstructionLVAdapter(cmdLists);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                DeviceModelCMDList cmd = cmdLists.get(position);
                String name;
                // The fields depend on the device. An IR television gives name, type_id and inst,
                // which is the key's command. Other IR and Air Condition devices give name, the
                // command index and an empty cmd. Data Transport gives name, the control string as
                // cmd and index 0. BMusic, CentralAC and FloorHeating give their command string,
                // index 0 and name.
                JSONObject json = new JSONObject();
                try {
                    if (deviceInfo.getProduct_type().equals("IR")) {
                        if (deviceInfo.getDevice_attr().equals("Television") && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null")) {
                            json.put("name", cmd.getName());
                            json.put("type_id", deviceInfo.getType_id());
                            json.put("inst", cmd.getCmd());
                        } else {
                            name = cmd.getName();
                            int index = cmd.getCmdIndex();
                            json.put("name", name);
                            json.put("index", index);
                            json.put("cmd", "");
                        }

                    } else if (deviceInfo.getProduct_type().equals("Air Condition")) {

                        name = cmd.getName();
                        int index = cmd.getCmdIndex();
                        int isstudy = cmd.getIsstudy();

                        json.put("name", name);
                        json.put("index", index);
                        json.put("cmd", "");

                    } else if (deviceInfo.getProduct_type().equals("Data Transport")) {


                        name = (cmd.getName());
                        String control = cmd.getControl() == null ? "" : (cmd.getControl());
                        String query = cmd.getQuery() != null ? (cmd.getQuery()) : "";
                        String back = cmd.getBack() != null ? (cmd.getBack()) : "";
                        int delay = cmd.getDelay() != null ? (cmd.getDelay()) : 0;

                        json.put("name", name);
                        json.put("cmd", control);
                        json.put("index", 0);

                    } else if (deviceInfo.getDevice_attr().equals("BMusic")) {
                        String cmd1 = cmd.getCmd();//控制命令
                        json.put("cmd", cmd1);
                        json.put("index", 0);
                        json.put("name", cmd.getName());

                    } else if (deviceInfo.getDevice_attr().equals("CentralAC")) {
                        //空调
                        String cmd1 = cmd.getCmd();//控制命令
                        json.put("cmd", cmd1);
                        json.put("index", 0);
                        json.put("name", cmd.getName());
                    } else if (deviceInfo.getDevice_attr().equals("FloorHeating")) {
                        //地暖
                        String cmd1 = cmd.getCmd();//控制命令
                        json.put("cmd", cmd1);
                        json.put("index", 0);
                        json.put("name", cmd.getName());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // A device matching none of the branches gets an empty object, so device_status
                // becomes "{}".
                Intent intent = new Intent();
                // The link object from the intent is modified and sent back whole, so fields the
                // caller set beforehand are kept.
                linkageInfolLink.setDevice_status(json.toString());
                intent.putExtra("linkageInfolLink", linkageInfolLink);
                TimingContentInstructionTwoActivity.this.setResult(IRLIST, intent);
                finish();


            }
        });

    }


    private void requestCMD() {
        // A fresh empty list is created here, before initData builds the adapter around it; the
        // success callbacks append to this same instance.
        cmdLists = new ArrayList<>();
        showLoading(true);
        TimingInstructionMode timingInstructionMode = new TimingInstructionMode(this);
        timingInstructionMode.requestData(deviceInfo.getDevice_id(), isData);
    }

    @Override
    public void onTimingInstructionIRSuccess(ArrayList<InfraRedBean> infraRedBeanList) {
        closeLoading();
        // Null or empty results show the no-instruction message and leave the list empty.
        if (infraRedBeanList == null || infraRedBeanList.size() == 0) {
            showNodata1(getString(R.string.No_Instruction));
        } else {
            for (int i = 0; i < infraRedBeanList.size(); i++) {
                InfraRedBean infraRedBean = infraRedBeanList.get(i);
                // Infrared items carry only an index and a name; the index is what a tapped IR or
                // Air Condition row sends.
                DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
                deviceModelCMDList.setCmdIndex(infraRedBean.getIndex());
                deviceModelCMDList.setName(infraRedBean.getName());
                cmdLists.add(deviceModelCMDList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTimingInstructionDataSuccess(ArrayList<DataTramsportBean> dataTramsportBeanList) {
        closeLoading();

        if (dataTramsportBeanList == null || dataTramsportBeanList.size() == 0) {
            showNodata1(getString(R.string.No_Instruction));
        } else {
            // Data transport items keep control, query, back and delay, though only name and
            // control end up in the tapped row's JSON.
            for (int i = 0; i < dataTramsportBeanList.size(); i++) {
                DataTramsportBean dataTramsportBean = dataTramsportBeanList.get(i);
                DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
                deviceModelCMDList.setBack(dataTramsportBean.getBack());
                deviceModelCMDList.setDelay(dataTramsportBean.getDelay());
                deviceModelCMDList.setQuery(dataTramsportBean.getQuery());
                deviceModelCMDList.setName(dataTramsportBean.getName());
                deviceModelCMDList.setControl(dataTramsportBean.getControl());
                cmdLists.add(deviceModelCMDList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTimingInstructionError(String error) {
        closeLoading();
        Toasts.showShort(this, error);
    }

}
