/*
 * Shows a three-column grid of projector remote keys (fourteen fixed keys, then user-added keys,
 * then a trailing "+") and turns taps into infrared control or learning requests through
 * InfraRedMode, which reports back through the InfraRedListener callbacks this activity
 * implements. The fixed keys' learned state comes from a boolean array in the launching Intent,
 * indexed by command index minus one. The custom keys come from a parcelable list plus two
 * parallel string lists of learned flags and command indices. Adding, renaming or deleting a key
 * rebuilds the whole command list and sends it through InfraRedMode.addKey. Success closes the
 * screen, while a failed rename or delete rolls the labels back to a snapshot taken just before
 * the change.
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
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.ProjectorMoreAdapter;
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
 * 投影仪更多按键
 */
public class ProjectorMoreActivity extends BWBaseActivity implements InfraRedListener {


    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until setContentView and the bind call
     * have run.
     */
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Labels the adapter shows, in display order: 14 fixed labels at positions 0–13, then one name
     * per custom key, then a trailing "+". The add, rename and delete builders walk it only up to
     * size minus one, so the "+" is never sent as a key.
     */
    private ArrayList<String> list;

    /**
     * Custom keys passed in by the Intent; a tap at position p of 14 or more reads entry p − 14.
     * It may be null when no custom keys were passed.
     */
    private ArrayList<InfraRedBean> listkey;
    /**
     * Learned flags for the fixed keys, indexed by command index minus one: command 17 is bses[16]
     * and command 30 is bses[29], so the array must hold at least 30 entries.
     */
    private boolean[] bses;
    /**
     * When true, tapping an unlearned fixed key starts learning it; when false, such a tap only
     * shows a toast and sends nothing.
     */
    private boolean isStudy;
    /**
     * Replaced by a new instance on each request, each created with this activity as its listener.
     */
    private InfraRedMode infraRedMode;

    /**
     * Holds the new key's command built by addKey; studbyKey uses a local of the same name
     * instead.
     */
    private DeviceModelCMDList deviceModelCMDList;

