/*
 * Shows a three-column grid of infrared remote keys for one device and turns taps into learn,
 * send, add, rename and delete requests. onCreate copies the launch extras into fields, initData
 * builds the labels (five fixed keys, the custom names, then "+"), and the adapter displays them.
 * A fixed key is sent when its marker is not -1, otherwise learned if isstudy allows; a custom key
 * is sent or learned by its bean's flag. Add, rename and delete each rebuild the whole key list
 * from list, isstudys and index and pass it to InfraRedMode.addKey; replies arrive through the
 * InfraRedListener callbacks, which close the loading indicator.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.jalmetec.smartfamily.adapter.InfraRedButtonAdapter;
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

/**
 * 二代红外
 */
public class InfraRedTwoActivity extends BWBaseActivity implements InfraRedListener {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is only usable after setContentView and bind
     * have run.
     */
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private InfraRedButtonAdapter infraRedButtonAdapter;
    /**
     * Grid labels in display order: positions 0–4 are the fixed keys, then one entry per custom
     * name, and "+" always last; every rebuild loop stops at size - 1 to skip it.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * When false, tapping an unlearned fixed key only shows a toast instead of starting learning;
     * custom keys ignore this flag.
     */
    private boolean isstudy;
    private int device_id;
    private String sn;
    /**
     * Custom key names from the intent; initData appends them to list, and addKey uses their count
     * to pick the new cmd index.
     */
    private ArrayList<String> indexs;
    private InfraRedMode infraRedMode;
    private DeviceInfo deviceInfo;
    /**
     * Learned markers for the five fixed keys: -1 means not learned, any other value is treated as
     * learned.
     */
    private int xxindex;
    private int xsindex;
    private int szindex;
    private int fhindex;
    private int blindex;
    /**
     * Custom key beans; the grid cell at position p reads entry p - 5.
     */
    private ArrayList<InfraRedBean> listkey;
    /**
     * Learned flags of the custom keys as strings ("1" or "0" when parsed), kept parallel to index
     * and to the custom part of list.
     */
    private ArrayList<String> isstudys;
    /**
     * Cmd indexes of the custom keys as strings; entry k belongs to list position k + 5, and each
     * must parse as an int.
     */
    private ArrayList<String> index;
    /**
     * Only addKey assigns this field, for the new key; the other methods use locals of the same
     * name.
     */
    private DeviceModelCMDList deviceModelCMDList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every setting comes from these extras, so the activity must be started with them; a
        // missing deviceInfo makes getDevice_id throw, and getInt returns 0, not -1, for an absent
        // key, which counts as learned.
        Bundle extras = getIntent().getExtras();
        setContentView(R.layout.activity_infra_red_two);
        // Must follow setContentView, otherwise the required view is not found.
        ButterKnife.bind(this);
        isstudy = extras.getBoolean("isstudy");
        sn = extras.getString("sn");
        indexs = extras.getStringArrayList("indexs");
        index = extras.getStringArrayList("index");
        listkey = extras.getParcelableArrayList("list");
        xxindex = extras.getInt("xxindex");
        xsindex = extras.getInt("xsindex");
        szindex = extras.getInt("szindex");
        fhindex = extras.getInt("fhindex");
        blindex = extras.getInt("blindex");
        isstudys = extras.getStringArrayList("isstudys");
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        device_id = deviceInfo.getDevice_id();
        setTitle(deviceInfo.getDevice_name());

        // Runs before the adapter is created so the adapter receives the complete label list.
        initData();

