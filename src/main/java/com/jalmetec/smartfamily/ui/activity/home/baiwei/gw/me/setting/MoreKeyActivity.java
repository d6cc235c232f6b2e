/*
 * Shows a three-column grid of remote-control keys for one infrared device and sends each tap to
 * the device through InfraRedMode, either as a control command for a learned key or as a learning
 * request for an unlearned one. The grid list holds seven built-in keys with fixed command indexes
 * 17 to 23, then custom key names, then a trailing "+" entry. Custom keys keep their command index
 * and learned state in the parallel string lists index and isstudys. Adding, deleting and renaming
 * all rebuild the device's full key list and send it through the same addKey request. Success of
 * that request closes the activity, and failure restores the snapshot taken before a delete or
 * rename.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.jalmetec.smartfamily.adapter.MoreKeyAdapter;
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

public class MoreKeyActivity extends BWBaseActivity implements InfraRedListener {
/**
 * Assigned by ButterKnife.bind in onCreate, after the layout is set.
 */
@Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private MoreKeyAdapter moreKeyAdapter;
    /**
     * Grid labels in display order: seven built-in keys at positions 0 to 6, custom names from
     * position 7, and a final "+" entry; every rebuild loop stops at size minus one to leave that
     * last entry out.
     */
    private ArrayList<String> list =new ArrayList<>();
    /**
     * Custom key names from the launching extras, appended to the grid once in initData; addKey
     * also uses its size to pick a command index, and it is never changed after onCreate.
     */
    private ArrayList<String> indexs;
    /**
     * When true, tapping an unlearned built-in key starts learning it; when false such a tap only
     * shows a toast. Taps on custom keys do not consult this flag.
     */
    private boolean isstudy;
    /**
     * Serial number passed with every InfraRedMode request.
     */
    private String sn;
    private InfraRedMode infraRedMode;
    private DeviceModelCMDList deviceModelCMDList;
    private AddKeyDialog addKeyDialog;
    /**
     * Beans for custom keys; grid position p maps to entry p minus 7.
     */
    private ArrayList<InfraRedBean> listkey;
    private DeviceInfo deviceInfo;
    /**
     * This and the next six flags hold the learned state of the seven built-in keys, one per
     * command index 17 to 23; onStudySuccess sets the matching flag and the rebuild methods turn
     * each into isstudy 1 or 0.
     */
    private boolean isshuru;
    private boolean issy;
    private boolean isxiai;
    private boolean dd;
    private boolean istv;
    private boolean isbl;
    private boolean istuichu;
    /**
     * Learned state of each custom key as a numeric string, aligned by position with index and
     * with the custom part of list.
     */
    private ArrayList<String> isstudys;
    /**
     * Command index of each custom key as a numeric string, parsed with Integer.parseInt by the
     * rebuild loops.
     */
    private ArrayList<String> index;
    /**
     * Command index of the most recent learning request, read by onStudySuccess to decide which
     * key became learned.
     */
    private int studyIndex;
    /**
     * Snapshot taken by saveKeys before a delete or rename; lastList being null means there is
     * nothing to restore.
     */
    private ArrayList<String> lastList;
    private ArrayList<String> lastIsstudys;
    private ArrayList<String> lastIndex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read straight from the intent; deviceInfo must be present, since its name
        // becomes the title below.
        Bundle bundle = getIntent().getExtras();
        setContentView(R.layout.activity_infra_red_two);
        // Binding has to run after setContentView and before mRecyclerView is used below.
        ButterKnife.bind(this);
        isstudy = bundle.getBoolean("isstudy");
        sn = bundle.getString("sn");
        indexs = bundle.getStringArrayList("indexs");
        index = bundle.getStringArrayList("index");
        listkey = bundle.getParcelableArrayList("list");
        deviceInfo = (DeviceInfo) bundle.getSerializable("deviceInfo");
        GridLayoutManager layoutManager = new GridLayoutManager(this,3,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        setTitle(deviceInfo.getDevice_name());
        // Bundle.getBoolean returns false for a missing key, so any built-in key the caller does
        // not mention counts as unlearned.
        isshuru = bundle.getBoolean("isshuru");
        issy = bundle.getBoolean("issy");
        isxiai = bundle.getBoolean("isxiai");
        dd = bundle.getBoolean("dd");
        istv = bundle.getBoolean("istv");
        isbl = bundle.getBoolean("isbl");
        istuichu = bundle.getBoolean("istuichu");
        isstudys = bundle.getStringArrayList("isstudys");
        // Runs after every extra is read, because the grid contents and the tap handling depend on
        // them.
        initData();
    }

    /**
     * Fills the grid labels and wires three adapter callbacks: a tap controls or learns a key, the
     * add callback opens the naming dialog, and a long press offers rename or delete.
     */
    private void initData() {
        list.add("输入");
        list.add("声道");
        list.add("画面比率");
        list.add("喜爱节目");
        list.add("3D");
        list.add("TV/AV");
        list.add("退出");

        if (indexs!=null){
            for (int i=0;i<indexs.size();i++){
                list.add(indexs.get(i));
            }
        }
        // The "+" entry has to stay last; the rebuild loops and the position arithmetic in the tap
        // handler assume it.
        list.add("+");
        moreKeyAdapter = new MoreKeyAdapter(this,list);
        mRecyclerView.setAdapter(moreKeyAdapter);
        moreKeyAdapter.setOnitemLintenr(new MoreKeyAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View v, int position) {
                // Positions 0 to 6 map to command indexes 17 to 23 in order. A learned key is sent
                // with controlKey; an unlearned key is learned with studbyKey only when isstudy
                // allows it, otherwise a toast says the key has not been learned.
                if (position==0){
                    if (isshuru){
                        controlKey("输入",17);
                    }else {
                        if (isstudy){
                            studbyKey("输入",17);
                        }else{
                            Toasts.show(getBaseContext(),"该按键未学习!",Toast.LENGTH_SHORT);
                        }
                    }
                }else if (position==1){
                    if (issy){
                        controlKey("声道",18);
                    }else {
                        if (isstudy){
                            studbyKey("声道",18);
                        }else {
                            Toasts.show(getBaseContext(),"该按键未学习!",Toast.LENGTH_SHORT);
                        }
                    }
                }else if (position==2){
                    if (isbl){
                        controlKey("画面比率",19);
                    }else {
                        if (isstudy){
                            studbyKey("画面比率",19);
                        }else {
                            Toasts.show(getBaseContext(),"该按键未学习!",Toast.LENGTH_SHORT);
                        }
                    }
                }else if (position==3){
                    if (isxiai){
                        controlKey("喜爱节目",20);
                    }else {
                        if (isstudy){
                            studbyKey("喜爱节目",20);
                        }else {
                            Toasts.show(getBaseContext(),"该按键未学习!",Toast.LENGTH_SHORT);
                        }
                    }
                }else if (position==4){
                    if (dd){
                        controlKey("3D",21);
                    }else {
                        if (isstudy){
                            studbyKey("3D",21);
                        }else {
                            Toasts.show(getBaseContext(),"该按键未学习!",Toast.LENGTH_SHORT);
                        }
                    }
                }else if (position==5){
                    if (istv){
                        controlKey("TV/AV",22);
                    }else {
                        if (isstudy){
                            studbyKey("TV/AV",22);
                        }else {
                            Toasts.show(getBaseContext(),"该按键未学习!",Toast.LENGTH_SHORT);
                        }
                    }
                }else if (position==6){
                    if (istuichu){
                        controlKey("退出",23);
                    }else {
                        if (isstudy){
                            studbyKey("退出",23);
                        }else {
                            Toasts.show(getBaseContext(),"该按键未学习!",Toast.LENGTH_SHORT);
                        }
                    }
                }else{
                    // For a custom key, the bean at position minus 7 decides between control and
                    // learning from its own isstudy value, so position 9 uses listkey entry 2.
                    // Nothing happens when listkey is null.
                    if (listkey!=null){
                        InfraRedBean infraRedBean = listkey.get(position-7);
                        String name = infraRedBean.getName();
                        int index = infraRedBean.getIndex();
                        int isstudy = infraRedBean.getIsstudy();
                        if (isstudy==1){
                            controlKey(name,index);
                        }else {
                            studbyKey(name,index);
                        }
                    }
                }

            }

            @Override
            public void OnItemShowDialog() {
                addKeyDialog = new AddKeyDialog(MoreKeyActivity.this);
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
                        // The yes callback is handed the dialog's text field as its view, hence
                        // the cast.
                        EditText editText = (EditText) v;
                        String name = editText.getText().toString();
                        // An empty name keeps the dialog open with a toast; only a non-empty name
                        // dismisses it and starts addKey.
                        if (name.equals("")||name==null){
                            Toasts.show(getBaseContext(),"名字不能为空",Toast.LENGTH_SHORT);
                        }else{
                            addKeyDialog.dismiss();
                            addKey(name);
                        }
                    }
                });
            }

            @Override
            public void OnItemLong(View v, final int position) {
                final EditKeyDialog editKeyDialog = new EditKeyDialog(MoreKeyActivity.this);
                editKeyDialog.show();
                // In this dialog the no button deletes the key at the long-pressed position and
                // the yes button renames it; delKey ignores built-in positions below 7.
                editKeyDialog.setOnNoClickListener(new EditKeyDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View v) {
                        editKeyDialog.dismiss();
                        delKey(position);
                       }
                });
                editKeyDialog.setOnYesClickListener(new EditKeyDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View v) {
                        EditText editText = (EditText) v;
                        String name = editText.getText().toString();
                        editKeyDialog.dismiss();
                        editKey(name,position);
                    }
                });
            }
        });
    }

    /**
     * Requests learning of one key with isstudy 1. studyIndex is stored before the request so that
     * onStudySuccess can mark the right key; the outcome arrives in onStudySuccess or
     * onStudyError, which both close the loading indicator.
     */
    private void studbyKey(String name,int index) {
        int deviceId = deviceInfo.getDevice_id();
        showLoading(true);
        // This local shadows the field of the same name; the field is only set by addKey.
        DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
        deviceModelCMDList.setDeviceId(deviceId);
        deviceModelCMDList.setName(name);
        deviceModelCMDList.setCmdIndex(index);
        deviceModelCMDList.setIsstudy(1);
        infraRedMode = new InfraRedMode(this);
        studyIndex=index;
        infraRedMode.study(sn,deviceModelCMDList);
    }

    /**
     * Sends the key as a device status of {"name": name, "index": index}; the reply arrives in
     * controlKeySuccess or controlKeyError, which close the loading indicator.
     */
    private void controlKey(String name,int index) {
        showLoading(true);
        infraRedMode = new InfraRedMode(this);
        DeviceState deviceState = new DeviceState();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name",name);
            jsonObject.put("index",index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        deviceState.setDeviceStatus(jsonObject);
        deviceState.setDeviceId(deviceInfo.getDevice_id());
        infraRedMode.controlKey(sn,deviceState);
    }

    @Override
    public void onInfraRedSuccess(ArrayList<InfraRedBean> data) {

    }

    @Override
    public void onInfraRedError(String message) {

    }

    /**
     * Marks the key from the last learning request as learned. Indexes 17 to 23 set the matching
     * built-in flag. Any other index marks every custom bean carrying that index, and the isstudys
     * entry at the same position. For example, studyIndex 37 found at listkey entry 1 sets
     * isstudys entry 1 to "1". Later taps and later add, delete or rename requests then treat the
     * key as learned.
     */
    @Override
    public void onStudySuccess() {
        closeLoading();
        switch (studyIndex){
            case 17:
                isshuru=true;
                break;
            case 18:
                issy=true;
                break;
            case 19:
                isbl=true;
                break;
            case 20:
                isxiai=true;
                break;
            case 21:
                dd=true;
                break;
            case 22:
                istv=true;
                break;
            case 23:
                istuichu=true;
                break;
            default:
                if (listkey!=null){
                    for (int i=0;i<listkey.size();i++){
                        if (listkey.get(i).getIndex()==studyIndex){
                            listkey.get(i).setIsstudy(1);
                            // Relies on isstudys being aligned with listkey by position.
                            isstudys.set(i,"1");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onStudyError(String message) {
        closeLoading();
        Toasts.show(getBaseContext(),message,Toast.LENGTH_SHORT);
    }

    /**
     * Add, delete and rename all report success here, so any of them closes the screen.
     */
    @Override
    public void onAddKeySuccess() {
        closeLoading();
        finish();
    }

    @Override
    public void onAddKeyError(String message) {
        closeLoading();
        // Undoes a failed delete or rename. addKey takes no snapshot and leaves list unchanged.
        restoreKeys();
        Toasts.show(getBaseContext(),message,Toast.LENGTH_SHORT);
    }

    /**
     * Copies the grid labels and both custom lists so that a failed request can be undone; it has
     * to run before list and the parallel lists are changed.
     */
    private void saveKeys(){
        lastList=new ArrayList<>(list);
        lastIsstudys=isstudys==null?null:new ArrayList<>(isstudys);
        lastIndex=index==null?null:new ArrayList<>(index);
    }

    /**
     * Puts the snapshot back into list and makes the copies the live isstudys and index lists. It
     * then clears lastList, so a second call does nothing, and asks the adapter to redraw.
     */
    private void restoreKeys(){
        if (lastList==null){
            return;
        }
        list.clear();
        list.addAll(lastList);
        isstudys=lastIsstudys;
        index=lastIndex;
        lastList=null;
        moreKeyAdapter.notifyDataSetChanged();
    }

    @Override
    public void controlKeySuccess() {
        closeLoading();
    }

    @Override
    public void controlKeyError(String message) {
        closeLoading();
        Toasts.show(getBaseContext(),message,Toast.LENGTH_SHORT);
    }

    /**
     * Sends the device's whole key list plus the new key, not only the new entry. The new key gets
     * command index 36 plus the number of existing custom names, or one above the highest custom
     * index in use if that is larger. For example, two custom keys at 36 and 37 give 38.
     */
    public void addKey(String name){
        showLoading(true);
        int cmdIndex;
        if (indexs==null||indexs.size()==0){
            cmdIndex=36;
        }else{
            cmdIndex=indexs.size()+36;
        }
        // Raises the index past every custom index already in use; for example, with indexs empty
        // and index holding "40", the starting value 36 becomes 41.
        if (index!=null){
            for (String used : index){
                cmdIndex=Math.max(cmdIndex,Integer.parseInt(used)+1);
            }
        }
        ArrayList<DeviceModelCMDList> arrayList = new ArrayList<>();
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
        deviceModel.setDevice_id(deviceInfo.getDevice_id());
        deviceModel.setDevice_name(deviceInfo.getDevice_name());
        deviceModel.setRoom_id(deviceInfo.getRoom_id());
        // The product type is set to an empty string only for "IR" and "Air Condition"; for other
        // types it is left unset on the model, whereas delKey and editKey copy it unchanged.
        if (deviceInfo.getProduct_type().equals("IR") || deviceInfo.getProduct_type().equals("Air Condition")){
            deviceModel.setProduct_type("");
        }
        // Emits the seven built-in keys with their fixed names and indexes 17 to 23. The bound of
        // size minus one leaves out the "+" entry, and values of i above 6 are handled by the next
        // loop.
        for (int i=0;i<list.size()-1;i++){
            DeviceModelCMDList deviceModelCMDList1 = new DeviceModelCMDList();
            if (i==0){
                deviceModelCMDList1.setName("输入");
                deviceModelCMDList1.setCmdIndex(17);
                if (isshuru){
                    deviceModelCMDList1.setIsstudy(1);
                }else{
                    deviceModelCMDList1.setIsstudy(0);
                }
                arrayList.add(deviceModelCMDList1);
            }else if (i==1){
                if (issy){
                    deviceModelCMDList1.setIsstudy(1);
                }else{
                    deviceModelCMDList1.setIsstudy(0);
                }
                deviceModelCMDList1.setName("声道");
                deviceModelCMDList1.setCmdIndex(18);
                arrayList.add(deviceModelCMDList1);
            }else if (i==2){
                if (isbl){
                    deviceModelCMDList1.setIsstudy(1);
                }else{
                    deviceModelCMDList1.setIsstudy(0);
                }
                deviceModelCMDList1.setName("画面比率");
                deviceModelCMDList1.setCmdIndex(19);
                arrayList.add(deviceModelCMDList1);
            }else if (i==3){
                if (isxiai){
                    deviceModelCMDList1.setIsstudy(1);
                }else{
                    deviceModelCMDList1.setIsstudy(0);
                }
                deviceModelCMDList1.setName("喜爱节目");
                deviceModelCMDList1.setCmdIndex(20);
                arrayList.add(deviceModelCMDList1);
            }else if (i==4){
                if (dd){
                    deviceModelCMDList1.setIsstudy(1);
                }else{
                    deviceModelCMDList1.setIsstudy(0);
                }
                deviceModelCMDList1.setName("3D");
                deviceModelCMDList1.setCmdIndex(21);
                arrayList.add(deviceModelCMDList1);
            }else if (i==5){
                if (istv){
                    deviceModelCMDList1.setIsstudy(1);
                }else{
                    deviceModelCMDList1.setIsstudy(0);
                }
                deviceModelCMDList1.setName("TV/AV");
                deviceModelCMDList1.setCmdIndex(22);
                arrayList.add(deviceModelCMDList1);
            }else if (i==6){
                if (istuichu){
                    deviceModelCMDList1.setIsstudy(1);
                }else{
                    deviceModelCMDList1.setIsstudy(0);
                }
                deviceModelCMDList1.setName("退出");
                deviceModelCMDList1.setCmdIndex(23);
                arrayList.add(deviceModelCMDList1);
            }
        }
        // More than eight labels means at least one custom key beyond the seven built-ins and "+".
        // Custom label i pairs with entry m = i - 7 of isstudys and index, so both lists need an
        // entry for every custom name. With ten labels, labels 7 and 8 use entries 0 and 1.
        if (list.size()>8){
            int m=0;
            for (int i=7;i<list.size()-1;i++){
                DeviceModelCMDList deviceModelCMDList1=new DeviceModelCMDList();
                String myname = list.get(i);
                deviceModelCMDList1.setName(myname);
                String myisstudy = isstudys.get(m);
                String myindex = index.get(m);
                Integer isstudy = Integer.parseInt(myisstudy);
                // This local is declared after index.get(m) above, so that call still reads the
                // field; from here on the name means the parsed number.
                Integer index = Integer.parseInt(myindex);
                deviceModelCMDList1.setCmdIndex(index);
                deviceModelCMDList1.setIsstudy(isstudy);
                arrayList.add(deviceModelCMDList1);
                m++;
            }
        }
        // The new key is kept in the field and appended last, unlearned, after all existing keys.
        deviceModelCMDList = new DeviceModelCMDList();
        deviceModelCMDList.setCmdIndex(cmdIndex);
        deviceModelCMDList.setName(name);
        deviceModelCMDList.setIsstudy(0);
        arrayList.add(deviceModelCMDList);
        for (int i=0;i<arrayList.size();i++){
            Log.i(TAG,"我的"+arrayList.get(i).getCmdIndex());
        }
        // A new model is made per request with this activity as listener, so the reply arrives in
        // onAddKeySuccess or onAddKeyError.
        infraRedMode = new InfraRedMode(this);
        if (infraRedMode!=null && deviceModel!=null && arrayList!=null){
            infraRedMode.addKey(sn,deviceModel,arrayList);
        }
    }
    /**
     * Deletes one custom key locally and sends the remaining full key list through the add-key
     * request; on failure onAddKeyError restores the snapshot.
     */
    public void delKey(int position){
        // Built-in keys at positions 0 to 6 cannot be deleted.
        if (position<7){
            return;
        }
        showLoading(true);
        // Snapshot first, so that onAddKeyError can undo the removals below.
        saveKeys();
        // Removing from all three lists keeps them aligned: position 9 removes label 9 and entry 2
        // of both isstudys and index.
        list.remove(position);
        isstudys.remove(position-7);
        index.remove(position-7);
        ArrayList<DeviceModelCMDList> arrayList = new ArrayList<>();
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
        deviceModel.setDevice_id(deviceInfo.getDevice_id());
        deviceModel.setDevice_name(deviceInfo.getDevice_name());
        deviceModel.setRoom_id(deviceInfo.getRoom_id());
        // Unlike addKey, the product type is copied unchanged.
        deviceModel.setProduct_type(deviceInfo.getProduct_type());
        for (int i=0;i<list.size()-1;i++){
            DeviceModelCMDList deviceModelCMDList1 = new DeviceModelCMDList();
            if (i==0){
                deviceModelCMDList1.setName("输入");
                deviceModelCMDList1.setCmdIndex(17);
                if (isshuru){
                    deviceModelCMDList1.setIsstudy(1);
                }else{
                    deviceModelCMDList1.setIsstudy(0);
                }
                arrayList.add(deviceModelCMDList1);
            }else if (i==1){
                deviceModelCMDList1.setName("声道");
                deviceModelCMDList1.setCmdIndex(18);
                if (issy){
                    deviceModelCMDList1.setIsstudy(1);
                }else{
                    deviceModelCMDList1.setIsstudy(0);
                }
                arrayList.add(deviceModelCMDList1);
            }else if (i==2){
                deviceModelCMDList1.setName("画面比率");
                deviceModelCMDList1.setCmdIndex(19);
                if (isbl){
                    deviceModelCMDList1.setIsstudy(1);
                }else{
                    deviceModelCMDList1.setIsstudy(0);
                }
                arrayList.add(deviceModelCMDList1);
            }else if (i==3){
                deviceModelCMDList1.setName("喜爱节目");
                deviceModelCMDList1.setCmdIndex(20);
                if (isxiai){
                    deviceModelCMDList1.setIsstudy(1);
                }else{
                    deviceModelCMDList1.setIsstudy(0);
                }
                arrayList.add(deviceModelCMDList1);
            }else if (i==4){
                deviceModelCMDList1.setName("3D");
                deviceModelCMDList1.setCmdIndex(21);
                if (dd){
                    deviceModelCMDList1.setIsstudy(1);
                }else{
                    deviceModelCMDList1.setIsstudy(0);
                }
                arrayList.add(deviceModelCMDList1);
            }else if (i==5){
                deviceModelCMDList1.setName("TV/AV");
                deviceModelCMDList1.setCmdIndex(22);
                if (istv){
                    deviceModelCMDList1.setIsstudy(1);
                }else{
                    deviceModelCMDList1.setIsstudy(0);
                }
                arrayList.add(deviceModelCMDList1);
            }else if (i==6){
                deviceModelCMDList1.setName("退出");
                deviceModelCMDList1.setCmdIndex(23);
                if (istuichu){
                    deviceModelCMDList1.setIsstudy(1);
                }else{
                    deviceModelCMDList1.setIsstudy(0);
                }
                arrayList.add(deviceModelCMDList1);
            }
        }
        // Same custom-key pairing as in addKey, now over the shortened lists; after the only
        // custom key is deleted, eight labels remain and this loop is skipped.
        if (list.size()>8){
            int m=0;
            for (int i=7;i<list.size()-1;i++){
                DeviceModelCMDList deviceModelCMDList1=new DeviceModelCMDList();
                String myname = list.get(i);
                deviceModelCMDList1.setName(myname);
                String myisstudy = isstudys.get(m);
                String myindex = index.get(m);
                Integer isstudy = Integer.parseInt(myisstudy);
                Integer integer = Integer.parseInt(myindex);
                deviceModelCMDList1.setCmdIndex(integer);
                deviceModelCMDList1.setIsstudy(isstudy);
                arrayList.add(deviceModelCMDList1);
                m++;
            }
        }
        infraRedMode = new InfraRedMode(this);
        if (infraRedMode!=null && deviceModel!=null && arrayList!=null){
            infraRedMode.addKey(sn,deviceModel,arrayList);
        }
    }
    /**
     * Renames the label at position and resends the full key list; an empty or null name is
     * ignored without a request or loading indicator.
     */
    public void editKey(String name,int position){
        if (name!=null && !name.equals("")){
            showLoading(true);
            saveKeys();
            // Only the label changes, and the command index and learned state at position minus 7
            // stay as they were. For a built-in position below 7, the built-in entry is still sent
            // under its fixed name, so only the grid label differs.
            list.remove(position);
            list.add(position,name);
            ArrayList<DeviceModelCMDList> arrayList = new ArrayList<>();
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
            deviceModel.setDevice_id(deviceInfo.getDevice_id());
            deviceModel.setDevice_name(deviceInfo.getDevice_name());
            deviceModel.setRoom_id(deviceInfo.getRoom_id());
            deviceModel.setProduct_type(deviceInfo.getProduct_type());
            for (int i=0;i<list.size()-1;i++){
                DeviceModelCMDList deviceModelCMDList1 = new DeviceModelCMDList();
                if (i==0){
                    deviceModelCMDList1.setName("输入");
                    deviceModelCMDList1.setCmdIndex(17);
                    if (isshuru){
                        deviceModelCMDList1.setIsstudy(1);
                    }else{
                        deviceModelCMDList1.setIsstudy(0);
                    }
                    arrayList.add(deviceModelCMDList1);
                }else if (i==1){
                    deviceModelCMDList1.setName("声道");
                    deviceModelCMDList1.setCmdIndex(18);
                    if (issy){
                        deviceModelCMDList1.setIsstudy(1);
                    }else{
                        deviceModelCMDList1.setIsstudy(0);
                    }
                    arrayList.add(deviceModelCMDList1);
                }else if (i==2){
                    deviceModelCMDList1.setName("画面比率");
                    deviceModelCMDList1.setCmdIndex(19);
                    if (isbl){
                        deviceModelCMDList1.setIsstudy(1);
                    }else{
                        deviceModelCMDList1.setIsstudy(0);
                    }
                    arrayList.add(deviceModelCMDList1);
                }else if (i==3){
                    deviceModelCMDList1.setName("喜爱节目");
                    deviceModelCMDList1.setCmdIndex(20);
                    if (isxiai){
                        deviceModelCMDList1.setIsstudy(1);
                    }else{
                        deviceModelCMDList1.setIsstudy(0);
                    }
                    arrayList.add(deviceModelCMDList1);
                }else if (i==4){
                    deviceModelCMDList1.setName("3D");
                    deviceModelCMDList1.setCmdIndex(21);
                    if (dd){
                        deviceModelCMDList1.setIsstudy(1);
                    }else{
                        deviceModelCMDList1.setIsstudy(0);
                    }
                    arrayList.add(deviceModelCMDList1);
                }else if (i==5){
                    deviceModelCMDList1.setName("TV/AV");
                    deviceModelCMDList1.setCmdIndex(22);
                    if (istv){
                        deviceModelCMDList1.setIsstudy(1);
                    }else{
                        deviceModelCMDList1.setIsstudy(0);
                    }
                    arrayList.add(deviceModelCMDList1);
                }else if (i==6){
                    deviceModelCMDList1.setName("退出");
                    deviceModelCMDList1.setCmdIndex(23);
                    if (istuichu){
                        deviceModelCMDList1.setIsstudy(1);
                    }else{
                        deviceModelCMDList1.setIsstudy(0);
                    }
                    arrayList.add(deviceModelCMDList1);
                }
            }
            // Custom labels are read from list after the rename, so a renamed custom key is sent
            // under its new name with its old index and learned state.
            if (list.size()>8){
                int m=0;
                for (int i=7;i<list.size()-1;i++){
                    DeviceModelCMDList deviceModelCMDList1=new DeviceModelCMDList();
                    String myname = list.get(i);
                    deviceModelCMDList1.setName(myname);
                    String myisstudy = isstudys.get(m);
                    String myindex = index.get(m);
                    Integer isstudy = Integer.parseInt(myisstudy);
                    Integer integer = Integer.parseInt(myindex);
                    deviceModelCMDList1.setCmdIndex(integer);
                    deviceModelCMDList1.setIsstudy(isstudy);
                    arrayList.add(deviceModelCMDList1);
                    m++;
                }
            }
            infraRedMode = new InfraRedMode(this);
            if (infraRedMode!=null && deviceModel!=null && arrayList!=null){
                infraRedMode.addKey(sn,deviceModel,arrayList);
            }
        }

    }
}
