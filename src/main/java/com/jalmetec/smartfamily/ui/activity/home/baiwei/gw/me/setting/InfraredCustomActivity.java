/*
 * Screen for a custom infrared remote. It loads the device's key list from the gateway, shows the
 * keys in a three-column grid, and lets the user press, learn, add, rename or delete keys. Each
 * request goes through a new InfraRedMode built with this activity as its listener, and the
 * InfraRedListener callbacks close the loading indicator or show an error. Adding, renaming and
 * deleting change the local list first, then send the whole key list with the device's details
 * through InfraRedMode.addKey. The isStudy flag is toggled by the learn button and cleared by the
 * end button, and it decides whether tapping an unlearned key starts learning it.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.InfraredCustomAdapter;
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

public class InfraredCustomActivity extends BWBaseActivity implements InfraRedListener {

    @Bind(R.id.bt_xuexi)
    Button btXuexi;
    @Bind(R.id.bt_end)
    Button btEnd;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ArrayList<InfraRedBean> list;
    private InfraRedMode infraRedMode;
    private DeviceModelCMDList deviceModelCMDList;
    private DeviceInfo deviceInfo;
    /**
     * When learning mode is on, tapping a key whose isstudy is not 1 sends a study request instead
     * of showing the not-learned message.
     */
    private boolean isStudy = false;
    private int device_id;
    private AddKeyDialog addKeyDialog;
    private InfraredCustomAdapter infraredCustomAdapter;
    /**
     * The gateway serial number from the intent extras, passed as the first argument of every
     * InfraRedMode request.
     */
    private String sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infra_red_two);
        ButterKnife.bind(this);
        // Expects extras that hold a serializable DeviceInfo under "DeviceInfo" and a string under
        // "sn". If the extras or the DeviceInfo are missing, the next line dereferences null.
        Bundle extras = getIntent().getExtras();
        deviceInfo = (DeviceInfo) extras.getSerializable("DeviceInfo");
        device_id = deviceInfo.getDevice_id();
        sn =  extras.getString("sn");
        setTitle(deviceInfo.getDevice_name());

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3,GridLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // initData must run after sn and device_id are set, because it sends both in the first
        // request.
        initData();
    }

    private void initData() {
        infraRedMode = new InfraRedMode(this);

        // The answer comes back through onInfraRedSuccess or onInfraRedError.
        infraRedMode.requestData(sn,device_id);
    }

    @Override
    public void onInfraRedSuccess(final ArrayList<InfraRedBean> list) {
        this.list = list;
        infraredCustomAdapter = new InfraredCustomAdapter(this, this.list);
        mRecyclerView.setAdapter(infraredCustomAdapter);
        infraredCustomAdapter.setOnitemLintenr(new InfraredCustomAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                InfraRedBean infraRedBean = list.get(position);

                // A key with isstudy 1 is sent as a control command. Any other value can only be
                // learned, and only while learning mode is on.
                int isstudy = infraRedBean.getIsstudy();
                if (isstudy == 1) {
                    String name = infraRedBean.getName();
                    int index = infraRedBean.getIndex();
                    controlKey(name,index);
                } else {
                    if (isStudy) {
                        String name = infraRedBean.getName();
                        int index = infraRedBean.getIndex();
                        studbyKey(name,index)
                        ;

                    } else {
                        Toast.makeText(getBaseContext(),"该按键未学习",Toast.LENGTH_LONG).show();
                    }
                }
                ;
            }

            @Override
            public void OnItemShowDialog() {
                addKeyDialog = new AddKeyDialog(InfraredCustomActivity.this);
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
                        // An empty name keeps the dialog open and shows a toast. A non-empty name
                        // closes the dialog and creates the key.
                        if (!ed.equals("") && ed != null) {
                            addKeyDialog.dismiss();
                            addKey(ed);
                        } else {
                            Toasts.show(getBaseContext(), "名字不能为空", Toast.LENGTH_SHORT);
                        }
                    }
                });
            }

            @Override
            public void OnItemLong(View view, final int position) {
                final EditKeyDialog editKeyDialog = new EditKeyDialog(InfraredCustomActivity.this);
                editKeyDialog.show();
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
                        String ed = editText.getText().toString();
                        editKeyDialog.dismiss();
                        // The dialog closes even for an empty name, and editKey then does nothing.
                        editKey(ed,position);
                    }
                });
            }
        });
    }



    @Override
    public void onInfraRedError(String error) {
        Toasts.showShort(this, error);
    }

    @Override
    public void onStudySuccess() {
        // Only hides the loading indicator. Nothing in the local list or the grid is changed here.
        closeLoading();
    }

    @Override
    public void onStudyError(String error) {
        closeLoading();
        Toasts.showShort(this, error);
    }

    @Override
    public void onAddKeySuccess() {
        closeLoading();
        // The list was already changed before the request was sent, so notifying the adapter here
        // redraws the grid in its new state.
        infraredCustomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddKeyError(String error) {
        closeLoading();
        Toasts.showShort(this, error);
    }

    @Override
    public void controlKeySuccess() {
        closeLoading();
    }

    @Override
    public void controlKeyError(String error) {
        closeLoading();
        Toasts.showShort(this, error);
    }

    /**
     * Removes the key at position from the local list, then rebuilds the command list from the
     * keys that remain and sends it with the device's details. For example, with keys at indices
     * 1, 2 and 3, deleting position 1 sends indices 1 and 3. The remaining keys keep their
     * indices.
     */
    public void delKey(int position) {
        showLoading(true);
        // Position must be inside the list, or remove throws IndexOutOfBoundsException.
        list.remove(position);
        ArrayList<DeviceModelCMDList> cmdList = new ArrayList<>();
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
        deviceModel.setDevice_id(deviceInfo.getDevice_id());
        deviceModel.setDevice_name(deviceInfo.getDevice_name());
        deviceModel.setRoom_id(deviceInfo.getRoom_id());
        // Unlike addKey and editKey, the product type is copied as it is, whatever its value.
        deviceModel.setProduct_type(deviceInfo.getProduct_type());
        // Re-send the remaining keys after removal
        for (int i = 0; i < list.size(); i++) {
            DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
            String myname = list.get(i).getName();
            deviceModelCMDList.setName(myname);
            deviceModelCMDList.setCmdIndex(list.get(i).getIndex());
            deviceModelCMDList.setIsstudy(list.get(i).getIsstudy());
            cmdList.add(deviceModelCMDList);
        }

        // A new InfraRedMode is built for each request, as in every other sender in this class.
        infraRedMode = new InfraRedMode(this);
        if (infraRedMode != null && deviceModel != null && cmdList != null) {
            infraRedMode.addKey(sn,deviceModel, cmdList);
        }
    }

    /**
     * Appends an unlearned key with the given name and the next free index, then sends the full
     * list, new key included.
     */
    public void addKey(String name) {
        showLoading(true);
        // The new index is one above the highest existing index, and an empty list gives 1.
        int index = 1;
        for (int i = 0; i < list.size(); i++) {
            // For indices 1, 4 and 2 the loop takes max(1, 2, 5, 3) = 5, so the new key gets index
            // 5 even when there are gaps below it.
            index = Math.max(index, list.get(i).getIndex() + 1);
        }
        ArrayList<DeviceModelCMDList> cmdList = new ArrayList<>();
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
        deviceModel.setDevice_id(deviceInfo.getDevice_id());
        deviceModel.setDevice_name(deviceInfo.getDevice_name());
        deviceModel.setRoom_id(deviceInfo.getRoom_id());
        // IR and Air Condition devices are sent with an empty product type. For any other type the
        // product type stays unset on the DeviceModel.
        if (deviceInfo.getProduct_type().equals("IR") || deviceInfo.getProduct_type().equals("Air Condition")) {
            deviceModel.setProduct_type("");
        }
        for (int i = 0; i < list.size(); i++) {
            // The deviceModelCMDList field gets a new object for each entry, so after the loop it
            // holds the last entry built.
            deviceModelCMDList = new DeviceModelCMDList();
            String myname = list.get(i).getName();
            deviceModelCMDList.setName(myname);
            deviceModelCMDList.setCmdIndex(list.get(i).getIndex());
            deviceModelCMDList.setIsstudy(list.get(i).getIsstudy());
            cmdList.add(deviceModelCMDList);
        }
        // The new key starts unlearned (isstudy 0), so tapping it does something only in learning
        // mode.
        InfraRedBean ir = new InfraRedBean();
        ir.setName(name);
        ir.setIndex(index);
        ir.setIsstudy(0);
        // The key joins the local list before the request, and nothing here takes it out again if
        // onAddKeyError follows.
        list.add(ir);
        deviceModelCMDList = new DeviceModelCMDList();
        deviceModelCMDList.setIsstudy(0);
        deviceModelCMDList.setCmdIndex(index);
        deviceModelCMDList.setName(name);
        cmdList.add(deviceModelCMDList);
        infraRedMode = new InfraRedMode(this);
        if (infraRedMode != null && deviceModel != null && cmdList != null) {
            infraRedMode.addKey(sn,deviceModel, cmdList);
        }
    }

    /**
     * Renames the key at position in place and sends the whole list again. Its index and isstudy
     * are kept, so a learned key stays learned.
     */
    public void editKey(String name, final int position) {
        if (name != null && !name.equals("")) {
            InfraRedBean infraRedBean = list.get(position);
            infraRedBean.getIndex();
            infraRedBean.getIsstudy();
            infraRedBean.setName(name);
            showLoading(true);
            // Removing and then reinserting the same object at the same position leaves the order
            // of the list unchanged.
            list.remove(position);
            list.add(position,infraRedBean);
            ArrayList<DeviceModelCMDList> cmdList = new ArrayList<>();
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
            deviceModel.setDevice_id(deviceInfo.getDevice_id());
            deviceModel.setDevice_name(deviceInfo.getDevice_name());
            deviceModel.setRoom_id(deviceInfo.getRoom_id());
            if (deviceInfo.getProduct_type().equals("IR") || deviceInfo.getProduct_type().equals("Air Condition")) {
                deviceModel.setProduct_type("");
            }
            for (int i = 0; i < list.size(); i++) {
                DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
                String myname = list.get(i).getName();
                deviceModelCMDList.setName(myname);
                deviceModelCMDList.setCmdIndex(list.get(i).getIndex());
                deviceModelCMDList.setIsstudy(list.get(i).getIsstudy());
                cmdList.add(deviceModelCMDList);
            }


            infraRedMode = new InfraRedMode(this);
            if (infraRedMode != null && deviceModel != null && cmdList != null) {
                infraRedMode.addKey(sn,deviceModel, cmdList);
            }
        }
    }

    @OnClick({R.id.bt_xuexi, R.id.bt_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_xuexi:
                boolean isOpen = isStudy();
                if (isOpen) {
                    btXuexi.setText("红外学习中...");
                    btXuexi.setTextColor(getResources().getColor(R.color.MyRed));
                } else {
                    btXuexi.setText("红外学习");
                    btXuexi.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case R.id.bt_end:
                isStudy = false;
                btXuexi.setText("红外学习");
                btXuexi.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Each call flips the flag and returns the new value, so call it only when a toggle is wanted.
     */
    public boolean isStudy() {

        isStudy = !isStudy;
        return isStudy;
    }

    /**
     * Asks the gateway to learn the IR code for the key with this name and index, sending isstudy
     * 1 for that entry. Closing the loading indicator is left to onStudySuccess or onStudyError.
     */
    public void studbyKey(String name, final int index) {
        showLoading(true);
        DeviceModelCMDList cmdList = new DeviceModelCMDList();
        cmdList.setDeviceId(device_id);
        cmdList.setName(name);
        cmdList.setCmdIndex(index);
        cmdList.setIsstudy(1);
        infraRedMode = new InfraRedMode(this);
        infraRedMode.study(sn,cmdList);
    }

    /**
     * Sends a press of a learned key as a device state. Its status is a JSON object with the key's
     * name and index, for example {"name":"Power","index":3}.
     */
    public void controlKey(String name, int index) {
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
        infraRedMode.controlKey(sn,deviceState);
    }
}