        GridLayoutManager layout = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layout);
        // The adapter gets the same list object that editKey and delKey later modify.
        infraRedButtonAdapter = new InfraRedButtonAdapter(this, list);
        mRecyclerView.setAdapter(infraRedButtonAdapter);

        infraRedButtonAdapter.setOnitemLintenr(new InfraRedButtonAdapter.OnitemLintenr() {
            private AddKeyDialog addKeyDialog;

            @Override
            public void OnItemClick(View view, int position) {
                // Positions 0–4 are the fixed keys with cmd indexes 19 to 23; each one sends when
                // learned, learns when allowed, and otherwise toasts.
                if (position == 0) {
                    if (xxindex != -1) {//如果等于-1，那么未学习
                        controlKey("信息", 19);
                    } else {
                        if (isstudy) {//如果可以学习
                            studbyKey("信息", 19);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 1) {
                    if (xsindex != -1) {//如果等于-1，那么未学习
                        controlKey("选时", 20);
                    } else {
                        if (isstudy) {//如果可以学习
                            studbyKey("选时", 20);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 2) {
                    if (szindex != -1) {//如果等于-1，那么未学习
                        controlKey("设置", 21);
                    } else {
                        if (isstudy) {//如果可以学习
                            studbyKey("设置", 21);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 3) {
                    if (fhindex != -1) {//如果等于-1，那么未学习
                        controlKey("返回", 22);
                    } else {
                        if (isstudy) {//如果可以学习
                            studbyKey("返回", 22);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 4) {
                    if (blindex != -1) {//如果等于-1，那么未学习
                        controlKey("比例", 23);
                    } else {
                        if (isstudy) {//如果可以学习
                            studbyKey("比例", 23);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    // Custom cells map to listkey by offset: position 7 uses listkey entry 2. A
                    // learned bean (flag 1) sends the key, any other flag starts learning; a null
                    // listkey makes the tap do nothing.
                    if (listkey != null) {
                        InfraRedBean infraRedBean = listkey.get(position - 5);
                        String name = infraRedBean.getName();
                        int index = infraRedBean.getIndex();
                        if (infraRedBean.getIsstudy() == 1) {
                            controlKey(name, index);
                        } else {
                            studbyKey(name, index);
                        }
                    }
                }
            }

            // Opens the add dialog; the yes listener is handed the dialog's EditText as its view.
            @Override
            public void OnItemShowDialog() {//点击显示添加对话框

                addKeyDialog = new AddKeyDialog(InfraRedTwoActivity.this);
                addKeyDialog.show();
                addKeyDialog.setOnNoClickListener(new AddKeyDialog.OnNoClickListener() {//取消
                    @Override
                    public void onClickListener(View view) {
                        addKeyDialog.dismiss();
                    }
                });

                addKeyDialog.setOnYesClickListener(new AddKeyDialog.OnYesClickListener() {//添加
                    @Override
                    public void onClickListener(View view) {
                        EditText editText = (EditText) view;
                        String ed = editText.getText().toString();
                        // An empty name keeps the dialog open and shows a toast; a non-empty one
                        // closes it before addKey starts loading.
                        if (!ed.equals("") && ed != null) {
                            addKeyDialog.dismiss();
                            addKey(ed);
                        } else {
                            Toasts.show(getBaseContext(), "名字不能为空", Toast.LENGTH_SHORT);
                        }
                    }
                });
            }


            // Long press opens the edit dialog for the pressed position: its no button deletes the
            // key and its yes button renames it.
            @Override
            public void OnItemLong(View view, final int position) {
                final EditKeyDialog editKeyDialog = new EditKeyDialog(InfraRedTwoActivity.this);
                editKeyDialog.show();
                editKeyDialog.setOnNoClickListener(new EditKeyDialog.OnNoClickListener() {//删除
                    @Override
                    public void onClickListener(View view) {
                        editKeyDialog.dismiss();
                        // delKey removes entry position - 5 from isstudys and index, so it expects
                        // a custom key position of 5 or more.
                        delKey(position);
                    }
                });
                editKeyDialog.setOnYesClickListener(new EditKeyDialog.OnYesClickListener() {//编辑
                    @Override
                    public void onClickListener(View view) {
                        EditText editText = (EditText) view;
                        String ed = editText.getText().toString();
                        editKeyDialog.dismiss();
                        // The dialog is closed before editKey runs, so an empty name closes it
                        // without any request.
                        editKey(ed, position);
                    }
                });
            }
        });
    }

    /**
     * Example: indexs of ["TV", "Fan"] gives 8 labels, the fixed five, "TV" at 5, "Fan" at 6 and
     * "+" at 7; a null indexs gives only the fixed five and "+".
     */
    private void initData() {
        list.add("信息");
        list.add("选时");
        list.add("设置");
        list.add("返回");
        list.add("比例");
        if (indexs != null) {
            for (int i = 0; i < indexs.size(); i++) {
                list.add(indexs.get(i));
                Log.i(TAG, "我的name==" + indexs.get(i));
            }
        }
        list.add("+");

    }

    /**
     * Builds a command with the device id, name, cmd index and learned flag 1, then asks
     * InfraRedMode to learn it for this gateway sn; success or error closes the loading indicator.
     * The local shadows the field of the same name.
     */
    public void studbyKey(String name, int cmdIndex) {//学习按键
        showLoading(true);
        DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
        deviceModelCMDList.setDeviceId(device_id);
        deviceModelCMDList.setName(name);
        deviceModelCMDList.setCmdIndex(cmdIndex);
        deviceModelCMDList.setIsstudy(1);

        // A new InfraRedMode is created for every request, with this activity as its listener.
        infraRedMode = new InfraRedMode(this);
        infraRedMode.study(sn, deviceModelCMDList);

    }

    @Override
    public void onInfraRedSuccess(ArrayList<InfraRedBean> list) {//获取二代红外数据

    }

    @Override
    public void onInfraRedError(String error) {//获取二代红外数据

    }

    /**
     * Only a toast is shown; the learned markers and listkey held here stay as they were.
     */
    @Override
    public void onStudySuccess() {//学习返回
        closeLoading();
        Toast.makeText(this, "学习成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStudyError(String error) {//学习返回
        closeLoading();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();

    }

    /**
     * Closes the loading indicator and finishes the activity, so the screen is left rather than
     * redrawn with the new keys.
     */
    @Override
    public void onAddKeySuccess() {//添加按钮返回
        closeLoading();
        finish();
    }

    @Override
    public void onAddKeyError(String error) {//添加按钮返回
        closeLoading();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes the loading indicator opened by controlKey and confirms the command was sent.
     */
    @Override
    public void controlKeySuccess() {
        closeLoading();
        Toast.makeText(this, "发送指令成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void controlKeyError(String error) {
        closeLoading();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the complete key set, not only the new key: the five fixed keys, every existing custom
     * key, then the new one. The new cmd index is indexs.size() + 36, or one past the highest
     * existing custom cmd index when that is larger: no custom keys gives 36, three give 39.
     */
    public void addKey(String name) {//添加按钮
        showLoading(true);
        int index;
        // indexs must be non-null here even though initData accepts null; with no custom names the
        // new key gets 36.
        if (indexs.size() == 0) {
            index = 36;
        } else {
            index = indexs.size() + 36;
            // Example: two names with index ["36", "40"] starts at 38, then becomes 37 and 41, so
            // the new key gets 41 and cannot reuse an existing cmd index.
            for (int i = 0; i < this.index.size(); i++) {
                index = Math.max(index, Integer.parseInt(this.index.get(i)) + 1);
            }
        }
        ArrayList<DeviceModelCMDList> list = new ArrayList<>();
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
        deviceModel.setDevice_id(deviceInfo.getDevice_id());
        deviceModel.setDevice_name(deviceInfo.getDevice_name());
        deviceModel.setRoom_id(deviceInfo.getRoom_id());
        // Only these two product types are sent, as an empty string; any other type leaves it
        // unset, whereas editKey and delKey copy it unchanged.
        if (deviceInfo.getProduct_type().equals("IR") || deviceInfo.getProduct_type().equals("Air Condition")) {
            deviceModel.setProduct_type("");
        }

        // Only i of 0 to 4 adds an entry; a fixed key is sent as learned (1) when its marker is
        // not -1, otherwise as 0.
        for (int i = 0; i < this.list.size() - 1; i++) {         //跟上面接收到的数据对应添加

            DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
            if (i == 0) {
                deviceModelCMDList.setName("信息");
                deviceModelCMDList.setCmdIndex(19);
                if (xxindex != -1) {
                    deviceModelCMDList.setIsstudy(1);
                } else {
                    deviceModelCMDList.setIsstudy(0);
                }
                list.add(deviceModelCMDList);
            } else if (i == 1) {
                if (xsindex != -1) {
                    deviceModelCMDList.setIsstudy(1);
                } else {
                    deviceModelCMDList.setIsstudy(0);
                }
                deviceModelCMDList.setName("选时");
                deviceModelCMDList.setCmdIndex(20);
                list.add(deviceModelCMDList);
            } else if (i == 2) {
                if (szindex != -1) {
                    deviceModelCMDList.setIsstudy(1);
                } else {
                    deviceModelCMDList.setIsstudy(0);
                }
                deviceModelCMDList.setName("设置");
                deviceModelCMDList.setCmdIndex(21);
                list.add(deviceModelCMDList);
            } else if (i == 3) {
                if (fhindex != -1) {
                    deviceModelCMDList.setIsstudy(1);
                } else {
                    deviceModelCMDList.setIsstudy(0);
                }
                deviceModelCMDList.setName("返回");
                deviceModelCMDList.setCmdIndex(22);
                list.add(deviceModelCMDList);
            } else if (i == 4) {
                if (blindex != -1) {
                    deviceModelCMDList.setIsstudy(1);
                } else {
                    deviceModelCMDList.setIsstudy(0);
                }
                deviceModelCMDList.setName("比例");
                deviceModelCMDList.setCmdIndex(23);
                list.add(deviceModelCMDList);
            }
        }

        // A size of 6 is the five fixed keys plus "+", so more than 6 means at least one custom
        // key. The name at list position i pairs with isstudys and index at i - 5 (counted by
        // customIndex). Both lists must be at least that long, and each entry must parse as an int
        // or parseInt throws NumberFormatException.
        if (this.list.size() > 6) {//如果list的集合大于6
            // Offset into isstudys and index for the custom entry at list position i.
            int customIndex = 0;
            for (int i = 5; i < this.list.size() - 1; i++) {
                DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
                String myname = this.list.get(i);
                deviceModelCMDList.setName(myname);
                String myisstudy = isstudys.get(customIndex);
                String myindex = this.index.get(customIndex);
                Integer integer = Integer.parseInt(myisstudy);
                Integer myinteger = Integer.parseInt(myindex);
                deviceModelCMDList.setCmdIndex(myinteger);
                deviceModelCMDList.setIsstudy(integer);
                list.add(deviceModelCMDList);
                customIndex++;
            }

        }

        // The new key goes last, unlearned (flag 0), so its first tap starts learning.
        deviceModelCMDList = new DeviceModelCMDList();
        deviceModelCMDList.setCmdIndex(index);
        deviceModelCMDList.setName(name);
        deviceModelCMDList.setIsstudy(0);
        list.add(deviceModelCMDList);

        for (int i = 0; i < list.size(); i++) {
            Log.i(TAG, "我的" + list.get(i).getCmdIndex());
        }


        // The request carries the gateway sn, the device fields and the complete key list built
        // above.
        infraRedMode = new InfraRedMode(this);
        if (infraRedMode != null && deviceModel != null && list != null) {
            infraRedMode.addKey(sn, deviceModel, list);
        }

    }

    /**
     * A null or empty name returns without a request or loading indicator. The name is written
     * into this.list first so the rebuilt list carries it. Fixed keys are sent with their learned
     * state as in addKey.
     */
    public void editKey(String name, int position) {//重新命名按键
        if (name == null || name.equals("")) {
        } else {
            showLoading(true);
            // Replaces the label in place so the rebuild below sends the new name; renaming one of
            // positions 0–4 changes only this list, since the fixed entries are sent with their
            // own names.
            list.remove(position);
            list.add(position, name);
            ArrayList<DeviceModelCMDList> list = new ArrayList<>();
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
            deviceModel.setDevice_id(deviceInfo.getDevice_id());
            deviceModel.setDevice_name(deviceInfo.getDevice_name());
            deviceModel.setRoom_id(deviceInfo.getRoom_id());
            // Product type is sent as stored, unlike addKey, which sends an empty string for IR
            // and Air Condition types.
            deviceModel.setProduct_type(deviceInfo.getProduct_type());
            for (int i = 0; i < this.list.size() - 1; i++) {              //把集合里面的数从0开始到最后-1
                DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
                if (i == 0) {                                            //拿到数据的角标
                    deviceModelCMDList.setName("信息");
                    deviceModelCMDList.setCmdIndex(19);
                    deviceModelCMDList.setIsstudy(xxindex != -1 ? 1 : 0);
                    list.add(deviceModelCMDList);
                } else if (i == 1) {
                    deviceModelCMDList.setName("选时");
                    deviceModelCMDList.setCmdIndex(20);
                    deviceModelCMDList.setIsstudy(xsindex != -1 ? 1 : 0);
                    list.add(deviceModelCMDList);
                } else if (i == 2) {
                    deviceModelCMDList.setName("设置");
                    deviceModelCMDList.setCmdIndex(21);
                    deviceModelCMDList.setIsstudy(szindex != -1 ? 1 : 0);
                    list.add(deviceModelCMDList);
                } else if (i == 3) {
                    deviceModelCMDList.setName("返回");
                    deviceModelCMDList.setCmdIndex(22);
                    deviceModelCMDList.setIsstudy(fhindex != -1 ? 1 : 0);
                    list.add(deviceModelCMDList);
                } else if (i == 4) {
                    deviceModelCMDList.setName("比例");
                    deviceModelCMDList.setCmdIndex(23);
                    deviceModelCMDList.setIsstudy(blindex != -1 ? 1 : 0);
                    list.add(deviceModelCMDList);
                }
            }

            if (this.list.size() > 6) {//如果list的集合大于6
                int customIndex = 0;
                for (int i = 5; i < this.list.size() - 1; i++) {
                    DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
                    String myname = this.list.get(i);
                    deviceModelCMDList.setName(myname);
                    // The cmd index and learned flag are reused, so only the name of the key
                    // changes. Example: renaming position 6 sends the new name with isstudys and
                    // index entry 1.
                    String myisstudy = isstudys.get(customIndex);
                    String myindex = index.get(customIndex);
                    Log.i(TAG, "iiii" + myindex);
                    Integer integer = Integer.parseInt(myisstudy);
                    Integer myinteger = Integer.parseInt(myindex);
                    deviceModelCMDList.setCmdIndex(myinteger);
                    deviceModelCMDList.setIsstudy(integer);
                    list.add(deviceModelCMDList);
                    customIndex++;
                }
            }

            infraRedMode = new InfraRedMode(this);
            if (infraRedMode != null && deviceModel != null && list != null) {
                infraRedMode.addKey(sn, deviceModel, list);
            }
        }
    }

    /**
     * Sends the full key list without the removed key; the list is rebuilt after the removal, so
     * it no longer contains that key.
     */
    public void delKey(int position) {//删除按键
        showLoading(true);
        // The three removals keep list, isstudys and index aligned: deleting position 6 removes
        // list entry 6 and entry 1 of isstudys and index.
        list.remove(position);
        isstudys.remove(position-5);
        index.remove(position-5);
        ArrayList<DeviceModelCMDList> list = new ArrayList<>();
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
        deviceModel.setDevice_id(deviceInfo.getDevice_id());
        deviceModel.setDevice_name(deviceInfo.getDevice_name());
        deviceModel.setRoom_id(deviceInfo.getRoom_id());
        deviceModel.setProduct_type(deviceInfo.getProduct_type());
        for (int i = 0; i < this.list.size() - 1; i++) {              //把集合里面的数从0开始到最后-1
            DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
            if (i == 0) {                                            //拿到数据的角标
                deviceModelCMDList.setName("信息");
                deviceModelCMDList.setCmdIndex(19);
                deviceModelCMDList.setIsstudy(xxindex != -1 ? 1 : 0);
                list.add(deviceModelCMDList);
            } else if (i == 1) {
                deviceModelCMDList.setName("选时");
                deviceModelCMDList.setCmdIndex(20);
                deviceModelCMDList.setIsstudy(xsindex != -1 ? 1 : 0);
                list.add(deviceModelCMDList);
            } else if (i == 2) {
                deviceModelCMDList.setName("设置");
                deviceModelCMDList.setCmdIndex(21);
                deviceModelCMDList.setIsstudy(szindex != -1 ? 1 : 0);
                list.add(deviceModelCMDList);
            } else if (i == 3) {
                deviceModelCMDList.setName("返回");
                deviceModelCMDList.setCmdIndex(22);
                deviceModelCMDList.setIsstudy(fhindex != -1 ? 1 : 0);
                list.add(deviceModelCMDList);
            } else if (i == 4) {
                deviceModelCMDList.setName("比例");
                deviceModelCMDList.setCmdIndex(23);
                deviceModelCMDList.setIsstudy(blindex != -1 ? 1 : 0);
                list.add(deviceModelCMDList);
            }
        }

        // When the last custom key was removed, list has size 6 and only the five fixed keys are
        // sent.
        if (this.list.size() > 6) {//如果list的集合大于6
            int customIndex = 0;
            for (int i = 5; i < this.list.size() - 1; i++) {
                DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
                String myname = this.list.get(i);
                deviceModelCMDList.setName(myname);
                String myisstudy = isstudys.get(customIndex);
                String myindex = index.get(customIndex);
                Integer integer = Integer.parseInt(myisstudy);
                Integer myinteger = Integer.parseInt(myindex);
                deviceModelCMDList.setCmdIndex(myinteger);
                deviceModelCMDList.setIsstudy(integer);
                list.add(deviceModelCMDList);
                customIndex++;
            }

        }

        // Like addKey, this goes through InfraRedMode.addKey with the complete rebuilt list.
        infraRedMode = new InfraRedMode(this);
        if (infraRedMode != null && deviceModel != null && list != null) {
            infraRedMode.addKey(sn, deviceModel, list);
        }
    }

    /**
     * Sends one key: the command is a JSON object holding the key name and its cmd index,
     * addressed to this device id on gateway sn; the reply arrives at controlKeySuccess or
     * controlKeyError.
     */
    public void controlKey(String name, int index) {//控制按键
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
        // If put failed, the object is sent with whatever fields were added before the exception.
        deviceState.setDeviceStatus(jsonObject);
        deviceState.setDeviceId(device_id);
        infraRedMode.controlKey(sn, deviceState);
    }


}
