/*
 * Edits or deletes one stored instruction of a device, then sends the device's command list
 * through AddInstructionsMode with the serial from SharePreferenceUtils.getBaiweiSn. onCreate
 * reads the device, the other instructions and the edited instruction from the intent extras and
 * prefills the name, control, query, feedback and delay fields. Saving validates the fields and
 * sends list plus one entry built from them; deleting sends list alone. Both paths show a loading
 * state that only the two listener callbacks at the end close: success finishes the screen, and an
 * error shows a toast and keeps it open.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.DeleteInstructionDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 编辑指令
 *
 */

public class EditInstructionsActivity extends BWBaseActivity implements AddInstructionsListener {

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
    @Bind(R.id.delete)
    Button delete;
    /**
     * Copied field by field into the DeviceModel sent on both save and delete.
     */
    private DeviceInfo deviceInfo;
    /**
     * Instructions sent along with any edit; the duplicate-name check runs against their names,
     * and delete sends exactly these entries.
     */
    private ArrayList<DataTramsportBean> list;
    /**
     * Read only in onCreate to prefill the fields; saving builds a fresh entry from the edit texts
     * instead.
     */
    private DataTramsportBean dataTramsportBean;
    /**
     * Holds the prefilled name; setOnRightClick reads the edit text into a local of the same name
     * and uses that.
     */
    private String name;
    /**
     * Recreated on every save or delete with this activity as its listener, so results arrive in
     * the two callbacks at the end.
     */
    private AddInstructionsMode addInstructionsMode;
    /**
     * Delay in milliseconds, kept as text. It starts as the edited instruction's delay and the
     * wheel dialog's OK replaces it.
     */
    private String delayText = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_instructions_activity);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();

        setTitle("编辑指令");
        // The intent must carry extras with these three keys; extras and dataTramsportBean are
        // dereferenced without checks.
        deviceInfo = (DeviceInfo) extras.getSerializable("DeviceInfo");
        list = extras.getParcelableArrayList("list");
        dataTramsportBean = extras.getParcelable("dataTramsportBean");

        name = dataTramsportBean.getName();
        String back = dataTramsportBean.getBack();
        String control = dataTramsportBean.getControl();
        int delay = dataTramsportBean.getDelay();
        // delayText starts as the bare number, e.g. "300", so a save without touching the wheel
        // parses back to the same delay.
        delayText = delay + "";
        String query = dataTramsportBean.getQuery();

        tvName.setText(name);
        tvFeedback.setText(back);
        tvControl.setText(control);
        tvDelayed.setText(delay + "");
        tvQuery.setText(query);


        setRightLayout(R.mipmap.gou);
    }

    /**
     * Validation stops at the first failure with a toast, in this order: name empty, name longer
     * than 10 chars, name rejected by isValidName, any of the four fields containing a special
     * character, name already in list, then control, query and feedback as even-length hex. An
     * empty control, query or feedback skips its hex check and is sent as an empty string.
     */
    @Override
    public void setOnRightClick() {
        super.setOnRightClick();

        String name = tvName.getText().toString();
        String contorl = tvControl.getText().toString();
        String query = tvQuery.getText().toString();
        String feedback = tvFeedback.getText().toString();

        if (TextUtils.isEmpty(name)) {
            Toasts.showShort(EditInstructionsActivity.this, "名字不能为空");
            return;
        } else if (name.length() > 10) {
            Toasts.showShort(EditInstructionsActivity.this, "名字长度不能大于10");
            return;
        } else if (!isValidName(name)) {
            Toasts.showShort(EditInstructionsActivity.this, "请输入正确的名字");
            return;
        } else if (compileExChar(name) || compileExChar(contorl) || compileExChar(query) || compileExChar(feedback)) {
            Toasts.showShort(EditInstructionsActivity.this, "名字不能有特殊字符");
            return;
        }

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String Myname = list.get(i).getName();
                // The match is exact and case-sensitive: "Light" and "light" count as different
                // names.
                if (Myname.equals(name)) {
                    Toasts.showShort(EditInstructionsActivity.this, "名字不能有重复的");
                    return;
                }
            }
        }
        if (!contorl.equals("")) {
            // Non-hex input clears the field, while the odd-length branch below keeps the text as
            // typed.
            if (!isTrueDigit(contorl)) {
                Toasts.showShort(EditInstructionsActivity.this, "请输入十八进制的数");
                tvControl.setText("");
                return;
            } else {
                // Each byte takes two hex digits: "0A1B" (length 4) passes, "0A1" (length 3) is
                // rejected.
                if (contorl.length() % 2 != 0) {
                    Toasts.showShort(EditInstructionsActivity.this, "请输入十八进制的数");
                    return;
                }
            }
        }
        if (!query.equals("")) {
            if (!isTrueDigit(query)) {
                Toasts.showShort(EditInstructionsActivity.this, "请输入十八进制的数");
                tvQuery.setText("");
                return;
            } else {
                if (query.length() % 2 != 0) {
                    Toasts.showShort(EditInstructionsActivity.this, "请输入十八进制的数");
                    return;
                }
            }
        }
        if (!feedback.equals("")) {
            if (!isTrueDigit(feedback)) {
                Toasts.showShort(EditInstructionsActivity.this, "请输入十八进制的数");
                tvFeedback.setText("");
                return;
            } else {
                if (feedback.length() % 2 != 0) {
                    Toasts.showShort(EditInstructionsActivity.this, "请输入十八进制的数");
                    return;
                }
            }
        }

        // Loading stays up until onAddInstructionsListenerSuccess or
        // onAddInstructionsListenerError closes it.
        showLoading(true);
        addInstructionsMode = new AddInstructionsMode(this);

        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_name(deviceInfo.getDevice_name());
        deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
        deviceModel.setDevice_id(deviceInfo.getDevice_id());
        deviceModel.setType_id(deviceInfo.getType_id());
        deviceModel.setProduct_type(deviceInfo.getProduct_type());
        deviceModel.setProduct_id(deviceInfo.getProduct_id());
        deviceModel.setProduct_name(deviceInfo.getProduct_name());

        // Entries of list go first in their stored order, and the edited instruction is appended
        // last.
        List<DeviceModelCMDList> cmdList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
            DataTramsportBean dataTramsportBean = list.get(i);
            deviceModelCMDList.setControl(dataTramsportBean.getControl());
            deviceModelCMDList.setDelay(dataTramsportBean.getDelay());
            deviceModelCMDList.setQuery(dataTramsportBean.getQuery());
            deviceModelCMDList.setName(dataTramsportBean.getName());
            deviceModelCMDList.setBack(dataTramsportBean.getBack());
            cmdList.add(deviceModelCMDList);
        }

        // delayText only ever holds an int's text or a wheel value, so parsing cannot throw here.
        int sj = Integer.parseInt(delayText);
        Log.i(TAG, "数据==" + sj);
        DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
        deviceModelCMDList.setControl(contorl);
        deviceModelCMDList.setDelay(sj);
        deviceModelCMDList.setQuery(query);
        deviceModelCMDList.setName(name);
        deviceModelCMDList.setBack(feedback);
        cmdList.add(deviceModelCMDList);

        // cmdList carries every entry, not only the edited one, so the request always holds the
        // device's full command list.
        addInstructionsMode.requestData(SharePreferenceUtils.getBaiweiSn(), deviceModel, cmdList);
    }


    /**
     * Returns true when sb contains at least one character from the class, which holds ASCII
     * punctuation and full-width Chinese punctuation. find scans the whole string, so one such
     * character anywhere is enough: "ab#c" gives true, "ab c" gives false, and an empty string
     * gives false.
     */
    private boolean compileExChar(String sb) {
        Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
        Matcher m = p.matcher(sb);
        return m.find();
    }


    /**
     * Returns false at the first char outside 0-9, a-f and A-F, so "1F" gives true and "1G" gives
     * false. An empty string gives true because the loop never runs; callers skip empty input
     * before calling it.
     */
    public boolean isTrueDigit(String str) {
        char[] chars = str.toCharArray();
        boolean isDigit = true;//定义一个boolean值，用来表示是否是十六进制数字
        for (char c : chars)  {//遍历字符数组
            if (0x30 <= c && c <= 0x39 || 'a' <= c && c <= 'f' || 'A' <= c && c <= 'F') {
                isDigit = true;
            } else {
                isDigit = false;
                return isDigit;
            }
        }
        return isDigit;
    }


    /**
     * 验证名字的正则表达式
     *
     * @param name 被校验的名字
     * @return true 正确
     */
    public boolean isValidName(String name) {
        // The pattern allows CJK ideographs from U+4E00 to U+9FA5, underscore, ASCII letters,
        // digits and spaces, but the contains check rejects any underscore first. So "客厅 1" is
        // valid, "a_b" and "a-b" are not, and an empty name fails because of the +.
        String check = "^[\\u4e00-\\u9fa5_a-zA-Z0-9 ]+$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(name);
        if (name.contains("_"))
            return false;
        else
            return matcher.matches();
    }


    /**
     * Both bound views route here, and the view id picks the branch.
     */
    @OnClick({R.id.tv_delayed, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delayed:


                final ArrayList<String> items = new ArrayList<>();
                // Builds 100 choices from 0 to 9900 in steps of 100, so index i holds the text of
                // i*100.
                for (int i = 0; i <= 9900; i += 100) {
                    items.add("" + i);
                }
                View outerView = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
                final MyWheelView wv = (MyWheelView) outerView.findViewById(R.id.wheel_view_wv);
                wv.setOffset(2);
                wv.setItems(items);
                wv.setSeletion(3);
                wv.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {

                    }
                });

                // Only OK changes delayText; closing the dialog any other way keeps the earlier
                // delay.
                new AlertDialog.Builder(this).setTitle("请选择时间").setView(outerView)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The chosen index maps back through items, e.g. index 5 gives
                                // "500". delayText keeps the bare number so Integer.parseInt works
                                // on save, and only the label gets the 毫秒 suffix.
                                int seletedIndex = wv.getSeletedIndex();
                                delayText = items.get(seletedIndex);
                                tvDelayed.setText(delayText + "毫秒");
                            }
                        })
                        .show();
                break;
            case R.id.delete:

                final DeleteInstructionDialog deleteInstructionDialog = new DeleteInstructionDialog(this);
                deleteInstructionDialog.show();
                // Yes sends the delete request and closes the dialog; No only closes it.
                deleteInstructionDialog.setOnYesClickListener(new DeleteInstructionDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        deleteInstructions();
                        deleteInstructionDialog.dismiss();
                    }
                });
                deleteInstructionDialog.setOnNoClickListener(new DeleteInstructionDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        deleteInstructionDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Builds the same DeviceModel as a save, but cmdList holds only the entries of list with no
     * entry for the edited instruction, so that instruction is absent from what is sent.
     */
    private void deleteInstructions() {
        showLoading(true);
        addInstructionsMode = new AddInstructionsMode(this);

        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_name(deviceInfo.getDevice_name());
        deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
        deviceModel.setDevice_id(deviceInfo.getDevice_id());
        deviceModel.setType_id(deviceInfo.getType_id());
        deviceModel.setProduct_type(deviceInfo.getProduct_type());
        deviceModel.setProduct_id(deviceInfo.getProduct_id());
        deviceModel.setProduct_name(deviceInfo.getProduct_name());

        List<DeviceModelCMDList> cmdList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
            DataTramsportBean dataTramsportBean = list.get(i);
            deviceModelCMDList.setControl(dataTramsportBean.getControl());
            deviceModelCMDList.setDelay(dataTramsportBean.getDelay());
            deviceModelCMDList.setQuery(dataTramsportBean.getQuery());
            deviceModelCMDList.setName(dataTramsportBean.getName());
            deviceModelCMDList.setBack(dataTramsportBean.getBack());
            cmdList.add(deviceModelCMDList);
        }
        addInstructionsMode.requestData(SharePreferenceUtils.getBaiweiSn(), deviceModel, cmdList);
    }

    /**
     * Shared by save and delete, so both end by leaving this screen once the request succeeds.
     */
    @Override
    public void onAddInstructionsListenerSuccess() {
        closeLoading();
        finish();
    }

    /**
     * The screen stays open with the user's edits in place, so the same action can be sent again.
     */
    @Override
    public void onAddInstructionsListenerError(String errorMsg) {
        closeLoading();
        Toasts.showShort(EditInstructionsActivity.this, errorMsg);
    }
}