    /**
     * Kept in a field so the yes and no listeners set right after show() can dismiss it.
     */
    private AddKeyDialog addKeyDialog;
    private DeviceInfo deviceInfo;
    /**
     * Set from deviceInfo in onCreate; the request methods read deviceInfo.getDevice_id() again
     * rather than using it.
     */
    private int device_id;
    /**
     * Gateway serial from the Intent, passed as the first argument of each study, controlKey and
     * addKey call.
     */
    private String sn;
    /**
     * Custom keys' learned flags as strings, parsed with Integer.parseInt when the command list is
     * rebuilt. Entry i pairs with label position 14 + i and with entry i of index, and
     * onStudySuccess writes "1" into it.
     */
    private ArrayList<String> isstudys;
    /**
     * Command indices of the custom keys as strings, kept parallel to isstudys; each entry must
     * parse as an integer or the rebuild loops throw.
     */
    private ArrayList<String> index;
    /**
     * Adapter over list; it reports taps, long presses and the add-dialog request through the
     * listener set in initData.
     */
    private ProjectorMoreAdapter adpter;
    /**
     * Command index of the key most recently sent for learning, read by onStudySuccess to decide
     * which learned flag to set.
     */
    private int studyIndex;
    /**
     * Snapshot taken by saveKeys before delete or rename, so onAddKeyError can put the labels and
     * parallel lists back; null means nothing to restore.
     */
    private ArrayList<String> lastList;
    private ArrayList<String> lastIsstudys;
    private ArrayList<String> lastIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        device_id = deviceInfo.getDevice_id();
        sn = extras.getString("sn");
        setTitle(deviceInfo.getDevice_name());
        bses = extras.getBooleanArray("bs");
        isStudy = extras.getBoolean("isStudy");
        listkey = extras.getParcelableArrayList("list");
        isstudys = extras.getStringArrayList("isstudys");
        index = extras.getStringArrayList("index");
        // The layout must be set before ButterKnife.bind, which looks up mRecyclerView in it.
        setContentView(R.layout.activity_infra_red_two);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        // Three columns, vertical scrolling, not reversed.
        GridLayoutManager layout = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layout);
        initData();
    }


    /**
     * Fills list with the fixed labels, the custom names and the "+" entry, attaches the adapter
     * and routes its callbacks. Taps control or learn a key, the add request opens a naming
     * dialog, and a long press opens the rename/delete dialog.
     */
    private void initData() {
        // The order of these 14 labels fixes their positions 0–13, which the click handler and the
        // three command-list builders map to command indices 17–30. Reordering them here without
        // changing those branches would pair labels with the wrong commands.
        list.add("原始比例");
        list.add("4:3");
        list.add("16:9");
        list.add("LBX");
        list.add("HDMI1");
        list.add("HDMI2");
        list.add("VGA1");
        list.add("VGA2");
        list.add("Video");
        list.add("对比度");
        list.add("亮度");
        list.add("3D格式");
        list.add("显示模式");
        list.add("灯泡模式");


        // Custom names follow the fixed labels in listkey order, so position 14 + i shows listkey
        // entry i.
        if (listkey != null) {
            for (int i = 0; i < listkey.size(); i++) {
                list.add(listkey.get(i).getName());
            }
        }
        // Kept last so that size minus one marks the end of the real keys in every builder loop.
        list.add("+");
        adpter = new ProjectorMoreAdapter(this, list);
        mRecyclerView.setAdapter(adpter);
        adpter.setOnitemLintenr(new ProjectorMoreAdapter.OnitemLintenr() {

            @Override
            public void OnItemClick(View view, int position) {
                // Fixed keys: position p checks learned flag bses[16 + p] and uses command index
                // 17 + p. For example, position 4 (HDMI1) checks bses[20] and controls or learns
                // command 21. A learned key is controlled; an unlearned one is learned only when
                // isStudy is set, and otherwise a toast is shown.
                if (position == 0) {
                    if (bses[16]) {
                        controlKey("原始比例", 17);
                    } else {
                        if (isStudy) {
                            studbyKey("原始比例", 17);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }

                } else if (position == 1) {
                    if (bses[17]) {
                        controlKey("4:3", 18);
                    } else {
                        if (isStudy) {
                            studbyKey("4:3", 18);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 2) {
                    if (bses[18]) {
                        controlKey("16:9", 19);
                    } else {
                        if (isStudy) {
                            studbyKey("16:9", 19);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 3) {
                    if (bses[19]) {
                        controlKey("LBX", 20);
                    } else {
                        if (isStudy) {
                            studbyKey("LBX", 20);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 4) {
                    if (bses[20]) {
                        controlKey("HDMI1", 21);
                    } else {
                        if (isStudy) {
                            studbyKey("HDMI1", 21);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 5) {
                    if (bses[21]) {
                        controlKey("HDMI2", 22);
                    } else {
                        if (isStudy) {
                            studbyKey("HDMI2", 22);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 6) {
                    if (bses[22]) {
                        controlKey("VGA1", 23);
                    } else {
                        if (isStudy) {
                            studbyKey("VGA1", 23);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 7) {
                    if (bses[23]) {
                        controlKey("VGA2", 24);
                    } else {
                        if (isStudy) {
                            studbyKey("VGA2", 24);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 8) {
                    if (bses[24]) {
                        controlKey("Video", 25);
                    } else {
                        if (isStudy) {
                            studbyKey("Video", 25);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 9) {
                    if (bses[25]) {
                        controlKey("对比度", 26);
                    } else {
                        if (isStudy) {
                            studbyKey("对比度", 26);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 10) {
                    if (bses[26]) {
                        controlKey("亮度", 27);
                    } else {
                        if (isStudy) {
                            studbyKey("亮度", 27);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 11) {
                    if (bses[27]) {
                        controlKey("3D格式", 28);
                    } else {
                        if (isStudy) {
                            studbyKey("3D格式", 28);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 12) {
                    if (bses[28]) {
                        controlKey("显示模式", 29);
                    } else {
                        if (isStudy) {
                            studbyKey("显示模式", 29);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else if (position == 13) {
                    if (bses[29]) {
                        controlKey("灯泡模式", 30);
                    } else {
                        if (isStudy) {
                            studbyKey("灯泡模式", 30);
                        } else {
                            Toasts.show(getBaseContext(), "该按键未学习!", Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    // Custom keys: with no custom list the tap is ignored. Otherwise entry
                    // position − 14 supplies the name and command index, and its isstudy value
                    // picks control when it is 1 and learning for any other value.
                    if (listkey == null) {
                        return;
                    } else {
                        // For example, position 16 reads listkey entry 2.
                        InfraRedBean infraRedBean = listkey.get(position - 14);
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

            @Override
            public void OnItemShowDialog() {
                addKeyDialog = new AddKeyDialog(ProjectorMoreActivity.this);
                addKeyDialog.show();
                addKeyDialog.setOnNoClickListener(new AddKeyDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View v) {
                        addKeyDialog.dismiss();
                    }
                });
                addKeyDialog.setOnYesClickListener(new AddKeyDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View v) {
                        EditText editText = (EditText) v;
                        String ed = editText.getText().toString();
                        // An empty name shows a toast and leaves the dialog open; otherwise the
                        // dialog closes before addKey sends the request.
                        if (ed.equals("") || ed == null) {
                            Toasts.show(getBaseContext(), "名字不能为空", Toast.LENGTH_SHORT);
                            return;
                        }
                        addKeyDialog.dismiss();
                        addKey(ed);
                    }
                });
            }

            @Override
            public void OnItemLong(View view, final int position) {


                final EditKeyDialog editKeyDialog = new EditKeyDialog(ProjectorMoreActivity.this);
                editKeyDialog.show();
                editKeyDialog.setOnNoClickListener(new EditKeyDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View v) {
                        editKeyDialog.dismiss();
                        // delKey ignores positions below 14, so this button leaves fixed keys in
                        // place.
                        delKey(position);
                    }
                });

                editKeyDialog.setOnYesClickListener(new EditKeyDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View v) {
                        EditText editText = (EditText) v;
                        String ed = editText.getText().toString();
                        editKeyDialog.dismiss();
                        // editKey ignores an empty name, so confirming with a blank field changes
                        // nothing.
                        editKey(ed, position);
                    }
                });
            }
        });
    }

    @Override
    public void onInfraRedSuccess(ArrayList<InfraRedBean> list) {

    }

    @Override
    public void onInfraRedError(String message) {

    }

    @Override
    public void onStudySuccess() {
        closeLoading();
        if (studyIndex >= 17 && studyIndex <= 30) {
            bses[studyIndex - 1] = true;
        } else if (listkey != null) {
            for (int i = 0; i < listkey.size(); i++) {
                if (listkey.get(i).getIndex() == studyIndex) {
                    listkey.get(i).setIsstudy(1);
                    isstudys.set(i, "1");
                }
            }
        }
    }

    @Override
    public void onStudyError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

    @Override
    public void onAddKeySuccess() {
        closeLoading();
        finish();
    }

    @Override
    public void onAddKeyError(String message) {
        closeLoading();
        restoreKeys();
        Toasts.showShort(this, message);
    }

    /**
     * Copies the labels and the two parallel lists before delete or rename changes them; a null
     * parallel list stays null in the snapshot.
     */
    private void saveKeys() {
        lastList = new ArrayList<>(list);
        lastIsstudys = isstudys == null ? null : new ArrayList<>(isstudys);
        lastIndex = index == null ? null : new ArrayList<>(index);
    }

    /**
     * Refills list in place rather than replacing the field, then asks the adapter to redraw. The
     * parallel lists take the snapshot copies themselves, and lastList is cleared so a second call
     * does nothing.
     */
    private void restoreKeys() {
        if (lastList == null) {
            return;
        }
        list.clear();
        list.addAll(lastList);
        isstudys = lastIsstudys;
        index = lastIndex;
        lastList = null;
        adpter.notifyDataSetChanged();
    }

    @Override
    public void controlKeySuccess() {
        closeLoading();
    }

    @Override
    public void controlKeyError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

    /**
     * 学习按键
     */
    private void studbyKey(String name, int index) {
        // Sends a learn request for the given command index to the gateway identified by sn, with
        // isstudy set to 1 on the command. The loading view stays up until onStudySuccess or
        // onStudyError closes it.
        int device_id = deviceInfo.getDevice_id();
        showLoading(true);
        DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
        deviceModelCMDList.setDeviceId(device_id);
        deviceModelCMDList.setName(name);
        deviceModelCMDList.setCmdIndex(index);
        deviceModelCMDList.setIsstudy(1);
        infraRedMode = new InfraRedMode(this);
        // Stored before the request so onStudySuccess knows which flag to set when the result
        // arrives.
        studyIndex = index;
        infraRedMode.study(sn, deviceModelCMDList);
    }

    /**
     * 控制按键
     */
    private void controlKey(String name, int index) {
        // Sends the key as a device-status JSON object such as {"name":"HDMI1","index":21} for the
        // device id, through a new InfraRedMode. controlKeySuccess or controlKeyError closes the
        // loading view.
        showLoading(true);
        infraRedMode = new InfraRedMode(this);
        DeviceState deviceState = new DeviceState();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("index", index);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whatever fields
            // were already put.
            e.printStackTrace();
        }
        deviceState.setDeviceStatus(jsonObject);
        deviceState.setDeviceId(deviceInfo.getDevice_id());
        infraRedMode.controlKey(sn, deviceState);
    }


    /**
     * 添加按键
     *
     * @param name
     */
    public void addKey(String name) {
        //添加按键
        showLoading(true);


        // listkey holds the custom keys before this one, and their indices set the new index
        // below.
        LogUtil.e("我的---" + (listkey == null ? 0 : listkey.size()) + "");
        //新按键的序号
        int index;
        // New custom keys are numbered after the fixed range 17–30 and after the highest custom
        // index in use; with no custom keys the new one gets 31.
        if (listkey == null || listkey.size() == 0) {
            index = 31;
        } else {
            index = 31;
            for (InfraRedBean bean : listkey) {
                // Worked example: with custom indices 31 and 33 the result is max(31, 32, 34) =
                // 34. Gaps left below the highest index by deleted keys are not reused.
                index = Math.max(index, bean.getIndex() + 1);
            }
        }
        //添加按键先拿到旧数据然后传
        ArrayList<DeviceModelCMDList> list = new ArrayList<>();
        // The device header copies attributes, id, name and room from deviceInfo; product type is
        // set only in the branch below.
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
        deviceModel.setDevice_id(deviceInfo.getDevice_id());
        deviceModel.setDevice_name(deviceInfo.getDevice_name());
        deviceModel.setRoom_id(deviceInfo.getRoom_id());
        // For product type IR or Air Condition the header's product type is set to an empty
        // string; for other types it is not set here.
        if (deviceInfo.getProduct_type().equals("IR") || deviceInfo.getProduct_type().equals("Air Condition")) {
            deviceModel.setProduct_type("");
        }

        // Rebuilds the fixed part of the command list. j stops before the "+", and only j 0–13
        // match a branch, each setting its name, command index 17 + j and isstudy 1 or 0 from
        // bses[16 + j]. The request thus carries all current keys, followed by the new one.
        for (int j = 0; j < this.list.size() - 1; j++) {
            DeviceModelCMDList deviceModelCMD = new DeviceModelCMDList();
            if (j == 0) {
                deviceModelCMD.setName("原始比例");
                deviceModelCMD.setCmdIndex(17);
                if (bses[16]) {
                    deviceModelCMD.setIsstudy(1);

                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                list.add(deviceModelCMD);
            } else if (j == 1) {

                if (bses[17]) {
                    deviceModelCMD.setIsstudy(1);

                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("4:3");
                deviceModelCMD.setCmdIndex(18);
                list.add(deviceModelCMD);
            } else if (j == 2) {
                if (bses[18]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("16:9");
                deviceModelCMD.setCmdIndex(19);
                list.add(deviceModelCMD);
            } else if (j == 3) {
                if (bses[19]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("LBX");
                deviceModelCMD.setCmdIndex(20);
                list.add(deviceModelCMD);
            } else if (j == 4) {
                if (bses[20]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("HDMI1");
                deviceModelCMD.setCmdIndex(21);
                list.add(deviceModelCMD);
            } else if (j == 5) {
                if (bses[21]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("HDMI2");
                deviceModelCMD.setCmdIndex(22);
                list.add(deviceModelCMD);
            } else if (j == 6) {
                if (bses[22]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("VGA1");
                deviceModelCMD.setCmdIndex(23);
                list.add(deviceModelCMD);
            } else if (j == 7) {
                if (bses[23]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("VGA2");
                deviceModelCMD.setCmdIndex(24);
                list.add(deviceModelCMD);
            } else if (j == 8) {
                if (bses[24]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("Video");
                deviceModelCMD.setCmdIndex(25);
                list.add(deviceModelCMD);
            } else if (j == 9) {
                if (bses[25]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("对比度");
                deviceModelCMD.setCmdIndex(26);
                list.add(deviceModelCMD);
            } else if (j == 10) {
                if (bses[26]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("亮度");
                deviceModelCMD.setCmdIndex(27);
                list.add(deviceModelCMD);
            } else if (j == 11) {
                if (bses[27]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("3D格式");
                deviceModelCMD.setCmdIndex(28);
                list.add(deviceModelCMD);
            } else if (j == 12) {
                if (bses[28]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("显示模式");
                deviceModelCMD.setCmdIndex(29);
                list.add(deviceModelCMD);
            } else if (j == 13) {
                if (bses[29]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("灯泡模式");
                deviceModelCMD.setCmdIndex(30);
                list.add(deviceModelCMD);
            }
        }
        // More than 15 labels means at least one custom key (14 fixed plus "+"). Label j pairs
        // with entry j − 14 of isstudys and index, tracked in i; with 17 labels, j runs 14–15 and
        // i runs 0–1.
        if (this.list.size() > 15) {
            int i = 0;
            for (int j = 14; j < this.list.size() - 1; j++) {
                DeviceModelCMDList deviceModelCMD = new DeviceModelCMDList();
                String myname = this.list.get(j);
                deviceModelCMD.setName(myname);
                String myisstudy = isstudys.get(i);
                String myindex = this.index.get(i);
                //String转Integer
                Integer isinteger = Integer.parseInt(myisstudy);
                Integer myinteger = Integer.parseInt(myindex);
                deviceModelCMD.setCmdIndex(myinteger);

                deviceModelCMD.setIsstudy(isinteger);
                list.add(deviceModelCMD);
                i++;
                LogUtil.e("进啦了");
            }
        }
        // The new key goes last and is marked unlearned, so a later tap on it starts learning.
        deviceModelCMDList = new DeviceModelCMDList();
        deviceModelCMDList.setCmdIndex(index);
        deviceModelCMDList.setName(name);
        deviceModelCMDList.setIsstudy(0);
        list.add(deviceModelCMDList);

        infraRedMode = new InfraRedMode(this);
        // Add, rename and delete all send the same sn, header and full command list through
        // InfraRedMode.addKey; the result comes back through onAddKeySuccess or onAddKeyError.
        if (infraRedMode != null && deviceModel != null && list != null) {
            infraRedMode.addKey(sn, deviceModel, list);
        }


    }

    /**
     * 删除按键
     *
     * @param position 按键在列表中的位置
     */
    public void delKey(final int position) {

        // Only custom keys can be deleted: position must be 14 or more, because position - 14
        // indexes isstudys and index. For example, position 16 removes entry 2; a fixed key's
        // position is ignored.
        if (position < 14) {
            return;
        }
        showLoading(true);


        // The snapshot must be taken before the removals below, or onAddKeyError would restore
        // lists that are already shortened.
        saveKeys();
        // Removing the label shifts later custom labels down by one. Removing the same slot from
        // isstudys and index keeps label 14 + i paired with entry i.
        list.remove(position);
        //删除一个按键时isstudys与index要同时删除
        isstudys.remove(position - 14);
        index.remove(position - 14);

        ArrayList<DeviceModelCMDList> list = new ArrayList<>();
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
        deviceModel.setDevice_id(deviceInfo.getDevice_id());
        deviceModel.setDevice_name(deviceInfo.getDevice_name());
        deviceModel.setRoom_id(deviceInfo.getRoom_id());
        // Unlike addKey, product type is copied from deviceInfo unchanged.
        deviceModel.setProduct_type(deviceInfo.getProduct_type());

        // Same fixed-key rebuild as in addKey, now over the shortened list. If only 15 labels
        // remain after the removal, only the 14 fixed keys are sent.
        for (int j = 0; j < this.list.size() - 1; j++) {
            DeviceModelCMDList deviceModelCMD = new DeviceModelCMDList();
            if (j == 0) {
                deviceModelCMD.setName("原始比例");
                deviceModelCMD.setCmdIndex(17);
                if (bses[16]) {
                    deviceModelCMD.setIsstudy(1);

                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                list.add(deviceModelCMD);
            } else if (j == 1) {

                if (bses[17]) {
                    deviceModelCMD.setIsstudy(1);

                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("4:3");
                deviceModelCMD.setCmdIndex(18);
                list.add(deviceModelCMD);
            } else if (j == 2) {
                if (bses[18]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("16:9");
                deviceModelCMD.setCmdIndex(19);
                list.add(deviceModelCMD);
            } else if (j == 3) {
                if (bses[19]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("LBX");
                deviceModelCMD.setCmdIndex(20);
                list.add(deviceModelCMD);
            } else if (j == 4) {
                if (bses[20]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("HDMI1");
                deviceModelCMD.setCmdIndex(21);
                list.add(deviceModelCMD);
            } else if (j == 5) {
                if (bses[21]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("HDMI2");
                deviceModelCMD.setCmdIndex(22);
                list.add(deviceModelCMD);
            } else if (j == 6) {
                if (bses[22]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("VGA1");
                deviceModelCMD.setCmdIndex(23);
                list.add(deviceModelCMD);
            } else if (j == 7) {
                if (bses[23]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("VGA2");
                deviceModelCMD.setCmdIndex(24);
                list.add(deviceModelCMD);
            } else if (j == 8) {
                if (bses[24]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("Video");
                deviceModelCMD.setCmdIndex(25);
                list.add(deviceModelCMD);
            } else if (j == 9) {
                if (bses[25]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("对比度");
                deviceModelCMD.setCmdIndex(26);
                list.add(deviceModelCMD);
            } else if (j == 10) {
                if (bses[26]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("亮度");
                deviceModelCMD.setCmdIndex(27);
                list.add(deviceModelCMD);
            } else if (j == 11) {
                if (bses[27]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("3D格式");
                deviceModelCMD.setCmdIndex(28);
                list.add(deviceModelCMD);
            } else if (j == 12) {
                if (bses[28]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("显示模式");
                deviceModelCMD.setCmdIndex(29);
                list.add(deviceModelCMD);
            } else if (j == 13) {
                if (bses[29]) {
                    deviceModelCMD.setIsstudy(1);
                } else {
                    deviceModelCMD.setIsstudy(0);
                }
                deviceModelCMD.setName("灯泡模式");
                deviceModelCMD.setCmdIndex(30);
                list.add(deviceModelCMD);
            }
        }
        // Example: deleting position 15 from 18 labels leaves 17, so j runs 14–15 and reads the
        // two remaining entries of isstudys and index.
        if (this.list.size() > 15) {
            int i = 0;
            for (int j = 14; j < this.list.size() - 1; j++) {
                DeviceModelCMDList deviceModelCMD = new DeviceModelCMDList();
                String myname = this.list.get(j);
                deviceModelCMD.setName(myname);
                String myisstudy = isstudys.get(i);
                String myindex = index.get(i);
                //String转Integer
                Integer isinteger = Integer.parseInt(myisstudy);
                Integer myinteger = Integer.parseInt(myindex);
                deviceModelCMD.setCmdIndex(myinteger);

                deviceModelCMD.setIsstudy(isinteger);
                list.add(deviceModelCMD);
                i++;
            }
        }

        // No new key is appended; the remaining set is sent through addKey as the device's full
        // key list.
        infraRedMode = new InfraRedMode(this);
        if (infraRedMode != null && deviceModel != null && list != null) {
            infraRedMode.addKey(sn, deviceModel, list);
        }
    }

    /**
     * 编辑按键
     *
     * @param name     重命名
     * @param position
     */
    public void editKey(String name, int position) {
        // A null or empty name returns before the loading view or the snapshot, so nothing is
        // sent.
        if (name == null || name.equals("")) {
            return;
        } else {
            //更改按键先拿到旧数据然后传
            showLoading(true);
            // Snapshot first so a failed request can restore the old label.
            saveKeys();
            // Replacing the label at the same position keeps isstudys and index aligned. For
            // positions 14 and above, the custom-key loop sends the new name; the fixed-key
            // branches below use their own hardcoded labels for positions 0–13.
            list.remove(position);
            list.add(position, name);
            ArrayList<DeviceModelCMDList> list = new ArrayList<>();
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
            deviceModel.setDevice_id(deviceInfo.getDevice_id());
            deviceModel.setDevice_name(deviceInfo.getDevice_name());
            deviceModel.setRoom_id(deviceInfo.getRoom_id());
            deviceModel.setProduct_type(deviceInfo.getProduct_type());
            // Same fixed-key rebuild as in addKey; a rename leaves the list length unchanged.
            for (int j = 0; j < this.list.size() - 1; j++) {

                DeviceModelCMDList deviceModelCMD = new DeviceModelCMDList();
                if (j == 0) {
                    deviceModelCMD.setName("原始比例");
                    deviceModelCMD.setCmdIndex(17);
                    if (bses[16]) {
                        deviceModelCMD.setIsstudy(1);

                    } else {
                        deviceModelCMD.setIsstudy(0);
                    }
                    list.add(deviceModelCMD);
                } else if (j == 1) {

                    if (bses[17]) {
                        deviceModelCMD.setIsstudy(1);

                    } else {
                        deviceModelCMD.setIsstudy(0);
                    }
                    deviceModelCMD.setName("4:3");
                    deviceModelCMD.setCmdIndex(18);
                    list.add(deviceModelCMD);
                } else if (j == 2) {
                    if (bses[18]) {
                        deviceModelCMD.setIsstudy(1);
                    } else {
                        deviceModelCMD.setIsstudy(0);
                    }
                    deviceModelCMD.setName("16:9");
                    deviceModelCMD.setCmdIndex(19);
                    list.add(deviceModelCMD);
                } else if (j == 3) {
                    if (bses[19]) {
                        deviceModelCMD.setIsstudy(1);
                    } else {
                        deviceModelCMD.setIsstudy(0);
                    }
                    deviceModelCMD.setName("LBX");
                    deviceModelCMD.setCmdIndex(20);
                    list.add(deviceModelCMD);
                } else if (j == 4) {
                    if (bses[20]) {
                        deviceModelCMD.setIsstudy(1);
                    } else {
                        deviceModelCMD.setIsstudy(0);
                    }
                    deviceModelCMD.setName("HDMI1");
                    deviceModelCMD.setCmdIndex(21);
                    list.add(deviceModelCMD);
                } else if (j == 5) {
                    if (bses[21]) {
                        deviceModelCMD.setIsstudy(1);
                    } else {
                        deviceModelCMD.setIsstudy(0);
                    }
                    deviceModelCMD.setName("HDMI2");
                    deviceModelCMD.setCmdIndex(22);
                    list.add(deviceModelCMD);
                } else if (j == 6) {
                    if (bses[22]) {
                        deviceModelCMD.setIsstudy(1);
                    } else {
                        deviceModelCMD.setIsstudy(0);
                    }
                    deviceModelCMD.setName("VGA1");
                    deviceModelCMD.setCmdIndex(23);
                    list.add(deviceModelCMD);
                } else if (j == 7) {
                    if (bses[23]) {
                        deviceModelCMD.setIsstudy(1);
                    } else {
                        deviceModelCMD.setIsstudy(0);
                    }
                    deviceModelCMD.setName("VGA2");
                    deviceModelCMD.setCmdIndex(24);
                    list.add(deviceModelCMD);
                } else if (j == 8) {
                    if (bses[24]) {
                        deviceModelCMD.setIsstudy(1);
                    } else {
                        deviceModelCMD.setIsstudy(0);
                    }
                    deviceModelCMD.setName("Video");
                    deviceModelCMD.setCmdIndex(25);
                    list.add(deviceModelCMD);
                } else if (j == 9) {
                    if (bses[25]) {
                        deviceModelCMD.setIsstudy(1);
                    } else {
                        deviceModelCMD.setIsstudy(0);
                    }
                    deviceModelCMD.setName("对比度");
                    deviceModelCMD.setCmdIndex(26);
                    list.add(deviceModelCMD);
                } else if (j == 10) {
                    if (bses[26]) {
                        deviceModelCMD.setIsstudy(1);
                    } else {
                        deviceModelCMD.setIsstudy(0);
                    }
                    deviceModelCMD.setName("亮度");
                    deviceModelCMD.setCmdIndex(27);
                    list.add(deviceModelCMD);
                } else if (j == 11) {
                    if (bses[27]) {
                        deviceModelCMD.setIsstudy(1);
                    } else {
                        deviceModelCMD.setIsstudy(0);
                    }
                    deviceModelCMD.setName("3D格式");
                    deviceModelCMD.setCmdIndex(28);
                    list.add(deviceModelCMD);
                } else if (j == 12) {
                    if (bses[28]) {
                        deviceModelCMD.setIsstudy(1);
                    } else {
                        deviceModelCMD.setIsstudy(0);
                    }
                    deviceModelCMD.setName("显示模式");
                    deviceModelCMD.setCmdIndex(29);
                    list.add(deviceModelCMD);
                } else if (j == 13) {
                    if (bses[29]) {
                        deviceModelCMD.setIsstudy(1);
                    } else {
                        deviceModelCMD.setIsstudy(0);
                    }
                    deviceModelCMD.setName("灯泡模式");
                    deviceModelCMD.setCmdIndex(30);
                    list.add(deviceModelCMD);
                }

            }
            // A 15-label list passes this test, but then j starts at 14 and stops before 14, so no
            // custom entry is added. The result matches the size above 15 test in the other two
            // builders.
            if (this.list.size() > 14) {
                int i = 0;
                for (int j = 14; j < this.list.size() - 1; j++) {
                    DeviceModelCMDList deviceModelCMD = new DeviceModelCMDList();
                    String myname = this.list.get(j);
                    deviceModelCMD.setName(myname);
                    String myisstudy = isstudys.get(i);
                    String myindex = index.get(i);
                    //String转Integer
                    Integer isinteger = Integer.parseInt(myisstudy);
                    Integer myinteger = Integer.parseInt(myindex);
                    deviceModelCMD.setCmdIndex(myinteger);
                    deviceModelCMD.setIsstudy(isinteger);
                    list.add(deviceModelCMD);
                    i++;
                }
            }
            // Sent through addKey like an add or delete: success closes the screen and failure
            // restores the snapshot.
            infraRedMode = new InfraRedMode(this);
            if (infraRedMode != null && deviceModel != null && list != null) {
                infraRedMode.addKey(sn, deviceModel, list);
            }
        }
    }


}
