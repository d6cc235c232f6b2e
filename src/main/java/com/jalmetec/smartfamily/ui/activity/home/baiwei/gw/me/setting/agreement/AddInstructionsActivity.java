/*
 * Lets the user add one custom instruction to a device's command list and sends the whole list.
 * onCreate reads the target device and its existing commands from the launch extras. The delay
 * label opens a wheel picker, and the chosen value is kept in delayText. On confirm,
 * setOnRightClick checks the name and the three hex fields. It then copies each existing command,
 * appends the new one, and passes the list with the serial from SharePreferenceUtils.getBaiweiSn()
 * to AddInstructionsMode. That mode answers through one of two callbacks: success closes the
 * screen, while error shows a toast and keeps the input.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.AddInstructionsListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.AddInstructionsMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.MyWheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 添加指令
 */

public class AddInstructionsActivity extends BWBaseActivity implements AddInstructionsListener{
    @Bind(R.id.mingcheng)
    TextView mingcheng;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.kongzhi)
    TextView kongzhi;
    @Bind(R.id.tv_control)
    EditText tvControl;
    @Bind(R.id.chaxun)
    TextView chaxun;
    @Bind(R.id.tv_query)
    EditText tvQuery;
    @Bind(R.id.fankui)
    TextView fankui;
    @Bind(R.id.tv_feedback)
    EditText tvFeedback;
    @Bind(R.id.yanshi)
    TextView yanshi;
    @Bind(R.id.tv_delayed)
    TextView tvDelayed;
    /**
     * The device being edited; its identity fields are copied into the DeviceModel sent on
     * confirm.
     */
    private DeviceInfo deviceInfo;
    /**
     * The commands the device already has. When null, the duplicate-name check is skipped and the
     * new command is sent alone.
     */
    private ArrayList<DataTramsportBean> list;
    /**
     * The selected delay in milliseconds, as a decimal string. It starts at "0", so
     * Integer.parseInt on confirm succeeds even if the picker was never opened; after that it only
     * takes values from the picker list.
     */
    private  String delayText = "0";//延时

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_instructions_activity);
        ButterKnife.bind(this);
        // getExtras is read without a null check, so the launching intent must carry the
        // "DeviceInfo" and "list" extras.
        Bundle bundle  = getIntent().getExtras();
        setTitle("添加指令");
        deviceInfo = (DeviceInfo) bundle.getSerializable("DeviceInfo");
        list = bundle.getParcelableArrayList("list");
        setRightLayout(R.mipmap.gou);
    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        String mname = tvName.getText().toString();
        String mcontrol = tvControl.getText().toString();
        String mquery = tvQuery.getText().toString();
        String mfeedback  = tvFeedback.getText().toString();
        // The checks run in order and return at the first failure with a toast, so nothing is sent
        // or shown as loading until every field passes.
        if (TextUtils.isEmpty(mname)){
            Toasts.showShort(this,"名字不能为空");
            return;
        }
        if (mname.length()>10){
            Toasts.showShort(this,"名字长度不能大于10");
            return;
        }
        if (!isValidName(mname)){
            Toasts.showShort(this,"请输入正确的名字");
            return;
        }
        // Empty command fields pass this test, because find on an empty string matches nothing.
        if (compileExChar(mname) || compileExChar(mcontrol) ||compileExChar(mquery) ||compileExChar(mfeedback)){
            Toasts.showShort(this,"名字不能有特殊字符");
            return;
        }
        // The comparison is exact and case-sensitive: "Lamp" and "lamp" count as different names.
        if (list!=null) {
            for (int i = 0; i < list.size(); i++) {
                String Myname = list.get(i).getName();
                if (Myname.equals(mname)) {
                    Toasts.showShort(this, "名字不能有重复的");
                    return;
                }
            }
        }
        // Each command field is optional. A non-empty one must contain only hex digits and have an
        // even length, so it splits into whole bytes. For example, "0A1F" passes. "ABC" fails on
        // length and is left in the field for editing. "0G" fails the digit test and the field is
        // cleared.
        if (!mcontrol.equals("")){
            if (!isTrueDigit(mcontrol)){
                Toasts.showShort(this,"请输入十八进制的数");
                tvControl.setText("");
                return;
            }
            if (mcontrol.length()%2!=0){
                Toasts.showShort(this,"请输入十八进制的数");
                return;
            }
        }
        if (!mquery.equals("")){
            if (!isTrueDigit(mquery)){
                Toasts.showShort(this,"请输入十八进制的数");
                tvQuery.setText("");
                return;
            }
            if (mquery.length()%2!=0){
                Toasts.showShort(this,"请输入十八进制的数");
                return;
            }

        }
        if (!mfeedback.equals("")){
            if (!isTrueDigit(mfeedback)){
                Toasts.showShort(this,"请输入十八进制的数");
                tvFeedback.setText("");
                return;
            }
            if (mfeedback.length()%2!=0){
                Toasts.showShort(this,"请输入十八进制的数");
                return;
            }
        }
        // The loading indicator stays up until one of the two listener callbacks closes it.
        showLoading(true);
        AddInstructionsMode mode = new AddInstructionsMode(this);
        DeviceModel model =new DeviceModel();
        model.setDevice_name(deviceInfo.getDevice_name());
        model.setDevice_attr(deviceInfo.getDevice_attr());
        model.setDevice_id(deviceInfo.getDevice_id());
        model.setType_id(deviceInfo.getType_id());
        model.setProduct_type(deviceInfo.getProduct_type());
        model.setProduct_id(deviceInfo.getProduct_id());
        model.setProduct_name(deviceInfo.getProduct_name());
        // The request carries the full command set: each existing command is copied over and the
        // new one is appended last. A device with 3 commands therefore sends 4 entries.
        List<DeviceModelCMDList> cMDList = new ArrayList<>();
        if (list!=null) {
            for (int i = 0; i <list.size() ; i++) {
                DeviceModelCMDList deviceModelCMDList =new DeviceModelCMDList();
                DataTramsportBean bean = list.get(i);
                deviceModelCMDList.setControl(bean.getControl());
                deviceModelCMDList.setDelay(bean.getDelay());
                deviceModelCMDList.setQuery(bean.getQuery());
                deviceModelCMDList.setName(bean.getName());
                deviceModelCMDList.setBack(bean.getBack());
                cMDList.add(deviceModelCMDList);
            }
        }
        // delayText only ever holds picker strings such as "300", so this parses to 300 ms.
        int sj = Integer.parseInt(delayText);
        Log.i(TAG,"数据=="+sj);
        DeviceModelCMDList deviceModelCMDList =new DeviceModelCMDList();
        deviceModelCMDList.setControl(mcontrol);
        deviceModelCMDList.setDelay(sj);
        deviceModelCMDList.setQuery(mquery);
        deviceModelCMDList.setName(mname);
        deviceModelCMDList.setBack(mfeedback);
        cMDList.add(deviceModelCMDList);
        mode.requestData(SharePreferenceUtils.getBaiweiSn(),model,cMDList);

    }

    /**
     * Accepts one or more CJK ideographs, ASCII letters, digits or spaces. The character class
     * also contains '_', but any name with an underscore is rejected first. So "Lamp 1" passes,
     * while "Lamp_1" and "Lamp-1" fail.
     */
    public boolean isValidName(String name) {
        Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fa5_a-zA-Z0-9 ]+$");
        Matcher matcher = pattern.matcher(name);
        if (name.contains("_")) {
            return false;
        } else if (matcher.matches()) {
            return true;
        } else{
            return false;
        }
    }
    @OnClick({R.id.tv_delayed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delayed://延时
                final ArrayList<String> string = new ArrayList<>();
                // Builds 100 choices, "0" through "9900" in steps of 100, so list index p stands
                // for p*100 ms.
                for (int i = 0; i <=9900 ; i+=100) {
                    string.add(i+"");
                }
                View outerView = LayoutInflater.from(this).inflate (R.layout.wheel_view, null);
                final MyWheelView wv = (MyWheelView) outerView.findViewById(R.id.wheel_view_wv);
                wv.setOffset(2);
                wv.setItems(string);
                wv.setSeletion(3);
                wv.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                    }
                });
                new AlertDialog.Builder(this).setTitle("请选择时间")
                        .setView(outerView)
                        .setPositiveButton("OK",new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The wheel is read only when OK is pressed; closing the dialog
                                // any other way keeps the previous delayText. For example, index 5
                                // gives "500", and the label shows 500毫秒.
                                int p = wv.getSeletedIndex();
                                delayText = string.get(p);
                                tvDelayed.setText(delayText+"毫秒");
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }


    /**
     * 判断字符串是否有特殊字符
     */
    private boolean compileExChar(String str) {
        // Uses find rather than matches, so one listed punctuation mark anywhere in the string
        // returns true. An empty string returns false. The ASCII hyphen, underscore and double
        // quote are not in the class.
        String limitEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(limitEx);
        Matcher m = pattern.matcher(str);
        return m.find();
    }
    /*
    * 判断数字是否是十六进制
    * */
    public  boolean isTrueDigit(String num){
        // flag starts as true, so an empty string counts as hex; the callers only test non-empty
        // fields. The loop stops at the first character outside 0-9, a-f and A-F, and the method
        // returns false.
        boolean flag = true;
        char[] arr;
        arr = num.toCharArray();
        for(char ch:arr) {
            if ((ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'f')) {
                flag = true;
            } else if (ch >= 'A' && ch <= 'F') {
                flag = true;
            }else {
                flag = false;
                break;
            }
        }

        return flag;
    }

    @Override
    public void onAddInstructionsListenerSuccess() {
        // The loading indicator is closed before the screen finishes after a successful request.
        closeLoading();
        finish();
    }

    @Override
    public void onAddInstructionsListenerError(String error) {
        // The form keeps its input, so the user can correct it and confirm again.
        closeLoading();
        Toasts.showShort(this,error);
    }



}
