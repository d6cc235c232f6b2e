/*
 * Shows the control instructions of one device and returns the chosen one as JSON to the timer,
 * timed-scene or linkage screen that opened it. initData reads the device, sets isData, and then
 * fills cmdLists in one of two ways: from fixed key data in BwIRKeyData, or through requestCMD,
 * which starts an asynchronous TimingInstructionMode request. The listener callbacks append their
 * results to cmdLists, the list handed to the adapter, and then refresh the adapter. Tapping a row
 * builds JSON whose keys depend on product type or device attribute. It returns that JSON with the
 * caller's position under TIMINGCONTENT_RESULTCODE and finishes.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing;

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
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.timing.ITimingInstructionListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.timing.TimingInstructionMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.BwIRKeyData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定时/定时情景/联动添加选择内容，指令列表
 */
public class TimingContentInstructionActivity extends BWBaseActivity implements ITimingInstructionListener {
    @Bind(R.id.lv_list)
    ListView lvList;

    /**
     * Comes from the required "deviceInfo" extra. initData dereferences it at once, so a caller
     * that omits the extra makes onCreate fail.
     */
    private DeviceInfo deviceInfo;
    private List<DeviceModelCMDList> cmdLists;
    private TimingInstructionLVAdapter adapter;
    /**
     * Passed to requestData, so it must be set before any branch below calls requestCMD.
     */
    private boolean isData; // 是否透传
    /**
     * Taken from the caller (-1 when absent) and sent back untouched, so the caller knows which
     * slot the chosen instruction fills.
     */
    private int position;

