/*
 * Screen for creating or editing a gateway scene: a name, a room and a list of device actions. In
 * edit mode onCreate fills the name and room from the SceneInfo passed in the intent and the local
 * room table, then asks SceneQueryMode for the scene's actions, which onSceneQuerySuccess joins
 * against cached devices into sceneInfolist and the list adapter. Picker screens started from
 * onViewClicked answer through onActivityResult, which appends new actions or rewrites one
 * action's status in place. The confirm button in setOnRightClick checks name, room and actions,
 * then sends a modify or an add request through ModifySceneMode, and the success callbacks copy
 * the reply into the local SceneInfo table and close the screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.SceneModel;
import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.EditSceneTwoAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.bean.SceneBean;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.bean.SceneInfoBean;
import com.jalmetec.smartfamily.bean.SceneInfoContent;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.RoomInfoDao;
import com.jalmetec.smartfamily.greendao.SceneInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.ModifySceneListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.SceneQueryListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.ModifySceneMode;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.SceneQueryMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.RoomManageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the query and the modify listeners, so the models created here call back into
 * this activity, and each callback closes the loading dialog shown before its request.
 */
public class EditSceneActivity extends BWBaseActivity implements SceneQueryListener, ModifySceneListener {

    @Bind(R.id.textview)
    TextView textview;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.textroom)
    TextView textroom;
    @Bind(R.id.tv_room)
    TextView tvRoom;
    @Bind(R.id.myview)
    View myview;
    @Bind(R.id.mRecyclerView)
    ListView mRecyclerView;
    @Bind(R.id.img_add)
    ImageView img_add;
    private ModifySceneMode modifySceneMode;
    private SceneModelContent sceneModelContent;
    /**
     * isEdit comes from the intent's isEdit extra and picks between edit mode (load existing
     * actions, send a modify request) and add mode (send an add request).
     */
    private int sceneId;
    private boolean isEdit;
    private Bundle bundle;
    private Intent intent;
    /**
     * Actions of the scene in row order; the adapter shows them, and the positions returned by the
     * setting screens index into this list, so its order must match the rows.
     */
    private ArrayList<SceneInfoContent> sceneInfolist = new ArrayList<>();
    private SceneInfoContent sceneInfoContentbean;
    private EditSceneTwoAdapter adapter;
    /**
     * The scene being edited; in add mode it stays null until a room is picked, and its room id is
     * what the confirm button checks.
     */
    private SceneInfo sceneInfo;
    private String nameroom;
    private RoomInfoDao roomInfoDao;
    /**
     * Request and result codes for child screens; onActivityResult matches the room and device
     * pickers by request code but the light, thermostat, air and timing screens by result code.
     */
    public static final int ORDERDETAIL_ADDROOM = 1;
    public static final int SELECTDEV_RESULTCODE = 3;
    public static final int AIRINSTRUCTION_REQUESTCODE = 8;
    public static final int AIRINSTRUCTION_RESULTCODE = 9;
    public static final int LIGHTWINDOW_REQUESTCODE = 4;
    public static final int LIGHTWINDOW_RESULTCODE = 5;
    public static final int THERMOSTAT_REQUESTCODE = 6;
    public static final int THERMOSTAT_RESULTCODE = 7;
    public static final int TIMINGCONTENT_REQUESTCODE = 10;
    public static final int TIMINGCONTENT_RESULTCODE = 11;
    private List<RoomInfo> roomInfos;
    private SceneInfoDao sceneInfoDao;
    /**
     * Stays -1 until RoomManageActivity returns a room.
     */
    private int roomId = -1;
    private int poss;
    /**
     * Devices matched to loaded actions, added in the same order as sceneInfolist, and handed to
     * the device picker under listinfo.
     */
    private ArrayList<DeviceInfo> arrayList = new ArrayList<DeviceInfo>();
    private int FINISH_TASK_WITH_ACTIVITY=2;
    public int DOOR=3;
    private ArrayList<SceneBean> listinfo;
    private ArrayList<SceneModelContent> list;
    private SceneModel sceneModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_scene_activity);
        ButterKnife.bind(this);
        // Expects the launching intent to carry extras; isEdit is false when the key is absent.
        Bundle bundle = getIntent().getExtras();
        isEdit = bundle.getBoolean("isEdit");
        if(isEdit){
            sceneInfo = (SceneInfo) bundle.getSerializable("sceneInfo");
            String sceneName = sceneInfo.getName();
            tvName.setText(sceneName);
            setTitle("编辑场景:" + sceneName);
            int room_id = sceneInfo.getRoom_id();
            setRightLayout(R.mipmap.gou);
            roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
            // Scans every cached room for room_id; with no match nameroom stays null and the label
            // falls back to the placeholder below.
            roomInfos = roomInfoDao.loadAll();
            for (int i = 0; i < roomInfos.size(); i++) {
                RoomInfo roomInfo = roomInfos.get(i);
                int roomId = roomInfo.getRoomId();
                if (room_id == roomId) {
                    nameroom = roomInfo.getName();
                }
            }
            tvRoom.setText(nameroom);
            if (TextUtils.isEmpty(nameroom)) {
                tvRoom.setText("未设置");
            }
            // The dialog stays up until onSceneQuerySuccess or onSceneQueryError closes it.
            showLoading(true);
            SceneQueryMode sceneQueryMode = new SceneQueryMode(EditSceneActivity.this);
            // Asks the gateway named by the stored serial number for the actions of this scene id.
            sceneQueryMode.requestData(SharePreferenceUtils.getBaiweiSn(), sceneInfo.getId());
            // The cursor is hidden until the first tap on the name field.
            tvName.setCursorVisible(false);
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvName.setCursorVisible(true);
                }
            });
        }else {
            // Add mode sends no query, and sceneInfo stays null until a room is chosen.
            setTitle("添加情景");
            tvRoom.setText("未设置");
            setRightLayout(R.mipmap.gou);
        }

    }

    /**
     * Builds one SceneInfoContent for each pair of returned action and cached device with equal
     * device ids, and appends that device to arrayList, so both lists grow in step. Actions whose
     * device is not in the local DeviceInfo table are dropped; for example, actions for devices 5
     * and 9 with only device 5 cached give one row.
     */
    @Override
    public void onSceneQuerySuccess(ArrayList<SceneBean> list) {
        listinfo = list;
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
            // Starts a new list rather than appending to the old one, so a repeated query does not
            // add the same actions twice.
            sceneInfolist = new ArrayList<>();
        closeLoading();
        for (int i = 0; i < list.size(); i++) {
            SceneBean sceneBean = list.get(i);
            int device_id = sceneBean.getDevice_id();
            int sceneBeanId = sceneBean.getId();
            String device_status = sceneBean.getDevice_status();
            for (int j = 0; j < deviceInfos.size(); j++) {
                int deviceid = deviceInfos.get(j).getDevice_id();
                if (device_id == deviceid) {
                    SceneInfoContent e = new SceneInfoContent();
                    DeviceInfo info = deviceInfos.get(j);
                    e.setDelay(sceneBean.getDelay());
                    e.setDevice_id(sceneBean.getDevice_id());
                    e.setType(sceneBean.getType());
                    e.setDevice_status(device_status);
                    e.setId(sceneBeanId);
                    sceneInfolist.add(e);
                    arrayList.add(deviceInfos.get(j));
                }
            }
        }

        // A new adapter is built on each success over the freshly filled lists.
        adapter = new EditSceneTwoAdapter(sceneInfolist, arrayList, EditSceneActivity.this);
        mRecyclerView.setAdapter(adapter);


    }

    @Override
    public void onSceneQueryError(String message) {
        closeLoading();
        Toasts.showShort(EditSceneActivity.this, message);
    }

    /**
     * Writes the server's reply into the cached SceneInfo row with the same id; only when that row
     * is found does it close the dialog and finish the screen.
     */
    @Override
    public void ModifySceneSuccess(SceneInfoBean sceneInfoBean) {
        sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
        SceneInfo unique = sceneInfoDao.queryBuilder().where(SceneInfoDao.Properties.Id.eq(sceneInfoBean.getId())).build().unique();
        if (unique != null) {
            unique.setRoom_id(sceneInfoBean.getRoom_id());
            unique.setName(sceneInfoBean.getName());
            unique.setId(sceneInfoBean.getId());
            unique.setDelay(sceneInfoBean.getDelay());
            sceneInfoDao.update(unique);
            closeLoading();
            finish();
        }

    }

    @Override
    public void ModifySceneError(String message) {
        closeLoading();
        Toasts.showShort(EditSceneActivity.this, message);
    }

    /**
     * Add mode counterpart: builds a new cached SceneInfo from the server's reply, including its
     * create time and type, inserts it and finishes.
     */
    @Override
    public void onAddSceneModeSuccess(SceneInfoBean sceneInfoBean) {
        closeLoading();
        SceneInfoDao sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
        SceneInfo sceneInfo = new SceneInfo();
        sceneInfo.setCreate_time(sceneInfoBean.getCreate_time());
        sceneInfo.setName(sceneInfoBean.getName());
        sceneInfo.setId(sceneInfoBean.getId());
        sceneInfo.setDelay(sceneInfoBean.getDelay());
        sceneInfo.setType(sceneInfoBean.getType());
        sceneInfo.setRoom_id(sceneInfoBean.getRoom_id());
        sceneInfoDao.insert(sceneInfo);
        finish();
    }

    @Override
    public void onAddSceneModeError(String message) {

        closeLoading();
        Toasts.showShort(EditSceneActivity.this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The room picker is matched on request code 1 and the device picker on request code 0,
        // and only other requests reach the result-code checks, so a result for request 1 or 0 is
        // never read as a setting screen's answer.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ORDERDETAIL_ADDROOM) {

            if (data != null) {
                Bundle bundle = data.getExtras();
                // A reply is applied only when it carries a room name; the room id is read next to
                // it.
                if (bundle.getString("room") != null) {
                    String room = bundle.getString("room");
                    roomId = bundle.getInt("id");
                    if(sceneInfo!=null){
                        sceneInfo .setRoom_id(roomId);
                        tvRoom.setText(room);
                    }else {
                        // In add mode this creates a SceneInfo whose only set field is the room
                        // id, which setOnRightClick then requires before adding.
                        sceneInfo = new SceneInfo();
                        sceneInfo .setRoom_id(roomId);
                        tvRoom.setText(room);
                    }
                }
            }
        }else if(requestCode==0){
            setSelectDevData(data);
        }else if(resultCode==LIGHTWINDOW_RESULTCODE){
            setLightWindow(data);
        }else if(resultCode==THERMOSTAT_RESULTCODE){
            // Thermostat, air and timing screens all return their settings as a JSON string under
            // jsonObject, so they share setThermostat.
            setThermostat(data);
        }else if(resultCode==AIRINSTRUCTION_RESULTCODE){
            setThermostat(data);
        }else if(resultCode==TIMINGCONTENT_RESULTCODE){
            setThermostat(data);
        }
    }

    /**
     * Parses the returned JSON and writes it into the action at the returned position; a missing
     * position gives -1 and skips the data change. On malformed JSON the stack trace is printed
     * and nothing changes.
     */
    private void setThermostat(Intent data) {
        String dataStringExtra = data.getStringExtra("jsonObject");
        int position = data.getIntExtra("position", -1);
        try {
            JSONObject jsonObject = new JSONObject(dataStringExtra);
            refreshLVItem(position,jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**刷新item数据，不重新刷新整个listview
     * @param position 位置
     */
    private void refreshLVItem(int position, JSONObject jsonObject) {
        // A negative position leaves the data alone but the visible-row check below still runs.
        if (position >= 0) {
            SceneInfoContent sceneInfoContent =  sceneInfolist.get(position);
            sceneInfoContent.setDevice_status(jsonObject.toString());
            sceneInfoContent.setOnOrOff(null);
            sceneInfoContent.setKeyName("");
        }
        int firstVisiblePosition = mRecyclerView.getFirstVisiblePosition();
        int lastVisiblePosition = mRecyclerView.getLastVisiblePosition();
        // Turns the list position into a child index among the visible rows; with rows 3 to 8 on
        // screen, position 5 is child 2. Only a visible row is redrawn by letting the adapter
        // rebind its existing view, while off-screen rows take the new status when they are next
        // bound.
        int i = position - firstVisiblePosition;
        if(i >= 0 && position <= lastVisiblePosition){
            View childAt = mRecyclerView.getChildAt(i);
            adapter.getView(position,childAt,mRecyclerView);
        }
    }

    /**
     * Turns the light or curtain screen's answer into a status JSON: {"state":"off"} when switched
     * off, otherwise {"state":"on","level":progress}, so on at 60 gives level 60; a missing
     * progress extra gives level -1.
     */
    private void setLightWindow(Intent data) {
        int position = data.getIntExtra("position", -1);
        int progress = data.getIntExtra("progress",-1);
        boolean isOnOrOff = data.getBooleanExtra("isOnOrOff", false);
        JSONObject jsonObject = new JSONObject();
        try {
            if(!isOnOrOff){
                jsonObject.put("state","off");
            }else {
                jsonObject.put("state","on");
                jsonObject.put("level",progress);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        refreshLVItem(position,jsonObject);
    }
    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        // Both modes check in the same order: a non-empty name, no special characters, a room,
        // then every action set. Edit mode sends a modify request and add mode an add request.
        if(isEdit){
            modifySceneMode = new ModifySceneMode(EditSceneActivity.this);
            sceneModel = new SceneModel();
            String trim = tvName.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                Toasts.showShort(EditSceneActivity.this,"请设置名称!");
            } else if(!compileExChar(trim)) {
                sceneModel.setName(trim);
                // -1 means no room; the room id comes from the passed SceneInfo or from a later
                // pick in the room picker.
                if (sceneInfo.getRoom_id() != -1) {
                    int room_id = sceneInfo.getRoom_id();
                    sceneModel.setRoom_id(room_id);
                    // Scene id, delay and device id are carried over unchanged from the passed
                    // SceneInfo.
                    int id = sceneInfo.getId();
                    int delay = sceneInfo.getDelay();
                    int device_id = sceneInfo.getDevice_id();
                    sceneModel.setId(id);
                    sceneModel.setDevice_id(device_id);
                    sceneModel.setDelay(delay);
                    ArrayList<SceneModelContent> list = new ArrayList<SceneModelContent>();
                    // First pass only checks: an action counts as unset when it has neither an
                    // on/off flag nor a key name, or its key name is the placeholder text, and an
                    // unset action of type 0 stops the save with a prompt before any request is
                    // built. Unset actions of other types pass.
                    for(int i=0;i<sceneInfolist.size();i++){
                        SceneInfoContent sceneInfoContent=  sceneInfolist.get(i);
                        if ((sceneInfoContent.getOnOrOff()==null&&TextUtils.isEmpty(sceneInfoContent.getKeyName()))||TextUtils.equals(sceneInfoContent.getKeyName(),"未设置")) {
                            if (sceneInfoContent.getType()==0) {
                                Toasts.showShort(EditSceneActivity.this, "请设置控制指令!");
                                return;
                            }
                        }
                    }
                    // Second pass copies each action, in list order, into the SDK's
                    // SceneModelContent for the request.
                    for(int i=0;i<sceneInfolist.size();i++){
                        SceneInfoContent sceneInfoContent=  sceneInfolist.get(i);
                        int sceneBeanId = sceneInfoContent.getScene_id();
                        String device_status = sceneInfoContent.getDevice_status();
                        int deviceid = sceneInfoContent.getDevice_id();
                        int delay1 = sceneInfoContent.getDelay();
                        int type = sceneInfoContent.getType();

                        SceneModelContent sceneModelContent = new SceneModelContent();
                        sceneModelContent.setDelay(delay1);
                        sceneModelContent.setType(type);
                        sceneModelContent.setDevice_id(deviceid);
                        sceneModelContent.setDevice_status(device_status);
                        sceneModelContent.setScene_id(sceneBeanId);
                        list.add(sceneModelContent);
                    }
                    // The dialog stays until ModifySceneSuccess or ModifySceneError closes it.
                    showLoading(true);
                    modifySceneMode.requestData(SharePreferenceUtils.getBaiweiSn(), sceneModel, list);
                } else {
                    Toasts.showShort(EditSceneActivity.this,"请设置房间");
                }
            }else{
                ToastUtils.show(getBaseContext(),"名字不能含有特殊字符");
            }
        }else {
            String trim = tvName.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                Toasts.showShort(EditSceneActivity.this,"请设置名称!");
            } else if(!compileExChar(trim)) {
                // In add mode sceneInfo exists only after a room was picked, so a null sceneInfo
                // also means no room.
                if (sceneInfo!=null) {
                    if (sceneInfo.getRoom_id() !=-1) {
                        modifySceneMode = new ModifySceneMode(EditSceneActivity.this);
                        SceneModel sceneModel = new SceneModel();
                        sceneModel.setName(trim);
                        int room_id = sceneInfo.getRoom_id();
                        sceneModel.setRoom_id(room_id);
                        sceneModel.setRoom_id(sceneInfo.getRoom_id());
                        // A new scene is sent with delay 0 and no id; onAddSceneModeSuccess takes
                        // the id from the server's reply.
                        sceneModel.setDelay(0);
                        ArrayList<SceneModelContent> list = new ArrayList<SceneModelContent>();
                        for(int i=0;i<sceneInfolist.size();i++){
                            SceneInfoContent sceneInfoContent=  sceneInfolist.get(i);
                            if ((sceneInfoContent.getOnOrOff()==null&&TextUtils.isEmpty(sceneInfoContent.getKeyName()))||TextUtils.equals(sceneInfoContent.getKeyName(),"未设置")) {
                                if (sceneInfoContent.getType()==0) {
                                    Toasts.showShort(EditSceneActivity.this, "请设置控制指令!");
                                    return;
                                }
                            }
                        }
                        for(int i=0;i<sceneInfolist.size();i++){
                            SceneInfoContent sceneInfoContent=  sceneInfolist.get(i);
                            int sceneBeanId = sceneInfoContent.getScene_id();
                            String device_status = sceneInfoContent.getDevice_status();
                            int deviceid = sceneInfoContent.getDevice_id();
                            int delay1 = sceneInfoContent.getDelay();
                            int type = sceneInfoContent.getType();

                            SceneModelContent sceneModelContent = new SceneModelContent();
                            sceneModelContent.setDelay(delay1);
                            sceneModelContent.setType(type);
                            sceneModelContent.setDevice_id(deviceid);
                            sceneModelContent.setDevice_status(device_status);
                            sceneModelContent.setScene_id(sceneBeanId);
                            list.add(sceneModelContent);
                        }
                        showLoading(true);
                        // The dialog stays until onAddSceneModeSuccess or onAddSceneModeError
                        // closes it.
                        modifySceneMode.requestAddData(SharePreferenceUtils.getBaiweiSn(), sceneModel, list);
                    } else {
                        Toasts.showShort(EditSceneActivity.this,"请设置房间");
                    }
                }else {
                    Toasts.showShort(EditSceneActivity.this,"请设置房间");
                }

            }else{
                ToastUtils.show(getBaseContext(),"名字不能含有特殊字符");
            }
        }

     }

    @OnClick({R.id.tv_room, R.id.img_add})
    public void onViewClicked(View view) {
        // Both pickers are started for a result: the room picker with ORDERDETAIL_ADDROOM and the
        // device picker with 0, which onActivityResult passes to setSelectDevData.
        switch (view.getId()) {
            case R.id.tv_room:
                intent = new Intent(EditSceneActivity.this, RoomManageActivity.class);
                bundle = new Bundle();
                bundle.putString("sn", SharePreferenceUtils.getBaiweiSn());
                intent.putExtras(bundle);
                startActivityForResult(intent, ORDERDETAIL_ADDROOM);
                break;
            case R.id.img_add:
                Intent to = new Intent(EditSceneActivity.this, ChoiceNewEquipmentActivity.class);
                Bundle bundle = new Bundle();
                // Hands the picker the devices matched on load under listinfo; sceneInfo's device
                // id goes under sceneBeanId, or -1 while no scene exists yet.
                bundle.putSerializable("listinfo", arrayList);
                bundle.putString("sn", SharePreferenceUtils.getBaiweiSn());
                if (sceneInfo!=null) {
                    bundle.putInt("sceneBeanId",sceneInfo.getDevice_id());
                }else {
                    bundle.putInt("sceneBeanId",-1);
                }
                to.putExtras(bundle);
                startActivityForResult(to, 0);
                break;
        }
    }

    /**
     * Appends one new action of type 0 and delay 0 to sceneInfolist for each selected device; a
     * null result intent changes nothing.
     */
    private void setSelectDevData(Intent data) {
        if(data!=null){
            Bundle bundle1 = data.getExtras();
            ArrayList<DeviceInfo> selectedlist =(ArrayList<DeviceInfo>) bundle1.getSerializable("Selectedlist");
            for(int i=0;i<selectedlist.size();i++){
                DeviceInfo deviceInfo = selectedlist.get(i);
                SceneInfoContent contentInfo=new SceneInfoContent();
                contentInfo.setType(0);
                contentInfo.setDelay(0);
                contentInfo.setDevice_id(deviceInfo.getDevice_id());
                contentInfo.setIsSwitch(false);
                setDevStatus(deviceInfo,contentInfo);
                sceneInfolist.add(contentInfo);
            }
            // An existing adapter is only told to refresh; otherwise, as on the first pick in add
            // mode, a new adapter is built with the selected devices as its device list.
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }else {
                adapter =new EditSceneTwoAdapter(sceneInfolist,selectedlist,this);
                mRecyclerView.setAdapter(adapter);
             }
        }
    }

    /**
     * Gives devices whose attribute is Light, LiftC, SwitchC or Power a default on action,
     * {"state":"on"} with onOrOff true, so they pass the unset check in setOnRightClick; other
     * devices keep their status and on/off flag untouched.
     */
    private void setDevStatus(DeviceInfo device, SceneInfoContent contentInfoBean) {
        if(!TextUtils.isEmpty(device.getDevice_attr())){
            if(device.getDevice_attr().equals("Light")||device.getDevice_attr().equals("LiftC")||device.getDevice_attr().equals("SwitchC")||device.getDevice_attr().equals("Power")){
                JSONObject json=new JSONObject();
                try {
                    json.put("state","on");
                    contentInfoBean.setOnOrOff(true);
                    contentInfoBean.setDevice_status(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 用来判断字符串中是否包含特殊字符
     */
    private boolean compileExChar(String args) {
        // True when the name holds at least one character from the bracketed class, which mixes
        // ASCII and full-width punctuation; find() searches the whole string, so one such
        // character anywhere rejects the name.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(args);
        return m.find();
    }
}
