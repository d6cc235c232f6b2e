/*
 * Shows the infrared keys of one device in a three-column grid and lets the user press, learn, add
 * and delete them. onCreate reads the gateway serial, device info, key list and study-mode flag
 * from the intent extras, and initData then builds the adapter and wires its tap, add and
 * long-press callbacks. Each request builds a new InfraRedMode with this activity, and most
 * requests show a loading indicator that the matching listener callback closes. listkey is the
 * shared state: addKey and delKey send the whole list, and onAddKeySuccess reads the pending key
 * that addKey left in deviceModelCMDList.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.ConditionerAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.InfraRedListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.InfraRedMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.AddKeyDialog;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.EditKeyDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ConditionerActivity extends BWBaseActivity implements InfraRedListener {
    private ConditionerAdapter conditionerAdapter;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private int device_id;
    private DeviceInfo deviceInfo;
    private InfraRedMode infraRedMode;
    /**
     * Holds the key that addKey last requested, so onAddKeySuccess can insert it into listkey.
     * studbyKey and delKey use locals with the same name and leave this field alone.
     */
    private DeviceModelCMDList deviceModelCMDList;
    /**
     * Keys from the "list" extra. Grid positions are used directly as indices into this list, and
     * addKey and delKey rebuild the device's whole command list from it.
     */
    private ArrayList<InfraRedBean> listkey;
    /**
     * When true, tapping a key starts learning it instead of sending it.
     */
    private boolean isstudy;
    private String sn;
    private AddKeyDialog addKeyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        setContentView(R.layout.activity_infra_red_two);
        // Binding has to come after setContentView, because the binder looks up mRecyclerView by
        // id in the inflated layout.
        ButterKnife.bind(this);
        sn = extras.getString("sn");
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        setTitle(deviceInfo.getDevice_name());
        device_id = deviceInfo.getDevice_id();
        listkey = extras.getParcelableArrayList("list");
        isstudy = extras.getBoolean("isstudy");
        GridLayoutManager layout = new GridLayoutManager(ConditionerActivity.this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layout);
        initData();
    }

    private void initData() {
        ArrayList<String> listname = new ArrayList<>();
        for (int i = 0; i < listkey.size(); i++) {
            listname.add(listkey.get(i).getName());
        }
        conditionerAdapter = new ConditionerAdapter(this, listname);
        // The "+" entry is appended after every key name, so each name keeps the same position as
        // its key in listkey. With three keys the names sit at positions 0 to 2 and "+" at 3.
        listname.add("+");
        mRecyclerView.setAdapter(conditionerAdapter);

        conditionerAdapter.setOnitemLintenr(new ConditionerAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                if (listkey != null) {
                    InfraRedBean infraRedBean = listkey.get(position);
                    String name = infraRedBean.getName();
                    int index = infraRedBean.getIndex();
                    // In study mode every key goes to studbyKey, whatever its learned flag.
                    // Outside study mode only keys with isstudy equal to 1 are sent through
                    // controlKey, and unlearned keys just show a short toast.
                    if (infraRedBean.getIsstudy() == 1) {
                        if (isstudy) {
                            studbyKey(name, index);
                        } else {
                            controlKey(name, index);
                        }
                    } else {
                        if (isstudy) {
                            studbyKey(name, index);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                }
            }

            @Override
            public void OnItemShowDialog() {
                addKeyDialog = new AddKeyDialog(ConditionerActivity.this);
                addKeyDialog.show();
                addKeyDialog.setOnNoClickListener(new AddKeyDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        addKeyDialog.dismiss();
                    }
                });
                addKeyDialog.setOnYesClickListener(new AddKeyDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        EditText editText = (EditText) view;
                        String ed = editText.getText().toString();
                        // An empty name shows a toast and leaves the dialog open. Only a non-empty
                        // name dismisses the dialog and calls addKey.
                        if (ed.equals("") || ed == null) {
                            Toasts.show(getBaseContext(), "名字不能为空", Toast.LENGTH_SHORT);
                        } else {
                            addKeyDialog.dismiss();
                            addKey(ed);
                        }
                    }
                });
            }

            @Override
            public void OnItemLong(View view, final int position) {
                final EditKeyDialog editKeyDialog = new EditKeyDialog(ConditionerActivity.this);
                editKeyDialog.show();
                // The dialog's No button deletes the long-pressed key at this grid position.
                editKeyDialog.setOnNoClickListener(new EditKeyDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        editKeyDialog.dismiss();
                        delKey(position);
                    }
                });
                editKeyDialog.setOnYesClickListener(new EditKeyDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        EditText editText = (EditText) view;
                        editText.getText().toString();
                        editKeyDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Removes the key from listkey before anything is sent. It then resends every remaining key,
     * with its name, index and learned flag, through InfraRedMode.addKey as the device's full
     * command list. For keys at indices 50, 51 and 52, deleting position 1 sends only 50 and 52.
     */
    private void delKey(int position) {
        showLoading(true);
        listkey.remove(position);
        ArrayList<DeviceModelCMDList> list = new ArrayList<>();
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
        deviceModel.setDevice_id(deviceInfo.getDevice_id());
        deviceModel.setDevice_name(deviceInfo.getDevice_name());
        deviceModel.setRoom_id(deviceInfo.getRoom_id());
        // Unlike addKey, this copies the product type from deviceInfo unchanged.
        deviceModel.setProduct_type(deviceInfo.getProduct_type());
        for (int i = 0; i < listkey.size(); i++) {
            DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
            InfraRedBean infraRedBean = listkey.get(i);
            String myname = infraRedBean.getName();
            int index = infraRedBean.getIndex();
            int isstudy = infraRedBean.getIsstudy();
            deviceModelCMDList.setName(myname);
            deviceModelCMDList.setCmdIndex(index);
            deviceModelCMDList.setIsstudy(isstudy);
            list.add(deviceModelCMDList);
        }
        infraRedMode = new InfraRedMode(this);
        if (infraRedMode != null) {
            if (deviceModel != null) {
                if (list != null) {
                    infraRedMode.addKey(sn, deviceModel, list);
                }
            }
        }
    }

    /**
     * Sends one key press. The device status is a JSON object holding the key's name and command
     * index, addressed by device_id and the gateway serial sn; controlKeySuccess or
     * controlKeyError closes the loading indicator.
     */
    private void controlKey(String name, int index) {
        showLoading(true);
        infraRedMode = new InfraRedMode(this);
        DeviceState deviceState = new DeviceState();
        JSONObject jsonObject = new JSONObject();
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

    @Override
    public void onInfraRedSuccess(ArrayList<InfraRedBean> list) {

    }

    @Override
    public void onInfraRedError(String error) {

    }

    @Override
    public void onStudySuccess() {
        closeLoading();
        Toast.makeText(this,"学习成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStudyError(String info) {
        closeLoading();
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddKeySuccess() {
        if (deviceModelCMDList!=null){
            InfraRedBean infraRedBean = new InfraRedBean();
            infraRedBean.setName(deviceModelCMDList.getName());
            infraRedBean.setIndex(deviceModelCMDList.getCmdIndex());
            infraRedBean.setIsstudy(deviceModelCMDList.getIsstudy());
            // The new key is inserted just before the last entry of listkey, or at 0 when the list
            // is empty. With keys A, B and C the list becomes A, B, new, C.
            if (listkey.size()>0){
                listkey.add(listkey.size()-1,infraRedBean);
            }else{
                listkey.add(0,infraRedBean);
            }
        }
        closeLoading();
        // The adapter is notified only after listkey has changed.
        conditionerAdapter.notifyDataSetChanged();
        Toast.makeText(this,"添加成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onAddKeyError(String error) {
        closeLoading();
    }

    @Override
    public void controlKeySuccess() {
        closeLoading();
        Toast.makeText(this, "发送指令成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void controlKeyError(String error) {
        closeLoading();
    }

    /**
     * Asks the gateway to learn the command for an existing key slot, identified by device id,
     * name and command index. onStudySuccess or onStudyError then closes the loading indicator and
     * shows a toast.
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
     * Picks a command index for the new key. It then sends every existing key plus the new one,
     * marked unlearned with isstudy 0, as the device's full command list.
     */
    public void addKey(String Mname) {
        showLoading(true);
        int indexx;
        // Both branches start at 50 plus the key count: no keys gives 50, and 3 keys gives 53.
        // The index then moves past any index an existing key already uses.
        if (listkey.size() == 0) {
            indexx = 50;
        } else {
            indexx = listkey.size() + 50;
        }
        // Each key whose index is at or above the candidate lifts the candidate one past that
        // index, so the result ends above every existing index. With three keys at 50, 51 and 60
        // the candidate starts at 53, and the key at 60 raises it to 61.
        for (int i = 0; i < listkey.size(); i++) {
            if (listkey.get(i).getIndex() >= indexx) {
                indexx = listkey.get(i).getIndex() + 1;
            }
        }
        ArrayList<DeviceModelCMDList> list = new ArrayList<>();
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
        deviceModel.setDevice_id(deviceInfo.getDevice_id());
        deviceModel.setDevice_name(deviceInfo.getDevice_name());
        deviceModel.setRoom_id(deviceInfo.getRoom_id());
        // For IR and Air Condition devices the product type is sent as an empty string. For any
        // other type, no product type is set on the model.
        if (deviceInfo.getProduct_type().equals("IR") || deviceInfo.getProduct_type().equals("Air Condition")) {
            deviceModel.setProduct_type("");
        }
        for (int i = 0; i < listkey.size(); i++) {
            DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
            InfraRedBean infraRedBean = listkey.get(i);
            String myname = infraRedBean.getName();
            int index = infraRedBean.getIndex();
            int isstudy = infraRedBean.getIsstudy();
            deviceModelCMDList.setName(myname);
            deviceModelCMDList.setCmdIndex(index);
            deviceModelCMDList.setIsstudy(isstudy);
            list.add(deviceModelCMDList);
        }
        // The new key is stored in the field rather than a local, so onAddKeySuccess can add it to
        // listkey once the request succeeds.
        deviceModelCMDList = new DeviceModelCMDList();
        deviceModelCMDList.setCmdIndex(indexx);
        deviceModelCMDList.setName(Mname);
        deviceModelCMDList.setIsstudy(0);
        list.add(deviceModelCMDList);
        infraRedMode = new InfraRedMode(this);
        if (infraRedMode != null) {
            if (deviceModel != null) {
                if (list != null) {
                    infraRedMode.addKey(sn, deviceModel, list);
                }
            }
        }
    }
}