    /**
     * The request code is for callers' startActivityForResult. The result code is the only one
     * this screen sets, on a row tap.
     */
    public static final int TIMINGCONTENT_REQUESTCODE = 10;
    public static final int TIMINGCONTENT_RESULTCODE = 11;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_content_instruction);
        ButterKnife.bind(this);

        setTitle(getString(R.string.Control_instruction));
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        deviceInfo = (DeviceInfo) intent.getSerializableExtra("deviceInfo");
        String device_attr = deviceInfo.getDevice_attr();
        String product_type = deviceInfo.getProduct_type();

        // 须在请求指令前确定是否透传
        isData = TextUtils.equals("Data Transport", product_type);

        // Product type is tested first; device_attr is checked only for devices that are none of
        // IR, Data Transport or Air Condition. An IR television uses the fixed code-library TV
        // keys only when type_id is non-empty and not the literal text "null"; every other IR
        // device asks the gateway.
        if (TextUtils.equals("IR", product_type)) {
            if (TextUtils.equals("Television", device_attr) && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null")) {

                cmdLists = BwIRKeyData.getCodeLibTVKeyData();

            } else {
                requestCMD();
            }
        } else if(TextUtils.equals("Data Transport",product_type)){
                requestCMD();
        }else if(TextUtils.equals("Air Condition",product_type)){
                requestCMD();
        }else if (TextUtils.equals("BMusic", device_attr)) {
                cmdLists = BwIRKeyData.getBgMusicKeyData();

        }
        else if (TextUtils.equals("CentralAC",device_attr)) {  //中央空调
                cmdLists = BwIRKeyData.getThermostatStatusData();

        }
        else if (TextUtils.equals("FloorHeating",device_attr)) {  //地暖
                cmdLists = BwIRKeyData.getFloorHeatingStatusData();
        }


        position = intent.getIntExtra("position", -1);
        // Built after the branches so it receives the list chosen above. On the requestCMD path
        // that list is still empty here and is filled by the callbacks.
        adapter = new TimingInstructionLVAdapter(cmdLists);
        lvList.setAdapter(adapter);


        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The position parameter is the tapped row and hides the field of the same name,
                // which is why the result uses TimingContentInstructionActivity.this.position.
                DeviceModelCMDList cmd = cmdLists.get(position);
                JSONObject json = new JSONObject();
                try {
                    if (deviceInfo.getProduct_type().equals("IR")) {

                        //电视
                        if (deviceInfo.getDevice_attr().equals("Television") && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null")) {
                            // Code-library TV keys send the key name, the device's type_id and the
                            // key code as "inst", with no index.
                            json.put("name",cmd.getName());
                            json.put("type_id",deviceInfo.getType_id());
                            json.put("inst",cmd.getCmd());
                        } else { // 空调,电视-直接从码库学习
                            // Learned IR keys and air-condition keys are identified by name and
                            // index; "cmd" is always the empty string.
                            String cmdName=cmd.getName();
                            int index=cmd.getCmdIndex();
                            int isStudy=cmd.getIsstudy();
                            json.put("name",cmdName);
                            json.put("index",index);
                            json.put("cmd","");
                        }


                    } else if (deviceInfo.getProduct_type().equals("Air Condition")) {
                        String cmdName=cmd.getName();
                        int index=cmd.getCmdIndex();
                        int isStudy=cmd.getIsstudy();

                        json.put("name",cmdName);
                        json.put("index",index);
                        json.put("cmd","");
                    } else if (deviceInfo.getProduct_type().equals("Data Transport")) {
                        // 数据透传
                        String cmdName = cmd.getName();
                        // Data-transport rows may lack a control string; null becomes "" so "cmd"
                        // is always present. The row always sends index 0.
                        String control ="";
                        if(cmd.getControl()==null){
                            control = "";
                        }else{
                            control=cmd.getControl();
                        }
                        String query="";
                        if(cmd.getQuery()!=null){
                            query=cmd.getQuery();
                        }
                        String back="";
                        if(cmd.getBack()!=null){
                            back=cmd.getBack();
                        }
                        int delay=100;
                        if(cmd.getDelay()!=null){
                            delay=cmd.getDelay();
                        }

                        json.put("name", cmdName);
                        json.put("cmd", control);
                        json.put("index", 0);
                    } else if (deviceInfo.getDevice_attr().equals("BMusic")) {
                        // Background music, central AC and floor heating rows come from fixed key
                        // data, so their own cmd value is sent with index 0.
                        String cmdName = cmd.getCmd();
                        json.put("cmd", cmdName);
                        json.put("index", 0);
                        json.put("name", cmd.getName());
                    }else if (deviceInfo.getDevice_attr().equals("CentralAC")) {  //中央空调
                        String cmdName = cmd.getCmd();
                        json.put("cmd", cmdName);
                        json.put("index", 0);
                        json.put("name", cmd.getName());
                    } else if (deviceInfo.getDevice_attr().equals("FloorHeating")) {  //地暖
                        String cmdName = cmd.getCmd();
                        json.put("cmd", cmdName);
                        json.put("index", 0);
                        json.put("name", cmd.getName());
                    }




                } catch (JSONException e) {
                    // On a JSONException the partly filled object is still returned below.
                    e.printStackTrace();
                }

                Intent intent = new Intent();
                intent.putExtra("jsonObject", json.toString());
                intent.putExtra("position", TimingContentInstructionActivity.this.position);
                setResult(TIMINGCONTENT_RESULTCODE, intent);
                finish();
            }
        });
    }

    /**
     * Replaces cmdLists with a fresh empty list before the adapter is created, so the callbacks
     * have a list to append to. The loading indicator stays up until one of the three callbacks
     * closes it.
     */
    private void requestCMD() {
        cmdLists = new ArrayList<>();
        showLoading(true);
        TimingInstructionMode timingInstructionMode = new TimingInstructionMode(this);
        timingInstructionMode.requestData(deviceInfo.getDevice_id(), isData);
    }

    // 红外
    @Override
    public void onTimingInstructionIRSuccess(ArrayList<InfraRedBean> infraRedBeanArrayList) {
        // Each InfraRedBean becomes a row carrying only its index and name. For example, three
        // beans add three rows. A null or empty result shows the No_Instruction message instead.
        closeLoading();
        if (infraRedBeanArrayList != null && infraRedBeanArrayList.size() != 0) {

            for (int i = 0; i < infraRedBeanArrayList.size(); i++) {

                InfraRedBean infraRedBean = infraRedBeanArrayList.get(i);

                DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
                deviceModelCMDList.setCmdIndex(infraRedBean.getIndex());
                deviceModelCMDList.setName(infraRedBean.getName());
                cmdLists.add(deviceModelCMDList);

            }
            adapter.notifyDataSetChanged();
        } else {
            showNodata1(getString(R.string.No_Instruction));
        }
    }

    // 透传
    @Override
    public void onTimingInstructionDataSuccess(ArrayList<DataTramsportBean> dataTramsportBeanList) {
        // Copies back, delay, query, name and control into each row. The click handler reads
        // these, and a null delay there falls back to 100.
        closeLoading();
        if (dataTramsportBeanList == null || dataTramsportBeanList.size() == 0) {
            showNodata1(getString(R.string.No_Instruction));
        } else {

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
        // The list stays empty; the error text from the model is shown as a toast.
        closeLoading();
        Toasts.showShort(this, error);
    }
}
